package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.util.ProductAddUtil;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateInfoDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.util.ArrayList;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.ToolTip;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import java.awt.Desktop;
import java.io.File;
import org.eclipse.swt.widgets.FileDialog;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallDao;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.yellim.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.data.dao.SabangNetDao;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.yellim.shop.domesin.DomesinCommon;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOption;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.OrderStatus;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.function.Predicate;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Composite for the 운영상품관리 screen: a search bar on top, shop and category trees on the left, and
 * the product grid with paging, Excel and fold controls on the right.
 */
@SuppressWarnings({ "unchecked", "unused", "restriction" })
public class ProductOperatingDialog extends Composite {
	private SashForm sashForm_2;
	private SashForm sashForm_3;
	
	private Tree tree_shop;
	
	/**
	 * This initializer runs after super(parent, style) has returned, so getShell() already sees
	 * the parent; moving it into a static or earlier context would leave it without a shell.
	 */
	final Shell shell = getShell();
	/** 오늘 Button*/
	private Button today;
	/** 상품관리 tabFolder */
	private TabFolder tabFolder;
	
	/** 분류별 상품관리 Scrolled */
	private ScrolledComposite scrolledComposite_1 ;
	/** 상품관리 Scrolled */
	private ScrolledComposite scrolledComposite_2 ;
	
	/** Tree 분류 Column Name */
	private TreeColumn column1_2;
	/** Tree 분류아이디 Column Name */
	private TreeColumn column2_2;
	/** Tree 전체카테고리 아이디 Column Name */
	private TreeColumn column3_2;
	/** Tree 레벨 Column Name */
	private TreeColumn column4_2;
	/** Tree No Column Name */
	private TreeColumn column5_2;
	/** Tree 전체상품 Column Name */
	private TreeColumn column6_2;
	
	
	public static String ID = "com.qualevex.mlink.yellim.ui.ProductOperatingDialog.ID";

	/* 타이틀 */
    static public String TITLE_MST = "운영상품관리";
	//(0:No, 1:쇼핑몰,2:ID,3:도매몰,4:상품코드,5:상품명,6:카테고리/옵션값,7:단가,8:판매량,9:재고수량,10:옵션,11:상품상태,12:쇼핑몰상태,13:상태변경일) 
	private String[][] column_name_mst = {
			{"No", "60" },{"쇼핑몰","90"},{"ID","90"},{"도매몰","90"}
			,{"상품코드","100"},{"상품명","380"},{"카테고리 / 옵션값","330"},{"단가","70"}
			,{"판매량","70"},{"재고수량","70"},{"옵션","90"},{"상품상태","70"}
			,{"쇼핑몰상태","80"},{"상태변경일","120"}
			};
	
	private ProductOperatingDialog _dialog;
	/** 상품관리 공통 클래스*/
	private ProductOperatingUtil _util;
	/** 상품조회 PEGING index*/
	private String _commandID = "A";
	/** Cell사용자 Clipboard 복사 데이타*/
	private String _cellText = "";
	/** 상품관리 Map */
	private static Map<Integer, Integer> map_count = new HashMap<Integer, Integer>();
	

	private String openFlag;

	/** 등록(시작)일자 TextField*/
	private Text txt_startDate;
	/** 등록(종료)일자 TextField*/
	private Text txt_endDate;
	/** 검색TextField*/
	private Text txt_search;
	/** 다음페이지 Button*/
	private Button btn_gridNext;
	/** 세부검색Combo*/
	private Combo cb_dtlSearch;
	/** 도매몰Combo*/
	private Combo cb_dome;
	/** 페이지Index Combo*/
	private Combo cb_pageIndex;
	/** 엑셀 Option Combo*/
	private Combo cb_option;
	/** 세부검색CustomCombo*/
	private CustomCombo ccb_dtlSearch;
	/** 도매몰CustomCombo*/
	private CustomCombo ccb_dome;
	/** 검색Type CustomCombo*/
	private CustomCombo ccb_searchType;
	/** 페이지수CustomCombo*/
	private CustomCombo ccb_pageQty;
	/** 페이지Index CustomCombo*/
	private CustomCombo ccb_pageIndex;
	/** 엑셀 Option CustomCombo*/
	private CustomCombo ccb_option;

	/** 상품관리 페이징정보Label*/
	private Label lb_pageLastIndex;

	/** 카테고리별전체상품 트리*/
	private Tree tree_folder;
	/** 분류별상품 트리*/
	private Tree tree_category;

	/** 전체상품관리Viewr*/
	private TreeViewer treeViewer_product;

	private Tree tree_product;

	/** 상품관리탭 */
	private TabItem tabItem_allProd;
	Button test;
	
	/**
	 * Builds the whole widget tree and then loads data. util must be non-null, because the 도매몰
	 * combo is filled from it before any data binding runs.
	 */
	public ProductOperatingDialog(Composite parent, int style, ProductOperatingUtil util) {
		super(parent, style);
		// Keeps a reference to this instance for code that runs inside anonymous listeners, where
		// plain this would mean the listener.
		_dialog = this;
		_util = util;
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite_main = new Composite(this, SWT.NONE);
		// Two columns: the search bar spans both, the sash takes the first, and a filler label
		// takes the second.
		composite_main.setLayout(new GridLayout(2, false));
		composite_main.setBackground(SWTResourceManager.getColor(240, 240, 240));
		
		Composite composite_search1 = new Composite(composite_main, SWT.NONE);
		composite_search1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		composite_search1.setLayout(new GridLayout(5, false));
		
		Composite composite_search2 = new Composite(composite_search1, SWT.NONE);
		composite_search2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		GridLayout gl_composite_search2 = new GridLayout(4, false);
		gl_composite_search2.verticalSpacing = 1;
		gl_composite_search2.horizontalSpacing = 1;
		gl_composite_search2.marginHeight = 1;
		gl_composite_search2.marginWidth = 1;
		composite_search2.setLayout(gl_composite_search2);

		Composite composite_search3 = new Composite(composite_search2, SWT.NONE);
		composite_search3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		GridLayout gl_composite_search3 = new GridLayout(11, false);
		gl_composite_search3.verticalSpacing = 3;
		gl_composite_search3.marginHeight = 3;
		composite_search3.setLayout(gl_composite_search3);
		
		Label lb_searchText = new Label(composite_search3, SWT.NONE);
		lb_searchText.setBounds(797, 86, 74, 20);
		lb_searchText.setText("검색항목");
		GridData gd_lb_searchText = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_searchText.widthHint = 70;
		lb_searchText.setLayoutData(gd_lb_searchText);
		
		txt_search = new Text(composite_search3, SWT.BORDER | SWT.SINGLE | SWT.ICON_SEARCH);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_txt_search.widthHint = 196;
		txt_search.setLayoutData(gd_txt_search);
		
		cb_dtlSearch = new Combo(composite_search3, SWT.NONE);
		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
		cb_dtlSearch.setBounds(3, 2, 96, 20);
		ccb_dtlSearch = new CustomCombo(cb_dtlSearch);
		// 부분일치 is the only match mode, with the empty string as its value, so selectValue("")
		// selects it.
		ccb_dtlSearch.add("부분일치", "", 0);
		ccb_dtlSearch.selectValue("");
		Combo cb_searchType = new Combo(composite_search3, SWT.NONE);
		GridData gd_cb_searchType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_searchType.widthHint = 145;
		cb_searchType.setLayoutData(gd_cb_searchType);
		ccb_searchType = new CustomCombo(cb_searchType);
		ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0);
		ccb_searchType.add("상품명", "GOODS_NM", 1);
		ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
		ccb_searchType.add("카테고리", "GMCATEGNM", 3);
		ccb_searchType.add("판매가(10000<:1만원이상)", "GOODS_COST", 4);
		ccb_searchType.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 5);
		ccb_searchType.add("전송 불가상품", "IMG_PATH", 6);
		// The default search type. The 검색초기화 button restores this same value, so keep the two in
		// step.
		ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
		
		Composite composite_dome = new Composite(composite_search3, SWT.BORDER);
		composite_dome.setLayout(new GridLayout(1, false));
		composite_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		
 		Label lb_dome = new Label(composite_dome, SWT.NONE);
		lb_dome.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		lb_dome.setText("도매몰 선택");
		
		cb_dome = new Combo(composite_dome, SWT.NONE);
		GridData gd_cb_dome = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_cb_dome.widthHint = 80;
		cb_dome.setLayoutData(gd_cb_dome);
		ccb_dome = new CustomCombo(cb_dome);
		// The list comes from the util passed to the constructor. The "TotalAndNew" variant
		// suggests extra leading entries, but which entries is decided inside CustomCombo.
		ccb_dome.setDataSourceTotalAndNew(_util.getDomemallComboItems());
		
		ToolBar toolBar_search = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_search.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_search = new ToolItem(toolBar_search, SWT.NONE);
		toolItem_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/검색2.png"));
		toolItem_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search_selectionEvent();
			}
		});
		
		// start 상품입력
		ToolBar toolBar_productAdd = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_productAdd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_productAdd = new ToolItem(toolBar_productAdd, SWT.NONE);
		toolItem_productAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/상품추가2.png"));
		toolItem_productAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				/**********************************
				 * 무료 사용 기능제한
				 **********************************/
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if(enduseStr != null){
						// If parsing fails, the exception is only printed and enduse stays null.
						// The gate then treats the user as unlicensed rather than aborting.
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				// before() is strict, so at the exact enduse instant the user already counts as
				// expired.
				if(enduse!=null && pricetype !=null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_productAdd_selectionEvent();
				}else {
					YellimFreeInfomationDialog();	
				}
			}
		});
		// end 상품입력
		
		// start 엑셀업로드
		ToolBar toolBar_excelUpload = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_excelUpload.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_excelUpload = new ToolItem(toolBar_excelUpload, SWT.NONE);
		toolItem_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/엑셀업로드.png"));
		toolItem_excelUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				/**********************************
				 * 무료 사용 기능제한
				 **********************************/
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if(enduseStr != null){
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if(enduse!=null && pricetype !=null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_excelUpload_selectionEvent();
				}else {
					YellimFreeInfomationDialog();	
				}
			}
		});
		// end 엑셀업로드

		// start 품단종 대상으로 변경
		ToolBar toolBar_regDiscontinue = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_regDiscontinue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_regDiscontinue = new ToolItem(toolBar_regDiscontinue, SWT.NONE);
		toolItem_regDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/품단종 대상으로 변경.png"));
		toolItem_regDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				/**********************************
				 * 유료 업그레이드 기능제한
				 **********************************/
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				Date enduse = null;
				Date y_enduse = null;
				try {
					String y_enduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					
					if(y_enduseStr != null){
						y_enduse = formatter.parse(y_enduseStr);
					}
					if(enduseStr != null){
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String y_pricetype = YDMASessonUtil.getUserInfo().getY_pricetype();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				// The same condition as the other gated buttons; keep all three identical if the
				// licence rule changes.
				if(enduse!=null && pricetype !=null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_regDiscontinue_selectionEvent();
				}else {
					YellimFreeInfomationDialog();	
				}
			}
		});
		// end 품단종 대상으로 변경
		
		Label lblNewLabel = new Label(composite_search3, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 70;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setBounds(5, 15, 100, 20);
		lblNewLabel.setText("일      자");
		
		txt_startDate = new Text(composite_search3, SWT.BORDER);
		GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datafrom.widthHint = 80;
		txt_startDate.setLayoutData(gd_txt_datafrom);
		txt_startDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// A new calendar popup opens on every mouse-up, and it writes into txt_startDate.
				CommonCal calander = new CommonCal(txt_startDate);
				calander.open();
			}
		});
		
		Label lblNewLabel_1 = new Label(composite_search3, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("~");
		
		txt_endDate = new Text(composite_search3, SWT.BORDER);
		GridData gd_txt_datato = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datato.widthHint = 80;
		txt_endDate.setLayoutData(gd_txt_datato);
		txt_endDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// A new calendar popup opens on every mouse-up, and it writes into txt_endDate.
				CommonCal calander = new CommonCal(txt_endDate);
				calander.open();
			}
		});
		
		Composite composite_searchDate = new Composite(composite_search3, SWT.NONE);
		composite_searchDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_searchDate.setLayout(new GridLayout(12, false));
		
		ToolBar toolBar_searchDate = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_searchDate = new ToolItem(toolBar_searchDate, SWT.NONE);
		toolItem_searchDate.setText("검색초기화");
		// Clears the dates and the search text and resets the search type. The 도매몰 and 세부검색 combos
		// keep their current selection.
		toolItem_searchDate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_startDate.setText("");
				txt_endDate.setText("");
				txt_search.setText("");
				ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
			}
		});
		Label lb_line1 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line1.heightHint = 30;
		lb_line1.setLayoutData(gd_lb_line1);
		
		ToolBar toolBar_today = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_today = new ToolItem(toolBar_today, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The period keys "오늘", "week1", "currentmonth", "month1" and "month3" are
				// interpreted by setDefaultDate, so the spelling must match there.
				setDefaultDate("오늘");
			}
		});
		
		Label lb_line2 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line2.heightHint = 30;
		lb_line2.setLayoutData(gd_lb_line2);
		
		ToolBar toolBar_1week = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_1week = new ToolItem(toolBar_1week, SWT.NONE);
		toolItem_1week.setText("1주일");
		toolItem_1week.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		Label lb_line3 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line3.heightHint = 30;
		lb_line3.setLayoutData(gd_lb_line3);
		
		ToolBar toolBar_currentMonth = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_currentMonth = new ToolItem(toolBar_currentMonth, SWT.NONE);
		toolItem_currentMonth.setText("당월");
		toolItem_currentMonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});

		Label lb_line4 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line4.heightHint = 30;
		lb_line4.setLayoutData(gd_lb_line4);
		
		ToolBar toolBar_1month = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_1month = new ToolItem(toolBar_1month, SWT.NONE);
		toolItem_1month.setText("1개월");
		toolItem_1month.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});

		Label lb_line5 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line5.heightHint = 30;
		lb_line5.setLayoutData(gd_lb_line5);
		
		ToolBar toolBar_3month = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_3month = new ToolItem(toolBar_3month, SWT.NONE);
		toolItem_3month.setText("3개월");
		// An empty label that fills the next cell of the 12-column grid after the 3개월 toolbar.
		new Label(composite_searchDate, SWT.NONE);
		toolItem_3month.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		sashForm_2 = new SashForm(composite_main, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_sashForm = new Composite(sashForm_2, SWT.NONE);
		composite_sashForm.setLayout(new GridLayout(1, false));
		GridData gd_composite_sashForm = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite_sashForm.widthHint = 250;
		composite_sashForm.setLayoutData(gd_composite_sashForm);
		
		sashForm_3 = new SashForm(composite_sashForm, SWT.VERTICAL);
		sashForm_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_treeShop = new Composite(sashForm_3, SWT.BORDER);
		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		composite_treeShop.setLayoutData(gd_scrolledComposite);
		composite_treeShop.setLayout(new GridLayout(1, false));
		
		// The shop list. Its columns, in order: shop name, count, then hidden zero-width columns
		// that carry data (commandID, shop sequence) for tree_shop_selectionEvent.
		tree_shop = new Tree(composite_treeShop, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tree_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree_shop.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_shop.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_shop.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_shop.setLinesVisible(true);
		tree_shop.setHeaderVisible(true);
		tree_shop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final TreeItem item = (TreeItem) e.item;
				tree_shop_selectionEvent(item);
			}
		});
		
		TreeColumn col_shopName = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopName.setWidth(150);
		col_shopName.setText("쇼핑몰");
		TreeColumn col_cnt = new TreeColumn(tree_shop, SWT.LEFT);
		col_cnt.setWidth(70);
		col_cnt.setText("개수");
		TreeColumn col_commandID = new TreeColumn(tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);
		new TreeColumn(tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);
		TreeColumn col_shopSeq = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopSeq.setWidth(0);
		
		
		scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_scrolledComposite_1.widthHint = 500;
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		
		// tree_folder and tree_category both route selection to tree_selectionEvent, so their
		// column order is kept the same: a visible name at index 0, hidden id, full-category id
		// and level at 1 to 3, No at 4, and a 60px count at 5.
		tree_folder = new Tree(scrolledComposite_1, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		tree_folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		tree_folder.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_folder.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_folder.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final TreeItem item = (TreeItem) e.item;
				tree_selectionEvent(item);
			}
		});
		
		TreeColumn column1_1 = new TreeColumn(tree_folder, SWT.CENTER);
		column1_1.setWidth(185);
		
		TreeColumn column2_1 = new TreeColumn(tree_folder, SWT.CENTER);
		column2_1.setWidth(0);
		
		TreeColumn column3_1 = new TreeColumn(tree_folder, SWT.CENTER);
		column3_1.setWidth(0);
		
		TreeColumn column4_1 = new TreeColumn(tree_folder, SWT.CENTER);
		column4_1.setWidth(0);
		
		new TreeColumn(tree_folder, SWT.CENTER);
		
		TreeColumn column6_1 = new TreeColumn(tree_folder, SWT.LEFT);
		column6_1.setWidth(60);
		scrolledComposite_1.setContent(tree_folder);
		// The minimum size is taken from the tree as it is now, before any items exist, so it
		// reflects the columns and header only.
		scrolledComposite_1.setMinSize(tree_folder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		Composite composite_content = new Composite(sashForm_2, SWT.BORDER);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_content.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(composite_content, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Runs before any TabItem exists, so it has no visible effect; the single 전체상품 tab is
		// shown because it is the only one.
		tabFolder.setSelection(0);

		tabItem_allProd = new TabItem(tabFolder, SWT.NONE);
		tabItem_allProd.setText("전체상품");
		
		Composite composite_allProd = new Composite(tabFolder, SWT.NONE);
		composite_allProd.setLayout(new GridLayout(1, false));
		composite_allProd.setBackground(SWTResourceManager.getColor(240, 240, 240));
		tabItem_allProd.setControl(composite_allProd);
		
		Composite composite_allProduct = new Composite(composite_allProd, SWT.NONE);
		composite_allProduct.setLayout(new GridLayout(12, false));
		composite_allProduct.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		cb_option = new Combo(composite_allProduct, SWT.NONE);
		ccb_option = new CustomCombo(cb_option);
		ccb_option.add("선택내용만", "SELECTION", 0);
		ccb_option.add("현재페이지 자료", "CURRENT_PAGE", 1);
		ccb_option.add("전체자료", "ALL", 2);
		// The default Excel and delete scope is only the selected rows. The same option value is
		// handed to both the save and the delete handlers.
		ccb_option.selectValue("SELECTION");

		
		GridData gd_btn_excelSave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excelSave.heightHint = 32;
		gd_btn_excelSave.widthHint = 90;
		Button btn_excelSave = new Button(composite_allProduct, SWT.NONE);
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setToolTipText("엑셀 데이터 저장하기");
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N엑셀저장.png"));
		btn_excelSave.setLayoutData(gd_btn_excelSave);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The scope value ("SELECTION", "CURRENT_PAGE" or "ALL") decides which rows are
				// exported.
				btn_excelSave_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		
		
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 32;
		gd_btn_delete.widthHint = 85;
		Button btn_delete = new Button(composite_allProduct, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setToolTipText("검색조건 해당 상품들 엠링크에서 전체삭제하기");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Uses the same scope combo as the Excel export, so the value chosen for export
				// also sets how much gets deleted.
				btn_delete_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		
		GridData gd_btn_gridUnfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridUnfold.heightHint = 32;
		gd_btn_gridUnfold.widthHint = 100;
		Button btn_gridUnfold = new Button(composite_allProduct, SWT.NONE);
		btn_gridUnfold.setText("일괄 펼치기");
		btn_gridUnfold.setToolTipText("데이터 일괄 펼치기");
		btn_gridUnfold.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N도매수집.png"));
		btn_gridUnfold.setLayoutData(gd_btn_gridUnfold);
		btn_gridUnfold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridUnfold_selectionEvent();
			}
		});
		
		GridData gd_btn_gridfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridfold.heightHint = 32;
		gd_btn_gridfold.widthHint = 100;
		Button btn_gridFold = new Button(composite_allProduct, SWT.NONE);
		btn_gridFold.setText("일괄 접기");
		btn_gridFold.setToolTipText("데이터 일괄 접기");
		btn_gridFold.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N도매몰주문.png"));
		btn_gridFold.setLayoutData(gd_btn_gridfold);
		btn_gridFold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridFold_selectionEvent();
			}
		});
		
		GridData gd_btn_test = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_test.heightHint = 32;
		gd_btn_test.widthHint = 80;
		test = new Button(composite_allProduct, SWT.NONE);
		test.setText("추적");
		test.setToolTipText("올웨이즈 이미지 없는 상품 추적하여 리스트 뽑기");
		test.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N매칭대기로복구.png"));
		test.setLayoutData(gd_btn_test);
		// Created and wired but hidden, so users cannot reach test() through the UI.
		test.setVisible(false);
		test.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any exception from test() is printed and swallowed, so the UI stays responsive.
				try {
					test();
				} catch (Exception e1) {
					e1.printStackTrace();					
				}
			}
		});
		
		Label lb_pageQty = new Label(composite_allProduct, SWT.NONE);
		lb_pageQty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_pageQty.setText("페이지당 개수 : ");
		
		Combo cb_pageQty = new Combo(composite_allProduct, SWT.NONE);
		cb_pageQty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		cb_pageQty.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageQty_selectionEvent();
				
			}
		});
		ccb_pageQty = new CustomCombo(cb_pageQty);
		ccb_pageQty.add("25", "25", 0);
		ccb_pageQty.add("50", "50", 1);
		ccb_pageQty.add("100", "100", 2);
		ccb_pageQty.add("200", "200", 3);
		ccb_pageQty.add("500", "500", 4);
		ccb_pageQty.add("700", "700", 5);
		ccb_pageQty.add("1000", "1000", 6);
		ccb_pageQty.add("1500", "1500", 7);
		ccb_pageQty.add("2000", "2000", 8);
		ccb_pageQty.add("3000", "3000", 9);
		ccb_pageQty.add("4000", "4000", 10);
		ccb_pageQty.add("5000", "5000", 11);
		// The page size starts at 25. The values are numeric strings, from 25 up to 5000.
		ccb_pageQty.selectValue("25");
		
		Button btn_gridBack = new Button(composite_allProduct, SWT.NONE);
		btn_gridBack.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표좌.png"));
		btn_gridBack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridBack_selectionEvent();
			}
		});
		
		GridData gd_cb_pageIndex = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_pageIndex.widthHint = 30;
		cb_pageIndex = new Combo(composite_allProduct, SWT.NONE);
		cb_pageIndex.setLayoutData(gd_cb_pageIndex);
		cb_pageIndex.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageIndex_selectionEvent();
			}
		});
		// Starts empty; the page entries are filled in later, once the row count is known.
		ccb_pageIndex = new CustomCombo(cb_pageIndex);
		lb_pageLastIndex = new Label(composite_allProduct, SWT.NONE);
		lb_pageLastIndex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_gridNext = new Button(composite_allProduct, SWT.NONE);
		btn_gridNext.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표우.png") );
		btn_gridNext.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridNext_selectedEvent();
			}
		});
		
		treeViewer_product = new TreeViewer(composite_allProduct, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		treeViewer_product.setContentProvider(new TreeProductProvider.TreeProductContentProvider());
		treeViewer_product.setLabelProvider(new TreeProductProvider.TreeProductLabelProvider());

		tree_product = treeViewer_product.getTree();
		tree_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1));
		tree_product.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		tree_product.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_product.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_product.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree_product.setHeaderVisible(true);
		tree_product.setLinesVisible(true);
		// 클릭한 셀의 텍스트를 클립보드에 복사
		tree_product.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				try{
					final Clipboard clipboard = new Clipboard(shell.getDisplay());
	           	 	// getCell returns null when the click misses a cell, for example on empty
	           	 	// space. The NullPointerException that follows is swallowed by the empty
	           	 	// catch, so nothing is copied and _cellText keeps its previous value.
	           	 	ViewerCell viewerCell = treeViewer_product.getCell(new Point(e.x, e.y));
	           	 
	           	 	_cellText=viewerCell.getText();
	           	 
	           	 	YDMAStringUtil.Print("Cell clicked: " + _cellText);
	           	 	String plainText = _cellText.toString();
	           	 	// The text is inserted into the RTF group unchanged. For example, clicking
	           	 	// "ABC" yields {\rtf1\b ABC}.
	           	 	String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
	           	 	final TextTransfer textTransfer = TextTransfer.getInstance();
	           	 	final RTFTransfer rftTransfer = RTFTransfer.getInstance();
	           	 
	           	 	clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
	            	clipboard.dispose();
				}catch(Exception e1){
				}
           	 }
		});
		// Ctrl+C: 마지막으로 클릭한 셀의 텍스트 복사
		tree_product.addKeyListener(new KeyAdapter() {
			@Override
            public void keyPressed(KeyEvent event) {
                 // The match is on the exact modifier mask, so Ctrl+Shift+C or Ctrl+Alt+C does
                 // nothing. Before any cell has been clicked, it copies the initial empty string.
                 if (event.keyCode == 'c' && event.stateMask == SWT.CTRL) {
                	 final Clipboard clipboard=new Clipboard(shell.getDisplay());
                	 String plainText = _cellText.toString();
	           	 	 String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
	           	 	 final TextTransfer textTransfer = TextTransfer.getInstance();
	           	 	 final RTFTransfer rftTransfer = RTFTransfer.getInstance();
	           	 
	           	 	 clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
	            	 clipboard.dispose();
                }
            }
        });
		
		// One viewer column per row of column_name_mst. Indexes 5 (상품명) and 6 (카테고리 / 옵션값) are
		// left-aligned long text; all others are centered.
		for (int i=0; i<column_name_mst.length; i++) {
        	final String[] column = column_name_mst[i];
			TreeViewerColumn treeViewerColumn_x = null;
			if(i==5 || i==6){
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.LEFT);
			}else{
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.CENTER);
			}
			treeViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
			treeViewerColumn_x.getColumn().setText(column[0]);
			// This sets the provider for the whole viewer, not for the column, so each pass
			// replaces the one before and the last assignment wins.
			treeViewerColumn_x.getViewer().setLabelProvider(new TreeProductProvider.TreeProductLabelProvider());
			treeViewerColumn_x.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
                public void widgetSelected(SelectionEvent e) {
					// Sorting is keyed by the header text, so renaming a header in column_name_mst
					// changes which key headerClickSort receives.
					headerClickSort(column[0], treeViewer_product);
                }
            });
        }
		
		// If common code loading fails, the error is only logged and the screen is still built.
		try{
			CommonCode.get().init();
		}catch(Exception ex){
			YDMAStringUtil.Print(ex);
		}
		// Left pane 15%, grid 85%. There must be exactly one weight per child of sashForm_2
		// (composite_sashForm, composite_content), or SWT throws.
		sashForm_2.setWeights(new int[] {15, 85});
		
		// Created after the content area, yet it is the third child of sashForm_3 because it is
		// the third control created in that sash.
		scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_2.setExpandVertical(true);
		scrolledComposite_2.setExpandHorizontal(true);
		
		tree_category = new Tree(scrolledComposite_2, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		tree_category.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		tree_category.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_category.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_category.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_category.setLinesVisible(true);
		tree_category.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final TreeItem item = (TreeItem) e.item;
				tree_selectionEvent(item);
			}
		});
		
		column1_2 = new TreeColumn(tree_category, SWT.CENTER);
		column1_2.setWidth(185);
		
		column2_2 = new TreeColumn(tree_category, SWT.CENTER);
		column2_2.setWidth(0);
		
		column3_2 = new TreeColumn(tree_category, SWT.CENTER);
		column3_2.setWidth(0);
		
		column4_2 = new TreeColumn(tree_category, SWT.CENTER);
		column4_2.setWidth(0);
		
		column5_2 = new TreeColumn(tree_category, SWT.CENTER);
		
		column6_2 = new TreeColumn(tree_category, SWT.LEFT);
		column6_2.setWidth(60);
		scrolledComposite_2.setContent(tree_category);
		scrolledComposite_2.setMinSize(tree_category.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// This overrides the computed minimum set on the line above, so the fixed 271x85 is what
		// applies.
		scrolledComposite_2.setMinSize(new Point(271, 85));
		// Three weights for sashForm_3's three children in creation order: shop tree, folder tree,
		// category tree. This call must come after scrolledComposite_2 is created, or the count
		// will not match and SWT throws.
		sashForm_3.setWeights(new int[] {363, 70, 151});
		
		// An empty label that fills the second column of composite_main beside sashForm_2.
		new Label(composite_main, SWT.NONE);
		
		final MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied before each showing, so fillContextMenu rebuilds it for the current
		// selection every time.
		contextMenu.setRemoveAllWhenShown(true);
        contextMenu.addMenuListener(new IMenuListener(){
			@Override
            public void menuAboutToShow(IMenuManager mgr) {
				// If building the menu fails, the error is printed and the menu opens with
				// whatever was added before the failure.
				try{
                fillContextMenu(mgr, treeViewer_product);
                }catch(Exception e){
                	e.printStackTrace();
                }
            }
        });
		Menu menu = contextMenu.createContextMenu(treeViewer_product.getControl());
		treeViewer_product.getControl().setMenu(menu);
		
		// The data bindings run only after every tree and viewer exists. init() runs last, so it
		// can rely on all widgets and bindings being in place.
		initDataBinding_tree_shop();
		initDataBinding_tree_folder();
		initDataBinding_tree_category();
		initDataBinding_treeViewer_product();
		
		init();
		
	}
	
	/**
	 * "보기" is added only when the current level is "S" or "U". The field starts as "A", so that
	 * entry is hidden until it changes.
	 */
	private void fillContextMenu(IMenuManager contextMenu, final Viewer viewer) throws Exception {
		contextMenu.add(new GroupMarker("additions"));

		if (this._commandID.equals("S") || this._commandID.equals("U")) {
			contextMenu.add(new Action("보기") {
				public void run() {
					contextMenuShow_clickEvent();
				}
			});
		}

		MenuManager subMenu = new MenuManager( "상태변경", null);

		subMenu.add(new Action("전송대기") {
			public void run() {
				contextMenu_clickEvent(ProductStatus.전송대기);
			}
		});
		subMenu.add(new Action("판매종료") {
			public void run() {
				contextMenu_clickEvent(ProductStatus.판매종료);
			}
		});

		subMenu.add(new Action("품절") {
			public void run() {
				contextMenu_clickEvent(ProductStatus.품절);
			}
		});
		
		subMenu.add(new Action("삭제") {
			public void run() {
				contextMenu_clickEvent(ProductStatus.삭제);
			}
		});

		contextMenu.add(subMenu);

	}

	private void contextMenuShow_clickEvent() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			return;
		}
		
		// Preview opens one product page, so a multi-selection is refused.
		if (treeItem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오.");
			return;
		}
		ProductDTO dto = Arrays.stream(treeItem)
				.map(p -> (ProductDTO)p.getData())
				.findFirst()
				.orElse(null);
		// Only one item is selected at this point, so dto comes from that item's data.
		if (dto.getShopprodno().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다.");
			return;
		}
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";

		try {
			switch (dto.getShopcd()) {

				case "shop0110":
				case "shop0211":
					url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
					break;
				
				case "shop0075": // 쿠팡
					// The helper returns the product code at index 0 and the vendor item id at
					// index 1. Both go into the preview URL in place of shopprodno.
					List<String> codes = _util.getCoupangProductCodes(dto);
					shopprodno = codes.get(0);
					vendorItemId = codes.get(1);					
					url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
					break;
	
				case "shop0055": // 네이버
					url = _util.getNaverURL(dto);
	
					break;
	
				case "shop0273": // 카카오
					String domain = _util.getKakaoDomain(dto);
					url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
					break;
				
				default:
					url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
					break;
			}
			// An empty URL from any branch shows a message instead of opening the browser.
			if (!url.isEmpty())
				YDMAHttpUtil.browser(url);
			else 
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void contextMenu_clickEvent(int processCode) {
		try {
			// Maps the menu code to a stored status: 9000 becomes "0", 4000 becomes "1", and both
			// 3000 and 2000 become "3". Any other code stays "9999".
			String processStatus = "9999";
			
			if (processCode == ProductStatus.전송대기)
				processStatus = "0";
			else if (processCode == ProductStatus.품절)
				processStatus = "1";
			else if (processCode == ProductStatus.판매종료 || processCode == ProductStatus.삭제)
				processStatus = "3";

			TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
			TreeItem[] tree = tree_shop.getSelection();
			// Column 2 of the selected shop row holds the level tag ("A", "S" or "U") written by
			// initDataBinding_tree_shop. This needs at least one selected shop row.
			String commandID = tree[0].getText(2);

			
			// Try-with-resources closes the loading bar even when an update throws.
			try (IShopProgress loading = new LoadingBar(getShell())) {
						
				List<ProductDTO> products = Arrays.stream(treeItem)
						.map(p -> (ProductDTO)p.getData())
						.collect(Collectors.toList());
			
				List<String> productCodes = products.stream().map(p->p.getCompayny_goods_cd()).collect(Collectors.toList());
									
				int cnt = 0;
				
				
				// "A" updates only the product info status. "S" and "U" also update the in-status,
				// and cnt then reports the second update's count. Any other tag leaves cnt at 0.
				switch (commandID) {
				case "A":
					
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
					
					break;
				case "S":
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				
				
					cnt =ProductDAO.get().updateProductInStatus(products, processStatus);
				
					break;
				case "U":
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);

					cnt =ProductDAO.get().updateProductInStatus(products, processStatus);

				
					break;

				}

				MessageDialog.openInformation(getShell(), TITLE_MST, "총 " + cnt + "개 상품을 " + ProductStatus.getText(processCode) + " 상태로 변경 했습니다.");  

				// Reloads the search so the list shows the new status.
				search_selectionEvent();

			}catch(Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	
	private void initDataBinding_tree_shop() {
		try {

			TreeItem item = new TreeItem(tree_shop, SWT.NONE);

			ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
			
			try (IShopProgress loading = new LoadingBar(getShell())) {
				
				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				long allcnt = prouducts.stream().mapToLong(ProductDTO::getCOUNTS).sum();
				
				// Shop tree columns are name, product count, level tag, shop code and shop
				// sequence. The root uses tag "A", shops use "S" and accounts use "U".
				item.setText(new String[] { "전체", String.valueOf(allcnt), "A", "", "" });

				for (String shopCode : MallCode.getTradeShopList()) {
					
					List<ShoppingmallDTO> shopInfos = shopDetails.stream()
							.filter(p -> p.getSHOPCD().equals(shopCode))
							.sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID))
							.collect(Collectors.toList());

					// Shop codes with no trading account get no node.
					if (shopInfos == null || shopInfos.size() == 0) { continue; }
					
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					int count = prouducts.stream()
							.filter(p -> p.getShopcd().equals(shopCode))
							.mapToInt(ProductDTO::getCOUNTS)
							.sum();
					
					subItem.setText(new String[] { shopInfos.get(0).getSHOPNM(), String.valueOf(count), "S", shopInfos.get(0).getSHOPCD(),"" });
					
					// A shop node carries its whole account list, sorted by shopping id, while an
					// account node carries a single account.
					subItem.setData(shopInfos);
					
					for (ShoppingmallDTO info : shopInfos) {

						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// Per-account count comes from the first row matching both shop code and
						// sequence, or 0 if none matches.
						int num = prouducts.stream()
								.filter(p -> p.getShopcd().equals(shopCode) && p.getShopseq().equals(String.valueOf(info.getSHOPSEQ())))
								.map(p->p.getCOUNTS())
								.findFirst()
								.orElse(0);

						// A non-blank nickname is put in front of the id, so "nick" and "id1" show
						// as "nick-id1". Otherwise the id alone is shown.
						String shoppingid = ((info.getNICKNM1() == null || info.getNICKNM1().trim().length() ==0) ? info.getSHOPPINGID() : info.getNICKNM1().concat("-").concat(info.getSHOPPINGID()));
						
						subsubItem.setText(new String[] { shoppingid, String.valueOf(num), "U", info.getSHOPCD(), String.valueOf(info.getSHOPSEQ()) });
						
						subsubItem.setData(info);
					}		
				}

				// Expansion happens only inside the innermost loop, so the root is expanded only
				// if some shop has at least one account node.
				for (TreeItem topItem : tree_shop.getItems()) {
					for (TreeItem childItem : topItem.getItems()) {
						for (TreeItem grandChildItem : childItem.getItems()) {
							topItem.setExpanded(true);
							childItem.setExpanded(false);
							grandChildItem.setExpanded(false);
						}

					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}

	private void initDataBinding_tree_folder() {
		try {
			
			List<ProductFolderDTO> folders = _util.getProductFolders();
			
			// totalCount counts folder rows, not distinct folder names.
			long totalCount = folders.stream().count();
			
			TreeItem item_folder = new TreeItem(tree_folder, SWT.NONE);

			// Folder tree columns are name, tag ("T" for the root, "F" for a folder), folder key,
			// two empty columns and count.
			item_folder.setText(new String[] { "전체", "T", "","","", String.valueOf(totalCount) });

			// groupingBy returns a plain map, so folder order in the tree is not sorted.
			Map<String, List<ProductFolderDTO>> folderMap = folders.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			
			for (String folder: folderMap.keySet()) {
				
				long count = folderMap.get(folder).stream().count();
				
				TreeItem subItem_folder = new TreeItem(item_folder, SWT.NONE);
				
				subItem_folder.setText(new String[] { folder, "F", folder, "","", String.valueOf(count) });
			}

			for (TreeItem topItem : tree_folder.getItems()) {
				topItem.setExpanded(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initDataBinding_tree_category() {
		try {
			final TreeItem item_2;
			
			ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
			
			try (IShopProgress loading = new LoadingBar(getShell())) {
				
				List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
				
				// add child counts to parents, deepest level first
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==3).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						// The child sum is a long but is cast to int before being added, so a
						// total above the int range would wrap.
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()) );
					}
				}
				
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==2).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()) );
					}
				}
				
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==1).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()));
					}
				}

				// A PARENT_CODE of "0" marks a root category. The TreeMap keeps the nodes ordered
				// by code, and each group's first entry supplies the name and count.
				Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
						.filter(p -> p.getPARENT_CODE().equals("0"))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
				
				// The grand total adds only root counts, which already hold their descendants
				// after the roll-up above.
				long allcnt = categorys.stream()
						.filter(p -> p.getPARENT_CODE().equals("0"))
						.mapToLong(CategoryDTO::getCOUNTS).sum();

				item_2 = new TreeItem(tree_category, SWT.NONE);

				item_2.setText(new String[] { "전체", "T","","","", String.valueOf(allcnt) });

				for (String codeLv1 : cateMap1.keySet()) {

					TreeItem subItem_2 = new TreeItem(item_2, SWT.NONE);
					subItem_2.setText(new String[] { cateMap1.get(codeLv1).get(0).getNAME(), "1", codeLv1,"","", String.valueOf(cateMap1.get(codeLv1).get(0).getCOUNTS())});

					Map<String, List<CategoryDTO>> mapListL2 = categorys.stream()
							.filter(s2 -> s2.getPARENT_CODE().equals(codeLv1))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

					for (String codeLv2 : mapListL2.keySet()) {

						TreeItem subsubItem_2 = new TreeItem(subItem_2, SWT.NONE);
						subsubItem_2.setText(new String[] { mapListL2.get(codeLv2).get(0).getNAME(), "2", codeLv2,"","", String.valueOf(mapListL2.get(codeLv2).get(0).getCOUNTS())});

						Map<String, List<CategoryDTO>> mapListL3 = categorys.stream()
								.filter(s2 -> s2.getPARENT_CODE().equals(codeLv2))
								.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

						for (String codeLv3 : mapListL3.keySet()) {

							TreeItem subsubsubItem_2 = new TreeItem(subsubItem_2, SWT.NONE);
							subsubsubItem_2.setText(new String[] { mapListL3.get(codeLv3).get(0).getNAME(), "3", codeLv3,"","", String.valueOf(mapListL3.get(codeLv3).get(0).getCOUNTS()) });

							Map<String, List<CategoryDTO>> mapListL4 = categorys.stream()
									.filter(s2 -> s2.getPARENT_CODE().equals(codeLv3))
									.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

							// A level-3 node with no level-4 children gets no subtree.
							if (mapListL4.size() < 1){ continue;}

							for (String codeLv4 : mapListL4.keySet()) {

								TreeItem subsubsubsubItem_1 = new TreeItem(subsubsubItem_2, SWT.NONE);
								subsubsubsubItem_1.setText(new String[] { mapListL4.get(codeLv4).get(0).getNAME(), "4", codeLv4,"","", String.valueOf(mapListL4.get(codeLv4).get(0).getCOUNTS()) });
							}
						}
					}
				}

				// As in the shop tree, the root is expanded only if some branch reaches the fourth
				// level of items.
				for (TreeItem topItem : tree_category.getItems()) {
					for (TreeItem childItem : topItem.getItems()) {
						for (TreeItem grandChildItem : childItem.getItems()) {
							for (TreeItem leafItem : grandChildItem.getItems()) {
								topItem.setExpanded(true);
								childItem.setExpanded(false);
								grandChildItem.setExpanded(false);
								leafItem.setExpanded(false);
							}
						}
					}
				}

			} catch (Exception ex) { ex.printStackTrace(); }
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}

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
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));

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
				// 삭제된 행만큼 남은 상품이 앞으로 당겨지므로 항상 첫 페이지를 조회
				dto.setSearchPage(0);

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

				// 처리한 블록 수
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
		List<ProductDTO> products = ((List<ProductDTO>) treeViewer_product.getInput()).stream().filter(p -> (p.getOPTIONS().size() > 0)).collect(Collectors.toList());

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
	final ProductOperatingDialog parent = this;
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
		} catch (Throwable thrown) {
			throw lombok.Lombok.sneakyThrow(thrown);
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
		} catch (Throwable thrown) {
			throw lombok.Lombok.sneakyThrow(thrown);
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
			return managerList.entrySet().stream()
								.filter(p-> tabText.equals(p.getValue().getTabItem().getText()))
								.map(p->p.getValue().statusValue)
								.findAny()
								.orElse(ProductStatus.전체상품);
		}
		
		public int getStatus1(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			return managerList1.entrySet().stream()
								.filter(p-> tabText.equals(p.getValue().getTabItem().getText()))
								.map(p->p.getValue().statusValue)
								.findAny()
								.orElse(ProductStatus.전체상품);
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
				if (key == ProductStatus.전체상품)continue;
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
			tabItem = new TabItem(parent, SWT.NONE);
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
	
	/**
	 * One flag is shared by every header. Clicking a different column continues the alternation
	 * instead of starting ascending.
	 */
	protected boolean flag= true;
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
	
	private int totalProdcnt = 0;
	private Map<String , String> tabCountsTop = null;
	private SashForm sashForm;
	private Composite composite_table;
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
    private Map<Integer, List<ProductDTO> > totalList = null;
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

	protected void openProductQuickService(ProductDTO productIn) {
	}

	/**
	 * A new shop selection always restarts paging: the search page goes back to 0 and the provider
	 * index to 1 before any query runs.
	 */
	private void tree_shop_selectionEvent(TreeItem treeItem) {
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		searchOption.setSearchPage(0);
		TreeProductProvider.currentPageIndex = 1;
		setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
		try (IShopProgress progress = new LoadingBar(getShell())) {
			// 열 2: commandID, 열 3: shopCd, 열 4: shopSeq
			String commandID = treeItem.getText(2);
			String shopCd = treeItem.getText(3);
			String shopSeq = treeItem.getText(4);
			initDataBindingCount_tree_category(commandID, shopCd, shopSeq);

			List<ProductDTO> dtoList = _util.getGridItems(searchOption, commandID, shopCd, shopSeq, false);
			// Clearing the input first makes the viewer rebuild from the new list, even if the
			// same list object comes back.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtoList);

			// The test button is shown only for shop "shop9984" with command "U".
			if (shopCd.equals("shop9984") && commandID.equals("U")) {
				test.setVisible(true);
			} else {
				test.setVisible(false);
			}

			// The page combo is emptied before refilling, so pages from the previous shop are not
			// left behind.
			ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCd, shopSeq);
			for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
			// The command ID is stored only after the whole load succeeds, so a failed load keeps
			// the previous one.
			_commandID = commandID;
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
		}
	}

	/**
	 * This uses the shop tree's current selection, not the clicked item. If nothing is selected in
	 * the shop tree, selectedItems[0] throws, and the error is only printed.
	 */
	private void tree_selectionEvent(TreeItem treeItem) {
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		searchOption.setSearchPage(0);
		setPageInfo(1, TreeProductProvider.itemsPerPage);
		try (IShopProgress progress = new LoadingBar(getShell())) {
			// 선택된 쇼핑몰 트리 항목 기준으로 조회
			TreeItem[] selectedItems = tree_shop.getSelection();
			String commandID = selectedItems[0].getText(2);
			String shopCd = selectedItems[0].getText(3);
			String shopSeq = selectedItems[0].getText(4);
			// Only the shop tree counts are refreshed here. A new folder or category starts at its
			// first page, and the combo is refilled from the search option.
			initDataBindingCount_tree_shop(searchOption);

			List<ProductDTO> dtoList = _util.getGridItems(searchOption, commandID, shopCd, shopSeq, false);
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtoList);

			ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCd, shopSeq);
			for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void btn_excelSave_selectionEvent() {
        try {
            TreeItem[] selectedItems = treeViewer_product.getTree().getSelection();
            if (selectedItems.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
                return;
            }

            // 선택된 항목에서 ProductDTO 객체를 추출하여 리스트로 변환
            List<ProductDTO> newlist = Arrays.stream(selectedItems)
                    .map(p -> (ProductDTO) p.getData())
                    .collect(Collectors.toList());

            // This check only runs after a non-empty selection, because map and collect keep one
            // entry per item.
            if (newlist.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택후에 진행하여 주시기 바랍니다.");
                return;
            }

            // 저장할 파일 경로를 선택
            FileDialog fd = MyDataManagerFactory.createExcelFileSaveDialog();
            String path = fd.open();
            if (path == null) {
                return;
            }

            // 엑셀로 데이터를 저장
            ProductOperatingUtil.exportDataToExcel(path, newlist);

            // 사용자에게 파일 열기 여부 물어보기
            boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다.. 파일을 여시겠습니까?");

            if (retVal) {
                // 기본 프로그램으로 엑셀 파일 열기
                Desktop.getDesktop().edit(new File(path));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
        }
    }

	/**
	 * Unknown type values fall through the switch and do nothing.
	 */
	private void btn_excelSave_selectionEvent(String type) {
	    switch (type) {
	        case "SELECTION":
	            saveSelectedItemsToExcel();
	            break;
	        case "CURRENT_PAGE":
	            saveCurrentPageItemsToExcel();
	            break;
	        case "ALL":
	            saveAllItemsToExcel();
	            break;
	    }
	}
	
	private void saveSelectedItemsToExcel() {
	    try {
	        // 1. Tree에서 선택된 데이터 가져오기
	        TreeItem[] selectedItems = treeViewer_product.getTree().getSelection();

	        if (selectedItems.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
	            return;
	        }

	        // 2. ProductDTO 리스트로 변환
	        List<ProductDTO> newlist = Arrays.stream(selectedItems)
	                .map(p -> (ProductDTO) p.getData()) // ProductDTO로 캐스팅
	                .collect(Collectors.toList());

	        // 3. 리스트가 비어있는지 체크
	        if (newlist.size() == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
	            return;
	        }

	        // 4. 엑셀로 저장
	        saveToExcel(newlist);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	/**
	 * Only top-level tree items are exported, which is the rows currently loaded in the viewer,
	 * not every page.
	 */
	private void saveCurrentPageItemsToExcel() {
	    try {
	        // 1. tree에 있는 현재 페이지 데이터를 모두 가져오기
	        TreeItem[] items = treeViewer_product.getTree().getItems();

	        // 2. 아이템이 없으면 안내 메시지
	        if (items == null || items.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }

	        // 3. ProductDTO 리스트로 변환
	        List<ProductDTO> currentPageItems = Arrays.stream(items)
	                .map(p -> (ProductDTO) p.getData()) // ProductDTO로 캐스팅
	                .collect(Collectors.toList());

	        // 4. 엑셀로 저장
	        saveToExcel(currentPageItems);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	private void saveAllItemsToExcel() {
	    try {
	        ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
	        // Each fetch asks for a block of 10000 rows, and the loop below relies on this. A page
	        // shorter than 10000 is taken as the last page.
	        searchOption.setSearchBlock(10000);

	        // 1. TreeItem 선택 가져오기
	        TreeItem[] selectedItems = tree_shop.getSelection();
	        if (selectedItems.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
	            return;
	        }

	        // 2. 선택된 항목에서 필요한 정보 추출
	        String commandID = selectedItems[0].getText(2); // 열 2: commandID
	        String shopCd = selectedItems[0].getText(3);    // 열 3: shopCd
	        String shopSEQ = selectedItems[0].getText(4);   // 열 4: shopSEQ

	        // 3. 모든 데이터를 반복적으로 처리
	        List<ProductDTO> allItems = new ArrayList<>();
	        int currentPage = 0;
	        int totalFetched = 0;
	        final int MAX_ITEMS = 50000; // 최대 항목 수

	        // Pages are fetched from 0 upward until one of three things happens: an empty page
	        // comes back, a short page comes back, or 50000 rows have been gathered. For example,
	        // with 23000 rows the pages hold 10000, 10000 and 3000, and the loop stops after the
	        // third.
	        while (totalFetched < MAX_ITEMS) {
	            // 각 블록 크기만큼 데이터 검색
	            searchOption.setSearchPage(currentPage);
	            List<ProductDTO> currentPageItems = _util.getGridItems(searchOption, commandID, shopCd, shopSEQ, false);

	            if (currentPageItems == null || currentPageItems.isEmpty()) {
	                break; // 더 이상 데이터가 없으면 종료
	            }

	            // 현재 페이지 데이터를 추가
	            allItems.addAll(currentPageItems);
	            totalFetched += currentPageItems.size();

	            // 최대 항목 수에 도달하면 종료
	            if (totalFetched >= MAX_ITEMS) {
	                // The last page can push the total past the cap, so the list is cut back to
	                // exactly MAX_ITEMS. subList returns a view of allItems, not a copy.
	                allItems = allItems.subList(0, MAX_ITEMS); // 최대 개수로 자르기
	                break;
	            }

	            // 다음 페이지로 이동
	            if (currentPageItems.size() < 10000) {
	                break; // 현재 블록 크기보다 데이터가 적으면 마지막 페이지
	            }
	            currentPage++;
	        }

	        // 4. 결과가 있는지 확인
	        if (allItems.isEmpty()) {
	        	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }

	        // 5. 엑셀로 저장
	        saveToExcel(allItems);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	/**
	 * Cancelling the file dialog returns null and ends the method without saving. Errors from the
	 * export or from opening the file are shown in an error dialog.
	 */
	public void saveToExcel(List<ProductDTO> newlist) {
	    try {
	        // 저장할 파일 경로를 선택
	        FileDialog fd = MyDataManagerFactory.createExcelFileSaveDialog();
	        String path = fd.open();
	        if (path == null) {
	            return;
	        }

	        // 엑셀로 데이터를 저장
	        ProductOperatingUtil.exportDataToExcel(path, newlist);

	        // 사용자에게 파일 열기 여부 물어보기
	        boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
	        if (retVal) {
	            // 기본 프로그램으로 엑셀 파일 열기
	            Desktop.getDesktop().edit(new File(path));
	        }

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}
	
	/**
	 * The product list is built from the dialog's current options, but the page count uses
	 * searchCriteria. The two can disagree.
	 */
	protected void searchTopUserID(ProductOperatingOptionDTO searchCriteria, String commandID, String shopCd, String shopSeq, boolean loadAll) {
        try (IShopProgress progress = new LoadingBar(getShell())) {
            // 검색 옵션을 UI에서 추출
        	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();

            // 데이터 가져오기
            List<ProductDTO> dtoList =
            		ProductDAO.get().getOperatingProductsIn(
            				searchOption,commandID,shopCd,shopSeq,false);
            
            // 트리 뷰어 초기화 및 데이터 설정
            treeViewer_product.setInput(null);
            treeViewer_product.setInput(dtoList);

            // 페이징 정보 업데이트
            ResultSearchDTO searchData = _util.getProductTotalPage(searchCriteria, commandID, shopCd, shopSeq);
            // The combo is not cleared here, so page entries are added on top of any existing
            // ones.
            for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
                ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
            }

            // 선택된 페이지 값 설정
            ccb_pageIndex.selectValue(String.valueOf(searchCriteria.getSearchPage()));

            // "/ N" 형식으로 전체 페이지 수 설정
            lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	
	public void setCountTopTab(String searchGubun, String searchTxt, String fromDate, String toDate, String shopCd, String shopSEQ) {

		// For product-code searches, CRLF-separated input is joined into one comma-separated line
		// and written back to the search box.
		if (searchGubun.equals("COMPAYNY_GOODS_CD")) { 
            searchTxt = String.join(",", searchTxt.split("\\r\\n")); 
            txt_search.setText(searchTxt); 
        }  
		int ret = TabManagerList.get().getStatus(tabFolder);

		try {
			PreferencesMallDTO systemConf = ShopCommonDao.get().getSystemConf();	// 시스템 설정에서 ENDDATE 가져옴
			enddate = systemConf.getENDDATE();

			String vdome = "";
			// A dome value is sent only for login type 2. Every other login type passes "".
			if (YDMASessonUtil.getLoginType() == 2) {
				vdome = ccb_dome.getSelectionValue(); 
			}
			String folder = "";
			String category = "";
			try {
				TreeItem[] ti = tree_folder.getSelection();
				// If nothing is selected, ti[0] throws, and the empty catch leaves folder as "".
				// The category lookup below behaves the same way.
				folder = ti[0].getText(2);
			} catch (Exception e) {
			} 
			try {
				TreeItem[] ti = tree_category.getSelection();
				category = ti[0].getText(2);
				// Trailing zeros are stripped and the code is then padded back to an even length.
				// For example, "010200" becomes "0102", and "1000" becomes "1" and then "10".
				category = category.replaceAll("0+$", "");
				if((category.length() % 2) != 0) {
					category = category.concat("0");
				}
			} catch (Exception e) {
			} 
			
			// shopSEQ is parsed to an int here but passed as a String to the end-tab query below.
			// A non-numeric value throws and skips all the count updates.
			Map<String, String> tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount(
					vdome, folder, category, searchGubun, searchTxt, fromDate, toDate, shopCd ,Integer.parseInt(shopSEQ), false);
			
			tabCountsTop = null;
			tabCountsTop = tabCounts;
			
			Map<String, String> endTabCounts = ShopProductDao.get().getShopProductInEndTabShopUserCount(vdome, folder,
					searchGubun, searchTxt, fromDate, toDate, shopCd, shopSEQ, enddate);
			
			// The count under key 5000 comes from the separate end-tab query and replaces whatever
			// the first query returned for that key.
			tabCounts.put(String.valueOf(ProductStatus.종료대기), endTabCounts.get(String.valueOf(ProductStatus.종료대기)));
			// The status counts are cleared before being refilled, so no status missing from this
			// result keeps an old count.
			ProductStatus.get().clearMapCount();
			for (String statusKey : tabCounts.keySet()) { 
				ProductStatus.get().setCount(YDMAStringUtil.convertToInt(statusKey),
						 YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(statusKey))));
			}
								
			TabManagerList.get().setTabCount();
	
			allcount = ProductStatus.get().getCount(ret);
			// The page size is read from the combo text. Non-numeric text throws, and the
			// exception is only printed.
			int blocksize = Integer.parseInt(cb_choicepage.getText());
			int temp = allcount / blocksize;
			int mod = allcount %blocksize;
			// Ceiling division: 95 items at 20 per page gives 4 + 1 = 5 pages. Zero items still
			// gives one page.
			totalpage = temp + (mod > 0 ? 1 : 0);
			if(totalpage == 0) totalpage = 1 ;
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex.getMessage());
		}
	}
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied before every showing, and fillContextMenu rebuilds it each time.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr,null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
	private Combo cb_choicepage;

	private String vendorItemId;
	
	/**
	 * Returns the text of the first selected tab, or "" when no tab is selected.
	 */
	private String getSelectedItemText() {
		String strValue = "";
        TabItem[] selection = tabFolder.getSelection();
        if (selection.length > 0) {
            strValue = selection[0].getText();
        }
        return strValue;
	}

	/**
	 * 선택내용 강제삭제
	 * 
	 * @param selecteds
	 * @throws Exception
	 */
	private void directDeleteProductIn(List<ProductDTO> selecteds) throws Exception {
		try {
			try (IShopProgress progress = new LoadingBar(shell)) {
				// The confirmation is asked while the loading bar is open. Declining returns
				// before any delete.
				boolean flag = MessageDialog.openQuestion(getShell(), "강제삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n선택한 상품을 강제삭제 하시겠습니까?");
				if (!flag)
					return;
				int result = ShopProductDao.get().setProductInDelete(selecteds);
				// The message reports the number of selected items, not the row count the DAO
				// returned. It is shown only when that count is positive.
				if (result > 0) {
					MessageDialog.openInformation(getShell(), "강제삭제", String.format("총  [%s]건의 상품내역이 강제삭제되었습니다.",
							selecteds.size()));
				}
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

    /**
     * 수신받은 상품과 상품정보를 모두 삭제한다.
     */
    private void deleteAllProduct() throws Exception {
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "전체삭제", "수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
            if(!flag) return;
            int result = ShopProductDao.get().setProductInAllDelete();
            int result2 = ShopProductDao.get().setProductInfoAllDelete();
            if(result2 == 1) {
                MessageDialog.openInformation(getShell(), "전체삭제", String.format("모든 상품내역이 강제삭제되었습니다.", result, result2));
            }else{
                MessageDialog.openInformation(getShell(), "전체삭제", "강제삭제할 상품이 없습니다.");
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "강제삭제시 오류 발생.");
            e.printStackTrace();
        }
    }

    private void deleteConditionProduct() throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "검색조건삭제", "※ 주의!!\n엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n\n수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?\n확인 바랍니다.!!");
            if(!flag) return;
            try (IShopProgress loading = new LoadingBar(getShell())) {
                String prodFrom = "";
                String prodTo = "";

                // The date range is used only when both fields are filled. If either one is blank,
                // both bounds stay empty. A filled day D becomes "D 00:00:00" to "D 23:59:59", so
                // the whole end day is included.
                if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
                    prodFrom = txt_startDate.getText() + " 00:00:00";
                    prodTo = txt_endDate.getText() + " 23:59:59";
                }
                String searchgubun = ccb_searchType.getSelectionValue();
                String searchtxt = txt_search.getText();
                String dome= "";
                // The mall filter is read only for login type 2. Every other login passes an empty
                // string.
                if(YDMASessonUtil.getLoginType() == 2) {
                    dome= ccb_dome.getSelectionValue();
                }


                TreeItem[] item = tree_folder.getSelection();
                // A row must be selected in both the folder tree and the category tree. With an
                // empty selection, item[0] throws before anything is deleted. Column 2 holds the
                // code that is passed to the query.
                String folder = item[0].getText(2);

                item = tree_category.getSelection();
                String categ = item[0].getText(2);
                // 카테고리 코드 끝의 0을 지우고 두 자리 단위로 맞춘다
                categ = categ.replaceAll("0+$", "");
                // Worked example: "0102000000" loses its trailing zeros and becomes "0102".
                // "0120000" becomes "012", which has an odd length, so one zero is put back to
                // give "0120". A zero that belongs to the last two-digit unit is kept this way.
                if(categ.length()%2 != 0) {
                    categ = categ.concat("0");
                }

                // ------------------------------------------------------------------------------------
                //                        삭제처리
                // ------------------------------------------------------------------------------------
                int result = 0;
                int result2 = 0;
                // Sale entries that match the conditions are collected first. Only those entries
                // are then deleted, and an empty match skips the delete call.
                List<ProductDTO> items = ShopProductDao.get().setProductInConditionDelete(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);


                if(items.size() > 0) {
                    result = ShopProductDao.get().setProductInDelete(items);
                }


                // Product information is matched without the folder and category conditions. It
                // uses only the mall, the search and the date range.
                items = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);


                // - 상품정보 삭제
                if(items.size() > 0) {
                    result2 = ShopProductDao.get().setProductInfoDelete(items);
                }
                // The loading bar is closed before any message box opens, so it does not sit over
                // the dialog. The try-with-resources block closes it again on exit.
                loading.close();
                // The result message depends only on the product information count. Sale entries
                // removed without any product information still lead to the "nothing to delete"
                // message.
                if(result2 > 0) {
                    MessageDialog.openInformation(getShell(), "검색조건삭제", String.format("판매중 %s건, 상품정보 %s건의 상품내역이 검색조건삭제되었습니다.", result, result2));
                }else{
                    MessageDialog.openInformation(getShell(), "검색조건삭제", "검색조건삭제할 상품이 없습니다.");
                }
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "강제삭제시 오류 발생.");
            e.printStackTrace();
        }
    }


    // 수정대기로 이동
    private void moveConditionProduct() throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "수정대기로 이동", "검색조건에 해당하는 상품들 중 \n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경 합니다.\n\n현재 백잡이 실행중이라면 모두 삭제대상이 됩니다.\n확인 바랍니다.!!");
            if(!flag) return;
            try (IShopProgress loading = new LoadingBar(getShell())) {
                String prodFrom = "";
                String prodTo = "";

                // The dates follow the same rule as the delete: both must be filled, and the range
                // runs from the start of the first day to the last second of the end day.
                if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
                    prodFrom = txt_startDate.getText() + " 00:00:00";
                    prodTo = txt_endDate.getText() + " 23:59:59";
                }
                String searchgubun = ccb_searchType.getSelectionValue();
                String searchtxt = txt_search.getText();
                String dome= "";
                if(YDMASessonUtil.getLoginType() == 2) {
                    dome= ccb_dome.getSelectionValue();
                }


                TreeItem[] item = tree_folder.getSelection();
                // A row must be selected in both trees, or item[0] throws before anything is
                // moved. Column 2 holds the code.
                String folder = item[0].getText(2);

                item = tree_category.getSelection();
                String categ = item[0].getText(2);
                // 카테고리 코드 끝의 0을 지우고 두 자리 단위로 맞춘다
                categ = categ.replaceAll("0+$", "");
                // Same trimming as in deleteConditionProduct: trailing zeros are removed, then the
                // code is padded back to an even length. For example, "01200" becomes "012" and
                // then "0120".
                if(categ.length()%2 != 0) {
                    categ = categ.concat("0");
                }

                int result = 0;
                result = ShopProductDao.get().setProductInConditionMove(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);

                loading.close();
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "수정대기로 이동", String.format("판매중인   %s건의 상품내역이 수정대기로 이동 되었습니다.", result));
                }else{
                    MessageDialog.openInformation(getShell(), "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
                }
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "수정대기로 이동시 오류 발생.");
            e.printStackTrace();
        }
    }


    private void deleteProductInfo(List<ProductDTO> list) throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "검색조건삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
            if(!flag) return;
            long count = 0;

            List<ProductDTO> items = new ArrayList<ProductDTO>();
            List<ProductDTO> erritems = new ArrayList<ProductDTO>();

            // 쇼핑몰 등록여부 검사
            for(ProductDTO dto : list) {
                // A product counts as registered at a shopping mall when any child has a non-empty
                // shop product number. Such products go to erritems and are kept.
                count = dto.getChild().stream().filter(d -> !d.getShopprodno().equals("")).count();
                if(count > 0) {
                    erritems.add(dto);
                }else{
                    items.add(dto);
                }

            }
            // 쇼핑몰에 등록되지 않은 상품 (shopprodno가 없는 것)
            if(items.size() > 0) {
                int result = ShopProductDao.get().setProductInfoDelete(items);

                // 상품정보
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "삭제", String.format("총  [%s]건중 %s건의 상품내역이 삭제되었습니다.", list.size(), items.size()));
                }

                result = ShopProductDao.get().setProductInfoDelete(items);
            }else {
                MessageDialog.openInformation(getShell(), "삭제", "쇼핑몰에 등록된 상품이 있습니다. 삭제후에 다시 진행하여 주시기 바랍니다.");
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void deleteProductIn(List<ProductDTO> list) throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "삭제", "선택한 상품을 삭제하시겠습니까?");
            if(!flag) return;

            if(list.size() > 0) {
                int result = ShopProductDao.get().setProductInDelete(list);
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "삭제", String.format("삭제 요청하신 총 [%s]건중 %s건의 상품내역이 삭제되었습니다.", list.size(), result));
                }
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    protected void openProductQuickEdit(ProductDTO dto) {
        ScheduleInfoDao dao = new ScheduleInfoDao();
        try {
            // An empty shop sequence means there is no registered mall account, so nothing is
            // opened.
            if(!dto.getShopseq().equals("")) {
                ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopcd());
                // The order is fixed: auth key, user id, password, shop code, then up to two API
                // keys. Entries past the second one in the comma-separated API key are not added.
                List<String> selData = new ArrayList<String>();
                selData.add(shopdtlDto.getAuthkey1());
                selData.add(shopdtlDto.getShop_userid());
                selData.add(shopdtlDto.getShopPw());
                selData.add(dto.getShopcd());
                List<String> api = Arrays.asList(shopdtlDto.getApikey().split(","));
                if(api != null && api.size() == 0) {
                    selData.add("");
                }
                else if(api != null && api.size() == 1) {
                    selData.add(api.get(0));
                }else if(api != null && api.size() == 2) {
                    selData.add(api.get(0));
                    selData.add(api.get(1));
                }

                editQuick(dto, selData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editQuick(ProductDTO dto, List<String> selData) throws Exception {
        // The quick-edit implementation is chosen by the product's shop code.
        ProductQuickEditService service = new ProductQuickEditService(IShopQuickEdit.getSearchBean(dto.getShopcd()));
        dto = service.excute(dto, selData);
    }



    protected ShopCoupangAdditionalDto opendetail(String shopcd, String seq) {
        ShopCoupangAdditionalDto selectDto = new ShopCoupangAdditionalDto();
        ShoppingMallDao dao = new ShoppingMallDao();
        try {
            // Only shop code "shop0075" is queried. Any other code returns an empty
            // ShopCoupangAdditionalDto rather than null.
            switch (shopcd) {
            case "shop0075":
                selectDto = dao.shopCoupangSelect(shopcd, seq);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectDto;

    }

    public List<ProductDTO> getProductInCountForMenuTree() {
        ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
        _util.getShoppingMallTreeItems(searchOption);
        List<ProductDTO> list = new ArrayList<>();
        try (IShopProgress loading = new LoadingBar(getShell())){
            // When every filter is empty, the per-mall summary query for the selected mall is
            // used. Any filter at all switches to the detailed distinct-item query.
            if(searchOption.getStartDate().equals("") && searchOption.getEndDate().equals("") && searchOption.getSearchText().equals("") && searchOption.getFolder().equals("") && searchOption.getCategory().equals("")) {
                list = ShopCommonDao.get().getProductInCountSum(searchOption.getDomemall());
            }else {
                list = ProductDAO.get().getOperatingProductInDistinctItem(searchOption);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 쇼핑몰 트리에 쇼핑몰별 상품 수를 표기한다.
     */
    private void initDataBindingCount_tree_shop(ProductOperatingOptionDTO dto) {
        try(IShopProgress loading = new LoadingBar(getShell())){
            List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(dto);
            // The root row in column 1 shows the sum of all counts, so products from every mall
            // are included.
            int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
            TreeItem root = tree_shop.getItems()[0];
            root.setText(1, String.valueOf(allcnt));
            // Rows are grouped by shop code, which is the value a mall row holds in column 3.
            Map<String, List<ProductDTO>> mapList = prouducts.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));

            for(TreeItem sub : root.getItems()) {
                int count = 0;
                // A mall with no matching rows shows 0 instead of being left blank.
                if(mapList.get(sub.getText(3)) != null) {
                    count = mapList.get(sub.getText(3)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
                }

                sub.setText(1, String.valueOf(count));
                for(TreeItem subsub : sub.getItems()) {
                    count = 0;
                    List<ProductDTO> shopProductlist = mapList.get(subsub.getText(3));
                    if(shopProductlist == null) shopProductlist = new ArrayList<ProductDTO>();
                    // Account rows match on shop code in column 3 and on shop sequence in column
                    // 4, so each account shows only its own products.
                    count = shopProductlist.stream().filter(p -> p.getShopseq().equals(subsub.getText(4))).mapToInt(ProductDTO::getCOUNTS).sum();
                    subsub.setText(1, String.valueOf(count));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 폴더 트리에 폴더별 건수를 표기한다.
     */
    private void initDataBindingCount_tree_folder() {
        try {
            List<ProductFolderDTO> products = _util.getProductFolders();
            // The root shows the number of folder records, not a sum of the per-folder values.
            long allcnt = products.stream().count();
            Map<String, List<ProductFolderDTO>> mapList = products.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));

            TreeItem root = tree_folder.getItems()[0];
            root.setText(5, String.valueOf(allcnt));

            for(TreeItem s : root.getItems()) {
                // Each folder row is matched by the folder code in column 2, and its count is
                // written to column 5.
                long count = mapList.get(s.getText(2)).stream().count();
                s.setText(5, String.valueOf(count));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Combo cb_paing;
	/**
	 * Fills column 5 of tree_category with product counts, where each node's count includes all of
	 * its descendants. commandID "A" counts every product, "S" counts per shop code and "U" per
	 * shop code and shopseq. Any other commandID leaves the list empty.
	 */
	private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq) {
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();

        try {
            try(IShopProgress loading = new LoadingBar(this.getShell());) {
            	List<CategoryDTO> categorys = new ArrayList<CategoryDTO>();
            	if(commandID.equals("A")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
            	}else if(commandID.equals("S")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, "");
            	}else if(commandID.equals("U")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, shopseq);
            	}
            	
               	// Roll-up runs deepest level first so each parent's total already holds its
               	// children's totals. Example: a level-4 row with 5 under a level-3 row with 2
               	// makes it 7, and a level-2 parent with 1 of its own then gets 8. Reordering these
               	// three passes would drop grandchildren from the totals.
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					// Adds only non-zero sums. The long total is cut to int when added.
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
                
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
       			{
               		// Top-level rows are those with PARENT_CODE "0". They are keyed by CODE so
               		// each tree item can be looked up by its own code.
               		Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
               				.filter(p -> p.getPARENT_CODE().equals("0"))
               				.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
					// The root total is summed after roll-up, so it covers every level.
					long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					// Assumes the tree's first item is the "all" root. Column 2 of each item holds
					// the category code and column 5 holds the count.
					TreeItem root = tree_category.getItems()[0];
               		root.setText(5,String.valueOf(allcnt));   //전체를 표시

               		for(TreeItem sub : root.getItems()) {
               			// Every child item's code must be in the map. A missing code throws, and
               			// the outer catch then stops the remaining updates.
               			sub.setText(5, String.valueOf(cateMap1.get(sub.getText(2)).get(0).getCOUNTS()));
                   		Map<String, List<CategoryDTO>> cateMap2 = categorys.stream()
                   				.filter(p -> p.getPARENT_CODE().equals(sub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                   		for(TreeItem subsub : sub.getItems()) {
                   			subsub.setText(5, String.valueOf(cateMap2.get(subsub.getText(2)).get(0).getCOUNTS()));
                       		Map<String, List<CategoryDTO>> cateMap3 = categorys.stream()
                       				.filter(p -> p.getPARENT_CODE().equals(subsub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                       		for(TreeItem subsubsub : subsub.getItems()) {
                       			subsubsub.setText(5, String.valueOf(cateMap3.get(subsubsub.getText(2)).get(0).getCOUNTS()));
                       			
                           		Map<String, List<CategoryDTO>> cateMap4 = categorys.stream()
                           				.filter(p -> p.getPARENT_CODE().equals(subsubsub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                           		
                           		// Level-3 items with no child rows are skipped so no fifth-level
                           		// lookup is tried.
                           		if(cateMap4.size() < 1) continue;
                           		
                           		for(TreeItem subsubsubsub: subsubsub.getItems()) {
                           			subsubsubsub.setText(5, String.valueOf(cateMap4.get(subsubsubsub.getText(2)).get(0).getCOUNTS()));
                           		}
                       		}
                   		}
               		}

            	}
        	}
        	
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
    
    }
    
	/**
	 * 트리메뉴 카운트 가져오기 
	 * @return 하위 카운트가 합산된 카테고리 목록
	 */
	public List<ShopCateDto.CategoryMapLevelList> getProductInfoCountForMenuTree() {
    	// Stays empty if the DAO call fails, so callers get an empty list rather than an
    	// exception.
    	List<ShopCateDto.CategoryMapLevelList> listCateg = new ArrayList<ShopCateDto.CategoryMapLevelList>();

    	String searchgubun;
		String searchtxt;
		String prodFrom;
		String prodTo;
		
		searchgubun = ccb_searchType.getSelectionValue();
		searchtxt = txt_search.getText();
		// Product codes pasted one per line are joined with commas, and the joined text is written
		// back into the field.
		if (searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		prodFrom = prodTo = "";
		// A date filter applies only when both dates are given. The range covers whole days, from
		// 00:00:00 on the start date to 23:59:59 on the end date.
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}

    	// Loading Progress
        try {
            try(IShopProgress loading = new LoadingBar(this.getShell());) {
            	String dome = "";	//창이름
        		// Only login type 2 narrows the query to the chosen wholesale option. Other types
        		// pass "" to load all.
        		if(YDMASessonUtil.getLoginType() == 2)
        			dome = ccb_dome.getSelectionValue();  //도매창버전은 선택한거적용 아니면 전체 불러옴

        		String folder = "";
        		String categ = "";

            	try {
            		listCateg = ShopCommonDao.get().getProductInfoCountWithCateg(dome,  folder, categ, searchgubun,searchtxt,prodFrom,prodTo);
				} catch (Exception e) {
					e.printStackTrace();
				}  //쇼핑몰에 있는 카운트롤 가져옴

            	//하위 카운트를 상위에 합산
               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("3")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}

               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("2")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}
               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("1")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}


        	}
        	
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
    	
    	return listCateg;
		
	}
	
    private void BindData() {
    	// The paging combo text must be a number that is a key of totalList. It selects the page
    	// shown, and allcount becomes that page's size.
    	gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size();
    }
    
    /**
     * True only when every compared field matches exactly. Any difference means the shop copy must
     * be treated as changed. String compares are case- and whitespace-sensitive.
     */
    private boolean isProductEquales(ProductDTO orgDto, ProductItemDto srcItem, List<ShopProductOptionDto> opt) {
    	// 상품명
    	if(!orgDto.getGoods_nm().equals(srcItem.getIname()))
    		return false;

    	// 카테고리
    	String class_cd3 = srcItem.getCid(); 
    	// The shop category id is taken as level 3, and levels 2 and 1 come from walking up two
    	// parents.
    	String class_cd2 = DomesinCommon.get().getParentClassCd(class_cd3);
    	String class_cd1 = DomesinCommon.get().getParentClassCd(class_cd2);
    	
    	if(!orgDto.getClass_cd1().equals(class_cd1)) return false;
    	if(!orgDto.getClass_cd2().equals(class_cd2)) return false;
    	if(!orgDto.getClass_cd3().equals(class_cd3)) return false;
    	
    	// 원산지
    	if(!orgDto.getOrigin().equals(srcItem.getIcountry()))
    		return false;
    	
    	// 제조사
    	if(!orgDto.getMaker().equals(srcItem.getMaker()))
    		return false;
    	
    	// 브랜드명
    	if(!orgDto.getBrand_nm().equals(srcItem.getBrand()))
    		return false;
    	
    	// 과세구분
    	String tax = orgDto.getTax_yn().equals("1") ? "0" : "1";
    	if(!tax.equals(srcItem.getTax()))
    		return false;
    	
    	// 배송방법
    	if(!orgDto.getDelv_type().equals(srcItem.getDelivery_type()))
    		return false;
    	
    	// 배송료
    	if(!orgDto.getDelv_cost().equals(srcItem.getDelivery_amount()))
    		return false;
    	
    	// 키워드
    	if(!orgDto.getGoods_keyword().equals(srcItem.getKeyword()))
    		return false;
    	
    	// 판매가격
    	if(!orgDto.getGoods_cost().equals(srcItem.getPrice()))
    		return false;
    	
    	// 소비자가격
    	if(!orgDto.getGoods_consumer_price().equals(srcItem.getPrice_consumer()))
    		return false;
    	
    	// 상품설명
    	if(!orgDto.getGoods_remarks().equals(srcItem.getContent()))
    		return false;
    	
    	// 대표이미지 경로, 추가이미지 경로(6,7로 비교함)
    	String[] img = srcItem.getImg();
    	// Only the first three source images are compared, against img_path, img_path6 and
    	// img_path7. Any further images are ignored.
    	for(int i =0 ; i < img.length; i++) {
    		if(i == 0 && !orgDto.getImg_path().equals(srcItem.getImg()[i])) return false;
    		else if(i == 1 && !orgDto.getImg_path6().equals(srcItem.getImg()[i])) return false;
    		else if(i == 2 && !orgDto.getImg_path7().equals(srcItem.getImg()[i])) return false;
    	}

    	String optionString = srcItem.getSelect_option();
    	List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
    	// options
    	//  options.get(i).getOptionName1() --> optprodnm
    	//  options.get(i).getOptionName2() --> optspecdes
    	//  options.get(i).getOptionPrice() --> optaddamt
    	//  options.get(i).getSoldOut()     --> optsafestock == optvertstock (품절이 아니면 999, 품절이면 0)
    	if(opt.size() != options.size())  //옵션사이즈가 같은지
    		return false;

    	for(int i=0; i < opt.size(); i++) {
    		if(!opt.get(i).getOptprodnm().equals(options.get(i).getOptionName1())) return false;
    		if(!opt.get(i).getOptspecdes().equals(options.get(i).getOptionName2())) return false;
    		// A source option with soldOut 0 must have 999 in both stock fields. Any other soldOut
    		// value must have 0.
    		int cnt = (options.get(i).getSoldOut() == 0) ? 999 : 0;
    		if(!opt.get(i).getOptsafestock().equals(String.valueOf(cnt))) return false;
    		if(!opt.get(i).getOptvertstock().equals(String.valueOf(cnt))) return false;
    		// The additional price is compared with !=, not equals.
    		if(opt.get(i).getOptaddamt() != options.get(i).getOptionPrice()) return false;
    	}
    	
    	// status
    	if(!orgDto.getStatus().equals(srcItem.getStatus())) return false;
    	
    	// 고시코드
    	if(!orgDto.getProp1_cd().equals(srcItem.getGosi_code())) return false;
    	
    	// 고시값
    	if(!orgDto.getProp_val1().equals(srcItem.getGosi1())) return false;
    	if(!orgDto.getProp_val2().equals(srcItem.getGosi2())) return false;
    	if(!orgDto.getProp_val3().equals(srcItem.getGosi3())) return false;
    	if(!orgDto.getProp_val4().equals(srcItem.getGosi4())) return false;
    	if(!orgDto.getProp_val5().equals(srcItem.getGosi5())) return false;
    	if(!orgDto.getProp_val6().equals(srcItem.getGosi6())) return false;
    	if(!orgDto.getProp_val7().equals(srcItem.getGosi7())) return false;
    	if(!orgDto.getProp_val8().equals(srcItem.getGosi8())) return false;
    	if(!orgDto.getProp_val9().equals(srcItem.getGosi9())) return false;
    	if(!orgDto.getProp_val10().equals(srcItem.getGosi10())) return false;
    	if(!orgDto.getProp_val11().equals(srcItem.getGosi11())) return false;
    	if(!orgDto.getProp_val12().equals(srcItem.getGosi12())) return false;
    	if(!orgDto.getProp_val13().equals(srcItem.getGosi13())) return false;
    	if(!orgDto.getProp_val14().equals(srcItem.getGosi14())) return false;
    	if(!orgDto.getProp_val15().equals(srcItem.getGosi15())) return false;
    	if(!orgDto.getProp_val16().equals(srcItem.getGosi16())) return false;
    	if(!orgDto.getProp_val17().equals(srcItem.getGosi17())) return false;
    	if(!orgDto.getProp_val18().equals(srcItem.getGosi18())) return false;
    	if(!orgDto.getProp_val19().equals(srcItem.getGosi19())) return false;
    	if(!orgDto.getProp_val20().equals(srcItem.getGosi20())) return false;
    	if(!orgDto.getProp_val21().equals(srcItem.getGosi21())) return false;
    	if(!orgDto.getProp_val22().equals(srcItem.getGosi22())) return false;

    	return true;
    }

    //검색 
    protected List<ShopProductShortDto> searchAsSync() {

    	String searchgubun;
		String searchtxt;
		String prodFrom;
		String prodTo;
		
		// Stays empty when nothing is found or the query fails.
		List<ShopProductShortDto> child = new ArrayList<ShopProductShortDto>();
		
		prodFrom = prodTo = "";
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}

		searchgubun = ccb_searchType.getSelectionValue();
		searchtxt = txt_search.getText();
		if (searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		// Needs at least one selected shop tree item. The shop code is read from column 2 of the
		// first selected item.
		TreeItem[] item = tree_shop.getSelection();
		String shopCd1 = item[0].getText(2);// 선택한 트리의 쇼핑몰코드

		try {
			String dome = "";
			if (YDMASessonUtil.getLoginType() == 2)
				dome = ccb_dome.getSelectionValue(); // 도매창버전은 선택한거적용 아니면 전체 불러옴

			List<ShopProductShortDto> parents = ShopProductDao.get().getShopProdShortList(dome,searchgubun,searchtxt,prodFrom,prodTo, shopCd1);

			// An empty result shows a message instead of returning rows.
			if (parents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "검색된 내용이 없습니다.");
			}else {
				// Rows whose shopcd is "0" are dropped.
				child = parents.stream().filter(p -> !p.getShopcd().equals("0")).collect(Collectors.toList());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return child;
    }

    /**
     * Every selected grid item must carry a ProductDTO as its data. The returned PRODSEQ values
     * keep the selection order.
     */
    private List<String> getGridIdSelectionList() {
    	TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
    	return Arrays.stream(gridItem).map(d -> (ProductDTO)d.getData()).map(d -> d.getPRODSEQ()).collect(Collectors.toList());// 선택한 상품아이디 리스트
    }
    
    int sendFailCnt = 0;
	int propertynum;
    /**
     * sendFailCnt is reset on each call and counts result rows whose second column lacks "정상".
     */
    private void send11stProduct(List<List<String>> contents, List<String> dtllist, List<String> idlist) {
    	sendFailCnt = 0;
    	if(contents.size() > 0){
    		for(List<String> content: contents){
    			
    		}
    		SabangNetDao sabangNetDao = new SabangNetDao();

    		List<List<String>> sendResult = null;
    		try {
                for(List<String> list: contents){
            		if(sendResult.size() > 0){
            			for(List<String> list1: sendResult){
            				if(list1.get(1).contains("정상") == false){
            					sendFailCnt++;
            				}
            			}
            		}
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}

	/**
	 * Only the third list element becomes the single combo item, so the list needs at least three
	 * entries. That item is then selected.
	 */
	public void setCustmerNMItems(List<String> list) {
    	cb_purch.setItems(new String[] {list.get(2)});
    	cb_purch.select(0);
	}
	

	
	/**
	 * Fills the date fields from a preset key. An unknown key leaves the fields unchanged. The
	 * returned array comes from the utility call, not from the chosen preset.
	 */
	public String[] setDefaultDate(String data) {

		// These parsed start and end parts are computed but are not used by any preset below.
		String [] resultDateTime = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int startYear  = Integer.valueOf(resultDateTime[0].substring(0, 4)).intValue();
		int startMonth = Integer.valueOf(resultDateTime[0].substring(4, 6)).intValue();        
		int startDay    = Integer.valueOf(resultDateTime[0].substring(6, 8)).intValue();
		int endYear    = Integer.valueOf(resultDateTime[1].substring(0, 4)).intValue();
		int endMonth   = Integer.valueOf(resultDateTime[1].substring(4, 6)).intValue();
		int endDay      = Integer.valueOf(resultDateTime[1].substring(6, 8)).intValue();

		switch(data) {
			case "오늘":
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.KOREA);
				Date currentTime = new Date();
				String mTime = mSimpleDateFormat.format(currentTime);
				txt_startDate.setText(mTime);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			case "week1":
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, -7);
				Date resultDate = cal.getTime();
				String pastDate = new SimpleDateFormat("yyyy-MM-dd").format(resultDate);
				txt_startDate.setText(pastDate);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				
				break;

			// Calendar month arithmetic clamps to the end of the month. For example, March 31
			// minus one month gives February 28 or 29.
			case "month1":
				Calendar cal1 = Calendar.getInstance();
				cal1.add(Calendar.MONTH, -1);
				Date resultDate1 = cal1.getTime();
				String pastDate1 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate1);
				txt_startDate.setText(pastDate1);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			case "month3":
				Calendar cal2 = Calendar.getInstance();
				cal2.add(Calendar.MONTH, -3);
				Date resultDate2 = cal2.getTime();
				String pastDate2 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate2);
				txt_startDate.setText(pastDate2);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
				
			case "어제":
				Calendar cal3 = Calendar.getInstance();
				cal3.add(Calendar.DATE, -1);
				Date resultDate3 = cal3.getTime();
				String pastDate3 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate3);
				txt_startDate.setText(pastDate3);
				txt_endDate.setText(pastDate3);
				break;
				
			// Starts on day 01 of the current month and ends today.
			case "currentmonth":
				SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat ("yyyy-MM", Locale.KOREA);
				Date current = new Date();
				String Time = mSimpleDateFormat2.format(current);
				txt_startDate.setText(Time+"-01");
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
				
			default:
				break;
		}
	
		
		return resultDateTime;
	}

	

	
		List<List<String>> cate = new ArrayList<List<String>>();

private Button btn_excel;
	private Button btn_totdelete;
	private Button btn_totmove;
	private Button btn_sync;
	private Label lblAaa;
	private Composite composite_3;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Button btn_back;
	private Label lblNewLabel_12;
	private Button btn_next;
	private ComboViewer comboViewer;
	private Composite composite_6;
	private Label label;
	private Label label_1;
	private Label label_2;
	private Label label_3;
	private ToolItem tltmNewItem_9;
	private ToolBar toolBar_13;
	private ToolItem tltmNewItem_12;
	private ToolBar toolBar;
	private ToolItem tltmNewItem_2;
	private ToolBar toolBar_12;
	private ToolItem tltmNewItem_11;

    /**
     * Copies each element through clone(). An element whose clone fails is printed and left out,
     * so the result can be shorter than the input.
     */
    private List<ProductDTO> deepCopy(List<ProductDTO> list) {
    	List<ProductDTO> ret_list = new ArrayList<ProductDTO>(list.size());
    	for(ProductDTO d : list) {
    		
    		try {
				ProductDTO clone_dto = d.clone();
				ret_list.add(clone_dto);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
    	}
    	return ret_list;
    }
    
    /**
     * Same as above, but only elements accepted by the filter are cloned.
     */
    private List<ProductDTO> deepCopy(List<ProductDTO> list, Predicate<ProductDTO> filter) {
    	List<ProductDTO> ret_list = new ArrayList<ProductDTO>(list.size());
    	for(ProductDTO d : list) {
    		try {
    			if(filter.test(d)) {
    				ProductDTO clone_dto = d.clone();
	   				ret_list.add(clone_dto);
    			}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
    	}
    	return ret_list;
    }
    
 
   
    
    
    /**
     * Recomputes the product total and page count for the all-products view, using the current
     * shop, folder, category, search and date filters. Any failure is only logged.
     */
    private void setCountInitTab() {
    	
    	String searchgubun = ccb_searchType.getSelectionValue();
		String searchtxt = txt_search.getText();
		// For the goods-code search, one code per line is turned into a comma-separated list and
		// written back into the field. Only CRLF line breaks are split.
		if(searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}
		
		
        try{
        	TreeItem[] item = tree_shop.getSelection();
        	String type = "A";
        	if(item.length > 0) {
        		type = item[0].getText(1);
        		String shopcode = item[0].getText(2);
        		String shopseq = item[0].getText(3);
        	}
        	String dome = "";
    		String folder = "";
    		String categ = "";
    		String prodFrom = "";
    		String prodTo = "";
    	
			// The date filter is used only when both dates are filled in. The bounds are widened
			// to cover the whole first and last day.
			if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {	
				prodFrom = txt_startDate.getText()+" 00:00:00";
				prodTo = txt_endDate.getText()+" 23:59:59";
			}
	
			// The count is reset before branching. A shop of any type other than "A" or "C"
			// therefore leaves 0 in the status map and in the page count.
			totalProdcnt = 0;
	        if( isAllTab() ) {
	        	if( type.equals("A") || type.equals("C")) {
	        		if( YDMASessonUtil.getLoginType() == 2) {
	    				dome = ccb_dome.getSelectionValue();			
	    			} 
	        		
	    			TreeItem [] item_1 = tree_folder.getSelection();
	    			// This assumes a folder and a category are selected. An empty selection throws
	    			// ArrayIndexOutOfBoundsException, which is only printed by the outer catch,
	    			// and the counts are not updated.
	    			folder = item_1[0].getText(2);

	    			
	    			TreeItem [] item_2 = tree_category.getSelection();
	    			categ = item_2[0].getText(2);

	    			// Trailing zeros are stripped and the code is padded back to an even length,
	    			// so the count query matches on a category prefix. For example "12340000"
	    			// becomes "1234", and "12300000" becomes "123" and then "1230".
	    			categ = categ.replaceAll("0+$", "");
	    			if(categ.length() % 2 != 0) {
	    				categ = categ.concat("0");
	    			}
	        		totalProdcnt = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);	
	        	}


				// The whole-list total is stored under the key 10000 after clearing all earlier
				// counts. The tab counts are then refreshed from that map.
				ProductStatus.get().clearMapCount();
				ProductStatus.get().setCount(ProductStatus.전체상품, totalProdcnt);
				
	        	YDMAStringUtil.Print("totalProdcnt:" + totalProdcnt);

	        	TabManagerList.get().setTabCount();
	        	
				// The page count is the ceiling of total / pageSize. For example 45 products at 20
				// per page gives 2 full pages plus a remainder of 5, so 3 pages. If the combo text
				// is not a number, or is zero, the outer catch handles it and totalpage keeps its
				// previous value.
				int blockSize = Integer.parseInt(cb_choicepage.getText());
	    		int block = totalProdcnt / blockSize;
	    		int mod   = totalProdcnt % blockSize;
	    		totalpage = block + (mod > 0 ?  1:0);
	        }
       
        }catch(Exception e) {
        	YDMAStringUtil.Print(e.getMessage());
        }
        
        
    	
    }

	/**
	 * The view counts as "all" unless a shop row is selected and its type column (index 1) is "U".
	 * With no selection, the result is true.
	 */
	private boolean isAllTab() {
		TreeItem[] item = tree_shop.getSelection();
    	boolean isAll = true;
    	if(item.length > 0) {
    		String type = item[0].getText(1);
    		String shopcode = item[0].getText(2);
    		String shopseq = item[0].getText(3);
    		if(type.equals("U")) {
    			isAll = false;
    		}
    	}
		return isAll;
	}

	/**
	 * Returns page-start numbers stepping by block and always ends with val. For example val=45
	 * and block=20 gives 1, 21, 41, 45. For val <= 1 the result is just [val].
	 */
	public List<Integer> getPageList(int val, int block) {
		List<Integer> retValue = new ArrayList<Integer>();
		
		int i = 1;
		for(i = 1; i < val; i+=block) {
			retValue.add(i);
		}
		if(i >= val) {
			retValue.add(val);
		}
		
		return retValue;
		
	}
	
	/**
	 * Counts the missing combinations of parent product × shop code × shop sequence that have no
	 * matching child row. Each such gap adds one to the count.
	 */
	private int getSendWaitCount(List<ProductDTO> parents,List<ProductDTO> childs) {
		int cnt = 0;
		
		for(ProductDTO parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			for(String shopcd : CommonCode.get().getShopCode()) {
				List<ShoppingMallDetailDto> list = CommonCode.get().filterShoppingMallDetailList(shopcd);
				for(ShoppingMallDetailDto dto : list) {
					
					long child = childs.stream().filter(p -> p.getShopcd().equals(shopcd) 
							&& p.getCompayny_goods_cd().equals(prodcd)
							&& p.getShopseq().equals(dto.getShopseq()))
				    .count();
					if(child == 0) {
						cnt++;
					}
							
					
				}
			}
			
		}
		
		return cnt;
		
	}
	
	
	  /**
	   * Column text and colours for the product grid. Columns 20 to 22 show their action labels
	   * for send status 6000, 7000 or 8000.
	   */
	  class ProdMstLableProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {
	    public String getColumnText(Object element, int columnIndex) {
	      String value = "";
	      ProductDTO dto = (ProductDTO)element;

		   	 	
	   	 switch (columnIndex) {
	         case 0:
	       	 	value = dto.getRowno();break;
	       	 	
	      case 1:
	       	 value = dto.getCompayny_goods_cd();break;
	       	 
	         case 2:
	        	 value = dto.getGoods_nm();break;
	         case 3:
	        	 value =  dto.getClass_nm1();break;
	         case 4:
	        	 value =  dto.getGoods_cost();break;
	         case 5:
	        	 value =  "";break;
	         case 6:
	        	 value =  "";break;
	          
	         case 7:
	        	 value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");
	        	 	break;
	       
	         case 8:
	       	 value =  dto.getShopprodno();break;
	        
	         case 9:
	        	 value = "KRW";break;
	         case 10:
	        	 value =  dto.getGoods_price();break;
	         case 11:
		       	 value =  dto.getDescrition();break;
	         case 12:
	        	 // Both option names are put on two lines. A null name is shown as "null".
	        	 value = String.format("%s\n%s", dto.getChar_1_nm() , dto.getChar_2_nm());break;
	         case 13:
	        	 // The modify date is shown when set, otherwise the insert date.
	        	 value = dto.getModifydt().equals("") == true ? dto.getInsertdt() : dto.getModifydt() ;break;
	         case 14:
	        	 value = dto.getSaleenddt();break;
	         case 15:
	        	 if(dto.getSendstats().equals("8000")){
	        		 try {
						// Extra-info names are looked up only for send status 8000. A lookup error
						// is printed and leaves the cell empty.
						value = ShopProductDao.get().addinforname(dto).equals("") == true ? "" : ShopProductDao.get().addinforname(dto);
						break;
	        		  } 
	        		 	catch (Exception e) {
						e.printStackTrace();
					}
	        	 }
	        	 break;
	         case 16:
	        	 // The pack code is split on "=". The part before it is shown in column 16 and the
	        	 // part after it in column 17.
	        	 List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
	      		if( delv.size() > 0 ) {
	      			 value = delv.get(0);
	      		}else {
	      			 value = "";
	      		}
	        	 break;
	         case 17:
	           	 List<String> delvv = Arrays.asList(dto.getPack_code_str().split("="));
		      		if( delvv.size() > 1 ) {
		      			 value = delvv.get(1);
		      		}else {
		      			 value = "";
		      		}
		      		// falls through to case 18
	         case 18:
	        	 if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
	        		 value = "수정";
	        	 }break;
	         case 19:
		        		if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        			 value = "매칭";
		        		}break;
		     case 20:
		        	if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
	       			 value = "보기";
	       		}
		        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000")){
	       			 value = "보기";
	       		}break;
		     case 21:
		    	        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000") ){
		       			 value = "퀵수정";
		       		}break;
		     case 22:
		        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000") ){
	       			 value = "부가정보";
	       		 }break;
	       case 23:
		       	 value =  dto.getShopmodifycontent();break;
	         default:
	        	 value = "";break;
	   	 }
	
	      return value;
	    }
	    
	    @Override
	    public Color getBackground(Object element, int columnIndex) {
	        Color bgColor = null;
	        ProductDTO dto = (ProductDTO)element;
	        if(columnIndex == 1) {
	        	// Only the goods-code column is coloured, by send status.
	        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
	        }	
	        return bgColor;
	    }
	    
	    @Override
	    public Color getForeground(Object element, int columnIndex) {
	        Color bgColor = null;
	        ProductDTO dto = (ProductDTO)element;
	        // Status values "1", "2" and "3" show the whole row in red.
	        if(dto.getStatus().equals("1")||dto.getStatus().equals("2")||dto.getStatus().equals("3")) {
	        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
	        }
	        
	        return bgColor;
	    }

	    
	    @Override
	    public Image getColumnImage(Object element, int columnIndex) {
	      return null;
	    }
	  }
	 
	  /**
	   * Differs from the first provider in columns 5 to 7 and 10, and it leaves column 8 blank.
	   * Columns 20 to 22 show their action labels only for send status 8000.
	   */
	  class ProdMstLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		    public String getColumnText(Object element, int columnIndex) {
		 
		 	 ProductDTO dto = (ProductDTO)element;
		   	 String value ="";
		   	 
		   	 	switch (columnIndex) {
		        case 0:
		       	 value = dto.getRowno();break;
		       	 
		         case 1:
		       	 value = dto.getCompayny_goods_cd();break;
		       	 
		         case 2:
		        	 value = dto.getGoods_nm();break;
		         case 3:
		        	 value =  dto.getClass_nm1();break;
		         case 4:
		        	 value =  dto.getGoods_cost();break;
		         case 5:
		        	 value =  dto.getSHOP_USERID();break;
		         case 6:
		        	 value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");break;
		          
		         case 7:
		        	 value =  dto.getDelv_cost();break;
		       
		         case 9:
		        	 value = "KRW";break;
		         case 10:
		        	 value =  CommonCode.get().getShoppingMallDetailDtos().stream().filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny().orElse("");break;
		         case 11:
		        	 
			       	 value =  dto.getDescrition();break;
		         case 12:

		        	 value = String.format("%s\n%s", dto.getChar_1_nm() , dto.getChar_2_nm());break;
		         case 13:
		        	 value = dto.getModifydt().equals("") == true ? dto.getInsertdt() : dto.getModifydt() ;break;
		         case 14:
		        	 value = dto.getSaleenddt();break;
		         case 15:
		        	 if(dto.getSendstats().equals("8000")){
		        		 try {
							value = ShopProductDao.get().addinforname(dto).equals("") == true ? "" : ShopProductDao.get().addinforname(dto);
							break;
			        		  }catch (Exception e) {
			        			  e.printStackTrace();
	         			}
		 
		   		        		 }
		        	 	break; 
		        
		         case 16:
		        	 List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
		      		if( delv.size() > 0 ) {
		      			 value = delv.get(0);
		      		}else {
		      			 value = "";
		      		}
		        	 break;
		         case 17:
		           	 List<String> delvv = Arrays.asList(dto.getPack_code_str().split("="));
			      		if( delvv.size() > 1 ) {
			      			 value = delvv.get(1);
			      		}else {
			      			 value = "";
			      		}
			      		// falls through to case 18
		         case 18:
		        	 if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        		 value = "수정";
		        	 }break;
		     case 19:
		         		if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		         			 value = "매칭";
		         		}break;
		     case 20:
		         	if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        			 value = "보기";
		        		}
		         	 if(dto.getSendstats().equals("8000")){
		        			 value = "보기";
		        		 }break;
		     case 21:
		        	if(dto.getSendstats().equals("8000")){
		       			 value = "퀵수정";
		        		 }break;
		     case 22:
		    	        	if(dto.getSendstats().equals("8000")){
		       			 value = "부가정보";
		        		 }break;
		     case 23:
		        	 value =  dto.getShopmodifycontent();break;
		   
		         default:
		        	 break;
		   	 }
		 
		   	 	
		    
		      return value;
		    }
			@Override
			public Color getBackground(Object element, int columnIndex) {
				 Color bgColor = null;
			        ProductDTO dto = (ProductDTO)element;
			        if(columnIndex == 1) {
			        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			        }	
			        return bgColor;
			}
			@Override
			 public Color getForeground(Object element, int columnIndex) {
		        Color bgColor = null;
		        ProductDTO dto = (ProductDTO)element;
		        if(dto.getStatus().equals("1")||dto.getStatus().equals("2")||dto.getStatus().equals("3")) {
		        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
		        }
		        
		        return bgColor;
		    }
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
	
		  }
	  /**
	   * Accepts an array or any Collection as input. Any other input gives an empty list.
	   */
	  class ProdMstContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider{
	    public Object[] getElements(Object inputElement) {
	      if (inputElement instanceof Object[]){
	        return (Object[]) inputElement;
	      }
	      if (inputElement instanceof Collection<?>){
	        return ((Collection<?>) inputElement).toArray();
	      }
	      return new Object[0];
	    }
	  }
	
	class ProdMstLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ProductDTO dto = (ProductDTO) element;
		String value = "";
		switch (columnIndex){
		// 연번
		case 0:
			value = dto.getRowno();
			break;
		// 상품코드
		case 1:
			value = dto.getCompayny_goods_cd();
			break;
		// 상품명
		case 2:
			value = dto.getGoods_nm();
			break;
		// 카테고리 / 옵션값
		case 3:
			value = dto.getClass_nm1();
			break;
		// 도매가
		case 4:
			value = dto.getGoods_cost();
			break;
		case 5:
			value = dto.getSHOP_USERID();
			break;		
		// 판매상태
		case 6:
			// An unknown send status code shows as an empty cell instead of failing.
			value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
					.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");
			break;
		

		
		// 배송비
		case 7:
			value = dto.getDelv_cost();
			break;

		// 통화
		case 9:
			value = "KRW";
			break;
		
		// 판매가
		case 10:
			value = dto.getMarket_price();
			break;

		// 판매량
		case 11:
			value = dto.getDescrition();
			break;
			
			
			
			
		// 옵션명/값
		case 12:
			// The two option names are put on separate lines within one cell.
			value = String.format("%s\n%s" , dto.getChar_1_nm() , dto.getChar_2_nm()); 
			
			break;

			
		// 상태변경일
		case 13:
			// Columns 13 and the date sort share the same fallback from modifydt to insertdt.
			value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
			break;
		case 14:
			value = dto.getSaleenddt();
			break;	
			
			
			
		// 부가정보
		case 15:
			try {
				// addinforname is called up to twice per cell. If it throws, the cell keeps the
				// empty value set earlier.
				value = (ShopProductDao.get().addinforname(dto).equals("")) ? "" : ShopProductDao.get().addinforname(dto) ;
			}catch(Exception e1) {
				e1.printStackTrace();
			}
			break;

			
			
			
		// 가로 무게
		case 16:
			// split always returns at least one element, so an empty pack code shows "" rather
			// than failing. For "30=5", column 16 shows "30" and column 17 shows "5".
			List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
			if (delv.size() > 0) {
				value = delv.get(0);
			}else {
				value = "";
			}
			break;
		// 세로 무게
		case 17:
			// Column 17 needs a second '=' segment. With no '=' in the pack code it stays empty.
			delv = Arrays.asList(dto.getPack_code_str().split("="));
			if (delv.size() > 1) {
				value = delv.get(1);
			}else {
				value = "";
			}
			break;
		case 18:
			// The edit and matching labels appear only for products whose send status is empty or
			// -1. Otherwise the cell stays empty.
			if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
				value = "수정";
			}
			break;
		case 19:
			if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
				value = "매칭";
			}
			break;
		case 20:
			value = "보기";
			break;
		case 21:
			value = "퀵수정";
			break;
		case 22:
			value = "부가정보";
			break;				
		case 23:
			value = dto.getShopmodifycontent();
			break;
			
		case 30:
			// A shop code with no matching detail entry shows as an empty shop name.
			value = CommonCode.get().getShoppingMallDetailDtos().stream().filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny().orElse("");
			break;	
			
			
		// Indexes that have no case, such as 8, 24 through 29, and anything above 30, render
		// empty.
		default:
			value ="";
			break;
			
			
		}
		return value;
	}
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
        Color bgColor = null;
        ProductDTO dto = (ProductDTO) element;
        // Only the product code column is tinted by send status. Every other column keeps the
        // default background.
        if (columnIndex ==1) {
        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
        }
        return bgColor;
	}
	@Override
	public Color getForeground(Object element, int columnIndex) {
        Color bgColor = null;
        ProductDTO dto = (ProductDTO) element;
        // Rows whose status is 1, 2 or 3 are drawn in red across all columns.
        if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
        }
        return bgColor;
	}

	}
	
	/**
	 * Children are read straight from ProductDTO.getChild(), so both the viewer input and every
	 * element must be a ProductDTO.
	 */
	private class ProdMstContentProvider implements ITreeContentProvider {
		
		@Override
		public Object[] getElements(Object inputElement) {
			return ((ProductDTO) inputElement).getChild().toArray();
		}

		@Override
		public void dispose() {
			
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			// Root elements and child elements come from the same list.
			return getElements(parentElement);
		}

		@Override
		public Object getParent(Object element) {
			if (element == null) {
				return null;
			}
			return ((ProductDTO) element).getParent();
		}

		@Override
		public boolean hasChildren(Object element) {
			// A product with an empty child list shows no expand arrow.
			if (((ProductDTO) element).getChild().size() > 0) {
				return true;
			}
			return false;
		}

	}
	// 헤더 클릭 시 해당 컬럼 기준으로 오름차순/내림차순을 번갈아 정렬
	private void headerClickSort(String headerName, TreeViewer x) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        switch (headerName) {
		case "No":
			if (flag) {
				// Sorting builds a new list and sets it as the input, so the list that was passed
				// in is not reordered in place.
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// Both row numbers must parse as int, or the sort throws
						// NumberFormatException. The comparator subtracts the two values, so very
						// large values can overflow.
						return Integer.parseInt(h1.getRowno()) - Integer.parseInt(h2.getRowno());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getRowno()) - Integer.parseInt(h1.getRowno());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "쇼핑몰코드":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				// Comparator.comparing uses natural String order, so codes sort lexically. For
				// example, "10" sorts before "9".
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		
		case "상태변경일":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				// The date shown in column 13 is parsed with the yyyy-MM-dd HH:mm:ss pattern. An
				// empty modifydt falls back to insertdt, and any other format throws during the
				// sort.
				toplist = toplist.stream().sorted(Comparator.comparing(p -> LocalDateTime.parse(p.getModifydt().equals("") ? p.getInsertdt() :p.getModifydt() , formatter))).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing((ProductDTO p) -> LocalDateTime.parse( (p.getModifydt().equals("") ? p.getInsertdt() :p.getModifydt()) , formatter))
						.reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품코드":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "카테고리 / 옵션값":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "단가":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// Unit prices must be numeric strings. An empty price throws here because
						// there is no fallback.
						return Integer.parseInt(h1.getGoods_price()) - Integer.parseInt(h2.getGoods_price());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getGoods_price()) - Integer.parseInt(h1.getGoods_price());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "판매량":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// An empty sales count sorts as 0, while any other non-numeric value
						// throws.
						return Integer.parseInt(h1.getDescrition().equals("") ? "0"  : h1.getDescrition() ) - Integer.parseInt(h2.getDescrition().equals("") ? "0" : h2.getDescrition());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getDescrition().equals("") ? "0"  : h2.getDescrition() ) - Integer.parseInt(h1.getDescrition().equals("") ? "0" : h1.getDescrition());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		
	      case "부가정보명":
		           if (flag) {
		          	 List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
		          	 toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq)).collect(Collectors.toList());
		          	 x.setInput(toplist);
		           	x.refresh();
		           	flag = false;
		           } else {
		          	 List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
		          	 toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq).reversed()).collect(Collectors.toList());
		          	 x.setInput(toplist);
		           	 x.refresh();
		           	 flag = true;
		            }
		           break;
			
		default:

			break;
		}
	}

	/**
	 * 옵션 번호의 앞자리 0을 제거 (예: -01 → -1)
	 */
	private String convertOptProdin(String text) {
		// Only the first digit found, checked from -01 upward, is rewritten, and every occurrence
		// of that one is replaced. For example, "A-01-02" becomes "A-1-02", and "-10" is left
		// unchanged.
		if(text.contains("-01")) {
			return text.replace("-01", "-1");
		}else if(text.contains("-02")) {
			return text.replace("-02", "-2");
		}else if(text.contains("-03")) {
			return text.replace("-03", "-3");
		}else if(text.contains("-04")) {
			return text.replace("-04", "-4");
		}else if(text.contains("-05")) {
			return text.replace("-05", "-5");
		}else if(text.contains("-06")) {
			return text.replace("-06", "-6");
		}else if(text.contains("-07")) {
			return text.replace("-07", "-7");
		}else if(text.contains("-08")) {
			return text.replace("-08", "-8");
		}else if(text.contains("-09")) {
			return text.replace("-09", "-9");
		}
		return text;
	}
	
	/**
	 * Price types "1" through "6" count as valid. Anything else, including an empty string,
	 * returns false.
	 */
	private boolean isPriceType(String priceType) {
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")) {
			return true;
		}
		return false;
	}
	
	/**
	 * This is a subset of isPriceType, covering only types "1", "2" and "3".
	 */
	private boolean isYPriceType(String priceType) {
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") ) {
			return true;
		}
		return false;
	}
	
	/**
	 * 선택한 쇼핑몰의 올웨이즈 상품 목록을 페이지별로 조회해 주문번호와 도매코드를 진행창에 출력
	 * @throws Exception 
	 * */
	private void test() throws Exception {
		// Only the first selected shop is traced. An empty selection returns before the progress
		// dialog opens.
		TreeItem[] selectedItems = tree_shop.getSelection();
		if(selectedItems.length <= 0) {
			return;
		}
		TreeItem item = selectedItems[0];
		CommonProgressDialog.get().start("데이타 수집", 100, 100, true);
		CommonProgressDialog.get().setValue("올웨이즈 이미지 빈 상품이 있는지 추적 시작합니다. . .", 0);
		ShoppingmallDTO dto = (ShoppingmallDTO)item.getData();
		// The token from this login is sent with every page request in the loop.
		Map<String , String> loginInfo = LoginHelper.loginAlwayzInfo(dto.getSHOPPINGID() ,dto.getPASSWORD() , dto.getSHOPCD());
		boolean isContinue = true;
		int page = 1;
		List<String> noneImageOrderIdList = new ArrayList<String>();
		List<String> noneImageCompanyGoodscdList = new ArrayList<String>();
		while(isContinue) {
			CommonProgressDialog.get().setValue(page + "페이지 시작. . .", 0);
			Info info = new Info();
			info.condition.type = "item";
			// A createdAt value of -1 asks for items sorted by creation time in descending order.
			info.condition.itemSortCondition.createdAt = -1;
			info.page = page;
			// Pages hold 50 items each, and the page counter advances only after a successful
			// page.
			info.pageLimit = 50;
			
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(info);
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request").header("Connection", "keep-alive")
					.header("x-access-token", loginInfo.get("token")).header("Content-Type", "application/json")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
					.method(Connection.Method.POST).requestBody(json).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			// The loop keeps paging only while the status element prints as 2000. Any other
			// status, including an error body, ends the trace and prints what was collected so
			// far.
			if(jsonObject.get("status").toString().equals("2000")) {
				jsonObject = jsonObject.getAsJsonObject("data");
				
			
				JsonArray dataArr = jsonObject.getAsJsonArray("itemsInfo");
				for(int i = 0; i < dataArr.size() ; i++) {
					JsonObject data = dataArr.get(i).getAsJsonObject();
					// toString() on a Gson element gives its JSON text, so string values keep
					// their surrounding double quotes in the output. Items without
					// recommendItemCode are listed under a fixed placeholder so both lists stay
					// the same length.
					String companyGoodsCD = data.get("recommendItemCode") == null ?  "도매코드없음" : data.get("recommendItemCode").toString();
					CommonProgressDialog.get().setValue(" 주문번호 : " + data.get("_id").toString() + " [도매코드 : " + companyGoodsCD + " ] 발견 . .", 0);
					// Order ids and wholesale codes are added in the same pass. Index i of one
					// list therefore matches index i of the other.
					noneImageOrderIdList.add(data.get("_id").toString());
					noneImageCompanyGoodscdList.add(companyGoodsCD);
				}
				page++;
			}else {
				// Both lists are printed only once, as comma-joined lines, after the last page has
				// been read.
				String result = noneImageOrderIdList.stream().collect(Collectors.joining(","));
				String result2 = noneImageCompanyGoodscdList.stream().collect(Collectors.joining(","));
				CommonProgressDialog.get().setValue("=========================== 도매코드 =========================", 0);
				CommonProgressDialog.get().setValue(result2, 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("=========================== 주문번호 ==========================", 0);
				CommonProgressDialog.get().setValue(result, 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("추적 종료합니다. . .", 0);
				
				isContinue = false;
				
				break;
			}
		}
	}
	
	protected void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}
	
	/**
	 * These are static fields, so every viewer that uses TreeProductProvider shares the same page
	 * settings.
	 */
	public void setPageInfo(int currentPageIndex , int itemsPerPage) {
		TreeProductProvider.currentPageIndex = currentPageIndex;	
		TreeProductProvider.itemsPerPage = itemsPerPage;
	}
	/**
	 * This is the request body for the item list call. The field names come from the JsonProperty
	 * annotations, not from the Java names.
	 */
	private class Info {
		@JsonProperty("condition")
		private Condition condition = new Condition();
		@JsonProperty("page")
		private int page;
		@JsonProperty("pageLimit")
		private int pageLimit;
		
		public Info() {
			
		}
	
		
		private class Condition{
			@JsonProperty("type")
			private String type;
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			/**
			 * Both sub-conditions are created up front, so the serialized request never has null
			 * itemCondition or itemSortCondition.
			 */
			private Condition() {
				itemCondition = new ItemCondition();
				itemSortCondition = new ItemSortCondition();
			}
			
		}
		private class ItemCondition{
			@JsonProperty("mainImageUris")
			private String[] mainImageUris = new String[] {};

			public ItemCondition() {
			}
			
			
		}
		private class ItemSortCondition{
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
}
