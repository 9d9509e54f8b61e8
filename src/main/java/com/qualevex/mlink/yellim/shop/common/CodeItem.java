package com.qualevex.mlink.yellim.shop.common;

/**
 * 코드와 이름 한 쌍. 쇼핑몰 카테고리 스크립트의 {"code","name"} JSON 과 공통코드 목록이 이 모양으로 온다.
 */
public class CodeItem {
	private String code;
	private String name;

	/**
	 * The no-argument constructor and the setters let a JSON mapper fill the object from
	 * {"code","name"}.
	 */
	public CodeItem() {
	}

	public CodeItem(String code, String name) {
		this.code = code;
		this.name = name;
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
}
