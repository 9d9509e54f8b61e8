package com.qualevex.mlink.yellim.shop.data.godomall;

import java.sql.Date;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps a data root element holding any number of goods_data entries. It holds field mappings only
 * and no logic.
 */
@XmlRootElement(name="data")
@XmlAccessorType(XmlAccessType.FIELD)
public class GodomallMarshal {
	@XmlElement(name = "goods_data")
	public List<Goods_data2> goods_data = new ArrayList<>();
	
	/**
	 * Holds one goods_data record. Text-bearing fields use AdaptorCDATA so written output wraps
	 * them in CDATA.
	 */
	@XmlRootElement(name="goods_data")
	static public class Goods_data2{
		
		@XmlElement(name="goodsNmFl")
		String goodsNmFl;
		
		@XmlElement(name="goodsNm")
		String goodsNm;
		
		@XmlElement(name="goodsNmMain")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmMain;
		
		@XmlElement(name="goodsNmList")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmList;
		
		@XmlElement(name="goodsNmDetail")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmDetail;
		
		@XmlElement(name="goodsNmPartner")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmPartner;
		
		@XmlElement(name="purchaseGoodsNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String purchaseGoodsNm;
		
		@XmlElement(name="goodsDisplayFl")
		String goodsDisplayFl;
		
		
		
		@XmlElement(name="goodsDisplayMobileFl")
		String goodsDisplayMobileFl;
		
		@XmlElement(name="goodsSellFl") 
		String goodsSellFl;
		
		
		@XmlElement(name="goodsSellMobileFl")
		String goodsSellMobileFl;
		
		@XmlElement(name="scmNo")
		String scmNo;
		
		@XmlElement(name="applyFl")
		String applyFl;
		
		@XmlElement(name="applyType")
		String applyType;
		
		@XmlElement(name="applyMsg")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String applyMsg;
		
		/**
		 * Read as LocalDateTime, so the element text must be in a form that type can take.
		 */
		@XmlElement(name="applyDt")
		LocalDateTime applyDt;
		
		/**
		 * As a Float wrapper, commission stays null when the element is absent, unlike the
		 * primitive fields.
		 */
		@XmlElement(name="commission")
		Float commission;
		
		@XmlElement(name="goodsCd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsCd;
		
		@XmlElement(name="cateCd") 
		String cateCd;
		
		@XmlElement(name="allCateCd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String allCateCd;
		
		@XmlElement(name="goodsSearchWord")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsSearchWord;
		
		@XmlElement(name="goodsOpenDt")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsOpenDt;
		
		@XmlElement(name="goodsState")
		String goodsState;
		
		@XmlElement(name="goodsColor")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsColor;
		
		@XmlElement(name="brandCd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String brandCd;
		
		@XmlElement(name="makerNm") 
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String makerNm;
		
		@XmlElement(name="originNm")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String originNm;
		
		@XmlElement(name="goodsModelNo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsModelNo;
		
		@XmlElement(name="makeYmd") 
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String makeYmd;
		
		@XmlElement(name="launchYmd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String launchYmd;
		
		@XmlElement(name="effectiveStartYmd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String effectiveStartYmd;
		
		@XmlElement(name="effectiveEndYmd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String effectiveEndYmd;
		
		@XmlElement(name="goodsPermission")
		String goodsPermission;
		
		@XmlElement(name="goodsPermissionGroup") 
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPermissionGroup;
		
		@XmlElement(name="onlyAdultFl")
		String onlyAdultFl;
		
		@XmlElement(name="imageStorage") 
		String imageStorage;
		
		@XmlElement(name="taxFreeFl")
		String taxFreeFl;
		
		@XmlElement(name="taxPercent")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String taxPercent;
		
		@XmlElement(name="goodsWeight")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsWeight;
		
		@XmlElement(name="totalStock")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String totalStock;
		
		@XmlElement(name="stockFl")
		String stockFl;
		
		@XmlElement(name="soldOutFl")
		String soldOutFl;
		
		/**
		 * Absent or empty, these primitive int fields stay 0, so a missing count looks the same as
		 * a real zero.
		 */
		@XmlElement(name="minOrderCnt")
		int minOrderCnt;
		
		@XmlElement(name="maxOrderCnt")
		int maxOrderCnt;
		
		@XmlElement(name="salesStartYmd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String salesStartYmd;
		
		@XmlElement(name="salesEndYmd")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String salesEndYmd;
		
		@XmlElement(name="restockFl")
		String restockFl;
		
		@XmlElement(name="mileageFl")
		String mileageFl;
		
		@XmlElement(name="mileageGoods")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String mileageGoods;
		
		@XmlElement(name="mileageGoodsUnit")
		String mileageGoodsUnit;
		
		@XmlElement(name="goodsDiscountFl")
		String goodsDiscountFl;
		
		@XmlElement(name="goodsDiscount")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDiscount;
		
		@XmlElement(name="goodsDiscountUnit")
		String goodsDiscountUnit;
		
		@XmlElement(name="payLimitFl")
		String payLimitFl;
		
		@XmlElement(name="payLimit")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String payLimit;
		
		@XmlElement(name="goodsPriceString")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPriceString;
		
		@XmlElement(name="goodsPrice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPrice;
		
		@XmlElement(name="fixedPrice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String fixedPrice;
		
		@XmlElement(name="costPrice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String costPrice;
		
		@XmlElement(name="optionFl")
		String optionFl;
		
		@XmlElement(name="optionDisplayFl") 
		String optionDisplayFl;
		
		@XmlElement(name="optionName")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String optionName;
		
		@XmlElement(name="optionTextFl")
		String optionTextFl;
		
		@XmlElement(name="addGoodsFl")
		String addGoodsFl;
		
		@XmlElement(name="shortDescription")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String shortDescription;
		
		@XmlElement(name="goodsDescription") 
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDescription;
		
		@XmlElement(name="goodsDescriptionMobile")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDescriptionMobile;
		
		@XmlElement(name="deliverySno")
		int deliverySno;
		
		@XmlElement(name="relationFl") 
		String relationFl;
		
		@XmlElement(name="relationSameFl")
		String relationSameFl;
		
		@XmlElement(name="relationCnt")
		int relationCnt;
		
		@XmlElement(name="relationGoodsNo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String relationGoodsNo;
		
		@XmlElement(name="relationGoodsDate")
		LocalDateTime relationGoodsDate;
		
		/**
		 * These icon dates use java.sql.Date, not LocalDateTime like the other date fields.
		 */
		@XmlElement(name="goodsIconStartYmd") 
		Date goodsIconStartYmd;
		
		@XmlElement(name="goodsIconEndYmd")
		Date goodsIconEndYmd;
		
		@XmlElement(name="goodsIconCdPeriod") 
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsIconCdPeriod;
		
		@XmlElement(name="goodsIconCd")
		String goodsIconCd;
		
		@XmlElement(name="imgDetailViewFl")
		String imgDetailViewFl;
		
		@XmlElement(name="externalVideoFl")
		String externalVideoFl;
		
		@XmlElement(name="externalVideoUrl")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String externalVideoUrl;
		
		@XmlElement(name="detailInfoDelivery")
		String detailInfoDelivery;
		
		@XmlElement(name="detailInfoAS")
		String detailInfoAS;
		
		@XmlElement(name="detailInfoRefund") 
		String detailInfoRefund;
		
		@XmlElement(name="detailInfoExchange") 
		String detailInfoExchange;
		
		@XmlElement(name="memo")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String memo;
		
		@XmlElement(name="orderCnt")
		int orderCnt;
		
		@XmlElement(name="reviewCnt")
		int reviewCnt;
		
		@XmlElement(name="excelFl")
		String excelFl;
		
		@XmlElement(name="regDt") 
		LocalDateTime regDt;
		
		@XmlElement(name="modDt")
		LocalDateTime modDt;
		
		/**
		 * Each image element carries its position in the idx attribute and its path or URL as
		 * element text. A missing idx leaves 0.
		 */
		@XmlRootElement(name = "magnifyImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class MagnifyImageData{
			@XmlAttribute
			int idx;
			
			@XmlValue
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String text;
		}
		
		@XmlRootElement(name = "detailImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class DetailImageData{
			@XmlAttribute
			int idx;
			
			@XmlValue
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String text;
		}
		
		@XmlRootElement(name = "listImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class ListImageData{
			@XmlAttribute
			int idx;
			
			@XmlValue
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String text;
		}
		
		@XmlRootElement(name = "mainImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class MainImageData{
			@XmlAttribute
			int idx;
			
			@XmlValue
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String text;
		}
		/**
		 * Every repeated element of a given name is appended in document order. With none present,
		 * the list stays empty, never null.
		 */
		@XmlElement(name="magnifyImageData")
		List<MagnifyImageData> magnifyImageData = new ArrayList<>();
		
		@XmlElement(name="detailImageData")
		List<DetailImageData> detailImageData = new ArrayList<>();
		
		@XmlElement(name="listImageData")
		List<ListImageData> listImageData = new ArrayList<>();
		
		@XmlElement(name="mainImageData")
		List<MainImageData> mainImageData = new ArrayList<>();
		
		@XmlElement(name="purchaseNm") 
		String purchaseNm;
		
		@XmlElement(name="purchaseCategory")
		String purchaseCategory;
		
		@XmlElement(name="purchasePhone")
		String purchasePhone;
		
		@XmlElement(name="purchaseAddress")
		String purchaseAddress;
		
		@XmlElement(name="purchaseAddressSub")
		String purchaseAddressSub;
		
		@XmlElement(name="purchaseMemo") 
		String purchaseMemo;
		
		@XmlElement(name="cultureBenefitFl")
		String cultureBenefitFl;
		
		@XmlElement(name="eventDescription") 
		String eventDescription;
		
		@XmlElement(name="seoTagFl")
		String seoTagFl;
		
		@XmlElement(name="seoTagTitle") 
		String seoTagTitle;
		
		@XmlElement(name="seoTagAuthor") 
		String seoTagAuthor;
		
		@XmlElement(name="seoTagDescription")
		String seoTagDescription;
		
		@XmlElement(name="seoTagKeyword")
		String seoTagKeyword;
		
		@XmlElement(name="daumFl")
		String daumFl;
		
		@XmlElement(name="naverBookFlag") 
		String naverBookFlag;
		
		@XmlElement(name="naverBookGoodsType") 
		String naverBookGoodsType;
		
		@XmlElement(name="naverBookIsbn") 
		String naverBookIsbn;
		
		@XmlElement(name="naverBrandCertFl") 
		String naverBrandCertFl;
		
		@XmlElement(name="naverFl") 
		String naverFl;
		
		@XmlElement(name="naverImportFlag") 
		String naverImportFlag;
		
		@XmlElement(name="naverProductFlag") 
		String naverProductFlag;
		
		@XmlElement(name="naverAgeGroup") 
		String naverAgeGroup;
		
		@XmlElement(name="naverGender") 
		String naverGender;
		
		@XmlElement(name="naverTag") 
		String naverTag;
		
		@XmlElement(name="naverAttribute")
		String naverAttribute;
		
		@XmlElement(name="optionViewFl") 
		String fixedOrderCnt;
		
		/**
		 * Each optionData element adds one Optiondata, with the option values, price, code and
		 * stock count of one option combination.
		 */
		@XmlElement(name="optionData")
		List<Optiondata> optiondataList = new ArrayList<>();
		
		@XmlRootElement(name ="optionData")
		public static class Optiondata{
			@XmlAttribute(name = "idx")
			int idx;
			
			@XmlElement(name="optionNo") 
			int optionNo;
			
			@XmlElement(name="optionValue1")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue1;
			
			@XmlElement(name="optionValue2")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue2;
			
			@XmlElement(name="optionValue3")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue3;
			
			@XmlElement(name="optionValue4")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue4;
			
			@XmlElement(name="optionValue5")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue5;
			
			@XmlElement(name="optionPrice")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionPrice;
			
			@XmlElement(name="optionViewFl")
			String optionViewFl;
			
			@XmlElement(name="optionSellFl") 
			String optionSellFl;
			
			@XmlElement(name="optionCode") 
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionCode;
			
			/**
			 * stockCnt is a primitive int, so a missing stock figure reads as 0.
			 */
			@XmlElement(name="stockCnt") 
			int stockCnt;
		}
		
		/**
		 * Starts as an empty instance, so the field is non-null even when the response has no
		 * textOptionData element.
		 */
		@XmlElement(name="textOptionData")
		TextOptionData textOptionData =  new TextOptionData();
		@XmlRootElement(name= "textOptionData")
		public static class TextOptionData{
			@XmlElement(name="optionName")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionName;
			
			@XmlElement(name="mustFl") 
			String mustFl;
			
			@XmlElement(name="addPrice")
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String addPrice; 
			
			@XmlElement(name="inputLimit") 
			String inputLimit;
		}
		
		/**
		 * Same as textOptionData: pre-created, so it stays an empty object rather than null when
		 * the element is absent.
		 */
		@XmlElement(name="addGoodsData")
		AddGoodsData addGoodsData =  new AddGoodsData();
		
		@XmlRootElement(name= "addGoodsData")
		public static class AddGoodsData{
			@XmlElement(name="title")
			String title;
			
			@XmlElement(name="mustFl") 
			String mustFl;
			
			/**
			 * goodsNoData is kept as raw text here, while the unannotated field of the same name
			 * further down is an int.
			 */
			@XmlElement(name="goodsNoData")
			String goodsNoData; 
			
		}
		
		/**
		 * Groups the required product information entries. Each stepData pairs a title with its
		 * value.
		 */
		@XmlRootElement(name = "goodsMustInfoData")
		static public class GoodsMustInfoData{
			
			@XmlElement(name = "stepData")
			List<StepData> stepData = new ArrayList<>();
			
			@XmlRootElement(name = "stepData")
			public static class StepData{
				@XmlElement(name = "infoTitle")
				@XmlJavaTypeAdapter(AdaptorCDATA.class)
				String infoTitle;
				
				@XmlElement(name = "infoValue")
				@XmlJavaTypeAdapter(AdaptorCDATA.class)
				String infoValue;
			}
		}
		
		/**
		 * One entry per goodsMustInfoData element, each holding its own list of stepData pairs.
		 */
		@XmlElement(name="goodsMustInfoData")
		List<GoodsMustInfoData> goodsMustInfoDataList = new ArrayList<>();
		
		/**
		 * These fields carry no element annotations. Several share names with fields of the nested
		 * option and add-goods classes but are separate storage.
		 */
		String ex_title;
		int naverCategory;
		String naverProductId;
		String naverNpayAble;
		String naverNpayAcumAble;
		int optionNo;
		String infoTitle;
		int sno;
		String optionImage;
		String optionValue1;
		String optionValue2;
		String optionValue3;
		String optionValue4;
		String optionValue5;
		float optionPrice;
		String optionCode;
		int stockCnt;
		String mustFl;
		float addPrice;
		String title;
		int goodsNoData;
		String infoValue;
	}
	
	/**
	 * The CDATA markers are added only when writing. unmarshal returns the text unchanged, so on
	 * reads these fields hold the same text they would hold without the adapter.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String>  {
		    @Override
		    public String marshal(String v) throws Exception {
		        // The value is concatenated as is. JAXB does not call this for a null field, whose
		        // element is left out.
		        return "<![CDATA["+v+"]]>";
		    }
		    @Override
		    public String unmarshal(String v) throws Exception {
		        return v;
		    }
	}
		    
	/**
	 * This raw adapter works on Object. Reads pass the value through untouched, and writes wrap
	 * its toString form in CDATA markers.
	 */
	static final class AdaptorFloatCDATA extends XmlAdapter{
			@Override
			public Object unmarshal(Object v) throws Exception {
				return v;
			}
			
			@Override
			public Object marshal(Object v) throws Exception {
				return "<![CDATA["+v+"]]>";
			}
	}
	
	
}
