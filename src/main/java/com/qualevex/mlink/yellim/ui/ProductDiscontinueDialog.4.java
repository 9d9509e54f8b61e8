package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/** 품단종 상품 관리 화면.<br/>
 * <li> 각종 등록 상품정보를 조회하고 상태를 변경할수 있습니다.</li>
 */
public class ProductDiscontinueDialog extends Composite {
    public static String TITLE_MST  = "품단종상품관리";
    private String _commandID ="A";
    private ProductDiscontinueUtil _util;

    private Label lb_pageLastIndex;
    private CustomCombo ccb_pageIndex;
    private Tree tree_shop;
    private Tree tree_category;



    private TreeViewer treeViewer_product;
    private TabItem tabItem_allProd;

    /** 카테고리 트리에 상품 건수를 표시합니다.<br/> */
    private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq ) {
        try {
            ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
            try (IShopProgress loading = new LoadingBar(getShell())) {
                List<CategoryDTO> categorys = new ArrayList<CategoryDTO>();
                if (commandID.equals("A")) { // 전체 상품

                    // 상품정보등록의 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
                } else if (commandID.equals("S")) { // 쇼핑몰연동 전체상품

                    // 쇼핑몰연동 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption,commandID,shopcd,"");
                } else if (commandID.equals("U")) { // 최초등록 전체 상품

                    // 쇼핑몰연동 상품카운팅
                    categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption,commandID,shopcd,shopseq);
                }

                // Roll child counts up one level at a time, deepest first: level 3 takes its
                // level-4 children, then level 2 takes the already-summed level 3, then level 1.
                // Reordering these loops would leave upper levels missing grandchild counts.
                // Example: a level-4 node with 5 and its level-3 parent with 2 give the parent 7;
                // a level-2 parent holding 1 then becomes 8.
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        // The sum is a long but COUNTS is an int, so the total is narrowed with
                        // intValue(); a sum above Integer.MAX_VALUE would wrap.
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
                    }
                }
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue()) ;
                    }
                }
                for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
                    Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
                    if ( cnt > 0) {
                        dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue()) ;
                    }
                }

                // Only top-level categories (PARENT_CODE "0") are keyed by CODE here; the root row
                // shows the sum of their already rolled-up counts, so it covers every level.
                Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
                        .filter(p -> p.getPARENT_CODE().equals("0")) //0 ROOT
                        .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).mapToLong(CategoryDTO::getCOUNTS).sum();
                // Assumes the category tree already holds a single root item whose children mirror
                // the category codes in column 2; an empty tree throws here and is caught below.
                TreeItem root =  tree_category.getItems()[0];
                root.setText(5, String.valueOf(allcnt));
                for (TreeItem sub :root.getItems() ) {
                    // Column 2 holds the category code and column 5 the count. A tree item whose
                    // code is absent from the query result gets a null map entry and a
                    // NullPointerException, which ends the whole refresh.
                    sub.setText(5, String.valueOf(cateMap1.get(sub.getText(2)).get(0).getCOUNTS()));
                    Map<String, List<CategoryDTO>> cateMap2 = categorys.stream()
                            .filter(p -> p.getPARENT_CODE().equals(sub.getText(2)))
                            .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                    for (TreeItem subsub :sub.getItems() ) {
                        subsub.setText(5, String.valueOf(cateMap2.get(subsub.getText(2)).get(0).getCOUNTS()));
                        Map<String, List<CategoryDTO>> cateMap3 = categorys.stream()
                                .filter(p -> p.getPARENT_CODE().equals(subsub.getText(2)))
                                .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                        for (TreeItem subsubsub :subsub.getItems() ) {
                            subsubsub.setText(5, String.valueOf(cateMap3.get(subsubsub.getText(2)).get(0).getCOUNTS()));
                            Map<String, List<CategoryDTO>> cateMap4 = categorys.stream()
                                    .filter(p -> p.getPARENT_CODE().equals(subsubsub.getText(2)))
                                    .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                            // Level-4 items are only filled when the query returned at least one
                            // child for this level-3 code, so a leaf with no rows keeps its
                            // previous count text.
                            if (cateMap4.size() >= 1) {
                                for (TreeItem subsubsubsub :subsubsub.getItems() ) {
                                    subsubsubsub.setText(5, String.valueOf(cateMap4.get(subsubsubsub.getText(2)).get(0).getCOUNTS()));
                                }
                            }

                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }


    /** ToolBar 수신상품복구<br/> */
    private void toolItem_restore_selectionEvent() {
        try {
            TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
            TreeItem[] tree = tree_shop.getSelection();
            // The shop tree selection decides the mode ("A", "S" or "U") from column 2. It is read
            // before the product-selection check, so an empty shop selection throws even when no
            // product is chosen.
            String commandID = tree[0].getText(2);

            if (treeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "상태변경 대상 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
                return;
            }

            try (IShopProgress loading = new LoadingBar(getShell())) {
                List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
                List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
                int cnt = 0;
                switch (commandID) {
                    case "A" :  // 전체 상품
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
                        break;
                    case "S" :  // 쇼핑몰연동 전체상품
                        // Product info is restored to status "0" before the shop-linked rows, as
                        // the inline note requires. The count shown afterwards comes from the
                        // second update only, since it overwrites cnt.
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        cnt = ProductDAO.get().updateProductInStatus(products, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        break;
                    case "U" :  // 최초등록 전체 상품
                        cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        cnt = ProductDAO.get().updateProductInStatus(products, "0"); // 진행 순서 상품정보 단종을 복구 -> 쇼핑몰연동
                        break;
                    default:
                        break;
                }
                // An unknown mode skips every update and reports 0 changed products.
                MessageDialog.openInformation(getShell(), TITLE_MST, new StringBuilder().append("총 ").append(cnt).append("개의 상품을 정상 대상으로 변경 했습니다.").toString());

                // Re-run the search so the grid drops the products whose status just changed.
                search_selectionEvent();
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /** ToolBar 옵션품절관리<br/> */
    private void toolItem_optSoldOut_selectionEvent() {
        try {
            ProductOptionDiscontinueSelectDialog dialog = new ProductOptionDiscontinueSelectDialog(getShell());
            dialog.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ToolBar 품단처리<br/> */
    private void toolItem_prcDiscontinue_selectionEvent() {
        // Uses every item in the grid, not the selection, so the discontinue dialog receives the
        // whole current page.
        TreeItem[] treeItem = treeViewer_product.getTree().getItems();
        if (treeItem.length == 0) {
            MessageDialog.openInformation(getShell(), TITLE_MST, "품단종 처리할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
            return;
        }

        try {
            List<ProductDTO> selectedProducts = Arrays.asList(treeItem)
                    .stream()
                    .map(p -> (ProductDTO)p.getData())
                    .collect(Collectors.toList());
            ProductDiscontinueSelectDialog dialog = new ProductDiscontinueSelectDialog(getShell(), selectedProducts);
            dialog.open();

            // Refresh after the modal dialog closes, whatever it did.
            search_selectionEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tree_shop_selectionEvent(TreeItem item) {
        try {
            ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();

            // A new shop selection always restarts at the first page: the query page is 0-based
            // while the provider's page index is 1-based.
            searchOption.setSearchPage(0);
            TreeProductProvider.currentPageIndex = 1;
            setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);

            try (IShopProgress loading = new LoadingBar(getShell())) {

                String commandID = item.getText(2);
                String shopCode = item.getText(3);
                String shopSeq = item.getText(4);

                // 트리 카운팅 반영
                initDataBindingCount_tree_category(commandID,shopCode,shopSeq);

                List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode,shopSeq, false);

                // Clearing the input first makes the viewer rebuild even when the new list is the
                // same instance.
                treeViewer_product.setInput(null);
                treeViewer_product.setInput(items);

                // 페이징번호 갱신
                ccb_pageIndex.clear();
                ResultSearchDTO searchData = _util.getProductTotalPage(searchOption,commandID,shopCode,shopSeq);
                for (int i = 0; i < searchData.getTOTAL_PAGE(); i++) {
                    // Combo labels and values are 1-based while the stored index is 0-based; a
                    // TOTAL_PAGE of 0 leaves the combo empty.
                    ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
                }
                // Selects the value "0", which matches none of the 1-based entries added above.
                ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));

                lb_pageLastIndex.setText(new StringBuilder().append(" / ").append(String.valueOf(searchData.getTOTAL_PAGE())).toString());

                tabItem_allProd.setText(new StringBuilder().append("전체상품(").append(searchData.getTOTAL_CNT()).append(")").toString());

                // The mode is stored only after everything above succeeded; on an exception the
                // previous mode stays.
                _commandID =commandID;
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /** ToolBar 엑셀 저장 선택 항목 및 전체 항목으로 전환.<br/> */
    private void btn_excelSave_selectionEvent(String option) {
        switch (option) {
            case "SELECTION":
                saveSelectedItemsToExcel();
                break;
            case "CURRENT_PAGE":
                saveCurrentPageItemsToExcel();
                break;
            case "ALL":
                saveAllItemsToExcel();
                break;
            default:
                break;
        }
    }

    /** 엑셀저장(선택). */
    private void saveSelectedItemsToExcel() {
        try {
            TreeItem[] TreeItem = treeViewer_product.getTree().getSelection();
            if (TreeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
                return;
            }
            List<ProductDTO> list = Arrays.stream(TreeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
            // Guards against an empty list even though the selection was already checked as
            // non-empty.
            if (list.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
                return;
            }
            saveToExcel(list);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }

    /** 엑셀저장(한 페이지). */
    private void saveCurrentPageItemsToExcel() {
        try {
            TreeItem[] treeItem = treeViewer_product.getTree().getItems();
            if (treeItem == null || treeItem.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
                return;
            }

            List<ProductDTO> list = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
            saveToExcel(list);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }

    /** 엑셀저장(전체). */
    private void saveAllItemsToExcel() {
        try {
            ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
            // Fetches 10000 rows per page. The "last page" check below relies on this same number.
            dto.setSearchBlock(10000);
            TreeItem[] tree = tree_shop.getSelection();
            if (tree.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
                return;
            }
            String commandID = tree[0].getText(2);
            String shopCode = tree[0].getText(3);
            String shopSeq = tree[0].getText(4);

            List<ProductDTO> allItems = new ArrayList<>();
            int currentPage = 0;
            final int MAX_ITEMS = 50000;
            int totalItems = 0;

            // Pages are pulled until an empty or short page arrives or the 50000-row cap is
            // reached. Example: 23000 rows load as 10000, 10000 and 3000, and the short page ends
            // the loop.
            while (totalItems < MAX_ITEMS) {
                dto.setSearchPage(currentPage);
                List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq,false);

                if (items == null || items.isEmpty()) break;

                allItems.addAll(items);
                totalItems += items.size();

                if (totalItems >= MAX_ITEMS) {
                    // subList returns a view backed by the accumulated list. It is trimmed to
                    // exactly 50000 even when the last page went past the cap.
                    allItems = allItems.subList(0, MAX_ITEMS); // MAX_ITEMS로 제한
                    break;
                }

                // A full 10000-row page means more rows may follow, so a total that is an exact
                // multiple of 10000 costs one extra query that returns empty.
                if (items.size() < 10000) break; // 마지막 페이지인 경우 루프 종료
                currentPage++;
            }

            if (allItems.isEmpty()) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
                return;
            }

            saveToExcel(allItems);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
        }
    }



}
