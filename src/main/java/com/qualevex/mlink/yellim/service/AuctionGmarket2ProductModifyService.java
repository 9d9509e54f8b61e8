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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.util.Map;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import java.io.IOException;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.net.URLEncoder;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopWorkDao;
import org.jsoup.nodes.Document;

// Builds the Gmarket product-modify request: fills the model and original-model
// payload objects, downloads the product images, and serializes the registration
// request to JSON.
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
     * "StoreShopCategoryGoods" is listed twice; Jackson writes properties in the order of the
     * names given here.
     */
    @JsonPropertyOrder(value = {"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice",
            "SellType","GoodsType","GoodsName","SiteCategoryCode","SiteGoodsClassList","Book","MakerId",
            "MakerName","UserDefineMakerName","BrandId","BrandName",
            "UserDefineBrandName","GmktShopKind1","GmktShopKind2","GmktShopKind3","StatusCode","StoreShopCategoryGoods","IsTPLGoods",
            "StoreShopCategoryGoods","MiniShopCategoryGoods"
    })
    private static class SYIStepOrgModel_1 extends SYIStep1
    {
		// HasCatalog appears only on the order model. It is not in the property order list, so it
		// is written after the listed properties.
		private boolean HasCatalog;
		// Created up front so the goods name object exists even when no name fields are set.
		private GoodsName GoodsName = new GoodsName();
		private Book Book;
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		private MiniShopCategoryGoods MiniShopCategoryGoods;
		// The private constructor leaves creation to code inside this class.
		private SYIStepOrgModel_1() { super(); }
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

	/**
	 * Book fields as they are sent in step 1. The Java field names, capital first letter included,
	 * are what the JSON mapping sees.
	 */
	private static class Book{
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
	@SuppressWarnings("unused")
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
     * The original-model image block uses a fixed key order that starts with AdditionalImagesStr.
     * Properties named here but declared in GoodsImage come from the superclass.
     */
    @JsonPropertyOrder({"AdditionalImagesStr", "PrimaryImage", "ListImage", "ExpandedImage", "FixedImage", "AdditionalImages", "AdditionalImagesSite"})
    private static class GoodsImage_OrgModel extends GoodsImage {
		private PrimaryImage PrimaryImage;
		private ListImage ListImage;
		private ExpandedImage ExpandedImage;
    }

    /**
     * BigImage is a boolean here but a String in the other image types. It therefore serializes as
     * JSON false rather than the string "false".
     */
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
     * Abstract, so it cannot be created directly. Neither snapshot model can fill this field
     * without a concrete subtype.
     */
    private static abstract class SellingPeriod {
		private String InputType;
		private List<History> History;
    }
	
	@SuppressWarnings("unused")
	@JsonPropertyOrder({ "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_OrgModel extends SellingPeriod {
		private IAC IAC;
		private GMKT GMKT;
	}
	
	/**
	 * The model and org model variants share a field order so both serialize in the same layout.
	 */
	@SuppressWarnings("unused")
	@JsonPropertyOrder({ "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_Model extends SellingPeriod {
		// The StartDateSpecified and EndDateSpecified flags are excluded, so only the start and
		// end dates are sent for this site.
		@JsonIgnoreProperties(value={"StartDateSpecified","EndDateSpecified"})
		private IAC IAC;
		@JsonIgnoreProperties(value={"StartDateSpecified","EndDateSpecified"})
		private GMKT GMKT;
	}
	
	@SuppressWarnings("unused")
	private static class IAC {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}
	@SuppressWarnings("unused")
	private static class GMKT {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}
	@SuppressWarnings("unused")
	private static class History {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}

    /**
     * Stock counts and purchase limits, kept per market. The Old... fields hold the counts before
     * the edit.
     */
    private static class Stock {
        private String InputType;					//재고 관리 구분
        private String GoodsCount;					//상품 수량
		private String SiteGoodsCountNo;
        private String BuyableQuantityType;		//재고 관리방법
        private String BuyableQuantity;			//최대 구매 수량
        private String BuyableQuantityDay;		//최대 구매 수량 표기기간
		private String GoodsCountIAC;
		private String GoodsCountGMKT;
		private String RemainCountGMKT;
		private String RemainCountIAC;
		private String OldGoodsCount;
		private String OldGoodsCountIAC;
		private String OldGoodsCountGMKT;
    }
    /**
     * Price for the whole product, with one entry per market (IAC, GMKT). Amounts are kept as
     * strings and passed through unparsed.
     */
    private static class Price {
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
     * Unit pricing; always set to an empty or null unit with a unit price of "0".
     */
    private static class PricePerUnit
    {
        private String Unit;      // 단위	100g, 500ml 등…
        private String UnitPrice; // 단위가격
    }

    /**
     * Option definitions are carried as raw JSON strings, one per market plus a legacy form, and
     * are not parsed here.
     */
    private static class Options {
        private String InputType;	//재고/옵션관리
        private String OptVerType;	//옵션구분
        private String OptVerTypeIAC;	//옵션구분
        private String OptVerTypeGMKT;	//옵션구분
		private String JsonData;
		private String JsonDataIAC;
		private String JsonDataGMKT;
		private String JsonDataLegacy;
    }

	private static class OrderOption {
		private String OptType;
		private boolean StockMngIs;
		private boolean UnifyStockIs;
        private OptionNameInfo  OptionNameInfo ;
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
        private String OptType;   //옵션타입(테이블의 타겟 기준으로)
		private String OptValue1;
		private String RcmdOptValueNo1;
		private String OptValue2;
		private String RcmdOptValueNo2;
        private String OptValue3;       //옵션타입이 필요(셀렉트)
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

	private static class Plans {
		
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

	private static class AddonService {
		private String AddonServiceUseType;
		private java.util.List<AddonServiceList> AddonServiceList;
	}

	private static class AddonServiceList {
		
	}
	/**
	 * Certification block nested under SYIStep2. Each certificate type is a separate object, and
	 * both setters below fill in every one of them, so none is left null when serialized.
	 */
	private static class CertIAC{
		private boolean HasIACCertType;
		private MedicalInstrumentCert MedicalInstrumentCert;
		private BroadcastEquipmentCert BroadcastEquipmentCert;
		private FoodCert FoodCert;
		private HealthFoodCert HealthFoodCert;
		private EnvironmentFriendlyCert EnvironmentFriendlyCert;//친환경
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
        
        private SdInfo_OrgModel(){
            super();
        }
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
		private java.util.List<String> SafeCertDetailInfoList;
    }

    private static class IntegrateSafeCert {
        private String ItemNo;
		private java.util.List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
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
	/**
	 * Each nested class mirrors one block of the SYIStep3 payload. A String value field sits
	 * beside a boolean "Specified" flag, and the flag decides whether that value counts as
	 * supplied.
	 */
	private static class FreeGift{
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

    /**
     * Auction-side buyer benefit. Each value carries its own Specified flag, so a value such as
     * "0" can sit beside a false flag and count as not set.
     */
    private static class IacBuyerBenefit {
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

    /**
     * Gmarket-side buyer benefit (multi-buy). Only some fields have Specified flags; Type,
     * ConditionType, Unit and WhoFee are plain strings.
     */
    private static class GmkBuyerBenefit {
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

    /**
     * Auction and Gmarket donation blocks have the same fields but stay separate types, one per
     * market slot of the step model.
     */
    private static class IacDonation {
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

    /**
     * Point settings: IacSellerPoint for Auction and GmkSellerMileage for Gmarket, with identical
     * shapes.
     */
    private static class IacSellerPoint {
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

    private static class BrandImage {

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

    private static class IacAdditional {

    }

    private static class GmkAdditional {
    }

    private static class IacPayWishKeyword {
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
        // - 광고 상품 노출 매체 (기본값 : 2)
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
	
	/**
	 * OverseaAgree is the only block whose RegType is set to null rather than to an empty string.
	 * Code reading it must allow for null.
	 */
	private static class OverseaAgree{
        private String RegType;

        // - 글로벌외국인추가면세혜택 가능여부 동의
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

	/**
	 * Jackson writes the fields in this order. SdInfo_Model also hides every SdBasicAttrMatching
	 * field listed below, so it serialises as an empty object, while SdInfo_OrgModel sends them
	 * all.
	 */
	@JsonPropertyOrder({ "SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName",
	"SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo" })
	private static class SdInfo_Model extends SdInfo
	{
		private String SdCategoryCode;

		@JsonIgnoreProperties(value = { "SalesUnit", "SalesUnitSpecified", "EaPerBox", "EaPerBoxSpecified", "EaPerPack", "EaPerPackSpecified", "TotalEa", "TotalEaSpecified", "TotalUnitAmount", "TotalUnitAmountSpecified", "UnitAttrSeq", "UnitAttrSeqSpecified", "UnitAttrValueSeq",
				"UnitAttrValueSeqSpecified", "EpinCreateReqModelNo", "EpinCreateReqBarcode", "EpinCreateReqModelName" })
		private SdBasicAttrMatching SdBasicAttrMatching;
	}
	
	/**
	 * Jackson reads fields directly and ignores getters and setters, so the capitalised field
	 * names become the JSON keys exactly as written.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Model
	{
		
		private String GoodsNo;
		
		private String SiteGoodsNo;

		private String IsIacSellingStatus;

		private boolean IsIacSellingStatusSpecified;

		private String CommandType;

		private boolean IsLeaseAllowedInIac;

		private String CallFrom;

		private SYIStep1 SYIStep1 = new SYIStepModel_1();

		private SYIStep2 SYIStep2 = new SYIStepModel_2();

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
		 * Model uses SdInfo_Model by default, so SdBasicAttrMatching fields are left out of the
		 * model payload.
		 */
		private SdInfo SdInfo = new SdInfo_Model();

		private String BuyableQuantityMappingType;

		private boolean IsIacConvertToSingleGoods;

		private boolean IsGmktConvertToSingleGoods;

		private String AdminId;
	}

	@SuppressWarnings("unused")
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		
		/**
		 * Both models are created with the wrapper, so the setters can write into them without a
		 * null check on model or orgModel themselves.
		 */
		private Model model = new Model();

		private OrgModel orgModel = new OrgModel();

        /**
         * Both parts are created up front so the price setters can assign into model and orgModel
         * without null checks.
         */
        public AutionProductReg() {
            this.model = new Model();
            this.orgModel = new OrgModel();
        }
	}
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class Option
	{

		List<OptTextList> OptTextList = new ArrayList<OptTextList>();

		private OptSel OptSel = new OptSel();

		private String OptAdd;

		private int OptQty;

		private int OptQtySiteStockNo;

		private int OptAddQty;

		private boolean OptSelUseIs;

		private boolean OptTextUseIs;

		private boolean OptAddUseIs;

		private boolean IsUseCommonGoods;

		private String CommonGoodsNo;

		private boolean NotModified;

		private int OptVerType;
	}

	private class OptTextList
	{
	}

	private class OptSel
	{

		private ObjOptInfo ObjOptInfo = new ObjOptInfo();

		List<StockList> StockList = new ArrayList<StockList>();

		private String Calculation;

		private int OptSelType = 1;

		private int OptRepImageLevel = 0;

		private int OptDetailImageLevel = 0;

		private boolean StockMngIs = true;

		private int SortOrder = 1;
	}

	private class ObjOptInfo
	{

		private int ObjOptNo1 = 0;

		private int ObjOptNo2 = 0;

		private int ObjOptNo3 = 0;

		private int ObjOptNo4 = 0;

		private int ObjOptNo5 = 0;

		private String ObjOptClaseNm1 = "";

		private String ObjOptClaseNm2 = "";

		private String ObjOptClaseNm3 = "";

		private String ObjOptClaseNm4 = "";

		private String ObjOptClaseNm5 = "";

		private String EngObjOptClaseNm1 = "";

		private String EngObjOptClaseNm2 = "";

		private String EngObjOptClaseNm3 = "";

		private String EngObjOptClaseNm4 = "";

		private String EngObjOptClaseNm5 = "";

		private String ChnObjOptClaseNm1 = "";

		private String ChnObjOptClaseNm2 = "";

		private String ChnObjOptClaseNm3 = "";

		private String ChnObjOptClaseNm4 = "";

		private String ChnObjOptClaseNm5 = "";

		private String JpnObjOptClaseNm1 = "";

		private String JpnObjOptClaseNm2 = "";

		private String JpnObjOptClaseNm3 = "";

		private String JpnObjOptClaseNm4 = "";

		private String JpnObjOptClaseNm5 = "";
	}

	private class StockList
	{

		private int SiteStockNo = 0;

		private String Text1 = "";

		private String Text1En = "";

		private String Text1Chn = "";

		private String Text1Jpn = "";

		private String Text2 = "";

		private String Text2En = "";

		private String Text2Chn = "";

		private String Text2Jpn = "";

		private String Text3 = "";

		private String Text3En = "";

		private String Text3Chn = "";

		private String Text3Jpn = "";

		private int ObjOptClaseEssenNo1 = 0;

		private int ObjOptClaseEssenNo2 = 0;

		private int ObjOptClaseEssenNo3 = 0;

		private int Qty; // 재고수량

		private int Price;

		private boolean SoldOutIs = false;

		private boolean DisplayIs = true;

		private String RepImageUrl = "";

		private int DetailImageMasterSeq = 0;

		private String DetailImageUseIs = "N";

		private String ManageCode = "";

		private List<SkuList> SkuList = new ArrayList<>();

		private int ChangeType = 1;
	}
    
    /**
     * This is the body of DeliveryFeeTemplateJSON. The field names are written to the JSON exactly
     * as declared, capital letters included, so renaming a field changes the JSON key.
     */
    private class Delivery {

		private int DeliveryFeeType;

		private int DeliveryFeeSubType = 0;

		private int FeeAmnt = 0;

		private boolean PrepayIs = false;

		private boolean CodIs = false;

		private int JejuAddDeliveryFee = 0;

		private int BackwoodsAddDeliveryFee = 0;

		private String ShipmentPlaceNo;
        private List<AuctionGmarket2ProductModifyService.DetailList> DetailList = new ArrayList<>();
    }

	private class DetailList
	{

		private String DeliveryFeeTemplateNo;

		private String Condition;

		private String FeeAmnt;
	}

	/**
	 * Holds the values one modify run carries between steps. Only custno is set here, taken from
	 * the search result.
	 */
	class Modify
	{

		private String goodno;
		private String dispEndDate;
		private String goodsName;
		private String sellPrice;
		private String stockQty;
		
		private String sitecategory;
		private String custno;
		
		public String getCustno() {
			return custno;
		}

		public void setCustno(String custno) {
			this.custno = custno;
		}

		public String getSitecategory() {
			return sitecategory;
		}

		public void setSitecategory(String sitecategory) {
			this.sitecategory = sitecategory;
		}

		public String getGoodno() {
			return goodno;
		}

		public void setGoodno(String goodno) {
			this.goodno = goodno;
		}

		public String getDispEndDate() {
			return dispEndDate;
		}

		public void setDispEndDate(String dispEndDate) {
			this.dispEndDate = dispEndDate;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getStockQty() {
			return stockQty;
		}

		public void setStockQty(String stockQty) {
			this.stockQty = stockQty;
		}
	}

	/**
	 * Returns false only when the product could not be marked sold out or deleted. The exact
	 * outcome is also left in prodInfo's result code and text.
	 */
	private boolean setProductStop(String status, ShoppingmallDTO shopInfo, ProductDTO prodInfo, ShopProductAdditionDto dtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookie) throws Exception
	{
		boolean result = true;
		String workCode = shopProductSendDto.getWorkMngDto().getWorkcd();
		// Site code "1" goes with shop code shop00671 and "2" with every other shop code; the same
		// split picks the seller-id header and the SiteSellerId slot in the other methods.
		String site = shopInfo.getSHOPCD().equals("shop00671")?"1":"2";
		
		if (workCode.equals("500"))
		{
			Modify dto = productSoldOut(shopInfo, prodInfo, site, loginCookie);
			
			// productSoldOut reports its outcome through prodInfo's result code rather than its
			// return value, so this check must come after the call. "1" means every part of the
			// sell-status change returned resultCode 0.
			if (prodInfo.getResult_code().equals("1")) {
				result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
			} else {
				// When the sell-status call fails only because the listing already has the
				// requested status, the delete still goes ahead, so re-running work code 500 on an
				// already stopped item is not treated as an error.
				if (prodInfo.getResult_text().equals("동일한 상태로의 변경입니다.")) {
					result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
				} else {
					result = false;
				}
			}
		} else if (workCode.equals("600") || workCode.equals("200"))
		{
			Modify dto = productSoldOut(shopInfo, prodInfo, site, loginCookie);
			
			if (prodInfo.getResult_code().equals("1")) {
				result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
			} else {
				result = false;
			}
		}
		
		return result;
	}

	private boolean productDelete(ShoppingmallDTO shopInfo, ProductDTO shopProductDto, String site, Map<String, String> cookies, Modify dto) throws Exception
	{
		try
		{
			// dto.getCustno() is the goods number found by productSoldOut. If that search found
			// nothing it is null and the URL ends in "null".
			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+dto.getCustno()).cookies(cookies)
					.header("Origin", "https://item.esmplus.com").header("Connection", "keep-alive")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list").method(Connection.Method.DELETE).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			
			JsonParser jsonparser = new JsonParser(); 
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			// A resultCode of 0 is the only success. Because HTTP errors are ignored, a non-JSON
			// error page makes the parse or the cast fail and throws instead of returning false.
			int resultCode = jsonobject.get("resultCode").getAsInt();

			if (resultCode == 0)
			{
				shopProductDto.setResult_code("1");
				return true;
			}
			
			shopProductDto.setResult_code("-1");
			return false;
			
		} catch (Exception e)
		{
			e.printStackTrace();
			// Every failure, including parse errors, is rethrown wrapped so callers see an
			// exception rather than a false result. The result code may stay unset in that case.
			throw new Exception(e);
		}
		
	}

	/**
	 * Looks up the marketplace goods number for the shop product, then switches off selling for
	 * it. The result is written into shopProductDto. The returned Modify carries the goods number
	 * (custno) for the delete step, even on failure.
	 */
	private Modify productSoldOut(ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto, String site, Map<String, String> cookies) throws Exception {

		Modify dto = new Modify();

		try
		{
			// The shop product number is joined straight into the JSON text without escaping, so a
			// value containing a quote or backslash would produce an invalid body. Up to 500
			// matches are requested in one page.
			String json1 = "{\"query\":{\"goodsIds\":\"" + shopProductDto.getShopprodno()
					+ "\",\"keyword\":\"\",\"sellStatus\":[],\"category\":{},\"registrationDate\":{},\"shipping\":{},\"additionalService\":[]},\"pageIndex\":1,\"pageSize\":500,\"sortField\":0,\"sortOrder\":1}";

			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search").cookies(cookies).userAgent(
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.requestBody(json1).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).execute();

			String body = rs.body();

			JsonParser jsonparser = new JsonParser(); 
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			JsonArray itemsArray = jsonobject.getAsJsonObject("data").getAsJsonArray("items");

			String goodsNo = "";

			// If several items match, each one overwrites goodsNo, so only the last item's number
			// is used for both the PUT and the later delete.
			for (JsonElement item : itemsArray) 
			{
				JsonObject itemObject = item.getAsJsonObject();

				goodsNo = itemObject.get("goodsNo").getAsString();

				dto.setCustno(goodsNo);
			}

			// goodsNo stays empty only when the search returned no items. Then the sell-status PUT
			// is skipped, the result is marked "-1" and the search's message is kept. The returned
			// Modify has no custno, so a later delete would target the bare goods URL.
			if (goodsNo.equals(""))
			{
				shopProductDto.setResult_code("-1");
				shopProductDto.setResult_text(jsonobject.get("message").getAsString());
				return dto;
			}

			String header = "";
			// The seller-id header name has to match the site. Shop code shop00671 sends
			// x-a-seller-id and all others send x-g-seller-id, both holding the shop user id.
			if (shopProductDto.getShopcd().equals("shop00671")) {
				header = "x-a-seller-id";
			} else {
				header = "x-g-seller-id";
			}

			// This body always sets only the "iac" flag to false, whatever the site. The reply is
			// still read for both the gmkt and iac parts.
			String json2 = "{\"isSell\":{\"iac\":false}}";

			rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+goodsNo+"/sellStatus").cookies(cookies)
					.header("Connection", "keep-alive").header("Content-Type", "application/json;charset=UTF-8")
					.header(header, shopProductDto.getSHOP_USERID())
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list")
					.requestBody(json2).method(Connection.Method.PUT)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			body = rs.body();
			YDMAStringUtil.Print(body);
			jsonparser = new JsonParser(); 
			jsonobject = (JsonObject)jsonparser.parse(body);

			int resultCode = jsonobject.get("resultCode").getAsInt();
			String message = jsonobject.get("message").getAsString();

			JsonObject dataObject = jsonobject.getAsJsonObject("data");

			JsonObject gmktObject = dataObject.getAsJsonObject("gmkt");
			int gmktResultCode = gmktObject.get("resultCode").getAsInt();
			String gmktMessage = gmktObject.get("message").getAsString();

			JsonObject iacObject = dataObject.getAsJsonObject("iac");
			int iacResultCode = iacObject.get("resultCode").getAsInt();
			String iacMessage = iacObject.get("message").getAsString();

			// Success needs the top-level result and both per-site results to be 0. On failure the
			// top-level message is preferred, and the site's own message is used only when it is
			// empty. Missing "data", "gmkt" or "iac" objects throw and end up as the wrapped
			// exception below.
			if (resultCode == 0 && gmktResultCode == 0 && iacResultCode == 0)
			{
				shopProductDto.setResult_code("1");
				return dto;
			}
			else
			{
				shopProductDto.setResult_code("-1");
				
				if (shopProductDto.getShopcd().equals("shop00671")) {
					shopProductDto.setResult_text(message.equals("")?iacMessage:message);
					return dto;
				} else {
					shopProductDto.setResult_text(message.equals("")?gmktMessage:message);
					return dto;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception(e);
		}
	}

	private void setProductRefresh(String status, ShoppingMallDetailDto shoppingMallDetailDto, ProductDTO shopProductDto, ShopProductAdditionDto dtllist) {
	}

	/**
	 * Fills model.SYIStep1 with the market type and always exactly two SiteSellerId entries, keys
	 * "1" and "2". Only the entry for this shop's site holds the shopping id and the other gets an
	 * empty value.
	 */
	private String setShopid(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, AutionProductReg auReg) throws Exception {
		String regMarket = "";

		try
		{
			regMarket = dto.getShopcd().equals("shop00671") ? "1" : "2";

			auReg.model.SYIStep1.RegMarketType = regMarket;
			auReg.model.SYIStep1.SiteSellerId = new ArrayList<>();

			if (dto.getShopcd().equals("shop00671"))
			{
				SiteSellerId sellerid = new SiteSellerId();
				sellerid.key = "1";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);

				sellerid = new SiteSellerId();
				sellerid.key = "2";
				sellerid.value = "";
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);
			}
			else
			{
				SiteSellerId sellerid = new SiteSellerId();
				sellerid.key = "1";
				sellerid.value = "";
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);

				sellerid = new SiteSellerId();
				sellerid.key = "2";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);
			}
		} catch (Exception e)
		{
			// The original cause is dropped. Any failure, such as a null shop code, surfaces only
			// as this fixed message.
			throw new Exception("마켓설정시 오류가 발생하였습니다.");
		}
		return regMarket;
	}

	/**
	 * Unlike setShopid, this fills orgModel with a single SiteSellerId entry, only for this shop's
	 * own site key.
	 */
	private String setShopid1(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, AutionProductReg auReg)
			throws Exception
	{
		String regMarket = "";
		try
		{
			regMarket = dto.getShopcd().equals("shop00671") ? "1" : "2";

			auReg.orgModel.SYIStep1.RegMarketType = regMarket;
			auReg.orgModel.SYIStep1.SiteSellerId = new ArrayList<>();

			if (dto.getShopcd().equals("shop00671"))
			{
				SiteSellerId sellerid = new SiteSellerId();

				sellerid.key = "1";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();

				auReg.orgModel.SYIStep1.SiteSellerId.add(sellerid);
			}
			else
			{
				SiteSellerId sellerid = new SiteSellerId();

				sellerid.key = "2";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();

				auReg.orgModel.SYIStep1.SiteSellerId.add(sellerid);
			}

		}catch(Exception e)
		{
			throw new Exception("마켓설정시 오류가 발생하였습니다.");
		}

		return regMarket;
	}

    /**
     * 명칭 세팅
     * @param dto 상품DTO
     * @param auReg 옥션 상품 등록 DTO
     * @param dtllist 옥션 추가 데이터 객체
     * @param dtllist2 지마켓 추가 데이터 객체
     */
    private void setGoodsName(ProductDTO dto,AutionProductReg auReg,shopAuctionAdditionDto dtllist,
                              ShopGmarketAdditionDto dtllist2) throws Exception
    {
        // Every failure in this block, including a null field or a failed cast, surfaces as one
        // generic exception, and the original cause is not passed on.
        try
        {
            // 등록시 상품명에 사용할 데이터 저장
            String prodnmoutput = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmoutput() : dtllist2.getProdnmoutput();

            String resultProdnm;

            // Codes "3" to "6" combine both names, e.g. goods "Shirt" and model "A1" give "Shirt
            // (A1)", "A1 (Shirt)", "Shirt A1" or "A1 Shirt"; any unknown code falls back to the
            // goods name alone.
            switch(prodnmoutput)
            {
                case "1":
                    resultProdnm = dto.getGoods_nm();
                    break;
                case "2":
                    resultProdnm = dto.getModel_nm();
                    break;
                case "3":
                    resultProdnm = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    resultProdnm = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    resultProdnm = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    resultProdnm = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    resultProdnm = dto.getGoods_nm();
                    break;
            }

            //상품명 추가 작업
            String resultProdnmaddname = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmaddfront() : dtllist2.getProdnmaddfront();

            // The front text is joined without a separator, so any spacing must already be part of
            // the stored text.
            if(!resultProdnmaddname.equals(""))
            {
                resultProdnm = resultProdnmaddname.concat(resultProdnm);
            }

            resultProdnmaddname = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmaddback() : dtllist2.getProdnmaddback();

            //상품명 뒤에 문구 추가
            if(!resultProdnmaddname.equals(""))
            {
                // The back text is separated by one space, e.g. "Shirt" and "Sale" give "Shirt
                // Sale".
                resultProdnm = resultProdnm.concat(" ").concat(resultProdnmaddname);
            }

            //상품명 맨 뒤에 키워드 추가
            if((dto.getShopcd().equals("shop00671") ? dtllist.getProdnmafter() : dtllist2.getProdnmafter()).equals("Y"))
            {
                // Search keywords are added only after the front and back text are in place, so
                // the keywords land at the very end of the name.
                resultProdnm = ShopCommon.setAddKeywordInProdName(resultProdnm,dto.getGoods_search(),"B",99);
            }

            //상품명 키워드 랜덤세팅
            if((dto.getShopcd().equals("shop00671") ? dtllist.getProdnmrand() : dtllist2.getProdnmrand()).equals("Y"))
            {
                // Shuffling runs last, so it also applies to the added front, back and keyword
                // text.
                resultProdnm = ShopCommon.setWordRandomGenerator(resultProdnm);
            }

            // The 99 limit is applied only when the product asks for it, but the search name below
            // is always cut to 99.
            String value_num =

                    dto.getProdnmlenyn().equals("Y") ? YDMAStringUtil.setTextStrtok(resultProdnm,99) : resultProdnm; //명칭

            // The cast expects model.SYIStep1 to hold a SYIStepModel_1; any other type is reported
            // through the generic error.
            SYIStepModel_1 syStepModel_1 = (SYIStepModel_1) auReg.model.SYIStep1;

            syStepModel_1.GoodsName.InputType = "1";

            syStepModel_1.GoodsName.GoodsName = value_num;

            syStepModel_1.GoodsName.GoodsNameSearch = YDMAStringUtil.setTextStrtok(value_num,99);

            syStepModel_1.GoodsName.GoodsNamePrmt = "";

            syStepModel_1.GoodsName.SiteGoodsName = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameEng = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameChn = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameJpn = new ArrayList<>();

            // The loop runs for i = 1 and 2, so each foreign-language list gets exactly two
            // entries with keys "1" and "2" and empty values.
            for(int i = 1; i < 3; i++) {

                SiteGoodsNameEng Nameeng = new SiteGoodsNameEng();

                Nameeng.key = String.valueOf(i);

                Nameeng.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameEng.add(Nameeng);

                SiteGoodsNameChn Namechn = new SiteGoodsNameChn();

                Namechn.key = String.valueOf(i);

                Namechn.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameChn.add(Namechn);

                SiteGoodsNameJpn Namejpn = new SiteGoodsNameJpn();

                Namejpn.key = String.valueOf(i);

                Namejpn.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameJpn.add(Namejpn);
            }

            syStepModel_1.GoodsName.UseSellerNicknameIac = false;

            syStepModel_1.GoodsName.AdMessageIac = "";

        }

        catch(Exception e)
        {
            throw new Exception("상품명 등록시 오류가 발생하였습니다.");
        }
    }

    /**
     * OrgModel 명칭 세팅
     * @param dto 상품DTO
     * @param auReg 옥션 상품 등록 DTO
     * @param dtllist 옥션 추가 데이터 객체
     * @param dtllist2 지마켓 추가 데이터 객체
     */
    private void setGoodsName1(ProductDTO dto, AutionProductReg auReg, shopAuctionAdditionDto dtllist,
                               ShopGmarketAdditionDto dtllist2) throws Exception
    {
        try
        {

            // The Auction getter is getSearchProdnm while the Gmarket getter is getSearchprodnm;
            // the two differ only in letter case.
            String strSearchProd = dto.getShopcd().equals("shop00671") ? dtllist.getSearchProdnm() : dtllist2.getSearchprodnm();

            Map<String,String> map_SearchProdnm = new HashMap<String, String>();
            map_SearchProdnm.put("상품명", dto.getGoods_nm());
            map_SearchProdnm.put("모델명", dto.getModel_nm());
            map_SearchProdnm.put("브랜드명", dto.getBrand_nm());
            map_SearchProdnm.put("제조사", dto.getMaker());

            // The setting is a list of label words separated by spaces, and each word is swapped
            // for the matching product field, e.g. "상품명 제조사" becomes "Shirt,Acme". Labels are
            // matched exactly, so a label with no match or a field with no value maps to null and
            // stops the stream inside the filter.
            strSearchProd = Arrays.asList(strSearchProd.split(" "))
                    .stream()
                    .map(p->map_SearchProdnm.get(p))
                    .filter(f->f.trim().length() > 0)
                    .collect(Collectors.joining(","));

            String value_num =

                    dto.getProdnmlenyn().equals("Y") ? YDMAStringUtil.setTextStrtok(strSearchProd,99) : strSearchProd; //명칭

            // This cast works like the one above, but on orgModel, so orgModel.SYIStep1 must hold
            // a SYIStepOrgModel_1.
            SYIStepOrgModel_1 syStepOrgModel_1 = (SYIStepOrgModel_1) auReg.orgModel.SYIStep1;

            syStepOrgModel_1.GoodsName.InputType = "1";

            syStepOrgModel_1.GoodsName.GoodsName = value_num;

            // Unlike setGoodsName, the search name here is cut from the joined text rather than
            // from value_num.
            syStepOrgModel_1.GoodsName.GoodsNameSearch = YDMAStringUtil.setTextStrtok(strSearchProd,99);

            syStepOrgModel_1.GoodsName.GoodsNamePrmt = "";

            syStepOrgModel_1.GoodsName.SiteGoodsName = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameEng = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameChn = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameJpn = new ArrayList<>();

            syStepOrgModel_1.GoodsName.UseSellerNicknameIac = false;

            syStepOrgModel_1.GoodsName.AdMessageIac = "";

            syStepOrgModel_1.GoodsName.managerTag = new ManagerTag();
        }

        catch(Exception e)
        {
            throw new Exception("상품명 등록시 오류가 발생하였습니다.");
        }
    }

    private void setCatefory(ProductDTO dto, AutionProductReg auReg, String regMarket, Map<String, String> loginCookie) throws Exception, IOException {
        try {
            // Shop "shop00671" places its own category id under key "1" and leaves key "2" empty.
            // Every other shop does the reverse: key "1" is empty and the site category code goes
            // under key "2".
            if (dto.getShopcd().equals("shop00671")) {
                SiteCategoryCode categ = new SiteCategoryCode();
                categ.key = "1";
                categ.value = dto.getShopCid();
                auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                categ = new SiteCategoryCode();
                categ.key = "2";
                categ.value = "";
                auReg.model.SYIStep1.SiteCategoryCode.add(categ);
            } else {
                // Keeps only the digits of the stored category text. For example, "Bag>Tote 12345"
                // gives "12345", and "Bag>Tote" gives "". The branches below depend on both this
                // result and whether the text contains ">".
                String num = dto.getGmcategnm().replaceAll("[^0-9]", "");

                //카테고리가 등록되지 않은경우
                if (num.equals("") || dto.getGmcategnm().contains(">")) {
                    // Each name is matched exactly against the site's "Name" values. Because of
                    // this, spaces around ">" must match the site's names too.
                    String catenm[] = dto.getGmcategnm().split(">");
                    // An empty "code" asks the site for the top-level categories. Each deeper
                    // request sends the code found one level up. This means a category path costs
                    // up to three POSTs for each match, and repeated names at one level add more.
                    Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .data("siteId", regMarket)
                            .data("code", "")
                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                            .execute();
                    String body = rs.body();
                    JsonParser jsonparser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                    JsonArray jsonArray = (JsonArray) jsonObject.get("Result");

                    // None of the loops break on a match. If two entries share a name, the later
                    // one's code overwrites the earlier one, and its children are fetched as well.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject obj = (JsonObject) jsonArray.get(i);
                        String nm = obj.get("Name").getAsString();
                        if (nm.equals(catenm[0])) {
                            // Here larcd, midcd and smlcd are the instance fields, not locals, so
                            // their values stay on this object after the call returns.
                            larcd = obj.get("CategoryCode").getAsString();
                            rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .data("siteId", regMarket)
                                    .data("code", larcd)
                                    .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                    .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                    .execute();
                            body = rs.body();

                            JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                            JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                            for (int k = 0; k < jsonArray1.size(); k++) {
                                JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                String nm1 = obj1.get("Name").getAsString();
                                if (nm1.equals(catenm[1])) {
                                    midcd = obj1.get("CategoryCode").getAsString();
                                    rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                            .data("siteId", regMarket)
                                            .data("code", midcd)
                                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                            .execute();
                                    body = rs.body();

                                    JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                    JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                    for (int j = 0; j < jsonArray2.size(); j++) {
                                        JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                        String nm2 = obj2.get("Name").getAsString();

                                        if (nm2.equals(catenm[2])) {
                                            smlcd = obj2.get("CategoryCode").getAsString();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The fallback runs only when the small-category field is still empty. A code
                    // left in that field from an earlier call on the same object skips the
                    // fallback and gets reused.
                    if (smlcd.equals("")) {
                        // The fallback walks the path that ShopCommonDao matches for the product's
                        // class_nm1 and shop. It has the same three-segment requirement as the
                        // first walk. A null result throws on split and turns into the generic
                        // error.
                        String cateName = ShopCommonDao.get().getCategoryMatchName(dto.getClass_nm1(), dto.getShopcd());
                        catenm = cateName.split(">");
                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                .data("siteId", regMarket)
                                .data("code", "")
                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                .execute();
                        body = rs.body();
                        jsonparser = new JsonParser();
                        jsonObject = (JsonObject) jsonparser.parse(body);
                        jsonArray = (JsonArray) jsonObject.get("Result");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject obj = (JsonObject) jsonArray.get(i);
                            String nm = obj.get("Name").getAsString();
                            if (nm.equals(catenm[0])) {
                                larcd = obj.get("CategoryCode").getAsString();
                                rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                        .data("siteId", regMarket)
                                        .data("code", larcd)
                                        .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                        .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                        .execute();
                                body = rs.body();

                                JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                                JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                                for (int k = 0; k < jsonArray1.size(); k++) {
                                    JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                    String nm1 = obj1.get("Name").getAsString();
                                    if (nm1.equals(catenm[1])) {
                                        midcd = obj1.get("CategoryCode").getAsString();
                                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                                .data("siteId", regMarket)
                                                .data("code", midcd)
                                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                                .execute();
                                        body = rs.body();

                                        JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                        JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                        for (int j = 0; j < jsonArray2.size(); j++) {
                                            JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                            String nm2 = obj2.get("Name").getAsString();

                                            if (nm2.equals(catenm[2])) {
                                                smlcd = obj2.get("CategoryCode").getAsString();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When no small category was found in either walk, key "2" is sent as an empty
                    // string.
                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = smlcd;
                    // This overwrites the product's stored category text with the resolved code.
                    // It may be the empty string. A later call on the same dto therefore takes the
                    // digits-only path, or the name walk again if the value is empty.
                    dto.setGmcategnm(smlcd);

                    auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                } else if (num.length() < 10) {
                        //짧은 번호는 캐시의 카테고리명으로 사이트 카테고리 코드를 찾음
                        String larcd = "";
                        String midcd = "";
                        String smlcd = "";

                        String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681", num);
                        // A null name from the cache throws here, and the catch below reports it
                        // as the generic category error.
                        String catenm[] = cateName.split(">");
                        Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                .data("siteId", regMarket)
                                .data("code", "")
                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                .execute();
                        String body = rs.body();
                        JsonParser jsonparser = new JsonParser();
                        JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                        JsonArray jsonArray = (JsonArray) jsonObject.get("Result");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject obj = (JsonObject) jsonArray.get(i);
                            String nm = obj.get("Name").getAsString();
                            if (nm.equals(catenm[0])) {
                                larcd = obj.get("CategoryCode").getAsString();
                                rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                        .data("siteId", regMarket)
                                        .data("code", larcd)
                                        .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                        .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                        .execute();
                                body = rs.body();

                                JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                                JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                                for (int k = 0; k < jsonArray1.size(); k++) {
                                    JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                    String nm1 = obj1.get("Name").getAsString();
                                    if (nm1.equals(catenm[1])) {
                                        midcd = obj1.get("CategoryCode").getAsString();
                                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                                .data("siteId", regMarket)
                                                .data("code", midcd)
                                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                                .execute();
                                        body = rs.body();

                                        JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                        JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                        for (int j = 0; j < jsonArray2.size(); j++) {
                                            JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                            String nm2 = obj2.get("Name").getAsString();

                                            if (nm2.equals(catenm[2])) {
                                                smlcd = obj2.get("CategoryCode").getAsString();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // There is no fallback lookup in this branch. An unmatched path sends an
                        // empty key "2".
                        SiteCategoryCode categ = new SiteCategoryCode();
                        categ.key = "1";
                        categ.value = "";
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                        categ = new SiteCategoryCode();
                        categ.key = "2";
                        categ.value = smlcd;
                        dto.setGmcategnm(smlcd);
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);

                    } else //등록되어있는 카테고리 사용시
                    {
                        SiteCategoryCode categ = new SiteCategoryCode();
                        categ.key = "1";
                        categ.value = "";
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                        categ = new SiteCategoryCode();
                        categ.key = "2";
                        categ.value = num;
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                    }
            }

            // The class list is replaced on every call, so it always holds exactly the two empty
            // entries. SiteCategoryCode, by contrast, is only appended to, so calling this twice
            // on the same auReg leaves four entries.
            auReg.model.SYIStep1.SiteGoodsClassList = new ArrayList<>();
            SiteGoodsClassList classlist = new SiteGoodsClassList();
            classlist.key = "1";
            classlist.value = "";
            auReg.model.SYIStep1.SiteGoodsClassList.add(classlist);
            classlist = new SiteGoodsClassList();
            classlist.key = "2";
            classlist.value = "";
            auReg.model.SYIStep1.SiteGoodsClassList.add(classlist);
        } catch (Exception e) {
            // Every failure is rethrown as this one message and the original cause is dropped.
            // That includes network errors, parse errors, missing names and short paths.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.");
        }

    }

    /**
     * This fills orgModel in the same way setCatefory fills model, but with only two routes. A
     * path with ">" or no digits is resolved by name with no DAO fallback. Any other digit string,
     * whatever its length, is used directly as the code.
     */
    private void setCatefory1(ProductDTO dto, AutionProductReg auReg, String regMarket, Map<String, String> loginCookie) throws Exception, IOException {
        try {
            if (dto.getShopcd().equals("shop00671")) {
                SiteCategoryCode categ = new SiteCategoryCode();
                categ.key = "1";
                categ.value = dto.getShopCid();
                auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                categ = new SiteCategoryCode();
                categ.key = "2";
                categ.value = "";
                auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
            } else {
                // Uses the same digit extraction as setCatefory. If setCatefory already ran on
                // this dto, the text here is the code it stored, not the original name path.
                String num = dto.getGmcategnm().replaceAll("[^0-9]", "");

                //카테고리가 등록되지 않은경우
                if (num.equals("") || dto.getGmcategnm().contains(">")) {
                    String catenm[] = dto.getGmcategnm().split(">");
                    Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .data("siteId", regMarket)
                            .data("code", "")
                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                            .execute();
                    String body = rs.body();

                    // These are locals, so this method starts every walk empty and doesn't touch
                    // the instance fields that setCatefory uses.
                    String larcd = "";
                    String midcd = "";
                    String smlcd = "";
                    JsonParser jsonparser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                    JsonArray jsonArray = (JsonArray) jsonObject.get("Result");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject obj = (JsonObject) jsonArray.get(i);
                        String nm = obj.get("Name").getAsString();
                        if (nm.equals(catenm[0])) {
                            larcd = obj.get("CategoryCode").getAsString();
                            rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .data("siteId", regMarket)
                                    .data("code", larcd)
                                    .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                    .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                    .execute();
                            body = rs.body();

                            JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                            JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                            for (int k = 0; k < jsonArray1.size(); k++) {
                                JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                String nm1 = obj1.get("Name").getAsString();
                                if (nm1.equals(catenm[1])) {
                                    midcd = obj1.get("CategoryCode").getAsString();
                                    rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                            .data("siteId", regMarket)
                                            .data("code", midcd)
                                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                            .execute();
                                    body = rs.body();

                                    JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                    JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                    for (int j = 0; j < jsonArray2.size(); j++) {
                                        JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                        String nm2 = obj2.get("Name").getAsString();

                                        if (nm2.equals(catenm[2])) {
                                            smlcd = obj2.get("CategoryCode").getAsString();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = smlcd;
                    // This also rewrites the product's category text with the resolved code, and
                    // writes an empty string when no match was found.
                    dto.setGmcategnm(smlcd);

                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                } else //등록되어있는 카테고리 사용시
                {
                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = num;
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                }
            }

            // As in setCatefory, the class list is rebuilt on each call while category codes
            // accumulate.
            auReg.orgModel.SYIStep1.SiteGoodsClassList = new ArrayList<>();
            SiteGoodsClassList classlist = new SiteGoodsClassList();
            classlist.key = "1";
            classlist.value = "";
            auReg.orgModel.SYIStep1.SiteGoodsClassList.add(classlist);
            classlist = new SiteGoodsClassList();
            classlist.key = "2";
            classlist.value = "";
            auReg.orgModel.SYIStep1.SiteGoodsClassList.add(classlist);
        } catch (Exception e) {
            // All failures collapse into this single message, the same one setCatefory uses. A
            // caller can't tell which of the two methods failed.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.");
        }

    }
	
	/**
	 * Fills the working model's step-1 section with book, store category, commission and catalog
	 * defaults. Only the ISBN flag comes from input; every other value is fixed. Any exception
	 * inside, including a failed cast or a null from the addition data, is rethrown as one generic
	 * Exception with a fixed message, so callers cannot tell the cause from the type.
	 */
	private void setBookNStoreCategory(AutionProductReg auReg, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ProductDTO dto) throws Exception {

		try {
			// The cast needs auReg.model.SYIStep1 to already hold an SYIStepModel_1. If it holds
			// another type, the ClassCastException becomes the generic error below.
			SYIStepModel_1 syStepModel_1 = (SYIStepModel_1)auReg.model.SYIStep1;
			// A new Book is created on every call, so book values from earlier calls are discarded
			// rather than merged.
			syStepModel_1.Book = new Book();

			syStepModel_1.Book.STCode = "";
			syStepModel_1.Book.ISBNCode = "";
			syStepModel_1.Book.IsbnCodeAllowYn = "";

	   		// shop00671 takes the ISBN flag from the Auction addition data, other shops from the Gmarket one
	   		if(dto.getShopcd().equals("shop00671")) syStepModel_1.Book.IsbnCodeAllowYn = (dtllist.getIsbn().equals("1")?"Y":"N");
           	else syStepModel_1.Book.IsbnCodeAllowYn = (dtllist2.getIsbn().equals("1")?"Y":"N");
 
	   		syStepModel_1.Book.Name = "";
            syStepModel_1.Book.Author = "";
            syStepModel_1.Book.Publisher = "";
 	   		syStepModel_1.Book.MakerName = "";
            syStepModel_1.Book.MakerNo = "";
            syStepModel_1.Book.Price = "0";
            syStepModel_1.Book.PublishDate = "";
            syStepModel_1.Book.BrandName = "";
            syStepModel_1.Book.BrandNo = "";
           
            // Maker and brand ids use "0" and names use empty strings, so the fields are present
            // but hold no real maker or brand.
            auReg.model.SYIStep1.MakerId = "0";
            auReg.model.SYIStep1.MakerName = "";
            auReg.model.SYIStep1.UserDefineMakerName = "";
            auReg.model.SYIStep1.BrandId = "0";
            auReg.model.SYIStep1.BrandName = "";
            auReg.model.SYIStep1.UserDefineBrandName = "";
            // "-1" is written to all three shop-kind fields; the same values are used in the
            // original-model method below.
            auReg.model.SYIStep1.GmktShopKind1 = "-1";
            auReg.model.SYIStep1.GmktShopKind2 = "-1";
            auReg.model.SYIStep1.GmktShopKind3 = "-1";
            auReg.model.SYIStep1.StatusCode = "1";
            
            // In this model the category codes are eight zeros, not the empty strings used in
            // setBookNStoreCategory1. SiteId, SiteGoodsNo and SellerCustNo are not set here, so
            // they stay null.
            syStepModel_1.StoreShopCategoryGoods = new StoreShopCategoryGoods();
            syStepModel_1.StoreShopCategoryGoods.CategoryLevel = "0";
            syStepModel_1.StoreShopCategoryGoods.ShopLCategoryCode = "00000000";
            syStepModel_1.StoreShopCategoryGoods.ShopMCategoryCode = "00000000";
            syStepModel_1.StoreShopCategoryGoods.ShopSCategoryCode = "00000000";
            
            syStepModel_1.MiniShopCategoryGoods = new MiniShopCategoryGoods();
            syStepModel_1.MiniShopCategoryGoods.CategoryLevel = "0";
            syStepModel_1.MiniShopCategoryGoods.ShopLCategoryCode = "00000000";
            syStepModel_1.MiniShopCategoryGoods.ShopMCategoryCode = "00000000";
            syStepModel_1.MiniShopCategoryGoods.ShopSCategoryCode = "00000000";
            
            auReg.model.SYIStep1.IsTPLGoods = false;
            auReg.model.SYIStep1.AdminRestrict = "N";
            
            // The four commission adjustments all start at "0".
            auReg.model.SYIStep1.SiteSellerAdjustCommissionPrice = new SiteSellerAdjustCommissionPrice();
            auReg.model.SYIStep1.SiteSellerAdjustCommissionPrice.IacOpenAdjustCommissionPrice = "0";
            auReg.model.SYIStep1.SiteSellerAdjustCommissionPrice.IacSpecialAdjustCommissionPrice = "0";
            auReg.model.SYIStep1.SiteSellerAdjustCommissionPrice.GmktOpenAdjustCommissionPrice = "0";
            auReg.model.SYIStep1.SiteSellerAdjustCommissionPrice.GmktSpecialAdjustCommissionPrice = "0";
            
            // In this catalog block each value pairs with a *Specified flag, and every flag is
            // false. Ids and counts are "0", and names, URLs and dates are null.
            auReg.model.SYIStep1.CatalogInfo = new CatalogInfo();
            auReg.model.SYIStep1.CatalogInfo.CatalogId = "0";
            auReg.model.SYIStep1.CatalogInfo.CatalogIdSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.CatalogName = null;
            auReg.model.SYIStep1.CatalogInfo.LowestPrice = "0";
            auReg.model.SYIStep1.CatalogInfo.LowestPriceSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.ImageUrl = null;
            auReg.model.SYIStep1.CatalogInfo.MakerId = "0";
            auReg.model.SYIStep1.CatalogInfo.MakerIdSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.MakerName = null;
            auReg.model.SYIStep1.CatalogInfo.BrandId = "0";
            auReg.model.SYIStep1.CatalogInfo.BrandIdSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.BrandName = null;
            auReg.model.SYIStep1.CatalogInfo.ModelName = null;
            auReg.model.SYIStep1.CatalogInfo.MainDescription = null;
            auReg.model.SYIStep1.CatalogInfo.MatchingItemCount = "0";
            auReg.model.SYIStep1.CatalogInfo.MatchingItemCountSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.ProductionDate = null;
            auReg.model.SYIStep1.CatalogInfo.ProductionDateSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.ProductionDateType = "0";
            auReg.model.SYIStep1.CatalogInfo.ProductionDateTypeSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.PriceRenovationDate = null;
            auReg.model.SYIStep1.CatalogInfo.PriceRenovationDateSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.IsAdult = false;
            auReg.model.SYIStep1.CatalogInfo.IsAdultSpecified = false;
            auReg.model.SYIStep1.CatalogInfo.IsBook = false;
            auReg.model.SYIStep1.CatalogInfo.IsBookSpecified = false;

		} catch (Exception e) {
			throw new Exception("도서입력시 오류가 발생하였습니다.");
		}			
	}
	
	/**
	 * Same defaults as setBookNStoreCategory, but written into auReg.orgModel, whose SYIStep1 must
	 * hold an SYIStepOrgModel_1. Nothing here reads dtllist, dtllist2 or dto, so the result does
	 * not depend on the shop.
	 */
	private void setBookNStoreCategory1(AutionProductReg auReg, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ProductDTO dto) throws Exception {

		try {
			// A mismatched SYIStep1 type fails this cast and is reported through the same generic
			// exception.
			SYIStepOrgModel_1 syStepOrgModel_1 = (SYIStepOrgModel_1)auReg.orgModel.SYIStep1;
			syStepOrgModel_1.Book = new Book();

			syStepOrgModel_1.Book.STCode = "";
			// Only this model sets IsSTCodeImage, ImgSmall, Title and Translater; the working
			// model leaves them at their Java defaults.
			syStepOrgModel_1.Book.IsSTCodeImage = false;
			syStepOrgModel_1.Book.ISBNCode = "";

			// Here the ISBN flag is always "N", unlike the working model, where it comes from the
			// addition data.
			syStepOrgModel_1.Book.IsbnCodeAllowYn = "N";
            
	   		syStepOrgModel_1.Book.Name = "";
            syStepOrgModel_1.Book.Author = "";
            syStepOrgModel_1.Book.Publisher = "";
            syStepOrgModel_1.Book.Price = "0";
            // PublishDate is null here but an empty string in the working model. BrandNo is "0"
            // here but an empty string there.
            syStepOrgModel_1.Book.PublishDate = null;
            syStepOrgModel_1.Book.MakerName = "";
            syStepOrgModel_1.Book.MakerNo = "";
            syStepOrgModel_1.Book.BrandName = "";
            syStepOrgModel_1.Book.BrandNo = "0";
            syStepOrgModel_1.Book.ImgSmall = "";
            syStepOrgModel_1.Book.Title = "";
            syStepOrgModel_1.Book.Translater = "";
            
            auReg.orgModel.SYIStep1.MakerId = "0";
            auReg.orgModel.SYIStep1.MakerName = "";
            auReg.orgModel.SYIStep1.UserDefineMakerName = "";
            auReg.orgModel.SYIStep1.BrandId = "0";
            auReg.orgModel.SYIStep1.BrandName = "";
            auReg.orgModel.SYIStep1.UserDefineBrandName = "";
            auReg.orgModel.SYIStep1.GmktShopKind1 = "-1";
            auReg.orgModel.SYIStep1.GmktShopKind2 = "-1";
            auReg.orgModel.SYIStep1.GmktShopKind3 = "-1";
            auReg.orgModel.SYIStep1.StatusCode = "1";
            
            // In this model SiteId is "0", the category codes are empty strings instead of
            // "00000000", and the other identifiers are set to empty strings instead of being left
            // null.
            syStepOrgModel_1.StoreShopCategoryGoods = new StoreShopCategoryGoods();
            syStepOrgModel_1.StoreShopCategoryGoods.SiteId = "0";
            syStepOrgModel_1.StoreShopCategoryGoods.SiteGoodsNo = "";
            syStepOrgModel_1.StoreShopCategoryGoods.ShopLCategoryCode = "";
            syStepOrgModel_1.StoreShopCategoryGoods.ShopMCategoryCode = "";
            syStepOrgModel_1.StoreShopCategoryGoods.ShopSCategoryCode = "";
            syStepOrgModel_1.StoreShopCategoryGoods.SellerCustNo = "";
            syStepOrgModel_1.StoreShopCategoryGoods.CategoryLevel = "0";
            
            syStepOrgModel_1.MiniShopCategoryGoods = new MiniShopCategoryGoods();
            syStepOrgModel_1.MiniShopCategoryGoods.SiteId = "0";
            syStepOrgModel_1.MiniShopCategoryGoods.SiteGoodsNo = "";
            syStepOrgModel_1.MiniShopCategoryGoods.ShopLCategoryCode = "";
            syStepOrgModel_1.MiniShopCategoryGoods.ShopMCategoryCode = "";
            syStepOrgModel_1.MiniShopCategoryGoods.ShopSCategoryCode = "";
            syStepOrgModel_1.MiniShopCategoryGoods.SellerCustNo = "";
            syStepOrgModel_1.MiniShopCategoryGoods.CategoryLevel = "0";
            
            auReg.orgModel.SYIStep1.IsTPLGoods = false;
            auReg.orgModel.SYIStep1.AdminRestrict = "N";

            auReg.orgModel.SYIStep1.SiteSellerAdjustCommissionPrice = new SiteSellerAdjustCommissionPrice();
            auReg.orgModel.SYIStep1.SiteSellerAdjustCommissionPrice.IacOpenAdjustCommissionPrice = "0";
            auReg.orgModel.SYIStep1.SiteSellerAdjustCommissionPrice.IacSpecialAdjustCommissionPrice = "0";
            auReg.orgModel.SYIStep1.SiteSellerAdjustCommissionPrice.GmktOpenAdjustCommissionPrice = "0";
            auReg.orgModel.SYIStep1.SiteSellerAdjustCommissionPrice.GmktSpecialAdjustCommissionPrice = "0"	;   
            
            // This catalog block matches the working model's values field for field.
            auReg.orgModel.SYIStep1.CatalogInfo = new CatalogInfo();
            auReg.orgModel.SYIStep1.CatalogInfo.CatalogId = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.CatalogIdSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.CatalogName = null;
            auReg.orgModel.SYIStep1.CatalogInfo.LowestPrice = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.LowestPriceSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.ImageUrl = null;
            auReg.orgModel.SYIStep1.CatalogInfo.MakerId = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.MakerIdSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.MakerName = null;
            auReg.orgModel.SYIStep1.CatalogInfo.BrandId = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.BrandIdSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.BrandName = null;
            auReg.orgModel.SYIStep1.CatalogInfo.ModelName = null;
            auReg.orgModel.SYIStep1.CatalogInfo.MainDescription = null;
            auReg.orgModel.SYIStep1.CatalogInfo.MatchingItemCount = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.MatchingItemCountSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.ProductionDate = null;
            auReg.orgModel.SYIStep1.CatalogInfo.ProductionDateSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.ProductionDateType = "0";
            auReg.orgModel.SYIStep1.CatalogInfo.ProductionDateTypeSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.PriceRenovationDate = null;
            auReg.orgModel.SYIStep1.CatalogInfo.PriceRenovationDateSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.IsAdult = false;
            auReg.orgModel.SYIStep1.CatalogInfo.IsAdultSpecified = false;
            auReg.orgModel.SYIStep1.CatalogInfo.IsBook = false;
            auReg.orgModel.SYIStep1.CatalogInfo.IsBookSpecified = false;
            
		} catch (Exception e) {
			throw new Exception("도서입력시 오류가 발생하였습니다.");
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












    /*
    option seting
     */

    private void setOption(ProductDTO dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, Map<String, String> loginCookies) throws Exception {
        // This stays "" unless the first-option lookup comes back empty. The catch block reads it
        // to pick the user-facing message.
        String error = "";
        try {
            // The cast assumes SYIStep2 was filled with an SYIStep2_2. Any other type throws, and
            // the catch reports it as the generic option error.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.Stock = new Stock();

            //최대재고로 등록
            syStepModel_2.Stock.InputType = "1";        //재고 관리 구분
            // Stock is always sent as 999 for the whole goods and for both site counts, whatever
            // the source stock is. Previous counts are sent as 0.
            syStepModel_2.Stock.GoodsCount = "999";
            syStepModel_2.Stock.SiteGoodsCountNo = "0";
            syStepModel_2.Stock.BuyableQuantityType = "0";
            syStepModel_2.Stock.BuyableQuantity = "0";
            syStepModel_2.Stock.BuyableQuantityDay = "";
            syStepModel_2.Stock.GoodsCountIAC = "999";
            syStepModel_2.Stock.GoodsCountGMKT = "999";
            syStepModel_2.Stock.OldGoodsCount = "0";
            syStepModel_2.Stock.OldGoodsCountIAC = "0";
            syStepModel_2.Stock.OldGoodsCountGMKT = "0";


            //각상품의 option 정보 등록함.
            auReg.model.SYIStep2.Options = new Options();
            auReg.model.SYIStep2.Options.InputType = "1";
            auReg.model.SYIStep2.Options.OptVerType = "0";
            auReg.model.SYIStep2.Options.OptVerTypeIAC = "0";
            auReg.model.SYIStep2.Options.OptVerTypeGMKT = "0";
            auReg.model.SYIStep2.Options.JsonData = null;
            auReg.model.SYIStep2.Options.JsonDataIAC = null;
            auReg.model.SYIStep2.Options.JsonDataGMKT = null;
            auReg.model.SYIStep2.Options.JsonDataLegacy = null;

            List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
            // Products with no option rows skip all remote lookups and take the no-option branch
            // at the bottom.
            if (shopOptionDtos.size() > 0) {
                Connection.Response rs;
                String json = "";

                String urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionClauseBycategoryCode";

                // Category codes come from shopCid. Lcate is its first character padded with six
                // zeros, and Mcate is its first three padded with four. For example, "1234567"
                // gives Lcate "1000000", Mcate "1230000" and Scate "1234567". A shopCid shorter
                // than three characters throws here.
                if(dto.getShopcd().equals("shop00671")){
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"SiteID\":1,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\"")
                        .append(dto.getShopCid().substring(0,1).concat("000000"))
                        .append("\",\"Mcate\":\"")
                        .append(dto.getShopCid().substring(0,3).concat("0000"))
                        .append("\",\"Scate\":\"")
                        .append(dto.getShopCid())
                        .append("\",\"Dcate\":\"\"}");
                    json = strBuf.toString();
                }else{
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"SiteID\":2,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\"")
                        .append(larcd)
                        .append("\",\"Mcate\":\"")
                        .append(midcd.substring(larcd.length(),midcd.length()))
                        .append("\",\"Scate\":\"")
                        .append(smlcd.substring(midcd.length(),smlcd.length()))
                        .append("\"}");
                    json = strBuf.toString();
                }


                // ignoreHttpErrors means an error status does not throw here. The error page body
                // goes on to the JSON parser, and its parse or cast failure becomes the generic
                // message.
                rs = Jsoup.connect(urls)
                    .cookies(loginCookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .header("Connection", "keep-alive")
                    .header("Content-Type","application/json")
                    .header("Origin","https://www.esmplus.com")
                    .requestBody(json)
                    .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

                String body = rs.body();

                JsonParser parse = new JsonParser();
                // The response must be a JSON array. An object or HTML body makes the cast or
                // parse throw.
                JsonArray jsonArray = (JsonArray) parse.parse(body);
                int size = jsonArray.size();

                // If the category has no objective option names, OrderOption is not assigned in
                // this method at all, and no exception is raised.
                if (size > 0) {
                    auReg.model.SYIStep2.OrderOption = new OrderOption();
                    auReg.model.SYIStep2.OrderOption.OptType = "2";
                    auReg.model.SYIStep2.OrderOption.StockMngIs = true;
                    auReg.model.SYIStep2.OrderOption.UnifyStockIs = false;
                    auReg.model.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                    for (int i = 0; i < size; i++) {
                        JsonObject data = (JsonObject) jsonArray.get(i);
                        // Only the first two returned option names are used, as option 1 and
                        // option 2. Further entries are read but ignored.
                        if (i == 0) {
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName1 = data.get("ObjOptClaseName").getAsString();
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = data.get("ObjOptNo").getAsString();
                        } else if (i == 1) {
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName2 = data.get("ObjOptClaseName").getAsString();
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = data.get("ObjOptNo").getAsString();
                        }
                    }
                    // This is reset after the loop, so nothing above sets it.
                    auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;

                    /*
                        1. option 1,2 명 가져오기
                    */
                    List<String> key = new ArrayList<>();
                    List<String> value = new ArrayList<>();
                    for (ShopOptionDto opt : shopOptionDtos) {
                        // Rows with a count of zero or less are left out of both keyword lists.
                        if (YDMAStringUtil.convertToInt(opt.getCnt()) > 0) {
                            // Each optspecdes is split on ":" into a key for option 1 and a value
                            // for option 2. For example, "Red:L" adds key "Red" and value "L". A
                            // row with no colon adds only a key. Parts after a second colon are
                            // dropped.
                            List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
                            if (split.size() > 1) {
                                key.add(split.get(0));
                                value.add(split.get(1));
                            } else {
                                key.add(split.get(0));
                            }

                        }
                    }
                    // Duplicate keys are removed before joining. For example, Red, Blue, Red gives
                    // "Red,Blue".
                    String optkeyjoin = key.stream().distinct().collect(Collectors.joining(","));

                    urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo";
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"keyWord\":\"")
                        .append(optkeyjoin)
                        .append("\",\"objOptNo\":")
                        .append(auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1)
                        .append("}");
                    json = strBuf.toString();

                    Connection.Response rsoption1 = Jsoup.connect(urls)
                        .cookies(loginCookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .header("Connection", "keep-alive")
                        .header("Content-Type", "application/json")
                        .header("Origin", "https://www.esmplus.com")
                        .requestBody(json)
                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();

                    String opt1body = rsoption1.body();
                    JsonParser parseopt1 = new JsonParser();
                    JsonArray jsonArrayopt1 = (JsonArray) parseopt1.parse(opt1body);
                    // Each element of this array becomes one option 1 value. ObjOptEssenName is
                    // the shown name and ObjOptClaseEssenNo is its number.
                    int option1Count = jsonArrayopt1.size();

                    auReg.model.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

                    /*
                        2. option 1명에 따라 option 2 명 가져오기
                    */
                    if (option1Count > 0) {
                        for (int i = 0; i < option1Count; i++) {
                            String addOptionLeftNm = "";
                            String addOptionRightNm = "";
                            // The left and right additions come from the addition DTO that matches
                            // the shop code. Each is used only when its flag is exactly "Y", and
                            // otherwise stays "". A null flag throws here.
                            if (dto.getShopcd().equals("shop00671")) {
                                if (dtllist.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm =  dtllist.getAddOptionR();
                                }
                            } else {
                                if (dtllist2.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist2.getAddOptionL();
                                }
                                if (dtllist2.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm =  dtllist2.getAddOptionR();
                                }
                            }


                            JsonObject data = (JsonObject) jsonArrayopt1.get(i);
                            // The second level is used only when some row had a value part and a
                            // second option name was returned. Otherwise the entry falls back to
                            // single-level at the else branch.
                            if (value.size() > 0 && auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 != null) {
                                // This request body does not depend on i, so every option 1 value
                                // sends the same second-level request.
                                String optvaluejoin = value.stream().distinct().collect(Collectors.joining(","));
                                urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo";
                                strBuf = new StringBuilder();
                                strBuf.append("{\"keyWord\":\"")
                                    .append(optvaluejoin)
                                    .append("\",\"objOptNo\":")
                                    .append(auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2)
                                    .append("}");
                                json = strBuf.toString();

                                Connection.Response rsoption2 = Jsoup.connect(urls)
                                    .cookies(loginCookies)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .header("Connection", "keep-alive")
                                    .header("Content-Type", "application/json")
                                    .header("Origin", "https://www.esmplus.com")
                                    .requestBody(json)
                                    .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                                    .method(Connection.Method.POST)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .ignoreHttpErrors(true)
                                    .execute();

                                String opt2body = rsoption2.body();
                                JsonParser parseopt2 = new JsonParser();
                                JsonArray jsonArrayopt2 = (JsonArray) parseopt2.parse(opt2body);
                                int option2Count = jsonArrayopt2.size();
                                // One entry is built for each option 1 × option 2 pair. For
                                // example, 3 option 1 values and 4 option 2 values give 12
                                // entries.
                                if (option2Count > 0) {
                                    for (int k = 0; k < option2Count; k++) {
                                        JsonObject data2 = (JsonObject) jsonArrayopt2.get(k);

                                        OptionInfoList optionInfoList = new OptionInfoList();
                                        optionInfoList.OptType = "2";
                                        // The same left and right additions wrap both option
                                        // values.
                                        optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                        optionInfoList.OptValue2 = addOptionLeftNm + data2.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo2 = data2.get("ObjOptClaseEssenNo").getAsString();
                                        // Every combination shares the same seller stock code,
                                        // taken from the product.
                                        optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                        optionInfoList.SkuMatchingVerNo = "";
                                        optionInfoList.OptionValueLangList = null;
                                        optionInfoList.SiteOptionInfo = new ArrayList<>();
                                        //6.각 사이트별 재고 설정
                                        if (dto.getShopcd().equals("shop00671")) {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "1";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "2";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        } else {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "1";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "2";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        //option info add;
                                        optionInfoList.SkuList = new ArrayList<>();

                                        auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                    }
                                } else {
                                    OptionInfoList optionInfoList = new OptionInfoList();
                                    optionInfoList.OptType = "2";
                                    optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                    optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                    optionInfoList.OptValue2 = "";
                                    optionInfoList.RcmdOptValueNo2 = "";
                                    optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                    optionInfoList.SkuMatchingVerNo = "";
                                    optionInfoList.OptionValueLangList = null;
                                    optionInfoList.SiteOptionInfo = new ArrayList<>();
                                    //6.각 사이트별 재고 설정
                                    if (dto.getShopcd().equals("shop00671")) {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "1";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "2";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    } else {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "1";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "2";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    //option info add;
                                    optionInfoList.SkuList = new ArrayList<>();

                                    auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                }
                            } else {
                                // This switches the whole order option to single-level and clears
                                // option 2's name and number. It runs again on every iteration of
                                // the loop, with the same result.
                                auReg.model.SYIStep2.OrderOption.OptType = "1";
                                auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
                                auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;

                                OptionInfoList optionInfoList = new OptionInfoList();
                                optionInfoList.OptType = "1";
                                optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                // The single-level entries use null for value 2 fields, while the
                                // empty-second-level case above uses "".
                                optionInfoList.OptValue2 = null;
                                optionInfoList.RcmdOptValueNo2 = null;
                                optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                optionInfoList.SkuMatchingVerNo = "";
                                optionInfoList.OptionValueLangList = null;
                                optionInfoList.SiteOptionInfo = new ArrayList<>();

                                //6.각 사이트별 재고 설정
                                if (dto.getShopcd().equals("shop00671")) {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "1";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "2";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                } else {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "1";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "0";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "2";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                //option info add;
                                optionInfoList.SkuList = new ArrayList<>();

                                auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);

                            }
                        }
                    } else {
                        // An empty first-option lookup is the only case reported with the category
                        // message in the catch block.
                        error = "400";
                        throw new Exception(error);
                    }
                }
            } else {
                // With no option rows, the request carries OptType "0" with an empty name holder
                // and an empty list, so these fields are never left null.
                auReg.model.SYIStep2.OrderOption = new OrderOption();
                auReg.model.SYIStep2.OrderOption.OptType = "0";
                auReg.model.SYIStep2.OrderOption.StockMngIs = true;
                auReg.model.SYIStep2.OrderOption.UnifyStockIs = false;
                auReg.model.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                auReg.model.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();
            }

        } catch (Exception e) {
            // Every failure inside the try lands here, and the original cause and stack are
            // dropped. Only the empty first-option lookup sets error to "400" and gets the
            // category message. Network errors, JSON that is not an array or object, missing
            // fields and null flags all get the generic option-registration message.
            if(error.equals("400")) throw new Exception("해당 상품의 카테고리는 옵션을 설정할 수 없습니다.");
            else throw new Exception("옵션등록시 오류가 발생하였습니다.");
        }

    }
	
	private void setOption1(ProductDTO dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2,
			String goodsno) throws Exception {
		try {
			
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock = new Stock();
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.InputType = "1";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCount = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.SiteGoodsCountNo = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantityType = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantity = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantityDay = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCountGMKT = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.RemainCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.RemainCountGMKT = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCount = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCountGMKT = "0";
			
			
			auReg.orgModel.SYIStep2.Options = new Options();
			auReg.orgModel.SYIStep2.Options.InputType = "1";
			auReg.orgModel.SYIStep2.Options.OptVerType = "0";
			auReg.orgModel.SYIStep2.Options.OptVerTypeIAC = "0";
			auReg.orgModel.SYIStep2.Options.OptVerTypeGMKT = "0";
			auReg.orgModel.SYIStep2.Options.JsonData = null;
			auReg.orgModel.SYIStep2.Options.JsonDataIAC = null;
			auReg.orgModel.SYIStep2.Options.JsonDataGMKT = null;
			auReg.orgModel.SYIStep2.Options.JsonDataLegacy = null;
			
			auReg.orgModel.SYIStep2.OrderOption = new OrderOption();
			auReg.orgModel.SYIStep2.OrderOption.OptType = "0";
			auReg.orgModel.SYIStep2.OrderOption.StockMngIs = false;
			auReg.orgModel.SYIStep2.OrderOption.UnifyStockIs = false;
			
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName1 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName3 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo3 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;
			
			auReg.orgModel.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();
		} catch (Exception e) {
			// Any failure, such as a null step or a failed cast, is replaced by this message and
			// the original cause is dropped.
			throw new Exception("옵션등록시 오류가 발생하였습니다.");
		}
		
	}

	/**
	 * The model side uses AddonServiceUseType "1" while the org model side uses "0"; both start
	 * with an empty addon list.
	 */
	private void setAddOption(AutionProductReg auReg) throws Exception {
		try {
			auReg.model.SYIStep2.Additions = new Additions();
			auReg.model.SYIStep2.Additions.InputType = "1";
			auReg.model.SYIStep2.Additions.JsonData = null;
			auReg.model.SYIStep2.Additions.JsonDataIAC = null;
			auReg.model.SYIStep2.Additions.JsonDataGMKT = null;
			auReg.model.SYIStep2.Additions.JsonDataLegacy = null;
			auReg.model.SYIStep2.Additions.CommonGoodsNo = null;
			auReg.model.SYIStep2.Additions.IsUseCommonGoods = false;
			
			auReg.model.SYIStep2.AddonService = new AddonService();
			auReg.model.SYIStep2.AddonService.AddonServiceUseType = "1";
			auReg.model.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
		} catch (Exception e) {
			throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
		}
		
	}

	private void setAddOption1(AutionProductReg auReg) throws Exception {
		try {
			auReg.orgModel.SYIStep2.Additions = new Additions();
			auReg.orgModel.SYIStep2.Additions.InputType = "1";
			auReg.orgModel.SYIStep2.Additions.JsonData = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataIAC = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataGMKT = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataLegacy = null;
			auReg.orgModel.SYIStep2.Additions.CommonGoodsNo = null;
			auReg.orgModel.SYIStep2.Additions.IsUseCommonGoods = false;
			auReg.orgModel.SYIStep2.AddonService = new AddonService();
			auReg.orgModel.SYIStep2.AddonService.AddonServiceUseType = "0";
			auReg.orgModel.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
		} catch (Exception e) {
			throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
		}
		
	}

	private void setSalePreiod(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			SellingPeriod_Model sellingPeriod_Model = new SellingPeriod_Model();
			SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
			syStepModel_2.SellingPeriod = sellingPeriod_Model;

			sellingPeriod_Model.IAC = new IAC();
			sellingPeriod_Model.IAC.StartDate = "";
			
			String saleperiod = "";
			// Shop code shop00671 takes its settings from the auction addition record, every other
			// code from dtllist2, so the record not selected may be null.
			if(dto.getShopcd().equals("shop00671")) {
				saleperiod = dtllist.getSaleperiod();
			}else {
				saleperiod = dtllist2.getSaleperiod();
			}
			
			
			sellingPeriod_Model.IAC.EndDate = "";
			
			sellingPeriod_Model.GMKT = new GMKT();
			sellingPeriod_Model.GMKT.StartDate = "";
			sellingPeriod_Model.GMKT.EndDate = "";
			
			// an empty sale period means no end date
			if(saleperiod.equals("")) {
				dto.setSaleenddt("9999-12-31");
			}else {
				// The computed end date is written back into dto, so callers see the changed sale
				// end date after this method returns.
				dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
				
			}
			
			String startdt = YDMATimeUtil.getCurrentDateScheduler();
			
			syStepModel_2.SellingPeriod.History = new ArrayList<>();
			History history = new History();
			history.StartDate = YDMATimeUtil.getAutionTime2(startdt);
			history.StartDateSpecified = true;
			history.EndDate = YDMATimeUtil.getAutionTime2(dto.getSaleenddt());
			history.EndDateSpecified = true;
			syStepModel_2.SellingPeriod.History.add(history);
			
			if(dto.getShopcd().equals("shop00671")) {
				// Only the value "01" turns pre-sale on; any other value, including empty, leaves
				// it off, and a null value throws and surfaces as the period error.
				boolean useset = (dtllist.getPreordersale().equals("01"))?true:false;
				auReg.model.SYIStep2.PreSale = new PreSale();
				auReg.model.SYIStep2.PreSale.UseSettingIAC = useset;
				
				// Without pre-sale the start is the current scheduler time; with it, the seller's
				// stored pre-sale start value is used as given.
				if(!useset)
					auReg.model.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
				else
					auReg.model.SYIStep2.PreSale.SaleStartDateIAC = dtllist.getPreordersalevalue1();
			}
		} catch (Exception e) {
			throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
		}

	}

	private void setSalePreiod1(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			SellingPeriod_OrgModel sellingPeriod_OrgModel = new SellingPeriod_OrgModel();
			SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
			syStepOrgModel_2.SellingPeriod = sellingPeriod_OrgModel;
			syStepOrgModel_2.SellingPeriod.InputType = "1";
			
			sellingPeriod_OrgModel.IAC = new IAC();
			// These timestamps are local wall-clock time with "Z" appended, so they are labeled
			// UTC without conversion, and the Specified flags set to false accompany them.
			sellingPeriod_OrgModel.IAC.StartDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.IAC.StartDateSpecified = false;
			sellingPeriod_OrgModel.IAC.EndDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.IAC.EndDateSpecified = false;
			
			sellingPeriod_OrgModel.GMKT = new GMKT();
			sellingPeriod_OrgModel.GMKT.StartDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.GMKT.StartDateSpecified = false;
			sellingPeriod_OrgModel.GMKT.EndDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.GMKT.EndDateSpecified = false;

			syStepOrgModel_2.SellingPeriod.History = new ArrayList<>();
			History history = new History();
			// The history here comes from SiteRegDate and DispEndDate, which must be filled before
			// this call; it uses getAutionTime, while the model side uses getAutionTime2.
			history.StartDate = YDMATimeUtil.getAutionTime(SiteRegDate);
			history.StartDateSpecified = true;
			history.EndDate = YDMATimeUtil.getAutionTime(DispEndDate);
			history.EndDateSpecified = true;
			syStepOrgModel_2.SellingPeriod.History.add(history);
			
			if(dto.getShopcd().equals("shop00671")) {
				boolean useset = (dtllist.getPreordersale().equals("01"))?true:false;
				auReg.orgModel.SYIStep2.PreSale = new PreSale();
				auReg.orgModel.SYIStep2.PreSale.UseSettingIAC = useset;
				// Unlike the model side, the org model always gets the current time as pre-sale
				// start, even when pre-sale is on.
				auReg.orgModel.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
			}
		} catch (Exception e) {
			throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
		}

	}
	/**
	 * Returns decoded URLs only for images that were resolved and uploaded successfully; the
	 * returned list is never null unless Lombok.sneakyThrow returns rather than throws.
	 */
	private List<String> getImage(ProductDTO dto, Map<String, String> loginCookie , List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto){
		try {
			List<String> decodedString = new ArrayList<>(); 
			String imgpath = null;
			for (String img : strImages) {
				try {
					if(shoppingMallDetailDto.getSHOPCD().equals("shop00671")) {
						if(dtllist.getImageresize().equals("Y")) {
							// Only when resizing is "Y" and the size setting contains "1000" is
							// the second local path variant used; otherwise the default path
							// applies.
							if(dtllist.getImageresize1().contains("1000")) {
								imgpath = ShopCommon.getImgLocalPath2(img);
							}else {
								imgpath = ShopCommon.getImgLocalPath(img);
							}
						}else {
							imgpath = ShopCommon.getImgLocalPath(img);
						}
					}else {
						if(dtllist2.getImageresize().equals("Y")) {
							if(dtllist2.getImageresize1().contains("1000")) {
								imgpath = ShopCommon.getImgLocalPath2(img);
							}else {
								imgpath = ShopCommon.getImgLocalPath(img);
							}
						}else {
							imgpath = ShopCommon.getImgLocalPath(img);
						}
					}
				} catch (Exception e4) {
					e4.printStackTrace();
				}
				
				
				// If path resolution above failed, imgpath is still null on the first image or
				// holds the previous image's path on later ones, so that earlier file is uploaded
				// again.
				String uploadUrl = "https://www.esmplus.com/Sell/ImageUpload/ImageUpload?actionType=U&goodsRegVer=1&imageType=primary";
				String uploadReferer = "https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM352";
				File file1 = new File(imgpath);
				// Any failure in the upload or reply parsing is printed and skipped, so the
				// returned list can be shorter than strImages and its positions need not match the
				// input.
				try (FileInputStream fileStream = new FileInputStream(file1) ) {

					Connection.Response response_upload 
	                = Jsoup.connect(uploadUrl)
	                .cookies(loginCookie)
	                .header("Origin", "https://www.esmplus.com")
	                .data("btnSelectFile" , file1.getName()  , fileStream)
	                .referrer(uploadReferer)
	                .userAgent("Mozilla")
	                .method(Connection.Method.POST)
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .execute()
	                ;
				
					// Each upload waits two seconds after the response, so n images cost at least
					// 2n seconds, for example 10 images take over 20 seconds.
					Thread.sleep(2000);
					// strip control characters before parsing the JSON reply
					String decoded_result = new String(response_upload.bodyAsBytes(),"ISO-8859-1");
					decoded_result = decoded_result.replaceAll("\\p{Cntrl}", "");
					ESMUploadImage esmUploadImage = new ESMUploadImage();
					JsonParser jsonParser = new JsonParser();
					JsonObject jsonObject = (JsonObject) jsonParser.parse(decoded_result);
					esmUploadImage.setUploadImageUrl(jsonObject.get("UploadImageUrl").getAsString());
					// The stored URL is URL-decoded as UTF-8; the value set on esmUploadImage
					// above stays encoded and is not used further.
					decodedString.add(URLDecoder.decode(jsonObject.get("UploadImageUrl").getAsString(),"UTF-8" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			return decodedString;
		} catch (Throwable thrown) {
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}

	
	/**
	 * Keeps the four remarks in order and drops null or empty ones; for example, with remarks "a",
	 * null, "", "b" the result is ["a", "b"].
	 */
	public List<String> getGoodsRemarks(ProductDTO dto)
	{
		List<String> ret = Arrays.asList(dto.getGoods_remarks(), dto.getGoods_remarks2(),dto.getGoods_remarks3(),dto.getGoods_remarks4());
		return ret.stream().filter(p -> p!=null && !p.isEmpty()).collect(Collectors.toList());
	}

    /**
     * Fills model.SYIStep2 with the images from getImage and the product description built from
     * the remarks. The first URL becomes the primary and fixed image, and the rest become
     * additional images. Any failure leaves auReg partly filled and is rethrown as one generic
     * exception.
     */
    private void setImageNRemark(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg, List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        try {
            GoodsImage_Model goodsImage_Model = new GoodsImage_Model();
            // The local reference is kept because PrimaryImage is declared on GoodsImage_Model,
            // not on GoodsImage. It is set through this variable further down.
            auReg.model.SYIStep2.GoodsImage = goodsImage_Model ;
            List<String> url = getImage(dto, loginCookie, strImages, dtllist, dtllist2, shoppingMallDetailDto);

            auReg.model.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            // With more than one URL, two null entries come first, then one entry per URL after
            // the first. For example, 3 URLs give [null, null, url1, url2]. With 0 or 1 URL the
            // list stays empty.
            if (url.size() > 1) {
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                for (int i = 1; i < url.size(); i++) {
                    AdditionalImages additionalImages = new AdditionalImages();
                    additionalImages.Operation = "1";
                    additionalImages.Url = url.get(i);
                    additionalImages.BigImage = false;
                    auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(additionalImages);
                }
            }
            // This builds the same additional images again as a hand-written JSON array string,
            // without escaping. For 3 URLs it gives
            // [{"Operation":1,"Url":"u1","BigImage":"false"}, {...u2...}]. With 0 or 1 URL it is
            // "[]". Here Operation is a JSON number, while the object list holds the string "1".
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            if (url.size() > 1) {
                for (int i = 1; i < url.size(); i++) {
                    sb.append("{\"Operation\":1,\"Url\":\"" + url.get(i) + "\",\"BigImage\":\"false\"}");
                    if (i < url.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("]");
            goodsImage_Model.PrimaryImage = new PrimaryImage();
            goodsImage_Model.PrimaryImage.Operation = "1";
            // An empty URL list fails at get(0), and that failure reaches the caller only as the
            // generic exception below.
            goodsImage_Model.PrimaryImage.Url = url.get(0);
            goodsImage_Model.PrimaryImage.BigImage = "false";
            goodsImage_Model.PrimaryImage.ImageSourceCode = "0";
            goodsImage_Model.PrimaryImage.ImageSourceOriginId = "";
            auReg.model.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg.model.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg.model.SYIStep2.GoodsImage.FixedImage.Url = url.get(0);
            auReg.model.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg.model.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg.model.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = "";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesStr = sb.toString();
            auReg.model.SYIStep2.DescriptionType = "2";
            auReg.model.SYIStep2.DescriptionTypeSpecified = false;
            auReg.model.SYIStep2.Description = new Description();
            auReg.model.SYIStep2.Description.InputType = "1";
            auReg.model.SYIStep2.Description.Text = "NewJpn";
            auReg.model.SYIStep2.Description.TextIAC = "";
            auReg.model.SYIStep2.Description.TextGMKT = "";
            // This cast requires model.SYIStep2 to hold an SYIStepModel_2. Any other type throws
            // ClassCastException, which is wrapped as well.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.NewDescription = new NewDescription();
            syStepModel_2.NewDescription.InputType = "1";
            List<String> remark = getGoodsRemarks(dto);
            String addDetailPlus = "";

            for (int i = 0; i < remark.size(); i++) {
                // Shop code shop00671 takes its front, back and keyword settings from dtllist, and
                // every other shop uses dtllist2. Both branches apply the same steps in the same
                // order.
                if (dto.getShopcd().equals("shop00671")) {
                    remark.set(i, dtllist.getProddetailfront().concat(remark.get(i)));
                    // Proddetailoutput is a 1-based remark position. With "2", the back text is
                    // appended only to the second remark (index 1). A non-numeric value throws
                    // NumberFormatException, which ends the whole method through the catch.
                    if (i == Integer.parseInt(dtllist.getProddetailoutput()) - 1) {
                        remark.set(i, remark.get(i).concat(dtllist.getProddetailback()));
                    }
                    // The heading is added after the front and back text, so it sits at the very
                    // start of the remark.
                    if (dtllist.getRemarktop().equals("Y")) {
                        remark.set(i, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark.get(i)));
                    }
                    // The keyword part assigns addDetailPlus, while the product code and name
                    // parts append to it. The final order is keyword, code, name. Commas in the
                    // search words become spaces, so "a,b" gives "a b".
                    if (dtllist.getDetailkeywordb().equals("Y")) {
                        addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
                    }
                    if (dtllist.getDetailproductcodeb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
                    }
                    if (dtllist.getDetailproductnameb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
                    }
                } else {
                    remark.set(i, dtllist2.getProddetailfront().concat(remark.get(i)));
                    if (i == Integer.parseInt(dtllist2.getProddetailoutput()) - 1) {
                        remark.set(i, remark.get(i).concat(dtllist2.getProddetailback()));
                    }
                    if (dtllist2.getRemarktop().equals("Y")) {
                        remark.set(i, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark.get(i)));
                    }
                    if (dtllist2.getDetailkeywordb().equals("Y")) {
                        addDetailPlus = dtllist2.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist2.getDetailKeywordR();
                    }
                    if (dtllist2.getDetailproductcodeb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist2.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist2.getDetailProductCodeR();
                    }
                    if (dtllist2.getDetailproductnameb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist2.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist2.getDetailProdcutNameR();
                    }
                }
                // URLEncoder produces form encoding, where a space becomes "+". Turning "+" into
                // %20 gives plain percent-encoding, so "a b" becomes "a%20b". A literal "+" in the
                // text was already encoded as %2B, so this does not touch it.
                String encodeResult = URLEncoder.encode(remark.get(i), "UTF-8");
                encodeResult = encodeResult.replaceAll("\\+", "%20");
                // addDetailPlus is prepended without encoding. Each pass overwrites Text, so after
                // the loop Text holds the value built from the last remark. With no remarks the
                // loop never runs and NewDescription keeps only InputType.
                syStepModel_2.NewDescription.Text = (remark.size() > 0 ? (addDetailPlus + encodeResult) : "");
                syStepModel_2.NewDescription.TextEng = "";
                syStepModel_2.NewDescription.TextChn = "";
                syStepModel_2.NewDescription.TextJpn = "";
                syStepModel_2.NewDescription.TextIAC = "";
                syStepModel_2.NewDescription.TextGMKT = "";
                syStepModel_2.NewDescription.OuterShareYn = "N";
                syStepModel_2.NewDescription.OuterShareUrl = "";
                syStepModel_2.NewDescription.OuterShareNew = false;
                // Height is a fixed string, "1695", not computed from the content.
                syStepModel_2.NewDescription.Height = "1695";
            }

        } catch (Exception e) {
            // The original exception and its cause are discarded. Callers see only this message,
            // whatever step failed.
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Fills orgModel.SYIStep2 with a fixed image and description skeleton. Every field gets a
     * constant or null, whatever the product, images or settings passed in.
     */
    private void setImageNRemark1(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg, List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            GoodsImage_OrgModel goodsImage_OrgModel = new GoodsImage_OrgModel();
            auReg.orgModel.SYIStep2.GoodsImage = goodsImage_OrgModel;
            // AdditionalImagesStr is set to null so it serializes as null. It is the first key in
            // this block's property order.
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImagesStr = null;
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            goodsImage_OrgModel.PrimaryImage = new PrimaryImage();
            goodsImage_OrgModel.PrimaryImage.Operation = "0";
            goodsImage_OrgModel.PrimaryImage.Url = null;
            goodsImage_OrgModel.PrimaryImage.BigImage = "false";
            goodsImage_OrgModel.PrimaryImage.Seq = "0";
            goodsImage_OrgModel.PrimaryImage.ImageSourceCode = "0";
            goodsImage_OrgModel.PrimaryImage.ImageSourceOriginId = null;
            goodsImage_OrgModel.ListImage = new ListImage();
            goodsImage_OrgModel.ListImage.Operation = "0";
            goodsImage_OrgModel.ListImage.Url = null;
            goodsImage_OrgModel.ListImage.BigImage = "false";
            goodsImage_OrgModel.ListImage.Seq = "0";
            goodsImage_OrgModel.ListImage.ImageSourceCode = "0";
            goodsImage_OrgModel.ListImage.ImageSourceOriginId = null;
            goodsImage_OrgModel.ExpandedImage = new ExpandedImage();
            // ExpandedImage and FixedImage use Operation "1", while PrimaryImage and ListImage use
            // "0".
            goodsImage_OrgModel.ExpandedImage.Operation = "1";
            goodsImage_OrgModel.ExpandedImage.Url = null;
            goodsImage_OrgModel.ExpandedImage.BigImage = "false";
            goodsImage_OrgModel.ExpandedImage.Seq = "0";
            goodsImage_OrgModel.ExpandedImage.ImageSourceCode = "0";
            goodsImage_OrgModel.ExpandedImage.ImageSourceOriginId = null;
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.Url = null;
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = null;
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.orgModel.SYIStep2.DescriptionType = "2";
            auReg.orgModel.SYIStep2.DescriptionTypeSpecified = false;
            auReg.orgModel.SYIStep2.Description = new Description();
            auReg.orgModel.SYIStep2.Description.InputType = "1";
            auReg.orgModel.SYIStep2.Description.Text = null;
            auReg.orgModel.SYIStep2.Description.TextIAC = null;
            auReg.orgModel.SYIStep2.Description.TextGMKT = null;
            // This cast requires orgModel.SYIStep2 to hold an SYIStepOrgModel_2. Any other type
            // throws and is wrapped by the catch below.
            SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
            syStepOrgModel_2.NewDescription = new NewDescription();
            syStepOrgModel_2.NewDescription.InputType = "1";
            syStepOrgModel_2.NewDescription.Text = null;
            syStepOrgModel_2.NewDescription.TextEng = null;
            syStepOrgModel_2.NewDescription.TextChn = null;
            syStepOrgModel_2.NewDescription.TextJpn = null;
            syStepOrgModel_2.NewDescription.TextIAC = null;
            syStepOrgModel_2.NewDescription.TextGMKT = null;
            syStepOrgModel_2.NewDescription.TextAdd = null;
            syStepOrgModel_2.NewDescription.TextAddEng = null;
            syStepOrgModel_2.NewDescription.TextAddChn = null;
            syStepOrgModel_2.NewDescription.TextAddJpn = null;
            syStepOrgModel_2.NewDescription.TextAddIAC = null;
            syStepOrgModel_2.NewDescription.TextAddGMKT = null;
            syStepOrgModel_2.NewDescription.TextPrmt = null;
            syStepOrgModel_2.NewDescription.TextPrmtIAC = null;
            syStepOrgModel_2.NewDescription.TextPrmtGMKT = null;
            syStepOrgModel_2.NewDescription.OuterShareYn = null;
            syStepOrgModel_2.NewDescription.OuterShareUrl = null;
            syStepOrgModel_2.NewDescription.OuterShareNew = false;
            // Height is "0" in the original model, against "1695" in the model built by
            // setImageNRemark.
            syStepOrgModel_2.NewDescription.Height = "0";

        } catch (Exception e) {
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }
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
    
    /**
     * Fills the DeliveryInfo of auReg.model.SYIStep2 and replaces any earlier value. Shop code
     * "shop00671" reads its values from dtllist; every other shop code reads from dtllist2. The
     * method also writes dto's pack code string.
     */
    private void setDelivery(shopAuctionAdditionDto dtllist, AuctionGmarket2ProductModifyService.AutionProductReg auReg, ProductDTO dto, ShopGmarketAdditionDto dtllist2) throws Exception {
        // This cast sits outside the try, so a ClassCastException reaches the caller as it is,
        // without the generic message.
        SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
        
        try {         
            
            //옥션
            if (dto.getShopcd().equals("shop00671")) {
                
                // A new DeliveryInfo is created, so no field from an earlier call survives. Every
                // field the request needs must be set below.
                syStepModel_2.DeliveryInfo = new DeliveryInfo();
                /**
                 * 1. 기본 배송정보 사용여부*
                 */
                syStepModel_2.DeliveryInfo.CommonDeliveryUseYn = true;

                /**
                 * 
                 * "배송 필드값 오류발생
                 * [InvalidAuFullResult] => 0
                 * [InvalidAuAnalysisResult] => 0
                 * [InvalidDeliveryInfo] => 1
                 * [IsAuctionShip] => [Obj:]"
                 */                
                syStepModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
                
                // The value goes through parseInt, so "03" is sent as "3". An empty or non-numeric
                // value throws NumberFormatException, which then surfaces as the generic error
                // below.
                syStepModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = String.valueOf(Integer.parseInt(dtllist.getDeliverymethod()));

                // Both branches send "1" here, whatever the input.
                syStepModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "1";

                syStepModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
                syStepModel_2.DeliveryInfo.GmktDeliveryCOMP = null;
                // In this branch only the Auction carrier is set and the G마켓 carrier is null. The
                // else branch does the reverse.
                syStepModel_2.DeliveryInfo.IacDeliveryCOMP = dtllist.getDeliverymethod1();

                //방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonVisitTake = false;

                //퀵 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonQuickService = !dtllist.getAdddeliveryQ().isEmpty();

                syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
                syStepModel_2.DeliveryInfo.CommonQuickServicePhone = null;
                syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

                
                // The quick-service details are copied only when the flag is neither empty nor the
                // literal "true". When it is "true", IsCommonQuickService above is already true,
                // but the company, phone and region stay null.
                if (!dtllist.getAdddeliveryQ().equals("") && !dtllist.getAdddeliveryQ().equals("true")) {
                    syStepModel_2.DeliveryInfo.IsCommonQuickService = true;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = dtllist.getAdddelivery2();
                    syStepModel_2.DeliveryInfo.CommonQuickServicePhone = dtllist.getAdddelivery3();
                    syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = dtllist.getAdddelivery4();
                }

                //온라인 우편 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonIACPost = !dtllist.getAdddeliveryP().isEmpty();

                syStepModel_2.DeliveryInfo.CommonIACPostType = "0";
                syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";
                
                
                // The same rule applies as for quick service. A value of "true" turns the post
                // option on, but the type and paid price stay "0".
                if (!dtllist.getAdddeliveryP().equals("") && !dtllist.getAdddeliveryP().equals("true")) {
                    syStepModel_2.DeliveryInfo.IsCommonIACPost = true;
                    syStepModel_2.DeliveryInfo.CommonIACPostType = dtllist.getAdddelivery1();
                    syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";
                }

                ///G마켓 배송정보 세팅
                //G마켓 방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktVisitTake = false;

                //G마켓 퀵서비스 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktQuickService = false;

                //당일배송 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

                //당일배송 가맹점 동의
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

                //G마켓 전용 방문수령 그룹 사용여부
                syStepModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

                syStepModel_2.DeliveryInfo.MountBranchGroupSeq = "0";

                //방문수령 사용여부
                syStepModel_2.DeliveryInfo.CommonVisitTakeType = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;
                syStepModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;

                //출고지 번호
                syStepModel_2.DeliveryInfo.ShipmentPlaceNo = dtllist.getOutaddress();

                //배송비 타입
                syStepModel_2.DeliveryInfo.DeliveryFeeType = "1";

                //묶음배송 사용여부
                syStepModel_2.DeliveryInfo.BundleDeliveryYNType = "1";

                //배송템플릿번호
                syStepModel_2.DeliveryInfo.BundleDeliveryTempNo = dtllist.getDeliveryfeeselect1();

                //개별배송비 타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeType = null;

                //개별 배송비 QTY 등급타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = null;

                //배송 템플릿(개별 배송비용이 있을 경우)

                ObjectMapper mapper1 = new ObjectMapper();

                // NON_NULL drops null fields from the template JSON, so a null ShipmentPlaceNo is
                // omitted rather than written as null. The empty DetailList is still written as
                // [].
                mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                Delivery delivery = new Delivery();

                delivery.ShipmentPlaceNo = dtllist.getOutaddress(); //출고지 번호
                // The template JSON always carries fee type, sub type and amount as 0, while
                // DeliveryInfo.DeliveryFeeType below is set to "1".
                delivery.DeliveryFeeType = 0;
                delivery.DeliveryFeeSubType = 0;
                delivery.FeeAmnt = 0;

                // Delivery has only private fields and no getters. Field visibility ANY is what
                // lets Jackson see them; without it, writeValueAsString fails on an empty bean.
                mapper1.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                String delv = mapper1.writeValueAsString(delivery);
                syStepModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = delv;

                //개별 배송비 결제 여부
                syStepModel_2.DeliveryInfo.EachDeliveryFeePayYn = null;

                // This records the template number with a zero amount. For example, template "12"
                // gives "배송템플릿(12)=0".
                dto.setPack_code_str("배송템플릿(" + dtllist.getDeliveryfeeselect1() + ")=0");

                //G마켓 개별 주소 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
                //반품 및 교환 배송지 번호
                syStepModel_2.DeliveryInfo.ReturnExchangeADDRNo = dtllist.getReturnaddr();

                //이전 회수지 정보
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

                //회수지 전화번호
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
                //회수 택배사
                syStepModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
                //반품 배송비 금액

                syStepModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

                //반품 회수지
                syStepModel_2.DeliveryInfo.ExchangeADDRNo = "";

                //반품 회수지 택배사
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
                // ReturnExchangeDeliveryFee stays "0"; the computed amount is carried only in
                // ReturnExchangeDeliveryFeeStr below.
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
                String returnDeliveryFee="";
                //반품택배비 없음(9999): 상품의 반품비, 없으면 시스템 기본 배송비 사용
                if (dtllist.getRetexchdelifee().equals("9999")) {
                    
                    // This compares strings, so "0" triggers the fallback, but "00" or "" is sent
                    // as the fee.
                    if (!dto.getDelv_r_cost().equals("0")) {
                        returnDeliveryFee = dto.getDelv_r_cost();
                    } else {
                        PreferencesMallDTO systemconf=ShopCommonDao.get().getSystemConf();
                        returnDeliveryFee=String.valueOf(systemconf.getDELIVERYCOST());
                    }
                } else {
                    returnDeliveryFee = dtllist.getRetexchdelifee();
                }
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = returnDeliveryFee;
                // The shipment policy number goes only to the Auction side; the G마켓 side is fixed
                // at "0".
                syStepModel_2.DeliveryInfo.IacTransPolicyNo = dtllist.getShipmentpolicy();
                
                syStepModel_2.DeliveryInfo.GmktTransPolicyNo = "0";
                syStepModel_2.DeliveryInfo.IsGmktIACPost = false;
                
                
            } else {
                // This branch handles every shop code other than "shop00671", not only G마켓.
                syStepModel_2.DeliveryInfo = new DeliveryInfo();

                /**
                 * 1. 기본 배송정보 사용여부*
                 */
                syStepModel_2.DeliveryInfo.CommonDeliveryUseYn = true;

                /**
                 * 
                 * "배송 필드값 오류발생
                 * [InvalidAuFullResult] => 0
                 * [InvalidAuAnalysisResult] => 0
                 * [InvalidDeliveryInfo] => 1
                 * [IsAuctionShip] => [Obj:]"
                 */                
                syStepModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
                
                // Unlike the shop00671 branch, the value is passed through without numeric
                // parsing, so "03" stays "03".
                syStepModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = dtllist2.getDeliverymethod();

                syStepModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "1";

                syStepModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
                // In this branch only the G마켓 carrier is set and the Auction carrier is null, the
                // opposite of the shop00671 branch.
                syStepModel_2.DeliveryInfo.GmktDeliveryCOMP = dtllist2.getDeliverymethod1();
                syStepModel_2.DeliveryInfo.IacDeliveryCOMP = null;

                //방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonVisitTake = false;

                //퀵 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonQuickService = false;

                syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
                syStepModel_2.DeliveryInfo.CommonQuickServicePhone = null;
                syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

                // 1일 경우는 사용안함
                if (dtllist2.getAdddelivery().equals("2") || dtllist2.getAdddelivery().equals("3")) {
                    syStepModel_2.DeliveryInfo.IsCommonQuickService = true;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = dtllist2.getAdddelivery4();
                    syStepModel_2.DeliveryInfo.CommonQuickServicePhone = dtllist2.getAdddelivery5() ;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = dtllist2.getAdddelivery6();
                }

                //온라인 우편 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonIACPost = false;

                syStepModel_2.DeliveryInfo.CommonIACPostType = "0";
                syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";

                ///G마켓 배송정보 세팅
                //G마켓 방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktVisitTake = false;

                //G마켓 퀵서비스 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktQuickService = false;

                //당일배송 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

                //당일배송 가맹점 동의
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

                //G마켓 전용 방문수령 그룹 사용여부
                syStepModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

                syStepModel_2.DeliveryInfo.MountBranchGroupSeq = "0";

                //방문수령 사용여부
                syStepModel_2.DeliveryInfo.CommonVisitTakeType = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;
                syStepModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;

                //출고지 번호
                syStepModel_2.DeliveryInfo.ShipmentPlaceNo = dtllist2.getOutaddress();

                //배송비 타입
                syStepModel_2.DeliveryInfo.DeliveryFeeType = "1";

                //묶음배송 사용여부
                syStepModel_2.DeliveryInfo.BundleDeliveryYNType = "1";

                //배송템플릿번호
                syStepModel_2.DeliveryInfo.BundleDeliveryTempNo = dtllist2.getDeliveryfeeselect();

                //개별배송비 타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeType = null;

                //개별 배송비 QTY 등급타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = null;

                //배송 템플릿(개별 배송비용이 있을 경우)

                ObjectMapper mapper1 = new ObjectMapper();

                mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                AuctionGmarket2ProductModifyService.Delivery delivery = new AuctionGmarket2ProductModifyService.Delivery();

                delivery.ShipmentPlaceNo = dtllist2.getOutaddress(); //출고지 번호
                delivery.DeliveryFeeType = 0;
                delivery.DeliveryFeeSubType = 0;
                delivery.FeeAmnt = 0;

                // This is needed for the same reason as in the other branch: Jackson must see
                // Delivery's private fields.
                mapper1.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                String delv = mapper1.writeValueAsString(delivery);
                syStepModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = delv;

                //개별 배송비 결제 여부
                syStepModel_2.DeliveryInfo.EachDeliveryFeePayYn = null;

                // Same format as the other branch, using dtllist2's template number; for example,
                // "7" gives "배송템플릿(7)=0".
                dto.setPack_code_str("배송템플릿(" + dtllist2.getDeliveryfeeselect() + ")=0");

                //G마켓 개별 주소 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
                //반품 및 교환 배송지 번호
                syStepModel_2.DeliveryInfo.ReturnExchangeADDRNo = dtllist2.getReturnaddr();

                //이전 회수지 정보
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

                //회수지 전화번호
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
                //회수 택배사
                syStepModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
                //반품 배송비 금액

                syStepModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

                //반품 회수지
                syStepModel_2.DeliveryInfo.ExchangeADDRNo = "";

                //반품 회수지 택배사
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
                // As in the other branch, this stays "0" and the amount goes into the Str field.
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
                String returnDeliveryFee="";
                //반품택배비 없음(9999): 상품의 반품비, 없으면 시스템 기본 배송비 사용
                if (dtllist2.getRetexchdelifee().equals("9999")) {
                    
                    if (!dto.getDelv_r_cost().equals("0")) {
                        returnDeliveryFee = dto.getDelv_r_cost();
                    } else {
                        PreferencesMallDTO systemconf=ShopCommonDao.get().getSystemConf();
                        returnDeliveryFee=String.valueOf(systemconf.getDELIVERYCOST());
                    }
                } else {
                    returnDeliveryFee = dtllist2.getRetexchdelifee();
                }
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = returnDeliveryFee;
                syStepModel_2.DeliveryInfo.IacTransPolicyNo = "0";
                
                // The shipment policy number goes only to the G마켓 side; the Auction side is set to
                // "0" above.
                syStepModel_2.DeliveryInfo.GmktTransPolicyNo = dtllist2.getShipmentpolicy();
                syStepModel_2.DeliveryInfo.IsGmktIACPost = false;
                 //지마켓
                
            }
        } catch (Exception e) {
            // Any failure in either branch is rethrown as this one generic message, and the
            // original exception is not attached. This includes a null shop code, a null getter
            // result or a parse error.
            throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
        }

    }
    
    /**
     * Resets auReg.orgModel.SYIStep2's DeliveryInfo to fixed defaults. None of the values here
     * come from the shop settings or the product.
     */
    private void setDelivery1(shopAuctionAdditionDto dtllist, AuctionGmarket2ProductModifyService.AutionProductReg auReg, ProductDTO dto, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            //원본 모델 배송정보 초기화
            SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
            // Replacing the object clears anything set on the original model's delivery info
            // before this call.
            syStepOrgModel_2.DeliveryInfo = new DeliveryInfo();
            /**
             * 1. 기본 배송정보 사용여부*
             */
            syStepOrgModel_2.DeliveryInfo.CommonDeliveryUseYn = false;

            /**
             * "배송 필드값 오류발생
             * [InvalidAuFullResult] => 0
             * [InvalidAuAnalysisResult] => 0
             * [InvalidDeliveryInfo] => 1
             * [IsAuctionShip] => [Obj:]"
             *
             */
            syStepOrgModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
            syStepOrgModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = "0";

            syStepOrgModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "0";

            syStepOrgModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
            syStepOrgModel_2.DeliveryInfo.GmktDeliveryCOMP = null;
            syStepOrgModel_2.DeliveryInfo.IacDeliveryCOMP = null;

            //방문수령 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsCommonVisitTake = false;

            //퀵 서비스 옵션 활성화
            syStepOrgModel_2.DeliveryInfo.IsCommonQuickService = false;

            //온라인 우편 서비스 옵션 활성화
            syStepOrgModel_2.DeliveryInfo.IsCommonIACPost = false;

            syStepOrgModel_2.DeliveryInfo.CommonIACPostType = "0";
            syStepOrgModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";

            ///G마켓 배송정보 세팅
            //G마켓 방문수령 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktVisitTake = false;

            //G마켓 퀵서비스 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktQuickService = false;

            //당일배송 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

            //당일배송 가맹점 동의
            syStepOrgModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

            //G마켓 전용 방문수령 그룹 사용여부
            syStepOrgModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

            syStepOrgModel_2.DeliveryInfo.MountBranchGroupSeq = "0";
            //방문수령 사용여부
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeType = "0";
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;

            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServicePhone = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

            //출고지 번호
            syStepOrgModel_2.DeliveryInfo.ShipmentPlaceNo = null;

            //배송비 타입
            syStepOrgModel_2.DeliveryInfo.DeliveryFeeType = "0";

            //묶음배송 사용여부
            syStepOrgModel_2.DeliveryInfo.BundleDeliveryYNType = null;

            //배송템플릿번호
            syStepOrgModel_2.DeliveryInfo.BundleDeliveryTempNo = null;

            //개별배송비 타입
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeeType = "0";

            //개별 배송비 QTY 등급타입
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = "0";

            //배송 템플릿(개별 배송비용이 있을 경우)
            syStepOrgModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = null;

            //개별 배송비 결제 여부
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeePayYn = "0";

            //G마켓 개별 주소 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
            //반품 및 교환 배송지 번호
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeADDRNo = null;

            //이전 회수지 정보
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

            //회수지 전화번호
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
            //회수 택배사
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
            //반품 배송비 금액

            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

            //반품 회수지
            syStepOrgModel_2.DeliveryInfo.ExchangeADDRNo = null;

            //반품 회수지 택배사
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = null;
            syStepOrgModel_2.DeliveryInfo.IacTransPolicyNo = "0";
            syStepOrgModel_2.DeliveryInfo.GmktTransPolicyNo = "0";

        } catch (Exception e) {
            // The message matches setDelivery's, so the caller cannot tell from it which of the
            // two methods failed.
            throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
        }

    }

	/**
	 * Fills the adult, VAT-free and certification fields of model.SYIStep2 from dto and the shop
	 * addition settings. Any exception, including a null from a getter, is replaced by a single
	 * generic exception with a fixed message, so the original cause is not kept.
	 */
	private void setCertNTaxNAdult(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			// "shop00671" reads its adult and youth settings from dtllist. Every other shop code
			// reads them from dtllist2, so that argument must be non-null for those shops.
			if(dto.getShopcd().equals("shop00671")) {
				// When typeaddi is "Y", the product's own adult flag decides: any value other than
				// "0" means adult. Otherwise the shop-level youthbuy setting decides, and only "Y"
				// means adult.
				if(dtllist.getTypeaddi().equals("Y")) {
					auReg.model.SYIStep2.IsAdultProduct = dto.getAdult().equals("0") ? false : true ; }
				else
					auReg.model.SYIStep2.IsAdultProduct = dtllist.getYouthbuy().equals("Y")? true : false ; }
			else{
				if(dtllist2.getTypeaddi().equals("Y"))
					auReg.model.SYIStep2.IsAdultProduct = dto.getAdult().equals("0")? false : true;
				else
					auReg.model.SYIStep2.IsAdultProduct = dtllist2.getYouthbuy().equals("Y")? true : false ;
			}
			// The tax code is read differently by login type. For type 2 any value other than "0"
			// counts as VAT free. For other types only "4" does, so for example "1" gives true
			// under type 2 but false otherwise.
			if(YDMASessonUtil.getLoginType()==2) {
				auReg.model.SYIStep2.IsVATFree= dto.getTax_yn().equals("0")? false :true;
			}else {
				auReg.model.SYIStep2.IsVATFree= dto.getTax_yn().equals("4")? true :false;
			}
			// The certification fields are not taken from dto. They are reset to fixed defaults on
			// every call, and only the IntegrateSafeCert group types vary with dto.
			auReg.model.SYIStep2.ASInfo = null;
			auReg.model.SYIStep2.CertIAC = new CertIAC();
			auReg.model.SYIStep2.CertIAC.HasIACCertType = false;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert = new MedicalInstrumentCert();
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.ItemLicenseNo = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.AdDeliberationNo = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationNo = null;
			// The apply-side Operation is "2" for every certificate here except
			// EnvironmentFriendlyCert, which uses "1". The orgModel baseline uses "0" throughout.
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert = new BroadcastEquipmentCert();
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.BroadcastEquipmentIs = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.AddtionalConditionIs = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationOfficeName = null;
			// This is the only certificate number set to an empty string rather than null, so it
			// serializes differently from the others.
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationNo = "";
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.FoodCert = new FoodCert();
			auReg.model.SYIStep2.CertIAC.FoodCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.FoodCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.FoodCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.FoodCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.HealthFoodCert = new HealthFoodCert();
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.AdDeliberationNo = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert = new EnvironmentFriendlyCert();
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.isIACEnvironmentFriendlyCertType = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.isGMKTEnvironmentFriendlyCertType = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertBizType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.ProducerName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.PresidentInfoNA = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.RepItemName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoHT = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertGroupType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoEM = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertStartDate = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertEndDate = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoAD = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationExpiration = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.Operation = "1";
			
			auReg.model.SYIStep2.CertIAC.SafeCert = new SafeCert();
			// SafeCertType is "1" on the apply side and "0" in the orgModel baseline.
			// ChildProductSafeCert differs between the two in the same way.
			auReg.model.SYIStep2.CertIAC.SafeCert.SafeCertType = "1";
			auReg.model.SYIStep2.CertIAC.SafeCert.AuthItemType = "0";
			auReg.model.SYIStep2.CertIAC.SafeCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.SafeCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.SafeCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.SafeCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert = new ChildProductSafeCert();
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.ChangeType = "0";
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertType = "1";
			// Empty lists are created instead of being left null, so they serialize as [] rather
			// than null.
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertDetailInfoList = new ArrayList<String>();
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert = new IntegrateSafeCert();
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.ItemNo = null;
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList = new ArrayList<>();
			// Exactly three groups, numbered "1" to "3", are always sent, and all of them carry
			// the same certification type.
			IntegrateSafeCertGroupList grouplist = new IntegrateSafeCertGroupList();
			// dto.getCert_type() is compared with the Integer 0 through equals, so the result
			// depends on the getter's return type: a String "0" never equals Integer 0 and would
			// always yield "2". The same test is repeated for groups "2" and "3".
			grouplist.SafeCertGroupNo = "1"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			grouplist = new IntegrateSafeCertGroupList();
			grouplist.SafeCertGroupNo = "2"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			grouplist = new IntegrateSafeCertGroupList();
			grouplist.SafeCertGroupNo = "3"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			// Empty string here, while the orgModel baseline uses null for the same field.
			auReg.model.SYIStep2.CertificationNoGMKT="";
			auReg.model.SYIStep2.LicenseSeqGMKT = new ArrayList<>();
		
			
		}
		catch(Exception e) {
			// The message reads that an error occurred while entering the tax, adult and
			// certification settings.
			throw new Exception("과세, 성인여부, 인증여부 입력시 오류가 발생하였습니다.");
		}
	}
	/**
	 * No unchecked operation is visible in this method's body.
	 */
	@SuppressWarnings("unchecked")
	private void setCertNTaxNAdult1(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			auReg.orgModel.SYIStep2.IsAdultProduct = false;
			auReg.orgModel.SYIStep2.IsVATFree= false;
			auReg.orgModel.SYIStep2.ASInfo = null;
			auReg.orgModel.SYIStep2.CertIAC = new CertIAC();
			auReg.orgModel.SYIStep2.CertIAC.HasIACCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert = new MedicalInstrumentCert();
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.ItemLicenseNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.AdDeliberationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert = new BroadcastEquipmentCert();
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.BroadcastEquipmentIs = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.AddtionalConditionIs = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.FoodCert = new FoodCert();
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert = new HealthFoodCert();
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.AdDeliberationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert = new EnvironmentFriendlyCert();
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.isIACEnvironmentFriendlyCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.isGMKTEnvironmentFriendlyCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertBizType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.ProducerName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.PresidentInfoNA = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.RepItemName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoHT = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertGroupType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoEM = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertStartDate = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertEndDate = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoAD = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationExpiration = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.SafeCert = new SafeCert();
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.SafeCertType = "0";
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.AuthItemType = "0";
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert = new ChildProductSafeCert();
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.ChangeType = "0";
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertType = "0";
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertDetailInfoList = new ArrayList<String>();
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert = new IntegrateSafeCert();
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert.ItemNo = null;
			// Unlike model, the baseline's integrate safe-cert group list stays empty.
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList = new ArrayList<>();
			
			auReg.orgModel.SYIStep2.CertificationNoGMKT = null;
			auReg.orgModel.SYIStep2.LicenseSeqGMKT = new ArrayList<>();
		}
		catch(Exception e) {
			throw new Exception("과세, 성인여부, 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fills model.SYIStep2.OfficialNotice from the notice item list the service returns for the
	 * product's notice group. shop00671 reads its options from dtllist, and every other shop reads
	 * them from dtllist2. Any failure, including a missing cookie or a network error, surfaces
	 * only as the generic message below, without the original exception attached.
	 */
	private void setNotice(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg,
			shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {
			// the notice group lookup uses shifted codes for 039 and 040; the original code is restored afterwards
			String prop = dto.getProp1_cd();
			// A null prop1_cd throws here and is reported as the generic notice error.
			if (dto.getProp1_cd().equals("039"))
				dto.setProp1_cd("040");
			else if (dto.getProp1_cd().equals("040"))
				dto.setProp1_cd("041");

			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SYI/GetNoticeItemGroupNoInfo").cookies(loginCookie)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("noticeItemGroupNo", Integer.parseInt(dto.getProp1_cd()) + "")
					.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).execute();

			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			// The body must be a top-level JSON array. An object or an HTML error page fails the
			// cast and ends in the generic error.
			JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

			// The code is restored before a second, different shift is applied for the DAO call.
			// That call uses codes moved up by two, for example "039" is looked up as "040" but
			// stored as "041". If anything throws between the two shifts, dto keeps the shifted
			// code, because the restore at the end is skipped.
			dto.setProp1_cd(prop);
			String prop1 = dto.getProp1_cd();
			if (dto.getProp1_cd().equals("039"))
				dto.setProp1_cd("041");
			else if (dto.getProp1_cd().equals("040"))
				dto.setProp1_cd("042");

			// This runs before the attribute list is read below, and it receives the same list
			// instance that the loops later search.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			auReg.model.SYIStep2.OfficialNotice = new OfficialNotice();
			// The group number comes from the first array element only, so an empty response
			// throws here.
			auReg.model.SYIStep2.OfficialNotice.NoticeItemGroupNo = jsonArray.get(0).getAsJsonObject()
					.get("NoticeItemGroupNo").getAsString();
			auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes = new ArrayList<NoticeItemCodes>();
			// With collectapplication "Y", every item gets the placeholder text and no product
			// attribute is consulted.
			if (dto.getShopcd().equals("shop00671")) {
				if (dtllist.getCollectapplication().equals("Y")) {
					for (int i = 0; i < jsonArray.size(); i++) {
						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// With titleyn "Y", the item name is prefixed, for example "<name> : 상세
						// 페이지 참조".
						if (dtllist.getTitleyn().equals("Y"))
							code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
						else
							code.NoticeItemValue = "상세 페이지 참조";
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

				else {

					for (int i = 0; i < jsonArray.size(); i++) {
					

						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						
						
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// An attribute matches when its name contains the notice item name, so a
						// short item name can match several attributes. findAny then picks one of
						// them with no defined preference. With no match the value is "", and the
						// placeholder text is used instead.
						String value = dto.getShopProdAttrnmDtos().stream()
								.filter(p -> p.getAttrnm().contains(jsonObject.get("NoticeItemCodeName").getAsString()))
								.map(p -> p.getProp_val()).findAny().orElse("");
						if (dtllist.getTitleyn().equals("Y")) {
							if (value.equals(""))
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
							else
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : " + value;
						} else {
							if (value.equals(""))
								code.NoticeItemValue = "상세 페이지 참조";
							else
								code.NoticeItemValue = value;
						}
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}
			} else {
				if (dtllist2.getCollectapplication().equals("Y")) {
					for (int i = 0; i < jsonArray.size(); i++) {
						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						if (dtllist2.getTitleyn().equals("Y"))
							code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
						else
							code.NoticeItemValue = "상세 페이지 참조";
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

				else {

					for (int i = 0; i < jsonArray.size(); i++) {

						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// This is the same containment match as the shop00671 branch, but it is
						// driven by dtllist2's titleyn.
						String value = dto.getShopProdAttrnmDtos().stream()
								.filter(p -> p.getAttrnm().contains(jsonObject.get("NoticeItemCodeName").getAsString()))
								.map(p -> p.getProp_val()).findAny().orElse("");
						
						
						if (dtllist2.getTitleyn().equals("Y")) {
							if (value.equals(""))
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
							else
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : " + value;
						} else {
							if (value.equals(""))
								code.NoticeItemValue = "상세 페이지 참조";
							else
								code.NoticeItemValue = value;
						}
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

			}
			// This restores the caller's original code. It runs only on success.
			dto.setProp1_cd(prop1);
		} catch (Exception e) {
			throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Writes a notice with group "0" and an empty item list into orgModel. The remaining
	 * parameters are not read.
	 */
	private void setNotice1(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg,
			shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {

			auReg.orgModel.SYIStep2.OfficialNotice = new OfficialNotice();
			auReg.orgModel.SYIStep2.OfficialNotice.NoticeItemGroupNo = "0";
			auReg.orgModel.SYIStep2.OfficialNotice.NoticeItemCodes = new ArrayList<NoticeItemCodes>();
		} catch (Exception e) {
			throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds model.SYIStep3.SellerDiscount for the current shop. Every field is first reset to a
	 * neutral default, so values from a previous call are never carried over. The shop branch then
	 * overwrites the fields of its own side: Iac for shop00671, Gmkt for the others.
	 */
	private void setSellerDiscount(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2,
			AutionProductReg auReg, ProductDTO dto) throws Exception {
		try {
			auReg.model.SYIStep3.SellerDiscount = new SellerDiscount();
			// Both amount-1 fields start at "1". Only the enabled side's amount is replaced below.
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac1 = "1";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac2 = null;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt1 = "1";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt2 = null;
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeIac = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.StartDateIac = "";
			auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.EndDateIac = "";
			auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt = false;

			if (dto.getShopcd().equals("shop00671")) {
				// IsUsed is "1" when the discount is enabled and "2" otherwise.
				auReg.model.SYIStep3.SellerDiscount.IsUsed = dtllist.getSellerdiscount().equals("Y") ? "1" : "2";
				if (dtllist.getSellerdiscount().equals("Y")) {
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac1 = dtllist.getSellerdiscount2();
					// Every *Specified flag in this block is true only when sellerdiscount1 is
					// "1". With any other discount type, the values are set but flagged as
					// unspecified.
					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = dtllist.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountType = dtllist.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = dtllist.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = null;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeIac = dtllist.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac = dtllist.getSellerdiscount1()
							.equals("1");
					// An empty start date, rather than a null one, selects the open-ended period.
					// A null start date throws and ends in the generic discount error.
					if (dtllist.getSellerstartdate().length() > 0) {
						// This early value is overwritten at the end of the branch by the
						// sellerdiscount1 check.
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = true;
						auReg.model.SYIStep3.SellerDiscount.StartDate = dtllist.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = dtllist.getSellerendtdate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist.getSellerdiscount1().equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateIac = dtllist.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateIac = dtllist.getSellerendtdate();
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
					} else {
						// no start date given: the discount runs from today with no end
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = false;
						auReg.model.SYIStep3.SellerDiscount.StartDate = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						// "9999-12-31" is used as the open end, together with today's scheduler
						// date as the start.
						auReg.model.SYIStep3.SellerDiscount.EndDate = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateIac = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateIac = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
					}
				}
			}

			else {
				// For the Gmarket side, IsUsed follows the same rule: "1" for "Y", "2" otherwise.
				auReg.model.SYIStep3.SellerDiscount.IsUsed = dtllist2.getSellerdiscount().equals("Y") ? "1" : "2";
				if (dtllist2.getSellerdiscount().equals("Y")) {

					auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt1 = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeGmkt = dtllist2.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt = dtllist2.getSellerdiscount1()
							.equals("1");

					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = dtllist2.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountType = dtllist2.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = null;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt = dtllist2.getSellerdiscount1()
							.equals("1");

					// As on the other side, a non-empty start date selects the explicit period
					// from dtllist2.
					if (dtllist2.getSellerstartdate().length() > 0) {
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = true;
						auReg.model.SYIStep3.SellerDiscount.StartDate = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
					} else {
						// This early value is likewise overwritten by the sellerdiscount1 check
						// below.
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = false;
						auReg.model.SYIStep3.SellerDiscount.StartDate = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						// In this branch the Gmkt start and end dates are still read from
						// dtllist2, while StartDate and EndDate use today and "9999-12-31".
						auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
					}
				}

				else {
					// Only the Gmarket side explicitly zeroes the shared amount fields and marks
					// them specified when the discount is off. For shop00671 with the discount
					// off, these fields keep whatever the model already held.
					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountType = "";
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = true;
					auReg.model.SYIStep3.SellerDiscount.StartDate = "";
					auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.EndDate = "";
					auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = true;
				}

			}

		} catch (Exception e) {
			// Any failure in this method, including a null option in dtllist or dtllist2, is
			// reported only with this message.
			throw new Exception("판매자부담할인 입력시 오류가 발생하였습니다.");
		}

	}

    // Resets the seller-funded discount to unused, with zero amounts and empty dates.
    private void setSellerDiscount1(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ProductDTO dto) throws Exception {

        try{
            // A fresh object replaces whatever discount was there before, so no earlier amount,
            // date or flag carries over into this request.
            auReg.orgModel.SYIStep3.SellerDiscount = new SellerDiscount();
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.IsUsed="2";
            // Every value below is paired with a Specified flag, and each flag is set to false
            // along with its value.
            auReg.orgModel.SYIStep3.SellerDiscount.IsUsedSpecified =false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountType="1";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecified = false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt = "0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt1Specified = false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt2Specified = false;
            // Dates are cleared to empty strings rather than null, in all three groups: the
            // general one, the Iac one and the Gmkt one.
            auReg.orgModel.SYIStep3.SellerDiscount.StartDate="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDate="";
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeIac="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateIac="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateIac="";
            auReg.orgModel.SYIStep3.SellerDiscount.IacEndDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeGmkt="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateGmkt="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateGmkt="";
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt=false;

        }catch (Exception e){
            // Any failure here, such as a null SYIStep3, comes out as this one fixed message, and
            // the original exception and its stack trace are dropped.
            throw new Exception("판매자부담할인 입력시 오류가 발생하였습니다.");
        }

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

    /**
     * Fills auReg.orgModel with the same steps used for auReg.model, but through the "1" setter
     * variants and with different defaults. Here many values are null or false where the model has
     * concrete ones, such as GoodsKind, EditorUseYn and the display flags. loginid and masterid
     * must already be parsed from the single-goods page.
     */
    private void fillOrgModel(ProductDTO dto, shopAuctionAdditionDto dtllist, ShoppingmallDTO shoppingMallDetailDto, ShopGmarketAdditionDto dtllist2, 
                                    Map<String, String> loginCookie, List<String> strImages, ResultMarketPrice resultMarketPrice, AutionProductReg auReg, 
                                    String regMarket, String loginid, String masterid, String goodsno) throws Exception, IOException {
        auReg.orgModel.GoodsNo = goodsno;
        auReg.orgModel.SiteGoodsNo = null;
        auReg.orgModel.IsIacSellingStatus = "0";
        auReg.orgModel.IsIacSellingStatusSpecified = false;
        auReg.orgModel.CommandType = "2";
        auReg.orgModel.IsLeaseAllowedInIac = false;
        auReg.orgModel.CallFrom = "0";

        // The regMarket value passed in is replaced by the one setShopid1 returns, and
        // setCatefory1 below uses that new value.
        regMarket = this.setShopid1(dto, shoppingMallDetailDto, auReg);

        ((SYIStepOrgModel_1)auReg.orgModel.SYIStep1).HasCatalog = false;
        auReg.orgModel.SYIStep1.CatalogId = "0";
        auReg.orgModel.SYIStep1.CatalogName = "";
        auReg.orgModel.SYIStep1.CatalogLowestPrice = "0";

        auReg.orgModel.SYIStep1.SellType = "1";
        auReg.orgModel.SYIStep1.GoodsType = "1";

        this.setGoodsName1(dto, auReg, dtllist, dtllist2);
        
        auReg.orgModel.SYIStep1.SiteCategoryCode = new ArrayList<>();
        this.setCatefory1(dto, auReg, regMarket, loginCookie);

        this.setBookNStoreCategory1(auReg, dtllist, dtllist2, dto);

        auReg.orgModel.SYIStep2.SellingStatus = "0";

        // The price result returned by setPriceNMobile1 replaces the one passed in, and setOption1
        // needs it next. Keep these calls in this order.
        resultMarketPrice = this.setPriceNMobile1(dto, dtllist, dtllist2, auReg, resultMarketPrice);

        // 옵션
        this.setOption1(dto, auReg, resultMarketPrice, dtllist, dtllist2, goodsno);
        this.setAddOption1(auReg);

          // 판매기간
        this.setSalePreiod1(dto, dtllist, dtllist2, auReg);

        // 이미지 & 상세설명
        this.setImageNRemark1(dto, loginCookie, auReg, strImages, dtllist, dtllist2);

        // 할인 & 재고
        this.setCouponeNbasic1(dto, auReg, dtllist, dtllist2);

        // 배송 및 A/S
        this.setDelivery1(dtllist, auReg, dto, dtllist2);

        // 인증 & 세금 & 미성년자
        this.setCertNTaxNAdult1(dto, dtllist, dtllist2, auReg);

        // 고시정보
        this.setNotice1(dto, loginCookie, auReg, dtllist, dtllist2);

        auReg.orgModel.SYIStep2.ItemWeight = "0";

        auReg.orgModel.SYIStep2.SkuList = new ArrayList<>();

        auReg.orgModel.SYIStep2.SkuMatchingVerNo = "0";
        
        // The cast requires orgModel.SYIStep2 to be a SYIStepOrgModel_2 at runtime, or a
        // ClassCastException is thrown. Every rental amount is "0" with its Specified flag false,
        // so none counts as given.
        SYIStepOrgModel_2 syStep2 = ((SYIStepOrgModel_2)auReg.orgModel.SYIStep2);
        syStep2.RentalAddInfo = new RentalAddInfo();
        syStep2.RentalAddInfo.OutWarehousePrice = "0";
        syStep2.RentalAddInfo.OutWarehousePriceSpecified = false;
        syStep2.RentalAddInfo.MonthRentalPrice = "0";
        syStep2.RentalAddInfo.MonthRentalPriceSpecified = false;
        syStep2.RentalAddInfo.DutyUseDays = "0";
        syStep2.RentalAddInfo.DutyUseDaysSpecified = false;
        syStep2.RentalAddInfo.InstallPrice = "0";
        syStep2.RentalAddInfo.InstallPriceSpecified = false;
        syStep2.RentalAddInfo.RegistPrice = "0";
        syStep2.RentalAddInfo.RegistPriceSpecified = false;
        syStep2.RentalAddInfo.DutyUseDaysPrice = "0";
        syStep2.RentalAddInfo.DutyUseDaysPriceSpecified = false;
        syStep2.RentalAddInfo.OwnershipDays = "0";
        syStep2.RentalAddInfo.OwnershipDaysSpecified = false;
        syStep2.RentalAddInfo.OwnershipDaysPrice = "0";
        syStep2.RentalAddInfo.OwnershipDaysPriceSpecified = false;

        auReg.orgModel.SYIStep2.CertificationTextGMKT = null;
        
        auReg.orgModel.SYIStep2.LicenseTextGMKT = null;
        auReg.orgModel.SYIStep2.InventoryNo = null;

        auReg.orgModel.SYIStep2.SingleSellerShop = null;

        auReg.orgModel.SYIStep2.IsUseSellerFunding = null;

        auReg.orgModel.SYIStep3.G9RegisterCommand = "0";
        auReg.orgModel.SYIStep3.IsG9Goods = false;

        auReg.orgModel.SYIStep3.IsOnlyG9Goods = false;

        // 할인 & 프로모션
        this.setSellerDiscount1(dtllist, dtllist2, auReg, dto);

        this.setIACPromotion1(dto, dtllist, dtllist2, auReg);

        auReg.orgModel.IsSingleGoods = false;

        // The shop code shop00671 routes the shop product number to the Iac slot and clears the
        // Gmkt slot. Every other code does the opposite.
        if (dto.getShopcd().equals("shop00671"))
        {
            auReg.orgModel.SiteGoodsNoIac = dto.getShopprodno();
            auReg.orgModel.SiteGoodsNoGmkt = null;
        }
        else
        {
            auReg.orgModel.SiteGoodsNoIac = null;
            auReg.orgModel.SiteGoodsNoGmkt = dto.getShopprodno();
        }
        auReg.orgModel.GoodsKind = null;

        auReg.orgModel.BarCode = null;
        auReg.orgModel.IsSiteDisplayIac = false;
        auReg.orgModel.IsSiteDisplayGmkt = false;
        auReg.orgModel.SellingStatusIac = null;
                
        auReg.orgModel.SellingStatusGmkt = null;

        auReg.orgModel.MasterId = masterid;

        auReg.orgModel.LoginId = loginid;

        auReg.orgModel.IsDeleteGroup = false;

        auReg.orgModel.EditorUseYn = null;

        // 이핀
        SdInfo_OrgModel sdModel = new SdInfo_OrgModel();

        sdModel.SdCategoryCode = null;

        auReg.orgModel.SdInfo.SdBrandName = null;
        
        auReg.orgModel.SdInfo.SdMakerId = null;
        auReg.orgModel.SdInfo.SdMakerName = null;
        auReg.orgModel.SdInfo.SdBrandId = null;
        auReg.orgModel.SdInfo.SdProductBrandId = null;
        auReg.orgModel.SdInfo.SdProductBrandName = null;
        auReg.orgModel.SdInfo.EpinCodeList = new ArrayList<>();
        auReg.orgModel.SdInfo.SdAttrMatchingList = new ArrayList<>();

        // The SdInfo fields above are written on the inherited object and then discarded by this
        // swap. Only the SdInfo_OrgModel fields set below, plus its defaults, reach the serialized
        // orgModel.
        auReg.orgModel.SdInfo = sdModel;
        
        sdModel.SdBasicAttrMatching = new SdBasicAttrMatching();
        sdModel.SdBasicAttrMatching.SalesUnit = "0";

        sdModel.SdBasicAttrMatching.SalesUnitSpecified = false;
        sdModel.SdBasicAttrMatching.EaPerBox = "0";

        sdModel.SdBasicAttrMatching.EaPerBoxSpecified = false;
        sdModel.SdBasicAttrMatching.EaPerPack = "0";

        sdModel.SdBasicAttrMatching.EaPerPackSpecified = false;
        sdModel.SdBasicAttrMatching.TotalEa = "0";

        sdModel.SdBasicAttrMatching.TotalEaSpecified = false;
        sdModel.SdBasicAttrMatching.TotalUnitAmount = "0";
        sdModel.SdBasicAttrMatching.TotalUnitAmountSpecified = false;
        sdModel.SdBasicAttrMatching.UnitAttrSeq = "0";
        sdModel.SdBasicAttrMatching.UnitAttrSeqSpecified = false;
        sdModel.SdBasicAttrMatching.UnitAttrValueSeq = "0";
        sdModel.SdBasicAttrMatching.UnitAttrValueSeqSpecified = false;

        // These three are the four-character string "null", unlike the model half, where the same
        // fields hold Java null.
        auReg.orgModel.SdInfo.EpinCreateReqBarcode = "null";
        auReg.orgModel.SdInfo.EpinCreateReqModelName = "null";
        auReg.orgModel.SdInfo.EpinCreateReqModelNo = "null";
        auReg.orgModel.BuyableQuantityMappingType = "1";

        auReg.orgModel.IsIacConvertToSingleGoods = false;
        auReg.orgModel.IsGmktConvertToSingleGoods = false;
        auReg.orgModel.AdminId = null;

    }

    /**
     * Downloads each image once, and the size comes from the addition settings of the active shop.
     * A resize flag of "Y" whose size text contains 1000 gives 1000x1000. Otherwise a 3:4 flag of
     * "Y" gives 600x800, and the default is the original size. Each download is followed by a
     * one-second pause, so n images take at least n seconds. All flag getters are dereferenced, so
     * a null flag throws a NullPointerException.
     */
    private void DownLoadImage(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages) throws Exception, InterruptedException {
        for (String img : strImages) {
            if (shoppingMallDetailDto.getSHOPCD().equals("shop00671"))
            {
                if (dtllist.getImageresize().equals("Y")) {
                    if (dtllist.getImageresize1().contains("1000")){
                        ShopCommon.downloadImgFile(img, 1000, 1000);
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
                else
                {
                    if (dtllist.getImgThreeOnFour().equals("Y")) {
                        ShopCommon.downloadImgFile(img, 600, 800); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img); 
                        Thread.sleep(1000);
                    }
                }
            }
            else
            {
                if (dtllist2.getImageresize().equals("Y")) {
                    if (dtllist2.getImageresize1().contains("1000")) {
                        ShopCommon.downloadImgFile(img, 1000, 1000); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
                else 
                {
                    if (dtllist2.getImgThreeOnFour().equals("Y")) {
                        ShopCommon.downloadImgFile(img, 600, 800); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
            }
        }
    }

    /**
     * Builds the full registration request, with model and orgModel, and returns it as JSON. Any
     * failure is rethrown as a bare Exception carrying only the message, so the original type and
     * stack are lost.
     */
    private String itemSetting(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto, shopAuctionAdditionDto dtllist, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies, ShopGmarketAdditionDto dtllist2, String goodsno) throws Exception {
        String json = "";

        List<String> strImages = new ArrayList<String>();

        try {
            /////////////////////() 이미지 저장////
            
            if (dto.getShopcd().equals("shop00671")) {
                if (dtllist.getChangesize().equals("Y")) {
                    strImages = this.getProductImages(dto,dtllist.getChangeSizeX(),dtllist.getChangeSizeY(),dtllist.getChangeSizeW(),dtllist.getChangeSizeH());	
                }	
                else
                {
                    strImages = this.getProductImages(dto);
                }
                if (dtllist.getImgThreeOnFour().equals("Y")) {
                    strImages = this.setImgRatioChange(dto, strImages, shoppingMallDetailDto);
                }
            }
            else
            {
                if (dtllist2.getChangesize().equals("Y")) {
                    strImages = this.getProductImages(dto,dtllist2.getChangeSizeX(),dtllist2.getChangeSizeY(),dtllist2.getChangeSizeW(),dtllist2.getChangeSizeH());
                }	
                else
                {
                    strImages = this.getProductImages(dto);

                    if (dtllist2.getImgThreeOnFour().equals("Y")) {
                        strImages = this.setImgRatioChange(dto, strImages, shoppingMallDetailDto);
                    }
                }
            }

            // The images are downloaded before the request is built, so setImageNRemark receives a
            // list whose files are already fetched.
            this.DownLoadImage(dtllist, dtllist2, shoppingMallDetailDto, strImages);

            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            ObjectMapper mapper = new ObjectMapper();
            AutionProductReg auReg = new AutionProductReg();

            auReg.model.GoodsNo = goodsno;
            auReg.model.SiteGoodsNo = null;
            auReg.model.IsIacSellingStatus = "0";
            auReg.model.IsIacSellingStatusSpecified = false;
            auReg.model.CommandType = "2";
            auReg.model.IsLeaseAllowedInIac = false;
            auReg.model.CallFrom = "0";

            String regMarket = this.setShopid(dto, shoppingMallDetailDto, auReg);

            auReg.model.SYIStep1.CatalogId = "0";
            auReg.model.SYIStep1.CatalogName = "";
            auReg.model.SYIStep1.CatalogLowestPrice = "0";

            auReg.model.SYIStep1.SellType = "1";
            auReg.model.SYIStep1.GoodsType = "1";

            this.setGoodsName(dto, auReg, dtllist, dtllist2);
            
            auReg.model.SYIStep1.SiteCategoryCode = new ArrayList<>();
            this.setCatefory(dto, auReg, regMarket, loginCookies);

            this.setBookNStoreCategory(auReg, dtllist, dtllist2, dto);

            auReg.model.SYIStep2.SellingStatus = "0";

            resultMarketPrice = this.setPriceNMobile(dto, dtllist, dtllist2, auReg, resultMarketPrice);

            // 옵션
            this.setOption(dto, auReg, resultMarketPrice, dtllist, dtllist2, loginCookies);
            this.setAddOption(auReg);

            // 판매기간
            this.setSalePreiod(dto, dtllist, dtllist2, auReg);

            // 이미지 & 상세설명
            this.setImageNRemark(dto, loginCookies, auReg, strImages, dtllist, dtllist2, shoppingMallDetailDto);

            // 할인 & 재고
            this.setCouponeNbasic(dto, auReg, dtllist, dtllist2);

            // 배송 및 A/S
            this.setDelivery(dtllist, auReg, dto, dtllist2);

            // 인증 & 세금 & 미성년자
            this.setCertNTaxNAdult(dto, dtllist, dtllist2, auReg);

            // 고시정보
            this.setNotice(dto, loginCookies, auReg, dtllist, dtllist2);

            auReg.model.SYIStep2.ItemWeight = "0";

            auReg.model.SYIStep2.SkuList = new ArrayList<>();

            auReg.model.SYIStep2.SkuMatchingVerNo = "0";
            
            auReg.model.SYIStep2.RentalAddInfo = null;

            auReg.model.SYIStep2.CertificationTextGMKT = "";
            
            auReg.model.SYIStep2.LicenseTextGMKT = null;
            auReg.model.SYIStep2.InventoryNo = null;

            auReg.model.SYIStep2.SingleSellerShop = null;

            auReg.model.SYIStep2.IsUseSellerFunding = null;

            auReg.model.SYIStep3.G9RegisterCommand = "0";
            auReg.model.SYIStep3.IsG9Goods = false;

            auReg.model.SYIStep3.IsOnlyG9Goods = false;

            // 할인 & 프로모션
            this.setSellerDiscount(dtllist, dtllist2, auReg, dto);

            // Auction shop products get the IAC promotion and all others get the Gmarket
            // promotion. orgModel always uses the IAC variant.
            if (dto.getShopcd().equals("shop00671"))
            {
                this.setIACPromotion(dto, dtllist, dtllist2, auReg);
            }
            else
            {
                this.setGMKPromotion(dto, dtllist, dtllist2, auReg);
            }

            // Loads the single-goods page with the login cookies to read the current seller ids.
            // The timeout is given in milliseconds, so 3000000 is 50 minutes.
            Connection.Response rs = Jsoup
                .connect("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                .cookies(loginCookies)
                .userAgent(
                                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://www.esmplus.com/Home/Home/").method(Connection.Method.GET).timeout(3000000).ignoreContentType(true)
                .followRedirects(true).execute();
            String body = rs.body();
            // The login id and master id are cut out of the raw page body by fixed markers. The
            // offset 10 is the length of LoginId":" and of MasterId":, so the substring starts
            // just after each marker. If either marker is missing, indexOf returns -1 and
            // substring throws, which the catch below rethrows as a plain Exception.
            String loginid = body.substring(body.indexOf("LoginId\":\"") + 10, body.indexOf("\",\"IsDeleteGroup"));
            // MasterId is taken unquoted, up to the ,"LoginId that follows it, so the page must
            // list MasterId immediately before LoginId for this cut to hold.
            String masterid = body.substring(body.indexOf("MasterId\":") + 10, body.indexOf(",\"LoginId"));

            // Unlike orgModel, the model is marked single goods and displayed only on the site
            // that matches the shop code.
            auReg.model.IsSingleGoods = true;
            if (dto.getShopcd().equals("shop00671"))
            {
                auReg.model.SiteGoodsNoIac = dto.getShopprodno();
                auReg.model.SiteGoodsNoGmkt = null;
                auReg.model.IsSiteDisplayIac = true;
                auReg.model.IsSiteDisplayGmkt = false;
            }
            else
            {
                auReg.model.SiteGoodsNoIac = null;
                auReg.model.SiteGoodsNoGmkt = dto.getShopprodno();
                auReg.model.IsSiteDisplayIac = false;
                auReg.model.IsSiteDisplayGmkt = true;
            }
            auReg.model.GoodsKind = "1";

            auReg.model.BarCode = null;

            auReg.model.SellingStatusIac = null;
                    
            auReg.model.SellingStatusGmkt = null;

            auReg.model.MasterId = masterid;

            auReg.model.LoginId = loginid;

            auReg.model.IsDeleteGroup = false;

            auReg.model.EditorUseYn = "Y";

            // 이핀
            SdInfo_Model sdModel = (SdInfo_Model) auReg.model.SdInfo;

            sdModel.SdCategoryCode = dto.getEsmCid();

            auReg.model.SdInfo.SdBrandName = null;
            
            auReg.model.SdInfo.SdMakerId = "0";
            auReg.model.SdInfo.SdMakerName = null;
            auReg.model.SdInfo.SdBrandId = "0";
            auReg.model.SdInfo.SdProductBrandId = "0";
            auReg.model.SdInfo.SdProductBrandName = null;
            auReg.model.SdInfo.EpinCodeList = new ArrayList<>();
            auReg.model.SdInfo.SdAttrMatchingList = new ArrayList<>();

            // sdModel was cast from auReg.model.SdInfo, so this assignment stores the same object
            // again, and the fields set just above are kept.
            auReg.model.SdInfo = sdModel;
            
            // A fresh SdBasicAttrMatching leaves its strings null and its flags false. orgModel
            // instead sets each string to "0".
            sdModel.SdBasicAttrMatching = new SdBasicAttrMatching();

            auReg.model.SdInfo.EpinCreateReqBarcode = null;
            auReg.model.SdInfo.EpinCreateReqModelName = null;
            auReg.model.SdInfo.EpinCreateReqModelNo = null;
            auReg.model.BuyableQuantityMappingType = "1";

            auReg.model.IsIacConvertToSingleGoods = false;
            auReg.model.IsGmktConvertToSingleGoods = false;
            auReg.model.AdminId = null;

            // The original-model half is filled after the model half and reuses regMarket,
            // resultMarketPrice, strImages and the login ids fetched above. Moving this call
            // earlier would leave loginid and masterid unset.
            this.fillOrgModel(dto, dtllist, shoppingMallDetailDto, dtllist2, loginCookies, strImages, resultMarketPrice, auReg,
            regMarket, loginid, masterid, goodsno);

            // Fields are serialized whatever their access, with no getters needed.
            // FAIL_ON_EMPTY_BEANS is disabled, so objects without visible properties serialize as
            // {} and don't throw.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

            json = mapper.writeValueAsString(auReg);

            YDMAStringUtil.Print(json);

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

        return json;
    }

	private String getGoodsNo(ProductDTO shopProductDto, Map<String, String> loginCookies,
			ShoppingmallDTO shoppingMallDetailDto) {
		String goodsno = "";
		// Site id "1" is used for shop00671 and "2" for every other shop code. The same mapping is
		// repeated in the other lookups.
		String regMarket = (shopProductDto.getShopcd().equals("shop00671")) ? "1" : "2";
		try {
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
					.cookies(loginCookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "https://www.esmplus.com")
					.data("paramsData",
							"{\"Keyword\":\"\",\"SiteId\":\""+regMarket+ "\",\"CategorySiteId\":-1," 
									+ "\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,"
									+ "\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","
									+ "\"SellerId\":\"" + shoppingMallDetailDto.getSHOPPINGID() + "\","
									+ "\"SellerSiteId\":\"" + regMarket + "\","
									+ "\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,"
									+ "\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""
									+ shopProductDto.getShopprodno() + "\"," 
									+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,"
									+ "\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")							
					.data("page", "1").data("start", "0").data("limit", "30")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// Takes the first row only, since the query filters by this single product number. An
			// empty "data" array throws here, and that exception is not caught by the IOException
			// handler.
			goodsno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
			// These dates are kept on the instance as a side effect of the lookup, so this object
			// holds per-call state.
			DispEndDate = jsonArray.get(0).getAsJsonObject().get("DispEndDate").getAsString();
			SiteRegDate = jsonArray.get(0).getAsJsonObject().get("SiteRegDate").getAsString();

			return goodsno;

		} catch (IOException e) {
			return goodsno;
		}
	}

	private boolean productRegSend(String json, Map<String, String> loginCookie, ProductDTO dto, String goodsno,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/Save").cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/json")
					.header("Origin", "https://www.esmplus.com").requestBody(json)
					.referrer("https://www.esmplus.com/Sell/SingleGoods?cmd=2&goodsNo=" + goodsno + "&menuCode=TDM398")
					.timeout(3000000)
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			Document body = Jsoup.parseBodyFragment(rs.body());
			try {
				// A successful save is detected by the product number found in the first ".ls0"
				// element of the response. If that element is missing, the catch below records the
				// raw body as the result text.
				dto.setShopprodno(body.select(".ls0").get(0).text());
				if ((dto.getShopprodno().equals("")||dto.getShopprodno()==null)) {
					String data = rs.body();
					dto.setResult_text(data);
					// This particular server message is replaced with a user-facing explanation.
					// Any other failure keeps the raw body.
					if (data.contains("해당 상품의 카테고리는 검색용 상품명 수정 불가 카테고리입니다.")) {
						dto.setResult_text(
								"상품명 변경이 불가합니다. (수정방법 : 1. 상품등록했을때와 동일한 상품명으로 등록  2. 상품삭제후 재등록하여 주시기 바랍니다.)");
					}
					return false;
				}

				return true;
			} catch (Exception e) {
				String data = rs.body();
				dto.setResult_text(data);
				if (data.contains("해당 상품의 카테고리는 검색용 상품명 수정 불가 카테고리입니다.")) {
					dto.setResult_text(
							"상품명 변경이 불가합니다. (수정방법 : 1. 상품등록했을때와 동일한 상품명으로 등록  2. 상품삭제후 재등록하여 주시기 바랍니다.)");
				}
				return false;
			}
		} catch (Exception e) {
			String msg = e.getMessage();
			// After a read timeout the save may still have gone through, so the product is
			// searched by company goods code. If a match is found, the call counts as success.
			if (msg.contains("Read timed out")) {
				String prodno = findShopProdno(shoppingMallDetailDto, dto, loginCookie);
				if (!prodno.equals("")) {
					dto.setShopprodno(prodno);
					dto.setResult_text("정상적으로 처리 완료 되었습니다.");
					return true;
				} else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			} else {
				// Only the message is kept; the original exception type and stack trace are lost.
				throw new Exception(e.getMessage());
			}
		}
	}

	private String findShopProdno(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto,
			Map<String, String> loginCookie) {
		String prodno = "";
		try {
			String site = (dto.getShopcd().equals("shop00671")) ? "1" : "2";
			// Searches by keyword instead of product number and takes the first match. Any failure
			// yields an empty string, which callers treat as not found.
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
					.cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "100")
					.data("start","0")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST)
					.data("paramsData","{\"Keyword\":\""+dto.getCompayny_goods_cd()+"\",\"SiteId\":\""+site+"\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,"
							+ "\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","
							+ "\"SellerId\":\""+shoppingMallDetailDto.getSHOPPINGID()+"\",\"SellerSiteId\":\""+site+"\","								
							+ "\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,"		
							+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,"		
							+ "\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"\","
							+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,"	
							+ "\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			if (jsonArray.size() > 0) {
				prodno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return prodno;
	}

	@Override
	public boolean modifyProductStatusDto(ProductDTO prodInfo, ShopProductAdditionDto dtllist, ShoppingmallDTO shopInfo,
			String status, ShopProductSendDto sendDTO, Map<String, String> loginCookies) throws Exception {
		boolean flag = true;
		int cnt = getMultithreadCount();
		int slp = 0;
		try {
			sendDTO.getWorkMngDto().getWorkcd();

			switch (status) {
			case "0":
				// A fixed pause before the lookup spaces out calls to the goods-list query.
				Thread.sleep(1000);

				String goodsno = getGoodsNo(prodInfo, loginCookies, shopInfo);

				// An empty number means the lookup failed or threw an IOException. Nothing is sent
				// in that case.
				if (goodsno.equals("")) {
					return false;
				}

				shopAuctionAdditionDto auctiondtllist = null;
				ShopGmarketAdditionDto gmarketdtllist = null;

				// shop00671 uses the auction addition DTO; every other shop code is cast to the
				// gmarket one. Only one of the two is non-null when passed to itemSetting.
				if (shopInfo.getSHOPCD().equals("shop00671")) {
					auctiondtllist = (shopAuctionAdditionDto) sendDTO.getProductAdditionDto();
				} else {
					gmarketdtllist = (ShopGmarketAdditionDto) sendDTO.getProductAdditionDto();
				}

				String json = itemSetting(shopInfo, prodInfo, auctiondtllist, sendDTO, loginCookies, gmarketdtllist,
						goodsno);

				flag = productRegSend(json, loginCookies, prodInfo, goodsno, shopInfo);

				if (!flag) {
					return flag;
				}

				// The pause grows with the thread count. With 4 threads the wait is 40000 ms,
				// presumably to keep parallel workers from flooding the listing service.
				slp = 10000 * cnt;
				Thread.sleep(slp);
				break;
			case "6":
			case "7":
			case "8":

				flag = setProductStop(status, shopInfo, prodInfo, dtllist, sendDTO, loginCookies);

				if (!flag) {
					return flag;
				}
				prodInfo.setShopprodno("");

				// The stop path uses a shorter per-thread pause than modify: 6000 ms per thread,
				// so 4 threads wait 24 s.
				slp = 6000 * cnt;
				Thread.sleep(slp);
				break;
			case "9":

				break;
			}
			return true;
		} catch (Exception e) {
			// Any exception becomes result code "-1", with its message stored on the product
			// instead of being propagated.
			prodInfo.setResult_code("-1");
			prodInfo.setResult_text(e.getMessage());
			return false;
		}

	}	

	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shopInfo, Map<String, String> loginCookie)
			throws Exception {
		String heavySearchMessage = "";
		try {
			// With no stored shop product number there is nothing to look up, so this returns
			// false without a request.
			if (dto.getShopprodno().equals("")) {
				return false;
			}

			String site = (dto.getShopcd().equals("shop00671")) ? "1" : "2";
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
					.cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "100")
					.data("start","0")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST)
					.data("paramsData","{\"Keyword\":\"\",\"SiteId\":\""+site+"\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\","
							+ "\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","								
							+ "\"SellerId\":\""+shopInfo.getSHOPPINGID()+"\",\"SellerSiteId\":\""+site+"\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,"		
							+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,"		
							+ "\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""+dto.getShopprodno()+"\","
							+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,"	
							+ "\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
					.data("page", "1").data("start", "0").data("limit", "30")
					.data("group", "[{\"property\":\"SingleGoodsNo\",\"direction\":\"ASC\"}]")
					.ignoreContentType(true).followRedirects(true).execute();
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			String checkSuccess = jsonobject.get("success").getAsString();

			// A failed search normally means not found. The one exception is the per-minute query
			// limit message, which is rethrown so the caller does not mistake throttling for a
			// missing product.
			if (checkSuccess.equals("false")) {
				heavySearchMessage = jsonobject.get("message").getAsString();
				
				if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
					throw new Exception(heavySearchMessage);
				}
				
				return false;
			} else {
				int total = jsonobject.get("total").getAsInt();

				// "total" counts matches for this product number; any positive count means the
				// listing exists.
				if (total > 0) {
					return true;
				}
				return false;
			}
		} catch (Exception e) {
			// heavySearchMessage is only set when the server reports failure. Other exceptions,
			// such as network or parse errors, are wrapped and rethrown.
			if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
				throw new Exception("상품조회실패 : " + heavySearchMessage);
			} else {
				e.printStackTrace();
				throw new Exception(e);
			}
		}
	}

	/**
	 * Returns the configured thread count, capped at half the available cores unless it is exactly
	 * 1. For example, 6 configured on 8 cores gives 4. On 1 core the cap is 0, so any setting
	 * other than 1 becomes 0. If the lookup throws, 1 is used.
	 */
	public int getMultithreadCount() {
		int multiThreadCnt = 0;
		int cores = 1;
		try {
			multiThreadCnt = ShopWorkDao.get().getMultiThreadCnt();
			cores = Runtime.getRuntime().availableProcessors();

			if (multiThreadCnt != 1 && multiThreadCnt > (cores / 2)) {
				multiThreadCnt = (cores / 2);
			}
		} catch (Exception e) {
			multiThreadCnt = 1;
		}

		return multiThreadCnt;
	}

	/**
	 * Marks the item sold out, then deletes it. The delete runs when the sold-out call reports
	 * result code "1", or when the item was already in the requested state (the exact message text
	 * is compared). Any other outcome returns false without deleting.
	 */
	private boolean setProductStop(ShoppingmallDTO shopInfo, ProductDTO prodInfo, Map<String, String> cookies) throws Exception{
		boolean flag = true;
		String site = (shopInfo.getSHOPCD().equals("shop00671")) ? "1" : "2";
		Modify dto = productSoldOut(shopInfo, prodInfo, site, cookies);
		
		if (prodInfo.getResult_code().equals("1")) {
			flag = productDelete(shopInfo, prodInfo, site, cookies, dto);				
		}
		else if(prodInfo.getResult_text().equals("동일한 상태로의 변경입니다.")) {
			flag = productDelete(shopInfo, prodInfo, site, cookies, dto);
		}
		else {								
			flag=false;
		}		
		
		return flag;
	}
	
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		boolean flag = true;
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			// Process statuses 3000 and 4000 both run the same stop-and-delete sequence. Any other
			// status falls through to the success result without touching the shop.
			case ProductStatus.품절:
			
				flag = setProductStop(dto.getSHOPINFO(), dto.getPRODUCT(), dto.getCOOKIES());

				if (!flag) {
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}

				// Clearing the shop product number marks the item as no longer listed, so later
				// steps do not act on a deleted listing.
				dto.getPRODUCT().setShopprodno("");

				Thread.sleep(6000);
				break;
			}
			
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());

		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}
}
