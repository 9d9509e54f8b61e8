package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMAGridColumn;
import com.qualevex.mlink.yellim.common.YDMAGridColumnList;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.domesin.DomesinLogin;
import com.qualevex.mlink.yellim.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 도매 관리
 */
public class WholeSaleInformationPortalUser extends Composite {

	public static String ID = "com.qualevex.mlink.yellim.ui.WholeSaleInformationPortalUser.ID";
	public static String TITLE = "상품가공";
	public static String TITLE_SUB = "상품가공";

	final WholeSaleInformationPortalUser opener_dome_user = this;
	public List<ProductDomeAllItemDto> datasource_dome = null;
	final Shell shell = this.getShell();
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	private String img_path = "";
	List<List<String>> cate = new ArrayList<>();
	private Button btn_excel;
	private Combo cb_paing;
	private ComboViewer comboViewer_1;
	private TabFolder tabFolder;
	private Combo cb_choicepage;
	private Button btn_back;
	private Button btn_next;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private TabItem tabItem_1;
	CustomCombo scb_shoplist;
	Combo cmb_reg_date;
	static String host;
	GridTableViewer gridTableViewer;
	Grid grid;
	Button month6;
	private Combo cb_listall;
	CustomCombo scb_choicepage;
	private CustomCombo scb_listall;
	private ComboViewer comboViewer_15;
	private Button btn_change;
	int allcount = 0;
	int checkcount = 0;
	Button btn_search_order;
	CustomCombo scb_searchstats;
	private Button btn_search;
	private int totalpage;
	private boolean flag = true;
	Map<Integer, List<ProductDomeAllItemDto>> totalList = null;

	public void setGridColumns() {
		col_list.add(1, "dome_code", "도매사이트이름", 120); // 도매몰이름
		col_list.add(2, "icode", "상품코드", 100); // 공급사상품코드
		col_list.add(3, "img", "img", 95); // 사진정보
		col_list.add(4, "iname", "상품명", 230); // 상품명
		col_list.add(5, "categ_nm", "카테고리", 250); // 카테고리명
		col_list.add(6, "price", "공급가", 80); // 상품가격
		col_list.add(7, "select_option", "옵션", 350); // 선택옵션
		col_list.add(8, "content", "상세페이지", 120); // 상세설명
		col_list.add(9, "keyword", "키워드", 350); // 검색키워드
		col_list.add(10, "reg_datetime", "등록일", 140); // 등록일
		col_list.add(11, "up_datetime", "수정일", 140); // 수정일
		col_list.add(12, "delivery_amount", "배송비", 80); // 배송비
		col_list.add(13, "status", "상태", 100); // 상품 상태정상/품절/단종
		col_list.add(14, "update_vender_code", "동기화 수정사항", 140); // 동기화 수정사항
		col_list.add(15, "update_status", "동기화 상태", 100); // 동기화 상태정상/품절/단종
		col_list.add(16, "delivery_type", "배송타입", 100); // 배송타입
		col_list.add(17, "notice", "상품개별공지", 500); // 상품개별공지
	}

	public WholeSaleInformationPortalUser(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		setGridColumns();
		Composite composite = new Composite(this, SWT.NONE);
		final GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_mst = new Composite(composite, SWT.NONE);
		composite_mst.setLayout(new GridLayout(1, false));
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);

		composite_7 = new Composite(composite_mst, SWT.NONE);
		composite_7.setLayout(new FormLayout());
		GridData gd_composite_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_7.widthHint = 1474;
		gd_composite_7.heightHint = 177;
		composite_7.setLayoutData(gd_composite_7);

		Composite composite_3 = new Composite(composite_7, SWT.NONE);
		composite_3.setLayout(new FormLayout());
		FormData fd_composite_3 = new FormData();
		fd_composite_3.left = new FormAttachment(0, 1);
		fd_composite_3.top = new FormAttachment(0);
		composite_3.setLayoutData(fd_composite_3);

		Composite composite_4 = new Composite(composite_3, SWT.BORDER);
		FormData fd_composite_4 = new FormData();
		fd_composite_4.right = new FormAttachment(0, 89);
		fd_composite_4.top = new FormAttachment(0);
		fd_composite_4.left = new FormAttachment(0);
		composite_4.setLayoutData(fd_composite_4);

		Label label = new Label(composite_4, SWT.CENTER);
		label.setText("도매처");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label.setBounds(14, 10, 56, 15);

		chk_domeAll = new Button(composite_4, SWT.CHECK);
		chk_domeAll.setBounds(10, 22, 69, 28);
		// Select-all also changes the disabled mall boxes. domeCodeSetting then includes their
		// codes in the search.
		chk_domeAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				List<Button> btnDomeList = new ArrayList<>();
				Collections.addAll(btnDomeList,
						btnDome1, btnDome2, btnDome3, btnDome4, btnDome5,
						btnDome6, btnDome7, btnDome8, btnDome9, btnDome10,
						btnDome11, btnDome34
				);

				if (chk_domeAll.getSelection()) {
					btnSelection(btnDomeList, true);
				} else {
					btnSelection(btnDomeList, false);
				}
			}

		});
		chk_domeAll.setText("전체선택");

		composite_5 = new Composite(composite_3, SWT.BORDER);
		composite_5.setBackground(SWTResourceManager.getColor(240, 240, 240));
		FormData fd_composite_5 = new FormData();
		fd_composite_5.bottom = new FormAttachment(0, 54);
		fd_composite_5.right = new FormAttachment(0, 1348);
		fd_composite_5.top = new FormAttachment(0);
		fd_composite_5.left = new FormAttachment(0, 89);
		composite_5.setLayoutData(fd_composite_5);
		composite_5.setLayout(new GridLayout(6, false));

		btnDome1 = new Button(composite_5, SWT.CHECK);
		GridData gd_btnDome1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnDome1.heightHint = 20;
		btnDome1.setLayoutData(gd_btnDome1);
		btnDome1.setText("온미");

		btnDome2 = new Button(composite_5, SWT.CHECK);
		btnDome2.setText("도매찜");
		btnDome2.setEnabled(false);

		btnDome3 = new Button(composite_5, SWT.CHECK);
		btnDome3.setText("룸앤오피스");
		btnDome3.setEnabled(false);

		btnDome4 = new Button(composite_5, SWT.CHECK);
		btnDome4.setText("도매마트");

		btnDome5 = new Button(composite_5, SWT.CHECK);
		btnDome5.setText("바나나B2B");
		btnDome5.setEnabled(false);

		btnDome6 = new Button(composite_5, SWT.CHECK);
		btnDome6.setText("도매토피아");
		btnDome6.setEnabled(false);

		btnDome7 = new Button(composite_5, SWT.CHECK);
		btnDome7.setText("아이펫드림");
		btnDome7.setEnabled(false);

		btnDome8 = new Button(composite_5, SWT.CHECK);
		btnDome8.setText("코스코앰알오");
		btnDome8.setEnabled(false);

		btnDome9 = new Button(composite_5, SWT.CHECK);
		btnDome9.setText("생활공간센터");
		btnDome9.setEnabled(false);

		btnDome10 = new Button(composite_5, SWT.CHECK);
		btnDome10.setText("비바데이B2B종합쇼핑몰");
		btnDome10.setEnabled(false);

		btnDome11 = new Button(composite_5, SWT.CHECK);
		btnDome11.setText("펀타스틱B2B");
		btnDome11.setEnabled(false);

		btnDome34 = new Button(composite_5, SWT.CHECK);
		btnDome34.setText("청백원");

		composite_6 = new Composite(composite_7, SWT.BORDER);
		fd_composite_3.right = new FormAttachment(composite_6, 0, SWT.RIGHT);
		composite_6.setLayout(null);
		FormData fd_composite_6 = new FormData();
		fd_composite_6.bottom = new FormAttachment(100, -10);
		fd_composite_6.top = new FormAttachment(composite_3, 3);
		fd_composite_6.right = new FormAttachment(100, -125);
		composite_6.setLayoutData(fd_composite_6);

		cmb_reg_date = new Combo(composite_6, SWT.NONE);
		cmb_reg_date.setBounds(5, 12, 90, 23);
		cmb_reg_date.add("등록일", 0);
		cmb_reg_date.add("최종수정일", 1);
		cmb_reg_date.select(0);

		txt_from_date = new Text(composite_6, SWT.BORDER);
		txt_from_date.setBounds(101, 13, 109, 21);
		txt_from_date.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e)  {
				 CommonCal calander = new CommonCal(txt_from_date);
				 calander.open();
			}
		});
		label_3 = new Label(composite_6, SWT.NONE);
		label_3.setAlignment(SWT.CENTER);
		label_3.setBounds(216, 15, 17, 16);
		label_3.setText("~");

		txt_to_date = new Text(composite_6, SWT.BORDER);
		txt_to_date.setBounds(238, 13, 116, 21);
		txt_to_date.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e)  {
				 CommonCal calander = new CommonCal(txt_to_date);
				 calander.open();
			}
		});

		text_2 = new Text(composite_6, SWT.RIGHT);
		text_2.setBounds(462, 15, 39, 15);
		text_2.setBackground(SWTResourceManager.getColor(240, 240, 240));
		text_2.setText("공급가");

		txt_from_price = new Text(composite_6, SWT.BORDER);
		txt_from_price.setBounds(506, 12, 73, 21);

		Label label_2 = new Label(composite_6, SWT.NONE);
		label_2.setBounds(584, 15, 8, 15);
		label_2.setText("~");

		txt_to_price = new Text(composite_6, SWT.BORDER);
		txt_to_price.setBounds(597, 12, 73, 21);

		cmb_option_YN = new Combo(composite_6, SWT.NONE);
		cmb_option_YN.setBounds(5, 43, 91, 23);
		cmb_option_YN.add("옵션유무", 0);
		cmb_option_YN.add("========", 1);
		cmb_option_YN.add("옵션 있음", 2);
		cmb_option_YN.add("옵션 없음", 3);
		cmb_option_YN.select(0);

		cmb_edit_YN = new Combo(composite_6, SWT.NONE);
		cmb_edit_YN.setBounds(101, 43, 101, 23);
		cmb_edit_YN.add("수정사항유무", 0);
		cmb_edit_YN.add("========", 1);
		cmb_edit_YN.add("수정사항 있음", 2);
		cmb_edit_YN.add("수정사항 없음", 3);
		cmb_edit_YN.select(0);

		cmb_date_sort = new Combo(composite_6, SWT.NONE);
		cmb_date_sort.setBounds(206, 43, 135, 23);
		cmb_date_sort.add("날짜 정렬 기준", 0);
		cmb_date_sort.add("========", 1);
		cmb_date_sort.add("등록일 최신순", 2);
		cmb_date_sort.add("수정일 최신순", 3);
		cmb_date_sort.add("등록일 오래된순", 4);
		cmb_date_sort.add("수정일 오래된순", 5);
		cmb_date_sort.select(0);

		cmb_keyword = new Combo(composite_6, SWT.NONE);
		cmb_keyword.setBounds(345, 43, 111, 23);
		cmb_keyword.add("대표키워드", 0);
		cmb_keyword.add("========", 1);
		cmb_keyword.add("키워드 설정", 2);
		cmb_keyword.add("키워드 미설정", 3);
		cmb_keyword.select(2);

		cmb_prod_stat = new Combo(composite_6, SWT.NONE);
		cmb_prod_stat.setBounds(462, 43, 132, 23);
		cmb_prod_stat.add("상품상태", 0);
		cmb_prod_stat.add("========", 1);
		cmb_prod_stat.add("상품상태 정상", 2);
		cmb_prod_stat.add("상품상태 품절", 3);
		cmb_prod_stat.add("동기화 상품상태 정상", 4);
		cmb_prod_stat.add("동기화 상품상태 품절", 5);
		cmb_prod_stat.select(0);

		cmb_search_all = new Combo(composite_6, SWT.NONE);
		cmb_search_all.setBounds(118, 72, 91, 23);
		cmb_search_all.add("통합검색", 0);
		cmb_search_all.add("========", 1);
		cmb_search_all.add("상품코드", 2);
		cmb_search_all.add("상품명", 3);
		cmb_search_all.add("키워드", 4);
		cmb_search_all.add("원산지", 5);
		cmb_search_all.add("제조사", 6);
		cmb_search_all.add("대표키워드", 7);
		cmb_search_all.select(0);

		cmb_search_part = new Combo(composite_6, SWT.NONE);
		cmb_search_part.setBounds(214, 72, 103, 23);
		cmb_search_part.add("부분일치 검색", 0);
		cmb_search_part.add("완전일치 검색", 1);
		cmb_search_part.add("DB 검색", 2);
		cmb_search_part.select(0);

		text_6 = new Text(composite_6, SWT.BORDER);
		text_6.setBounds(322, 73, 343, 21);

		btn_search = new Button(composite_6, SWT.NONE);
		btn_search.setBounds(670, 71, 79, 25);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				BindData(true);
			}
		});
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));

		composite_1 = new Composite(composite_7, SWT.BORDER);
		fd_composite_6.left = new FormAttachment(composite_1);
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(100, -10);
		fd_composite_1.top = new FormAttachment(composite_3, 3);
		fd_composite_1.right = new FormAttachment(100, -1383);
		fd_composite_1.left = new FormAttachment(0, 1);

		cmb_delv_type = new Combo(composite_6, SWT.NONE);
		cmb_delv_type.setBounds(600, 43, 79, 23);
		cmb_delv_type.add("배송타입", 0);
		cmb_delv_type.add("========", 1);
		cmb_delv_type.add("기본배송", 2);
		cmb_delv_type.add("무료", 3);
		cmb_delv_type.add("착불", 4);
		cmb_delv_type.add("수량별", 5);
		cmb_delv_type.select(0);

		cmb_notice = new Combo(composite_6, SWT.NONE);
		cmb_notice.setBounds(685, 43, 130, 23);
		cmb_notice.add("상품개별공지유무", 0);
		cmb_notice.add("========", 1);
		cmb_notice.add("있음", 2);
		cmb_notice.add("없음", 3);
		cmb_notice.select(0);

		cmb_text_option = new Combo(composite_6, SWT.NONE);
		cmb_text_option.setBounds(821, 43, 111, 23);
		cmb_text_option.add("추가옵션유무", 0);
		cmb_text_option.add("========", 1);
		cmb_text_option.add("있음", 2);
		cmb_text_option.add("없음", 3);
		cmb_text_option.select(0);

		btn_reset_date = new Button(composite_6, SWT.NONE);
		btn_reset_date.setBounds(360, 10, 76, 25);
		btn_reset_date.setText("날짜 초기화");
		btn_reset_date.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_from_date.setText("");
				txt_to_date.setText("");
			}
		});

		cmb_img = new Combo(composite_6, SWT.NONE);
		cmb_img.setBounds(938, 43, 183, 23);
		cmb_img.add("이미지검색", 0);
		cmb_img.add("========", 1);
		cmb_img.add("이미지 검색하기", 2);
		cmb_img.add("이미지 제외하고 검색하기", 3);
		cmb_img.select(3);

		cmb_text_YN = new Combo(composite_6, SWT.NONE);
		cmb_text_YN.setBounds(1125, 43, 123, 23);
		cmb_text_YN.add("이미지텍스트유무", 0);
		cmb_text_YN.add("========", 1);
		cmb_text_YN.add("텍스트 찾기", 2);
		cmb_text_YN.add("텍스트 있음", 3);
		cmb_text_YN.add("텍스트 없음", 4);
		cmb_text_YN.select(0);

		cmb_opt_outofstock = new Combo(composite_6, SWT.NONE);
		cmb_opt_outofstock.setBounds(5, 72, 107, 23);
		cmb_opt_outofstock.add("옵션품절유무", 0);
		cmb_opt_outofstock.add("========", 1);
		cmb_opt_outofstock.add("옵션품절있음", 2);
		cmb_opt_outofstock.add("옵션품절없음", 3);
		cmb_opt_outofstock.select(0);
		composite_1.setLayoutData(fd_composite_1);

		label_1 = new Label(composite_1, SWT.CENTER);
		label_1.setText("검색옵션");
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_1.setBounds(10, 46, 65, 15);

		tabFolder = new TabFolder(composite_mst, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setText("전체 상품 (0)");

		composite_13 = new Composite(tabFolder, SWT.NONE);
		tabItem_1.setControl(composite_13);
		composite_13.setLayout(new GridLayout(26, false));
		composite_13.setBackground(SWTResourceManager.getColor(240, 240, 240));

		// 전체자료 comboviewer
		comboViewer_15 = new ComboViewer(composite_13, SWT.NONE);
		cb_listall = comboViewer_15.getCombo();
		cb_listall.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_listall.select(0);
		scb_listall = new CustomCombo(cb_listall);

		btn_excel = new Button(composite_13, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_excel.heightHint = 25;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("검색한 상품을 엑셀로 저장합니다.");
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N엑셀저장.png"));

		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});

		Button btn_save = new Button(composite_13, SWT.CENTER);
		GridData gd_btnSave = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnSave.heightHint = 25;
		btn_save.setLayoutData(gd_btnSave);
		btn_save.setText("엠링크 저장");
		btn_save.setToolTipText("선택한 상품을 엠링크로 저장합니다.");
		btn_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		btn_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if (enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();

				// Saving is allowed only when the end-of-use date is later than now and the price
				// type is "1" to "6". A missing or unparsable date shows the free-info dialog
				// instead.
				if (enduse != null && today.before(enduse) && isPriceType(pricetype)) {
					save();
				} else {
					YellimFreeInfomationDialog();
				}

			}


		});

		button_delete = new Button(composite_13, SWT.NONE);
		GridData gd_button_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_delete.heightHint = 25;
		button_delete.setLayoutData(gd_button_delete);
		button_delete.setToolTipText("상품을 삭제합니다.");
		button_delete.setText("상품삭제");
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		button_delete.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		button_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProduct();
			}

		});

		btn_all_sync = new Button(composite_13, SWT.NONE);
		GridData gd_btn_all_sync = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_all_sync.heightHint = 25;
		btn_all_sync.setLayoutData(gd_btn_all_sync);
		btn_all_sync.setToolTipText("[상품대장] 상품 중 수정사항이 있는 경우, 해당 상품의 수정사항과 상태 정보를 동기화하여 [상품가공] 상품들과 비교하여 화면에 보여줍니다.\r상품 검색 전에 동기화를 진행하면 최신 데이터를 동기화할 수 있습니다.");
		btn_all_sync.setText("도매상품 수정사항 동기화");
		btn_all_sync.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/NDB최신화.png"));
		btn_all_sync.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_all_sync.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				all_sync();
			}
		});

		btn_preview = new Button(composite_13, SWT.NONE);
		btn_preview.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)  {
				view();
			}

			private void view() {
				int[] selectedRowNoMst = grid.getSelectionIndices();

				if (selectedRowNoMst.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한개 선택해주세요.");
					return;
				}
				if (selectedRowNoMst.length > 1) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한개만 선택 가능합니다..");
					return;
				}

				GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
				List<String> items = Arrays.stream(gridItem)
					.map(d -> (ProductDomeAllItemDto) d.getData())
					.map(d -> d.getContent()).collect(Collectors.toList());

				WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell, items.get(0));
				d.open();
			}
		});
		GridData gd_btn_preview = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_preview.heightHint = 25;
		btn_preview.setLayoutData(gd_btn_preview);
		btn_preview.setToolTipText("상세페이지 내용을 볼 수 있습니다.");
		btn_preview.setText("상세페이지 미리보기");
		btn_preview.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N미리보기.png"));
		btn_preview.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		btn_change = new Button(composite_13, SWT.CENTER);
		GridData gd_btn_change = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_change.setText("변경내역 비교");
		btn_change.setToolTipText("수정사항이 있는 상품의 변경 내역을 비교해 볼 수 있습니다.");
		btn_change.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N상품검색.png"));
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)  {
				int[] selectedRowNoMst = grid.getSelectionIndices();

				if (selectedRowNoMst.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한 개 선택해주세요.");
					return;
				}
				if (selectedRowNoMst.length > 1) {
					MessageDialog.openInformation(getShell(), TITLE, "상품은 한 개만 선택 가능합니다.");
					return;
				}

				ProductDomeAllItemDto dto = (ProductDomeAllItemDto) gridTableViewer.getGrid().getSelection()[0].getData();
				String venderCode = dto.getUpdate_vender_code();

				// An empty update code means the sync found no change, so there is nothing to
				// compare.
				if (venderCode.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경내역이 없습니다.");
					return;
				}

				try {
					ProductDomeAllItemDto dto2 = ProductDomeAllItemDao.get()
							.getUpdateLogView(dto.getDome_code(), dto.getIcode());

					WholesaleUpdateLogView updatelogView =
							new WholesaleUpdateLogView(getShell(), dto, venderCode, dto2);
					updatelogView.open();
				} catch (Exception e1) {}
			}
		});

		btn_keywords = new Button(composite_13, SWT.CENTER);
		GridData gd_btnNewButton = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		gd_btnNewButton.widthHint = 107;
		btn_keywords.setLayoutData(gd_btnNewButton);
		btn_keywords.setText("키워드 변경");
		btn_keywords.setToolTipText("선택한 상품의 키워드를 도매몰에서 설정한 키워드로 저장합니다.\n"
				+ "상품명에 \"/\"가 포함된 상품이나 품절인 상품은 키워드 변경이 불가능합니다.\n"
				+ "※ 키워드 변경 가능 도매몰 : 온미, 청백원\n"
				+ "변경 후 [검색]을 누르면 변경된 키워드를 확인할 수 있습니다.");
		btn_keywords.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N머리말꼬리말_20.png"));
		btn_keywords.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)  {
				addKeyword();
			}
		});

		Button btn_remove_img_text = new Button(composite_13, SWT.CENTER);
		GridData gd_btnRemoveImgText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnRemoveImgText.heightHint = 25;
		gd_btnRemoveImgText.widthHint = 142;
		btn_remove_img_text.setLayoutData(gd_btnRemoveImgText);
		btn_remove_img_text.setText("이미지 텍스트 제거");
		btn_remove_img_text.setToolTipText("선택한 상품의 이미지에서 텍스트를 제거합니다.");
		btn_remove_img_text.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N선택삭제.png"));

		btn_remove_img_text.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				List<ProductDomeAllItemDto> checkedItems = new ArrayList<>();
				if (totalList != null) for (int key : totalList.keySet()) {
					totalList.get(key).stream()
							.filter(ProductDomeAllItemDto::isSelect_checkBox)
							.forEach(checkedItems::add);
				}

				GridItem[] selectedItems = gridTableViewer.getGrid().getSelection();
				if (checkedItems.isEmpty() && selectedItems.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
					return;
				}

				boolean confirm = MessageDialog.openQuestion(getShell(),
						"이미지 텍스트 제거", "선택한 상품의 이미지에서 텍스트를 제거하시겠습니까?");

				if (confirm) {
					try (IShopProgress progress = new LoadingBar(getShell())) {
						if (!checkedItems.isEmpty()) {
							removeImageText(checkedItems, null);
						} else {
							removeImageText(null, selectedItems);
						}
					}
					catch (Exception e2) {e2.printStackTrace();}
				}
			}

		});

		new Label(composite_13, SWT.NONE);

		lblNewLabel_1 = new Label(composite_13, SWT.NONE);
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		lblNewLabel_1.setText("     ");

		lblNewLabel_2 = new Label(composite_13, SWT.NONE);
		lblNewLabel_2.setText("수정상품, ");

		lblNewLabel_3 = new Label(composite_13, SWT.NONE);
		lblNewLabel_3.setBackground(SWTResourceManager.getColor(255, 182, 193));
		lblNewLabel_3.setText("     ");

		lblNewLabel_4 = new Label(composite_13, SWT.NONE);
		lblNewLabel_4.setText("품단종상품");

		new Label(composite_13, SWT.NONE);

		lblNewLabel = new Label(composite_13, SWT.NONE);
		lblNewLabel.setText("");
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		lblNewLabel_12 = new Label(composite_13, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		lblNewLabel_12.setBackground(SWTResourceManager.getColor(240, 240, 240));

		lblNewLabel_11 = new Label(composite_13, SWT.NONE);
		lblNewLabel_11.setText("페이지당 개수 : ");

		cb_choicepage = new Combo(composite_13, SWT.NONE);
		cb_choicepage.select(2);
		scb_choicepage = new CustomCombo(cb_choicepage);
		cb_choicepage.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				try (IShopProgress loading = new LoadingBar(shell)) {
					PageRefresh();
				} catch (Exception e1) {}
			}

		});

		btn_back = new Button(composite_13, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListBack();
			}
		});

		comboViewer_1 = new ComboViewer(composite_13, SWT.NONE);
		cb_paing = comboViewer_1.getCombo();
		cb_paing.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_paing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				BindData();
			}
		});

		lblNewLabel_10 = new Label(composite_13, SWT.NONE);
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 40;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("/ 1");

		btn_next = new Button(composite_13, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표우.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListNext();
			}
		});


		Composite composite_15 = new Composite(composite_13, SWT.NONE);
		composite_15.setLayout(new GridLayout(1, false));
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 25, 1));

		gridTableViewer = new GridTableViewer(composite_15, SWT.CENTER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gridTableViewer.setContentProvider(new ProdMstContentProvider());
		gridTableViewer.setLabelProvider(new ProdMstLableProvider());
		grid = gridTableViewer.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				String headerName = grid.getColumn(new Point(e.x, e.y)).getText();

				// Header clicks sort. A click on a row in the detail or image column opens that
				// row; the selection still holds the row chosen before the click.
				if (e.y < grid.getHeaderHeight()) {
					headerClickSort(headerName, gridTableViewer);
				}
				else if (grid.getItem(new Point(e.x, e.y)) != null) {
					if (headerName.equals("상세페이지")) {
						int selectedIndex = Arrays.asList(grid.getItems()).indexOf(grid.getItem(new Point(e.x, e.y)));
						view(gridTableViewer, selectedIndex,"content");
					}
					else if (headerName.equals("img")) {
						int selectedIndex = Arrays.asList(grid.getItems()).indexOf(grid.getItem(new Point(e.x, e.y)));
						view(gridTableViewer, selectedIndex,"img");
					}
				}

			}
		});
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setLinesVisible(true);
		grid.setWordWrapHeader(true);
		grid.setItemHeight(90);
		grid.setAutoHeight(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(0x44, 0x50, 0x5E);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		GridColumn checkColumn = new GridColumn(grid, SWT.CHECK);
		checkColumn.setText("선택");
		checkColumn.setWidth(50);
		checkColumn.setHeaderRenderer(myHeaderRender);
		checkColumn.setAlignment(SWT.CENTER);

		// Column 0 is the check column. A click anywhere in its cell toggles the check and mirrors
		// the new state into the DTO, because checked rows are found later by reading the DTO flag
		// across all pages.
		gridTableViewer.getGrid().addListener(SWT.MouseDown, event -> {
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item == null) return;

			int columnIndex = -1;
			// This finds which column's bounds contain the click. The value stays -1 when the
			// click is outside every cell.
			for (int i = 0; i < grid.getColumnCount(); i++) {
				Rectangle rect = item.getBounds(i);
				if (rect.contains(point)) {
					columnIndex = i;
					break;
				}
			}

			if (columnIndex == 0) {
				boolean isChecked = item.getChecked();
				item.setChecked(!isChecked);
				ProductDomeAllItemDto data = (ProductDomeAllItemDto) item.getData();
				data.setSelect_checkBox(!isChecked);
			}
		});

		// A direct click on the check box fires Selection with detail CHECK. This keeps the DTO
		// flag in step with that path as well.
		gridTableViewer.getGrid().addListener(SWT.Selection, event -> {
			if (event.detail == SWT.CHECK) {
				GridItem item = (GridItem) event.item;
				boolean isChecked = item.getChecked();
				ProductDomeAllItemDto data = (ProductDomeAllItemDto) item.getData();
				data.setSelect_checkBox(isChecked);
			}
		});

		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				checkcount = grid.getSelectionCount();
				countReset();
			}
		});

		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openOrderDetail();
			}
		});

		// Cell selection is needed so that Ctrl+C can read the selected columns through
		// getCellSelection.
		grid.setCellSelectionEnabled(true);

		// 선택범위 복사
		new Label(composite_13, SWT.NONE);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				// Ctrl+C copies the selected rows, limited to the columns touched by the cell
				// selection. Values are tab-separated, with CRLF after each row. Both plain text
				// and a bold RTF version are put on the clipboard.
				if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection())
						.stream().map(p -> p.x).distinct().collect(Collectors.toList());
					List<ProductDomeAllItemDto> list = Arrays.stream(gridItem)
							.map(d -> (ProductDomeAllItemDto) d.getData())
							.collect(Collectors.toList());

					StringBuilder sbText = new StringBuilder();
					for (ProductDomeAllItemDto dto : list) {
						List<String> col_values = new ArrayList<>();
						for (Integer idx : col_idxs) {

							String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
							col_values.add(value);
						}
						sbText.append(String.join("\t", col_values));
						sbText.append("\r\n");
					}

					// 텍스트 데이터 설정
					String plainText = sbText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());
					// 텍스트 및 RTF 클립보드 설정
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[]{plainText, rtfText},
						new Transfer[]{textTransfer, rftTransfer});
					clipboard.dispose();
				}

			}
		});

		// Data columns are added after the check column, so col_list entry i is shown as grid
		// column i+1. The alignment indices below refer to col_list positions.
		for (int i = 0; i < col_list.getFields().size(); i++) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE);
			tableViewerColumn_x.setWidth(col_list.getColumns().get(i).getWidth());
			tableViewerColumn_x.setText(col_list.getColumns().get(i).getText());
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setVerticalAlignment(SWT.CENTER);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
			if (i == 0 || i == 1 || i == 5 || i == 10 || i == 11 || i == 12 || i == 14 || i == 15 || i == 2) {
				tableViewerColumn_x.setAlignment(SWT.CENTER);
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			} else {
				tableViewerColumn_x.setAlignment(SWT.LEFT);
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		scb_listall.add("선택내용만", "S", 0);
		scb_listall.add("현재페이지 자료", "P", 1);
		scb_listall.add("전체자료", "A", 2);
		scb_listall.selectValue("S");

		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("100");

	}

	protected void all_sync() {
		try {
			List<ProductDomeAllItemDto> user_list = ProductDomeAllItemDao.get().getDome_user_info();
			ProductDomeAllItemDto user_list2 = new ProductDomeAllItemDto();
			List<ProductDomeAllItemDto> all_list = new ArrayList<>();

			if (user_list.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
					"다운로드 된 개인 상품이 존재하지 않습니다.\n[상품대장] 메뉴에서 [상품 다운로드] 버튼을 누르면 상품을\n다운로드하실 수 있습니다.");
				return;
			}

					boolean flag = MessageDialog.openQuestion(getShell(), "도매상품 수정사항 동기화",
							user_list.size()+"건의 도매상품 수정사항 동기화를 진행하시겠습니까?");
					if (!flag) {
						return;
					}

					try (IShopProgress progress = new LoadingBar(getShell())) {
						// The sync copies the current vender_code and status from the wholesale
						// data into each of the user's downloaded products.
						all_list = ProductDomeAllItemDao.get().getDome_all_vender_code(user_list);
						for (int k = 0; k < all_list.size(); k++) {
							ProductDomeAllItemDao.get().updateDome_user_vender_code(all_list.get(k).getVender_code(),
									all_list.get(k).getDome_code(), all_list.get(k).getIcode(),
									all_list.get(k).getStatus());
						}

					} catch (Exception e1) {
					e1.printStackTrace();
				}
				MessageDialog.openInformation(getShell(), TITLE, all_list.size()+"건 동기화 완료되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void PageRefresh() {

		List<ProductDomeAllItemDto> list = new ArrayList<>();
		if(totalList==null) {
			return;
		}

		for (int key : totalList.keySet()) {
			list.addAll(totalList.get(key));
		}
		// This flattens every page back into one list and then splits it again by the newly chosen
		// page size. A changed "per page" value therefore regroups all results, not just the
		// visible page.
		totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), list.size(), list);
		totalpage = totalList.size();

		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i+1), i);
		}
		cb_paing.select(0);

		// Page keys are 1-based, matching the labels i+1 in cb_paing, so the first page is key 1.
		gridTableViewer.setInput(totalList.get(1));
		gridTableViewer.refresh();

		countReset();

	}


	protected void gridListNext() {
		int idx = cb_paing.getItemCount();
		// 마지막 페이지 (검색 전이나 검색 결과가 없으면 페이지가 없다)
		if (idx == 0 || cb_paing.getText().equals(String.valueOf(idx))){
			MessageDialog.openInformation(getShell(), TITLE, "마지막 페이지 입니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	protected void gridListBack() {
		// 화살표 좌 1첫번째페이지 (검색 전이나 검색 결과가 없으면 페이지가 없다)
		if (cb_paing.getItemCount() == 0 || cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() - 1);
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	private void BindData() {
		// The page number is read back from the combo text, which is the 1-based key into
		// totalList.
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	protected void deleteProduct() {
		List<ProductDomeAllItemDto> params = new ArrayList<>();

		// 선택내용만
		if (scb_listall.getSelectionValue().equals("S")) {
			// Checked rows on any page take priority over the grid selection. The selection is
			// used only when nothing is checked.
			List<ProductDomeAllItemDto> checkedItems = new ArrayList<>();
			if (totalList != null) for (int key : totalList.keySet()) {
				totalList.get(key).stream()
						.filter(ProductDomeAllItemDto::isSelect_checkBox)
						.forEach(checkedItems::add);
			}

			if (!checkedItems.isEmpty()) {
				boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "선택한 상품을 삭제하시겠습니까?");
				if (!flag) return;
				params.addAll(checkedItems);
			} else {
				List<String> idList = getGridIdSelectionList();
				if (idList.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
					return;
				}

				boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "선택한 상품을 삭제하시겠습니까?");
				if(!flag) return;

				// Selected icodes are matched against the current page only. If an icode appears
				// twice on the page, only its first match is used.
				for (String prodSeq : idList) {
					totalList.get(Integer.parseInt(cb_paing.getText()))
						.stream()
						.filter(p -> p.getIcode().equals(prodSeq))
						.findFirst()
					.ifPresent(item -> {
						params.add(item);
					});
				}

			}

			// 현재페이지 자료
		} else if (scb_listall.getSelectionValue().equals("P")) {
			GridItem[] gridItem = gridTableViewer.getGrid().getItems();
			if (gridItem == null || gridItem.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 상품이 없습니다.");
				return;
			}

			boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "현재 페이지 전체의 상품을 삭제하시겠습니까?");
			if(!flag) return;

			List<ProductDomeAllItemDto> items = Arrays.stream(gridItem)
					.map(d -> (ProductDomeAllItemDto) d.getData())
					.collect(Collectors.toList());
			params.addAll(items);

			// 전체자료
		} else {
			if (totalList == null) {
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 상품이 없습니다.");
				return;
			}

			boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "전체 상품을 삭제하시겠습니까?");
			if(!flag) return;

			for (int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
			}
		}
		try {
			for (ProductDomeAllItemDto dto : params) {
				ProductDomeAllItemDao.get().delete_shopprodinfo_user(dto.getUserid(),dto.getIcode(), dto.getDome_code());
				// 옵션 가공에서 삭제
				if (!dto.getSelect_option().equals("")) {
					ProductDomeAllItemDao.get().delete_optProdInfo(dto.getId());
				}
				// 추가옵션 가공에서 삭제
				if (!dto.getText_option().equals("")) {
					ProductDomeAllItemDao.get().deleteShopaddprodinfo(dto.getId());
				}
			}

			// This runs the search again with the current filters so the grid and page count
			// reflect the deletion.
			BindData(false);
			MessageDialog.openInformation(getShell(), TITLE, params.size()+"건이 삭제되었습니다.");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하여 해당 상품을 삭제하지 못했습니다.");
			e.printStackTrace();
		}

	}

	protected void saveAsExcel() {
			// 선택내용만
		List<ProductDomeAllItemDto> params = new ArrayList<>();
		if (scb_listall.getSelectionValue().equals("S")) {

			List<ProductDomeAllItemDto> checkedItems = new ArrayList<>();
			if (totalList != null) for (int key : totalList.keySet()) {
				totalList.get(key).stream()
						.filter(ProductDomeAllItemDto::isSelect_checkBox)
						.forEach(checkedItems::add);
			}

			if (!checkedItems.isEmpty()) {
				params.addAll(checkedItems);
			} else {


				List<String> idList = getGridIdSelectionList();
				if (idList.isEmpty()) {
					MessageDialog.openInformation(getShell(), "엑셀 저장", "저장할 상품을 선택해주세요.");
					return;
				}

				for (String prodSeq : idList) {
					totalList.get(Integer.parseInt(cb_paing.getText()))
						.stream()
						.filter(p -> p.getIcode().equals(prodSeq))
						.findFirst()
						.ifPresent(item-> {params.add(item);});

				}
			}

			// 현재페이지 자료
		} else if (scb_listall.getSelectionValue().equals("P")) {
			GridItem[] gridItem = gridTableViewer.getGrid().getItems();
			if (gridItem == null || gridItem.length == 0) {
				MessageDialog.openInformation(getShell(), "엑셀 저장", "엑셀 저장할 상품이 없습니다.");
				return;
			}
			List<ProductDomeAllItemDto> items = Arrays.stream(gridItem)
					.map(d -> (ProductDomeAllItemDto) d.getData())
					.collect(Collectors.toList());
			params.addAll(items);


			// 전체자료
		} else {
			if (totalList == null) {
				MessageDialog.openInformation(getShell(), "엑셀 저장", "엑셀 저장할 상품이 없습니다.");
				return;
			}

			for (int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
			}

		}

		OrderExcelSelectDialog2 d = new OrderExcelSelectDialog2(getShell(),params);
		d.open();

	}

	public String setProduct_name(String input, String dome_code) {
		if (input == null) return null;
		// For 온미 (code 11) the name is cut at the first hyphen. Example: "Cup - red" becomes
		// "Cup".
		if (input.contains("-") && dome_code.equals("11")) {
			int hyphenIndex = input.indexOf('-');
			return input.substring(0, hyphenIndex).trim();
		}
		return input;
	}

	private void fileSave(List<ProductDomeAllItemDto> params) {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) return;

		try {
			printExpPickupList(fileSavePath, params);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * 엑셀 출력
	 */
	private int printExpPickupList(String fileSavePath , List<ProductDomeAllItemDto> params) throws Exception {
				// This array and prod11stmst_name are matched by position. Data column i is
				// written under header i, so an entry must be added to or removed from both at the
				// same index.
				String[] prod11stmst = { "search", "vender_code", "icode", "iname", "keyword", "img", "content",
						"select_option", "price", "islimit", "limit_price", "delivery_type", "delivery_amount",
						"r_delivery_amount", "delivery_qty", "isreturn", "itype", "tax", "icountry", "cate_depth",
						"cid", "categ_nm", "es", "gosi_code", "gosi1", "gosi2", "gosi3", "gosi4", "gosi5", "gosi6",
						"gosi7", "gosi8", "gosi9", "gosi10", "gosi11", "gosi12", "gosi13", "gosi14", "gosi15", "gosi16",
						"gosi17", "gosi18", "gosi19", "gosi20", "gosi21", "gosi22", "status", "maker", "brand",
						"reg_datetime", "up_datetime", "adult", "cert_type", "cert", "cert_no", "notice",
						"price_consumer", "text_option", "is_overseas", "reg_datetime", "es_coupang", "es_auction",
						"esm_auction", "es_gmarket", "esm_gmarket", "es_11st", "es_interpark", "es_storefarm",
						"es_wemarket", "es_kakao", "es_tmon","es_ssg", "es_lotteon", "es_melchi"

				};

				String[] prod11stmst_name = { "도매몰코드", "공급사코드", "상품코드", "상품명", "키워드", "상품이미지", "상품상세설명", "옵션", "원가",
						"가격정책\n0:자율판매,1:판매가 준수상품", "가격준수가", "배송정책\t\n0:기본배송,1:무료배송,2:착불배송,수량별 배송",
						"배송비", "반품배송비", "묶음배송수량",
						"반품정책\n0:반품불가,1:반품가능", "상품구분\n0:새상품,1:중고상품", "과세/면세\n0:과세,1:면세", "원산지", "",
						"도매 카테고리코드", "도매 카테고리 명칭", "이셀러스카테고리코드", "상품고시코드", "상품고시항목1", "상품고시항목2",
						"상품고시항목3", "상품고시항목4", "상품고시항목5", "상품고시항목6", "상품고시항목7", "상품고시항목8",
						"상품고시항목9", "상품고시항목10", "상품고시항목11", "상품고시항목12", "상품고시항목13", "상품고시항목14",
						"상품고시항목15", "상품고시항목16", "상품고시항목17", "상품고시항목18", "상품고시항목19", "상품고시항목20",
						"상품고시항목21", "상품고시항목22", "판매상태", "제조사", "브랜드", "등록일", "수정일",
						"성인상품여부\n0:전체이용가,1:성인전용상품", "인증구분\n0:인증대상아님,1:인증대상,2:상세설명에 표기",
						"인증선택", "인증번호", "상품개별공지", "일반소비자 가격", "상품입력옵션", "해외직배송여부\n0:국내배송상품,1:해외직배송상품",
						"등록일자", "카테고리-쿠팡", "카테고리-옥션1", "카테고리-옥션2", "카테고리-지마켓1", "카테고리-지마켓2", "카테고리-11번가", "카테고리-인터파크",
						"카테고리-스마트스토어", "카테고리-위메프", "카테고리-카카오", "카테고리-티몬", "카테고리-SSG", "카테고리-롯데온", "카테고리-멸치쇼핑"

				};

		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		cs_center.setWrapText(true);

		XSSFSheet sheet = workbook.createSheet("도매몰상품정보수정");
		if (sheet == null)
			return -1;

		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);

		// Headers go in row 1 and data starts at row 2, leaving row 0 empty.
		Row row_head2 = sheet.createRow(1);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {

			Cell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);

			// Columns 3 to 7 (상품명 to 옵션) are widened to 8000 units. All other columns are 3000
			// units.
			if (i == 3 || i == 4 || i == 5 || i == 6 || i == 7) {
				sheet.setColumnWidth(i, 8000);
			} else {
				sheet.setColumnWidth(i, 3000);
			}
		}

		int rowIdx = 2;
		for (ProductDomeAllItemDto dto : params) {

			Row row = sheet.createRow(rowIdx);
			Cell cell = null;
			int idx = 0;

			// Object를 Map< String, Object >형식으로 변환//
			ObjectMapper oMapper = new ObjectMapper();
			// This converts the DTO to a map so each column can be looked up by its property name.
			// The names in prod11stmst must match the DTO's property names or the cell stays
			// empty.
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			// Object를 String형식으로 변환//
			oMapper.writeValueAsString(map);

			String value = "";
			for(String colName : prod11stmst) {

				cell = row.createCell(idx++);
				// The null check runs first. So the vender_code column is filled from dome_code
				// only when the DTO's vender_code property is non-null too.
				if (map.get(colName) == null) {
					value = "";
				} else if (colName.equals("vender_code")) {
					value = map.get("dome_code").toString();
				} else if (colName.equals("icode")) {
					// The exported code carries the mall prefix, for example dome 11 and icode 123
					// give "OM123".
					value = setDome_icode(map.get("dome_code").toString(), map.get("icode").toString());
				} else if (colName.equals("select_option")) {
					value = (map.get("select_option").toString().equals("")) ? "" : setSelectOption(map.get("select_option").toString());
				} else if (colName.equals("categ_nm")) {
					// A non-empty pa_gmarket value takes the place of the wholesale category name.
					value = map.get("pa_gmarket").toString().equals("")? map.get("categ_nm").toString() : map.get("pa_gmarket").toString();
				} else if (colName.equals("content")) {
					// For dome 18, the detail HTML is cut so that it starts 5 characters after the
					// first "</p>", which is one character past the end of that tag.
					value = map.get("dome_code").equals("18") ? map.get("content").toString().substring(map.get("content").toString().indexOf("</p>")+5) : map.get("content").toString();
				} else {
					value = map.get(colName).toString();
				}
				cell.setCellValue(value);
			}

			rowIdx++;
		}

		// The stream closes only if write succeeds.
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}

		return 0;
	}

	private String setSelectOption(String input) {
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();

		String select_option = "";
		if (input.contains("[품절]")) {
			// Line 0 is copied as it is; only lines from index 1 on are checked for the sold-out
			// marker.
			String[] opt = input.split("\n");
			sb.append(opt[0]).append("\n");
			for (int i = 1; i < opt.length; i++) {
				if (opt[i].contains("[품절]")) {
					// A sold-out option line has its brackets turned into parentheses and the
					// spaces around them removed. Example: "red [품절] " becomes "red (품절) " and
					// then "red(품절)".
					select_option = opt[i].replace("[", "(").replace("]", ")")
							.replaceAll("\\s+\\(", "(").replaceAll("\\)\\s+", ")");
					sb.append(select_option).append("\n");
				} else {
					sb.append(opt[i]).append("\n");
				}
			}
			input = sb.toString();
		}
		String[] options = input.split("\n");
		// The first line is kept as a header, and each later line is treated as '='-separated
		// fields. When field 2 of the second line is empty, the third '=' is removed from every
		// line after the header. Example: "x=y==z" becomes "x=y=" + "z" = "x=y=z".
		if (options[1].split("=")[2].equals("")) {
			sb2.append(options[0].trim()).append("\n");
			for (int i = 1; i < options.length; i++) {
				// 세 번째 '='를 제거
				int thirdEqualPos = options[i].indexOf("=", options[i].indexOf("=", options[i].indexOf("=")+1)+1);
				sb2.append(options[i].substring(0, thirdEqualPos)).append(options[i].substring(thirdEqualPos+1)).append("\n");
			}
			return sb2.toString();
		}

		return input;
	}

	private List<String> getGridIdSelectionList() {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		return Arrays.stream(gridItem).map(d -> (ProductDomeAllItemDto) d.getData()).map(d -> d.getIcode()).collect(Collectors.toList());

	}

	int sendFailCnt = 0;

	private ToolBar toolBar;
	private ToolItem tltmNewItem;
	private ToolItem tb_ownerclan;
	private ToolItem cb_funnshop;
	private Label lblNewLabel;

	private Button chk_domeAll; // 전체선택 checkbox
	private Button btnDome1; // 온미 checkbox
	private Button btnDome2; // 도매찜 checkbox
	private Button btnDome3; // 룸앤오피스 checkbox
	private Button btnDome4; // 도매마트 checkbox
	private Button btnDome5; // 바나나B2B
	private Button btnDome6; // 도매토피아 checkbox
	private Button btnDome7; // 아이펫드림 checkbox
	private Button btnDome8; // 코스코앰알오 checkbox
	private Button btnDome9; // 생활공간센터 checkbox
	private Button btnDome11; // 펀타스틱B2B checkbox
	private Button btnDome10; // 비바데이B2B종합쇼핑몰 checkbox

	private Composite composite_5;
	private Composite composite_7;
	private Composite composite_6;

	private Text txt_from_date;
	private Text txt_to_date;
	private Text text_2;
	private Text txt_from_price;
	private Text txt_to_price;
	private Combo cmb_option_YN;
	private Combo cmb_edit_YN;
	private Combo cmb_date_sort;
	private Combo cmb_keyword;
	private Combo cmb_prod_stat;
	private Combo cmb_search_all;
	private Combo cmb_search_part;
	private Text text_6;
	private Button btn_search1;
	private Button chk_search;
	private Composite composite_1;
	private Label label_1;

	private Label label_3;

	private Composite composite_13;

	private Button btn_preview;
	private Button btnDome34;
	private Button button_delete;
	private Combo cmb_delv_type;
	private Combo cmb_notice;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Button btn_all_sync;
	private Combo cmb_text_option;
	private Button btn_reset_date;
	private Combo cmb_img;
	private Combo cmb_opt_outofstock;
	private Button btn_keywords;
	private Combo cmb_text_YN;

	private void btnSelection(List<Button> btnDomeList, boolean bol)
	{
		for (Button btn : btnDomeList)
		{
			btn.setSelection(bol);
		}
	}

	public void BindData(boolean isClick) {
		try {
			datasource_dome = new ArrayList<>();
			List<String> domeCode = domeCodeSetting();
			List<ProductDomeAllItemDto> list = new ArrayList<>();
			if (domeCode.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "도매처를 한 개 이상 선택해 주세요.");
				return;
			}
			try (IShopProgress progress = new LoadingBar(getShell())) {
				// An empty start date becomes " 00:00:00" with no date part; the DAO receives that
				// string as it is.
				String fromDate = txt_from_date.getText()+" 00:00:00";
				// With no end date, the upper bound is tomorrow's date with no time part, so
				// everything dated today is still included.
				String toDate = txt_to_date.getText().equals("")?LocalDate.now().plusDays(1).toString():txt_to_date.getText()+" 23:59:59";
				int lowPrice = txt_from_price.getText().equals("") ? 0 : Integer.parseInt(txt_from_price.getText());
				// An empty "to" price becomes 999999999, which works as no upper limit. A
				// non-numeric entry makes parseInt throw, and the catch below skips the rest of
				// the search.
				int highPrice = txt_to_price.getText().equals("") ?  999999999 : Integer.parseInt(txt_to_price.getText());
				int option_YN = cmb_option_YN.getSelectionIndex(); // 옵션유무
				int edit_YN = cmb_edit_YN.getSelectionIndex(); // 수정사항유무
				int date_sort = cmb_date_sort.getSelectionIndex(); // 날자정렬기준
				int keyword_YN = cmb_keyword.getSelectionIndex(); // 키워드유무
				int productStat = cmb_prod_stat.getSelectionIndex(); // 상품상태
				String searchAll = "";
				int delv_type = cmb_delv_type.getSelectionIndex(); // 배송타입
				int noticeYN = cmb_notice.getSelectionIndex(); // 상품개별공지
				int search_date_type = cmb_reg_date.getSelectionIndex(); // 등록일/최종수정일
				int text_option = cmb_text_option.getSelectionIndex(); // 추가옵션
				int opt_outofstock = cmb_opt_outofstock.getSelectionIndex(); // 선택옵션 품절
				int imgYn = cmb_img.getSelectionIndex(); // 이미지
				int textSearchYN = cmb_text_YN.getSelectionIndex(); // 이미지 텍스트 유무
				// Indices 0 and 1 are the title and the "====" separator, so both mean no field
				// filter. Index 7 (대표키워드) searches the same "keyword" field as index 4.
				switch(cmb_search_all.getSelectionIndex()) {
					case 0 :case 1: searchAll = ""; break;
					case 2 : searchAll = "icode"; break;
					case 3 : searchAll = "iname"; break;
					case 4 : searchAll = "keyword"; break;
					case 5 : searchAll = "icountry"; break;
					case 6 : searchAll = "maker"; break;
					case 7 : searchAll = "keyword"; break;
				}
				// Only index 0 is a partial match. Index 1 and index 2 ("DB 검색") are both sent as
				// "완전일치".
				String searchPart = cmb_search_part.getSelectionIndex() == 0 ? "부분일치" : "완전일치"; // 부분일치/완전일치
				// Exported codes carry a mall prefix (see setDome_icode), so the prefix is
				// stripped when the stored icode is searched (상품코드 or 통합검색).
				String searchText = searchAll.equals("icode") || searchAll.equals("") ? setSearch_keyword(text_6.getText()) : text_6.getText(); // 검색창에서 검색

				list = ProductDomeAllItemDao.get().getProductUser(domeCode, fromDate, toDate, lowPrice, highPrice,
						option_YN, edit_YN, date_sort, keyword_YN, productStat, searchAll, searchPart,
						searchText, delv_type, noticeYN, search_date_type, text_option, opt_outofstock, textSearchYN);


				// 텍스트 감지 결과를 반영하여 다시 조회
				if (textSearchYN == 2) {
					detectTextInImage(list);
					list = ProductDomeAllItemDao.get().getProductUser(domeCode, fromDate, toDate, lowPrice, highPrice,
							option_YN, edit_YN, date_sort, keyword_YN, productStat, searchAll, searchPart,
							searchText, delv_type, noticeYN, search_date_type, text_option, opt_outofstock, textSearchYN);
				}


				if (list.size() > 0) {
					for (ProductDomeAllItemDto productDomeAllItemDto : list) {

						datasource_dome.add(productDomeAllItemDto);
					}
				}

				// This splits the results into pages of the size chosen in cb_choicepage, keyed
				// from 1. An empty result still goes through here, so the grid shows key 1 of
				// whatever map comes back.
				totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), list.size(), list);
				totalpage = totalList.size();

				cb_paing.removeAll();
				for (int i = 0; i < totalpage; i++) {
					cb_paing.add(String.valueOf(i+1), i);
				}
				cb_paing.select(0);

				gridTableViewer.setInput(totalList.get(1));
				allcount=list.size();
				countReset();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Deletion calls this with false, so no "found" count appears after a delete.
			if (isClick) {
				MessageDialog.openInformation(getShell(), TITLE, list.size()+"건 검색되었습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String setSearch_keyword(String input) {
		// Only the first prefix found, checked in the order OM, RM, DMT, CBW, is removed, but
		// every occurrence of that prefix is removed. Example: "OM123" becomes "123".
		if (input.contains("OM")) {
			input = input.replace("OM", "");
		} else if (input.contains("RM")) {
			input = input.replace("RM", "");
		} else if (input.contains("DMT")) {
			input = input.replace("DMT", "");
		} else if (input.contains("CBW")) {
			input = input.replace("CBW", "");
		}

		return input;
	}

	/**
	 * This adds the per-mall prefix used in exports and saved codes: 11 gives OM, 17 gives RM, 18
	 * gives DMT, 34 gives CBW. Any other code gives an empty string, so the icode itself is
	 * dropped.
	 */
	private String setDome_icode(String dome_code, String icode) {
		String value = "";
		switch (dome_code) {
		case "11" :
			value = "OM" + icode;
			break;
		case "17" :
			value = "RM" + icode;
			break;
		case "18" :
			value = "DMT" + icode;
			break;
		case "34" :
			value = "CBW" + icode;
			break;
		default :
			value = "";
		}
		return value;

	}

	/**
	 * Maps a mall code to a shop id for codes 11, 17, 18 and 34, and to a display name for the
	 * others. Unknown codes give "".
	 */
	private String setSearchData(String input) {
		String value = "";
		switch (input) {
		case "11" :
			value = "shop9987";
			break;
		case "17" :
			value = "shop9986";
			break;
		case "18" :
			value = "shop9985";
			break;
		case "19" :
			value = "바나나B2B";
			break;
		case "21" :
			value = "코스코앰알오";
			break;
		case "22" :
			value = "생활공간센터";
			break;
		case "23" :
			value = "비바데이B2B종합쇼핑몰";
			break;
		case "24" :
			value = "펀타스틱B2B";
			break;
		case "25" :
			value = "도매토피아";
			break;
		case "34" :
			value = "shop0000";
			break;
		case "12" :
			value = "도매찜";
			break;
		default :
			value = "";
		}

		return value;
	}

	/**
	 * 전체 상품 개수와 페이지 수 표시
	 */
	private void countReset() {
		tabItem_1.setText("전체 상품 (" + allcount + ")");
		lblNewLabel_10.setText("/ " + totalpage);
	}

	private void addKeyword() {
		int i = 0;
		GridItem[] item = null;
		List<ProductDomeAllItemDto> prodList = new ArrayList<>();
		List<String> items = new ArrayList<>();
		// 선택내용만
		if (scb_listall.getSelectionValue().equals("S")) {
			List<ProductDomeAllItemDto> checkedItems = new ArrayList<>();
			if (totalList != null) for (int key : totalList.keySet()) {
				totalList.get(key).stream()
						.filter(ProductDomeAllItemDto::isSelect_checkBox)
						.forEach(checkedItems::add);
			}

			// Items are sorted by mall code so that items from the same mall are processed
			// together.
			if (!checkedItems.isEmpty()) {
				prodList = checkedItems.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code))
						.collect(Collectors.toList());
			} else {
				item = gridTableViewer.getGrid().getSelection();
				if (item.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한 개 이상 선택해 주세요.");
					return;
				}
				prodList = Arrays.stream(item).map(d -> (ProductDomeAllItemDto) d.getData()).sorted(Comparator.comparing(d -> d.getDome_code())).collect(Collectors.toList());
			}

			// 현재페이지 자료
		} else if (scb_listall.getSelectionValue().equals("P")) {
			GridItem[] gridItem = gridTableViewer.getGrid().getItems();
			if (gridItem == null || gridItem.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "키워드 변경할 상품이 없습니다. 검색하고 진행해주세요.");
				return;
			}
			prodList = Arrays.stream(gridItem).map(d -> (ProductDomeAllItemDto) d.getData()).sorted(Comparator.comparing(d -> d.getDome_code())).collect(Collectors.toList());

			// 전체자료
		} else {
			if (totalList == null || totalList.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "키워드 변경할 상품이 없습니다. 검색하고 진행해주세요.");
				return;
			}
			prodList = totalList.values().stream().flatMap(Collection::stream).sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code)).collect(Collectors.toList());
		}

		boolean flag = MessageDialog.openQuestion(getShell(), "키워드 변경", prodList.size()+"건의 키워드 변경을 진행하시겠습니까?");
		if (!flag) {
			return;
		}

		items = prodList.stream().map(d -> d.getDome_code()).collect(Collectors.toList());

		Map<String, String> cookies = new HashMap<String, String>();

		IShopCommonLogin is = new IShopCommonLogin() {};
		List<String> user_info = new ArrayList<>();

		// The 온미 login happens at most once, and only if at least one 온미 item is in the list. Its
		// cookies are then reused for every 온미 request.
		for (String dome_code:items) { // 온미 상품이 있으면 로그인
			if (!dome_code.equals("11")) continue;
			try {
				user_info = ProductDomeAllItemDao.get().getLoginIdPW("shop9987");
				cookies = is.loginCookie(user_info.get(0), user_info.get(1), "shop9987", true,"");
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			for (ProductDomeAllItemDto dto : prodList) {
				// Items are skipped when their name contains "/" or their mall code contains "18"
				// or "17". Skipped items are not counted in i.
				if (dto.getIname().contains("/") || dto.getDome_code().contains("18") || dto.getDome_code().contains("17")) {
					continue;
				}

				String url = setUrl(dto);
				Connection.Response rs = null;
				// Only malls 34 and 11 are fetched; the 온미 request carries the login cookies. Items of
				// other malls are skipped.
				if (dto.getDome_code().equals("34")) {
					rs = Jsoup.connect(url)
							.userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.method(Connection.Method.GET)
							.ignoreContentType(true).followRedirects(true).execute();
				} else if (dto.getDome_code().equals("11")){
					rs = Jsoup.connect(url).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.method(Connection.Method.GET)
							.cookies(cookies) // 로그인 쿠키
							.ignoreContentType(true).followRedirects(true).execute();

				} else {
					continue;
				}

				Document doc = Jsoup.parseBodyFragment(rs.body());

				Elements data = doc.select("meta[name=keywords]");
				// A page without the keywords meta tag leaves the keyword as it is.
				if (!data.isEmpty()) {
					// The keywords meta tag is cleaned up. Example: "a, b,쿠폰제외" becomes "a,b".
					String content = data.attr("content").replace(",쿠폰제외", "").replace(", 쿠폰제외", "").replace(", ", ",").replace(",,", ",");
					dto.setKeyword(content);
					ProductDomeAllItemDao.get().updateUserKeyword(dto);
					i++;
				}
			}
			// The message reports i updated items out of all items in prodList, skipped ones
			// included.
			MessageDialog.openInformation(getShell(), TITLE, "선택 상품 " + prodList.size() + "개 중 " + i + "개의 상품 키워드 업데이트를 완료하였습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하여 키워드를 변경하지 못했습니다.");
		}
	}

	private String setUrl(ProductDomeAllItemDto dto) {
		String str = "";
		switch (dto.getDome_code())
		{

			case "34" : str= "https://cbw.co.kr"+dto.getUrl();
				break;
			case "17" : str = "https://xn--jt2by0pl8b7va956c.kr"+dto.getUrl();
				break;
			case "11" : str = "https://onnme.com"+dto.getUrl();
				break;
		}
		return str;

	}

	private List<String> domeCodeSetting() {
		List<String> domeCode = new ArrayList<>();
		List<Button> btnDomeList = new ArrayList<>();
		Collections.addAll(btnDomeList,
				btnDome1, btnDome2, btnDome3, btnDome4, btnDome5,
				btnDome6, btnDome7, btnDome8, btnDome9, btnDome10,
				btnDome11, btnDome34
		);
		for (Button button : btnDomeList)
		{
			if (!button.getSelection())
			{ continue; }
			// The mall code is chosen from the button label, so a label and its case text must
			// match exactly. Otherwise that mall is silently left out of the search.
			switch (button.getText()){
				case "온미" : domeCode.add("11");
					break;
				case "도매찜" : domeCode.add("12");
					break;
				case "룸앤오피스" : domeCode.add("17");
					break;
				case "도매마트" : domeCode.add("18");
					break;
				case "바나나B2B" : domeCode.add("19");
					break;

				case "코스코앰알오" : domeCode.add("21");
					break;
				case "생활공간센터" : domeCode.add("22");
					break;
				case "비바데이B2B종합쇼핑몰" : domeCode.add("23");
					break;
				case "펀타스틱B2B" : domeCode.add("24");
					break;
				case "도매토피아" : domeCode.add("25");
					break;

				case "아이펫드림" : domeCode.add("20");
					break;

				case "청백원" : domeCode.add("34");
					break;
				default : break;
			}
		}
		return domeCode;
	}


	class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement)
		{
			// Arrays and collections are shown as they are; any other input shows an empty grid.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	protected void openOrderDetail() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "그리드를 선택해 주세요.");
			return;
		}
		if (item.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE, "1개의 그리드를 선택해 주세요.");
			return;
		}

			ProductDomeAllItemDto dtoItem = (ProductDomeAllItemDto) item[0].getData();
			ProductDomeAllItemDto dto = datasource_dome.stream()
					.filter(p -> p.getIcode() == dtoItem.getIcode())
					.findAny()
					.get();
			try (IShopProgress loading = new LoadingBar(shell)) {
		WholesaleInformationPortalModifyDialog dialog = new WholesaleInformationPortalModifyDialog(shell, opener_dome_user, dto);

				dialog.open();
			} catch (Exception e2) {}

	}

	private String setSelect_option(String input) {
		String select_option = "";
		select_option = String.format("%s\n%s\n%s\n\n\n", "a", "b", "c");
		return select_option;
	}


	/**
	 * A single flag is shared by all sortable headers. Each click flips the order, even when it is
	 * on a different column from the last one.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ProductDomeAllItemDto> toplist;
		switch (headerName) {
		case "상품코드" :
			if (flag) {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIcode))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIcode).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명" :
			if (flag) {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIname))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIname).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "카테고리" :
			if (flag) {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getCateg_nm))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getCateg_nm).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "도매사이트이름" :
			if (flag) {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		}

	}

	class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		private final Map<String, Image> imageCache = new HashMap<>();

		@Override
		public void dispose() {
			for (Image img : imageCache.values()) {
				if (img != null && !img.isDisposed()) {
					img.dispose();
				}
			}
			imageCache.clear();
			super.dispose();
		}


		@Override
		public String getColumnText(Object element, int columnIndex) {
			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
			String value = "";

			// This is the number of lines in the option text after padding to at least 8. It sets
			// how far the other columns are pushed down so their text sits level with the middle
			// of the option block.
			int idx = setOptionLine(dto.getSelect_option()).split("\n").length; // 옵션 줄 수

			switch (columnIndex) {
			case 0:
				value = ""; // 선택
				break;
			case 1:
				value = setLineMakeString(idx, setDomeName(dto.getDome_code())); // 도매몰이름
				break;
			case 2:
				value = setLineMakeString(idx, dto.getIcode()); // 상품코드
				break;
			case 3:
				value = ""; // 사진정보
				break;
			case 4:
				value = setLineMakeString(idx, dto.getIname()); // 상품명
				break;
			case 5:
				value = setLineMakeString(idx, dto.getCateg_nm()); // 카테고리명
				break;
			case 6:
				value = setLineMakeString(idx, String.valueOf(dto.getPrice())); // 상품가격
				break;
			case 7:
				value = setOptionLine(dto.getSelect_option()); // 선택옵션
				break;
			case 8:
				value = ""; // 상세설명
				break;
			case 9:
				value = dto.getKeyword(); // 검색키워드
				break;
			case 10:
				value = setLineMakeString(idx, dto.getReg_datetime()); // 등록일
				break;
			case 11:
				value = setLineMakeString(idx, dto.getUp_datetime()); // 수정일
				break;
			case 12:
				value = setLineMakeString(idx, dto.getDelivery_amount().toString()); // 배송비
				break;
			case 13:
				value = setLineMakeString(idx,  setStatus_code(dto.getStatus())); // 상태 정상/품절/단종
				break;
			case 14:
				value = setLineMakeString(idx, setVender_code(dto.getUpdate_vender_code())); // 동기화 수정사항
				break;
			case 15:
				value = setLineMakeString(idx,  setStatus_code(dto.getUpdate_status())); // 동기화 상태
				break;
			case 16:
				value = setLineMakeString(idx,  setDelv_type(dto.getDelivery_type())); // 배송타입
				break;
			case 17:
				// Only notices containing "이상" are reformatted. They get ", " after every "원" that
				// is not at the very end. Example: "1만원2만원" becomes "1만원, 2만원".
				if (dto.getNotice().contains("이상")) {
					value = dto.getNotice().replaceAll("(원)(?!$)", "$1, ");
				} else {
					value = dto.getNotice();
				}
				break;
			default: value = "";
			}
			return value;
		}

		@Override
		public org.eclipse.swt.graphics.Color getBackground(Object element, int columnIndex) {
			org.eclipse.swt.graphics.Color bgColor = null;
			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;

			try {


				// Status values "1" and "2" (shown as 품절/단종 by setStatus_code) in either the
				// current or the synced status give the pink row. That check comes first, so it
				// wins over the yellow "has updates" colour.
				if (dto.getUpdate_status().equals("1") || dto.getUpdate_status().equals("2") ||
						dto.getStatus().equals("1") || dto.getStatus().equals("2")) {
					bgColor = SWTResourceManager.getColor(255, 182, 193);
				}
				else if (!dto.getUpdate_vender_code().equals("")) {
					bgColor = SWTResourceManager.getColor(255, 255, 224);
				} else
					bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return bgColor;
		}

		@Override
		public org.eclipse.swt.graphics.Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			// Combo index 3 means "search without images". No image is loaded; columns 3 and 8
			// show a preview icon that the user clicks to open the image or the detail view.
			if (cmb_img.getSelectionIndex() == 3) {
				if (columnIndex == 8 || columnIndex == 3) {
					imgValue = ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N미리보기.png");
				}
				return imgValue;
			}

			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
			if (dto.getImg()==null || dto.getImg().equals("")) { return imgValue; }
			if (!(columnIndex == 3)) { return imgValue; }

			BufferedImage image = null;
			try {
				// A .webp URL is requested as .gif instead.
				String img_url = dto.getImg().contains(".webp") ? dto.getImg().replace(".webp", ".gif") :  dto.getImg();
				// Each image is read once and kept until the provider is disposed; a local file is
				// keyed with its modified time, so a file rewritten by text removal is read again.
				String key = img_url.trim() + "@" + new File(img_url.trim()).lastModified();
				if (imageCache.containsKey(key)) {
					return imageCache.get(key);
				}
				imageCache.put(key, null);
				// A value that does not start with "http" is read as a local file path. This is
				// how the out_ files written by text removal are shown.
				if (!(img_url.startsWith("http")||img_url.startsWith("https"))) {
					 File file = new File(img_url.trim());
					 if (file.exists()) {
					 image = ImageIO.read( file );
					 } else {
					 YDMAStringUtil.Print("파일이 존재하지 않습니다: " + img_url);
					 }
				} else {
				URL u = new URL(img_url.trim());
				 image = ImageIO.read( u );

				}
				if (image != null) {
				    BufferedImage sized = ShopCommon.resize(image, 80, 80);
				    ImageData data = ShopCommon.convertToSWT2(sized);
					Display display = Display.getDefault();
					// The SWT Image is created after scaling to 80x80.
					imgValue = new Image(display, data);
				}
				else
				{ imgValue = null; }
				imageCache.put(key, imgValue);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return imgValue;
		}
	}

	private String setStatus_code(String input) {
		String status_code = "";
		switch (input) {
		case "0" :
			status_code = "";
			break;
		case "1" :
			status_code = "품절";
			break;
		case "2" :
			status_code = "단종";
			break;
		default :
			status_code = "";
		}
		return status_code;

	}

	private String setDomeName(String dome_code) {
		String dome_name = "";
		switch (dome_code) {
		case "34":
			dome_name = "청백원";
			break;
		case "11":
			dome_name = "온미";
			break;
		case "17":
			dome_name = "룸앤오피스";
			break;
		case "18":
			dome_name = "도매마트";
			break;
		case "19":
			dome_name = "바나나B2B";
			break;
		case "20":
			dome_name = "아이펫드림";
			break;
		case "21":
			dome_name = "코스코앰알오";
			break;
		case "22":
			dome_name = "생활공간센터";
			break;
		case "23":
			dome_name = "비바데이B2B종합쇼핑몰";
			break;
		case "24":
			dome_name = "펀타스틱B2B";
			break;
		case "25":
			dome_name = "도매토피아";
			break;
		case "12":
			dome_name = "도매찜";
			break;

		default:
			dome_name = "";
		}
		return dome_name;
	}

	private String setDelv_type(String input) {
		String delv_type = "";
		switch (input) {
			case "0" : delv_type = "기본배송"; break;
			case "1" : delv_type = "무료배송"; break;
			case "2" : delv_type = "착불배송"; break;
			case "3" : delv_type = "수량별 배송"; break;
		}
		return delv_type;
	}

	/**
	 * 옵션 문자열을 최소 8줄로 맞춘다
	 * @param select_option
	 * @return
	 */
	private String setOptionLine (String select_option) {
		// String.split drops trailing empty entries, so trailing blank lines do not count toward
		// the 8.
		String[] str = select_option.split("\n");

		if (str.length < 8) {
			// Each missing line is added as " \n". Example: a 3-line option gets 5 more lines, for
			// 8 in total.
			for (int i=str.length; i < 8; i++ ) {
				select_option = select_option.concat(" " + "\n");
			}
			return select_option;
		} else {
			return select_option;
		}

	}

	/**
	 * 옵션 줄 수(idx)에 맞춰 텍스트 앞에 줄바꿈을 넣는다
	 * @param idx
	 * @param text
	 * @return
	 */
	public String setLineMakeString(int idx, String text) {
		String value = "";

		// Adds leading blank lines in proportion to the option line count. Example: idx 8 gives
		// "\n\n\ntext\n", which is three newlines before the text. Any idx above 20 is capped at
		// ten leading newlines.
		if (idx==0||idx==1||idx==2) {
			value = String.format("%s", text);
		} else if (idx==3||idx==4) {
			value = String.format("\n%s\n", text);
		} else if (idx==5||idx==6) {
			value = String.format("%s\n%s\n%s\n", "", "", text);
		} else if (idx==7||idx==8) {
			value = String.format("%s\n%s\n%s\n%s\n", "", "", "", text);
		} else if (idx==9||idx==10) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n", "", "", "", "", text);
		} else if (idx==11||idx==12) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", text);
		} else if (idx==13||idx==14) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", "", text);
		} else if (idx==15||idx==16) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", "", "", text);
		} else if (idx==17||idx==18) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", "", "", "", text);
		} else if (idx==19||idx==20) {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", "", "", "", "", text);
		} else {
			value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n", "", "", "", "", "", "", "", "", "", "", text);
		}

		return value;
	}

	/**
	 * A value of 1 or 2 characters is treated as a single change code; a longer value is split on
	 * commas. Example: "1,4" gives "상품명, 가격 변경".
	 */
	private String setVender_code(String input) {
		if (input.equals("")) return input;
		StringBuilder sb = new StringBuilder();
		if (input.length() == 1 || input.length() == 2) {
			getChanges(input, sb);
		} else {
			String[] strs = input.split(",");

			for (int i=0; i<strs.length;i++) {
				// Empty pieces are skipped but the separator test still uses the full array
				// length, so "1,4," ends in "가격" with no trailing comma, because the last piece is
				// the empty one.
				if (strs[i].equals("")) continue;
				getChanges(strs[i], sb);
				if (i < strs.length-1) {
					sb.append(", ");
				}
			}
		}

		sb.append(" 변경");

		return sb.toString();
	}

	private void getChanges(String input, StringBuilder sb) {
		// Only the first matching digit, checked in the order 1 to 9, is named. So a two-character
		// code such as "14" yields only "상품명".
		if (input.contains("1")) {
			sb.append("상품명");
		} else if (input.contains("2")) {
			sb.append("배송비");
		} else if (input.contains("3")) {
			sb.append("배송 수량");
		} else if (input.contains("4")) {
			sb.append("가격");
		} else if (input.contains("5")) {
			sb.append("이미지");
		} else if (input.contains("6")) {
			sb.append("상세설명");
		} else if (input.contains("7")) {
			sb.append("옵션");
		} else if (input.contains("8")) {
			sb.append("상태");
		} else if (input.contains("9")) {
			sb.append("추가옵션");
		}
	}

	/**
	 * Clicking the image cell opens a preview only in "search without images" mode, because in the
	 * other modes the thumbnail is already drawn.
	 */
	private void view(GridTableViewer x,int selectedIndex, String title) {

		Object element = gridTableViewer.getElementAt(selectedIndex);
		ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;

		if (title.equals("content")) {
			WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell, dto.getContent());
			d.open();
		}
		else if(cmb_img.getSelectionIndex()==3 && title.equals("img")) {
			WholeSaleImgPreview d = new WholeSaleImgPreview(shell, dto.getImg(), dto.getDome_code(), true);
			d.open();
		}

	}

	/**
	 * 이미지 텍스트 제거 메서드
	 */
	private void removeImageText(List<ProductDomeAllItemDto> checkedItems, GridItem[] selectedItems) {

		try {
			String basePath = YDMASessonUtil.getAppPath("");

			// 다른상대경로를 사용할때..
			String exeDirectory = basePath + YDMAProperties.getInstance().getAppProperty("yellim.imageChangePath").replace("/", File.separator);
			String exeFile = exeDirectory + File.separator + YDMAProperties.getInstance().getAppProperty("yellim.imageChangeFile");

			List<ProductDomeAllItemDto> processList = new ArrayList<>();
			if (checkedItems != null) {
				processList = checkedItems;
			} else if (selectedItems != null) {
				processList = Arrays.stream(selectedItems)
					.map(item -> (ProductDomeAllItemDto) item.getData())
					.collect(Collectors.toList());
			}

			List<String> imagePaths = new ArrayList<>();
			for (ProductDomeAllItemDto dto : processList) {
				String imageUrl = dto.getImg();
				if (!imageUrl.isEmpty()) {
					try {
						URL url = new URL(imageUrl);
						BufferedImage image = ImageIO.read(url);
						if (image == null) continue;
						// 이미지 타입에 따라 처리
						if (image.getType() == BufferedImage.TYPE_BYTE_INDEXED || image.getType() == BufferedImage.TYPE_BYTE_BINARY) {
							// 인덱스/이진 이미지를 흰 배경 위에 RGB로 변환
							BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
							Graphics2D g = rgbImage.createGraphics();

							// 배경을 흰색으로 채우기
							g.setColor(Color.WHITE);
							g.fillRect(0, 0, rgbImage.getWidth(), rgbImage.getHeight());

							// 원본 이미지를 그려 넣기
							g.drawImage(image, 0, 0, null);
							g.dispose();
							image = rgbImage;
						} else if (image.getType() != BufferedImage.TYPE_INT_RGB) {
							// 다른 타입의 이미지는 RGB로 변환
							BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
							Graphics2D g = rgbImage.createGraphics();
							g.drawImage(image, 0, 0, null);
							g.dispose();
							image = rgbImage;
						}
						// Each input is saved as <icode>.jpg in the tool's directory. The tool's
						// result is then expected there as out_<icode>.jpg.
						File outputfile = new File(exeDirectory + File.separator + dto.getIcode()+".jpg");
						ImageIO.write(image, "jpg", outputfile);
						YDMAStringUtil.Print("이미지 저장 완료: " + outputfile.getAbsolutePath());
						imagePaths.add(dto.getIcode()+".jpg");
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// 외부 이미지 처리 프로그램 호출

			if (!imagePaths.isEmpty()) {
				String[] imagePathArray = imagePaths.toArray(new String[0]);
				String imagesToProcess =  Arrays.asList(imagePathArray).stream().collect(Collectors.joining(","));
				// The argument is one quoted string, a mode digit followed by the file list. Mode
				// 1 here removes text; detectTextInImage uses mode 0.
				String commandImagesArg = String.format("\"1,%s\"", imagesToProcess);

				// exe 파일 실행
				ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
				builder.directory(new File(exeDirectory));
				builder.inheritIO();
				Process process = builder.start();
				// This blocks the UI thread until the external tool exits.
				int exitCode = process.waitFor();

				if (exitCode == 0) {
					YDMAStringUtil.Print("[removeImageText] 텍스트 제거 완료.");
					for (ProductDomeAllItemDto dto : processList) {
						String outputImagePath = exeDirectory + File.separator + "out_" + dto.getIcode() + ".jpg";

						File outputFile = new File(outputImagePath);
						// A missing out_ file for an item leaves that item's image unchanged.
						if (outputFile.exists()) {
							dto.setImg(outputImagePath);
							ProductDomeAllItemDao.get().updateImage(dto);
							applyProcessedImage(dto, outputImagePath);
						} else {
							YDMAStringUtil.Print("출력 이미지 파일이 존재하지 않습니다: " + outputImagePath);
						}
					}
					MessageDialog.openInformation(getShell(), "알림", "텍스트 제거가 성공적으로 완료되었습니다.");
				} else {
					YDMAStringUtil.Print("텍스트 제거 실패. 프로세스 종료 코드: " + exitCode);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyProcessedImage(ProductDomeAllItemDto dto, String outputImagePath) {
		// 그리드 내 이미지를 처리된 이미지로 교체
		for (GridItem item : gridTableViewer.getGrid().getItems()) {
			// Rows are matched by object identity, so dto must be the same instance held by the
			// grid.
			if (item.getData() != dto) continue;
			Image newImage = new Image(Display.getCurrent(), outputImagePath);
			Image oldImage = item.getImage();
			if (oldImage != null) {
				oldImage.dispose(); // 기존 이미지 제거
			}
			item.setImage(newImage);
			break;
		}
		gridTableViewer.refresh();
	}

	// 이미지에서 텍스트 유무 확인 및 수정된 이미지 삭제
	private boolean detectTextInImage(List<ProductDomeAllItemDto> items) {
		try {
			String basePath = YDMASessonUtil.getAppPath("");
			String exeDirectory = basePath + YDMAProperties.getInstance().getAppProperty("yellim.imageChangePath").replace("/", File.separator);
			String exeFile = exeDirectory + File.separator + YDMAProperties.getInstance().getAppProperty("yellim.imageChangeFile");

		List<String> imagePaths = new ArrayList<>();
		Map<String, String> imageMap = new HashMap<>();
		for (ProductDomeAllItemDto item : items) {
			String imageUrl = item.getImg();
			if (imageUrl == null || imageUrl.isEmpty()) continue;

			try {
				URL url = new URL(imageUrl);
				BufferedImage image = ImageIO.read(url);
				if (image != null) {
					// The file name is the last segment of the URL path. Two URLs with the same
					// file name share one file and one map entry.
					String originalFileName = new File(imageUrl).getName();
					File outputfile = new File(exeDirectory + File.separator + originalFileName);
					ImageIO.write(image, "jpg", outputfile);
					YDMAStringUtil.Print("이미지 저장 완료: " + outputfile.getAbsolutePath());
					imagePaths.add(originalFileName);
					imageMap.put(originalFileName, imageUrl);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (!imagePaths.isEmpty()) {
			String imagesToProcess = String.join(",", imagePaths);
			String commandImagesArg = String.format("\"0,%s\"", imagesToProcess);

			ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
			builder.directory(new File(exeDirectory));
			builder.inheritIO();
			Process process = builder.start();
			int exitCode = process.waitFor();

			if (exitCode == 0) {
				boolean foundText = false;
				for (String originalFileName : imagePaths) {
					String imageUrl = imageMap.get(originalFileName);
					String outputImagePath = exeDirectory + File.separator + "out_" + originalFileName;
					// The tool writes out_<name> only for images where it found text, so the
					// file's existence is taken as the detection result.
					if (new File(outputImagePath).exists()) {
						YDMAStringUtil.Print("[detectTextInImage] 텍스트 감지 완료: " + outputImagePath);
						ProductDomeAllItemDao.get().updateTextDetectedFlag(imageUrl, 1);
						new File(outputImagePath).delete();
						foundText = true;
					} else {
						YDMAStringUtil.Print("[detectTextInImage] 텍스트 없음: " + outputImagePath);
						ProductDomeAllItemDao.get().updateTextDetectedFlag(imageUrl, 0);
					}
					// Both the input copy and the out_ file are deleted, so nothing from detection
					// stays in the tool's directory.
					new File(exeDirectory + File.separator + originalFileName).delete();
				}
				return foundText;
			} else {
				YDMAStringUtil.Print("[detectTextInImage] 오류 발생. 프로세스 종료 코드: " + exitCode);
			}
		}
		return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 엠링크 저장
	 */
	protected void save() {

		try {
			// Only login type 2 gets a category-preload login here and a save further down. For
			// any other type the method builds the list but writes nothing.
			if (YDMASessonUtil.getLoginType() == 2) {
				if (DomesinSessonUtil.get().getLargeCategory() == null) {
					DomesinLogin.get().Login();
				}
			}

			List<ProductItemDto> params = new ArrayList<>();

			// "S" uses the checked rows across all pages if there are any. Otherwise it uses the
			// grid selection, which is resolved by icode within the current page only.
			if (scb_listall.getSelectionValue().equals("S")) {
				List<ProductDomeAllItemDto> checkedItems = new ArrayList<>();
				if (totalList != null) for (int key : totalList.keySet()) {
					totalList.get(key).stream()
							.filter(ProductDomeAllItemDto::isSelect_checkBox)
							.forEach(checkedItems::add);
				}

				if (!checkedItems.isEmpty()) {
					for (ProductDomeAllItemDto domeDto : checkedItems) {
						ProductItemDto dto = domeDto.toProductItemDto();
						// Each item's code is replaced by the mall-prefixed code before saving,
						// which matches the prefixes listed in the completion message.
						String company_goods_cd = DomesinShopDao.get()
								.setDome_icode(dto.getDome_code(), dto.getIcode());
						dto.setIcode(company_goods_cd);
						params.add(dto);
					}
				} else {
					List<String> idList = getGridIdSelectionList();
					if (idList.isEmpty()) {
						MessageDialog.openInformation(getShell(), "저장", "저장할 상품을 선택해주세요.");
						return;
					}

					for (String prodSeq : idList) {
						List<ProductDomeAllItemDto> domeList = totalList.get(Integer.parseInt(cb_paing.getText()));
						domeList.stream()
								.filter(p -> p.getIcode().equals(prodSeq))
								.findFirst()
								.ifPresent(p -> {
									ProductItemDto dto = p.toProductItemDto();
									String company_goods_cd = DomesinShopDao.get()
											.setDome_icode(dto.getDome_code(), dto.getIcode());
									dto.setIcode(company_goods_cd);
									params.add(dto);
								});
					}
				}
				// 전체자료
			} else if (!(scb_listall.getSelectionValue().equals("P"))) {

				if (totalList == null) {
					MessageDialog.openInformation(getShell(), "저장", "저장할 상품이 없습니다.");
					return;
				}

				for (int key : totalList.keySet()) {
					List<ProductDomeAllItemDto> domeList = totalList.get(key);
					List<ProductItemDto> itemList = domeList.stream().map(p -> {
						ProductItemDto dto = p.toProductItemDto();
						String company_goods_cd = DomesinShopDao.get().setDome_icode(dto.getDome_code(), dto.getIcode());
						dto.setIcode(company_goods_cd);
						return dto;
					}).collect(Collectors.toList());
					params.addAll(itemList);
					grid.selectAll();
				}

				// 현재페이지 자료
			} else {
				GridItem[] gridItem = gridTableViewer.getGrid().getItems();
				if (gridItem == null || gridItem.length == 0) {
					MessageDialog.openInformation(getShell(), "저장", "저장할 상품이 없습니다.");
					return;
				}
				List<ProductDomeAllItemDto> domeList = Arrays.stream(gridItem).map(d -> (ProductDomeAllItemDto) d.getData()).collect(Collectors.toList());
				List<ProductItemDto> itemList = domeList.stream().map(p -> {
					ProductItemDto dto = p.toProductItemDto();
					String company_goods_cd = DomesinShopDao.get().setDome_icode(dto.getDome_code(), dto.getIcode());
					dto.setIcode(company_goods_cd);
					return dto;
				}).collect(Collectors.toList());

				params.addAll(itemList);

			}

			int saveCount = params.size();

			if (YDMASessonUtil.getLoginType() == 2) {
				if (DomesinShopDao.get().saveOrdInfo(params)) {

					MessageDialog.openInformation(getShell(), "저장 완료", saveCount +"개의 상품이 엠링크로 저장되었습니다.\n\n" +
							"각 도매몰 별 자체상품코드는 다음과 같습니다.\n" +
							" · 온미 : OM + 상품코드 \n" +
							" · 도매마트 : DMT + 상품코드\n" +
							" · 청백원 : CBW + 상품코드");

					grid.refreshData();
				} else {
					MessageDialog.openInformation(getShell(), "오류", "오류가 발생하여 상품을 저장하지 못했습니다.");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the price types "1" to "6" count as paid. A null priceType throws here.
	 */
	private boolean isPriceType(String priceType) {

		if (priceType.equals("1")||priceType.equals("2")||priceType.equals("3")||priceType.equals("4")||priceType.equals("5")||priceType.equals("6")) {
			return true;
		}
		return false;
	}

	protected void YellimFreeInfomationDialog() {

		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();

	}

}
