package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.protocol.TmonOptions;
import com.qualevex.mlink.yellim.protocol.TmonUpdateOptionRequest;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopWorkDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Drives deal edits on the mall's partner site through its web endpoints, using the login cookies
 * the caller passes in. Options, design content and deal data are written in separate requests,
 * and state is carried between them in instance fields.
 */
public class TmonProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	
	private String categoryNo,dealCategoryNo,tPinCatNo,depth2catNo,optionNo,uniqueIdForDiff;
	/**
	 * Mirrors the deal JSON from the detail endpoint and is posted back on save. Fields are read
	 * and written directly, with no accessors.
	 */
	private static class Deal {
		@JsonProperty("dealNo")
		private Long dealNo;
		@JsonProperty("partnerNo")
		private int partnerNo;
		@JsonProperty("isOM")
		private String isOM;
		@JsonProperty("isExternal")
		private String isExternal;
		@JsonProperty("status")
		private String status;
		@JsonProperty("contentsMaker")
		private String contentsMaker;
		@JsonProperty("dealFrom")
		private String dealFrom;
		@JsonProperty("isHide")
		private String isHide;
		@JsonProperty("isPause")
		private String isPause;
		@JsonProperty("tagNo")
		private Long tagNo;
		@JsonProperty("isContract")
		private String isContract;
		@JsonProperty("salesManager")
		private SalesManager salesManager;
		@JsonProperty("title")
		private String title;
		@JsonProperty("categoryNo")
		private int categoryNo;
		@JsonProperty("dealCategoryNo")
		private int dealCategoryNo;
		@JsonProperty("babyFilterNos")
		private List<BabyFilterNos> babyFilterNos;
		@JsonProperty("requiredDoc")
		private String requiredDoc;
		@JsonProperty("startDate")
		private StartDate startDate;
		@JsonProperty("endDate")
		private EndDate endDate;
		@JsonProperty("allTimesSale")
		private String allTimesSale;
		@JsonProperty("listPriceSource")
		private String listPriceSource;
		@JsonProperty("reasonOfListPriceSource")
		private String reasonOfListPriceSource;
		@JsonProperty("minPurchasableQtyPerPerson")
		private int minPurchasableQtyPerPerson;
		@JsonProperty("initPeriodOfPurchaseLimit")
		private int initPeriodOfPurchaseLimit;
		@JsonProperty("maxPurchasableQtyPerPerson")
		private int maxPurchasableQtyPerPerson;
		@JsonProperty("listPrice")
		private int listPrice;
		@JsonProperty("discountPrice")
		private int discountPrice;
		@JsonProperty("discountRate")
		private int discountRate;
		@JsonProperty("forSaleOnMobile")
		private String forSaleOnMobile;
		@JsonProperty("reasonOfNotForSaleOnMobile")
		private String reasonOfNotForSaleOnMobile;
		@JsonProperty("onlyForSaleOnMobile")
		private String onlyForSaleOnMobile;
		@JsonProperty("collectibleSocialNo")
		private String collectibleSocialNo;
		@JsonProperty("adultConfirmation")
		private String adultConfirmation;
		@JsonProperty("isKcAuth")
		private String isKcAuth;
		@JsonProperty("isTaxBaseCoupon")
		private String isTaxBaseCoupon;
		@JsonProperty("isEncore")
		private String isEncore;
		@JsonProperty("kcAuthInfos")
		private List<KcAuthInfos>kcAuthInfos;
		@JsonProperty("isHotNotice")
		private String isHotNotice;
		@JsonProperty("hotNotices")
		private List<HotNotices> hotNotices;
		@JsonProperty("productStatus")
		private String productStatus;
		@JsonProperty("sellMethod")
		private String sellMethod;
		@JsonProperty("createdAt")
		private String createdAt;
		@JsonProperty("updatedAt")
		private String updatedAt;
		@JsonProperty("deliverySpot")
		private String deliverySpot;
		@JsonProperty("showCategoryNo")
		private int showCategoryNo;
		@JsonProperty("scCatYn")
		private String scCatYn;
		@JsonProperty("deliveryAgentType")
		private String deliveryAgentType;
		@JsonProperty("deliveryProductType")
		private String deliveryProductType; // 배송상품 유형
		@JsonProperty("deliveryType")
		private String deliveryType; // 배송 유형
		@JsonProperty("theDayDeliveryStartTime")
		private String theDayDeliveryStartTime; // 당일배송 주문마감 제한 시간
		@JsonProperty("isCollectIdentify")
		private String isCollectIdentify; //수거식 설치 여부
		@JsonProperty("isReturnCargo")
		private String isReturnCargo; // 반품배송비 (Y/N)
		@JsonProperty("returnCargoType")
		private String returnCargoType; // 반품배송비 부과유형
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy;  // 배송비정책
		@JsonProperty("deliveryFee")
		private int deliveryFee; // 배송비
		@JsonProperty("deliveryFeeInConditional")
		private int deliveryFeeInConditional; // 조건무료
		@JsonProperty("deliveryFeeSrl")
		private int deliveryFeeSrl; // 배송비템플릿
		@JsonProperty("deliveryCorpType")
		private String deliveryCorpType; // 배송업체
		@JsonProperty("isLongDistanceDelivery")
		private String isLongDistanceDelivery; // 도서산간 배송 여부
		@JsonProperty("isLongDistanceAddDeliveryFee")
		private String isLongDistanceAddDeliveryFee; // 도서산간 추가 배송비 부가 여부
		@JsonProperty("longDistanceAddDeliveryFee")
		private String longDistanceAddDeliveryFee; // 도서산간 추가 배송비 금액
		@JsonProperty("isDifferentGradeDeliveryFeePerLocal")
		private String isDifferentGradeDeliveryFeePerLocal; // 지역별 배송비 차등 부과 여부 (Y/N)
		@JsonProperty("differentGradeDeliveryContentsPerLocal")
		private String differentGradeDeliveryContentsPerLocal; 
		@JsonProperty("separateInstallmentFee")
		private String separateInstallmentFee; // 설치비 별도 부과
		@JsonProperty("maxItemNumPerBox")
		private int maxItemNumPerBox;
		@JsonProperty("deliveryManagerInfo")
		private DeliveryManagerInfo deliveryManagerInfo;
		@JsonProperty("returnDeliveryManagerInfo")
		private ReturnDeliveryManagerInfo returnDeliveryManagerInfo;
		@JsonProperty("needForAddMessage")
		private String needForAddMessage;
		@JsonProperty("addMessage")
		private String addMessage;
		@JsonProperty("refundType")
		private String refundType;
		@JsonProperty("reasonOfNoRefund")
		private String reasonOfNoRefund;
		@JsonProperty("kcConfirmFiles")
		private List<KcConfirmFiles> kcConfirmFiles;
		@JsonProperty("priceBaseFiles")
		private List<PriceBaseFiles> priceBaseFiles;
		@JsonProperty("adConfirmFiles")
		private List<AdConfirmFiles> adConfirmFiles;
		@JsonProperty("etcRequiredFiles")
		private List<EtcRequiredFiles> etcRequiredFiles;
		@JsonProperty("importFiles")
		private List<ImportFiles> importFiles;
		@JsonProperty("liveDeal")
		private boolean liveDeal;
		@JsonProperty("preparedForModificationApproval")
		private boolean preparedForModificationApproval;
		@JsonProperty("babyFilterCategory")
		private boolean babyFilterCategory;
		@JsonProperty("preparedForCreationApproval")
		private boolean preparedForCreationApproval;
		@JsonProperty("selectedCatFullName")
		private String selectedCatFullName;
		@JsonProperty("rssBlockDealsUseYn")
		private String rssBlockDealsUseYn;
		@JsonProperty("brand")
		private Brand brand;
		@JsonProperty("categoryChangeYn")
		private boolean categoryChangeYn;
		@JsonProperty("depth2catNo")
		private int depth2catNo;
		@JsonProperty("selectedCatNo")
		private int selectedCatNo;
		@JsonProperty("hotNoticeContent")
		private String hotNoticeContent;
		@JsonProperty("employee")
		private Employee employee;
	}
	private static class Employee {
		@JsonProperty("adId")
		private String adId;
		@JsonProperty("corpEmail")
		private String corpEmail;
		@JsonProperty("deptCode")
		private String deptCode;
		@JsonProperty("deptMail")
		private String deptMail;
		@JsonProperty("deptNameKo")
		private String deptNameKo;
		@JsonProperty("empNo")
		private String empNo;
		@JsonProperty("fullNameKo")
		private String fullNameKo;
		@JsonProperty("isManager")
		private boolean isManager;
		@JsonProperty("mobileTelNo")
		private String mobileTelNo;
		@JsonProperty("officeTelNo")
		private String officeTelNo;
		@JsonProperty("parentDeptCode")
		private String parentDeptCode;
		@JsonProperty("positionName")
		private String positionName;
		@JsonProperty("rankName")
		private String rankName;
	}
	private static class SalesManager {
		@JsonProperty("name")
		private String name;
		@JsonProperty("phoneNumber")
		private String phoneNumber;
		@JsonProperty("email")
		private String email;
	}
	/**
	 * Holds the delivery template values in static fields, so they are shared by every instance
	 * and thread and persist between calls.
	 */
	private static class Template{
		private static String deliveryProductType;
		private static String deliveryType;
		private static String theDayDeliveryStartTime;
		private static String isCollectIdentify;
		private static String isReturnCargo;
		private static String returnCargoType;
		private static String deliveryFeePolicy;
		private static String deliveryFee;
		private static String deliveryFeeInConditional;
		private static String deliveryFeeSrl;
		private static String deliveryCorpType;
		private static String isLongDistanceDeliver;
		private static String isLongDistanceAddDeliveryFee;
		private static String longDistanceAddDeliveryFee;
		private static String isDifferentGradeDeliveryFeePerLocal;
		private static String differentGradeDeliveryContentsPerLocal;
		private static String separateInstallmentFee;
		private static String maxItemNumPerBox;
	}
	private static class BabyFilterNos{
		
	}
	private static class EndDate {
		@JsonProperty("year")
		private int year;
		@JsonProperty("monthValue")
		private int monthValue;
		@JsonProperty("dayOfMonth")
		private int dayOfMonth;
		@JsonProperty("hour")
		private int hour;
		@JsonProperty("minute")
		private int minute;
		@JsonProperty("second")
		private int second;
	}
	private static class StartDate {
		@JsonProperty("year")
		private int year;
		@JsonProperty("monthValue")
		private int monthValue;
		@JsonProperty("dayOfMonth")
		private int dayOfMonth;
		@JsonProperty("hour")
		private int hour;
		@JsonProperty("minute")
		private int minute;
		@JsonProperty("second")
		private int second;
		@JsonProperty("month")
		private String month;
		@JsonProperty("nano")
		private int nano;
		@JsonProperty("dayOfWeek")
		private String dayOfWeek;
		@JsonProperty("dayOfYear")
		private int dayOfYear;
		@JsonProperty("chronology")
		private Chronology chronology;
	}
	private static class Chronology{
		@JsonProperty("calendarType")
		private String calendarType;
		@JsonProperty("id")
		private String id;
	}
	private static class KcAuthInfos{
		
	}
	private static class HotNotices{
		
	}
	private static class DeliveryManagerInfo{
		
	}
	private static class ReturnDeliveryManagerInfo{
		
	}
	private static class KcConfirmFiles{
		
	}
	private static class PriceBaseFiles{
		
	}
	private static class AdConfirmFiles{
		
	}
	private static class EtcRequiredFiles{
		
	}
	private static class ImportFiles{
		
	}
	private static class Brand{
		@JsonProperty("mainDealNo")
		private Long mainDealNo;
		@JsonProperty("brandNo")
		private String brandNo;
		@JsonProperty("brandNm")
		private String brandNm;
		@JsonProperty("brandSubNm")
		private String brandSubNm;
		@JsonProperty("visible")
		private boolean visible;
		@JsonProperty("mainBrandYn")
		private String mainBrandYn;
		@JsonProperty("useYn")
		private String useYn;
		@JsonProperty("updater")
		private String updater;
		@JsonProperty("viewName")
		private String viewName;
	}
	
	
	
	private static class Product_info_Provide{
		@JsonProperty("success")
		private String success;
		@JsonProperty("kft")
		private List<Kft> kft;
	}
	private static class Kft{
		@JsonProperty("productype")
		private String productype;
		@JsonProperty("items")
		private List<Items> items;
	}
	private static class Items{
		@JsonProperty("key")
		private String key;
		@JsonProperty("value")
		private Value value;
	}
	private static class Value{
		@JsonProperty("contents")
		private String contents;
		@JsonProperty("refUseYN")
		private String refUseYN;
	}
	
	private static class Option{
		@JsonProperty("optionHeaders")
		private List<String> optionHeaders;
		@JsonProperty("options")
		private List<Options> options;
	}
	private static class Options{
		@JsonProperty("optionNo")
		private String optionNo;
		@JsonProperty("dealNo")
		private String dealNo;
		@JsonProperty("status")
		private String status;
		@JsonProperty("listPrice")
		private String listPrice;
		@JsonProperty("discountPrice")
		private String discountPrice;
		@JsonProperty("quantity")
		private int quantity;
		@JsonProperty("remainQuantity")
		private int remainQuantity;
		@JsonProperty("maxBuyableQtyPerPerson")
		private String maxBuyableQtyPerPerson;
		@JsonProperty("totalServiceFee")
		private int totalServiceFee;
		@JsonProperty("depositPrice")
		private int depositPrice;
		@JsonProperty("depth")
		private int depth;
		@JsonProperty("partnerProductCode")
		private String partnerProductCode;
		@JsonProperty("option0")
		private String option0;
		
		@JsonProperty("option1")
		private String option1;
		@JsonProperty("option2")
		private String option2;
		@JsonProperty("isMainOption")
		private String isMainOption;
		@JsonProperty("dealMaxNo")
		private String dealMaxNo;
		@JsonProperty("isDisplayed")
		private String isDisplayed;
		@JsonProperty("isSoldout")
		private String isSoldout;
		@JsonProperty("uniqueIdForDiff")
		private String uniqueIdForDiff;
		@JsonProperty("optionTitle")
		private String optionTitle;
		@JsonProperty("fullOptionNames")
		private String fullOptionNames;
		@JsonProperty("discountRate")
		private String discountRate;
	}
	private static class DeliveryTemplate{
		@JsonProperty("partnerNo")
		private String partnerNo;
		@JsonProperty("templateName")
		private String templateName;
		@JsonProperty("deliveryGroupYn")
		private String deliveryGroupYn;
		@JsonProperty("deliveryProductGroup")
		private String deliveryProductGroup;
		@JsonProperty("deliveryType")
		private String deliveryType;
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy;
		@JsonProperty("isTmonReturnCargo")
		private String isTmonReturnCargo;
		@JsonProperty("ddayDeliveryTm")
		private String ddayDeliveryTm;
		@JsonProperty("deliveryAmount")
		private String deliveryAmount;
		@JsonProperty("deliveryIfAmount")
		private String deliveryIfAmount;
		@JsonProperty("isAreaDelivery")
		private String isAreaDelivery;
		@JsonProperty("extraCharge")
		private String extraCharge;
		@JsonProperty("extraChargePrepayYn")
		private String extraChargePrepayYn;
		@JsonProperty("extraChargeJeju")
		private String extraChargeJeju;
		@JsonProperty("extraChargeExtJeju")
		private String extraChargeExtJeju;
		@JsonProperty("extraChargeDiscMin")
		private String extraChargeDiscMin;
		@JsonProperty("extraChargeDiscMax")
		private String extraChargeDiscMax;
		@JsonProperty("deliverySpot")
		private String deliverySpot;
		@JsonProperty("deliveryAddrSeqno")
		private String deliveryAddrSeqno;
		@JsonProperty("returnAddrSeqno")
		private String returnAddrSeqno;
		@JsonProperty("isPostDelivery")
		private String isPostDelivery;
		@JsonProperty("postCriticalValue")
		private String postCriticalValue;

	
	}
	/**
	 * One row of a product-notice template, with null text fields already replaced by "".
	 */
	private static class GosiTemplate{
		private String seqNo = "";
		private String title = "";
		private String contents = "";
		private String fixedContents = "";
		private String prodDetailInfoRefUseYN = "";
		private String requiredItem1 = "";
		private String requiredItem2 = "";
		private String requiredItem2Option = "";
		public String getSeqNo() {
			return seqNo;
		}
		public void setSeqNo(String seqNo) {
			this.seqNo = seqNo;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getContents() {
			return contents;
		}
		public void setContents(String contents) {
			this.contents = contents;
		}
		public String getFixedContents() {
			return fixedContents;
		}
		public void setFixedContents(String fixedContents) {
			this.fixedContents = fixedContents;
		}
		public String getProdDetailInfoRefUseYN() {
			return prodDetailInfoRefUseYN;
		}
		public void setProdDetailInfoRefUseYN(String prodDetailInfoRefUseYN) {
			this.prodDetailInfoRefUseYN = prodDetailInfoRefUseYN;
		}
		public String getRequiredItem1() {
			return requiredItem1;
		}
		public void setRequiredItem1(String requiredItem1) {
			this.requiredItem1 = requiredItem1;
		}
		public String getRequiredItem2() {
			return requiredItem2;
		}
		public void setRequiredItem2(String requiredItem2) {
			this.requiredItem2 = requiredItem2;
		}
		public String getRequiredItem2Option() {
			return requiredItem2Option;
		}
		public void setRequiredItem2Option(String requiredItem2Option) {
			this.requiredItem2Option = requiredItem2Option;
		}	
	}
	
	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}
	
	/**
	 * These instance fields hold per-call results such as the market price, so each call
	 * overwrites what the previous one left.
	 */
	Options options1 = new Options();
	ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
	private String gosiNum;
	private String prodName;
	
	private boolean setProductStop(String status, ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto,
			ShopProductAdditionDto dtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies)
			throws IOException {
		// The close request takes a JSON array holding the single deal number from the dealNo
		// field. That field must be set before this method is called.
		String json = new StringBuilder("[").append(dealNo).append("]").toString();
		Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/close?api=1.0").cookies(loginCookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
				.header("Host", "spc-om.tmon.co.kr").header("Content-Type", "application/json; charset=UTF-8")
				.header("Origin", "https://spc-om.tmon.co.kr").referrer("https://spc-om.tmon.co.kr/")
				.method(Connection.Method.POST).requestBody(json).ignoreContentType(true).followRedirects(true)
				.ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
		JsonArray array = (JsonArray) jsonobject.get("data");
		String httpStatus = jsonobject.get("httpStatus").getAsString();
		// Only the httpStatus field in the body decides the outcome. ignoreHttpErrors means error
		// responses are parsed too, and a body that is not JSON throws to the caller.
		if(httpStatus.equals("OK")) {
			shopProductDto.setResult_code("1");
			return true;
		}else {
			shopProductDto.setResult_code("-1");
			return false;
		}
	}
	
	private String dealNo;
	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
			Map<String, String> loginCookies) throws Exception {
		boolean flag = true;
		// The thread count is computed here but its value is not used.
		getMultithreadCount();
		// This adds a cookie to the caller's map, so the change outlives the call.
		loginCookies.put("SpcPassCampaign", "1");
		// The deal number is kept in a field that the later steps read, so one instance must not
		// handle two products at the same time.
		this.dealNo = shopProductDto.getShopprodno();
		try {
			shopProductSendDto.getWorkMngDto().getWorkcd();
			// Only statuses 0, 6, 7 and 8 act. Any other status falls through and returns true
			// without contacting the mall.
			switch(status) {
			case "0":
				Thread.sleep(1000);
				ShopTmonAdditionalDto shopTmondtllist = null;
				shopTmondtllist = (ShopTmonAdditionalDto)shopProductSendDto.getProductAdditionDto();
				List<String> strImages = new ArrayList<>();
							
				// Resize parameters are used only when changesize is "Y". A null addition dto or
				// flag throws and is reported through the catch below.
				if (shopTmondtllist.getChangesize().equals("Y")) {
					strImages = getProductImages(shopProductDto, shopTmondtllist.getChangeSizeX(),shopTmondtllist.getChangeSizeY(),
							shopTmondtllist.getChangeSizeW(),shopTmondtllist.getChangeSizeH(),shopTmondtllist.getAngle(),shopTmondtllist.getScalePercent());
				} else {
					strImages = getProductImages(shopProductDto);
				}
				
				setProductReg(shopProductDto, loginCookies, shopTmondtllist, shoppingMallDetailDto, strImages);
				
				// After a registration this waits 30 seconds before reporting success.
				Thread.sleep(30000);
				return true;
			case "6":
				flag = setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
						loginCookies);
				if (!flag){
					return flag;
				}
				// After a successful close, the shop product number is cleared.
				shopProductDto.setShopprodno("");
				Thread.sleep(5000);
				return true;	
			case "8":
			case "7":
				flag = setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
						loginCookies);
				if (!flag){
					return flag;
				}
				shopProductDto.setShopprodno("");
				Thread.sleep(5000);
				return true;
			}
				
		} catch (Exception e) {
			// Any exception, including an interrupted sleep, is turned into result code -1 with
			// its message.
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Returns the configured count capped at half the cores, and 1 on any error. For example, a
	 * count of 6 on 8 cores gives 4. A configured 1 is returned without the cap. When there is
	 * only one core the cap becomes 0.
	 */
	private int getMultithreadCount() {
		try {
			int cnt = ShopWorkDao.get().getMultiThreadCnt();
			int cores = Runtime.getRuntime().availableProcessors();
			if(cnt == 1 ) {return cnt;}
			else {
				if(cnt > cores / 2) {
					return cores / 2;
				}
			}
			return cnt;
		} catch (Exception e) {
			return 1;
		}
	}
	
	@Override
	public boolean isExistProdNo(ProductDTO dto,ShoppingmallDTO shoppingMallDetailDto,Map<String, String> cookies) throws Exception {
		return true;
	}
	
	
	private void DownLoadImage(ShopTmonAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,
			List<String> strImages) throws Exception, InterruptedException {
		for(String img : strImages) {
			ShopCommon.downloadImgFile(img, 720, 758);
			Thread.sleep(1000);
		}
	}
	/**
	 * Reads the deal's first option, reprices it, names it after the product and posts it back as
	 * the only option under the header "상품명".
	 */
	private void setMainOption(Map<String, String> cookies,ProductDTO dto,String dealNo,ObjectMapper mapper,ShopTmonAdditionalDto dtllist,JsonParser jsonparser,ResultMarketPrice  resultMarketPrice) throws Exception {
		Option option = new Option();
		option.optionHeaders = new ArrayList<String>();
		option.options = new ArrayList<Options>();
		option.optionHeaders.add("상품명");
		Options options = new Options();
		try {
			Connection.Response optionreg1 = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/options?seed=&api=1.0 ").toString())
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/options?ex=false").toString()).method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			String body1 = optionreg1.body();
			JsonObject root1 = (JsonObject)jsonparser.parse(body1);
			JsonObject data1 = (JsonObject)root1.get("data");
			JsonArray optionsA = (JsonArray)data1.get("options");
			JsonObject optionsL = (JsonObject)optionsA.get(0);
			// Only the first option of the deal is read and rewritten. Its optionNo is kept in a
			// field for the later design content calls.
			optionNo= optionsL.get("optionNo").getAsString();
			ObjectMapper mapper1 = new ObjectMapper();
			mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper1.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
			mapper1.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			options = mapper1.readValue(optionsL.toString(), Options.class);
			
			// List price and discount price are both set to the same consumer price, so the option
			// shows no discount.
			options.listPrice =  resultMarketPrice.getConsumer_if_sale_price();
			options.discountPrice =  resultMarketPrice.getConsumer_if_sale_price();
			// The per-option limit is one less than the deal-wide limit; for example, a
			// maxqtyperperson of "5" sends "4". A non-numeric value throws and is reported only as
			// the generic option error.
			int qty=Integer.parseInt(dtllist.getMaxqtyperperson())-1;
			options.maxBuyableQtyPerPerson = String.valueOf(qty);
			options.partnerProductCode = dto.getCompayny_goods_cd();
			// Stock is always posted as 999 for both quantity and remaining quantity, whatever the
			// product holds.
			options.quantity = 999;
			options.remainQuantity = 999;
			options.option0 = dto.getGoods_nm();
			option.options.add(options);
			String optJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			optJson = mapper.writeValueAsString(option);
			
			Thread.sleep(1000);
			Connection.Response optionreg = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/options?api=1.0").toString())
					.cookies(cookies)
					.header("content-type","application/json; charset=UTF-8")
					.requestBody(optJson)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/options?ex=false").toString()).method(Connection.Method.POST)

					.ignoreContentType(true).followRedirects(true)
					.execute();
			optionreg.body();
			YDMAStringUtil.Print(optJson);
		
		} catch (Exception e) {
			// The cause is dropped; callers see only this fixed message.
			throw new Exception("옵션 등록/수정중에 오류가 발생했습니다.");
		}
	}
	/**
	 * Builds the display name from the prodoutput style, then adds the prefix, suffix, keyword
	 * insertion and random word when those are enabled, and finally applies the length cut.
	 */
	private String Basic(ProductDTO dto, ShopTmonAdditionalDto dtllist) throws Exception {
		String prodName = "";
		try {
			// prodoutput picks how goods name and model name are combined. Unknown codes fall back
			// to the goods name alone. For example, code "3" with goods "Cup" and model "A1" gives
			// "Cup (A1)".
			switch (dtllist.getProdoutput()) {
			case "1":
				prodName = dto.getGoods_nm();
				break;
			case "2":
				prodName = dto.getModel_nm();
				break;
			case "3":
				prodName = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
				break;
			case "4":
				prodName = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
				break;
			case "5":
				prodName = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "6":
				prodName = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default: 
				prodName = dto.getGoods_nm();
	       }
			// 앞말
			if(!dtllist.getProdnmfirst().equals("")) {
				prodName = dtllist.getProdnmfirst().concat(prodName);
			}
			// 뒷말
			if(!dtllist.getProdnmlast().equals("")) {
				prodName = prodName.concat(dtllist.getProdnmlast());
			}
			// 키워드 후방삽입
			if(dtllist.getProdnmafter().equals("Y")) {
				// The keyword insertion is given the same 118 limit that is checked below.
				prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(), "B", 118);
			}
			// 영단어 랜덤생성
			if(dtllist.getProdnmrand().equals("Y")) {
				prodName = ShopCommon.setWordRandomGenerator(prodName);
			}
			// 글자수 제한(텍스트 자르기)
			if(prodName.length() > 118) {
				prodName = prodName.substring(0, 110);
			}
		} catch (Exception e) {
			throw new Exception("상품명 입력시에 오류가 발생하였습니다.");
		}
		return prodName;
	}
	/**
	 * Builds a complete deal from the fetched deal, the product and the settings, then posts it to
	 * the endpoint named by status.
	 */
	private void setSave(Map<String, String> cookies,ProductDTO dto,ShopTmonAdditionalDto dtllist,Deal dealData,String dealNo,ObjectMapper mapper
			,JsonParser jsonparser,String status, ResultMarketPrice  resultMarketPrice,String prodName) throws Exception {
		try {
		Deal deal = new Deal();
		// dealNo must be numeric; otherwise Long.valueOf throws before any request is made.
		deal.dealNo = Long.valueOf(dealNo);
		deal.partnerNo = dealData.partnerNo;
		deal.isOM=dealData.isOM;
		deal.isExternal = dealData.isExternal;
		deal.status = dealData.status;
		deal.contentsMaker = dealData.contentsMaker;
		deal.dealFrom = dealData.dealFrom;
		deal.isHide = dealData.isHide;
		deal.isPause = dealData.isPause;
		deal.tagNo = 0L;
		deal.isContract = dealData.isContract ;
		deal.salesManager = new SalesManager();
		// The sales manager is copied from the fetched deal, so the detail response must include
		// one or this line throws.
		deal.salesManager.name = dealData.salesManager.name;
		deal.salesManager.phoneNumber = dealData.salesManager.phoneNumber;
		deal.salesManager.email = dealData.salesManager.email;
		deal.title = prodName;
		deal.categoryNo = dealData.categoryNo;
		deal.dealCategoryNo = dealData.dealCategoryNo;
		deal.selectedCatFullName =dto.getClass_nm1();
		deal.babyFilterNos = new ArrayList<BabyFilterNos>();
		deal.requiredDoc = "";
		
		LocalDate.now();
		LocalTime.now();
		// If reading the current start date fails, the error is only printed and startDate stays
		// null. NON_NULL then omits it from the saved deal.
		try {
			Connection.Response rs = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/detail").toString())
					.cookies(cookies).header("content-type","application/json; charset=UTF-8").userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/detail/").append(dealNo).toString()).method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			String body = rs.body();
			ObjectMapper objectMapper = new ObjectMapper();
			JsonNode rootNode = objectMapper.readTree(body);
			JsonNode start = rootNode.path("data").path("data").path("deal").path("startDate");
			
			deal.startDate = new StartDate();
			deal.startDate.year = start.path("year").asInt();
			deal.startDate.monthValue = start.path("monthValue").asInt();
			deal.startDate.dayOfMonth = start.path("dayOfMonth").asInt();
			deal.startDate.hour = start.path("hour").asInt();
			deal.startDate.minute = start.path("minute").asInt();
			deal.startDate.second = start.path("second").asInt();
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		// The end date is fixed at 2099-12-31 23:59:59 and paired with allTimesSale "Y", so the
		// deal has no practical end.
		deal.endDate = new EndDate();
		deal.endDate.year = 2099;
		deal.endDate.monthValue = 12;
		deal.endDate.dayOfMonth = 31;
		deal.endDate.hour = 23;
		deal.endDate.minute = 59;
		deal.endDate.second = 59;
		deal.allTimesSale = "Y";
		deal.listPriceSource = dealData.listPriceSource;
		deal.reasonOfListPriceSource = "오픈마켓에서 책정한 판매가격입니다.";
		deal.minPurchasableQtyPerPerson = 1;
		
		deal.initPeriodOfPurchaseLimit = Integer.parseInt(dtllist.getPurchaselimit());//구매 제한 수량
		deal.maxPurchasableQtyPerPerson = Integer.parseInt(dtllist.getMaxqtyperperson());//1회 최대 구매 수량
		// List and discount price are the same value with rate 0, matching the option prices. A
		// non-numeric price string throws here.
		deal.listPrice = Integer.parseInt( resultMarketPrice.getConsumer_if_sale_price()); 
		deal.discountPrice = Integer.parseInt( resultMarketPrice.getConsumer_if_sale_price());
		deal.discountRate = 0;
		deal.forSaleOnMobile = "Y";
		deal.reasonOfNotForSaleOnMobile = "";
		deal.onlyForSaleOnMobile = "N";
		deal.collectibleSocialNo = "Y";
		deal.adultConfirmation = dtllist.getAdultconfirmation();
		deal.isKcAuth = "N";
		deal.isTaxBaseCoupon = "Y";
		deal.isEncore = "N";
		deal.kcAuthInfos = new ArrayList<KcAuthInfos>();
		deal.isHotNotice = "N";
		deal.hotNotices = new ArrayList<HotNotices>();
		deal.productStatus = dtllist.getProductstatus();
		deal.sellMethod = dtllist.getSellmethod();
		deal.createdAt = YDMATimeUtil.getCurrentDateScheduler();
		deal.updatedAt = YDMATimeUtil.getCurrentTimeByYDFormat();
		deal.deliverySpot = dealData.deliverySpot;
		deal.showCategoryNo = 0;
		deal.scCatYn = "N";
		deal.deliveryAgentType = "N";
		deal.deliveryProductType = dealData.deliveryProductType;
		deal.deliveryType = "";
		deal.theDayDeliveryStartTime = dealData.theDayDeliveryStartTime;
		deal.isCollectIdentify = "N";//설치
		deal.isReturnCargo = dealData.isReturnCargo;
		deal.returnCargoType = dealData.returnCargoType;
		deal.deliveryFeePolicy = dealData.deliveryFeePolicy;//배송비정책
		deal.deliveryFee = dealData.deliveryFee;
		deal.deliveryFeeInConditional = dealData.deliveryFeeInConditional;
		deal.deliveryFeeSrl = dealData.deliveryFeeSrl;
		deal.deliveryCorpType = dtllist.getDeliverycorptype();
		
		deal.isLongDistanceDelivery = "N";
		deal.isLongDistanceAddDeliveryFee = "N";
		deal.longDistanceAddDeliveryFee = "";
	
		deal.isDifferentGradeDeliveryFeePerLocal = dtllist.getDifferentdeliveryfee();
		deal.differentGradeDeliveryContentsPerLocal = dtllist.getDifferentdeliveryfeecontents();
		deal.separateInstallmentFee = "N";
		deal.maxItemNumPerBox = 0;
		deal.deliveryManagerInfo = new DeliveryManagerInfo();
		deal.returnDeliveryManagerInfo = new ReturnDeliveryManagerInfo();
		deal.needForAddMessage = "N";
		deal.addMessage = "";
		deal.refundType = "S";//환불
		deal.reasonOfNoRefund = "";
		deal.kcConfirmFiles = new ArrayList<KcConfirmFiles>();
		deal.priceBaseFiles = new ArrayList<PriceBaseFiles>();
		deal.adConfirmFiles = new ArrayList<AdConfirmFiles>();
		deal.etcRequiredFiles = new ArrayList<EtcRequiredFiles>();
		deal.importFiles = new ArrayList<ImportFiles>();
		deal.liveDeal = false;
		deal.preparedForModificationApproval = false;
		deal.babyFilterCategory = false;
		deal.preparedForCreationApproval = false;
		deal.rssBlockDealsUseYn = dtllist.getPricecomparison();
		deal.brand = new Brand();
		deal.brand.mainDealNo = Long.valueOf(dealNo);
		deal.brand.brandNo = "0";
		deal.brand.brandNm = dto.getBrand_nm();//브랜드명
		deal.brand.brandSubNm = "";
		deal.brand.visible = true;
		// An empty brand name turns both brand flags to "N". A null brand name throws.
		deal.brand.mainBrandYn = dto.getBrand_nm().equals("") ? "N" : "Y" ;
		deal.brand.useYn = dto.getBrand_nm().equals("") ? "N" : "Y" ;
		deal.brand.updater = "";
		deal.brand.viewName = dto.getBrand_nm();//브랜드명
		deal.employee = new Employee();
		deal.employee.adId ="";
		deal.employee.corpEmail="";
		deal.employee.deptCode="";
		deal.employee.deptMail="";
		deal.employee.deptNameKo="";
		deal.employee.empNo="";
		deal.employee.fullNameKo="";
		deal.employee.isManager= false;
		deal.employee.mobileTelNo="";
		deal.employee.officeTelNo="";
		deal.employee.parentDeptCode="";
		deal.employee.positionName="";
		deal.employee.rankName="";
		deal.categoryChangeYn = false;
		deal.depth2catNo = dealData.depth2catNo;
		deal.selectedCatNo = dealData.dealCategoryNo;
		deal.hotNoticeContent = "";
		String dealJson = "";
		// The nested classes have no getters, so field visibility is what lets Jackson see them.
		// NON_NULL keeps unset objects out of the body.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		dealJson = mapper.writeValueAsString(deal);
		YDMAStringUtil.Print(dealJson);
		
		Thread.sleep(1000);
		Connection.Response dealResponse = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/").append(status).append("?api=1.0 ").toString())
				.cookies(cookies).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Content-Type","application/json; charset=UTF-8").requestBody(dealJson)
				.referrer("https://spc-om.tmon.co.kr/").method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		String dealBody = dealResponse.body();
		JsonObject dealRoot = (JsonObject) jsonparser.parse(dealBody);
		JsonObject data2 = (JsonObject)dealRoot.get("data");
		String result = data2.get("result").getAsString();
		// A non-OK result ends the save with the server's errorMsg. The wording depends on whether
		// status was "save" or anything else.
		if(!result.equals("OK")) {
			String message = data2.get("errorMsg").getAsString();
				if(status.equals("save")) {
					throw new Exception("임시 저장에 실패 했습니다. "+message);
				}else {
					throw new Exception("상품 등록에 실패 했습니다. "+message);
				}
		}
		} catch (Exception e) {
			e.printStackTrace();
			// Only the message is carried over, so the caller loses the original exception type
			// and stack.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Uploads the main image, saves the summary and review blocks, and edits the design content
	 * titles, keywords and images for the deal.
	 */
	private void dealInfomation(ProductDTO dto,Map<String, String> cookies,ShopTmonAdditionalDto dtllist,String dealNo,JsonParser jsonparser,ShoppingmallDTO shoppingMallDetailDto,List<String> strImages,ObjectMapper mapper
			,ResultMarketPrice  resultMarketPrice,String prodName) throws Exception {
		
		String originCountry= "";
		try {
			// Origin is "O" when the origin text mentions a domestic origin, and "D" otherwise.
			if(dto.getOrigin().contains("국내산") || dto.getOrigin().contains("대한민국")) {
				originCountry = "O";
			}else {
				originCountry = "D";
			}
			Connection.Response prodInfo = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/designContent/").append(dealNo).toString())
							.cookies(cookies).userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true)
							.execute();
			String prodIfomation = prodInfo.body();
			JsonObject prodInfoRoot = (JsonObject)jsonparser.parse(prodIfomation);
			JsonObject data2 = (JsonObject)prodInfoRoot.get("data");
			// These values are read from the current design content and sent back unchanged in the
			// edit request below. getAsString throws if any of them is JSON null.
			String flagUnitSale = data2.get("flagUnitSale").getAsString();
			String useInfoTitle1 = data2.get("useInfoTitle1").getAsString();
			String useInfoTitle2 = data2.get("useInfoTitle2").getAsString();
			String useInfoDesc1 = data2.get("useInfoDesc1").getAsString();
			String useInfoDesc2 = data2.get("useInfoDesc2").getAsString();
			
			String imgpath = null;
			try {
				if(shoppingMallDetailDto.getSHOPCD().equals("shop0076"))
					imgpath = ShopCommon.getImgLocalPath2(strImages.get(0));
			} catch (Exception e) {e.printStackTrace();}
			
			// The local copy is used only when it exists for shop0076 and has a .jpg path.
			// Otherwise the first image string itself is used as the file path. An empty image
			// list throws and ends as the generic content error.
			File file = new File(imgpath != null && imgpath.contains(".jpg") ? imgpath : strImages.get(0));
			String fileName = file.getName();
			String  imgFront ="";
			String imgMobile  ="";
			String imgCatList3ColV2  ="";
			String imgAround  ="";
			Connection.Response imageReg = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/designContent/uploadFile/").append(dealNo).append("/rule/front/maxSize/2048000").toString())
					.cookies(cookies)
					.header("Origin","https://spc-om.tmon.co.kr")
					.data("Filedata",fileName,new FileInputStream(file))
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
					.execute();
			String body2 = imageReg.body();
			JsonObject root2 = (JsonObject)jsonparser.parse(body2);
			JsonObject proper2 = (JsonObject)root2.get("data");
			JsonArray imagUp = (JsonArray)proper2.get("dealImagesInfoList");
			// The upload returns image variants in order. Positions 0 to 3 map to front, mobile,
			// 3-column list and around, and any extra entries are ignored. Missing entries leave
			// those fields as "".
			for(int i = 0; i < imagUp.size(); i++) {
				JsonObject prod = (JsonObject)imagUp.get(i);
				switch (i) {
				case 0:
					imgFront = prod.get("imageValue").getAsString();
					break;
				case 1:
					imgMobile  = prod.get("imageValue").getAsString();
					break;
				case 2:
					imgCatList3ColV2  = prod.get("imageValue").getAsString();
					break;
				case 3:
					imgAround  = prod.get("imageValue").getAsString();
					break;
				}
			}
			
			// The same file is read again through a new stream because the first upload consumed
			// its stream.
			Connection.Response imageReg2 = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/smartImage/uploadImg/").append(dealNo).append("/summary").toString())
					.cookies(cookies)
					.header("Origin","https://spc-om.tmon.co.kr")
					.data("file",fileName,new FileInputStream(file))
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
					.execute();
			String body3 = imageReg2.body();
			JsonObject root3 = (JsonObject)jsonparser.parse(body3);
			JsonObject proper3 = (JsonObject)root3.get("data");
			JsonArray imagUp2 = (JsonArray)proper3.get("fileObject");
			// The first fileObject entry is taken as the thumbnail path for the summary payload.
			String thmb = imagUp2.get(0).getAsString();
			
			String mainData = "{\"tmplNo\":\"1\",\"depth\":\"1\",\"summaryCols\":\"column1\",\"saveType\":\"DN\",\"viewPrice\":\"Y\"}";
			
			// The summary payload is a one-element array keyed by optionNo, holding the uploaded
			// thumbnail and the product name, written as a JSON string, as its subject.
			String data = new StringBuilder("[{\"").append(optionNo).append("\":{\"thmb\":\"").append(thmb).append("\",\"subject\":").append(new JsonPrimitive(prodName)).append(",")
					.append("\"detail\":\"\",\"bcolor\":\"\",\"child\":\"\"}}]").toString();
			
			Connection.Response loadSummary = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/smartImage/save/loadSummary/").append(dealNo).toString())
					.cookies(cookies).header("Content-type","application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin","https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",data)
					.data("mainData",mainData)
					
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
					.execute();
			loadSummary.body();
			
			String remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			// The remark is embedded in hand-built JSON, so double quotes are turned into single
			// quotes to keep the string delimiters intact.
			remark = remark.replaceAll("\"", "'");
			
			String addDetailPlus = "";
			// The optional parts are appended in a fixed order: keywords, then product code, then
			// product name, each wrapped in its own left and right text. Commas in the keywords
			// become spaces.
			if(dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = new StringBuilder().append(dtllist.getDetailKeywordL()).append(dto.getGoods_search().replace(",", " ")).append(dtllist.getDetailKeywordR()).toString();
			}
			if(dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus = new StringBuilder(addDetailPlus).append(dtllist.getDetailProductCodeL()).append(dto.getCompayny_goods_cd()).append(dtllist.getDetailProductCodeR()).toString();
			}
			if(dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus = new StringBuilder(addDetailPlus).append(dtllist.getDetailProdcutNameL()).append(dto.getGoods_nm()).append(dtllist.getDetailProdcutNameR()).toString();
			}
			
			String data1 = new StringBuilder("[{\"").append(optionNo).append("\":\"").append(addDetailPlus).append(remark).append("\"}]").toString();
			// Line breaks are removed from the JSON string. \r\n is replaced first so that no lone
			// \r is left behind.
			data1 = data1.replaceAll("\r\n", "");
			data1 = data1.replaceAll("\n", "");
			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> keywordList = new ArrayList<String>(); 
			List<String> search = new ArrayList<String>();
			// When excluded keywords are enabled, the search terms pass through
			// IProduct.checkSearch with the comma-split exclusion list. Otherwise every
			// comma-split term is kept.
			if(dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				keywordList = IProduct.checkSearch(list,removetag,search);
			}else {
				keywordList.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			
			search.clear();
			for(int i = 0; i < keywordList.size(); i++){
				// Only the first five keywords are sent, joined by single spaces.
				if(i < 5) {
					search.add(keywordList.get(i));
				}
			}
			// The name is passed through setTextStrtok with a limit of 60 for the design content
			// titles. The deal title saved later uses the name as it was before this step.
			prodName = YDMAStringUtil.setTextStrtok(prodName, 60);
			Connection.Response designContent = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/edit")
					.cookies(cookies)
					.data("summaryYn","Y")
					.data("dealNo",dealNo)
					.data("flagType","S")
					.data("dealType","opt_no")
					.data("flagUnitSale",flagUnitSale)
					.data("orgPriceTitle","")
					.data("orgPriceContent","")
					.data("orgPriceView","Y")
					.data("flagEnableSearch",dtllist.getSearchexposure())
					.data("originCountry",originCountry)
					.data("originCountryDesc","")
					.data("searchKeyword", search.stream().collect(Collectors.joining(" ")))
					.data("titleName",prodName)
					.data("title",dtllist.getProdnmtop().equals("") ? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 30) : dtllist.getProdnmtop())
					.data("titleList",dtllist.getProdnmtop().equals("") ? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 30) : dtllist.getProdnmtop())
					.data("titlePoint",dtllist.getProdnmtop().equals("") ? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 30) : dtllist.getProdnmtop())
					.data("titleApp",prodName)
					.data("titleTextBanner",prodName)
					.data("titleImgSub", dtllist.getProdnmtop().equals("") ? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 30) : dtllist.getProdnmtop())
					.data("titleImg",prodName)
					.data("titleImgPoint","")
					.data("summaryText",new StringBuilder("상품명").append(prodName).append("정상가 ")
							.append(resultMarketPrice.getConsumer_if_sale_price()).append("원").append("할인가")
							.append(resultMarketPrice.getConsumer_if_sale_price()).append("원").toString())
					.data("useInfoTitle1",new StringBuilder(useInfoTitle1).append("\\;\\;").toString())
					.data("useInfoTitle2",new StringBuilder(useInfoTitle2).append("\\;\\;").toString())
					.data("useInfoTitle3","\\;\\;")
					.data("useInfoTitle4","\\;\\;")
					.data("useInfoTitle5","\\;\\;")
					.data("useInfoTitle6","\\;\\;")
					.data("useInfoDesc1",useInfoDesc1)
					.data("useInfoDesc2",useInfoDesc2)
					.data("useInfoDesc3","")
					.data("useInfoDesc4","")
					.data("useInfoDesc5","")
					.data("useInfoDesc6","")
					.data("imgCatList3ColV2",imgCatList3ColV2)
					.data("imgFront",imgFront)
					.data("imgMobile",imgMobile)
					.data("imgAround",imgAround)
					.data("imgSummary","")
					.data("imgReviewContent","")
					.data("imgMobileContent","")
					.data("imgMiscContent","")
					.data("reApprovalMessage","")
					.data("mode","DIRECT")
					.header("Origin","https://spc-om.tmon.co.kr")
					.header("Host","spc-om.tmon.co.kr")
					.header("Connection","keep-alive")
					.header("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			designContent.body();
			
			Connection.Response summary = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/smartImage/save/summary/").append(dealNo).toString())
					.cookies(cookies).header("Content-type","application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin","https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",data)
					.data("mainData",mainData)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
					.execute();
			summary.body();
			
			Connection.Response saveSmartImage = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/smartImage/save/review/").append(dealNo).toString())
					.cookies(cookies).header("Content-type","application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin","https://spc-om.tmon.co.kr")
					.data("saveType","DN")
					.data("data",data1)
					.data("mainData",mainData).data("viewPrice","Y")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/deals/").append(dealNo).append("/designContent?ex=false").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
					.execute();
			saveSmartImage.body();
				
			Connection.Response optionreg = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/supplement_status?api=1.0").toString())
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			optionreg.body();
			
		} catch (Exception e) {
			// Every failure in the content steps is reported with this single message and the
			// cause is dropped.
			throw new Exception("컨텐츠 정보 등록에 실패 했습니다.");
		}
	}

	/**
	 * Stores the category numbers for cateNum in instance fields. Failures are rethrown unchanged.
	 */
	private void getCateinfo(Map<String, String> cookies,JsonParser jsonparser,String cateNum) throws Exception {
		try {
			Thread.sleep(1000);
			Connection.Response cate = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/categories/").append(cateNum).append("?scCatYn=N&api=1.0").toString())
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			String cateBody = cate.body();
			JsonObject cateRoot = (JsonObject)jsonparser.parse(cateBody);
			JsonObject cateData = (JsonObject)cateRoot.get("data");
			JsonObject cateInfo = (JsonObject)cateData.get("data");
			// JsonElement.toString keeps quotation marks around string values, so these fields
			// hold the raw JSON text of each value, not the bare string.
			categoryNo = cateInfo.get("salesCatNo").toString();
			dealCategoryNo = cateInfo.get("leafCatNo").toString();
			tPinCatNo = cateInfo.get("tpinCatNo").toString();
			depth2catNo = cateInfo.get("vwCatNo1").toString();
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Looks up the configured delivery template for the partner and copies its fee settings into
	 * Template.
	 */
	private void deliveryTemplate(Map<String, String> cookies,ShopTmonAdditionalDto dtllist,Deal dealData,JsonParser jsonparser,String dealNo) throws IOException {
		String deliveryTemplateNo = dtllist.getDeliveryfeesrl();
		Connection.Response templateResponse = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/delivery/template?&partnerNo=").append(dealData.partnerNo)
					.append("&detail=true&includeMainDealNo=").append(dealNo).append("&api=1.0").toString())
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-om.tmon.co.kr/")
				.method(Connection.Method.GET)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		String templateBody = templateResponse.body();
		JsonObject templateRoot = (JsonObject)jsonparser.parse(templateBody);
		JsonObject templateData = (JsonObject)templateRoot.get("data");
		JsonArray templateList = (JsonArray)templateData.get("list");
		for(int i = 0; i < templateList.size(); i++) {
			JsonObject template = (JsonObject)templateList.get(i);
			// Only the template whose deliveryFeeSrl equals the configured number is copied. If
			// none matches, the static Template values stay as they were.
			if(template.get("deliveryFeeSrl").getAsString().equals(deliveryTemplateNo)) {
				JsonObject detail = (JsonObject)template.get("detail");
				JsonObject feeInfo = (JsonObject)detail.get("deliveryFeeInfo");
				JsonObject feePolicy = (JsonObject)feeInfo.get("deliveryFeePolicy");
				new Template();
				JsonArray productTypes = (JsonArray)feeInfo.get("deliveryProductTypes");
				// Only the first delivery product type is kept.
				Template.deliveryProductType = productTypes.get(0).getAsString();
				// A missing same-day cutoff defaults to "00:00:00", and a missing return cargo
				// type defaults to "H".
				Template.theDayDeliveryStartTime = feeInfo.get("ddayDeliveryTime").isJsonNull() ? "00:00:00" : feeInfo.get("ddayDeliveryTime").getAsString();
				Template.isReturnCargo = feeInfo.get("returnCargoYn").getAsString();
				Template.returnCargoType = feeInfo.get("returnCargoType").isJsonNull() ? "H" : feeInfo.get("returnCargoType").getAsString();
				Template.deliveryFee = feeInfo.get("deliveryAmount").getAsString();
				Template.deliveryFeeInConditional = feeInfo.get("deliveryIfAmount").getAsString();
				Template.deliveryFeePolicy = feePolicy.get("code").getAsString();
			}
		}
	}
	
	/**
	 * Runs a full update in order: name, price, fetch of the current deal and its delivery
	 * template, option, content, then save. It returns null on success.
	 */
	private String setProductReg(ProductDTO dto,Map<String, String> cookies,ShopTmonAdditionalDto dtllist,ShoppingmallDTO shoppingMallDetailDto,List<String> strImages) throws Exception {
		JsonParser jsonparser = new JsonParser();
		ObjectMapper mapper = new ObjectMapper();
		Deal dealData = null;
		try {
			String prodName = Basic(dto, dtllist);
			String price_cost = dto.getGoods_cost();
			int deliveryFee = 0;
			// The sale price includes the delivery fee only when the free-delivery flag is "Y". An
			// expprc of 9999 means: use the product's own delivery cost, or the system default
			// when that cost is "0". For example, goods_cost 10000 with delv_cost 2500 becomes
			// 12500 before the market price calculation.
			if(dtllist.getFreedelivery().equals("Y") && dtllist.getFreedelivery().equals("Y")) {
				if(dtllist.getExpprc() == 9999) {
					if(!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					}else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				}else {
					deliveryFee = dtllist.getExpprc();
				}
				price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
			}
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			// When the computed consumer price is below the sale price, the calculation is
			// repeated with the same three inputs.
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			Connection.Response detailResponse = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/detail?api=1.0").toString())
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			String detailBody = detailResponse.body();
			JsonObject detailRoot = (JsonObject)jsonparser.parse(detailBody);
			JsonObject detailData = (JsonObject)detailRoot.get("data");
			JsonObject detailInner = (JsonObject)detailData.get("data");
			String dealJson = detailInner.get("deal").toString();
			// These settings let the fetched deal map onto Deal. Server fields that Deal lacks are
			// ignored instead of failing the parse.
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			dealData = mapper.readValue(dealJson, Deal.class);
			// deliveryTemplate fills Template.deliveryFeePolicy, which salePrice reads.
			deliveryTemplate(cookies, dtllist, dealData, jsonparser, dealNo);
			// salePrice replaces the resultMarketPrice field and writes the result into the dto's
			// price fields. The calls that follow receive this newer field value, so this call has
			// to come before them.
			salePrice(dto, dtllist);
			// Order matters here. setMainOption sets the optionNo field, and dealInfomation builds
			// its summary and review JSON keyed by that optionNo. setSave then submits the deal
			// last, with the "complete" status placed into its URL path.
			setMainOption(cookies, dto, dealNo, mapper, dtllist, jsonparser, resultMarketPrice);
			dealInfomation(dto, cookies, dtllist, dealNo, jsonparser, shoppingMallDetailDto, strImages, mapper, resultMarketPrice, prodName);
			setSave(cookies, dto, dtllist, dealData, dealNo, mapper, jsonparser, "complete", resultMarketPrice, prodName);
			return null;
		} catch (Exception e) {
			// Every step's message is prefixed here, so callers see one combined text.
			throw new Exception("수정등록에 실패 했습니다. " + e.getMessage());
		}
	}
	
	private void salePrice(ProductDTO dto,ShopTmonAdditionalDto dtllist) throws Exception {
		try {
			String price_cost = dto.getGoods_cost();
			int deliveryFee = 0;
			// Template fields are static and are filled only by deliveryTemplate. While
			// deliveryFeePolicy is still null, no delivery fee is added and the plain goods cost
			// is priced. Because the fields are static, values written for one deal remain visible
			// to every later call.
			if(Template.deliveryFeePolicy != null) {
			// Unlike setProductReg, the fee is added here only when the template policy is "FREE"
			// and the product's free-delivery flag is "Y".
			if(Template.deliveryFeePolicy.equals("FREE") && dtllist.getFreedelivery().equals("Y")) {
				if(dtllist.getExpprc() == 9999) {
					if(!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					}else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				}else {
					deliveryFee = dtllist.getExpprc();
				}
				price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
			}
			}
			
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			
		}catch(Exception e) {
			throw new Exception("판매가 계산중에 오류가 발생했습니다.");
		}
	}
	
	
	/**
	 * Resolves the notice template number from the product's attribute code and loads that
	 * template's items in order. The number is kept in gosiNum for GosiJson.
	 */
	private List<GosiTemplate> getGosiInfo(Map<String, String> cookies,JsonParser jsonparser,ProductDTO dto) throws Exception{
		gosiNum = ShopProductDao.get().getTmonGosiNum(dto.getProp1_cd());  
		Thread.sleep(1000);
		Connection.Response gosiInfo = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/product_info_provide/template/").append(gosiNum).append("?api=1.0").toString())
					.cookies(cookies)
					.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-om.tmon.co.kr/")
						.method(Connection.Method.GET)
						.ignoreContentType(true).followRedirects(true)
						.execute();
				String gosiBody=gosiInfo.body();
				
				JsonObject gosiobj = (JsonObject)jsonparser.parse(gosiBody);
				JsonArray gosiData = (JsonArray)gosiobj.get("data");
				List<GosiTemplate> gosiarr = new ArrayList<GosiTemplate>();
				for(int i =0; i < gosiData.size(); i++) {
					JsonObject gosiNode = (JsonObject)gosiData.get(i);
					GosiTemplate gosi = new GosiTemplate();
					gosi.seqNo = gosiNode.get("seqNo").getAsString();
					gosi.title = gosiNode.get("title").getAsString();
					// Null text fields become "", but title, seqNo, fixedContents and
					// prodDetailInfoRefUseYN must be present and non-null or the loop throws.
					gosi.contents = gosiNode.get("contents").isJsonNull() ? "" :gosiNode.get("contents").getAsString();
					gosi.fixedContents = gosiNode.get("fixedContents").getAsString();
					gosi.prodDetailInfoRefUseYN = gosiNode.get("prodDetailInfoRefUseYN").getAsString();
					gosi.requiredItem1 = gosiNode.get("requiredItem1").isJsonNull() ? "" :gosiNode.get("requiredItem1").getAsString();
					gosi.requiredItem2 = gosiNode.get("requiredItem2").isJsonNull() ? "" :gosiNode.get("requiredItem2").getAsString();
					gosi.requiredItem2Option = gosiNode.get("requiredItem2Option").isJsonNull() ? "" :gosiNode.get("requiredItem2Option").getAsString();
					gosiarr.add(gosi);
				}
				return gosiarr;
	}
	
	/**
	 * Posts the product notice values, filling each template item from the first product attribute
	 * whose name contains the trimmed title.
	 */
	private void GosiJson(Map<String, String> cookies,JsonParser jsonparser,String dealNo,ObjectMapper mapper,List<GosiTemplate> gosiarr,ProductDTO dto) throws Exception {
		try {
			Connection.Response gosiInfo = Jsoup.connect("https://spc-om.tmon.co.kr/api/product_info_provide/?api=1.0")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.execute();
			String body11 = gosiInfo.body();
			JsonObject root2 = (JsonObject)jsonparser.parse(body11);
			JsonArray data1 = (JsonArray)root2.get("data");
			String productype = null;
			
			for(int i =0; i < data1.size(); i++) {
				JsonObject data = (JsonObject)data1.get(i);
				// Comparison uses the raw JSON text of the number, so it matches gosiNum only when
				// both have the same textual form. If nothing matches, productype stays null and
				// is still sent.
				if(data.get("productInfoProvideTypeNo").toString().equals(gosiNum)) {
					productype = data.get("productInfoProvideName").getAsString();
				}
			}
			Product_info_Provide product_into_Provide = new Product_info_Provide();
			product_into_Provide.success = "true";
			product_into_Provide.kft = new ArrayList<Kft>();
			Kft kft = new Kft();
			
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			
			kft.productype = productype;
			kft.items = new ArrayList<Items>();
			for(int i = 0; i < gosiarr.size(); i++) {
				Items items = new Items();
				items.key = gosiarr.get(i).title;
				// The first three characters of each template title are dropped before the title
				// is matched against attribute names. A title shorter than three characters
				// throws, and the error surfaces as the generic notice failure.
				String key = gosiarr.get(i).title.substring(3);
				items.value = new Value();
				ShopProdAttrnmDto shopProdAttrnmDto = dto.getShopProdAttrnmDtos().stream()
				        .filter(d -> d.getAttrnm().contains(key)).findAny().orElse(null);
				// The attribute list is indexed with the template position, so it must hold at
				// least as many entries as there are template items.
				dto.getShopProdAttrnmDtos().get(i).getAttrnm();
				// Items with no matching attribute are filled with "상품상세설명 참조".
				if(shopProdAttrnmDto == null) {
					items.value.contents = "상품상세설명 참조";
				}else {
					items.value.contents = shopProdAttrnmDto.getProp_val();
				}
				items.value.refUseYN = gosiarr.get(i).prodDetailInfoRefUseYN; 
				kft.items.add(items);
			}
			product_into_Provide.kft.add(kft);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String gosiJson = mapper.writeValueAsString(product_into_Provide);
			YDMAStringUtil.Print(gosiJson);
			
			Connection.Response gosi = Jsoup.connect(new StringBuilder("https://spc-om.tmon.co.kr/api/deals/").append(dealNo).append("/product_info_provide?api=1.0").toString())
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type","application/json; charset=UTF-8")
					.requestBody(gosiJson)
					.referrer(new StringBuilder("https://spc-om.tmon.co.kr/popup?title=상품정보제공고시&app=prodInfoApp&cmp=prod-info&dealNo=").append(dealNo).append("&categoryNo=0&isExternal=N").toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			String gosiinfo = gosi.body();
			JsonObject gosiobj = (JsonObject)jsonparser.parse(gosiinfo);
			JsonObject json = (JsonObject)gosiobj.get("data");
			json.get("result").toString();

		}catch(Exception e) {
			throw new Exception("고시정보 등록 중에 에러가 발생 했습니다.");
		}
	}

	
	private boolean setProductStop(ProductDTO prodInfo, Map<String, String> cookies) throws IOException {
		String json = new StringBuilder("[").append(prodInfo.getShopprodno()).append("]").toString();
		Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/close?api=1.0").cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
				.header("Host", "spc-om.tmon.co.kr").header("Content-Type", "application/json; charset=UTF-8")
				.header("Origin", "https://spc-om.tmon.co.kr").referrer("https://spc-om.tmon.co.kr/")
				.method(Connection.Method.POST).requestBody(json).ignoreContentType(true).followRedirects(true)
				.ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
		JsonArray array = (JsonArray) jsonobject.get("data");
		String httpStatus = jsonobject.get("httpStatus").getAsString();
		if(httpStatus.equals("OK")) {
			prodInfo.setResult_code("1");
			return true;
		}else {
			prodInfo.setResult_code("-1");
			return false;
		}
	}

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		boolean flag = true;
		dto.getCOOKIES().put("SpcPassCampaign", "1");
		try {
			switch(dto.getPROCESS_STATUS()) {
			// Only statuses 3000 and 4000 close the deal. Every other status reports success with
			// nothing sent.
			case ProductStatus.판매종료: 
			case ProductStatus.품절:
				flag = setProductStop(dto.getPRODUCT(), dto.getCOOKIES());
				if (!flag){
					return new ResultProcessDTO(-1,"",dto.getPRODUCT().getSENDSEQ());
				}
				// The 5-second pause follows a successful close before the result is returned.
				Thread.sleep(5000);
				break;
			}
			return new ResultProcessDTO(0,"정상적으로 처리되었습니다.",dto.getPRODUCT().getSENDSEQ()); 
		}catch(Exception e) {
			return new ResultProcessDTO(-1,e.getMessage(),dto.getPRODUCT().getSENDSEQ()); 
		}
	}

	
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		List<TmonOptions> requestOptions = new ArrayList<>();
		try {
			List<ProductOptionDTO> options = dto.getPRODUCT().getOPTIONS();
			List<TmonOptions> oldOptions = getTmonOptionDatas(dto);
			for(TmonOptions oldOption : oldOptions) {
				// Each option already on the deal is matched to an incoming option whose
				// SHOPPRODSKU, parsed as a long, equals its optionNo. A SKU that is not numeric
				// throws NumberFormatException, which the outer catch turns into a -1 result. A
				// matched non-main option is marked sold out with both quantities at 0. The main
				// option (isMainOption 1) and old options with no match are sent back unchanged.
				ProductOptionDTO filter = options.stream().filter(p-> Long.parseLong(p.getSHOPPRODSKU()) == oldOption.getOptionNo()).findFirst().orElse(null);
				if(filter != null && oldOption.getIsMainOption() != 1) {
					oldOption.setQuantity(0);
					oldOption.setRemainQuantity(0);
					oldOption.setIsSoldout("Y");
				}
				requestOptions.add(oldOption);
			}
			// Sorting by SKUSEQ decides which option is first. getOptionModifyJson builds the
			// option headers only from that first entry, so the headers come from the lowest
			// SKUSEQ.
			options.sort((p1, p2)->Integer.compare(p1.getSKUSEQ(), p2.getSKUSEQ()));
			String json = getOptionModifyJson(requestOptions, options);
			Connection.Response response = Jsoup.connect(MallCode.getTmonProductOptionSearchURL(dto.getPRODUCT().getShopprodno()))
			.cookies(dto.getCOOKIES())
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			.referrer(MallCode.getTmonProductOptionSearchReferer(dto.getPRODUCT().getShopprodno()))
			.header("Host","spc-om.tmon.co.kr")
			.header("Origin", "https://spc-om.tmon.co.kr")
			.header("Content-Type", "application/json")
			.method(Connection.Method.POST)
			.requestBody(json)
			.followRedirects(true)
			.ignoreHttpErrors(true)
			.followRedirects(true)
			.ignoreContentType(true).execute();
			String body = response.body();
			JsonParser parser = new JsonParser();
			JsonObject bodyObj = (JsonObject)parser.parse(body);
			// Success is judged by the httpCode inside the JSON body, not by the HTTP status.
			// ignoreHttpErrors lets error bodies be parsed too, and a body that is not JSON throws
			// into the catch.
			if(bodyObj.get("httpCode").getAsInt() == 200) {
				return new ResultProcessDTO(0,bodyObj.get("httpStatus").getAsString(),dto.getPRODUCT().getCompayny_goods_cd());
			}else {
				return new ResultProcessDTO(-1,bodyObj.get("httpStatus").getAsString(),dto.getPRODUCT().getCompayny_goods_cd());
			}
		}catch(Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1,e.getMessage(),dto.getPRODUCT().getCompayny_goods_cd());
		}
	}

	/**
	 * Reads every option currently on the deal into TmonOptions objects.
	 */
	private List<TmonOptions> getTmonOptionDatas(ProductModifyProcessDTO dto) throws Exception {
		List<TmonOptions> options = new ArrayList<>();
		try {
			Connection.Response response = Jsoup.connect(MallCode.getTmonProductOptionSearchURL(dto.getPRODUCT().getShopprodno()))
			.header("Host", "spc-om.tmon.co.kr")
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			.referrer(MallCode.getTmonProductOptionSearchReferer(dto.getPRODUCT().getShopprodno()))
			.method(Connection.Method.GET)
			.cookies(dto.getCOOKIES())
			.followRedirects(true)
			.ignoreHttpErrors(true)
			
			.ignoreContentType(true).followRedirects(true).execute();
			
			String body = response.body();
			JsonParser parser = new JsonParser();
			JsonObject root = (JsonObject)parser.parse(body);
			JsonObject dataObj = (JsonObject)root.get("data");
			JsonArray optionsArr = (JsonArray)dataObj.get("options");
			for(int i = 0; i < optionsArr.size(); i++) {
				JsonObject optionObj =  optionsArr.get(i).getAsJsonObject();
				TmonOptions option = new TmonOptions();
				option.setOptionNo(optionObj.get("optionNo").getAsLong());
				option.setDealNo(optionObj.get("dealNo").getAsLong());
				option.setStatus(optionObj.get("status").getAsString());
				option.setListPrice(optionObj.get("listPrice").getAsInt());
				option.setDiscountPrice(optionObj.get("discountPrice").getAsInt());
				option.setDiscountRate(optionObj.get("discountRate").getAsInt()); // 할인율
				option.setQuantity(optionObj.get("quantity").getAsInt());
				option.setBuyCount(optionObj.get("buyCount").getAsInt());
				option.setRemainQuantity(optionObj.get("remainQuantity").getAsInt());
				option.setMaxBuyableQtyPerPerson(optionObj.get("maxBuyableQtyPerPerson").getAsInt());
				option.setTotalServiceFee(optionObj.get("totalServiceFee").getAsInt()); 
				option.setDepositPrice(optionObj.get("depositPrice").getAsInt());
				option.setDepth(optionObj.get("depth").getAsInt());
				option.setPartnerProductCode(optionObj.get("partnerProductCode").getAsString());
				option.setIsMainOption(optionObj.get("isMainOption").getAsInt()); // 1 : 메인상품 
				option.setDealMaxNo(optionObj.get("dealMaxNo").getAsLong());
				option.setIsDisplayed(optionObj.get("isDisplayed").getAsString());
				option.setIsSoldout(optionObj.get("isSoldout").getAsString());
				option.setUniqueIdForDiff(optionObj.get("uniqueIdForDiff").getAsString());
				option.setOptionTitle(optionObj.get("optionTitle").getAsString());
				option.setFullOptionNames(optionObj.get("fullOptionNames").getAsString());
				
				// Only depth 2 and 3 options carry option0..option2 in this response. Depth 1
				// leaves them unset, and reading a missing key would throw and end the whole loop.
				if (option.getDepth() == 2) {
					option.setOption0(optionObj.get("option0").getAsString());
					option.setOption1(optionObj.get("option1").getAsString());
				}else if (option.getDepth() == 3) {
					option.setOption0(optionObj.get("option0").getAsString());
					option.setOption1(optionObj.get("option1").getAsString());
					option.setOption2(optionObj.get("option2").getAsString());
				}
				options.add(option);
			}
			// Any failure while fetching or parsing is passed on to the caller, so no partial or
			// empty option list is posted as the deal's full set.
			return options;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Builds the option update body from the given options. The header names come from the first
	 * option's name, with sort type "N".
	 */
	private String getOptionModifyJson(List<TmonOptions> optionParams, List<ProductOptionDTO> soldoutOptions) {
		try {
			List<String> optionHeaders = new ArrayList<>();
			// The headers come from the first option's name split on "/". One part gives "상품명"
			// plus that part; two parts give "상품명" plus both. Three or more parts leave the header
			// list empty. An empty option list throws here, is caught, and makes the method return
			// "".
			String [] names = soldoutOptions.get(0).getOPTPRODNM().split("/");
			if(names.length == 1) {
				optionHeaders.add("상품명");
				optionHeaders.add(names[0]);
			} else if (names.length == 2) {
				optionHeaders.add("상품명");
				optionHeaders.add(names[0]);
				optionHeaders.add(names[1]);
			}
			TmonUpdateOptionRequest request = new TmonUpdateOptionRequest();
			request.setOptionHeaders(optionHeaders);
			request.setOptions(optionParams);
			request.setSortType("N");
			ObjectMapper objectMapper = new ObjectMapper();
			return objectMapper.writeValueAsString(request);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	
}
