package com.qualevex.mlink.yellim.data.dao;

/**
 * One shop entry of the SHOPCATE json of a category: the mall's category id and the ESM 2.0 ones.
 */
public class ShoppingMallCategoryJsonDto {
	private String shopcd;
	/**
	 * cid is the mall's category id, and esm_auction and esm_gmarket are the ESM 2.0 ids. Each is
	 * null until set.
	 */
	private String cid;
	private String esm_auction;
	private String esm_gmarket;

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getEsm_auction() {
		return esm_auction;
	}

	public void setEsm_auction(String esm_auction) {
		this.esm_auction = esm_auction;
	}

	public String getEsm_gmarket() {
		return esm_gmarket;
	}

	public void setEsm_gmarket(String esm_gmarket) {
		this.esm_gmarket = esm_gmarket;
	}
}
