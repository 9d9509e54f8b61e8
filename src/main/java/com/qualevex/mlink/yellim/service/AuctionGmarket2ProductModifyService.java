package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

	/**
	 * Always returns false and has no other effect, so no delete through this service reports
	 * success.
	 */
	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	/**
	 * These instance fields, along with the category code fields below, are not used by anything
	 * in this class. The category codes start as empty strings.
	 */
	private String DispEndDate;
	private String SiteRegDate;
	String larcd = "";
	String midcd = "";
	String smlcd = "";

	private static class SiteCategoryCode {
		private String key;
		private String value;
	}

	private static class SiteGoodsClassList {
		private String key;
		private String value;
	}

	/**
	 * This is the shared first-step payload. The concrete subclasses decide which nested fields
	 * are written and in what order.
	 */
	private abstract static class SYIStep1 {
		private String RegMarketType;
		private List<SiteSellerId> SiteSellerId;
		private String CatalogId;
		private String CatalogName;
		private String CatalogLowestPrice;
		private String SellType;
		private String GoodsType;
		private List<SiteCategoryCode> SiteCategoryCode;
		/**
		 * Starts as an empty list, unlike the other lists, so this property is an empty list
		 * rather than null when nothing is added.
		 */
		private List<SiteGoodsClassList> SiteGoodsClassList = new ArrayList<>();
		private String MakerId;
		private String MakerName;
		private String UserDefineMakerName;
		private String BrandId;
		private String BrandName;
		private String UserDefineBrandName;
		private String GmktShopKind1;
		private String GmktShopKind2;
		private String GmktShopKind3;
		private String StatusCode;
		private boolean IsTPLGoods;
		private String AdminRestrict;
		private SiteSellerAdjustCommissionPrice SiteSellerAdjustCommissionPrice;
		private CatalogInfo CatalogInfo;
	}

	private static class SiteSellerAdjustCommissionPrice {
		private String IacOpenAdjustCommissionPrice;
		private String IacSpecialAdjustCommissionPrice;
		private String GmktOpenAdjustCommissionPrice;
		private String GmktSpecialAdjustCommissionPrice;
	}

	private static class CatalogInfo {
		private String CatalogId;
		private boolean CatalogIdSpecified;
		private String CatalogName;
		private String LowestPrice;
		private boolean LowestPriceSpecified;
		private String ImageUrl;
		private String MakerId;
		private boolean MakerIdSpecified;
		private String MakerName;
		private String BrandId;
		private boolean BrandIdSpecified;
		private String BrandName;
		private String ModelName;
		private String MainDescription;
		private String MatchingItemCount;
		private boolean MatchingItemCountSpecified;
		private String ProductionDate;
		private boolean ProductionDateSpecified;
		private String ProductionDateType;
		private boolean ProductionDateTypeSpecified;
		private String PriceRenovationDate;
		private boolean PriceRenovationDateSpecified;
		private boolean IsAdult;
		private boolean IsAdultSpecified;
		private boolean IsBook;
		private boolean IsBookSpecified;
	}

	/**
	 * The listed order sets the output sequence of these properties, and "StoreShopCategoryGoods"
	 * appears twice in it. Inherited fields not named here come after the listed ones.
	 */
	@JsonPropertyOrder({ "RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice",
			"SellType", "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId",
			"MakerName", "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1",
			"GmktShopKind2", "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods",
			"StoreShopCategoryGoods", "MiniShopCategoryGoods" })
	private static class SYIStepModel_1 extends SYIStep1 {
		// On this model ManagerTag is dropped from the goods name, so the order model and this
		// model differ in what they send.
		@JsonIgnoreProperties(value = { "managerTag" })
		private GoodsName GoodsName = new GoodsName();
		// The sticker-code image flag, small image, title and translator are left out of Book
		// here, while SYIStepOrgModel_1 keeps them.
		@JsonIgnoreProperties(value = { "IsSTCodeImage", "ImgSmall", "Title", "Translater" })
		private Book Book;
		// Site id, site goods number and seller customer number are excluded for this model,
		// leaving only the level and the three category codes.
		@JsonIgnoreProperties(value = { "SiteId", "SiteGoodsNo", "SellerCustNo" })
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		// The same three identifiers are excluded as for StoreShopCategoryGoods, so both shop
		// category blocks have the same shape.
		@JsonIgnoreProperties(value = { "SiteId", "SiteGoodsNo", "SellerCustNo" })
		private MiniShopCategoryGoods MiniShopCategoryGoods;
	}

	/**
	 * This order list is the same as the one on SYIStepModel_1, so the shared properties keep one
	 * sequence in both serialized forms.
	 */
	@JsonPropertyOrder({ "RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice",
			"SellType", "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId",
			"MakerName", "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1",
			"GmktShopKind2", "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods",
			"StoreShopCategoryGoods", "MiniShopCategoryGoods" })
	private static class SYIStepOrgModel_1 extends SYIStep1 {
		// HasCatalog appears only on the order model. It is not in the property order list, so it
		// is written after the listed properties.
		private boolean HasCatalog;
		// Created up front so the goods name object exists even when no name fields are set.
		private GoodsName GoodsName = new GoodsName();
		private Book Book;
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		private MiniShopCategoryGoods MiniShopCategoryGoods;
	}

	private static class GoodsName {
		private String InputType;
		private String GoodsName;
		private String GoodsNameSearch;
		private String GoodsNamePrmt;
		private List<SiteGoodsName> SiteGoodsName;
		private List<SiteGoodsNameEng> SiteGoodsNameEng;
		private List<SiteGoodsNameChn> SiteGoodsNameChn;
		private List<SiteGoodsNameJpn> SiteGoodsNameJpn;
		private boolean UseSellerNicknameIac;
		private String AdMessageIac;
		private ManagerTag managerTag;
	}

	private static class SiteSellerId {
		private String key;
		private String value;
	}

	private static class SiteGoodsName {
		private String key;
		private String value;
	}

	private static class SiteGoodsNameEng {
		private String key;
		private String value;
	}

	private static class SiteGoodsNameChn {
		private String key;
		private String value;
	}

	private static class SiteGoodsNameJpn {
		private String key;
		private String value;
	}

	/**
	 * Serialization reads fields directly and ignores getters and setters, so the private fields
	 * of this class and its nested models are what get written, under their exact field names.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class OrgModel {
		private String GoodsNo;
		private String SiteGoodsNo;
		private String IsIacSellingStatus;
		private boolean IsIacSellingStatusSpecified;
		private String CommandType;
		private boolean IsLeaseAllowedInIac;
		private String CallFrom;
		/**
		 * Typed as the abstract SYIStep1 but built as SYIStepOrgModel_1, so the order model
		 * carries HasCatalog and serializes GoodsName, Book and the shop category groups without
		 * the exclusions applied in SYIStepModel_1.
		 */
		private SYIStep1 SYIStep1 = new SYIStepOrgModel_1();
		private SYIStep2 SYIStep2 = new SYIStepOrgModel_2();
		private SYIStep3 SYIStep3 = new SYIStep3();
		private boolean IsSingleGoods;
		private String SiteGoodsNoIac;
		private String SiteGoodsNoGmkt;
		private String GoodsKind;
		private String BarCode;
		private boolean IsSiteDisplayIac;
		private boolean IsSiteDisplayGmkt;
		private String SellingStatusIac;
		private String SellingStatusGmkt;
		private String MasterId;
		private String LoginId;
		private boolean IsDeleteGroup;
		private String EditorUseYn;
		/**
		 * Built as SdInfo_OrgModel so SdCategoryCode and SdBasicAttrMatching are present and
		 * follow the order set on that subclass.
		 */
		private SdInfo SdInfo = new SdInfo_OrgModel();
		private String BuyableQuantityMappingType;
		private boolean IsIacConvertToSingleGoods;
		private boolean IsGmktConvertToSingleGoods;
		private String AdminId;
	}

	private static class Book {
		private String STCode;
		private boolean IsSTCodeImage;
		private String ISBNCode;
		private String IsbnCodeAllowYn;
		private String Name;
		private String Author;
		private String Publisher;
		private String Price;
		private String PublishDate;
		private String MakerName;
		private String MakerNo;
		private String BrandName;
		private String BrandNo;
		private String ImgSmall;
		private String Title;
		private String Translater;
	}

	private static class StoreShopCategoryGoods {
		private String CategoryLevel;
		private String ShopLCategoryCode;
		private String ShopMCategoryCode;
		private String ShopSCategoryCode;
		private String SiteId;
		private String SiteGoodsNo;
		private String SellerCustNo;
	}

	private static class MiniShopCategoryGoods {
		private String CategoryLevel;
		private String ShopLCategoryCode;
		private String ShopMCategoryCode;
		private String ShopSCategoryCode;
		private String SiteId;
		private String SiteGoodsNo;
		private String SellerCustNo;
	}

	private static class ManagerTag implements Serializable {
	}

	/**
	 * The XML root name is set to an empty string, and fields are bound directly through field
	 * access, so the accessors below do not control the mapping.
	 */
	@XmlRootElement(name = "")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static class ESMUploadImage {
		private String BigImage;
		private String OriginalFileName;
		private boolean Rectangle;
		private boolean Restrict;
		private boolean Status;
		private String Type;
		private String UploadImageUrl;

		public String getBigImage() {
			return BigImage;
		}

		public void setBigImage(String bigImage) {
			BigImage = bigImage;
		}

		public String getOriginalFileName() {
			return OriginalFileName;
		}

		public void setOriginalFileName(String originalFileName) {
			OriginalFileName = originalFileName;
		}

		public boolean isRectangle() {
			return Rectangle;
		}

		public void setRectangle(boolean rectangle) {
			Rectangle = rectangle;
		}

		public boolean isRestrict() {
			return Restrict;
		}

		public void setRestrict(boolean restrict) {
			Restrict = restrict;
		}

		public boolean isStatus() {
			return Status;
		}

		public void setStatus(boolean status) {
			Status = status;
		}

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public String getUploadImageUrl() {
			return UploadImageUrl;
		}

		public void setUploadImageUrl(String uploadImageUrl) {
			UploadImageUrl = uploadImageUrl;
		}

		/**
		 * The label in this output is NaverUploadImage, and the first field is written as BigImag,
		 * so search logs for that text, not the class or field name.
		 */
		@Override
		public String toString() {
			return new StringBuilder("NaverUploadImage [").append("BigImag=").append(BigImage)
					.append(", OriginalFileName=").append(OriginalFileName).append(", Rectangle=").append(Rectangle)
					.append(", Restrict=").append(Restrict).append(", Status=").append(Status).append(", Type=")
					.append(Type).append(", UploadImageUrl=").append(UploadImageUrl).append("]").toString();
		}

	}

	private static class DeliveryInfo {
		private boolean CommonDeliveryUseYn;
		private boolean InvalidDeliveryInfo;
		private String CommonDeliveryWayOPTSEL;
		private String GmktDeliveryWayOPTSEL;
		private boolean IsCommonGmktUnifyDelivery;
		private String GmktDeliveryCOMP;
		private String IacDeliveryCOMP;
		private boolean IsCommonVisitTake;
		private boolean IsCommonQuickService;
		private boolean IsCommonIACPost;
		private String CommonIACPostType;
		private String CommonIACPostPaidPrice;
		private boolean IsGmktVisitTake;
		private boolean IsGmktQuickService;
		private boolean IsGmktTodayDEPAR;
		private boolean IsGmktTodayDEPARAgree;
		private boolean IsGmktVisitReceiptTier;
		private String MountBranchGroupSeq;
		private String CommonVisitTakeType;
		private String CommonVisitTakePriceDcAmnt;
		private String CommonVisitTakeFreeGiftName;
		private String CommonVisitTakeADDRNo;
		private String CommonQuickServiceCOMPName;
		private String CommonQuickServicePhone;
		private String CommonQuickServiceDeliveryEnableRegionNo;
		private String ShipmentPlaceNo;
		private String DeliveryFeeType;
		private String BundleDeliveryYNType;
		private String BundleDeliveryTempNo;
		private String EachDeliveryFeeType;
		private String EachDeliveryFeeQTYEachGradeType;
		private String DeliveryFeeTemplateJSON;
		private String EachDeliveryFeePayYn;
		private boolean IsCommonGmktEachADDR;
		private String ReturnExchangeADDRNo;
		private String OldReturnExchangeADDR;
		private String OldReturnExchangeADDRTel;
		private String OldReturnExchangeSetupDeliveryCOMPName;
		private String OldReturnExchangeDeliveryFeeStr;
		private String ExchangeADDRNo;
		private String ReturnExchangeSetupDeliveryCOMP;
		private String ReturnExchangeSetupDeliveryCOMPName;
		private String ReturnExchangeDeliveryFee;
		private String ReturnExchangeDeliveryFeeStr;
		private String IacTransPolicyNo;
		private String GmktTransPolicyNo;
		private boolean IsGmktIACPost;
	}

	private static class PreSale {
		private boolean UseSettingIAC;
		private String SaleStartDateIAC;
	}

	/**
	 * PrimaryImage comes after AdditionalImages here. The other inherited fields are not listed,
	 * so they follow in an unspecified order.
	 */
	@JsonPropertyOrder({ "AdditionalImages", "PrimaryImage" })
	private static class GoodsImage_Model extends GoodsImage {
		// Seq is removed from the primary image on this model but stays on GoodsImage_OrgModel.
		@JsonIgnoreProperties(value={"Seq"})
		private PrimaryImage PrimaryImage;
	}
	/**
	 * Holds the image fields common to both image models. The subclasses add the primary image and
	 * set the output order.
	 */
	private abstract static class GoodsImage {
		private List<AdditionalImages> AdditionalImages;
		private FixedImage FixedImage;
		private String AdditionalImagesSite;
		private String AdditionalImagesStr;
	}
	
	/**
	 * The order model's image block puts the text form of the additional images first and ends
	 * with the site field.
	 */
	@JsonPropertyOrder({"AdditionalImagesStr","PrimaryImage","ListImage","ExpandedImage","FixedImage","AdditionalImages","AdditionalImagesSite"})
	private static class GoodsImage_OrgModel extends GoodsImage {
		private PrimaryImage PrimaryImage;
		private ListImage ListImage;
		private ExpandedImage ExpandedImage;
	}
	
	private static class AdditionalImages {
		private String Operation;
		private String Url;
		private boolean BigImage;
		private String Seq;
		private String ImageSourceCode;
		private String ImageSourceOriginId;
	}

	private static class PrimaryImage {
		private String Operation;
		private String Url;
		private String BigImage;
		private String ImageSourceCode;
		private String ImageSourceOriginId;
		private String Seq;
	}

	private static class ListImage {
		private String Operation;
		private String Url;
		private String BigImage;
		private String Seq;
		private String ImageSourceCode;
		private String ImageSourceOriginId;
	}

	private static class FixedImage {
		private String Operation;
		private String Url;
		private String BigImage;
		private String ImageSourceCode;
		private String ImageSourceOriginId;
	}

	private static class ExpandedImage {
		private String Operation;
		private String Url;
		private String BigImage;
		private String Seq;
		private String ImageSourceCode;
		private String ImageSourceOriginId;
	}

	private static class Description {
		private String InputType;
		private String Text;
		private String TextIAC;
		private String TextGMKT;
	}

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

	private static class Additions {
		private String InputType;
		private String JsonData;
		private String JsonDataIAC;
		private String JsonDataGMKT;
		private String JsonDataLegacy;
		private String CommonGoodsNo;
		private boolean IsUseCommonGoods;
	}

	private static class ECoupon {
		private String MoneyType;
		private String Price;
		private String Ratio;
		private String CouponName;
		private String ExpireType;
		private String Expire1StartDate;
		private String Expire1EndDate;
		private String Expire2Start;
		private String Expire2Duration;
		private String UseTermType;
		private String UseTerm1StartDate;
		private String UseTerm1EndDate;
		private String UseTerm2Start;
		private String UseTerm2Duration;
		private boolean isDiffDate;
		private String CouponTemplate;
		private String CouponImageUrl;
		private String DownloadTemplate;
		private String DownloadImageUrl;
		private String ApplyPlace;
		private String ApplyPlaceKind;
		private String AddressNo;
		private boolean IsInformByAddress;
		private String Address;
		private boolean IsInformByURL;
		private String URL;
		private String ApplyPlacePriority;
		private String MobileUseInfo;
		private String MobileHelpDeskphoneNo;
		private String TelephoneNo;
		private String AdditionalBenefit;
		private boolean HasRestrictCondition;
		private String RestrictCondition;
		private String Guide;
		private String PublicationCorp;
		private String PublicationCorpURL;
		private boolean IsCustomerNameView;
		private String Period;
	}

	/**
	 * Holds the input type and the history entries. The per-site start and end dates live in the
	 * subclasses.
	 */
	private abstract static class SellingPeriod {
		private String InputType;
		private List<History> History;
	}

	/**
	 * Both SellingPeriod variants share this order. They differ only in whether the date-specified
	 * flags of IAC and GMKT are written.
	 */
	@JsonPropertyOrder(value = { "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_OrgModel extends SellingPeriod {
		private IAC IAC;
		private GMKT GMKT;
	}
	@JsonPropertyOrder(value = { "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_Model extends SellingPeriod {
		// The StartDateSpecified and EndDateSpecified flags are excluded, so only the start and
		// end dates are sent for this site.
		@JsonIgnoreProperties(value={"StartDateSpecified","EndDateSpecified"})
		private IAC IAC;
		@JsonIgnoreProperties(value={"StartDateSpecified","EndDateSpecified"})
		private GMKT GMKT;
		
	}
	
	private static class IAC {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}

	private static class GMKT {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}

	private static class History {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}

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

	private static class OptionNameInfo {
		private String OptName1;
		private String RcmdOptNo1;
		private String OptName2;
		private String RcmdOptNo2;
		private String OptName3;
		private String RcmdOptNo3;
		private List<OptionNameLangList> OptionNameLangList;
	}

	private static class OptionNameLangList {
		
	}

	private static class OptionInfoList {
		private String OptSeq;
		private String GoodsNo;
		private String SortSeq;
		private String OptType;
		private String OptValue1;
		private String RcmdOptValueNo1;
		private String OptValue2;
		private String RcmdOptValueNo2;
		private String OptValue3;
		private String RcmdOptValueNo3;
		private String SellerStockCode;
		private String SkuMatchingVerNo;
		private List<String> OptionValueLangList;
		private List<SiteOptionInfo> SiteOptionInfo;
		private String OptionInfoCalculation;
		private List<SkuList> SkuList;
	}

	private static class SiteOptionInfo {
		private String OptSeq;
		private String SiteId;
		private String StockId;
		private String AddAmnt;
		private String ExposeYn;
		private String SoldOutYn;
		private String StockQty;
	}

	private static class SkuList {
		
	}

	private static class WirelessCallingPlan {
		private String PhoneFeeType;
		private String PhoneFeeUrl;
		private List<Plans> Plans;
		private String MobilePhoneFeeUrl;
	}

	private static class Plans {
		
	}

	private static class MobileDevicePrice {
		private String PhoneDevicePrice;
		private String PhoneSupportDiscount;
		private String MakerSupportDiscount;
		private String TeleComSupportDiscount;
		private String PhoneAddDiscount;
		private String PhoneInstallmentPrice;
	}

	private static class AddonService {
		private String AddonServiceUseType;
		private List<AddonServiceList> AddonServiceList;
	}

	private static class AddonServiceList {
		
	}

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

	private static class FoodCert {
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}

	/**
	 * Holds the fields shared by the SD info models. The category code and basic attribute
	 * matching are added only on SdInfo_OrgModel.
	 */
	private abstract static class SdInfo {
		private String SdBrandName;
		private String SdMakerId;
		private String SdMakerName;
		private String SdBrandId;
		private String SdProductBrandId;
		private String SdProductBrandName;
		private List<String> EpinCodeList;
		private List<String> SdAttrMatchingList;
		private String EpinCreateReqBarcode;
		private String EpinCreateReqModelName;
		private String EpinCreateReqModelNo;
	}

	/**
	 * SdCategoryCode comes first even though it is declared on the subclass rather than the base.
	 */
	@JsonPropertyOrder(value = { "SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName", "SdBrandId",
			"SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching",
			"EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo" })
	private static class SdInfo_OrgModel extends SdInfo {
		private String SdCategoryCode;
		private SdBasicAttrMatching SdBasicAttrMatching;
	}
}
