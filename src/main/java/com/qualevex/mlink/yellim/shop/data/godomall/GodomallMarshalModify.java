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
 * JAXB root for a goods modify request, marshalled as a single data element holding one goods_data
 * element per entry in goods_data.
 */
@XmlRootElement(name = "data")
@XmlAccessorType(XmlAccessType.FIELD)
public class GodomallMarshalModify {

	@XmlElement(name = "goods_data")
	public List<Goods_data2> goods_data = new ArrayList<>();

	/**
	 * Field access applies here too through the outer package-free defaults: JAXB reads these
	 * package-private fields directly, so no getters are needed.
	 */
	@XmlRootElement(name = "goods_data")
	public static class Goods_data2 {
		/**
		 * Primitive int is always written, as 0 when unset, unlike the String fields which are
		 * omitted when null.
		 */
		@XmlElement(name="goodsNo")  //고도몰에서 생성된 상품번호
		int goodsNo;
		
		@XmlElement(name="goodsNmFl") //상품명 템플릿 설정여부
		String goodsNmFl;
		
		@XmlElement(name="goodsNm")  //goodsNm(PC쇼핑몰)을 기본으로 사용할 것인지 여부, 상세페이지 상품명
		String goodsNm;
		
		/**
		 * Wrapped by AdaptorCDATA, so the value is emitted as text starting with the CDATA
		 * markers; whether they survive as real CDATA depends on the marshaller's escaping.
		 */
		@XmlElement(name="goodsNmMain")  //메인페이지 상품명, 250유니코드(25~50 글자 권장), 공백, 특수문자 및 HTML 태그를 사용 가능
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmMain;			
		@XmlElement(name="goodsNmList")  //list, 서브페이지 등 다른페이지 상품명, A-goodsNm, A-goodsNmDetail의 변수 팔호안의 내용만 선택 가능, 250유니코드(25~50 글자 권장), 공백, 특수문자 및 HTML 태그를 사용 가능
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmList;	
		@XmlElement(name="goodsNmDetail")  //detail, pc화면 상품명, 250유니코드(25~50 글자 권장), 공백, 특수문자 및 HTML 태그를 사용 가능
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmDetail;	
		@XmlElement(name="goodsNmPartner")  //partner, 제휴사 상품명/광고용 상품명, 250유니코드(25~50 글자 권장), 공백, 특수문자 제한
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsNmPartner;		
		@XmlElement(name="purchaseGoodsNm")  //purchase, 사입처 상품명, 250유니코드(25~50 글자 권장), 공백, 특수문자 제한, 사입처 발주리스트 출력전용
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String purchaseGoodsNm;		
		@XmlElement(name="goodsDisplayFl") //PC쇼핑몰 상품 진열상태 설정, y : PC쇼핑몰 – 전시함, n : PC쇼핑몰 – 미전시
		String goodsDisplayFl;		
		@XmlElement(name="goodsDisplayMobileFl") //모바일쇼핑몰 상품 진열상태 설정, y : 모바일쇼핑몰 – 전시함, n : 모바일쇼핑몰 – 미전시
		String goodsDisplayMobileFl;		
		@XmlElement(name="goodsSellFl") //pc쇼핑몰 판매상태 설정
		String goodsSellFl;		
		@XmlElement(name="goodsSellMobileFl") //모바일쇼핑몰 판매상태 설정
		String goodsSellMobileFl; 	
		@XmlElement(name="scmNo")  //공급사 번호
		String scmNo;		
		@XmlElement(name="applyFl")  //상품 승인 상태 결정
		String applyFl;		
		@XmlElement(name="applyType") //수정 시 승인상태값 상품 승인 상태로 변경 제어 여부
		String applyType;		
		@XmlElement(name="applyMsg") //상품 승인 메시지
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String applyMsg;		
		/**
		 * LocalDateTime has no built-in JAXB mapping and no adapter is attached here, so this
		 * field needs care before it is ever set.
		 */
		@XmlElement(name="applyDt") //상품 신청일
		LocalDateTime applyDt;		
		/**
		 * Boxed Float, so a null value is left out of the output rather than sent as 0.
		 */
		@XmlElement(name="commission") //공급사 수수료
		Float commission;		
		@XmlElement(name="goodsCd") //상품코드, 13자리 숫자만 입력가능
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsCd;		
		@XmlElement(name="cateCd") //기본카테고리 코드
		String cateCd;		
		@XmlElement(name="allCateCd") //추가카테고리 코드. '〈〉카테고리코드' (  예 : '<1002222h><1002222i><3002222>' 형태 )
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String allCateCd;		
		@XmlElement(name="goodsSearchWord") //검색어 태그, 시스템 에선 ,(콤마)로 각각의 키워드를 구분 함
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsSearchWord;		
		@XmlElement(name="goodsOpenDt") //상품출시일, 예시: 2012-03-30
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsOpenDt;		
		@XmlElement(name="goodsState") //상품 상태
		String goodsState;		
		@XmlElement(name="goodsColor") //상품 색상코드 CSV? 쉼표 구분자 입력 ex) 000000,CCCCCC,BBBBBB
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsColor;		
		@XmlElement(name="brandCd") //상품브랜드 코드, 고도몰 내 브랜드 코드 번호 사용
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String brandCd;		
		@XmlElement(name="makerNm") //제조사명, 코맨트	예시: 예쁜아기 / 70자, 유니코드
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String makerNm;		
		@XmlElement(name="originNm") //원산지명, 코맨트	예시: 예쁜아기 / 70자, 유니코드
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String originNm;		
		@XmlElement(name="goodsModelNo") //상품모델번호, 상세페이지 바로보기에 노출되는 상품 모델번호
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsModelNo;		
		@XmlElement(name="makeYmd") //제조 년, 예시: 20120330
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String makeYmd;		
		@XmlElement(name="launchYmd") // 출시 년, 예시: 20120330
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String launchYmd;		
		@XmlElement(name="effectiveStartYmd") //상품 유효기간 시작일, 예시: 20120330
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String effectiveStartYmd;		
		@XmlElement(name="effectiveEndYmd") //상품 유효기간 종료일, 예시: 20120330
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String effectiveEndYmd;		
		@XmlElement(name="goodsPermission") //)구매 가능 회원 구분	1. 모두접근가능, 2 회원전용
		String goodsPermission;		
		@XmlElement(name="goodsPermissionGroup") //구매 가능 그룹
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPermissionGroup;		
		@XmlElement(name="onlyAdultFl") //)성인인증 구분	1. 미인증성인,  2. 성인인증, 3. 청소년구매불가, 4. 19금상품
		String onlyAdultFl;		
		@XmlElement(name="imageStorage") //상품 이미지 사용 설정값
		String imageStorage;		
		@XmlElement(name="taxFreeFl") //과세/면세 여부, t : 과세상품 , n : 면세상품, s : 영세(0%)
		String taxFreeFl;		
		@XmlElement(name="taxPercent") //) 개별 부과세 설정
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String taxPercent;		
		@XmlElement(name="goodsWeight") //무게
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsWeight;			
		@XmlElement(name="totalStock") //총 재고
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String totalStock;			
		@XmlElement(name="stockFl") //재고 설정	y : 재고 사용 설정 , n : 재고 사용 안함 설정
		String stockFl;		
		@XmlElement(name="soldOutFl") //품절상태 설정	y : 상시품절 설정 , n : 상시품절 해제 설정
		String soldOutFl;		
		/**
		 * Always emitted; leaving it at 0 sends an explicit 0 to the remote side.
		 */
		@XmlElement(name="minOrderCnt") //최소 주문 수량
		int minOrderCnt;		
		@XmlElement(name="maxOrderCnt") //최대 주문 수량
		int maxOrderCnt;		
		@XmlElement(name="salesStartYmd") //판매 시작일시
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String salesStartYmd;		
		@XmlElement(name="salesEndYmd") //판매 종료일시
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String salesEndYmd;		
		@XmlElement(name="restockFl") //재입고 알림 설정	y : 사용함, n : 사용안함
		String restockFl;		
		@XmlElement(name="mileageFl") //적립금 설정	c : 사용함(개별 설정), g : 사용함(설정 따름), n : 사용 안함
		String mileageFl;		
		@XmlElement(name="mileageGoods") //개별 or 설정값 따른 적립금액 (개별설정시 기본값, 설정값 따를 시 설정값 적용)
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String mileageGoods;			
		@XmlElement(name="mileageGoodsUnit") //개별 사용금 단위설정	percent : 퍼센트, won : 원
		String mileageGoodsUnit;		
		@XmlElement(name="goodsDiscountFl") //상품 할인 설정	y : 사용함, n : 사용안함
		String goodsDiscountFl;		
		@XmlElement(name="goodsDiscount") //소비자가/할인가 설정(상품할인가 미설정시 기본값, 설정값 따를 시 설정값 적용)
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDiscount;			
		@XmlElement(name="goodsDiscountUnit") //	소비자가/할인가 단위 설정	percent : 퍼센트, won : 원
		String goodsDiscountUnit;		
		@XmlElement(name="payLimitFl") //	결제수단 설정 여부	y : 사용함, n : 사용안함
		String payLimitFl;		
		@XmlElement(name="payLimit") //	구매가능 결제수단 설정	gb : 무통장, pc : 실시간 계좌이체, gz : 가상계좌, fc : 해외전용, false : 결제수단 접근가능	g 게이트웨이 결제
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String payLimit;			
		@XmlElement(name="goodsPriceString") //상품 가격	예시 : 0이상 ~ 9999999999 이하
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPriceString;			
		@XmlElement(name="goodsPrice") //상품 판매가격	예시 : 0이상 ~ 9999999999 이하
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsPrice;			
		@XmlElement(name="fixedPrice") //	상품 정가(소비자가)	예시 : 0이상 ~ 9999999999 이하
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String fixedPrice;			
		@XmlElement(name="costPrice") //	상품 원가
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String costPrice;			
		@XmlElement(name="optionFl") //	옵션 설정	y : 사용함, n : 사용 안함
		String optionFl;		
		@XmlElement(name="optionDisplayFl") //	옵션 사용 시 사용값	 s : 셀렉트박스, r : 라디오버튼, i : 이미지
		String optionDisplayFl;		
		@XmlElement(name="optionName") //	옵션명
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String optionName;
		@XmlElement(name="optionTextFl") //	텍스트 옵션 사용 설정	y : 사용함, n : 사용 안함
		String optionTextFl;		
		@XmlElement(name="addGoodsFl") //	추가 상품 설정	y : 사용함, n : 사용 안함
		String addGoodsFl;		
		@XmlElement(name="shortDescription") //	간단설명	255자
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String shortDescription;		
		@XmlElement(name="goodsDescription")		// 상세 설명 (PC쇼핑몰)
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDescription;		
		@XmlElement(name="goodsDescriptionMobile") //상세 설명 (모바일쇼핑몰)
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsDescriptionMobile;			
		/**
		 * Always emitted, 0 when not set.
		 */
		@XmlElement(name="deliverySno") //	배송 설정값
		int deliverySno;		
		@XmlElement(name="relationFl") //  연관 상품 설정	y : 사용함, n : 사용 안함
		String relationFl;		
		@XmlElement(name="relationSameFl") //	연관 상품 자동설정 여부	y : 사용함, n : 사용 안함
		String relationSameFl;		
		@XmlElement(name="relationCnt") //	연관 상품 갯수
		int relationCnt;		
		@XmlElement(name="relationGoodsNo") //	연관 상품 번호	콤마로 구분하여 표시 ex) 126,127,128,129,130,131,132,133,...
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String relationGoodsNo;			
		@XmlElement(name="relationGoodsDate") //	연관상품노출일	 all : 등록/수정일에 상관 없이	, regDt : 등록일 부터, modDt : 상품 수정일 부터
		LocalDateTime relationGoodsDate;		
		/**
		 * java.sql.Date, not java.util.Date, and no adapter is attached, so its XML form relies on
		 * the JAXB runtime's handling of that type.
		 */
		@XmlElement(name="goodsIconStartYmd") //	상품 아이콘 사용 설정1	예시: 20120330
		Date goodsIconStartYmd;		
		@XmlElement(name="goodsIconEndYmd") //	상품 아이콘 사용 설정2	예시: 20120330
		Date goodsIconEndYmd;		
		@XmlElement(name="goodsIconCdPeriod") //	기간에 따른 상품아이콘
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String goodsIconCdPeriod;			
		@XmlElement(name="goodsIconCd") //)	상시 상품 아이콘 설정
		String goodsIconCd;
		@XmlElement(name="imgDetailViewFl") //	상세설명 이미지 필수 설정	y : 사용함, n : 사용 안함
		String imgDetailViewFl;		
		@XmlElement(name="externalVideoFl") //	외부 동영상 설정	y : 유튜브, n : 기타
		String externalVideoFl;		
		@XmlElement(name="externalVideoUrl") //	외부 동영상 주소
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String externalVideoUrl;		
		@XmlElement(name="detailInfoDelivery") //	configs 이용중인 배송설정에 따른 설정값
		String detailInfoDelivery;		
		@XmlElement(name="detailInfoAS") //	기본정보 설정시 나오는 as 설정값
		String detailInfoAS;		
		@XmlElement(name="detailInfoRefund") //	기본정보 설정시 나오는 환불 설정값
		String detailInfoRefund;		
		@XmlElement(name="detailInfoExchange") //	기본정보 설정시 나오는 교환 설정값
		String detailInfoExchange;		
		@XmlElement(name="memo") //	메모
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		String memo;			
		@XmlElement(name="orderCnt") //	주문횟수	누적 주문 횟수
		int orderCnt;		
		@XmlElement(name="reviewCnt") //	리뷰 횟수	누적 상품평 작성 횟 수(글, 포토, 동영상 포함)
		int reviewCnt;		
		@XmlElement(name="excelFl") //	엑셀 업로드 시 수정여부	y : 사용함, n : 사용 안함
		String excelFl;		
		@XmlElement(name="regDt") //	등록 일	예시 : 2012-03-03 16:31:34
		LocalDateTime regDt;		
		@XmlElement(name="modDt") //	수정 일	예시 : 2012-03-03 16:31:34
		LocalDateTime modDt;
		/**
		 * Each list entry becomes one repeated magnifyImageData element; an empty list emits
		 * nothing.
		 */
		@XmlElement(name="magnifyImageData")
		List<MagnifyImageData> magnifyImageData  = new ArrayList<>();
		@XmlElement(name="detailImageData")
		List<DetailImageData> detailImageData  = new ArrayList<>();
		@XmlElement(name="listImageData")
		List<ListImageData> listImageData= new ArrayList<>();
		@XmlElement(name="mainImageData")
		List<MainImageData> mainImageData  = new ArrayList<>();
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
		/**
		 * The element name optionViewFl is bound to a field named fixedOrderCnt; the name in XML
		 * is what the remote side sees.
		 */
		@XmlElement(name="optionViewFl") //	옵션 사용 시 사용값	 p : 상품정보에 표시, d : 상세페이지에 표시
		String fixedOrderCnt;
		
		/**
		 * One optionData element is emitted per entry, each carrying its idx attribute.
		 */
		@XmlElement(name="optionData") 		
		List<Optiondata> optiondataList = new ArrayList<>();		
		/**
		 * Initialised to an empty object, so an empty textOptionData element is always emitted
		 * even when no text option is used.
		 */
		@XmlElement(name="textOptionData")
		TextOptionData textOptionData = new TextOptionData();		
		/**
		 * Also always present as an empty addGoodsData element unless replaced or set to null.
		 */
		@XmlElement(name="addGoodsData")
		AddGoodsData addGoodsData = new AddGoodsData();
		@XmlElement(name="goodsMustInfoData")
		List<GoodsMustInfoData> goodsMustInfoDataList = new ArrayList<>();		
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

		/**
		 * Holds the stepData rows, each an infoTitle/infoValue pair.
		 */
		@XmlRootElement(name="goodsMustInfoData")
		public static class GoodsMustInfoData{
			
			@XmlElement(name="stepData")
			List<StepData> stepData  = new ArrayList<>();
			
			@XmlRootElement(name="stepData")
			public static class StepData{
				@XmlElement(name="infoTitle")
				@XmlJavaTypeAdapter(AdaptorCDATA.class)
				String infoTitle;
				@XmlElement(name="infoValue")
				@XmlJavaTypeAdapter(AdaptorCDATA.class)
				String infoValue;
			}
		}

		@XmlRootElement(name="addGoodsData")
		public static class AddGoodsData{
			@XmlElement(name="title")
			String title;
			@XmlElement(name="mustFl")
			String mustFl;						//))	추가상품 구매여부	y : 구매선택, n : 구매필수
			@XmlElement(name="goodsNoData")
			String goodsNoData;									//)	추가 상품번호
		}

		@XmlRootElement(name="textOptionData")				//)	텍스트 옵션 정보		
		public static class TextOptionData {		
			@XmlElement(name="optionName")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionName;								//)	텍스트 옵션명
			@XmlElement(name="mustFl")					
			String mustFl;									//)	필수여부	y : 필수 사용, n : 필수 사용 안함
			@XmlElement(name="addPrice")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String addPrice;								//)	추가금액, 예시 : 0이상 ~ 9999999999 이하
			@XmlElement(name="inputLimit")					
			String inputLimit;									//)	옵션 글자수 제한
		}
		
		@XmlRootElement(name="optionData")	
		static public class Optiondata{	
			/**
			 * Written as an idx attribute on optionData rather than as a child element.
			 */
			@XmlAttribute(name="idx")
			int idx;				
			@XmlElement(name="optionNo")					
			int optionNo;								//)	옵션 고유번호
			@XmlElement(name="optionValue1")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue1;								//)	옵션값 1차 분류
			@XmlElement(name="optionValue2")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue2;								//)	옵션값 2차 분류
			@XmlElement(name="optionValue3")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue3;								//)	옵션값 3차 분류
			@XmlElement(name="optionValue4")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue4;								//)	옵션값 4차 분류
			@XmlElement(name="optionValue5")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionValue5;								//)	옵션값 5차 분류
			@XmlElement(name="optionPrice")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionPrice;								//)	옵션가, 예시 : 0이상 ~ 9999999999 이하
			@XmlElement(name="optionViewFl")					
			String optionViewFl;
			@XmlElement(name="optionSellFl")					
			String optionSellFl;
			@XmlElement(name="optionCode")					
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			String optionCode;								//)	옵션 코드
			/**
			 * Always emitted, 0 when unset.
			 */
			@XmlElement(name="stockCnt")					
			int stockCnt;
		}
		
		/**
		 * Element with an idx attribute and its text as body; the other three image types below
		 * share this exact shape.
		 */
		@XmlRootElement(name = "detailImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class DetailImageData {
			@XmlAttribute
			int idx;
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			@XmlValue
			String text;
		}
		
		@XmlRootElement(name = "magnifyImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class MagnifyImageData {
			@XmlAttribute
			int idx;
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			@XmlValue
			String text;
		}
		
		@XmlRootElement(name = "listImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class ListImageData {
			@XmlAttribute
			int idx;
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			@XmlValue
			String text;
		}
		
		@XmlRootElement(name = "mainImageData")
		@XmlAccessorType(XmlAccessType.FIELD)
		static public class MainImageData {
			@XmlAttribute
			int idx;
			@XmlJavaTypeAdapter(AdaptorCDATA.class)
			@XmlValue
			String text;
		}
	}	
	
	/**
	 * Raw XmlAdapter with no type arguments; marshal turns any value into a CDATA-wrapped string
	 * using its toString, so null becomes the text null.
	 */
	static final class AdaptorFloatCDATA extends XmlAdapter {
		@Override
		public Object marshal(Object v) throws Exception {
			return "<![CDATA[" + v + "]]>";
		}

		@Override
		public Object unmarshal(Object v) throws Exception {
			return v;
		}
	}
	/**
	 * marshal wraps the text in CDATA markers; JAXB does not call it for a null field, whose
	 * element is left out. unmarshal returns the input unchanged, so reading does not strip any
	 * markers.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		@Override
		public String marshal(String v) throws Exception {
			return "<![CDATA[" + v + "]]>";
		}

		@Override
		public String unmarshal(String v) throws Exception {
			return v;
		}
	}
	
}
