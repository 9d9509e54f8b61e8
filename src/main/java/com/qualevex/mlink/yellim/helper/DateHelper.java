package com.qualevex.mlink.yellim.helper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateHelper {

	/** 진행 메시지 앞에 붙이는 현재 시각 yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTimeString() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/** 날짜(시간) → yyyyMMddHHmmss, 없는 시간은 0 ("2024-01-05" → "20240105000000") */
	public static String convertToDateTime(String date) {
		// Keeps digits only, then zero-pads or cuts to 14; "2024-01-05 13:45:30.123" loses the
		// milliseconds.
		return (date.replaceAll("[^0-9]", "") + "00000000000000").substring(0, 14);
	}
}
