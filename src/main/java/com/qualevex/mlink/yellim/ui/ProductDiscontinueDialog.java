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
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import java.util.ArrayList;
import java.util.TreeMap;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import java.awt.Desktop;
import java.io.File;
import org.eclipse.swt.widgets.FileDialog;
import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import java.util.Calendar;
import java.util.Locale;

/** 품단종 상품 관리 화면.<br/>
 * <li> 각종 등록 상품정보를 조회하고 상태를 변경할수 있습니다.</li>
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
	private CustomCombo ccb_dome; // 구역
	
	/**
	 * 연결된 쇼핑몰목록
	 */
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
		Composite composite_searchDate = new Composite(composite_search3, SWT.NONE);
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
		Composite composite_allProduct = new Composite(composite_allProd, SWT.NONE);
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
		
		Composite composite_gridMove = new Composite (composite_allProduct, SWT.NONE);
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
	
	/*
	 * 컨텍스트메뉴
	 * */
	private void fillContextMenu(IMenuManager contextMenu, Viewer viewer) throws Exception {
		// The "additions" marker is added first, so other contributions can attach before the
		// entries below.
		contextMenu.add(new GroupMarker("additions"));
		
		// "View" only makes sense for a single mall or account, so the whole-list level "A" gets
		// no view entry.
		if(_commandID.equals("S") || _commandID.equals("U")) {
			// 쇼핑몰 또는 계정 선택시만 추가
			contextMenu.add(new Action("보기") {
		          public void run() {
		        	  // 컨텍스트메뉴 보기
		        	  contextMenuShow_clickEvent();
		        	  
		          }
		      });
		}
		// The submenu passes the status codes 9000, 3000, 4000 and 2000, which
		// contextMenu_clickEvent maps to stored status values.
		MenuManager subMenu = new MenuManager("상태변경", null);
		
		subMenu.add(new Action("전송대기") {
          public void run() {
        	  // 상태를 전송대기로 변경
        	  contextMenu_clickEvent(ProductStatus.전송대기);
          }
	      });
		
		subMenu.add(new Action("판매종료") {
	          public void run() {
	        	  // 상태를 판매종료로 변경
	        	  contextMenu_clickEvent(ProductStatus.판매종료);
	          }
		      });
		
		subMenu.add(new Action("품절") {
	          public void run() {
	        	  // 상태를 품절로 변경
	        	  contextMenu_clickEvent(ProductStatus.품절);
	          }
		      });
		
		subMenu.add(new Action("삭제") {
	          public void run() {
	        	  // 상태를 삭제로 변경
	        	  contextMenu_clickEvent(ProductStatus.삭제);
	          }
		      });
		
		contextMenu.add(subMenu);
    }
	
	/**
	 * 컨텍스트 메뉴 보기 클릭이벤트
	 * */
	private void contextMenuShow_clickEvent() {
		
		TreeItem[] treeItem = null;
		
		treeItem = treeViewer_product.getTree().getSelection();
		// An empty selection returns without a message, and two or more rows are refused, so
		// exactly one product is used below.
		if(treeItem.length == 0) return;
		
		if(treeItem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오."); 
			return;
		}
		
		ProductDTO dto = Arrays.stream(treeItem)
								.map(p -> (ProductDTO)p.getData())
								.findFirst()
								.orElse(null);
		
		// This assumes the selected row carries a ProductDTO whose Shopprodno is not null. Only
		// the empty string is turned away here.
		if(dto.getShopprodno().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다."); 
			return;
		}
			
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";
		
		try {
			// 쇼핑몰에따라 별도로 처리
			switch(dto.getShopcd()){
			
				case "shop0075" : 
					// 쿠팡
					List<String> codes = _util.getCoupangProductCodes(dto);
					// Coupang needs two codes, the product number at index 0 and the vendor item
					// id at index 1. Both replace the values read from the DTO.
					shopprodno = codes.get(0);
					vendorItemId = codes.get(1);
					
					url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
					break;
					
				case "shop0273":
					// 카카오
					String domain = _util.getKakaoDomain(dto);
					url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
					break;
					
				case "shop0055":
					// 네이버
					url = _util.getNaverURL(dto);
					break;
					
				// These two malls build the preview URL from the seller's shop user id as well as
				// the product code.
				case "shop0110":
				case "shop0211":
					// 판매자 ID가 필요한 쇼핑몰
					url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
					break;
					
				default:
					url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
					break;
			}
			
			// An empty URL from any branch shows a notice instead of opening the browser.
			if(!url.isEmpty()) {
				// 상품상세보기
				YDMAHttpUtil.browser(url);
			}else {
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다."); 
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 컨텍스트 메뉴 상태변경 클릭이벤트
	 * */
	private void contextMenu_clickEvent(int processCode) {
		try {
			// "9999" stays only when the code is not one of 2000, 3000, 4000 or 9000. Delete
			// (2000) and sale-ended (3000) both map to status "3", so they differ only in the code
			// passed to ProductStatus.getText for the message.
			String processStatus = "9999";
			
			// 2000:삭제, 3000:판매종료, 4000:품절, 9000:전송대기
			if(processCode == ProductStatus.전송대기) processStatus = "0";
			else if(processCode == ProductStatus.품절) processStatus = "1";
			else if(processCode == ProductStatus.판매종료 || processCode == ProductStatus.삭제) processStatus = "3";
			
			TreeItem[] treeItem = null;
			TreeItem[] tree = null;
			
			treeItem = treeViewer_product.getTree().getSelection();
			tree = tree_shop.getSelection();
			
			// Column 2 of a shop-tree row holds the level code ("A" for the all row, "S" for a
			// mall, "U" for an account), set when the tree is bound. Nothing is checked before the
			// index, so a status change with no shop row selected fails on tree[0].
			String commandID = tree[0].getText(2);
			
			try(IShopProgress progress = new LoadingBar(getShell())){
				
				// 선택된 상품코드 추출
				List<ProductDTO> products = Arrays.stream(treeItem)
				.map(p -> (ProductDTO)p.getData())
				.collect(Collectors.toList());
				
				List<String> productCodes = products.stream()
												.map(p -> p.getCompayny_goods_cd())
												.collect(Collectors.toList());
				
				int cnt = 0;
				// A level code other than "A", "S" or "U" updates nothing, and the message then
				// reports 0.
				switch(commandID) {
					case "A":		// 전체: 상품정보만 변경
						cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
						break;
					
					case "S" : 		// 쇼핑몰코드: 상품정보, 입점정보 둘다 변경
					case "U" :		// 계정단위 : 상품정보, 입점정보 둘다 변경
						cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
						// For "S" and "U" this overwrites the count from the product-info update,
						// so the message reports the rows changed in the in-shop status.
						cnt = ProductDAO.get().updateProductInStatus(products, processStatus);
						break;
				}
				
				MessageDialog.openInformation(getShell(), TITLE_MST, 
						"총 "+cnt+"개 상품을 " + ProductStatus.getText(processCode) + " 상태로 변경 했습니다.");
				
				// 다시 조회
				search_selectionEvent();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	
	/**
	 * DataBinding 쇼핑몰 트리 데이터
	 * */
	private void initDataBinding_tree_shop() {
		try {
			TreeItem item = new TreeItem(tree_shop, SWT.NONE);
			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
			
			// 쇼핑몰에서 사용하고 계정목록
			try(IShopProgress progress = new LoadingBar(getShell())){

				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				// The all-row total adds every count the util returns, including rows for malls
				// that are skipped below because they have no account.
				long allcnt = prouducts.stream()
										.mapToLong(ProductDTO::getCOUNTS)
										.sum();
				
				// 전체
				item.setText(new String[] {"전체", String.valueOf(allcnt), "A", "", ""});
				
				// 판매중쇼핑몰아이템
				for (String shopCode : MallCode.getTradeShopList()) {
					
					// Accounts are sorted by shopping id, so child rows have a stable order. The
					// first account supplies the mall name and code for the mall row.
					List<ShoppingmallDTO> shopInfos = shopDetails.stream()						
												.filter(p -> p.getSHOPCD().equals(shopCode))
												.sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID))
												.collect(Collectors.toList());
					
					// A trading mall with no registered account gets no node at all.
					if (shopInfos == null || shopInfos.size() == 0) continue;
					
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					int count = prouducts.stream()
							.filter(p -> p.getShopcd().equals(shopCode))
							.mapToInt(ProductDTO::getCOUNTS)
							.sum();
									
					subItem.setText(new String[] {shopInfos.get(0).getSHOPNM(), String.valueOf(count), "S", shopInfos.get(0).getSHOPCD(), ""});
					subItem.setData(shopInfos);

					// 계정정보
					for (ShoppingmallDTO info : shopInfos) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// 계정단위 Count
						int num = prouducts.stream()
								.filter(p -> p.getShopcd().equals(shopCode) && p.getShopseq().equals(String.valueOf(info.getSHOPSEQ())))
								.map(p -> p.getCOUNTS())
								.findFirst()
								.orElse(0);
						
						// 쇼핑몰 TreeItem에 표시할 이름 (별명1이 있으면 "별명1-쇼핑몰ID")
						String shoppingid = "";
						// A blank or whitespace-only nickname falls back to the bare shopping id.
						// For example, nickname "main" with id "abc" shows "main-abc".
						if(info.getNICKNM1() == null || info.getNICKNM1().trim().length() == 0) {
							shoppingid = info.getSHOPPINGID();
						}else {
							shoppingid = info.getNICKNM1().concat("-").concat(info.getSHOPPINGID());
						}
						
						subsubItem.setText(new String[] {shoppingid, String.valueOf(num), "U", info.getSHOPCD(), String.valueOf(info.getSHOPSEQ())});
						subsubItem.setData(info);
					}
				}

				// 트리확장시키기
				for(TreeItem shopItem : tree_shop.getItems()) {
					for(TreeItem childItem : shopItem.getItems()) {
						for(TreeItem grandChild : childItem.getItems()) {
							shopItem.setExpanded(true);
							childItem.setExpanded(false);
							grandChild.setExpanded(false);
						}
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	
	/**
	 * DataBinding 폴더 트리 데이터
	 * */
	private void initDataBinding_tree_folder() {
		try {
			/*
			 * 폴더정보조회
			 * */
			try(IShopProgress progress = new LoadingBar(getShell())){
				
				List<ProductFolderDTO> folders = _util.getProductFolders();
				
				// This is the number of folder-product rows, not the number of distinct folders.
				long totalCount = folders.stream().count();
				
				TreeItem item_folder = new TreeItem(tree_folder, SWT.NONE);
				// Column 1 marks the node kind: "T" for the total, "F" for a folder, "P" for a
				// product. Column 2 holds the folder name or product code the row stands for.
				item_folder.setText(new String[] {"전체", "T", "", "", "", String.valueOf(totalCount)});
				
				// Groups are read from a HashMap-like result, so folder order under the root is
				// not sorted.
				Map<String, List<ProductFolderDTO>>  folderMap = folders.parallelStream().collect(
						Collectors.groupingBy(ProductFolderDTO::getFOLDER));
				
				for (String folder : folderMap.keySet()) {
					long count = folderMap.get(folder).stream().count();
					
					TreeItem subItem_folder = new TreeItem(item_folder, SWT.NONE);
					subItem_folder.setText(new String[] {folder, "F", folder, "", "", String.valueOf(count)});

					List<ProductFolderDTO> productFolders = folderMap.get(folder);
					for (ProductFolderDTO productFolder : productFolders) {
						TreeItem subsubItem_folder = new TreeItem(subItem_folder, SWT.NONE);
						subsubItem_folder.setText(new String[] {
								productFolder.getCOMPAYNY_GOODS_CD(), "P", productFolder.getCOMPAYNY_GOODS_CD(), "", "", ""});
					}
				}

				// 트리확장시키기
				for(TreeItem folderItem : tree_folder.getItems()) {
					folderItem.setExpanded(true);
				}
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	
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
				TreeItem item = new TreeItem(tree_category, SWT.NONE);
				// The columns are name, level marker ("T" for the total row, then "1" to "4"),
				// category code, two blank columns, and the product count. Other code reads
				// columns 1 and 2 back.
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt)});

				for (String key : cateMap1.keySet()) {
					TreeItem item2 = new TreeItem(item, SWT.NONE);
					item2.setText(new String[] { cateMap1.get(key).get(0).getNAME(), "1", key, "", "", String.valueOf(cateMap1.get(key).get(0).getCOUNTS())});
					// 2단계 카테고리
					Map<String, List<CategoryDTO>> mapListL2
					= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key))
					.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
					
					for (String key2 : mapListL2.keySet()) {
						TreeItem item3 = new TreeItem(item2, SWT.NONE);
						item3.setText(new String[] { mapListL2.get(key2).get(0).getNAME(), "2", key2, "", "", String.valueOf(mapListL2.get(key2).get(0).getCOUNTS())});
						
						// 3단계 카테고리
						Map<String, List<CategoryDTO>> mapListL3
						= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key2))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
						
						for (String key3 : mapListL3.keySet()) {
							TreeItem item4 = new TreeItem(item3, SWT.NONE);
							item4.setText(new String[] { mapListL3.get(key3).get(0).getNAME(), "3", key3, "", "", String.valueOf(mapListL3.get(key3).get(0).getCOUNTS())});
							
							// 4단계 카테고리
							Map<String, List<CategoryDTO>> mapListL4
							= categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(key3))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
							
							// Level-3 categories without children are left as leaves.
							if(mapListL4.size() < 1) continue;
							
							for (String key4 : mapListL4.keySet()) {
								TreeItem item5 = new TreeItem(item4, SWT.NONE);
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
				ccb_pageIndex.selectValue(String.valueOf(dto.getSearchPage() + 1));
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
			if(ccb_searchType.getSelectionValue().equals("COMPAYNY_GOODS_CD")) {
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
			ccb_pageIndex.selectValue(String.valueOf(dto.getSearchPage() + 1));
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
			tree_shop.setSelection(tree);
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

    /** 카테고리 트리에 상품 건수를 표시합니다.<br/> */
    private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq ) {
        try {
            ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
            try (IShopProgress loading = new LoadingBar(getShell())) {
                List<CategoryDTO> categorys = new ArrayList<CategoryDTO>();
                if (commandID.equals("A")) { // 전체 상품

                    // 상품정보등록의 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
                } else if (commandID.equals("S")) { // 쇼핑몰연동 전체상품

                    // 쇼핑몰연동 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption,commandID,shopcd,"");
                } else if (commandID.equals("U")) { // 최초등록 전체 상품

                    // 쇼핑몰연동 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption,commandID,shopcd,shopseq);
                }

                // Roll child counts up one level at a time, deepest first: level 3 takes its
                // level-4 children, then level 2 takes the already-summed level 3, then level 1.
                // Reordering these loops would leave upper levels missing grandchild counts.
                // Example: a level-4 node with 5 and its level-3 parent with 2 give the parent 7;
                // a level-2 parent holding 1 then becomes 8.
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        // The sum is a long but COUNTS is an int, so the total is narrowed with
                        // intValue(); a sum above Integer.MAX_VALUE would wrap.
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
                    }
                }
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue()) ;
                    }
                }
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue()) ;
                    }
                }

                // Only top-level categories (PARENT_CODE "0") are keyed by CODE here; the root row
                // shows the sum of their already rolled-up counts, so it covers every level.
                Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
                        .filter(p -> p.getPARENT_CODE().equals("0")) //0 ROOT
                        .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).mapToLong(CategoryDTO::getCOUNTS).sum();
                // Assumes the category tree already holds a single root item whose children mirror
                // the category codes in column 2; an empty tree throws here and is caught below.
                TreeItem root =  tree_category.getItems()[0];
                root.setText(5, String.valueOf(allcnt));
                for (TreeItem sub :root.getItems() ) {
                    // Column 2 holds the category code and column 5 the count. A tree item whose
                    // code is absent from the query result gets a null map entry and a
                    // NullPointerException, which ends the whole refresh.
                    sub.setText(5, String.valueOf(cateMap1.get(sub.getText(2)).get(0).getCOUNTS()));
                    Map<String, List<CategoryDTO>> cateMap2 = categorys.stream()
                            .filter(p -> p.getPARENT_CODE().equals(sub.getText(2)))
                            .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                    for (TreeItem subsub :sub.getItems() ) {
                        subsub.setText(5, String.valueOf(cateMap2.get(subsub.getText(2)).get(0).getCOUNTS()));
                        Map<String, List<CategoryDTO>> cateMap3 = categorys.stream()
                                .filter(p -> p.getPARENT_CODE().equals(subsub.getText(2)))
                                .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                        for (TreeItem subsubsub :subsub.getItems() ) {
                            subsubsub.setText(5, String.valueOf(cateMap3.get(subsubsub.getText(2)).get(0).getCOUNTS()));
                            Map<String, List<CategoryDTO>> cateMap4 = categorys.stream()
                                    .filter(p -> p.getPARENT_CODE().equals(subsubsub.getText(2)))
                                    .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                            // Level-4 items are only filled when the query returned at least one
                            // child for this level-3 code, so a leaf with no rows keeps its
                            // previous count text.
                            if (cateMap4.size() >= 1) {
                                for (TreeItem subsubsubsub :subsubsub.getItems() ) {
                                    subsubsubsub.setText(5, String.valueOf(cateMap4.get(subsubsubsub.getText(2)).get(0).getCOUNTS()));
                                }
                            }

                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }

    }


    /** ToolBar 수신상품복구<br/> */
    private void toolItem_restore_selectionEvent() {
        try {
            TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
            TreeItem[] tree = tree_shop.getSelection();
            // The shop tree selection decides the mode ("A", "S" or "U") from column 2. It is read
            // before the product-selection check, so an empty shop selection throws even when no
            // product is chosen.
            String commandID = tree[0].getText(2);

            if (treeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "상태변경 대상 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
                return;
            }

            try (IShopProgress loading = new LoadingBar(getShell())) {
                List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
                List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
                int cnt = 0;
                switch (commandID) {
                    case "A" :  // 전체 상품
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
                        break;
                    case "S" :  // 쇼핑몰연동 전체상품
                        // Product info is restored to status "0" before the shop-linked rows, as
                        // the inline note requires. The count shown afterwards comes from the
                        // second update only, since it overwrites cnt.
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        cnt = ProductDAO.get().updateProductInStatus(products, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        break;
                    case "U" :  // 최초등록 전체 상품
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        cnt = ProductDAO.get().updateProductInStatus(products, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        break;
                    default:
                        break;
                }
                // An unknown mode skips every update and reports 0 changed products.
                MessageDialog.openInformation(getShell(), TITLE_MST, new StringBuilder().append("총 ").append(cnt).append("개의 상품을 정상 대상으로 변경 했습니다.").toString());

                // Re-run the search so the grid drops the products whose status just changed.
                search_selectionEvent();
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
            }
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }


    /** ToolBar 옵션품절관리<br/> */
    private void toolItem_optSoldOut_selectionEvent() {
        try {
            ProductOptionDiscontinueSelectDialog dialog = new ProductOptionDiscontinueSelectDialog(getShell());
            dialog.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ToolBar 품단처리<br/> */
    private void toolItem_prcDiscontinue_selectionEvent() {
        // Uses every item in the grid, not the selection, so the discontinue dialog receives the
        // whole current page.
        TreeItem[] treeItem = treeViewer_product.getTree().getItems();
        if (treeItem.length == 0) {
            MessageDialog.openInformation(getShell(), TITLE_MST, "품단종 처리할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
            return;
        }

        try {
            List<ProductDTO> selectedProducts = Arrays.asList(treeItem)
                    .stream()
                    .map(p -> (ProductDTO)p.getData())
                    .collect(Collectors.toList());
            ProductDiscontinueSelectDialog dialog = new ProductDiscontinueSelectDialog(getShell(), selectedProducts);
            dialog.open();

            // Refresh after the modal dialog closes, whatever it did.
            search_selectionEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tree_shop_selectionEvent(TreeItem item) {
        try {
            ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();

            // A new shop selection always restarts at the first page: the query page is 0-based
            // while the provider's page index is 1-based.
            searchOption.setSearchPage(0);
            TreeProductProvider.currentPageIndex = 1;
            setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);

            try (IShopProgress loading = new LoadingBar(getShell())) {

                String commandID = item.getText(2);
                String shopCode = item.getText(3);
                String shopSeq = item.getText(4);

                // 트리 카운팅 반영
                initDataBindingCount_tree_category(commandID,shopCode,shopSeq);

                List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode,shopSeq, false);

                // Clearing the input first makes the viewer rebuild even when the new list is the
                // same instance.
                treeViewer_product.setInput(null);
                treeViewer_product.setInput(items);

                // 페이징번호 갱신
                ccb_pageIndex.clear();
                ResultSearchDTO searchData = _util.getProductTotalPage(searchOption,commandID,shopCode,shopSeq);
                for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
                    // Combo labels and values are 1-based while the stored index is 0-based; a
                    // TOTAL_PAGE of 0 leaves the combo empty.
                    ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
                }
                ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));

                lb_pageLastIndex.setText(new StringBuilder().append(" / ").append(String.valueOf(searchData.getTOTAL_PAGE())).toString());

                tabItem_allProd.setText(new StringBuilder().append("전체상품(").append(searchData.getTOTAL_CNT()).append(")").toString());

                // The mode is stored only after everything above succeeded; on an exception the
                // previous mode stays.
                _commandID =commandID;
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
            }
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }

    /** ToolBar 엑셀 저장 선택 항목 및 전체 항목으로 전환.<br/> */
    private void btn_excelSave_selectionEvent(String option) {
        switch (option) {
            case "SELECTION":
                saveSelectedItemsToExcel();
                break;
            case "CURRENT_PAGE":
                saveCurrentPageItemsToExcel();
                break;
            case "ALL":
                saveAllItemsToExcel();
                break;
            default:
                break;
        }
    }

    /** 엑셀저장(선택). */
    private void saveSelectedItemsToExcel() {
        try {
            TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
            if (treeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
                return;
            }
            List<ProductDTO> list = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
            // Guards against an empty list even though the selection was already checked as
            // non-empty.
            if (list.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
                return;
            }
            saveToExcel(list);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }

    /** 엑셀저장(한 페이지). */
    private void saveCurrentPageItemsToExcel() {
        try {
            TreeItem[] treeItem = treeViewer_product.getTree().getItems();
            if (treeItem == null || treeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
                return;
            }

            List<ProductDTO> list = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
            saveToExcel(list);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }

    /** 엑셀저장(전체). */
    private void saveAllItemsToExcel() {
        try {
            ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
            // Fetches 10000 rows per page. The "last page" check below relies on this same number.
            dto.setSearchBlock(10000);
            TreeItem[] tree = tree_shop.getSelection();
            if (tree.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
                return;
            }
            String commandID = tree[0].getText(2);
            String shopCode = tree[0].getText(3);
            String shopSeq = tree[0].getText(4);

            List<ProductDTO> allItems = new ArrayList<>();
            int currentPage = 0;
            final int MAX_ITEMS = 50000;
            int totalItems = 0;

            // Pages are pulled until an empty or short page arrives or the 50000-row cap is
            // reached. Example: 23000 rows load as 10000, 10000 and 3000, and the short page ends
            // the loop.
            while (totalItems < MAX_ITEMS) {
                dto.setSearchPage(currentPage);
                List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq,false);

                if (items == null || items.isEmpty()) break;

                allItems.addAll(items);
                totalItems += items.size();

                if (totalItems >= MAX_ITEMS) {
                    // subList returns a view backed by the accumulated list. It is trimmed to
                    // exactly 50000 even when the last page went past the cap.
                    allItems = allItems.subList(0, MAX_ITEMS); // MAX_ITEMS로 제한
                    break;
                }

                // A full 10000-row page means more rows may follow, so a total that is an exact
                // multiple of 10000 costs one extra query that returns empty.
                if (items.size() < 10000) break; // 마지막 페이지인 경우 루프 종료
                currentPage++;
            }

            if (allItems.isEmpty()) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
                return;
            }

            saveToExcel(allItems);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }


	private void saveToExcel(List<ProductDTO> source) {
		try {
			FileDialog dlg = MyDataManagerFactory.createExcelFileSaveDialog();
			String filePath = dlg.open();
			// A null path means the user cancelled the save dialog, so nothing is written.
			if(filePath == null)
				return;
			
			_util.exportDataToExcel(filePath, source); 
			
			boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if(retVal){
				// This asks the desktop to open the saved file with the application that edits it.
				Desktop.getDesktop().edit(new File(filePath));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

	private void btn_delete_selectionEvent(String option) {
		
		// An unknown option does nothing.
		switch(option){
			case "SELECTION":deleteSelectedItems();
				break;
			case "CURRENT_PAGE":deleteCurrentPageItems();
				break;
			case "ALL":deleteAllItems();
				break;
		}
	}

	private void deleteSelectedItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
		
		performDelete(products);
	}

	private void deleteCurrentPageItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getItems();
		
		if (treeItem == null || treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return;
		}
		
		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
		performDelete(products);
	}

	private void deleteAllItems() {
		try {
			// 삭제을 위하여 검색블럭을 10,000으로 제한
			final ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			dto.setSearchBlock(10000);
			final TreeItem[] tree = tree_shop.getSelection();
			if (tree.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
				return;
			}

			final String commandID = tree[0].getText(2);
			final String shopCode = tree[0].getText(3);
			final String shopSeq = tree[0].getText(4);

			int totalItems = 0;
			final int maxItems = 50000;

			// Deletes in pages of up to 10,000 rows and stops at 50,000 in total. For example,
			// 23,000 matches give pages of 10,000, 10,000 and 3,000, and the short last page ends
			// the loop.
			while (totalItems < maxItems) {
				// Deleted rows drop out of the result, so the first page always holds the next batch.
				dto.setSearchPage(0);

				final List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				if (items == null || items.isEmpty()) {
					break;
				}

				// The last batch is trimmed so the total never passes maxItems. For example, with
				// 45,000 already deleted, only 5,000 of a 10,000-row page are taken.
				final int itemsToDelete = Math.min(items.size(), maxItems - totalItems);
				final List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);

				// A false result means the user cancelled, the list was empty or the delete threw.
				// Any of these ends the loop, and the final message reports only the batches
				// already deleted.
				final boolean isDeleted = performDelete(itemsToProcess);
				if (!isDeleted) {
					break;
				}

				totalItems += itemsToDelete;

				// A page shorter than the search block means no further page exists. This test
				// must use the same value as setSearchBlock.
				if (totalItems >= maxItems || items.size() < 10000) {
					break;
				}
			}

			// totalItems counts the items sent to performDelete, not the row counts the DAO
			// returns.
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "선택된 상품 중 총 " + totalItems + "건이 삭제되었습니다.");
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

	/**
	 * 상품 리스트를 받아왔을때 이 처리의 결과 성공 실패를 반환 
	 * @param products
	 * @return true = 성공, false = 실패 
	 */
	private boolean performDelete(List<ProductDTO> products){
		// An empty list gets its own message and counts as a failure, so deleteAllItems stops its
		// loop.
		if(products.isEmpty()){
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return false;
		}
		//선택한 쇼핑몰정보 추출
		final TreeItem[] tree = tree_shop.getSelection();
		// The caller must have a shop selected. With an empty selection this index throws before
		// any confirmation is shown.
		final String commandID = tree[0].getText(2);
		
		// Two confirmations are required, and declining either one returns false without touching
		// the database.
		boolean flag = MessageDialog.openQuestion(this.getShell(), "삭제 확인", "주의 요망!!\n옐로우라임에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n\n선택하신 상품을 삭제하시겠습니까?\n확인 바랍니다.!!");
		if(!flag)
			return false;
		final int itemCount = products.size();
		final boolean confirm = MessageDialog.openQuestion(this.getShell(), "삭제 확인", 
															String.format("<주의> 선택하신 상품 %d개를 옐로우라임에서만 삭제하려고 합니다 정말 진행하시겠습니까?", itemCount));
		if(!confirm)
			return false;

		try {
			int cnt = 0;	//작업결과
			// The key used depends on the command: U and S delete by SENDSEQ, and A deletes by
			// PRODSEQ. For any other command nothing is deleted and the count reported is 0.
			switch (commandID) {
			case "U":
			case "S":
				final List<String> sendSeqs2 = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductIn(sendSeqs2);
				
				break;
			case "A":
				//옐로우라임에서 해당상품을 삭제한다.
				final List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductInfo(prodSeqs);
				break;
			}
			MessageDialog.openInformation(this.getShell(), TITLE_MST, String.format("총 %d건의 상품이 삭제 완료되었습니다.", cnt));
			//재검색
			search_selectionEvent();
			return true;
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return false;
	}
	private void btn_gridUnfold_selectionEvent() {
		try{
			List<ProductDTO> items = (List<ProductDTO>) treeViewer_product.getInput();
			
			// Only products that have options can be expanded.
			List<ProductDTO> products = items.stream().filter(p -> p.getOPTIONS().size() > 0).collect(Collectors.toList());
			
			try(IShopProgress loadingBar = new LoadingBar(getShell())){
				if(products.size() > 0)
					treeViewer_product.setExpandedElements(products.toArray());
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown){
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	private void btn_gridFold_selectionEvent() {
		List<ProductDTO> items = (List<ProductDTO>) treeViewer_product.getInput();
		// Clearing and then setting the same input rebuilds the tree, which collapses every
		// expanded row.
		treeViewer_product.setInput(null);
		treeViewer_product.setInput(items);
	}
	/**
	 * 선택한 상품의 품단종처리를 진행한다.
	 */
	private void btn_selectDiscontinue_selectionEvent(){
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), "알림", "품단종 처리할 상품을 선택해 주세요.");
			return;
		}
		//품단종처리당시 상품상태 값 세팅 
		final int SOLDOUT_CODE = ProductStatus.품절;
		final String SOLDOUT_STATUS = "1"; 
		
		try {
			CommonProgressDialog.get().start("선택상품 품단종 처리", 100, 100, true);
			List<ProductDTO> selectedProducts = Arrays.stream(treeItem).map(item -> (ProductDTO)item.getData()).collect(Collectors.toList());
			//그룹화 1. shop별 list
			Map<String, List<ProductDTO>> shopList = selectedProducts.stream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for(String shopcd : shopList.keySet()){
				List<ProductDTO> shopProductList = shopList.get(shopcd);
				//shopproduct list 그룹화 2. shopProduct별 List
				Map<String, List<ProductDTO>> shopProductList_shopseq = shopProductList.stream().collect(Collectors.groupingBy(ProductDTO::getShopseq));
				
				for(String shopseq : shopProductList_shopseq.keySet()){
					List<ProductDTO> productShopSeqList = shopProductList_shopseq.get(shopseq);
					
					ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(shopcd, shopseq);
					IProductModifyProcess productModifyProcess = ProductProcessFactory.get().getProductModifyObject(shopcd);
					
					int count = 0,procPage = 0;
					int allcount = productShopSeqList.size();
					//25건 단위로 페이지 수 계산
					int block = productShopSeqList.size()/25;
					int mod = productShopSeqList.size()%25;
					int totalpage = (block + (mod > 0 ? 1 : 0));
					// This forces at least one page, although an empty group takes the allcount ==
					// 0 branch anyway.
					if(totalpage == 0) totalpage = 1;
					
					String shopinfoStr = String.format("(%s)%s", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID());
					
					if(allcount > 0){
						//초기 품단종화 상품 Count를 표시해 준다.
						CommonProgressDialog.get().setValueBack(shopinfoStr + ": 전체 "+allcount+"개 "+totalpage+"Page의 품단종 처리 시작합니다.",0);
						for(ProductDTO product : productShopSeqList){
							count++;
							ProductModifyProcessDTO modifyProductDTO = new ProductModifyProcessDTO();
							modifyProductDTO.setPRODUCT(product);
							modifyProductDTO.setSHOPINFO(shopInfo);
							modifyProductDTO.setPROCESS_STATUS(SOLDOUT_CODE);
							
							//로그인 쿠키가 필요한 쇼핑몰
					        if(shopcd.equals("shop0004") || shopcd.equals("shop0106") || shopcd.equals("shop0055") || shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681") || shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0076")|| shopcd.equals("shop0110")|| shopcd.equals("shop0075")) {
					            // For the listed shops, a login cookie is fetched again for every
					            // product, before each modify call.
					            modifyProductDTO.setCOOKIES(LoginHelper.loginCookie(shopInfo));
					        }		        

							try{
								ResultProcessDTO resultProcess = productModifyProcess.modifyProcess(modifyProductDTO);
								// Only RESULT_CODE 0 counts as success. Any other code is reported
								// as the product not existing in the shop.
								if(resultProcess.getRESULT_CODE() == 0){
									CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString()
											.concat(" 상품코드 '")
											.concat(product.getCompayny_goods_cd())
											.concat("' 품단종 작업이 완료되었습니다."), 50);
									
									//상태만 품절로 변경하는 쇼핑몰
									if(shopcd.equals("shop0004") || shopcd.equals("shop0076") || shopcd.equals("shop0287") || shopcd.equals("shop0372")
											|| shopcd.equals("shop0273")){
										int n = ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), SOLDOUT_STATUS, SOLDOUT_CODE);
										// Option rows are updated only when exactly one product
										// row changed.
										if(n == 1 ){
											ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
											String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", shopInfo.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
											CommonProgressDialog.get().setValueBack(coment, count);
										}
									}else if(shopcd.equals("shop0003") || shopcd.equals("shop00031") 
											|| shopcd.equals("shop0055") || shopcd.equals("shop00671") || shopcd.equals("shop00681") 
											|| shopcd.equals("shop0075")|| shopcd.equals("shop9984")
											|| shopcd.equals("shop0106")|| shopcd.equals("shop9982")
											|| shopcd.equals("shop0110")){
										//상품 및 옵션 데이터 자체 삭제 처리
										int n = ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ()));
										// Option rows are deleted only when exactly one product
										// row was deleted. For shop codes in neither list, local
										// data is left unchanged.
										if(n == 1){
											ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
											String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", shopInfo.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
											CommonProgressDialog.get().setValueBack(coment, count);
										}
									}
								}else{
									CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString()
																				.concat(" 상품코드 '")
																				.concat(product.getCompayny_goods_cd())
																				.concat("'품단종 작업에 실패했습니다."), 50);
									CommonProgressDialog.get().setValue(" - 해당 상품이 쇼핑몰에 존재하지 않습니다.", 50);
								}
								//해당 쇼핑몰은 상품마다 2초 대기
								if(shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681") ) 
									Thread.sleep(2*1000);
								//25개 단위 페이지 처리 후 2초 대기
								if(count == allcount || count%25 == 0) {
									procPage++;
									CommonProgressDialog.get().setValueBack(shopinfoStr + ": Total Page "+totalpage+"중,  ["+String.valueOf(procPage)+"]Page  상품이 처리되었습니다.", 0);
									Thread.sleep(2*1000);
								}
							}catch(Exception in_ex){
								in_ex.printStackTrace();
								CommonProgressDialog.get().setValue(" 상품코드 '"+product.getCompayny_goods_cd()+"' 품단종 처리 중 에러 발생: "+in_ex.getMessage(), 50);
							}
						}
						CommonProgressDialog.get().setValue( DateHelper.getCurrentTimeString()
								.concat(String.format("(%s)%s:", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID()))
								.concat(String.valueOf(productShopSeqList.size()))
								.concat(" 품단종 처리 종료합니다."), 50);
					}else{
						CommonProgressDialog.get().setValueBack("("+shopInfo.getSHOPNM()+") "+shopInfo.getSHOPPINGID()+" 품단종 대상상품이 없습니다.",0);
					}
				}
			}
			
			// end() and the new search run only if no exception escaped. Otherwise the progress
			// dialog stays open.
			CommonProgressDialog.get().end();
			//검색다시..
			search_selectionEvent();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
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
		    .map(entry -> {return Integer.parseInt(entry.getValue().getCode());})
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
			searchOption.setSearchPage(0);
			setPageInfo(1, TreeProductProvider2.itemsPerPage);
			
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
				ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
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
  
  // 헤더 클릭 시 정렬 방향 토글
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
  
  // 메뉴 트리 건수 설정
  public void setMenuTreeCnt() {
	try (IShopProgress loading = new LoadingBar(getShell());) {
		List<ProductDTO> list = getProductInCountForMenuTree();
		// The grand total sums COUNTS over every row returned, including shop codes that have no
		// row in the tree, so it can exceed the sum of the shop rows.
		long allcnt  =  list.stream().mapToLong(ProductDTO::getCOUNTS).sum(); 
		Map<String, List<ProductDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
		
		// Assumes the tree already has its root row; on an empty tree indexing [0] throws, which
		// the catch below only prints.
		TreeItem root =  tree_shop.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			long count=0;
			// Shop-level rows match by shop code in column 2, and a code absent from the counts
			// shows 0 instead of a blank.
			if(mapList.get(s.getText(2))!=null) count= mapList.get(s.getText(2)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
			s.setText(5, String.valueOf(count));
			for (TreeItem d : s.getItems()) {
				count=0;
				List<ProductDTO> shopProductlist = mapList.get(d.getText(2));
				if(shopProductlist==null) shopProductlist = new ArrayList<>();
				// Detail rows must match both the shop code in column 2 and the shop sequence in
				// column 3, so the same code under different sequences gets separate counts.
				count = shopProductlist.stream().filter(p->p.getShopseq().equals(d.getText(3))).mapToInt(ProductDTO::getCOUNTS).sum();
				d.setText(5, String.valueOf(count));
			}
		}
	} catch (Exception e) { e.printStackTrace(); }
  }

	// 0.폴더분류 트리 설정
	public void setMenuTree_1() {
		List<ProductFolderDTO> list = new ArrayList<>();
		try (IShopProgress loading = new LoadingBar(getShell());) {
			list = ShopCommonDao.get().getShopProdFolders();
			long allcnt = list.stream().count();
			TreeItem item_1 = new TreeItem(tree_folder, SWT.NONE);
			// Column 1 holds the row type: T for the total row, F for a folder, P for a product;
			// column 2 holds the key that later count updates look up.
			item_1.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
			// Grouping is by folder name and HashMap key order is not defined, so folder rows may
			// appear in any order between loads.
			Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			for (String folder : mapList.keySet()) {
				long count = mapList.get(folder).stream().count();
				TreeItem subItem_1 = new TreeItem(item_1, SWT.NONE);
				subItem_1.setText(new String[] { folder, "F", folder, "", "", String.valueOf(count) });
				List<ProductFolderDTO> shopProductlist = mapList.get(folder);
				for (ProductFolderDTO prod : shopProductlist) {
					TreeItem subsubItem_1 = new TreeItem(subItem_1, SWT.NONE);
					// Product rows leave the count column blank because each row stands for one
					// product.
					subsubItem_1.setText(new String[] { prod.getCOMPAYNY_GOODS_CD(), "P", prod.getCOMPAYNY_GOODS_CD(), "", "", "" });

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try so whatever rows were built before a failure are still expanded.
		for (TreeItem item : tree_folder.getItems()) {
			item.setExpanded(true);
		}
	}

	public void setMenuTree_1Cnt() {
		List<ProductFolderDTO> list = new ArrayList<>();
		// If the query fails the list stays empty, so the root total becomes 0 while folder rows
		// then fail on the null lookup below.
		try {
			list = ShopCommonDao.get().getShopProdFolders();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long allcnt = list.stream().count();
		Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
		TreeItem root = tree_folder.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			// Every folder shown in the tree must still exist in the fresh query result; a folder
			// that disappeared makes get return null and this line throws, since there is no guard
			// here.
			long count = mapList.get(s.getText(2)).stream().count();
			s.setText(5, String.valueOf(count));
		}
	}
	
	// 기간 선택값에 따라 시작일/종료일 설정
	public String[] setDefaultDate(String data) {
		// The computed one-month range is returned even for choices that set other dates; an
		// unmatched choice leaves the text fields unchanged.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int nstartY = Integer.valueOf(days[0].substring(0, 4));
		int nstartM = Integer.valueOf(days[0].substring(4, 6));
		int nstartD = Integer.valueOf(days[0].substring(6, 8));
		int nendY = Integer.valueOf(days[1].substring(0, 4));
		int nendM = Integer.valueOf(days[1].substring(4, 6));
		int nendD = Integer.valueOf(days[1].substring(6, 8));
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			txt_startDate.setText(mTime);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "어제":
			// Calendar arithmetic rolls across month and year ends, so on March 1 this gives the
			// last day of February.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date d = calendar.getTime();
			String pastDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(pastDate);
			txt_endDate.setText(pastDate);
			break;
		case "week1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			d = calendar.getTime();
			pastDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(pastDate);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "month1":
			calendar = Calendar.getInstance();
			// Subtracting a month clamps to the last valid day, so from March 31 the start becomes
			// Feb 28 or 29.
			calendar.add(Calendar.MONTH, -1);
			d = calendar.getTime();
			pastDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(pastDate);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			d = calendar.getTime();
			pastDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(pastDate);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "currentmonth":
			SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.KOREA);
			Date current = new Date();
			String Time = yearMonthFormat.format(current);
			// The first of the current month is built by appending "-01" to the formatted year and
			// month, e.g. 2024-05 becomes 2024-05-01.
			txt_startDate.setText(Time + "-01");
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		}
		return days;
	}
	/**
	 * Held as instance state, so the count lives as long as this composite and is not reset by the
	 * methods shown.
	 */
	int sendFailCnt = 0;
	int propertynum;
	List<List<String>>cate= new ArrayList<>();
	private Composite composite_4;
	private Combo cb_paing;
	
	// 헤더명에 해당하는 컬럼으로 정렬 (클릭마다 오름/내림 전환)
	private void headerClickSort(String headerName,TreeViewer x) {
		switch (headerName) {
		case "상품코드": 
			
			// The single shared flag alternates direction across all columns, so clicking a
			// different header continues from the previous column's direction instead of starting
			// ascending.
			if(flag){
				// The viewer input is cast to List<ProductDTO>, so this sort only works for
				// viewers whose input was set as that list type.
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd)).collect(Collectors.toList());
				// A new sorted list replaces the viewer input; the previous list object is left
				// unchanged.
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing (ProductDTO::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "상품명": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGoods_nm)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "쇼핑몰코드": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getShopprodno)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "No": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				// Subtracting parsed values can overflow int for operands far apart, so the sign
				// of the result is only reliable for row numbers well inside the int range; a
				// non-numeric row number throws NumberFormatException and aborts the sort.
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getRowno()) - Integer.parseInt(h2.getRowno());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getRowno()) - Integer.parseInt(h1.getRowno());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "부가정보명": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getSeq)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getSeq).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "원가":
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				// Cost is compared as an integer parsed from text, so "100" sorts after "20"; a
				// blank or non-numeric cost throws and the sort is not applied.
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getGoods_cost()) - Integer.parseInt(h2.getGoods_cost());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getGoods_cost()) - Integer.parseInt(h1.getGoods_cost());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "단가":
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getGoods_price()) - Integer.parseInt(h2.getGoods_price());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getGoods_price()) - Integer.parseInt(h1.getGoods_price());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "배송비": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getDelv_cost()) - Integer.parseInt(h2.getDelv_cost());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getDelv_cost()) - Integer.parseInt(h1.getDelv_cost());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "판매량": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 // An empty description counts as zero sales so blank rows sort with the
		                 // lowest values; any other non-numeric text still throws
		                 // NumberFormatException.
		                 return Integer.parseInt((h1.getDescrition().equals(""))?"0":h1.getDescrition()) - Integer.parseInt((h2.getDescrition().equals(""))?"0":h2.getDescrition());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt((h2.getDescrition().equals(""))?"0":h2.getDescrition()) - Integer.parseInt((h1.getDescrition().equals(""))?"0":h1.getDescrition());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "카테고리 / 옵션값": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGmcategnm)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		}
	}
	
	
	
	/**
	 * Only the exact strings "1" through "6" are accepted; a null argument throws.
	 */
	private boolean isPriceType(String priceType) {
		if(priceType.equals("1")||priceType.equals("2")||priceType.equals("3")||priceType.equals("4")||priceType.equals("5")||priceType.equals("6")) return true;
		else return false;
	}
	/**
	 * A narrower set than isPriceType, limited to "1", "2" and "3".
	 */
	private boolean isYPriceType(String priceType) {
		if(priceType.equals("1")||priceType.equals("2")||priceType.equals("3")) return true;
		else return false;
	}
	
	private void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell()); d.open();
	}
	public void setPageInfo(int currentPageIndex, int itemsPerPage) {//페이지 정보
		// These are static fields, so the page setting is shared by every user of
		// TreeProductProvider2, not held per dialog.
		TreeProductProvider2.currentPageIndex=currentPageIndex; TreeProductProvider2.itemsPerPage=itemsPerPage;
	}
}
