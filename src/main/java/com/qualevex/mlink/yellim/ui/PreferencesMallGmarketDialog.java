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

public class PreferencesMallGmarketDialog extends CommandDialog {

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

	public PreferencesMallGmarketDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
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
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));

		// 설명글
		Label lb1 = new Label(composite_header, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 수정/등록");

		Composite composite_content = new Composite(container, SWT.NONE);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_content.setLayout(new GridLayout(3, false));

		// 사용 몰 선택
		Label lb2 = new Label(composite_content, SWT.NONE);
		lb2.setText("   사이트  ");

		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);

		new Label(composite_content, SWT.NONE);

		// 아이디
		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");

		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);
		txt_id.setEnabled(_shopInfo == null);

		
		// 접속확인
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

		// 비밀번호
		Label lb4 = new Label(composite_content, SWT.NONE);
		lb4.setText("   비밀번호  ");

		txt_password = new Text(composite_content, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		// 비밀번호 보기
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
		
		// 사업자별 그룹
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

	/**
	 * Initialize data binding for controls
	 */
	private void initDataBinding_controls() {

		if (_shopInfo != null) {
			txt_id.setText(_shopInfo.getSHOPPINGID());
			txt_password.setText(_shopInfo.getPASSWORD());
			txt_nickName.setText(_shopInfo.getNICKNM1());
			txt_shopGrp.setText(String.valueOf(_shopInfo.getSHOPGRP()));
			btn_isUse.setSelection(_shopInfo.getDEALTREAD().equals("사용중"));
		}

	}

	
	private void btn_connection_selectionEvent() {
		if (txt_id.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰ID를 입력하여 주시기 바랍니다.");
			return;
		} else if (txt_password.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			return;
		}

		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());
			
			String chanelNo = "";
			LoginHelper.login(shopInfo, chanelNo, "", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void btn_viewPassword_selectionEvent() {
		if (btn_viewPassword.getSelection()) {
			txt_password.setEchoChar('\u0000');
		} else {
			txt_password.setEchoChar('\u25CF');
		}
	}

	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		boolean workFlag = (_shopInfo) == null;

		try {
			if (workFlag) {// 신규등록
				if (_util.isExistsUserID(selectedComboItem, txt_id.getText().trim(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else {// 수정
				if (_util.isExistsModifyUserID(txt_id.getText().trim(), _shopInfo.getSHOPCD(),
						_shopInfo.getSHOPSEQ(), true)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}

			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), true);
			if (message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return;
			}

			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			// 수정인경우 시퀀스 증가시키지 않음
			shopInfo.setSHOPCD(selectedComboItem.getCode());
			int seq = _util.getShoppingmallMaxSeq(selectedComboItem.getCode());
			if (seq == -1)
				throw new Exception();

			shopInfo.setSHOPSEQ(workFlag == true ? (seq + 1) : _shopInfo.getSHOPSEQ()); // 신규등록이면
																						// 증가,
																						// 수정이면
																						// 기존값
			shopInfo.setSHOPPINGID(txt_id.getText().trim());
			shopInfo.setPASSWORD(txt_password.getText().trim());
			shopInfo.setNICKNM2("");
			shopInfo.setNICKNM1(txt_nickName.getText().trim());
			shopInfo.setAUTHKEY1("");
			shopInfo.setAUTHKEY2("");
			shopInfo.setAPIKEY("");
			shopInfo.setSUPPSTDITEM("0");
			shopInfo.setDEALTREAD(btn_isUse.getSelection() ? "사용중" : "");
			shopInfo.setEDITAUTHKEY1("");
			shopInfo.setEDITAPIKEY("");
			shopInfo.setSHOPGRP(Integer.parseInt(txt_shopGrp.getText()));

			if (workFlag) {
				int ret = _util.registerShoppingMall(shopInfo);
				if (ret == 1)
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 등록되었습니다.");
				else
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 등록에 실패했습니다.");
			} else {
				int ret = _util.modifyShoppingMall(shopInfo);
				if (ret == 1)
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보가 수정되었습니다.");
				else
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 정보 수정에 실패했습니다.");
			}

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
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));

		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
