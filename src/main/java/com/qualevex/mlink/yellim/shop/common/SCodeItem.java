package com.qualevex.mlink.yellim.shop.common;

/**
 * SCombo 의 한 줄: 보이는 글자와 그 줄에 묶인 값(카테고리 DTO, 코드 등).
 */
public class SCodeItem {
	private String text;
	private Object item;

	/**
	 * item may be any object; callers cast it back to the type they stored with the text.
	 */
	public SCodeItem(String text, Object item) {
		this.text = text;
		this.item = item;
	}

	public String getText() {
		return text;
	}

	public Object getItem() {
		return item;
	}
}
