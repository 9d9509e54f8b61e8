package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SSGProductRegService implements IProduct {
    private final OkHttpClient client = new OkHttpClient().newBuilder().build();

    /* 쇼핑몰 등록용 DTO class */
    /* Delivery update class */
    public static class ProductupdateDelivery{
        private Om_updateDelivery om_updateDelivery;

        public Om_updateDelivery getOm_updateDelivery() {
            return om_updateDelivery;
        }

        public void setOm_updateDelivery(Om_updateDelivery om_updateDelivery) {
            this.om_updateDelivery = om_updateDelivery;
        }

        private static class Om_updateDelivery{
            private Delivery delivery;

            public Delivery getDelivery() {
                return delivery;
            }

            public void setDelivery(Delivery delivery) {
                this.delivery = delivery;
            }

            private static class Delivery {
                private String itemId;
                private String shppMthdCd;
                private String shppItemDivCd;
                private String ctvatInclYn;
                private String exprtCntryId;
                private String shppRqrmDcnt;
                private String retExchPsblYn;
                private String tdShppPsblYn;
                private String tdWhoutClsgHm;
                private String doffLst;
                private String whoutShppcstId;
                private String retShppcstId;
                private String whoutAddrId;
                private String snbkAddrId;
                private String mareaShppYn;
                private String jejuShppDisabYn;
                private String ismtarShppDisabYn;
                private String frgShppPsblYn;
                private String ismtarAddShppcstId;
                private String jejuAddShppcstId;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getShppMthdCd() {
                    return shppMthdCd;
                }

                public void setShppMthdCd(String shppMthdCd) {
                    this.shppMthdCd = shppMthdCd;
                }

                public String getShppItemDivCd() {
                    return shppItemDivCd;
                }

                public void setShppItemDivCd(String shppItemDivCd) {
                    this.shppItemDivCd = shppItemDivCd;
                }

                public String getCtvatInclYn() {
                    return ctvatInclYn;
                }

                public void setCtvatInclYn(String ctvatInclYn) {
                    this.ctvatInclYn = ctvatInclYn;
                }

                public String getExprtCntryId() {
                    return exprtCntryId;
                }

                public void setExprtCntryId(String exprtCntryId) {
                    this.exprtCntryId = exprtCntryId;
                }

                public String getShppRqrmDcnt() {
                    return shppRqrmDcnt;
                }

                public void setShppRqrmDcnt(String shppRqrmDcnt) {
                    this.shppRqrmDcnt = shppRqrmDcnt;
                }

                public String getRetExchPsblYn() {
                    return retExchPsblYn;
                }

                public void setRetExchPsblYn(String retExchPsblYn) {
                    this.retExchPsblYn = retExchPsblYn;
                }

                public String getTdShppPsblYn() {
                    return tdShppPsblYn;
                }

                public void setTdShppPsblYn(String tdShppPsblYn) {
                    this.tdShppPsblYn = tdShppPsblYn;
                }

                public String getTdWhoutClsgHm() {
                    return tdWhoutClsgHm;
                }

                public void setTdWhoutClsgHm(String tdWhoutClsgHm) {
                    this.tdWhoutClsgHm = tdWhoutClsgHm;
                }

                public String getDoffLst() {
                    return doffLst;
                }

                public void setDoffLst(String doffLst) {
                    this.doffLst = doffLst;
                }

                public String getWhoutShppcstId() {
                    return whoutShppcstId;
                }

                public void setWhoutShppcstId(String whoutShppcstId) {
                    this.whoutShppcstId = whoutShppcstId;
                }

                public String getRetShppcstId() {
                    return retShppcstId;
                }

                public void setRetShppcstId(String retShppcstId) {
                    this.retShppcstId = retShppcstId;
                }

                public String getWhoutAddrId() {
                    return whoutAddrId;
                }

                public void setWhoutAddrId(String whoutAddrId) {
                    this.whoutAddrId = whoutAddrId;
                }

                public String getSnbkAddrId() {
                    return snbkAddrId;
                }

                public void setSnbkAddrId(String snbkAddrId) {
                    this.snbkAddrId = snbkAddrId;
                }

                public String getMareaShppYn() {
                    return mareaShppYn;
                }

                public void setMareaShppYn(String mareaShppYn) {
                    this.mareaShppYn = mareaShppYn;
                }

                public String getJejuShppDisabYn() {
                    return jejuShppDisabYn;
                }

                public void setJejuShppDisabYn(String jejuShppDisabYn) {
                    this.jejuShppDisabYn = jejuShppDisabYn;
                }

                public String getIsmtarShppDisabYn() {
                    return ismtarShppDisabYn;
                }

                public void setIsmtarShppDisabYn(String ismtarShppDisabYn) {
                    this.ismtarShppDisabYn = ismtarShppDisabYn;
                }

                public String getFrgShppPsblYn() {
                    return frgShppPsblYn;
                }

                public void setFrgShppPsblYn(String frgShppPsblYn) {
                    this.frgShppPsblYn = frgShppPsblYn;
                }

                public String getIsmtarAddShppcstId() {
                    return ismtarAddShppcstId;
                }

                public void setIsmtarAddShppcstId(String ismtarAddShppcstId) {
                    this.ismtarAddShppcstId = ismtarAddShppcstId;
                }

                public String getJejuAddShppcstId() {
                    return jejuAddShppcstId;
                }

                public void setJejuAddShppcstId(String jejuAddShppcstId) {
                    this.jejuAddShppcstId = jejuAddShppcstId;
                }
            }
        }
    }

    /* Product add result class */
    public static class AddProductResult {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result {
            private String resultCode;
            private String resultMessage;
            private String resultDesc;
            private String addCmptItemId;

            public String getResultCode() {
                return resultCode;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public String getResultMessage() {
                return resultMessage;
            }

            public void setResultMessage(String resultMessage) {
                this.resultMessage = resultMessage;
            }

            public String getResultDesc() {
                return resultDesc;
            }

            public void setResultDesc(String resultDesc) {
                this.resultDesc = resultDesc;
            }

            public String getAddCmptItemId() {
                return addCmptItemId;
            }

            public void setAddCmptItemId(String addCmptItemId) {
                this.addCmptItemId = addCmptItemId;
            }
        }
    }

    /* Product result class */
    public static class ProductResult {
        public Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result {
            public String resultCode;
            public String resultMessage;
            public String resultDesc;
            public String itemId;

            public String getResultCode() {
                return resultCode;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public String getResultMessage() {
                return resultMessage;
            }

            public void setResultMessage(String resultMessage) {
                this.resultMessage = resultMessage;
            }

            public String getResultDesc() {
                return resultDesc;
            }

            public void setResultDesc(String resultDesc) {
                this.resultDesc = resultDesc;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }

    /* update itembasic class */
    public static class ProductupdateItemBasic{
        private Om_updateItemBase om_updateItemBase;

        public Om_updateItemBase getOm_updateItemBase() {
            return om_updateItemBase;
        }

        public void setOm_updateItemBase(Om_updateItemBase om_updateItemBase) {
            this.om_updateItemBase = om_updateItemBase;
        }

        static class Om_updateItemBase{
            private ItemBasic itemBasic;

            public ItemBasic getItemBasic() {
                return itemBasic;
            }

            public void setItemBasic(ItemBasic itemBasic) {
                this.itemBasic = itemBasic;
            }

            private static class ItemBasic{
                private String itemId;
                private String itemNm;
                List<MtlglItemNms> mtlglItemNms;
                private String stdCtgId;
                private String brandId;
                private String mdlNm;
                private String itemChrctDivCd;
                private String itemChrctDtlCd;
                private String exusItemDivCd;
                private String exusItemDtlCd;
                private String adultItemTypeCd;
                private String itemStatTypeCd;
                private String itemSellWayCd;
                private String palimpItemYn;
                private String giftPsblYn;
                private String whinNotiYn;
                private String asMemoCntt;
                private String asTelno;
                private String itemSrchwdNm;
                private String minOnetOrdPsblQty;
                private String maxOnetOrdPsblQty;
                private String max1dyOrdPsblQty;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemNm() {
                    return itemNm;
                }

                public void setItemNm(String itemNm) {
                    this.itemNm = itemNm;
                }

                public List<MtlglItemNms> getMtlglItemNms() {
                    return mtlglItemNms;
                }

                public void setMtlglItemNms(List<MtlglItemNms> mtlglItemNms) {
                    this.mtlglItemNms = mtlglItemNms;
                }

                public String getStdCtgId() {
                    return stdCtgId;
                }

                public void setStdCtgId(String stdCtgId) {
                    this.stdCtgId = stdCtgId;
                }

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getMdlNm() {
                    return mdlNm;
                }

                public void setMdlNm(String mdlNm) {
                    this.mdlNm = mdlNm;
                }

                public String getItemChrctDivCd() {
                    return itemChrctDivCd;
                }

                public void setItemChrctDivCd(String itemChrctDivCd) {
                    this.itemChrctDivCd = itemChrctDivCd;
                }

                public String getItemChrctDtlCd() {
                    return itemChrctDtlCd;
                }

                public void setItemChrctDtlCd(String itemChrctDtlCd) {
                    this.itemChrctDtlCd = itemChrctDtlCd;
                }

                public String getExusItemDivCd() {
                    return exusItemDivCd;
                }

                public void setExusItemDivCd(String exusItemDivCd) {
                    this.exusItemDivCd = exusItemDivCd;
                }

                public String getExusItemDtlCd() {
                    return exusItemDtlCd;
                }

                public void setExusItemDtlCd(String exusItemDtlCd) {
                    this.exusItemDtlCd = exusItemDtlCd;
                }

                public String getAdultItemTypeCd() {
                    return adultItemTypeCd;
                }

                public void setAdultItemTypeCd(String adultItemTypeCd) {
                    this.adultItemTypeCd = adultItemTypeCd;
                }

                public String getItemStatTypeCd() {
                    return itemStatTypeCd;
                }

                public void setItemStatTypeCd(String itemStatTypeCd) {
                    this.itemStatTypeCd = itemStatTypeCd;
                }

                public String getItemSellWayCd() {
                    return itemSellWayCd;
                }

                public void setItemSellWayCd(String itemSellWayCd) {
                    this.itemSellWayCd = itemSellWayCd;
                }

                public String getPalimpItemYn() {
                    return palimpItemYn;
                }

                public void setPalimpItemYn(String palimpItemYn) {
                    this.palimpItemYn = palimpItemYn;
                }

                public String getGiftPsblYn() {
                    return giftPsblYn;
                }

                public void setGiftPsblYn(String giftPsblYn) {
                    this.giftPsblYn = giftPsblYn;
                }

                public String getWhinNotiYn() {
                    return whinNotiYn;
                }

                public void setWhinNotiYn(String whinNotiYn) {
                    this.whinNotiYn = whinNotiYn;
                }

                public String getAsMemoCntt() {
                    return asMemoCntt;
                }

                public void setAsMemoCntt(String asMemoCntt) {
                    this.asMemoCntt = asMemoCntt;
                }

                public String getAsTelno() {
                    return asTelno;
                }

                public void setAsTelno(String asTelno) {
                    this.asTelno = asTelno;
                }

                public String getItemSrchwdNm() {
                    return itemSrchwdNm;
                }

                public void setItemSrchwdNm(String itemSrchwdNm) {
                    this.itemSrchwdNm = itemSrchwdNm;
                }

                public String getMinOnetOrdPsblQty() {
                    return minOnetOrdPsblQty;
                }

                public void setMinOnetOrdPsblQty(String minOnetOrdPsblQty) {
                    this.minOnetOrdPsblQty = minOnetOrdPsblQty;
                }

                public String getMaxOnetOrdPsblQty() {
                    return maxOnetOrdPsblQty;
                }

                public void setMaxOnetOrdPsblQty(String maxOnetOrdPsblQty) {
                    this.maxOnetOrdPsblQty = maxOnetOrdPsblQty;
                }

                public String getMax1dyOrdPsblQty() {
                    return max1dyOrdPsblQty;
                }

                public void setMax1dyOrdPsblQty(String max1dyOrdPsblQty) {
                    this.max1dyOrdPsblQty = max1dyOrdPsblQty;
                }

                private static class MtlglItemNms {
                    private MtlglItemNm mtlglItemNm;

                    public MtlglItemNm getMtlglItemNm() {
                        return mtlglItemNm;
                    }

                    public void setMtlglItemNm(MtlglItemNm mtlglItemNm) {
                        this.mtlglItemNm = mtlglItemNm;
                    }

                    private static class MtlglItemNm {
                        private String langDivCd;
                        private String mtlglItemNm;

                        public String getLangDivCd() {
                            return langDivCd;
                        }

                        public void setLangDivCd(String langDivCd) {
                            this.langDivCd = langDivCd;
                        }

                        public String getMtlglItemNm() {
                            return mtlglItemNm;
                        }

                        public void setMtlglItemNm(String mtlglItemNm) {
                            this.mtlglItemNm = mtlglItemNm;
                        }
                    }


                }
            }
        }
    }

    /* 쇼핑몰 등록용 멤버 함수 Start */
    /* Product No 존재 여부 확인 - SSG */
    private boolean iSExistsProdNo(ProductDTO dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception{
        try {
            if(dto.getShopprodno() != null && dto.getShopprodno().isEmpty()==false){
                int pageSize = 1;
                int currentPage = 1;
                Request request=new Request.Builder()
                        .url("https://eapi.ssgadm.com/item/om/itemmng/itemList/getOmItemList.ssg?page=" + currentPage +"&pageSize=" +pageSize+"&sellStatCd=20&itemId=" + dto.getShopprodno())
                        .method("GET", null)
                        .addHeader("Authorization", shoppingMallDetailDto.getApikey())
                        .addHeader("Accept", "application/json")
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonParser.parse(response.body().string().toString());

                    JsonObject result = (JsonObject) jsonObject.get("result");

                    String resultCode = result.get("resultCode").getAsString();
                    if(!resultCode.equals("00")){
                        throw new Exception(result.get("resultMessage").getAsString());
                    }

                    JsonArray items = (JsonArray) result.get("items");
                    String siteNo = items.get(0).getAsJsonObject().get("item").getAsJsonObject().get("itemId").getAsString();
                    if(!dto.getShopprodno().equals(siteNo)){
                        return false;
                    }else {
                        return true;
                    }
                } catch (Exception e) {
                    throw new Exception("상품번호 조회시 오류가 발생하였습니다.\n" + String.valueOf(e));
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /* 상품명 only Basic */
    private void Basic(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itembasic)throws Exception{
        try{
            String prodName = "";
            switch (dtllist.getProdoutput())
            {
                case "1":
                    prodName = dto.getGoods_nm();
                    break;
                case "2":
                    prodName = dto.getModel_nm();
                    break;
                case "3":
                    prodName = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    prodName = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    prodName = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    prodName = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    prodName = dto.getGoods_nm();
                    break;
            }

            /* 입력된 고정 선 단어가 존재 한다면 추가 */
            if(dtllist.getProdnmfirst().equals("") == false){
                prodName = dtllist.getProdnmfirst().concat(prodName);
            }

            /* 입력된 고정 단어 후 단어가 존재 한다면 추가 */
            if(dtllist.getProdnmlast().equals("") == false){
                prodName = prodName.concat(dtllist.getProdnmlast());
            }

            /* 검색어를 상품명 뒤에 적용 여부 */
            if(dtllist.getProdnmafter().equals("Y")){
                /* SSG 상품명 제한은 100자 이다 */
                prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(), "L", 100);
            }

            /* 상품명 단어 랜덤 설정 여부 */
            if(dtllist.getProdnmrand().equals("Y")){
                prodName = ShopCommon.setWordRandomGenerator(prodName);
            }

            /* 상품명 길이 제한 사용 시 최대 길이로 자른다. */
            if(dto.getProdnmlenyn().equals("Y")) {
                /* SSG 상품명 제한은 100자 이다 */
                if (prodName.length() > 100){
                    prodName = prodName.substring(0, 100);
                }
            }
            itembasic.setItemNm(prodName);
        }catch (Exception e){
            throw new Exception("상품명 입력시에 오류가 발생하였습니다.");
        }
    }
}
