package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao.ShopCateItem;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class TmonProductRegService implements IProduct {
	boolean successFlag = false;

	List<ShopOptionDto> shopOptionDtos;
	private String categoryNo; // categoryNo
	private String dealCategoryNo; // 티몬 카테고리
	private String tPinCatNo; // tpinCategory
	private String depth2catNo; // depth카테고리
	private String optionNo;
	private String uniqueIdForDiff;
	List<ShopOptionDto> options1;
	private String dealNo; // 생성된 딜 번호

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
		private String isHide; // 상품/판매자 정보 노출 : N = 일반, Y = 비노출
		@JsonProperty("isPause")
		private String isPause;
		@JsonProperty("tagNo")
		private Long tagNo; // 티핀 카테고리 번호
		@JsonProperty("isContract")
		private String isContract;
		@JsonProperty("salesManager")
		private SalesManager salesManager;
		@JsonProperty("title")
		private String title;  // 딜 이름
		@JsonProperty("categoryNo")
		private int categoryNo; // 판매 카테고리 번호
		@JsonProperty("dealCategoryNo")
		private int dealCategoryNo; // 티몬 카테고리
		@JsonProperty("babyFilterNos")
		private List<BabyFilterNos> babyFilterNos; // 사용하지 않음
		@JsonProperty("requiredDoc")
		private String requiredDoc; // 기타첨부 파일
		@JsonProperty("startDate")
		private StartDate startDate; // 판매 시작 일시
		@JsonProperty("endDate")
		private EndDate endDate; // 판매 종료 일시
		@JsonProperty("allTimesSale")
		private String allTimesSale; // 무제한 판매 여부
		@JsonProperty("listPriceSource")
		private String listPriceSource; // 정상가 기준종류
		@JsonProperty("reasonOfListPriceSource")
		private String reasonOfListPriceSource;
		@JsonProperty("minPurchasableQtyPerPerson")
		private int minPurchasableQtyPerPerson; // 최소 구매 수량
		@JsonProperty("initPeriodOfPurchaseLimit")
		private int initPeriodOfPurchaseLimit; // 구매 제한 기간
		@JsonProperty("maxPurchasableQtyPerPerson")
		private int maxPurchasableQtyPerPerson; // 최대 구매 수량
		@JsonProperty("listPrice")
		private int listPrice; // 정상가
		@JsonProperty("discountPrice")
		private int discountPrice; // 할인하여 판매할 가격
		@JsonProperty("discountRate")
		private int discountRate; // 할인률
		@JsonProperty("forSaleOnMobile")
		private String forSaleOnMobile; // 모바일버전 v1 상품 판매 여부
		@JsonProperty("reasonOfNotForSaleOnMobile")
		private String reasonOfNotForSaleOnMobile; // 모바일버전 v1 상품 판매 불가 사유
		@JsonProperty("onlyForSaleOnMobile")
		private String onlyForSaleOnMobile; // 모바일 앱/웹에만 판매
		@JsonProperty("collectibleSocialNo")
		private String collectibleSocialNo;
		@JsonProperty("adultConfirmation")
		private String adultConfirmation; // 성인 상품 인증 사용
		@JsonProperty("isKcAuth")
		private String isKcAuth; // 방송통신위원회 등급 사용
		@JsonProperty("isTaxBaseCoupon")
		private String isTaxBaseCoupon; // 세금 처리방식
		@JsonProperty("isEncore")
		private String isEncore; // 앵콜여부
		@JsonProperty("kcAuthInfos")
		private List<KcAuthInfos> kcAuthInfos; // 방송통신위원회 등급
		@JsonProperty("isHotNotice")
		private String isHotNotice; // hot 공지
		@JsonProperty("hotNotices")
		private List<HotNotices> hotNotices; // hot 공지
		@JsonProperty("productStatus")
		private String productStatus; // 상품상태 : END_TO_END = 사업자 상품주문~AS까지, SELL_ANONYMOUS, END_TO_END, SELL_ONLY
		@JsonProperty("sellMethod")// 판매방식 : DIRECT = 일반, INSTALLMENT13M = 13개월할부
		private String sellMethod;
		@JsonProperty("createdAt")
		private String createdAt; // 등록일시
		@JsonProperty("updatedAt")
		private String updatedAt; // 수정일시
		@JsonProperty("deliverySpot")
		private String deliverySpot; // 발송지 : HOME = 사업장 주소, EXTERNAL = 해외 구매 발송지
		@JsonProperty("showCategoryNo")
		private int showCategoryNo; // 노출 카테고리 번호
		@JsonProperty("scCatYn")
		private String scCatYn;  // 면세정보변경
		@JsonProperty("deliveryAgentType")
		private String deliveryAgentType; // 배송대행업체
		@JsonProperty("deliveryProductType")
		private String deliveryProductType; // 배송상품 타입
		@JsonProperty("deliveryType")
		private String deliveryType; // 사용하지 않음 MEMBERSHIP : 멤버쉽전용, GENERAL : 일반
		@JsonProperty("theDayDeliveryStartTime")
		private String theDayDeliveryStartTime; // 당일배송 수령시작 시간.
		@JsonProperty("isCollectIdentify")
		private String isCollectIdentify; // PICKUP(업체 수거 뱃지) 사용 / Y = 사용, N = 미사용
		@JsonProperty("isReturnCargo")
		private String isReturnCargo; // 업체 회수 상품 Y = 회수, N = 반송
		@JsonProperty("returnCargoType")
		private String returnCargoType; // H : 사업장 주소, Z : 별도 출하지 설정
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy; // 배송비 정책  FREE = 무료배송.
		@JsonProperty("deliveryFee")
		private int deliveryFee; // 배송비
		@JsonProperty("deliveryFeeInConditional")
		private int deliveryFeeInConditional;  // 조건부 무료 배송 제한 금액
		@JsonProperty("deliveryFeeSrl")
		private int deliveryFeeSrl; // 배송비 템플릿
		@JsonProperty("deliveryCorpType")
		private String deliveryCorpType;  // 배송사
		@JsonProperty("isLongDistanceDelivery")
		private String isLongDistanceDelivery;
		@JsonProperty("isLongDistanceAddDeliveryFee")
		private String isLongDistanceAddDeliveryFee; // 도서산간 지역 차등 비용 사용
		@JsonProperty("longDistanceAddDeliveryFee")
		private String longDistanceAddDeliveryFee; // 도서산간 추가배송비
		@JsonProperty("isDifferentGradeDeliveryFeePerLocal")
		private String isDifferentGradeDeliveryFeePerLocal; // 지역별 차등 배송비 적용 여부
		@JsonProperty("differentGradeDeliveryContentsPerLocal")
		private String differentGradeDeliveryContentsPerLocal; // 지역별 차등 추가배송비
		@JsonProperty("separateInstallmentFee")
		private String separateInstallmentFee; // 무이자할부 수수료 별도
		@JsonProperty("maxItemNumPerBox")
		private int maxItemNumPerBox; // 배송 상자당 수량
		@JsonProperty("deliveryManagerInfo")
		private DeliveryManagerInfo deliveryManagerInfo; // 발송 담당자
		@JsonProperty("returnDeliveryManagerInfo")
		private ReturnDeliveryManagerInfo returnDeliveryManagerInfo; // 반송 담당자
		@JsonProperty("needForAddMessage")
		private String needForAddMessage; // 선택메시지 사용여부
		@JsonProperty("addMessage")
		private String addMessage; // 선택메시지 내용
		@JsonProperty("refundType")
		private String refundType; // 정산 유형 : S = 일반, M = 마켓
		@JsonProperty("reasonOfNoRefund")
		private String reasonOfNoRefund; // 전자상거래법
		@JsonProperty("kcConfirmFiles")
		private List<KcConfirmFiles> kcConfirmFiles; // 방송통신위원회 파일
		@JsonProperty("priceBaseFiles")
		private List<PriceBaseFiles> priceBaseFiles; // 가격책정근거 파일
		@JsonProperty("adConfirmFiles")
		private List<AdConfirmFiles> adConfirmFiles; // 광고심의 파일
		@JsonProperty("etcRequiredFiles")
		private List<EtcRequiredFiles> etcRequiredFiles; // 기타첨부 파일
		@JsonProperty("importFiles")
		private List<ImportFiles> importFiles; // 병행수입 등록 증명서류
		@JsonProperty("liveDeal")
		private boolean liveDeal; // 라이브 판매 여부
		@JsonProperty("preparedForModificationApproval")
		private boolean preparedForModificationApproval; // 수정 중 기능에 쓰는 부분;
		@JsonProperty("babyFilterCategory")
		private boolean babyFilterCategory; // 사용않함
		@JsonProperty("preparedForCreationApproval")
		private boolean preparedForCreationApproval;
		@JsonProperty("selectedCatFullName")
		private String selectedCatFullName;
		@JsonProperty("rssBlockDealsUseYn")
		private String rssBlockDealsUseYn; // 가격비교 사이트 연동 안함
		@JsonProperty("brand")
		private Brand brand; // 브랜드 정보
		@JsonProperty("categoryChangeYn")
		private boolean categoryChangeYn;
		@JsonProperty("depth2catNo")
		private int depth2catNo;
		@JsonProperty("selectedCatNo")
		private int selectedCatNo;
		@JsonProperty("hotNoticeContent")
		private String hotNoticeContent;
	}

	private static class SalesManager {
		@JsonProperty("name")
		private String name; // 담당자 이름
		@JsonProperty("phoneNumber")
		private String phoneNumber; // 전화번호
		@JsonProperty("email")
		private String email; // 이메일
	}

	private static class BabyFilterNos {
	}

	private static class EndDate {
		@JsonProperty("year")
		private int year;  // 판매종료 일자
		@JsonProperty("monthValue")
		private int monthValue; // 판매종료 일자
		@JsonProperty("dayOfMonth")
		private int dayOfMonth; // 판매종료 일자
		@JsonProperty("hour")
		private int hour; // 판매종료 시간
		@JsonProperty("minute")
		private int minute; // 판매종료 시간
		@JsonProperty("second")
		private int second; // 판매종료 시간
	}

	private static class StartDate {
		@JsonProperty("year")
		private int year; // 판매시작 일자
		@JsonProperty("monthValue")
		private int monthValue; // 판매시작 일자
		@JsonProperty("dayOfMonth")
		private int dayOfMonth;  // 판매시작 일자
		@JsonProperty("hour")
		private int hour;  // 판매시작 시간
		@JsonProperty("minute")
		private int minute; // 판매시작 시간
		@JsonProperty("second")
		private int second;
		@JsonProperty("dayOfYear")
		private int dayOfYear;
		@JsonProperty("chronology")
		private Chronology chronology;
	}

	private static class Chronology {
		@JsonProperty("calendarType")
		private String calendarType; // 사용하지 않음
		@JsonProperty("id")
		private String id; // 사용하지 않음
	}

	private static class KcAuthInfos {
		
	}

	private static class HotNotices {

	}

	private static class DeliveryManagerInfo {

	}

	private static class ReturnDeliveryManagerInfo {

	}

	private static class KcConfirmFiles {

	}

	private static class PriceBaseFiles {

	}

	private static class AdConfirmFiles {

	}

	private static class EtcRequiredFiles {

	}

	private static class ImportFiles {

	}

	private static class Brand {
		@JsonProperty("mainDealNo")
		private Long mainDealNo;
		@JsonProperty("brandNo")
		private String brandNo;
		@JsonProperty("brandNm")
		private String brandNm;
		@JsonProperty("brandSubNm")
		private String brandSubNm; // 사용하지 않음
		@JsonProperty("visible")
		private boolean visible;
		@JsonProperty("mainBrandYn")
		private String mainBrandYn; // 대표 브랜드 여부
		@JsonProperty("useYn")
		private String useYn; // 사용여부
		@JsonProperty("updater")
		private String updater; // 수정자
		@JsonProperty("viewName")
		private String viewName;
	}

	private static class Product_info_Provide {
		@JsonProperty("success")
		private String success;
		@JsonProperty("kft")
		private List<Kft> kft;
	}

	private static class Kft {
		@JsonProperty("productype")
		private String productype;
		@JsonProperty("items")
		private List<Items> items;
	}

	private static class Items {
		@JsonProperty("key")
		private String key;
		@JsonProperty("value")
		private Value value;
	}

	private static class Value {
		@JsonProperty("contents")
		private String contents;
		@JsonProperty("refUseYN")
		private String refUseYN;
	}

	private static class Option {
		@JsonProperty("optionHeaders")
		private List<String> optionHeaders;
		@JsonProperty("options")
		private List<Options> options;
		@JsonProperty("sortType")
		private String sortType; // N: 등록순, L : 낮은가격순, H : 높은가격순
	}

	private static class Options {
		@JsonProperty("dealMaxNo")
		private String dealMaxNo;
		@JsonProperty("dealNo")
		private String dealNo; // 상품번호
		@JsonProperty("discountPrice")
		private String discountPrice; // 할인가
		@JsonProperty("discountRate")
		private String discountRate; // 할인율
		@JsonProperty("fullOptionNames")
		private String fullOptionNames;
		@JsonProperty("isDisplayed")
		private String isDisplayed; // 서비스 사용 유무 (사용하지않음)
		@JsonProperty("isMainOption")
		private String isMainOption; // 판매 코너 여부
		@JsonProperty("isSoldout")
		private String isSoldout; // 솔드아웃 여부
		@JsonProperty("listPrice")
		private String listPrice; // 정상가
		@JsonProperty("maxBuyableQtyPerPerson")
		private String maxBuyableQtyPerPerson; // 구매가능한 최대수량
		@JsonProperty("option0")
		private String option0; // 딜명
		@JsonProperty("option1")
		private String option1; // 옵션명 1단
		@JsonProperty("option2")
		private String option2; // 옵션명 2단
		@JsonProperty("optionNo")
		private int optionNo;
		@JsonProperty("optionTitle")
		private String optionTitle;
		@JsonProperty("partnerProductCode")
		private String partnerProductCode; // 제휴사 상품 코드
		@JsonProperty("quantity")
		private int quantity; // 수량
		@JsonProperty("remainQuantity")
		private int remainQuantity; // 남은 수량 (변경 불가)
		@JsonProperty("status")
		private String status;
		@JsonProperty("uniqueIdForDiff")
		private String uniqueIdForDiff;
	}

	private static class DeliveryTemplate {
		@JsonProperty("partnerNo")
		private String partnerNo; // 파트너번호
		@JsonProperty("templateName")
		private String templateName; // 배송비 템플릿명
		@JsonProperty("deliveryGroupYn")
		private String deliveryGroupYn; // 클릭배송
		@JsonProperty("deliveryProductGroup")
		private String deliveryProductGroup; // 배송상품 타입
		@JsonProperty("deliveryType")
		private String deliveryType; // 배송 타입
		@JsonProperty("deliveryFeePolicy")
		private String deliveryFeePolicy; // 배송비 정책
		@JsonProperty("isTmonReturnCargo")
		private String isTmonReturnCargo; // 티격배송
		@JsonProperty("ddayDeliveryTm")
		private String ddayDeliveryTm; // 당일배송 수령시작시간.
		@JsonProperty("deliveryAmount")
		private String deliveryAmount; // 배송비
		@JsonProperty("deliveryIfAmount")
		private String deliveryIfAmount; // 조건부배송 금액
		@JsonProperty("isAreaDelivery")
		private String isAreaDelivery; // 묶음배송
		@JsonProperty("extraCharge")
		private String extraCharge; // 추가배송비
		@JsonProperty("extraChargePrepayYn")
		private String extraChargePrepayYn; // 추가배송비 구분 C = 착불, F = 선불
		@JsonProperty("extraChargeJeju")
		private String extraChargeJeju; // 제주추가배송비
		@JsonProperty("extraChargeExtJeju")
		private String extraChargeExtJeju; // 도서산간 추가배송비
		@JsonProperty("extraChargeDiscMin")
		private String extraChargeDiscMin; // 차등추가배송비 최소
		@JsonProperty("extraChargeDiscMax")
		private String extraChargeDiscMax; // 차등추가배송비 최대
		@JsonProperty("deliverySpot")
		private String deliverySpot; // 발송지 유형
		@JsonProperty("deliveryAddrSeqno")
		private String deliveryAddrSeqno; //사업장주소
		@JsonProperty("returnAddrSeqno")
		private String returnAddrSeqno; // 반송주소
		@JsonProperty("isPostDelivery")
		private String isPostDelivery; // 유클릭 발송지 선택일경우
		@JsonProperty("postCriticalValue")
		private String postCriticalValue; // 유클릭 발송지 선택일경우
	}

	/**
	 * All fields are static, so they are shared by every instance and thread. The last
	 * deliveryTemplate call decides what salePrice and setSave read.
	 */
	private static class Template {

		// 배송 정보
		// 1. 배송 상품 유형
		private static String deliveryProductType; // 필수요소
		// 2. 배송 유형
		private static String deliveryType;
		// 3. 당일 배송 수령시작시간
		private static String theDayDeliveryStartTime;
		// 4.업체 수거 뱃지 사용 => PICKUP
		private static String isCollectIdentify;
		// 5. (업체회수) 상품
		private static String isReturnCargo;
		// 6. 반송주소
		private static String returnCargoType;
		// 7. 배송비 정책
		private static String deliveryFeePolicy; // 택 1 FEE / FREE / CONDITIONAL
		// 7-1 배송비 정책이 FEE 일경우 => 입력받은 배송비
		// 기본배송은 배송비
		private static String deliveryFee; // FEE시 필수요소/ 배송비
		// 주문금액의 조건에 따라 배송비 0원을 선택
		private static String deliveryFeeInConditional; // CONDITIONAL 시 필수요소 / 조건부 무료배송 조건(금액이상)
		// 7-4. 배송비 템플릿 인덱스
		private static String deliveryFeeSrl;
		// 7-5. 배송사
		private static String deliveryCorpType; // 배송상품유형이 DP04 일경우(해외배송) 무조건 EE로 선택되어야 함.
		// 7-6. 도서산간추가배송비 유무
		private static String isLongDistanceDeliver; // 필수 항목 Y => 도서산간 추가배송비 사용 , N 사용하지 않음
		// 7-7. 지역별 차등 배송비 적용 여부
		private static String isLongDistanceAddDeliveryFee; // 지역별 차등비용 적용시 필수항목
		// 7-8. 지역별 차등비용 내용
		private static String longDistanceAddDeliveryFee; // 지역별 차등비용 적용시 필수항목
		// 7-9.지역별 배송비 차등 적용 유무
		private static String isDifferentGradeDeliveryFeePerLocal;
		private static String differentGradeDeliveryContentsPerLocal;
		// 8. (할부) 개별할부 수수료 사용 유무
		private static String separateInstallmentFee;
		// 9. 배송 상자 당 수량
		private static String maxItemNumPerBox;
	}

	// 고시정보 템플릿 항목
	private static class GosiTemplate {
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

	ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
	private String gosiNum; // 고시카테고리 번호
	private String prodName = "";

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShopTmonAdditionalDto dtllist = null;
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		String uuid = sendProdList.getWorkgrp();

		// If the work group is no longer in the queue, the job is marked W02 and nothing is logged
		// in or sent.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		dtllist = (ShopTmonAdditionalDto) sendProdList.getProductAdditionDto();
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		Map<String, String> cookies = new HashMap<String, String>();
		try {
			String loginID = shoppingMallDetailDto.getSHOPPINGID();
			String password = shoppingMallDetailDto.getPASSWORD();
			IShopCommonLogin is = new IShopCommonLogin() {};
			cookies = is.loginCookie(loginID, password, "shop0076", true, shoppingMallDetailDto.getAUTHKEY1());
			// An empty cookie map is treated as a login failure.
			if (cookies.size() == 0) {
				throw new Exception("로그인을 실패하셨습니다.");
			}
			// This cookie is added to every later request along with the login cookies.
			cookies.put("SpcPassCampaign", "1");
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			// A login failure is recorded on the first detail row only. The other rows are left
			// unchanged.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendProdList;
		}


		try {
			PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();
			// This is integer division, for example 100 / 3 = 33 per product. An empty product
			// list divides by zero, which lands in the outer catch and sets status "-1".
			int mod = dto1.getPROCCNT() / prodList.size();
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ProductDTO dto : prodList) {
				progress = progress + mod;
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				// The detail row is matched by prodseq equal to the goods code. findAny gives null
				// when there is none.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				// A cancellation checked inside the loop marks only the current row and moves on.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				// Rows already at W06 are skipped, so a rerun does not register them again.
				if (workMngDetailDto.getStatus().equals("W06")) {
					continue;
				}
				// Once the master status is W02, the remaining products are left unprocessed.
				if (workMngDto.getWork_status().equals("W02")) {
					return sendProdList;
				}
				// 기 등록 유무 체크
				String companyGoodsCd = dto.getCompayny_goods_cd();
				// A non-empty product number means the goods code already exists in the market.
				// The product is rejected instead of being registered twice.
				String prodNo = TmonExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
				if (!prodNo.equals("")) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(
							"상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					dto.setResult_code("-1");
					dto.setResult_text(
							"상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				List<String> strImages = new ArrayList<String>();
				if (dtllist.getChangesize().equals("Y")) {
					strImages = getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(),
							dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(),
							dtllist.getScalePercent());
				} else {
					strImages = getProductImages(dto);
				};
				// Only the first entry is checked. When it is not a local "C:" path, every image
				// is downloaded first.
				if (!strImages.get(0).contains("C:")) {
					DownLoadImage(dtllist, strImages);
				} 
				try {
					setProductReg(dto, cookies, workMngDto, uuid,
							dtllist, shoppingMallDetailDto, strImages);
					// Success is judged only by a non-empty shop product number.
					if (!dto.getShopprodno().equals("")) {
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : "
								+ dto.getShopprodno() + " ]");
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : "
								+ dto.getShopprodno() + " ]");
						// The send list is replaced with this one product so that saveProductIn
						// stores only it.
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);
					} else {
						String errorMessage = this.setErrorMessage(dto.getResult_text());
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage((errorMessage.equals("") ? dto.getResult_text() : errorMessage));
						dto.setResult_code("-1");
						dto.setResult_text((errorMessage.equals("") ? dto.getResult_text() : errorMessage));
					}
					// The detail row is saved for both success and failure. The exception path
					// below saves it itself.
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} catch (Exception e) {
					String errorMessage = "";
					// A server message captured in result_text is preferred over the wrapper
					// exception text.
					if (!dto.getResult_text().equals("")) {
						errorMessage = this.setErrorMessage(dto.getResult_text());
					}
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage((errorMessage.equals("") ? e.getMessage() : errorMessage));
					dto.setResult_code("-1");
					dto.setResult_text((errorMessage.equals("") ? e.getMessage() : errorMessage));
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				// There is a one-second pause between products, and only after a product that did
				// not throw.
				Thread.sleep(1000);
			} 
			workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");

		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			// The master row is saved even when the loop throws.
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
		return sendProdList;
	}

	/**
	 * The raw error is mapped to a labelled message by substring. For special-character errors,
	 * the exception class prefix is removed first. Anything not recognised is prefixed with
	 * "상품등록실패 : ".
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		if (error.contains("특정 특수문자는 사용이 불가")) {
			errorMessage = error.replace("com.tmoncorp.core.exception.ApiException: ", "");
			errorMessage = "상품등록실패 : [상품명 해당 특수문자 입력불가] " + errorMessage;
		} else if (error.contains("카테고리 정보를 조회") || error.contains("등록할수 없는 카테고리")) {
			errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
		} else if (error.contains("금지된 키워드") || error.contains("등록 불가 키워드")) {
			errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
		} else {
			errorMessage = "상품등록실패 : " + error;
		}

		return errorMessage;
	}

	/**
	 * This reads option rows from the option page by fixed XPath positions. A single option uses
	 * the path without a row index, and several options use row i + 1.
	 */
	@SuppressWarnings("unused")
	private List<ShopProductOptionDto> getMallItemInfo(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto,
			ProductDTO dto) throws Exception {
		shopOptionDtos = getProductOptions(dto);
		List<ShopProductOptionDto> ItemList = new ArrayList<ShopProductOptionDto>();
		try {
			IShopCommonLogin sc = new IShopCommonLogin() {};
			String optNum = "";
			String optNm1 = "";
			String optNm2 = "";
			String optPrice = "";
			String optSafeStock = "";
			String optQty = "";
			ChromeDriver driver = sc.login(shoppingMallDetailDto.getShoppingid(),
					shoppingMallDetailDto.getPassword(), shoppingMallDetailDto.getShopcd(), true, "", "", "");
			driver.executeScript("location.href='https://spc-om.tmon.co.kr/deals/" + shopprodno + "/options?ex=false'");
			for (int i = 0; i < shopOptionDtos.size(); i++) {
				ShopProductOptionDto optInDto = new ShopProductOptionDto();
				if (!dto.getChar_2_val().isEmpty()) {
					if (shopOptionDtos.size() == 1) {
						WebElement optionNum = driver
								.findElementByXPath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[4]");
						optNum = optionNum.getText(); // 업체상품코드
						WebElement optionNm1 = driver
								.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[10]"));
						optNm1 = optionNm1.getText();
						WebElement optionSafeStock = driver
								.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[7]"));
						optSafeStock = optionSafeStock.getText();
						WebElement optionPrice = driver
								.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[5]"));
						// The price text loses " 원" and commas before parsing, for example "12,000
						// 원" becomes 12000.
						optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");
						WebElement optionQty = driver
								.findElement(By.xpath("//*[@id='center']/div/div[4]/div[3]/div/div/div/div[6]"));
						optQty = optionQty.getText();
						optInDto.setShopprodno(shopprodno);
						optInDto.setShopprodsku(optNum);
						optInDto.setOptprodnm(optNm1);
						optInDto.setOptspecdes(optNm1);
						optInDto.setOptsafestock(optSafeStock);
						optInDto.setOptaddamt(Integer.parseInt(optPrice));
						optInDto.setOptvertstock(optQty);
					} else {
						WebElement optionNum = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[4]"));
						optNum = optionNum.getText(); // 업체상품코드
						WebElement optionNm1 = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[10]"));
						optNm1 = optionNm1.getText();
						WebElement optionNm2 = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[11]"));
						optNm2 = optionNm2.getText();
						WebElement optionSafeStock = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[7]"));
						optSafeStock = optionSafeStock.getText();
						WebElement optionPrice = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[5]"));
						optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");
						WebElement optionQty = driver.findElement(By.xpath(
								"//*[@id='center']/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[6]"));
						optQty = optionQty.getText();
						optInDto.setShopprodno(shopprodno);
						optInDto.setShopprodsku(optNum);
						optInDto.setOptprodnm(optNm1);
						// With a second option value, the spec is both names joined by " / ". The
						// branch without one uses the first name alone.
						optInDto.setOptspecdes(optNm1 + " / " + optNm2);
						optInDto.setOptsafestock(optSafeStock);
						optInDto.setOptaddamt(Integer.parseInt(optPrice));
						optInDto.setOptvertstock(optQty);
					}
				} else {
					if (shopOptionDtos.size() == 1) {
						WebElement optionNum = driver
								.findElementByXPath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[4]");
						optNum = optionNum.getText(); // 업체상품코드
						WebElement optionNm1 = driver
								.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[10]"));
						optNm1 = optionNm1.getText();
						WebElement optionSafeStock = driver
								.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[7]"));
						optSafeStock = optionSafeStock.getText();
						WebElement optionPrice = driver
								.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[5]"));
						optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");
						WebElement optionQty = driver
								.findElement(By.xpath("//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div/div[6]"));
						optQty = optionQty.getText();
						optInDto.setShopprodno(shopprodno);
						optInDto.setShopprodsku(optNum);
						optInDto.setOptprodnm(optNm1);
						optInDto.setOptspecdes(optNm1);
						optInDto.setOptsafestock(optSafeStock);
						optInDto.setOptaddamt(Integer.parseInt(optPrice));
						optInDto.setOptvertstock(optQty);
					} else {
						WebElement optionNum = driver.findElementByXPath(
								"//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[4]");
						optNum = optionNum.getText(); // 업체상품코드
						WebElement optionNm1 = driver.findElement(By.xpath(
								"//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[10]"));
						optNm1 = optionNm1.getText();
						WebElement optionSafeStock = driver.findElement(By.xpath(
								"//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[7]"));
						optSafeStock = optionSafeStock.getText();
						WebElement optionPrice = driver.findElement(By.xpath(
								"//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[5]"));
						optPrice = optionPrice.getText().replace(" 원", "").replace(",", "");
						WebElement optionQty = driver.findElement(By.xpath(
								"//*[@id=\"center\"]/div/div[4]/div[3]/div/div/div[" + Integer.toString(i + 1) + "]/div[6]"));
						optQty = optionQty.getText();
						optInDto.setShopprodno(shopprodno);
						optInDto.setShopprodsku(optNum);
						optInDto.setOptprodnm(optNm1);
						optInDto.setOptspecdes(optNm1);
						optInDto.setOptsafestock(optSafeStock);
						optInDto.setOptaddamt(Integer.parseInt(optPrice));
						optInDto.setOptvertstock(optQty);
					}
				}
				ItemList.add(optInDto);
			}
			;
			driver.close();
			return ItemList;
		} catch (Exception e) {
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}
	}

	/**
	 * The steps must run in this order because each one fills fields the later ones read. dealInfo
	 * sets dealNo. deliveryTemplate fills the static Template fields. salePrice reads
	 * Template.deliveryFeePolicy and sets resultMarketPrice. getGosiInfo sets gosiNum for
	 * GosiJson. getCateinfo sets the category fields for setSave. setMainOption sets optionNo for
	 * dealInfomation. The final "complete" save comes last.
	 */
	private void setProductReg(ProductDTO dto, Map<String, String> cookies, WorkMngDto workMngDto, String uuid,
			ShopTmonAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages)
			throws Exception {
		Deal productDealData = null;
		successFlag = false;
		try {
			String prodNm = Basic(dto, dtllist);
			JsonParser jsonparser = new JsonParser();
			ObjectMapper mapper = new ObjectMapper();
			productDealData = dealInfo(dto, cookies, jsonparser, mapper);
			
			// This must run before salePrice, which reads Template.deliveryFeePolicy to decide
			// whether the delivery fee is added to the cost.
			deliveryTemplate(cookies, dtllist, productDealData, jsonparser, dealNo);
			salePrice(dto, dtllist);
			List<GosiTemplate> gosiList = getGosiInfo(cookies, jsonparser, dto);

			GosiJson(cookies, jsonparser, dealNo, mapper, gosiList, dto);
			String cateNum = "";
			if (dtllist.getIsCategory().equals("1")) {
				cateNum = dtllist.getShopcatno();
			} else {
				if (dto.getShopCid() != null && !dto.getShopCid().equals("")) {
					cateNum = dto.getShopCid();						
				} else {
					try {
						ProductCategoryService service = new ProductCategoryService(IShopProductCategory.getSearchBean(dto.getShopcd()));
						cateNum = service.excute(dto, cookies, shoppingMallDetailDto);
					}catch(Exception e) {
						dto.setResult_text(e.getMessage());
						throw new Exception(e.getMessage());
					}
				}
			}
			// This fills categoryNo, dealCategoryNo, tPinCatNo and depth2catNo. setSave parses all
			// four, so the two setSave calls below depend on it.
			getCateinfo(cookies, jsonparser, cateNum);
			// The first pass posts to the "save" path. The same Deal is posted again to "complete"
			// after options and content are stored.
			setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "save", resultMarketPrice,
					prodNm);
			setMainOption(cookies, dto, dealNo, mapper, dtllist, jsonparser, resultMarketPrice);
			dealInfomation(dto, cookies, dtllist, dealNo, jsonparser, shoppingMallDetailDto, strImages, mapper,
					resultMarketPrice, prodNm);
			setSave(cookies, dto, dtllist, productDealData, dealNo, mapper, jsonparser, "complete", resultMarketPrice,
					prodNm);
		} catch (Exception e) {

			// The deal is put on sale-stop only when at least one setSave has succeeded. A failure
			// before that leaves nothing live to stop.
			if (successFlag) {
				this.setProductStop(dto, shoppingMallDetailDto, dtllist, cookies);
			}
			throw new Exception("데이터입력실패 : " + "상품등록중에 오류가 발생 했습니다.");
		}
	}

	/**
	 * This opens a browser session, searches the deal by dealNo and stops sale for all rows. It
	 * repeats until the search shows no rows. Two confirmation alerts are accepted each round.
	 * Errors are only printed, and the driver is always quit.
	 */
	private void setProductStop(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, ShopTmonAdditionalDto dtllist,
			Map<String, String> loginCookies) throws Exception {
		boolean loop = true;
		IShopCommonLogin sc = new IShopCommonLogin() {};
		ChromeDriver driver = sc.login(shoppingMallDetailDto.getSHOPPINGID(),
				shoppingMallDetailDto.getPASSWORD(), dtllist.getShopcd(), true, "", "", "");

		try {
			while (loop) {
				driver.executeScript("location.href='https://spc-om.tmon.co.kr/'", "");
				driver.findElement(By.xpath("/html/body/div/div[3]/div[1]/div/div[2]/button[2]")).click(); // 판매상품
				Thread.sleep(500);
				driver.findElement(By.xpath("//*[@id=\"content\"]/form/fieldset/table/tbody/tr[2]/td[2]/div/textarea"))
						.sendKeys(dealNo);
				Thread.sleep(500);
				driver.findElement(By.xpath("//*[@id=\"content\"]/form/div/button[2]")).click(); // 검색
				Thread.sleep(500);
				if (driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr")).size() > 0) {
					driver.findElement(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr/td[1]/label/span")).click(); // 전체 선택
					Thread.sleep(500);
					driver.findElement(By.xpath("//*[@id=\"content\"]/div[3]/div[2]/button[2]")).click(); // 판매중단버튼
					driver.switchTo().alert().accept(); // 경고창 확인 클릭
					Thread.sleep(500);
					driver.switchTo().alert().accept(); // 경고창 확인 클릭
					int productSize = driver.findElements(By.xpath("//*[@id=\"deal_list_table\"]/table/tbody/tr"))
							.size();
					// The loop ends when no rows remain after the stop, or when the search finds
					// none.
					if (productSize == 0) {
						loop = false;
					}
				} else {
					loop = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			driver.quit();
		}
	}

	/**
	 * This computes the market price. When the delivery template policy is "FREE" and free
	 * delivery is set, the delivery fee is folded into the cost. expprc 9999 means the product's
	 * own delv_cost is used, or the system default when that is "0"; any other expprc is used as
	 * the fee. Example: cost 10000 + fee 3000 = 13000 before market calculation.
	 */
	private void salePrice(ProductDTO dto, ShopTmonAdditionalDto dtllist) throws Exception {
		try {
			String price_cost = dto.getGoods_cost();
			int deliveryFee = 0;
			// 무료배송 템플릿이면 배송비를 원가에 더함
			if (Template.deliveryFeePolicy != null && Template.deliveryFeePolicy.equals("FREE")
					&& dtllist.getFreedelivery().equals("Y")) { // 배송비 무료 설정
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}
				price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
			}
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			// Goods, market and consumer price are all set to the same computed
			// consumer_if_sale_price.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매가 계산중에 오류가 발생했습니다.");
		}
	}

	/**
	 * This creates a deal, then reads its detail back into Deal. Any error is rethrown wrapped.
	 */
	private Deal dealInfo(ProductDTO dto, Map<String, String> cookies, JsonParser jsonparser, ObjectMapper mapper)
			throws Exception {
		try {
			// A POST with no body creates a new empty deal. Its number is read from data.data.
			Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deal?api=1.0").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").requestBody(null).method(Method.POST).ignoreContentType(true)
					.ignoreHttpErrors(true).followRedirects(true).execute();
			String body = rs.body();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonObject data = (JsonObject) jsonobject.get("data");
			String result = data.get("result").getAsString();

			if (!result.equals("OK")) {
				throw new Exception(data.get("errorMsg").getAsString());
			}
			// dealNo is stored in the field and on the product before any later step. The product
			// therefore carries a deal number even if a later step throws.
			dealNo = data.get("data").getAsString();
			dto.setShopprodno(dealNo);
			Thread.sleep(1000);
			Connection.Response rs1 = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/detail?api=1.0").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			String body1 = rs1.body();
			JsonObject dealJson = (JsonObject) jsonparser.parse(body1);
			JsonObject dealJson1 = (JsonObject) dealJson.get("data");
			JsonObject dealJson2 = (JsonObject) dealJson1.get("data");
			String dealJson3 = dealJson2.get("deal").toString();
			// The mapper is configured here and reused by the later calls. These settings
			// (NON_NULL, field visibility, ignoring unknown properties) stay in effect for setSave
			// and setMainOption.
			mapper.setSerializationInclusion(Include.NON_NULL);
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
			return mapper.readValue(dealJson3, Deal.class);
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	private void deliveryTemplate(Map<String, String> cookies, ShopTmonAdditionalDto dtllist, Deal productDealData,
			JsonParser jsonparser, String dealNo) throws IOException {
		String deliveryTemplateNo = dtllist.getDeliveryfeesrl();
		Connection.Response deliveryTemplate = Jsoup
				.connect("https://spc-om.tmon.co.kr/api/delivery/template?&partnerNo=" + productDealData.partnerNo
						+ "&detail=true&includeMainDealNo=" + dealNo + "&api=1.0")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true).followRedirects(true)
				.ignoreHttpErrors(true).execute();
		String deliveryTemplate1 = deliveryTemplate.body();
		JsonObject template1 = (JsonObject) jsonparser.parse(deliveryTemplate1);
		JsonObject template2 = (JsonObject) template1.get("data");
		JsonArray template3 = (JsonArray) template2.get("list");
		for (int i = 0; i < template3.size(); i++) {
			JsonObject data = (JsonObject) template3.get(i);
			// Only the template whose deliveryFeeSrl equals the configured number is copied. If
			// none matches, the static Template fields keep whatever an earlier call set, or null
			// on the first call.
			if (data.get("deliveryFeeSrl").getAsString().equals(deliveryTemplateNo)) {
				JsonObject data1 = (JsonObject) data.get("detail");
				JsonObject data2 = (JsonObject) data1.get("deliveryFeeInfo");
				JsonObject data3 = (JsonObject) data2.get("deliveryFeePolicy");
				Template setValue = new Template();
				JsonArray deliveryProductTypes = (JsonArray) data2.get("deliveryProductTypes");
				// Only the first delivery product type in the template is kept.
				Template.deliveryProductType = deliveryProductTypes.get(0).getAsString();
				// A null same-day delivery time becomes "00:00:00", and a null return cargo type
				// below becomes "H". Other fields are read without a null check.
				Template.theDayDeliveryStartTime = data2.get("ddayDeliveryTime").isJsonNull() ? "00:00:00"
						: data2.get("ddayDeliveryTime").getAsString();
				Template.isReturnCargo = data2.get("returnCargoYn").getAsString();
				Template.returnCargoType = data2.get("returnCargoType").isJsonNull() ? "H"
						: data2.get("returnCargoType").getAsString();
				Template.deliveryFee = data2.get("deliveryAmount").getAsString();
				Template.deliveryFeeInConditional = data2.get("deliveryIfAmount").getAsString();
				Template.deliveryFeePolicy = data3.get("code").getAsString();
			}
		}
	}

	/**
	 * This uploads the images, stores the design content, summary and review HTML, then sets the
	 * option image and category mapping. The deal name, keywords and remark are built here.
	 */
	private void dealInfomation(ProductDTO dto, Map<String, String> cookies, ShopTmonAdditionalDto dtllist,
			String dealNo, JsonParser jsonparser, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages,
			ObjectMapper mapper, ResultMarketPrice resultMarketPrice, String prodNm) throws Exception {
		String originCountry = "";
		try {
			// The origin is "O" when it mentions 국내산 or 대한민국, and "D" for anything else, including
			// an empty origin.
			if (dto.getOrigin().contains("국내산") || dto.getOrigin().contains("대한민국")) {
				originCountry = "O"; // 국내
			} else {
				originCountry = "D"; // 해외
			}
			Connection.Response prodInfo = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/" + dealNo)
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
					.method(Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String prodIfomation = prodInfo.body();
			JsonObject prodInfo1 = (JsonObject) jsonparser.parse(prodIfomation);
			JsonObject prodInfo2 = (JsonObject) prodInfo1.get("data");
			String flagUnitSale = prodInfo2.get("flagUnitSale").getAsString();
			String useInfoTitle1 = prodInfo2.get("useInfoTitle1").getAsString();
			String useInfoTitle2 = prodInfo2.get("useInfoTitle2").getAsString();
			String useInfoDesc1 = prodInfo2.get("useInfoDesc1").getAsString();
			String useInfoDesc2 = prodInfo2.get("useInfoDesc2").getAsString();

			String imgpath = null;
			try {
				 if (shoppingMallDetailDto.getSHOPCD().equals("shop0076")) {
					 imgpath = ShopCommon.getImgLocalPath2(strImages.get(0));
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The local path is used only for shop0076 and only when it contains ".jpg". Otherwise
			// the first image entry is opened as a file path directly.
			File file = new File(imgpath != null && imgpath.contains(".jpg") ? imgpath : strImages.get(0));
			String fileName = file.getName();
			Connection.Response imageReg = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/designContent/uploadFile/" + dealNo + "/rule/front/maxSize/"
							+ 2048000 + " ")
					.cookies(cookies).header("Origin", "https://spc-om.tmon.co.kr")
					.data("Filedata", fileName, new FileInputStream(file)).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
					.method(Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String imageReg1 = imageReg.body();
			String imgFront = "";
			String imgMobile = "";
			String imgCatList3ColV2 = "";
			String imgAround = "";
			JsonObject image1 = (JsonObject) jsonparser.parse(imageReg1);
			JsonObject image2 = (JsonObject) image1.get("data");
			JsonArray dealImagesInfoList = (JsonArray) image2.get("dealImagesInfoList");
			// Images are assigned by their position in the response: 0 front, 1 mobile, 2 category
			// list, 3 around. Extra entries are ignored, and missing ones leave "".
			for (int i = 0; i < dealImagesInfoList.size(); i++) {
				JsonObject image4 = (JsonObject) dealImagesInfoList.get(i);
				switch (i) {
				case 0:
					imgFront = image4.get("imageValue").getAsString();
					break;
				case 1:
					imgMobile = image4.get("imageValue").getAsString();
					break;
				case 2:
					imgCatList3ColV2 = image4.get("imageValue").getAsString();
					break;
				case 3:
					imgAround = image4.get("imageValue").getAsString();
					break;
				default:
					break;
				}
			}

			Connection.Response imageReg2 = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/uploadImg/" + dealNo + "/summary").cookies(cookies)
					.header("Origin", "https://spc-om.tmon.co.kr").data("file", fileName, new FileInputStream(file))
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
					.method(Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String imageReg3 = imageReg2.body();
			JsonObject imageReg4 = (JsonObject) jsonparser.parse(imageReg3);
			JsonObject imageReg5 = (JsonObject) imageReg4.get("data");
			JsonArray fileObject = (JsonArray) imageReg5.get("fileObject");

			// The first uploaded file object becomes the summary thumbnail.
			String thmb = fileObject.get(0).getAsString();
			String mainData = "{\"tmplNo\":\"1\",\"depth\":\"1\",\"summaryCols\":\"column1\",\"saveType\":\"DN\",\"viewPrice\":\"Y\"}";
			String data = "[{\"" + optionNo + "\":{\"thmb\":\"" + thmb + "\",\"subject\":\"" + prodNm + "\","
					+ "\"detail\":\"\",\"bcolor\":\"\",\"child\":\"\"}}]";
			Connection.Response loadSummary = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/loadSummary/" + dealNo).cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "https://spc-om.tmon.co.kr").data("saveType", "DN").data("data", data)
					.data("mainData", mainData).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false").method(Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String loadtimer = loadSummary.body();

			// The remark is the configured prefix, the goods remarks, then the suffix. Double
			// quotes are turned into apostrophes and line breaks are removed before it is sent as
			// a JSON value.
			String remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
			remark = remark.replaceAll("\"", "'");
			remark = remark.replaceAll("\r\n", "");
			remark = remark.replaceAll("\n", "");

			// Each enabled block (keywords with commas turned into spaces, goods code, goods name)
			// is wrapped in its configured left and right text and placed in front of the remark.
			String addDetailPlus = "";
			if (dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
			}
			if (dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
			}
			if (dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
			}

			JsonArray remarkJsonArray = new JsonArray();
			JsonObject remarkJson = new JsonObject();
			remarkJson.addProperty(optionNo, addDetailPlus + remark);
			remarkJsonArray.add(remarkJson);

			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> keywordList = new ArrayList<String>();
			List<String> search = new ArrayList<String>();

			// With exclusion on, keywords are filtered through IProduct.checkSearch against the
			// comma-separated exclusion list. Otherwise all comma-split keywords are kept.
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(","))); // 키워드 처리 로직(제거될 태그) 등록방지
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				keywordList = IProduct.checkSearch(list, removetag, search);
			} else {
				keywordList.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			;
			// At most the first five keywords are sent, joined by spaces.
			search.clear();
			for (int i = 0; i < keywordList.size(); i++) {
				if (i < 5) {
					search.add(keywordList.get(i));
				}
			}
			;

			// The deal name is cut to 60 by setTextStrtok. The banner-style title fields use
			// prodnmtop, or the goods name cut to 20 when prodnmtop is empty.
			String dealName = YDMAStringUtil.setTextStrtok(prodNm, 60);
			try {
				Connection.Response designContent = Jsoup.connect("https://spc-om.tmon.co.kr/api/designContent/edit")
						.cookies(cookies).data("summaryYn", "Y") // 상세정보 등록 Y
						.data("dealNo", dealNo).data("flagType", "S") // 판매코너
						.data("dealType", "opt_no").data("flagUnitSale", flagUnitSale)
						.data("orgPriceTitle", "").data("orgPriceContent", "").data("orgPriceView", "Y")
						.data("flagEnableSearch", dtllist.getSearchexposure()).data("originCountry", originCountry)
						.data("originCountryDesc", "") // 원산지 국가 직접입력 안함
						.data("searchKeyword", search.stream().collect(Collectors.joining(" "))) // keyword
						.data("titleName", dealName)
						.data("title", dtllist.getProdnmtop().equals("")
								? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20) : dtllist.getProdnmtop()) // 기획전
						.data("titleList", dtllist.getProdnmtop().equals("")
								? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20) : dtllist.getProdnmtop()) // 리스트
						.data("titlePoint", dtllist.getProdnmtop().equals("")
								? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20) : dtllist.getProdnmtop()) // 포인트
						.data("titleApp", dealName) // 앱전용
						.data("titleTextBanner", dealName) // 배너 텍스트
						.data("titleImgSub", dtllist.getProdnmtop().equals("")
								? YDMAStringUtil.setTextStrtok(dto.getGoods_nm(), 20) : dtllist.getProdnmtop()) // 프로모션 이미지
						.data("titleImg", dealName) // 배너 이미지
						.data("titleImgPoint", "") // 포인트
						.data("summaryText", "상품명" + dealName + "정상가 " + resultMarketPrice.getConsumer_if_sale_price() + "원"
								+ "할인가" + resultMarketPrice.getConsumer_if_sale_price() + "원")
						.data("useInfoTitle1", useInfoTitle1 + "\\;\\;")
						.data("useInfoTitle2", useInfoTitle2 + "\\;\\;")
						.data("useInfoTitle3", "\\;\\;")
						.data("useInfoTitle4", "\\;\\;")
						.data("useInfoTitle5", "\\;\\;")
						.data("useInfoTitle6", "\\;\\;")
						.data("useInfoDesc1", useInfoDesc1)
						.data("useInfoDesc2", useInfoDesc2)
						.data("useInfoDesc3", "")
						.data("useInfoDesc4", "")
						.data("useInfoDesc5", "")
						.data("useInfoDesc6", "")
						.data("imgCatList3ColV2", imgCatList3ColV2) // 카테고리 리스트
						.data("imgFront", imgFront) // 기획전
						.data("imgMobile", imgMobile) // 모바일
						.data("imgAround", imgAround) // 활용 연출
						.data("imgSummary", "") // 상세 상단
						.data("imgReviewContent", "") // 상세 리뷰
						.data("imgMobileContent", "") // 모바일 전용
						.data("imgMiscContent", "")
						.data("reApprovalMessage", "").data("mode", "DIRECT")
						.header("Origin", "https://spc-om.tmon.co.kr").header("Host", "spc-om.tmon.co.kr")
						.header("Connection", "keep-alive")
						.header("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
						.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
				String designContentBody = designContent.body();
				JsonObject resultDesignContent = (JsonObject) jsonparser.parse(designContentBody);
				JsonObject designContentData = (JsonObject) resultDesignContent.get("data");
				String isSuccess = designContentData.get("isSuccess").getAsString();
				// When saving fails, the denied keywords are reported if present, otherwise the
				// server message. The text is stored in result_text so that excute can classify it
				// with setErrorMessage.
				if (!isSuccess.equals("true")) {
					if (!designContentData.get("deniedKeywords").isJsonNull()) {
						String message = "해당 키워드는 사용이 금지된 키워드입니다.[" + designContentData.get("deniedKeywords").getAsString() + "]";
						dto.setResult_text(message);
						throw new Exception(message);
					} else {
						String message = designContentData.get("message").getAsString();
						dto.setResult_text(message);
						throw new Exception(message);
					}
				}
			} catch (Exception e) {
				throw new Exception("데이터입력실패 : 컨텐츠 정보 등록에 실패 했습니다." + e.getMessage());
			}

			Connection.Response Summary = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/summary/" + dealNo).cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "https://spc-om.tmon.co.kr").data("saveType", "DN").data("data", data)
					.data("mainData", mainData)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false").method(Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String body = Summary.body();

			Connection.Response saveSmartImage = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/smartImage/save/review/" + dealNo).cookies(cookies)
					.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "https://spc-om.tmon.co.kr").data("saveType", "DN")
					.data("data", remarkJsonArray.toString())
					.data("mainData", mainData)
					.data("viewPrice", "Y")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false").method(Method.POST)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String body2 = saveSmartImage.body();

			Connection.Response supplement_status = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/supplement_status?api=1.0").cookies(cookies)

					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			
			setOptImge(dto, cookies, dealNo, jsonparser, file, fileName);

		} catch (Exception e) {
			throw new Exception("컨텐츠 정보 등록에 실패 했습니다." + e.getMessage());
		}
	}

	/**
	 * This reads the option numbers and uploads the same main image as the option-group image. It
	 * then maps the category for the first option.
	 */
	private void setOptImge(ProductDTO dto, Map<String, String> cookies, String dealNo, JsonParser jsonparser, File file,
			String fileName) throws Exception {
		try {
			Thread.sleep(1000);
			Connection.Response optionImg = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options/titles/0?api=1.0")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			String optionImg1 = optionImg.body();
			JsonObject optionImgData = (JsonObject) jsonparser.parse(optionImg1);
			JsonArray optionImgArray = (JsonArray) optionImgData.get("data");
			List<String> optNo = new ArrayList<String>();
			for (int i = 0; i < optionImgArray.size(); i++) {
				JsonObject optNo1 = (JsonObject) optionImgArray.get(i);

				optNo.add(optNo1.get("optNo").getAsString());

			}
			Connection.Response optImageReg = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/deal_option_group/upload")
					.cookies(cookies).header("Origin", "https://spc-om.tmon.co.kr")
					.data("file", fileName, new FileInputStream(file))
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/designContent?ex=false")
					.method(Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
			String optImageReg1 = optImageReg.body();
			JsonObject jsonObject = (JsonObject) jsonparser.parse(optImageReg1);
			JsonObject jsonObject1 = (JsonObject) jsonObject.get("data");
			String url = jsonObject1.get("data").getAsString();

			// Only the first option number is used, for both optNo and firstOptNo. The goods name
			// is its single title.
			String json = "{\"dealOptionGroupInfo\":{\"hasData\":false,\"depthData\":\"0\"},\"dealOptionGroupList\":[{"
					+ "\"seqNo\":0,\"optNo\":" 
					+ optNo.get(0) + ","
					+ "\"optTitle\":[\"" + dto.getGoods_nm() + "\"],"
					+ "\"queueIndex\":1,"
					+ "\"firstOptNo\":" + optNo.get(0) + ","
					+ "\"fileName\":\"" + fileName + "\","
					+ "\"url\":\"" + url + "\","
					+ "\"modified\":true}]}";

			Connection.Response optImg = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/deal_option_group/save?api=1.0").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "application/json; charset=UTF-8").requestBody(json)
					.referrer("https://spc-om.tmon.co.kr/popup?").method(Method.POST).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			String optImg1 = optImg.body();

			String cate = "";
			ObjectMapper mapper = new ObjectMapper();
			// The category id used is the one for shop0055 in shop_cid_info. If there are several
			// matches, the last one wins; if there are none, an empty id is sent.
			ShopCateItem[] shopcateItem = mapper.readValue(dto.getShop_cid_info(), ShopCateItem[].class);
			for (ShopCateItem item : shopcateItem) {
				if (item.getShopcd().equals("shop0055"))
					cate = item.getCid();
			}

			String naverCate = "optNos=" + optNo.get(0) + "&naverShoppingCatId=" + cate;

			Connection.Response catemapping = Jsoup
					.connect("https://spc-om.tmon.co.kr/meta_channel/api/naver_ep/1277854/" + dealNo
							+ "/update/shopping_cat_id?api=1.0")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.requestBody(naverCate).header("Origin", "https://spc-om.tmon.co.kr")
					.referrer("https://spc-om.tmon.co.kr/popup?").method(Method.POST).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			
		} catch (Exception e) {
			throw new Exception("옵션별 이미지등록중에 에러가 발생했습니다." + e.getMessage());
		}
	}

	private void setMainOption(Map<String, String> cookies, ProductDTO dto, String dealNo, ObjectMapper mapper,
			ShopTmonAdditionalDto dtllist, JsonParser jsonparser, ResultMarketPrice resultMarketPrice) throws Exception {
		// The option list is rebuilt for each product and kept in the options1 field.
		options1 = getProductOptions(dto);
		String errorMsg = "";
		try {
			Option option = new Option();
			option.optionHeaders = new ArrayList<String>();
			option.options = new ArrayList<Options>();

			String option11 = "";
			if (!dto.getChar_1_nm().equals("단품")) {
				option.optionHeaders.add("상품명"); // 상품명은 삭제 불가
				option.optionHeaders.add(dto.getChar_1_nm());
				if (dto.getChar_2_nm().length() != 0) {
					option.optionHeaders.add(dto.getChar_2_nm());
				}
				// New rows get temporary option numbers counting down from -1 (-1, -2, ...), one
				// per row actually added.
				int i = -1;
				// Options with stock "0" are dropped. If every option is dropped, the else branch
				// sends a single placeholder row with quantity 999.
				options1 = options1.stream().filter(d -> !d.getCnt().equals("0")).collect(Collectors.toList());
				// After the zero-stock filter, an empty list falls through to the placeholder row
				// below.
				if (options1.size() != 0) {
					String addOptionLeftNm = "";
					String addOptionRightNm = "";
					for (ShopOptionDto optionDto : options1) {
						if (dtllist.getAddoptionlb().equals("Y")) {
							addOptionLeftNm = dtllist.getAddOptionL();
						}
						if (dtllist.getAddoptionrb().equals("Y")) {
							addOptionRightNm = dtllist.getAddOptionR();
						}

						// optspecdes is split on ':'. name[0] becomes option1, and name[1] becomes
						// option2 only when there are exactly two parts; otherwise option2 is "".
						String[] name = optionDto.getOptspecdes().split(":");
						YDMAStringUtil.Print(optionDto);
						Options options = new Options();
						if (optionDto.getAmt().length() != 0) {
							// The option price is the sale price plus the option's extra amount,
							// for example 15000 + 2000 = "17000". A non-numeric amount or price
							// throws NumberFormatException.
							String optionPrice = Integer
									.toString(Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price())
											+ Integer.parseInt(optionDto.getAmt()));
							options.discountPrice = optionPrice;
						} else {
							options.discountPrice = resultMarketPrice.getConsumer_if_sale_price();
							resultMarketPrice.getConsumer_if_sale_price();
						}

						// The per-person limit sent for each option is one less than the
						// configured maximum, for example "10" gives "9".
						int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1;
						options.maxBuyableQtyPerPerson = String.valueOf(qty);
						options.partnerProductCode = dto.getCompayny_goods_cd();
						options.quantity = Integer.parseInt(optionDto.getCnt());
						options.option0 = dto.getGoods_nm();

						// Only a row equal to the immediately preceding optspecdes is skipped,
						// because option11 holds just the previous value. Equal values that are
						// not adjacent are both sent.
						if (!optionDto.getOptspecdes().equals(option11)) { // 옵션 중복 불가
							if (dto.getChar_2_nm().length() != 0) { // 2단옵션설정
								options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[0] + addOptionRightNm, 60);
								options.option2 = name.length == 2
										? YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[1] + addOptionRightNm, 60) : "";
								options.optionNo = i;
								option.options.add(options);
								i--;
							} else {
								options.option1 = YDMAStringUtil.setTextStrtok(addOptionLeftNm + name[0] + addOptionRightNm, 60);
								options.optionNo = i;
								option.options.add(options);
								i--;
							}
						}
						option11 = optionDto.getOptspecdes();
					}
				} else {
					Options options = new Options();
					options.discountPrice = dto.getGoods_price();
					int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1;
					options.maxBuyableQtyPerPerson = String.valueOf(qty);
					options.partnerProductCode = dto.getCompayny_goods_cd();
					// The placeholder row sends quantity 999, and option names that ask the buyer
					// to use the delivery memo.
					options.quantity = 999;
					options.option0 = dto.getGoods_nm();
					options.option1 = "배송메모에 기입하세요.";
					if (!dto.getChar_2_nm().isEmpty()) {
						options.option2 = "배송메모에 기입하세요.";
					}
					options.optionNo = i;
					option.options.add(options);
				}
			} else { // 단품설정시
				// Only the "상품명" header is sent for a single item, so the one row has option0 and
				// no option1 or option2.
				option.optionHeaders.add("상품명"); // 상품명은 삭제 불가
				int i = -1;
				Options options = new Options();
				options.discountPrice = resultMarketPrice.getConsumer_if_sale_price();
				int qty = Integer.parseInt(dtllist.getMaxqtyperperson()) - 1; // 최대구매수량 설정
				options.maxBuyableQtyPerPerson = String.valueOf(qty);
				options.partnerProductCode = dto.getCompayny_goods_cd();
				// For a single item, quantity and remainQuantity both use the same limit-minus-one
				// value as the purchase cap.
				options.quantity = qty;
				options.remainQuantity = qty;
				options.option0 = dto.getGoods_nm();
				options.optionNo = i;
				option.options.add(options);
			}
			;

			option.sortType = "N";
			Thread.sleep(1000);
			String optionJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
			mapper.setSerializationInclusion(Include.NON_NULL);
			optionJson = mapper.writeValueAsString(option);

			Connection.Response optionreg = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options?api=1.0")
					.cookies(cookies).header("content-type", "application/json; charset=UTF-8")
					.requestBody(optionJson).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false").method(Method.POST)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String option1 = optionreg.body();

			JsonObject jsonObject = (JsonObject) jsonparser.parse(option1);
			JsonObject data = jsonObject.getAsJsonObject("data");
			String result = data.get("result").getAsString();
			if (result.equals("FAILURE")) {
				errorMsg = data.get("errorMsg").getAsString();
				dto.setResult_text(errorMsg);
				throw new Exception(errorMsg);
			}
			;

			Connection.Response optionreg1 = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options?seed=&api=1.0 ")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false").method(Method.GET)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String option2 = optionreg1.body();
			JsonObject optionJson1 = (JsonObject) jsonparser.parse(option2);
			JsonObject optionJson2 = (JsonObject) optionJson1.get("data");
			JsonArray optionJson3 = (JsonArray) optionJson2.get("options");
			JsonObject optionsJson4 = (JsonObject) optionJson3.get(0);
			// The first option's number and diff id are kept in instance fields. optionNo is
			// posted as the main option here and used later as the key in the summary and review
			// data of dealInfomation.
			optionNo = optionsJson4.get("optionNo").getAsString();
			uniqueIdForDiff = optionsJson4.get("uniqueIdForDiff").getAsString();

			Connection.Response mainOption = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/options/main_option?api=1.0 ")
					.cookies(cookies).header("content-type", "application/json")
					.requestBody(optionNo).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/" + dealNo + "/options?ex=false").method(Method.POST)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String option3 = mainOption.body();
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 옵션 등록에 실패 했습니다." + errorMsg);
		}
	}

	/**
	 * This builds the deal name from the prodoutput pattern, the prefix and suffix, optional
	 * keywords and optional word shuffling, then applies the byte limit.
	 */
	private String Basic(ProductDTO dto, ShopTmonAdditionalDto dtllist) throws Exception {
		String prodName = "";
		try {
			// The prodoutput code picks how the name and the model are combined. For example, code
			// "3" with name "Shirt" and model "M100" gives "Shirt (M100)". Any other code falls
			// back to the goods name alone.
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
				break;
			}

			if (!dtllist.getProdnmfirst().equals("")) { // 상품명 앞에 문구
				prodName = dtllist.getProdnmfirst().concat(prodName);
			}
			;
			if (!dtllist.getProdnmlast().equals("")) { // 상품명 라스트
				prodName = prodName.concat(dtllist.getProdnmlast());
			}
			;
			// Search keywords are appended to the name by ShopCommon, passing the same 118 limit
			// as the byte check below.
			if (dtllist.getProdnmafter().equals("Y")) { // 상품명 뒤 키워드 추가
				prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(), "B", 118);
			}
			;
			if (dtllist.getProdnmrand().equals("Y")) { // 상품명 랜덤자리 변경
				prodName = ShopCommon.setWordRandomGenerator(prodName);
			}
			// The length is measured in bytes of the platform default charset, not in characters.
			// A name over 118 bytes is cut with setTextStrtok to 110.
			byte[] prodNameByteCheck = prodName.getBytes();
			if (prodNameByteCheck.length > 118) {
				prodName = YDMAStringUtil.setTextStrtok(prodName, 110);
			}
			return prodName;
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명 입력시에 오류가 발생하였습니다.");
		}
	}

	/**
	 * This builds the full Deal from the freshly created deal plus local settings. status is the
	 * URL path segment, "save" or "complete".
	 */
	private void setSave(Map<String, String> cookies, ProductDTO dto, ShopTmonAdditionalDto dtllist,
			Deal productDealData, String dealNo, ObjectMapper mapper, JsonParser jsonparser, String status,
			ResultMarketPrice resultMarketPrice, String prodNm) throws Exception {
		try {
			Deal deal = new Deal();
			deal.dealNo = Long.valueOf((dealNo));
			deal.partnerNo = productDealData.partnerNo;
			deal.isOM = productDealData.isOM;
			deal.isExternal = productDealData.isExternal;
			deal.status = productDealData.status;
			deal.contentsMaker = productDealData.contentsMaker;
			deal.dealFrom = productDealData.dealFrom;
			deal.isHide = productDealData.isHide;
			deal.isPause = productDealData.isPause;
			// tPinCatNo comes from getCateinfo. Long.valueOf throws if it was never set.
			deal.tagNo = Long.valueOf(tPinCatNo);
			deal.isContract = productDealData.isContract;

			deal.salesManager = new SalesManager();
			deal.salesManager.name = productDealData.salesManager.name;
			deal.salesManager.phoneNumber = productDealData.salesManager.phoneNumber;
			deal.salesManager.email = productDealData.salesManager.email;

			// The deal title is the company goods code, a hyphen, then the built name, for example
			// "A123-Shirt".
			deal.title = dto.getCompayny_goods_cd() + "-" + prodNm;
			deal.categoryNo = Integer.parseInt(categoryNo);
			deal.dealCategoryNo = Integer.parseInt(dealCategoryNo);
			deal.selectedCatFullName = dto.getClass_nm1();
			deal.babyFilterNos = new ArrayList<BabyFilterNos>();
			deal.requiredDoc = "NONE"; // 기타첨부파일

			LocalDate startDate = LocalDate.now();
			LocalTime startTime = LocalTime.now();
			deal.startDate = new StartDate();
			deal.startDate.year = startDate.getYear();
			deal.startDate.monthValue = startDate.getMonthValue();
			deal.startDate.dayOfMonth = startDate.getDayOfMonth();

			deal.startDate.hour = startTime.getHour();
			deal.startDate.minute = startTime.getMinute();
			deal.startDate.second = startTime.getSecond();

			deal.endDate = new EndDate();
			// The end date is fixed at 2099-12-31 23:59:59, with allTimesSale "Y". The start is
			// the local date and time when this runs.
			deal.endDate.year = 2099;
			deal.endDate.monthValue = 12;
			deal.endDate.dayOfMonth = 31;
			deal.endDate.hour = 23;
			deal.endDate.minute = 59;
			deal.endDate.second = 59;

			deal.allTimesSale = "Y";
			deal.listPriceSource = productDealData.listPriceSource;
			deal.reasonOfListPriceSource = "오픈마켓에서 책정한 판매가격입니다.";
			deal.minPurchasableQtyPerPerson = 1;
			deal.initPeriodOfPurchaseLimit = Integer.parseInt(dtllist.getPurchaselimit());
			deal.maxPurchasableQtyPerPerson = Integer.parseInt(dtllist.getMaxqtyperperson());

			// List price and discount price are equal and discountRate is 0, so no discount is
			// shown.
			deal.listPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			deal.discountPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

			deal.discountRate = 0;
			deal.forSaleOnMobile = "Y";
			deal.reasonOfNotForSaleOnMobile = "";
			deal.onlyForSaleOnMobile = "N";  // v1 앱 전용 판매 설정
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
			deal.deliverySpot = productDealData.deliverySpot;
			deal.showCategoryNo = 0;
			deal.scCatYn = "N"; // 면세 상품 정보 변경
			deal.deliveryAgentType = "N";
			// An empty delivery product type defaults to "DP07".
			deal.deliveryProductType = dtllist.getDeliveryProductType().equals("") ? "DP07"
					: dtllist.getDeliveryProductType();
			deal.deliveryType = "";
			deal.theDayDeliveryStartTime = Template.theDayDeliveryStartTime;
			String collectIdentify = "N";
			// The pickup badge is "Y" only for delivery product type DP02 or DP03 with
			// collectIdentify "Y"; every other case sends "N".
			if ((dtllist.getDeliveryProductType().equals("DP02") || dtllist.getDeliveryProductType().equals("DP03"))
					&& dtllist.getCollectIdentify().equals("Y")) {
				collectIdentify = "Y";
			}
			deal.isCollectIdentify = collectIdentify;
			deal.isReturnCargo = Template.isReturnCargo;
			deal.returnCargoType = Template.returnCargoType;
			deal.deliveryFeePolicy = Template.deliveryFeePolicy; // 배송비

			// The fee values come from the template's strings. A missing or non-numeric amount
			// throws here.
			deal.deliveryFee = Integer.parseInt(Template.deliveryFee); // 배송비 금액
			deal.deliveryFeeInConditional = Integer.parseInt(Template.deliveryFeeInConditional); // 배송비 조건부 무료

			deal.deliveryFeeSrl = Integer.parseInt((dtllist.getDeliveryfeesrl())); // 배송비 템플릿 지정
			deal.deliveryCorpType = dtllist.getDeliverycorptype(); // 배송사 설정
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

			deal.refundType = "S";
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
			deal.brand.brandNm = dto.getBrand_nm();
			deal.brand.brandSubNm = "";
			deal.brand.visible = true;
			// An empty brand name turns both brand flags to "N". The brand is then still sent with
			// brandNo "0".
			deal.brand.mainBrandYn = dto.getBrand_nm().equals("") ? "N" : "Y";
			deal.brand.useYn = dto.getBrand_nm().equals("") ? "N" : "Y";
			deal.brand.updater = "";
			deal.brand.viewName = "";
			deal.categoryChangeYn = false;
			deal.depth2catNo = Integer.parseInt(depth2catNo);
			deal.selectedCatNo = Integer.parseInt(dealCategoryNo);
			deal.hotNoticeContent = "";

			String dealJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
			mapper.setSerializationInclusion(Include.NON_NULL);
			dealJson = mapper.writeValueAsString(deal);
			String result = "";
			JsonObject jsonobject1 = new JsonObject();
			// The save is tried up to five times. The loop stops on "OK", or on a non-empty code
			// other than "536". An empty code or "536" is retried. If all five attempts fail,
			// result is still not "OK" and the exception below is thrown with the last response's
			// errorMsg.
			for (int loop = 0; loop < 5; loop++) {
				Connection.Response deal1 = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/" + status)
						.cookies(cookies).userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Content-Type", "application/json; charset=UTF-8").requestBody(dealJson)
						.referrer("https://spc-om.tmon.co.kr/").method(Method.POST).ignoreContentType(true)
						.followRedirects(true).ignoreHttpErrors(true).execute();

				String deal2 = deal1.body();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(deal2);
				jsonobject1 = (JsonObject) jsonobject.get("data");
				result = jsonobject1.get("result").getAsString();
				if (result.equals("OK") || (!jsonobject1.get("code").getAsString().equals("")
						&& !jsonobject1.get("code").getAsString().equals("536"))) {
					break;
				}
			}
			if (!result.equals("OK")) {
				if (status.equals("save")) {
					String errorMsg = jsonobject1.get("errorMsg").getAsString();
					dto.setResult_text(errorMsg);
					throw new Exception("데이터입력실패 : 임시 저장에 실패 했습니다." + errorMsg);
				}
				String errorMsg = jsonobject1.get("errorMsg").getAsString();
				throw new Exception("데이터입력실패 : 상품 등록에 실패 했습니다." + errorMsg);
			}
			// This is set only after a save or complete call returned "OK". setProductReg's catch
			// reads it to decide whether the deal must be taken off sale in the browser.
			successFlag = true;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/**
	 * This fills the four category fields from the category lookup.
	 */
	private void getCateinfo(Map<String, String> cookies, JsonParser jsonparser, String cateNum) throws Exception {
		try {
			Connection.Response cate = Jsoup
					.connect("https://spc-om.tmon.co.kr/api/categories/" + cateNum + "?scCatYn=N&api=1.0")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			String cateBody = cate.body();
			JsonObject cate1 = (JsonObject) jsonparser.parse(cateBody);
			JsonObject cate2 = (JsonObject) cate1.get("data");
			JsonObject cate3 = (JsonObject) cate2.get("data");
			// These use toString rather than getAsString. A JSON number gives its digits, but a
			// JSON string would keep its quotes, and Integer.parseInt / Long.valueOf in setSave
			// would then throw.
			categoryNo = cate3.get("salesCatNo").toString();
			dealCategoryNo = cate3.get("leafCatNo").toString();
			tPinCatNo = cate3.get("tpinCatNo").toString();
			depth2catNo = cate3.get("vwCatNo1").toString();

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * This is a stateful filter that lets only the first element with each key pass. It uses a
	 * concurrent key set, so the returned predicate can be shared across threads but must not be
	 * reused for a new stream.
	 */
	public static <T> Predicate<T> distinctByKey(Function<? super T, ?> attributeKey) {
		Set<Object> seen = ConcurrentHashMap.newKeySet();
		return t -> seen.add(attributeKey.apply(t));
	}

	/**
	 * This loads the notice template items for the product's notice category.
	 */
	private List<GosiTemplate> getGosiInfo(Map<String, String> cookies, JsonParser jsonparser, ProductDTO dto)
			throws Exception {
		// gosiNum is stored in the field because GosiJson compares against it afterwards.
		gosiNum = ShopProductDao.get().getTmonGosiNum(dto.getProp1_cd());
		Connection.Response gosi = Jsoup
				.connect("https://spc-om.tmon.co.kr/api/product_info_provide/template/" + gosiNum + "?api=1.0")
				.cookies(cookies).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true).followRedirects(true)
				.ignoreHttpErrors(true).execute();
		String body3 = gosi.body();
		JsonObject gosiObject = (JsonObject) jsonparser.parse(body3);
		JsonArray jsonArray = (JsonArray) gosiObject.get("data");
		List<GosiTemplate> gosiList = new ArrayList<GosiTemplate>();
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject gosiObject1 = (JsonObject) jsonArray.get(i);

			GosiTemplate gosiTemplate = new GosiTemplate();
			gosiTemplate.seqNo = gosiObject1.get("seqNo").getAsString();
			gosiTemplate.title = gosiObject1.get("title").getAsString();
			gosiTemplate.contents = gosiObject1.get("contents").isJsonNull() ? ""
					: gosiObject1.get("contents").getAsString();
			gosiTemplate.fixedContents = gosiObject1.get("fixedContents").getAsString();
			gosiTemplate.prodDetailInfoRefUseYN = gosiObject1.get("prodDetailInfoRefUseYN").getAsString();
			gosiTemplate.requiredItem1 = gosiObject1.get("requiredItem1").isJsonNull() ? ""
					: gosiObject1.get("requiredItem1").getAsString();
			gosiTemplate.requiredItem2 = gosiObject1.get("requiredItem2").isJsonNull() ? ""
					: gosiObject1.get("requiredItem2").getAsString();
			gosiTemplate.requiredItem2Option = gosiObject1.get("requiredItem2Option").isJsonNull() ? ""
					: gosiObject1.get("requiredItem2Option").getAsString();
			gosiList.add(gosiTemplate);
		}
		return gosiList;
	}

	/**
	 * This posts the product notice items. Each template item gets the matching product attribute
	 * value, or the fixed reference text.
	 */
	private void GosiJson(Map<String, String> cookies, JsonParser jsonparser, String dealNo, ObjectMapper mapper,
			List<GosiTemplate> gosiList, ProductDTO dto) throws Exception {
		try {
			Connection.Response gosiNumber = Jsoup.connect("https://spc-om.tmon.co.kr/api/product_info_provide/?api=1.0")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").method(Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			String body2 = gosiNumber.body();
			JsonObject gosiObject2 = (JsonObject) jsonparser.parse(body2);
			JsonArray jsonArray2 = (JsonArray) gosiObject2.get("data");
			String productType = null;
			for (int i = 0; i < jsonArray2.size(); i++) {
				JsonObject gosiObject3 = (JsonObject) jsonArray2.get(i);
				// toString of the JSON value is compared with gosiNum. This matches only when the
				// value is a JSON number whose digits equal gosiNum. If nothing matches,
				// productType stays null, and NON_NULL inclusion (if configured earlier on this
				// mapper) drops it from the JSON.
				if (gosiObject3.get("productInfoProvideTypeNo").toString().equals(gosiNum)) {
					// If several entries match, the last one wins.
					productType = gosiObject3.get("productInfoProvideName").getAsString();
				}
			}

			Product_info_Provide product_into_Provide = new Product_info_Provide();
			product_into_Provide.success = "true";

			product_into_Provide.kft = new ArrayList<Kft>();
			Kft kft = new Kft();
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			kft.productype = productType;

			kft.items = new ArrayList<Items>();
			for (int i = 0; i < gosiList.size(); i++) {
				Items items = new Items();
				items.key = gosiList.get(i).title;
				// The first three characters of the template title are dropped, and the rest is
				// matched by contains against the attribute names. A title shorter than three
				// characters throws.
				String key = gosiList.get(i).title.substring(3);
				items.value = new Value();
				ShopProdAttrnmDto shopProdAttrnmDto = dto.getShopProdAttrnmDtos().stream()
						.filter(d -> d.getAttrnm().contains(key)).findAny().orElse(null);
				String title = i < dto.getShopProdAttrnmDtos().size() ? dto.getShopProdAttrnmDtos().get(i).getAttrnm() : "";

				// When no attribute matches, the fixed text "상품상세설명 참조" is sent.
				if (shopProdAttrnmDto == null) {
					items.value.contents = "상품상세설명 참조";
				} else {
					items.value.contents = shopProdAttrnmDto.getProp_val();
				}
				;
				// The reference flag is taken from the template item, not from the product
				// attribute.
				items.value.refUseYN = gosiList.get(i).prodDetailInfoRefUseYN;
				kft.items.add(items);
			}

			product_into_Provide.kft.add(kft);
			String gosiJson = "";
			mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
			gosiJson = mapper.writeValueAsString(product_into_Provide);
			YDMAStringUtil.Print(gosiJson);
			Connection.Response gosi1 = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + dealNo + "/product_info_provide?api=1.0")
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "application/json; charset=UTF-8").requestBody(gosiJson).referrer(
							"https://spc-om.tmon.co.kr/popup?title=상품정보제공고시&app=prodInfoApp&cmp=prod-info&dealNo="
									+ dealNo + "&categoryNo=0&isExternal=N")
					.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String gosiinfo = gosi1.body();
			JsonObject gosiObject1 = (JsonObject) jsonparser.parse(gosiinfo);
			JsonObject gosiObject22 = (JsonObject) gosiObject1.get("data");
			String result = gosiObject22.get("result").toString();
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 등록 중에 에러가 발생 했습니다.");
		}

	}

	/**
	 * Every image is downloaded with the fixed arguments 720 and 758. dtllist is not used.
	 */
	private void DownLoadImage(ShopTmonAdditionalDto dtllist, List<String> strImages) throws Exception, InterruptedException {
		for (String img : strImages) {
			ShopCommon.downloadImgFile(img, 720, 758);
		}
	}

	/**
	 * This always returns null.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

}
