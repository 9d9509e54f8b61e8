package com.qualevex.mlink.yellim.helper;

public class StringHelper {
	/**
	 * Null and "" both give the default; whitespace-only input is returned unchanged.
	 */
	public static String isNullString(String orgin, String defaultString) {
		
		if(orgin == null)
			return defaultString;
		
		if(orgin.isEmpty())
			return defaultString;
		
		return orgin;
	}
}
