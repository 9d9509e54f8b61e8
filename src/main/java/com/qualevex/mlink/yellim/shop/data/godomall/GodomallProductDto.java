package com.qualevex.mlink.yellim.shop.data.godomall;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * 고도몰 상품 조회 DTO
 *
 */
@XmlRootElement(name = "data")
@XmlAccessorType(value = XmlAccessType.FIELD)
public class GodomallProductDto {
	
	// 문자열 값을 CDATA 섹션으로 감싸서 출력
	static final class AdaptorCDATA extends XmlAdapter<String, String> {

	 /**
	  * Writing puts the value between the CDATA start and end markers, so "a<b" becomes
	  * "<![CDATA[a<b]]>". A null value gives the literal text "null" inside the markers.
	  */
	 @Override
	 public String marshal(String v) throws Exception {
	  // The adapter only wraps the text; if the marshaller escapes adapted strings, the markers
	  // come out as entities, not a real CDATA section. A value that itself holds "]]>" ends the
	  // section early.
	  return "<![CDATA["+v+"]]>";
	 }
	 
	 @Override
	 public String unmarshal(String v) throws Exception {
	  // Reading gives the text back unchanged, since the parser has already removed any CDATA
	  // wrapper.
	  return v;
	 }
	}
	
	@XmlRootElement(name = "header")
	public static class Header {
		@XmlElement(name = "code")
		int code;
	
		@XmlElement(name = "msg")
		String msg;
		
		@XmlElement(name = "total")
		String total;
	
	}
	
	/**
	 * The field name is return1 because "return" is a Java keyword. The XML name is still
	 * "return".
	 */
	@XmlRootElement(name = "return")
	public static class Return {
		
		@XmlRootElement(name = "category_data")
		public static class Category_data {
			@XmlElement(name = "cateCd")
			String cateCd;		// 고도몰 카테고리코드
			
			@XmlElement(name = "cateNm")
			String cateNm;		// 고도몰 카테고리명
			
			@XmlElement(name = "cateDisplayFl")
			String cateDisplayFl;		// PC 진열 여부
			
			@XmlElement(name = "cateDisplayMobileFl")
			String cateDisplayMobileFl;		// MOBILE SHOP 진열 여부
		}
		
		/**
		 * The element names are the same as Category_data, cateCd and cateNm, but here they hold
		 * the brand code and name.
		 */
		@XmlRootElement(name = "brand_data")
		public static class Brand_data {
			@XmlElement(name = "cateCd")
			String cateCd;		// 고도몰 브랜드코드
			
			@XmlElement(name = "cateNm")
			String cateNm;		// 고도몰 브랜드명
			
			@XmlElement(name = "cateDisplayFl")
			String cateDisplayFl;		// PC 진열 여부
			
			@XmlElement(name = "cateDisplayMobileFl")
			String cateDisplayMobileFl;		// MOBILE SHOP 진열 여부
		}
		
		@XmlRootElement(name = "code_data")
		public static class Code_data {
			@XmlElement(name = "sno")
			int sno;		// 코드 일련번호
			
			@XmlElement(name = "scmNo")
			int scmNo;		// 공급사 번호
			
			@XmlElement(name = "method")
			String method;		// 코드분류
			
			@XmlElement(name = "description")
			String description;		// 코드 설명
			
			@XmlElement(name = "collectFl")
			String collectFl;		// 상품 결합 판매 여부

			@XmlElement(name = "fixFl")
			String fixFl;		// 상시옵션 설정 여부
			
		}
		
		@XmlRootElement(name = "goods_data")
		public static class Goods_data {
			/**
			 * Primitive fields become 0 when the element is missing, so a missing value cannot be
			 * told apart from a real zero.
			 */
			@XmlElement(name = "goodsNo")
			int goodsNo;	// 고도몰 상품번호
			
			@XmlElement(name = "goodsNmFl")
			String goodsNmFl;
			
			@XmlElement(name = "goodsNm")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsNm;				// 	상품명
			
			@XmlElement(name = "goodsNmMain")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsNmMain;			// 	메인 상품명
			
			@XmlElement(name = "goodsNmList")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsNmList;			// 	리스트 상품명
			
			@XmlElement(name = "goodsNmDetail")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsNmDetail;		//	상세페이지 상품명
			
			@XmlElement(name = "goodsNmPartner")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsNmPartner;		// 	매입처 상품명
			
			@XmlElement(name = "purchaseGoodsNm")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String purchaseGoodsNm;		// 	매입처 상품명
			
			@XmlElement(name = "goodsDisplayFl")
			String goodsDisplayFl;		// 	PC 진열 여부
			
			@XmlElement(name = "goodsDisplayMobileFl")
			String goodsDisplayMobileFl;	// MOBILE SHOP 진열 여부
			
			@XmlElement(name = "goodsSellFl")
			String goodsSellFl;		// PC 판매 여부
			
			@XmlElement(name = "goodsSellMobileFl")
			String goodsSellMobileFl;	// MOBILE SHOP 판매 여부
			
			/**
			 * Here the supplier number is read as a String, while Code_data reads it as an int.
			 */
			@XmlElement(name = "scmNo")
			String scmNo;			// 공급사 번호
			
			@XmlElement(name = "applyFl")
			String applyFl;     	// 공급사 상품 승인 유무
			
			@XmlElement(name = "applyType")
			String applyType;   	// 상품 승인/미승인상태 일때 적용한 쇼핑몰 기본 설정
			
			@XmlElement(name = "applyMsg")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String applyMsg;    	// 고객에게 보여지는 공급사 설명 및 메시지
			
			/**
			 * The date fields of this record are kept as the text the answer sends, like goodsOpenDt.
			 */
			@XmlElement(name = "applyDt")
			String applyDt;	// 공급사 상품 승인 일시
			
			@XmlElement(name = "commission")
			float commission;		// 미니샵 수수료
			
			@XmlElement(name = "goodsCd")
			String goodsCd;				// 	상품 코드
			
			@XmlElement(name = "cateCd")
			String cateCd;				// 	대표 카테고리 코드
			
			@XmlElement(name = "allCateCd")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String allCateCd;			// 	모든 연결 카테고리
			
			@XmlElement(name = "goodsSearchWord")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsSearchWord;		// 	상품 검색어
			
			@XmlElement(name = "goodsOpenDt")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsOpenDt;			// 	상품 노출 설정일
			
			@XmlElement(name = "goodsState")
			String goodsState;				// 	상품 상태
			
			@XmlElement(name = "goodsColor")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsColor;			// 	상품 색상
			
			@XmlElement(name = "brandCd")
			int brandCd;				// 	상품 브랜드 코드
			
			@XmlElement(name = "makerNm")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String makerNm;				// 	제조사
			
			@XmlElement(name = "originNm")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String originNm;			// 	원산지
			
			@XmlElement(name = "goodsModelNo")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsModelNo;		// 	모델명
			
			@XmlElement(name = "makeYmd")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String makeYmd;				// 	제조일자
			
			@XmlElement(name = "launchYmd")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String launchYmd;			// 	출시일자
			
			@XmlElement(name = "effectiveStartYmd")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String effectiveStartYmd;	// 	유효기간 시작
			
			@XmlElement(name = "effectiveEndYmd")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String effectiveEndYmd;		// 	유효기간 종료
			
			@XmlElement(name = "goodsPermission")
			String goodsPermission;			// 	구매권한 설정
			
			@XmlElement(name = "goodsPermissionGroup")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsPermissionGroup;// 	오픈 설정된 회원그룹 고유번호
			
			@XmlElement(name = "onlyAdultFl")
			String onlyAdultFl;			// 	성인인증 설정
			
			@XmlElement(name = "imageStorage")
			String imageStorage;		// 	이미지 저장소
			
			@XmlElement(name = "taxFreeFl")
			String taxFreeFl;			// 	과세설정
			
			@XmlElement(name = "taxPercent")
			float taxPercent;			// 	과세설정의 과세율
			
			@XmlElement(name = "goodsWeight")
			float goodsWeight;			// 	상품 무게
			
			@XmlElement(name = "totalStock")
			int totalStock;				// 	상품 재고
			
			@XmlElement(name = "stockFl")
			String stockFl;				// 	재고 사용 설정
			
			@XmlElement(name = "soldOutFl")
			String soldOutFl;			// 	상품 품절 상태
			
			@XmlElement(name = "salesUnit")
			int salesUnit;				// 	구매단위
			
			@XmlElement(name = "minOrderCnt")
			int minOrderCnt;			// 	최소구매 수량
			
			@XmlElement(name = "maxOrderCnt")
			int maxOrderCnt;			// 	최대구매 수량
			
			@XmlElement(name = "salesStartYmd")
			String salesStartYmd;		// 	상품출시/판매 시작 날짜
			
			@XmlElement(name = "salesEndYmd")
			String salesEndYmd;		// 	상품출시/판매 종료 날짜
			
			@XmlElement(name = "restockFl")
			String restockFl;			// 	상품 재입고 알림 설정
			
			@XmlElement(name = "mileageFl")
			String mileageFl;				// 	지급 마일리지 사용 설정
			
			@XmlElement(name = "mileageGoods")
			float mileageGoods;				// 	지급 마일리지
			
			@XmlElement(name = "mileageGoodsUnit")
			String mileageGoodsUnit;				// 	지급 마일리지 방법 설정
			
			@XmlElement(name = "goodsDiscountFl")
			String goodsDiscountFl;				// 	할인 기능 사용설정
			
			@XmlElement(name = "goodsDiscount")
			float goodsDiscount;				// 	상품할인 금액
			
			@XmlElement(name = "goodsDiscountUnit")
			String goodsDiscountUnit;				// 	상품할인 기준
			
			@XmlElement(name = "payLimitFl")
			String payLimitFl;				// 	결제수단 제한 설정
			
			@XmlElement(name = "payLimit")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String payLimit;			// 	허용된 결제수단
			
			@XmlElement(name = "goodsPriceString")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsPriceString;	// 	가격 대체 문구 설정
			
			@XmlElement(name = "goodsPrice")
			float goodsPrice;			// 	판매가격
			
			@XmlElement(name = "fixedPrice")
			float fixedPrice;			// 	정가
			
			@XmlElement(name = "costPrice")
			float costPrice;			// 	매입가
			
			@XmlElement(name = "optionFl")
			String optionFl;			// 	옵션 사용
			
			@XmlElement(name = "optionDisplayFl")
			String optionDisplayFl;			// 	옵션표시설정
			
			@XmlElement(name = "optionName")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String optionName;			// 	옵션명
			
			@XmlElement(name = "optionTextFl")
			String optionTextFl;			// 	텍스트 옵션 사용
			
			@XmlElement(name = "addGoodsFl")
			String addGoodsFl;			// 	추가상품 사용
			
			@XmlElement(name = "shortDescription")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String shortDescription;			// 	짧은 설명
			
			@XmlElement(name = "goodsDescription")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsDescription;			// 	상품 상세 설명
			
			@XmlElement(name = "goodsDescriptionMobile")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsDescriptionMobile;			// 	모바일 상품 상세 설명
			
			@XmlElement(name = "deliverySno")
			int deliverySno;			// 	배송정책 일련번호
			
			@XmlElement(name = "relationFl")
			String relationFl;			// 	연관상품 설정
			
			@XmlElement(name = "relationSameFl")
			String relationSameFl;			// 	연관상품 자동노출 설정
			
			@XmlElement(name = "relationCnt")
			int relationCnt;			// 	연관상품 자동노출 개수
			
			@XmlElement(name = "relationGoodsNo")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String relationGoodsNo;			// 	선택된 연관상품의 상품 코드
			
			@XmlElement(name = "relationGoodsDate")
			String relationGoodsDate;			// 	최근 등록한 상품
					
			@XmlElement(name = "goodsIconStartYmd")
			String goodsIconStartYmd;		//	상품 아이콘 기간 설정 시작 일시
			
			@XmlElement(name = "goodsIconEndYmd")
			String goodsIconEndYmd;			// 	상품 아이콘 기간 설정 종료 일시
			
			@XmlElement(name = "goodsIconCdPeriod")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String goodsIconCdPeriod;		//	기간 설정적용된 상품 아이콘 코드
			
			@XmlElement(name = "goodsIconCd")
			String goodsIconCd;					// 	기간설정과 무관한 상품 아이콘 코드
			
			@XmlElement(name = "imgDetailViewFl")
			String imgDetailViewFl;		// 	상세정보에서 대표이미지 영역 표시 설정
			
			@XmlElement(name = "externalVideoFl")
			String externalVideoFl;		// 	일반영상 설정 종류
			
			@XmlElement(name = "externalVideoUrl")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String externalVideoUrl;			// 	일반영상 설정 설정 값
			
			@XmlElement(name = "detailInfoDelivery")
			String detailInfoDelivery;			// 	배송관련 상세 정보
			
			@XmlElement(name = "detailInfoAS")
			String detailInfoAS;					// 	A/S 관련 상세 정보
			
			@XmlElement(name = "detailInfoRefund")
			String detailInfoRefund;		// 	환불 관련 상세 정보
			
			@XmlElement(name = "detailInfoExchange")
			String detailInfoExchange;			// 	교환 관련 상세 정보
			
			@XmlElement(name = "memo")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String memo;						// 	상품메모
			
			@XmlElement(name = "orderCnt")
			int orderCnt;						// 	상품 주문수
			
			@XmlElement(name = "reviewCnt")
			int reviewCnt;				// 	상품 후기수
			
			@XmlElement(name = "excelFl")
			String excelFl;				// 	임시 사용 여부
			
			@XmlElement(name = "regDt")
			String regDt;				// 	상품 등록일
			
			@XmlElement(name = "modDt")
			String modDt;				// 	상품 수정일
			
			@XmlElement(name = "magnifyImageData")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String magnifyImageData;				// 	이미지 확대
			
			@XmlElement(name = "detailImageData")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String detailImageData;				// 	상품 상세보기 이미지
				
			@XmlElement(name = "listImageData")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String listImageData;				// 	목록 이미지
			
			@XmlElement(name = "mainImageData")
			@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
			String mainImageData;				// 	상품 메인 이미지
			
			@XmlElement(name = "purchaseNm")
			String purchaseNm;				// 	매입처명
			
			@XmlElement(name = "purchaseCategory")
			String purchaseCategory;				// 	매입처 분류
			
			@XmlElement(name = "purchasePhone")
			String purchasePhone;				// 	매입처번호
			
			@XmlElement(name = "purchaseAddress")
			String purchaseAddress;				// 	매입처 주소
			
			@XmlElement(name = "purchaseAddressSub")
			String purchaseAddressSub;				// 	매입처 상세 주소.
			
			@XmlElement(name = "purchaseMemo")
			String purchaseMemo;				// 	매입처 메모
			
			@XmlElement(name = "cultureBenefitFl")
			String cultureBenefitFl;				// 	문화비 소득공제 사용
			
			@XmlElement(name = "eventDescription")
			String eventDescription;				// 	이벤트 문구
			
			@XmlElement(name = "seoTagFl")
			String seoTagFl;						// 	SEO설정적용
			
			@XmlElement(name = "seoTagTitle")
			String seoTagTitle;				// 	SEO 페이지 TITLE
			
			@XmlElement(name = "seoTagAuthor")
			String seoTagAuthor;				// 	SEO 페이지 저자 (글쓴이)
			
			@XmlElement(name = "seoTagDescription")
			String seoTagDescription;				// 	SEO 페이지설명
			
			@XmlElement(name = "seoTagKeyword")
			String seoTagKeyword;			// 	SEO 페이지키워드
			
			@XmlElement(name = "daumFl")
			String daumFl;					// 	다음 쇼핑하우고 전송 여부
			
			@XmlElement(name = "naverBookFlag")
			String naverBookFlag;				// 	네이버 도서 상품 - 1
			
			@XmlElement(name = "naverBookGoodsType")
			String naverBookGoodsType;						// 	네이버 도서 상품 - 구분  - 1, 2
			
			@XmlElement(name = "naverBookIsbn")
			String naverBookIsbn;				// 	네이버 도서 상품 - ISBN
			
			@XmlElement(name = "naverBrandCertFl")
			String naverBrandCertFl;				// 	네이버 쇼핑 브랜드 인증 유형 - 1, 2
			
			@XmlElement(name = "naverFl")
			String naverFl;				// 	네이버 쇼핑 사용 여부 - 1, 2
			
			@XmlElement(name = "naverImportFlag")
			String naverImportFlag;				// 	네이버 쇼핑 네이버 가격 구성
			
			@XmlElement(name = "naverProductFlag")
			String naverProductFlag;
			
			@XmlElement(name = "naverAgeGroup")
			String naverAgeGroup;				// 	네이버 쇼핑 연령대
			
			@XmlElement(name = "naverGender")
			String naverGender;				// 	네이버 쇼핑 성별
			
			@XmlElement(name = "naverTag")
			String naverTag;				// 	태그/태그설명
			
			@XmlElement(name = "naverAttribute")
			String naverAttribute;			// 	네이버 쇼핑 속성
			
			/**
			 * Every repeated optionData element adds one Optiondata. The list starts empty, so a
			 * product with no options gives an empty list, not null.
			 */
			@XmlElement(name = "optionData")
			List<Optiondata> optiondataList = new ArrayList<>();;
			@XmlRootElement(name = "optionData")
			public static class Optiondata {
				@XmlElement(name = "optionNo")
				int optionNo; 						// 옵션 일련번호
				
				@XmlElement(name = "optionValue1")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionValue1;				// 	옵션값
				
				@XmlElement(name = "optionValue2")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionValue2;				// 	옵션값
				
				@XmlElement(name = "optionValue3")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionValue3;				// 	옵션값
				
				@XmlElement(name = "optionValue4")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionValue4;				// 	옵션값
				
				@XmlElement(name = "optionValue5")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionValue5;				// 	옵션값
				
				@XmlElement(name = "optionPrice")
				int optionPrice;					// 	옵션 가격
				
				@XmlElement(name = "optionViewFl")
				String optionViewFl;						// 	옵션 노출 설정
				
				@XmlElement(name = "optionSellFl")
				String optionSellFl;						// 	옵션 판매 설정
				
				@XmlElement(name = "optionCode")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionCode;				// 	옵션 자체 관리코드
				
				@XmlElement(name = "stockCnt")
				int stockCnt;					// 	옵션 재고량
	
			}
	
			
			/**
			 * This object starts filled in, so reading a product with no textOptionData element
			 * leaves an empty TextOptionData whose fields are null or zero.
			 */
			@XmlElement(name = "textOptionData")
			TextOptionData textOptionData = new TextOptionData();
			@XmlRootElement(name = "textOptionData")
			public static class TextOptionData {
				@XmlElement(name = "optionName")
				@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
				String optionName;				// 	텍스트 옵션명
				
				@XmlElement(name = "mustFl")
				String mustFl;				// 	옵션 필수여부 설정
				
				@XmlElement(name = "addPrice")
				int addPrice;					// 	텍스트 옵션 추가 금액
				
				@XmlElement(name = "inputLimit")
				String inputLimit;				// 	최대 입력 가능한 글자 수
			}		
			
			@XmlElement(name = "addGoodsData")
			AddGoodsData addGoodsData = new AddGoodsData();
			@XmlRootElement(name = "addGoodsData")
			public static class AddGoodsData {
				@XmlElement(name = "title")
				String title;						// 	추가상품 제목
				
				@XmlElement(name = "mustFl")
				String mustFl;						// 	추가상품 필수 여부
				
				@XmlElement(name = "goodsNoData")
				String goodsNoData;						// 	추가 상품 정보
			}
			
			/**
			 * Each goodsMustInfoData element holds its own list of stepData title and value pairs.
			 */
			@XmlElement(name = "goodsMustInfoData")
			List<GoodsMustInfoData> goodsMustInfoDataList = new ArrayList<>();;
	
			@XmlRootElement(name = "goodsMustInfoData")
			public static class GoodsMustInfoData {
				
				@XmlElement(name = "stepData")
				List<StepData> stepData = new ArrayList<>();;
				
				@XmlRootElement(name = "stepData")
				public static class StepData {
					
					@XmlElement(name = "infoTitle")
					@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
					String infoTitle;					// 	필수 상품 정보 제목
					
					@XmlElement(name = "infoValue")
					@XmlJavaTypeAdapter(value=AdaptorCDATA.class)
					String infoValue;						// 	필수 상품 정보내용
				}
			}
			
			/**
			 * These fields have no XmlElement annotation. With field access JAXB still maps each
			 * non-static field under its own name, so they read and write elements such as
			 * "optionNo" directly under goods_data.
			 */
			String ex_title;
			
			int naverCategory;				// 	네이버 쇼핑 카테고리
			
			String naverProductId;				// 	네이버 쇼핑 상품 아이디
			
			String naverNpayAble; 			// 네이버 페이 사용 여부
			
			String naverNpayAcumAble;				// 	네이버 페이 적립 사용 여부
			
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
	
		@XmlElement(name = "category_data")
		public List<Category_data> category_data = new ArrayList<>();
		
		@XmlElement(name = "brand_data")
		public List<Brand_data> brand_data = new ArrayList<>();
		
		@XmlElement(name = "code_data")
		public List<Code_data> code_data = new ArrayList<>();
		
		@XmlElement(name = "goods_data")
		public List<Goods_data> goods_data = new ArrayList<>();
	}
	
	

	@XmlElement(name = "header")
	public GodomallProductDto.Header header;
		
	@XmlElement(name = "return")
	public GodomallProductDto.Return return1 = new GodomallProductDto.Return();
}
