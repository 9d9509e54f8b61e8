package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import java.util.List;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
    /**
     * Price for the whole product, with one entry per market (IAC, GMKT). Amounts are kept as
     * strings and passed through unparsed.
     */
    private static class Price {
        private String InputType;
        private String GoodsPrice;
        private String GoodsPriceIAC;
        private String GoodsPriceGMKT;
        private boolean IsUserCustomSettlementGMKT;
        private String GoodsPriceSettlementGMKT;
        private String BookPrice;
        private String OrgGoodsPrice;
    }

    private static class PricePerUnit {
        private String Unit;
        private String UnitPrice;
    }

    private static class WirelessCallingPlan {
        private String PhoneFeeType;
        private String PhoneFeeUrl;
        private List<Plans> Plans;
        private String MobilePhoneFeeUrl;
    }

    private static class MobileDevicePrice {
        private String PhoneDevicePrice;
        private String PhoneSupportDiscount;
        private String MakerSupportDiscount;
        private String TeleComSupportDiscount;
        private String PhoneAddDiscount;
        private String PhoneInstallmentPrice;
    }

    /**
     * Stock counts and purchase limits, kept per market. The Old... fields hold the counts before
     * the edit.
     */
    private static class Stock {
        private String InputType;
        private String GoodsCount;
        private String SiteGoodsCountNo;
        private String BuyableQuantityType;
        private String BuyableQuantity;
        private String BuyableQuantityDay;
        private String GoodsCountIAC;
        private String GoodsCountGMKT;
        private String RemainCountGMKT;
        private String RemainCountIAC;
        private String OldGoodsCount;
        private String OldGoodsCountIAC;
        private String OldGoodsCountGMKT;
    }

    /**
     * Option definitions are carried as raw JSON strings, one per market plus a legacy form, and
     * are not parsed here.
     */
    private static class Options {
        private String InputType;
        private String OptVerType;
        private String OptVerTypeIAC;
        private String OptVerTypeGMKT;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
    }

    private static class OrderOption {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private OptionNameInfo OptionNameInfo;
        private List<OptionInfoList> OptionInfoList;
    }

    private static class SkuList {

    }

    /**
     * Add-ons are carried as raw JSON per market, like Options. CommonGoodsNo applies only when
     * IsUseCommonGoods is set.
     */
    private static class Additions {
        private String InputType;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
        private String CommonGoodsNo;
        private boolean IsUseCommonGoods;
    }

    private static class AddonService {
        private String AddonServiceUseType;
        private List<AddonServiceList> AddonServiceList;
    }

    /**
     * Abstract, so it cannot be created directly. Neither snapshot model can fill this field
     * without a concrete subtype.
     */
    private static abstract class SellingPeriod {
        private String InputType;
        private List<History> History;
    }

    private static class PreSale {
        private boolean UseSettingIAC;
        private String SaleStartDateIAC;
    }

    /**
     * Abstract for the same reason as SellingPeriod. A concrete subtype is needed to build the
     * image block.
     */
    private static abstract class GoodsImage {
        private List<AdditionalImages> AdditionalImages;
        private FixedImage FixedImage;
        private String AdditionalImagesSite;
        private String AdditionalImagesStr;
    }

    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }

    /**
     * Detail text with per-language and per-market variants. The Add and Prmt groups are removed
     * from the edited model's output.
     */
    private static class NewDescription {
        private String InputType;
        private String Text;
        private String TextEng;
        private String TextChn;
        private String TextJpn;
        private String TextIAC;
        private String TextGMKT;
        private String TextAdd;
        private String TextAddEng;
        private String TextAddChn;
        private String TextAddJpn;
        private String TextAddIAC;
        private String TextAddGMKT;
        private String TextPrmt;
        private String TextPrmtIAC;
        private String TextPrmtGMKT;
        private String OuterShareYn;
        private String OuterShareUrl;
        private boolean OuterShareNew;
        private String Height;
    }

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
        private boolean IsMultipleVolume;
    }

    /**
     * Certifications for the IAC market. Each nested cert has its own IsUse flag and Operation, so
     * certs are handled one by one.
     */
    private static class CertIAC {
        private boolean HasIACCertType;
        private MedicalInstrumentCert MedicalInstrumentCert;
        private BroadcastEquipmentCert BroadcastEquipmentCert;
        private FoodCert FoodCert;
        private HealthFoodCert HealthFoodCert;
        private EnvironmentFriendlyCert EnvironmentFriendlyCert;
        private SafeCert SafeCert;
        private ChildProductSafeCert ChildProductSafeCert;
        private IntegrateSafeCert IntegrateSafeCert;
    }

    private static class MedicalInstrumentCert {
        private String ItemLicenseNo;
        private String AdDeliberationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class BroadcastEquipmentCert {
        private boolean BroadcastEquipmentIs;
        private boolean AddtionalConditionIs;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class FoodCert {
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class HealthFoodCert {
        private String AdDeliberationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String CertificationNo;
        private String Operation;
    }

    private static class EnvironmentFriendlyCert {
        private String CertificationType;
        private boolean isIACEnvironmentFriendlyCertType;
        private boolean isGMKTEnvironmentFriendlyCertType;
        private String CertBizType;
        private String ProducerName;
        private String PresidentInfoNA;
        private String RepItemName;
        private String InfoHT;
        private String CertGroupType;
        private String InfoEM;
        private String CertStartDate;
        private String CertEndDate;
        private String InfoAD;
        private String CertificationOfficeName;
        private String CertificationExpiration;
        private boolean IsUse;
        private String CertificationNo;
        private String Operation;
    }

    private static class SafeCert {
        private String SafeCertType;
        private String AuthItemType;
        private String CertificationNo;
        private boolean IsUse;
        private String CertificationOfficeName;
        private String Operation;
    }

    private static class ChildProductSafeCert {
        private String SafeCertType;
        private String ChangeType;
        private List<String> SafeCertDetailInfoList;
    }

    private static class IntegrateSafeCert {
        private String ItemNo;
        private List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
    }

    private static class IntegrateSafeCertGroupList {
        private String SafeCertGroupNo;
        private String CertificationType;
    }

    private static class LicenseSeqGMKT {

    }

    private static class OfficialNotice {
        private String NoticeItemGroupNo;
        private List<NoticeItemCodes> NoticeItemCodes;
    }

    private static class NoticeItemCodes {
        private String NoticeItemCode;
        private String NoticeItemValue;
    }

    /**
     * Rental terms. Each value pairs with a ...Specified flag that says whether it is meant to be
     * sent.
     */
    private static class RentalAddInfo {
        private String OutWarehousePrice;
        private boolean OutWarehousePriceSpecified;
        private String MonthRentalPrice;
        private boolean MonthRentalPriceSpecified;
        private String DutyUseDays;
        private boolean DutyUseDaysSpecified;
        private String InstallPrice;
        private boolean InstallPriceSpecified;
        private String RegistPrice;
        private boolean RegistPriceSpecified;
        private String DutyUseDaysPrice;
        private boolean DutyUseDaysPriceSpecified;
        private String OwnershipDays;
        private boolean OwnershipDaysSpecified;
        private String OwnershipDaysPrice;
        private boolean OwnershipDaysPriceSpecified;
    }

    /**
     * Step-2 product fields shared by the edited and original snapshots. Price, Stock,
     * SellingPeriod, NewDescription and DeliveryInfo are declared in each subclass, so each one
     * can apply its own ignore rules to them. Fields here are private with no accessors shown, so
     * the serializer's visibility settings decide whether they are written at all.
     */
    private static abstract class SYIStep2 {
        private String SellingStatus;
        private String GoodsStatus;
        private String UsedMonths;
        private boolean IsGMKTEnvironmentFriendlyCertType;
        private boolean IsIACEnvironmentFriendlyCertType;
        private PricePerUnit PricePerUnit;
        private WirelessCallingPlan WirelessCallingPlan;
        private MobileDevicePrice MobileDevicePrice;
        private Options Options;
        private OrderOption OrderOption;
        private Additions Additions;
        private AddonService AddonService;
        private PreSale PreSale;
        private GoodsImage GoodsImage;
        private String DescriptionType;
        /**
         * Like the other ...Specified flags, this marks whether the value beside it is meant to be
         * sent, since a blank string alone cannot tell "unset" from "cleared".
         */
        private boolean DescriptionTypeSpecified;
        private Description Description;
        private String ItemCode;
        private String CustCategoryNo;
        private String CustCategory;
        private String ExpiryDate;
        private boolean ExpiryDateSpecified;
        private String LaunchingDate;
        private boolean LaunchingDateSpecified;
        private String ManufacturedDate;
        private boolean ManufacturedDateSpecified;
        private Origin Origin;
        private String LegacyRawMaterials;
        private String RawMaterials;
        private Capacity Capacity;
        private String Manual;
        private ECoupon ECoupon;
        private boolean IsAdultProduct;
        private boolean IsVATFree;
        private String ASInfo;
        private CertIAC CertIAC;
        private String CertificationNoGMKT;
        private List<LicenseSeqGMKT> LicenseSeqGMKT;
        private OfficialNotice OfficialNotice;
        private String ItemWeight;
        private List<SkuList> SkuList;
        private String SkuMatchingVerNo;
        private RentalAddInfo RentalAddInfo;
        private String CertificationTextGMKT;
        private String LicenseTextGMKT;
        private String InventoryNo;
        private String SingleSellerShop;
        private String IsUseSellerFunding;
    }

    /**
     * Field order for serializing the edited product: properties are written in this order, so the
     * payload layout follows this list, not the declaration order. Inherited fields and the fields
     * declared here are merged into this one sequence. "RentalAddInfo1" names no field in this
     * class or its parent, and field-only names such as "LegacyRawMaterials" still appear here, so
     * keep the list in step with the fields when adding or renaming one.
     */
    @JsonPropertyOrder({"SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", "IsIACEnvironmentFriendlyCertType", "Price", "PricePerUnit", "WirelessCallingPlan", "MobileDevicePrice", "Stock", "Options", "OrderOption", "Additions", "AddonService", "SellingPeriod", "PreSale", "GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", "NewDescription", "ItemCode", "CustCategoryNo", "CustCategory", "ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", "ManufacturedDate", "ManufacturedDateSpecified", "Origin", "LegacyRawMaterials", "RawMaterials", "Capacity", "Manual", "ECoupon", "DeliveryInfo", "IsAdultProduct", "IsVATFree", "ASInfo", "CertIAC", "CertificationNoGMKT", "LicenseSeqGMKT", "OfficialNotice", "ItemWeight", "SkuList", "SkuMatchingVerNo", "RentalAddInfo", "RentalAddInfo1", "CertificationTextGMKT"})
    private static class SYIStepModel_2 extends SYIStep2 {
        private Price Price;
        // The remaining-count fields are left out of the edited stock, so only the counts the
        // seller sets are sent, not computed remainders.
        @JsonIgnoreProperties({"RemainCountGMKT", "RemainCountIAC"})
        private Stock Stock;
        // The selling period is sent without its input type in the edited model, while the
        // original model keeps it.
        @JsonIgnoreProperties("InputType")
        private SellingPeriod SellingPeriod;
        // The edited description carries only the main and per-language texts. The additional and
        // promotional texts are dropped, so a change to them here is never sent.
        @JsonIgnoreProperties({"TextAdd", "TextAddEng", "TextAddChn", "TextAddJpn", "TextAddIAC", "TextAddGMKT", "TextPrmt", "TextPrmtIAC", "TextPrmtGMKT"})
        private NewDescription NewDescription;
        private DeliveryInfo DeliveryInfo;
    }

    /**
     * Holds the same property order as the edited model, so the original and modified snapshots
     * serialize field for field in the same layout. A change to one list needs the same change
     * here, or the two payloads stop lining up.
     */
    @JsonPropertyOrder({"SellingStatus", "GoodsStatus", "UsedMonths", "IsGMKTEnvironmentFriendlyCertType", "IsIACEnvironmentFriendlyCertType", "Price", "PricePerUnit", "WirelessCallingPlan", "MobileDevicePrice", "Stock", "Options", "OrderOption", "Additions", "AddonService", "SellingPeriod", "PreSale", "GoodsImage", "DescriptionType", "DescriptionTypeSpecified", "Description", "NewDescription", "ItemCode", "CustCategoryNo", "CustCategory", "ExpiryDate", "ExpiryDateSpecified", "LaunchingDate", "LaunchingDateSpecified", "ManufacturedDate", "ManufacturedDateSpecified", "Origin", "LegacyRawMaterials", "RawMaterials", "Capacity", "Manual", "ECoupon", "DeliveryInfo", "IsAdultProduct", "IsVATFree", "ASInfo", "CertIAC", "CertificationNoGMKT", "LicenseSeqGMKT", "OfficialNotice", "ItemWeight", "SkuList", "SkuMatchingVerNo", "RentalAddInfo", "RentalAddInfo1", "CertificationTextGMKT"})
    private static class SYIStepOrgModel_2 extends SYIStep2 {
        // The original snapshot drops OrgGoodsPrice, because the original price is already the
        // price of this model. The edited model keeps the field, so it can carry the price it
        // replaces.
        @JsonIgnoreProperties("OrgGoodsPrice")
        private Price Price;
        private Stock Stock;
        private SellingPeriod SellingPeriod;
        private NewDescription NewDescription;
        // Built eagerly, so the original snapshot always writes a rental block, even empty.
        // Elsewhere RentalAddInfo stays null until set.
        private RentalAddInfo RentalAddInfo = new RentalAddInfo();
        // IsGmktIACPost is left out of the original snapshot's delivery info, while the edited
        // model sends it.
        @JsonIgnoreProperties("IsGmktIACPost")
        private DeliveryInfo DeliveryInfo;
    }

    /**
     * Seller discount, stored as one shared set of fields and again per market (Iac/Gmkt). Note
     * that the IAC end-date flag is named IacEndDateSpecified, not EndDateSpecifiedIac like its
     * siblings, so look for it under that name.
     */
    private static class SellerDiscount {
        private String DiscountAmtIac1;
        private String DiscountAmtIac2;
        private String DiscountAmtGmkt1;
        private String DiscountAmtGmkt2;
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String DiscountType;
        private boolean DiscountTypeSpecified;
        private String DiscountAmt;
        private boolean DiscountAmtSpecified;
        private String DiscountAmt1;
        private boolean DiscountAmt1Specified;
        private String DiscountAmt2;
        private boolean DiscountAmt2Specified;
        private String StartDate;
        private boolean StartDateSpecified;
        private String EndDate;
        private boolean EndDateSpecified;
        private String DiscountTypeIac;
        private boolean DiscountTypeSpecifiedIac;
        private String StartDateIac;
        private boolean StartDateSpecifiedIac;
        private String EndDateIac;
        private boolean IacEndDateSpecified;
        private String DiscountAmtIac;
        private boolean DiscountAmtSpecifiedIac;
        private String DiscountTypeGmkt;
        private boolean DiscountTypeSpecifiedGmkt;
        private String StartDateGmkt;
        private boolean StartDateSpecifiedGmkt;
        private String EndDateGmkt;
        private boolean EndDateSpecifiedGmkt;
        private String DiscountAmtGmkt;
        private boolean DiscountAmtSpecifiedGmkt;
    }

    private static class FreeGift {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String IsOnly;
        private boolean IsOnlySpecified;
        private String IacFreeGiftName;
        private String GmkFreeGiftName;
    }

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

    private static class BrandImage {

    }

    private static class GmkBizOn {
        private String IsUsed;
        private boolean IsUsedSpecified;
        private String LCategoryCode;
        private String MCategoryCode;
        private String SCategoryCode;
    }

    private static class IacAdditional {

    }

    private static class GmkAdditional {
    }

    private static class IacPayWishKeyword {
    }

    private static class IacAdPromotion {
        private CategorySmart CategorySmart;
        private CategoryPower CategoryPower;
        private Best100Smart Best100Smart;
        private Chance Chance;
        private String AccessMode;
        private boolean AccessModeSpecified;
    }

    /**
     * CategorySmart, CategoryPower, Best100Smart and Chance all share the same
     * price-per-category-level layout. A change to one usually needs the same change to the
     * others.
     */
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

    private static class Chance {
        private String LCategoryPrice;
        private boolean LCategoryPriceSpecified;
        private String MCategoryPrice;
        private boolean MCategoryPriceSpecified;
        private String SCategoryPrice;
        private boolean SCategoryPriceSpecified;
        private String BestMainPrice;
        private boolean BestMainPriceSpecified;
    }

    private static class GmkAdPromotion {
        private String LargePlus;
        private boolean LargePlusSpecified;
        private String LargePowerMini;
        private boolean LargePowerMiniSpecified;
        private String LargeBestPower;
        private boolean LargeBestPowerSpecified;
        private String MiddlePlus;
        private boolean MiddlePlusSpecified;
        private String MiddlePower;
        private boolean MiddlePowerSpecified;
        private String MiddleDetailPower;
        private boolean MiddleDetailPowerSpecified;
        private String MiddleBestPower;
        private boolean MiddleBestPowerSpecified;
        private String SmallPlus;
        private boolean SmallPlusSpecified;
        private String SmallPower;
        private boolean SmallPowerSpecified;
    }

    private static class OverseaAgree {
        private String RegType;
        private String Gubun;
        private boolean GubunSpecified;
        private boolean OverseaDisAgreeIs;
    }

    /**
     * Step-3 promotion and agreement settings. Each boolean that comes with a ...Specified partner
     * is only meaningful when that flag is true.
     */
    private static class SYIStep3 {
        private String G9RegisterCommand;
        private boolean IsG9Goods;
        private boolean IsOnlyG9Goods;
        private SellerDiscount SellerDiscount;
        private FreeGift FreeGift;
        private boolean IsPcs;
        private boolean IsPcsSpecified;
        private boolean IacPcsCoupon;
        private boolean IacPcsCouponSpecified;
        private boolean GmkPcsCoupon;
        private boolean GmkPcsCouponSpecified;
        private boolean GmkBargain;
        private boolean GmkBargainSpecified;
        private List<String> IacFreeWishKeyword;
        private boolean IacDiscountAgreement;
        private boolean IacDiscountAgreementSpecified;
        private boolean GmkDiscountAgreement;
        private boolean GmkDiscountAgreementSpecified;
        private boolean GmkOverseaAgreementSeller;
        private boolean GmkOverseaAgreementSellerSpecified;
        private IacBuyerBenefit IacBuyerBenefit;
        private GmkBuyerBenefit GmkBuyerBenefit;
        private IacDonation IacDonation;
        private GmkDonation GmkDonation;
        private IacSellerPoint IacSellerPoint;
        private GmkSellerMileage GmkSellerMileage;
        private IacChance IacChance;
        private IacBrandShop IacBrandShop;
        private GmkBizOn GmkBizOn;
        private List<IacAdditional> IacAdditional;
        private List<GmkAdditional> GmkAdditional;
        private List<IacPayWishKeyword> IacPayWishKeyword;
        private IacAdPromotion IacAdPromotion;
        private GmkAdPromotion GmkAdPromotion;
        private OverseaAgree OverseaAgree;
        private boolean IsLeaseAvailableInIac;
        private String GmktShopGroupCd;
        private boolean IsIacFreeWishKeyword;
        /**
         * Typed as boolean although the name suggests a date. It holds only true or false.
         */
        private boolean IacFreeWishKeywordEndDate;
        private String IacCommissionRate;
        private String IacCommissionRateOpenMarket;
        private String IacCommissionRateGroupBy;
        private boolean IsIacFeeDiscountItem;
        private boolean IsDispExclude;
        private boolean IsDispExcludeSpecified;
    }

    private static class EpinCodeList {

    }

    private static class SdAttrMatchingList {
    }

    /**
     * Unit breakdown for the sales-unit attribute. Each count pairs with a ...Specified flag, like
     * the rental and discount blocks.
     */
    private static class SdBasicAttrMatching {
        private String SalesUnit;
        private boolean SalesUnitSpecified;
        private String EaPerBox;
        private boolean EaPerBoxSpecified;
        private String EaPerPack;
        private boolean EaPerPackSpecified;
        private String TotalEa;
        private boolean TotalEaSpecified;
        private String TotalUnitAmount;
        private boolean TotalUnitAmountSpecified;
        private String UnitAttrSeq;
        private boolean UnitAttrSeqSpecified;
        private String UnitAttrValueSeq;
        private boolean UnitAttrValueSeqSpecified;
    }
}
