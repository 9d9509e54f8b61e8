package com.qualevex.mlink.yellim.shop.domesin;

/**
 * 도매몰 계정의 적립금(예치금) 표시값. 예: "￦ 12,000".
 */
public class ReservedListDto {
	/**
	 * Display text with its currency sign and commas, not a number.
	 */
	private String mycash;

	public String getMycash() {
		return mycash;
	}

	public void setMycash(String mycash) {
		this.mycash = mycash;
	}
}
