package com.qualevex.mlink.yellim.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Form-layout variant: one product-name field, option name and value split by "_", with the same
 * row columns as GridAddOptionDialog.
 */
public class GridAddOptionDialog2 extends CommandDialog {
	
	public static String TITLE = "추가";

	WholesaleInformationPortalModifyDialog modify_opener;
	String flag;

	// 셀쪽
	private Text text_type1;
	private Text text_type2;
	private Text text_type2_1;
	
	private Label label_addAmt;
	private Text text_addAmt;
	
	private Label label_saleQty;
	private Text text_saleQty;
	
	private Label label_extraWgt;
	private Text text_extraWgt;
	
	private Label label_barcode;
	private Text text_barcode;
	
	private Label label_userCode;
	private Text text_userCode;

	// 하단버턴
	private Button btnOk;
	private Button btnCancel;
	private Composite composite;
	private Composite composite_1;
	private Composite composite_2;
	private Label lblNewLabel;
	private Composite composite_3;
	private Label label;
	private Composite composite_4;
	private Label label_1;
	private Label lblNewLabel_1;
	private Label label_2;
	private Label label_3;
	private Label label_4;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label label_5;
	private Label label_6;
	private Label lblNewLabel_4;
	
	public GridAddOptionDialog2(Shell parentShell, WholesaleInformationPortalModifyDialog opener, String flag) {
		super(parentShell);
		
		this.modify_opener 	= opener;
		this.flag			= flag;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		composite = new Composite(container, SWT.BORDER);
		FormData fd_composite = new FormData();
		fd_composite.top = new FormAttachment(0, 10);
		fd_composite.right = new FormAttachment(100, -10);
		fd_composite.left = new FormAttachment(0, 10);
		composite.setLayoutData(fd_composite);
		composite.setLayout(new GridLayout(1, false));
		
		label_2 = new Label(composite, SWT.NONE);
		label_2.setText(" - 옵션명과 옵션값은 \"_\" 을 구분으로 입력해 주세요.");
		
		label_3 = new Label(composite, SWT.NONE);
		label_3.setText("   예시 ) 옵션명 : 단품 | 색상 | 색상_사이즈");
		
		label_4 = new Label(composite, SWT.NONE);
		label_4.setText("            옵션값 : 단품 | 검정 | 검정_S");
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 448;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText(" - 추가 금액은 10원 이상 입력해 주세요.");
		
		composite_1 = new Composite(container, SWT.NONE);
		// Pins the notice box 261px above the container bottom; the field area below fills the
		// rest down to a 10px margin.
		fd_composite.bottom = new FormAttachment(100, -261);
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(100, -10);
		fd_composite_1.top = new FormAttachment(composite, 6);
		fd_composite_1.left = new FormAttachment(0, 10);
		fd_composite_1.right = new FormAttachment(100, -4);
		
		// Added to the notice box, not composite_1, so it appears as the last notice line.
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText(" - 유저 관리 코드는 필수 입력 사항입니다.");
		composite_1.setLayoutData(fd_composite_1);
		
		composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setBounds(0, 10, 431, 23);
		
		lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setBounds(10, 4, 64, 15);
		lblNewLabel.setText("추가 상품명");
		
		text_type1 = new Text(composite_2, SWT.BORDER);
		text_type1.setBounds(125, 1, 306, 21);
		// For "추가구매옵션" with existing rows, the product name is copied from column 1 of row 0 and
		// locked so every row shares it; with no rows it stays free to type.
		if(flag.equals("추가구매옵션") && modify_opener.grid_addOption.getItemCount() != 0) {
			text_type1.setText(modify_opener.grid_addOption.getItem(0).getText(1));
			text_type1.setEditable(false);
		}
		
		composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setBounds(0, 38, 431, 23);
		
		label = new Label(composite_3, SWT.NONE);
		label.setText("옵션명");
		label.setBounds(10, 4, 56, 15);
		
		text_type2_1 = new Text(composite_3, SWT.BORDER);
		text_type2_1.setBounds(125, 1, 306, 21);
		// "필수옵션" seeds from gridColumn_type2, other flags from gridColumn1_type2; a null flag
		// throws here.
		text_type2_1.setText(flag.equals("필수옵션") ? modify_opener.gridColumn_type2.getText() : modify_opener.gridColumn1_type2.getText());
		
		composite_4 = new Composite(composite_1, SWT.NONE);
		composite_4.setBounds(0, 67, 431, 23);
		
		label_1 = new Label(composite_4, SWT.NONE);
		label_1.setText("옵션값");
		label_1.setBounds(10, 4, 56, 15);
		
		// Value field sits below the name field, though text_type2 holds the value and
		// text_type2_1 the name.
		text_type2 = new Text(composite_4, SWT.BORDER);
		text_type2.setBounds(125, 1, 306, 21);
		
		Composite composite_addAmt = new Composite(composite_1, SWT.NONE);
		composite_addAmt.setBounds(0, 96, 431, 23);
		
		label_addAmt = new Label(composite_addAmt, SWT.NONE);
		label_addAmt.setText("추가금액");
		label_addAmt.setBounds(10, 5, 92, 15);
		
		text_addAmt = new Text(composite_addAmt, SWT.BORDER);
		text_addAmt.setBounds(124, 2, 142, 21);
		
		lblNewLabel_3 = new Label(composite_addAmt, SWT.NONE);
		lblNewLabel_3.setBounds(272, 5, 56, 15);
		lblNewLabel_3.setText("원");
		
		Composite composite_saleQty = new Composite(composite_1, SWT.NONE);
		composite_saleQty.setBounds(0, 125, 431, 23);
		
		label_saleQty = new Label(composite_saleQty, SWT.NONE);
		label_saleQty.setText("판매수량");
		label_saleQty.setBounds(10, 5, 92, 15);
		
		text_saleQty = new Text(composite_saleQty, SWT.BORDER);
		text_saleQty.setBounds(124, 2, 142, 21);
		
		label_5 = new Label(composite_saleQty, SWT.NONE);
		label_5.setText("개");
		label_5.setBounds(271, 5, 56, 15);
		
		Composite composite_extraWgt = new Composite(composite_1, SWT.NONE);
		composite_extraWgt.setBounds(0, 154, 431, 23);
		
		label_extraWgt = new Label(composite_extraWgt, SWT.NONE);
		label_extraWgt.setText("추가무게");
		label_extraWgt.setBounds(10, 5, 92, 15);
		
		text_extraWgt = new Text(composite_extraWgt, SWT.BORDER);
		text_extraWgt.setBounds(124, 2, 142, 21);
		
		label_6 = new Label(composite_extraWgt, SWT.NONE);
		label_6.setText("g");
		label_6.setBounds(272, 5, 56, 15);
		
		Composite composite_barcode = new Composite(composite_1, SWT.NONE);
		composite_barcode.setBounds(0, 185, 431, 23);
		
		label_barcode = new Label(composite_barcode, SWT.NONE);
		label_barcode.setText("바코드");
		label_barcode.setBounds(10, 5, 92, 15);
		
		text_barcode = new Text(composite_barcode, SWT.BORDER);
		text_barcode.setBounds(124, 2, 142, 21);
		
		Composite composite_userCode = new Composite(composite_1, SWT.NONE);
		composite_userCode.setBounds(0, 214, 431, 23);
		
		label_userCode = new Label(composite_userCode, SWT.NONE);
		label_userCode.setText("유저관리코드");
		label_userCode.setBounds(10, 5, 92, 15);
		
		text_userCode = new Text(composite_userCode, SWT.BORDER);
		text_userCode.setBounds(124, 2, 142, 21);
		
		// init is empty here, so all flag handling happens inline above.
		init();
		return container;
	}
	private void init() {

		
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		// Empty listener; saving runs through buttonPressed and okPressed.
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

			}
		});
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		}
	}
	@Override
	protected void okPressed() {
		try {
			// User code is checked before the amount, so its message wins when both are blank.
			if(text_userCode.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "유저관리코드를 입력해주세요.");
				text_userCode.setFocus();
				return;
			}
			// Empty, non-numeric or under-10 amounts are rejected.
			if(!isValidAddAmt(text_addAmt.getText())) {
				MessageDialog.openInformation(getShell(), TITLE, "추가금액은 10원이상 입력해주세요.");
				text_addAmt.setFocus();
				return;
			}
			
			// The opener's gridColumn1_type2 header is always overwritten, whatever the flag;
			// "필수옵션" seeds from gridColumn_type2 but still writes back to gridColumn1_type2.
			modify_opener.gridColumn1_type2.setText(text_type2_1.getText());
			
			GridItem gridItem = null;
			// The row is appended on construction; a throw below leaves it half filled in the
			// grid.
			gridItem = new GridItem(modify_opener.grid_addOption, SWT.NONE);
			
			gridItem.setText(1, text_type1.getText());
			gridItem.setText(2, text_type2.getText());
			gridItem.setText(3, text_addAmt.getText());
			// Defaults match GridAddOptionDialog: blank quantity becomes "999" and blank weight
			// "0"; columns 0 and 6 stay unset.
			gridItem.setText(4, text_saleQty.getText().equals("") ? "999" : text_saleQty.getText());
			gridItem.setText(5, text_extraWgt.getText().equals("") ? "0" : text_extraWgt.getText());
			gridItem.setText(7, text_barcode.getText());
			gridItem.setText(8, text_userCode.getText());
			// close() skips setting the OK return code.
			super.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private boolean isValidAddAmt(String s) {
		try {
			return Long.parseLong(s.trim()) >= 10;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
}
