package com.qualevex.mlink.yellim.shop.domesin;

/**
 * 도매몰 공지 한 줄(번호, 제목, 쓴 날, 목록 주소, 열 때 쓸 계정).
 */
public class NoticesDto {
	private String idx;
	private String subject;
	/**
	 * w_date is kept as the shop's own text and is never parsed here.
	 */
	private String w_date;
	private String url;
	/**
	 * userid, userpw and shopcd are the account used to open url.
	 */
	private String userid;
	private String userpw;
	private String shopcd;

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getW_date() {
		return w_date;
	}

	public void setW_date(String w_date) {
		this.w_date = w_date;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserpw() {
		return userpw;
	}

	public void setUserpw(String userpw) {
		this.userpw = userpw;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
}
