package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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
 * 사이트(쇼핑몰/도매몰) 계정 등록/수정 화면의 공통 본체.
 * 사이트별 다이얼로그는 이 클래스를 상속하고, 사이트마다 다른 입력칸(인증키, API키 등)만
 * createSiteFields에서 addKeyField/addCheckField로 더한다.
 * 쇼핑몰은 shopdtl(ShoppingmallDTO), 도매몰은 shopdtldome(DomemallDTO)에 저장한다.
 */
public class PreferencesMallSiteDialog extends CommandDialog {

	/**
	 * Static and shared by every site dialog: changing it changes all their titles and message
	 * boxes.
	 */
	public static String TITLE = "환경설정 추가";

	protected PreferencesMallUtil _util;
	protected PreferencesMallDialog _opener;		// 도매몰 저장 후 그리드 재조회 (없으면 null)
	protected boolean _mallFlag;					// true : 쇼핑몰, false : 도매몰
	protected ShoppingmallDTO _shopInfo;			// 쇼핑몰 수정인 경우
	protected DomemallDTO _domeInfo;				// 도매몰 수정인 경우
	protected ComboItem _selectedComboItem;

	protected Text txt_id;
	protected Text txt_password;
	protected Text txt_nickName;
	protected Text txt_shopGrp;
	protected Button btn_viewPassword;
	protected Button btn_isUse;
	protected CustomCombo ccb_site;

	// 사이트별 입력칸 : 컬럼명(AUTHKEY1, APIKEY ...) -> 입력 컨트롤
	protected Map<String, Text> keyFields = new LinkedHashMap<String, Text>();
	/**
	 * Insertion-ordered; keys are DB column names, the same names value() and the save code look
	 * up.
	 */
	protected Map<String, Button> checkFields = new LinkedHashMap<String, Button>();
	/**
	 * Per column: [0] is saved when checked, [1] when unchecked.
	 */
	private Map<String, String[]> checkValues = new HashMap<String, String[]>();

	private OpenUrl openUrl = new OpenUrl();
	private final class OpenUrl extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent arg) {
			// For a Link, arg.text is the href of the clicked anchor, i.e. the url given to
			// addKeyField.
			Program.launch(arg.text);
		}
	}

	/**
	 * 쇼핑몰 계정 다이얼로그
	 * @param shopInfo (null일 경우 신규등록)
	 */
	public PreferencesMallSiteDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		// _opener stays null here, so no grid refresh follows a shopping-mall save.
		super(parentShell);
		_util = new PreferencesMallUtil();
		_mallFlag = true;
		_shopInfo = shopInfo;
		_selectedComboItem = item;
	}

	/**
	 * 도매몰 계정 다이얼로그
	 * @param domeInfo (null일 경우 신규등록)
	 */
	public PreferencesMallSiteDialog(Shell parentShell, PreferencesMallDialog opener, DomemallDTO domeInfo, ComboItem item) {
		super(parentShell);
		_util = new PreferencesMallUtil();
		_mallFlag = false;
		_opener = opener;
		_domeInfo = domeInfo;
		_selectedComboItem = item;
	}

	private String siteName() {
		return _mallFlag ? "쇼핑몰" : "도매몰";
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

		// 호출한 쪽에서 넘긴 사이트 하나만 표시 (변경 불가)
		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		// The item must be non-null; it is the only entry, and its code is the site code that gets
		// saved.
		ccb_site.add(_selectedComboItem.getName(), _selectedComboItem.getCode(), 0);
		ccb_site.select(0);
		// Filler labels keep every row at three cells in the three-column grid.
		new Label(composite_content, SWT.NONE);

		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디  ");

		txt_id = new Text(composite_content, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_id.widthHint = 188;
		txt_id.setLayoutData(gd_txt_id);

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
				// '\0' shows the text plainly; '●' masks it again.
				txt_password.setEchoChar(btn_viewPassword.getSelection() ? '\0' : '●');
			}
		});

		Label lb5 = new Label(composite_content, SWT.NONE);
		lb5.setText("   닉네임  ");

		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_content, SWT.NONE);

		// Site rows go between nickname and group; each must add exactly three cells or the grid
		// shifts.
		createSiteFields(composite_content);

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

		// Must run after createSiteFields so stored values reach the site-specific fields.
		initDataBinding_controls();

		return container;
	}

	/**
	 * 사이트별 입력칸. 도매몰은 공통으로 코드 구분, APIKEY, 인증키1, 인증키2를 받는다.
	 * 쇼핑몰 다이얼로그는 재정의하여 해당 몰의 칸을 더한다.
	 */
	protected void createSiteFields(Composite composite) {
		// Shopping malls show no extra rows unless a subclass overrides this method.
		if (_mallFlag) return;

		addKeyField(composite, "코드 구분", "CODE_DIVISION", null, "상품코드 앞자리 구분값을 입력하여 주시기 바랍니다.");
		addKeyField(composite, "APIKEY", "APIKEY", null, "API키를 입력하여 주시기 바랍니다.");
		addKeyField(composite, "인증키1", "AUTHKEY1", null, "공급계약번호를 입력하여 주시기 바랍니다.");
		addKeyField(composite, "인증키2", "AUTHKEY2", null, "인증키를 입력하여 주시기 바랍니다.");
	}

	/**
	 * 한 줄 입력칸 : 라벨, 입력, 안내 링크(url이 있으면 클릭 시 열기, 없으면 툴팁만)
	 */
	protected Text addKeyField(Composite composite, String label, String column, String url, String toolTip) {
		Label lb = new Label(composite, SWT.NONE);
		lb.setText("   " + label + "  ");

		Text txt = new Text(composite, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt.widthHint = 202;
		txt.setLayoutData(gd_txt);

		addLink(composite, label, url, toolTip);
		// A repeated column replaces the earlier entry; that widget stays on screen but is no
		// longer read or filled.
		keyFields.put(column, txt);
		return txt;
	}

	/**
	 * 체크박스 칸 : 체크 시 checkedValue, 해제 시 uncheckedValue를 column에 저장
	 */
	protected Button addCheckField(Composite composite, String label, String text, String column,
			String checkedValue, String uncheckedValue, String toolTip) {
		Label lb = new Label(composite, SWT.NONE);
		lb.setText("   " + label + "  ");

		Button btn = new Button(composite, SWT.CHECK);
		btn.setText(text);

		addLink(composite, label, null, toolTip);
		checkFields.put(column, btn);
		checkValues.put(column, new String[] { checkedValue, uncheckedValue });
		return btn;
	}

	private void addLink(Composite composite, String label, String url, String toolTip) {
		Link link = new Link(composite, SWT.NONE);
		if (url != null) {
			// Only an href anchor gets the listener; without a url, clicking does nothing and only
			// the tooltip helps.
			link.setText("<a href=\"" + url + "\">" + label + "</a>");
			link.addSelectionListener(openUrl);
		} else {
			link.setText("<a>" + label + "</a>");
		}
		if (toolTip != null) link.setToolTipText(toolTip);
	}

	/**
	 * 입력칸/체크칸의 현재 값 (해당 칸이 없으면 "")
	 */
	protected String value(String column) {
		// Text fields are checked first, so a column in both maps is read from its text box.
		if (keyFields.containsKey(column)) return keyFields.get(column).getText().trim();
		if (checkFields.containsKey(column)) {
			String[] values = checkValues.get(column);
			// E.g. NICKNM2 with {"N","Y"}: checked gives "N", unchecked "Y".
			return checkFields.get(column).getSelection() ? values[0] : values[1];
		}
		// Missing columns yield "", so the save writes empty strings for them.
		return "";
	}

	// 수정인 경우 저장된 값을 화면에 표시
	private void initDataBinding_controls() {
		Map<String, String> stored = new HashMap<String, String>();
		String id, password, nickName, dealtread;
		int shopGrp;

		// Shop info is checked before dome info; each constructor sets at most one of them.
		if (_shopInfo != null) {
			id = _shopInfo.getSHOPPINGID();
			password = _shopInfo.getPASSWORD();
			nickName = _shopInfo.getNICKNM1();
			shopGrp = _shopInfo.getSHOPGRP();
			dealtread = _shopInfo.getDEALTREAD();
			stored.put("NICKNM2", _shopInfo.getNICKNM2());
			stored.put("AUTHKEY1", _shopInfo.getAUTHKEY1());
			stored.put("AUTHKEY2", _shopInfo.getAUTHKEY2());
			stored.put("APIKEY", _shopInfo.getAPIKEY());
			stored.put("EDITAUTHKEY1", _shopInfo.getEDITAUTHKEY1());
			stored.put("EDITAPIKEY", _shopInfo.getEDITAPIKEY());
		} else if (_domeInfo != null) {
			id = _domeInfo.getSHOPPINGID();
			password = _domeInfo.getPASSWORD();
			nickName = _domeInfo.getNICKNM1();
			shopGrp = _domeInfo.getSHOPGRP();
			dealtread = _domeInfo.getDEALTREAD();
			stored.put("NICKNM2", _domeInfo.getNICKNM2());
			stored.put("AUTHKEY1", _domeInfo.getAUTHKEY1());
			stored.put("AUTHKEY2", _domeInfo.getAUTHKEY2());
			stored.put("APIKEY", _domeInfo.getAPIKEY());
			stored.put("EDITAUTHKEY1", _domeInfo.getEDITAUTHKEY1());
			stored.put("EDITAPIKEY", _domeInfo.getEDITAPIKEY());
			stored.put("CODE_DIVISION", _domeInfo.getCODE_DIVISION());
		} else {
			// New registration: every box empty and the in-use box unchecked.
			return;	// 신규등록 : 빈 칸
		}

		txt_id.setText(id);
		txt_password.setText(password);
		txt_nickName.setText(nickName);
		// A stored group of 0 shows as "0", and saving it unchanged keeps 0.
		txt_shopGrp.setText(String.valueOf(shopGrp));
		// Only the exact in-use word checks the box; the save writes that word or "".
		btn_isUse.setSelection("사용중".equals(dealtread));

		for (String column : keyFields.keySet()) {
			// Null stored values leave the box empty instead of showing "null".
			if (stored.get(column) != null) keyFields.get(column).setText(stored.get(column));
		}
		for (String column : checkFields.keySet()) {
			// Checked only when the stored value equals the checked value; null or anything else
			// unchecks.
			checkFields.get(column).setSelection(checkValues.get(column)[0].equals(stored.get(column)));
		}
	}

	/**
	 * 필수 입력 확인 (아이디, 비밀번호). 빠진 칸이 있으면 안내하고 false.
	 */
	protected boolean checkRequired() {
		// Whitespace-only input counts as empty.
		if (txt_id.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, siteName() + "ID를 입력하여 주시기 바랍니다.");
			txt_id.setFocus();
			return false;
		}
		if (txt_password.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하여 주시기 바랍니다.");
			txt_password.setFocus();
			return false;
		}
		return true;
	}

	/**
	 * 접속확인 때 넘기는 채널번호 (채널을 쓰는 몰만 재정의)
	 */
	protected String chanelNo() {
		// "" means no channel for malls that do not override this.
		return "";
	}

	/**
	 * 저장 전에 사이트 쪽 등록이 필요한 경우 재정의 (false면 저장 중단)
	 */
	protected boolean registerUser() throws Exception {
		return true;
	}

	// 입력한 아이디와 비밀번호로 사이트 접속을 확인한다.
	private void btn_connection_selectionEvent() {
		if (!checkRequired()) return;

		try {
			ShoppingmallDTO shopInfo = new ShoppingmallDTO();
			shopInfo.setSHOPCD(ccb_site.getSelectionValue());
			shopInfo.setSHOPPINGID(txt_id.getText());
			shopInfo.setPASSWORD(txt_password.getText());
			shopInfo.setAUTHKEY1(value("AUTHKEY1"));
			shopInfo.setAUTHKEY2(value("AUTHKEY2"));
			shopInfo.setAPIKEY(value("APIKEY"));

			// 로그인 쿠키를 받으면 접속 성공 (쿠키는 다음 작업이 다시 쓴다)
			if (LoginHelper.login(shopInfo, chanelNo(), "", false).isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, siteName() + " 아이디 및 비밀번호를 확인 바랍니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, siteName() + " 접속이 확인되었습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void okPressed() {
		ComboItem selectedComboItem = ccb_site.getSelectionItem();
		// True when no stored row was passed in, i.e. a new registration.
		boolean workFlag = _mallFlag ? _shopInfo == null : _domeInfo == null;	// true : 신규등록
		String id = txt_id.getText().trim();

		try {
			if (!checkRequired()) return;

			// 수정이냐, 신규등록이냐에 따라 ID 중복 검사
			if (workFlag) {
				// New accounts are checked against every account of the selected site.
				if (_util.isExistsUserID(selectedComboItem, id, _mallFlag)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			} else {
				String shopCode = _mallFlag ? _shopInfo.getSHOPCD() : _domeInfo.getSHOPCD();
				int shopSeq = _mallFlag ? _shopInfo.getSHOPSEQ() : _domeInfo.getSHOPSEQ();
				// Edits exclude their own row, identified by site code and sequence.
				if (_util.isExistsModifyUserID(id, shopCode, shopSeq, _mallFlag)) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 아이디가 이미 존재합니다.");
					return;
				}
			}

			// 저장하기전 체크 (사업자별 그룹)
			String message = _util.beforeSavingCheck(txt_shopGrp.getText().trim(), _mallFlag);
			if (message != "") {
				MessageDialog.openInformation(getShell(), TITLE, message);
				return;
			}

			// Runs after all local checks; false stops silently, so the override must show its own
			// message.
			if (!registerUser()) return;

			String shopCode = selectedComboItem.getCode();
			// -1 means the lookup failed; a new row gets seq + 1 (3 gives 4), an edit keeps its
			// own sequence.
			int seq = _mallFlag ? _util.getShoppingmallMaxSeq(shopCode) : DomemallDAO.get().selectDomeMallDetailQty(shopCode);
			if (seq == -1) {
				throw new Exception(siteName() + " 순번 조회에 실패했습니다.");
			}

			String password = txt_password.getText().trim();
			String nickName = txt_nickName.getText().trim();
			// Unchecked saves "", not a separate "not in use" word.
			String dealtread = btn_isUse.getSelection() ? "사용중" : "";
			// An empty group saves 0; non-numeric text throws, the catch shows the message and the
			// dialog stays open.
			int shopGrp = txt_shopGrp.getText().trim().equals("") ? 0 : Integer.parseInt(txt_shopGrp.getText().trim());
			int ret;

			if (_mallFlag) {
				ShoppingmallDTO shopInfo = new ShoppingmallDTO();
				shopInfo.setSHOPCD(shopCode);
				shopInfo.setSHOPSEQ(workFlag ? seq + 1 : _shopInfo.getSHOPSEQ());
				shopInfo.setSHOPPINGID(id);
				shopInfo.setPASSWORD(password);
				shopInfo.setNICKNM1(nickName);
				shopInfo.setNICKNM2(value("NICKNM2"));
				shopInfo.setAUTHKEY1(value("AUTHKEY1"));
				shopInfo.setAUTHKEY2(value("AUTHKEY2"));
				shopInfo.setAPIKEY(value("APIKEY"));
				// Always "0", so every save overwrites any earlier value.
				shopInfo.setSUPPSTDITEM("0");
				shopInfo.setDEALTREAD(dealtread);
				shopInfo.setEDITAUTHKEY1(value("EDITAUTHKEY1"));
				shopInfo.setEDITAPIKEY(value("EDITAPIKEY"));
				shopInfo.setSHOPGRP(shopGrp);

				ret = workFlag ? _util.registerShoppingMall(shopInfo) : _util.modifyShoppingMall(shopInfo);
			} else {
				DomemallDTO domeInfo = new DomemallDTO();
				domeInfo.setSHOPCD(shopCode);
				domeInfo.setSHOPSEQ(workFlag ? seq + 1 : _domeInfo.getSHOPSEQ());
				domeInfo.setSHOPPINGID(id);
				domeInfo.setPASSWORD(password);
				domeInfo.setNICKNM1(nickName);
				domeInfo.setNICKNM2(value("NICKNM2"));
				domeInfo.setAUTHKEY1(value("AUTHKEY1"));
				domeInfo.setAUTHKEY2(value("AUTHKEY2"));
				domeInfo.setAPIKEY(value("APIKEY"));
				domeInfo.setSUPPSTDITEM("0");
				domeInfo.setDEALTREAD(dealtread);
				domeInfo.setEDITAUTHKEY1(value("EDITAUTHKEY1"));
				domeInfo.setEDITAPIKEY(value("EDITAPIKEY"));
				domeInfo.setSHOPGRP(shopGrp);
				domeInfo.setCODE_DIVISION(value("CODE_DIVISION"));

				ret = workFlag ? _util.registerDomeMall(domeInfo) : _util.modifyDomeMall(domeInfo);
			}

			String work = workFlag ? "등록" : "수정";
			// Exactly 1 affected row counts as success; any other count reports failure.
			if (ret == 1) {
				MessageDialog.openInformation(getShell(), TITLE, siteName() + " 정보가 " + work + "되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, siteName() + " 정보 " + work + "에 실패했습니다.");
			}

			// Closes with OK even after a failure message; the grid refresh runs after the window
			// closes.
			super.okPressed();

			if (_opener != null) {
				// Only wholesale dialogs opened with an opener refresh its grid.
				_opener.btn_searchDome_selectionEvent();
			}
		} catch (Exception ex) {
			// Any exception shows its message and leaves the dialog open with the input kept.
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default, so pressing Enter in a field does not save.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));

		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The same static TITLE is used for the window and every message box.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
