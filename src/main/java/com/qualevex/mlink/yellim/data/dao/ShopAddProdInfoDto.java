package com.qualevex.mlink.yellim.data.dao;

/**
 * One add-on product of a downloaded wholesale product (shopaddprodinfo_user row).
 */
public class ShopAddProdInfoDto {
	/**
	 * Key numbers are int, and unset ones read 0. A 0 here means either an unassigned key or a row
	 * that was never filled.
	 */
	private int prodseq;
	private int skuseq;
	private int compno;
	/**
	 * The spelling matches the COMPAYNY_GOODS_CD column read elsewhere. Renaming the property
	 * would break matching by name.
	 */
	private String compayny_goods_cd;
	private String user_code;
	private String user_code_in;
	/**
	 * Each type and value pair is kept as text.
	 */
	private String prod_type1;
	private String prod_val1;
	private String prod_type2;
	private String prod_val2;
	/**
	 * Amount and count are int, and unset ones read 0. Values above 2,147,483,647 do not fit.
	 */
	private int prod_amt;
	private int prod_cnt;
	/**
	 * The insert time is text, so its format depends on the writer.
	 */
	private String insertdt;
	private String insertid;

	public int getProdseq() {
		return prodseq;
	}

	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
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

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getUser_code_in() {
		return user_code_in;
	}

	public void setUser_code_in(String user_code_in) {
		this.user_code_in = user_code_in;
	}

	public String getProd_type1() {
		return prod_type1;
	}

	public void setProd_type1(String prod_type1) {
		this.prod_type1 = prod_type1;
	}

	public String getProd_val1() {
		return prod_val1;
	}

	public void setProd_val1(String prod_val1) {
		this.prod_val1 = prod_val1;
	}

	public String getProd_type2() {
		return prod_type2;
	}

	public void setProd_type2(String prod_type2) {
		this.prod_type2 = prod_type2;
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
