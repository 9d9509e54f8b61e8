package com.qualevex.mlink.yellim.common;

public class TimeUtils {

	/** yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTimeFormat() {
		// Same format as YDMATimeUtil.getCurrentTimeByYDFormat, for example "2024-01-05 10:20:00".
		return YDMATimeUtil.getCurrentTimeByYDFormat();
	}
}
