package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    /**
     * Field names are PascalCase and have no accessors. Serialization relies on field visibility,
     * so the names themselves are the output keys.
     */
    private static class Origin {
        private String ProductType;
        private String Type;
        private String Name;
        private String Code;
        private String IsMultipleOrigin;
    }

    private static class Capacity {
        private String Volume;
        private String Unit;
        /**
         * Kept as a primitive boolean, so it is always emitted as true or false, never null.
         */
        private boolean IsMultipleVolume;
    }

    /**
     * Jackson serializes this class through its fields, including private ones, and ignores
     * getters and setters. Renaming a field therefore changes the JSON key.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();

    }

    /**
     * Fills SYIStep2 of the outgoing model with the item code, origin and capacity values, and
     * sets every e-coupon field to a zero or empty default. Each call replaces Origin, Capacity
     * and ECoupon with fresh instances, so repeated calls never keep old values.
     */
    private void setCouponeNbasic(ProductDTO dto, AutionProductReg auReg, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            auReg.model.SYIStep2.ItemCode = dto.getCompayny_goods_cd();    //업체상품코드
            auReg.model.SYIStep2.CustCategoryNo = "0";
            auReg.model.SYIStep2.CustCategory = null;
            auReg.model.SYIStep2.ExpiryDate = null;
            auReg.model.SYIStep2.ExpiryDateSpecified = false;
            auReg.model.SYIStep2.LaunchingDate = null;
            auReg.model.SYIStep2.LaunchingDateSpecified = false;
            auReg.model.SYIStep2.ManufacturedDate = null;
            auReg.model.SYIStep2.ManufacturedDateSpecified = false;

            auReg.model.SYIStep2.Origin = new Origin();
            // Shop "shop00671" reads the plural-origin flag from the auction addition DTO, and
            // every other shop reads it from the Gmarket one. Only the DTO for the matching branch
            // has to be non-null. getShopcd() must not be null, or the call throws.
            if(dto.getShopcd().equals("shop00671"))
            {
                auReg.model.SYIStep2.Origin.ProductType = "4";      //원산지 변수
                // The flag is sent as the string "true" or "false", not a boolean. Anything other
                // than exactly "Y" gives "false", and a null pluralorigin throws.
                auReg.model.SYIStep2.Origin.IsMultipleOrigin = dtllist.getPluralorigin().equals("Y") ? "true" : "false";        //복수원산지 옵션 표시 여부
            }
            else {
                auReg.model.SYIStep2.Origin.ProductType = "4";      //원산지 그룹  기타 or 직접인풋 || 기타2]
                auReg.model.SYIStep2.Origin.IsMultipleOrigin = dtllist2.getPluralorigin().equals("Y") ? "true" : "false";        //복수원산지 옵션 표시 여부
            }

            // Any origin text containing "국내" maps to type 1; everything else, including an empty
            // string, maps to type 3. A null origin throws here and surfaces as the generic
            // origin/capacity error.
            auReg.model.SYIStep2.Origin.Type = dto.getOrigin().contains("국내") ? "1" : "3";      //국내=1 수입=3
            auReg.model.SYIStep2.Origin.Name = "";      //원산지 국가명
            if (dto.getOrigin().contains("|")) {
                // The pipe is wrapped in a character class because a bare "|" is regex alternation
                // and would match the empty string everywhere. For example, "중국|베트남" becomes "중국
                // 베트남". Origins without a pipe leave Name as "".
                auReg.model.SYIStep2.Origin.Name = dto.getOrigin().replaceAll("[|]", " ");//구분자를 공백으로 치환
            }
            auReg.model.SYIStep2.Origin.Code = "";         //선택항목 국가별표준코드 CN KR NL PH etc...

            // These are the literal text "null", not Java null, unlike the same fields in
            // setCouponeNbasic1. Changing them alters what is serialized.
            auReg.model.SYIStep2.LegacyRawMaterials = "null";
            auReg.model.SYIStep2.RawMaterials = "null";
            auReg.model.SYIStep2.Capacity = new Capacity();
            auReg.model.SYIStep2.Capacity.Volume = null;
            auReg.model.SYIStep2.Capacity.Unit = "0";
            auReg.model.SYIStep2.Capacity.IsMultipleVolume = false;

            auReg.model.SYIStep2.Manual = null;

            auReg.model.SYIStep2.ECoupon = new ECoupon();
            auReg.model.SYIStep2.ECoupon.MoneyType = "0";
            auReg.model.SYIStep2.ECoupon.Price = "0";
            auReg.model.SYIStep2.ECoupon.Ratio = "0";
            auReg.model.SYIStep2.ECoupon.CouponName = null;
            auReg.model.SYIStep2.ECoupon.ExpireType = "0";
            // Every e-coupon date is today's scheduler date with a fixed time suffix appended, so
            // start and end are always the same instant. For example, a date of 2024-01-02 gives
            // "2024-01-02T05:12:39:637Z" for both fields.
            auReg.model.SYIStep2.ECoupon.Expire1StartDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.model.SYIStep2.ECoupon.Expire1EndDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.model.SYIStep2.ECoupon.Expire2Start = "0";
            auReg.model.SYIStep2.ECoupon.Expire2Duration = "0";
            auReg.model.SYIStep2.ECoupon.UseTermType = "0";
            auReg.model.SYIStep2.ECoupon.UseTerm1StartDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.model.SYIStep2.ECoupon.UseTerm1EndDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.model.SYIStep2.ECoupon.UseTerm2Start = "0";
            auReg.model.SYIStep2.ECoupon.UseTerm2Duration = "0";
            auReg.model.SYIStep2.ECoupon.isDiffDate = false;
            auReg.model.SYIStep2.ECoupon.CouponTemplate = "0";
            auReg.model.SYIStep2.ECoupon.CouponImageUrl = null;
            auReg.model.SYIStep2.ECoupon.DownloadTemplate = "0";
            auReg.model.SYIStep2.ECoupon.DownloadImageUrl = null;
            auReg.model.SYIStep2.ECoupon.ApplyPlace = null;
            auReg.model.SYIStep2.ECoupon.ApplyPlaceKind = "BranchAddress";
            auReg.model.SYIStep2.ECoupon.AddressNo = null;
            auReg.model.SYIStep2.ECoupon.IsInformByAddress = false;
            auReg.model.SYIStep2.ECoupon.IsInformByURL = false;
            auReg.model.SYIStep2.ECoupon.URL = null;
            auReg.model.SYIStep2.ECoupon.ApplyPlacePriority = "0";
            auReg.model.SYIStep2.ECoupon.MobileUseInfo = null;
            auReg.model.SYIStep2.ECoupon.MobileHelpDeskphoneNo = null;
            auReg.model.SYIStep2.ECoupon.TelephoneNo = null;
            auReg.model.SYIStep2.ECoupon.AdditionalBenefit = null;
            auReg.model.SYIStep2.ECoupon.HasRestrictCondition = false;
            auReg.model.SYIStep2.ECoupon.RestrictCondition = null;
            auReg.model.SYIStep2.ECoupon.Guide = null;
            auReg.model.SYIStep2.ECoupon.PublicationCorp = null;
            auReg.model.SYIStep2.ECoupon.PublicationCorpURL = null;
            auReg.model.SYIStep2.ECoupon.IsCustomerNameView = false;
            auReg.model.SYIStep2.ECoupon.Period = "0";

        } catch (Exception e) {
            // Any failure in the block, including a NullPointerException from missing DTO values,
            // is replaced by this message and the original cause is dropped.
            throw new Exception("원산지, 용량규격 입력시 오류가 발생하였습니다.");
        }
    }
    /**
     * Fills the orgModel side of the same request with fixed defaults. Unlike setCouponeNbasic,
     * none of the method parameters are read here, so the result is identical for every product.
     */
    private void setCouponeNbasic1(ProductDTO dto, AutionProductReg auReg, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            auReg.orgModel.SYIStep2.ItemCode = null;    //업체상품코드
            auReg.orgModel.SYIStep2.CustCategoryNo = "0";
            auReg.orgModel.SYIStep2.CustCategory = null;
            auReg.orgModel.SYIStep2.ExpiryDate = null;
            auReg.orgModel.SYIStep2.ExpiryDateSpecified = false;
            auReg.orgModel.SYIStep2.LaunchingDate = null;
            auReg.orgModel.SYIStep2.LaunchingDateSpecified = false;
            auReg.orgModel.SYIStep2.ManufacturedDate = null;
            auReg.orgModel.SYIStep2.ManufacturedDateSpecified = false;

            auReg.orgModel.SYIStep2.Origin = new Origin();
            // ProductType and Type are blank or zero here, while the outgoing model uses "4" and
            // "1"/"3".
            auReg.orgModel.SYIStep2.Origin.ProductType = "";      //원산지 그룹  기타 or 직접인풋 || 기타2]
            auReg.orgModel.SYIStep2.Origin.IsMultipleOrigin = "false";        //복수원산지 옵션 표시 여부

            auReg.orgModel.SYIStep2.Origin.Type = "0";      //국내=1 수입=3
            auReg.orgModel.SYIStep2.Origin.Name = null;      //원산지 국가명
            auReg.orgModel.SYIStep2.Origin.Code = null;
            auReg.orgModel.SYIStep2.LegacyRawMaterials = null;
            auReg.orgModel.SYIStep2.RawMaterials = null;
            auReg.orgModel.SYIStep2.Capacity = new Capacity();
            auReg.orgModel.SYIStep2.Capacity.Volume = null;
            auReg.orgModel.SYIStep2.Capacity.Unit = "0";
            auReg.orgModel.SYIStep2.Capacity.IsMultipleVolume = false;

            auReg.orgModel.SYIStep2.Manual = null;

            auReg.orgModel.SYIStep2.ECoupon = new ECoupon();
            auReg.orgModel.SYIStep2.ECoupon.MoneyType = "0";
            auReg.orgModel.SYIStep2.ECoupon.Price = "0";
            auReg.orgModel.SYIStep2.ECoupon.Ratio = "0";
            auReg.orgModel.SYIStep2.ECoupon.CouponName = null;
            auReg.orgModel.SYIStep2.ECoupon.ExpireType = "0";
            auReg.orgModel.SYIStep2.ECoupon.Expire1StartDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.orgModel.SYIStep2.ECoupon.Expire1EndDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.orgModel.SYIStep2.ECoupon.Expire2Start = "0";
            auReg.orgModel.SYIStep2.ECoupon.Expire2Duration = "0";
            auReg.orgModel.SYIStep2.ECoupon.UseTermType = "0";
            auReg.orgModel.SYIStep2.ECoupon.UseTerm1StartDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.orgModel.SYIStep2.ECoupon.UseTerm1EndDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39:637Z";
            auReg.orgModel.SYIStep2.ECoupon.UseTerm2Start = "0";
            auReg.orgModel.SYIStep2.ECoupon.UseTerm2Duration = "0";
            auReg.orgModel.SYIStep2.ECoupon.isDiffDate = false;
            auReg.orgModel.SYIStep2.ECoupon.CouponTemplate = "0";
            auReg.orgModel.SYIStep2.ECoupon.CouponImageUrl = null;
            auReg.orgModel.SYIStep2.ECoupon.DownloadTemplate = "0";
            auReg.orgModel.SYIStep2.ECoupon.DownloadImageUrl = null;
            auReg.orgModel.SYIStep2.ECoupon.ApplyPlace = null;
            auReg.orgModel.SYIStep2.ECoupon.ApplyPlaceKind = "BranchAddress";
            auReg.orgModel.SYIStep2.ECoupon.AddressNo = null;
            auReg.orgModel.SYIStep2.ECoupon.IsInformByAddress = false;
            auReg.orgModel.SYIStep2.ECoupon.IsInformByURL = false;
            auReg.orgModel.SYIStep2.ECoupon.URL = null;
            auReg.orgModel.SYIStep2.ECoupon.ApplyPlacePriority = "0";
            auReg.orgModel.SYIStep2.ECoupon.MobileUseInfo = null;
            auReg.orgModel.SYIStep2.ECoupon.MobileHelpDeskphoneNo = null;
            auReg.orgModel.SYIStep2.ECoupon.TelephoneNo = null;
            auReg.orgModel.SYIStep2.ECoupon.AdditionalBenefit = null;
            auReg.orgModel.SYIStep2.ECoupon.HasRestrictCondition = false;
            auReg.orgModel.SYIStep2.ECoupon.RestrictCondition = null;
            auReg.orgModel.SYIStep2.ECoupon.Guide = null;
            auReg.orgModel.SYIStep2.ECoupon.PublicationCorp = null;
            auReg.orgModel.SYIStep2.ECoupon.PublicationCorpURL = null;
            auReg.orgModel.SYIStep2.ECoupon.IsCustomerNameView = false;
            auReg.orgModel.SYIStep2.ECoupon.Period = "0";

        } catch (Exception e) {
            throw new Exception("원산지, 용량규격 입력시 오류가 발생하였습니다.");
        }
    }

}
