package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.PreferencesDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopKakaoShoppingDao;
import com.qualevex.mlink.yellim.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.yellim.util.PreferencesMallDetailUtil;

import java.util.List;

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

public class PreferencesMallDetailDialog extends CommandDialog implements IShopListener{
	private PreferencesMallDialog opener;
	private PreferencesMallDetailUtil _util;
	private boolean _mallFlag;
	private boolean _workFlag;	// false : 수정, true : 등록

	private List<ShoppingmallDTO> _shopInfos;
	private List<DomemallDTO> _domeInfos;
	private ShoppingmallDTO _shopInfo;
	private DomemallDTO _domeInfo;

	private Text txt_id;
	private Text txt_password;
	private Text txt_nickName;
	private Text txt_editAuthkey1;
	private Text txt_editApikey;
	private Text txt_excessCnt;
	private Text txt_shopGroup;
	private Button btn_viewPassword;
	private Button btn_orderAPIUse;
	private Button btn_excessYn;
	private Button btn_YesOrNo;
	private boolean isYesOrNoChecked = false;
	private Label lb6;
	private Label lb7;
	private Label lb8;
	private Label lb9;
	private Label lb10;
	private Link link;
	private Link link1;
	private Link link2;
	private Link link3;
	private GridData gd_lb6;
	private GridData gd_btn_orderAPIUse;
	private GridData gd_txt_editAuthkey1;
	private GridData gd_txt_authkey2;
	private Combo cb_priceBase;
	private CustomCombo ccb_site;
	private CustomCombo ccb_priceBase;
	Button btnOk;
	Button btnCateg;
	Button btnCancel;

	private Text txt_nicknm1;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_suppstdrati;
	private OpenUrl openUrl = new OpenUrl();
	private Text regCnt;
	private Button btnCheckButton_1;
	private Link link_6;
	GridData gd_txt_nicknm1;
	Combo cb_store;
	CustomCombo scb_store;
	Button btn_store;

	boolean isModify = false;


	public PreferencesMallDetailDialog(Shell parentShell, PreferencesMallDialog opener
			, Object info, boolean mallFlag, boolean workFlag) {
		super(parentShell);
		this.opener = opener;
		_util = new PreferencesMallDetailUtil();
		_mallFlag = mallFlag;
		_workFlag = workFlag;

		if (info instanceof List){
			if (mallFlag) {
				_shopInfos = (List<ShoppingmallDTO>) info;

			} else {
				_domeInfos = (List<DomemallDTO>) info;

			}
		} else {
			if (mallFlag) {
				_shopInfo = (ShoppingmallDTO) info;

			} else {
				_domeInfo = (DomemallDTO) info;
			}
		}
	}

	private final class OpenUrl extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent event) {
			Program.launch(event.text);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_container = new GridLayout(1, false);
		container.setLayout(gl_container);

		Label lb1 = new Label(container, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 수정/등록");

		Composite composite_content = new Composite(container, SWT.NONE);
		GridData gd_composite_content = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		composite_content.setLayout(new GridLayout(3, false));

		Label lb2 = new Label(composite_content, SWT.NONE);
		lb2.setText("   사이트   ");

		Combo cb_site = new Combo(composite_content, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		ccb_site.setDataSource(_util.getShoppingSiteComboItems(_workFlag, _mallFlag
				, _mallFlag ? _shopInfo : _domeInfo));
		if (!_workFlag) {
			ccb_site.selectValue(_mallFlag ? _shopInfo.getSHOPCD() : _domeInfo.getSHOPCD());
		}

		new Label(composite_content, SWT.NONE);

		Label lb3 = new Label(composite_content, SWT.NONE);
		lb3.setText("   아이디   ");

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
		lb4.setText("   비밀번호   ");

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
		lb5.setText("   닉네임   ");

		txt_nickName = new Text(composite_content, SWT.BORDER);
		txt_nickName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_content, SWT.NONE);

		if (_shopInfo != null) {
			switch(_shopInfo.getSHOPCD()) {
			case "shop0003":
			case "shop00031":
				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   APIKEY       ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API키</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=iYbmRbvDux8\">API키</a>");
				link1.addSelectionListener(openUrl);
				break;

			case "shop0004": {
				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   사업자 로그인순서   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>로그인순서</a>");
				link2.setToolTipText("업체가 1개면 0을 입력하고\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4\n형식으로 입력해주십시오.");

				Label lb98 = new Label(composite_content, SWT.NONE);
				lb98.setAlignment(SWT.CENTER);
				lb98.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
				lb98.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lb98.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   상품등록인증키   ");

				txt_authkey2 = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_authkey2.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>인증키</a>");
				link3.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
				link3.addSelectionListener(openUrl);

				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   상품등록Secret Key");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>Secret Key</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");
				link1.addSelectionListener(openUrl);

				Label lb10 = new Label(composite_content, SWT.NONE);
				lb10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
				lb10.setText("   상품수정인증키  ");

				txt_editAuthkey1 = new Text(composite_content, SWT.BORDER);
				txt_editAuthkey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				Link link99 = new Link(composite_content, SWT.NONE);
				link99.setText("<a>인증키</a>");
				link99.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
				link99.addSelectionListener(openUrl);

				Label lb99 = new Label(composite_content, SWT.NONE);
				lb99.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
				lb99.setText("   상품수정Secret Key");

				txt_editApikey = new Text(composite_content, SWT.BORDER);
				txt_editApikey.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				Link link98 = new Link(composite_content, SWT.NONE);
				link98.setText("<a>Secret Key</a>");
				link98.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");
				link98.addSelectionListener(openUrl);
				break;
			}

			case "shop0055":
				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 156;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   주문API사용여부");

				btn_orderAPIUse = new Button(composite_content, SWT.CHECK);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				btn_orderAPIUse.setLayoutData(gd_btn_orderAPIUse);
				btn_orderAPIUse.setText(" 체크 시 API 사용 중지");
				btn_orderAPIUse.setSelection(_shopInfo.getNICKNM2().equals("N"));
				btn_orderAPIUse.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
					}
				});

				link1 = new Link(composite_content, SWT.NONE);
				link1.setToolTipText("체크 시 주문처리가 느려질 수 있습니다.");

				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   CLIENT ID   ");

				txt_editAuthkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_editAuthkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>CLIENT ID</a>");
				link2.setText("<a href=\"https://apicenter.commerce.naver.com/ko/basic/join/step1\">CLIENT ID</a>");
				link2.addSelectionListener(openUrl);

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   CLIENT SECRET   ");

				txt_editApikey = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_editApikey.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>CLIENT SECRET</a>");
				link3.setText("<a href=\"https://apicenter.commerce.naver.com/ko/basic/join/step1\">CLIENT SECRET</a>");
				link3.addSelectionListener(openUrl);
				break;

			case "shop0057":
				lb6 = new Label(composite_content, SWT.NONE);
				lb6.setText("   스토어선택");

				cb_store = new Combo(composite_content, SWT.NONE);
				GridData gd_cb_store = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cb_store.widthHint = 150;
				cb_store.setLayoutData(gd_cb_store);
				cb_store.setEnabled(false);
				scb_store = new CustomCombo(cb_store);

				btn_store = new Button(composite_content, SWT.NONE);
				btn_store.setText("스토어선택하기");
				btn_store.setEnabled(false);

				btnCheckButton_1 = new Button(composite_content, SWT.CHECK);
				btnCheckButton_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				btnCheckButton_1.setText("네이버 판매자 아이디 로그인 여부");

				link_6 = new Link(composite_content, SWT.NONE);
				link_6.setText("<a>로그인여부</a>");
				link_6.setToolTipText("체크시 판매자 아이디로 로그인하며 \n미 체크시 네이버 아이디로 로그 인합니다.");


				break;

			case "shop0067":
			case "shop0068":
			case "shop0076":
			case "shop0106":
			case "shop00671":
			case "shop00681":
				// 추가 입력 항목 없음
				break;

			case "shop0075":
				lb9 = new Label(composite_content, SWT.NONE);
				lb9.setText("   업체코드   ");

				txt_nicknm1 = new Text(composite_content, SWT.BORDER);
				gd_txt_nicknm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_nicknm1.widthHint = 202;
				txt_nicknm1.setLayoutData(gd_txt_nicknm1);

				link = new Link(composite_content, SWT.NONE);
				link.setText("<a>업체코드</a>");
				link.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">업체코드</a>");
				link.addSelectionListener(openUrl);

				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   Access Key   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>Access Key</a>");
				link2.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Access Key</a>");
				link2.addSelectionListener(openUrl);

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   Secret Key   ");

				txt_authkey2 = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_authkey2.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>Secret Key</a>");
				link3.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Secret Key</a>");
				link3.addSelectionListener(openUrl);
				break;

			case "shop0110":
				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   클라이언트ID ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>클라이언트ID</a>");
				link2.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">클라이언트ID</a>");
				link2.addSelectionListener(openUrl);

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   Secret Key ");

				txt_authkey2 = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_authkey2.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>Secret Key</a>");
				link3.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Secret Key</a>");
				link3.addSelectionListener(openUrl);

				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   Redirect URI     ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>Redirect URI</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Redirect URI</a>");
				link1.addSelectionListener(openUrl);
				break;

			case "shop0120":
				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 110;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   주문API사용여부");

				btn_orderAPIUse = new Button(composite_content, SWT.CHECK);
				if (_domeInfo != null) {
					btn_orderAPIUse.setSelection(_shopInfo.getNICKNM2().equals("Y") ? true : false);
				}
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				btn_orderAPIUse.setLayoutData(gd_btn_orderAPIUse);
				btn_orderAPIUse.setText(" 체크 시 API 사용을 중지합니다.");

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API주문</a>");
				link1.setToolTipText("체크 시 주문처리가 느려질 수 있습니다.");

				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   인증키1   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>인증키</a>");
				link2.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   인증키2   ");

				txt_authkey2 = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_authkey2.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>인증키2</a>");
				link3.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
				break;

			case "shop0273":
				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   채널번호   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>채널번호</a>");
				link2.setToolTipText("다른계정 및 채널선택을 클릭하신후 주소에 나와있는 맨뒤의 숫자를 입력하여 주시기 바랍니다.");

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   APIKEY   ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>APIKEY</a>");
				link2.setText("<a href=\"https://youtube.com/watch?v=GJbn0iRgPoM\">API키</a>");
				link2.addSelectionListener(openUrl);
				link2.setToolTipText("판매자 정보관리의 API인증키를 등록하여 주시기 바랍니다.");
				break;

			case "shop0287":
				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   APIKEY       ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API키</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=FRAtqfxjL6w\">API키</a>");
				link1.addSelectionListener(openUrl);
				break;

			case "shop0372":
				lb9 = new Label(composite_content, SWT.NONE);
				lb9.setText("   업체코드   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link = new Link(composite_content, SWT.NONE);
				link.setText("<a>업체코드</a>");
				link.setText("<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">업체코드</a>");
				link.addSelectionListener(openUrl);

				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   APIKEY       ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API키</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">API키</a>");
				link1.addSelectionListener(openUrl);
				break;

			case "shop0411":
				lb9 = new Label(composite_content, SWT.NONE);
				lb9.setText("   업체코드   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link = new Link(composite_content, SWT.NONE);
				link.setText("<a>업체코드</a>");
				link.setText("<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">업체코드</a>");
				link.addSelectionListener(openUrl);

				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   APIKEY       ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API키</a>");
				link1.setText("<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">API키</a>");
				link1.addSelectionListener(openUrl);
				break;

			default:
				lb6 = new Label(composite_content, SWT.NONE);
				gd_lb6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lb6.widthHint = 77;
				lb6.setLayoutData(gd_lb6);
				lb6.setText("   APIKEY       ");

				txt_apikey = new Text(composite_content, SWT.BORDER);
				gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_btn_orderAPIUse.widthHint = 202;
				txt_apikey.setLayoutData(gd_btn_orderAPIUse);

				link1 = new Link(composite_content, SWT.NONE);
				link1.setText("<a>API키</a>");
				link1.setToolTipText("API키를 입력하여 주시기 바랍니다.");

				lb7 = new Label(composite_content, SWT.NONE);
				lb7.setText("   인증키1   ");

				txt_authkey1 = new Text(composite_content, SWT.BORDER);
				gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_editAuthkey1.widthHint = 202;
				txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

				link2 = new Link(composite_content, SWT.NONE);
				link2.setText("<a>인증키</a>");
				link2.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

				lb8 = new Label(composite_content, SWT.NONE);
				lb8.setText("   인증키2   ");

				txt_authkey2 = new Text(composite_content, SWT.BORDER);
				gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_authkey2.widthHint = 202;
				txt_authkey2.setLayoutData(gd_txt_authkey2);

				link3 = new Link(composite_content, SWT.NONE);
				link3.setText("<a>인증키2</a>");
				link3.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
				break;
			}

		} else {
			Label lblNewLabel_7 = new Label(composite_content, SWT.NONE);
			GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");

			txt_apikey = new Text(composite_content, SWT.BORDER);
			gd_btn_orderAPIUse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_btn_orderAPIUse.widthHint = 202;
			txt_apikey.setLayoutData(gd_btn_orderAPIUse);

			link1 = new Link(composite_content, SWT.NONE);
			link1.setText("<a>API키</a>");
			link1.setToolTipText("API키를 입력하여 주시기 바랍니다.");

			lb7 = new Label(composite_content, SWT.NONE);
			lb7.setText("   인증키1   ");

			txt_authkey1 = new Text(composite_content, SWT.BORDER);
			gd_txt_editAuthkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_editAuthkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_editAuthkey1);

			link2 = new Link(composite_content, SWT.NONE);
			link2.setText("<a>인증키</a>");
			link2.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

			lb8 = new Label(composite_content, SWT.NONE);
			lb8.setText("   인증키2   ");

			txt_authkey2 = new Text(composite_content, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);

			link3 = new Link(composite_content, SWT.NONE);
			link3.setText("<a>인증키2</a>");
			link3.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
		}


		// 쇼핑몰 전용 설정 (도매몰에서는 숨김)
		Composite composite_content_1 = new Composite(composite_content, SWT.NONE);
		composite_content_1.setLayout(new GridLayout(3, false));
		composite_content_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));

		GridData gd_composite_content_1 = new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1);
		composite_content_1.setLayoutData(gd_composite_content_1);

		if (!_mallFlag) {
			gd_composite_content_1.exclude = true;
			composite_content_1.setLayoutData(gd_composite_content_1);
			composite_content_1.setVisible(false);
		}

		Label lblNewLabel_8 = new Label(composite_content_1, SWT.NONE);
		lblNewLabel_8.setText("   정산예정가결정기준   ");

		Composite composite_1 = new Composite(composite_content_1, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));

		cb_priceBase = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_priceBase = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
		gd_cb_priceBase.widthHint = 102;
		cb_priceBase.setLayoutData(gd_cb_priceBase);
		cb_priceBase.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_priceBase_selectionEvent();
			}
		});
		ccb_priceBase = new CustomCombo(cb_priceBase);
		ccb_priceBase.add("마켓정보사용","0",0);
		ccb_priceBase.add("판매가","1",1);
		ccb_priceBase.select(0);

		txt_suppstdrati = new Text(composite_1, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_suppstdrati = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gd_txt_suppstdrati.widthHint = 46;
		txt_suppstdrati.setLayoutData(gd_txt_suppstdrati);
		txt_suppstdrati.setText("0");

		Label lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setText("%");

		Link link_4 = new Link(composite_content_1, SWT.NONE);
		link_4.setText("<a>수수료율</a>");
		link_4.setToolTipText("쇼핑몰에서 가지고 오는 값이 있으면 그 값으로 정산예정금액 결정이 되고,\n"
				+ "없을 시에는 설정하신 정산예정가 결정기준 비율에 의해 정산예정가가 결정됩니다.\n"
				+ "(할인전 마켓 판매가 기준입니다.)");

		Label lblNewLabel_20 = new Label(composite_content_1, SWT.NONE);
		lblNewLabel_20.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_20.setText("   상품등록가능개수");

		regCnt = new Text(composite_content_1, SWT.BORDER);
		regCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Link link_4_1 = new Link(composite_content_1, SWT.NONE);
		link_4_1.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		link_4_1.setToolTipText("초과시 중단을 선택시에  여유수량을 작성하시면 그 수량만 남기고 \n"
				+ "작업을 멈춥니다 (ex : 상품등록가능수량 5000개 초과시 선택후 여유수량에 \n"
				+ "100 을 입력시 4900개의상품까지만 등록됩니다.)");
		link_4_1.setText("<a>사용방법</a>");

		Label lblNewLabel_22 = new Label(composite_content_1, SWT.NONE);
		lblNewLabel_22.setText("   초과시 중단체크");

		btn_excessYn = new Button(composite_content_1, SWT.CHECK);
		btn_excessYn.setText("초과되면 상품등록 수 제한");
		btn_excessYn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_excessYn_selectionEvent();
			}
		});

		lb10 = new Label(composite_content_1, SWT.NONE);
		lb10.setText("   여유수량");
		lb10.setEnabled(false);

		txt_excessCnt = new Text(composite_content_1, SWT.BORDER);
		txt_excessCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_excessCnt.setEnabled(false);

		Label lblNewLabel_23 = new Label(composite_content_1, SWT.NONE);
		lblNewLabel_23.setText("   사업자별 그룹");

		txt_shopGroup = new Text(composite_content_1, SWT.BORDER);
		txt_shopGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_content_1, SWT.NONE);

		Label lblNewLabel_24 = new Label(composite_content, SWT.NONE);
		lblNewLabel_24.setText("   사용여부");

		btn_YesOrNo = new Button(composite_content, SWT.CHECK);
		btn_YesOrNo.setText("체크 시 사용중으로 변경");
		btn_YesOrNo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				isYesOrNoChecked = btn_YesOrNo.getSelection();
			}
		});

		init();
		return container;
	}

	private void init() {
		if (_mallFlag) {
			// 쇼핑몰
			if (_shopInfo != null) {
				txt_id.setText(_shopInfo.getSHOPPINGID());
				txt_password.setText(_shopInfo.getPASSWORD());
				if(txt_nickName != null) {
					txt_nickName.setText(_shopInfo.getNICKNM1());
				}

				if (txt_nicknm1 != null) {
					txt_nicknm1.setText(_shopInfo.getNICKNM2());
				}
				if (txt_apikey != null) {
					txt_apikey.setText(_shopInfo.getAPIKEY());
				}
				if (txt_authkey1 != null && !_shopInfo.getAUTHKEY1().equals("Y")) {
					txt_authkey1.setText(_shopInfo.getAUTHKEY1());
				}
				if (txt_authkey1 != null && !_shopInfo.getAUTHKEY1().equals("Y") && txt_authkey2 != null) {
					txt_authkey2.setText(_shopInfo.getAUTHKEY2());
				}

				ccb_priceBase.selectValue(_shopInfo.getSUPPSTDITEM());
				txt_suppstdrati.setText(_shopInfo.getSUPPSTDRATI());

				regCnt.setText(String.valueOf(_shopInfo.getREGCNT()));

				if (_shopInfo.getEXCESSYN().equals("Y")) {
					btn_excessYn.setSelection(true);
					txt_excessCnt.setEnabled(true);
					lb10.setEnabled(true);
					txt_excessCnt.setText(String.valueOf(_shopInfo.getEXCESSCNT()));
				} else {
					btn_excessYn.setSelection(false);
				}
				txt_shopGroup.setText(String.valueOf(_shopInfo.getSHOPGRP()));

				if (_shopInfo.getSHOPCD().equals("shop0057")) {
					if (_shopInfo.getAUTHKEY1().equals("Y")) {
						btnCheckButton_1.setSelection(true);
					} else {
						btnCheckButton_1.setSelection(false);
					}
				} else if (_shopInfo.getSHOPCD().equals("shop0004")) {
					txt_editAuthkey1.setText(_shopInfo.getEDITAUTHKEY1());
					txt_editApikey.setText(_shopInfo.getEDITAPIKEY());
				}
			}

			if (!_workFlag) {
				if (_shopInfo.getDEALTREAD().equals("사용중")) {
					btn_YesOrNo.setSelection(true);
				} else {
					btn_YesOrNo.setSelection(false);
				}
			}
			cb_priceBase_selectionEvent();

		} else {
			// 도매몰
			if (_domeInfo != null) {
				txt_id.setText(_domeInfo.getSHOPPINGID());
				txt_password.setText(_domeInfo.getPASSWORD());
				
				if(txt_nickName != null) {
					txt_nickName.setText(_domeInfo.getNICKNM1());
				}

				if (txt_nicknm1 != null) {
					txt_nicknm1.setText(_domeInfo.getNICKNM2());
				}

				if (txt_apikey != null) {
					txt_apikey.setText(_domeInfo.getAPIKEY());
				}

				if (_domeInfo.getNICKNM1().equals("Y")) {
					if (_domeInfo.getSHOPCD().equals("shop0120") && btn_orderAPIUse != null) {
						btn_orderAPIUse.setSelection(true);
					}
				} else if (txt_authkey1 != null && !_domeInfo.getAUTHKEY1().equals("Y")) {
					txt_authkey1.setText(_domeInfo.getAUTHKEY1());
				}

				if (txt_authkey1 != null && !_domeInfo.getAUTHKEY1().equals("Y") && txt_authkey2 != null) {
					txt_authkey2.setText(_domeInfo.getAUTHKEY2());
				}

				regCnt.setText(String.valueOf(_domeInfo.getREGCNT()));

				if (_domeInfo.getEXCESSYN().equals("Y")) {
					btn_excessYn.setSelection(true);
					txt_excessCnt.setEnabled(true);
					lb10.setEnabled(true);
					txt_excessCnt.setText(String.valueOf(_domeInfo.getEXCESSCNT()));
				} else {
					btn_excessYn.setSelection(false);
				}
				txt_shopGroup.setText(String.valueOf(_domeInfo.getSHOPGRP()));

				if (_domeInfo.getSHOPCD().equals("shop0057")) {
					if (_domeInfo.getAUTHKEY1().equals("Y")) {
						btnCheckButton_1.setSelection(true);
					} else {
						btnCheckButton_1.setSelection(false);
					}
				} else if (_domeInfo.getSHOPCD().equals("shop0004")) {
					txt_editAuthkey1.setText(_domeInfo.getEDITAUTHKEY1());
					txt_editApikey.setText(_domeInfo.getEDITAPIKEY());
				}
			}

			if (!_workFlag) {
				if (_domeInfo.getDEALTREAD().equals("사용중")) {
					btn_YesOrNo.setSelection(true);
				} else {
					btn_YesOrNo.setSelection(false);
				}
			}

			cb_priceBase_selectionEvent();
		}
	}

	private void btn_connection_selectionEvent() {
		//접속확인 버튼

	}

	private void btn_viewPassword_selectionEvent() {
		//비밀번호 보기 체크
		if (btn_viewPassword.getSelection()) {
			txt_password.setEchoChar('\u0000');
		} else {
			txt_password.setEchoChar('●');
		}
	}

	private void cb_priceBase_selectionEvent() {
		if (cb_priceBase.getSelectionIndex() == 0) {
			// 마켓정보사용
			txt_suppstdrati.setEnabled(false);
			txt_suppstdrati.setText("0");
		} else {
			// 판매가
			txt_suppstdrati.setEnabled(true);
		}
	}

	private void btn_excessYn_selectionEvent() {
		if (btn_excessYn.getSelection()) {
			lb10.setEnabled(true);
			txt_excessCnt.setEnabled(true);
		} else {
			lb10.setEnabled(false);
			txt_excessCnt.setEnabled(false);
		}
	}

	@Override
	protected void okPressed() {

		ComboItem selectedItem = ccb_site.getSelectionItem();

		try {

			String message = _util.beforeSavingCheck(selectedItem, txt_id.getText().trim(), _mallFlag, _workFlag);

			if (message != "") {
				MessageDialog.openInformation(getShell(), "", message);
				return;
			}

			// 사업자별 그룹 확인
			message = _util.beforeSavingCheck(txt_shopGroup.getText().trim(), _mallFlag);

			if ( message != "" ) {
				MessageDialog.openInformation(getShell(), "", message);
				return;
			}

			PreferencesDAO dao = PreferencesDAO.get();
			DomemallDAO domedao = DomemallDAO.get();
			ShoppingmallDAO malldao = ShoppingmallDAO.get();

			String  shopCode = selectedItem.getCode();
			String  shoppingid = txt_id.getText().trim();
			String  password = txt_password.getText().trim();
			String 	nicknm = txt_nickName.getText().trim();
			String  nicknm1 = txt_nicknm1 == null ? "" : txt_nicknm1.getText().trim();
			String 	authkey1 = "";

			// 수정 시 사용여부 반영
			if (!_workFlag) {
				if (!_mallFlag) {
					if (isYesOrNoChecked) {
						domedao.updateDomeMallDealtreadYes(shopCode, String.valueOf(_domeInfo.getSHOPSEQ()), shoppingid);
					} else {
						domedao.updateDomeMallDealtreadNo(shopCode, String.valueOf(_domeInfo.getSHOPSEQ()), shoppingid);
					}
				} else if (isYesOrNoChecked) {
					malldao.updateShoppingMallDealtreadYes(shopCode, String.valueOf(_shopInfo.getSHOPSEQ()), shoppingid);
				} else {
					malldao.updateShoppingMallDealtreadNo(shopCode, String.valueOf(_shopInfo.getSHOPSEQ()), shoppingid);
				}
			}

			if (shopCode.equals("shop0120")) {
				authkey1 = "";
			} else {
				authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
			}

			String  authkey2 = txt_authkey2 == null ? "" : txt_authkey2.getText().trim();
			String  apikey = txt_apikey == null ? "" : txt_apikey.getText().trim();
			String  suppstditem  = ccb_priceBase.getSelectionValue();
			String  editapikey1 = txt_editAuthkey1 == null ? "" : txt_editAuthkey1.getText().trim();
			String  editapikey2 = txt_editApikey == null ? "" : txt_editApikey.getText().trim();

			String	regcnt = regCnt.getText().equals("") ? "0" : regCnt.getText();
			String	excessyn = btn_excessYn.getSelection() ? "Y" : "N";
			String	excesscnt = txt_excessCnt.getText().equals("") ? "0" : txt_excessCnt.getText();
			String 	shopgroup = txt_shopGroup.getText().equals("") ? "0" : txt_shopGroup.getText();

			if (_shopInfo != null && _shopInfos == null) {
				if (_shopInfo.getSHOPCD().equals("shop0057")) {
					authkey1 = btnCheckButton_1.getSelection() ? "Y" : "N";
					apikey = scb_store.getSelectionValue();
				} else {
					authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
				}

				if (_shopInfo.getSHOPCD().equals("shop0055")) {
					nicknm1 = btn_orderAPIUse.getSelection() ? "N" : "Y";
				}

				if (_shopInfo.getSHOPCD().equals("shop0075")) {
					apikey = nicknm1;
				}
			}

			if (_shopInfo == null && _shopInfos != null) {
				if (_shopInfos.get(1).equals("shop0055")) {
					authkey1 = btnCheckButton_1.getSelection() ? "Y" : "N";
					apikey = scb_store.getSelectionValue();
					nicknm1 = btn_orderAPIUse.getSelection() ? "N" : "Y";
				} else {
					authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
				}

				if (_shopInfos.get(1).equals("shop0075")) {
					apikey = nicknm1;
				}
			}

			float	suppstdrati = txt_suppstdrati.getText().equals("") ? 0 : Float.parseFloat(txt_suppstdrati.getText());
			String  shopcompar = "0";
			String  dealtread = "사용중";

			if (shopCode.equals("shop0120")) {
				OwnerClanCommon.get().setRegisterUser(shoppingid, password);
			}

			if (shopCode.equals("shop0273")) {
				if ( ShopKakaoShoppingDao.get().setRegisterUser(apikey) == false )
					return;
			}

			int num = dao.getShopdelSeq(shopCode, _mallFlag);

			if (_shopInfo == null && _shopInfos != null) {
				// insert  : 1.거래중으로 저장
				int result = dao.ShoppingMallDetailinsert(shopCode
						, shoppingid, password, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread
						, num+1, editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup, _mallFlag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디가 등록되었습니다.");

					if ( result == 1 ) {
						dao.ShoppingMallManagerUpdate(String.valueOf(num+1), "거래중", shopCode, true, _mallFlag);
					}

					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				} else {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디 등록에 실패했습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				}
			} else if (_domeInfo == null && _domeInfos != null) {
				// insert  : 1.거래중으로 저장
				int result = dao.ShoppingMallDetailinsert(shopCode
						, shoppingid, password, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread
						, num+1, editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup, _mallFlag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디가 등록되었습니다.");

					if ( result == 1 ) {
						dao.ShoppingMallManagerUpdate(String.valueOf(num+1), "거래중", shopCode, true, _mallFlag);
					}

					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				} else {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디 등록에 실패했습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				}
			} else if (_shopInfo != null && _shopInfos == null) {
				// Update
				int result = dao.ShoppingMallDetailUpdate1(shopCode, shoppingid, password
						, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, String.valueOf(_shopInfo.getSHOPSEQ())
						, editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup, _mallFlag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보가 수정되었습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				} else {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보 수정에 실패했습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				}
			} else if (_domeInfo != null && _domeInfos == null) {
				// Update
				int result = dao.ShoppingMallDetailUpdate1(shopCode, shoppingid, password
						, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, String.valueOf(_domeInfo.getSHOPSEQ())
						, editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup, _mallFlag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보가 수정되었습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				} else {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보 수정에 실패했습니다.");
					super.okPressed();

					if (_mallFlag) {
						opener.btn_search_selectionEvent();
					} else {
						opener.btn_searchDome_selectionEvent();
					}
				}
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), "오류", "저장 중 오류가 발생했습니다.\n" + e.getMessage());
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}
}
