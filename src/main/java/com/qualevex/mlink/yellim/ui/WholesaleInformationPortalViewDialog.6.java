package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.shop.common.IShopListener;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 도매시장 정보창 다이얼로그
 */
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	/**
	 * ---------------------------------------------------------------------------<br>
	 * 추가구매옵션
	 * ---------------------------------------------------------------------------<br>
	 */
	private Label label_space2;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;         // 선택
	public GridColumn gridColumn1_type1;            // 추가상품명
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;         // 추가금액
	private GridColumn gridColumn1_saleQty;        // 판매수량
	private GridColumn gridColumn1_extraWgt;       // 추가무게(g)
	private GridColumn gridColumn1_soldout;        // 품절
	private GridColumn gridColumn1_barcode;        // 바코드
	private GridColumn gridColumn1_userCode;       // 유저관리코드

	/**
	 * ---------------------------------------------------------------------------<br>
	 * 상세설명
	 * ---------------------------------------------------------------------------<br>
	 */
	private TabItem tabItem_requiredDesc;
	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private Button btn_dtlDescSave;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;

	// 메인 탭
	private TabFolder tabFolder;

	// 이미지
	List<String> detailDescImgList = new ArrayList<>();

	/**
	 * 추가구매옵션 구성
	 */
	private void createAddOptionDialogArea(){
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");
		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");
		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		composite_korMarket.setLayout(new GridLayout(1, false));

		new Label(composite_korMarket, SWT.NONE);

		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		composite_optionGrid.setLayout(new GridLayout(6, false));

		// The empty labels fill cells of the 6-column row so the grid below starts on a new row.
		// Removing one shifts the layout.
		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		// The tabs and spaces only widen this fourth cell of the 6-column layout, which spaces the
		// header row above the grid.
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");

		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// The grid spans all 6 columns of composite_optionGrid, so it sits in its own row below
		// the spacer labels.
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		grid_addOption.setVisibleLinesColumnPack(true);
		grid_addOption.setCellSelectionEnabled(true);

		// Column order here is the cell index order in grid_addOption. Code that reads cells by
		// index depends on this sequence, including the two CHECK columns "선택" and "품절".
		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setAlignment(SWT.CENTER);
		gridColumn1_select.setWordWrap(true);
		gridColumn1_select.setHeaderWordWrap(true);
		gridColumn1_select.setText("선택");
		gridColumn1_select.setWidth(50);

		gridColumn1_type1 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type1.setAlignment(SWT.CENTER);
		gridColumn1_type1.setText("추가상품명");
		gridColumn1_type1.setWidth(200);

		// The header is left empty and the column is public, so other code can set its title.
		gridColumn1_type2 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type2.setAlignment(SWT.CENTER);
		gridColumn1_type2.setText("");
		gridColumn1_type2.setWidth(200);

		gridColumn1_addAmt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_addAmt.setAlignment(SWT.CENTER);
		gridColumn1_addAmt.setText("추가금액");
		gridColumn1_addAmt.setWidth(120);

		gridColumn1_saleQty = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_saleQty.setAlignment(SWT.CENTER);
		gridColumn1_saleQty.setText("판매수량");
		gridColumn1_saleQty.setWidth(100);

		gridColumn1_extraWgt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_extraWgt.setAlignment(SWT.CENTER);
		gridColumn1_extraWgt.setText("추가무게(g)");
		gridColumn1_extraWgt.setWidth(100);

		gridColumn1_soldout = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldout.setAlignment(SWT.CENTER);
		gridColumn1_soldout.setText("품절");
		gridColumn1_soldout.setWidth(45);

		gridColumn1_barcode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_barcode.setAlignment(SWT.CENTER);
		gridColumn1_barcode.setText("바코드");
		gridColumn1_barcode.setWidth(150);

		gridColumn1_userCode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_userCode.setAlignment(SWT.CENTER);
		gridColumn1_userCode.setText("유저관리코드");
		gridColumn1_userCode.setWidth(200);
	}

	/**
	 * 상세설명 구성
	 */
	private void createDetailDialogArea(){
		tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setText("상세설명");
		Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setControl(composite_requiredDesc);
		composite_requiredDesc.setLayout(new GridLayout(4, false));

		TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
		tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

		TabItem tabItem_detailDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setText("상세설명(필수)");
		Composite composite_detailDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setControl(composite_detailDesc);
		composite_detailDesc.setLayout(new GridLayout(1, false));

		Composite composite_detailDesc_btnArea = new Composite(composite_detailDesc, SWT.NONE);
		composite_detailDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailDesc_btnArea.setLayout(new GridLayout(4, false));

		// The two radio buttons share one parent, so SWT keeps exactly one selected. Both call
		// setEditorEnable, which reads the current state rather than the event.
		btn_noUseEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_noUseEditor.setText("에디터 사용안함");
		// Editing starts in the no-editor mode. This matches btn_imgUpload being created disabled.
		btn_noUseEditor.setSelection(true);
		btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});

		btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useEditor.setText("에디터 사용함");
		btn_useEditor.setSelection(false);
		btn_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});

		btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_imgUpload.setText("이미지 업로드");
		btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		btn_imgUpload.setEnabled(false);
		btn_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The chosen path goes straight to setImgUpload with the "BASIC" kind. A cancelled
				// dialog passes whatever openFileDialog returns in that case.
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "BASIC");
			}
		});
		// The button is hidden after it is built and disabled, so its upload listener cannot fire
		// until other code makes it visible and enabled again.
		btn_imgUpload.setVisible(false);

		btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_dtlDescSave.setText("상세설명(필수) 임시저장");
		btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		// This button has no selection listener, so a click does nothing until one is added.
		btn_dtlDescSave.setVisible(false);

		TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
		tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The listener is attached to tabFolder_editor, so e.item is always one of its
				// three TabItems and the cast holds.
				TabItem tabItem = (TabItem) e.item;

				// The tab is matched by its label text, so renaming "HTML" below would silently
				// stop the browser-to-text copy.
				viewBrowserEditor(tabItem, btn_noUseEditor, browser, editor, text_html, detailDescImgList);
				// Runs after viewBrowserEditor has handled the tab switch, so the HTML text box is
				// filled from whatever the browser holds at that point. Any edits already typed
				// into text_html are replaced on each switch to the HTML tab.
				if(tabItem.getText().equals("HTML")){
					text_html.setText(browser.getText());
				}
			}
		});

		TabItem tabItem_browser = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_browser.setText("상세설명");

		Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_browser.setControl(composite_parentBrowser);
		composite_parentBrowser.setLayout(new GridLayout(1, false));

		ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_browser.setExpandHorizontal(true);
		scrolledComposite_browser.setExpandVertical(true);

		Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
		scrolledComposite_browser.setContent(composite_childBrowser);
		// The minimum size is taken before the child has a layout or a browser, so it is computed
		// from an empty composite.
		scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_childBrowser.setLayout(new GridLayout(1, false));

		// browser, editor and text_html are fields because the tab listener above reads them. It
		// only fires after this method finishes, so the order of creation is fine.
		browser = new Browser(composite_childBrowser, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_editor = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_editor.setText("에디터");

		Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_editor.setControl(composite_editor);
		composite_editor.setLayout(new GridLayout(1, false));

		editor = new RichTextEditor(composite_editor);
		editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// This overrides the GridData set just above: fill both ways, grab extra space, and a
		// height hint of 100 with the default width (-1).
		GridDataFactory.fillDefaults().grab(true, true).hint(-1, 100).applyTo(editor);

		TabItem tabItem_html = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_html.setText("HTML");

		Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_html.setControl(composite_html);
		composite_html.setLayout(new GridLayout(1, false));

		text_html = new Text(composite_html, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}
}
