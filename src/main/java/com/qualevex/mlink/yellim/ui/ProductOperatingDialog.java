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

/**
 * Composite for the 운영상품관리 screen: a search bar on top, shop and category trees on the left, and
 * the product grid with paging, Excel and fold controls on the right.
 */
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
	public static String TITLE_MST = "운영상품관리";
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

		tabItem_allProd = new TabItem(tabFolder, 0);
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
}
