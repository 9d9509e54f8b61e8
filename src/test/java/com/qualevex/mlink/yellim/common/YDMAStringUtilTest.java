package com.qualevex.mlink.yellim.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class YDMAStringUtilTest {

	@Test
	void convertToIntReadsAmountsAndGivesZeroForBlankOrText() {
		assertEquals(12000, YDMAStringUtil.convertToInt("12,000"));
		// Surrounding spaces are trimmed and the fraction is dropped, not rounded: 12.7 gives 12.
		assertEquals(12, YDMAStringUtil.convertToInt(" 12.7 "));
		assertEquals(0, YDMAStringUtil.convertToInt(""));
		assertEquals(0, YDMAStringUtil.convertToInt(null));
		assertEquals(0, YDMAStringUtil.convertToInt("무료"));
		// 3000000000 is above the int maximum of 2147483647, so it needs convertToLong.
		assertEquals(3000000000L, YDMAStringUtil.convertToLong("3000000000"));
	}

	@Test
	void lengthCountsHangulAsTwoAndCutKeepsWholeCharacters() {
		// Each Hangul character counts 2 and each Latin letter 1: 2+2+1+1+1 = 7.
		assertEquals(7, YDMAStringUtil.length("가나abc"));
		// 3 bytes allowed: "가" (2) fits, "나" would make 4
		assertEquals("가", YDMAStringUtil.Char_substring("가나abc", 3));
		// 5 bytes fit "가" (2), "나" (2) and "a" (1) exactly.
		assertEquals("가나a", YDMAStringUtil.Char_substring("가나abc", 5));
		assertEquals("short", YDMAStringUtil.Char_substring("short", 100));
	}

	@Test
	void setTextStrtokCutsAtWholeWords() {
		// "여름 원피스" = 11 bytes, adding " 롱" would make 14
		assertEquals("여름 원피스", YDMAStringUtil.setTextStrtok("여름 원피스 롱 스커트", 12));
		assertEquals("여름 원피스 롱 스커트", YDMAStringUtil.setTextStrtok("여름 원피스 롱 스커트", 60));
		// one word longer than the limit is cut by characters
		assertEquals("abcde", YDMAStringUtil.setTextStrtok("abcdefgh ij", 5));
	}

	@Test
	void buildLikeClauseEscapesTheValue() {
		// The quote is doubled and % is escaped with a backslash, so both match literally. The
		// value sits between % signs for a partial match, and the clause ends in CRLF.
		assertEquals(" AND (GOODS_NM LIKE '%it''s 50\\% off%')\r\n",
				YDMAStringUtil.buildLikeClause("GOODS_NM", "it's 50% off"));
	}

	@Test
	void buildLikeClauseMatchesAnyOfSeveralProductCodes() {
		// Commas separate the codes, and the empty entry between ",," adds no LIKE. Each code is
		// ORed inside one parenthesis.
		assertEquals(" AND (COMPAYNY_GOODS_CD LIKE '%A1%' OR COMPAYNY_GOODS_CD LIKE '%B2%')\r\n",
				YDMAStringUtil.buildLikeClause("COMPAYNY_GOODS_CD", "A1,,B2"));
	}

	@Test
	void buildersRefuseWhatIsNotAColumnName() {
		// A column name with parentheses, spaces or a semicolon yields "", so nothing is appended
		// to the query.
		assertEquals("", YDMAStringUtil.buildLikeClause("GOODS_NM) OR (1=1", "x"));
		assertEquals("", YDMAStringUtil.buildNumericCondition("GOODS_COST;DROP", "100"));
	}

	@Test
	void buildNumericConditionReadsTheComparisonForms() {
		// A number before "<" is a lower bound (>=), and commas are dropped. A number after "<" is
		// an upper bound (<=).
		assertEquals(" AND GOODS_COST >= 10000\r\n", YDMAStringUtil.buildNumericCondition("GOODS_COST", "10,000<"));
		assertEquals(" AND GOODS_COST <= 5000\r\n", YDMAStringUtil.buildNumericCondition("GOODS_COST", "<5000"));
		assertEquals(" AND GOODS_COST BETWEEN 1000 AND 5000\r\n", YDMAStringUtil.buildNumericCondition("GOODS_COST", "1000 < 5000"));
		// Two numbers in either order give BETWEEN the smaller AND the larger.
		assertEquals(" AND GOODS_COST BETWEEN 1000 AND 5000\r\n", YDMAStringUtil.buildNumericCondition("GOODS_COST", "5000>1000"));
		assertEquals(" AND DELV_COST = 2500\r\n", YDMAStringUtil.buildNumericCondition("DELV_COST", "2500"));
		// A value with no number yields no condition.
		assertEquals("", YDMAStringUtil.buildNumericCondition("GOODS_COST", "만원"));
	}
}
