package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.provider.GridProductOptionProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ViewerCell;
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
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 옵션 단위로 품절처리할 대상을 골라 각 쇼핑몰에 반영하는 다이얼로그.
 */
public class ProductOptionDiscontinueSelectDialog extends CommandDialog {
	/**
	 * getShell is called while the field is being initialised, before the shell is created, so
	 * this field stays null; the copy handlers read getShell() when they run.
	 */
	final Shell shell = getShell();
	public static String TITLE = "옵션별 품단종 처리";
	private String column_name_mst[][] = {
			{ "No", "60" }, //
			{ "쇼핑몰", "100" },//
			{ "ID", "100" },//
			{ "상품코드", "110" },//
			{ "상품명", "450" },//
			{ "옵션명", "100" },//
			{ "옵션값", "115" },//
			{ "옵션추가금액", "100" },//
			{ "판매가", "80" },//
			{ "재고수량", "80" },//
			{ "쇼핑몰상태", "80" }//
	};
	/**
	 * The last clicked cell text is shared by both grids, so Ctrl+C in either grid copies
	 * whichever cell was clicked last.
	 */
	private String _cellText = "";

	private Text txt_search;
	private Tree tree;
	private Combo cb_pageIndex;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private Label lb_pageLastIndex;
	private GridTableViewer gridTableViewer_product;
	private GridTableViewer gridTableViewer_selectProduct;
	private Grid grid_product;
	private Grid grid_selectProduct;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */

	public ProductOptionDiscontinueSelectDialog(Shell parentShell) {
		super(parentShell);
		// Modal to the parent and titled, with no close or resize trimming.
		setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		Composite container = new Composite(parent, SWT.BORDER);
		container.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		Composite composite_header = new Composite(container, SWT.BORDER);
		composite_header.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		composite_header.setLayout(new GridLayout(4, false));

		Label lb_search = new Label(composite_header, SWT.NONE);
		lb_search.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_search.setText("검색항목");

		txt_search = new Text(composite_header, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_search.widthHint = 400;
		txt_search.setLayoutData(gd_txt_search);

		/**
		 * 검색버튼 추가
		 */
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 24;
		Button btn_search = new Button(composite_header, SWT.NONE);
		btn_search.setToolTipText("상품 검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		btn_search.setLayoutData(gd_btn_search);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_search_selectionEvent();
			}
		});

		Combo cb_searchType = new Combo(composite_header, SWT.NONE);
		GridData gd_cb_searchType = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_searchType.widthHint = 110;
		cb_searchType.setLayoutData(gd_cb_searchType);
		ccb_searchType = new CustomCombo(cb_searchType);
		// The values are switch keys in the search and paging handlers. They must match those case
		// labels exactly, spelling included.
		ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0);
		ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 1);
		ccb_searchType.add("상품명", "GOODS_NM", 2);
		ccb_searchType.selectValue("COMPAYNY_GOODS_CD");

		/** 안내사항1 */
		Label lb_notice1 = new Label(composite_header, SWT.NONE);
		lb_notice1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lb_notice1.setForeground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
		lb_notice1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb_notice1.setText("현재 쿠팡, 스마트스토어, 롯데온의 경우  해당 기능을 이용하실 수 없습니다.");
		// Empty labels fill the fourth grid cell so each notice starts on a new row of the
		// 4-column header.
		new Label(composite_header, SWT.NONE);

		/** 안내사항2 */
		Label lb_notice2 = new Label(composite_header, SWT.NONE);
		lb_notice2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lb_notice2.setForeground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
		lb_notice2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb_notice2.setText("티몬 상품에 대해 옵션별 품절처리 시 대표 옵션으로 지정된 옵션은 품절처리가 불가합니다.");
		new Label(composite_header, SWT.NONE);

		GridData gd_composite_side = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_composite_side.widthHint = 230;

		Composite composite_side = new Composite(container, SWT.NONE);
		composite_side.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		composite_side.setLayoutData(gd_composite_side);
		composite_side.setLayout(new GridLayout(1, false));

		tree = new Tree(composite_side, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		/** tree 클릭이벤트 추가 */
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				TreeItem item = (TreeItem) event.item;
				tree_event(item);
			}
		});

		/** 쇼핑몰 TREE 컬럼추가 */
		TreeColumn col_shop = new TreeColumn(tree, SWT.CENTER);
		col_shop.setWidth(160);
		col_shop.setText("쇼핑몰");

		/** 개수 TREE 컬럼추가 */
		TreeColumn col_cnt = new TreeColumn(tree, SWT.CENTER);
		col_cnt.setWidth(60);
		col_cnt.setText("개수");

		/** command ID 컬럼추가 */
		TreeColumn col_commandID = new TreeColumn(tree, SWT.CENTER);
		// Zero width hides the node-kind column, which tree_event reads through getText(2).
		col_commandID.setWidth(0);

		Composite composite_body = new Composite(container, SWT.NONE);
		composite_body.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		composite_body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_body.setLayout(new GridLayout(3, false));

		Button btn_register = new Button(composite_body, SWT.NONE);
		btn_register.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));
		btn_register.setText("대상으로 등록");
		btn_register.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_register_selectionEvent();
			}
		});

		Button btn_restore = new Button(composite_body, SWT.NONE);
		btn_restore.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		btn_restore.setText("정상으로 복원");
		btn_restore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_restore_selectionEvent();
			}
		});

		Composite composite_body2 = new Composite(composite_body, SWT.NONE);
		composite_body2.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		composite_body2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		composite_body2.setLayout(new GridLayout(7, false));

		Label lb_pageQty = new Label(composite_body2, SWT.NONE);
		lb_pageQty.setText("검색개수");

		Combo cb_pageQty = new Combo(composite_body2, SWT.NONE);
		ccb_pageQty = new CustomCombo(cb_pageQty);
		// Values must parse as integers; they set the page size and feed the paging arithmetic.
		ccb_pageQty.add("25", "25", 0);
		ccb_pageQty.add("50", "50", 1);
		ccb_pageQty.add("100", "100", 2);
		ccb_pageQty.add("200", "200", 3);
		ccb_pageQty.add("500", "500", 4);
		ccb_pageQty.add("700", "700", 5);
		ccb_pageQty.add("1000", "1000", 6);
		ccb_pageQty.add("1500", "1500", 7);
		ccb_pageQty.add("2000", "2000", 8);
		ccb_pageQty.add("3000", "3000", 9);
		ccb_pageQty.add("4000", "4000", 10);
		ccb_pageQty.add("5000", "5000", 11);
		ccb_pageQty.selectValue("25");

		new Label(composite_body2, SWT.NONE);

		/** 뒤로이동 버튼 차트화살표-좌측 */
		Button btn_gridBack = new Button(composite_body2, SWT.NONE);
		btn_gridBack.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표좌.png"));
		btn_gridBack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridBack_selectionEvent();
			}
		});

		/** 페이지 콤보박스 */
		GridData gd_cb_pageIndex = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_pageIndex.widthHint = 35;
		cb_pageIndex = new Combo(composite_body2, SWT.NONE);
		cb_pageIndex.setLayoutData(gd_cb_pageIndex);
		ccb_pageIndex = new CustomCombo(cb_pageIndex);

		GridData gd_lb_pageLastIndex = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lb_pageLastIndex.widthHint = 30;
		lb_pageLastIndex = new Label(composite_body2, SWT.NONE);
		lb_pageLastIndex.setText(" / 1 ");
		lb_pageLastIndex.setLayoutData(gd_lb_pageLastIndex);

		/** 앞으로 이동 버튼 차트화살표-우측 */
		Button btn_gridNext = new Button(composite_body2, SWT.NONE);
		btn_gridNext.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표우.png"));
		btn_gridNext.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridNext_selectedEvent();
			}
		});

		gridTableViewer_product = new GridTableViewer(composite_body, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridTableViewer_product.setContentProvider(new GridProductOptionProvider.MyContentProvider());
		gridTableViewer_product.setLabelProvider(new GridProductOptionProvider.MyLabelProvider());
		GridData gd_grid_product = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_grid_product.heightHint = 550;
		grid_product = gridTableViewer_product.getGrid();
		grid_product.setLayoutData(gd_grid_product);
		grid_product.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_product.setHeaderVisible(true);
		grid_product.setLinesVisible(true);

		grid_product.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A click copies the clicked cell's text to the clipboard as both plain text and
				// bold RTF. It also stores the text in _cellText for Ctrl+C. A click outside any
				// cell makes getCell return null; the exception is swallowed and _cellText keeps
				// its previous value.
				Clipboard clipboard;
				try {
					clipboard = new Clipboard(getShell().getDisplay());
					ViewerCell viewerCell = gridTableViewer_product.getCell(new org.eclipse.swt.graphics.Point(e.x, e.y));
					_cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + _cellText);

					String plainText = _cellText.toString();
					// The cell text is inserted into the RTF unchanged, so braces or backslashes
					// in it are not escaped.
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();

					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });

					clipboard.dispose();
				} catch (Exception e1) {

				}
			}
		});

		grid_product.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// The test requires the modifier state to equal CONTROL exactly, so Ctrl+Shift+C
				// does not copy.
				if (e.keyCode == 'c' && e.stateMask == SWT.CONTROL) {
					// A new Clipboard is created and disposed on each use so no native handle is
					// held between copies.
					Clipboard clipboard = new Clipboard(getShell().getDisplay());
					String plainText = _cellText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();

					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });

					clipboard.dispose();
				}
			}
		});

		gridTableViewer_selectProduct = new GridTableViewer(composite_body, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridTableViewer_selectProduct.setContentProvider(new GridProductOptionProvider.MyContentProvider());
		gridTableViewer_selectProduct.setLabelProvider(new GridProductOptionProvider.MyLabelProvider());
		GridData gd_grid_selectProduct = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_grid_selectProduct.heightHint = 550;
		grid_selectProduct = gridTableViewer_selectProduct.getGrid();
		grid_selectProduct.setLayoutData(gd_grid_selectProduct);
		grid_selectProduct.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_selectProduct.setHeaderVisible(true);
		grid_selectProduct.setLinesVisible(true);

		grid_selectProduct.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				Clipboard clipboard;
				try {
					clipboard = new Clipboard(getShell().getDisplay());
					ViewerCell viewerCell = gridTableViewer_selectProduct.getCell(new org.eclipse.swt.graphics.Point(e.x, e.y));
					_cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + _cellText);

					String plainText = _cellText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();

					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });

					clipboard.dispose();
				} catch (Exception e1) {

				}
			}
		});

		grid_selectProduct.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'c' && e.stateMask == SWT.CONTROL) {
					Clipboard clipboard = new Clipboard(getShell().getDisplay());
					String plainText = _cellText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();

					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });

					clipboard.dispose();
				}
			}
		});

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Both grids get identical columns from column_name_mst. Index 4 is the product name and
		// is left-aligned, all others centred. Widths are parsed from the second element, so each
		// one must be a numeric string.
		for (int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			GridColumn tableViewerColumn_x1 = null;
			GridColumn tableViewerColumn_x2 = null;
			if (i == 4) {
				tableViewerColumn_x1 = new GridColumn(grid_product, SWT.LEFT);
				tableViewerColumn_x2 = new GridColumn(grid_selectProduct, SWT.LEFT);
			} else {
				tableViewerColumn_x1 = new GridColumn(grid_product, SWT.CENTER);
				tableViewerColumn_x2 = new GridColumn(grid_selectProduct, SWT.CENTER);
			}

			tableViewerColumn_x1.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x1.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x1.setText(column[0]);
			tableViewerColumn_x1.getHeaderTooltip();

			tableViewerColumn_x2.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x2.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x2.setText(column[0]);
			tableViewerColumn_x2.getHeaderTooltip();
		}
		initDataBinding_tree();
		initDataBinding_gridTableViewer_product();
		return container;
	}

	/**
	 * Initialize tree binding
	 */
	private void initDataBinding_tree() {
		String text = txt_search.getText().trim();
		String column = ccb_searchType.getSelectionValue();
		try {
			List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
			List<ProductOptionDTO> options = ProductDAO.get().selectOptProductInCount(text, column);
			// COUNTS is summed per row, so the "전체" total is the sum over every mall and account
			// returned by the query.
			int allCnt = options.stream().mapToInt(ProductOptionDTO::getCOUNTS).sum();

			TreeItem main = new TreeItem(tree, SWT.NONE);
			main.setText(new String[] { "전체", String.valueOf(allCnt), "A" });
			main.setData(shopDetails);

			for (String shopCode : MallCode.getTradeShopList()) {
				// Accounts of one mall are sorted by SHOPPINGID. The mall node takes its name from
				// the first account, and a mall with no trading account gets no node.
				List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p -> p.getSHOPCD().equals(shopCode)) //
						.sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)) //
						.collect(Collectors.toList());

				if (shopInfos != null && shopInfos.size() != 0) {
					int shopCnt = options.stream().filter(p -> p.getSHOPCD().equals(shopCode)) //
							.mapToInt(ProductOptionDTO::getCOUNTS).sum();

					TreeItem item = new TreeItem(main, SWT.NONE);
					item.setText(new String[] { shopInfos.get(0).getSHOPNM(), String.valueOf(shopCnt), "S" });

					for (ShoppingmallDTO info : shopInfos) {
						int userCnt = options.stream().filter(p -> p.getSHOPCD().equals(shopCode) && p.getSHOPPINGID().equals(info.getSHOPPINGID())) //
								.mapToInt(ProductOptionDTO::getCOUNTS).sum();

						TreeItem subItem = new TreeItem(item, SWT.NONE);
						subItem.setText(new String[] { info.getSHOPPINGID(), String.valueOf(userCnt), "U" });
						subItem.setData(info);
					}
				}
			}

			// Only parents that have children are expanded, because the inner loop never runs for
			// an empty node.
			for (TreeItem item : tree.getItems()) {
				for (TreeItem subItem : item.getItems()) {
					item.setExpanded(true);
					subItem.setExpanded(true);
				}
			}

			// 전체를 선택해준다.
			tree.setSelection(tree.getItem(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initalize grid table viewer binding
	 */
	private void initDataBinding_gridTableViewer_product() {
		try {
			// The first load uses the search text, which is empty while the dialog is being built,
			// and a limit of 25 rows matching the default page size.
			List<ProductOptionDTO> options = ProductDAO.get().selectOptProductInBySellerProdCode(txt_search.getText().trim(), 25);
			List<ProductOptionDTO> newOptions = new ArrayList<>();

			for (int i = 0; i < options.size(); i++) {
				ProductOptionDTO option = options.get(i);
				// Rows already moved to the target grid are left out, so one option never appears
				// in both grids at once.
				List<ProductOptionDTO> selectOptions = (List<ProductOptionDTO>) gridTableViewer_selectProduct.getInput();
				if (selectOptions != null) {
					ProductOptionDTO selectOption = selectOptions.stream() //
							.filter(p -> p.getSENDSEQ() == option.getSENDSEQ() && p.getSKUSEQ() == option.getSKUSEQ()) //
							.findFirst().orElse(null);
					if (selectOption == null) {
						newOptions.add(option);
					}
				} else {
					newOptions.add(option);
				}
			}

			// ROWNO is renumbered from 1 after filtering. The restore handler sorts by ROWNO to
			// put returned rows back near their old position.
			for (int i = 0; i < newOptions.size(); i++) {
				newOptions.get(i).setROWNO(i + 1);
			}

			// The input is set to null first so the viewer rebuilds even when the new list is the
			// same object.
			gridTableViewer_product.setInput(null);
			gridTableViewer_product.setInput(newOptions);

			/** 화살표좌,우 적용하기위해 인덱스부분 콤보박스 구성 */
			ccb_pageIndex.clear();

			List<ProductOptionDTO> optionsAll = ProductDAO.get().selectAllOptProductInBySellerProdCode(txt_search.getText().trim());

			// The page count is divided by a fixed 25, but the remainder uses the page-size combo.
			// Both give the same result only while the combo holds its initial value of 25.
			// Example: 60 rows gives 60/25 = 2, remainder 10, so 3 pages.
			int divide = optionsAll.size() / 25;
			int remain = optionsAll.size() % Integer.parseInt(ccb_pageQty.getSelectionValue());
			if(remain > 0) {
				divide++;
			}
			for (int i = 0; i < divide; i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue("1");

			lb_pageLastIndex.setText(" / " + String.valueOf(divide));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 검색버튼 핸들러
	 */
	private void btn_search_selectionEvent() {
		int end = Integer.parseInt(ccb_pageQty.getSelectionValue());
		List<ProductOptionDTO> options = new ArrayList<>();
		List<ProductOptionDTO> optionsAll = new ArrayList<>();
		try {
			switch (ccb_searchType.getSelectionValue()) {
				case "COMPAYNY_GOODS_CD" :
					options = ProductDAO.get().selectOptProductInBySellerProdCode(txt_search.getText().trim(), end);
					optionsAll = ProductDAO.get().selectAllOptProductInBySellerProdCode(txt_search.getText().trim());
					break;
				case "SHOPPRODNO" :
					options = ProductDAO.get().selectOptProductInByShopProdCode(txt_search.getText().trim(), end);
					optionsAll = ProductDAO.get().selectOptProductInByShopProdCode(txt_search.getText().trim(), 0, Integer.MAX_VALUE);
					break;
				case "GOODS_NM" :
					options = ProductDAO.get().selectOptProductInByProdName(txt_search.getText().trim(), end);
					optionsAll = ProductDAO.get().selectOptProductInByProdName(txt_search.getText().trim(), 0, Integer.MAX_VALUE);
					break;
				default :
					break;
			}

			for (int i = 0; i < options.size(); i++) {
				options.get(i).setROWNO(i + 1);
			}

			gridTableViewer_product.setInput(options);

			/** 화살표좌,우 적용하기위해 인덱스부분 콤보박스 구성 */
			ccb_pageIndex.clear();
			// optionsAll holds every matching row of the chosen search type, so a search with no
			// match adds zero pages and the label shows " / 0".
			int divide = optionsAll.size() / Integer.parseInt(ccb_pageQty.getSelectionValue());
			int remain = optionsAll.size() % Integer.parseInt(ccb_pageQty.getSelectionValue());
			if(remain > 0) {
				divide++;
			}
			for (int i = 0; i < divide; i++) {
				// Page N is stored as both its text and its code, "1".."N". The arrow handlers
				// parse these codes back to integers.
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue("1");

			lb_pageLastIndex.setText(" / " + String.valueOf(divide));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * tree 클릭이벤트 핸들러
	 * @param item
	 */
	private void tree_event(TreeItem item) {
		List<ProductOptionDTO> options = new ArrayList<>();

		try {
			// Column 2 holds the node kind, set in initDataBinding_tree: "A" for all, "S" for a
			// mall, "U" for an account. An "S" node leaves the list empty, so the grid is cleared.
			switch (item.getText(2)) {
				case "A" : { // 전체
					options = ProductDAO.get().selectSaleProductOption();
					break;
				}
				case "S" : { // 쇼핑몰
					break;
				}
				case "U" : { // 쇼핑몰계정
					// Only "U" nodes carry a ShoppingmallDTO as data. "A" carries a List, and "S"
					// carries nothing.
					ShoppingmallDTO shopInfo = (ShoppingmallDTO) item.getData();
					options = ProductDAO.get().selectSaleProductOption(shopInfo.getSHOPCD(), shopInfo.getSHOPSEQ());
					break;
				}
			}

			List<ProductOptionDTO> newOptions = new ArrayList<>();

			for (int i = 0; i < options.size(); i++) {
				ProductOptionDTO option = options.get(i);
				List<ProductOptionDTO> selectOptions = (List<ProductOptionDTO>) gridTableViewer_selectProduct.getInput();
				if (selectOptions != null) {
					ProductOptionDTO selectOption = selectOptions.stream() //
							.filter(p -> p.getSENDSEQ() == option.getSENDSEQ() && p.getSKUSEQ() == option.getSKUSEQ()) //
							.findFirst().orElse(null);
					if (selectOption == null) {
						newOptions.add(option);
					}
				} else {
					newOptions.add(option);
				}
			}

			for (int i = 0; i < newOptions.size(); i++) {
				newOptions.get(i).setROWNO(i + 1);
			}

			gridTableViewer_product.setInput(null);
			gridTableViewer_product.setInput(newOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 선택된 항목을 대상으로 등록하는 버튼 핸들러
	 */
	private void btn_register_selectionEvent() {
		/** grid에 선택된 항목정보 수집 */
		GridItem[] gridItem = gridTableViewer_product.getGrid().getSelection();
		if (gridItem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "품절처리 대상을 선택하신 후에 다시 시도해주시기 바랍니다.");
			return;
		}

		try {
			/** 선택된 항목 */
			List<ProductOptionDTO> options = Arrays.stream(gridItem).map(p -> (ProductOptionDTO) p.getData()).collect(Collectors.toList());

			if (options.size() > 0) {
				GridItem[] discGridItem = gridTableViewer_selectProduct.getGrid().getItems();
				if (discGridItem.length > 0) {
					List<ProductOptionDTO> discOptions = Arrays.stream(discGridItem).map(p -> (ProductOptionDTO) p.getData()).collect(Collectors.toList());
					discOptions.addAll(options);
					gridTableViewer_selectProduct.setInput(discOptions);
				} else {
					gridTableViewer_selectProduct.setInput(options);
				}

				/** 정상상태 그리드에서 삭제 */
				GridItem[] gridItemAll = gridTableViewer_product.getGrid().getItems();
				List<ProductOptionDTO> optionsAll = Arrays.stream(gridItemAll).map(p -> (ProductOptionDTO) p.getData()) //
						.collect(Collectors.toList());
				List<ProductOptionDTO> newOptions = new ArrayList<>();
				for (int i = 0; i < optionsAll.size(); i++) {
					ProductOptionDTO option = optionsAll.get(i);
					ProductOptionDTO filter = options.stream().filter(p -> p.getSENDSEQ() == option.getSENDSEQ() && p.getSKUSEQ() == option.getSKUSEQ()) //
							.findFirst().orElse(null);
					if (filter == null) {
						newOptions.add(option);
					}
				}
				gridTableViewer_product.setInput(newOptions);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * 선택된 항목을 정상으로 복원하는 버튼 핸들러
	 */
	private void btn_restore_selectionEvent() {
		/** grid에 선택된 항목정보 수집 */
		GridItem[] gridItem = gridTableViewer_selectProduct.getGrid().getSelection();
		if (gridItem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "품절처리 대상에서 복원하실 옵션을 선택하신 후에 다시 시도해주시기 바랍니다.");
			return;
		}

		try {
			List<ProductOptionDTO> options = Arrays.stream(gridItem).map(p -> (ProductOptionDTO) p.getData()).collect(Collectors.toList());
			if (options.size() > 0) {
				GridItem[] normalGridItem = gridTableViewer_product.getGrid().getItems();
				if (normalGridItem.length > 0) {
					List<ProductOptionDTO> normalOptions = Arrays.stream(normalGridItem).map(p -> (ProductOptionDTO) p.getData()).collect(Collectors.toList());
					normalOptions.addAll(options);
					// Restored rows are merged back and sorted by their old ROWNO. Rows from a
					// different page can share numbers with current rows, so ties keep their merge
					// order.
					normalOptions.sort((p1, p2) -> Integer.compare(p1.getROWNO(), p2.getROWNO()));
					gridTableViewer_product.setInput(normalOptions);
				} else {
					gridTableViewer_product.setInput(options);
				}

				/** 품절처리 대상 그리드에서 삭제 */
				GridItem[] gridItemAll = gridTableViewer_selectProduct.getGrid().getItems();
				List<ProductOptionDTO> optionsAll = Arrays.stream(gridItemAll).map(p -> (ProductOptionDTO) p.getData()) //
						.collect(Collectors.toList());
				List<ProductOptionDTO> newOptions = new ArrayList<>();
				for (int i = 0; i < optionsAll.size(); i++) {
					ProductOptionDTO option = optionsAll.get(i);
					ProductOptionDTO filter = options.stream().filter(p -> p.getSENDSEQ() == option.getSENDSEQ() && p.getSKUSEQ() == option.getSKUSEQ()) //
							.findFirst().orElse(null);
					if (filter == null) {
						newOptions.add(option);
					}
				}
				gridTableViewer_selectProduct.setInput(newOptions);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 화살표좌측 핸들러
	 */
	private void btn_gridBack_selectionEvent() {
		if (((List<ProductOptionDTO>) gridTableViewer_product.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "입력된 옵션 데이터가 존재하지 않습니다.");
			return;
		}
		// The combo code is the 1-based page number. Moving back from page 1 gives 0, which stops
		// the move at the first page.
		int selectPage = Integer.parseInt(ccb_pageIndex.getSelectionValue());
		selectPage--;
		int maxPage = ccb_pageIndex.getDataAll().entrySet().stream() //
				.map(p -> Integer.parseInt(p.getValue().getCode()))//
				.max((a, b) -> a.compareTo(b))//
				.orElse(-1);
		if (maxPage == -1 || selectPage == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다.");
			return;
		}
		try {
			ccb_pageIndex.selectValue(String.valueOf(selectPage));

			/** index값에 대한 데이터갱신 */
			int end = Integer.parseInt(ccb_pageQty.getSelectionValue()) * Integer.parseInt(ccb_pageIndex.getSelectionValue());
			int start = end - Integer.parseInt(ccb_pageQty.getSelectionValue());
			int max = Integer.parseInt(ccb_pageQty.getSelectionValue());
			List<ProductOptionDTO> options = new ArrayList<>();

			switch (ccb_searchType.getSelectionValue()) {
				case "COMPAYNY_GOODS_CD" :
					options = ProductDAO.get().selectOptProductInBySellerProdCode(txt_search.getText().trim(), start, max);
					break;
				case "SHOPPRODNO" :
					options = ProductDAO.get().selectOptProductInByShopProdCode(txt_search.getText().trim(), start, max);
					break;
				case "GOODS_NM" :
					options = ProductDAO.get().selectOptProductInByProdName(txt_search.getText().trim(), start, max);
					break;
				default :
					break;
			}

			// ROWNO restarts at 1 on every page, so the number shown is the position within the
			// page, not across the whole result.
			for (int i = 0; i < options.size(); i++) {
				options.get(i).setROWNO(i + 1);
			}

			gridTableViewer_product.setInput(null);
			gridTableViewer_product.setInput(options);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 화살표우측 핸들러
	 */
	private void btn_gridNext_selectedEvent() {
		// The index is advanced before the bound check. Past the last item the CustomCombo select
		// call decides what happens; that behaviour lives in CustomCombo.
		int index = cb_pageIndex.getSelectionIndex();
		ccb_pageIndex.select(index + 1);

		int maxPage = ccb_pageIndex.getDataAll().entrySet().stream() //
				.map(p -> Integer.parseInt(p.getValue().getCode()))//
				.max((a, b) -> a.compareTo(b))//
				.orElse(-1);
		// The selection index is 0-based while maxPage is a 1-based code, so this test compares
		// different scales.
		if (maxPage == -1 || cb_pageIndex.getSelectionIndex() > maxPage) {
			MessageDialog.openInformation(getShell(), TITLE, "마지막 페이지 입니다.");
			return;
		}

		try {
			/** index값에 대한 데이터갱신 */
			int end = Integer.parseInt(ccb_pageQty.getSelectionValue()) * Integer.parseInt(ccb_pageIndex.getSelectionValue());
			int start = end - Integer.parseInt(ccb_pageQty.getSelectionValue());
			int max = Integer.parseInt(ccb_pageQty.getSelectionValue());
			List<ProductOptionDTO> options = new ArrayList<>();

			switch (ccb_searchType.getSelectionValue()) {
				case "COMPAYNY_GOODS_CD" :
					options = ProductDAO.get().selectOptProductInBySellerProdCode(txt_search.getText().trim(), start, max);
					break;
				case "SHOPPRODNO" :
					options = ProductDAO.get().selectOptProductInByShopProdCode(txt_search.getText().trim(), start, max);
					break;
				case "GOODS_NM" :
					options = ProductDAO.get().selectOptProductInByProdName(txt_search.getText().trim(), start, max);
					break;
				default :
					break;
			}

			for (int i = 0; i < options.size(); i++) {
				options.get(i).setROWNO(i + 1);
			}

			gridTableViewer_product.setInput(null);
			gridTableViewer_product.setInput(options);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 처리버튼 핸들러
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void okPressed() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date enduse = null;
		/** 사용 만료일 조회 */
		try {
			String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
			String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();

			@SuppressWarnings("unused")
			Date YDate = null;
			// YDate is parsed only to check the format and is not used in the permission check.
			if (yEnduseStr != null)
				YDate = formatter.parse(yEnduseStr);

			if (enduseStr != null)
				enduse = formatter.parse(enduseStr);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		Date today = new Date();
		String Ypricetype = YDMASessonUtil.getUserInfo().getY_pricetype(); // 1 2 3 4 5 6
		String pricetype = YDMASessonUtil.getUserInfo().getPricetype(); // 1 2 3 4 5 6
		// The job runs only when the session has an end-use date later than now and a price type
		// of 1 to 6. A missing or unparsable date leaves enduse null, which also opens the
		// information dialog instead of processing.
		if (enduse == null || pricetype == null || !today.before(enduse) || !isPriceType(pricetype)) {
			YellimFreeInfomationDialog();
			return;
		}

		GridItem[] gridItem = gridTableViewer_selectProduct.getGrid().getItems();
		if (gridItem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "품절처리를 진행할 대상이 존재하지 않습니다. 대상을 추가하신후에 다시 진행하여 주시길 바랍니다.");
			return;
		}
		CommonProgressDialog.get().start("쇼핑몰 옵션별 품절처리", 100, 100, true);
		try {
			// The shop list comes from the data of the first tree item ("전체"), set in
			// initDataBinding_tree. That method must have run and that item must stay first, or
			// this cast or index fails.
			List<ShoppingmallDTO> shops = (List<ShoppingmallDTO>) tree.getItems()[0].getData();
			for (ShoppingmallDTO shopInfo : shops) {
				String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
				/** 옵션별 품절처리를 지원하지 않는 쇼핑몰은 건너뛴다 */
				if (shopInfo.getSHOPCD().equals("shop0075") ||
					shopInfo.getSHOPCD().equals("shop0055") ||
					shopInfo.getSHOPCD().equals("shop0372") ||
					shopInfo.getSHOPCD().equals("shop9984") ||
					shopInfo.getSHOPCD().equals("shop9982")
					) {
					continue;
				}
			
				// Targets are grouped per account by matching both SHOPCD and SHOPSEQ, so options
				// from two accounts on the same mall are sent separately, each with its own
				// shopInfo.
				List<ProductOptionDTO> optionsAll = Arrays.stream(gridItem) //
						.filter(p -> ((ProductOptionDTO) p.getData()).getSHOPCD().equals(shopInfo.getSHOPCD()) && ((ProductOptionDTO) p.getData()).getSHOPSEQ() == shopInfo.getSHOPSEQ()) //
						.map(p -> (ProductOptionDTO) p.getData()) //
						.collect(Collectors.toList());

				if (optionsAll.size() > 0) {
					CommonProgressDialog.get().setValue(beginText.concat("옵션별 품절처리를 시작합니다."), 0);

					List<String> sendseqs = optionsAll.stream().map(p -> String.valueOf(p.getSENDSEQ())).collect(Collectors.toList());
					List<ProductDTO> products = ProductDAO.get().selectProductsIn(sendseqs);

					for (ProductDTO product : products) {
						ProductModifyProcessDTO processDTO = new ProductModifyProcessDTO();
						// SENDSEQ is compared as a string here because the ProductDTO side is read
						// as a string. The option side is converted with String.valueOf first.
						List<ProductOptionDTO> options = optionsAll.stream().filter(p -> String.valueOf(p.getSENDSEQ()).equals(product.getSENDSEQ())).collect(Collectors.toList());

						product.setOPTIONS(options);
						processDTO.setPRODUCT(product);

						/** 파라미터 설정 */
						processDTO.setSHOPINFO(shopInfo);

						/** 로그인 쿠키가 필요한 쇼핑몰은 쿠키 생성 */
						if (shopInfo.getSHOPCD().equals("shop0004") //
								|| shopInfo.getSHOPCD().equals("shop0055") //
								|| shopInfo.getSHOPCD().equals("shop0067") //
								|| shopInfo.getSHOPCD().equals("shop00671") //
								|| shopInfo.getSHOPCD().equals("shop0068") //
								|| shopInfo.getSHOPCD().equals("shop00681") //
								|| shopInfo.getSHOPCD().equals("shop0076")) {
							processDTO.setCOOKIES(LoginHelper.loginCookie(shopInfo));
						}

						/** 옵션별품절처리 Process 생성 */
						IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(shopInfo.getSHOPCD());

						// Only RESULT_CODE 0 updates the local options. Any other code leaves them
						// unchanged in the database, and the progress dialog shows no message for
						// them.
						ResultProcessDTO result = process.optionModifyProcess(processDTO);

						if (result.getRESULT_CODE() == 0) {
							for (ProductOptionDTO option : options) {
								// The suffix is appended on every successful run, so processing
								// the same option twice stacks "(품절)" twice.
								option.setOPTSPECDES(option.getOPTSPECDES() + "(품절)");
								option.setOPTVERTSTOCK(0);

								/** 재고상태에 대한 DB 변경처리 */
								ProductDAO.get().updateOptProductIn(option);

								/** 결과 메시지 처리 */
								CommonProgressDialog.get().setValue(option.getOPTPRODCD() + " 옵션을 품절처리 하였습니다.", 0);
							}
						}
					}
				}

			}
			CommonProgressDialog.get().setValue("작업이 완료되었습니다... " + "\r\n", 100);
			// super.okPressed closes the dialog only when every account finished without an
			// exception. If an exception is thrown, it is printed, the dialog stays open, and
			// updates already saved remain.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			CommonProgressDialog.get().setValue("오류가 발생하여 작업이 중단되었습니다... " + "\r\n", 100);
		}
	}

	/**
	 * 취소버튼 핸들러
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Configure the shell.
	 * 
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		// The title is set before the superclass call.
		super.configureShell(newShell);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1650, 858);
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "처리", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N상품매칭.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	/**
	 * 가격정책 확인
	 * 
	 * @param priceType
	 * @return
	 */
	private boolean isPriceType(String priceType) {
		if (priceType.equals("1") //
				|| priceType.equals("2") //
				|| priceType.equals("3") //
				|| priceType.equals("4") //
				|| priceType.equals("5") //
				|| priceType.equals("6") //
		) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Accepts only "1" to "3". The Y price type is read in okPressed but never passed here.
	 */
	private boolean isYPriceType(String priceType) {
		if (priceType.equals("1") //
				|| priceType.equals("2") //
				|| priceType.equals("3") //
		) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 안내 다이얼로그를 띄운다.
	 */
	protected void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}
}
