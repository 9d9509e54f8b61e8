package com.qualevex.mlink.yellim.data.dao;

/**
 * One option of a wholesale product (shopprodinfo_user_option row).
 */
public class ShopOptProdInfoDto {
	/**
	 * id and skuseq are separate int keys, and unset ones read 0.
	 */
	private int id;
	private int skuseq;
	/**
	 * Codes are Strings, so leading zeros survive: "0012" stays "0012".
	 */
	private String prodcd;
	private String optprodcd;
	private String optprodnm;
	private String optspecdes;
	/**
	 * Counts and amounts are int. Unset ones read 0, so a 0 stock and a missing stock look the
	 * same. Values above 2,147,483,647 do not fit.
	 */
	private int optea;
	/**
	 * These flags are kept as text exactly as stored, with no conversion to boolean.
	 */
	private String optsale;
	private String optsaleout;
	private String optnotuse;
	private int optsafestock;
	private int optvertstock;
	private int optaddamt;
	private int limit_price;
	private String optdelyn;
	/**
	 * The barcode is a String, so leading zeros are kept. For example, "0880001" would lose its
	 * first zero as a number.
	 */
	private String barcode;
	/**
	 * Insert and modify times are text, with no parsing done here.
	 */
	private String insertdt;
	private String insertid;
	private String modifydt;
	private String modifyid;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSkuseq() {
		return skuseq;
	}

	public void setSkuseq(int skuseq) {
		this.skuseq = skuseq;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getOptprodcd() {
		return optprodcd;
	}

	public void setOptprodcd(String optprodcd) {
		this.optprodcd = optprodcd;
	}

	public String getOptprodnm() {
		return optprodnm;
	}

	public void setOptprodnm(String optprodnm) {
		this.optprodnm = optprodnm;
	}

	public String getOptspecdes() {
		return optspecdes;
	}

	public void setOptspecdes(String optspecdes) {
		this.optspecdes = optspecdes;
	}

	public int getOptea() {
		return optea;
	}

	public void setOptea(int optea) {
		this.optea = optea;
	}

	public String getOptsale() {
		return optsale;
	}

	public void setOptsale(String optsale) {
		this.optsale = optsale;
	}

	public String getOptsaleout() {
		return optsaleout;
	}

	public void setOptsaleout(String optsaleout) {
		this.optsaleout = optsaleout;
	}

	public String getOptnotuse() {
		return optnotuse;
	}

	public void setOptnotuse(String optnotuse) {
		this.optnotuse = optnotuse;
	}

	public int getOptsafestock() {
		return optsafestock;
	}

	public void setOptsafestock(int optsafestock) {
		this.optsafestock = optsafestock;
	}

	public int getOptvertstock() {
		return optvertstock;
	}

	public void setOptvertstock(int optvertstock) {
		this.optvertstock = optvertstock;
	}

	public int getOptaddamt() {
		return optaddamt;
	}

	public void setOptaddamt(int optaddamt) {
		this.optaddamt = optaddamt;
	}

	public int getLimit_price() {
		return limit_price;
	}

	public void setLimit_price(int limit_price) {
		this.limit_price = limit_price;
	}

	public String getOptdelyn() {
		return optdelyn;
	}

	public void setOptdelyn(String optdelyn) {
		this.optdelyn = optdelyn;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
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

	public String getModifydt() {
		return modifydt;
	}

	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}

	public String getModifyid() {
		return modifyid;
	}

	public void setModifyid(String modifyid) {
		this.modifyid = modifyid;
	}
}
