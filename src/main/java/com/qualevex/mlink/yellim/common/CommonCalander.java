package com.qualevex.mlink.yellim.common;

import org.eclipse.swt.widgets.Text;

/**
 * 인증일 등 숫자만 쓰는 날짜 칸의 달력: 고른 날짜를 yyyyMMdd 로 적는다.
 */
public class CommonCalander extends CommonCal {

	public CommonCalander(Text text) {
		// 5 January 2024 is written as 20240105.
		super(text, "yyyyMMdd");
	}
}
