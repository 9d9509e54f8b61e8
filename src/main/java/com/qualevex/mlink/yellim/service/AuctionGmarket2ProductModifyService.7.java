package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.List;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    /**
     * Jackson serializes the private fields directly, so the field names as written (including
     * their capitalisation) are the JSON keys; renaming a field changes the output.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model;
        private OrgModel orgModel;

        /**
         * Both parts are created up front so the price setters can assign into model and orgModel
         * without null checks.
         */
        public AutionProductReg() {
            this.model = new Model();
            this.orgModel = new OrgModel();
        }
    }

    private ResultMarketPrice setPriceNMobile(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ResultMarketPrice resultMarketPrice) throws Exception {
        try {
            int int_price_cost = 0;
            String status = "1";  // 상태 (1:새상품)
            String price_cost = dto.getGoods_cost();
            // 무료배송이면 배송비를 판매가에 더함
            if(dto.getShopcd().equals("shop00671")){
                // Delivery cost is folded into the sale price only when the add-on setting marks
                // the item as free delivery; otherwise price_cost stays the raw goods cost.
                if(dtllist.getFreedelivery().equals("Y")) {
                    // An expprc of 9999 means the configured delivery fee is not used directly:
                    // the product's own delv_cost is taken instead, or the system-wide
                    // DELIVERYCOST when that is "0". E.g. goods_cost "10000" with delv_cost "2500"
                    // gives price_cost "12500".
                    if(dtllist.getExpprc() == 9999) {
                        if(!dto.getDelv_cost().equals("0")){
                            // Integer.parseInt throws on a null or non-numeric delv_cost or
                            // goods_cost; the catch below turns that into the generic registration
                            // error.
                            int_price_cost = Integer.parseInt(dto.getDelv_cost());
                        }  else {
                            PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
                            int_price_cost = systemconf.getDELIVERYCOST();
                        }
                    } else{
                        int_price_cost = dtllist.getExpprc() ;
                    }
                    price_cost = String.valueOf(Integer.parseInt(price_cost) + int_price_cost);
                }
            }else {
                // Same rule as the shop00671 branch, but reading the settings from dtllist2
                // instead of dtllist.
                if(dtllist2.getFreedelivery().equals("Y")) {
                    if(dtllist2.getExpprc() == 9999) {
                        if(!dto.getDelv_cost().equals("0")){
                            int_price_cost = Integer.parseInt(dto.getDelv_cost());
                        } else {
                            PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
                            int_price_cost = systemconf.getDELIVERYCOST();
                        }
                    } else {
                        int_price_cost = dtllist2.getExpprc() ;
                    }
                    price_cost = String.valueOf(Integer.parseInt(price_cost) + int_price_cost);
                }
            }
            // SYIStep2 is cast so the Price object can be attached; the cast fails if model holds
            // a different step type.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            auReg.model.SYIStep2.SellingStatus = "11"; // 판매요청
            auReg.model.SYIStep2.GoodsStatus = status;  // 상태 (1:새상품)
            auReg.model.SYIStep2.UsedMonths = "";  // 사용 개월수
            auReg.model.SYIStep2.IsGMKTEnvironmentFriendlyCertType = false;  // G마켓 친환경공급인증 상품 여부
            auReg.model.SYIStep2.IsIACEnvironmentFriendlyCertType = false;  // 옥션 친환경공급인증 여부
            syStepModel_2.Price = new Price();
            syStepModel_2.Price.InputType = "1";   // 1 : 단일가
            // salePrice already includes any delivery cost added above, so the market calculation
            // sees the delivery-inclusive amount.
            Long salePrice = YDMAStringUtil.convertToLong(price_cost);
            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
            if(dto.getShopcd().equals("shop00671")){
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
            } else {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
            }
            // When the input price is above the calculated consumer price, the calculation is run
            // again with the same arguments; the second result replaces the first.
            if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                if(dto.getShopcd().equals("shop00671")){
                    resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
                } else {
                    resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
                }
            }
            // 판매가
            syStepModel_2.Price.GoodsPrice = resultMarketPrice.getConsumer_if_sale_price();
            // The calculated consumer price is written back into the DTO as goods, market and
            // consumer price, so later steps that read the DTO see the adjusted value rather than
            // the original cost.
            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
            syStepModel_2.Price.IsUserCustomSettlementGMKT = false; //자동정산 여부
            syStepModel_2.Price.GoodsPriceSettlementGMKT = "0";
            // 옥션이면 옥션 가격, 아니면 G마켓 가격
            if(dto.getShopcd().equals("shop00671")){
                syStepModel_2.Price.GoodsPriceIAC = resultMarketPrice.getConsumer_if_sale_price();
                syStepModel_2.Price.GoodsPriceGMKT = "";
            } else {
                syStepModel_2.Price.GoodsPriceIAC = "";
                syStepModel_2.Price.GoodsPriceGMKT = resultMarketPrice.getConsumer_if_sale_price();
            }
            syStepModel_2.Price.BookPrice = "0";  // 정가
            // OrgGoodsPrice is given the same calculated value as GoodsPrice.
            syStepModel_2.Price.OrgGoodsPrice = resultMarketPrice.getConsumer_if_sale_price();
            auReg.model.SYIStep2.PricePerUnit = new PricePerUnit();
            auReg.model.SYIStep2.PricePerUnit.Unit = "";
            auReg.model.SYIStep2.PricePerUnit.UnitPrice = "0";
            auReg.model.SYIStep2.WirelessCallingPlan = new WirelessCallingPlan();
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeType = "0";
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeUrl = "";
            // An empty plan list is always attached, so Plans is never null when this model is
            // used.
            auReg.model.SYIStep2.WirelessCallingPlan.Plans = new ArrayList<Plans>();
            auReg.model.SYIStep2.WirelessCallingPlan.MobilePhoneFeeUrl = "";
            auReg.model.SYIStep2.MobileDevicePrice = new MobileDevicePrice();
            auReg.model.SYIStep2.MobileDevicePrice.PhoneDevicePrice = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.MakerSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.TeleComSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneAddDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneInstallmentPrice = "";

        } catch (Exception e) {
            // The original exception is dropped; callers only get this fixed message, so the parse
            // or DAO cause is not visible to them.
            throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
        }
        return resultMarketPrice;
    }

    /**
     * Fills the orgModel side with fixed placeholder values; none of dto, dtllist or dtllist2 is
     * read, and resultMarketPrice is returned unchanged.
     */
    private ResultMarketPrice setPriceNMobile1(ProductDTO dto, shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ResultMarketPrice resultMarketPrice) throws Exception {
        try {
            String status = "1";  // 상태 (1:새상품)

            SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;

            auReg.orgModel.SYIStep2.GoodsStatus = status;  // 상태 (1:새상품)
            // Unlike the model side, orgModel uses "0" and null where the model uses empty
            // strings, so the two serialized forms differ for the same fields.
            auReg.orgModel.SYIStep2.UsedMonths = "0";  // 사용 개월수
            auReg.orgModel.SYIStep2.IsGMKTEnvironmentFriendlyCertType = false;  // G마켓 친환경공급인증 상품 여부
            auReg.orgModel.SYIStep2.IsIACEnvironmentFriendlyCertType = false;  // 옥션 친환경공급인증 여부
            syStepOrgModel_2.Price = new Price();
            syStepOrgModel_2.Price.InputType = "1";   // 1 : 단일가
            //판매가
            syStepOrgModel_2.Price.GoodsPrice = "0";
            // 옥션 가격
            syStepOrgModel_2.Price.GoodsPriceIAC = "0";
            // G 가격
            syStepOrgModel_2.Price.GoodsPriceGMKT = "0";
            syStepOrgModel_2.Price.IsUserCustomSettlementGMKT = false; //자동정산 여부
            syStepOrgModel_2.Price.GoodsPriceSettlementGMKT = "0";
            syStepOrgModel_2.Price.BookPrice = "0";  // 정가

            auReg.orgModel.SYIStep2.PricePerUnit = new PricePerUnit();
            auReg.orgModel.SYIStep2.PricePerUnit.Unit = null;
            auReg.orgModel.SYIStep2.PricePerUnit.UnitPrice = "0";
            auReg.orgModel.SYIStep2.WirelessCallingPlan = new WirelessCallingPlan();
            auReg.orgModel.SYIStep2.WirelessCallingPlan.PhoneFeeType = "0";
            auReg.orgModel.SYIStep2.WirelessCallingPlan.PhoneFeeUrl = null;
            auReg.orgModel.SYIStep2.WirelessCallingPlan.Plans = new ArrayList<Plans>();
            auReg.orgModel.SYIStep2.WirelessCallingPlan.MobilePhoneFeeUrl = null;
            auReg.orgModel.SYIStep2.MobileDevicePrice = new MobileDevicePrice();
            auReg.orgModel.SYIStep2.MobileDevicePrice.PhoneDevicePrice = "0";
            auReg.orgModel.SYIStep2.MobileDevicePrice.PhoneSupportDiscount = "0";
            auReg.orgModel.SYIStep2.MobileDevicePrice.MakerSupportDiscount = "0";
            auReg.orgModel.SYIStep2.MobileDevicePrice.TeleComSupportDiscount = "0";
            auReg.orgModel.SYIStep2.MobileDevicePrice.PhoneAddDiscount = "0";
            auReg.orgModel.SYIStep2.MobileDevicePrice.PhoneInstallmentPrice = "0";

        } catch (Exception e) {
            throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
        }
        return resultMarketPrice;
    }

    /**
     * Price block for a single-price item; every amount is held as a string, not a number.
     */
    private static class Price
    {
        private String InputType; // 1 : 단일가

        private String GoodsPrice;     // 판매가
        private String GoodsPriceIAC;  // 옥션 판매가격
        private String GoodsPriceGMKT; // G마켓 판매가격

        private boolean    IsUserCustomSettlementGMKT;    // G마켓 자동정산 여부
        private String GoodsPriceSettlementGMKT;       // G마켓 수수료
        private String BookPrice;                      // 정가
        private String OrgGoodsPrice;                  // 시중가
    }

    /**
     * Phone plan data; this service only ever fills it with empty or placeholder values.
     */
    private static class WirelessCallingPlan
    {
        private String PhoneFeeType;            // 요금제 종류
        private String PhoneFeeUrl;             // 통신 요금제 URL
        private List<Plans> Plans;

        private String MobilePhoneFeeUrl;
    }

    /**
     * Device price and subsidy amounts, left empty on model and "0" on orgModel.
     */
    private static class MobileDevicePrice
    {
        private String PhoneDevicePrice;          // 단말기 가격
        private String PhoneSupportDiscount;      // 단말기 통신사 지원금
        private String MakerSupportDiscount;      // 단말기 제조사 지원금
        private String TeleComSupportDiscount;    // 단말기 할부원금 이통사 추가지원금
        private String PhoneAddDiscount;          // 단말기 기기변 추가 지원금
        private String PhoneInstallmentPrice;     // 단말기 월 할부납부액
    }

    /**
     * Unit pricing; always set to an empty or null unit with a unit price of "0".
     */
    private static class PricePerUnit
    {
        private String Unit;      // 단위	100g, 500ml 등…
        private String UnitPrice; // 단위가격
    }
}
