package com.qualevex.mlink.yellim.data.dao;

/**
 * One category of a shopping mall (shopcategorys row) with its ESM 2.0 mapping.
 */
public class ShoppingMallCategoryDto {
	/**
	 * shopcd, code and shopCateNm describe the mall's own category, and esmCode and esmShopCateNm
	 * the ESM 2.0 one it maps to. Every field is null until set.
	 */
	private String shopcd;
	private String code;
	private String shopCateNm;
	private String esmCode;
	private String esmShopCateNm;

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getShopCateNm() {
		return shopCateNm;
	}

	public void setShopCateNm(String shopCateNm) {
		this.shopCateNm = shopCateNm;
	}

	public String getEsmCode() {
		return esmCode;
	}

	public void setEsmCode(String esmCode) {
		this.esmCode = esmCode;
	}

	public String getEsmShopCateNm() {
		return esmShopCateNm;
	}

	public void setEsmShopCateNm(String esmShopCateNm) {
		this.esmShopCateNm = esmShopCateNm;
	}
}
