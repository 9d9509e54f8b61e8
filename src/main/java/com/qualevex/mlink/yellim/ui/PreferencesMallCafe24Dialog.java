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
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for adding or editing one Cafe24 shop account. A null shopInfo means add; otherwise the
 * account is edited and keeps its SHOPSEQ. The site combo only ever holds the one item passed in.
 */
public class PreferencesMallCafe24Dialog extends CommandDialog {
	public static String TITLE = "환경설정 추가";
	private PreferencesMallUtil _util;
	private ShoppingmallDTO _shopInfo;
	private ComboItem _selectedComboItem;
	
	private Text txt_id;
	private Text txt_password;
	private Text txt_nickName;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_shopGrp;
	
	private Button btn_viewPassword;
	private Button btn_isUse;	
	private CustomCombo ccb_site;

	public PreferencesMallCafe24Dialog(Shell parentShell
			, ShoppingmallDTO shopInfo
			, ComboItem selectedComboItem
			) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		this._shopInfo = shopInfo;
		this._selectedComboItem = selectedComboItem;
	}
	
	/**
	 * Opens the href of the clicked link, which SWT passes in event.text, in the system's default
	 * handler. One instance is shared by all three help links.
	 */
	private final class OpenUrl extends SelectionAdapter {
		public void widgetSelected(SelectionEvent arg) {
			Program.launch(arg.text);
		}
	}
	private OpenUrl openUrl = new OpenUrl();

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));
		
		Label lb1 = new Label(composite_header, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 수정/등록");
		
		Composite composite_content = new Composite(container, SWT.NONE);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_content.setLayout(new GridLayout(3, false));
		
		// 사이트
		Label lb2 = new Label(composite_content, SWT.NONE);
		lb2.setText("   사이트  ");
		
		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		// The combo gets exactly one entry, the caller's item, at index 0. The select(0) below
		// depends on that, and the site cannot be changed here.
		ccb_site.add(this._selectedComboItem.getName(), this._selectedComboItem.getCode(), 0);
		ccb_site.select(0);
		
		new Label(composite_content, SWT.NONE);
		
		// 아이디
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");
		
		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The ID box is enabled only on add; on edit it shows the stored ID.
		txt_id.setEnabled(_shopInfo == null);
		
		Button btn_connection = new Button(composite_content, SWT.NONE);
		GridData gd_btn_connection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_connection.heightHint = 25;
		btn_connection.setLayoutData(gd_btn_connection);
		btn_connection.setText(" 접속확인 ");
		btn_connection.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N처리완료.png"));
		btn_connection.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_connection_selectionEvent();
			}
		});
		
		// 비밀번호
		Label lb4 = new Label(composite_content, SWT.NONE);
		lb4.setText("   비밀번호  ");
		
		txt_password = new Text(composite_content, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_viewPassword = new Button(composite_content, SWT.CHECK);
		btn_viewPassword.setText("비밀번호 보기");
		btn_viewPassword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_viewPassword_selectionEvent();
			}
		});
		
		// 닉네임
		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   닉네임  ");
		
		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_content, SWT.NONE);
		
		// Client ID
		Label lb6 = new Label(composite_content, SWT.NONE);
		lb6.setText("   Client ID  ");
		
		txt_authkey1 = new Text(composite_content, SWT.BORDER);
		txt_authkey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Link link_authkey1 = new Link(composite_content, SWT.NONE);
		link_authkey1.setText("<a>Client ID</a>");
		// This second setText replaces the first, so only this markup with an href is shown. The
		// same applies to the two links below.
		link_authkey1.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">클라이언트ID</a>");
		link_authkey1.addSelectionListener(openUrl);
		
		// Secret Key
		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   Secret Key  ");
		
		txt_authkey2 = new Text(composite_content, SWT.BORDER);
		txt_authkey2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Link link_authkey2 = new Link(composite_content, SWT.NONE);
		link_authkey2.setText("<a>Secret Key</a>");
		link_authkey2.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Secret Key</a>");
		link_authkey2.addSelectionListener(openUrl);
		
		// Redirect URI
		Label lb8 = new Label(composite_content, SWT.NONE);
		lb8.setText("   Redirect URI  ");
		
		txt_apikey = new Text(composite_content, SWT.BORDER);
		txt_apikey.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Link link_apikey = new Link(composite_content, SWT.NONE);
		link_apikey.setText("<a>Redirect URI</a>");
		link_apikey.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Redirect URI</a>");
		link_apikey.addSelectionListener(openUrl);
		
		Label lb9 = new Label(composite_content, SWT.NONE);
		lb9.setText("   사업자별 그룹  ");
		
		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_content, SWT.NONE);
		
		Label lb10 = new Label(composite_content, SWT.NONE);
		lb10.setText("   사용여부  ");
		
		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("체크 시 사용중으로 변경");
		new Label(composite_content, SWT.NONE);

		initDataBinding_controls();
		return container;
	}
	
	/**
	 * Copies an existing account into the controls. It runs at the end of createDialogArea because
	 * every Text and Button must exist by then. DEALTREAD must be non-null or equals throws.
	 */
	private void initDataBinding_controls() {
		if (_shopInfo != null) {
			this.txt_id.setText(_shopInfo.getSHOPPINGID());
			this.txt_password.setText(_shopInfo.getPASSWORD());
			this.txt_nickName.setText(_shopInfo.getNICKNM1());
			this.txt_authkey1.setText(_shopInfo.getAUTHKEY1());;
			this.txt_authkey2.setText(_shopInfo.getAUTHKEY2());
			this.txt_apikey.setText(_shopInfo.getAPIKEY());
			this.txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			this.btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중")?true:false);
		}
	}
	
	/**
	 * Only checks that the ID and password are non-empty, then logs in using the combo's site code
	 * with an empty channel number. Failures only print a stack trace and show nothing to the
	 * user.
	 */
	private void btn_connection_selectionEvent() {
		if (this.txt_id.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), PreferencesMallCafe24Dialog.TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		}
		
		if (this.txt_password.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), PreferencesMallCafe24Dialog.TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}
		
		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(this.ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(this.txt_id.getText());
			shopInfo.setPASSWORD(this.txt_password.getText());
			
			String chanelNo = "";
			
			LoginHelper.login(shopInfo, chanelNo, "", true);
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	private void btn_viewPassword_selectionEvent() {
		if (this.btn_viewPassword.getSelection()) {
			// An echo char of '\0' shows the typed text. The else branch restores a black circle
			// as the mask.
			txt_password.setEchoChar('\0');
		} else {
			txt_password.setEchoChar('\u25cf');
		}	
	}
	
	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = this.ccb_site.getSelectionItem();
		// true = register a new account, false = modify _shopInfo. Every later branch follows this
		// flag.
		boolean workFlag = (_shopInfo == null ? true : false);
		
		try {
			if (workFlag) {
				if (_util.isExistsUserID(selectedComboItem, this.txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else {
				if (_util.isExistsModifyUserID(this.txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}
			
			String message = _util.beforeSavingCheck(this.txt_shopGrp.getText().trim(), true);
			// This is a reference comparison, so it only passes when beforeSavingCheck returns the
			// same "" literal instance. An equal but separately built empty string would still
			// open a dialog with no text.
			if (message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return;
			}
			
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			
			// For a new account, the sequence is the current max for this site code plus one. For
			// example, max 3 gives 4. An edit keeps the old SHOPSEQ but still makes this call, so
			// a -1 result aborts edits too.
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			if (seq == -1) {
				// An exception with no message reaches the catch below, which shows getMessage(),
				// here null, in the dialog.
				throw new Exception();
			}
			shopInfo.setSHOPSEQ(workFlag == true ? seq + 1 : _shopInfo.getSHOPSEQ());
			
			shopInfo.setSHOPPINGID(this.txt_id.getText().trim());
			shopInfo.setPASSWORD(this.txt_password.getText().trim());
			// NICKNM2, EDITAUTHKEY1 and EDITAPIKEY are cleared to "" and SUPPSTDITEM is set to "0"
			// on every save, including edits. Values stored earlier are overwritten.
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(this.txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1(this.txt_authkey1.getText().trim());
			shopInfo.setAUTHKEY2(this.txt_authkey2.getText().trim());
			shopInfo.setAPIKEY(this.txt_apikey.getText().trim());
			shopInfo.setSUPPSTDITEM("0");
			// The use flag is stored as the text "사용중" or as an empty string.
			// initDataBinding_controls reads it back by exact equality, so these two strings must
			// match.
			shopInfo.setDEALTREAD(this.btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			// This parses the untrimmed text, while beforeSavingCheck received the trimmed text. A
			// value with leading or trailing spaces, or a non-number, throws
			// NumberFormatException. The catch then shows its message and the dialog stays open.
			shopInfo.setSHOPGRP(Integer.parseInt(this.txt_shopGrp.getText()));
			
			if (workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if (ret == 1) {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
				}				
			} else {
				int ret = _util.modifyShoppingMall(shopInfo);
				if (ret == 1) {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
				}
			}
			
			// The dialog closes after either the success or the failure message from register or
			// modify. Only the earlier returns and exceptions keep it open.
			super.okPressed();			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default, so Enter does not trigger save.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass call. That order is kept whatever the superclass
		// does with the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
