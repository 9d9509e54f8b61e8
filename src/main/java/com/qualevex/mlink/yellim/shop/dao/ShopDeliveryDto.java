package com.qualevex.mlink.yellim.shop.dao;

/**
 * 쇼핑몰 택배사 코드 (shopdelivery 한 행): 내부 택배사 코드 DLVID, 쇼핑몰 쪽 코드 DS_CODE, 택배사 이름 DIVNM.
 */
public class ShopDeliveryDto {
	/**
	 * Property names match the shopdelivery columns DIVNM, DLVID and DS_CODE, ignoring case.
	 */
	private String divNM;
	private String dlvID;
	private String ds_code;

	public String getDivNM() {
		return divNM;
	}
	public void setDivNM(String divNM) {
		this.divNM = divNM;
	}
	public String getDlvID() {
		return dlvID;
	}
	public void setDlvID(String dlvID) {
		this.dlvID = dlvID;
	}
	public String getDs_code() {
		return ds_code;
	}
	public void setDs_code(String ds_code) {
		this.ds_code = ds_code;
	}
}
