package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Serialized with Jackson, skipping null fields, so a field never set is left out of the request
 * body rather than sent as null. Every field is a String, so numeric values such as prices, stock
 * and limits are passed as text and no range or sign rule from the field comments is checked here;
 * a signed add price like "+1000" keeps its sign as written.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class InterParkProductOptionList {
	// 색상 옵션 대표 이미지: 주력 이미지 URL
	@JsonProperty("optMainImg")
	private String optMainImg;

	// 색상 옵션 대표 이미지: 원본 URL
	@JsonProperty("originOptMainImg")
	private String originOptMainImg;

	// 색상 옵션 상세 이미지1: 주력 이미지 URL
	@JsonProperty("optDtlImg1")
	private String optDtlImg1;

	// 색상 옵션 상세 이미지1: 원본 URL
	@JsonProperty("originOptDtlImg1")
	private String originOptDtlImg1;

	// 색상 옵션 상세 이미지2: 주력 이미지 URL
	@JsonProperty("optDtlImg2")
	private String optDtlImg2;

	// 색상 옵션 상세 이미지2: 원본 URL
	@JsonProperty("originOptDtlImg2")
	private String originOptDtlImg2;

	// 색상 옵션 상세 이미지3: 주력 이미지 URL
	@JsonProperty("optDtlImg3")
	private String optDtlImg3;

	// 색상 옵션 상세 이미지3: 원본 URL
	@JsonProperty("originOptDtlImg3")
	private String originOptDtlImg3;

	// 색상 옵션 상세 이미지4: 주력 이미지 URL
	@JsonProperty("optDtlImg4")
	private String optDtlImg4;

	// 색상 옵션 상세 이미지4: 원본 URL
	@JsonProperty("originOptDtlImg4")
	private String originOptDtlImg4;

	// 색상 옵션 상세 이미지5: 주력 이미지 URL
	@JsonProperty("optDtlImg5")
	private String optDtlImg5;

	// 색상 옵션 상세 이미지5: 원본 URL
	@JsonProperty("originOptDtlImg5")
	private String originOptDtlImg5;

	// 옵션 이름(ex. "성별".) [일반타입]
	@JsonProperty("optNm")
	private String optNm;

	// 옵션 데이타 이름(ex. "남자".) [연동타입]옵션 데이타 이름1 (ex. "사과")
	@JsonProperty("optNm2")
	private String optNm2;

	// 옵션 데이타 이름(ex. "남자".) [일반타입]옵션 데이타 이름(ex. "남자") [연동타입]옵션 데이타 이름2 (ex. "아오리")
	@JsonProperty("optItemNm")
	private String optItemNm;
	// 옵션 데이타 이름(ex. "남자".) [일반타입]옵션 데이타 이름(ex. "남자") [연동타입]옵션 데이타 이름2 (ex. "아오리")

	@JsonProperty("optItemNm2")
	private String optItemNm2;

	// 옵션 No (2 ~7자리로 허용되며, 수정 또는 삭제 시 반드시 입력 필요)
	@JsonProperty("optNo")
	private String optNo;

	// 판매자의 옵션관리번호[가입시 발급되는 담당자 코드]* 10~13자리 숫자
	@JsonProperty("prdNo")
	private String prdNo;

	// 옵션 속성
	// |Y|옵션 속성|ID|

	// |1|단품옵션|NormalOption|

	// |2|조합옵션 |CombinedOption|

	// |3|연동옵션|SyncOption|

	@JsonProperty("optTp")
	private String optTp;

	// 추가 가격(해당 항목이 단품 옵션인 경우, 상품의 각 판매가격별 판매자 설정한 추가가격 정보) 최대 – 9,999,999원

	// 조합 옵션인 경우 추가가격 최고 값이 추가 (해당 항목이 단품 옵션인 경우, 상품의 각 판매가격별 판매자 설정한 추가가격 정보) 최대 – 9,999,999원
	// [증감정보] +, - 중 하나를 앞에 붙여 사용합니다.
	@JsonProperty("addPrice")
	private String addPrice;

	// 판매 가능 재고
	@JsonProperty("salePossRestQty")
	private String salePossRestQty;

	// 구매제한수량설정: 0(제한안함), 1(1개), 2(2개)
	@JsonProperty("saleLmtQty")
	private String saleLmtQty;

	// 판매자 옵션코드
	@JsonProperty("externalPrdNo")
	private String externalPrdNo;

	// 옵션 데이타 이름3 (ex. "쌕쌕이" ) 연동 3차 옵션 데이터1
	@JsonProperty("optItemNm3")
	private String optItemNm3;

	/**
	 * Each getter and setter only reads or writes one field, with no copying, validation or
	 * trimming, so whatever string is set is what gets serialized.
	 */
	public String getOptMainImg() {
		return optMainImg;
	}

	public void setOptMainImg(String optMainImg) {
		this.optMainImg = optMainImg;
	}

	public String getOriginOptMainImg() {
		return originOptMainImg;
	}

	public void setOriginOptMainImg(String originOptMainImg) {
		this.originOptMainImg = originOptMainImg;
	}

	public String getOptDtlImg1() {
		return optDtlImg1;
	}

	public void setOptDtlImg1(String optDtlImg1) {
		this.optDtlImg1 = optDtlImg1;
	}

	public String getOriginOptDtlImg1() {
		return originOptDtlImg1;
	}

	public void setOriginOptDtlImg1(String originOptDtlImg1) {
		this.originOptDtlImg1 = originOptDtlImg1;
	}

	public String getOptDtlImg2() {
		return optDtlImg2;
	}

	public void setOptDtlImg2(String optDtlImg2) {
		this.optDtlImg2 = optDtlImg2;
	}

	public String getOriginOptDtlImg2() {
		return originOptDtlImg2;
	}

	public void setOriginOptDtlImg2(String originOptDtlImg2) {
		this.originOptDtlImg2 = originOptDtlImg2;
	}

	public String getOptDtlImg3() {
		return optDtlImg3;
	}

	public void setOptDtlImg3(String optDtlImg3) {
		this.optDtlImg3 = optDtlImg3;
	}

	public String getOriginOptDtlImg3() {
		return originOptDtlImg3;
	}

	public void setOriginOptDtlImg3(String originOptDtlImg3) {
		this.originOptDtlImg3 = originOptDtlImg3;
	}

	public String getOptDtlImg4() {
		return optDtlImg4;
	}

	public void setOptDtlImg4(String optDtlImg4) {
		this.optDtlImg4 = optDtlImg4;
	}

	public String getOriginOptDtlImg4() {
		return originOptDtlImg4;
	}

	public void setOriginOptDtlImg4(String originOptDtlImg4) {
		this.originOptDtlImg4 = originOptDtlImg4;
	}

	public String getOptDtlImg5() {
		return optDtlImg5;
	}

	public void setOptDtlImg5(String optDtlImg5) {
		this.optDtlImg5 = optDtlImg5;
	}

	public String getOriginOptDtlImg5() {
		return originOptDtlImg5;
	}

	public void setOriginOptDtlImg5(String originOptDtlImg5) {
		this.originOptDtlImg5 = originOptDtlImg5;
	}

	public String getOptNm() {
		return optNm;
	}

	public void setOptNm(String optNm) {
		this.optNm = optNm;
	}

	public String getOptNm2() {
		return optNm2;
	}

	public void setOptNm2(String optNm2) {
		this.optNm2 = optNm2;
	}

	public String getOptItemNm() {
		return optItemNm;
	}

	public void setOptItemNm(String optItemNm) {
		this.optItemNm = optItemNm;
	}

	public String getOptItemNm2() {
		return optItemNm2;
	}

	public void setOptItemNm2(String optItemNm2) {
		this.optItemNm2 = optItemNm2;
	}

	public String getOptNo() {
		return optNo;
	}

	public void setOptNo(String optNo) {
		this.optNo = optNo;
	}

	public String getPrdNo() {
		return prdNo;
	}

	public void setPrdNo(String prdNo) {
		this.prdNo = prdNo;
	}

	public String getOptTp() {
		return optTp;
	}

	/**
	 * The type codes listed in the field comment are not enforced; any string is accepted and sent
	 * as is.
	 */
	public void setOptTp(String optTp) {
		this.optTp = optTp;
	}

	public String getAddPrice() {
		return addPrice;
	}

	/**
	 * The sign prefix described for addPrice must be part of the string itself, since nothing here
	 * adds or checks it.
	 */
	public void setAddPrice(String addPrice) {
		this.addPrice = addPrice;
	}

	public String getSalePossRestQty() {
		return salePossRestQty;
	}

	public void setSalePossRestQty(String salePossRestQty) {
		this.salePossRestQty = salePossRestQty;
	}

	public String getSaleLmtQty() {
		return saleLmtQty;
	}

	/**
	 * A limit of "0" means no limit per the field comment, which differs from leaving the field
	 * null, where it is omitted entirely.
	 */
	public void setSaleLmtQty(String saleLmtQty) {
		this.saleLmtQty = saleLmtQty;
	}

	public String getExternalPrdNo() {
		return externalPrdNo;
	}

	public void setExternalPrdNo(String externalPrdNo) {
		this.externalPrdNo = externalPrdNo;
	}

	public String getOptItemNm3() {
		return optItemNm3;
	}

	public void setOptItemNm3(String optItemNm3) {
		this.optItemNm3 = optItemNm3;
	}

}
