package com.qualevex.mlink.yellim.shop.dao;

/**
 * 쇼핑몰 카테고리 정보 (shopcatinf 한 행): 쇼핑몰의 대/중/소/세 카테고리 코드와 이름.
 */
public class ShopCatInfDto {
	/**
	 * When no shopcatinf row matches, ShopCommonDao.getShopCateInfName returns one of these with
	 * the four level codes set to "" and shopcatno left null.
	 */
	private String shopdetcatcd;
	private String shoplagcatcd;
	private String shopmidcatcd;
	private String shopsmlcatcd;
	private String shopcatnm;
	private String shopcatno;
	private String shopcd;
	private String compno;
	private String shopcatsitenm;

	public String getShopdetcatcd() {
		return shopdetcatcd;
	}
	public void setShopdetcatcd(String shopdetcatcd) {
		this.shopdetcatcd = shopdetcatcd;
	}
	public String getShoplagcatcd() {
		return shoplagcatcd;
	}
	public void setShoplagcatcd(String shoplagcatcd) {
		this.shoplagcatcd = shoplagcatcd;
	}
	public String getShopmidcatcd() {
		return shopmidcatcd;
	}
	public void setShopmidcatcd(String shopmidcatcd) {
		this.shopmidcatcd = shopmidcatcd;
	}
	public String getShopsmlcatcd() {
		return shopsmlcatcd;
	}
	public void setShopsmlcatcd(String shopsmlcatcd) {
		this.shopsmlcatcd = shopsmlcatcd;
	}
	public String getShopcatnm() {
		return shopcatnm;
	}
	public void setShopcatnm(String shopcatnm) {
		this.shopcatnm = shopcatnm;
	}
	public String getShopcatno() {
		return shopcatno;
	}
	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public String getCompno() {
		return compno;
	}
	public void setCompno(String compno) {
		this.compno = compno;
	}
	public String getShopcatsitenm() {
		return shopcatsitenm;
	}
	public void setShopcatsitenm(String shopcatsitenm) {
		this.shopcatsitenm = shopcatsitenm;
	}
}
