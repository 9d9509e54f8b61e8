package com.qualevex.mlink.yellim.shop.dao;

/**
 * 카페24 상품 등록/수정 추가정보 (상품명, 상세설명, 배송비, 적립금, 판매기간 설정).
 */
public class ShopCafe24AdditionDto extends ShopProductAdditionDto {
	/**
	 * Plain lowercase accessor names, so bean property names equal the field names.
	 */
	private String adultcheck;
	private String deliveryfeetype;
	private String detailexplain;
	private String exchretinfo;
	private String expirationdate;
	/**
	 * expprc is the only int field. It is 0 when never set, while the String fields stay null.
	 */
	private int expprc;
	private String freedelivery;
	/**
	 * The numbered mileage fields are mileage3 and mileage5 through mileage14. There is no
	 * mileage1, mileage2 or mileage4, so loops over suffixes must skip those.
	 */
	private String mileage;
	private String mileage10;
	private String mileage11;
	private String mileage12;
	private String mileage13;
	private String mileage14;
	private String mileage3;
	private String mileage5;
	private String mileage6;
	private String mileage7;
	private String mileage8;
	private String mileage9;
	private String payinfo;
	private String prenddate;
	private String proddetailend;
	private String proddetailfront;
	private String proddetailoutput;
	private String prodnmend;
	private String prodnmfront;
	private String prodoutput;
	private String productmax;
	private String productmaxtype;
	private String productmin;
	private String prstartdate;
	private String releasedate;
	/**
	 * sellpricereplace and sellpricereplace1 are separate values, as are taxrating and taxrating1.
	 * Neither one is derived from the other here.
	 */
	private String sellpricereplace;
	private String sellpricereplace1;
	private String serviceinfo;
	private String shipfee;
	private String shippinginfo;
	private String taxrating;
	private String taxrating1;

	public String getAdultcheck() {
		return adultcheck;
	}
	public void setAdultcheck(String adultcheck) {
		this.adultcheck = adultcheck;
	}
	public String getDeliveryfeetype() {
		return deliveryfeetype;
	}
	public void setDeliveryfeetype(String deliveryfeetype) {
		this.deliveryfeetype = deliveryfeetype;
	}
	public String getDetailexplain() {
		return detailexplain;
	}
	public void setDetailexplain(String detailexplain) {
		this.detailexplain = detailexplain;
	}
	public String getExchretinfo() {
		return exchretinfo;
	}
	public void setExchretinfo(String exchretinfo) {
		this.exchretinfo = exchretinfo;
	}
	public String getExpirationdate() {
		return expirationdate;
	}
	public void setExpirationdate(String expirationdate) {
		this.expirationdate = expirationdate;
	}
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getMileage() {
		return mileage;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getMileage10() {
		return mileage10;
	}
	public void setMileage10(String mileage10) {
		this.mileage10 = mileage10;
	}
	public String getMileage11() {
		return mileage11;
	}
	public void setMileage11(String mileage11) {
		this.mileage11 = mileage11;
	}
	public String getMileage12() {
		return mileage12;
	}
	public void setMileage12(String mileage12) {
		this.mileage12 = mileage12;
	}
	public String getMileage13() {
		return mileage13;
	}
	public void setMileage13(String mileage13) {
		this.mileage13 = mileage13;
	}
	public String getMileage14() {
		return mileage14;
	}
	public void setMileage14(String mileage14) {
		this.mileage14 = mileage14;
	}
	public String getMileage3() {
		return mileage3;
	}
	public void setMileage3(String mileage3) {
		this.mileage3 = mileage3;
	}
	public String getMileage5() {
		return mileage5;
	}
	public void setMileage5(String mileage5) {
		this.mileage5 = mileage5;
	}
	public String getMileage6() {
		return mileage6;
	}
	public void setMileage6(String mileage6) {
		this.mileage6 = mileage6;
	}
	public String getMileage7() {
		return mileage7;
	}
	public void setMileage7(String mileage7) {
		this.mileage7 = mileage7;
	}
	public String getMileage8() {
		return mileage8;
	}
	public void setMileage8(String mileage8) {
		this.mileage8 = mileage8;
	}
	public String getMileage9() {
		return mileage9;
	}
	public void setMileage9(String mileage9) {
		this.mileage9 = mileage9;
	}
	public String getPayinfo() {
		return payinfo;
	}
	public void setPayinfo(String payinfo) {
		this.payinfo = payinfo;
	}
	public String getPrenddate() {
		return prenddate;
	}
	public void setPrenddate(String prenddate) {
		this.prenddate = prenddate;
	}
	public String getProddetailend() {
		return proddetailend;
	}
	public void setProddetailend(String proddetailend) {
		this.proddetailend = proddetailend;
	}
	public String getProddetailfront() {
		return proddetailfront;
	}
	public void setProddetailfront(String proddetailfront) {
		this.proddetailfront = proddetailfront;
	}
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	public String getProdnmend() {
		return prodnmend;
	}
	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}
	public String getProdnmfront() {
		return prodnmfront;
	}
	public void setProdnmfront(String prodnmfront) {
		this.prodnmfront = prodnmfront;
	}
	public String getProdoutput() {
		return prodoutput;
	}
	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}
	public String getProductmax() {
		return productmax;
	}
	public void setProductmax(String productmax) {
		this.productmax = productmax;
	}
	public String getProductmaxtype() {
		return productmaxtype;
	}
	public void setProductmaxtype(String productmaxtype) {
		this.productmaxtype = productmaxtype;
	}
	public String getProductmin() {
		return productmin;
	}
	public void setProductmin(String productmin) {
		this.productmin = productmin;
	}
	public String getPrstartdate() {
		return prstartdate;
	}
	public void setPrstartdate(String prstartdate) {
		this.prstartdate = prstartdate;
	}
	public String getReleasedate() {
		return releasedate;
	}
	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}
	public String getSellpricereplace() {
		return sellpricereplace;
	}
	public void setSellpricereplace(String sellpricereplace) {
		this.sellpricereplace = sellpricereplace;
	}
	public String getSellpricereplace1() {
		return sellpricereplace1;
	}
	public void setSellpricereplace1(String sellpricereplace1) {
		this.sellpricereplace1 = sellpricereplace1;
	}
	public String getServiceinfo() {
		return serviceinfo;
	}
	public void setServiceinfo(String serviceinfo) {
		this.serviceinfo = serviceinfo;
	}
	public String getShipfee() {
		return shipfee;
	}
	public void setShipfee(String shipfee) {
		this.shipfee = shipfee;
	}
	public String getShippinginfo() {
		return shippinginfo;
	}
	public void setShippinginfo(String shippinginfo) {
		this.shippinginfo = shippinginfo;
	}
	public String getTaxrating() {
		return taxrating;
	}
	public void setTaxrating(String taxrating) {
		this.taxrating = taxrating;
	}
	public String getTaxrating1() {
		return taxrating1;
	}
	public void setTaxrating1(String taxrating1) {
		this.taxrating1 = taxrating1;
	}
}
