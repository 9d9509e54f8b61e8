package com.qualevex.mlink.yellim.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 문자열 공통 함수.
 * 길이는 바이트 기준(영문·숫자 1, 한글 등 그 밖의 문자 2)으로 센다.
 */
public class YDMAStringUtil {

	/**
	 * Three optional groups: number, '<' or '>', number. An empty string matches with all groups
	 * null.
	 */
	private static final Pattern NUMERIC_CONDITION = Pattern.compile("^(\\d+(?:\\.\\d+)?)?([<>])?(\\d+(?:\\.\\d+)?)?$");

	public static void Print() {
		System.out.println();
	}

	public static void Print(Object message) {
		System.out.println(message);
	}

	/**
	 * 숫자 문자열을 int 로 바꾼다. 쉼표는 무시하고 소수점 이하는 버린다.
	 * null, 빈 값, 숫자가 아닌 값은 0.
	 */
	public static int convertToInt(String value) {
		// The fraction is cut toward zero: "1,234.9" gives 1234 and "-1.5" gives -1. Values
		// outside the int range keep only the low 32 bits.
		return toNumber(value).intValue();
	}

	public static long convertToLong(String value) {
		return toNumber(value).longValue();
	}

	private static BigDecimal toNumber(String value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		try {
			// BigDecimal also accepts exponents, so "1e3" gives 1000.
			return new BigDecimal(value.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * 바이트 길이 (영문·숫자 1, 한글 등 2)
	 */
	public static int length(String value) {
		if (value == null) {
			return 0;
		}
		int len = 0;
		for (int i = 0; i < value.length(); i++) {
			len += charLength(value.charAt(i));
		}
		return len;
	}

	private static int charLength(char c) {
		// Each UTF-16 char above 0x7F counts 2, so a surrogate pair such as an emoji counts 4.
		return c <= 0x7F ? 1 : 2;
	}

	/**
	 * 바이트 길이 max 까지 자른다. 글자 중간에서는 자르지 않는다.
	 */
	public static String Char_substring(String value, int max) {
		if (value == null) {
			return "";
		}
		int len = 0;
		for (int i = 0; i < value.length(); i++) {
			len += charLength(value.charAt(i));
			// Stops before the character that would pass max: "ab가" with max 3 gives "ab".
			if (len > max) {
				return value.substring(0, i);
			}
		}
		return value;
	}

	/**
	 * 공백으로 나눈 단어를 바이트 길이 max 안에서 이어 붙인다 (단어 중간에서 자르지 않는다).
	 * 첫 단어부터 max 를 넘으면 글자 단위로 자른다.
	 */
	public static String setTextStrtok(String text, int max) {
		if (text == null) {
			return "";
		}
		// Text that already fits comes back as is, untrimmed.
		if (length(text) <= max) {
			return text;
		}
		StringBuilder sb = new StringBuilder();
		// Words are joined with single spaces: "big red box" with max 7 gives "big red".
		for (String token : text.trim().split("\\s+")) {
			String next = sb.length() == 0 ? token : sb + " " + token;
			if (length(next) > max) {
				break;
			}
			sb.setLength(0);
			sb.append(next);
		}
		if (sb.length() == 0) {
			// The first word alone is over max, so the trimmed text is cut by characters, even
			// mid-word.
			return Char_substring(text.trim(), max);
		}
		return sb.toString();
	}

	public static String leftPad(String value, int size, String padStr) {
		return StringUtils.leftPad(value, size, padStr);
	}

	/**
	 * 검색 조건 (문자) : " AND 컬럼 LIKE '%값%'".
	 * 자체상품코드는 쉼표로 이어진 여러 코드 중 하나라도 맞으면 찾는다.
	 * 값은 따옴표와 LIKE 특수문자를 이스케이프해서 넣는다. 컬럼명이 아니면 빈 문자열.
	 */
	public static String buildLikeClause(String searchType, String searchText) {
		if (!isColumnName(searchType) || searchText == null || searchText.trim().isEmpty()) {
			return "";
		}
		List<String> terms = new ArrayList<>();
		// Only this exact column name gets the comma split.
		if (searchType.equals("COMPAYNY_GOODS_CD")) {
			for (String code : searchText.split(",")) {
				if (!code.trim().isEmpty()) {
					terms.add(code.trim());
				}
			}
		} else {
			terms.add(searchText.trim());
		}
		List<String> likes = new ArrayList<>();
		for (String term : terms) {
			// "A1, B2" gives (COMPAYNY_GOODS_CD LIKE '%A1%' OR COMPAYNY_GOODS_CD LIKE '%B2%').
			likes.add(searchType + " LIKE '%" + escapeLike(term) + "%'");
		}
		return " AND (" + String.join(" OR ", likes) + ")\r\n";
	}

	/**
	 * 검색 조건 (숫자) : "10000" 은 같음, "10000&lt;" 는 이상, "&lt;10000" 은 이하,
	 * "1000&lt;5000" 은 사이 ('&gt;' 는 반대 방향). 쉼표·공백은 무시한다.
	 * 형식이 맞지 않으면 빈 문자열.
	 */
	public static String buildNumericCondition(String searchType, String searchText) {
		if (!isColumnName(searchType) || searchText == null) {
			return "";
		}
		// "1,000 < 5,000" is matched as "1000<5000".
		Matcher m = NUMERIC_CONDITION.matcher(searchText.replace(",", "").replaceAll("\\s", ""));
		if (!m.matches()) {
			return "";
		}
		String left = m.group(1);
		String op = m.group(2);
		String right = m.group(3);
		if (op == null) {
			return left == null ? "" : " AND " + searchType + " = " + left + "\r\n";
		}
		if (left != null && right != null) {
			// '<' reads as left ≤ value ≤ right and '>' swaps the sides: "5000>1000" gives BETWEEN
			// 1000 AND 5000.
			String low = op.equals("<") ? left : right;
			String high = op.equals("<") ? right : left;
			return " AND " + searchType + " BETWEEN " + low + " AND " + high + "\r\n";
		}
		if (left != null) {
			// "10000<" gives >= 10000, and "10000>" gives <= 10000.
			return " AND " + searchType + (op.equals("<") ? " >= " : " <= ") + left + "\r\n";
		}
		if (right != null) {
			return " AND " + searchType + (op.equals("<") ? " <= " : " >= ") + right + "\r\n";
		}
		return "";
	}

	private static boolean isColumnName(String name) {
		// Only letters, digits, '_' and '.' pass, since the name goes into the SQL unquoted.
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_.]*");
	}

	private static String escapeLike(String value) {
		// The backslash is replaced first, so the backslashes added before '%' and '_' are not
		// replaced again. Quotes are doubled for the SQL string literal.
		return value.replace("\\", "\\\\\\\\").replace("%", "\\%").replace("_", "\\_").replace("'", "''");
	}
}
