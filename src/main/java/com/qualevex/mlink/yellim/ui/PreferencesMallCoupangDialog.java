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

public class PreferencesMallCoupangDialog extends CommandDialog {

	private PreferencesMallUtil _util;
	private ShoppingmallDTO _shopInfo;
	private ComboItem _selectedComboItem;
	public static String TITLE = "환경설정 추가";
	
	private Text txt_id;
	private Text txt_password;
	private Button btn_viewPassword;
	private Text txt_nickName;
	private Text txt_nicknm2_apikey;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_shopGrp;
	private Button btn_isUse;
	private CustomCombo ccb_site;

	public PreferencesMallCoupangDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}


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

		Label lb2 = new Label(composite_content, SWT.NONE);
		lb2.setText("   사이트  ");

		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		// The combo holds only the site passed in, so the site cannot be changed and index 0 is
		// always selected.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);

		// Filler cell keeping the three-column grid aligned; the same holds for the other empty
		// labels.
		new Label(composite_content, SWT.NONE);

		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");

		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The ID is editable only for a new entry opened without _shopInfo; an existing entry
		// keeps its ID.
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

		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   닉네임  ");

		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_content, SWT.NONE);

		Label lb6 = new Label(composite_content, SWT.NONE);
		lb6.setText("   업체코드  ");

		txt_nicknm2_apikey = new Text(composite_content, SWT.BORDER);
		txt_nicknm2_apikey.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Link link_nicknm2 = new Link (composite_content, SWT.NONE);
		link_nicknm2.setText("<a>업체코드</a>");
		// The first setText is replaced at once; only the href version is shown, and its URL
		// reaches OpenUrl as the event text.
		link_nicknm2.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">업체코드</a>");
		link_nicknm2.addSelectionListener(openUrl);

		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   Access Key  ");

		txt_authkey1 = new Text(composite_content, SWT.BORDER);
		txt_authkey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Link link_authkey1 = new Link (composite_content, SWT.NONE);
		link_authkey1.setText("<a>Access Key</a>");
		link_authkey1.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Access Key</a>");
		link_authkey1.addSelectionListener(openUrl);

		Label lb8 = new Label(composite_content, SWT.NONE);
		lb8.setText("   Secret Key  ");

		txt_authkey2 = new Text(composite_content, SWT.BORDER);
		txt_authkey2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Link link_authkey2 = new Link (composite_content, SWT.NONE);
		link_authkey2.setText("<a>Secret Key</a>");
		link_authkey2.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Secret Key</a>");
		link_authkey2.addSelectionListener(openUrl);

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

	
	private OpenUrl openUrl = new OpenUrl();
	
	/**
	 * Opens the href of the clicked link with the platform's default program.
	 */
	private final class OpenUrl  extends SelectionAdapter{
		public void widgetSelected(SelectionEvent arg) {
			Program.launch(arg.text);
		}
	}


	//화면표시
	private void initDataBinding_controls() {
		if(_shopInfo != null) {
			// Each getter must return non-null, since Text.setText rejects null; SHOPGRP is
			// converted with String.valueOf because it is numeric.
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_nicknm2_apikey.setText(_shopInfo.getNICKNM2());
			txt_authkey1.setText(_shopInfo.getAUTHKEY1());
			txt_authkey2.setText(_shopInfo.getAUTHKEY2());
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			// DEALTREAD must be non-null here or equals throws.
			btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중"));
		}
	}

	private void btn_connection_selectionEvent() {
		//접속확인
		if(txt_id.getText().length()==0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		}
		if(txt_password.getText().length()==0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}
		
		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());

			String chanelNo = "";
			// Only site code, ID and password are sent; the channel number and the following
			// string argument are passed empty.
			LoginHelper.login(shopInfo, chanelNo, "", false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//비밀번호 표시여부
	private void btn_viewPassword_selectionEvent() {

		if(btn_viewPassword.getSelection()) {
			// A zero echo char shows the password in plain text; the bullet below masks it again.
			txt_password.setEchoChar('\0');
		} else {
			txt_password.setEchoChar('●');
		}
	}

	//저장
	@Override
	protected void okPressed() {
		
		// _shopInfo null means a new registration; otherwise the dialog edits an existing row
		// identified by its SHOPCD and SHOPSEQ.
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		boolean workFlag = (_shopInfo == null);
		
		try {
			if(workFlag) {
				//쇼핑몰환경설정에 동일 아이디 존재여부 확인
				if(_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}else {
				//쇼핑몰환경설정에 동일 아이디 존재여부 확인
				if(_util.isExistsModifyUserID(txt_id.getText().trim(),_shopInfo.getSHOPCD(),_shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}
			
			//공통 전처리
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			// This compares references, not contents, so a non-empty result only counts as passing
			// if it is the same interned empty string; any other empty String instance would still
			// show a blank message and stop the save.
			if(message != "") {
				MessageDialog.openInformation(this.getShell(), TITLE, message);
				return;
			}

			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			// A -1 from the max-sequence lookup is treated as failure and jumps to the catch
			// block; a plain Exception has a null message, so the dialog shown there has no text.
			if(seq==-1) {
				throw new Exception();
			}
			// New rows take the current max sequence plus one for the selected site; edits keep
			// their original sequence, so the max lookup only gates on the -1 failure value.
			shopInfo.setSHOPSEQ(workFlag ? seq+1 : _shopInfo.getSHOPSEQ());

			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			shopInfo.setNICKNM2(txt_nicknm2_apikey.getText().trim());
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			
			shopInfo.setAUTHKEY1(txt_authkey1.getText().trim());
			shopInfo.setAUTHKEY2(txt_authkey2.getText().trim());
			// The 업체코드 field feeds both NICKNM2 and APIKEY, so both always hold the same trimmed
			// value.
			shopInfo.setAPIKEY(txt_nicknm2_apikey.getText().trim());
			
			shopInfo.setSUPPSTDITEM("0");
			// Only the exact text "사용중" counts as in use; initDataBinding_controls reads the
			// checkbox back by the same string.
			shopInfo.setDEALTREAD(btn_isUse.getSelection()?"사용중":"");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			// Parses the untrimmed group text, so surrounding spaces raise NumberFormatException
			// here even when the trimmed check above passed; the catch then shows that exception's
			// message.
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));
			
			if(workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if(ret == 1) {MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다."); }
				else{MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다."); }
			}else {
				int ret = _util.modifyShoppingMall(shopInfo);
				if(ret == 1) {MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다."); }
				else{MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다."); }
			}
			
			// The dialog closes whether registration or modification returned 1 or not; only an
			// exception keeps it open.
			super.okPressed();
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, ex.getMessage());
		}

	}

	//닫기
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}


	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		// OK and Cancel are created with defaultButton false, so Enter does not trigger a save.
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

}
