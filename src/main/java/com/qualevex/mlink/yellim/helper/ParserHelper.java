package com.qualevex.mlink.yellim.helper;

import java.util.Arrays;
import java.util.stream.Collectors;

public class ParserHelper {
	/**
	 * 옵션명
	 * @param str : 예)[컬러=240]
	 * @return
	 */
	public static String getOptionName1(String str) {
		// An empty string means a single-item product and returns "단품". Only the first line is
		// examined. "[컬러=240]" gives "컬러", and "[컬러]" gives "컬러".
		if(!str.isEmpty()) {
			String[] mainArr = str.split("\n");
			// 옵션값이 존재할 경우....
			if(mainArr.length>0) {
				String[] nameArr = mainArr[0].split("=");
				if(nameArr.length == 1) {
					return nameArr[0].replace("[", "").replace("]", "");
				}
				else if(nameArr.length > 1) {
					return nameArr[0].replace("[", "");
				}
			}
		}
		return "단품";
	}
	/**
	 * 옵션명
	 * @param str : 예)[컬러=240]
	 * @return
	 */
	public static String getOptionName2(String str) {
		// Returns the text after the first "=" on the first line with "]" removed, e.g. "[컬러=240]"
		// gives "240"; returns "" when there is no "=".
		if(!str.isEmpty()) {
			String[] mainArr = str.split("\n");
			// 옵션값이 존재할 경우....
			if(mainArr.length>0) {
				String[] nameArr = mainArr[0].split("=");
				if(nameArr.length > 1) {
					return nameArr[1].replace("]", "");
				}
			}
		}
		return "";
	}
	/**
	 * 옵션값
	 * @param str 줄바꿈으로 구분된 옵션 문자열 (첫 줄은 라벨)
	 * @return
	 */
	public static String getOptionValue1(String str) {
		if(!str.isEmpty()) {
			String[] mainArr = str.split("\n");
			// 최상단 라벨을 제외한 옵션 배열
			String[] mainArr2 = Arrays.stream(mainArr).filter(p -> !p.equals(mainArr[0])).toArray(String[]::new);
			if(mainArr2.length>0) {
				// Takes the part before "=" on each remaining line, without duplicates, e.g.
				// "L\na=1\nb=2\na=3" gives "a,b".
				return Arrays.stream(mainArr2)
						.map(p -> p.split("=")[0])
						.distinct()
						.collect(Collectors.joining(","));
			}
		}
		return "";
	}
	
	/**
	 * 옵션값
	 * @param str 줄바꿈으로 구분된 옵션 문자열 (첫 줄은 라벨)
	 * @return
	 */
	public static String getOptionValue2(String str) {
		if(!str.isEmpty()) {
			String[] mainArr = str.split("\n");
			// 최상단 라벨을 제외한 옵션 배열
			String[] mainArr2 = Arrays.stream(mainArr).filter(p -> !p.equals(mainArr[0])).toArray(String[]::new);
			if(mainArr2.length>0) {
				// Every line after the label must contain "=", otherwise index 1 throws
				// ArrayIndexOutOfBoundsException.
				return Arrays.stream(mainArr2)
						.map(p -> p.split("=")[1])
						.distinct()
						.collect(Collectors.joining(","));
			}
		}
		return "";
	}
}
