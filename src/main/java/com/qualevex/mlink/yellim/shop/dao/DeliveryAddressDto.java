package com.qualevex.mlink.yellim.shop.dao;

/**
 * Holds shipper, delivery-address and bundle values for one product. Every field is a plain String
 * with no parsing or checks, so empty, null or non-numeric values pass through unchanged.
 */
public class DeliveryAddressDto {
	
	/*
	 * 다링크상품 class
	 * *******************/ 
	private String  outcode;		// ----> SHIPPER
	private String  outname;		// ----> SHIPPER
	private String  outzipcode;		// ----> SHIPPER
	private String  outaddr;		// ----> SHIPPER
	private String  outaddrdtl;		// ----> SHIPPER
	private String  outcel;			// ----> SHIPPER
	private String  outtel;			// ----> SHIPPER
	
	/**
	 * Fields prefixed "ret" map to DELIVERYADDRESS and mirror the "out" group. This group alone
	 * has a retdelvcode field, with no matching "out" field.
	 */
	private String	retcode;		// ----> DELIVERYADDRESS
	private String	retname;		// ----> DELIVERYADDRESS
	private String	retdelvcode;	// ----> DELIVERYADDRESS
	private String	retzipcode;		// ----> DELIVERYADDRESS
	private String	retaddr;		// ----> DELIVERYADDRESS
	private String	retaddrdtl;		// ----> DELIVERYADDRESS
	private String	retcel;			// ----> DELIVERYADDRESS
	private String	rettel;			// ----> DELIVERYADDRESS
	
	/**
	 * Fields prefixed "bundle" map to BUNDLES. bundlecost and bundleprepay are held as text, so a
	 * caller that needs a number must parse them and handle blank or badly formed input itself.
	 */
	private String bundlecd;		// ----> BUNDLES
	private String bundletyp;		// ----> BUNDLES
	private String bundlecost;		// ----> BUNDLES
	private String bundlecontent;	// ----> BUNDLES
	private String bundleprepay;	// ----> BUNDLES
		
	/**
	 * Accessors only store and return. They do not trim, copy or default a value, so a null set
	 * stays null when read.
	 */
	public String getBundlecd() {
		return bundlecd;
	}
	public void setBundlecd(String bundlecd) {
		this.bundlecd = bundlecd;
	}
	public String getBundletyp() {
		return bundletyp;
	}
	public void setBundletyp(String bundletyp) {
		this.bundletyp = bundletyp;
	}
	public String getBundlecost() {
		return bundlecost;
	}
	public void setBundlecost(String bundlecost) {
		this.bundlecost = bundlecost;
	}
	public String getBundlecontent() {
		return bundlecontent;
	}
	public void setBundlecontent(String bundlecontent) {
		this.bundlecontent = bundlecontent;
	}
	public String getBundleprepay() {
		return bundleprepay;
	}
	public void setBundleprepay(String bundleprepay) {
		this.bundleprepay = bundleprepay;
	}
	public String getOutcode() {
		return outcode;
	}
	public void setOutcode(String outcode) {
		this.outcode = outcode;
	}
	public String getOutname() {
		return outname;
	}
	public void setOutname(String outname) {
		this.outname = outname;
	}
	public String getOutzipcode() {
		return outzipcode;
	}
	public void setOutzipcode(String outzipcode) {
		this.outzipcode = outzipcode;
	}
	public String getOutaddr() {
		return outaddr;
	}
	public void setOutaddr(String outaddr) {
		this.outaddr = outaddr;
	}
	public String getOutaddrdtl() {
		return outaddrdtl;
	}
	public void setOutaddrdtl(String outaddrdtl) {
		this.outaddrdtl = outaddrdtl;
	}
	public String getOutcel() {
		return outcel;
	}
	public void setOutcel(String outcel) {
		this.outcel = outcel;
	}
	public String getOuttel() {
		return outtel;
	}
	public void setOuttel(String outtel) {
		this.outtel = outtel;
	}
	public String getRetcode() {
		return retcode;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public String getRetname() {
		return retname;
	}
	public void setRetname(String retname) {
		this.retname = retname;
	}
	public String getRetdelvcode() {
		return retdelvcode;
	}
	public void setRetdelvcode(String retdelvcode) {
		this.retdelvcode = retdelvcode;
	}
	public String getRetzipcode() {
		return retzipcode;
	}
	public void setRetzipcode(String retzipcode) {
		this.retzipcode = retzipcode;
	}
	public String getRetaddr() {
		return retaddr;
	}
	public void setRetaddr(String retaddr) {
		this.retaddr = retaddr;
	}
	public String getRetaddrdtl() {
		return retaddrdtl;
	}
	public void setRetaddrdtl(String retaddrdtl) {
		this.retaddrdtl = retaddrdtl;
	}
	public String getRetcel() {
		return retcel;
	}
	public void setRetcel(String retcel) {
		this.retcel = retcel;
	}
	public String getRettel() {
		return rettel;
	}
	public void setRettel(String rettel) {
		this.rettel = rettel;
	}

}
