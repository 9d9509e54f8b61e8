package com.qualevex.mlink.yellim.data.dao;

public class ProductDtlDescDto implements Cloneable {
    private int type;
    private int compno;
    private String shopcd;
    private int shopseq;
    private int prodseq;
    private String html_desc;
    private String add_desc;
    private String prmt_desc;
    private String eng_desc;
    private String chi_desc;
    private String jap_desc;
    private String shoppingid;
    private String shopnm;
    private String nicknm1;
    
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
    }
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public int getCompno() {
		return compno;
	}
	public void setCompno(int compno) {
		this.compno = compno;
	}
	public int getShopseq() {
		return shopseq;
	}
	public void setShopseq(int shopseq) {
		this.shopseq = shopseq;
	}
    public int getProdseq() {
		return prodseq;
	}
	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
	}
	public String getHtml_desc() {
		return html_desc;
	}
	public void setHtml_desc(String html_desc) {
		this.html_desc = html_desc;
	}
	public String getAdd_desc() {
		return add_desc;
	}
	public void setAdd_desc(String add_desc) {
		this.add_desc = add_desc;
	}
	public String getPrmt_desc() {
		return prmt_desc;
	}
	public void setPrmt_desc(String prmt_desc) {
		this.prmt_desc = prmt_desc;
	}
	public String getEng_desc() {
		return eng_desc;
	}
	public void setEng_desc(String eng_desc) {
		this.eng_desc = eng_desc;
	}
	public String getChi_desc() {
		return chi_desc;
	}
	public void setChi_desc(String chi_desc) {
		this.chi_desc = chi_desc;
	}
	public String getJap_desc() {
		return jap_desc;
	}
	public void setJap_desc(String jap_desc) {
		this.jap_desc = jap_desc;
	}
	public String getShoppingid() {
		return shoppingid;
	}
	public void setShoppingid(String shoppingid) {
		this.shoppingid = shoppingid;
	}
	public String getShopnm() {
		return shopnm;
	}
	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}
	
	public String getNicknm1() {
		return nicknm1;
	}
	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}
	/**
	 * This makes a shallow copy through Object.clone. All fields are ints or Strings, and Strings
	 * are immutable, so setters on the copy leave the original unchanged. A mutable field added
	 * later would be shared by both copies.
	 */
	@Override
	public ProductDtlDescDto clone() throws CloneNotSupportedException {
		// The covariant return spares callers a cast. Because this class implements Cloneable,
		// super.clone will not throw here, yet the throws clause still makes callers catch or
		// declare the exception.
		return (ProductDtlDescDto)super.clone();
	}
	
	
}
