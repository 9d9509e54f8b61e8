package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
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
 * 품단종 상품 관리 화면
 */
public class ProductDiscontinueDialog extends Composite {
	
	private TabFolder tabFolder;
	/**
	 * Set while the field initializer runs, after super(parent, style) has attached this composite
	 * to its parent, so getShell() already returns the parent's shell.
	 */
	final Shell shell = getShell();
	public static String ID = "com.qualevex.mlink.yellim.ui.ProductDiscontinueDialog.ID";
	public static String TITLE_MST = "품단종상품관리";
	/**
	 * Each entry is {header text, width in pixels}. The constructor parses the width with
	 * Integer.parseInt, so a non-numeric width throws while the screen is built. Index 5 (상품명) and
	 * index 6 (카테고리 / 옵션값) get left alignment, so inserting or reordering entries moves that
	 * alignment onto other columns.
	 */
	private String[][] column_name_mst = {{"No", "60"}, {"쇼핑몰", "90"}, {"ID", "90"},
			{"도매몰", "90"}, {"상품코드", "100"}, {"상품명", "380"},
			{"카테고리 / 옵션값", "330"}, {"단가", "70"},
			{"판매량", "70"}, {"재고수량", "70"}, {"옵션", "90"},
			{"상품상태", "70"}, {"쇼핑몰상태", "80"}};
	/**
	 * Static, so every instance of this screen in the same JVM shares one map; entries written by
	 * one open screen are visible to another.
	 */
	private static Map<Integer, Integer> map_count = new HashMap<>();
	private String openFlag;
	/**
	 * Starts as "A". No selection handler shown here changes it, so anything reading it before a
	 * tree click sees "A".
	 */
	private String _commandID = "A";
	/**
	 * Text of the product cell hit by the last mouse-down. Ctrl+C copies this value and never
	 * re-reads the selection, so with no click yet it copies an empty string.
	 */
	private String _cellText = "";
	private ProductDiscontinueUtil _util;
	private Text txt_search;
	private Text txt_startDate;
	private Text txt_endDate;
	private Button btn_gridNext;
	private Button btn_selectDiscontinue;
	private Label lb_pageLastIndex;
	private Combo cb_dtlSearch;
	private Combo cb_domemall;
	private Combo cb_pageIndex;
	private Combo cb_option;
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_dtlSearch;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_option;
	private CustomCombo ccb_dome;
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private Tree tree_product;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;
	
	/**
	 * Builds the whole screen in one pass: search bar, left-side shop/folder/category trees, and
	 * the paged product tree. Data binding and init() run last, so every widget they touch already
	 * exists.
	 */
	public ProductDiscontinueDialog(Composite parent, int style, final ProductDiscontinueService service) {
		super(parent, style);
		_util = new ProductDiscontinueUtil();
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite_main = new Composite(this, SWT.NONE);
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
		
		// The 19 columns must cover the spans of the controls in both search rows. Changing a span
		// here without adjusting the others shifts the rows out of line.
		GridLayout gl_composite_search3 = new GridLayout(19, false);
		gl_composite_search3.verticalSpacing = 3;
		gl_composite_search3.marginHeight = 3;
		composite_search3.setLayout(gl_composite_search3);
		
		// 1
		Label lb_searchText = new Label(composite_search3, SWT.NONE);
		// setBounds has no effect once GridData layout data is set, because the GridLayout places
		// the control.
		lb_searchText.setBounds(797, 86, 74, 20);
		lb_searchText.setText("검색항목");
		
		GridData gd_lb_searchText = new GridData(SWT.LEFT, SWT.CENTER , false, false, 1, 1);
		gd_lb_searchText.widthHint = 70;
		lb_searchText.setLayoutData(gd_lb_searchText);
		// 2
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_txt_search.widthHint = 196;
		txt_search = new Text(composite_search3, SWT.BORDER | SWT.SINGLE | SWT.ICON_SEARCH);
		txt_search.setLayoutData(gd_txt_search);
		// 3
		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch = new Combo(composite_search3, SWT.NONE);
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
		cb_dtlSearch.setBounds(3, 2, 96, 20);
		ccb_dtlSearch = new CustomCombo(cb_dtlSearch);
		// The only match mode is partial match, with value "".
		ccb_dtlSearch.add("부분일치", "", 0);
		ccb_dtlSearch.selectValue("");
		// 4
		GridData gd_cb_searchType = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_searchType.widthHint = 145;
		Combo cb_searchType = new Combo(composite_search3, SWT.NONE);
		cb_searchType.setLayoutData(gd_cb_searchType);
		ccb_searchType = new CustomCombo(cb_searchType);
		// The values look like query column names used by the search. Changing a value here
		// changes which field is searched. The reset button reselects "COMPAYNY_GOODS_CD" by this
		// exact spelling, so both must change together.
		ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0); 
		ccb_searchType.add("상품명", "GOODS_NM", 1);
		ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
		ccb_searchType.add("카테고리", "GMCATEGNM", 3);
		// Going by the label, a value such as "10000<" means 10,000 won or more.
		ccb_searchType.add("판매가(10000<:1만원이상)", "GOODS_COST", 4);
		ccb_searchType.add("옵션여부(단품:옵션없음)","CHAR_1_NM", 5);
		ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
		//5
		Composite composite_dome = new Composite(composite_search3, SWT.BORDER);
		composite_dome.setLayout(new GridLayout(1, false));
		// Spans two rows so the wholesale-mall box sits beside both the keyword row and the date
		// row. The toolbars below do the same.
		composite_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		//6
		Label lb1 = new Label(composite_dome, SWT.NONE);
		lb1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		lb1.setText("도매몰 선택");
		//7
		GridData gd_cb_domemall = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_cb_domemall.widthHint = 80;
		cb_domemall = new Combo(composite_dome, SWT.NONE);
		cb_domemall.setLayoutData(gd_cb_domemall);
		ccb_dome = new CustomCombo(cb_domemall);
		// The list gets an extra leading "all" entry (and a "new" one), added on top of the
		// domemall items.
		ccb_dome.setDataSourceTotalAndNew(_util.getDomemallComboItems());		
		
		//8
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
		//9
		ToolBar toolBar_restore = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_restore.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_restore = new ToolItem(toolBar_restore, SWT.NONE);
		toolItem_restore.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/정상 대상으로 변경.png"));
		toolItem_restore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Restoring items needs an unexpired paid period. A null or unparsable end date
				// leaves enduse null, and the free-plan information dialog opens instead.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date enduse = null;
	            try {
	            	String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
	                if(enduseStr != null)
	                	enduse = formatter.parse(enduseStr); // 종료 기간 저장
	            } catch (ParseException e1) {
	            	// 파싱 에러 시 종료 기간 없음으로 처리
	    		}
	            
	            Date today = new Date();
	            String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
	            // All four checks must pass. If enduse is null, or the current time is not
	            // strictly before it, or pricetype fails isPriceType, the free-plan information
	            // dialog opens instead.
	            if(enduse != null && pricetype != null 
	            		&& today.before(enduse) && isPriceType(pricetype)) {
	            	toolItem_restore_selectionEvent();
	            } else {
	            	YellimFreeInfomationDialog();
	            }
			}
		});
		//10
		ToolBar toolBar_prcDiscontinue = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_prcDiscontinue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		
		ToolItem toolItem_prcDiscontinue = new ToolItem(toolBar_prcDiscontinue, SWT.NONE);
		toolItem_prcDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/상품별 품단종 처리.png"));
		toolItem_prcDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same entitlement gate as the restore button. Here a parse failure is logged, but
				// otherwise it acts the same: enduse stays null and the free-plan dialog opens.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date enduse = null;
	            try {
	            	String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
	                if (enduseStr != null)
	                	enduse = formatter.parse(enduseStr); // 종료 기간 저장
	            } catch (ParseException e1) {
					e1.printStackTrace();
	            }
	            
	            Date today = new Date(); // 현재 시간을 가져옴
	            String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
	            if(enduse != null && pricetype != null 
	            		&& today.before(enduse) && isPriceType(pricetype)) {
	            	toolItem_prcDiscontinue_selectionEvent();
	            } else {
	            	YellimFreeInfomationDialog();
	            }
			}
		});
		//11
		ToolBar toolBar_optSoldOut = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_optSoldOut.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		ToolItem toolItem_optSoldOut = new ToolItem(toolBar_optSoldOut, SWT.NONE);
		toolItem_optSoldOut.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/옵션별 품단종 처리.png"));
		toolItem_optSoldOut.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same entitlement gate again, guarding option-level discontinue processing.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date enduse = null;
	            try {
	            	String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
	                if (enduseStr != null)
	                	enduse = formatter.parse(enduseStr); // 종료 기간 저장
	            } catch (ParseException e1) {
	    			e1.printStackTrace();
	            }
	            
	            Date today = new Date(); // 현재 시간을 가져옴
	            String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
	            if(enduse != null && pricetype != null 
	            		&& today.before(enduse) && isPriceType(pricetype)) {
	            	toolItem_optSoldOut_selectionEvent();
	            } else {
	            	YellimFreeInfomationDialog();
	            }
			}
		});
		
		//2
		GridData gd_lb2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lb2.widthHint = 70;
		
		Label lb2 = new Label(composite_search3, SWT.NONE);
		lb2.setLayoutData(gd_lb2);
		lb2.setBounds(5, 15, 100, 20);
		lb2.setText("일      자");

		//3
		GridData gd_txt_startDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_startDate.widthHint = 80;
		
		txt_startDate = new Text(composite_search3, SWT.BORDER);
		txt_startDate.setLayoutData(gd_txt_startDate);
		txt_startDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// A new calendar opens on every mouse-up in the field. The picked date is written
				// back into this Text.
				CommonCal calander = new CommonCal(txt_startDate);
				calander.open();
			}
		});
		
		Label lblNewLabel = new Label(composite_search3, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("~");
		
		//4
		GridData gd_txt_endDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_endDate.widthHint = 80;
		
		txt_endDate = new Text(composite_search3, SWT.BORDER);
		txt_endDate.setLayoutData(gd_txt_endDate);
		txt_endDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_endDate);
				calander.open();
			}
		});
		
		//5
		Composite composite_searchDate = new Composite(composite_search3, 0);
		composite_searchDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1));
		composite_searchDate.setLayout(new GridLayout(12, false));
		
		
		//반복하여 사용하는 스타일변수 선언
		int _swtStyle_Flat = SWT.FLAT | SWT.RIGHT;
		
		ToolBar toolBar_searchReset = new ToolBar(composite_searchDate, _swtStyle_Flat);
	    ToolItem toolItem_searchReset = new ToolItem(toolBar_searchReset, SWT.NONE);
		toolItem_searchReset.setText("검색초기화");
		toolItem_searchReset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the dates, search text and search type are reset. The detail-search and
				// wholesale-mall combos keep their current selection.
				txt_startDate.setText(""); //시작기간 초기화
				txt_endDate.setText(""); //종료기간 초기화
				txt_search.setText(""); //검색단어 초기화
				ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
			}
		});
	    
		GridData gd_lb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb3.heightHint = 30;
		
		Label lb3 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb3.setLayoutData(gd_lb3);
		
	    ToolBar toolBar_today = new ToolBar(composite_searchDate, _swtStyle_Flat);
	    ToolItem toolItem_today = new ToolItem(toolBar_today, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// These keys ("오늘", "week1", "currentmonth", "month1", "month3") must match what
				// setDefaultDate expects. A key it does not handle leaves the dates unchanged.
				setDefaultDate("오늘");
			}
		});
	    
		GridData gd_lb4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb4.heightHint = 30;
		
		Label lb4 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb4.setLayoutData(gd_lb4);
	    
	    ToolBar toolBar_1week = new ToolBar(composite_searchDate, _swtStyle_Flat);
	    ToolItem toolItem_1week = new ToolItem(toolBar_1week, SWT.NONE);
		toolItem_1week.setText("1주일");
		toolItem_1week.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
	    
		GridData gd_lb5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb5.heightHint = 30;
		
		Label lb5 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb5.setLayoutData(gd_lb5);
	    
	    ToolBar toolBar_currentMonth = new ToolBar(composite_searchDate, _swtStyle_Flat);
	    ToolItem toolItem_currentMonth = new ToolItem(toolBar_currentMonth, SWT.NONE);
		toolItem_currentMonth.setText("당월");
		toolItem_currentMonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});
	    
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_7.heightHint = 30;
		
		Label label_7 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_7.setLayoutData(gd_label_7);
		label_7.setText("");
	    
	    ToolBar toolBar_10 = new ToolBar(composite_searchDate, _swtStyle_Flat);
		ToolItem tltmNewItem_3 = new ToolItem(toolBar_10, SWT.NONE);
		tltmNewItem_3.setText("1개월");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_8.heightHint = 30;
		
		Label label_8 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_8.setLayoutData(gd_label_8);
		label_8.setText("");
		
	    ToolBar toolBar_11 = new ToolBar(composite_searchDate, _swtStyle_Flat);
		ToolItem tltmNewItem_4 = new ToolItem(toolBar_11, SWT.NONE);
		tltmNewItem_4.setText("3개월");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		GridData gd_label_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_9.heightHint = 30;
		
		Label label_9 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_9.setLayoutData(gd_label_9);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// [검색 항목 -> S] -> 상품리스트 조회
		SashForm sashForm_2 = new SashForm(composite_main, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite_7.widthHint = 250;
		
		Composite composite_7 = new Composite(sashForm_2, SWT.BORDER);
		composite_7.setLayout(new GridLayout(1, false));
		composite_7.setLayoutData(gd_composite_7);
		
		SashForm sashForm_3 = new SashForm(composite_7, SWT.VERTICAL);
		sashForm_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		
		Composite composite_treeShop = new Composite(sashForm_3, SWT.BORDER);
		composite_treeShop.setLayoutData(gd_scrolledComposite); // grid layout
		composite_treeShop.setLayout(new GridLayout(1, false));
		
	    tree_shop = new Tree(composite_treeShop, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
	    tree_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree_shop.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_shop.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_shop.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_shop.setLinesVisible(true);
	    tree_shop.setHeaderVisible(true);
	    tree_shop.addSelectionListener(new SelectionAdapter() {
	    	// tree item 선택 시
	        @Override
	        public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item; // e.item 항목이 선택되었을 때 해당 TreeItem 객체를 가져오기
				tree_shop_selectionEvent(item);
				updateButtonVisibility(); // 버튼 상태 업데이트
			}
			// The button shows only for a leaf with a parent, meaning a single shop entry under a
			// group node. Top-level nodes, nodes with children, and an empty selection all hide
			// it.
			private void updateButtonVisibility() {
				// 선택한 TreeItem을 가져옴
		        TreeItem[] selectedItems = tree_shop.getSelection();
		        if (selectedItems.length > 0) {
		            TreeItem selectedItem = selectedItems[0];
					TreeItem parentItem = selectedItem.getParentItem();
					// 부모가 있고 자식이 없는 경우에만 버튼을 표시
					if (parentItem != null && selectedItem.getItemCount() == 0) {
		                btn_selectDiscontinue.setVisible(true); // 버튼 표시
					} else {
		                btn_selectDiscontinue.setVisible(false); // 버튼 숨김
					}
				} else {
		            btn_selectDiscontinue.setVisible(false); // 선택이 없으면 버튼 숨김
				}
			}
	    });
		
		TreeColumn col_shopName = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopName.setWidth(180);
		col_shopName.setText("쇼핑몰");

		TreeColumn col_cnt = new TreeColumn(tree_shop, SWT.LEFT);
		col_cnt.setWidth(70);
		col_cnt.setText("개수");
		// Zero-width columns carry per-row data in the tree (command ID, shop ID, shop sequence)
		// without showing it.
		TreeColumn col_commandID = new TreeColumn(tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);
		TreeColumn col_shopID = new TreeColumn(tree_shop, SWT.CENTER);
		// The width is set on col_commandID again, not col_shopID, so col_shopID keeps its default
		// width.
		col_commandID.setWidth(0);
		TreeColumn col_shopSeq = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopSeq.setWidth(0);
		
		// 중간 폴더
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_scrolledComposite_1.widthHint = 500;
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		
		// Folder and category trees are VIRTUAL and MULTI. Both route clicks to the same
		// tree_selectionEvent.
		tree_folder = new Tree(scrolledComposite_1, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
		tree_folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
	    tree_folder.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	    tree_folder.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
	    tree_folder.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
	    tree_folder.addSelectionListener(new SelectionAdapter() {
	    	// tree item 클릭 시 event 처리
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item; // e.item 항목이 선택되었을 때 해당 TreeItem 객체를 가져오기
				tree_selectionEvent(item);
			}
	    });
	    
		// Only the first and last columns are visible. Columns 2 to 4 have width 0 to hold hidden
		// row values, and column 5 keeps the default width.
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
		// Sets the scrollable minimum to the tree's natural size when built. Rows added later do
		// not grow it unless this is called again.
		scrolledComposite_1.setMinSize(tree_folder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// [내용 -> S]	
		Composite composite_content = new Composite(sashForm_2, SWT.BORDER);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_content.setLayout(new GridLayout(2, false));
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// [Tab] -> S
		SashForm sashForm = new SashForm(composite_content, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		tabFolder = new TabFolder(sashForm, SWT.NONE);
		
		// 상품 전체 tab
		Composite composite_allProd = new Composite(tabFolder, SWT.NONE);
		composite_allProd.setLayout(new GridLayout(1, false));
		composite_allProd.setBackground(SWTResourceManager.getColor(240, 240, 240));

		tabItem_allProd = new TabItem(tabFolder, SWT.NONE);
		tabItem_allProd.setText("전체상품");
		tabItem_allProd.setControl(composite_allProd);
		
		// Main Tree 설정하기
		Composite composite_allProduct = new Composite((Composite) composite_allProd, SWT.NONE);
		// Thirteen columns: the action buttons, two spacer labels, the five-column page control,
		// and the product tree spanning all 13 on its own row.
		composite_allProduct.setLayout(new GridLayout(13, false));
		composite_allProduct.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		//1
		cb_option =  new Combo(composite_allProduct, SWT.NONE);
		
		ccb_option = new CustomCombo(cb_option);
		// Chooses what the Excel and delete buttons act on: only the selected rows, the current
		// page, or all results. Both buttons read this value when clicked.
		ccb_option.add("선택내용만", "SELECTION", 0);
		ccb_option.add("현재페이지 자료", "CURRENT_PAGE", 1);
		ccb_option.add("전체자료", "ALL", 2);
		ccb_option.selectValue("SELECTION");
		//2
		GridData gd_btn_excelSave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excelSave.heightHint = 32;
		gd_btn_excelSave.widthHint = 90;

		Button btn_excelSave = new Button(composite_allProduct, SWT.NONE);
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setToolTipText("검색자료 저장하기");
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N엑셀저장.png"));
		btn_excelSave.setLayoutData(gd_btn_excelSave);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_excelSave_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		
		//3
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
				btn_delete_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		
		//4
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
		
		//5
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
		
		//6
		GridData gd_btn_selectDiscontinue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_selectDiscontinue.heightHint = 32;
		gd_btn_selectDiscontinue.widthHint = 140;
		
		btn_selectDiscontinue = new Button(composite_allProduct, SWT.NONE);
		// Hidden at start. Only the tree_shop selection handler makes it visible again.
		btn_selectDiscontinue.setVisible(false);
		btn_selectDiscontinue.setText("선택상품 품단종");
		btn_selectDiscontinue.setToolTipText("선택한 상품을 품단종 처리합니다");
		btn_selectDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/선택상품품단종.png"));
		btn_selectDiscontinue.setLayoutData(gd_btn_selectDiscontinue);
		btn_selectDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The Y_enduse value is parsed only so that a malformed value trips the
				// ParseException path. Its result is not kept, and only the general enduse and
				// pricetype decide access.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date enduse = null;
	            
	            try {
		            String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
		            String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
	            	// If yEnduseStr fails to parse, the exception skips the enduse parse below.
	            	// enduse then stays null, and the free-plan dialog opens even when enduse
	            	// itself is valid.
	            	if(yEnduseStr != null)
	            		formatter.parse(yEnduseStr);
	                if(enduseStr != null)
	                	enduse = formatter.parse(enduseStr); // 종료 기간 저장
	            } catch (ParseException e1) {
	    			e1.printStackTrace();
	            }
	            
	            Date today = new Date();
	            // Read but not used by the condition that follows.
	            String y_pricetype = YDMASessonUtil.getUserInfo().getY_pricetype();
	            String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
	            if(enduse != null && pricetype != null 
	            		&& today.before(enduse) && isPriceType(pricetype)) {
	            	btn_selectDiscontinue_selectionEvent();
	            } else {
	            	YellimFreeInfomationDialog();
	            }
		
			}
		});
		
		//7
		new Label (composite_allProduct, SWT.NONE);
		
		//8
		new Label (composite_allProduct, SWT.NONE);
		
		Composite composite_gridMove = new Composite ((Composite) composite_allProduct, SWT.NONE);
		composite_gridMove.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));
		composite_gridMove.setLayout(new GridLayout(6, false));
		
		Label lb_pageQty = new Label(composite_gridMove, SWT.NONE);
		lb_pageQty.setText("페이지당 개수 : ");
		
		Combo cb_pageQty = new Combo(composite_gridMove, SWT.NONE);
		cb_pageQty.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageQty_selectionEvent();
			}
		});
		
		ccb_pageQty = new CustomCombo(cb_pageQty);
		// The display text and the value are the same page size. "25" is selected first, so the
		// first query asks for 25 rows per page.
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
		ccb_pageQty.selectValue("25");
		
		Button btn_gridBack = new Button(composite_gridMove, SWT.NONE);
		btn_gridBack.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표좌.png"));
		btn_gridBack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridBack_selectionEvent();
			}
		});		
		
		cb_pageIndex = new Combo(composite_gridMove, SWT.NONE);
		cb_pageIndex.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageIndex_selectionEvent();
			}
		});
		
		// Starts empty. Page numbers are filled in once results are known.
		ccb_pageIndex = new CustomCombo(cb_pageIndex);
		
		lb_pageLastIndex = new Label(composite_gridMove, SWT.NONE);
		
		btn_gridNext = new Button(composite_gridMove, SWT.NONE);
		btn_gridNext.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표우.png"));
		btn_gridNext.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridNext_selectedEvent();
			}
		});
		
		// 상품 Tree, TreeProductProvider2로 mapping
		treeViewer_product = new TreeViewer(composite_allProduct, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		treeViewer_product.setContentProvider(new TreeProductProvider2.TreeProductContentProvider());
		treeViewer_product.setLabelProvider(new TreeProductProvider2.TreeProductLabelProvider());			
		tree_product = treeViewer_product.getTree();
		tree_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
		tree_product.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		tree_product.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_product.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_product.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree_product.setHeaderVisible(true);
		tree_product.setLinesVisible(true);
		
		// 셀 클릭 시 셀 내용을 클립보드에 복사
		tree_product.addMouseListener(new MouseAdapter() {
			// Looks up the cell under the pointer and puts its text on the clipboard as plain text
			// and bold RTF. A click outside any cell makes getCell return null, and the resulting
			// exception is swallowed, so _cellText keeps its previous value.
			public void mouseDown(MouseEvent e) {
				try {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					ViewerCell viewerCell = treeViewer_product.getCell(new org.eclipse.swt.graphics.Point(e.x, e.y));
					_cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + _cellText);
					String plainText = _cellText.toString();
					// Wraps the text in a minimal RTF group with bold on. Backslashes and braces
					// in the cell text are inserted as-is, so they are read as RTF control
					// characters.
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
					// The Clipboard holds a native resource, so it is disposed right after each
					// copy. An exception thrown before this line skips the dispose.
					clipboard.dispose();
				} catch (Exception ex) {
				}
			}
		});
		
		// key event
		tree_product.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Ctrl + C is pressed
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					// Copies the text of the last clicked cell, not the current keyboard
					// selection.
					String plainText = _cellText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
					clipboard.dispose();
				}
			}
		});
		
		// Fill the second column of composite_content's two-column grid so later children line up.
		new Label(composite_content, SWT.NONE);
		new Label(composite_content, SWT.NONE);
		
		// Tree는 Viewer가 가지고 있는 TreeColumn을 가져와서 설정해야 함
		for (int i = 0 ; i< column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			
			TreeViewerColumn treeViewerColumn_x = null;	
			
			// Only the product-name and category/option columns are left-aligned, because their
			// text is long. All other columns are centered.
			if (i == 5 || i == 6) {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.LEFT);
			} else {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.CENTER);
			}
				
			treeViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
			treeViewerColumn_x.getColumn().setText(column[0]);
			
			// Every pass sets the same kind of label provider on the whole viewer, replacing the
			// one set before. The provider set in the last pass is the one that stays.
			treeViewerColumn_x.getViewer().setLabelProvider(new TreeProductProvider2.TreeProductLabelProvider());
			treeViewerColumn_x.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The header text doubles as the sort key, so renaming a header in
					// column_name_mst changes what headerClickSort receives.
					headerClickSort(column[0], treeViewer_product);
				}
			});
		}

		// CommonCode 가져오기
		try {
			CommonCode.get().init();
		} catch (Exception e) {
			YDMAStringUtil.Print(e);
		}

		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// [내용 -> E]
		
		sashForm_2.setWeights(new int[] {
				15, 85
		});
		
		ScrolledComposite scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_2.setExpandVertical(true);
		scrolledComposite_2.setExpandHorizontal(true);
		
		tree_category = new Tree(scrolledComposite_2, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
		tree_category.setLayoutData( new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		tree_category.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_category.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_category.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_category.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				tree_selectionEvent(item);
			}
		});
		
		TreeColumn column1_2 = new TreeColumn(tree_category, SWT.CENTER);
		column1_2.setWidth(185);
		
		TreeColumn column2_2 = new TreeColumn(tree_category, SWT.CENTER);
		column2_2.setWidth(0);

		TreeColumn column3_2 = new TreeColumn(tree_category, SWT.CENTER);
		column3_2.setWidth(0);
		
		TreeColumn column4_2 = new TreeColumn(tree_category, SWT.CENTER);
		column4_2.setWidth(0);

		new TreeColumn(tree_category, SWT.CENTER);

		TreeColumn column6_2 = new TreeColumn(tree_category, SWT.LEFT);
		column6_2.setWidth(60);
		
		scrolledComposite_2.setContent(tree_category);
		// The second setMinSize call replaces the first, so the category area scrolls only below a
		// fixed 271x85.
		scrolledComposite_2.setMinSize(tree_category.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite_2.setMinSize(new Point (271, 85));
		
		// The weights give the three stacked panes (shop tree, folder tree, category tree) their
		// starting share of height in creation order. This call must stay after the third pane is
		// created, because SashForm needs exactly one weight per child.
		sashForm_3.setWeights(new int[] {
				363, 70, 151
		});

		// Spacer for the second cell of composite_main's two-column grid.
		new Label(composite_main, SWT.NONE);

		//메뉴 연결
		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is cleared and rebuilt each time it opens, so fillContextMenu can reflect the
		// current selection. A failure while filling is logged, and the menu opens with whatever
		// was added before it.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr, treeViewer_product);//각각의 트리 뷰에 적용
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Menu menu = contextMenu.createContextMenu(treeViewer_product.getControl());
		treeViewer_product.getControl().setMenu(menu);
		// End of Product Tree
		
		initDataBinding_tree_shop();
		initDataBinding_tree_folder();
		initDataBinding_tree_category();
		initDataBinding_treeViewer_product();
		
		init(); //초기화
	}
}
