package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.PreferencesDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.provider.GridPreferencesProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The Class PreferencesMallDialog.
 */
// 쇼핑몰/ID/환경설정 관리
public class PreferencesMallDialog extends Composite
{

	/** The id. */
	public static String ID = "com.qualevex.mlink.yellim.ui.PreferencesMallDialog.ID";
	
	/** The title. */
	public static String TITLE = "환경설정";
	
	/** The title delete. */
	public static String TITLE_DELETE = "쇼핑몰 삭제";
	
	/** The title search. */
	public static String TITLE_SEARCH = "검색";
	

	/**
	 * Each row is {header text, pixel width}; a width of "0" keeps the column in the grid but
	 * hides it. Row positions are the column indexes MyLabelProvider switches on, so inserting or
	 * reordering a row shifts every case after it.
	 */
	String[][] column_name_shop = new String[][] { 
		new String[] { "No", "50" }, 
		new String[] { "쇼핑몰코드", "100"},
		new String[] { "쇼핑몰명", "150" }, 
		new String[] { "아이디", "100" }, 
		new String[] { "비밀번호", "0" }, 
		new String[] { "닉네임2", "0" },
		new String[] { "닉네임", "100" }, 
		new String[] { "Access Key", "200" }, 
		new String[] { "Secret Key", "200" }, 
		new String[] { "API(업체코드)", "300" }, 
		new String[] { "정산예정가결정기준", "0" }, 
		new String[] { "정산예정가율", "0" }, 
		new String[] { "수수료율", "0"},
		new String[] { "수정 인증키", "200" }, 
		new String[] { "수정 비밀키", "200" },
		new String[] { "상품등록가능수량", "150" }, 
		new String[] { "excessyn", "0" }, 
		new String[] { "초과시 제한수량", "150" }, 
		new String[] { "사업자별 그룹", "100" }, 
		new String[] { "사용여부", "100"} };

	/** The column_name_dome. */
	String[][] column_name_dome = new String[][] { 
		new String[] { "No", "50" }, 
		new String[] { "도매몰코드", "100"},
		new String[] { "도매몰명", "150" }, 
		new String[] { "아이디", "100" }, 
		new String[] { "비밀번호", "0" }, 
		new String[] { "닉네임2", "0" },
		new String[] { "닉네임", "100" }, 
		new String[] { "코드 구분", "100" },
		new String[] { "Access Key", "200" }, 
		new String[] { "Secret Key", "200" }, 
		new String[] { "API(업체코드)", "300" }, 
		new String[] { "정산예정가결정기준", "0" }, 
		new String[] { "정산예정가율", "0" }, 
		new String[] { "수수료율", "0"},
		new String[] { "수정 인증키", "200" }, 
		new String[] { "수정 비밀키", "200" }, 
		new String[] { "상품등록가능수량", "150" }, 
		new String[] { "excessyn", "0" }, 
		new String[] { "초과시 제한수량", "150" }, 
		new String[] { "사업자별 그룹", "100" }, 
		new String[] { "사용여부", "100"} };


	/** The selected row no. */
	int selectedRowNo = -1;

	/** The shell. */
	private Shell _shell;

	/** The util. */
	private PreferencesMallUtil _util;

	private Text txt_deliveryCost;
	
	/** The txt_keyword. */
	private Text txt_keyword;

	private Text txt_url_prodrecv;



	/** The txt_search_condition. */
	private Text txt_search_condition;

	/** The btn_buisness. */
	private Button btn_buisnessCheck;

	/** The btn_all check. */
	private Button btn_allCheck;

	/** The btn_keyword. */
	private Button btn_keyword;

	/** The btn_prod name size. */
	private Button btn_prodNameSize;

	private Button btn_prodsearchyn;

	private Button btn_prodsearchyn2;

	private Button btn_prodcpyyn;

	private Button btn_prod_loc_left;

	private Button btn_prod_loc_right;

	private Button btn_11stSecondAuth;
	
	private Button btn_displayHome;


	/** The cb_process. */
	private Combo cb_process;

	/** The cb_refresh cycle. */
	private Combo cb_refreshCycle;

	/** The cb_order period. */
	private Combo cb_orderPeriod;

	/** The cb_order view. */
	private Combo cb_orderView;

	/** The cb_order search period. */
	private Combo cb_orderSearchPeriod;

	/** The cb_prod search period. */
	private Combo cb_prodSearchPeriod;

	/** The cb_statistical. */
	private Combo cb_statistical;

	/** The cb_shopping. */
	private Combo cb_shopping;

	/** The cb_shoppingdome. */
	private Combo cb_shoppingdome;

	/** The ccb_process. */
	private CustomCombo ccb_process;

	/** The ccb_refresh cycle. */
	private CustomCombo ccb_refreshCycle;

	/** The ccb_order period. */
	private CustomCombo ccb_orderPeriod;

	/** The ccb_order view. */
	private CustomCombo ccb_orderView;

	/** The ccb_order search period. */
	private CustomCombo ccb_orderSearchPeriod;

	/** The ccb_delivery company. */
	private CustomCombo ccb_deliveryCompany;

	/** The ccb_prod search period. */
	private CustomCombo ccb_prodSearchPeriod;

	/** The ccb_prod end. */
	private CustomCombo ccb_prodEnd;

	/** The ccb_statistical. */
	private CustomCombo ccb_statistical;

	/** The ccb_shopping. */
	private CustomCombo ccb_shopping;

	/** The ccb_shoppingdome. */
	private CustomCombo ccb_shoppingdome;

	/** The shop grid viewer. */
	public GridTableViewer gridTableViewer_shop;

	/** The dome grid viewer. */
	public GridTableViewer gridTableViewer_dome;

	/** The shop grid. */
	private Grid grid_shop;

	/** The dome grid. */
	private Grid grid_dome;

	/** The cb_deal. */
	private Combo cb_deal;

	Combo cb_shoppingdelv;
	Combo cb_servicedelv;
	Combo cb_servicedome;
	Combo cb_dealdelv;


	/**
	 * This field is never assigned or read in this class.
	 */
	private List<ShopDeliveryDto> datasource =  null;

	/** The tableViewer_delv. */
	GridTableViewer tableViewer_delv; 

	/** The table_delv. */
	Grid table_delv;
	
	/**
	 * Holds the constructor argument only briefly: the constructor sets it to true and then false
	 * while building the tabs. The dome modify and delete handlers set it to false again before
	 * deleteProcess receives it.
	 */
	boolean flag;

	Button prod;
	
	private Text txt_dome;

	/**
	 * Create the composite.
	 *
	 * @param parent the parent
	 * @param style the style
	 * @param util the util
	 * @param flag the flag
	 */
	public PreferencesMallDialog(Composite parent, int style, PreferencesMallUtil util , boolean flag)
	{
		// _shell is read once here and reused as the owner of the LoadingBar in the folder
		// handlers.
		super(parent, style);

		this._shell = this.getShell();

		this._util = util;
		this.flag = flag;


		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite_1 = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite_1.setLayout(gl_composite);

		Composite composite = new Composite(composite_1, SWT.NONE);
		composite.setLayout(new GridLayout(12, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The tab folder spans all 12 columns of its parent grid. The height and width hints fix
		// the initial size of the whole preferences view.
		TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 12, 1);
		gd_tabFolder.heightHint = 621;
		gd_tabFolder.widthHint = 1200;
		tabFolder.setLayoutData(gd_tabFolder);

		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setText("일반");

		final Composite composite_5 = new Composite(tabFolder, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(1, false));

		Group group_process = new Group(composite_5, SWT.NONE);
		group_process.setLayout(new GridLayout(3, false));
		group_process.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		group_process.setText("작업관리");
		group_process.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		Label lblNewLabel_3 = new Label(group_process, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("제안 최대 프로세스 개수");

		// CustomCombo pairs each visible label with a stored value. selectValue and
		// getSelectionValue work on the value (here "1"–"5"), not on the label or the index.
		cb_process = new Combo(group_process,  SWT.NONE);
		GridData gd_cb_process = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_process.widthHint = 50;
		cb_process.setLayoutData(gd_cb_process);
		ccb_process = new CustomCombo(cb_process);
		ccb_process.add("1", "1",  0);
		ccb_process.add("2", "2", 1);
		ccb_process.add("3", "3", 2);
		ccb_process.add("4", "4", 3);
		ccb_process.add("5", "5", 4);
		ccb_process.selectValue("1");

		Label lb1 = new Label( group_process,  SWT.NONE);
		GridData gd_lb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb1.widthHint = 412;
		lb1.setLayoutData(gd_lb1);
		lb1.setText(" 개 입니다.(보유하신 P/C 코어개수를 확인 하여 절반이하로 설정 하세요)");
		
		Label label_5 = new Label(group_process, SWT.NONE);
		label_5.setText("Home 표시유무");
		
		btn_displayHome = new Button(group_process, SWT.CHECK);
		btn_displayHome.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_displayHome.setText("");
		btn_displayHome.setSelection(true);
		// The refresh-cycle combo is enabled only while "Home 표시유무" is checked. init() applies the
		// same rule when it loads the saved DisplayHome flag. The mouseUp listener only reacts to
		// mouse clicks, so changing the box from the keyboard does not update the combo.
		btn_displayHome.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (btn_displayHome.getSelection()) {
					cb_refreshCycle.setEnabled(true);	
				}else {
					cb_refreshCycle.setEnabled(false);
				}
				
			}
		});
		
		Label label_6 = new Label(group_process, SWT.NONE);
		label_6.setText("체크 시 Home 화면 표시로 인해 프로그램 로딩 속도 느려짐 / 체크 해제 시 Home 화면 미표시로 프로그램 로딩 속도 빠름");
		
		Label lb2 = new Label( group_process,  SWT.NONE);
		lb2.setText("쇼핑몰 상태변경 주기");

		cb_refreshCycle = new Combo(group_process,  SWT.NONE);
		GridData gd_cb_refreshCycle = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_refreshCycle.widthHint = 50;
		cb_refreshCycle.setLayoutData(gd_cb_refreshCycle);
		ccb_refreshCycle = new CustomCombo( cb_refreshCycle);
		// "0" means no automatic refresh. The values are minutes and are parsed with
		// Integer.parseInt on save, so every value here must stay numeric.
		ccb_refreshCycle.add("없음",  "0",  0);
		ccb_refreshCycle.add("5분", "5", 1);
		ccb_refreshCycle.add("10분", "10", 2);
		ccb_refreshCycle.add("30분", "30", 3);
		ccb_refreshCycle.add("60분", "60", 4);
		ccb_refreshCycle.selectValue("0");

		Label lb3 = new Label(group_process,  SWT.NONE);
		GridData gd_lb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb3.widthHint = 412;
		lb3.setLayoutData(gd_lb3);
		lb3.setText("home화면의 쇼핑몰별 상태변경 주기를 선택 합니다.");

		Group group_order = new Group(composite_5, SWT.NONE);
		group_order.setLayout(new GridLayout(3, false));
		group_order.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group_order.setText("주문관리");
		group_order.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		Label lb4 = new Label( group_order,  SWT.NONE);
		lb4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb4.setText("- 기본 검색일자 : ");

		cb_orderPeriod = new Combo(group_order,  SWT.NONE);
		cb_orderPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The order defaults are shown but disabled, so users cannot change them here. init()
		// still loads them and extractDataFromDialog still saves them.
		cb_orderPeriod.setEnabled(false);

		ccb_orderPeriod = new CustomCombo(cb_orderPeriod);
		ccb_orderPeriod.add("7일간 자료",  "7", 0);
		ccb_orderPeriod.add("15일간 자료",  "15",  1);
		ccb_orderPeriod.add("30일간 자료",  "30", 2);
		ccb_orderPeriod.add("60일간 자료",  "60", 3);
		ccb_orderPeriod.add("90일간 자료",  "90", 4);
		ccb_orderPeriod.selectValue("7");

		new Label( group_order,  SWT.NONE);

		Label lb5 = new Label(group_order,  SWT.NONE);
		lb5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb5.setText("- 기본 표시 주문 상태 : ");

		cb_orderView = new Combo(group_order,  SWT.NONE);
		cb_orderView.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_orderView.setEnabled(false);

		
		// The values are order-status codes stored as-is in ORDSTATUS. "ALL" and "작업화면" are the
		// only non-code values. This combo is never parsed as a number.
		ccb_orderView = new CustomCombo(cb_orderView);
		ccb_orderView.add("전체보기",  "ALL",  0);
		ccb_orderView.add("신규주문",  "100", 1);
		ccb_orderView.add("주문확인",  "201", 2);
		ccb_orderView.add("보류",   "202", 3);
		ccb_orderView.add("송장출력",  "301", 4);
		ccb_orderView.add("송장입력",  "401", 5);
		ccb_orderView.add("출고",  "402", 6);
		ccb_orderView.add("배송중",  "403", 7);
		ccb_orderView.add("수취확인",  "410", 8);
		ccb_orderView.add("정산완료",  "900", 9);
		ccb_orderView.add("취소요청",  "C01", 10);
		ccb_orderView.add("반품요청", "R01", 11);
		ccb_orderView.add("교환요청", "E01", 12);
		ccb_orderView.add("취소마감", "C02", 13);
		ccb_orderView.add("반품마감",  "R02", 14);
		ccb_orderView.add("교환마감", "E02", 15);
		ccb_orderView.add("작업화면", "작업화면", 16);
		ccb_orderView.selectValue("ALL");

		new Label(group_order, SWT.NONE);

		Label lb6 = new Label( group_order, SWT.NONE);
		lb6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb6.setText("- 주문 검색기간 : ");

		cb_orderSearchPeriod = new Combo(group_order,  SWT.NONE);
		cb_orderSearchPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_orderSearchPeriod.setEnabled(false);

		ccb_orderSearchPeriod = new CustomCombo(cb_orderSearchPeriod);

		ccb_orderSearchPeriod.add("2일",  "2", 0);
		ccb_orderSearchPeriod.add("7일",  "7", 1);
		ccb_orderSearchPeriod.add("15일",  "15", 2);
		ccb_orderSearchPeriod.add("30일",  "30", 3);
		ccb_orderSearchPeriod.add("60일",  "60", 4);
		ccb_orderSearchPeriod.add("90일",  "90", 5);
		// The default is the longest period, 90 days, even though the note next to it says some
		// malls allow only 7.
		ccb_orderSearchPeriod.selectValue("90");

		Label lb7 = new Label( group_order, SWT.NONE);
		lb7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb7.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lb7.setText("(일부 쇼핑몰은 최대 7일까지만 가능합니다.)");

		Label lb8 = new Label( group_order, SWT.NONE);
		lb8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb8.setText("- 자주사용 택배사 : ");

		Combo cb_deliveryCompany =  new Combo(group_order, SWT.NONE);
		GridData gd_cb_deliveryCompany = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryCompany.widthHint = 99;
		cb_deliveryCompany.setLayoutData(gd_cb_deliveryCompany);
		cb_deliveryCompany.setEnabled(false);

		// No items are added here, so getSelectionValue depends on what CustomCombo returns for an
		// empty combo. init() selects DELIVERYNM only when it is non-empty.
		ccb_deliveryCompany =  new CustomCombo(cb_deliveryCompany);

		new Label(group_order,  SWT.NONE);

		Label lb9 =  new Label(group_order, SWT.NONE);
		lb9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb9.setText("- 기본 (반품)배송비 : ");

		txt_deliveryCost =  new Text(group_order, SWT.BORDER);
		txt_deliveryCost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// "2500" is only the placeholder shown until init() loads the saved cost. The field must
		// stay an integer string, because extractDataFromDialog passes it to Integer.parseInt.
		txt_deliveryCost.setText("2500");
		txt_deliveryCost.setEnabled(false);
		
		new Label(group_order,  SWT.NONE);

		Group group_product = new Group(composite_5, SWT.NONE);
		group_product.setLayout(new GridLayout(7, false));
		group_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group_product.setText("상품연동");
		group_product.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		Label lb10 = new Label(group_product, SWT.NONE);
		lb10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb10.setText("- 상품관리 기본검색일자");

		cb_prodSearchPeriod = new Combo(group_product,  SWT.NONE);
		ccb_prodSearchPeriod = new CustomCombo(cb_prodSearchPeriod);
		ccb_prodSearchPeriod.add("7일간 자료",  "7",  0);
		ccb_prodSearchPeriod.add("15일간 자료", "15",  1);
		ccb_prodSearchPeriod.add("30일간 자료",   "30", 2);
		ccb_prodSearchPeriod.add("60일간 자료",  "60", 3);
		ccb_prodSearchPeriod.add("90일간 자료",  "90", 4);
		ccb_prodSearchPeriod.selectValue("7");

		// Empty labels fill the remaining cells of the 7-column grid so the next control starts on
		// a new row. Removing one shifts every following control.
		new Label( group_product,   SWT.NONE);
		new Label( group_product,   SWT.NONE);
		new Label( group_product,   SWT.NONE);
		new Label( group_product,   SWT.NONE);
		new Label( group_product,   SWT.NONE);

		btn_keyword = new Button( group_product,   SWT.CHECK );
		btn_keyword.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btn_keyword.setText("상품 등록/수정 금지 키워드 사용 (콤마로 구분 예: 할인, 주의)");

		new Label(group_product,  SWT.NONE);

		txt_keyword = new Text(group_product, SWT.BORDER);
		GridData gd_txt_keyword = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_txt_keyword.widthHint = 700;
		txt_keyword.setLayoutData(gd_txt_keyword);

		btn_prodNameSize = new Button(group_product, SWT.CHECK);
		btn_prodNameSize.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		btn_prodNameSize.setText("쇼핑몰에서 상품명 길이 제한 초과 시, 최대길이로 자동으로 잘라서 전송하기");

		Label lb11 = new Label( group_product, SWT.NONE);
		lb11.setText("- 종료대기 전환일자");

		Combo cb_prodEnd = new Combo(group_product, SWT.NONE);
		cb_prodEnd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		ccb_prodEnd = new CustomCombo(cb_prodEnd);
		ccb_prodEnd.add("7일",  "7", 0);
		ccb_prodEnd.add("15일", "15", 1);
		ccb_prodEnd.add("30일",  "30", 2);
		ccb_prodEnd.add("60일",  "60", 3);
		ccb_prodEnd.add("90일",  "90", 4);
		ccb_prodEnd.selectValue("7");

		new Label( group_product, SWT.NONE);
		new Label( group_product, SWT.NONE);
		new Label( group_product, SWT.NONE);

		btn_prodsearchyn = new Button( group_product, SWT.CHECK );
		btn_prodsearchyn.setSelection(true);
		btn_prodsearchyn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_prodsearchyn.setText("BackJob실행시 수정대기 상품도 삭제");

		btn_prodsearchyn2 = new Button( group_product, SWT.CHECK );
		btn_prodsearchyn2.setSelection(true);
		btn_prodsearchyn2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		btn_prodsearchyn2.setText("BackJob실행시 자체수정 상품도 삭제");

		Label lb12 = new Label(group_product, SWT.NONE);
		lb12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lb12.setText("- 상품등록 중복체크(단일선택)");

		// The two duplicate-check boxes are plain checkboxes, not radio buttons. The rule that
		// only one may be set is enforced only when saving, in btn_ok_selectionEvent.
		btn_buisnessCheck = new Button( group_product, SWT.CHECK);
		btn_buisnessCheck.setText("사업자별");

		btn_allCheck =  new Button( group_product, SWT.CHECK);
		btn_allCheck.setText("전체" );

		new Label( group_product, SWT.NONE);
		new Label( group_product, SWT.NONE);
		new Label( group_product, SWT.NONE);

		Label lb13 = new Label( group_product, SWT.NONE);
		lb13.setText("- 폴더별 상품구성");

		Button btn_createFolder = new Button(group_product, SWT.NONE);
		btn_createFolder.setText("폴더추가");

		btn_createFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N폴더만들기.png"));

		btn_createFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				// The outer catch only rethrows, so all handling of failures happens in the inner
				// catch. Cancelling the file dialog (a null path) returns before the loading bar
				// is created.
				try  
				{
					FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
					String filePath = fileSelectionDialog.open();

					if (filePath == null)
					{
						return;
					}
					// try-with-resources closes the LoadingBar before the error dialog in the
					// catch is opened, whether createProductFolder succeeds or throws.
					try (
							IShopProgress loading = new LoadingBar(_shell);  
							) 
					{

						String returnString = _util.createProductFolder(filePath);

						MessageDialog.openInformation(getShell(), "폴더구성", returnString);

					}
					catch (Exception ex)
					{
						MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + ex.getMessage());
						ex.printStackTrace();
					}
				}
				catch(Exception ex) 
				{
					throw ex;
				}

			}
		});

		Button btn_clearFolder = new Button( group_product, SWT.NONE);
		btn_clearFolder.setText("폴더초기화");

		btn_clearFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N폴더초기화.png"));

		btn_clearFolder.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				try
				{
					// This runs without a confirmation prompt; clearProductFolder starts as soon
					// as the button is clicked.
					try (
							IShopProgress loading = new LoadingBar(_shell);  
							) 
					{

						String returnString = _util.clearProductFolder();
						MessageDialog.openInformation(getShell(), "폴더구성", returnString);

					}
					catch (Exception ex)
					{
						MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + ex.getMessage());
						ex.printStackTrace();
					}
				}
				catch(Exception ex) 
				{
					throw ex;
				}

			}});

		Button btn_excelFolder = new Button(group_product, SWT.NONE);
		btn_excelFolder.setText("폴더엑셀양식");

		btn_excelFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N폴더만들기.png"));

		btn_excelFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_excelFolder_selectionEvent();


			}
		});



		new Label(group_product,  SWT.NONE);
		new Label(group_product,  SWT.NONE);
		new Label(group_product,  SWT.NONE);

		Composite composite_2 = new Composite(group_product, SWT.BORDER);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_composite_2.heightHint = 60;
		gd_composite_2.widthHint = 812;
		composite_2.setLayoutData(gd_composite_2);

		// This composite uses absolute bounds instead of a layout, so the coordinates below place
		// the controls directly.
		btn_prodcpyyn = new Button(composite_2, SWT.CHECK);
		btn_prodcpyyn.setBounds(10, 10, 469, 16);
		btn_prodcpyyn.setText("복사 상품코드 사용여부(도매몰 상품코드를 복사하여 다중으로 관리하는 경우 체크)");
		btn_prodcpyyn.setSelection(false);
		btn_prodcpyyn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				PreferencesMallDialog.this.setBtn_loc();
			}
		});

		// The left/right boxes behave as a pair: selecting one clears the other (see
		// setBtn_prod_loc_left/right). They are enabled only while btn_prodcpyyn is checked. They
		// are created enabled, and init() only enables them, never disables them.
		btn_prod_loc_left = new Button(composite_2, SWT.CHECK);
		btn_prod_loc_left.setBounds(37, 32, 190, 16);
		btn_prod_loc_left.setText("(왼쪽)_자체상품코드");
		btn_prod_loc_left.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				PreferencesMallDialog.this.setBtn_prod_loc_left();
			}
		});

		btn_prod_loc_right = new Button(composite_2, SWT.CHECK);
		btn_prod_loc_right.setBounds(233, 32, 190, 16);
		btn_prod_loc_right.setText("자체상품코드_(오른쪽)");
		btn_prod_loc_right.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				PreferencesMallDialog.this.setBtn_prod_loc_right();
			}
		});		

		Label lblNewLabel = new Label( composite_2,  SWT.NONE);
		lblNewLabel.setBounds(486, 10, 333, 15);
		lblNewLabel.setText("도매몰 상품코드를 복사하여 다중으로 관리하는 경우 체크");
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		Label lb14 = new Label(group_product, SWT.NONE);
		lb14.setText("- 서버 접속 사이트 :");

		txt_url_prodrecv = new Text(group_product, SWT.BORDER);
		GridData gd_txt_txt_siteurl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_txt_txt_siteurl.widthHint = 400;
		txt_url_prodrecv.setLayoutData(gd_txt_txt_siteurl);
		
		btn_11stSecondAuth = new Button(group_product, SWT.CHECK);
		btn_11stSecondAuth.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		btn_11stSecondAuth.setText("11번가 2차 인증 사용하기");
		btn_11stSecondAuth.setSelection(false);
		new Label(group_product, SWT.NONE);
		
		Label lbl_11stSecondAuthInfo = new Label(group_product, SWT.NONE);
		lbl_11stSecondAuthInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lbl_11stSecondAuthInfo.setText("- 11번가 셀러오피스 판매자정보관리에서 로그인 2단계 인증사용 여부를 먼저 설정해주십시오.");
		lbl_11stSecondAuthInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(group_product, SWT.NONE);
		
		Label label_4 = new Label(group_product, SWT.NONE);
		label_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		label_4.setText("- 해당 체크박스를 체크하면 홈 화면에서 11번가의 상품 개수를 볼 수 있으며, 11번가 품단종 작업 시, 상품 삭제까지 할 수 있습니다.");
		label_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		new Label( group_product,  SWT.NONE);


		Group group_statistics = new Group(composite_5, SWT.NONE);
		group_statistics.setLayout(new GridLayout(2, false));
		group_statistics.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_statistics.setText("통계관리");
		group_statistics.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		Label lb15 = new Label( group_statistics,  SWT.NONE);
		lb15.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb15.setText("- 기본 검색일자 : ");

		cb_statistical = new Combo(group_statistics,  SWT.NONE);
		cb_statistical.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ccb_statistical = new CustomCombo(cb_statistical);
		ccb_statistical.add("7일간 자료", "7", 0);
		ccb_statistical.add("15일간 자료", "15", 1);
		ccb_statistical.add("30일간 자료", "30", 2);
		ccb_statistical.add("60일간 자료", "60", 3);
		ccb_statistical.add("90일간 자료", "90", 4);
		ccb_statistical.selectValue("7");

		Button btn_ok =  new Button(composite_5, SWT.NONE);
		GridData gd_btn_ok = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_ok.heightHint = 30;
		gd_btn_ok.widthHint = 65;
		btn_ok.setLayoutData(gd_btn_ok);
		btn_ok.setText("저장");

		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));

		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_ok_selectionEvent();

			}
		});

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("쇼핑몰/ID관리");
		// The tab data letter "S" marks the shop tab and "D" marks the dome tab. This class never
		// reads them.
		tabItem.setData("S");//쇼핑몰

		flag = true;
		final Composite container_shop = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(container_shop);
		container_shop.setLayout(new GridLayout(11, false));

		Label lb16 = new Label(container_shop, SWT.NONE);
		lb16.setBounds(0, 0, 71, 20);
		lb16.setText("검색항목");

		cb_shopping = new Combo(container_shop, SWT.READ_ONLY);

		ccb_shopping = new CustomCombo(cb_shopping);
		ccb_shopping.add("조건선택","0",0);
		ccb_shopping.add("쇼핑몰명", "1", 1);
		ccb_shopping.add("쇼핑몰코드", "2", 2);
		// The value "1" is index 1. Search passes getSelectionIndex(), not the stored value, so
		// item order here is the search type. Index 0 means no condition.
		ccb_shopping.selectValue("1");//쇼핑몰명으로 default 

		txt_search_condition = new Text(container_shop, SWT.BORDER);
		GridData gd_txt_search_condition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 200;
		txt_search_condition.setLayoutData(gd_txt_search_condition);

		txt_search_condition.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{

				txt_search_condition_keyEvent(e);
			}
		});

		Button btn_search = new Button(container_shop, SWT.NONE);
		btn_search.setToolTipText("찾기");
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_search_selectionEvent();
			}
		});	

		Button btn_add = new Button( container_shop, SWT.PUSH);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));

		btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_add_selectionEvent();
			}
		});

		Button btn_delete = new Button(container_shop, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));

		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_delete_selectionEvent();
			}
		});

		new Label( container_shop,  SWT.NONE);
		new Label( container_shop,  SWT.NONE);
		new Label( container_shop,  SWT.NONE);
		new Label( container_shop,  SWT.NONE);					  				   	  

		// Only a double-click opens the edit dialog for a shop. This tab has no modify
		// button.
		gridTableViewer_shop = new GridTableViewer( container_shop,SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY | SWT.SINGLE);

		gridTableViewer_shop.setContentProvider(new MyContentProvider());
		gridTableViewer_shop.setLabelProvider(new MyLabelProvider());

		gridTableViewer_shop.addDoubleClickListener(new IDoubleClickListener()
		{
			@Override
			public void doubleClick(DoubleClickEvent event)
			{
				PreferencesMallDialog.this.btn_modify_selectionEvent();
			}
		});

		grid_shop = gridTableViewer_shop.getGrid();
		grid_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		grid_shop.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));

		grid_shop.setLinesVisible(true);
		grid_shop.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_shop.setHeaderVisible(true);


		//헤더 다크그레이
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		//column에 따른 re-render
		MyCellRenderer myCellRenderer = new MyCellRenderer();

		//컬럼정보 set
		for (int i = 0; i < column_name_shop.length; i++)
		{
			String[] column = column_name_shop[i]; //{"No" , "50"}, {"쇼핑몰코드" , "100"}...

			GridColumn tableViewerColumn_x = new GridColumn(grid_shop,SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			//쇼핑몰명, 아이디, 상품등록가능수량 좌측 정렬 
			if(i == 2 || i == 3 || i == 15) {
				myCellRenderer.setColumnAlign(SWT.LEFT);

				tableViewerColumn_x.setCellRenderer(myCellRenderer); //each column
			}
		}

		TabItem tabItem_dome = new TabItem(tabFolder, SWT.NONE);
		tabItem_dome.setText("도매몰/ID관리");
		tabItem_dome.setData("D");//도매몰

		flag = false;
		final Composite container_dome = new Composite(tabFolder, SWT.NONE);

		tabItem_dome.setControl(container_dome);
		container_dome.setLayout(new GridLayout(11, false));

		Label lb17 = new Label( container_dome, SWT.NONE);
		lb17.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb17.setText("검색항목");

		cb_shoppingdome = new Combo(container_dome, SWT.READ_ONLY);

		ccb_shoppingdome = new CustomCombo(cb_shoppingdome);
		ccb_shoppingdome.add("조건선택", "0", 0);
		ccb_shoppingdome.add("도매몰명", "1", 1);
		ccb_shoppingdome.add("도매몰코드", "2", 2);
		ccb_shoppingdome.selectValue("1");//도매몰명으로 default

		txt_dome = new Text( container_dome, SWT.BORDER);
		GridData gd_txt_dome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_dome.widthHint = 200;
		txt_dome.setLayoutData(gd_txt_dome);

		txt_dome.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
				txt_dome_keyEvent(e);
			}
		});

		Button btn_searchDome = new Button(container_dome, SWT.NONE);
		btn_searchDome.setToolTipText("찾기");
		btn_searchDome.setText("검색");
		btn_searchDome.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));

		btn_searchDome.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				PreferencesMallDialog.this.btn_searchDome_selectionEvent();

			}
		});	

		Button btn_add2 = new Button( container_dome, SWT.PUSH);
		btn_add2.setText("추가");
		btn_add2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));

		btn_add2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_add2_selectionEvent();
			}
		});

		Button btn_modify2 = new Button(container_dome, SWT.NONE);
		btn_modify2.setText("수정");
		btn_modify2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N수정.png"));

		btn_modify2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_modify2_selectionEvent();
			}
		});

		Button btn_delete2 = new Button(container_dome, SWT.NONE);
		btn_delete2.setText("삭제");
		btn_delete2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));

		btn_delete2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				PreferencesMallDialog.this.btn_delete2_selectionEvent();
			}
		});

		new Label(container_dome,  SWT.NONE);
		new Label(container_dome,  SWT.NONE);
		new Label(container_dome,  SWT.NONE);
		new Label(container_dome,  SWT.NONE);

		gridTableViewer_dome = new GridTableViewer(container_dome,SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);

		gridTableViewer_dome.setContentProvider(new GridPreferencesProvider.MyContentProvider());
		gridTableViewer_dome.setLabelProvider(new GridPreferencesProvider.MyDomeLabelProvider());
		//더블클릭 핸들러 등록
		gridTableViewer_dome.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				PreferencesMallDialog.this.btn_modify2_selectionEvent();
			}

		});
		grid_dome = gridTableViewer_dome.getGrid();
		grid_dome.setLinesVisible(true);
		grid_dome.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_dome.setHeaderVisible(true);

		grid_dome.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		grid_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));

		// Same column build as the shop grid. Here index 16 is 상품등록가능수량, because the dome layout
		// has an extra column.
		for (int i = 0; i < column_name_dome.length; i++)
		{
			String[] column = column_name_dome[i]; //{"No" , "50"}, {"도매몰코드" , "100"}...

			GridColumn tableViewerColumn_x = new GridColumn(grid_dome,SWT.CENTER);

			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			//도매몰명, 아이디, 상품등록가능수량 좌측 정렬 
			if(i == 2 || i == 3 || i == 16) {
				myCellRenderer.setColumnAlign(SWT.LEFT);

				tableViewerColumn_x.setCellRenderer(myCellRenderer); //each column
			}

		}

		// init() runs after every widget exists, because it writes to combos, buttons and both
		// grids.
		init();
	}

	/**
	 * 초기화
	 * 
	 */
	private void init()
	{
		// Any exception, for example a null string from the DTO in an equals call, is only
		// printed. The fields set before the failure keep their loaded values, and the rest keep
		// their defaults.
		try
		{
			PreferencesMallDTO dto = PreferencesDAO.get().selectSystemConfig();
			
			// Each numeric setting is turned back into the string form used as a combo value. A
			// stored number with no matching item depends on CustomCombo.selectValue.
			ccb_process.selectValue(String.valueOf(dto.getSUGGPROCNT()));
			
			ccb_refreshCycle.selectValue( String.valueOf(dto.getAUTOSTAT()));

			ccb_orderPeriod.selectValue( String.valueOf(dto.getORDPERIOD()));

			ccb_orderView.selectValue(dto.getORDSTATUS());

			ccb_orderSearchPeriod.selectValue(String.valueOf(dto.getORDIMPTPER()));

			ccb_prodSearchPeriod.selectValue(String.valueOf(dto.getPRODMNG()));

			txt_deliveryCost.setText( String.valueOf(dto.getDELIVERYCOST()));
			
			btn_keyword.setSelection(dto.getEXCEPKEYWDYN().equals("Y"));

			if(btn_keyword.getSelection())
			{
				// The keyword text is loaded only when the feature is on, so a saved keyword list
				// stays hidden while the box is unchecked.
				txt_keyword.setText(dto.getEXCEPKEYWD());
			}
			
			btn_prodsearchyn.setSelection(dto.getPRODSEARCHYN().equals("Y"));

			btn_prodsearchyn2.setSelection( dto.getPRODSEARCHYN2().equals("Y"));

			btn_prodcpyyn.setSelection( dto.getPRODCPYYN().equals("Y"));

			if(btn_prodcpyyn.getSelection()) {

				btn_prod_loc_left.setEnabled(true);
				btn_prod_loc_right.setEnabled(true);
			}

			// Any value other than "left" or "right" leaves both position boxes at their current
			// state.
			if(dto.getPRODCPY_LOC().equals("left")) {

				btn_prod_loc_left.setSelection(true);
				btn_prod_loc_right.setSelection(false);
			}else if(dto.getPRODCPY_LOC().equals("right")) {

				btn_prod_loc_left.setSelection(false);
				btn_prod_loc_right.setSelection(true);
			}

			btn_prodNameSize.setSelection(dto.getPRODNM_LENMNGYN().equals("Y"));

			if(dto.getDELIVERYNM().length() != 0) {
				ccb_deliveryCompany.selectValue( dto.getDELIVERYNM());
			}
			ccb_statistical.selectValue(String.valueOf(dto.getSTSCPERIOD()));

			ccb_prodEnd.selectValue(String.valueOf(dto.getENDDATE()));


			if (dto.getPRODDUP1().equals("Y"))
			{
				btn_buisnessCheck.setSelection(true);
			}
			else
			{
				btn_buisnessCheck.setSelection(false);
			}


			if (dto.getPRODDUP2().equals("Y"))
			{
				btn_allCheck.setSelection(true);
			}
			else
			{
				btn_allCheck.setSelection(false);
			}

			txt_url_prodrecv.setText(dto.getURL_PRODRECV());
			
			if (dto.getSecondAuth11styn().equals("Y")) {
				btn_11stSecondAuth.setSelection(true);
			} else {
				btn_11stSecondAuth.setSelection(false);
			}
			
			if (dto.getDisplayHome().equals("Y")) {
				btn_displayHome.setSelection(true);
				cb_refreshCycle.setEnabled(true);
			} else {
				btn_displayHome.setSelection(false);
				cb_refreshCycle.setEnabled(false);
			}

			// The search uses the default combo index (1, name) and the empty search text.
			List<ShoppingmallDTO> infos = _util.searchShoppingMall(cb_shopping.getSelectionIndex(), txt_search_condition.getText().trim());
			if(infos != null &&  infos.size() > 0) {

				// Passing null first clears the viewer, so the viewer reloads its rows even if the
				// same list instance is passed again. When the result is empty or null, the grid
				// keeps its previous rows.
				gridTableViewer_shop.setInput(null);//초기화
				gridTableViewer_shop.setInput(infos);
			}
			
			List<DomemallDTO> infos_dome = _util.searchDomeMall(cb_shoppingdome.getSelectionIndex(), txt_dome.getText().trim());
			if(infos_dome != null &&  infos_dome.size() > 0) {

				gridTableViewer_dome.setInput(null);//초기화
				gridTableViewer_dome.setInput(infos_dome);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 화면에서 데이터 추출
	 */
	private PreferencesMallDTO extractDataFromDialog()
	{
		// Builds the settings to save from the controls. Integer.parseInt throws
		// NumberFormatException on a non-numeric combo value or delivery cost, and the caller then
		// saves nothing.
		PreferencesMallDTO dto = new PreferencesMallDTO();
		dto.setSUGGPROCNT(Integer.parseInt(ccb_process.getSelectionValue()));
		dto.setAUTOSTAT(Integer.parseInt(ccb_refreshCycle.getSelectionValue()));
		dto.setORDPERIOD(Integer.parseInt(ccb_orderPeriod.getSelectionValue()));
		dto.setORDSTATUS(ccb_orderView.getSelectionValue());
		dto.setORDIMPTPER(Integer.parseInt(ccb_orderSearchPeriod.getSelectionValue()));
		dto.setPRODMNG(Integer.parseInt(ccb_prodSearchPeriod.getSelectionValue()));
		if(btn_keyword.getSelection()) {
			dto.setEXCEPKEYWDYN("Y");
		}else {
			dto.setEXCEPKEYWDYN("N");
		}
		
		dto.setPRODSEARCHYN(btn_prodsearchyn.getSelection() ? "Y" : "N");
		dto.setPRODSEARCHYN2(btn_prodsearchyn2.getSelection() ? "Y" : "N");
		
		dto.setPRODDUP1(btn_buisnessCheck.getSelection() ? "Y" : "N");
		dto.setPRODDUP2(btn_allCheck.getSelection() ? "Y" : "N");

		dto.setDELIVERYCOST(Integer.parseInt(txt_deliveryCost.getText()));
		dto.setPRODCPYYN(btn_prodcpyyn.getSelection() ? "Y" : "N");

		// PRODCPY_LOC is set only when copying is on and one side is chosen. Otherwise it keeps
		// the DTO's default.
		if(dto.getPRODCPYYN().equals("Y") && (btn_prod_loc_left.getSelection() || btn_prod_loc_right.getSelection() )) {	

			dto.setPRODCPY_LOC(btn_prod_loc_left.getSelection()  ? "left" : "right");
		}

		// The keyword text is saved only when the feature is enabled; otherwise an empty string is
		// stored.
		dto.setEXCEPKEYWD(dto.getEXCEPKEYWDYN().equals("Y") ? txt_keyword.getText() : "");						//금지키워드

		dto.setPRODNM_LENMNGYN(btn_prodNameSize.getSelection() ? "Y" : "N");

		dto.setSTSCPERIOD(Integer.parseInt(ccb_statistical.getSelectionValue()));

		dto.setENDDATE(Integer.parseInt(ccb_prodEnd.getSelectionValue()));

		dto.setDELIVERYNM(ccb_deliveryCompany.getSelectionValue());

		dto.setURL_PRODRECV(txt_url_prodrecv.getText());
		
		dto.setSecondAuth11styn(btn_11stSecondAuth.getSelection() ? "Y" : "N");
		dto.setDisplayHome(btn_displayHome.getSelection() ? "Y" : "N");
		

		return dto;
	}

	/**
	 * 상품복사 loc
	 */
	protected void setBtn_loc()
	{
		// Enables or disables the position boxes to match the copy checkbox. Their selection is
		// not cleared when they are disabled.
		if(btn_prodcpyyn.getSelection()) {

			btn_prod_loc_left.setEnabled(true);
			btn_prod_loc_right.setEnabled(true);

		}else {

			btn_prod_loc_left.setEnabled(false);
			btn_prod_loc_right.setEnabled(false);

		}
	}

	/**
	 * Sets the btn_prod_loc_left.
	 */
	protected void setBtn_prod_loc_left() {

		// Selecting one side clears the other. Unchecking leaves both off, which
		// btn_ok_selectionEvent rejects while copying is on.
		if(btn_prod_loc_left.getSelection()) {
			btn_prod_loc_right.setSelection(false);
		}			
	}

	/**
	 * Sets the btn_prod_loc_right.
	 */
	protected void setBtn_prod_loc_right() {

		if(btn_prod_loc_right.getSelection()) {
			btn_prod_loc_left.setSelection(false);
		}			
	}

	/**
	 * Saves a folder-product Excel template to the chosen path and offers to open it. The question
	 * is asked only when createExcelFormatProductFolder returns 0.
	 */
	private void btn_excelFolder_selectionEvent()  
	{
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String savePath = fileSelectionDialog.open();

		if (savePath == null) 
		{
			return;
		}

		try
		{
			int ret =  this._util.createExcelFormatProductFolder(savePath);

			if(ret == 0) {
				boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "폴더상품 관리 양식을 엑셀로 저장하였습니다.. 파일을 여시겠습니까?"); 
				if (retVal)
				{
					// Desktop.edit opens the file in the program registered to edit it. It throws
					// when editing is unsupported, and the catch below reports that.
					Desktop.getDesktop().edit(new File(savePath));
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, ex.getMessage());

		}


	}

	/**
	 * 환경설정 기본정보 업데이트
	 *
	 */
	private void btn_ok_selectionEvent()
	{
		// The checks run before extraction, so an invalid combination returns without building or
		// saving the DTO.
		if(btn_buisnessCheck.getSelection() && btn_allCheck.getSelection()) 
		{
			MessageDialog.openInformation(getShell(), TITLE,"상품등록 중복체크 항목에서 한가지만 선택해주세요." );
			return;
		}
		
		if(btn_prodcpyyn.getSelection() && (btn_prod_loc_left.getSelection() == false && btn_prod_loc_right.getSelection() == false)) 
		{
			MessageDialog.openInformation(getShell(), TITLE,"복사 상품코드 위치\n(왼쪽)_자체상품코드 / 자체상품코드_(오른쪽) 중 하나를 선택해주세요." );
			return;
		}


		// A failure in extraction or saving is printed and shown to the user.
		try
		{
			PreferencesMallDTO dto = extractDataFromDialog();//화면에서 데이터 추출

			//설정값 저장
			String returnString = this._util.savePreferences(dto);

			MessageDialog.openInformation(getShell(), TITLE, returnString);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}

	/**
	 * 쇼핑몰관리 관련 ---------------------------------------------------------------------------------
	 */

	/**
	 * 쇼핑몰관리 조회
	 *
	 * @param e the e
	 */
	private void txt_search_condition_keyEvent(KeyEvent e)
	{
		if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)//enter key
		{ 
			// Index 0 is "조건선택", meaning no search type is chosen. The combo is read-only, so the
			// index is always one of the three items.
			if(cb_shopping.getSelectionIndex() == 0) 
			{
				MessageDialog.openInformation(getShell(), TITLE_SEARCH, "검색항목을 체크후에 진행하여 주시기 바랍니다.");
				return;
			}

			// A one-character term is rejected. An empty term is allowed and sends a search with
			// no text.
			if(txt_search_condition.getText().trim().length() > 0 && txt_search_condition.getText().trim().length() < 2) {
				MessageDialog.openInformation(getShell(), TITLE_SEARCH, "2글자 이상 입력하여 주시기 바랍니다.");
				return;
			}

			try
			{
				List<ShoppingmallDTO> infos = _util.searchShoppingMall(cb_shopping.getSelectionIndex(), txt_search_condition.getText().trim());
				gridTableViewer_shop.setInput(null);
				if(infos != null && infos.size() > 0) 
				{
					gridTableViewer_shop.setInput(null);
					gridTableViewer_shop.setInput(infos); 
				}
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 등록 쇼핑몰 선택 창.
	 */
	private void btn_add_selectionEvent()
		{
			PreferencesMallSelectDialog dialog = new PreferencesMallSelectDialog(getShell(),this, true) ;

			dialog.open();
		}

	/**
	 * 수정.
	 */
	private void btn_modify_selectionEvent() 
	{
		if(grid_shop.getSelectionIndex() == -1) 
		{
			MessageDialog.openInformation(getShell(), TITLE_SEARCH, "수정할 쇼핑몰/도매몰을 선택하신 후에 다시 진행하여 주시길 바랍니다.");
			return;
		}

		// The grid row index is used directly as the index into the input list, which holds only
		// while the viewer has no sorter or filter.
		ShoppingmallDTO vo = ((List<ShoppingmallDTO>) gridTableViewer_shop.getInput()).get(grid_shop.getSelectionIndex());
		ComboItem comboItem = this._util.getSelectedComboItem(vo, true);

		// Each SHOPCD maps to its own edit dialog. The two codes under one case open the same
		// dialog. Unlisted codes only show the "not ready" message.
		switch (vo.getSHOPCD()) {

			//11번가
		case "shop0003" :
		case "shop00031" :
		{
			PreferencesMallElevenstDialog dialog = new PreferencesMallElevenstDialog(getShell(),vo, comboItem);
			dialog.open();

			break;
		}


		//auction
		case "shop0067" :
		case "shop00671" :
		{
			PreferencesMallAuctionDialog dialog = new PreferencesMallAuctionDialog(getShell(),vo, comboItem);
			dialog.open();

			break;
		}

			//gmarket
		case "shop0068" :
		case "shop00681" :
		{
			PreferencesMallGmarketDialog dialog = new PreferencesMallGmarketDialog(getShell(),vo, comboItem);
			dialog.open();

			break;
		}

		case "shop9982":
		{
			PreferencesMallTossShoppingDialog dialog = new PreferencesMallTossShoppingDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		case "shop9984": //올웨이즈
		{
			PreferenceMallsAlwayzDialog dialog = new PreferenceMallsAlwayzDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		case "shop0106":
		{
			PreferencesMallMelchiDialog dialog = new PreferencesMallMelchiDialog(getShell() ,vo, comboItem); //멜치컴퍼니
			dialog.open();

			break;
		}

		case "shop0110":
		{
			PreferencesMallCafe24Dialog dialog = new PreferencesMallCafe24Dialog(getShell() ,vo, comboItem); //카페24
			dialog.open();

			break;
		}

		case "shop0273":
		{
			PreferencesMallKakaoStoreDialog dialog = new PreferencesMallKakaoStoreDialog(getShell(),vo, comboItem);
			dialog.open();

			break;
		}

		case "shop0287":
		{
			PreferencesMallWemarketDialog dialog = new PreferencesMallWemarketDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		case "shop0372" :
		{
			PreferencesMallLotteOnDialog dialog = new PreferencesMallLotteOnDialog(getShell(),vo, comboItem); 
			dialog.open();

			break;
		}

		case "shop0055": 
		{
			PreferencesMallNaverStoreDialog dialog = new PreferencesMallNaverStoreDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}
		case "shop0075":
		{
			PreferencesMallCoupangDialog dialog = new PreferencesMallCoupangDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		case "shop0076": 
		{
			PreferencesMallTmonDialog dialog = new PreferencesMallTmonDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		case "shop0004": 
		{
			PreferencesMallInterParkDialog dialog = new PreferencesMallInterParkDialog(getShell(),vo, comboItem);
			dialog.open();
			break;
		}

		default : 

			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다." );
			break;
		}

		// Reloads the grid after the dialog closes, so edits are shown. This happens even for the
		// "not ready" branch.
		btn_search_selectionEvent();//다시 조회			  	

	}		

	/**
	 * 삭제.
	 */
	private void btn_delete_selectionEvent() 
	{
		if(grid_shop.getSelectionIndex() == -1) 
		{
			MessageDialog.openInformation(getShell(), TITLE_DELETE, "수정할 쇼핑몰/도매몰을 선택하신 후에 다시 진행하여 주시길 바랍니다.");
		}else {
			if(MessageDialog.openQuestion(getShell(), "삭제", "쇼핑몰 ID를 삭제 하시겠습니까?")) {
				try
				{
					ShoppingmallDTO pvo = ((List<ShoppingmallDTO>) gridTableViewer_shop.getInput()).get(grid_shop.getSelectionIndex());
					flag = true;
					String returnString = this._util.deleteProcess(flag, pvo);
					MessageDialog.openInformation(getShell(), TITLE, returnString);

					btn_search_selectionEvent();//다시 조회

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		} 
	}

	/**
	 * Btn search selection event.
	 */
	public void btn_search_selectionEvent()
	{
		try
		{
			List<ShoppingmallDTO> infos = _util.searchShoppingMall(cb_shopping.getSelectionIndex(), txt_search_condition.getText().trim());
			gridTableViewer_shop.setInput(null);
			if(infos != null &&  infos.size() > 0) 
			{
				gridTableViewer_shop.setInput(null);//초기화
				gridTableViewer_shop.setInput(infos); 	
			} 
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}  	

	}

	/**
	 * 도매몰관리 관련 ---------------------------------------------------------------------------------
	 */

	/**
	 * 도매몰관리 조회.
	 *
	 * @param e the e
	 */
	private void txt_dome_keyEvent(KeyEvent e)
	{
		// Unlike the shop search, this search neither requires a search type nor checks the term
		// length.
		if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)//enter key
		{ 
			List<DomemallDTO> infos = _util.searchDomeMall(cb_shoppingdome.getSelectionIndex(), txt_dome.getText().trim());
			gridTableViewer_dome.setInput(null);
			if(infos != null && infos.size() > 0) 
			{
				gridTableViewer_dome.setInput(null);
				gridTableViewer_dome.setInput(infos); 				 
			}
		}
	}

	/**
	 * 도매몰 조회
	 */
	public void btn_searchDome_selectionEvent()
	{
		List<DomemallDTO> infos = _util.searchDomeMall(cb_shoppingdome.getSelectionIndex(), txt_dome.getText().trim());
		gridTableViewer_dome.setInput(null);
		if(infos != null && infos.size() > 0) 
		{
			gridTableViewer_dome.setInput(null);  	
			gridTableViewer_dome.setInput(infos); 				 
		}  	
	}

	/**
	 * Btn add 2 selection event.	
	 */
	private void btn_add2_selectionEvent()  	 
	{
		// The input is read but not used; the dialog opens in dome mode (false).
		List<DomemallDTO> input = (List<DomemallDTO>) gridTableViewer_dome.getInput();
		{
			PreferencesMallSelectDialog dialog = new PreferencesMallSelectDialog(getShell(), this, false) ;
			dialog.open();
		}
	}

	/**
	 * 수정.
	 */
	private void btn_modify2_selectionEvent()  
	{
		// Sets flag to false to mark the current entry as a dome entry.
		flag = false;

		if(grid_dome.getSelectionIndex() == -1) 
		{
			MessageDialog.openInformation(getShell(), TITLE_SEARCH, "수정할 쇼핑몰/도매몰을 선택하신 후에 다시 진행하여 주시길 바랍니다.");
			return;
		}

		DomemallDTO vo = ((List<DomemallDTO>) gridTableViewer_dome.getInput()).get(grid_dome.getSelectionIndex());
		ComboItem comboItem = this._util.getSelectedComboItem(vo, false);


		// Dome edit dialogs also receive this view. "shop0000" opens the generic detail dialog
		// instead of a mall-specific one.
		switch(vo.getSHOPCD()) {

			//도매꾹
		case "shop0319":
		{
			PreferencesMallDomeggookDialog dialog = new PreferencesMallDomeggookDialog(getShell(), this, vo, comboItem);
			dialog.open();

			break;
		}

		//드랍쉬핑몰
		case "shop0000":
		{
			PreferencesMallDetailDialog dialog = new PreferencesMallDetailDialog(getShell(), this, vo, false,false );
			dialog.open();
		}
		break;

		//도매창고
		case "shop0203":
		{
			PreferencesMallDomeChanggoDialog dialog = new PreferencesMallDomeChanggoDialog(getShell(), this, vo, comboItem);
			dialog.open();

			break;
		}

		//오너클랜
		case "shop0120":
		{
			PreferencesMallOwnerclanDialog dialog = new PreferencesMallOwnerclanDialog(getShell(), this, vo, comboItem);
			dialog.open();

		}
		break;

		case "shop0283":
		{
			PreferencesMallDomesinDialog dialog = new PreferencesMallDomesinDialog(getShell(), this, vo, comboItem);
			dialog.open();	  
		}
		break;

		case "shop0286":
		{
			PreferencesMallFunNDialog dialog = new PreferencesMallFunNDialog(getShell(), this, vo, comboItem);
			dialog.open();
		}
		break;

		case "shop9991":
		{
			PreferencesMallDomeAtozDialog dialog = new PreferencesMallDomeAtozDialog(getShell(), this, vo, comboItem);
			dialog.open();
		}
		break;

		case "shop9986":
		{
			PreferencesMallRoomNofficeDialog dialog = new PreferencesMallRoomNofficeDialog(getShell(), this, vo, comboItem);
			dialog.open();
		}
		break;

		case "shop9990":
		{
			PreferencesMallFeelwooDialog dialog = new PreferencesMallFeelwooDialog(getShell(), this, vo, comboItem);
			dialog.open();
		}
		break;

		case "shop9988":
		{
			PreferencesMallGaglobalDialog dialog = new PreferencesMallGaglobalDialog(getShell(), this, vo, comboItem);
			dialog.open(); 

		}
		break;


		case "shop9989":
		{
			PreferencesMallSellerfriendDialog dialog = new PreferencesMallSellerfriendDialog(getShell(), this, vo, comboItem);
			dialog.open(); 

		}
		break;


		case "shop9985":
		{
			PreferencesMallDomemartDialog dialog = new PreferencesMallDomemartDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop9987":
		{
			PreferencesMallOnnmeDialog dialog = new PreferencesMallOnnmeDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop0316":
		{
			PreferencesMallTobizonDialog dialog = new PreferencesMallTobizonDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop9995":
		{
			PreferencesMallZenTradeDialog dialog = new PreferencesMallZenTradeDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop5001":
		{
			PreferencesMallHubSellerDialog dialog = new PreferencesMallHubSellerDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop9994":
		{
			PreferencesMall3MRODialog dialog = new PreferencesMall3MRODialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;

		case "shop9996":
		{
			PreferencesMallOnChannelDialog dialog = new PreferencesMallOnChannelDialog(getShell(), this, vo, comboItem);
			dialog.open(); 
		}
		break;



			//기타
		default:
		{
			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다." );
		}
		break;
		}

		btn_searchDome_selectionEvent();
	}

	/**
	 * 삭제.
	 */
	private void btn_delete2_selectionEvent()  
	{
		// Setting flag to false makes deleteProcess treat pvo as a dome entry.
		flag= false;

		if(grid_dome.getSelectionIndex() == -1) 
		{
			MessageDialog.openInformation(getShell(), TITLE_DELETE, "수정할 쇼핑몰/도매몰을 선택하신 후에 다시 진행하여 주시길 바랍니다.");
		}
		else
		{
			if(MessageDialog.openQuestion(getShell(), "삭제", "도매몰 ID를 삭제 하시겠습니까?")) 
			{
				try
				{
					DomemallDTO pvo = ((List<DomemallDTO>) gridTableViewer_dome.getInput()).get(grid_dome.getSelectionIndex());
					String returnString = this._util.deleteProcess(flag, pvo);

					MessageDialog.openInformation(getShell(), TITLE, returnString);

					btn_searchDome_selectionEvent();

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		} 
	}



	/**
	 * The Class MyContentProvider.
	 */
	static class MyContentProvider implements IStructuredContentProvider
	{

		/**
		 * Gets the elements.
		 *
		 * @param inputElement the input element
		 * @return the elements
		 */
		@Override
		public Object[] getElements(Object inputElement)
		{
			// Accepts an array or any Collection. Any other input, including null, gives an empty
			// grid.
			if (inputElement instanceof Object[])
			{
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>)
			{
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}

	}


	/**
	 * The Class MyLabelProvider.
	 */
	static class MyLabelProvider extends ColumnLabelProvider implements ITableLabelProvider
	{

		/**
		 * Gets the column text.
		 *
		 * @param element the element
		 * @param columnIndex the column index
		 * @return the column text
		 */
		@Override
		public String getColumnText(Object element, int columnIndex)
		{
			String value = "";
			// The cast assumes the shop grid's input holds only ShoppingmallDTO. Unlisted indexes
			// are the hidden columns and return "".
			ShoppingmallDTO dto = (ShoppingmallDTO) element;
			switch(columnIndex) {

			case 0: 
				value = String.valueOf(dto.getSHOPSEQ());
				break;				
			case 1: 
				value = dto.getSHOPCD();
				break;

			case 2: 	
				value = dto.getSHOPNM();
				break;

			case 3:
				value = dto.getSHOPPINGID();
				break;

			case 6: 
				value = dto.getNICKNM1();
				break;

			case 7:
				value = dto.getAUTHKEY1();
				break;
			case 8:
				value = dto.getAUTHKEY2();
				break;
			case 9:
				value = dto.getAPIKEY();
				break;

			case 13:
				value = dto.getEDITAUTHKEY1();
				break;
			case 14:
				value = dto.getEDITAPIKEY();
				break;
			case 15: 
				// Numeric fields go through String.valueOf. The string fields are returned as they
				// are.
				value = String.valueOf(dto.getREGCNT());
				break;
			case 17:
				value = String.valueOf(dto.getEXCESSCNT());
				break;
			case 18:
				value = String.valueOf(dto.getSHOPGRP());
				break;

			case 19:
				value = dto.getDEALTREAD();
				break;

			default: value = "";
			break;
			}

			return value;

		}

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

	};

}
