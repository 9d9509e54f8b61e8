package com.qualevex.mlink.yellim.shop.dao;

/**
 * 카페24 상품 등록 추가정보 중 판매/배송 설정 (주문수량, 배송 방법, 배송비, 제조사/공급사/브랜드).
 */
public class ShopProductCafe24AdditionDto extends ShopProductAdditionDto {
	/**
	 * Every Cafe24 setting is kept as the text stored for the account. No quantity, cost or period
	 * is parsed or checked in this class, so numeric or choice checks fall to the code that builds
	 * the Cafe24 request. Discount, margin, commission, title and the image settings come from
	 * ShopProductAdditionDto. Price calculation therefore reads this object like any other mall's
	 * settings.
	 */
	private String brandnm;
	/**
	 * delvcost1 to delvcost3 are three independent cost values. Nothing here ties them to
	 * delvcostmethod or delvfeesetup.
	 */
	private String delvcost1;
	private String delvcost2;
	private String delvcost3;
	private String delvcostmethod;
	private String delvfeesetup;
	private String delvperiodfrom;
	private String delvperiodto;
	private String homenabroship;
	private String manfnm;
	/**
	 * maximumqty/maximumtype and minimumqty/orderqtytype travel as separate strings. No relation
	 * between minimum and maximum is enforced.
	 */
	private String maximumqty;
	private String maximumtype;
	private String minimumqty;
	private String orderqtytype;
	private String prodstats;
	private String shippingarea;
	private String shippinginfo;
	private String shippingmethod;
	private String shippingtype;
	private String supplier;
	private String trendnm;

	public String getBrandnm() {
		return brandnm;
	}
	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}
	public String getDelvcost1() {
		return delvcost1;
	}
	public void setDelvcost1(String delvcost1) {
		this.delvcost1 = delvcost1;
	}
	public String getDelvcost2() {
		return delvcost2;
	}
	public void setDelvcost2(String delvcost2) {
		this.delvcost2 = delvcost2;
	}
	public String getDelvcost3() {
		return delvcost3;
	}
	public void setDelvcost3(String delvcost3) {
		this.delvcost3 = delvcost3;
	}
	public String getDelvcostmethod() {
		return delvcostmethod;
	}
	public void setDelvcostmethod(String delvcostmethod) {
		this.delvcostmethod = delvcostmethod;
	}
	public String getDelvfeesetup() {
		return delvfeesetup;
	}
	public void setDelvfeesetup(String delvfeesetup) {
		this.delvfeesetup = delvfeesetup;
	}
	public String getDelvperiodfrom() {
		return delvperiodfrom;
	}
	public void setDelvperiodfrom(String delvperiodfrom) {
		this.delvperiodfrom = delvperiodfrom;
	}
	public String getDelvperiodto() {
		return delvperiodto;
	}
	public void setDelvperiodto(String delvperiodto) {
		this.delvperiodto = delvperiodto;
	}
	public String getHomenabroship() {
		return homenabroship;
	}
	public void setHomenabroship(String homenabroship) {
		this.homenabroship = homenabroship;
	}
	public String getManfnm() {
		return manfnm;
	}
	public void setManfnm(String manfnm) {
		this.manfnm = manfnm;
	}
	public String getMaximumqty() {
		return maximumqty;
	}
	public void setMaximumqty(String maximumqty) {
		this.maximumqty = maximumqty;
	}
	public String getMaximumtype() {
		return maximumtype;
	}
	public void setMaximumtype(String maximumtype) {
		this.maximumtype = maximumtype;
	}
	public String getMinimumqty() {
		return minimumqty;
	}
	public void setMinimumqty(String minimumqty) {
		this.minimumqty = minimumqty;
	}
	public String getOrderqtytype() {
		return orderqtytype;
	}
	public void setOrderqtytype(String orderqtytype) {
		this.orderqtytype = orderqtytype;
	}
	public String getProdstats() {
		return prodstats;
	}
	public void setProdstats(String prodstats) {
		this.prodstats = prodstats;
	}
	public String getShippingarea() {
		return shippingarea;
	}
	public void setShippingarea(String shippingarea) {
		this.shippingarea = shippingarea;
	}
	public String getShippinginfo() {
		return shippinginfo;
	}
	public void setShippinginfo(String shippinginfo) {
		this.shippinginfo = shippinginfo;
	}
	public String getShippingmethod() {
		return shippingmethod;
	}
	public void setShippingmethod(String shippingmethod) {
		this.shippingmethod = shippingmethod;
	}
	public String getShippingtype() {
		return shippingtype;
	}
	public void setShippingtype(String shippingtype) {
		this.shippingtype = shippingtype;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public String getTrendnm() {
		return trendnm;
	}
	public void setTrendnm(String trendnm) {
		this.trendnm = trendnm;
	}
}
