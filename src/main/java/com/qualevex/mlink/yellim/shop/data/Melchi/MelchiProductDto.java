package com.qualevex.mlink.yellim.shop.data.Melchi;

/**
 * Plain field holder mirroring the seller console's product form; every value is kept as a string,
 * including prices and counts.
 */
public class MelchiProductDto {
	/* 기본정보 */
	public String categoryTmp_1;
	public String categoryTmp_2;
	public String categoryTmp_3;
	public String cateCd;	/* 상품분류 */
	public String categoryTmp_4;
	public String sellerProductCd;	/* 판매자 상품코드 */
	public String prevStatus;
	public String modelCd;			/* 모델번호 */
	public String modelName;	/* 모델명 */
	public String productName;	/* 상품명 */
	public String brandNameSe;
	public String brandName;	/* 브렌드 */
	public String brandcd;		/* 룩업항목 */
	public String originName;	/* 원산지 */
	public String manufacName;	/* 제조사 */
	public String typecd;		/* 상품종류(룩업항목)*/
	public String isTaxed;		/* 과세구분(룩업항목)*/
	public String saleDisplayType;
	/**
	 * Kept in upper case unlike the other fields, so any mapping by field name must match this
	 * exact spelling.
	 */
	public String OVERSEAS_GOODS_SALES_YN;
	/* 가격및 수량 */
	public String sellingPrice;	/* 판매가 	금액*/
	public String supplyPrice;
	public String isUsedProductOption;
	public String prdqty;
	public String optionGroupNo;
	public String optionItemNo;
	public String productOptionCd;
	public String isAva;
	public String addOptionCount;
	/*상세정보 */
	public String releaseTerm;			/* 출시시기 */
	public String shippingMethod;
	public String shippingFee;
	public String shippingFeePayType;
	public String shippingFeeType;
	public String shippingFeeTmp2;
	public String shippingFeePayTypeTmp2;
	public String shippingFeeTypeTmp3;
	public String shippingFeeTmp4;
	public String freeShippingAmount;
	public String shippingFeePayTypeTmp4;
	public String limitCntUseYn;
	public String quantityCntUseYn;
	public String limitCnt;
	public String isAdditionalShippingFee;
	public String additionalShippingFee;
	public String returnShippingFee;
	public String changeShippingFee;
	public String isReturnedAddress;
	public String contents;
	public String isUploadImages;
	public String isUploadImagesYn;
	public String delImgLt;
	public String notiGroupCd;
	public String productNotiRegMethod;
	public String isDisplayType;
	public String productNotiCd;
	public String item;
	public String orderSeq;
	public String displaySettingWord;
	public String itemContents;
	public String isDisplayDetailDesc;
	public String lastOrderSeq;
	public String productDiRegMethod;
	public String displayMethod;
	/**
	 * The item, detail, example and display fields come in fixed sets numbered 1 to 4; a fifth
	 * entry would need new fields.
	 */
	public String item1;
	public String itemDetail1;
	public String itemDetailEx1;
	public String isDisplayEachDetailDesc1;
	public String item2;
	public String itemDetail2;
	public String itemDetailEx2;
	public String isDisplayEachDetailDesc2;
	public String item3;
	public String itemDetail3;
	public String itemDetailEx3;
	public String isDisplayEachDetailDesc3;
	public String item4;
	public String itemDetail4;
	public String itemDetailEx4;
	public String isDisplayEachDetailDesc4;
	public String sellerCd;
	public String enterType;
	public String categoryName_4;
	public String categoryComRate;
	public String allianceComRate;
	public String productCd;
	public String productViewCd;
	public String originSellingPrice;
	public String isSaveType;
	public String isSaveSubmit;
	public String page;
	public String regMethodType;
	public String modifyMethodType;
	/**
	 * Always returns null, so callers must build their own instance and must not dereference this
	 * result.
	 */
	public static MelchiProductDto getProductAdditionDto() {
		return null;
	}
	
}
