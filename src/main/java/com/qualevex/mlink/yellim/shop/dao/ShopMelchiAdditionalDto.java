package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Per-shop listing settings carried on top of the product addition data. These include category
 * codes, tax and display flags, shipping fees, name and remark text, price adjustments and image
 * resize values. Most fields stay as raw Strings, so callers must parse and check them. Fields
 * named with a Yn suffix hold a flag value as text.
 */
public class ShopMelchiAdditionalDto extends ShopProductAdditionDto {
	/**
	 * The field name is capitalised, but the accessors are getCompno and setCompno. Bean-style
	 * binding therefore uses the property name "compno".
	 */
	private String Compno;
	private String shopseq;
	private String shopId;
	private String title;
	private String isCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	private String shopcatno;
	private String shopcatsitenm;
	private String isTaxedYn;
	private String saleDisplayTypeYn;
	private String isAdultAuthYn;
	private String isUsedProductOptionYn;
	/**
	 * The accessors keep the underscores: getOverseas_goods_sales_Yn.
	 */
	private String overseas_goods_sales_Yn;
	private String releaseTerm;
	private String shippingMethodYn;
	private String isAdditionalShippingFee;
	private String additionalShippingFee;
	private String titleUseYn;
	private String totalApplicationYn;
	private String productDiRegMethodYn;
	private String prodnmout;
	private String prodnmstart;
	private String prodnmend;
	private String remarkstart;
	private String remarkend;
	private String remarkendout;
	private String shippingFeeType;
	private String shippingFeePayTypeTmp2;
	private String shippingFeeTypeTmp3;
	private String shippingFeePayTypeTmp4;
	private String shippingFeeTmp2;
	private String shippingFeeTmp4;
	private String freeShippingAmount;
	/**
	 * These UI_ fields keep the underscore in their accessor names, such as getUI_limitCnt. Bound
	 * property names must match that spelling.
	 */
	private String UI_limitCntUseYn ;
	private String UI_quantityCntUseYn;
	private String UI_limitCnt ;
	
	private String returnShippingFee;
	private String changeShippingFee;
	private String isReturnedAddressYn;
	/**
	 * The price adjustment values are floats and default to 0 when never set. A caller cannot tell
	 * an unset value from an explicit zero.
	 */
	private float sellerDc;
	private float dc;
	private float flatDc;
	private float margin;
	private float commission;
	private String freeDelivery;	
	/**
	 * An int that defaults to 0 when never set, unlike the String fields, which default to null.
	 */
	private int expprc;
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	private String detailkeywordb;
	private String detailKeywordL;
	private String detailKeywordR;
	
	private String detailproductcodeb;
	private String detailProductCodeL;
	private String detailProductCodeR;
	
	private String detailproductnameb;
	/**
	 * The field spelling "Prodcut" also appears in the accessors. Any mapping keyed by property
	 * name must use the same spelling.
	 */
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	
	/**
	 * The lowercase "b" fields sit beside the camel-case L and R fields as separate properties.
	 * Setting one does not affect the others.
	 */
	private String addoptionlb;
	private String addOptionL;
	
	private String addoptionrb;
	private String addOptionR;

    /**
     * The angle and scale are the only fields held as double. Each has a String setter and a
     * double setter, so form text and computed numbers can both set them. Both default to 0.0
     * until set.
     */
    private double  angle;
    private double scalePercent;

    /**
     * Parses the text form of the angle. A blank or non-numeric value, such as "abc", logs a
     * message and stores 0.0, so callers never see an exception. The existing angle is not kept on
     * bad input.
     */
    public void setAngle(String anggle) {
        try {
            this.angle = Double.parseDouble(anggle);
        } catch (NumberFormatException | NullPointerException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * Numeric overload of the angle setter. The value is stored as given, with no range check, so
     * negative angles or values above 360 pass through unchanged.
     */
    public void setAngle(double anggle) {
        try {
            this.angle = anggle;
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    public double getAngle() {
        return this.angle;
    }
    /**
     * Numeric overload of the scale setter. The value is stored as given, with no range check.
     */
    public void setScalePercent(double scalePercent) {
        try {
            this.scalePercent = scalePercent;
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    /**
     * Parses the text form of the scale. Input like "150" stores 150.0. Input that does not parse
     * logs a message and stores 0.0 instead of keeping the previous scale.
     */
    public void setScalePercent(String scalePercent) {
        try {
            this.scalePercent = Double.parseDouble(scalePercent);
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
            this.scalePercent = 0.0;
        }
    }
    public double getScalePercent() {
    	return this.scalePercent;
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
    public String getChangesize() {
		return changesize;
	}
	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}
	
	public String getDetailkeywordb() {
		return detailkeywordb;
	}
	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
	}
	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}
	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
	}
	public String getDetailproductnameb() {
		return detailproductnameb;
	}
	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
	}
	public String getAddoptionlb() {
		return addoptionlb;
	}
	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}
	public String getAddoptionrb() {
		return addoptionrb;
	}
	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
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
	public String getAddOptionL() {
		return addOptionL;
	}
	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}
	public String getAddOptionR() {
		return addOptionR;
	}
	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}
	public String getIsAdditionalShippingFee() {
		return isAdditionalShippingFee;
	}
	public void setIsAdditionalShippingFee(String isAdditionalShippingFee) {
		this.isAdditionalShippingFee = isAdditionalShippingFee;
	}
	public String getFreeDelivery() {
		return freeDelivery;
	}
	public void setFreeDelivery(String freeDelivery) {
		this.freeDelivery = freeDelivery;
	}
	public String getShippingFeeType() {
		return shippingFeeType;
	}
	public void setShippingFeeType(String shippingFeeType) {
		this.shippingFeeType = shippingFeeType;
	}
	public String getCompno() {
		return Compno;
	}
	/**
	 * The assignment omits this. It still targets the field, because the parameter's lowercase
	 * name does not shadow it.
	 */
	public void setCompno(String compno) {
		Compno = compno;
	}
	public float getSellerDc() {
		return sellerDc;
	}
	public void setSellerDc(float sellerDc) {
		this.sellerDc = sellerDc;
	}
	public float getDc() {
		return dc;
	}
	public void setDc(float dc) {
		this.dc = dc;
	}
	public float getFlatDc() {
		return flatDc;
	}
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}
	public float getMargin() {
		return margin;
	}
	public void setMargin(float margin) {
		this.margin = margin;
	}
	public float getCommission() {
		return commission;
	}
	public void setCommission(float commission) {
		this.commission = commission;
	}
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getShopseq() {
		return shopseq;
	}
	/**
	 * The parameter is named shopSeq, but the property is exposed as "shopseq" through getShopseq.
	 */
	public void setShopseq(String shopSeq) {
		this.shopseq = shopSeq;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getProdnmout() {
		return prodnmout;
	}
	public void setProdnmout(String prodnmout) {
		this.prodnmout = prodnmout;
	}
	public String getProdnmstart() {
		return prodnmstart;
	}
	public void setProdnmstart(String prodnmstart) {
		this.prodnmstart = prodnmstart;
	}
	public String getProdnmend() {
		return prodnmend;
	}
	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}
	public String getRemarkstart() {
		return remarkstart;
	}
	public void setRemarkstart(String remarkstart) {
		this.remarkstart = remarkstart;
	}
	public String getRemarkend() {
		return remarkend;
	}
	public void setRemarkend(String remarkend) {
		this.remarkend = remarkend;
	}
	public String getRemarkendout() {
		return remarkendout;
	}
	public void setRemarkendout(String remarkendout) {
		this.remarkendout = remarkendout;
	}
	public String getUI_limitCnt() {
		return UI_limitCnt;
	}
	/**
	 * Writes the field directly. The lowercase parameter name avoids shadowing the capitalised
	 * field.
	 */
	public void setUI_limitCnt(String uI_limitCnt) {
		UI_limitCnt = uI_limitCnt;
	}
	public String getIsTaxedYn() {
		return isTaxedYn;
	}
	public void setIsTaxedYn(String isTaxedYn) {
		this.isTaxedYn = isTaxedYn;
	}
	public String getSaleDisplayTypeYn() {
		return saleDisplayTypeYn;
	}
	public void setSaleDisplayTypeYn(String saleDisplayTypeYn) {
		this.saleDisplayTypeYn = saleDisplayTypeYn;
	}
	public String getIsAdultAuthYn() {
		return isAdultAuthYn;
	}
	public void setIsAdultAuthYn(String isAdultAuthYn) {
		this.isAdultAuthYn = isAdultAuthYn;
	}
	public String getIsUsedProductOptionYn() {
		return isUsedProductOptionYn;
	}
	public void setIsUsedProductOptionYn(String isUsedProductOptionYn) {
		this.isUsedProductOptionYn = isUsedProductOptionYn;
	}
	public String getOverseas_goods_sales_Yn() {
		return overseas_goods_sales_Yn;
	}
	public void setOverseas_goods_sales_Yn(String overseas_goods_sales_Yn) {
		this.overseas_goods_sales_Yn = overseas_goods_sales_Yn;
	}
	public String getReleaseTerm() {
		return releaseTerm;
	}
	public void setReleaseTerm(String releaseTerm) {
		this.releaseTerm = releaseTerm;
	}
	public String getShippingMethodYn() {
		return shippingMethodYn;
	}
	public void setShippingMethodYn(String shippingMethodYn) {
		this.shippingMethodYn = shippingMethodYn;
	}
	public String getAdditionalShippingFee() {
		return additionalShippingFee;
	}
	public void setAdditionalShippingFee(String additionalShippingFee) {
		this.additionalShippingFee = additionalShippingFee;
	}
	public String getReturnShippingFee() {
		return returnShippingFee;
	}
	public void setReturnShippingFee(String returnShippingFee) {
		this.returnShippingFee = returnShippingFee;
	}
	public String getChangeShippingFee() {
		return changeShippingFee;
	}
	public void setChangeShippingFee(String changeShippingFee) {
		this.changeShippingFee = changeShippingFee;
	}
	public String getIsReturnedAddressYn() {
		return isReturnedAddressYn;
	}
	public void setIsReturnedAddressYn(String isReturnedAddressYn) {
		this.isReturnedAddressYn = isReturnedAddressYn;
	}
	public String getTitleUseYn() {
		return titleUseYn;
	}
	public void setTitleUseYn(String titleUseYn) {
		this.titleUseYn = titleUseYn;
	}
	public String getTotalApplicationYn() {
		return totalApplicationYn;
	}
	public void setTotalApplicationYn(String totalApplicationYn) {
		this.totalApplicationYn = totalApplicationYn;
	}
	public String getProductDiRegMethodYn() {
		return productDiRegMethodYn;
	}
	public void setProductDiRegMethodYn(String productDiRegMethodYn) {
		this.productDiRegMethodYn = productDiRegMethodYn;
	}
	public String getShippingFeePayTypeTmp2() {
		return shippingFeePayTypeTmp2;
	}
	public void setShippingFeePayTypeTmp2(String shippingFeePayTypeTmp2) {
		this.shippingFeePayTypeTmp2 = shippingFeePayTypeTmp2;
	}
	public String getShippingFeeTypeTmp3() {
		return shippingFeeTypeTmp3;
	}
	public void setShippingFeeTypeTmp3(String shippingFeeTypeTmp3) {
		this.shippingFeeTypeTmp3 = shippingFeeTypeTmp3;
	}
	public String getShippingFeePayTypeTmp4() {
		return shippingFeePayTypeTmp4;
	}
	public void setShippingFeePayTypeTmp4(String shippingFeePayTypeTmp4) {
		this.shippingFeePayTypeTmp4 = shippingFeePayTypeTmp4;
	}
	public String getShippingFeeTmp2() {
		return shippingFeeTmp2;
	}
	public void setShippingFeeTmp2(String shippingFeeTmp2) {
		this.shippingFeeTmp2 = shippingFeeTmp2;
	}
	public String getShippingFeeTmp4() {
		return shippingFeeTmp4;
	}
	public void setShippingFeeTmp4(String shippingFeeTmp4) {
		this.shippingFeeTmp4 = shippingFeeTmp4;
	}
	public String getFreeShippingAmount() {
		return freeShippingAmount;
	}
	public void setFreeShippingAmount(String freeShippingAmount) {
		this.freeShippingAmount = freeShippingAmount;
	}
	public String getUI_limitCntUseYn() {
		return UI_limitCntUseYn;
	}
	public void setUI_limitCntUseYn(String uI_limitCntUseYn) {
		UI_limitCntUseYn = uI_limitCntUseYn;
	}
	public String getUI_quantityCntUseYn() {
		return UI_quantityCntUseYn;
	}
	public void setUI_quantityCntUseYn(String uI_quantityCntUseYn) {
		UI_quantityCntUseYn = uI_quantityCntUseYn;
	}
}
