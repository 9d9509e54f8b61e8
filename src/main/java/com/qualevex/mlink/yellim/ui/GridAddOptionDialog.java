package com.qualevex.mlink.yellim.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * Dialog that appends one row to the opener's grid_addOption; flag picks which opener column
 * headers seed and receive the option names.
 */
public class GridAddOptionDialog extends CommandDialog {
	
	public static String TITLE = "추가";

	WholesaleInformationPortalModifyDialog modify_opener;
	String flag;

	// 셀쪽
	private Text text_type1;
	private Text text_type1_1;
	private Text text_type2;
	private Text text_type2_1;
	private Text text_type3;
	private Text text_type3_1;
	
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
	
	public GridAddOptionDialog(Shell parentShell, WholesaleInformationPortalModifyDialog opener, String flag) {
		super(parentShell);
		
		this.modify_opener 	= opener;
		this.flag			= flag;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_type1 = new Composite(container, SWT.NONE);
		GridData gd_composite_type1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_type1.heightHint = 23;
		gd_composite_type1.widthHint = 431;
		composite_type1.setLayoutData(gd_composite_type1);
		
		text_type1 = new Text(composite_type1, SWT.BORDER);
		text_type1.setBounds(124, 2, 307, 21);
		
		text_type1_1 = new Text(composite_type1, SWT.BORDER);
		text_type1_1.setBounds(10, 2, 93, 21);
		text_type1_1.setEnabled(false);
		// "필수옵션" reads the gridColumn_ headers, any other flag reads gridColumn1_; flag must be
		// non-null or equals throws here.
		text_type1_1.setText(flag.equals("필수옵션") ? modify_opener.gridColumn_type1.getText() : modify_opener.gridColumn1_type1.getText());

		Composite composite_type2 = new Composite(container, SWT.NONE);
		
		text_type2 = new Text(composite_type2, SWT.BORDER);
		text_type2.setBounds(124, 2, 307, 21);
		
		text_type2_1 = new Text(composite_type2, SWT.BORDER);
		text_type2_1.setBounds(10, 2, 93, 21);
		// Unlike type1_1, this name field stays editable, and its text is written back to the
		// opener's header on save.
		text_type2_1.setText(flag.equals("필수옵션") ? modify_opener.gridColumn_type2.getText() : modify_opener.gridColumn1_type2.getText());
		
		Composite composite_type3 = new Composite(container, SWT.NONE);
		
		text_type3 = new Text(composite_type3, SWT.BORDER);
		text_type3.setBounds(124, 2, 307, 21);
		
		text_type3_1 = new Text(composite_type3, SWT.BORDER);
		text_type3_1.setBounds(10, 2, 93, 21);
		// Only "필수옵션" has a third header to copy; other flags leave this empty.
		text_type3_1.setText(flag.equals("필수옵션") ? modify_opener.gridColumn_type3.getText() : "");
		
		Composite composite_addAmt = new Composite(container, SWT.NONE);
		
		label_addAmt = new Label(composite_addAmt, SWT.NONE);
		label_addAmt.setText("추가금액");
		label_addAmt.setBounds(10, 5, 92, 15);
		
		text_addAmt = new Text(composite_addAmt, SWT.BORDER);
		text_addAmt.setBounds(124, 2, 307, 21);
		
		Composite composite_saleQty = new Composite(container, SWT.NONE);
		
		label_saleQty = new Label(composite_saleQty, SWT.NONE);
		label_saleQty.setText("판매수량");
		label_saleQty.setBounds(10, 5, 92, 15);
		
		text_saleQty = new Text(composite_saleQty, SWT.BORDER);
		text_saleQty.setBounds(124, 2, 307, 21);
		
		Composite composite_extraWgt = new Composite(container, SWT.NONE);
		
		label_extraWgt = new Label(composite_extraWgt, SWT.NONE);
		label_extraWgt.setText("추가무게(g)");
		label_extraWgt.setBounds(10, 5, 92, 15);
		
		text_extraWgt = new Text(composite_extraWgt, SWT.BORDER);
		text_extraWgt.setBounds(124, 2, 307, 21);
		
		Composite composite_barcode = new Composite(container, SWT.NONE);
		
		label_barcode = new Label(composite_barcode, SWT.NONE);
		label_barcode.setText("바코드");
		label_barcode.setBounds(10, 5, 92, 15);
		
		text_barcode = new Text(composite_barcode, SWT.BORDER);
		text_barcode.setBounds(124, 2, 307, 21);
		
		Composite composite_userCode = new Composite(container, SWT.NONE);
		
		label_userCode = new Label(composite_userCode, SWT.NONE);
		label_userCode.setText("유저관리코드");
		label_userCode.setBounds(10, 5, 92, 15);
		
		text_userCode = new Text(composite_userCode, SWT.BORDER);
		text_userCode.setBounds(124, 2, 307, 21);
		
		// Must run after all fields exist, since init disables widgets built above.
		init();
		return container;
	}
	private void init() {

		// "추가구매옵션" rows carry only two option levels, so the third pair is locked.
		if(flag.equals("추가구매옵션")) {
			text_type3.setEnabled(false);
			text_type3_1.setEnabled(false);
		}
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		// Empty listener; the save work happens in okPressed through buttonPressed.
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
			// User code is checked first, so with both fields empty only this message shows.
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
			
			// Headers are overwritten before the row is added, so they change even if a later step
			// throws. A third option value joins the second in column 2 with "_", the add-option
			// grid's separator, and its name joins the second header the same way.
			modify_opener.gridColumn1_type1.setText(text_type1_1.getText());
			modify_opener.gridColumn1_type2.setText(text_type2_1.getText() + (text_type3.getText().equals("") ? "" : "_" + text_type3_1.getText()));
			
			GridItem gridItem = null;
			// Creating the item appends it to the grid at once; an exception after this leaves a
			// partly filled row.
			gridItem = new GridItem(modify_opener.grid_addOption, SWT.NONE);
			
			gridItem.setText(1, text_type1.getText());
			gridItem.setText(2, text_type2.getText() + (text_type3.getText().equals("") ? "" : "_" + text_type3.getText()));
			gridItem.setText(3, text_addAmt.getText());
			// Blank quantity is stored as "999", blank weight as "0"; columns 0 and 6 are never
			// set here.
			gridItem.setText(4, text_saleQty.getText().equals("") ? "999" : text_saleQty.getText());
			gridItem.setText(5, text_extraWgt.getText().equals("") ? "0" : text_extraWgt.getText());
			gridItem.setText(7, text_barcode.getText());
			gridItem.setText(8, text_userCode.getText());
			// Closes without setting a return code, unlike a normal okPressed.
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
