package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallDao;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductOperatingDialog extends Composite {

    private ProductOperatingUtil _util;
    private Text txt_startDate;
    private Text txt_endDate;
    private Text txt_search;
    private CustomCombo ccb_dome;
    private CustomCombo ccb_searchType;
    private Tree tree_folder;
    private Tree tree_category;

    protected boolean flag = true;
    private Tree tree_shop;

    /**
     * 수신받은 상품과 상품정보를 모두 삭제한다.
     */
    private void deleteAllProduct() throws Exception {
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "전체삭제", "수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
            if(!flag) return;
            int result = ShopProductDao.get().setProductInAllDelete();
            int result2 = ShopProductDao.get().setProductInfoAllDelete();
            if(result2 == 1) {
                MessageDialog.openInformation(getShell(), "전체삭제", String.format("모든 상품내역이 강제삭제되었습니다.", result, result2));
            }else{
                MessageDialog.openInformation(getShell(), "전체삭제", "강제삭제할 상품이 없습니다.");
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "강제삭제시 오류 발생.");
            e.printStackTrace();
        }
    }

    private void deleteConditionProduct() throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "검색조건삭제", "※ 주의!!\n엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n\n수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?\n확인 바랍니다.!!");
            if(!flag) return;
            try (IShopProgress loading = new LoadingBar(getShell())) {
                String prodFrom = "";
                String prodTo = "";

                // The date range is used only when both fields are filled. If either one is blank,
                // both bounds stay empty. A filled day D becomes "D 00:00:00" to "D 23:59:59", so
                // the whole end day is included.
                if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
                    prodFrom = txt_startDate.getText() + " 00:00:00";
                    prodTo = txt_endDate.getText() + " 23:59:59";
                }
                String searchgubun = ccb_searchType.getSelectionValue();
                String searchtxt = txt_search.getText();
                String dome= "";
                // The mall filter is read only for login type 2. Every other login passes an empty
                // string.
                if(YDMASessonUtil.getLoginType() == 2) {
                    dome= ccb_dome.getSelectionValue();
                }


                TreeItem[] item = tree_folder.getSelection();
                // A row must be selected in both the folder tree and the category tree. With an
                // empty selection, item[0] throws before anything is deleted. Column 2 holds the
                // code that is passed to the query.
                String folder = item[0].getText(2);

                item = tree_category.getSelection();
                String categ = item[0].getText(2);
                // 카테고리 코드 끝의 0을 지우고 두 자리 단위로 맞춘다
                categ = categ.replaceAll("0+$", "");
                // Worked example: "0102000000" loses its trailing zeros and becomes "0102".
                // "0120000" becomes "012", which has an odd length, so one zero is put back to
                // give "0120". A zero that belongs to the last two-digit unit is kept this way.
                if(categ.length()%2 != 0) {
                    categ = categ.concat("0");
                }

                // ------------------------------------------------------------------------------------
                //                        삭제처리
                // ------------------------------------------------------------------------------------
                int result = 0;
                int result2 = 0;
                // Sale entries that match the conditions are collected first. Only those entries
                // are then deleted, and an empty match skips the delete call.
                List<ProductDTO> items = ShopProductDao.get().setProductInConditionDelete(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);


                if(items.size() > 0) {
                    result = ShopProductDao.get().setProductInDelete(items);
                }


                // Product information is matched without the folder and category conditions. It
                // uses only the mall, the search and the date range.
                items = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);


                // - 상품정보 삭제
                if(items.size() > 0) {
                    result2 = ShopProductDao.get().setProductInfoDelete(items);
                }
                // The loading bar is closed before any message box opens, so it does not sit over
                // the dialog. The try-with-resources block closes it again on exit.
                loading.close();
                // The result message depends only on the product information count. Sale entries
                // removed without any product information still lead to the "nothing to delete"
                // message.
                if(result2 > 0) {
                    MessageDialog.openInformation(getShell(), "검색조건삭제", String.format("판매중 %s건, 상품정보 %s건의 상품내역이 검색조건삭제되었습니다.", result, result2));
                }else{
                    MessageDialog.openInformation(getShell(), "검색조건삭제", "검색조건삭제할 상품이 없습니다.");
                }
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "강제삭제시 오류 발생.");
            e.printStackTrace();
        }
    }


    // 수정대기로 이동
    private void moveConditionProduct() throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "수정대기로 이동", "검색조건에 해당하는 상품들 중 \n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경 합니다.\n\n현재 백잡이 실행중이라면 모두 삭제대상이 됩니다.\n확인 바랍니다.!!");
            if(!flag) return;
            try (IShopProgress loading = new LoadingBar(getShell())) {
                String prodFrom = "";
                String prodTo = "";

                // The dates follow the same rule as the delete: both must be filled, and the range
                // runs from the start of the first day to the last second of the end day.
                if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
                    prodFrom = txt_startDate.getText() + " 00:00:00";
                    prodTo = txt_endDate.getText() + " 23:59:59";
                }
                String searchgubun = ccb_searchType.getSelectionValue();
                String searchtxt = txt_search.getText();
                String dome= "";
                if(YDMASessonUtil.getLoginType() == 2) {
                    dome= ccb_dome.getSelectionValue();
                }


                TreeItem[] item = tree_folder.getSelection();
                // A row must be selected in both trees, or item[0] throws before anything is
                // moved. Column 2 holds the code.
                String folder = item[0].getText(2);

                item = tree_category.getSelection();
                String categ = item[0].getText(2);
                // 카테고리 코드 끝의 0을 지우고 두 자리 단위로 맞춘다
                categ = categ.replaceAll("0+$", "");
                // Same trimming as in deleteConditionProduct: trailing zeros are removed, then the
                // code is padded back to an even length. For example, "01200" becomes "012" and
                // then "0120".
                if(categ.length()%2 != 0) {
                    categ = categ.concat("0");
                }

                int result = 0;
                result = ShopProductDao.get().setProductInConditionMove(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);

                loading.close();
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "수정대기로 이동", String.format("판매중인   %s건의 상품내역이 수정대기로 이동 되었습니다.", result));
                }else{
                    MessageDialog.openInformation(getShell(), "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
                }
            }
        } catch (CloneNotSupportedException e) {
            MessageDialog.openInformation(getShell(), "오류", "수정대기로 이동시 오류 발생.");
            e.printStackTrace();
        }
    }


    private void deleteProductInfo(List<ProductDTO> list) throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "검색조건삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n수신받은상품 과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
            if(!flag) return;
            long count = 0;

            List<ProductDTO> items = new ArrayList<ProductDTO>();
            List<ProductDTO> erritems = new ArrayList<ProductDTO>();

            // 쇼핑몰 등록여부 검사
            for(ProductDTO dto : list) {
                // A product counts as registered at a shopping mall when any child has a non-empty
                // shop product number. Such products go to erritems and are kept.
                count = dto.getChild().stream().filter(d -> !d.getShopprodno().equals("")).count();
                if(count > 0) {
                    erritems.add(dto);
                }else{
                    items.add(dto);
                }

            }
            // 쇼핑몰에 등록되지 않은 상품 (shopprodno가 없는 것)
            if(items.size() > 0) {
                int result = ShopProductDao.get().setProductInfoDelete(items);

                // 상품정보
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "삭제", String.format("총  [%s]건중 %s건의 상품내역이 삭제되었습니다.", list.size(), items.size()));
                }

                result = ShopProductDao.get().setProductInfoDelete(items);
            }else {
                MessageDialog.openInformation(getShell(), "삭제", "쇼핑몰에 등록된 상품이 있습니다. 삭제후에 다시 진행하여 주시기 바랍니다.");
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void deleteProductIn(List<ProductDTO> list) throws Exception{
        try {
            boolean flag = MessageDialog.openQuestion(getShell(), "삭제", "선택한 상품을 삭제하시겠습니까?");
            if(!flag) return;

            if(list.size() > 0) {
                int result = ShopProductDao.get().setProductInDelete(list);
                if(result > 0) {
                    MessageDialog.openInformation(getShell(), "삭제", String.format("삭제 요청하신 총 [%s]건중 %s건의 상품내역이 삭제되었습니다.", list.size(), result));
                }
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    protected void openProductQuickEdit(ProductDTO dto) {
        ScheduleInfoDao dao = new ScheduleInfoDao();
        try {
            // An empty shop sequence means there is no registered mall account, so nothing is
            // opened.
            if(!dto.getShopseq().equals("")) {
                ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopcd());
                // The order is fixed: auth key, user id, password, shop code, then up to two API
                // keys. Entries past the second one in the comma-separated API key are not added.
                List<String> selData = new ArrayList<String>();
                selData.add(shopdtlDto.getAuthkey1());
                selData.add(shopdtlDto.getShop_userid());
                selData.add(shopdtlDto.getShopPw());
                selData.add(dto.getShopcd());
                List<String> api = Arrays.asList(shopdtlDto.getApikey().split(","));
                if(api != null && api.size() == 0) {
                    selData.add("");
                }
                else if(api != null && api.size() == 1) {
                    selData.add(api.get(0));
                }else if(api != null && api.size() == 2) {
                    selData.add(api.get(0));
                    selData.add(api.get(1));
                }

                editQuick(dto, selData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editQuick(ProductDTO dto, List<String> selData) throws Exception {
        // The quick-edit implementation is chosen by the product's shop code.
        ProductQuickEditService service = new ProductQuickEditService(IShopQuickEdit.getSearchBean(dto.getShopcd()));
        dto = service.excute(dto, selData);
    }



    protected ShopCoupangAdditionalDto opendetail(String shopcd, String seq) {
        ShopCoupangAdditionalDto selectDto = new ShopCoupangAdditionalDto();
        ShoppingMallDao dao = new ShoppingMallDao();
        try {
            // Only shop code "shop0075" is queried. Any other code returns an empty
            // ShopCoupangAdditionalDto rather than null.
            switch (shopcd) {
            case "shop0075":
                selectDto = dao.shopCoupangSelect(shopcd, seq);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectDto;

    }

    public List<ProductDTO> getProductInCountForMenuTree() {
        ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
        _util.getShoppingMallTreeItems(searchOption);
        List<ProductDTO> list = new ArrayList<>();
        try (IShopProgress loading = new LoadingBar(getShell())){
            // When every filter is empty, the per-mall summary query for the selected mall is
            // used. Any filter at all switches to the detailed distinct-item query.
            if(searchOption.getStartDate().equals("") && searchOption.getEndDate().equals("") && searchOption.getSearchText().equals("") && searchOption.getFolder().equals("") && searchOption.getCategory().equals("")) {
                list = ShopCommonDao.get().getProductInCountSum(searchOption.getDomemall());
            }else {
                list = ProductDAO.get().getOperatingProductInDistinctItem(searchOption);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 쇼핑몰 트리에 쇼핑몰별 상품 수를 표기한다.
     */
    private void initDataBindingCount_tree_shop(ProductOperatingOptionDTO dto) {
        try(IShopProgress loading = new LoadingBar(getShell())){
            List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(dto);
            // The root row in column 1 shows the sum of all counts, so products from every mall
            // are included.
            int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
            TreeItem root = tree_shop.getItems()[0];
            root.setText(1, String.valueOf(allcnt));
            // Rows are grouped by shop code, which is the value a mall row holds in column 3.
            Map<String, List<ProductDTO>> mapList = prouducts.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));

            for(TreeItem sub : root.getItems()) {
                int count = 0;
                // A mall with no matching rows shows 0 instead of being left blank.
                if(mapList.get(sub.getText(3)) != null) {
                    count = mapList.get(sub.getText(3)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
                }

                sub.setText(1, String.valueOf(count));
                for(TreeItem subsub : sub.getItems()) {
                    count = 0;
                    List<ProductDTO> shopProductlist = mapList.get(subsub.getText(3));
                    if(shopProductlist == null) shopProductlist = new ArrayList<ProductDTO>();
                    // Account rows match on shop code in column 3 and on shop sequence in column
                    // 4, so each account shows only its own products.
                    count = shopProductlist.stream().filter(p -> p.getShopseq().equals(subsub.getText(4))).mapToInt(ProductDTO::getCOUNTS).sum();
                    subsub.setText(1, String.valueOf(count));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 폴더 트리에 폴더별 건수를 표기한다.
     */
    private void initDataBindingCount_tree_folder() {
        try {
            List<ProductFolderDTO> products = _util.getProductFolders();
            // The root shows the number of folder records, not a sum of the per-folder values.
            long allcnt = products.stream().count();
            Map<String, List<ProductFolderDTO>> mapList = products.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));

            TreeItem root = tree_folder.getItems()[0];
            root.setText(5, String.valueOf(allcnt));

            for(TreeItem s : root.getItems()) {
                // Each folder row is matched by the folder code in column 2, and its count is
                // written to column 5.
                long count = mapList.get(s.getText(2)).stream().count();
                s.setText(5, String.valueOf(count));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
