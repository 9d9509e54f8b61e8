package com.qualevex.mlink.yellim.shop.dao;

import java.util.List;

/**
 * 주문 조회 결과: 결과 코드, 메시지와 주문 목록.
 */
public class ShopOrderMstDtoList {
	private List<ShopOrderMstDto> list;
	private String result_code;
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
