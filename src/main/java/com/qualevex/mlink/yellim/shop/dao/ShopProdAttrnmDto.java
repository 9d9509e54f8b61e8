package com.qualevex.mlink.yellim.shop.dao;

/**
 * 상품정보제공고시 항목 (prodattrnm 한 행): 쇼핑몰의 고시 항목 코드와 이름, 상품에 넣을 값.
 */
public class ShopProdAttrnmDto {
	/**
	 * colseq is kept as text. ShopProductDao.setNotice converts it to a number to choose
	 * prop_valN. prop_val is not a table column and is filled only by setNotice.
	 */
	private String attrcd;
	private String attrnm;
	private String attrvl;
	private String colseq;
	private String itemcode;
	private String noticetype;
	private String prop_val;

	public String getAttrcd() {
		return attrcd;
	}
	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}
	public String getAttrnm() {
		return attrnm;
	}
	public void setAttrnm(String attrnm) {
		this.attrnm = attrnm;
	}
	public String getAttrvl() {
		return attrvl;
	}
	public void setAttrvl(String attrvl) {
		this.attrvl = attrvl;
	}
	public String getColseq() {
		return colseq;
	}
	public void setColseq(String colseq) {
		this.colseq = colseq;
	}
	public String getItemcode() {
		return itemcode;
	}
	public void setItemcode(String itemcode) {
		this.itemcode = itemcode;
	}
	public String getNoticetype() {
		return noticetype;
	}
	public void setNoticetype(String noticetype) {
		this.noticetype = noticetype;
	}
	public String getProp_val() {
		return prop_val;
	}
	public void setProp_val(String prop_val) {
		this.prop_val = prop_val;
	}
}
