package com.qualevex.mlink.yellim.service;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.List;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess
{

    /**
     * Wire shape of the gift option. Each value travels with a *Specified flag that tells whether
     * it is sent. In IsUsed, "1" means used and "2" means not used.
     */
    private static class FreeGift
    {
        // 사은품 사용 여부(Value: 사용(1), 사용안함(2))
        private String IsUsed;
        private boolean IsUsedSpecified;
        // 예외대상 여부
        private String IsOnly;
        private boolean IsOnlySpecified;
        // 옥션 사은품명
        private String IacFreeGiftName;
        // G마켓 사은품명
        private String GmkFreeGiftName;
    }

    // 옥션 구매혜택 (회원 할인 / 대량 구매 할인)
    private static class IacBuyerBenefit
    {
        // - 구매혜택 사용여부
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 구매혜택 기간(시작)
        private String StartDate;
        private boolean StartDateSpecified;

        // - 구매혜택 기간(종료)
        private String EndDate;
        private boolean EndDateSpecified;

        // - 회원 할인 여부
        private boolean IsMemberDiscount;
        private boolean IsMemberDiscountSpecified;

        // - 회원 할인 가격
        private String MemberDiscountPrice;
        private boolean MemberDiscountPriceSpecified;

        // - 대량 구매시 추가 할인여부
        private boolean IsBulkDiscount;
        private boolean IsBulkDiscountSpecified;

        // - 대량 구매시 적용 수량
        private String BulkDiscountQty;
        private boolean BulkDiscountQtySpecified;

        // - 대량 구매시 적용 할인 가격
        private String BulkDiscountPrice;
        private boolean BulkDiscountPriceSpecified;
    }

    // G마켓혜택
    private static class GmkBuyerBenefit
    {
        // - 구매혜택 사용여부(Value:사용(1), 사용안함(2))
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 구매혜택 구분
        private String Type;

        // - 구매혜택 적용 시작일
        private String StartDate;
        private boolean StartDateSpecified;

        // - 구매혜택 적용 종료일
        private String EndDate;
        private boolean EndDateSpecified;

        // - 구매혜택 유형 명칭
        private String ConditionType;

        // - 조건 비교 값
        private String ConditionValue;
        private boolean ConditionValueSpecified;

        // - 구매혜택 단위 명칭
        private String Unit;

        // - 구매혜택 단위 값
        private String UnitValue;
        private boolean UnitValueSpecified;

        // - 부담입점사(회원ID)
        private String WhoFee;
    }

    // 옥션 기부
    private static class IacDonation
    {
        // - 기부 사용 여부(Value:사용(1), 사용안함(2))
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 기부 기간(시작)
        private String StartDate;
        private boolean StartDateSpecified;

        // - 기부 기간(종료)
        private String EndDate;
        private boolean EndDateSpecified;

        // - 상품 1개당 기부금액
        private String DonationPrice;
        private boolean DonationPriceSpecified;

        // - 최대 기부금액
        private String DonationMaxPrice;
        private boolean DonationMaxPriceSpecified;

        // - 기부타입
        private String DonationType;
    }

    // G마켓 기부
    private static class GmkDonation
    {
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

    // 스마일페이 포인트
    private static class IacSellerPoint
    {
        // - 스마일페이포인트 사용여부
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 스마일페이 포인트 산정방법(Value:금액기준(1), 비율기준(2))
        private String PointType;
        private boolean PointTypeSpecified;

        // - 지급율
        private String Point;
        private boolean PointSpecified;
    }

    // G마켓 마일리지
    private static class GmkSellerMileage
    {
        // 마일리지 사용 여부(Value: 사용(1), 사용안함(2))
        private String IsUsed;
        private boolean IsUsedSpecified;
        // 포인트 산정 방식(1:금액기준/2:비율기준)
        private String PointType;
        private boolean PointTypeSpecified;
        // 지급율
        private String Point;
        private boolean PointSpecified;
    }

    // 옥션 찬스
    private static class IacChance
    {
        // - 찬스 사용 여부
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 찬스 시작일
        private String StartDate;
        private boolean StartDateSpecified;

        // - 찬스 종료일
        private String EndDate;
        private boolean EndDateSpecified;

        // - 찬스 이벤트 적용 수량(건)
        private String ChanceQty;
    }

    // 옥션 브랜드샵
    private static class IacBrandShop
    {
        // - 브랜드샵 사용 여부
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - 옥션 카테고리 ID
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;

        // - 브랜드 ID
        private String BrandCode;

        // - 브랜드 명
        private String BrandName;

        // - 브랜드 노출 이미지
        private List<BrandImage> BrandImage;
    }

    // G마켓 비즈온
    private static class GmkBizOn
    {
        // - G마켓 비즈온 사용 여부
        private String IsUsed;
        private boolean IsUsedSpecified;

        // - G마켓 카테고리 ID
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
    }

    /**
     * Holds the Auction ad placements. Each placement carries per-category prices as text, and
     * every price has its own specified flag.
     */
    private static class IacAdPromotion
    {
        private CategorySmart CategorySmart;
        private CategoryPower CategoryPower;
        private Best100Smart Best100Smart;
        private Chance Chance;
        // - 광고 상품 노출 매체 (기본값 : 2)
        private String AccessMode;
        private boolean AccessModeSpecified;
    }

    private static class CategorySmart
    {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class CategoryPower
    {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class Best100Smart
    {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    // 글로벌외국인관광객면세혜택
    private static class OverseaAgree 
    {
        private String RegType;

        // - 글로벌외국인추가면세혜택 가능여부 동의
        private String Gubun;
        private boolean GubunSpecified;
        private boolean OverseaDisAgreeIs;
    }

    /**
     * This method fills every SYIStep3 promotion block with a fresh object on each call, replacing
     * anything set earlier. Only the Auction buyer benefit, Auction donation, Smile point and the
     * G마켓 price-comparison agreement come from dtllist. Everything else is fixed "not used"
     * defaults. product and dtllist2 are not read here. Each value is sent together with its
     * *Specified flag, and the flag, not the value alone, decides whether the field is sent. Every
     * getter read on dtllist must return non-null text.
     */
    private void setIACPromotion(ProductDTO product, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg AutionRegModel) throws Exception
    {
        try
        {
            // The gift is off ("2" = 사용안함), and both flags are false, so neither field is marked
            // as sent.
            AutionRegModel.model.SYIStep3.FreeGift = new FreeGift();
            AutionRegModel.model.SYIStep3.FreeGift.IsUsed = "2";
            AutionRegModel.model.SYIStep3.FreeGift.IsUsedSpecified = false;
            AutionRegModel.model.SYIStep3.FreeGift.IsOnly = "1";
            AutionRegModel.model.SYIStep3.FreeGift.IsOnlySpecified = false;
            AutionRegModel.model.SYIStep3.FreeGift.IacFreeGiftName = "";
            AutionRegModel.model.SYIStep3.FreeGift.GmkFreeGiftName = "";

            // IsPcs and GmkPcsCoupon hold true, but their flags are false, so those values are not
            // marked as sent.
            AutionRegModel.model.SYIStep3.IsPcs = true;
            AutionRegModel.model.SYIStep3.IsPcsSpecified = false;
            AutionRegModel.model.SYIStep3.IacPcsCoupon = false;
            AutionRegModel.model.SYIStep3.IacPcsCouponSpecified = false;

            AutionRegModel.model.SYIStep3.GmkPcsCoupon = true;
            AutionRegModel.model.SYIStep3.GmkPcsCouponSpecified = false;

            // Bargaining is explicitly sent as disabled, since its flag is true.
            AutionRegModel.model.SYIStep3.GmkBargain = false;
            AutionRegModel.model.SYIStep3.GmkBargainSpecified = true;
            // 옥션 무료 키워드 설정
            AutionRegModel.model.SYIStep3.IacFreeWishKeyword = new ArrayList<>();
            AutionRegModel.model.SYIStep3.IacDiscountAgreement = true;
            AutionRegModel.model.SYIStep3.IacDiscountAgreementSpecified = false;

            // The comparison is case-sensitive and matches only the exact text "False"; any other
            // value, including "false", empty text or "0", turns the agreement on and marks it
            // specified. A null value throws here and is reported through the catch block below.
            AutionRegModel.model.SYIStep3.GmkDiscountAgreement = !dtllist.getPricecomparison().equals("False");
            AutionRegModel.model.SYIStep3.GmkDiscountAgreementSpecified = !dtllist.getPricecomparison().equals("False");
            // Overseas seller agreement is always on and always sent.
            AutionRegModel.model.SYIStep3.GmkOverseaAgreementSeller = true;
            AutionRegModel.model.SYIStep3.GmkOverseaAgreementSellerSpecified = true;


            // IacBuyerBenefit (회원 할인 / 대량 구매혜택)
            AutionRegModel.model.SYIStep3.IacBuyerBenefit = new IacBuyerBenefit();
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsUsed = dtllist.getSpecialdiscount();
            // IsUsed takes the raw source value, but it is marked specified only when that value
            // is exactly "1". A value of "2" is therefore carried without being flagged.
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsUsedSpecified = dtllist.getSpecialdiscount().equals("1");
            // An empty start date becomes "" with its flag false; a non-empty one is copied as is
            // and flagged. A null date throws and lands in the catch block.
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.StartDate = dtllist.getSpecialstartdate().length() > 0 ? dtllist.getSpecialstartdate() : "";
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.StartDateSpecified = dtllist.getSpecialstartdate().length() > 0 ? true : false;
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.EndDate = dtllist.getSpecialenddate().length() > 0 ? dtllist.getSpecialenddate() : "";
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.EndDateSpecified = dtllist.getSpecialenddate().length() > 0 ? true : false;
            // Unlike the G마켓 agreement above, these flags compare against lowercase "false", so
            // the source field must use that spelling. Any other text, even "False", enables the
            // member discount.
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsMemberDiscount = !dtllist.getSpecialdiscount2().equals("false");
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsMemberDiscountSpecified = !dtllist.getSpecialdiscount2().equals("false");
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.MemberDiscountPrice = dtllist.getSpecialdiscount3();
            // The price is marked specified by the member-discount flag, not by whether the price
            // text is present. So an enabled discount with an empty price is still sent as
            // specified.
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.MemberDiscountPriceSpecified = !dtllist.getSpecialdiscount2().equals("false");
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsBulkDiscount = !dtllist.getSpecialdiscount4().equals("false");
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.IsBulkDiscountSpecified = !dtllist.getSpecialdiscount4().equals("false");
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.BulkDiscountQty = dtllist.getSpecialdiscount5();
            // Quantity and price are always marked specified, even when the bulk discount is off.
            // Whatever the source holds, including empty text, goes out with them.
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.BulkDiscountQtySpecified = true;
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.BulkDiscountPrice = dtllist.getSpecialdiscount6();
            AutionRegModel.model.SYIStep3.IacBuyerBenefit.BulkDiscountPriceSpecified = true;

            // gmkBuyerBenefit (덤)
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit = new GmkBuyerBenefit();
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.IsUsed = "2";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.IsUsedSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.Type = "";
            // Start and end are built from the same current date and the same fixed time suffix,
            // so the window opens and closes at one instant. The benefit itself is set to "2"
            // (사용안함) above.
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.StartDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39.637Z";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.StartDateSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.EndDate = YDMATimeUtil.getCurrentDateScheduler() + "T05:12:39.637Z";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.EndDateSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.ConditionType = "";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.ConditionValue = "0";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.ConditionValueSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.Unit = "";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.UnitValue = "0";
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.UnitValueSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBuyerBenefit.WhoFee = "";

            // IacDonation (기부)
            AutionRegModel.model.SYIStep3.IacDonation = new IacDonation();
            // Only the exact value "1" counts as 사용; every other value, empty included, becomes
            // "2". The specified flag is true only in the "1" case.
            AutionRegModel.model.SYIStep3.IacDonation.IsUsed = dtllist.getDonation().equals("1") ? "1" : "2";
            AutionRegModel.model.SYIStep3.IacDonation.IsUsedSpecified = dtllist.getDonation().equals("1") ? true : false;
            // The flag depends on the source start date being non-empty, but the value written is
            // the scheduler's current date, not the source date.
            AutionRegModel.model.SYIStep3.IacDonation.StartDate = dtllist.getDonationstartdate().length() > 0 ? YDMATimeUtil.getCurrentDateScheduler() : "";
            AutionRegModel.model.SYIStep3.IacDonation.StartDateSpecified = dtllist.getDonationstartdate().length() > 0 ? true : false;
            AutionRegModel.model.SYIStep3.IacDonation.EndDate = dtllist.getDonationenddate().length() > 0 ? dtllist.getDonationenddate() : "";
            AutionRegModel.model.SYIStep3.IacDonation.EndDateSpecified = dtllist.getDonationenddate().length() > 0 ? true : false;
            AutionRegModel.model.SYIStep3.IacDonation.DonationPrice = dtllist.getDonation2();
            // Per-item donation price is flagged only when the source text is non-empty. The
            // maximum below is fixed at "0" and never flagged.
            AutionRegModel.model.SYIStep3.IacDonation.DonationPriceSpecified = dtllist.getDonation2().length() > 0;            
            AutionRegModel.model.SYIStep3.IacDonation.DonationMaxPrice = "0";
            AutionRegModel.model.SYIStep3.IacDonation.DonationMaxPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacDonation.DonationType = "";

            // GmkDonation (G마켓 기부)
            AutionRegModel.model.SYIStep3.GmkDonation = new GmkDonation();
            // G마켓 donation is off and every field is left unflagged.
            AutionRegModel.model.SYIStep3.GmkDonation.IsUsed = "2";
            AutionRegModel.model.SYIStep3.GmkDonation.IsUsedSpecified = false;
            AutionRegModel.model.SYIStep3.GmkDonation.StartDate = "";
            AutionRegModel.model.SYIStep3.GmkDonation.StartDateSpecified = false;
            AutionRegModel.model.SYIStep3.GmkDonation.EndDate = "";
            AutionRegModel.model.SYIStep3.GmkDonation.EndDateSpecified = false;
            AutionRegModel.model.SYIStep3.GmkDonation.DonationPrice = "";
            AutionRegModel.model.SYIStep3.GmkDonation.DonationPriceSpecified = false;
            AutionRegModel.model.SYIStep3.GmkDonation.DonationMaxPrice = "";
            AutionRegModel.model.SYIStep3.GmkDonation.DonationMaxPriceSpecified = false;
            AutionRegModel.model.SYIStep3.GmkDonation.DonationType = "";

            // iacSellerPoint (스마일셀러포인트)
            AutionRegModel.model.SYIStep3.IacSellerPoint = new IacSellerPoint();
            // The usage value is copied from the source without checks, and every field of this
            // block is always marked specified. The point type is fixed at "2" (비율기준), so Point is
            // read as a rate, not an amount.
            AutionRegModel.model.SYIStep3.IacSellerPoint.IsUsed = dtllist.getSmilecash();
            AutionRegModel.model.SYIStep3.IacSellerPoint.IsUsedSpecified = true;
            AutionRegModel.model.SYIStep3.IacSellerPoint.PointType = "2";
            AutionRegModel.model.SYIStep3.IacSellerPoint.PointTypeSpecified = true;
            AutionRegModel.model.SYIStep3.IacSellerPoint.Point = dtllist.getSmilecash1();
            AutionRegModel.model.SYIStep3.IacSellerPoint.PointSpecified = true;

            // GmkSellerMileage (G마켓마일리지)
            AutionRegModel.model.SYIStep3.GmkSellerMileage = new GmkSellerMileage();
            // G마켓 mileage is off with empty values and no flags set.
            AutionRegModel.model.SYIStep3.GmkSellerMileage.IsUsed = "2";
            AutionRegModel.model.SYIStep3.GmkSellerMileage.IsUsedSpecified = false;
            AutionRegModel.model.SYIStep3.GmkSellerMileage.PointType = "";
            AutionRegModel.model.SYIStep3.GmkSellerMileage.PointTypeSpecified = false;
            AutionRegModel.model.SYIStep3.GmkSellerMileage.Point = "";
            AutionRegModel.model.SYIStep3.GmkSellerMileage.PointSpecified = false;

            // iacChance (옥션 찬스)
            AutionRegModel.model.SYIStep3.IacChance = new IacChance();
            // Chance is explicitly sent as unused. The empty dates are still flagged as specified.
            AutionRegModel.model.SYIStep3.IacChance.IsUsed = "2";
            AutionRegModel.model.SYIStep3.IacChance.IsUsedSpecified = true;
            AutionRegModel.model.SYIStep3.IacChance.StartDate = "";
            AutionRegModel.model.SYIStep3.IacChance.StartDateSpecified = true;
            AutionRegModel.model.SYIStep3.IacChance.EndDate = "";
            AutionRegModel.model.SYIStep3.IacChance.EndDateSpecified = true;
            AutionRegModel.model.SYIStep3.IacChance.ChanceQty = "0";

            // iacBrandShop (옥션 브랜드샵)
            AutionRegModel.model.SYIStep3.IacBrandShop = new IacBrandShop();
            // The brand shop is sent as unused, with empty codes and an empty image list.
            AutionRegModel.model.SYIStep3.IacBrandShop.IsUsed = "2";
            AutionRegModel.model.SYIStep3.IacBrandShop.IsUsedSpecified = true;
            AutionRegModel.model.SYIStep3.IacBrandShop.LCategoryCode = "";
            AutionRegModel.model.SYIStep3.IacBrandShop.MCategoryCode = "";
            AutionRegModel.model.SYIStep3.IacBrandShop.SCategoryCode = "";
            AutionRegModel.model.SYIStep3.IacBrandShop.BrandCode = "";
            AutionRegModel.model.SYIStep3.IacBrandShop.BrandName = "";
            AutionRegModel.model.SYIStep3.IacBrandShop.BrandImage = new ArrayList<>();

            // G마켓 비즈온
            AutionRegModel.model.SYIStep3.GmkBizOn = new GmkBizOn();
            // BizOn is sent as unused with empty category codes.
            AutionRegModel.model.SYIStep3.GmkBizOn.IsUsed = "2";
            AutionRegModel.model.SYIStep3.GmkBizOn.IsUsedSpecified = true;
            AutionRegModel.model.SYIStep3.GmkBizOn.LCategoryCode = "";
            AutionRegModel.model.SYIStep3.GmkBizOn.MCategoryCode = "";
            AutionRegModel.model.SYIStep3.GmkBizOn.SCategoryCode = "";

            // Both additional-item lists start empty on every call.
            AutionRegModel.model.SYIStep3.IacAdditional = new ArrayList<>();

            AutionRegModel.model.SYIStep3.GmkAdditional = new ArrayList<>();

            // 옥션 유료 WishKeyword (PPC)
            AutionRegModel.model.SYIStep3.IacPayWishKeyword = new ArrayList<>();

            // 옥션 IacAdPromotion (PPC)
            AutionRegModel.model.SYIStep3.IacAdPromotion = new IacAdPromotion();

            // Every ad slot price is "0" with its flag false, so no paid placement is requested.
            // The four Auction blocks share the same field layout.
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart = new CategorySmart();
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.BestMainPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategorySmart.BestMainPriceSpecified = false;

            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower = new CategoryPower();
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.BestMainPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.CategoryPower.BestMainPriceSpecified = false;

            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart = new Best100Smart();
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.BestMainPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Best100Smart.BestMainPriceSpecified = false;

            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance = new Chance();
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.LCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.LCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.MCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.MCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.SCategoryPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.SCategoryPriceSpecified = false;
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.BestMainPrice = "0";
            AutionRegModel.model.SYIStep3.IacAdPromotion.Chance.BestMainPriceSpecified = false;

            // The access mode matches the documented default of 2 but stays unflagged.
            AutionRegModel.model.SYIStep3.IacAdPromotion.AccessMode = "2";
            AutionRegModel.model.SYIStep3.IacAdPromotion.AccessModeSpecified = false;

            // Every G마켓 ad slot is zeroed and unflagged, the same as the Auction slots.
            AutionRegModel.model.SYIStep3.GmkAdPromotion = new GmkAdPromotion();
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargePlus = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargePlusSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargePowerMini = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargePowerMiniSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargeBestPower = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.LargeBestPowerSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddlePlus = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddlePlusSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddlePower = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddlePowerSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddleDetailPower = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddleDetailPowerSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddleBestPower = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.MiddleBestPowerSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.SmallPlus = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.SmallPlusSpecified = false;
            AutionRegModel.model.SYIStep3.GmkAdPromotion.SmallPower = "0";
            AutionRegModel.model.SYIStep3.GmkAdPromotion.SmallPowerSpecified = false;

            // RegType is left null, not empty; Gubun "0" is unflagged and the disagreement flag is
            // false.
            AutionRegModel.model.SYIStep3.OverseaAgree = new OverseaAgree();
            AutionRegModel.model.SYIStep3.OverseaAgree.RegType = null;
            AutionRegModel.model.SYIStep3.OverseaAgree.Gubun = "0";
            AutionRegModel.model.SYIStep3.OverseaAgree.GubunSpecified = false;
            AutionRegModel.model.SYIStep3.OverseaAgree.OverseaDisAgreeIs = false;

            // Lease, fee-discount and free-keyword options are off, and commission rates are
            // zeroed.
            AutionRegModel.model.SYIStep3.IsLeaseAvailableInIac = false;
            AutionRegModel.model.SYIStep3.GmktShopGroupCd = "0";
            AutionRegModel.model.SYIStep3.IsIacFreeWishKeyword = false;
            AutionRegModel.model.SYIStep3.IacFreeWishKeywordEndDate = false;
            AutionRegModel.model.SYIStep3.IacCommissionRate = "0";
            AutionRegModel.model.SYIStep3.IacCommissionRateOpenMarket = "0";
            AutionRegModel.model.SYIStep3.IacCommissionRateGroupBy = "0";
            AutionRegModel.model.SYIStep3.IsIacFeeDiscountItem = false;

            // The display-exclusion option is on and marked specified.
            AutionRegModel.model.SYIStep3.IsDispExclude = true;
            AutionRegModel.model.SYIStep3.IsDispExcludeSpecified = true;
        }
        catch (Exception e)
        {
            // Any failure above, including a null source field, is reported as this single
            // message. The original exception is not attached.
            throw new Exception("할인 입력시 오류가 발생하였습니다.");
        }
    }

}
