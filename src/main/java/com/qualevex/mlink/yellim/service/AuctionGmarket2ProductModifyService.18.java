package com.qualevex.mlink.yellim.service;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the third registration step (promotions, discounts, donation, mileage, ad options) of an
 * Auction/Gmarket product request; each value field pairs with a boolean "Specified" flag that
 * says whether the field counts as set.
 */
public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    /**
     * Free-gift settings for both markets. IsUsed and IsOnly hold code strings, and the paired
     * Specified flags mark them as set.
     */
    private static class FreeGift {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String IsOnly;
        private boolean IsOnlySpecified;
        private String IacFreeGiftName;
        private String GmkFreeGiftName;
    }

    /**
     * Auction-side buyer benefit. Each value carries its own Specified flag, so a value such as
     * "0" can sit beside a false flag and count as not set.
     */
    private static class IacBuyerBenefit {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private boolean IsMemberDiscount;
        private boolean IsMemberDiscountSpecified;
        private String MemberDiscountPrice;
        private boolean MemberDiscountPriceSpecified;
        private boolean IsBulkDiscount;
        private boolean IsBulkDiscountSpecified;
        private String BulkDiscountQty;
        private boolean BulkDiscountQtySpecified;
        private String BulkDiscountPrice;
        private boolean BulkDiscountPriceSpecified;
    }

    /**
     * Gmarket-side buyer benefit (multi-buy). Only some fields have Specified flags; Type,
     * ConditionType, Unit and WhoFee are plain strings.
     */
    private static class GmkBuyerBenefit {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String Type;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String ConditionType;
        private String ConditionValue;
        private boolean ConditionValueSpecified;
        private String Unit;
        private String UnitValue;
        private boolean UnitValueSpecified;
        private String WhoFee;
    }

    /**
     * Auction and Gmarket donation blocks have the same fields but stay separate types, one per
     * market slot of the step model.
     */
    private static class IacDonation {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DonationPrice;
        private boolean DonationPriceSpecified;
        private String DonationMaxPrice;
        private boolean DonationMaxPriceSpecified;
        private String DonationType;
    }

    private static class GmkDonation {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DonationPrice;
        private boolean DonationPriceSpecified;
        private String DonationMaxPrice;
        private boolean DonationMaxPriceSpecified;
        private String DonationType;
    }

    /**
     * Point settings: IacSellerPoint for Auction and GmkSellerMileage for Gmarket, with identical
     * shapes.
     */
    private static class IacSellerPoint {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String PointType;
        private boolean PointTypeSpecified;
        private String Point;
        private boolean PointSpecified;
    }

    private static class GmkSellerMileage {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String PointType;
        private boolean PointTypeSpecified;
        private String Point;
        private boolean PointSpecified;
    }

    private static class IacChance {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String ChanceQty;
    }

    private static class IacBrandShop {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
        private String BrandCode;
        private String BrandName;
        private List<BrandImage> BrandImage;
    }

    private static class GmkBizOn {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
    }

    /**
     * Holds the four Auction ad products and the access mode. Chance is a separate type from
     * IacChance.
     */
    private static class IacAdPromotion {
        private CategorySmart CategorySmart;
        private CategoryPower CategoryPower;
        private Best100Smart Best100Smart;
        private Chance Chance;
        private String AccessMode;
        private boolean AccessModeSpecified;
    }

    private static class CategorySmart {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class CategoryPower {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class Best100Smart {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    /**
     * RegType has no Specified flag and is the only field this class sets to null.
     */
    private static class OverseaAgree {
        private String RegType;
        private String Gubun;
        private boolean GubunSpecified;
        private boolean OverseaDisAgreeIs;
    }

    /**
     * Overwrites every promotion field of auReg.model.SYIStep3. Auction-side options are always
     * turned off or zeroed, and only the Gmarket options read dtllist2. dto and dtllist are not
     * read here. Any failure, including a null getter result from dtllist2, is turned into one
     * generic Exception whose message carries no cause.
     */
    private void setGMKPromotion(ProductDTO dto,shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
        try {
            auReg.model.SYIStep3.FreeGift = new FreeGift();
            // Here "2" means not used, matching line 226, where a "true" flag maps to "1" and
            // anything else to "2".
            auReg.model.SYIStep3.FreeGift.IsUsed = "2";
            auReg.model.SYIStep3.FreeGift.IsUsedSpecified = true;
            auReg.model.SYIStep3.FreeGift.IsOnly = "2";
            auReg.model.SYIStep3.FreeGift.IsOnlySpecified = true;
            auReg.model.SYIStep3.FreeGift.IacFreeGiftName = "";
            auReg.model.SYIStep3.FreeGift.GmkFreeGiftName = "";
            // Matching is exact and case-sensitive: only the string "False" turns this off, so
            // "false", "" or any other value turns it on. A null value throws and ends up as the
            // generic error.
            auReg.model.SYIStep3.IsPcs = dtllist2.getPortalprice().equals("False") ? false : true;
            // The Specified flag follows the same test as the value, so a disabled portal price is
            // also left out as not set.
            auReg.model.SYIStep3.IsPcsSpecified = dtllist2.getPortalprice().equals("False") ? false : true;
            auReg.model.SYIStep3.IacPcsCoupon = false;
            auReg.model.SYIStep3.IacPcsCouponSpecified = false;
            auReg.model.SYIStep3.GmkPcsCoupon = false;
            auReg.model.SYIStep3.GmkPcsCouponSpecified = false;
            auReg.model.SYIStep3.GmkBargain = false;
            auReg.model.SYIStep3.GmkBargainSpecified = true;
            auReg.model.SYIStep3.IacFreeWishKeyword = new ArrayList<>();
            auReg.model.SYIStep3.IacDiscountAgreement = true;
            auReg.model.SYIStep3.IacDiscountAgreementSpecified = true;
            // Uses the same exact "False" test as IsPcs above, so any other string enables the
            // site discount.
            auReg.model.SYIStep3.GmkDiscountAgreement = dtllist2.getSitediscount().equals("False") ? false : true;
            auReg.model.SYIStep3.GmkDiscountAgreementSpecified = dtllist2.getSitediscount().equals("False") ? false : true;
            auReg.model.SYIStep3.GmkOverseaAgreementSeller = true;
            auReg.model.SYIStep3.GmkOverseaAgreementSellerSpecified = true;

            auReg.model.SYIStep3.IacBuyerBenefit = new IacBuyerBenefit();
            auReg.model.SYIStep3.IacBuyerBenefit.IsUsed = "2";
            auReg.model.SYIStep3.IacBuyerBenefit.IsUsedSpecified = true;
            auReg.model.SYIStep3.IacBuyerBenefit.StartDate = "";
            auReg.model.SYIStep3.IacBuyerBenefit.StartDateSpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.EndDate = "";
            auReg.model.SYIStep3.IacBuyerBenefit.EndDateSpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.IsMemberDiscount = false;
            auReg.model.SYIStep3.IacBuyerBenefit.IsMemberDiscountSpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.MemberDiscountPrice = "0";
            auReg.model.SYIStep3.IacBuyerBenefit.MemberDiscountPriceSpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.IsBulkDiscount = false;
            auReg.model.SYIStep3.IacBuyerBenefit.IsBulkDiscountSpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.BulkDiscountQty = "0";
            auReg.model.SYIStep3.IacBuyerBenefit.BulkDiscountQtySpecified = false;
            auReg.model.SYIStep3.IacBuyerBenefit.BulkDiscountPrice = "0";
            auReg.model.SYIStep3.IacBuyerBenefit.BulkDiscountPriceSpecified = false;

            auReg.model.SYIStep3.GmkBuyerBenefit = new GmkBuyerBenefit();
            // This test is the opposite of IsPcs: only the exact "true" enables it. For example,
            // "True" gives IsUsed "2" and Specified false.
            auReg.model.SYIStep3.GmkBuyerBenefit.IsUsed = dtllist2.getPlurbuy().equals("true") ? "1" : "2";
            auReg.model.SYIStep3.GmkBuyerBenefit.IsUsedSpecified = dtllist2.getPlurbuy().equals("true") ? true : false;
            auReg.model.SYIStep3.GmkBuyerBenefit.Type = dtllist2.getPlurbuy1();
            // A null date throws here and ends up as the generic error, because the length check
            // only guards against empty, not null. The branch also has no effect, since an empty
            // string maps to "" either way.
            auReg.model.SYIStep3.GmkBuyerBenefit.StartDate = dtllist2.getPlurbuystartdate().length() > 0 ? dtllist2.getPlurbuystartdate(): "";
            auReg.model.SYIStep3.GmkBuyerBenefit.StartDateSpecified = true;
            auReg.model.SYIStep3.GmkBuyerBenefit.EndDate = dtllist2.getPlurbuyenddate().length() > 0 ? dtllist2.getPlurbuyenddate(): "";
            // Type "P" uses only the condition value from getPlurbuy3. Every other type takes the
            // condition type, condition value and unit from getPlurbuy5, 4, 7 and 6. Both branches
            // mark EndDate as set.
            if (dtllist2.getPlurbuy1().equals("P")) {
                auReg.model.SYIStep3.GmkBuyerBenefit.EndDateSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionType = "";
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionValue = dtllist2.getPlurbuy3();
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionValueSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.Unit = "";
                auReg.model.SYIStep3.GmkBuyerBenefit.UnitValue = "";
                auReg.model.SYIStep3.GmkBuyerBenefit.UnitValueSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.WhoFee = "";
            } else {
                auReg.model.SYIStep3.GmkBuyerBenefit.EndDateSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionType = dtllist2.getPlurbuy5();
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionValue = dtllist2.getPlurbuy4();
                auReg.model.SYIStep3.GmkBuyerBenefit.ConditionValueSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.Unit = dtllist2.getPlurbuy7();
                auReg.model.SYIStep3.GmkBuyerBenefit.UnitValue = dtllist2.getPlurbuy6();
                auReg.model.SYIStep3.GmkBuyerBenefit.UnitValueSpecified = true;
                auReg.model.SYIStep3.GmkBuyerBenefit.WhoFee = "";
            }

            auReg.model.SYIStep3.IacDonation = new IacDonation();
            // The Auction donation stays off, and all of its Specified flags are false, including
            // IsUsedSpecified.
            auReg.model.SYIStep3.IacDonation.IsUsed = "2";
            auReg.model.SYIStep3.IacDonation.IsUsedSpecified = false;
            auReg.model.SYIStep3.IacDonation.StartDate = "";
            auReg.model.SYIStep3.IacDonation.StartDateSpecified = false;
            auReg.model.SYIStep3.IacDonation.EndDate = "";
            auReg.model.SYIStep3.IacDonation.EndDateSpecified = false;
            auReg.model.SYIStep3.IacDonation.DonationPrice = "0";
            auReg.model.SYIStep3.IacDonation.DonationPriceSpecified = false;
            auReg.model.SYIStep3.IacDonation.DonationMaxPrice = "0";
            auReg.model.SYIStep3.IacDonation.DonationMaxPriceSpecified = false;
            auReg.model.SYIStep3.IacDonation.DonationType = "";

            auReg.model.SYIStep3.GmkDonation = new GmkDonation();
            // The donation code is passed through unchanged from dtllist2. The dates, price, max
            // price and type are always marked as set, even when the donation is off.
            auReg.model.SYIStep3.GmkDonation.IsUsed = dtllist2.getDonation();
            auReg.model.SYIStep3.GmkDonation.IsUsedSpecified = true;
            auReg.model.SYIStep3.GmkDonation.StartDate = dtllist2.getDonationstartdate().length() > 0 ? dtllist2.getDonationstartdate(): "";
            auReg.model.SYIStep3.GmkDonation.StartDateSpecified = true;
            auReg.model.SYIStep3.GmkDonation.EndDate = dtllist2.getDonationenddate().length() > 0 ? dtllist2.getDonationenddate(): "";
            auReg.model.SYIStep3.GmkDonation.EndDateSpecified = true;
            auReg.model.SYIStep3.GmkDonation.DonationPrice = dtllist2.getDonation2();
            auReg.model.SYIStep3.GmkDonation.DonationPriceSpecified = true;
            auReg.model.SYIStep3.GmkDonation.DonationMaxPrice = dtllist2.getDonation3();
            auReg.model.SYIStep3.GmkDonation.DonationMaxPriceSpecified = true;
            auReg.model.SYIStep3.GmkDonation.DonationType = dtllist2.getDonation4();

            auReg.model.SYIStep3.IacSellerPoint = new IacSellerPoint();
            auReg.model.SYIStep3.IacSellerPoint.IsUsed = "2";
            auReg.model.SYIStep3.IacSellerPoint.IsUsedSpecified = false;
            auReg.model.SYIStep3.IacSellerPoint.PointType = "";
            auReg.model.SYIStep3.IacSellerPoint.PointTypeSpecified = false;
            auReg.model.SYIStep3.IacSellerPoint.Point = "";
            auReg.model.SYIStep3.IacSellerPoint.PointSpecified = false;

            auReg.model.SYIStep3.GmkSellerMileage = new GmkSellerMileage();
            // The mileage flag and amount come straight from dtllist2. PointType is fixed at "1".
            auReg.model.SYIStep3.GmkSellerMileage.IsUsed = dtllist2.getSmilecash();
            auReg.model.SYIStep3.GmkSellerMileage.IsUsedSpecified = true;
            auReg.model.SYIStep3.GmkSellerMileage.PointType = "1";
            auReg.model.SYIStep3.GmkSellerMileage.PointTypeSpecified = true;
            auReg.model.SYIStep3.GmkSellerMileage.Point = dtllist2.getSmilecash1();
            auReg.model.SYIStep3.GmkSellerMileage.PointSpecified = true;

            auReg.model.SYIStep3.IacChance = new IacChance();
            auReg.model.SYIStep3.IacChance.IsUsed = "2";
            auReg.model.SYIStep3.IacChance.IsUsedSpecified = true;
            auReg.model.SYIStep3.IacChance.StartDate = "";
            auReg.model.SYIStep3.IacChance.StartDateSpecified = true;
            auReg.model.SYIStep3.IacChance.EndDate = "";
            auReg.model.SYIStep3.IacChance.EndDateSpecified = true;
            auReg.model.SYIStep3.IacChance.ChanceQty = "0";

            // IsUsed is not assigned here, so it stays null while IsUsedSpecified is true.
            auReg.model.SYIStep3.IacBrandShop = new IacBrandShop();
            auReg.model.SYIStep3.IacBrandShop.IsUsedSpecified = true;
            auReg.model.SYIStep3.IacBrandShop.LCategoryCode = "";
            auReg.model.SYIStep3.IacBrandShop.MCategoryCode = "";
            auReg.model.SYIStep3.IacBrandShop.SCategoryCode = "";
            auReg.model.SYIStep3.IacBrandShop.BrandCode = "";
            auReg.model.SYIStep3.IacBrandShop.BrandName = "";
            auReg.model.SYIStep3.IacBrandShop.BrandImage = new ArrayList<>();

            auReg.model.SYIStep3.GmkBizOn = new GmkBizOn();
            auReg.model.SYIStep3.GmkBizOn.IsUsed = "2";
            auReg.model.SYIStep3.GmkBizOn.IsUsedSpecified = true;
            auReg.model.SYIStep3.GmkBizOn.LCategoryCode = "";
            auReg.model.SYIStep3.GmkBizOn.MCategoryCode = "";
            auReg.model.SYIStep3.GmkBizOn.SCategoryCode = "";

            // Empty lists mean no additional items and no paid keywords for either market.
            auReg.model.SYIStep3.IacAdditional = new ArrayList<>();
            auReg.model.SYIStep3.GmkAdditional = new ArrayList<>();
            auReg.model.SYIStep3.IacPayWishKeyword = new ArrayList<>();

            // Every ad price is "0" and marked as set, so no paid ad placements are requested on
            // either market.
            auReg.model.SYIStep3.IacAdPromotion = new IacAdPromotion();
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart = new CategorySmart();
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.BestMainPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategorySmart.BestMainPriceSpecified = true;

            auReg.model.SYIStep3.IacAdPromotion.CategoryPower = new CategoryPower();
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.BestMainPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.CategoryPower.BestMainPriceSpecified = true;

            auReg.model.SYIStep3.IacAdPromotion.Best100Smart = new Best100Smart();
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.BestMainPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Best100Smart.BestMainPriceSpecified = true;

            auReg.model.SYIStep3.IacAdPromotion.Chance = new Chance();
            auReg.model.SYIStep3.IacAdPromotion.Chance.LCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Chance.LCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Chance.MCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Chance.MCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Chance.SCategoryPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Chance.SCategoryPriceSpecified = true;
            auReg.model.SYIStep3.IacAdPromotion.Chance.BestMainPrice = "0";
            auReg.model.SYIStep3.IacAdPromotion.Chance.BestMainPriceSpecified = true;

            // AccessMode is fixed at "1" and marked as set.
            auReg.model.SYIStep3.IacAdPromotion.AccessMode = "1";
            auReg.model.SYIStep3.IacAdPromotion.AccessModeSpecified = true;

            auReg.model.SYIStep3.GmkAdPromotion = new GmkAdPromotion();
            auReg.model.SYIStep3.GmkAdPromotion.LargePlus = "0";
            auReg.model.SYIStep3.GmkAdPromotion.LargePlusSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.LargePowerMini = "0";
            auReg.model.SYIStep3.GmkAdPromotion.LargePowerMiniSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.LargeBestPower = "0";
            auReg.model.SYIStep3.GmkAdPromotion.LargeBestPowerSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.MiddlePlus = "0";
            auReg.model.SYIStep3.GmkAdPromotion.MiddlePlusSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.MiddlePower = "0";
            auReg.model.SYIStep3.GmkAdPromotion.MiddlePowerSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.MiddleDetailPower = "0";
            auReg.model.SYIStep3.GmkAdPromotion.MiddleDetailPowerSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.MiddleBestPower = "0";
            auReg.model.SYIStep3.GmkAdPromotion.MiddleBestPowerSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.SmallPlus = "0";
            auReg.model.SYIStep3.GmkAdPromotion.SmallPlusSpecified = true;
            auReg.model.SYIStep3.GmkAdPromotion.SmallPower = "0";
            auReg.model.SYIStep3.GmkAdPromotion.SmallPowerSpecified = true;

            auReg.model.SYIStep3.OverseaAgree = new OverseaAgree();
            // Gubun "0" is sent with Specified false, and RegType is explicitly null.
            auReg.model.SYIStep3.OverseaAgree.RegType = null;
            auReg.model.SYIStep3.OverseaAgree.Gubun = "0";
            auReg.model.SYIStep3.OverseaAgree.GubunSpecified = false;
            auReg.model.SYIStep3.OverseaAgree.OverseaDisAgreeIs = false;

            auReg.model.SYIStep3.IsLeaseAvailableInIac = false;
            auReg.model.SYIStep3.GmktShopGroupCd = "0";
            auReg.model.SYIStep3.IsIacFreeWishKeyword = false;
            auReg.model.SYIStep3.IacFreeWishKeywordEndDate = false;
            auReg.model.SYIStep3.IacCommissionRate = "0";
            auReg.model.SYIStep3.IacCommissionRateOpenMarket = "0";
            auReg.model.SYIStep3.IacCommissionRateGroupBy = "0";
            auReg.model.SYIStep3.IsIacFeeDiscountItem = false;
            // Display exclusion is always set to true.
            auReg.model.SYIStep3.IsDispExclude = true;
            auReg.model.SYIStep3.IsDispExcludeSpecified = true;
        } catch (Exception e) {
            throw new Exception("할인 입력시 오류가 발생하였습니다.");
        }
    }

}
