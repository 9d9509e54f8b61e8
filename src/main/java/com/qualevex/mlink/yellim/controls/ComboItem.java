package com.qualevex.mlink.yellim.controls;

import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

/**
 * 콤보 항목: 보이는 이름(name)과 값(code). 쇼핑몰·도매몰 콤보는 그 계정 정보를,
 * 도매몰 작업 목록은 수집 기간(START_DATE, END_DATE, PERIOD)을 함께 가진다.
 */
public class ComboItem {
	/**
	 * The value CustomCombo.selectValue matches; it may be empty, as for the "신규" line.
	 */
	private String code;
	private String name;
	private ShoppingmallDTO SHOPINFO;
	private DomemallDTO DOMEINFO;
	private String START_DATE;
	private String END_DATE;
	private String PERIOD;

	public ComboItem() {
	}

	/**
	 * Arguments run name then code: the shown text first, the value second, as CustomCombo.add
	 * passes them.
	 */
	public ComboItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ShoppingmallDTO getSHOPINFO() {
		return SHOPINFO;
	}

	public void setSHOPINFO(ShoppingmallDTO SHOPINFO) {
		this.SHOPINFO = SHOPINFO;
	}

	public DomemallDTO getDOMEINFO() {
		return DOMEINFO;
	}

	public void setDOMEINFO(DomemallDTO DOMEINFO) {
		this.DOMEINFO = DOMEINFO;
	}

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

	public String getPERIOD() {
		return PERIOD;
	}

	public void setPERIOD(String PERIOD) {
		this.PERIOD = PERIOD;
	}
}
