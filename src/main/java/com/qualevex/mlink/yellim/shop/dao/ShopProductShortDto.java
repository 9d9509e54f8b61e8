package com.qualevex.mlink.yellim.shop.dao;

/**
 * 운영상품 동기화 대상 목록의 한 건 (shopprodin).
 */
public class ShopProductShortDto {
	private String shopcd;

	/**
	 * This returns null until setShopcd is called, since nothing here sets a default.
	 */
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
}
