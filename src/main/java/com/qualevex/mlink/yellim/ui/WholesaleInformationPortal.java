package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMAGridColumnList;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import java.awt.Desktop;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class WholesaleInformationPortal extends Composite {
	
	public WholesaleInformationPortal(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		setGridColumns();
		
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_mst = new Composite(composite, SWT.NONE);
		composite_mst.setLayout(new GridLayout(1, false));
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);
		
		//상세검색을 위한 그룹(composite_7)
		composite_7 = new Composite(composite_mst, SWT.NONE);
		composite_7.setLayout(new FormLayout());
		GridData gd_composite_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed pixel sizes; the child FormAttachments use offsets such as 1235 and 1229 that
		// assume this width.
		gd_composite_7.widthHint = 1319;
		gd_composite_7.heightHint = 177;
		composite_7.setLayoutData(gd_composite_7);
		
		//도매처선택 그룹(composite_3)
		Composite composite_3 = new Composite(composite_7, SWT.NONE);
		composite_3.setLayout(new FormLayout());
		FormData fd_composite_3 = new FormData();
		fd_composite_3.right = new FormAttachment(0, 1235);
		fd_composite_3.top = new FormAttachment(0);
		fd_composite_3.left = new FormAttachment(0, 1);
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
		chk_domeAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Disabled buttons are included, so the all-select box checks wholesalers that the
				// user cannot uncheck.
				List<Button> btnDomeList = new ArrayList<Button>();
				Collections.addAll(btnDomeList,
						btnDome1
						,btnDome2
						,btnDome3
						,btnDome4
						,btnDome5
						,btnDome6
						,btnDome7
						,btnDome8
						,btnDome9
						,btnDome10
						,btnDome11
						,btnDome34);
				if(chk_domeAll.getSelection()) {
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
		fd_composite_5.right = new FormAttachment(0, 1224);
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
		
		//param 그룹(composite_6)
		composite_6 = new Composite(composite_7, SWT.BORDER);
		composite_6.setLayout(null);
		FormData fd_composite_6 = new FormData();
		fd_composite_6.right = new FormAttachment(composite_3, -10, SWT.RIGHT);
		composite_6.setLayoutData(fd_composite_6);
		
		cmb_reg_date = new Combo(composite_6, SWT.NONE);
		cmb_reg_date.setBounds(5, 12, 91, 23);
		cmb_reg_date.add("등록일", 0);
		cmb_reg_date.add("최종수정일", 1);
		cmb_reg_date.select(0);
		
		txt_from_date = new Text(composite_6, SWT.BORDER);
		txt_from_date.setBounds(101, 13, 109, 21);
		txt_from_date.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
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
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_to_date);
				calander.open();
			}
		});
		
		text_2 = new Text(composite_6, SWT.RIGHT);
		text_2.setBounds(457, 15, 39, 15);
		text_2.setBackground(SWTResourceManager.getColor(240, 240, 240));
		text_2.setText("공급가");
		
		txt_from_price = new Text(composite_6, SWT.BORDER);
		txt_from_price.setBounds(501, 12, 73, 21);
		
		Label label_2 = new Label(composite_6, SWT.NONE);
		label_2.setBounds(579, 15, 8, 15);
		label_2.setText("~");
		
		txt_to_price = new Text(composite_6, SWT.BORDER);
		txt_to_price.setBounds(592, 12, 73, 21);
		
		cmb_option_YN = new Combo(composite_6, SWT.NONE);
		cmb_option_YN.setBounds(5, 41, 91, 23);
		cmb_option_YN.add("옵션유무", 0);
		cmb_option_YN.add("========", 1);
		cmb_option_YN.add("옵션 있음", 2);
		cmb_option_YN.add("옵션 없음", 3);
		cmb_option_YN.select(0);
		
		cmb_edit_YN = new Combo(composite_6, SWT.NONE);
		cmb_edit_YN.setBounds(101, 41, 119, 23);
		cmb_edit_YN.add("수정사항유무", 0);
		cmb_edit_YN.add("========", 1);
		cmb_edit_YN.add("수정사항 있음", 2);
		cmb_edit_YN.add("수정사항 없음", 3);
		cmb_edit_YN.select(0);
		
		cmb_date_sort = new Combo(composite_6, SWT.NONE);
		cmb_date_sort.setBounds(225, 41, 135, 23);
		cmb_date_sort.add("날짜 정렬 기준", 0);
		cmb_date_sort.add("========", 1);
		cmb_date_sort.add("등록일 최신순", 2);
		cmb_date_sort.add("수정일 최신순", 3);
		cmb_date_sort.add("등록일 오래된순", 4);
		cmb_date_sort.add("수정일 오래된순", 5);
		cmb_date_sort.select(0);
		
		cmb_keyword = new Combo(composite_6, SWT.NONE);
		cmb_keyword.setBounds(365, 41, 102, 23);
		cmb_keyword.add("대표키워드", 0);
		cmb_keyword.add("========", 1);
		cmb_keyword.add("키워드 설정", 2);
		cmb_keyword.add("키워드 미설정", 3);
		cmb_keyword.select(2);
		
		cmb_prod_stat = new Combo(composite_6, SWT.NONE);
		cmb_prod_stat.setBounds(473, 41, 114, 23);
		cmb_prod_stat.add("상품상태", 0);
		cmb_prod_stat.add("========", 1);
		cmb_prod_stat.add("상품상태 정상", 2);
		cmb_prod_stat.add("상품상태 품절", 3);
		cmb_prod_stat.select(2);
		
		cmb_search_all = new Combo(composite_6, SWT.NONE);
		cmb_search_all.setBounds(130, 70, 91, 23);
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
		cmb_search_part.setBounds(226, 70, 103, 23);
		cmb_search_part.add("부분일치 검색", 0);
		cmb_search_part.add("완전일치 검색", 1);
		cmb_search_part.add("DB 검색", 2);
		cmb_search_part.select(0);
		
		text_6 = new Text(composite_6, SWT.BORDER);
		text_6.setBounds(334, 71, 343, 21);
		
		btn_search = new Button(composite_6, SWT.NONE);
		btn_search.setBounds(683, 70, 79, 25);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				BindData(true);
			}
		});
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		
		//검색옵션 그룹(composite_1)
		composite_1 = new Composite(composite_7, SWT.BORDER);
		// composite_6 is attached to composite_1 before that control's layout data is set;
		// FormLayout resolves these attachments at layout time.
		fd_composite_6.left = new FormAttachment(composite_1);
		fd_composite_6.bottom = new FormAttachment(composite_1, 0, SWT.BOTTOM);
		fd_composite_6.top = new FormAttachment(composite_1, 0, SWT.TOP);
		
		
		cmb_delv_type = new Combo(composite_6, SWT.NONE);
		cmb_delv_type.setBounds(593, 41, 91, 23);
		cmb_delv_type.add("배송타입", 0);
		cmb_delv_type.add("========", 1);
		cmb_delv_type.add("기본배송", 2);
		cmb_delv_type.add("무료", 3);
		cmb_delv_type.add("착불", 4);
		cmb_delv_type.add("수량별", 5);
		cmb_delv_type.select(0);
		
		cmb_notice = new Combo(composite_6, SWT.NONE);
		cmb_notice.setBounds(690, 41, 125, 23);
		cmb_notice.add("상품개별공지유무", 0);
		cmb_notice.add("========", 1);
		cmb_notice.add("상품개별공지있음", 2);
		cmb_notice.add("상품개별공지없음", 3);
		cmb_notice.select(0);
		
		cmb_text_option = new Combo(composite_6, SWT.NONE);
		cmb_text_option.setBounds(821, 41, 111, 23);
		cmb_text_option.add("추가옵션유무", 0);
		cmb_text_option.add("========", 1);
		cmb_text_option.add("추가옵션있음", 2);
		cmb_text_option.add("추가옵션없음", 3);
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
		cmb_img.setBounds(938, 41, 183, 23);
		cmb_img.add("이미지검색",0);
		cmb_img.add("========",1);
		cmb_img.add("이미지 검색하기",2);
		cmb_img.add("이미지 제외하고 검색하기",3);
		cmb_img.select(3);
		
		cmb_opt_outofstock = new Combo(composite_6, SWT.NONE);
		cmb_opt_outofstock.setBounds(5, 70, 119, 23);
		cmb_opt_outofstock.add("옵션품절유무", 0);
		cmb_opt_outofstock.add("========", 1);
		cmb_opt_outofstock.add("옵션품절있음", 2);
		cmb_opt_outofstock.add("옵션품절없음", 3);
		cmb_opt_outofstock.select(0);
		
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(100,-10);
		fd_composite_1.top = new FormAttachment(composite_3, 3);
		fd_composite_1.right = new FormAttachment(100,-1229);
		fd_composite_1.left = new FormAttachment(0, 1);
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
		composite_13.setLayout(new GridLayout(18, false));
		composite_13.setBackground(SWTResourceManager.getColor(240, 240, 240));
		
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
		
		btn_sendshopok = new Button(composite_13, SWT.CENTER);
		GridData gd_btn_sendshopok = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_sendshopok.widthHint = 136;
		gd_btn_sendshopok.heightHint = 25;
		btn_sendshopok.setLayoutData(gd_btn_sendshopok);
		btn_sendshopok.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_sendshopok.setText("상품 다운로드");
		btn_sendshopok.setToolTipText("수정할 상품을 저장합니다.");
		btn_sendshopok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		btn_sendshopok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveProductToUserTable();
			}
		});
		
		btn_preview = new Button(composite_13, SWT.NONE);
		GridData gd_btn_preview = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_preview.heightHint = 25;
		btn_preview.setLayoutData(gd_btn_preview);
		btn_preview.setText("상세페이지 미리보기");
		btn_preview.setToolTipText("상세페이지 내용을 볼 수 있습니다.");
		btn_preview.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N미리보기.png"));
		btn_preview.addSelectionListener(new SelectionAdapter() {
			// Preview needs exactly one selected row and shows that product's content HTML.
			private void view(){
				int[] selectedRowNoMst = grid.getSelectionIndices();
				if(selectedRowNoMst.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한개 선택해주세요.");
					return;
				}
				if(selectedRowNoMst.length > 1) {
					MessageDialog.openInformation(getShell(), TITLE, "상품을 한개만 선택 가능합니다.");
					return;
				}
				GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
				List<String> items = Arrays.stream(gridItem)
						.map(d -> (ProductDomeAllItemDto)d.getData())
						.map(d -> d.getContent())
						.collect(Collectors.toList());
				
				WholeSaleDetailPreview d = null;
				d = new WholeSaleDetailPreview(shell, items.get(0));
				d.open();
			}
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				view();
			}
		});
		
		lblNewLabel_1 = new Label(composite_13, SWT.NONE);
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(255, 182, 193));
		lblNewLabel_1.setText("     ");
		
		lblNewLabel_2 = new Label(composite_13, SWT.NONE);
		lblNewLabel_2.setText("품단종상품");
		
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
				} catch (Exception e1) { }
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
		new Label(composite_13, SWT.NONE);
		
		Composite composite_15 = new Composite(composite_13, SWT.NONE);
		composite_15.setLayout(new GridLayout(1, false));
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 18, 1));
		
		gridTableViewer = new GridTableViewer(composite_15, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.CENTER);
		gridTableViewer.setContentProvider(new ProdMstContentProvider());
		gridTableViewer.setLabelProvider(new ProdMstLableProvider());
		grid = gridTableViewer.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// getColumn returns null when the click is outside any column, and getText then
				// throws. A header click also opens a preview of the selected row when the header
				// is one of the preview columns.
				String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
				 if (e.y < grid.getHeaderHeight()) {
					 headerClickSort(headerName, gridTableViewer);
				 }
				 if(headerName.equals("상세페이지")) {
					 int selectedIndex = gridTableViewer.getGrid().getSelectionIndex();
					 // The preview opens on a mouse-down in the content column, for the row
					 // selected before this click is handled; index -1 gives a null element.
					 view(gridTableViewer,selectedIndex,"content");
				 } else if(headerName.equals("img")) {
					 int selectedIndex = gridTableViewer.getGrid().getSelectionIndex();
					 view(gridTableViewer,selectedIndex,"img");
				 }

			}
		});
		
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setItemHeight(90);
		grid.setAutoHeight(true);
		grid.setWordWrapHeader(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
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
		
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'c'
						&& e.stateMask == SWT.CTRL) {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					// Copies only the distinct selected column indexes, but for every selected
					// row, so cell selections in several rows become a rectangle of tab-separated
					// values with CRLF line ends.
					List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection()).stream().map(p -> p.x).distinct().collect(Collectors.toList());
					List<ProductDomeAllItemDto> list = Arrays.stream(gridItem)
							.map(d -> (ProductDomeAllItemDto)d.getData())
							.collect(Collectors.toList());
					StringBuilder sbText = new StringBuilder();
					for(ProductDomeAllItemDto dto : list) {
						List<String> col_values = new ArrayList<>();
						for(Integer idx : col_idxs) {
							String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
							col_values.add(value);
						}
						sbText.append(String.join("\t", col_values));
						sbText.append("\r\n");
					}
					String plainText = sbText.toString();
					// The RTF flavour wraps the text unescaped; braces or backslashes in the
					// values are taken as RTF control characters.
					String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());

					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(
							new String[] { plainText, rtfText },
							new Transfer[] { textTransfer, rftTransfer });
					clipboard.dispose();

				}
			}
		});
		
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(0x44, 0x50, 0x5E);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < col_list.getFields().size(); i++) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE);
			tableViewerColumn_x.setWidth(col_list.getColumns().get(i).getWidth());
			tableViewerColumn_x.setText(col_list.getColumns().get(i).getText());
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			
			tableViewerColumn_x.setVerticalAlignment(SWT.CENTER);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
					
			// Columns in this index list are centred and all others left-aligned; the indexes
			// refer to the setGridColumns layout.
			if(i == 0 || i == 1 || i == 5 || i == 10 || i == 11 || i == 12 || i == 14 || i == 15 || i == 2) {
				tableViewerColumn_x.setAlignment(SWT.CENTER);
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else {
				tableViewerColumn_x.setAlignment(SWT.LEFT);
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		scb_listall.add("선택내용만", "S", 0);
		scb_listall.add("현재페이지 자료", "P", 1);
		scb_listall.add("전체자료", "A", 2);
		scb_listall.selectValue("S");
		
		// Page-size values must parse as integers because PageRefresh and BindData read
		// cb_choicepage text with parseInt.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("100");
		
	}
	
	protected void PageRefresh() {
		List<ProductDomeAllItemDto> list = new ArrayList<ProductDomeAllItemDto>();
		if(totalList == null) {
			return;
		}
		for(int key : totalList.keySet()) {
			list.addAll(totalList.get(key));
		}
		// Every page is flattened back into one list and re-split at the new page size, so
		// changing the page size keeps the result set but jumps back to page 1.
		totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), list.size(), list);
    	totalpage = totalList.size();
    	cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i+1), i);
		}
		cb_paing.select(0);

		// Pages are keyed from 1, matching the 1-based numbers shown in cb_paing, so page 1 is
		// looked up here rather than page 0.
		gridTableViewer.setInput(totalList.get(1));
    	gridTableViewer.refresh();
		countReset();
	}
	
	protected void openOrderDetail() {
		GridItem[] item = null;
		item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "그리드를 선택해 주세요.");
			return;
		}
		if (item.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE, "1개의 그리드를 선택해 주세요.");
			return;
		}
		ProductDomeAllItemDto dtoItem = (ProductDomeAllItemDto)item[0].getData();
		// Icodes are compared with ==, which matches only when both refer to the same object; it
		// does for the row's own DTO taken from datasource_dome. get() throws if no item matches.
		ProductDomeAllItemDto dto = datasource_dome.stream().filter(p -> p.getIcode() == dtoItem.getIcode()).findAny().get();
		try(IShopProgress loading = new LoadingBar(shell)) {
			WholesaleInformationPortalViewDialog dialog = new WholesaleInformationPortalViewDialog(shell, opener_dome_all, dto);
			dialog.open();
		}  catch (Exception e) {}
	}
	
	protected void gridListNext() {
		int idx = cb_paing.getItemCount();
		// The last page is detected by comparing the shown text with the item count, e.g. 4 pages
		// and "4" shown.
		if(cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(getShell(), TITLE, "마지막 페이지 입니다.");
			return;
		} else {
			cb_paing.select(cb_paing.getSelectionIndex()+1);
			// The page number shown in cb_paing is used directly as the totalList key, which
			// relies on the combo items being "1".."n" in order.
			gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
			gridTableViewer.refresh();
			countReset();
		}
	}

	protected void gridListBack() {
		if(cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다");
			return;
		}else {
			cb_paing.select(cb_paing.getSelectionIndex()-1);
			gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
			gridTableViewer.refresh();
			countReset();
		}
	}

	private void BindData() {
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));   	
    	gridTableViewer.refresh();
    	countReset();
	}
//////////////////////////////////////엑셀 저장////////////////////////////////////	
	protected void saveAsExcel() {
		List<ProductDomeAllItemDto> params = new ArrayList<ProductDomeAllItemDto>();
		if (scb_listall.getSelectionValue().equals("S")) {
			List<String> idList = getGridIdSelectionList();
			if(idList.isEmpty()) {
				MessageDialog.openInformation(getShell(), "엑셀 저장", "저장할 상품을 선택해주세요.");
				return;
			}
			for(String prodSeq : idList) {
				
				// Selection lookup searches only the current page, so a selected icode that is not
				// on that page is skipped silently; duplicate icodes resolve to the first match.
				totalList.get(Integer.parseInt(cb_paing.getText()))
				.stream().filter(p -> p.getIcode().equals(prodSeq))
				.findFirst().ifPresent(item -> params.add(item));
			}
		
		} else if (scb_listall.getSelectionValue().equals("P")) {
			GridItem[] gridItem = gridTableViewer.getGrid().getItems();
			if(gridItem == null || gridItem.length == 0) {
				MessageDialog.openInformation(getShell(), "엑셀 저장", "엑셀 저장할 상품이 없습니다.");
				return;
			}
			List<ProductDomeAllItemDto> items = Arrays.stream(gridItem)
					.map(d -> (ProductDomeAllItemDto)d.getData())
					.collect(Collectors.toList());
			params.addAll(items);
		} else { 
			if(totalList == null) {
				MessageDialog.openInformation(getShell(), "엑셀 저장", "엑셀 저장할 상품이 없습니다.");
				return;
			}
			
			for(int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
			}
		}
		OrderExcelSelectDialog2 d = new OrderExcelSelectDialog2(getShell(), params);
		d.open();
	}

	/**
	 * For dome "11" the name is cut at the first '-', e.g. "Cup - Red" becomes "Cup"; other codes
	 * keep the full name. A null dome_code throws when input contains '-'.
	 */
	public String setProduct_name(String input,String dome_code) {
        if (input == null) {
            return null;
        }
        if(input.contains("-") && dome_code.equals("11")) {
	        int hyphenIndex = input.indexOf('-');
	        return input.substring(0, hyphenIndex).trim(); // '-' 앞에 있는 문자열 반환
        } else {
        	return input;
        }
	}

	private void fileSave(List<ProductDomeAllItemDto> params) {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;

		try {
			printExpPickupList(fileSavePath, params);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Returns -1 only if sheet creation yields null, otherwise 0. The stream is not closed if
	 * write throws.
	 */
	private int printExpPickupList(String fileSavePath, List<ProductDomeAllItemDto> params) throws Exception {
		String[] prod11stmst = { "search"
				, "vender_code"
				, "icode"
				, "iname"
				, "keyword"
				, "img"
				, "content"
				, "select_option"
				, "price"
				, "islimit"
				, "limit_price"
				, "delivery_type"
				, "delivery_amount"
				, "r_delivery_amount"
				, "delivery_qty"
				, "isreturn"
				, "itype"
				, "tax"
				, "icountry"
				, "cate_depth"
				, "cid"
				, "categ_nm"
				, "es"
				, "gosi_code"
				, "gosi1"
				, "gosi2"
				, "gosi3"
				, "gosi4"
				, "gosi5"
				, "gosi6"
				, "gosi7"
				, "gosi8"
				, "gosi9"
				, "gosi10"
				, "gosi11"
				, "gosi12"
				, "gosi13"
				, "gosi14"
				, "gosi15"
				, "gosi16"
				, "gosi17"
				, "gosi18"
				, "gosi19"
				, "gosi20"
				, "gosi21"
				, "gosi22"
				, "status"
				, "maker"
				, "brand"
				, "reg_datetime"
				, "up_datetime"
				, "adult"
				, "cert_type"
				, "cert"
				, "cert_no"
				, "notice"
				, "price_consumer"
				, "text_option"
				, "is_overseas"
				, "reg_datetime" 
				, "es_coupang" 
				, "es_auction" 
				, "esm_auction" 
				, "es_gmarket" 
				, "esm_gmarket" 
				, "es_11st" 
				, "es_interpark" 
				, "es_storefarm" 
				, "es_wemarket" 
				, "es_kakao" 
				, "es_tmon" 
				, "es_ssg" 
				, "es_lotteon" 
				, "es_melchi" 
				};
		String[] prod11stmst_name = { "도매몰코드"
					, "공급사코드"
					, "상품코드"
					, "상품명"
					, "키워드"
					, "상품이미지"
					, "상품상세설명"
					, "옵션" 
					, "원가" 
					, "가격정책\n0:자율판매,1:판매가 준수상품" 
					,"가격준수가" 
					,"배송정책\t\n0:기본배송,1:무료배송,2:착불배송,수량별 배송" 
					,"배송비"
					,"반품배송비" 
					,"묶음배송수량" 
					,"반품정책\n0:반품불가,1:반품가능"
					,"상품구분\n0:새상품,1:중고상품" 
					,"과세/면세\n0:과세,1:면세" 
					,"원산지" 
					,"" 
					,"도매 카테고리코드" 
					,"도매 카테고리 명칭" 
					,"이셀러스카테고리코드"  
					,"상품고시코드" 
					,"상품고시항목1" 
					,"상품고시항목2" 
					,"상품고시항목3" 
					,"상품고시항목4" 
					,"상품고시항목5" 
					,"상품고시항목6" 
					,"상품고시항목7" 
					,"상품고시항목8" 
					,"상품고시항목9" 
					,"상품고시항목10" 
					,"상품고시항목11" 
					,"상품고시항목12"
					,"상품고시항목13" 
					,"상품고시항목14" 
					,"상품고시항목15" 
					,"상품고시항목16" 
					,"상품고시항목17" 
					,"상품고시항목18" 
					,"상품고시항목19" 
					,"상품고시항목20" 
					,"상품고시항목21" 
					,"상품고시항목22" 
					,"판매상태" 
					,"제조사" 
					,"브랜드" 
					,"등록일" 
					,"수정일" 
					,"성인상품여부\n0:전체이용가,1:성인전용상품" 
					,"인증구분\n0:인증대상아님,1:인증대상,2:상세설명에 표기" 
					,"인증선택"  
					,"인증번호" 
					,"상품개별공지"  
					,"일반소비자 가격" 
					,"상품입력옵션" 
					,"해외직배송여부\n0:국내배송상품,1:해외직배송상품" 
					,"등록일자" 
					,"카테고리-쿠팡" 
					,"카테고리-옥션1" 
					,"카테고리-옥션2" 
					,"카테고리-지마켓1" 
					,"카테고리-지마켓2" 
					,"카테고리-11번가" 
					,"카테고리-인터파크" 
					,"카테고리-스마트스토어" 
					,"카테고리-위메프" 
					,"카테고리-카카오" 
					,"카테고리-티몬" 
					,"카테고리-SSG" 
					,"카테고리-롯데온" 
					,"카테고리-멸치쇼핑"
					};

		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFCellStyle cs = null;
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		cs = workbook.createCellStyle();
		cs.setAlignment(CellStyle.ALIGN_CENTER);
		cs.setFillForegroundColor(color_pass);
		cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cs.setWrapText(true);

		Sheet sheet = workbook.createSheet("상품관리");
		if (sheet == null) {
			return -1;
		}

		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		int col = 0;
		int col_cnt = 0;

		// Headers go on sheet row 1 and data starts at row 2, so row 0 is left empty.
		Row row_head2 = sheet.createRow(1);
		row_head2.setHeightInPoints(100);

		row_head2.setRowStyle(cs); // 가운데 정렬
		for (col_cnt = 0; col_cnt < prod11stmst_name.length; col_cnt++) {
			Cell cell = row_head2.createCell(col_cnt);
			cell.setCellValue(prod11stmst_name[col_cnt]);

			// Columns 3 to 7 (name, keyword, image, content, option) get a wide width of 8000; all
			// others get 3000, both in 1/256ths of a character.
			if (col_cnt == 3 || col_cnt == 4 || col_cnt == 5 || col_cnt == 6 || col_cnt == 7){
				sheet.setColumnWidth(col_cnt, 8000);
			}
			else{
				sheet.setColumnWidth(col_cnt, 3000);
			}
		}

		// Create rows
		int rowCnt = 2;
		for(ProductDomeAllItemDto dto : params) {
			Row row = sheet.createRow(rowCnt);
			String value = "";
	    	Cell cell = null;

	    	ObjectMapper oMapper = new ObjectMapper();
			// Each DTO is turned into a map keyed by its JSON property names, so the names in
			// prod11stmst must match those property names exactly or the cell stays empty.
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			col = 0;
			// Cells are written in prod11stmst order, so that array and prod11stmst_name must stay
			// the same length and in the same order or headers and values misalign.
			for(String colName : prod11stmst) {
				cell = row.createCell(col++);
				if(map.get(colName) == null) {
					value = "";
				} else {
					if(colName.equals("vender_code")) {
						// The vender_code column is filled from dome_code, not from vender_code;
						// the null check above is still on vender_code, so a null vender_code
						// leaves the cell empty.
						value = map.get("dome_code").toString();
					}else if(colName.equals("icode")) {
						// The exported product code is prefixed per wholesaler, e.g. dome "11"
						// with icode "123" gives "OM123"; codes with no prefix rule export as an
						// empty string.
						value = setDome_icode(map.get("dome_code").toString(),map.get("icode").toString());
					}else if(colName.equals("select_option")){
						value = map.get("select_option").toString().equals("") ? "" : setSelectOption(map.get("select_option").toString());
					}else if(colName.equals("categ_nm")){
						// The gmarket category name takes priority over the wholesale category
						// name whenever it is non-empty. This assumes the "pa_gmarket" key is
						// always present in the map, or toString throws.
						value = map.get("pa_gmarket").toString().equals("") ? map.get("categ_nm").toString() : map.get("pa_gmarket").toString();
					}else if(colName.equals("content")) {
						// For dome code "18" everything up to and including the first "</p>" (4
						// chars plus one more) is cut off. If "</p>" is absent, indexOf gives -1
						// and the substring starts at index 4, dropping the first four characters.
						value = map.get("dome_code").equals("18") ? map.get("content").toString().substring(map.get("content").toString().indexOf("</p>") + 5) : map.get("content").toString();
					}else {
						value = map.get(colName).toString();
					}
				}
				cell.setCellValue(value);

			}
			
			rowCnt++;
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(getShell()
				, TITLE
				, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			// Opens the saved file with the desktop's edit action; this throws if the platform
			// does not support editing.
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}

	private String setSelectOption(String input) {
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		String select_option = "";
		// Options marked sold out are rewritten first so the marker sits tight against the value,
		// e.g. "Red [품절] =1=" becomes "Red(품절)=1=", before the '=' handling below.
		if(input.contains("[품절]")) {
			String[] opt = input.split("\n");
			sb.append(opt[0]+ "\n");
			for(int i = 1; i < opt.length; i++) {
				if(opt[i].contains("[품절]")) {
					select_option = opt[i].replace("[", "(").replace("]", ")").replaceAll("\\s+\\(", "(").replaceAll("\\)\\s+", ")");
					sb.append(select_option + "\n");
				} else {
					sb.append(opt[i]+"\n");
				}
			}
			input = sb.toString();
		}
        // 줄바꿈 기호(\n)를 기준으로 입력 데이터를 분리
        String[] options = input.split("\n");
        // Assumes every option line after the first has at least three '=' separators; a second
        // line with fewer, or input with only one line, throws ArrayIndexOutOfBoundsException. The
        // rewrite runs only when the third '='-separated field of the second line is empty.
        if(options[1].split("=")[2].equals("")) {
        	sb2.append(options[0].trim()).append("\n");
            // 나머지 옵션 항목들 처리
            for (int i = 1; i < options.length; i++) {
                // 세 번째 '=' 기호 위치 찾기
                int thirdEqualPos = options[i].indexOf("=", options[i].indexOf("=", options[i].indexOf("=") + 1) + 1);
                // 세 번째 '=' 기호를 제거
                sb2.append(options[i].substring(0, thirdEqualPos) + options[i].substring(thirdEqualPos + 1)).append("\n");
            }
            return sb2.toString();
        }
        return input;
	}

	private List<String> getGridIdSelectionList() {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		return Arrays.stream(gridItem)
				.map(d -> (ProductDomeAllItemDto)d.getData())
				.map(d -> d.getIcode())
				.collect(Collectors.toList());
	}

	public List<ProductDomeAllItemDto> datasource_dome = null;
	final WholesaleInformationPortal opener_dome_all = this;
	class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * The index order here must match the columnIndex switch in ProdMstLableProvider and the
	 * centre-alignment index list in the constructor.
	 */
	public void setGridColumns() { //인덱스, id값, 헤드이름, 너비
		col_list.add(0, "dome_code"		, "도매사이트이름", 120);
		col_list.add(1, "icode"			, "상품코드"		, 80);
		col_list.add(2, "img"			, "img"		, 95);
		col_list.add(3, "iname"			, "상품명"			, 230);
		col_list.add(4, "categ_nm"		, "카테고리"		, 250);
		col_list.add(5, "price"			, "공급가"			, 70);
		col_list.add(6, "select_option"	, "옵션"			, 350);
		col_list.add(7, "content"		, "상세페이지"		, 100);
		col_list.add(8, "keyword"		, "키워드"			, 350);
		col_list.add(9, "reg_datetime"	, "등록일"			, 140);
		col_list.add(10, "up_datetime"	, "수정일"			, 140);
		col_list.add(11, "delivery_amount"	, "배송비"		, 70);
		col_list.add(12, "vender_code"		, "수정사항"		, 100);
		col_list.add(13, "status"			, "상태"			, 100);
		col_list.add(14, "delivery_type"	, "배송타입"		, 80);
		col_list.add(15, "notice"			, "상품개별공지"	, 500);
	}

	String[][] categ = { {"대분류","120"}, {"CID","0"}, {"중분류","120"}, {"CID","0"}
	, {"소분류","120"}, {"CID","0"}, {"세분류","120"}, {"CID","0"}
	};
	
	/**
	 * Field initialisers run after super(), so getShell() already has the parent shell here.
	 */
	final Shell shell = getShell();
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	List<List<String>> cate = new ArrayList<>();
	private Button btn_excel;
	private Combo cb_paing;
	private ComboViewer comboViewer_1;
	private TabFolder tabFolder;
	private Composite composite_13;
	private Combo cb_choicepage;
	private Button btn_back;
	private Button btn_next;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private TabItem tabItem_1;
	CustomCombo scb_shoplist;
	Combo cmb_reg_date;
	Button btn_reset_date;
	static String host;
	Map<String, String> cookie;
	GridTableViewer gridTableViewer;
	Grid grid;
	Button month6;
	private Combo cb_listall;
	CustomCombo scb_choicepage;
	private CustomCombo scb_listall;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;
	int allcount = 0;
	int checkcount = 0;
	Button btn_search_order;
	CustomCombo scb_searchstats;
	private Button btn_search;
	private int totalpage;
	private boolean flag = true;
	Map<Integer, List<ProductDomeAllItemDto>> totalList = null;
	
	public static String ID = "com.qualevex.mlink.yellim.ui.WholesaleInformationPortal.ID";
	public static String TITLE = "상품대장";
	public static String TITLE_SUB = "상품대장";
	
	int sendFailCnt = 0;
	private Label lblNewLabel;
	private Button chk_domeAll;
	private Button btnDome1;
	private Button btnDome2;
	private Button btnDome3;
	private Button btnDome4;
	private Button btnDome5;
	private Button btnDome6;
	private Button btnDome7;
	private Button btnDome8;
	private Button btnDome9;
	private Button btnDome11;
	private Button btnDome10;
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
	private Button chk_search;
	private Composite composite_1;
	private Label label_1;
	private Label label_3;
	private Button btn_preview;
	private Button btnDome34;
	private Button btn_change;
	private Combo cmb_delv_type;
	private Combo cmb_notice;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Combo cmb_text_option;
	private Combo cmb_img;
	private Combo cmb_opt_outofstock;

	private void btnSelection(List<Button> btnDomeList, boolean bol) {
		for(Button btn : btnDomeList) {
			btn.setSelection(bol);
		}
	}

	public void BindData(boolean isClick) {
		try {
			datasource_dome = new ArrayList<>();
			List<String> domeCode = domeCodeSetting();
			List<ProductDomeAllItemDto> list = new ArrayList<ProductDomeAllItemDto>();
			if (domeCode.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "도매처를 한 개 이상 선택해 주세요.");
				return;
			}
			try (IShopProgress progress = new LoadingBar(getShell())){
				// An empty start date produces " 00:00:00" with a leading space; the DAO gets it
				// as is.
				String fromDate = txt_from_date.getText() + " 00:00:00";
				// With no end date, tomorrow's date alone (no time part) is used as the upper
				// bound, so anything up to the end of today is included.
				String toDate = txt_to_date.getText().equals("")? LocalDate.now().plusDays(1).toString() : txt_to_date.getText() + " 23:59:59";
				int lowPrice = txt_from_price.getText().equals("") ? 0 : Integer.parseInt(txt_from_price.getText());
				// An empty price bound defaults to 0 or 999999999. Non-numeric text throws
				// NumberFormatException, which the catch below only prints.
				int highPrice = txt_to_price.getText().equals("") ? 999999999 : Integer.parseInt(txt_to_price.getText());
				// Combo indexes are passed raw; index 0 is the title entry and 1 is the "========"
				// separator, so the DAO must treat both as no filter.
				int option_YN = cmb_option_YN.getSelectionIndex();
				int edit_YN = cmb_edit_YN.getSelectionIndex();
				int date_sort = cmb_date_sort.getSelectionIndex();
				int keyword_YN = cmb_keyword.getSelectionIndex();
				int productStat = cmb_prod_stat.getSelectionIndex();
				String searchAll = "";
				int delv_type = cmb_delv_type.getSelectionIndex();
				int noticeYN = cmb_notice.getSelectionIndex();
				int search_date_type = cmb_reg_date.getSelectionIndex();
				int text_option = cmb_text_option.getSelectionIndex();
				int opt_outofstock = cmb_opt_outofstock.getSelectionIndex();
				int search_img = cmb_img.getSelectionIndex();

				switch (cmb_search_all.getSelectionIndex() ) {
				case 2:
					searchAll = "icode";
					break;
				case 3:
					searchAll = "iname";
					break;
				case 4:
					searchAll = "keyword";
					break;
				case 5:
					searchAll = "icountry";
					break;
				case 6:
					searchAll = "maker";
					break;
				// Both keyword choices (indexes 4 and 7) search the same "keyword" field.
				case 7:
					// 대표키워드 검색
					searchAll = "keyword";
					break;
				default:
					searchAll = "";
					break;
				}

				String searchPart = "";
				// Any selection other than index 0, including "DB 검색", is sent as an exact match.
				searchPart = cmb_search_part.getSelectionIndex() == 0 ? "부분일치" : "완전일치";
				
				// When product codes are searched (상품코드 or 통합검색), the prefixes that setDome_icode
				// adds are removed from the search text so that codes copied from an export still
				// match raw icodes.
				String serachText = searchAll.equals("icode") || searchAll.equals("") ? setSearch_keyword(text_6.getText()) : text_6.getText();

				list = ProductDomeAllItemDao.get().getProductAll(domeCode
						, fromDate
						, toDate
						, lowPrice
						, highPrice
						, option_YN
						, edit_YN
						, date_sort
						, keyword_YN
						, productStat
						, searchAll
						, searchPart
						, serachText
						, delv_type
						, noticeYN
						, search_date_type
						, text_option
						, opt_outofstock
						, search_img);
				if(list.size() > 0) {
					for(ProductDomeAllItemDto productDomeAllItemDto : list) {
						datasource_dome.add(productDomeAllItemDto);
					}
				}
				// Pages come back as a map keyed from 1; with an empty result totalList.get(1) may
				// be null and the grid is then given no input.
				totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), list.size(), list);
				totalpage = totalList.size();
				cb_paing.removeAll();
				for (int i = 0; i < totalpage; i++) {
					cb_paing.add(String.valueOf(i+1), i);
				}
				cb_paing.select(0);
				gridTableViewer.setInput(totalList.get(1));
				allcount = list.size();
				countReset();
				grid.setAutoHeight(true);
			} catch (Exception e1) { e1.printStackTrace();}
			// The count dialog shows even when the inner search failed, using whatever list held
			// at that point, 0 if the DAO threw.
			if (isClick) MessageDialog.openInformation(getShell(), TITLE, list.size()+"건 검색되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String setSearch_keyword(String input) {
		// Only the first matching prefix is removed, and every occurrence of it is stripped,
		// including any "OM" inside an ordinary word.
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
	 * Codes with no prefix rule return "", so their icode cell in the export is blank.
	 */
	private String setDome_icode(String dome_code, String icode) {
		String value = "";
		switch (dome_code) {
		case "11":
			value = "OM"+icode;
			break;
		case "12":
			value = "";
			break;
		case "13":
			value = "";
			break;
		case "14":
			value = "";
			break;
		case "15":
			value = "";
			break;
		case "16":
			value = "";
			break;
		case "17":
			value = "RM"+icode;
			break;
		case "18":
			value = "DMT"+icode;
			break;
		case "19":
			value = "";
			break;
		case "20":
			value = "";
			break;
		case "21":
			value = "";
			break;
		case "34":
			value = "CBW"+icode;
			break;
		default:
			value = "";
			break;
		}
		return value;
	}
	private String setSearchData(String input) {
		String value = "";
		switch (input) {
		case "11":
			value = "shop9987";
			break;
		case "12":
			value = "도매찜";
			break;
		case "17":
			value = "shop9986";
			break;
		case "18":
			value = "shop9985";
			break;
		case "19":
			value = "바나나B2B";
			break;
		case "21":
			value = "코스코앰알오";
			break;
		case "34":
			value = "shop0000";
			break;
		case "22":
			value = "생활공간센터";
			break;
		case "23":
			value = "비바데이B2B종합쇼핑몰";
			break;
		case "24":
			value = "펀타스틱B2B";
			break;
		case "25":
			value = "도매토피아";
			break;
		default:
			value = "";
			break;
		}
		return value;
	}
	
	private void saveProductToUserTable() {
		List<ProductDomeAllItemDto> params = new ArrayList<ProductDomeAllItemDto>();
		int i = 0;
		
		if (scb_listall.getSelectionValue().equals("S")) {
			int[] selectedRowNoMst = grid.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
				return;
			}
			boolean flag = MessageDialog.openQuestion(getShell(), "상품 다운로드", "선택 상품 다운로드를 진행하시겠습니까?");
			if(!flag)
				return;
			
			List<String> idList = getGridIdSelectionList();
			for(String prodSeq : idList) {
				
				// Same rule as the Excel export: selected rows are resolved by icode against the
				// current page only.
				totalList.get(Integer.parseInt(cb_paing.getText()))
				.stream().filter(p -> p.getIcode().equals(prodSeq))
				.findFirst().ifPresent(item -> params.add(item));
			}
		} else if (scb_listall.getSelectionValue().equals("P")) {
			GridItem[] gridItem = gridTableViewer.getGrid().getItems();
			if(gridItem == null || gridItem.length == 0) {
				MessageDialog.openInformation(getShell(), "상품 다온르드", "상품 다운로드할 상품이 없습니다.");
				return;
			}
			boolean flag = MessageDialog.openQuestion(getShell(), "상품 다운로드", "현재 페이지의 상품 다운로드를 진행하시겠습니까?");
			if(!flag)
				return;
			List<ProductDomeAllItemDto> items = Arrays.stream(gridItem)
					.map(d -> (ProductDomeAllItemDto)d.getData())
					.collect(Collectors.toList());
			params.addAll(items);

		} else { 
			if(totalList == null) {
				MessageDialog.openInformation(getShell(), TITLE, "다운로드 할 상품이 없습니다.");
				return;
			}
			boolean flag = MessageDialog.openQuestion(getShell(), "상품 다운로드", "전체 상품 다운로드를 진행하시겠습니까?");
			if(!flag)
				return;
			
			for(int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
				// selectAll is called once per page but has the same effect each time; it only
				// highlights the grid rows on screen.
				grid.selectAll();
			}
			
		}
		// DAO calls run in order for each product, and the first exception stops the loop. i
		// counts the products stored before the failure, so the message reports how many were not
		// registered.
		try (IShopProgress progress = new LoadingBar(getShell())) {
			for( ProductDomeAllItemDto dto : params) {
				ProductDomeAllItemDao.get().insertProductToUser(dto);
				// findId runs after the insert and before the option inserts, which depend on it.
				ProductDomeAllItemDao.get().findId(dto);

				// An empty select_option or text_option skips that insert; a null value throws
				// here.
				if(!dto.getSelect_option().equals("")) {
					ProductDomeAllItemDao.get().saveShopOptProdInfo(dto);
				}
				if(!dto.getText_option().equals("")) {
					ProductDomeAllItemDao.get().insertAddProdInfo(dto);
				}
				i++;
			}
			
			MessageDialog.openInformation(getShell(), TITLE, params.size()+"건 개인 상품으로 저장되었습니다.");
		}catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, params.size()+"중 " + (params.size()-i) + "건 오류가 발생하여 상품을 등록하지 못했습니다.");
			e1.printStackTrace();
		}
	}
	private List<String> domeCodeSetting() {
		List<String> domeCode = new ArrayList<>();
		
		List<Button> btnDomeList = new ArrayList<Button>();
		Collections.addAll(btnDomeList,
				btnDome1
				,btnDome2
				,btnDome3
				,btnDome4
				,btnDome5
				,btnDome6
				,btnDome7
				,btnDome8
				,btnDome9
				,btnDome10
				,btnDome11
				,btnDome34);
		for(Button button : btnDomeList) {
			if(button.getSelection()) {
				// Dome codes are mapped from the checkbox captions, so a caption change silently
				// drops that wholesaler from the search. "룸앤오피스" maps to "17", while setSearchData
				// uses its own table.
				switch(button.getText()) {
				case "온미" : domeCode.add("11"); break;
				case "도매찜" : domeCode.add("12");break;
				case "룸앤오피스" : domeCode.add("17");break;
				case "도매마트" : domeCode.add("18");break;
				case "바나나B2B" : domeCode.add("19");break;
				case "아이펫드림" : domeCode.add("20");break;
				case "코스코앰알오" : domeCode.add("21");break;
				case "생활공간센터" : domeCode.add("22");break;
				case "비바데이B2B종합쇼핑몰" : domeCode.add("23");break;
				case "펀타스틱B2B" : domeCode.add("24");break;
				case "도매토피아" : domeCode.add("25");break;
				case "청백원" : domeCode.add("34");break;
				}
			}
		}
		return domeCode;
	}

//////////////// grid 관련 ////////////////////////////
	private void countReset() {
		tabItem_1.setText("전체 상품 ("+allcount+")");
		lblNewLabel_10.setText("/ " + totalpage);
	}
	
	private String setSelect_option (String input) {
		String select_option = "";
		StringBuilder result = new StringBuilder();

		// "["와 "]"의 위치를 찾아 헤더 추출
		int startIndex = input.indexOf('[');
		int endIndex = input.indexOf(']');
		
		// "["와 "]"가 올바른 위치에 있을 경우에만 처리
		if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
		    // 헤더 추출
		    String header = input.substring(startIndex, endIndex + 1);
		    result.append(header).append("\n");

		    // 나머지 옵션 추출
		    String itemsString = input.substring(endIndex + 2).trim(); // "]" 다음 위치부터 옵션 데이터 추출
		    String[] items = itemsString.split("\n"); // 줄바꿈을 기준으로 옵션 분리

		    // 헤더의 "=" 개수 확인
		    String[] headerParts = header.split("=");
		    int headerLength = headerParts.length;

		    for (int i = 0; i < items.length; i++) {
		        // 각 옵션 데이터 처리
		        String item = "";
		        if (items[i].contains("=")) {
		            // The header's '=' count picks how many leading fields are kept per row; case
		            // 2 and the default throw if the row lacks "==" or "===".
		            switch (headerLength) {
		                case 2:
		                    // 헤더에 "=" 한 개 뒤의 두 개의 "=" 앞 문자열만
		                    int index2 = items[i].indexOf("==");
		                    item = items[i].substring(0, index2).trim();
		                    break;
		                case 3:
		                	// 헤더에 "=" 두 개인 경우 앞의 세 값을 "="로 합치기
		                    String[] level3 = items[i].split("=");
		                    item = level3[0].trim()
		                    		+ "=" + level3[1].trim()
		                    		+"=" + level3[2].trim();
		                    break;
		                default:
		                    // 기본 케이스: 뒤의 세 개의 "=" 앞 문자열만
		                    int index1 = items[i].indexOf("===");
		                    item = items[i].substring(0, index1).trim();
		                    break;
		            }

		            // 쉼표 처리: 마지막 항목일 경우 쉼표 제거
		            if (i == items.length - 1) {
		                result.append(item); // 마지막 항목은 쉼표 없이 추가
		            } else {
		                result.append(item).append(", "); // 나머지 항목은 쉼표 추가
		            }
		        }
		    }
		}

		// 최종 결과 문자열
		select_option = result.toString().trim();	
		
		return select_option;
	}

	private String setDelv_type(String input) {
		String delv_type = "";
		switch(input) {
		case "0" : delv_type = "기본배송";break;
		case "1" : delv_type = "무료배송";break;
		case "2" : delv_type = "착불배송";break;
		case "3" : delv_type = "수량별 배송";break;
		}
		return delv_type;
	}

	private String setStatus_code(String input) {
		String status_code = "";
		switch(input) {
		case "0" : status_code = "";break;
		case "1" : status_code = "품절";break;
		case "2" : status_code = "단종";break;
		}
		return status_code;
	}

	private String setDomeName(String dome_code) {
		String dome_name = "";
		switch(dome_code) {
		case "11" : dome_name = "온미";break;
		case "12" : dome_name = "도매찜";break;
		case "17" : dome_name = "룸앤오피스";break;
		case "18" : dome_name = "도매마트";break;
		case "19" : dome_name = "바나나B2B";break;
		case "20" : dome_name = "아이펫드림";break;
		case "21" : dome_name = "코스코앰알오";break;
		case "22" : dome_name = "생활공간센터";break;
		case "23" : dome_name = "비바데이B2B종합쇼핑몰";break;
		case "24" : dome_name = "펀타스틱B2B";break;
		case "25" : dome_name = "도매토피아";break;
		case "34" : dome_name = "청백원";break;
		}
		return dome_name;
	}

	private String setVender_code(String input) {
		if(input.equals("")) {
			return input;
		} else {
			StringBuilder sb = new StringBuilder();
			// Input of one or two characters is a single change code. Longer input is comma-split,
			// and each part appends its own label.
			if(input.length() == 1 || input.length() == 2) {
				getChanges(input, sb);
			} else {
				String[] strs = input.split(",");
				for(int i = 0; i<strs.length; i++) {
					if(!strs[i].equals("") ){
						getChanges(strs[i], sb);
						if(i < strs.length - 1) {
							sb.append(", ");
						}
					}
				}
			}
			
			sb.append(" 변경");
			return sb.toString();
		}
	}
	
	private void getChanges(String input, StringBuilder sb) {
		// Only the first matching digit from 1 to 9 is named, so "14" gives "상품명" alone.
		if(input.contains("1")) {
			sb.append("상품명");
		} else if(input.contains("2")) {
			sb.append("배송비");
		} else if(input.contains("3")) {
			sb.append("배송 수량");
		} else if(input.contains("4")) {
			sb.append("가격");
		} else if(input.contains("5")) {
			sb.append("이미지");
		} else if(input.contains("6")) {
			sb.append("상세설명");
		} else if(input.contains("7")) {
			sb.append("옵션");
		} else if(input.contains("8")) {
			sb.append("상태");
		} else if(input.contains("9")) {
			sb.append("추가옵션");
		}
	}

	//라인 많이 먹는 컬럼 인터벌 처리 함수
	public String setLineMakeString(int idx, String text) {
		String value = "";
		switch(idx) {
			case 0: case 1: case 2:
				value = String.format("%s", text);
				break;
			case 3: case 4:
				value = String.format("%s\n%s\n"
						, ""
						, text);
				break;
			case 5: case 6:
				value = String.format("%s\n%s\n%s\n"
						, ""
						, ""
						, text);
				break;
			case 7: case 8:
				value = String.format("%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, text);
				break;
			case 9: case 10:
				value = String.format("%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			case 11: case 12:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			case 13: case 14:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			case 15: case 16:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			case 17: case 18:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			case 19: case 20:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
				break;
			default:
				value = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n"
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, text);
		}
		return value;
	}

	/**
	 * Pads the option text to at least 8 lines, one " \n" per missing line, so every row keeps a
	 * minimum height; longer text is returned as it is.
	 */
	private String setOptionLine(String select_option) {
		String[] str = select_option.split("\n");
		if(str.length < 8) {
			for(int i = str.length; i < 8; i++) {
				select_option = select_option.concat(" \n");
			}
			return select_option;
		} else {
			return select_option;
		}
	}

	////////////////////////////////////////////
	class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		private final Map<String, Image> imageCache = new HashMap<>();

		public String getColumnText(Object element, int columnIndex) {
			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
			String value = "";
			// idx is the padded option line count, never below 8, so setLineMakeString always pads
			// by at least three lines.
			int idx = setOptionLine(dto.getSelect_option()).split("\n").length; 
			switch (columnIndex) { 
			case 0:
				value = setLineMakeString(idx, setDomeName(dto.getDome_code()));
				break;
			case 1:
				value = setLineMakeString(idx, dto.getIcode());
				break;
			case 2:
		    	value = "";
				break;
			case 3:
				value = setLineMakeString(idx, dto.getIname());
				break;
			case 4: // 카테고리 이름
				value = setLineMakeString(idx, dto.getCateg_nm());
				break;
			case 5:
				value = setLineMakeString(idx, String.valueOf(dto.getPrice()));
				break;
			case 6:
				value = setOptionLine(dto.getSelect_option());
				break;
			case 7:
		    	value = "";
				break;
			case 8:
				value = dto.getKeyword();
				break;	
			case 9:
				value = setLineMakeString(idx, dto.getReg_datetime());
				break;	
			case 10:
				value = setLineMakeString(idx, dto.getUp_datetime());
				break;	
			case 11:
				value = setLineMakeString(idx, dto.getDelivery_amount().toString());
				break;
			case 12:
				value = setLineMakeString(idx, setVender_code(dto.getVender_code()));
				break;
			case 13:
				value = setLineMakeString(idx, setStatus_code(dto.getStatus()));
				break;
			case 14:
				value = setLineMakeString(idx, setDelv_type(dto.getDelivery_type()));
				break;
			case 15:
				if(dto.getNotice().contains("이상")) {
					// In notices containing "이상", a comma and space are put after every "원" except
					// one at the very end.
					value = dto.getNotice().replaceAll("(원)(?!$)", "$1, ");
				} else {
					value = dto.getNotice();
				}
				break;
			default:
				value = "";
				break;
			}
			return value;
		}
		
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
			try {
				// Status "1" or "2" (sold out or discontinued) tints the row pink, the same colour
				// as the legend label in the toolbar.
				if(dto.getStatus().equals("1") ||dto.getStatus().equals("2")) {
					bgColor = SWTResourceManager.getColor(255, 182, 193);
				} else {
					bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bgColor;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public void dispose() {
			for(Image img : imageCache.values()) {
				if(img != null && !img.isDisposed()) {
					img.dispose();
				}
			}
			imageCache.clear();
			super.dispose();
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;

			// Index 3 means images are left out of the search, so a preview icon is shown instead
			// of loading the image.
			if(cmb_img.getSelectionIndex() == 3) {
				if(columnIndex==7 ||columnIndex==2) {
					imgValue = ResourceManager.getPluginImage("com.qualevex.mlink.yellim","icons/N미리보기.png");
				}
				return imgValue;
			}

			ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
			if(dto.getImg() != null && !dto.getImg().equals("") && columnIndex==2) {
				BufferedImage image = null;
				try {
					// .webp URLs are swapped to .gif because ImageIO cannot read webp; dome "17"
					// URLs are protocol-relative and need the "https:" prefix.
					String img_url = dto.getImg().contains(".webp") ? dto.getImg().replace(".webp", ".gif") : dto.getImg();
					if(dto.getDome_code().equals("17")) {
						img_url = "https:"+img_url;
					}
					
					String key = img_url.trim();
					if(imageCache.containsKey(key)) {
						return imageCache.get(key);
					}
					imageCache.put(key, null);
					URL u = new URL(key);
					// Downloads the image on the UI thread the first time its URL is requested; the
					// Image is cached and disposed together with this provider.
					image = ImageIO.read(u);

					if(image != null) {
						image = ShopCommon.resize(image, 80, 80);
						ImageData data = ShopCommon.convertToSWT2(image);
						Display display = Display.getDefault();
						imgValue = new Image(display, data);
					} else {
						imgValue = null;
					}
					imageCache.put(key, imgValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return imgValue;
		}
		
	}
	private void headerClickSort(String headerName, GridTableViewer x) {
		switch(headerName) {
		case "도매사이트이름":
			// One shared flag toggles the direction for every header, so clicking a different
			// column carries on the last toggle. Only the current page is re-sorted, and a null
			// key throws.
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getDome_code).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품코드":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIcode))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIcode).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIname))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getIname).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "카테고리":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getCateg_nm))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDomeAllItemDto> toplist = (List<ProductDomeAllItemDto>) x.getInput();
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ProductDomeAllItemDto::getCateg_nm).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		}
	}

	private void view(GridTableViewer x, int selectedIndex, String title) {
		Object element = gridTableViewer.getElementAt(selectedIndex);
		ProductDomeAllItemDto dto = (ProductDomeAllItemDto) element;
		if(title.equals("content")) {
			WholeSaleDetailPreview d = null;
			d = new WholeSaleDetailPreview(shell, dto.getContent());
			d.open();
		} else if(cmb_img.getSelectionIndex() == 3 && title.equals("img")){
			WholeSaleImgPreview d = null;
			d = new WholeSaleImgPreview(shell, dto.getImg(), dto.getDome_code(),false);
			d.open();
		}
	} 
	
}
