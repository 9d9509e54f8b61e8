package com.qualevex.mlink.yellim.shop.dao;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 주문 조회 결과: 결과 코드, 메시지와 주문 목록. 11번가 주문 응답(ns2: 를 뗀 orders)이 필드에 직접 읽힌다.
 */
@XmlRootElement(name = "orders")
@XmlAccessorType(XmlAccessType.FIELD)
public class ShopOrderMstDtoList {
	/**
	 * Each order element becomes one entry. If the response has no order element, JAXB never
	 * creates the list and getList() returns null rather than an empty list.
	 */
	@XmlElement(name = "order")
	private List<ShopOrderMstDto> list;
	/** 주문이 있는 응답에는 result_code 가 없다: 그때는 "" (데이터 없음 "0" 과 다르게). */
	@XmlElement(name = "result_code")
	private String result_code = "";
	/**
	 * result_text has no default, so it stays null when the response omits it.
	 */
	@XmlElement(name = "result_text")
	private String result_text;

	public List<ShopOrderMstDto> getList() {
		return list;
	}
	public void setList(List<ShopOrderMstDto> list) {
		this.list = list;
	}
	public String getResult_code() {
		return result_code;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
	public String getResult_text() {
		return result_text;
	}
	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}
}
