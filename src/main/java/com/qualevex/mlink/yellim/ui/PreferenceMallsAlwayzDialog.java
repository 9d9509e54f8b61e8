package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

public class PreferenceMallsAlwayzDialog extends CommandDialog {
	public static String TITLE = "환경설정 추가";
	private PreferencesMallUtil _util;
	private ShoppingmallDTO _shopInfo;
	private ComboItem _selectedComboItem;
	
	
	public PreferenceMallsAlwayzDialog(Shell parentShell, ShoppingmallDTO shopInfo,ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}
	
	private Text txt_id;

	private Text txt_password;
	private Text txt_nickName;
	
	private Text txt_authkey1;
	private Text txt_apikey;
	private Text txt_shopGrp;
	
	private Button btn_viewPassword;
	private Button btn_isUse;
	private CustomCombo ccb_site;
	
	private final class OpenUrl extends SelectionAdapter  {
		public void widgetSelected(SelectionEvent arg) {
			 Program.launch(arg.text);
		     
		}
	}
	
	private OpenUrl openUrl = new OpenUrl();

	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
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
		// The combo holds only the site passed in, so the dialog can never switch to another site.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);
		
		
		new Label(composite_content, SWT.NONE);
		
		
		
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");
		
		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		// The id field is disabled on the edit path, so there it only shows the stored id.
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
				
		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   닉네임  ");
		
		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_content, SWT.NONE);
		
		Label lb8 = new Label(composite_content, SWT.NONE);
		lb8.setText("   사업자별 그룹  ");
		
		txt_shopGrp = new Text(composite_content, SWT.BORDER);
		txt_shopGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		
		new Label(composite_content, SWT.NONE);
		
		Label lb9 = new Label(composite_content, SWT.NONE);
		lb9.setText("   사용여부  ");
		
		btn_isUse = new Button(composite_content, SWT.CHECK);
		btn_isUse.setText("체크 시 사용중으로 변경");
		
		new Label(composite_content, SWT.NONE);
		
		Label lb7 = new Label(composite_content, SWT.NONE);
		lb7.setText("   Token  ");
		
		txt_apikey = new Text(composite_content, SWT.BORDER);
		txt_apikey.setEnabled(false);
		GridData gd_txt_apikey = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_apikey.widthHint = 281;
		txt_apikey.setLayoutData(gd_txt_apikey);
		
		
		new Label(composite_content, SWT.NONE);
		
		Label lblNewLabel_1 = new Label(composite_content, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("Seller Id          ");
		
		txt_authkey1 = new Text(composite_content, SWT.BORDER);
		txt_authkey1.setEnabled(false);
		txt_authkey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Button btn_getTokenNSellerId = new Button(composite_content, SWT.NONE);
		GridData gd_btnGetTokenNSellerId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnGetTokenNSellerId.heightHint = 25;
		btn_getTokenNSellerId.setLayoutData(gd_btnGetTokenNSellerId);
		btn_getTokenNSellerId.setText("토큰 발급 받기");
		btn_getTokenNSellerId.setToolTipText("아이디 비밀번호를 알맞게 입력하고, 버튼을 클릭 시 TOKEN 및 SELLER ID를 발급받습니다.");
		btn_getTokenNSellerId.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// A token is requested only when both id and password are non-empty; otherwise the
				// first missing field is reported.
				if (txt_id.getText().length() > 0 && txt_password.getText().length() > 0) {
					try {
						String siteid="YOUR_SITE_ID";
						Map<String, String> loginInfo = LoginHelper.loginAlwayzInfo(txt_id.getText(), txt_password.getText(),siteid);
						
						
						// A missing "token" entry is treated as failed login and leaves the token
						// and seller id fields unchanged.
						if (loginInfo.get("token") == null) {
							MessageDialog.openInformation(getShell(), "", "쇼핑몰 아이디 및 비밀번호를 확인 바랍니다.");
							return;

						} else {
							
							txt_apikey.setText(loginInfo.get("token"));
							txt_authkey1.setText(loginInfo.get("sellerId"));
							MessageDialog.openInformation(getShell(), "", "올웨이즈 토큰이 성공적으로 생성되었습니다.");
						
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					if (txt_id.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), "", "쇼핑몰ID를 입력하여 주시기 바랍니다.");
					} else if (txt_password.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), "", "쇼핑몰 비밀번호를 입력하여 주시기 바랍니다.");
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {
				
			}
		});
		
		
		
		
		
		initDataBinding_controls();
		
		
		return container;
	}
	
	private void initDataBinding_controls() {
		// A null shop means a new registration, so the fields start empty; otherwise they are
		// filled from the stored record.
		if (_shopInfo != null) {
			
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_apikey.setText(_shopInfo.getAPIKEY());
			txt_authkey1.setText(_shopInfo.getAUTHKEY1());
			
			
			// The group is an int, so String.valueOf always gives digits here, which matches the
			// Integer.parseInt on save.
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
		}
	}
	
	private void btn_connection_selectionEvent() {
		if (txt_id.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		}
		if (txt_password.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}
		
		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());
			String chanelNo="";
			// The result of this check is discarded and errors are only printed, so the dialog
			// shows nothing about success or failure.
			LoginHelper.login(shopInfo,chanelNo,"",false);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void btn_viewPassword_selectionEvent() {
		if (btn_viewPassword.getSelection()) {
			// An echo char of '\0' shows the password in plain text; '●' masks it again.
			txt_password.setEchoChar('\0');
		} else {
			txt_password.setEchoChar('●');
		}
	}
	
	
	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();

		// True when adding a new shop and false when editing, following the null check in
		// initDataBinding_controls.
		boolean workFlag = (_shopInfo == null);
		
		try {
			if (workFlag) {
				// The duplicate check differs by mode: when editing, the record's own shop code
				// and sequence are passed so it is not counted as its own duplicate.
				if (_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else {
				if (_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(), _shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}


			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			// This is a reference comparison, so the check relies on beforeSavingCheck returning
			// the literal "" when there is no message.
			if (message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return;
			}
			
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			
			// -1 from the max-seq lookup is treated as an error; throwing an exception with no
			// message sends control to the catch with a null message.
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			
			if (seq == -1) {
				throw new Exception();
			}

			// New records take the next sequence, e.g. max 4 gives 5; edits keep their existing
			// sequence.
			shopInfo.setSHOPSEQ(workFlag?(seq+1):_shopInfo.getSHOPSEQ());
			
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1(txt_authkey1.getText().trim());
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY(txt_apikey.getText().trim());
			shopInfo.setAUTHKEY1(txt_authkey1.getText().trim());
			
			
			shopInfo.setSUPPSTDITEM("0");
			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			
			// This parses the untrimmed group text, while beforeSavingCheck was given the trimmed
			// value; text that is not a number throws NumberFormatException and the dialog stays
			// open.
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));
			
			
			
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
			
			
			// The dialog closes after either result message, including a failed insert or update;
			// it stays open only on the early returns or an exception.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, OK, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		Button btnCancel = createButton(parent, CANCEL, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
