package com.qualevex.mlink.yellim.data.dao;

/**
 * One shopping mall account of the company (shopdtl joined with shopinfo).
 */
public class ShopDetailDto {
	/**
	 * Every field is a String, shopseq included, and unset fields are null.
	 */
	private String shopcd;
	private String shopseq;
	private String shopnm;
	private String shoppingid;
	/**
	 * password, apikey, authkey1 and authkey2 are held as plain Strings. Printing or copying the
	 * object whole carries them.
	 */
	private String password;
	private String nicknm1;
	private String apikey;
	private String authkey1;
	private String authkey2;

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public String getShoppingid() {
		return shoppingid;
	}

	public void setShoppingid(String shoppingid) {
		this.shoppingid = shoppingid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNicknm1() {
		return nicknm1;
	}

	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}
}
