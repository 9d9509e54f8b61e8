package com.qualevex.mlink.yellim.shop.domesin;

/**
 * 홈 탭 공지/문의 한 줄(도매몰 1:1 문의, 카페 공지). 목록 화면은 status, subject, writer, q_datetime, url 을 바로 읽는다.
 */
public class PersonalNoticesDto {
	/**
	 * These five fields are public because the list screen reads them directly. Renaming or hiding
	 * them breaks that screen even though getters exist.
	 */
	public String status;
	public String subject;
	public String writer;
	public String q_datetime;
	public String url;
	/**
	 * The remaining fields are reached only through their getters and setters.
	 */
	private String a_datetime;
	private String mtype;
	private String order_code;
	private String order_dname;
	/**
	 * userid, userpw and shopcd carry the account needed to open url.
	 */
	private String userid;
	private String userpw;
	private String shopcd;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	public String getQ_datetime() {
		return q_datetime;
	}

	public void setQ_datetime(String q_datetime) {
		this.q_datetime = q_datetime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getA_datetime() {
		return a_datetime;
	}

	public void setA_datetime(String a_datetime) {
		this.a_datetime = a_datetime;
	}

	public String getMtype() {
		return mtype;
	}

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getOrder_dname() {
		return order_dname;
	}

	public void setOrder_dname(String order_dname) {
		this.order_dname = order_dname;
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
