package com.qualevex.mlink.yellim.dto;

/**
 * Search options of the product add dialog: the registration date range.
 */
public class ProductAddOptionDTO {
	/**
	 * Both dates are plain strings. No format, and no order between start and end, is checked
	 * here.
	 */
	private String START_DATE;
	private String END_DATE;

	public String getSTART_DATE() {
		return START_DATE;
	}

	public void setSTART_DATE(String START_DATE) {
		this.START_DATE = START_DATE;
	}

	public String getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(String END_DATE) {
		this.END_DATE = END_DATE;
	}
}
