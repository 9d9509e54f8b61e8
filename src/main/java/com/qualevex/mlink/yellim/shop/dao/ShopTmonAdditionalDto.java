package com.qualevex.mlink.yellim.shop.dao;

/**
 * 티몬 상품 등록/수정 추가정보.
 */
public class ShopTmonAdditionalDto extends ShopProductAdditionDto {
	/**
	 * Every setter stores its argument as given, with no trimming, checking or default, so null
	 * and empty strings pass through unchanged.
	 */
	private String addOptionL;
	private String addOptionR;
	private String addoptionlb;
	private String addoptionrb;
	private String adultconfirmation;
	private String changeSizeH;
	private String changeSizeW;
	private String changeSizeX;
	private String changeSizeY;
	private String changesize;
	private String collectIdentify;
	private String deliveryProductType;
	private String deliverycorptype;
	private String deliveryfeesrl;
	private String detailKeywordL;
	private String detailKeywordR;
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	private String detailProductCodeL;
	private String detailProductCodeR;
	private String detailkeywordb;
	private String detailproductcodeb;
	private String detailproductnameb;
	private String differentdeliveryfee;
	private String differentdeliveryfeecontents;
	/**
	 * This is the only primitive field. Until it is set it reads 0, not null, so an unset value
	 * and a real zero look the same.
	 */
	private int expprc;
	private String freedelivery;
	private String isCategory;
	private String maxqtyperperson;
	private String pricecomparison;
	private String prodnmfirst;
	private String prodnmlast;
	private String prodnmtop;
	private String prodoutput;
	private String productstatus;
	private String purchaselimit;
	private String remarkfirst;
	private String remarklast;
	private String searchexposure;
	private String sellmethod;
	private String shopcatno;

	/**
	 * addOptionL/addOptionR and addoptionlb/addoptionrb are four independent properties. Each
	 * accessor reads or writes only its own field.
	 */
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
	public String getAdultconfirmation() {
		return adultconfirmation;
	}
	public void setAdultconfirmation(String adultconfirmation) {
		this.adultconfirmation = adultconfirmation;
	}
	public String getChangeSizeH() {
		return changeSizeH;
	}
	public void setChangeSizeH(String changeSizeH) {
		this.changeSizeH = changeSizeH;
	}
	public String getChangeSizeW() {
		return changeSizeW;
	}
	public void setChangeSizeW(String changeSizeW) {
		this.changeSizeW = changeSizeW;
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
	/**
	 * changesize is kept apart from changeSizeH, W, X and Y. Setting one of them never updates the
	 * others.
	 */
	public String getChangesize() {
		return changesize;
	}
	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}
	public String getCollectIdentify() {
		return collectIdentify;
	}
	public void setCollectIdentify(String collectIdentify) {
		this.collectIdentify = collectIdentify;
	}
	public String getDeliveryProductType() {
		return deliveryProductType;
	}
	public void setDeliveryProductType(String deliveryProductType) {
		this.deliveryProductType = deliveryProductType;
	}
	public String getDeliverycorptype() {
		return deliverycorptype;
	}
	public void setDeliverycorptype(String deliverycorptype) {
		this.deliverycorptype = deliverycorptype;
	}
	public String getDeliveryfeesrl() {
		return deliveryfeesrl;
	}
	public void setDeliveryfeesrl(String deliveryfeesrl) {
		this.deliveryfeesrl = deliveryfeesrl;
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
	/**
	 * JavaBeans derives the property name from this accessor exactly as spelled, so renaming it
	 * also renames the property that name-based binding sees.
	 */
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
	public String getDifferentdeliveryfee() {
		return differentdeliveryfee;
	}
	public void setDifferentdeliveryfee(String differentdeliveryfee) {
		this.differentdeliveryfee = differentdeliveryfee;
	}
	public String getDifferentdeliveryfeecontents() {
		return differentdeliveryfeecontents;
	}
	public void setDifferentdeliveryfeecontents(String differentdeliveryfeecontents) {
		this.differentdeliveryfeecontents = differentdeliveryfeecontents;
	}
	/**
	 * This returns 0 on an instance where setExpprc was never called.
	 */
	public int getExpprc() {
		return expprc;
	}
	/**
	 * This takes a primitive, so an Integer argument is auto-unboxed, and a null Integer throws
	 * NullPointerException before the field changes.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	/**
	 * Because the type is String rather than boolean, this getX method is the only reader, and the
	 * bean property is named isCategory.
	 */
	public String getIsCategory() {
		return isCategory;
	}
	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}
	public String getMaxqtyperperson() {
		return maxqtyperperson;
	}
	public void setMaxqtyperperson(String maxqtyperperson) {
		this.maxqtyperperson = maxqtyperperson;
	}
	public String getPricecomparison() {
		return pricecomparison;
	}
	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}
	public String getProdnmfirst() {
		return prodnmfirst;
	}
	public void setProdnmfirst(String prodnmfirst) {
		this.prodnmfirst = prodnmfirst;
	}
	public String getProdnmlast() {
		return prodnmlast;
	}
	public void setProdnmlast(String prodnmlast) {
		this.prodnmlast = prodnmlast;
	}
	public String getProdnmtop() {
		return prodnmtop;
	}
	public void setProdnmtop(String prodnmtop) {
		this.prodnmtop = prodnmtop;
	}
	public String getProdoutput() {
		return prodoutput;
	}
	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}
	public String getProductstatus() {
		return productstatus;
	}
	public void setProductstatus(String productstatus) {
		this.productstatus = productstatus;
	}
	public String getPurchaselimit() {
		return purchaselimit;
	}
	public void setPurchaselimit(String purchaselimit) {
		this.purchaselimit = purchaselimit;
	}
	public String getRemarkfirst() {
		return remarkfirst;
	}
	public void setRemarkfirst(String remarkfirst) {
		this.remarkfirst = remarkfirst;
	}
	public String getRemarklast() {
		return remarklast;
	}
	public void setRemarklast(String remarklast) {
		this.remarklast = remarklast;
	}
	public String getSearchexposure() {
		return searchexposure;
	}
	public void setSearchexposure(String searchexposure) {
		this.searchexposure = searchexposure;
	}
	public String getSellmethod() {
		return sellmethod;
	}
	public void setSellmethod(String sellmethod) {
		this.sellmethod = sellmethod;
	}
	public String getShopcatno() {
		return shopcatno;
	}
	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}
}
