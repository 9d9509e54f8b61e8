package com.qualevex.mlink.yellim.data.dao;

/**
 * Every field here is a String, including codes, flags and timestamps. Setters store values as
 * given, with no conversion or checks, so any parsing or validation must happen where these values
 * are read or written.
 */
public class CategoryDto {
	private String code;
	
	private String category;
	
	private String disp;
	
	private String use_yn;
	
	private	String comment;
	
	private	String lrgcode;
	
	private	String midcode;
	
	private	String smlcode;
	
	private	String  nvcode;

	private	String nvcategory;
	
	private	String nvmidium;
	
	private	String nvsmall;
	
	private	String nvlarge;
	
	private	String compno;
	
	private	String shopcd;
	
	private	String shopcatno;
	
	private	String shopcatnm;
	
	private	String shoplagcatcd;
	
	private	String shopmidcatcd;
	
	private	String shopsmlcatcd;
	
	private	String shopdetcatcd;
	
	private	String serviceprod;
	
	private	String insertdt;
	
	private	String modifydt;
	

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDisp() {
		return disp;
	}

	public void setDisp(String disp) {
		this.disp = disp;
	}

	public String getUse_yn() {
		return use_yn;
	}

	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLrgcode() {
		return lrgcode;
	}

	public void setLrgcode(String lrgcode) {
		this.lrgcode = lrgcode;
	}

	public String getMidcode() {
		return midcode;
	}

	public void setMidcode(String midcode) {
		this.midcode = midcode;
	}

	public String getSmlcode() {
		return smlcode;
	}

	public void setSmlcode(String smlcode) {
		this.smlcode = smlcode;
	}

	public String getNvcode() {
		return nvcode;
	}

	public void setNvcode(String nvcode) {
		this.nvcode = nvcode;
	}

	public String getNvcategory() {
		return nvcategory;
	}

	public void setNvcategory(String nvcategory) {
		this.nvcategory = nvcategory;
	}

	public String getNvmidium() {
		return nvmidium;
	}

	public void setNvmidium(String nvmidium) {
		this.nvmidium = nvmidium;
	}

	public String getNvsmall() {
		return nvsmall;
	}

	public void setNvsmall(String nvsmall) {
		this.nvsmall = nvsmall;
	}

	public String getNvlarge() {
		return nvlarge;
	}

	public void setNvlarge(String nvlarge) {
		this.nvlarge = nvlarge;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}

	public String getShopcatnm() {
		return shopcatnm;
	}

	public void setShopcatnm(String shopcatnm) {
		this.shopcatnm = shopcatnm;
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

	public String getShopdetcatcd() {
		return shopdetcatcd;
	}

	public void setShopdetcatcd(String shopdetcatcd) {
		this.shopdetcatcd = shopdetcatcd;
	}

	public String getServiceprod() {
		return serviceprod;
	}

	public void setServiceprod(String serviceprod) {
		this.serviceprod = serviceprod;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getModifydt() {
		return modifydt;
	}

	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}
}
