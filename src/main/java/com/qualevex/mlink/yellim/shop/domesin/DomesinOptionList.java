package com.qualevex.mlink.yellim.shop.domesin;

import java.util.ArrayList;
import java.util.List;

/**
 * 옵션 문자열 하나를 푼 결과: 단수, 옵션명(char_1_nm ~ char_3_nm), 2단일 때의 둘째 값 목록(char_2_val), 옵션 줄들.
 */
public class DomesinOptionList {
	/**
	 * dan is the number of option levels. Only the first dan name fields are meaningful.
	 */
	private int dan;
	private String char_1_nm = "";
	private String char_2_nm = "";
	private String char_3_nm = "";
	private String char_2_val = "";
	/**
	 * Initialized empty and public, so callers can iterate it without a null check unless it is
	 * set to null.
	 */
	public List<DomesinOption> options = new ArrayList<>();

	public int getDan() {
		return dan;
	}

	public void setDan(int dan) {
		this.dan = dan;
	}

	public String getChar_1_nm() {
		return char_1_nm;
	}

	public void setChar_1_nm(String char_1_nm) {
		this.char_1_nm = char_1_nm;
	}

	public String getChar_2_nm() {
		return char_2_nm;
	}

	public void setChar_2_nm(String char_2_nm) {
		this.char_2_nm = char_2_nm;
	}

	public String getChar_3_nm() {
		return char_3_nm;
	}

	public void setChar_3_nm(String char_3_nm) {
		this.char_3_nm = char_3_nm;
	}

	public String getChar_2_val() {
		return char_2_val;
	}

	public void setChar_2_val(String char_2_val) {
		this.char_2_val = char_2_val;
	}

	public List<DomesinOption> getOptions() {
		return options;
	}

	public void setOptions(List<DomesinOption> options) {
		this.options = options;
	}
}
