package com.qualevex.mlink.yellim.common;

/**
 * 그리드 열 하나: 값을 읽을 DTO 필드명, 머리글, 너비.
 */
public class YDMAGridColumn {

	/**
	 * The name the grid uses to look up get<name>() on each row DTO. All fields are fixed at
	 * construction.
	 */
	private final String filedName;
	private final String text;
	private final int width;

	public YDMAGridColumn(String filedName, String text, int width) {
		this.filedName = filedName;
		this.text = text;
		this.width = width;
	}

	public String getFiledName() {
		return filedName;
	}

	public String getText() {
		return text;
	}

	public int getWidth() {
		return width;
	}
}
