package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for adding or editing one shop account for a single site. A null ShoppingmallDTO means a
 * new registration, and a non-null one means editing that record.
 */
public class PreferencesMallMelchiDialog extends CommandDialog {

	public static String TITLE = "환경설정 추가";

	private PreferencesMallUtil _util;

	private ShoppingmallDTO _shopInfo;
	private ComboItem _selectedComboItem;

	// Create Components
	private Text txt_id;
	private Text txt_password;
	private Text txt_nickName;
	private Text txt_shopGrp;
	private Button btn_viewPassword;
	private Button btn_isUse;
	private CustomCombo ccb_site;

	/**
	 * The item must be non-null. Its name and code become the only entry in the site combo.
	 */
	public PreferencesMallMelchiDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}

	private OpenUrl openUrl = new OpenUrl();

	private final class OpenUrl extends SelectionAdapter {
		public void widgetSelected(SelectionEvent arg) {
			Program.launch(arg.text);
		}
	};

	/**
	 * Create contents of the dialog
	 *
	 * @param parent
	 * @return
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// Header
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));

		Label lb1 = new Label(composite_header, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 수정/등록");

		Composite composite_content = new Composite(container, SWT.NONE);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_content.setLayout(new GridLayout(3, false));

		Label lb2 = new Label(composite_content, SWT.NONE);
		lb2.setText("   \uC0AC\uC774\uD2B8  ");

		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		ccb_site = new CustomCombo(cb_site);
		// The combo holds just this one item at index 0, so the site cannot be changed in this
		// dialog.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);

		// Empty label filling the third column, so each label and field pair starts a new row of
		// the three-column grid.
		new Label(composite_content, SWT.NONE);

		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   \uC544\uC774\uB514  ");

		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		txt_id.setEnabled(_shopInfo == null);

		Button btn_connection = new Button(composite_content, SWT.NONE);
		GridData gd_btn_connection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_connection.heightHint = 25;
		btn_connection.setLayoutData(gd_btn_connection);
		btn_connection.setText(" \uC811\uC18D\uD655\uC778 ");
		btn_connection.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N처리완료.png"));
		btn_connection.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_connection_selectionEvent();
			}
		});

		Label lb4 = new Label(composite_content, SWT.NONE);
		lb4.setText("   \uBE44\uBC00\uBC88\uD638  ");

		txt_password = new Text(composite_content, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_viewPassword = new Button(composite_content, SWT.CHECK);
		btn_viewPassword.setText("\uBE44\uBC00\uBC88\uD638 \uBCF4\uAE30");
		btn_viewPassword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_viewPassword_selectionEvent();
			}
		});

		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   \uB2C9\uB124\uC784  ");

		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_content, SWT.NONE);

		Label lb6 = new Label(composite_content, SWT.NONE);
		lb6.setText("   \uC0AC\uC5C5\uC790\uBCC4 \uADF8\uB8F9  ");

		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_content, SWT.NONE);

		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   \uC0AC\uC6A9\uC5EC\uBD80  ");

		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("\uCCB4\uD06C \uC2DC \uC0AC\uC6A9\uC911\uC73C\uB85C \uBCC0\uACBD");

		new Label(composite_content, SWT.NONE);

		initDataBinding_controls();

		return container;
	}

	private void initDataBinding_controls() {

		if (_shopInfo != null) {
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			// The checkbox is ticked only when the stored value equals this exact literal. Saving
			// writes the same literal or an empty string, so the value round-trips.
			btn_isUse.setSelection((_shopInfo.getDEALTREAD().equals("사용중") ? true : false));
		}
	}

	private void btn_connection_selectionEvent() {
		// Length is checked on the untrimmed text, so an entry of only spaces passes this check.
		if (txt_id.getText().length() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		} else if (txt_password.getText().length() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		} else {
			try {
				ShoppingmallDTO shopInfo = new ShoppingmallDTO();
				// This temporary DTO is used only for the login check and is never saved.
				shopInfo.setSHOPCD(ccb_site.getSelectionValue()); // 선택한 쇼핑몰코드
				shopInfo.setSHOPPINGID(txt_id.getText()); // 아이디
				shopInfo.setPASSWORD(txt_password.getText()); // 비밀번호

				String chanelNo = "";

				// Any failure is only printed to the console, and the user gets no message from
				// this handler.
				LoginHelper.login(shopInfo, chanelNo, "", true);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}

	private void btn_viewPassword_selectionEvent() {
		if (btn_viewPassword.getSelection() == true) {
			// An echo char of 0 shows the password as plain text. Unticking restores the masking
			// bullet.
			txt_password.setEchoChar((char) 0);
		} else
			txt_password.setEchoChar('●');
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {

		// 선택된 쇼핑몰 정보
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		// True means register a new record. False means modify the record passed to the
		// constructor.
		boolean workFlag = (_shopInfo == null);

		try {
			if (workFlag) {
				// A new record must not reuse an ID already present for the selected site.
				if (_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else if (_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
				MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
				return;
			}

			// 저장전 체크
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			if (message != "") {
				MessageDialog.openInformation(this.getShell(), TITLE, message);
				return;
			}

			ShoppingmallDTO shopInfo = new ShoppingmallDTO();

			shopInfo.setSHOPCD(selectedComboItem.getCode());

			// A value of -1 signals that the lookup failed. Throwing jumps to the catch block,
			// which shows a message and keeps the dialog open.
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());

			if (seq == -1) {
				throw new Exception();
			}

			// A new record takes the next sequence after the current maximum, so a maximum of 3
			// gives 4. An edited record keeps its own sequence.
			shopInfo.setSHOPSEQ(workFlag ? seq + 1 : _shopInfo.getSHOPSEQ());
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());

			/* Fixed data */

			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1("");
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY("");
			shopInfo.setSUPPSTDITEM("0");

			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");

			// Text that is not an integer throws NumberFormatException here. It is caught below,
			// and the dialog stays open.
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));

			if (workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if (ret == 1) {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다.");
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
				}
			} else {
				int ret = _util.modifyShoppingMall(shopInfo);
				if (ret == 1) {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다.");
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
				}
			}

			// Reached whether ret was 1 or not, so the dialog closes after either result message.
			// Only the early returns and exceptions keep it open.
			super.okPressed();

		} catch (Exception ex) {
			ex.printStackTrace();
			// Shows the exception's own message, which depends on what was thrown.
			MessageDialog.openInformation(this.getShell(), TITLE, ex.getMessage());
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Create contents of the button bar
	 *
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// The last argument of false means neither button is the default, so pressing Enter does
		// not trigger save.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	/**
	 * Configure the shell title
	 *
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set on the shell before the superclass configures it.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
