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
 * 토스쇼핑 사이트 정보 등록/수정 다이얼로그
 */
public class PreferencesMallTossShoppingDialog extends CommandDialog {
	public static String TITLE = "환경설정 추가";
	private PreferencesMallUtil _util; // 유틸클래스 인스턴스
	private ShoppingmallDTO _shopInfo; // 수정인 경우
	private ComboItem _selectedComboItem; // 콤보 아이템
	private Text txt_id;
	private Text txt_password;
	private Text txt_nickName;
	private Text txt_authkey1;
	private GridData gd_txt_authkey1;
	private Text txt_apikey;
	private Text txt_shopGrp;
	private Link link_1;
	private Button btn_viewPassword;
	private Button btn_isUse;
	private CustomCombo ccb_site;
	
	public PreferencesMallTossShoppingDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}
	
	// OpenURL Object
	private OpenUrl openUrl = new OpenUrl();
	private final class OpenUrl extends SelectionAdapter {
		public void widgetSelected(SelectionEvent arg) {
		    // This opens the link text of the selection event with the platform's default program.
		    Program.launch(arg.text);
		}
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
		
		// 사이트
		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		// The combo holds only the item passed in, at index 0, so the site cannot be changed here.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0); // 초기화 수행
		ccb_site.select(0);
		
		new Label(composite_content, SWT.NONE);
		
		// 아이디
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");
		
		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The ID field is editable only when registering; when editing, its text comes from
		// _shopInfo.
		txt_id.setEnabled(_shopInfo == null);
		
		Button btn_connection = new Button(composite_content, SWT.NONE);
		GridData gd_btn_connection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_connection.heightHint = 25;
		btn_connection.setLayoutData(gd_btn_connection);
		btn_connection.setText(" 접속확인 ");
		btn_connection.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N처리완료.png"));
		btn_connection.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btn_connection_selectionEvent();
			}
		});
		
		Label lblNewLabel_1191 = new Label(composite_content, SWT.NONE);
		lblNewLabel_1191.setAlignment(SWT.CENTER);
		lblNewLabel_1191.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_1191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// The ID must be the account email; this is shown in red under the ID row.
		lblNewLabel_1191.setText("   ※ 사용자정보의 ID가 아닌 이메일을 기입해 주셔야 합니다.");
		
		// 비밀번호
		Label lb4 = new Label(composite_content, SWT.NONE);
		lb4.setText("   비밀번호  ");
		
		txt_password = new Text(composite_content, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_viewPassword = new Button(composite_content, SWT.CHECK);
		btn_viewPassword.setText("비밀번호 보기");
		btn_viewPassword.addSelectionListener(new SelectionAdapter() {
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
		
		// 사업자 로그인순서
		Label lblNewLabel_5 = new Label(composite_content, SWT.NONE);
		lblNewLabel_5.setText("   사업자 로그인순서   ");
		
		txt_authkey1 = new Text(composite_content, SWT.BORDER);
		// Kept as a field so the auth key's width hint stays reachable after layout.
		gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);
		
		link_1 = new Link(composite_content, SWT.NONE);
		link_1.setText("<a>로그인순서</a>");
		// The tooltip repeats the red notice below: 0 for a single business, otherwise its
		// position in the login list.
		link_1.setToolTipText("업체가 1개면 0을 입력하고\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4\n형식으로 입력해주십시오.");
		
		Label lblNewLabel_191 = new Label(composite_content, SWT.NONE);
		lblNewLabel_191.setAlignment(SWT.CENTER);
		lblNewLabel_191.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_191.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");
		
		// APIKEY
		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   셀러ID  ");
		
		txt_apikey = new Text(composite_content, SWT.BORDER);
		txt_apikey.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// This local variable shadows the field, so the link_1 field keeps referring to the
		// login-order link.
		Link link_1 = new Link(composite_content, SWT.NONE);
		link_1.setText("<a>참조</a>");
		link_1.setToolTipText("계정 정보: 쇼핑몰 통합관리 솔루션 연동의 셀러 ID를 입력해주세요.");
		
		// 사업자별 그룹
		Label lb8 = new Label(composite_content, SWT.NONE);
		lb8.setText("   사업자별 그룹  ");
		
		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_content, SWT.NONE);
		
		// 사용여부
		Label lb9 = new Label(composite_content, SWT.NONE);
		lb9.setText("   사용여부  ");
		
		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("체크 시 사용중으로 변경");
		
		new Label(composite_content, SWT.NONE);
		
		// 데이터를 초기화한다.
		initDataBinding_controls();
		
		return container;
	}
	
	/**
	 * 데이터를 초기화한다.
	 */
	private void initDataBinding_controls() {
		if(_shopInfo != null) {
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_apikey.setText(_shopInfo.getAPIKEY());
			// SHOPGRP is numeric in the DTO and is shown as text. It is parsed back with
			// Integer.parseInt on save.
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			// This must match the literal written in okPressed, or the use flag will not
			// round-trip.
			btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중"));
			txt_authkey1.setText(_shopInfo.getAUTHKEY1()); 
		}
	}
	
	/**
	 * 접속확인 버튼 클릭 이벤트
	 */
	private void btn_connection_selectionEvent() {
		// Only length is tested here, so an ID or password made only of spaces passes the check.
		if(txt_id.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return ;
		}
		if(txt_password.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return ;
		}
		
		try {
			// This builds a throwaway DTO for the connection test only. Nothing from it is saved,
			// and nickname and group are not needed for login.
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());
			shopInfo.setAPIKEY(txt_apikey.getText());
			shopInfo.setAUTHKEY1(txt_authkey1.getText());
			String chanelNo = "";
			
			
			// Any failure during login is only printed to the stack trace; the user gets no
			// message from this handler.
			LoginHelper.login(shopInfo, chanelNo, "", false);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 비밀번호 보기 클릭 이벤트
	 */
	private void btn_viewPassword_selectionEvent() {
		if(btn_viewPassword.getSelection()) {
			// An echo char of '\0' shows the password as plain text; the else branch restores the
			// mask.
			txt_password.setEchoChar('\0');
		} else {
			txt_password.setEchoChar('●');
		}
	}
	
	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		// A null _shopInfo means this dialog is registering a new mall account; otherwise it is
		// editing the passed record.
		boolean workFlag = _shopInfo == null;
		
		try {
			// 벨리데이션 체크
			if(workFlag) {
				// 쇼핑몰아이디 중복여부
				if(_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다."); 
					return ;
				}
			} else {
				if(_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다."); 
					return ;
				}
			}
			// 저장 전 검증 수행
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			if(message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return ;
			}
			
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			
			// MAX값 설정
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			// A -1 result means the max sequence could not be read. Throwing here skips the save
			// and lands in the catch below, which leaves the dialog open.
			if(seq == -1) 
				throw new Exception();	
			// New records take the current max sequence plus one, and edits keep their stored
			// SHOPSEQ. The max lookup still runs on edits, so a -1 from it aborts saving in both
			// modes.
			shopInfo.setSHOPSEQ(workFlag ? seq + 1 : _shopInfo.getSHOPSEQ());
			
			// 등록/수정
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			// Fields this dialog does not show are always saved as fixed values, so an edit
			// overwrites whatever was stored in them.
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1(txt_authkey1.getText().trim());
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY(txt_apikey.getText().trim());
			shopInfo.setSUPPSTDITEM("0");
			// An unchecked box stores an empty string. Only the exact text "사용중" is read back as
			// checked when the dialog loads.
			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			// This parses the untrimmed group text. A non-integer value throws
			// NumberFormatException before any database call, and the catch keeps the dialog open.
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));
			
			if(workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if(ret == 1) MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다."); // DB저장
				else MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
			} else { 
				int ret = _util.modifyShoppingMall(shopInfo);
				if(ret == 1) MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다."); // DB수정
				else MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
			}
			
			// The dialog closes once register or modify has been called, even when the returned
			// count was not 1 and the failure message was shown.
			super.okPressed();	
		} catch(Exception ex) {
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
		// create OK and Cancel buttons
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		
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
