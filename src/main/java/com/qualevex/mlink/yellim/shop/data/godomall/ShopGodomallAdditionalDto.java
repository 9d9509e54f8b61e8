package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;

import java.time.LocalDateTime;

/**
 * 기존의 productDto 를  복제하고 고도몰용 Mapping Property 확인용
 *
 **/
public class ShopGodomallAdditionalDto extends ShopProductAdditionDto {
	
	/**
	 * Every accessor in this class only stores or returns its field. None checks the codes listed
	 * in the field comments, trims text or rejects null. Unset String fields stay null, and unset
	 * int or float fields stay 0.
	 */
	private String isCategory;
	
	/*대분류 카테고리 코드    3자리숫자*/
	private String lagcatcd;
	
	/*중분류 카테고리 코드   3자리 숫자*/
	private String midcatcd;
	
	/*소분류 카테고리 코드   3자리 숫자*/
	private String smlcatcd;
	
	/*분류 카테고리코드   3자리 숫자*/
	private String detcatcd;
	
	/*고도몰 Category No */
	private String shopcatno;
	
	/*고도몰 Category 명 */
	private String shopcatsitenm;
	
	/*1:1 image url*/
	private String imgOneOnOne;
	
	/*3:4 image url*/
	private String imgThreeOnFour;
	
	/*  f,t*/
	private String goodsSellMobileFl;
	
	/*  f,t*/
	private String goodsDisplayMobileFl;
	
	/*
	1 : 정상
	2 : 품절 (재고  0  인  상태에서  품절  변경불가)
	3 : A/S 신청중
	4 : 상품문의중
	5 : 취소요청중
	6 : 취소/반품중
	7 : 반품승인
	8 : 상품문의중 품절
	9 : A/S 중 품절
	10 : 교환요청건
	11 : 기타
	*/
	private String goodsState;
	
	/*
	all:  모두 다  구입/입점  가능
	group:  입점  불가능,  회원   구입  가능 
	member:  회원  구입  불가
	*/
	private String goodsPermission;
	
	/**
	 * scmNo is held as text, so leading zeros survive. Compare it with equals, not as an integer.
	 */
	private String scmNo;
	
	/*f :  비활성,  t:활성*/
	private String payLimitFl;
	
	/*
	f :   비활성,    t:활성
	set.release
	*/
	private String payLimit;
	
	
	/*간략설명*/
	private String ex_title;
	
	/*상품컬러*/
	private String goodsColor;
	
	/*
	판매 종료 기간
	date(“Y-m-d  H:i"),  0000-00-00  00:00
	*/
	private LocalDateTime salesEndYmd;
	
	
	/*브랜드*/
	private int brandCd;
	
	
	/*
	f , t 관련상품설정
	관련상품등록  f  일때  나타나야 함.
	*/
	private String relationFl;
	
	
	/*
	같은 카테고리 출력
	r   f
	*/
	private String relationSameFl;
	
	
	/*
	연관상품 코드
	*/
	private String relationGoodsNo;
	
		/*
	옵션 사용 여부
	*/
	private String optionDisplayFl;
	
	
	/*
	t단독가격  문구
	*/
	private String goodsPriceString;
	
	
	/*
	f
	t  연령  체크
	*/
	private String onlyAdultFl;
	
	
	/*
	y   이미지  삭제
	*/
	private String imageUpdate;
	
	
	private String imageStorage;
	
	
	/*돋보기 이미지*/
	private String magnifyImageData;
	
	
	/*기본형 이미지*/
	private String detailImageData;
	
	
	/*리스트 이미지*/
	private String listImageData;
	
	
	/*메인 이미지*/
	private String mainImageData;
	
	
	/*
	  n : 중지 y : 사용
	*/
	private String stockFl;
	
	
	/*
	min   to  1
	*/
	private int minOrderCnt;
	
	
	/**
	 * Nothing in this class ties maxOrderCnt to minOrderCnt. A never-set value reads as 0, which a
	 * caller cannot tell from an explicit 0.
	 */
	private int maxOrderCnt;
	
	
	/*
	상품 재입고  알림   f , r
	*/
	private String restockFl;
	
	
	/*
	짧은  상품설명
	*/
	private String shortDescription;
	
	
	/*
	이미지 상세보기  여부  기본값  n
	*/
	private String imgDetailViewFl;
	
	
	/*
	네이버  연동  여부 y
	*/
	private String naverFl;
	
	
	/*
	네이버 가격  비교
	n   값이  아닐경우  y
	*/
	private String naverImportFlag;
	
	
	/*
	n   일때  y
	*/
	private String naverProductFlag;
	
	
	/*
	네이버  연령대  코드
	20:20
	30:30
	40:40
	50:50
	60대 이상 : 60
	*/
	private String naverAgeGroup;
	
	
	private String naverGender;
	
	
	private String naverAttribute;
	
	
	private String naverTag;
	
	
	//네이버 카테고리 코드
	private int naverCategory;
	
	
	//네이버  상품코드
	private String naverProductId;
	
	
	/*
	상품 판매가 할인  판매가(final) =기본판매가 - (할인율 * 기본판매가/100) - 할인  고정금액 = 기본판매가 - 할인고정금액
	기본판매가  1000원 일때 할인율  10%  고정할인가 100원이라고 하면
	1000원 - ( 10 * 1000원/100) -100  = 800원
	판매가를  입력하는 경우 기본 판매가는  고정.  할인율  조정
	*/
	private float sellerdc;
	
	
	/*
	판매가 할인률
	*/
	private float dc;
	
	
	/*
	할인  고정금액
	*/
	private float flatdc;
	
	
	/*
	추가 마진
	*/
	private float margin;
	
	
	/*
	판매 수수료
	*/
	private float commission;
	
	
	//배송정책
	private String Freedelivery;
	
	
	private String DeliveryFeePolicy;
	
	
	private String saletodate;
	
	
	private String orderDeliveryData;
	
	
	private String method;
	
	
	/**
	 * sno and deliverySno are separate ints, and both read 0 when never set. 0 therefore also
	 * stands for "not set".
	 */
	private int sno;
	
	
	/*
	(콜렉트 사용 여부) set.collect,y?
	*/
	private String collectFl;
	
	
	/*
	고정 여부 set.fixFl,y
	*/
	private String fixFl;
	
	
	private int deliverySno;
	
	
	private String detailInfoDelivery;
	
	
	private int informCd;
	
	
	private String informNm;
	
	
	private String detailInfoAS;
	
	
	private String detailInfoRefund;
	
	
	private String detailInfoExchange;
	
	
	/*
	옵션  사이즈  변경안내
	*/
	private String changesize;
	
	
	/*
	X  좌표
	*/
	private String changeSizeX;
	
	
	/*
	y  좌표
	*/
	private String changeSizeY;
	
	
	/*
	가로길이
	*/
	private String changeSizeW;
	
	
	/*
	세로길이
	*/
	private String changeSizeH;
	
	
	/*
	왼쪽  검색어  사용
	*/
	private String detailkeywordb;
	
	
	/*
	검색어
	*/
	private String detailKeywordL;
	
	
	/*
	검색어(오른쪽)
	*/
	private String detailKeywordR;
	
	
	/*
	상품코드 사용
	*/
	private String detailproductcodeb;
	
	
	/*
	상품코드
	*/
	private String detailProductCodeL;
	
	
	/*
	상품코드
	*/
	private String detailProductCodeR;
	
	
	/*
	상품 명 사용
	*/
	private String detailproductnameb;
	
	
	/*
	상품 명
	*/
	private String detailProdcutNameL;
	
	
	/*
	상품 명
	*/
	private String detailProdcutNameR;
	
	
	/*
	 추가옵션 사용
	*/
	private String addoptionlb;
	
	
	/*
	추가 옵션
	*/
	private String addOptionL;
	
	
	/*
	추가옵션  사용
	*/
	private String addoptionrb;
	
	
	/*
	추가옵션
	*/
	private String addOptionR;
	
	private String pdPrtWay;
	
	private String pdNmAddFrtTxt;
	
	private String pdNmAddBackTxt;
	
	private String pdDtlFrtDec;
	
	private String pdDtlBackDec;
	
	private String pdDtlBackDecPrtLoc;


	public String getImgOneOnOne() {
		return imgOneOnOne;
	}


	public void setImgOneOnOne(String imgOneOnOne) {
		this.imgOneOnOne = imgOneOnOne;
	}


	public String getImgThreeOnFour() {
		return imgThreeOnFour;
	}


	public void setImgThreeOnFour(String imgThreeOnFour) {
		this.imgThreeOnFour = imgThreeOnFour;
	}

	public String getPayLimitFl() {
		return payLimitFl;
	}


	public void setPayLimitFl(String payLimitFl) {
		this.payLimitFl = payLimitFl;
	}


	public int getInformCd() {
		return informCd;
	}


	public void setInformCd(int informCd) {
		this.informCd = informCd;
	}


	public String getInformNm() {
		return informNm;
	}


	public void setInformNm(String informNm) {
		this.informNm = informNm;
	}


	public int getDeliverySno() {
		return deliverySno;
	}


	public void setDeliverySno(int deliverySno) {
		this.deliverySno = deliverySno;
	}


	public int getSno() {
		return sno;
	}


	public void setSno(int sno) {
		this.sno = sno;
	}


	public String getMethod() {
		return method;
	}


	public void setMethod(String method) {
		this.method = method;
	}


	public String getCollectFl() {
		return collectFl;
	}


	public void setCollectFl(String collectFl) {
		this.collectFl = collectFl;
	}


	public String getFixFl() {
		return fixFl;
	}


	public void setFixFl(String fixFl) {
		this.fixFl = fixFl;
	}


	/**
	 * naverCategory is an int, so a category code with leading zeros loses them, and an unset
	 * value reads as 0.
	 */
	public int getNaverCategory() {
		return naverCategory;
	}


	/**
	 * Bean introspection derives the property name ex_title from this getter. Anything mapping by
	 * property name must use that spelling, underscore included.
	 */
	public String getEx_title() {
		return ex_title;
	}


	public void setEx_title(String ex_title) {
		this.ex_title = ex_title;
	}


	public String getRelationGoodsNo() {
		return relationGoodsNo;
	}


	public void setRelationGoodsNo(String relationGoodsNo) {
		this.relationGoodsNo = relationGoodsNo;
	}


	public String getMagnifyImageData() {
		return magnifyImageData;
	}


	public void setMagnifyImageData(String magnifyImageData) {
		this.magnifyImageData = magnifyImageData;
	}


	public String getListImageData() {
		return listImageData;
	}


	public void setListImageData(String listImageData) {
		this.listImageData = listImageData;
	}


	public String getMainImageData() {
		return mainImageData;
	}


	public void setMainImageData(String mainImageData) {
		this.mainImageData = mainImageData;
	}


	public String getDetailInfoRefund() {
		return detailInfoRefund;
	}


	public void setDetailInfoRefund(String detailInfoRefund) {
		this.detailInfoRefund = detailInfoRefund;
	}


	public String getDetailInfoExchange() {
		return detailInfoExchange;
	}


	public void setDetailInfoExchange(String detailInfoExchange) {
		this.detailInfoExchange = detailInfoExchange;
	}


	public void setNaverCategory(int naverCategory) {
		this.naverCategory = naverCategory;
	}


	public String getPdPrtWay() {
		return pdPrtWay;
	}


	public void setPdPrtWay(String pdPrtWay) {
		this.pdPrtWay = pdPrtWay;
	}


	public String getPdNmAddFrtTxt() {
		return pdNmAddFrtTxt;
	}


	public void setPdNmAddFrtTxt(String pdNmAddFrtTxt) {
		this.pdNmAddFrtTxt = pdNmAddFrtTxt;
	}


	public String getPdNmAddBackTxt() {
		return pdNmAddBackTxt;
	}


	public void setPdNmAddBackTxt(String pdNmAddBackTxt) {
		this.pdNmAddBackTxt = pdNmAddBackTxt;
	}


	public String getPdDtlFrtDec() {
		return pdDtlFrtDec;
	}


	public void setPdDtlFrtDec(String pdDtlFrtDec) {
		this.pdDtlFrtDec = pdDtlFrtDec;
	}


	public String getPdDtlBackDec() {
		return pdDtlBackDec;
	}


	public void setPdDtlBackDec(String pdDtlBackDec) {
		this.pdDtlBackDec = pdDtlBackDec;
	}


	public String getPdDtlBackDecPrtLoc() {
		return pdDtlBackDecPrtLoc;
	}


	public void setPdDtlBackDecPrtLoc(String pdDtlBackDecPrtLoc) {
		this.pdDtlBackDecPrtLoc = pdDtlBackDecPrtLoc;
	}


	/**
	 * sellerdc, dc and flatdc are float, which holds whole numbers exactly only up to 16,777,216.
	 * Above that, amounts from the discount formula lose whole-unit precision.
	 */
	public float getSellerdc() {
		return sellerdc;
	}


	public void setSellerdc(float sellerdc) {
		this.sellerdc = sellerdc;
	}


	/**
	 * Overrides the parent accessor and reads this class's own dc. Code holding a
	 * ShopProductAdditionDto reference gets this value, and whatever the parent keeps behind getDc
	 * is not read here.
	 */
	@Override
	public float getDc() {
		return dc;
	}


	/**
	 * Writes only this class's dc and does not call the parent's setDc. getDc and setDc must stay
	 * overridden together, or reads and writes would split between two places.
	 */
	@Override
	public void setDc(float dc) {
		this.dc = dc;
	}


	public float getFlatdc() {
		return flatdc;
	}


	public void setFlatdc(float flatdc) {
		this.flatdc = flatdc;
	}


	/**
	 * Same shadowing as getDc: margin is held here, and getMargin and setMargin must be overridden
	 * as a pair.
	 */
	@Override
	public float getMargin() {
		return margin;
	}


	@Override
	public void setMargin(float margin) {
		this.margin = margin;
	}


	/**
	 * Same pairing for commission. Overriding only one of getCommission or setCommission would let
	 * a value written through one class be missed when read through the other.
	 */
	@Override
	public float getCommission() {
		return commission;
	}


	@Override
	public void setCommission(float commission) {
		this.commission = commission;
	}


	public String getFreedelivery() {
		return Freedelivery;
	}


	public void setFreedelivery(String freedelivery) {
		// The field Freedelivery starts with a capital letter, so the lowercase parameter does not
		// shadow it and this plain assignment reaches the field. Renaming the field to
		// freedelivery would turn this into a self-assignment that leaves the field null.
		Freedelivery = freedelivery;
	}


	public String getDeliveryFeePolicy() {
		return DeliveryFeePolicy;
	}


	public void setDeliveryFeePolicy(String deliveryFeePolicy) {
		// Same as setFreedelivery: the capital D keeps the field apart from the parameter.
		// Matching the names would need this. to reach the field.
		DeliveryFeePolicy = deliveryFeePolicy;
	}


	public String getSaletodate() {
		return saletodate;
	}


	public void setSaletodate(String saletodate) {
		this.saletodate = saletodate;
	}


	public String getChangesize() {
		return changesize;
	}


	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}


	public String getChangeSizeX() {
		return changeSizeX;
	}


	public void setChangeSizeX(String changeSizeX) {
		this.changeSizeX = changeSizeX;
	}


	public String getChangeSizeY() {
		return changeSizeY;
	}


	public void setChangeSizeY(String changeSizeY) {
		this.changeSizeY = changeSizeY;
	}


	public String getChangeSizeW() {
		return changeSizeW;
	}


	public void setChangeSizeW(String changeSizeW) {
		this.changeSizeW = changeSizeW;
	}


	public String getChangeSizeH() {
		return changeSizeH;
	}


	public void setChangeSizeH(String changeSizeH) {
		this.changeSizeH = changeSizeH;
	}


	public String getDetailkeywordb() {
		return detailkeywordb;
	}


	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
	}


	public String getDetailKeywordL() {
		return detailKeywordL;
	}


	public void setDetailKeywordL(String detailKeywordL) {
		this.detailKeywordL = detailKeywordL;
	}


	public String getDetailKeywordR() {
		return detailKeywordR;
	}


	public void setDetailKeywordR(String detailKeywordR) {
		this.detailKeywordR = detailKeywordR;
	}


	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}


	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
	}


	public String getDetailProductCodeL() {
		return detailProductCodeL;
	}


	public void setDetailProductCodeL(String detailProductCodeL) {
		this.detailProductCodeL = detailProductCodeL;
	}


	public String getDetailProductCodeR() {
		return detailProductCodeR;
	}


	public void setDetailProductCodeR(String detailProductCodeR) {
		this.detailProductCodeR = detailProductCodeR;
	}


	public String getDetailproductnameb() {
		return detailproductnameb;
	}


	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
	}


	public String getDetailProdcutNameL() {
		return detailProdcutNameL;
	}


	public void setDetailProdcutNameL(String detailProdcutNameL) {
		this.detailProdcutNameL = detailProdcutNameL;
	}


	public String getDetailProdcutNameR() {
		return detailProdcutNameR;
	}


	public void setDetailProdcutNameR(String detailProdcutNameR) {
		this.detailProdcutNameR = detailProdcutNameR;
	}


	public String getAddoptionlb() {
		return addoptionlb;
	}


	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}


	public String getAddOptionL() {
		return addOptionL;
	}


	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}


	public String getAddoptionrb() {
		return addoptionrb;
	}


	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
	}


	public String getAddOptionR() {
		return addOptionR;
	}


	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}


	public String getStockFl() {
		return stockFl;
	}


	public void setStockFl(String stockFl) {
		this.stockFl = stockFl;
	}


	public String getGoodsColor() {
		return goodsColor;
	}


	public void setGoodsColor(String goodsColor) {
		this.goodsColor = goodsColor;
	}


	public String getDetailInfoAS() {
		return detailInfoAS;
	}


	public void setDetailInfoAS(String detailInfoAS) {
		this.detailInfoAS = detailInfoAS;
	}


	public String getDetailInfoDelivery() {
		return detailInfoDelivery;
	}


	public void setDetailInfoDelivery(String detailInfoDelivery) {
		this.detailInfoDelivery = detailInfoDelivery;
	}


	public String getOrderDeliveryData() {
		return orderDeliveryData;
	}


	public void setOrderDeliveryData(String orderDeliveryData) {
		this.orderDeliveryData = orderDeliveryData;
	}


	public String getNaverProductId() {
		return naverProductId;
	}


	public void setNaverProductId(String naverProductId) {
		this.naverProductId = naverProductId;
	}


	public String getNaverTag() {
		return naverTag;
	}


	public void setNaverTag(String naverTag) {
		this.naverTag = naverTag;
	}


	public String getNaverAttribute() {
		return naverAttribute;
	}


	public void setNaverAttribute(String naverAttribute) {
		this.naverAttribute = naverAttribute;
	}


	public String getNaverGender() {
		return naverGender;
	}


	public void setNaverGender(String naverGender) {
		this.naverGender = naverGender;
	}


	public String getNaverAgeGroup() {
		return naverAgeGroup;
	}


	public void setNaverAgeGroup(String naverAgeGroup) {
		this.naverAgeGroup = naverAgeGroup;
	}


	public String getNaverProductFlag() {
		return naverProductFlag;
	}


	public void setNaverProductFlag(String naverProductFlag) {
		this.naverProductFlag = naverProductFlag;
	}


	public String getNaverImportFlag() {
		return naverImportFlag;
	}


	public void setNaverImportFlag(String naverImportFlag) {
		this.naverImportFlag = naverImportFlag;
	}


	public String getNaverFl() {
		return naverFl;
	}


	/**
	 * The parameter name differs from the field, but the value is stored as given. No y is forced
	 * or checked.
	 */
	public void setNaverFl(String naverFlY) {
		this.naverFl = naverFlY;
	}


	public String getImgDetailViewFl() {
		return imgDetailViewFl;
	}


	public void setImgDetailViewFl(String imgDetailViewFl) {
		this.imgDetailViewFl = imgDetailViewFl;
	}


	public String getShortDescription() {
		return shortDescription;
	}


	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}


	public String getRestockFl() {
		return restockFl;
	}


	public void setRestockFl(String restockFl) {
		this.restockFl = restockFl;
	}


	public String getDetailImageData() {
		return detailImageData;
	}


	public void setDetailImageData(String detailImageData) {
		this.detailImageData = detailImageData;
	}


	public String getImageStorage() {
		return imageStorage;
	}


	public void setImageStorage(String imageStorage) {
		this.imageStorage = imageStorage;
	}


	public String getImageUpdate() {
		return imageUpdate;
	}


	public void setImageUpdate(String imageUpdate) {
		this.imageUpdate = imageUpdate;
	}


	public String getOnlyAdultFl() {
		return onlyAdultFl;
	}


	public void setOnlyAdultFl(String onlyAdultFl) {
		this.onlyAdultFl = onlyAdultFl;
	}


	public String getGoodsPriceString() {
		return goodsPriceString;
	}


	public void setGoodsPriceString(String goodsPriceString) {
		this.goodsPriceString = goodsPriceString;
	}


	public String getOptionDisplayFl() {
		return optionDisplayFl;
	}


	public void setOptionDisplayFl(String optionDisplayFl) {
		this.optionDisplayFl = optionDisplayFl;
	}


	public String getRelationSameFl() {
		return relationSameFl;
	}


	public void setRelationSameFl(String relationSameFl) {
		this.relationSameFl = relationSameFl;
	}


	public String getGoodsSellMobileFl() {
		return goodsSellMobileFl;
	}


	public void setGoodsSellMobileFl(String goodsSellMobileFl) {
		this.goodsSellMobileFl = goodsSellMobileFl;
	}


	public String getGoodsDisplayMobileFl() {
		return goodsDisplayMobileFl;
	}


	public void setGoodsDisplayMobileFl(String goodsDisplayMobileFl) {
		this.goodsDisplayMobileFl = goodsDisplayMobileFl;
	}


	/**
	 * goodsState keeps the numeric codes as text. "10" sorts before "2", and "02" does not equal
	 * "2", so compare against the exact codes listed in the field comment.
	 */
	public String getGoodsState() {
		return goodsState;
	}


	public void setGoodsState(String goodsState) {
		this.goodsState = goodsState;
	}


	public String getGoodsPermission() {
		return goodsPermission;
	}


	public void setGoodsPermission(String goodsPermission) {
		this.goodsPermission = goodsPermission;
	}


	public String getScmNo() {
		return scmNo;
	}


	public void setScmNo(String scmNo) {
		this.scmNo = scmNo;
	}


	public String getPayLimit() {
		return payLimit;
	}


	public void setPayLimit(String payLimit) {
		this.payLimit = payLimit;
	}


	public String getRelationFl() {
		return relationFl;
	}


	public void setRelationFl(String relationFl) {
		this.relationFl = relationFl;
	}


	public String getIsCategory() {
		return isCategory;
	}


	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}


	public String getLagcatcd() {
		return lagcatcd;
	}


	public void setLagcatcd(String lagcatcd) {
		this.lagcatcd = lagcatcd;
	}


	public String getMidcatcd() {
		return midcatcd;
	}


	public void setMidcatcd(String midcatcd) {
		this.midcatcd = midcatcd;
	}


	public String getSmlcatcd() {
		return smlcatcd;
	}


	public void setSmlcatcd(String smlcatcd) {
		this.smlcatcd = smlcatcd;
	}


	public String getDetcatcd() {
		return detcatcd;
	}


	public void setDetcatcd(String detcatcd) {
		this.detcatcd = detcatcd;
	}


	public String getShopcatno() {
		return shopcatno;
	}


	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}


	public String getShopcatsitenm() {
		return shopcatsitenm;
	}


	public void setShopcatsitenm(String shopcatsitenm) {
		this.shopcatsitenm = shopcatsitenm;
	}



	/**
	 * LocalDateTime has no month 0 or day 0, so the 0000-00-00 00:00 form in the field comment
	 * cannot be held here. A never-set end time is null instead.
	 */
	public LocalDateTime getSalesEndYmd() {
		return salesEndYmd;
	}


	public void setSalesEndYmd(LocalDateTime salesEndYmd) {
		this.salesEndYmd = salesEndYmd;
	}


	/**
	 * brandCd is an int, so a brand code with leading zeros loses them, and an unset value reads
	 * as 0.
	 */
	public int getBrandCd() {
		return brandCd;
	}


	public void setBrandCd(int brandCd) {
		this.brandCd = brandCd;
	}


	/**
	 * The field comment puts the minimum at 1, but a never-set field returns 0, which is below
	 * that minimum.
	 */
	public int getMinOrderCnt() {
		return minOrderCnt;
	}


	public void setMinOrderCnt(int minOrderCnt) {
		this.minOrderCnt = minOrderCnt;
	}


	public int getMaxOrderCnt() {
		return maxOrderCnt;
	}


	public void setMaxOrderCnt(int maxOrderCnt) {
		this.maxOrderCnt = maxOrderCnt;
	}
	
	

}
