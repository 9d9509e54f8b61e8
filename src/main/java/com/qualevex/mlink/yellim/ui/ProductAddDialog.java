package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductAddProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.mlink.YellimHelpArticleManager;
import com.qualevex.mlink.yellim.util.ProductAddUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductAddDialog extends CommandDialog {
	/**
	 * Static and shared by every instance: the progress dialog's cancel listener sets it, and
	 * okPressed clears it only on the cancel path. A run that ends another way leaves the value as
	 * it was.
	 */
	private static volatile boolean isCanceled = false;
	public static boolean getIsCanceled() {
		return ProductAddDialog.isCanceled;
	}
	
	public static String TITLE = "상품수집 및 매칭하기";
	
	private ProductAddUtil _util;

	private Text txt_startDate;
	private Text txt_endDate;
	private Text txt_specificCode;
	
	private Button btn_basic;
	private Button btn_specific;

	private Tree tree;
	private Button btnSimply;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ProductAddDialog(Shell parentShell, ProductOperatingDialog parent, ProductAddUtil util) {
		super(parentShell);
		
		// Resizable with min and max buttons, since the tree and code box fill the extra space.
		int style = SWT.BORDER | SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.MIN | SWT.MAX;
		
		setShellStyle(style);		
		
		this._util = util;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		container.setLayout(new GridLayout(3, false));
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		composite_header.setLayout(new GridLayout(8, false));
		composite_header.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		Label label_period = new Label(composite_header, SWT.NONE);
		label_period.setText("  기간 : ");
		label_period.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_period.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		txt_startDate = new Text(composite_header, SWT.BORDER);
		GridData gd_txt_startDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_startDate.widthHint = 80;
		txt_startDate.setLayoutData(gd_txt_startDate);
		txt_startDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_startDate);		
				calander.open();
			}
		});
		
		txt_endDate = new Text(composite_header, SWT.BORDER);
		GridData gd_txt_endDate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_endDate.widthHint = 80;
		txt_endDate.setLayoutData(gd_txt_endDate);
		txt_endDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_endDate);		
				calander.open();
			}
		});
		
		ToolBar toolBar_year = new ToolBar(composite_header, SWT.FLAT | SWT.RIGHT);
		toolBar_year.setBackground(SWTResourceManager.getColor(255, 215, 0));
		
		ToolItem toolItem_today = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("today");
			}
		});
		
		ToolItem toolItem_yesterday = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_yesterday.setText("어제");
		toolItem_yesterday.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("yesterday");
			}
		});
		
		ToolItem toolItem_7days = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_7days.setText("7일");
		toolItem_7days.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("7days");
			}
		});
		
		ToolItem toolItem_15days = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_15days.setText("15일");
		toolItem_15days.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("15days");
			}
		});
		
		ToolItem toolItem_1month = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_1month.setText("1개월");
		toolItem_1month.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("1month");
			}
		});
		
		ToolItem toolItem_3months = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_3months.setText("3개월");
		toolItem_3months.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("3months");
			}
		});
		
		ToolItem toolItem_1year = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_1year.setText("1년");
		toolItem_1year.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("1year");
			}
		});
		
		ToolItem toolItem_2year = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_2year.setText("2년");
		toolItem_2year.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("2year");
			}
		});
		
		ToolItem toolItem_3year = new ToolItem(toolBar_year, SWT.BORDER);
		toolItem_3year.setText("3년");
		toolItem_3year.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("3year");
			}
		});
		
		ToolItem toolItem_5year = new ToolItem(toolBar_year, SWT.PUSH);
		toolItem_5year.setText("5년");
		toolItem_5year.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("5year");
			}
		});
		
		ToolItem toolItem_10year = new ToolItem(toolBar_year, SWT.NONE);
		toolItem_10year.setText("10년");
		toolItem_10year.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toolItem_timeSet_selectionEvent("10year");
			}
		});
		
		// setting 자리
		new Label(composite_header, SWT.NONE);
		new Label(composite_header, SWT.NONE);
		new Label(composite_header, SWT.NONE);
		new Label(composite_header, SWT.NONE);
		
		StyledText label_notice1_1 = new StyledText(composite_header, SWT.WRAP | SWT.READ_ONLY);
		GridData gd_label_notice1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1);
		gd_label_notice1_1.heightHint = 83;

		label_notice1_1.setLayoutData(gd_label_notice1_1);
		label_notice1_1.setText("  - 쇼핑몰에서 상품정보를 불러올 시 실제 매칭되는 쇼핑몰 카테고리와 옐림 카테고리가 서로 일치하지 않을 수도 있습니다."
							  + "\n  - 토스쇼핑은 특정 상품코드로 조회가 불가능합니다."
							  + "\n  - 토스쇼핑은 기간 선택 시 상품 최종 검수시간 기준으로 비교하여 가져옵니다."
							  + "\n  - [필수 정보만 추가] 기능은 11번가에서만 사용할 수 있습니다.");
		label_notice1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		label_notice1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_notice1_1.setBackground(SWTResourceManager.getColor(255, 215, 0));
		label_notice1_1.setLineSpacing(5);
		label_notice1_1.setMargins(0, 3, 0, 0);
		label_notice1_1.setEditable(false);
		
		Composite composite_tree = new Composite(container, SWT.NONE);
		// The tree spans four rows of the three-column container, beside the option, code and
		// filler cells.
		composite_tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 4));
		composite_tree.setLayout(new GridLayout(1, false));
		tree = new Tree(composite_tree, SWT.MULTI | SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 수평, 수직 line
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.addListener (SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Only clicks on the check box are handled. Plain row selection does not change
				// check state.
				if (event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event.item;
					tree_event(item);
				}
			}
		});
				
		TreeColumn column_shop = new TreeColumn(tree, SWT.LEFT);
		column_shop.setWidth(130);
		column_shop.setText("쇼핑몰");
		
		TreeColumn column_id = new TreeColumn(tree, SWT.LEFT);
		column_id.setWidth(60);
		column_id.setText("ID");
		
		TreeColumn column_nickName = new TreeColumn(tree, SWT.LEFT);
		column_nickName.setWidth(60);
		column_nickName.setText("닉네임");
		
		TreeColumn column_shopCode = new TreeColumn(tree, SWT.LEFT);
		// Zero width hides the column while its cell text stays readable from the row.
		column_shopCode.setWidth(0);
		
		TreeColumn column_shopSeq = new TreeColumn(tree, SWT.LEFT);
		column_shopSeq.setWidth(0);
		
		TreeColumn column_password = new TreeColumn(tree, SWT.LEFT);
		column_password.setWidth(0);
		
		TreeColumn column_apiKey = new TreeColumn(tree, SWT.LEFT);
		column_apiKey.setWidth(0);
		
		TreeColumn column_authKey1 = new TreeColumn(tree, SWT.LEFT);
		column_authKey1.setWidth(0);
		
		TreeColumn column_authKey2 = new TreeColumn(tree, SWT.LEFT);
		column_authKey2.setWidth(0);
		
		TreeColumn column_vendorID = new TreeColumn(tree, SWT.LEFT);
		column_vendorID.setWidth(0);
		
		TreeColumn column_suppstditem = new TreeColumn(tree, SWT.LEFT);
		column_suppstditem.setWidth(0);
		
		TreeColumn column_suppstdrati = new TreeColumn(tree, SWT.LEFT);
		column_suppstdrati.setWidth(0);
		
		TreeColumn column_editauthkey1 = new TreeColumn(tree, SWT.LEFT);
		column_editauthkey1.setWidth(0);
		
		TreeColumn column_editapikey = new TreeColumn(tree, SWT.LEFT);
		column_editapikey.setWidth(0);
		
		// 저장플래그
		Composite composite_saveFlag = new Composite(container, SWT.NONE);
		composite_saveFlag.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_saveFlag.setLayout(new GridLayout(5, false));
		
		btnSimply = new Button(composite_saveFlag, SWT.CHECK);
		btnSimply.setText("필수 정보만 추가");
		btnSimply.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.NORMAL));
		
		Label lblSimply = new Label(composite_saveFlag, SWT.NONE);
		lblSimply.setText(" - 체크 시 필수 상품정보만 수집합니다.");
		lblSimply.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		new Label(composite_saveFlag, SWT.NONE);
		new Label(composite_saveFlag, SWT.NONE);
		new Label(composite_saveFlag, SWT.NONE);
		
		btn_basic = new Button(composite_saveFlag, SWT.RADIO);
		btn_basic.setSelection(true);
		btn_basic.setText("일반 추가");
		btn_basic.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.NORMAL));
	
		btn_specific = new Button(composite_saveFlag, SWT.RADIO);
		btn_specific.setText("특정 상품코드 추가");
		btn_specific.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.NORMAL));
		
		// 설명 자리.
		Composite composite_naver = new Composite(container, SWT.NONE);
		composite_naver.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_naver.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel.setText("  자체상품코드가 여러 개일 경우 개행(enter)으로 구분해서 입력해 주세요.");
		// The hint for entering several codes is hidden until specific-code mode is chosen.
		lblNewLabel.setVisible(false);
		
		new Label(container, SWT.NONE);
		
		// The radio listeners keep the two modes exclusive. The code box is enabled only in "특정
		// 상품코드 추가" mode.
		btn_basic.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_basic.setSelection(true);
				btn_specific.setSelection(false);
				txt_specificCode.setEnabled(false);
				
				lblNewLabel.setVisible(false);
			}
		});
		
		btn_specific.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_specific.setSelection(true);
				btn_basic.setSelection(false);
				txt_specificCode.setEnabled(true);
				
				lblNewLabel.setVisible(true);
			}
		});
		
		Composite composite_specificCode = new Composite(container, SWT.NONE);
		GridData gd_composite_specificCode = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_specificCode.heightHint = 400;
		composite_specificCode.setLayoutData(gd_composite_specificCode);
		composite_specificCode.setLayout(new GridLayout(1, false));
		
		txt_specificCode = new Text(composite_specificCode, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		txt_specificCode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		txt_specificCode.setEnabled(false);
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		// Fills the period fields with today's range before the dialog is first shown.
		toolItem_timeSet_selectionEvent("today");
							
		// trees data binding
		initDataBinding_tree();
		
		return container;
	}
	
	private void initDataBinding_tree() {
		try {
			List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
			
			for (String shopCode : MallCode.getTradeShopList()) {
				// Accounts are grouped in the order MallCode.getTradeShopList gives and sorted by
				// SHOPPINGID within each shop. Shops with no account produce no group row.
				final List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p -> p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
				
				if (shopInfos == null || shopInfos.size() == 0) {
					continue;
				}
				
				TreeItem item = new TreeItem(tree, SWT.NONE);
				// The group row fills all fourteen cells so its column count matches the account
				// rows. Only the shop name is visible.
				item.setText(new String[] { shopInfos.get(0).getSHOPNM(), "", "", "", "", "", "", "", "", "", "", "", "", ""});
				
				for (ShoppingmallDTO info : shopInfos) {
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					// The fourteen values match the fourteen columns in order. Columns after "닉네임"
					// have zero width, so each row carries its account data without showing it.
					// Adding or reordering a column means updating both arrays.
					subItem.setText(new String[] { info.getSHOPNM(), info.getSHOPPINGID(), info.getNICKNM1(), info.getSHOPCD(), String.valueOf(info.getSHOPSEQ()), info.getPASSWORD(), info.getAPIKEY(), info.getAUTHKEY1(),
																										info.getAUTHKEY2(), info.getNICKNM2(), info.getSUPPSTDITEM(), info.getSUPPSTDRATI(), info.getEDITAUTHKEY1(), info.getEDITAPIKEY() });
				}
			}
			
			for (TreeItem item : tree.getItems()) {
				for (TreeItem subItem : item.getItems()) {
					item.setExpanded(false);
					subItem.setExpanded(false);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The start date comes from _util for the chosen period key. The end date is always the
	 * current date, so "yesterday" also ends today.
	 */
	private void toolItem_timeSet_selectionEvent(String data) {
		try {
			String dateSet = _util.getSearchDate(data);
			txt_startDate.setText(dateSet);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
		} catch (Exception e) {
		}
	}
	
	/**
	 * Checking or unchecking a shop row applies the same state to all its accounts and clears any
	 * grayed state.
	 */
	private void tree_event(TreeItem item) {
		boolean checked = item.getChecked();
		
		try {
			item.setGrayed(false);
			item.setChecked(checked);
			
			TreeItem[] items = item.getItems();
			
			for (int i = 0; i < items.length; i++) {
				items[i].setGrayed(false);
				items[i].setChecked(checked);
			}
		} catch (Exception e) {
		}
	}
	
	private ProductAddOptionDTO getSearchDataObject() {
		ProductAddOptionDTO productAddOptionDTO = new ProductAddOptionDTO();
		
		productAddOptionDTO.setSTART_DATE(txt_startDate.getText());
		productAddOptionDTO.setEND_DATE(txt_endDate.getText());
		
		return productAddOptionDTO;
	}
	
	@Override
	protected void okPressed() {
		int success = 0;
		
		List<String> prodCodeList = null;
		
		List<TreeItem> selectedItem = new ArrayList<>();
				
		for (TreeItem item : tree.getItems()) {
			// Only child rows (accounts) are collected. A checked top-level shop row counts only
			// through its children, which tree_event checks along with it.
			selectedItem.addAll(Arrays.asList(item.getItems()).stream().filter(p -> p.getChecked()).collect(Collectors.toList()));
		}
		
		final ProductAddOptionDTO searchOption = getSearchDataObject();
		
		try {
			// check list
			if (selectedItem.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰을 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			// Stops only when both dates are blank. A single filled date passes through to the
			// process DTO as entered.
			if (txt_startDate.getText().trim().length() == 0 &&
				txt_endDate.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "조회기간을 입력하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			if (btnSimply.getSelection()) {
				// getText() returns column 0, the shop name, so this compares display names.
				// Renaming that shop in the data would make every selection fail this check.
				boolean allElevenst2 = selectedItem.stream().allMatch(item -> "11번가 2.0".equals(item.getText()));
				if (!allElevenst2) {
					MessageDialog.openInformation(getShell(), TITLE, "필수정보만 가져오기 기능은 11번가에서만 사용할 수 있습니다.\n11번가만 선택 후에 진행하여 주시기 바랍니다.");
					tree.setFocus();
					return;
				}
			}
			
			if (!btn_basic.getSelection()) {
				if (txt_specificCode.getText().trim().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품코드를 입력후에 진행하여 주시기 바랍니다.");
					return;
				}
				
				String codes = txt_specificCode.getText().trim();
				// Codes are split on CRLF only. A bare LF would leave several codes in one entry.
				// Trimming first drops blank lines at the ends but not in the middle.
				prodCodeList = Arrays.asList(codes.split("\r\n"));
			}				
										
			CommonProgressDialog. get().setOperationCanceledListener(new CommonProgressDialog.OperationCanceledListener() {
				@Override
				public void onOperationCanceled() {
					ProductAddDialog.isCanceled = true;
				}
			});			
			
			CommonProgressDialog. get().startTest("쇼핑몰 상품 추가하기", 100, 100, true);

			IProductAddProcess process = null;
			List<ShoppingmallDTO> shopInfos = _util.getSelectedShoppingMallInfos(selectedItem);
			
			for (int i = 0; i < shopInfos.size(); i++) {
				// Checked before each shop, so a cancel takes effect only after the current shop's
				// addProcess returns.
				if (isCanceled) {
					break;
				}
				
				ShoppingmallDTO shopInfo = shopInfos.get(i);
				
				// Null entries from getSelectedShoppingMallInfos are skipped without a message.
				if (shopInfo == null) {
					continue;
				}
				
				String shopcd = shopInfo.getSHOPCD();
				
				// process dto
				ProductAddProcessDTO processDTO = new ProductAddProcessDTO();
				processDTO.setSTART_DATE(searchOption.getSTART_DATE());
				processDTO.setEND_DATE(searchOption.getEND_DATE());
				processDTO.setSHOPINFO(shopInfo);
				// No product codes are set here. In specific-code mode the list goes to addProcess
				// as a separate argument.
				processDTO.setPRODUCT_CODES(null);
				
				processDTO.setIsSimply(btnSimply.getSelection());
				
				try {
				// logincookie
				if (shopcd.equals("shop00031")
				|| shopcd.equals("shop0004")
				|| shopcd.equals("shop0055")
				|| shopcd.equals("shop00671")
				|| shopcd.equals("shop00681")
				|| shopcd.equals("shop0076")
				|| shopcd.equals("shop0106")) {
					processDTO.setCOOKIES(LoginHelper.loginCookie(shopInfo));
				}
									
				ResultProcessDTO result = new ResultProcessDTO();
				// A new process object is fetched per shop, since each shop code can map to a
				// different implementation.
				process = ProductProcessFactory.get().getProductAddObject(shopInfo.getSHOPCD());
				
				// If neither radio is selected, the empty ResultProcessDTO created above is what
				// gets counted.
				if (btn_basic.getSelection()) {
					result = process.addProcess(processDTO);
				} else if (btn_specific.getSelection()) {
					result = process.addProcess(processDTO, prodCodeList);
				}
				
				// Counts add up across all shops. With example counts 3, 0 and 5, the total shown
				// is 8.
				success += result.getSUCCESS_CNT().intValue();
				} catch (Exception ex) {
					// A shop whose lookup, login or add fails is skipped so the remaining shops still run.
				}
			}
			
			// A cancel ends the progress dialog, resets the flag so the next run starts clean, and
			// keeps this dialog open.
			if (isCanceled) {
				CommonProgressDialog. get().end();
				MessageDialog.openInformation(getShell(), "취소", "상품 추가중에 취소처리 되어 종료합니다.");
				isCanceled = false;
				return;
			}			
			
			CommonProgressDialog. get().setValue(String.valueOf(success) + "개의 데이터 수집을 완료하였습니다.", 100);			
			CommonProgressDialog. get().setValue("2초 뒤에 창이 꺼집니다..", 100);
			// Holds for 2 seconds so the completion text stays readable before the progress dialog
			// ends.
			Thread.sleep(2000);
			
			CommonProgressDialog. get().end();
			MessageDialog.openInformation(getShell(), TITLE, String.valueOf(success) + "개의 데이터 수집을 완료하였습니다.");	
			
			// The dialog closes only after a full, uncancelled run. Validation messages return
			// early and keep it open.
			super.okPressed();
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void helpPressed() {
		String url = YellimHelpArticleManager.getUrl("ProductOperatingDialog", "ProductAddDialog");
		
		// With no help URL, the help button does nothing.
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}
	
   @Override
   protected void buttonPressed(int buttonId) {
      // Help is routed here because the default dialog handling does not call helpPressed.
      switch (buttonId) {
         case IDialogConstants.OK_ID        :  okPressed(); break;
         case IDialogConstants.CANCEL_ID    :  cancelPressed(); break;
         case IDialogConstants.HELP_ID      :  helpPressed(); break;
         default                            :  break;
      }
   }
   
   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      Button btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
      btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/help_20.png"));
      
      Button btnOk = createButton(parent, IDialogConstants.OK_ID, "상품추가",  false);
      btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N상품매칭.png"));
      
      Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
      btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
   }
   
	@Override
	protected void configureShell(Shell newShell) {	
		// The title is set before calling super.configureShell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
