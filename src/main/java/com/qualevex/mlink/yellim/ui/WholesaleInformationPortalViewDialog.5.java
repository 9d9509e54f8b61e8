package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.shop.common.IShopListener;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private Combo cb_largeCategory2;
	private Combo cb_midCategory2;
	private Combo cb_smallCategory2;
	private Combo cb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private Button btn_noneOption;
	public Button btn_useOption;
	private Group group_useOption;
	private Button btn_selectType;
	private Button btn_combinationType;
	private Button btn_independentType;
	private Label label_optType;
	private Label label_optName;
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
	private Button btn_allSelect;
	private Button btn_add;
	private Button btn_delete;
	public GridTableViewer gridTableViewer_option;
	public Grid grid_option;
	private GridColumn gridColumn_select;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	private GridColumn gridColumn_addAmt;
	private GridColumn gridColumn_saleQty;
	private GridColumn gridColumn_extraWgt;
	private GridColumn gridColumn_soldout;
	private GridColumn gridColumn_barcode;
	private GridColumn gridColumn_userCode;
	private TabFolder tabFolder;

	Map<Integer , Consumer<Void>> catagory_combo_map = new HashMap();

	// Resets every category combo whose key is greater than val back to its placeholder item.
	private void initCatagory_combo_map(Integer val) {
		if (catagory_combo_map.size() == 0) {
			// The map is filled only on the first call, so the lambdas are created once and
			// reused. Keys 1 to 11 give each combo a fixed rank, and resetting means clearing
			// every combo ranked after the given one.
			catagory_combo_map.put(1, (Void)-> {
				// setItems replaces the whole list with one placeholder entry, and select(0) shows
				// it. The combo ends up with nothing but the placeholder.
				cb_EsmCategory1.setItems("-- 대분류 선택 --");
				cb_EsmCategory1.select(0);
			});
			catagory_combo_map.put(2, (Void)-> {
				cb_EsmCategory2.setItems("-- 중분류 선택 --");
				cb_EsmCategory2.select(0);
			});
			catagory_combo_map.put(3, (Void)-> {
				cb_EsmCategory3.setItems("-- 소분류 선택 --");
				cb_EsmCategory3.select(0);
			});
			catagory_combo_map.put(4, (Void)-> {
				cb_EsmCategory4.setItems("-- 세분류 선택 --");
				cb_EsmCategory4.select(0);
			});
			catagory_combo_map.put(5, (Void)-> {
				cb_EsmCategory5.setItems("-- 상세분류 선택 --");
				cb_EsmCategory5.select(0);
			});
			catagory_combo_map.put(6, (Void)-> {
				cb_largeCategory2.setItems("-- 대분류 선택 --");
				cb_largeCategory2.select(0);
			});
			catagory_combo_map.put(7, (Void)-> {
				cb_midCategory2.setItems("-- 중분류 선택 --");
				cb_midCategory2.select(0);
			});
			catagory_combo_map.put(8, (Void)-> {
				cb_smallCategory2.setItems("-- 소분류 선택 --");
				cb_smallCategory2.select(0);
			});
			catagory_combo_map.put(9, (Void)-> {
				cb_detailCategory2.setItems("-- 세분류 선택 --");
				cb_detailCategory2.select(0);
			});
			catagory_combo_map.put(10, (Void)-> {
				cb_detailCategory2_2.setItems("-- 세분류 선택 2 --");
				cb_detailCategory2_2.select(0);
			});
			catagory_combo_map.put(11, (Void)-> {
				cb_detailCategory2_3.setItems("-- 세분류 선택 3 --");
				cb_detailCategory2_3.select(0);
			});
		}

		// Only entries ranked strictly after val are reset, so the combo at val keeps its items.
		// For example, val 3 resets keys 4 to 11 and leaves 1 to 3 alone. Each reset is
		// independent of the others, so the iteration order of the HashMap does not matter.
		for ( Map.Entry<Integer , Consumer<Void> > entry : catagory_combo_map.entrySet()) {
			if (entry.getKey() > val) {
				// The Consumer takes Void, so null is the only argument that can be passed.
				entry.getValue().accept(null);
			}
		}
	}

	/**
	 * The checks use identity (==) against the field references. A combo that is none of these
	 * fields falls through and changes nothing.
	 */
	public void comboInit( Combo combo ) {
		// The checks are separate ifs rather than else-ifs. A combo that matches more than one
		// check runs each matching reset in turn.
		if (combo==cb_EsmCategory1) {
			initCatagory_combo_map(1);
		}
		if (combo == cb_EsmCategory2) {
			initCatagory_combo_map(2);
		}
		if (combo == cb_EsmCategory2) {
			initCatagory_combo_map(3);
		}
		if (combo == cb_EsmCategory3) {
			initCatagory_combo_map(4);
		}
		if (combo == cb_EsmCategory4) {
			initCatagory_combo_map(5);
		}
		if (combo == cb_EsmCategory5) {
			initCatagory_combo_map(6);
		}
		if (combo == cb_largeCategory2) {
			initCatagory_combo_map(7);
		}
		if (combo == cb_midCategory2) {
			initCatagory_combo_map(8);
		}
		if (combo == cb_detailCategory2) {
			initCatagory_combo_map(9);
		}
		if (combo == cb_detailCategory2_2) {
			initCatagory_combo_map(10);
		}
		if (combo == cb_detailCategory2_3) {
			initCatagory_combo_map(11);
		}
	}

	/**
	 * Builds the required-option tab: the none/use radios, the option type controls, three
	 * type/name pairs and the option grid. Every control is created as a child of tabFolder, so
	 * that field must be set before this method runs.
	 */
	private void createOptionDialogArea() {
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		Composite composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setControl(composite_basicOption);
		composite_basicOption.setLayout(new GridLayout(5, false));

		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");

		// This empty label takes up one cell of the five-column grid, so the radio buttons line up
		// in the intended columns.
		Label label = new Label(composite_basicOption, SWT.NONE);

		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);
		btn_noneOption.setText("없음");

		// This is another filler cell for the five-column layout. Removing it shifts btn_useOption
		// and the group that follows.
		Label verticalLabel_noneOption = new Label(composite_basicOption, SWT.NONE);

		btn_noneOption.setEnabled(true);

		// The "none" and "use" radios share a parent, so SWT keeps exactly one of them selected.
		btn_noneOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// optiondisplay is posted to the UI queue rather than run inline, so it reads the
				// radio state after both buttons have updated. Selecting a radio also fires on the
				// button losing selection, so the call can be queued twice per click.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optiondisplay();
					}
				});
			}
		});

		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");

		btn_useOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optiondisplay();
					}
				});
			}
		});

		// The group spans all five columns, so it sits on its own row under the radios.
		group_useOption = new Group(composite_basicOption, SWT.NONE);
		group_useOption.setLayout(new GridLayout(3, false));
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));

		// This is a CHECK button, not a radio. The two radios below form their own exclusive pair
		// inside the group, and this button stays independent of them.
		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");

		btn_combinationType = new Button(group_useOption, SWT.RADIO);
		btn_combinationType.setText("조합형");

		btn_independentType = new Button(group_useOption, SWT.RADIO);
		btn_independentType.setText("독립형");

		// The text fields are laid out in two columns, so each optTypeN/optNameN pair fills one
		// row.
		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_textOption.setLayout(new GridLayout(2, false));

		label_optType = new Label(composite_textOption, SWT.NONE);
		label_optType.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optType.setText("옵션타입");

		label_optName = new Label(composite_textOption, SWT.NONE);
		label_optName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optName.setText("옵션명");

		// Only the first type field carries a width hint. The fields below it share the column
		// width that this hint sets.
		txt_optType1 = new Text(composite_textOption, SWT.BORDER);
		GridData gd_txt_optType1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_optType1.widthHint = 107;
		txt_optType1.setLayoutData(gd_txt_optType1);

		txt_optName1 = new Text(composite_textOption, SWT.BORDER);
		txt_optName1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType2 = new Text(composite_textOption, SWT.BORDER);
		txt_optType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName2 = new Text(composite_textOption, SWT.BORDER);
		txt_optName2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType3 = new Text(composite_textOption, SWT.BORDER);
		txt_optType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName3 = new Text(composite_textOption, SWT.BORDER);
		txt_optName3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		GridData gd_composite_optionInfo = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
		gd_composite_optionInfo.widthHint = 1180;
		composite_optionInfo.setLayoutData(gd_composite_optionInfo);
		composite_optionInfo.setLayout(new GridLayout(3, false));

		// The option info area uses three columns, one for each button. The grid below spans all
		// three.
		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N전체선택.png"));
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selection is delegated to setAllSelect, which acts on the option grid's rows.
				setAllSelect();
			}
		});

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));
		// The add and delete buttons are created and keep their layout cells, but they start
		// hidden. Nothing here makes them visible again.
		btn_add.setVisible(false);

		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		btn_delete.setVisible(false);

		// MULTI allows more than one row to be selected at once. Together with the cell selection
		// enabled below, it lets users select blocks of cells.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo , SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		grid_option = gridTableViewer_option.getGrid();
		// The grid grows vertically but not horizontally, and it stays anchored to the top of its
		// area. Its size comes from the hints: 500 high and 1160 wide.
		GridData gd_grid_option = new GridData(SWT.FILL, SWT.TOP, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		gd_grid_option.widthHint = 1160;

		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		grid_option.setCellSelectionEnabled(true);

		// This is a CHECK column, so each row shows a checkbox used to mark rows for selection.
		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setAlignment(SWT.CENTER);
		gridColumn_select.setWordWrap(true);
		gridColumn_select.setHeaderWordWrap(true);
		gridColumn_select.setText("선택");
		gridColumn_select.setWidth(50);
		gridColumn_select.setCheckable(true);

		// The three type columns are public so code outside this class can set their headers and
		// content.
		gridColumn_type1 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type1.setAlignment(SWT.CENTER);
		gridColumn_type1.setWordWrap(true);
		gridColumn_type1.setHeaderWordWrap(true);
		gridColumn_type1.setText("타입1");
		gridColumn_type1.setWidth(160);

		gridColumn_type2 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type2.setAlignment(SWT.CENTER);
		gridColumn_type2.setWordWrap(true);
		gridColumn_type2.setHeaderWordWrap(true);
		gridColumn_type2.setText("타입2");
		gridColumn_type2.setWidth(160);

		gridColumn_type3 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type3.setAlignment(SWT.CENTER);
		gridColumn_type3.setWordWrap(true);
		gridColumn_type3.setHeaderWordWrap(true);
		gridColumn_type3.setText("타입3");
		gridColumn_type3.setWidth(160);

		gridColumn_addAmt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_addAmt.setAlignment(SWT.CENTER);
		gridColumn_addAmt.setWordWrap(true);
		gridColumn_addAmt.setHeaderWordWrap(true);
		gridColumn_addAmt.setText("추가금액");
		gridColumn_addAmt.setWidth(80);

		gridColumn_saleQty = new GridColumn(grid_option, SWT.NONE);
		gridColumn_saleQty.setAlignment(SWT.CENTER);
		gridColumn_saleQty.setWordWrap(true);
		gridColumn_saleQty.setHeaderWordWrap(true);
		gridColumn_saleQty.setText("판매수량");
		gridColumn_saleQty.setWidth(80);

		gridColumn_extraWgt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_extraWgt.setAlignment(SWT.CENTER);
		gridColumn_extraWgt.setWordWrap(true);
		gridColumn_extraWgt.setHeaderWordWrap(true);
		gridColumn_extraWgt.setText("추가무게(g)");
		gridColumn_extraWgt.setWidth(80);

		// The sold-out column is also a CHECK column. Its state is held per row, separate from the
		// selection checkbox.
		gridColumn_soldout = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_soldout.setAlignment(SWT.CENTER);
		gridColumn_soldout.setWordWrap(true);
		gridColumn_soldout.setHeaderWordWrap(true);
		gridColumn_soldout.setText("품절");
		gridColumn_soldout.setWidth(60);

		gridColumn_barcode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_barcode.setAlignment(SWT.CENTER);
		gridColumn_barcode.setWordWrap(true);
		gridColumn_barcode.setHeaderWordWrap(true);
		gridColumn_barcode.setText("바코드");
		gridColumn_barcode.setWidth(130);

		gridColumn_userCode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_userCode.setAlignment(SWT.CENTER);
		gridColumn_userCode.setWordWrap(true);
		gridColumn_userCode.setHeaderWordWrap(true);
		gridColumn_userCode.setText("유저관리코드");
		gridColumn_userCode.setWidth(200);
	}

}
