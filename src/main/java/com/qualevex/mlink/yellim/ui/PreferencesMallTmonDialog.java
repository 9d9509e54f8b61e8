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
 * 환경설정 - 티몬 쇼핑몰 수정/등록
 */
public class PreferencesMallTmonDialog extends CommandDialog {
	/** 타이틀 */
	public static String TITLE = "환경설정 추가";
	/** UTIL */
	private PreferencesMallUtil _util;
	/** 수정시의 쇼핑몰정보 */
	private ShoppingmallDTO _shopInfo;
	/** 콤보의 선택아이템 (쇼핑몰코드, 명칭) */
	private ComboItem _selectedComboItem;
	
	private Text txt_id;
	private Text txt_password;
	private Text txt_nickName;
	private Text txt_shopGrp;
	private Button btn_viewPassword;
	private Button btn_isUse;
	
	private CustomCombo ccb_site;

	/**
	 * 생성자
	 * @param parentShell Shell
	 * @param shopInfo 수정시 쇼핑몰정보 / 추가시 null값.
	 * @param item ComboItem(쇼핑몰코드, 명칭)
	 */
	public PreferencesMallTmonDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		// The parent shell is passed through, and _shopInfo may be null, which selects register
		// mode.
		super(parentShell);
		
		// Each dialog gets its own util instance for the ID checks, sequence lookup and save
		// calls.
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}
	
	/** url열기에 사용할 리스너 */
	private OpenUrl openUrl = new OpenUrl();
	private final class OpenUrl extends SelectionAdapter {
		public void widgetSelected(SelectionEvent event) {
			// The selected link's text is handed to the platform to open, e.g. in the default
			// browser.
			Program.launch(event.text);
		}
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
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
		// The combo holds just the one item passed to the constructor, so the site cannot be
		// changed here.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);
		
		// 스페이스
		new Label(composite_content, SWT.NONE);
		
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");
		
		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The ID field is editable in register mode and disabled in modify mode, where its text comes from the loaded record.
		txt_id.setEnabled(_shopInfo == null);
		
		Button btn_connection = new Button(composite_content, SWT.NONE);
		GridData gd_btn_connection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_connection.heightHint = 25;
		btn_connection.setLayoutData(gd_btn_connection);
		btn_connection.setText(" 접속확인 ");
		btn_connection.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N처리완료.png"));
		
		Label lb4 = new Label(composite_content, SWT.NONE);
		lb4.setText("   비밀번호  ");
		
		txt_password = new Text(composite_content, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_viewPassword = new Button(composite_content, SWT.CHECK);
		btn_viewPassword.setText("비밀번호 보기");
		
		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   닉네임  ");
		
		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// 스페이스
		new Label(composite_content, SWT.NONE);
		
		Label lb6 = new Label(composite_content, SWT.NONE);
		lb6.setText("   사업자별 그룹  ");
		
		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// 스페이스
		new Label(composite_content, SWT.NONE);
		
		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   사용여부  ");
		
		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("체크 시 사용중으로 변경");
		
		// 스페이스
		new Label(composite_content, SWT.NONE);
		
		
		//--------------------------------------------------------------------
		// 이벤트설정
		//--------------------------------------------------------------------
		btn_connection.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_connection_selectionEvent();
			}
		});
		
		btn_viewPassword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_viewPassword_selectionEvent();
			}
		});
		
		
		//--------------------------------------------------------------------
		// 화면 데이터 설정
		//--------------------------------------------------------------------
		initDataBinding_controls();
		
		return container;
	}
	
	/**
	 * 컨트롤 데이터 바인딩
	 */
	private void initDataBinding_controls() {
		// 수정시 데이터설정
		if(_shopInfo != null) {
			// 아이디, 패스워드, 닉네임, 쇼핑몰그룹, 사용중 여부
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			// The numeric group is shown as text and parsed back with Integer.parseInt when
			// saving.
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			// Only the exact value "사용중" checks the box, and any other value leaves it unchecked.
			btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중"));
		}
	}
	
	/**
	 * 접속확인버튼 선택시
	 */
	private void btn_connection_selectionEvent() {
		// validation
		if(txt_id.getText().length() == 0) {
			// An empty ID stops the check before any login attempt.
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		} else if(txt_password.getText().length() == 0) {
			// An empty password also stops the check before any login attempt.
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}
		
		try {
			// 접속확인용 쇼핑몰정보 DTO 생성
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			// A throwaway DTO with only code, ID and password is built for the login check, and it
			// is never saved.
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());
			
			String chanelNo = "";
			// The channel number and the third argument are passed as empty strings.
			LoginHelper.login(shopInfo, chanelNo, "", false);
		}
		catch(Exception e) {
			// Failures are only printed, and the user sees no message.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 비밀번호보기 선택시
	 */
	private void btn_viewPassword_selectionEvent() {
		if(btn_viewPassword.getSelection()) {
			// An echo char of '\0' shows the password as plain text.
			txt_password.setEchoChar('\0');
		}
		else {
			// This masks the password again with '●'.
			txt_password.setEchoChar('●');
		}
	}
	
	
	/**
	 * 저장버튼을 선택시
	 */
	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		// The mode depends only on whether a record was passed in: null means register, and
		// anything else means modify.
		boolean workFlag = (_shopInfo == null);		// true : 추가
		
		try {
			// 아이디 중복값 확인
			if(workFlag) {
				// * 등록모드시 유효성검사 기능.
				if(_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}
			else {
				// * 수정모드시 유효성검사 기능
				if(_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}
			
			// 저장 전 유효성검사 (쇼핑몰그룹)
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			// An empty message means the group check passed, and any other text is shown and
			// aborts the save.
			if(message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return;
			}

			// 사이트 정보 DTO 생성
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			// A result of -1 is treated as a lookup failure. The exception has no message, so the
			// catch block shows a dialog whose text comes from ex.getMessage().
			if(seq == -1) {
				throw new Exception();
			}
			// New records take the current highest sequence plus one, and edited records keep
			// their own. For example, a highest sequence of 3 gives a new record sequence 4.
			shopInfo.setSHOPSEQ(workFlag ? (seq + 1) : _shopInfo.getSHOPSEQ());
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			// Fields this dialog does not edit are written as empty strings, and SUPPSTDITEM as
			// "0", for both register and modify.
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1("");
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY("");
			shopInfo.setSUPPSTDITEM("0");
			// This writes the same "사용중" marker that initDataBinding_controls reads back into the
			// checkbox.
			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			// The untrimmed group text is parsed here. Non-numeric input throws
			// NumberFormatException, which the catch below reports, and the dialog stays open.
			shopInfo.setSHOPGRP( Integer.parseInt(txt_shopGrp.getText()));
			
		
			// 등록/수정 처리
			if(workFlag) {		// 등록
				int ret = _util.registerShoppingMall(shopInfo);
				if(ret == 1) {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다.");
				}
				else {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
				}
			}
			else {		// 수정
				int ret = _util.modifyShoppingMall(shopInfo);
				if(ret == 1) {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다.");
				}
				else {
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
				}
			}
			
			// This closes the dialog whenever no exception occurred, whether the register or
			// modify call returned 1 or not.
			super.okPressed();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button is labelled "저장", so pressing it runs okPressed.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		
		// The cancel button is labelled "닫기" and only closes the dialog.
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	/**
	 * Set the dialog title.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set on the shell before the parent configures it.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
