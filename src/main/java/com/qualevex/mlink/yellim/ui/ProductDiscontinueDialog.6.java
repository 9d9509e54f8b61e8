package com.qualevex.mlink.yellim.ui;

import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog  extends Composite {
	public static String TITLE_MST  = "품단종상품관리";

	private String _commandID = "A";
	private ProductDiscontinueUtil _util;

	private Text txt_search;
	private Text txt_startDate;
	private Text txt_endDate;
  	
	private Label lb_pageLastIndex;
	
	private Combo cb_pageIndex;
	
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_dome; // 구역
	
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	
	private TabItem tabItem_allProd;
	private TabFolder tabFolder;
	
	private void cb_pageQty_selectionEvent() {
		TreeProductProvider2.itemsPerPage = Integer.parseInt(ccb_pageQty.getSelectionValue());
		
		// 페이지 정보 세팅.
		setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
		
		// Grid Data Set 시작
		// 조회 Option 을 조회.
		ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
		
		// 해당 상품 리스트에 대한 페이징 처리를 진행.
		searchOption.setSearchPage(0); // 디폴트 초기 값은 "0"으로 하면 됨.
		
		TreeItem[] tree = tree_shop.getSelection();
        // Column 2 of the selected shop item holds the command ID, column 3 the shop code and
        // column 4 the shop sequence. With no selection, tree[0] throws before the loading bar
        // opens.
        String commandID =  tree[0].getText(2);
        String shopCode = tree[0].getText(3);
        String shopSeq= tree[0].getText(4);
        
		try (IShopProgress progress = new LoadingBar(getShell())){
		   // Product Grid 에 대한 값 설정
			List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false);
			// The input is cleared first so the viewer rebuilds its rows even when the new list
			// matches the old one.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
			// ComboIndex 세팅
			ccb_pageIndex.clear();
			
			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID , shopCode, shopSeq);
			// The page combo entries use a one-based number as both label and value, at a
			// zero-based position.
			for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			
			// 상단 탭 아래 라벨 Set
			// ===========================================================
			ccb_pageIndex.selectValue("1");
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			// ===========================================================
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	private void btn_gridBack_selectionEvent() {
		// List Combo Box Index 설정
		int index = cb_pageIndex.getSelectionIndex();
		int newIndex = index - 1;
		// At index 0 there is no earlier page, so the move is refused before any state changes.
		if (newIndex == -1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "처음 페이지 입니다.");
			return;
		} else {
			if (index == 0) {
				TreeProductProvider2.currentPageIndex = 1;
			} else {
				// The zero-based index of the current entry is also the one-based number of the
				// previous page. Example: index 2 (page 3) gives page 2.
				TreeProductProvider2.currentPageIndex = index;
			}
		}
		
		// 페이지 정보 세팅
		setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
		
		// 텍스트 Box 의 값 변경
		ccb_pageIndex.select(index - 1);	
		
		// 조회 Option 을 조회합니다.
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
		
		TreeItem[] tree = tree_shop.getSelection();
        String commandID =  tree[0].getText(2);
        String shopCode = tree[0].getText(3);
        String shopSeq= tree[0].getText(4);
		
		try (IShopProgress progress = new LoadingBar(getShell())){
			// Product Grid 에 대한 값 설정
			List<ProductDTO> items = _util.getGridItems(dto, commandID , shopCode, shopSeq, false);
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
		} catch (Exception exc) {
			exc.printStackTrace();
			MessageDialog.openError(getShell(), TITLE_MST, exc.getMessage());
		}
	}
	
	private void cb_pageIndex_selectionEvent() {
		// List Combo Box Index 설정
		TreeProductProvider2.currentPageIndex = Integer.parseInt(ccb_pageIndex.getSelectionValue());
		
		// 페이지 정보 세팅.
		setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
		
		// 조회 Option 을 조회.
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
		
		// 조회하고자 하는 페이지 정보 설정
		dto.setSearchPage(TreeProductProvider2.currentPageIndex - 1);
		
		TreeItem[] tree = tree_shop.getSelection();
        String commandID =  tree[0].getText(2);
        String shopCode = tree[0].getText(3);
        String shopSeq= tree[0].getText(4);
		
		try (IShopProgress progress = new LoadingBar(getShell())){
			List<ProductDTO> items = _util.getGridItems(dto, commandID , shopCode, shopSeq,false );
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
		} catch (Exception exc) {
			exc.printStackTrace();
			MessageDialog.openError(getShell(), TITLE_MST, exc.getMessage());
		}
	}

	private void btn_gridNext_selectedEvent() {
		// List Combo Box Index 설정
		int index = cb_pageIndex.getSelectionIndex();
		// The combo index is zero-based and the page number is one-based, so the next page is the
		// index plus 2. Example: with index 0 (page 1), the next page is 2.
		TreeProductProvider2.currentPageIndex = index + 2;
		
		// 콤보에 담긴 페이지 코드 중 가장 큰 값
			int maxPage = ccb_pageIndex.getDataAll().entrySet().stream()
		    .map(entry -> {return Integer.parseInt(((ComboItem) entry.getValue()).getCode());})
			.max((i1, i2) -> i1.compareTo(i2))
		    .orElse(-1);
			// A maximum of -1 means the combo holds no pages, and that is treated the same as
			// being past the last page.
			if (maxPage == -1 || TreeProductProvider2.currentPageIndex > maxPage) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "마지막 페이지 입니다.");
			return;
		}
		
		// 페이지 정보 세팅.
		setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
		
		// 텍스트 Box 값 변경
		ccb_pageIndex.select(index + 1);	
		
		// 조회 Option 을 조회.
		ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
		
		// 조회하고자 하는 페이지 정보 설정
		dto.setSearchPage(dto.getSearchPage() + 1);
		
		TreeItem[] tree = tree_shop.getSelection();
        String commandID =  tree[0].getText(2);
        String shopCode = tree[0].getText(3);
        String shopSeq= tree[0].getText(4);
		
		try (IShopProgress progress = new LoadingBar(getShell())){
			List<ProductDTO> items = _util.getGridItems(dto, commandID , shopCode, shopSeq,true  );
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
		} catch (Exception exc) {
			MessageDialog.openError(getShell(), TITLE_MST, exc.getMessage());
		}
	}

	// 센터 Tree Selection 메서드
    private void tree_selectionEvent(TreeItem item_2) {			
			// 조회 Option 을 조회
			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
			
			// 프로그레스바
			try (IShopProgress progress = new LoadingBar(getShell())){
				// 선택된 쇼핑몰 정보
		        TreeItem[] tree = tree_shop.getSelection();
		        String commandID =  tree[0].getText(2);
		        String shopCode = tree[0].getText(3);
		        String shopSeq= tree[0].getText(4);
		        
				// The shop-tree counts are refreshed before the grid so they reflect the same
				// search options.
				initDataBindingCount_tree_shop(searchOption);
		        
				// Grid 에 Setting 할 초기값 설정.
				List<ProductDTO> items = _util.getGridItems(searchOption, commandID , shopCode, shopSeq,false  );
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(items);
			
		  		// 조회 할 페이징 총 값 설정.
				ccb_pageIndex.clear();
				
				ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID , shopCode, shopSeq);
				// ccb_pageIndex Combo 에 Index 할당.
				for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
					ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
				}
	
				// 해당 값이 가지는 데이터의 전체 페이지 값을 설정.
				ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));
				lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
				
				tabItem_allProd.setText("전체상품" + "(" + searchData.getTOTAL_CNT() + ")");
		} catch (Exception exc) {
			exc.printStackTrace();
		}

	}
    
	public void setbindComboPageSector(CustomCombo scb_cmb,Combo cmb, int _totalpage,String positionex) {
		
//		취득 position scb_cmb
  	    int position = Integer.parseInt(scb_cmb.getSelectionValue().equals("")?"0":scb_cmb.getSelectionValue());
  	    if(!positionex.equals("")) {
  	    	position=Integer.parseInt(positionex);
  	    }
  	    String val = String.valueOf(position);
  	    
//  	    마지막 페이지번호 인지
  	    position = position==-1? _totalpage:position;
  	    
  	    List<Integer> retVal = new ArrayList<>();
  	    
  	    int b_position = position;
  	    int a_position = position;
  	    
  	    int cnt =0;
  	    // Collects up to 20 page numbers counting down from the current page, stopping before page
  	    // 1 because page 1 is always added separately. Example: position 5 adds 5, 4, 3, 2.
  	    while(b_position>1 && cnt!=20) {
  	    	cnt++;
  	    	retVal.add(b_position--);
  	    }
  	    // Whatever part of the 20 slots below the current page went unused is given to the pages
  	    // above it, so the combo lists up to 40 neighbouring pages. Example: with 4 pages below,
  	    // 36 are allowed above.
  	    int break_cnt = 20-cnt+20;
  	    
  	    cnt =0;
  	    YDMAStringUtil.Print(cnt);
  	    while(a_position<_totalpage && cnt!=break_cnt) {
  	    	cnt++;
  	    	retVal.add(a_position++);
  	    }
  	    
  		// Page 1 and the last page are removed here because they are added as fixed entries below;
  		// distinct drops the current page, which both loops add.
  		List<Integer> list = retVal.stream().filter(x->x>1).filter(x->x<_totalpage).distinct().sorted().collect(Collectors.toList());
  		
  		cmb.removeAll();
  		int scb_cnt =0;
  		scb_cmb.add("1","1",scb_cnt);
  		for(int i : list ) {
  			scb_cmb.add(String.valueOf(i),String.valueOf(i),++scb_cnt);
  		}
  		if(_totalpage>1)
  			scb_cmb.add(String.valueOf(_totalpage),"-1",++scb_cnt);
  		
  		scb_cmb.selectValue(val);
  		

  	
	}
	
	
	
	
	public  static class CommonCode {
		/**
		 * The shop code list is read once, when the single instance is created.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(x->x.getCode()).collect(Collectors.toList());
		private static CommonCode instance = new CommonCode();
		
		// 그룹바로 
		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {return mapShopUserList;}

		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			// This looks up the list for the currently selected shopcd, not for an argument. With
			// no list for that code, get returns null and stream throws.
			return mapShopUserList.get(shopcd).stream().filter(x->x.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd){
			return mapShopUserList.get(shopcd);
		}

		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}
		
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}

		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
			
		}

		public void init() throws Exception {
			shopcd ="";
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			// The detail list is grouped by shop code, and every later lookup goes through this
			// map.
			mapShopUserList = shoppingMallDetailDtos.stream().collect(
					Collectors.groupingBy(ShoppingMallDetailDto::getShopcd)
				);
		}
	
		// 선택 변수
		private  String shopcd = "";
		private  String shopSeq = "";
		
		
		static CommonCode get() {
			return instance;
		}
		public String getShopcd() {
			return shopcd;
		}
		
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		
		public String getShopSeq() {
			return shopSeq;
		}
		
		public void setShopSeq(String shopSeq) {
			this.shopSeq = shopSeq;
		}
		
		public List<String> getAllShopCode() {
			return ShopList;
		}
		
		// 전체는 빈값 , 환경설정 하지 않은 값으로...
		public List<String> getShopCode() {
			// An empty shopcd means all shops, so the full list is returned. Otherwise only the
			// selected code is returned.
			if(!shopcd.isEmpty()) { return Arrays.asList(shopcd); }
			return ShopList;
		}
	}
	
    protected boolean flag = true;
	String cellText ="";
	static String host;
	

	private Combo cb_paing_bottom;
	private void init() {
		//  페이지 정보 세팅
		TreeProductProvider2.currentPageIndex = 1;
		TreeProductProvider2.itemsPerPage = 25;
		_commandID = "A";

		String prodFrom = "";
		String prodTo = "";
		// The date range is applied only when both the start and end dates are filled in, and it
		// covers whole days.
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}

		tree_folder.setSelection(tree_folder.getItem(0));
		tree_category.setSelection(tree_category.getItem(0));
		tree_shop.setSelection(tree_shop.getItem(0));
		
		tabFolder.setSelection(0);
	}

	final ProductDiscontinueDialog parent = this;
	
	
	public String jsonElementNullStr(JsonElement val) {
		// A JSON null becomes an empty string. A Java null val would throw.
		if(val.isJsonNull()) return "";
		return val.getAsString();
	}

	public List<ProductDTO> getProductInCountForMenuTree() {
		List<ProductDTO> list = new ArrayList<>();
		
		String dome = "";
		
		String searchgubun = ccb_searchType.getSelectionValue();
		String searchtxt = txt_search.getText();
		if(searchgubun.equals("COMPAYNY_GOODS_CD")) {
			// Company goods codes typed one per line are joined with commas, and the box is
			// rewritten so the user sees the query as it was sent.
			String[] rep_tmp = searchtxt.split("\\r\\n");
			searchtxt = String.join(",", rep_tmp);
			
			txt_search.setText(searchtxt);
		}
		
		String prodFrom = "";
		String prodTo = "";
		
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}
		
		//프로그레스바
		try (IShopProgress progress = new LoadingBar(getShell())){
			
	    	// 구역
	    	if(YDMASessonUtil.getLoginType()==2) {
	    		dome = ccb_dome.getSelectionValue();
			}
			
			String folder = "";
			// With no folder selected, reading the selection throws and the folder filter stays
			// empty.
			try {
				TreeItem[] item_1 = tree_folder.getSelection();
				folder = item_1[0].getText(2);
			} catch (Exception exc) { }
					
			
			String categ = "";
			try {
				TreeItem[] item_2 = tree_category.getSelection();
				categ = item_2[0].getText(2);
				
				// Trailing zeros are stripped from the category code, then one zero is added back
				// if the length is odd, so the prefix keeps whole two-digit levels. Example:
				// "120300" gives "1203", and "1000" gives "10".
				categ = categ.replaceAll("0+$", "");
				if(categ.length() % 2 != 0) {
					categ=categ.concat("0");
				}
			} catch (Exception exc) { }
					
			// With no filter set at all, the cheaper summed count query is used.
			if  (prodFrom.equals("")
				&& prodTo.equals("") 
				&& searchtxt.equals("")
				&& folder.equals("")
				&& categ.equals("")
			) {
				list = ShopCommonDao.get().getProductInCountSum(dome);
			}else {
				list = ShopCommonDao.get().getProductInCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			}
			
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
		return list;
	}

}
