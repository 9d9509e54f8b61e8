package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateInfoDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductOperatingDialog extends Composite {

	public static String TITLE_MST="운영상품관리";
	
	private ProductOperatingUtil _util;
	private String _commandID = "A";
	private static Map<Integer, Integer> map_count=new HashMap<Integer, Integer>();
	private Text txt_startDate  ;
	private Text txt_endDate ;
	private Text txt_search ;
	private Combo cb_pageIndex ;
	private CustomCombo ccb_dome ;
	private CustomCombo ccb_searchType ;
	private CustomCombo ccb_pageQty ;
	private CustomCombo ccb_pageIndex;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	final ProductOperatingDialog parent = this;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private Composite composite_4;
	private TabFolder tabFolder_1;
	
	
	
	
	
	private void cb_pageIndex_selectionEvent() {
		try {
			// The combo holds 1-based page numbers; the search DTO below takes a 0-based page,
			// hence the minus one on the next step.
			TreeProductProvider.currentPageIndex = Integer.parseInt(ccb_pageIndex.getSelectionValue());
			setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
			ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
			dto.setSearchPage(TreeProductProvider.currentPageIndex - 1);
			
			// Assumes a shop row is selected; an empty selection throws
			// ArrayIndexOutOfBoundsException, which the outer catch rethrows. Columns 2, 3 and 4
			// hold the command ID, shop code and shop sequence.
			TreeItem[] tree = tree_shop.getSelection();
			String commandID = tree[0].getText(2);
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4);
			
			
			
			
			// The loading bar is closed by try-with-resources before any error dialog opens, so
			// the error is never shown behind it.
			try (IShopProgress loading = new LoadingBar(this.getShell());){
				 List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				 // Clearing the input first makes the viewer rebuild every row even if the new
				 // list is equal to the old one.
				 treeViewer_product.setInput(null);
				 treeViewer_product.setInput(items);
			} catch (Exception ex) {
				ex.printStackTrace();
				MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	private void btn_gridNext_selectedEvent() {
		try {
			int index = cb_pageIndex.getSelectionIndex();
			// The selection index is 0-based and the page number 1-based, so the next page is
			// index + 2. For example, index 0 (page 1) gives page 2.
			TreeProductProvider.currentPageIndex = index + 2;
			// The largest page number in the page combo, or -1 when the combo is empty. Codes must
			// parse as integers or the stream throws.
			int maxPage = ccb_pageIndex.getDataAll().entrySet().stream().map(p -> Integer.parseInt(p.getValue().getCode()))
									.max((a , b)->a.compareTo(b)).orElse(-1);
			// The current page index is set before this check, so it stays past the last page when
			// the method returns here.
			if (maxPage == -1 || TreeProductProvider.currentPageIndex > maxPage) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "마지막 페이지 입니다.");
				return;
			}
			
			setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
			// Moves the page combo to the new page so it matches the page index set above.
			ccb_pageIndex.select(index + 1);
			ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
			// The extracted page is the combo's 0-based selection index, which still points at the
			// old page, so one is added. For example, index 0 gives search page 1, which is page
			// 2.
			dto.setSearchPage(dto.getSearchPage() + 1);
			TreeItem[] tree = tree_shop.getSelection();
			String commandID = tree[0].getText(2);
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4);
			
			
			try (IShopProgress loading = new LoadingBar(this.getShell());){
				 List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, true);
				 
				 treeViewer_product.setInput(null);
				 treeViewer_product.setInput(items);
			} catch (Exception ex) {
				ex.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	public static class CommonCode
	{
		/**
		 * Built once, when the singleton is created, from the "PRODUCT_SHOP" common codes. Later
		 * changes to those codes are not picked up.
		 */
		final List<String> ShopList =
				ShopCommon.getCommonCodeList("PRODUCT_SHOP")
							.stream()
							.map(p->p.getCode())
							.collect(Collectors.toList());
		 private static CommonCode instance = new CommonCode();
		   
		   Map<String , List<ShoppingMallDetailDto>> mapShopUserList;
		  List<ShoppingMallDetailDto>shoppingMallDetailDtos;
		  
		  /**
		 * @return the mapShopUserList
		 */
		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) 
		{
			// Looks up the shop sequence only inside the current shop code's group. It returns
			// null if no entry matches. It throws if init() has not run or if shopcd has no group.
			return this.mapShopUserList.get(shopcd).stream().filter(p->p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		public List<ShoppingMallDetailDto>  filterShoppingMallDetailList(String shopcd)
		{
			// Returns null when shopcd has no group in the map.
			return this.mapShopUserList.get(shopcd);
		}
		/**
		 * @param mapShopUserList the mapShopUserList to set
		 */
		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}

		/**
		 * @return the shoppingMallDetailDtos
		 */
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}

		/**
		 * @param shoppingMallDetailDtos the shoppingMallDetailDtos to set
		 */
		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}

		public void init() throws Exception
		{
			// Resets the selected shop before reloading, so getShopCode() falls back to all shops.
			shopcd= "";
			shoppingMallDetailDtos  = ShopCommonDao.get().ShoppingMallDetailList();
			// Groups the detail rows by shop code. This map is what the getters above look up by
			// code.
			this.mapShopUserList = shoppingMallDetailDtos.stream ().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
			
		}
		private String shopcd ="";
		private String shopSeq = "";
		
		 static CommonCode get() {
			 return instance;
		}
		
		/**
		 * @return the shopcd
		 */
		public String getShopcd() {
			return shopcd;
		}
		/**
		 * @param shopcd the shopcd to set
		 */
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		/**
		 * @return the shopSeq
		 */
		public String getShopSeq() {
			return shopSeq;
		}
		/**
		 * @param shopSeq the shopSeq to set
		 */
		public void setShopSeq(String shopSeq) {
			this.shopSeq = shopSeq;
		}
		public List<String> getAllShopCode() {
			return ShopList;
		}
		public List<String> getShopCode() {
			// An empty shopcd means no shop is selected, so every shop code is returned. Otherwise
			// the result is a one-element list.
			if (!shopcd.isEmpty()) {
				return Arrays.asList(shopcd);
			}
			return ShopList;
		}
		
	}
	/* 
	 * 상품 상태별 탭 생성 및 탭 아래 컨트롤 설정
	 * */
	private static class TabManagerList{
		/**
		 * Holds two separate tab sets: the plain maps for the top tab folder and the maps ending
		 * in 1 for the bottom one. The singleton keeps them across dialog instances.
		 */
		static TabManagerList instance = new TabManagerList();
		Map<Integer, TabManager>managerList = new HashMap<Integer, TabManager>();
		Map<Integer, TabManager>managerList1 = new HashMap<Integer, TabManager>();
		public static TabManagerList get() {
			return instance;
		}
		public void add(int statusValue,  TabFolder parent ) {
			managerList.put(statusValue,  new TabManager(ProductStatus.getText(statusValue),statusValue, parent));
		}
		
		public void add1(int statusValue,  TabFolder parent ) {
			managerList1.put(statusValue,  new TabManager(ProductStatus.getText(statusValue),statusValue, parent));
		}
		
		public int getStatus(TabFolder tabFolder) {
			// Matches the selected tab by its visible text, so this only works while the text
			// equals the text set by setTabCount. Returns 10000 when no tab matches. Throws if
			// nothing is selected.
			String tabText = tabFolder.getSelection()[0].getText();
			int ret = managerList.entrySet().stream()
								.filter(p-> tabText.equals(p.getValue().getTabItem().getText()))
								.map(p->p.getValue().statusValue)
								.findAny()
								.orElse(10000);
			return ret;
		}
		
		public int getStatus1(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			int ret = managerList1.entrySet().stream()
								.filter(p-> tabText.equals(p.getValue().getTabItem().getText()))
								.map(p->p.getValue().statusValue)
								.findAny()
								.orElse(10000);
			return ret;
		}
		public void setTabCount() {
			for(Integer key : managerList.keySet()) {
				TabItem tabItem = managerList.get(key).getTabItem();
				// Unlike setTabCount1, a null count is not replaced here, so it is shown and
				// stored as "null".
				Integer count = ProductStatus.get().getCount(key);
				// The tab text takes the form "name(count)", for example "판매중(12)". getStatus
				// compares against this exact text.
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				// Also records the count in the static map_count, which is shared by both tab
				// sets, so equal status keys overwrite each other.
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		public void setTabCount1() {
			for(Integer key : managerList1.keySet()) {
				TabItem tabItem = managerList1.get(key).getTabItem();
				Integer count = ProductStatus.get().getCount(key);
				// A missing count shows as 0 instead of "null".
				if(count==null)
					count=0;
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		public void setControl(Composite control) {
			for(Integer key : managerList.keySet()) {
				TabItem tabItem = managerList.get(key).getTabItem();
				// Every tab in the set shares the same control composite; only the tab selection
				// changes.
				tabItem.setControl(control);
			}
		}
		
		public void setControl1(Composite control) {
			for(Integer key : managerList1.keySet()) {
				TabItem tabItem = managerList1.get(key).getTabItem();
				tabItem.setControl(control);
			}
		}
		
		public void showTabAll() {
			for(Integer key : managerList.keySet()) {
				// Skips the 10000 key, which getStatus also returns when no tab matches.
				if (key == 10000)continue;
				managerList.get(key).getTabItem();
			}
		}
		public void setTabClear() {
			// Clears only the top tab map. The TabItems remain in the folder and managerList1 is
			// kept.
			managerList.clear();
		}
	}
	
	private static class TabManager{
		TabItem tabItem;
		int statusValue;
		public TabManager(String text,int statusValue, TabFolder parent) {
			tabItem = new TabItem(parent, 0);
			// Starts with a zero count until setTabCount replaces the text.
			tabItem.setText(text.concat("(0)"));
			this.statusValue = statusValue;
		}
		
		public void setText(String text) {
			tabItem.setText(text);
		}
		public TabItem getTabItem() {
			return tabItem;
		}
		
		
	}

	protected boolean flag = true;
	private Button btn_delv_cost;
	
	
	public void createCompositeTopTabList(){
		composite_4 = new Composite(tabFolder, SWT.NONE);
		composite_4.setLayout(new GridLayout(13, false));
		composite_4.setBackground(SWTResourceManager.getColor(240, 240, 240));
	}
	
	public void createCompositeBottomTabList(){
		composite_bottom = new Composite(tabFolder_1, SWT.NONE);
		composite_bottom.setLayout(new GridLayout(13, false));
		composite_bottom.setBackground(SWTResourceManager.getColor(240, 240, 240));
	}
	
	private void getTooltip(ToolTip tooltip, MouseEvent e) {
		Point p = new Point (e.x, e.y);
		// The return value is ignored. The column is found by the bounds loop below instead.
		grid_top.getColumn(p);
		GridItem item = grid_top.getItem(p);
		if (item == null) return;
		int columnIndex = -1;
		int columnCount = grid_top.getColumnCount();
		if (columnCount > 0) {
			for (int i = 0; i < columnCount; i++) {
				// When cell bounds overlap, the last matching column wins. If no cell contains the
				// point, columnIndex stays -1, no case matches, and an empty tooltip is shown.
				if(item.getBounds(i).contains(e.x, e.y)) {
					columnIndex = i;
				}
			}
			ProductDTO dto = (ProductDTO)item.getData();
			String value = "";
			switch(columnIndex) {
			case 0:	value = dto.getRowno();		break;
			case 1: 
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND")
										.stream()
									.filter(p1-> p1.getCode().equals(dto.getSendstats()))
									.map(p1->p1.getName())
									.findAny()
									.orElse("");
				break;
			case 2 : value = dto.getSHOP_USERID()	; break;
			case 3 : 
				value = CommonCode.get().getShoppingMallDetailDtos()
											.stream()
											.filter(p2->p2.getShopcd().equals(dto.getShopcd()))
											.map(p2->p2.getShopnm())
											.findAny()
											.orElse("");
				break;
			case 4: value = dto.getClass_nm1();		break;
			case 5: value =  dto.getGoods_nm();		break;
			case 6: value = dto.getCompayny_goods_cd();	break;
			case 7: break;
			case 8: 
				break;
			case 9: value = "KRW";	break;
			case 10: value = dto.getMarket_price();	break;
				
			case 11: value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());	break;
			// Keeps the first 10 characters, the date part of a timestamp such as "2020-01-01
			// 12:00:00". Shorter non-empty values throw StringIndexOutOfBoundsException.
			case 12: value = dto.getModifydt().equals("") ? "" : dto.getModifydt().substring(0, 10);	break;
			case 13: 
				value = dto.getSaleenddt();	break;
			case 14: 
				if(dto.getSendstats().equals("8000")) {
					try {
						// Queries twice for a non-empty result. A failure is only logged and
						// leaves the value empty.
						value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);	break;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				
				break;
			// Action labels depend on send status: "" or "-1" get edit/match/view, and "8000" gets
			// view, quick edit and extra info.
			case 15: if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1"))value = "수정";		break;
			case 16: if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1"))value = "매칭";		break;
			case 17: if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1"))value = "보기";
					 if(dto.getSendstats().equals("8000"))value = "보기";
					 break;
			case 18: if(dto.getSendstats().equals("8000"))value = "퀵수정";
					 break;
			case 19: if(dto.getSendstats().equals("8000"))value = "부가정보";
					 break;
			case 20: value = dto.getShopmodifycontent();
					 break;

			case 21: break;
			}
			tooltip.setText(value);
			tooltip.setVisible(true);
		}
	}
	
	protected void searchChild(int start) {
		gridTableViewer_bottom.setInput(null);
		// totalList_bottom is keyed by page start. A missing key gives null input and an empty
		// grid.
		gridTableViewer_bottom.setInput(totalList_bottom.get(start));
		gridTableViewer_bottom.refresh();
	}
	
	
	protected void searchTopsetting(int start) {
		// The top grid is paged from memory only for command "U". Other commands leave it
		// unchanged.
		if(_commandID.equals("U")) {
			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(totalList.get(start));
			gridTableViewer_top.refresh();
		}
	}
	List<String> filter_productList= new ArrayList<String>();
	
	private List<ProductDTO> parents_original = null;
	private List<ProductDTO> childs_original = null;
	private List<ProductDTO> parents_copy = null;
	private List<ProductDTO> childs_copy = null;
	private List<ShopCateInfoDto>CateinfoList=null;
	private List<ShopCatInfDto>CateMapinfoList=null;
	private int totalProdcnt =0;
	private Map<String , String> tabCountsTop = null;
	private SashForm sashForm;
	private SashForm sashForm_2;
	private SashForm sashForm_3;
	private Composite composite_table;
	private Tree tree_shop;
	private String img_path = "";
	static String host;
	private TreeViewer gridTableViewer;
	private GridTableViewer gridTableViewer_bottom;
	private GridTableViewer gridTableViewer_top;
	private Grid grid_top;
	private Combo cb_purch;
	private CustomCombo scb_paing;
	private Composite composite_bottom;
	private int allcount = 0;
	private int checkcount = 0;
	private Map<Integer, List<ProductDTO>> totalList = null;
	private Map<Integer, List<ProductDTO>> totalList_bottom = null;
	private int totalpage;
	private int totalpage_bottom;
	private Button btn_sendshopok1;
	private Button btn_excel1;
	private ComboViewer comboViewer_151;
	private Label lblNewLabel_101;
	private Label lblNewLabel_111;
	private Combo cb_choicepage_bottom;
	private CustomCombo scb_choicepage_bottom;
	private Button btn_back1;
	private ComboViewer comboViewer1;
	private Combo cb_paing_bottom;
	private CustomCombo scb_paing_bottom;
	private Label lblNewLabel_121;
	private Button btn_next1;
	private Combo cb_listall1;
	private CustomCombo scb_listall1;
	private int enddate;
	private Button btn_editer;
	
	
	/*************************************************
	 * 사용자 입력  검색 조건을 읽어서 
	 * 객체에 저장하고 리턴한다.
	 */
	private ProductOperatingOptionDTO extractSearchOptionFromDialog() {
		ProductOperatingOptionDTO dto = new ProductOperatingOptionDTO();
		try {
			dto.setSearchType(ccb_searchType.getSelectionValue());
			// Product codes are entered one per line and sent comma-joined. Only CRLF line breaks
			// split; lone LF lines stay joined.
			if(ccb_searchType.getSelectionValue().equals("COMPAYNY_GOODS_CD")) {

				dto.setSearchText(String.join(",", txt_search.getText().split("\\r\\n")));
			}else
				dto.setSearchText(txt_search.getText());
			
			// Widens the dates to whole-day bounds, for example "2020-01-01" becomes "2020-01-01
			// 00:00:00". A blank field means no limit.
			dto.setStartDate(txt_startDate.getText().trim().length() > 0 ? (txt_startDate.getText() + " 00:00:00"): "");
			dto.setEndDate(txt_endDate.getText().trim().length() > 0 ? (txt_endDate.getText() + " 23:59:59") : "");
			
			if(tree_folder.getSelection().length > 0) {
				// Column 1 value "F" marks a folder row. Any other row clears the folder filter.
				dto.setFolder(tree_folder.getSelection()[0].getText(1).equals("F") ? tree_folder.getSelection()[0].getText(2) : "");
			}else {
				dto.setFolder("");
			}
					
			if(tree_category.getSelection().length > 0) {
				// Strips trailing zeros, then pads back to an even length. For example, "1020000"
				// becomes "102", then "1020", keeping whole two-digit levels.
				String category = tree_category.getSelection()[0].getText(2).replaceAll("0+$","");
				dto.setCategory((category.length() % 2 != 0)  ? category.concat("0") : category);
			}else
				dto.setCategory("");
	
			// Index 0 sends "전체" (all), index 1 sends an empty value, and any later index sends
			// the selected mall code.
			if(ccb_dome.getSelectionValueIndex() == 0) 
				dto.setDomemall("전체");
			else if(ccb_dome.getSelectionValueIndex() == 1)
				dto.setDomemall("");
			else
				dto.setDomemall(ccb_dome.getSelectionValue());
			
			dto.setSearchBlock(Integer.parseInt(ccb_pageQty.getSelectionValue()));
			dto.setSearchPage(cb_pageIndex.getSelectionIndex());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return dto;
	}
	
	private void init() {
		TreeProductProvider.currentPageIndex = 1;
		TreeProductProvider.itemsPerPage = 25;
		if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			txt_startDate.getText();
			txt_endDate.getText();
		}
		// Needs at least one item in each tree, or getItem(0) throws.
		tree_folder.setSelection(tree_folder.getItem(0));
		tree_category.setSelection(tree_category.getItem(0));
		tree_shop.setSelection(tree_shop.getItem(0));
		tabFolder.setSelection(0);
	}
	
}
