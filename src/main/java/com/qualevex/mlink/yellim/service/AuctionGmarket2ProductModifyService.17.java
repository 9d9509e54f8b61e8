package com.qualevex.mlink.yellim.service;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Marketplace product-modify service. It fills the SYIStep3 section of an AutionProductReg request
 * with fixed default values before the request is sent.
 */
public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	/**
	 * Each nested class mirrors one block of the SYIStep3 payload. A String value field sits
	 * beside a boolean "Specified" flag, and the flag decides whether that value counts as
	 * supplied.
	 */
	private static class FreeGift{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String IsOnly;
		private boolean IsOnlySpecified;
		private String IacFreeGiftName;
		private String GmkFreeGiftName;
	}
	private static class IacBuyerBenefit{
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
	private static class GmkBuyerBenefit{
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
	private static class IacDonation{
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
	private static class GmkDonation{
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
	private static class IacSellerPoint{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String PointType;
		private boolean PointTypeSpecified;
		private String Point;
		private boolean PointSpecified;
	}
	private static class GmkSellerMileage{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String PointType;
		private boolean PointTypeSpecified;
		private String Point;
		private boolean PointSpecified;
	}
	
	private static class IacChance{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String StartDate;
		private boolean StartDateSpecified;
		private String EndDate;
		private boolean EndDateSpecified;
		private String ChanceQty;
	}
	
	private static class IacBrandShop{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String LCategoryCode;
		private String MCategoryCode;
		private String SCategoryCode;
		private String BrandCode;
		private String BrandName;
		private List<BrandImage> BrandImage;
	}
	
	private static class GmkBizOn{
		private String IsUsed;
		private boolean IsUsedSpecified;
		private String LCategoryCode;
		private String MCategoryCode;
		private String SCategoryCode;
	}
	
	/**
	 * Groups four identically shaped price blocks plus an access mode. Chance is not declared
	 * here, so its type comes from outside this class, and its fields must match CategorySmart's
	 * for the setter below to compile.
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
	 * OverseaAgree is the only block whose RegType is set to null rather than to an empty string.
	 * Code reading it must allow for null.
	 */
	private static class OverseaAgree{
		private String RegType;
		private String Gubun;
		private boolean GubunSpecified;
		private boolean OverseaDisAgreeIs;
	}
	
	
	/**
	 * IAC 추가항목 설정하기(1)
	 * @throws Exception
	 */
	private void setIACPromotion1(ProductDTO dto, shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			// IsUsed is "2" on every block in this method, and every block is meant to read as
			// unused. Keep the same code if a block is added, so all blocks stay consistent.
			auReg.orgModel.SYIStep3.FreeGift = new FreeGift();
			auReg.orgModel.SYIStep3.FreeGift.IsUsed = "2";
			auReg.orgModel.SYIStep3.FreeGift.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.FreeGift.IsOnly = "1";
			auReg.orgModel.SYIStep3.FreeGift.IsOnlySpecified = false;
			auReg.orgModel.SYIStep3.FreeGift.IacFreeGiftName = "";
			auReg.orgModel.SYIStep3.FreeGift.GmkFreeGiftName = "";
	
			// IsPcs, the two PcsCoupon flags and the DiscountAgreement flags are true, while each
			// matching Specified flag is false. Whether true reaches the payload therefore depends
			// on how the serializer treats Specified.
			auReg.orgModel.SYIStep3.IsPcs = true;
			auReg.orgModel.SYIStep3.IsPcsSpecified = false;//정품 판매 안내 및 책임 확약"에 동의

			auReg.orgModel.SYIStep3.IacPcsCoupon = true;
			auReg.orgModel.SYIStep3.IacPcsCouponSpecified = false;
			auReg.orgModel.SYIStep3.GmkPcsCoupon = true;
			auReg.orgModel.SYIStep3.GmkPcsCouponSpecified = false;
			// GmkBargain is the one agreement-style flag left false here.
			auReg.orgModel.SYIStep3.GmkBargain = false;
			auReg.orgModel.SYIStep3.GmkBargainSpecified = false;
			
			// Keyword and additional-item lists are set to empty lists instead of null, so later
			// code can iterate or add to them without a null check.
			auReg.orgModel.SYIStep3.IacFreeWishKeyword = new ArrayList<>();
	
			auReg.orgModel.SYIStep3.IacDiscountAgreement = true;
			auReg.orgModel.SYIStep3.IacDiscountAgreementSpecified = false;
			auReg.orgModel.SYIStep3.GmkDiscountAgreement = true;
			auReg.orgModel.SYIStep3.GmkDiscountAgreementSpecified = false;
	
			auReg.orgModel.SYIStep3.GmkOverseaAgreementSeller = true;
			auReg.orgModel.SYIStep3.GmkOverseaAgreementSellerSpecified = false;//판매자 유의사항에 대해 동의
			
			//구매자특별혜택
			auReg.orgModel.SYIStep3.IacBuyerBenefit = new IacBuyerBenefit();
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsUsed = "2";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.StartDate = "";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.StartDateSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.EndDate = "";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.EndDateSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsMemberDiscount = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsMemberDiscountSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.MemberDiscountPrice = "0";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.MemberDiscountPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsBulkDiscount = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.IsBulkDiscountSpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.BulkDiscountQty = "0";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.BulkDiscountQtySpecified = false;
			auReg.orgModel.SYIStep3.IacBuyerBenefit.BulkDiscountPrice = "0";
			auReg.orgModel.SYIStep3.IacBuyerBenefit.BulkDiscountPriceSpecified = false;
			//지마켓 구매자 특별혜택
			auReg.orgModel.SYIStep3.GmkBuyerBenefit = new GmkBuyerBenefit();
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.IsUsed = "2";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.Type = "";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.StartDate = "";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.StartDateSpecified = false;
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.EndDate = "";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.EndDateSpecified = false;
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.ConditionType = "";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.ConditionValue = "0";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.ConditionValueSpecified =false;
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.Unit = "";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.UnitValue = "0";
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.UnitValueSpecified =false;
			auReg.orgModel.SYIStep3.GmkBuyerBenefit.WhoFee = "";
	
			auReg.orgModel.SYIStep3.IacDonation = new IacDonation();
			auReg.orgModel.SYIStep3.IacDonation.IsUsed = "2";
			auReg.orgModel.SYIStep3.IacDonation.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.IacDonation.StartDate = "";
			auReg.orgModel.SYIStep3.IacDonation.StartDateSpecified = false;
			auReg.orgModel.SYIStep3.IacDonation.EndDate = "";
			auReg.orgModel.SYIStep3.IacDonation.EndDateSpecified = false;
			auReg.orgModel.SYIStep3.IacDonation.DonationPrice = "0";
			auReg.orgModel.SYIStep3.IacDonation.DonationPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacDonation.DonationMaxPrice = "0";
			auReg.orgModel.SYIStep3.IacDonation.DonationMaxPriceSpecified= false;
			auReg.orgModel.SYIStep3.IacDonation.DonationType = "";
			
			auReg.orgModel.SYIStep3.GmkDonation = new GmkDonation();
			auReg.orgModel.SYIStep3.GmkDonation.IsUsed = "2";
			auReg.orgModel.SYIStep3.GmkDonation.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.GmkDonation.StartDate = "";
			auReg.orgModel.SYIStep3.GmkDonation.StartDateSpecified = false;
			auReg.orgModel.SYIStep3.GmkDonation.EndDate = "";
			auReg.orgModel.SYIStep3.GmkDonation.EndDateSpecified = false;
			auReg.orgModel.SYIStep3.GmkDonation.DonationPrice = "0";
			auReg.orgModel.SYIStep3.GmkDonation.DonationPriceSpecified = false;
			auReg.orgModel.SYIStep3.GmkDonation.DonationMaxPrice = "0";
			auReg.orgModel.SYIStep3.GmkDonation.DonationMaxPriceSpecified = false;
			auReg.orgModel.SYIStep3.GmkDonation.DonationType = "";
	
			auReg.orgModel.SYIStep3.IacSellerPoint = new IacSellerPoint();
			auReg.orgModel.SYIStep3.IacSellerPoint.IsUsed = "2";
			auReg.orgModel.SYIStep3.IacSellerPoint.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.IacSellerPoint.PointType = "1";
			auReg.orgModel.SYIStep3.IacSellerPoint.PointTypeSpecified = false;
			auReg.orgModel.SYIStep3.IacSellerPoint.Point = "0";
			// PointSpecified is true here and in GmkSellerMileage, unlike the other Specified
			// flags in this method. So Point "0" is sent explicitly even though IsUsed is "2".
			auReg.orgModel.SYIStep3.IacSellerPoint.PointSpecified = true;
			//지마켓 판매자 적립금
			auReg.orgModel.SYIStep3.GmkSellerMileage = new GmkSellerMileage();
			auReg.orgModel.SYIStep3.GmkSellerMileage.IsUsed = "2";
			auReg.orgModel.SYIStep3.GmkSellerMileage.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.GmkSellerMileage.PointType = "1";
			auReg.orgModel.SYIStep3.GmkSellerMileage.PointTypeSpecified = false;
			auReg.orgModel.SYIStep3.GmkSellerMileage.Point = "0";
			auReg.orgModel.SYIStep3.GmkSellerMileage.PointSpecified = true;
			
			// ChanceQty has no Specified partner, so "0" is always present in the block.
			auReg.orgModel.SYIStep3.IacChance = new IacChance();
			auReg.orgModel.SYIStep3.IacChance.IsUsed = "2";
			auReg.orgModel.SYIStep3.IacChance.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.IacChance.StartDate = "";
			auReg.orgModel.SYIStep3.IacChance.StartDateSpecified = false;
			auReg.orgModel.SYIStep3.IacChance.EndDate = "";
			auReg.orgModel.SYIStep3.IacChance.EndDateSpecified = false;
			auReg.orgModel.SYIStep3.IacChance.ChanceQty = "0";

			auReg.orgModel.SYIStep3.IacBrandShop = new IacBrandShop();
			auReg.orgModel.SYIStep3.IacBrandShop.IsUsed = "2";
			auReg.orgModel.SYIStep3.IacBrandShop.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.IacBrandShop.LCategoryCode = "";
			auReg.orgModel.SYIStep3.IacBrandShop.MCategoryCode = "";
			auReg.orgModel.SYIStep3.IacBrandShop.SCategoryCode = "";
			auReg.orgModel.SYIStep3.IacBrandShop.BrandCode = "";
			auReg.orgModel.SYIStep3.IacBrandShop.BrandName = "";
			// BrandImage starts as an empty list, so brand images can be added later without a
			// null check.
			auReg.orgModel.SYIStep3.IacBrandShop.BrandImage = new ArrayList<BrandImage>();
			
			auReg.orgModel.SYIStep3.GmkBizOn = new GmkBizOn();
			auReg.orgModel.SYIStep3.GmkBizOn.IsUsed = "2";
			auReg.orgModel.SYIStep3.GmkBizOn.IsUsedSpecified = false;
			auReg.orgModel.SYIStep3.GmkBizOn.LCategoryCode = "";
			auReg.orgModel.SYIStep3.GmkBizOn.MCategoryCode = "";
			auReg.orgModel.SYIStep3.GmkBizOn.SCategoryCode = "";
	
			auReg.orgModel.SYIStep3.IacAdditional = new ArrayList<>();
			auReg.orgModel.SYIStep3.GmkAdditional = new ArrayList<>();
	
			auReg.orgModel.SYIStep3.IacPayWishKeyword = new ArrayList<>();
	
			// Every ad-slot price in the four sub-blocks starts at "0" with Specified false, which
			// means no paid ad placement is requested.
			auReg.orgModel.SYIStep3.IacAdPromotion = new IacAdPromotion();
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart = new CategorySmart();
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPrice ="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.LCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPrice ="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.MCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPrice ="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.SCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.BestMainPrice ="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategorySmart.BestMainPriceSpecified = false;

			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower = new CategoryPower();
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.LCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.MCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.SCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.BestMainPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.CategoryPower.BestMainPriceSpecified = false;

			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart = new Best100Smart();
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.LCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.MCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.SCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.BestMainPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Best100Smart.BestMainPriceSpecified = false;

			auReg.orgModel.SYIStep3.IacAdPromotion.Chance = new Chance();
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.LCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.LCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.MCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.MCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.SCategoryPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.SCategoryPriceSpecified = false;
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.BestMainPrice="0";
			auReg.orgModel.SYIStep3.IacAdPromotion.Chance.BestMainPriceSpecified = false;

			// AccessMode is "1" while its Specified flag is false.
			auReg.orgModel.SYIStep3.IacAdPromotion.AccessMode="1";
			auReg.orgModel.SYIStep3.IacAdPromotion.AccessModeSpecified = false;
			
			// GmkAdPromotion is not declared in this class, so its fields (Large, Middle and Small
			// Plus and Power variants) come from the external type. Each one is zeroed with its
			// Specified flag false.
			auReg.orgModel.SYIStep3.GmkAdPromotion = new GmkAdPromotion();
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargePlus = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargePlusSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargePowerMini = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargePowerMiniSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargeBestPower = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.LargeBestPowerSpecified= false;

			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddlePlus = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddlePlusSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddlePower = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddlePowerSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddleDetailPower = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddleDetailPowerSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddleBestPower = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.MiddleBestPowerSpecified= false;

			auReg.orgModel.SYIStep3.GmkAdPromotion.SmallPlus = "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.SmallPlusSpecified= false;
			auReg.orgModel.SYIStep3.GmkAdPromotion.SmallPower= "0";
			auReg.orgModel.SYIStep3.GmkAdPromotion.SmallPowerSpecified= false;
			
			auReg.orgModel.SYIStep3.OverseaAgree = new OverseaAgree();
			auReg.orgModel.SYIStep3.OverseaAgree.RegType = null;
 			auReg.orgModel.SYIStep3.OverseaAgree.Gubun = "0";
			auReg.orgModel.SYIStep3.OverseaAgree.GubunSpecified = false;
			auReg.orgModel.SYIStep3.OverseaAgree.OverseaDisAgreeIs = false;

			auReg.orgModel.SYIStep3.IsLeaseAvailableInIac = false;
			// GmktShopGroupCd must stay within "0" to "8": "0" means no group, and 1 to 8 is the
			// group count.
			auReg.orgModel.SYIStep3.GmktShopGroupCd = "0";//0:없음 1~8 :그룹개수
			auReg.orgModel.SYIStep3.IsIacFreeWishKeyword = false;
			// IacFreeWishKeywordEndDate is a boolean despite its name, and is set to false.
			auReg.orgModel.SYIStep3.IacFreeWishKeywordEndDate = false;
			// All three commission rates are "0" strings.
			auReg.orgModel.SYIStep3.IacCommissionRate = "0";
			auReg.orgModel.SYIStep3.IacCommissionRateOpenMarket = "0";
			auReg.orgModel.SYIStep3.IacCommissionRateGroupBy = "0";
			auReg.orgModel.SYIStep3.IsIacFeeDiscountItem = false;
			// IsDispExclude is true with its Specified flag false, the same pattern as the
			// agreement flags above.
			auReg.orgModel.SYIStep3.IsDispExclude = true;
			auReg.orgModel.SYIStep3.IsDispExcludeSpecified = false;
		} catch (Exception e) {
			// This single message replaces every failure in the block, including a
			// NullPointerException when auReg.orgModel or SYIStep3 is null.
			throw new Exception("할인 입력시 오류가 발생하였습니다.");
		}		
	}
	
	
}
