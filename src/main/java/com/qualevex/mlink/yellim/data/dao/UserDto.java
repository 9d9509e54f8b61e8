package com.qualevex.mlink.yellim.data.dao;

/**
 * One user of the program. The sign-in answer fills the company, id, password, login type, the
 * paid plan (enduse, pricetype and the y_ ones) and the database host (connectip); a userinfo
 * row fills the rest.
 */
public class UserDto {
	/**
	 * Every field except ltype is a String and starts null; ltype reads 0 until set.
	 */
	private String rowno;
	private String compno;
	private String userId;
	private String userpwd;
	private String usernam;
	private String email;
	private String progcd;
	private String useyn;
	private String brandcd;
	private int ltype;
	private String enduse;
	private String pricetype;
	private String y_enduse;
	private String y_pricetype;
	private String connectip;

	/**
	 * Returns the same field as getRowno. With no matching setter, the rwono property is read-only
	 * and is never filled by a bean mapper.
	 */
	public String getRwono() {
		return rowno;
	}

	public String getRowno() {
		return rowno;
	}

	public void setRowno(String rowno) {
		this.rowno = rowno;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public String getUsernam() {
		return usernam;
	}

	public void setUsernam(String usernam) {
		this.usernam = usernam;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProgcd() {
		return progcd;
	}

	public void setProgcd(String progcd) {
		this.progcd = progcd;
	}

	public String getUseyn() {
		return useyn;
	}

	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}

	public String getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(String brandcd) {
		this.brandcd = brandcd;
	}

	public int getLtype() {
		return ltype;
	}

	public void setLtype(int ltype) {
		this.ltype = ltype;
	}

	public String getEnduse() {
		return enduse;
	}

	public void setEnduse(String enduse) {
		this.enduse = enduse;
	}

	public String getPricetype() {
		return pricetype;
	}

	public void setPricetype(String pricetype) {
		this.pricetype = pricetype;
	}

	public String getY_enduse() {
		return y_enduse;
	}

	public void setY_enduse(String y_enduse) {
		this.y_enduse = y_enduse;
	}

	public String getY_pricetype() {
		return y_pricetype;
	}

	public void setY_pricetype(String y_pricetype) {
		this.y_pricetype = y_pricetype;
	}

	public String getConnectip() {
		return connectip;
	}

	public void setConnectip(String connectip) {
		this.connectip = connectip;
	}
}
