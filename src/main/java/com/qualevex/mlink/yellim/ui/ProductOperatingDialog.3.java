package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductAddUtil;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;
import java.util.Arrays;
import java.util.List;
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

@SuppressWarnings({ "unchecked", "unused", "restriction" })
public class ProductOperatingDialog extends Composite {

	public static String TITLE_MST = "운영상품관리";

	private ProductOperatingDialog _dialog;
	private ProductOperatingUtil _util;
	private String _commandID = "A";

	private Text txt_search;
	private Combo cb_pageIndex;
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private Label lb_pageLastIndex;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;
	private Tree tree_shop;

	private void initDataBinding_treeViewer_product() {

		ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
		// Search pages are 0-based, so 0 requests the first page.
		dto.setSearchPage(0);

		try {

			List<ProductDTO> products = _util.getGridItems(dto, _commandID, "", "", false);
			treeViewer_product.setInput(products);

			// 전체 페이지 정보 셋팅
			ResultSearchDTO searchData = _util.getProductTotalPage(dto, _commandID, "", "");

			// Page entries are 1-based. For example, TOTAL_PAGE 3 gives the values "1", "2" and
			// "3" at indexes 0 to 2.
			for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue("1");

			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));

			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void search_selectionEvent() {

		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		searchOption.setSearchPage(0);

		// The 5000-term limit applies only to comma-separated input. A single term is never
		// counted.
		if(txt_search.getText().contains(",")) {
			String txt[] = txt_search.getText().split(",") ;
			if(txt.length > 5000 ) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "검색어를 5000개 이하로 검색 부탁드립니다.");
				return;
			}
		}

		try {

			TreeItem[] tree = tree_shop.getSelection();

			// Columns 3 and 4 carry the shop code and shop sequence used to scope the query. With
			// no shop selected, this throws and the catch only prints the stack trace.
			String commandID = tree[0].getText(2);
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4);

			// 상품 그리드 페이징 처리
			TreeProductProvider.currentPageIndex = 1;
			// Every new search resets paging to page 1 with 25 rows, whatever the page-size combo
			// shows.
			TreeProductProvider.itemsPerPage = 25;

			List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false);

			// The input is cleared first so the tree is rebuilt from the new list.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);

			// 전체 페이지 정보 셋팅
			ccb_pageIndex.clear();

			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);

			for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));

			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));

			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");

			// Tree Count 셋팅
			initDataBindingCount_tree_shop(searchOption);
			initDataBindingCount_tree_folder();
			initDataBindingCount_tree_category(commandID, shopCode, shopSeq);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void toolItem_productAdd_selectionEvent() {

		ProductAddDialog dialog = new ProductAddDialog(getShell(), _dialog, new ProductAddUtil());
		dialog.open();
	}

	private void toolItem_excelUpload_selectionEvent() {

		ProductExcelUploadDialog dialog = new ProductExcelUploadDialog(getShell(), _dialog);
		dialog.open();
	}

	private void toolItem_regDiscontinue_selectionEvent() {

		int cnt = 0;

		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();

		TreeItem[] tree = tree_shop.getSelection();

		// This runs before the empty-selection check and outside the try, so a missing shop
		// selection throws to the caller instead of showing a message.
		String commandID = tree[0].getText(2);

		// 선택된 상품이 없을경우
		if (treeItem.length == 0 ) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "상태변경 대상 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

		try (IShopProgress shopProgress = new LoadingBar(this.getShell()); ) {

			if (treeItem[0].getData() instanceof ProductDTO) {

				List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)(p.getData())).collect(Collectors.toList());

				List<String> productCodes = products.stream().map(p -> (p.getCompayny_goods_cd())).collect(Collectors.toList());

				// Column 2 of the shop tree holds the command: "A", "U" or "S". Any other value
				// updates nothing and reports 0.
				switch (commandID) {
				//운영상품
				case "A":
					// Only this first update feeds cnt. The option and per-shop status updates
					// that follow are not counted.
					cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "1");
					ProductDAO.get().updateOptProductInfoStatus(productCodes, "1");

					ProductDAO.get().updateAllProductInStatus(products, "1");
					ProductDAO.get().updateAllOptProductInStatus(products, "1");

					break;
				//쇼핑몰 모두(유니크)
				case "U":
					List<String> sendSeqs = products.stream().map(p -> (String.valueOf(p.getSENDSEQ()))).collect(Collectors.toList());
					cnt = ProductDAO.get().updateProductInStatus(products, "1");
					ProductDAO.get().updateOptProductInStatus(sendSeqs , "1");
					break;
				//쇼핑몰
				case "S":
					List<String> sendSeqs2 = products.stream().map(p -> (String.valueOf(p.getSENDSEQ()))).collect(Collectors.toList());
					cnt = ProductDAO.get().updateProductInStatusInSEQ(products, "1");
					ProductDAO.get().updateOptProductInStatus(sendSeqs2 , "1");

					break;
				}
			}

			// The row type is decided from the first selected item only. A selection mixing
			// products and options fails on the cast, which the catch below reports in a message.
			if (treeItem[0].getData() instanceof ProductOptionDTO) {
				List<ProductOptionDTO> options = Arrays.stream(treeItem).map(p -> (ProductOptionDTO)(p.getData())).collect(Collectors.toList());

				switch (commandID) {
				//운영상품
				case "A":
					for (ProductOptionDTO option : options) {
						int ret = ProductDAO.get().updateOptProductInfoStatus(option.getPRODSEQ(), option.getSKUSEQ(), "1");
						// ret is reassigned here, so cnt adds the result of this second update,
						// not the first.
						ret = ProductDAO.get().updateOptProductInStatus(convertOptProdin(option.getOPTPRODCD()), "1");

						cnt += ret;
					}

					break;

				//쇼핑몰 모두
				case "U":

				//쇼핑몰
				case "S":

					for (ProductOptionDTO option : options) {
						int ret = ProductDAO.get().updateOptProductInStatus(option.getSENDSEQ(), option.getSKUSEQ(), "1");

						cnt += ret;
					}
					break;
				}
			}

			MessageDialog.openInformation(this.getShell(), TITLE_MST, "총 " + cnt + "개의 상품 또는 옵션을 품단종 대상으로 변경 했습니다.");

			// Refreshing re-runs the search from the first page, so the user's current page is not
			// kept.
			search_selectionEvent();

		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

	// Unknown commands fall through and do nothing.
	private void btn_delete_selectionEvent(String command) {

		switch (command) {
		case "SELECTION":
			deleteSelectedItems();
			break;
		case "CURRENT_PAGE":
			deleteCurrentPageItems();
			break;
		case "ALL":
			deleteAllItems();
			break;
		}
	}

	private void deleteSelectedItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();

		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

		// The selection is assumed to hold only ProductDTO rows. A selected option row fails on
		// the cast.
		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
		performDelete(products);
	}

	private void deleteCurrentPageItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getItems();

		if (treeItem == null || treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return;
		}

		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
		performDelete(products);
	}
	private void deleteAllItems() {

		try {

			ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();

			dto.setSearchBlock(10000);

			TreeItem[] tree = tree_shop.getSelection();

			if (tree.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
				return;
			}

			String commandID = tree[0].getText(2);
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4);

			int currentPage = 0;
			int totalItems = 0;
			int maxItems = 50000; // 최대 삭제 제한

			// Deletes in blocks of 10000 rows, up to 50000 in total. For example, 23000 matching
			// products are fetched as pages of 10000, 10000 and 3000, and the loop stops at the
			// short page. Each block goes through performDelete, so the user confirms twice for
			// every block.
			while (totalItems < maxItems) {
				dto.setSearchPage(currentPage);

				List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);

				if (items == null || items.isEmpty()) {
					break; // 삭제할 아이템이 더 이상 없으면 루프 종료
				}

				// 이번 페이지에서 삭제할 아이템 개수 (전체 제한을 고려하여 남은 개수만큼만)
				int itemsToDelete = Math.min(items.size(), maxItems - totalItems);

				// 만약 현재 페이지의 아이템이 최대 삭제 제한을 넘는다면 잘라냄
				List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);

				// performDelete returns false on either cancelled confirmation, on an empty list
				// or on a DAO exception. The loop then stops, so totalItems counts only blocks
				// that were actually processed.
				boolean isDeleted = performDelete(itemsToProcess);

				if (!isDeleted) {
					break;
				}

				totalItems += itemsToDelete;

				// 전체 제한에 도달했거나, 가져온 데이터가 요청한 페이지 사이즈보다 작으면(마지막 페이지) 종료
				if (totalItems >= maxItems || items.size() < 10000) {
					break;
				}

				// 다음 페이지로 이동
				currentPage++;
			}

			MessageDialog.openInformation(this.getShell(), TITLE_MST, "선택된 상품 총 " + totalItems + "건이 삭제되었습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, e.getMessage());
		}
	}

	private boolean performDelete(List<ProductDTO> products) {
		if (products.isEmpty()) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return false;
		}

		TreeItem[] tree = tree_shop.getSelection();
		// This reads the first shop-tree selection without a length check, so a shop node must be
		// selected before any delete path reaches here.
		String commandID = tree[0].getText(2);

		// 공통 확인 메시지 (엠링크/옐림에서만 삭제되는 경우)
		boolean flag = MessageDialog.openQuestion(this.getShell(), "삭제 확인",
				"※ 주의 ※\n엠링크와 옐림에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n\n선택하신 상품을 삭제하시겠습니까?\n확인 바랍니다.");

		if (!flag) {
			return false;
		}

		int itemCount = products.size();
		boolean confirm = MessageDialog.openQuestion(this.getShell(), "삭제 확인",
				String.format("<주의> 선택하신 상품 %d개를 엠링크와 옐림에서만 삭제하려고 합니다.\n정말 진행하시겠습니까?", itemCount));

		if (!confirm) {
			return false;
		}

		try {
			int cnt = 0;
			switch (commandID) {
			case "A": // 전체 상품(운영상품)
				// Deleting from the operating list ("A") works by PRODSEQ, while shop views ("U"
				// and "S") delete by SENDSEQ from the shop-specific data.
				List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductInfo(prodSeqs);
				break;
			case "U": // 쇼핑몰 모두(유니크)
			case "S": // 쇼핑몰(개별)
				List<String> sendSeqs = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductIn(sendSeqs);
				break;
			}

			MessageDialog.openInformation(this.getShell(), TITLE_MST,
					"총 " + cnt + "건의 상품이 삭제 완료되었습니다.");

			// 리스트 새로고침
			search_selectionEvent(); // ProductOperatingDialog의 조회 메서드 호출
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void btn_gridUnfold_selectionEvent() {

		// Only products that have options are expanded, and an empty result leaves the tree as is.
		List<ProductDTO> products = (List<ProductDTO>) ((List<ProductDTO>) treeViewer_product.getInput()).stream().filter(p -> (p.getOPTIONS().size() > 0)).collect(Collectors.toList());

		try (IShopProgress shopProgress = new LoadingBar(this.getShell()); ) {
			if(products.size() > 0) {
				treeViewer_product.setExpandedElements(products.toArray());
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void btn_gridFold_selectionEvent() {

		// Folding works by resetting the same input, which rebuilds the tree with every node
		// collapsed.
		List<ProductDTO> items = (List<ProductDTO>) treeViewer_product.getInput();

		treeViewer_product.setInput(null);
		treeViewer_product.setInput(items);
	}

	private void cb_pageQty_selectionEvent() {

		// parseInt runs outside the try, so a non-numeric combo value throws to the caller.
		TreeProductProvider.itemsPerPage = 	Integer.parseInt(ccb_pageQty.getSelectionValue());
		setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);

		ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
		// Changing the page size always restarts at the first page and rebuilds the page list.
		dto.setSearchPage(0);

		TreeItem[] tree = tree_shop.getSelection();

		String commandID = tree[0].getText(2);
		String shopCode = tree[0].getText(3);
		String shopSeq = tree[0].getText(4);

		try (IShopProgress shopProgress = new LoadingBar(this.getShell()); ) {
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);

			treeViewer_product.setInput(null);

			treeViewer_product.setInput(items);

			// 전체 페이지 정보 셋팅
			ccb_pageIndex.clear();

			ResultSearchDTO searchData = _util.getProductTotalPage(dto, commandID, shopCode, shopSeq);

			for ( int i=0; i< searchData.getTOTAL_PAGE(); i++ ) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}
			ccb_pageIndex.selectValue("1");

			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void btn_gridBack_selectionEvent() {

		// The combo index is 0-based while currentPageIndex is 1-based, so index k maps to the
		// previous page. For example, index 3 (page 4) sets currentPageIndex 3.
		int index = cb_pageIndex.getSelectionIndex();

		if (index-1 == -1) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "처음 페이지 입니다.");
			return;
		}

		if(index == 0) {
			TreeProductProvider.currentPageIndex = 1;
		} else {
			TreeProductProvider.currentPageIndex = index;
		}

		setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
		ccb_pageIndex.select(index-1);

		ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();

		TreeItem[] tree = tree_shop.getSelection();

		String commandID = tree[0].getText(2);
		String shopCode = tree[0].getText(3);
		String shopSeq = tree[0].getText(4);

		try (IShopProgress shopProgress = new LoadingBar(this.getShell()); ) {
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);

			treeViewer_product.setInput(null);

			treeViewer_product.setInput(items);

		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

}
