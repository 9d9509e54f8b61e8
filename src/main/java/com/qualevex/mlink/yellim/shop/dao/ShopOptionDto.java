package com.qualevex.mlink.yellim.shop.dao;

/**
 * Option row for a shop product: name, quantity, amount, price limit and identifiers. It has no
 * Comparable declaration, so compareTo is only used when called directly or through an explicit
 * comparator.
 */
public class ShopOptionDto{

    /**
     * The text lists only name, optspecdes, cnt and amt, and there is no separator before
     * optspecdes. Identifiers, rowNum and limit_price are left out.
     */
    @Override
    public String toString() {
        return "Option{" +
                "name='" + name + '\'' +
                "optspecdes='" + optspecdes + '\'' +
                ", cnt='" + cnt + '\'' +
                ", amt='" + amt + '\'' +
                '}';
    }
	/**
	 * Orders options by rowNum in ascending order, for example row 2 before row 5. Both objects
	 * must have rowNum set, because the boxed Integer is unboxed here.
	 */
	public int compareTo(ShopOptionDto o) {
		return Integer.compare(this.rowNum, o.rowNum);
	}

	private String sellerProductItemId;
	private String vendorItemId;
	private String name;
	private String cnt;
	/**
	 * A boxed Integer, so it stays null unless set by the rowNum constructor or by setRowNum. The
	 * other constructors leave it null.
	 */
	private Integer rowNum;
	private String optcompanycd;
	private String optspecdes;
	private String limit_price;
	private String skuseq;
	private String amt;
	
	public String getSkuseq() {
		return skuseq;
	}
	public void setSkuseq(String skuseq) {
		this.skuseq = skuseq;
	}
	
	
	public String getSellerProductItemId() {
		return sellerProductItemId;
	}
	public void setSellerProductItemId(String sellerProductItemId) {
		this.sellerProductItemId = sellerProductItemId;
	}
	public String getVendorItemId() {
		return vendorItemId;
	}
	public void setVendorItemId(String vendorItemId) {
		this.vendorItemId = vendorItemId;
	}
	public String getLimit_price() {
		return limit_price;
	}
	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}
	public String getOptspecdes() {
		return optspecdes;
	}
	public void setOptspecdes(String optspecdes) {
		this.optspecdes = optspecdes;
	}
	public String getOptcompanycd() {
		return optcompanycd;
	}
	public void setOptcompanycd(String optcompanycd) {
		this.optcompanycd = optcompanycd;
	}
	public ShopOptionDto() {

    }

	/**
	 * Sets every field except rowNum.
	 */
	public ShopOptionDto(String sellerProductItemId, String vendorItemId, String name, String cnt ,String optcompanycd, String optspecdes, String limit_price, String skuseq,String amt) {
		this.sellerProductItemId = sellerProductItemId;
		this.vendorItemId = vendorItemId;
		this.name = name;
		this.cnt = cnt;
		this.optcompanycd =optcompanycd;
		this.optspecdes = optspecdes;
		this.limit_price = limit_price;
		this.skuseq = skuseq;
		this.amt = amt;		
	}

    /**
     * Sets only the display values. The identifiers, company code, spec, sku and rowNum stay null.
     */
    public ShopOptionDto(String name,String cnt, String amt, String limit_price) {
		this.name = name;
		this.cnt = cnt;
		this.amt = amt;
		this.limit_price = limit_price;

    }
    /**
     * Same as the four-value form, but also sets the row order used by compareTo.
     */
    public ShopOptionDto(int rowNum,String name,String cnt, String amt, String limit_price) {
        this.rowNum = rowNum;
        this.name = name;
        this.cnt = cnt;
        this.amt = amt;
        this.limit_price = limit_price;

    }
	/**
	 * Returns an int by unboxing, so rowNum must have been set first.
	 */
	public int getRowNum() {
		return rowNum;
	}
	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCnt() {
		return cnt;
	}
	public void setCnt(String cnt) {
		this.cnt = cnt;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}

}
