package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.CommonCalander;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
	private Browser browser;

	private TabFolder tabFolder;

	private Composite composite_27;
	
	private Composite composite_28;
	private Label lblNewLabel_38;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Composite composite_29;
	private Label lblNewLabel_39;
	private Combo cb_certfield;
	private Label lblNewLabel_40;
	private Text text_22;
	private Label lblNewLabel_41;
	private Combo combo_4;

	private Label lblNewLabel_42;
	private Text txt_cert_agency;
	private Label lblNewLabel_43;
	private Text txt_certno;
	private Button btnNewButton_7;
	private Label lblNewLabel_44;
	private Text text_25;
	private Label lblNewLabel_45;

	private Label lblNewLabel_46;
	
	private TabItem tabItem_3;
	private CustomCombo scb_cert;
	private CustomCombo scb_exemptiontype;
	private Composite composite_51;
	private Label lblNewLabel_107;

	private Label label_1;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Label lblNewLabel_116;
	private Label lblNewLabel_120;
	private Label lblNewLabel_122;
	
	private Composite composite_52;

	private Label lblNewLabel_103;
	private Label lblNewLabel_105;
	private Link link;
	
	private Composite composite_61;
	private Label lblNewLabel_47;
	private Label lblNewLabel_106;

	private Link link_2;

	private Text text_9;
	private Text text_10;
	private Label label_2;
	private Link link_1;
	private boolean flag = false;
	GridData gd_composite_51;

	// Builds the certificate information tab
	private void createCertificateDialogArea() {
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setText("인증정보");

		// The tab's content is created with the folder as its parent and then attached to the tab
		// item. Both steps are needed for it to show.
		composite_27 = new Composite(tabFolder, SWT.NONE);
		tabItem_3.setControl(composite_27);
		composite_27.setLayout(new GridLayout(1, false));
		
		composite_28 = new Composite(composite_27, SWT.NONE);
		// Five columns hold the title label, one empty spacer and the three radio buttons, so all
		// of them sit on one row.
		composite_28.setLayout(new GridLayout(5, false));
		GridData gd_composite_28 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		// The fixed height gives the radio row the same 50-pixel row height that the labels below
		// use.
		gd_composite_28.heightHint = 50;
		composite_28.setLayoutData(gd_composite_28);
		
		lblNewLabel_38 = new Label(composite_28, SWT.NONE);
		lblNewLabel_38.setText("인증정보");
		
		// This is a spacer cell between the title and the radios. It is needed to keep the count
		// at 5.
		new Label(composite_28, SWT.NONE);
		
		btnRadioButton_4 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_4.setText("신고대상 아님");
		// Only the third radio button calls enabled(). The first two both call falseenabled(). The
		// input fields start disabled, which matches a state where neither of those has been
		// chosen.
		btnRadioButton_4.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnRadioButton_5 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_5.setText("상세설명 내 등록");
		btnRadioButton_5.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnRadioButton_6 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_6.setText("신고대상");
		btnRadioButton_6.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				enabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		
		// The separator fills the horizontal space, splitting the radio choice from the detail
		// fields.
		label_2 = new Label(composite_27, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// This grid has 8 columns, and every row must fill exactly 8 cells or the later rows
		// shift. Row 1 is label(1) + cert combo(span 4) + label(1) + exemption combo(1) +
		// filler(1) = 8. Row 2 is label(1) + agency(span 4) + label(1) + cert no(1) + add
		// button(1) = 8.
		composite_29 = new Composite(composite_27, SWT.NONE);
		composite_29.setLayout(new GridLayout(8, false));
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblNewLabel_39 = new Label(composite_29, SWT.NONE);
		// The label cells below use the same 100×50 hints, so the field columns line up from row
		// to row.
		GridData gd_lblNewLabel_39 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_39.heightHint = 50;
		gd_lblNewLabel_39.widthHint = 100;
		lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
		lblNewLabel_39.setText("인증유형");

		cb_certfield = new Combo(composite_29, SWT.NONE);
		
		GridData gd_cb_certfield = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_cb_certfield.widthHint = 200;
		cb_certfield.setLayoutData(gd_cb_certfield);
		// The third argument of add is the position in the list, and it runs from 0 to 43 without
		// gaps. The second argument is the stored code, and from position 11 onward it is no
		// longer position + 1 (for example, "13" sits at 11). Read the code value, not the index.
		scb_cert = new CustomCombo(cb_certfield);
		scb_cert.add("국가통합인증(KC마크)", "1", 0);
		scb_cert.add("공산품 안전인증(KPS)", "2", 1);
		scb_cert.add("전기용품안전인증(KCC)", "3", 2);
		scb_cert.add("공산품 자율안전확인(KPS)", "4", 3);
		scb_cert.add("전기용품자율안전확인(KCC)", "5", 4);
		scb_cert.add("방송통신기기 인증(MIC)", "6", 5);
		scb_cert.add("친환경인증 - 유기농산물", "7", 6);
		scb_cert.add("친환경인증 - 무농약농산물", "8", 7);
		scb_cert.add("친환경인증 - 저농약농산물", "9", 8);
		scb_cert.add("우수농산물(GAP인증)", "10", 9);
		scb_cert.add("친환경인증 - 유기축산물인증", "11", 10);
		scb_cert.add("도축등명서", "13", 11);
		scb_cert.add("HACCP(위해요소중점관리우수축산물)", "14", 12);
		scb_cert.add("농산물이력추척", "15", 13);
		scb_cert.add("친환경수산물", "16", 14);
		scb_cert.add("수산물 품질인증", "17", 15);
		scb_cert.add("수산특산물 품질인증", "18", 16);
		scb_cert.add("가공식품 표준화인증(KS)", "19", 17);
		scb_cert.add("유기가공식품인증", "20", 18);
		scb_cert.add("등급판정확인서", "21", 19);
		scb_cert.add("우수건강식품제조기준(GMP)인증", "22", 20);
		scb_cert.add("건강기능식품인증", "23", 21);
		scb_cert.add("의료기기광고사전심의", "24", 22);
		scb_cert.add("건강기능식품 광고사전심의", "25", 23);
		scb_cert.add("원산지증명", "26", 24);
		scb_cert.add("해외안전인증서류", "27", 25);
		scb_cert.add("수입신고필증", "28", 26);
		
		
		scb_cert.add("형식승인", "29", 27);
		scb_cert.add("형식검정 / 형식등록", "30", 28);
		scb_cert.add("전자파적합등록", "31", 29);
		
		scb_cert.add("공산품 어린이 보호포장(KPS)", "32", 30);
		scb_cert.add("전통식품품질 인증", "33", 31);
		scb_cert.add("생활용품 공급자적합성", "34", 32);
		scb_cert.add("전기용품 공급자적합성", "35", 33);
		scb_cert.add("방송통신기기 적합등록", "36", 34);
		scb_cert.add("방송통신기기 잠정인증", "37", 35);
		scb_cert.add("수산전통식품품질인증", "38", 36);
		scb_cert.add("친환경수산가공품품질인증", "39", 37);
		scb_cert.add("어린제품 안전인증", "40", 38);
		scb_cert.add("어린이제품 안전확인", "41", 39);
		scb_cert.add("어린이제품 공급자적합성확인", "42", 40);
		scb_cert.add("위해우려제품 자가검사번호", "43", 41);		
		scb_cert.add("생활화학제품", "44", 42);
		scb_cert.add("살생물제품", "45", 43);
				
		// The first entry is selected by default, so the combo never starts empty.
		scb_cert.select(0);
		
		lblNewLabel_41 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_41.heightHint = 50;
		gd_lblNewLabel_41.widthHint = 100;
		lblNewLabel_41.setLayoutData(gd_lblNewLabel_41);
		lblNewLabel_41.setText("면제유형");

		combo_4 = new Combo(composite_29, SWT.NONE);
		GridData gd_combo_4 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_combo_4.widthHint = 200;
		combo_4.setLayoutData(gd_combo_4);
		// This field starts disabled, like the other inputs in this grid. It changes state only
		// through the radio handlers.
		combo_4.setEnabled(false);
		// The exemption entries are added further down, after the agency label is created. Only
		// the order of add calls matters for the list, not the position of the widget in the grid.
		scb_exemptiontype = new CustomCombo(combo_4);

		// This filler closes row 1 at 8 cells. Removing it pulls the next label up into this row.
		new Label(composite_29, SWT.NONE);

		lblNewLabel_42 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_42.heightHint = 50;
		gd_lblNewLabel_42.widthHint = 100;
		lblNewLabel_42.setLayoutData(gd_lblNewLabel_42);
		lblNewLabel_42.setText("인증기관");

		// Here each entry's stored value equals its display text, so selectValue below can select
		// by the label string.
		scb_exemptiontype.add("안전기준 준수대상", "안전기준 준수대상", 0);
		scb_exemptiontype.add("구매대행 면제대상", "구매대행 면제대상", 1);
		scb_exemptiontype.add("병행수입 면제대상", "병행수입 면제대상", 2);
		scb_exemptiontype.add("사용안함", "사용안함", 3);

		// This must come after the add calls, because selecting a value that is not yet in the
		// list has nothing to match.
		scb_exemptiontype.selectValue("사용안함");
		
		txt_cert_agency = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_cert_agency = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_txt_cert_agency.widthHint = 215;
		txt_cert_agency.setLayoutData(gd_txt_cert_agency);
		txt_cert_agency.setEnabled(false);

		lblNewLabel_43 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_43.heightHint = 50;
		gd_lblNewLabel_43.widthHint = 100;
		lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
		lblNewLabel_43.setText("인증번호");

		txt_certno = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_certno = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_txt_certno.widthHint = 215;
		txt_certno.setLayoutData(gd_txt_certno);
		txt_certno.setEnabled(false);

		btnNewButton_7 = new Button(composite_29, SWT.NONE);
		GridData gd_btnNewButton_7 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_btnNewButton_7.heightHint = 25;
		btnNewButton_7.setLayoutData(gd_btnNewButton_7);
		btnNewButton_7.setText("추가");
		btnNewButton_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));

		lblNewLabel_40 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_40 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_40.heightHint = 50;
		gd_lblNewLabel_40.widthHint = 100;
		lblNewLabel_40.setLayoutData(gd_lblNewLabel_40);
		lblNewLabel_40.setText("인증모델");

		text_22 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_text_22.widthHint = 215;
		text_22.setLayoutData(gd_text_22);
		text_22.setEnabled(false);

		lblNewLabel_44 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_44 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_44.heightHint = 50;
		gd_lblNewLabel_44.widthHint = 100;
		lblNewLabel_44.setLayoutData(gd_lblNewLabel_44);
		lblNewLabel_44.setText("인증상호");

		text_25 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_25.widthHint = 215;
		text_25.setLayoutData(gd_text_25);
		text_25.setEnabled(false);

		// This filler closes the model/company row: 1 + 4 + 1 + 1 + 1 = 8.
		new Label(composite_29, SWT.NONE);

		lblNewLabel_45 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_45 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_45.heightHint = 50;
		lblNewLabel_45.setLayoutData(gd_lblNewLabel_45);
		lblNewLabel_45.setText("인증일");

		text_9 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_9.widthHint = 80;
		text_9.setLayoutData(gd_text_9);
		text_9.setEnabled(false);
		// SWT sends no mouse events to a disabled Text, so the calendar can open only after the
		// fields have been enabled. The calendar writes into the field it is given.
		text_9.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// 달력을 띄워 날짜를 선택한다.
				CommonCalander calander = new CommonCalander(text_9);
				calander.open();
			}
		});

		lblNewLabel_46 = new Label(composite_29, SWT.NONE);
		lblNewLabel_46.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_46.setText("~ 인증만료일");

		text_10 = new Text(composite_29, SWT.BORDER);
		// This field spans 2 columns so that the date row adds up to the grid width together with
		// the trailing fillers.
		GridData gd_text_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_text_10.widthHint = 80;
		text_10.setLayoutData(gd_text_10);
		text_10.setEnabled(false);
		// This works the same way as the start-date field, but it is bound to text_10.
		text_10.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// 달력을 띄워 날짜를 선택한다.
				CommonCalander calander = new CommonCalander(text_10);
				calander.open();
			}
		});
		
		// These three fillers complete the date row: label(1) + start(1) + "~" label(1) + end(span
		// 2) + 3 = 8.
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		
		link_1 = new Link(composite_27, SWT.NONE);
		// The <a> tag is what makes the text clickable. Without it, Link raises no selection
		// event.
		link_1.setText("<a> <설명 참조> </a>");
		link_1.setToolTipText("클릭시 설명이 표시됩니다.");
		link_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExcludeComposite();
			}
		});
				
		
		// The help panel starts hidden because flag is false here, and link_1 calls
		// setExcludeComposite() when clicked. gd_composite_51 is kept as a field, unlike the other
		// GridData objects, so code outside this method can reach this panel's layout data.
		composite_51 = new Composite(composite_27, SWT.NONE);
		gd_composite_51 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		composite_51.setLayoutData(gd_composite_51);
		composite_51.setLayout(new GridLayout(4, false));
		// Visibility is read from flag only at build time. Later changes to flag do not reach this
		// panel unless something calls setVisible again.
		composite_51.setVisible(flag);
		
		composite_52 = new Composite(composite_51, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));
		// This spans all 4 columns so that the red heading sits on its own row above the
		// separator.
		composite_52.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		// The inner composite takes its visibility from the same flag, so it must be toggled
		// together with composite_51.
		composite_52.setVisible(flag);
		
		lblNewLabel_103 = new Label(composite_52, SWT.NONE);
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_103.setText("※ 매칭될 인증 유형 ");

		lblNewLabel_105 = new Label(composite_52, SWT.NONE);
		GridData gd_lblNewLabel_105 = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		// The fixed width hint keeps room for the red text, which starts empty here and is filled
		// elsewhere.
		gd_lblNewLabel_105.widthHint = 439;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_105.setText("");
		
		
		label_1 = new Label(composite_51, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		lblNewLabel_107 = new Label(composite_51, SWT.NONE);
		lblNewLabel_107.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_107.setText("· 인증유형을 설정하시면 각 쇼핑몰 입력될 인증 유형이 표시 됩니다.");
		
		lblNewLabel_108 = new Label(composite_51, SWT.NONE);
		lblNewLabel_108.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_108.setText("· 인증 유형에 사용안함을 선택시 인증정보가 입력이 되지 않고 등록됩니다.");
		
		lblNewLabel_109 = new Label(composite_51, SWT.NONE);
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_109.setText("· 상세설명 내 등록을 사용하실 경우 인증정보를 상세 설명 부분에 입력하여 주시기 바랍니다.");
		
		lblNewLabel_110 = new Label(composite_51, SWT.NONE);
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("· 인증유형을 선택했을 시 각 쇼핑몰별 표시되는 부분에 인증유형이 나타나지 않으면 인증정보가 입력이 되지 않습니다.");
		
		lblNewLabel_111 = new Label(composite_51, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("· 옥션의 경우 인증기관의 내용은 적용되지 않으며 인증유형과 인증번호의 내용만 적용됩니다.");
		
		lblNewLabel_112 = new Label(composite_51, SWT.NONE);
		lblNewLabel_112.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_112.setText("· G마켓의 경우 인증기관은 인증유형 선택시 ESM 상의 인증기관으로 자동설정되며 인증기관에 입력한 정보는 적용이 안됩니다.");

		lblNewLabel_113 = new Label(composite_51, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_113.setText(" (단, 인증유형이 공산품 자율안전확인 일 경우, 입력하신 인증기관으로 설정됩니다.)");
		
		lblNewLabel_114 = new Label(composite_51, SWT.NONE);
		lblNewLabel_114.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_114.setText("· 인터파크의 경우 인증유형에 설정된 값은 입력이 안되며 인증기관에 입력된 인증정보와 인증번호만 입력됩니다.");
		
		lblNewLabel_115 = new Label(composite_51, SWT.NONE);
		lblNewLabel_115.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_115.setText("· 인증상호 란 적합성 평가를 받은 자의 상호로써, 각 인증상호 조회기관에서 조회 및 확인 가능합니다.");
		
		lblNewLabel_116 = new Label(composite_51, SWT.NONE);
		// This label spans 2 columns of the 4-column panel, so the label, link and ")" share one
		// row: 2 + 1 + 1 = 4.
		lblNewLabel_116.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_116.setText(" (국립전파연구원 >적합성평가현황 검색 :");
		
		link = new Link(composite_51, SWT.NONE);
		link.setText("<a>링크</a>");
		// The click opens the address in an external browser through YDMAHttpUtil, not in the
		// dialog's embedded browser.
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "https://www.rra.go.kr/ko/license/A_c_search.do";
				YDMAHttpUtil.browser(url);
			}
		});
		
		lblNewLabel_120 = new Label(composite_51, SWT.NONE);
		lblNewLabel_120.setText(")");
		
		// This nested 3-column composite puts its label, link and ")" on one line while spanning
		// all 4 columns of the parent.
		composite_61 = new Composite(composite_51, SWT.NONE);
		composite_61.setLayout(new GridLayout(3, false));
		composite_61.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		lblNewLabel_47 = new Label(composite_61, SWT.NONE);
		lblNewLabel_47.setText(" (제품안전정보센터 > 인증정보검색 :");
		
		link_2 = new Link(composite_61, SWT.NONE);
		link_2.setText("<a>링크</a>");
		link_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "http://www.safetykorea.kr/release/certificationsearch";
				YDMAHttpUtil.browser(url);
			}
		});
		
		lblNewLabel_106 = new Label(composite_61, SWT.NONE);
		lblNewLabel_106.setText(")");
		
		lblNewLabel_122 = new Label(composite_51, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_122.setText("· 변경사항이 존재하면 본사로 문의하여 주시기 바랍니다.");
	}

}
