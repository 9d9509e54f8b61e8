package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import java.util.Collection;
import java.util.List;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

    // 선택한 쇼핑몰 정보 (SHOPCD 조회용)
    ShopDetailDto selectShop = new ShopDetailDto();

    private Combo        cb_largeCategory;
    private SCombo<CategoryClassDto> scb_largeCategory;
    private Combo        cb_midCategory;
    private SCombo<CategoryClassDto> scb_midCategory;
    private Combo        cb_smallCategory;
    private SCombo<CategoryClassDto> scb_smallCategory;
    private Combo        cb_detailCategory;
    private SCombo<CategoryClassDto> scb_detailCategory;

    private GridTableViewer       gridTableViewer_category;
    private Grid           grid_category;
    private ComboViewer 	 cbViewer_shopId;
    private Combo        cb_shopNm;
    private SCombo<ShopDetailDto> scb_shopNm;
    private Combo        cb_shopId;
    private SCombo<ShopDetailDto> scb_shopId;

    /**
     * This serves the grid's rows. It accepts either an array or a Collection as viewer input.
     */
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
        @Override
        public Object[] getElements(Object inputElement) {

            // An array input is returned as it is, and a Collection is copied into an array. Any
            // other input, including null, gives an empty array, so the grid shows no rows instead
            // of failing.
            if (inputElement instanceof Object[]) {
                return (Object[])inputElement;
            } else if (inputElement instanceof Collection) {
                return ((Collection<?>)inputElement).toArray();
            }
            return new Object[0];
        }
    }

    /**
     * This supplies cell text for the category grid. Background, foreground and image are left to
     * the defaults.
     */
    class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";    // 컬럼에 나타날 값
            // Every row element must be a List<String> whose index matches the grid column index.
            // A non-List row throws ClassCastException. A list shorter than the number of columns
            // throws IndexOutOfBoundsException when that cell is drawn.
            List<String> rowContent = (List)element;
            value = rowContent.get(columnIndex);
            return value;
        }

        @Override
        public Color getBackground(Object element, int columnIndex) {
            // Returning null keeps the grid's default background for every cell.
            return null;
        }

        @Override
        public Color getForeground(Object element, int columnIndex) {
            // Returning null keeps the default text color.
            return null;
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            // Returning null means no cell shows an icon.
            return null;
        }
    }

    // 카테고리 탭을 담는 탭폴더
    private TabFolder tabFolder;
    private Combo        cb_EsmCategory1;				// [ESM] 대분류
    private SCombo<CategoryClassDto> scb_EsmCategory1;
    private Combo        cb_EsmCategory2;				// [ESM] 중분류
    private SCombo<CategoryClassDto> scb_EsmCategory2;
    private Combo        cb_EsmCategory3;				// [ESM] 소분류
    private SCombo<CategoryClassDto> scb_EsmCategory3;
    private Combo        cb_EsmCategory4;				// [ESM] 세분류
    private SCombo<CategoryClassDto> scb_EsmCategory4;
    private Combo        cb_EsmCategory5;				// [ESM] 상세분류
    private SCombo<CategoryClassDto> scb_EsmCategory5;

    private Combo        cb_largeCategory2;				// [몰] 대분류
    private SCombo<CategoryClassDto> scb_largeCategory2;
    private Combo        cb_midCategory2;				// [몰] 중분류
    private SCombo<CategoryClassDto> scb_midCategory2;
    private Combo        cb_smallCategory2;				// [몰] 소분류
    private SCombo<CategoryClassDto> scb_smallCategory2;
    private Combo        cb_detailCategory2;			// [몰] 세분류
    private SCombo<CategoryClassDto> scb_detailCategory2;
    private Combo        cb_detailCategory2_2;
    private SCombo<CategoryClassDto> scb_detailCategory2_2;
    private Combo        cb_detailCategory2_3;
    private SCombo<CategoryClassDto> scb_detailCategory2_3;

    private Button btnCategorySave_1;				// 선택쇼핑몰저장

    // 카테고리 탭 화면 구성
    private void createCategoryDialogArea() {
        TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
        tabItem_category.setText("카테고리");

        Composite composite_category = new Composite(tabFolder, SWT.NONE);
        tabItem_category.setControl(composite_category);
        // This is a two-column layout. The two empty labels below fill the first row, so the
        // bordered search area starts on its own row, and it spans both columns anyway.
        composite_category.setLayout(new GridLayout(2, false));
        new Label(composite_category, SWT.NONE);
        new Label(composite_category, SWT.NONE);

        // 그리드 테이블 viewer 영역로 바뀌는 영역
        Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
        composite_category1.setLayout(new GridLayout(2, false));
        // The search area spans both columns of the parent. With a 1130 width hint it is wide
        // enough for the label next to the 1028-wide grid.
        GridData gd_composite_category1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gd_composite_category1.widthHint = 1130;
        composite_category1.setLayoutData(gd_composite_category1);

        Label label_category1 = new Label(composite_category1, SWT.NONE);
        // The label spans two rows, so it sits to the left of both the level combos and the grid
        // below them.
        label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        label_category1.setText("카테고리");

        Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);
        // The four columns hold the large, middle, small and detail combos on a single row.
        composite_categoryLevel.setLayout(new GridLayout(4, false));

        cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // The placeholder text is the only item until categories are loaded.
        cb_largeCategory.setItems(new String[] {"대분류 선택"});
        cb_largeCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // Picking a large category loads level 2 into the middle combo, with the given
                // placeholder as its first entry. The field is read when the event fires, so it is
                // already assigned by the time a user can click.
                getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
            }
        });
        // The SCombo wrapper is created after the listener is attached. This order is fine because
        // the listener only reads the field when it runs.
        this.scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);


        cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_midCategory.setItems(new String[] {"중분류 선택"});
        cb_midCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // Same cascade one level down: the middle selection loads level 3 into the small
                // combo.
                getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");

            }
        });
        this.scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);


        cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_smallCategory.setItems(new String[] {"소분류 선택"});
        cb_smallCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // The small selection loads level 4 into the detail combo. The detail combo is the
                // last level, so it has no listener.
                getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
            }
        });
        this.scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);


        cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_detailCategory.setItems(new String[] {"세분류 선택"});
        this.scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);



        gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER|SWT.V_SCROLL |SWT.H_SCROLL | SWT.MULTI);
        grid_category = gridTableViewer_category.getGrid();

        {
            GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            // A fixed 500x1028 size keeps the grid from growing with its rows; the scroll bars
            // handle any overflow.
            gd_grid.heightHint = 500;
            gd_grid.widthHint = 1028;
            grid_category.setLayoutData(gd_grid);
            // 그리드 테이블 속성
            grid_category.setHeaderVisible(true);									//column 보여줌 유무

            gridTableViewer_category.setContentProvider(new MyContentProvider());
            gridTableViewer_category.setLabelProvider(new MyLableProvider());

            //colunm header 컬러 변경
            MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
            // Every column shares this one header renderer, so the header color is set only once
            // here.
            myHeaderRender.setRGB(68, 80, 94);
            myHeaderRender.setFGC(1);
            // Each column_name_opt entry is {header text, width in pixels}. For example, {"카테고리",
            // "150"} gives a column 150 pixels wide. A width that is not an integer throws
            // NumberFormatException while the dialog is being built.
            for(int i=0; i < column_name_opt.length; i++)
            {
                String[] column = column_name_opt[i];
                GridColumn tableViewerColumn_x = new GridColumn(grid_category, SWT.LEFT);
                tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
                tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
                tableViewerColumn_x.setText(column[0]);
                MyCellRenderer myCellRenderer = new MyCellRenderer();
                myCellRenderer.setWordWrap(true);
                tableViewerColumn_x.setHeaderWordWrap(true);
            }
        }
        // 여기까지 그리드 컬럼
        Composite composite_shopCategoryMapping = new Composite(composite_category, SWT.BORDER);
        // The mapping area also has two columns: the three-line label on the left and the controls
        // on the right.
        composite_shopCategoryMapping.setLayout(new GridLayout(2, false));
        composite_shopCategoryMapping.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);
        label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
        Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
        // This four-column composite holds the control block in its first cell. The three empty
        // labels at the end fill the remaining cells.
        composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));


        Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);
        // This is a six-column grid. The shop name, the shop ID and four empty labels take one
        // full row. The five ESM combos, with the last one spanning two cells, take the next row.
        // The mall combos and the save button follow after that.
        composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
        composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));



        cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_cb_shopNm.widthHint = 120;
        cb_shopNm.setLayoutData(gd_cb_shopNm);
        cb_shopNm.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                Combo parent = (Combo)e.widget;
                Combo data = (Combo)parent.getData("CHILD");
                // Changing the shop clears the mapping combos (code 0) before the shop IDs are
                // reloaded, so no categories from the previous shop remain.
                initCatagory_combo_map(0);
                getShopId();
                String selectedShop = cb_shopNm.getText();
                // The two extra detail combos are shown only when the shop name text exactly
                // equals this value. Any other name hides them.
                if( selectedShop.equals("올웨이즈") ) {
                    cb_detailCategory2_2.setVisible(true);
                    cb_detailCategory2_3.setVisible(true);
                } else {
                    cb_detailCategory2_2.setVisible(false);
                    cb_detailCategory2_3.setVisible(false);
                }
                // The layout is run again so the parent redraws after the visibility change.
                composite_shopCategoryMapping2.layout();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        this.scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);

        cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);
        cb_shopId = cbViewer_shopId.getCombo();
        cb_shopId.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cb_shopId.widthHint = 123;
        cb_shopId.setLayoutData(gd_cb_shopId);
        cb_shopId.setItems(new String[] {"쇼핑몰 ID"});
        // Selecting index 0 shows the "쇼핑몰 ID" placeholder until real IDs are loaded.
        cb_shopId.select(0);
        cb_shopId.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Choosing an ID first clears the dependent combos (code 0), then loads the large
                // categories, and only then sets which combos are enabled.
                initCatagory_combo_map(0);

                // 선택한 쇼핑몰의 대분류 카테고리 조회
                getShopLargeCategory();
                // 카테고리 콤보 활성화 설정
                setCategoryEnable();
            }
        });
        // These four placeholders fill the rest of the six-column row after the two shop combos,
        // so the ESM combos start on a fresh row.
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        this.scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
        //------------------------
        // ESM 카테고리 화면
        //------------------------
        cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Each ESM combo starts disabled and shows only its placeholder until categories are
        // loaded.
        cb_EsmCategory1.setEnabled(false);
        cb_EsmCategory1.setItems(new String[] {"-- 대분류 선택 --"}); //set items
        cb_EsmCategory1.select(0);
        cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // ESM 중분류 조회
                initCatagory_combo_map(1);
                getShopMidEsmCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory1 = new SCombo<CategoryClassDto>(cb_EsmCategory1);

        cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory2.setEnabled(false);
        cb_EsmCategory2.setItems(new String[] {"-- 중분류 선택 --"}); //set items
        cb_EsmCategory2.select(0);
        cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(2);
                getShopEsmSmallCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory2 = new SCombo<CategoryClassDto>(cb_EsmCategory2);

        cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory3.setEnabled(false);
        cb_EsmCategory3.setItems(new String[] {"-- 소분류 선택 --"}); //set items
        cb_EsmCategory3.select(0);
        cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(3);
                getShopEsmDtlCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory3 = new SCombo<CategoryClassDto>(cb_EsmCategory3);

        cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory4.setEnabled(false); // disable
        cb_EsmCategory4.setItems(new String[] {"-- 세분류 선택 --"}); //set items
        cb_EsmCategory4.select(0);
        cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(4);
                getESMDtlCategory();
            }
        });
        this.scb_EsmCategory4 = new SCombo<CategoryClassDto>(cb_EsmCategory4);

        cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        // Spanning two cells, this combo, together with the four before it, fills the six-column
        // row exactly, so the mall combos begin on the next row.
        cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        cb_EsmCategory5.setEnabled(false); // disable
        cb_EsmCategory5.setItems(new String[] {"-- 상세분류 선택 --"}); //set items
        cb_EsmCategory5.select(0);

        cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {

                // The ESM detail level resets with code 6, and no ESM combo here uses code 5.
                initCatagory_combo_map(6);
                getShopDetailEsmCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory5 = new SCombo<CategoryClassDto>(cb_EsmCategory5);
// 여기까지

        //-------------------------------------
        // 몰 카데고리 함수 호출(쇼핑몰 전용 카테고리)
        //-------------------------------------
        cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_largeCategory2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cb_largeCategory2.widthHint = 120;
        cb_largeCategory2.setLayoutData(gd_cb_largeCategory2);
        cb_largeCategory2.setItems(new String[] {"-- 대분류 선택 --"});
        cb_largeCategory2.select(0);
        cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The mall chain uses reset codes 7 through 11, one per level. Each selection
                // resets the combos below it before loading the next level for the selected shop
                // code.
                initCatagory_combo_map(7);
                getShopMidCategory(selectShop.getShopcd());
            }
        });
        this.scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);

        cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_midCategory2.widthHint = 120;
        cb_midCategory2.setLayoutData(gd_cb_midCategory2);
        cb_midCategory2.setItems(new String[] {"-- 중분류 선택 --"}); //set items
        cb_midCategory2.select(0);
        cb_midCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(8);
                getShopSmallCategory(selectShop.getShopcd());
            }
        });
        this.scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);

        cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_smallCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_smallCategory2.widthHint = 120;
        cb_smallCategory2.setLayoutData(gd_cb_smallCategory2);
        cb_smallCategory2.setItems(new String[] {"-- 소분류 선택 --"}); //set items
        cb_smallCategory2.select(0);
        cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(9);
                getShopDtlCategory(selectShop.getShopcd());
            }
        });
        this.scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);

        cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2.widthHint = 120;
        cb_detailCategory2.setLayoutData(gd_cb_detailCategory2);
        cb_detailCategory2.setItems(new String[] {"-- 세분류 선택 --"}); //set items
        cb_detailCategory2.select(0);
        cb_detailCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(10);
                getShopDtlCategory2(selectShop.getShopcd());
            }
        });
        this.scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);

        // 올웨이즈 선택 시에만 표시
        cb_detailCategory2_2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2_2.widthHint = 120;
        cb_detailCategory2_2.setLayoutData(gd_cb_detailCategory2_2);
        cb_detailCategory2_2.setItems(new String[] {"-- 세분류 선택 2 --"}); //set items
        cb_detailCategory2_2.select(0);
        cb_detailCategory2_2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // This level is reached only while the combo is visible, which happens only after
                // the shop-name check above.
                initCatagory_combo_map(11);
                getShopDtlCategory3(selectShop.getShopcd());
            }
        });
        this.scb_detailCategory2_2 = new SCombo<CategoryClassDto>(cb_detailCategory2_2);

        // 올웨이즈 선택 시에만 표시
        cb_detailCategory2_3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2_3.widthHint = 120;
        cb_detailCategory2_3.setLayoutData(gd_cb_detailCategory2_3);
        cb_detailCategory2_3.setItems(new String[] {"-- 세분류 선택 3 --"}); //set items
        cb_detailCategory2_3.select(0);
        // This is the last mall level, so it has no selection listener.
        this.scb_detailCategory2_3 = new SCombo<CategoryClassDto>(cb_detailCategory2_3);

        // Both extra combos are hidden at start and are shown only by the shop-name selection
        // handler.
        cb_detailCategory2_2.setVisible(false);
        cb_detailCategory2_3.setVisible(false);
        // 여기까지

        btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);

        // The button spans two of the six columns.
        GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnCategorySave_1.widthHint = 130;
        btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
        btnCategorySave_1.setText("선택쇼핑몰저장");
        btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
        // The save button is created but starts hidden.
        btnCategorySave_1.setVisible(false);

        // These three placeholders fill the rest of the four-column row after the control block.
        new Label(composite_shopCategoryMapping1, SWT.NONE);
        new Label(composite_shopCategoryMapping1, SWT.NONE);
        new Label(composite_shopCategoryMapping1, SWT.NONE);
    }
}
