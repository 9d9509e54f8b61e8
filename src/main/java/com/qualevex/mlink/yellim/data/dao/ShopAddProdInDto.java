package com.qualevex.mlink.yellim.data.dao;

/**
 * One add-on product of a product sent to a shopping mall (shopaddprodin row).
 */
public class ShopAddProdInDto {
	/**
	 * Sequence and company numbers are int, so an unset field reads 0. A 0 cannot be told apart
	 * from a missing value.
	 */
	private int sendseq;
	private int skuseq;
	private int compno;
	private int prodseq;
	private String shopprodno;
	/**
	 * Product codes are Strings, so leading zeros survive: "0012" stays "0012".
	 */
	private String shop_prod_code;
	private String user_code;
	private String prod_val1;
	private String prod_val2;
	/**
	 * Amount and count are int. Values above 2,147,483,647 do not fit.
	 */
	private int prod_amt;
	private int prod_cnt;
	/**
	 * The insert time is kept as text, in whatever format the writer used.
	 */
	private String insertdt;
	private String insertid;

	public int getSendseq() {
		return sendseq;
	}

	public void setSendseq(int sendseq) {
		this.sendseq = sendseq;
	}

	public int getSkuseq() {
		return skuseq;
	}

	public void setSkuseq(int skuseq) {
		this.skuseq = skuseq;
	}

	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public int getProdseq() {
		return prodseq;
	}

	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
	}

	public String getShopprodno() {
		return shopprodno;
	}

	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}

	public String getShop_prod_code() {
		return shop_prod_code;
	}

	public void setShop_prod_code(String shop_prod_code) {
		this.shop_prod_code = shop_prod_code;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getProd_val1() {
		return prod_val1;
	}

	public void setProd_val1(String prod_val1) {
		this.prod_val1 = prod_val1;
	}

	public String getProd_val2() {
		return prod_val2;
	}

	public void setProd_val2(String prod_val2) {
		this.prod_val2 = prod_val2;
	}

	public int getProd_amt() {
		return prod_amt;
	}

	public void setProd_amt(int prod_amt) {
		this.prod_amt = prod_amt;
	}

	public int getProd_cnt() {
		return prod_cnt;
	}

	public void setProd_cnt(int prod_cnt) {
		this.prod_cnt = prod_cnt;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getInsertid() {
		return insertid;
	}

	public void setInsertid(String insertid) {
		this.insertid = insertid;
	}
}
