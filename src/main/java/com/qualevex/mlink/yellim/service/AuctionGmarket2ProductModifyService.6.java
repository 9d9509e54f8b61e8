package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;

/**
 * Builds the step-1 request models for a product modify call. Each setter fills one of the two
 * models held by AutionProductReg with its own defaults.
 */
public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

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

	/**
	 * Jackson writes the listed properties in this order. Any property not listed comes after
	 * them.
	 */
	@JsonPropertyOrder({ "RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice", "SellType"
			, "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList", "Book", "MakerId", "MakerName"
			, "UserDefineMakerName", "BrandId", "BrandName", "UserDefineBrandName", "GmktShopKind1", "GmktShopKind2"
			, "GmktShopKind3", "StatusCode", "StoreShopCategoryGoods", "IsTPLGoods", "StoreShopCategoryGoods"
			, "MiniShopCategoryGoods" })
	private static class SYIStepOrgModel_1 extends SYIStep1{
		// The private constructor leaves creation to code inside this class.
		private SYIStepOrgModel_1() { super(); }
		private GoodsName GoodsName = new GoodsName();		
		private Book Book;
		private StoreShopCategoryGoods StoreShopCategoryGoods;
		private MiniShopCategoryGoods MiniShopCategoryGoods;
		private boolean HasCatalog;
		
	}
	
	private static class StoreShopCategoryGoods{
		private String CategoryLevel;
		private String ShopLCategoryCode;
		private String ShopMCategoryCode;
		private String ShopSCategoryCode;
		private String SiteId;
		private String SiteGoodsNo;
		private String SellerCustNo;
	}
	
	private static class MiniShopCategoryGoods{
		private String CategoryLevel;
		private String ShopLCategoryCode;
		private String ShopMCategoryCode;
		private String ShopSCategoryCode;
		private String SiteId;
		private String SiteGoodsNo;
		private String SellerCustNo;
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
	 * With fields visible at any access level and getters and setters hidden, Jackson reads and
	 * writes model and orgModel straight from the private fields.
	 */
	@JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.ANY, getterVisibility=JsonAutoDetect.Visibility.NONE, setterVisibility=JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		
		/**
		 * Both models are created with the wrapper, so the setters can write into them without a
		 * null check on model or orgModel themselves.
		 */
		private Model model = new Model();
		private OrgModel orgModel = new OrgModel();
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
	
}
