package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
	public static String TITLE_MST = "품단종상품관리";
	private String _commandID = "A";
	private ProductDiscontinueUtil _util;

	private Text txt_search;
	private Text txt_startDate;
	private Text txt_endDate;
	private Label lb_pageLastIndex;
	private Combo cb_pageIndex;

	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_dtlSearch;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_dome;
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;
	
	public void initDataBinding_tree_category() {
		// 카테고리관리 상품 수 표시
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();

		try {
			try (IShopProgress loading = new LoadingBar(getShell())){
				// 카테고리 모두 가져오기
				List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(dto);
				// Counts are rolled up bottom-up: level 3 first absorbs its level-4 children, then
				// level 2 absorbs the already-updated level 3, then level 1. Reordering these
				// three passes would drop the deeper counts from the upper levels. For example,
				// two level-4 items with 2 and 3 under a level-3 item with 1 give 6, and a level-2
				// parent with 0 then becomes 6.
				List<CategoryDTO> cate3s = categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList());
				
				// 하위 카테고리의 상품 수를 상위 카테고리에 합산 (3단계 -> 2단계 -> 1단계 순)
				for (CategoryDTO category : cate3s) {
					// Only direct children are summed. Deeper levels arrive already folded in by
					// the earlier pass.
					Long cate_total = categorys.stream().filter(p -> p.getPARENT_CODE().equals(category.getCODE())).collect(Collectors.summingLong(CategoryDTO::getCOUNTS));
					if(cate_total > 0)
						category.setCOUNTS(category.getCOUNTS() + cate_total.intValue());
				}
				
				List<CategoryDTO> cate2s = categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList());
				
				for (CategoryDTO category : cate2s) {
					Long cate_total = categorys.stream().filter(p -> p.getPARENT_CODE().equals(category.getCODE())).collect(Collectors.summingLong(CategoryDTO::getCOUNTS));
					if(cate_total > 0)
						category.setCOUNTS(category.getCOUNTS() + cate_total.intValue());
				}
				
				List<CategoryDTO> cate1s = categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList());
				for (CategoryDTO category : cate1s) {
					Long cate_total = categorys.stream().filter(p -> p.getPARENT_CODE().equals(category.getCODE())).collect(Collectors.summingLong(CategoryDTO::getCOUNTS));
					if(cate_total > 0)
						category.setCOUNTS(category.getCOUNTS() + cate_total.intValue());
				}

				// Root categories are those whose parent code is "0". The TreeMap keeps the tree
				// sorted by code.
				Map<String, List<CategoryDTO>> cateMap1 = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

				// The level-1 counts already contain every lower level after the roll-up, so
				// summing the roots gives the grand total.
				long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).collect(Collectors.summingLong(CategoryDTO::getCOUNTS));
				TreeItem item = new TreeItem(tree_category, 0);
				// The columns are name, level marker ("T" for the total row, then "1" to "4"),
				// category code, two blank columns, and the product count. Other code reads
				// columns 1 and 2 back.
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt)});

				for (String key : cateMap1.keySet()) {
					TreeItem item2 = new TreeItem(item, 0);
					item2.setText(new String[] { cateMap1.get(key).get(0).getNAME(), "1", key, "", "", String.valueOf(cateMap1.get(key).get(0).getCOUNTS())});
					// 2단계 카테고리
					Map<String, List<CategoryDTO>> mapListL2
					= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key))
					.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
					
					for (String key2 : mapListL2.keySet()) {
						TreeItem item3 = new TreeItem(item2, 0);
						item3.setText(new String[] { mapListL2.get(key2).get(0).getNAME(), "2", key2, "", "", String.valueOf(mapListL2.get(key2).get(0).getCOUNTS())});
						
						// 3단계 카테고리
						Map<String, List<CategoryDTO>> mapListL3
						= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key2))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
						
						for (String key3 : mapListL3.keySet()) {
							TreeItem item4 = new TreeItem(item3, 0);
							item4.setText(new String[] { mapListL3.get(key3).get(0).getNAME(), "3", key3, "", "", String.valueOf(mapListL3.get(key3).get(0).getCOUNTS())});
							
							// 4단계 카테고리
							Map<String, List<CategoryDTO>> mapListL4
							= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key3))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
							
							// Level-3 categories without children are left as leaves.
							if(mapListL4.size() < 1) continue;
							
							for (String key4 : mapListL4.keySet()) {
								TreeItem item5 = new TreeItem(item4, 0);
								item5.setText(new String[] { mapListL4.get(key4).get(0).getNAME(), "4", key4, "", "", String.valueOf(mapListL4.get(key4).get(0).getCOUNTS())});
							}
						}
					}
				}

				// The loop body runs only along paths that reach a level-3 item. The total row is
				// therefore expanded only when at least one level-3 category exists.
				for (TreeItem i1 : tree_category.getItems()) {
					for (TreeItem i2 : i1.getItems()) {
						for (TreeItem i3 : i2.getItems()) {
							for (TreeItem i4 : i3.getItems()) {
								i1.setExpanded(true);
								i2.setExpanded(false);
								i3.setExpanded(false);
								i4.setExpanded(false);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// On failure the tree may be partly filled, and nothing is shown to the user.
			e.printStackTrace();
		}
	}
	
	private void initDataBinding_treeViewer_product() {
		// 전체 상품 목록 표시
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
		// A fresh listing always starts at the first page.
		dto.setSearchPage(0);

		try {
			try (IShopProgress loading = new LoadingBar(getShell())){
				List<ProductDTO> products = _util.getGridItems(dto, _commandID, "", "", false);
				treeViewer_product.setInput(products);
				ResultSearchDTO searchData = _util.getProductTotalPage(dto, _commandID, "", "");
				for(int i=0;i<searchData.getTOTAL_PAGE();i++)
					ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
				ccb_pageIndex.selectValue(String.valueOf(dto.getSearchPage()));
				lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
				
				tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ProductDiscontinueOptionDTO extractSearchOptionFromDialog() {
		ProductDiscontinueOptionDTO dto = new ProductDiscontinueOptionDTO();
		try {
			dto.setSearchType(ccb_searchType.getSelectionValue());
			// For company goods codes, each line of the search box becomes one comma-separated
			// term. Only CRLF line breaks are split.
			if(ccb_dtlSearch.getSelectionValue().equals("COMPAYNY_GOODS_CD")) {
				dto.setSearchText(String.join(",", txt_search.getText().split("\\r\\n")));
			}
			else {
				dto.setSearchText(txt_search.getText());
			}
			// The date bounds are widened to cover the whole start and end days. An empty box
			// leaves the bound empty.
			dto.setStartDate(txt_startDate.getText().trim().length() > 0 ? txt_startDate.getText() + " 00:00:00" : "");
			dto.setEndDate(txt_endDate.getText().trim().length() > 0 ? txt_endDate.getText() + " 23:59:59" : "");
			
			if(tree_folder.getSelection().length > 0)
				dto.setFolder(tree_folder.getSelection()[0].getText(1).equals("F") ? tree_folder.getSelection()[0].getText(2) : "");
			else
				dto.setFolder("");

			if(tree_category.getSelection().length > 0) {
				// Trailing zeros are stripped and the code is padded back to an even length. For
				// example, "010200" becomes "0102", and "10" becomes "1" and then "10" again.
				String category = tree_category.getSelection()[0].getText(2).replaceAll("0+$","");
				category = (category.length()%2 == 0) ? category : category.concat("0");
				dto.setCategory(category);
			}
			else
				dto.setCategory("");
			// Index 0 maps to "전체" and index 1 maps to an empty string. Any other index uses the
			// combo's own value.
			if(ccb_dome.getSelectionValueIndex() == 0)
				dto.setDomemall("전체");
			else if(ccb_dome.getSelectionValueIndex() == 1)
				dto.setDomemall("");
			else
				dto.setDomemall(ccb_dome.getSelectionValue());
			// A non-numeric page size throws. The catch below then returns the DTO with only the
			// fields set so far.
			dto.setSearchBlock(Integer.parseInt(ccb_pageQty.getSelectionValue()));
			
			// With no page selected (-1), the first page is used.
			if(cb_pageIndex.getSelectionIndex() == -1)
				dto.setSearchPage(0);
			else
				dto.setSearchPage(cb_pageIndex.getSelectionIndex());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dto;
	}
	
	private void search_selectionEvent() {
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
		dto.setSearchPage(0);
		TreeItem[] tree = tree_shop.getSelection();
		// A shop node must be selected. This line runs outside the try, so an empty selection
		// throws out of the method. Columns 2, 3 and 4 hold the channel, sale channel and pattern
		// codes.
		String CHANNEL_CODE = tree[0].getText(2);
		String SALE_CHANNEL = tree[0].getText(3);
		String PATTERN_CODE = tree[0].getText(4);

		try {
			// The 5000-term limit is checked only when the text contains a comma.
			if(txt_search.getText().contains(",")) {
				String[] txt = txt_search.getText().split(",");
				if(txt.length > 5000) {
					MessageDialog.openInformation(getShell(), TITLE_MST, "검색어를 5000개 이하로 검색 부탁드립니다.");
					return;
				}
			}
			
			// 그리드 컨트롤 값 초기화
        	TreeProductProvider2.currentPageIndex = 1;
        	TreeProductProvider2.itemsPerPage = 25;

			List<ProductDTO> products = _util.getGridItems(dto, CHANNEL_CODE, SALE_CHANNEL, PATTERN_CODE, false);
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(products);
			// Old page entries are cleared first so the page list is not appended twice.
			this.ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(dto, CHANNEL_CODE, SALE_CHANNEL, PATTERN_CODE);
			for(int i=0;i<searchData.getTOTAL_PAGE();i++)
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			ccb_pageIndex.selectValue(String.valueOf(dto.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");

			// 전역 변수 초기화
			CommonCode.get().setShopcd("");
			CommonCode.get().setShopSeq("");
			
			// The tree counts are refreshed with the same search options, so they match the grid.
			initDataBindingCount_tree_shop(dto);
			initDataBindingCount_tree_folder();
			initDataBindingCount_tree_category(CHANNEL_CODE, SALE_CHANNEL, PATTERN_CODE);
			
			// 트리 클릭 선택 초기화
			tree_shop.setSelection(tree_shop.getItem(0));
			tree_folder.setSelection(tree_folder.getItem(0));
			tree_category.setSelection(tree_category.getItem(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initDataBindingCount_tree_shop(ProductDiscontinueOptionDTO dto) {
		// 쇼핑몰관리 상품 수 표시
		try {
			try (IShopProgress loading = new LoadingBar(getShell())){
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(dto);
				// The root shows the sum over all shops.
				int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
				TreeItem root = tree_shop.getItems()[0];
				root.setText(1, String.valueOf(allcnt));
				
				Map<String, List<ProductDTO>> mapList
					= prouducts.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
				
				for (TreeItem sub : root.getItems()) {
					int count = 0;
					
					// Column 3 holds the shop code. A shop with no rows shows 0.
					if(mapList.get(sub.getText(3)) != null)
					   count = mapList.get(sub.getText(3)).stream().mapToInt(ProductDTO::getCOUNTS).sum();

					sub.setText(1, String.valueOf(count));
					
					for (TreeItem subsub : sub.getItems()) {
						count = 0;
						List<ProductDTO> shopProductlist = mapList.get(subsub.getText(3));
						if(shopProductlist == null)
							shopProductlist = new ArrayList<ProductDTO>();

						// Child nodes are matched by the shop sequence in column 4 within their
						// shop's rows.
						count = shopProductlist.stream().filter(p -> p.getShopseq().equals(subsub.getText(4))).mapToInt(ProductDTO::getCOUNTS).sum();
						subsub.setText(1, String.valueOf(count));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initDataBindingCount_tree_folder() {
		// 폴더관리 상품 수 표시
		try {
			try (IShopProgress loading = new LoadingBar(getShell())){
				List<ProductFolderDTO> products = _util.getProductFolders();
				// Each returned row counts as one product in a folder.
				long allcnt = products.stream().count();
				
				Map<String, List<ProductFolderDTO>> mapList
					= products.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
				
				TreeItem root = tree_folder.getItems()[0];
				// Folder counts go in column 5, the same column the category tree uses for counts.
				root.setText(5, String.valueOf(allcnt));
				
				for (TreeItem s : root.getItems()) {
					// Column 2 holds the folder key. A folder with no rows shows 0.
					List<ProductFolderDTO> folderProducts = mapList.get(s.getText(2));
					long count = folderProducts == null ? 0 : folderProducts.stream().count();
					s.setText(5, String.valueOf(count));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
