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
 * 마켓정보(환경설정 > 쇼핑몰 팝업) 입력화면
 */
public class PreferencesMallAuctionDialog extends CommandDialog {
	
	public static String TITLE = "환경설정 추가";
	private PreferencesMallUtil _util;
	private ShoppingmallDTO _shopInfo;
	private ComboItem _selectedComboItem;

	private Text txt_id;
    private Text txt_password;
    private Text txt_nickName;
    private Text txt_shopGrp;
    private Button btn_viewPassword;
    private Button btn_isUse;
    private CustomCombo ccb_site;
	
	/**
	 * Dialog 생성
	 * @param parentShell
	 * @param shopInfo (null일 경우 신규등록)
	 * @param item 선택된 사이트 아이템
	 */
	public PreferencesMallAuctionDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}
	
	private OpenUrl openUrl = new OpenUrl();
	/**
	 * This opens the selection event's text with the system's default program. It is expected to
	 * be a link or path.
	 */
	private final class OpenUrl extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent arg) {
			Program.launch(arg.text);
		}
	};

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

		// The combo holds exactly one entry, the site passed in by the caller. The caller must not
		// pass null, and the site cannot be changed here.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);

		new Label(composite_content, SWT.NONE);
		
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");

		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The ID field is enabled only for a new entry. For an edit, the ID
		// comes only from the stored record.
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

		// 별칭, 공백가능
		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_content, SWT.NONE);
		
		Label lb6 = new Label(composite_content, SWT.NONE);
		lb6.setText("   사업자별 그룹  ");

		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_content, SWT.NONE);
		
		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   사용여부  ");
		
		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("체크 시 사용중으로 변경");
		new Label(composite_content, SWT.NONE);

		initDataBinding_controls();

		return container;
	}

	private void initDataBinding_controls() {
		if (_shopInfo != null) {
			// The fields are filled only when editing. For a new entry every field stays empty and
			// the use box stays unchecked.
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			// This assumes the stored use flag is not null. Only the exact text "사용중" checks the
			// box.
			btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중"));
		}
	}

	// 입력한 아이디와 비밀번호로 쇼핑몰 접속을 확인한다.
	private void btn_connection_selectionEvent() {
		// The ID is checked before the password, so only one prompt appears at a time.
		// Whitespace-only input passes these length checks.
		if (txt_id.getText().length() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		}

		if (txt_password.getText().length() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}

		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());

			// Login is only attempted here, with the entered credentials and the selected site
			// code. Any exception is only printed, and no result is shown to the user.
			LoginHelper.login(shopInfo, "", "", false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void btn_viewPassword_selectionEvent() {
		// The null character turns off masking so the password is shown as typed. Unchecking the
		// box puts the bullet mask back.
		if (btn_viewPassword.getSelection())
			txt_password.setEchoChar('\0');
		else
			txt_password.setEchoChar('●');
	}

	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		// A null shop record means this is a new registration. Any non-null record means an edit.
		// This flag picks the duplicate check, the sequence and the save call.
		boolean workFlag = (_shopInfo == null);
		
		try {			
			//수정이냐, 신규등록이냐에 따라 ID 중복 검사
			if(workFlag) {
				if(_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else {
				// For an edit, the lookup gets the record's own site code and sequence along with
				// the ID. The stored site code is used here, not the combo selection.
				if(_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}
			
			//저장하기전 체크
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			if(message != "") {
				MessageDialog.openInformation(this.getShell(), TITLE, message);
				return;
			}
			
			//입력 or 수정로직
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			
			// A result of -1 from the max-sequence lookup stops the save. Control goes to the
			// catch block, so the dialog stays open and nothing is written.
			if(seq == -1) {
				throw new Exception();
			}
			
			// A new entry takes the next sequence after the current maximum for the chosen site.
			// For example, a maximum of 4 gives 5. An edit keeps the entry's existing sequence.
			shopInfo.setSHOPSEQ(workFlag ? seq + 1 : _shopInfo.getSHOPSEQ());
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			// The second nickname, the auth keys and the API keys are always sent blank from this
			// dialog. The supplied item code is always "0".
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim()); //별칭처럼 이곳에 적어서 전달함
			shopInfo.setAUTHKEY1("");
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY("");
			shopInfo.setSUPPSTDITEM("0");
			// "사용중" is the only value this dialog treats as in use. An unchecked box stores an
			// empty string, and the binding code compares against the same literal when it loads.
			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			// A group that is not a number makes parseInt throw. The catch block then shows the
			// exception message and the dialog stays open. Unlike the value given to the pre-save
			// check, this text is not trimmed.
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));
			
			if(workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if(ret == 1) {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다.");
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
				}
			} else {
				int ret = _util.modifyShoppingMall(shopInfo);
				if(ret == 1) {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다.");
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
				}
			}
			
			// The dialog closes once the save call returns, whether the result count was 1 or not.
			// The failure message is shown first. Only an exception keeps it open.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
	}
		
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default button, so pressing Enter in a field does not save.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	// SHELL 타이틀 지정
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass runs its own shell setup.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}	
}
