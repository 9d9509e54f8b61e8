package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.CategoryDao;
import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;
import com.qualevex.mlink.yellim.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallDao;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
    
    public String TITLE = "상품보기";
    ProductDomeAllItemDto domeAllDto;
    private Combo cb_deliveryType;
    private Text txt_deliveryFee;
    ShopDetailDto selectShop = new ShopDetailDto();
    List<List<String>> responseCategory = new ArrayList<List<String>>(); //쇼핑몰 API에서 받아온 카테고리 값 담고 있음
    List<CategoryClassDto> shopApiLargeCategorys = new ArrayList<CategoryClassDto>();
    List<CategoryClassDto> shopApiMidCategorys = new ArrayList<CategoryClassDto>();
    List<CategoryClassDto> shopApiSmallCategorys = new ArrayList<CategoryClassDto>();
    
    String categoryFullNm = "";
    String mainCategoryCode = "";
    List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<ShoppingMallCategoryDto>();
    List<List<String>> categoryInfoList = new ArrayList<List<String>>();
    List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();
    
    private SCombo<CategoryClassDto> scb_smallCategory;
    private GridTableViewer gridTableViewer_category;
    private Combo cb_shopNm;
    private SCombo<ShopDetailDto> scb_shopNm;
    private SCombo<ShopDetailDto> scb_shopId;
    private Combo cb_EsmCategory1;
    private SCombo<CategoryClassDto> scb_EsmCategory1;
    private Combo cb_EsmCategory2;
    private SCombo<CategoryClassDto> scb_EsmCategory2;
    private Combo cb_EsmCategory3;
    private SCombo<CategoryClassDto> scb_EsmCategory3;
    private Combo cb_EsmCategory4;
    private SCombo<CategoryClassDto> scb_EsmCategory4;
    private Combo cb_EsmCategory5;
    private SCombo<CategoryClassDto> scb_largeCategory2;
    private SCombo<CategoryClassDto> scb_midCategory2;
    private SCombo<CategoryClassDto> scb_smallCategory2;
    public GridColumn gridColumn_type2;
    public GridColumn gridColumn_type3;
    /**
     * Colons in the option name become '=', so "Color:Size" is written as "[Color=Size]\n".
     */
    private String setTitle(ShopOptProdInfoDto optDto) {
        String title = "";
        if (optDto.getOptprodnm().contains(":")) {
            title = new StringBuilder().append("[").append(optDto.getOptprodnm().replace(":", "=")).append("]\n").toString();
        } else {
            title = new StringBuilder().append("[").append(optDto.getOptprodnm()).append("]\n").toString();
        }
        
        return title;
    }
    /**
     * A null content list yields an empty string, so the title is dropped as well.
     */
    private String setSelect_option(String option_title, List<String> optionContentList) {
        String option = "";
        StringBuilder sb = new StringBuilder();
        if (optionContentList != null) {
            for (String option_content : optionContentList) {
                sb.append(option_content);
            }
            option = new StringBuilder().append(option_title).append(sb.toString()).toString();
        }
        return option;
    }
    /**
     * Builds one option line in the form "spec fields=addPrice=0=stock=status". The number of spec
     * fields depends on whether the type2 and type3 column headers have been renamed from their
     * defaults. Example: spec "Red:L" with only type2 renamed, price 10000 and optaddamt 500 gives
     * "Red=L==10500=0=9999=1" when safestock is 0 and status is not "0".
     */
    private String setSelect_option_content(ShopOptProdInfoDto optDto, int price, String status, boolean islast) {
        String content = "";
        String optspecdes = optDto.getOptspecdes();
        int addPrice = optDto.getOptaddamt() == 0 ? price : price + optDto.getOptaddamt();
        // Only the exact status "0" stays "0". Every other value, including an empty string,
        // becomes "1".
        String statusYN = status.equals("0") ? "0" : "1";
        // A safe stock of 0 is written as 9999. Any other safe stock is written as 0.
        int stock = optDto.getOptsafestock() == 0 ? 9999 : 0;
        StringBuilder sb = new StringBuilder();
        // A renamed type3 header means three spec fields, so optspecdes must contain at least
        // three colon-separated parts here, and at least two in the type2 branch.
        if (!gridColumn_type3.getText().equals("타입3")) {
            String[] str = optspecdes.split(":");
            sb.append(str[0].concat("=")).append(str[1].concat("=")).append(str[2].concat("="));
        } else if (!gridColumn_type2.getText().equals("타입2")) {
            String[] str = optspecdes.split(":");
            sb.append(str[0].concat("=")).append(str[1].concat("=="));
        } else {
            // With no renamed headers the whole spec goes in as one field, followed by three
            // separators, so every line keeps the same field count.
            sb.append(optspecdes.concat("==="));
        }
        sb.append(String.valueOf(addPrice).concat("=0=")).append(String.valueOf(stock).concat("="));
        // The last option gets no trailing newline, so joined lines end without a blank line.
        if (islast) {
            sb.append(statusYN);
        } else {
            sb.append(statusYN.concat("\n"));
        }
        
        content = sb.toString();
        
        return content;
    }
    /**
     * Index 1 of the delivery type combo forces the fee to "0". Other selections leave the fee as
     * entered.
     */
    private void setFreeDelivery() {
        if (cb_deliveryType.getSelectionIndex() == 1) {
            txt_deliveryFee.setText("0");
        }
    }
    /**
     * Converts centimetres to inches with a factor of 0.39, so 10 gives 3.9. Empty or non-numeric
     * text throws NumberFormatException.
     */
    protected void sizeconversion(Text fromtext, Text totext) {
        float cm = Float.parseFloat(fromtext.getText());
        float in = (float) 0.39;
        float total = cm * in;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts inches to centimetres with a factor of 2.54, so 2 gives 5.08.
     */
    protected void sizeconversion1(Text fromtext, Text totext) {
        float cm = (float) 2.54;
        float in = Float.parseFloat(fromtext.getText());
        float total = cm * in;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts kilograms to pounds with a factor of 2.2, so 5 gives 11.0.
     */
    protected void weightconversion(Text fromtext, Text totext) {
        float lb = (float) 2.2;
        float kg = Float.parseFloat(fromtext.getText());
        float total = kg * lb;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts pounds to kilograms with a factor of 0.45, so 10 gives 4.5.
     */
    protected void weightconversion1(Text fromtext, Text totext) {
        float lb = Float.parseFloat(fromtext.getText());
        float kg = (float) 0.45;
        float total = kg * lb;
        totext.setText(String.valueOf(total));
    }
    /**
     * Fills the category grid with one row per linked shop for the product's category. If the
     * product has no category name yet, the name comes from the small-category selection, and the
     * product is then filled with that category's id, name and shop mapping, so later calls use
     * the stored name.
     */
    private void getCategoryMappingInfo() {
        try {
            if (domeAllDto.getCateg_nm().equals("")) {
                categoryFullNm = scb_smallCategory.getSelectionValue().getFull_name();
            } else {
                categoryFullNm = domeAllDto.getCateg_nm();
            }
            // The grid and the list are cleared before the lookup. A failed lookup therefore
            // leaves an empty grid, and mainCategoryCode keeps its previous value.
            gridTableViewer_category.setInput(new ArrayList<List<String>>());
            categoryInfoList = new ArrayList<List<String>>();
            
            CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);
            if (domeAllDto.getCateg_nm().equals("")) {
                domeAllDto.setClass_cd3(categoryDto.getId());
                domeAllDto.setCateg_nm(categoryDto.getFull_name());
                domeAllDto.setShop_cid_info(categoryDto.getShopcate());
            }
            
            for (ShopDetailDto shopdtl : shopDtlList) {
                List<String> categoryInfo = new ArrayList<>();
                ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(), shopdtl.getShopcd());
                // Shops without a category mapping get no row at all. Shops with a mapping but no
                // shop category get a row whose four category columns are blank.
                if (shopCateItem != null) {
                    ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(), shopCateItem.getCid());
                    if (shopCategory != null) {
                        // The row columns are, in order: shop name, shopping id, nickname, cid,
                        // shop category name, ESM code, ESM category name and shop code. Both
                        // branches must keep this order and the count of eight.
                        categoryInfo.add(shopdtl.getShopnm());
                        categoryInfo.add(shopdtl.getShoppingid());
                        categoryInfo.add(shopdtl.getNicknm1());
                        categoryInfo.add(shopCateItem.getCid());
                        categoryInfo.add(shopCategory.getShopCateNm());
                        categoryInfo.add(shopCategory.getEsmCode());
                        categoryInfo.add(shopCategory.getEsmShopCateNm());
                        categoryInfo.add(shopdtl.getShopcd());
                    } else {
                        categoryInfo.add(shopdtl.getShopnm());
                        categoryInfo.add(shopdtl.getShoppingid());
                        categoryInfo.add(shopdtl.getNicknm1());
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add(shopdtl.getShopcd());
                    }
                    categoryInfoList.add(categoryInfo);
                }
            }
            gridTableViewer_category.setInput(categoryInfoList);
            mainCategoryCode = categoryDto.getId();
        } catch (Exception e) {
            MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
        }
    }
    /**
     * The ESM combos are enabled by comparing the visible shop name text exactly, so any change to
     * those labels disables them.
     */
    private void setCategoryEnable() {
        if (cb_shopNm.getText().equals("ESM옥션 2.0") || cb_shopNm.getText().equals("ESM지마켓 2.0")) {
            cb_EsmCategory1.setEnabled(true);
            cb_EsmCategory2.setEnabled(true);
            cb_EsmCategory3.setEnabled(true);
            cb_EsmCategory4.setEnabled(true);
            cb_EsmCategory5.setEnabled(true);
        } else {
            cb_EsmCategory1.setEnabled(false);
            cb_EsmCategory2.setEnabled(false);
            cb_EsmCategory3.setEnabled(false);
            cb_EsmCategory4.setEnabled(false);
            cb_EsmCategory5.setEnabled(false);
        }
    }
    /**
     * The HashMap keeps each top-level name (the text before the first '>') only once, so the
     * combo order follows the map, not the source list.
     */
    private void setShoppingMallLargeCategory() {
        Map<String, String> shopCategoryMap = new HashMap<String, String>();
        try {
            // The shop key passed here is String.valueOf of the selected DTO, so the result
            // depends on that DTO's toString.
            shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));
            for (int i = 0; i < shopCategoryList.size(); i++) {
                String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
                shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
            }
            List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream() //
                    .map(p -> new SCodeItem(p.getKey(), p.getValue())) //
                    .collect(Collectors.toList());
            scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lists the accounts registered under the shop name typed or selected. Each item is labelled
     * by nickname and carries its ShopDetailDto.
     */
    private void getShopId() {
        String shopName = cb_shopNm.getText();
        
        try {
            List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
            List<SCodeItem> shopIdList = shopNmList.stream() //
                    .map(p -> new SCodeItem(p.getNicknm1(), p)) //
                    .collect(Collectors.toList());
            
            scb_shopId.setDataSource(shopIdList, "쇼핑몰 ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Chooses the large-category source for the selected account. Shops without an API key use the
     * local or ESM lists. Shops with an API key may load from the API, depending on the shop code.
     */
    private void getShopLargeCategory() {
        // 선언되지 않은 예외도 그대로 다시 던짐
        try {
            selectShop = scb_shopId.getSelectionValue();
            String shopcd = selectShop.getShopcd();
            try (IShopProgress loading = new LoadingBar(getShell())) {
                // An account is matched by both shop code and shopping id, because one shop can
                // have several accounts.
                ShopDetailDto shopDetailDto = shopDtlList.stream() //
                        .filter(p -> p.getShopcd().equals(shopcd)) //
                        .filter(p->p.getShoppingid().equals(selectShop.getShoppingid()))
                        .findAny().orElseGet(() -> null);
                if (shopDetailDto.getApikey() == null || shopDetailDto.getApikey().equals("")) {
                    // 연동이 안되어 있는 쇼핑몰 분기
                    if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
                        // ESM 쇼핑몰 선택 시
                        getESMLargeCategory();
                    } else {
                        getLargeCategoryContext();
                    }
                    
                } else { 
                    
                    // 연동이 되어 있는 쇼핑몰 즉 api키가 있는 분기
                    if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                        // API로 카테고리를 가져오는 쇼핑몰 선택 시
                        getLargeCategoryApi1(shopcd, shopDetailDto.getApikey(), shopDetailDto.getAuthkey1(), shopDetailDto.getAuthkey2());
                    } else if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
                        // ESM 쇼핑몰 선택 시
                        getESMLargeCategory();
                    } else if (shopcd.equals("shop0411") || shopcd.equals("shop0372") || shopcd.equals("shop0273")) {
                         getLargeCategoryContext();
                    }  else {
                        getLargeCategoryContext();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Loads level-1 categories from the shop's API. Each row is read as [0]=level, [1]=name,
     * [2]=id. The mid and small lookups later read [6] as the parent id.
     */
    private void getLargeCategoryApi1(String shopcd, String apikey, String authkey1, String authkey2) {
        if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
            responseCategory = ShoppingMallDao.get().getLargeCategory(apikey);
        } else {
            responseCategory = ShoppingMallDao.get().getCoupangCategory(apikey, authkey1, authkey2);
        }
        // The sort compares the level column as strings, so level "10" sorts before "2". The whole
        // response is kept in responseCategory for the mid and small lookups that follow.
        Collections.sort(responseCategory, Comparator.comparing(e -> e.get(0)));
        List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("1")).collect(Collectors.toList());
        
        // The list is cleared so that categories from a previously chosen shop do not remain.
        shopApiLargeCategorys.clear();
        for (int i = 0; i < categorys.size(); i++) {
            CategoryClassDto shopLargeCategory = new CategoryClassDto();
            shopLargeCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
            shopLargeCategory.setName(categorys.get(i).get(1));
            shopLargeCategory.setId(categorys.get(i).get(2));
            
            shopApiLargeCategorys.add(shopLargeCategory);
        }

        scb_largeCategory2.setDataSource(getSCodeItemList(shopApiLargeCategorys), "-- 대분류 선택 --");
    }
    private void getESMLargeCategory() {
        try {
            // ESM combos are loaded by level code: "6" for large, "7" for mid, "8" for small and
            // "9" for detail. A null result leaves the combo unchanged in the later levels.
            List<CategoryClassDto> categorys = getESMCategoryContext("6", null);
            scb_EsmCategory1.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getLargeCategoryContext() {
        try {
            List<CategoryClassDto> categorys = getCategoryContext("1", null);
            scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<SCodeItem> LargeCategoryEsmCache = new ArrayList<SCodeItem>(); 
    /**
     * Returns the cached large-category items whose ids appear in the filter, in filter order. Ids
     * that are not found are skipped.
     */
    private List<SCodeItem> getLargeCategoryEsmContext(List<CategoryClassDto> filter) {
    	List<SCodeItem> ret = new ArrayList<SCodeItem>(); 
        try {
        	// The cache is filled only on the first call, or while it is still empty, so later
        	// calls reuse the first result.
        	if(LargeCategoryEsmCache.size() == 0) {
                List<CategoryClassDto> categorys = getCategoryContext("1", null);
        		LargeCategoryEsmCache = getSCodeItemList(categorys);
        	}
        	for(CategoryClassDto dto :filter) {
        		String id = dto.getId();
        		SCodeItem item = LargeCategoryEsmCache.stream().filter(p->((CategoryClassDto)p.getItem()).getId().equals(id)).findAny().orElse(null);
        		if(item != null) {
        			ret.add(item);
        		}
        		YDMAStringUtil.Print(dto.toString());
        	}
        	// On an exception, the items collected so far are returned rather than an empty list.
        	return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    private void getShopMidEsmCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("7", null);
            if (categorys != null) {
                scb_EsmCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopDetailEsmCategory(String shopcd) {
        try {
            // Level "11" is loaded into the shared large-category combo, not into an ESM combo.
            List<CategoryClassDto> categorys = getESMCategoryContext("11", null);
            if (categorys != null) {
                scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * For the API-backed shop codes this reads from responseCategory. getLargeCategoryApi1 must
     * therefore have run for the same shop first, otherwise the list is empty or belongs to
     * another shop.
     */
    private void getShopMidCategory(String shopcd) {
        try {
            if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                // Keeps level-2 rows whose parent column [6] matches the id of the selected large
                // category. With no selection, the resulting exception is caught and the combo
                // stays unchanged.
                List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("2")).filter(p -> p.get(6).equals(scb_largeCategory2.getSelectionValue().getId())).collect(Collectors.toList());

                shopApiMidCategorys.clear();
                if (categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        CategoryClassDto shopMidCategory = new CategoryClassDto();
                        shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
                        shopMidCategory.setName(categorys.get(i).get(1));
                        shopMidCategory.setId(categorys.get(i).get(2));

                        shopApiMidCategorys.add(shopMidCategory);
                    }
                }
                scb_midCategory2.setDataSource(getSCodeItemList(shopApiMidCategorys), "-- 중분류 선택 --");
            } else {
                List<CategoryClassDto> categorys = getCategoryContext("2", scb_largeCategory2);
                scb_midCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopEsmSmallCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("8", null);
            if (categorys != null) {
                scb_EsmCategory3.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void getShopSmallCategory(String shopcd) {
        try {
            if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                // Same as the mid lookup one level down: level-3 rows whose parent matches the
                // selected mid category.
                List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("3")).filter(p -> p.get(6).equals(scb_midCategory2.getSelectionValue().getId())).collect(Collectors.toList());

                shopApiSmallCategorys.clear();
                if (categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        CategoryClassDto shopMidCategory = new CategoryClassDto();
                        shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
                        shopMidCategory.setName(categorys.get(i).get(1));
                        shopMidCategory.setId(categorys.get(i).get(2));

                        shopApiSmallCategorys.add(shopMidCategory);
                    }
                }
                scb_smallCategory2.setDataSource(getSCodeItemList(shopApiSmallCategorys), "-- 소분류 선택 --");
            } else {
                List<CategoryClassDto> categorys = getCategoryContext("3", scb_midCategory2);
                scb_smallCategory2.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopEsmDtlCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("9", null);
            if (categorys != null) {
                scb_EsmCategory4.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
