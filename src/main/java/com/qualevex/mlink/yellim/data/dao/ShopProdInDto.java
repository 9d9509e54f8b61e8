package com.qualevex.mlink.yellim.data.dao;

/**
 * Key of a product sent to a shopping mall (shopprodin).
 */
public class ShopProdInDto {
	/**
	 * Plain bean: the ints start at 0 and the strings at null, so a 0 sendseq or prodseq cannot be
	 * told apart from one that was never set.
	 */
	private int sendseq;
	private int prodseq;
	private int compno;
	private String shopcd;
	private String shopprodno;
	/**
	 * The bean property takes its name from the getter and setter, so renaming them changes the
	 * property name that name-based mapping looks for.
	 */
	private String compayny_goods_cd;

	public int getSendseq() {
		return sendseq;
	}

	public void setSendseq(int sendseq) {
		this.sendseq = sendseq;
	}

	public int getProdseq() {
		return prodseq;
	}

	public void setProdseq(int prodseq) {
		this.prodseq = prodseq;
	}

	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopprodno() {
		return shopprodno;
	}

	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}
}
