package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Resolves a product's category for registration by looking up a stored match for its first class
 * name and shop code, rather than querying the remote category tree.
 */
public class ShopProductTmonCategory extends ProductCategoryService implements IShopProductCategory {

    public ShopProductTmonCategory(IShopProductCategory productcategory) {
        super(productcategory);
    }

    @Override
    public String excute(ProductDTO dto, Map<String, String> cookie, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        String result = "";

        try {

            // A null or empty first class name is rejected before the lookup, so the DAO is never
            // asked to match on a blank key.
            if (dto.getClass_nm1() == null || dto.getClass_nm1().equals("")) {
                throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
            }

            // The lookup is keyed on both the class name and the shop code, so the same class name
            // can map differently per shop.
            result = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(),dto.getShopcd());

            // An empty result means no stored match. It is treated exactly like a missing class
            // name, with the same message.
            if (result.equals("")) {
                throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
            }

            return result;

        } catch (Exception e) {
            // Every failure, including the two validation throws above, is rewrapped here. Callers
            // therefore see the generic prefix, a newline, then the inner message.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
        }

    }

    /**
     * Top-level wrapper for a category response: a payload plus the HTTP code and status reported
     * with it.
     */
    public static class Category {
        Data data;
        int httpCode;
        String httpStatus;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(String httpStatus) {
            this.httpStatus = httpStatus;
        }
    }

    /**
     * Payload of a category response. The item list starts empty rather than null, so iterating a
     * response without items does nothing.
     */
    public static class Data {
        List<Items> items = new ArrayList<>();
        String result;
        /**
         * Count reported alongside the items. It is stored as given and is not checked against the
         * list size.
         */
        int total;

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }


    /**
     * One category entry. All codes, names, flags and rates are kept as strings exactly as
     * received, with no numeric parsing.
     */
    public static class Items {
        String adultUseYn;
        String adultYn;
        String autoAppvlYn;
        String autoNaverepAppvlYn;
        String categoryFullName;
        /**
         * These two lists hold the path's names and numbers. They are null until set, unlike the
         * item list in Data.
         */
        List<String> categoryNames;
        List<String> categoryNos;
        String catPathNm;
        String conceptCatNm;
        String conceptCatNo;
        /**
         * Depth is a string, so comparing or ordering depths needs explicit parsing.
         */
        String depth;
        /**
         * Both rates stay strings. Convert them before doing arithmetic.
         */
        String feeRate;
        String kcUseYn;
        String leafCatNm;
        String leafCatNo;
        String manager;
        String managerNm;
        String mirroringCategoryList;
        String salesCatNm;
        String salesCatNo;
        String spcYN;
        String tmonRate;
        String tpinCatNo;
        String userViewYn;
        String vertical;
        /**
         * The four numbered name/number pairs hold one display path level each, from 1 to 4.
         */
        String vwCatNm1;
        String vwCatNm2;
        String vwCatNm3;
        String vwCatNm4;
        String vwCatNo1;
        String vwCatNo2;
        String vwCatNo3;
        String vwCatNo4;
        String vwCatSeqno;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Starts at 0 and is not filled from any other field of this item.
         */
        int count = 0;

        /**
         * 성인카테고리 사용여부
         * @return 사용여부(사용:Y, 미사용:N)
         */
        public String getAdultUseYn() {
            return adultUseYn;
        }

        public void setAdultUseYn(String adultUseYn) {
            this.adultUseYn = adultUseYn;
        }

        public String getAdultYn() {
            return adultYn;
        }

        public void setAdultYn(String adultYn) {
            this.adultYn = adultYn;
        }

        public String getAutoAppvlYn() {
            return autoAppvlYn;
        }

        public void setAutoAppvlYn(String autoAppvlYn) {
            this.autoAppvlYn = autoAppvlYn;
        }

        public String getAutoNaverepAppvlYn() {
            return autoNaverepAppvlYn;
        }

        public void setAutoNaverepAppvlYn(String autoNaverepAppvlYn) {
            this.autoNaverepAppvlYn = autoNaverepAppvlYn;
        }

        public String getCategoryFullName() {
            return categoryFullName;
        }

        public void setCategoryFullName(String categoryFullName) {
            this.categoryFullName = categoryFullName;
        }

        public List<String> getCategoryNames() {
            return categoryNames;
        }

        public void setCategoryNames(List<String> categoryNames) {
            this.categoryNames = categoryNames;
        }

        public List<String> getCategoryNos() {
            return categoryNos;
        }

        public void setCategoryNos(List<String> categoryNos) {
            this.categoryNos = categoryNos;
        }

        public String getCatPathNm() {
            return catPathNm;
        }

        public void setCatPathNm(String catPathNm) {
            this.catPathNm = catPathNm;
        }

        public String getConceptCatNm() {
            return conceptCatNm;
        }

        public void setConceptCatNm(String conceptCatNm) {
            this.conceptCatNm = conceptCatNm;
        }

        public String getConceptCatNo() {
            return conceptCatNo;
        }

        public void setConceptCatNo(String conceptCatNo) {
            this.conceptCatNo = conceptCatNo;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getKcUseYn() {
            return kcUseYn;
        }

        public void setKcUseYn(String kcUseYn) {
            this.kcUseYn = kcUseYn;
        }

        public String getLeafCatNm() {
            return leafCatNm;
        }

        public void setLeafCatNm(String leafCatNm) {
            this.leafCatNm = leafCatNm;
        }

        public String getLeafCatNo() {
            return leafCatNo;
        }

        public void setLeafCatNo(String leafCatNo) {
            this.leafCatNo = leafCatNo;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getManagerNm() {
            return managerNm;
        }

        public void setManagerNm(String managerNm) {
            this.managerNm = managerNm;
        }

        public String getMirroringCategoryList() {
            return mirroringCategoryList;
        }

        public void setMirroringCategoryList(String mirroringCategoryList) {
            this.mirroringCategoryList = mirroringCategoryList;
        }

        public String getSalesCatNm() {
            return salesCatNm;
        }

        public void setSalesCatNm(String salesCatNm) {
            this.salesCatNm = salesCatNm;
        }

        public String getSalesCatNo() {
            return salesCatNo;
        }

        public void setSalesCatNo(String salesCatNo) {
            this.salesCatNo = salesCatNo;
        }

        public String getSpcYN() {
            return spcYN;
        }

        public void setSpcYN(String spcYN) {
            this.spcYN = spcYN;
        }

        public String getTmonRate() {
            return tmonRate;
        }

        public void setTmonRate(String tmonRate) {
            this.tmonRate = tmonRate;
        }

        public String getTpinCatNo() {
            return tpinCatNo;
        }

        public void setTpinCatNo(String tpinCatNo) {
            this.tpinCatNo = tpinCatNo;
        }

        public String getUserViewYn() {
            return userViewYn;
        }

        public void setUserViewYn(String userViewYn) {
            this.userViewYn = userViewYn;
        }

        public String getVertical() {
            return vertical;
        }

        public void setVertical(String vertical) {
            this.vertical = vertical;
        }

        public String getVwCatNm1() {
            return vwCatNm1;
        }

        public void setVwCatNm1(String vwCatNm1) {
            this.vwCatNm1 = vwCatNm1;
        }

        public String getVwCatNm2() {
            return vwCatNm2;
        }

        public void setVwCatNm2(String vwCatNm2) {
            this.vwCatNm2 = vwCatNm2;
        }

        public String getVwCatNm3() {
            return vwCatNm3;
        }

        public void setVwCatNm3(String vwCatNm3) {
            this.vwCatNm3 = vwCatNm3;
        }

        public String getVwCatNm4() {
            return vwCatNm4;
        }

        public void setVwCatNm4(String vwCatNm4) {
            this.vwCatNm4 = vwCatNm4;
        }

        public String getVwCatNo1() {
            return vwCatNo1;
        }

        public void setVwCatNo1(String vwCatNo1) {
            this.vwCatNo1 = vwCatNo1;
        }

        public String getVwCatNo2() {
            return vwCatNo2;
        }

        public void setVwCatNo2(String vwCatNo2) {
            this.vwCatNo2 = vwCatNo2;
        }

        public String getVwCatNo3() {
            return vwCatNo3;
        }

        public void setVwCatNo3(String vwCatNo3) {
            this.vwCatNo3 = vwCatNo3;
        }

        public String getVwCatNo4() {
            return vwCatNo4;
        }

        public void setVwCatNo4(String vwCatNo4) {
            this.vwCatNo4 = vwCatNo4;
        }

        public String getVwCatSeqno() {
            return vwCatSeqno;
        }

        public void setVwCatSeqno(String vwCatSeqno) {
            this.vwCatSeqno = vwCatSeqno;
        }
    }

}
