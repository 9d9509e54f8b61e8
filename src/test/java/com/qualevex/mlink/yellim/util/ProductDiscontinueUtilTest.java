package com.qualevex.mlink.yellim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.UserDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 품단종상품 조회 조건: 품절·단종·판매종료 행만, 트리에서 고른 쇼핑몰/계정과 검색값은 파라미터로.
 */
class ProductDiscontinueUtilTest {

	private ProductDiscontinueOptionDTO options;

	@BeforeEach
	void setUp() {
		UserDto user = new UserDto();
		user.setCompno("100");
		// Only the company number is set. where() builds SQL text and parameters without touching
		// the database.
		YDMASessonUtil.setCompnoInfo(user);

		options = new ProductDiscontinueOptionDTO();
		options.setSearchType("COMPAYNY_GOODS_CD");
		options.setSearchText("");
		options.setStartDate("");
		options.setEndDate("");
		options.setFolder("");
		options.setCategory("");
		// "전체" adds no mall condition.
		options.setDomemall("전체");
	}

	@Test
	void accountRowsOfDiscontinuedProductsWithCodeList() {
		// The comma-separated list becomes one placeholder per code, with spaces dropped.
		options.setSearchText("G100, G200");
		List<Object> params = new ArrayList<>();

		String sql = new ProductDiscontinueUtil().where(options, "shopprodin", "U", "shop0055", "2", params);

		assertTrue(sql.contains("STATUS IN ('1', '2', '3')"));
		assertTrue(sql.contains("SHOPCD = ?") && sql.contains("SHOPSEQ = ?"));
		assertTrue(sql.contains("COMPAYNY_GOODS_CD IN (?,?)"));
		assertTrue(sql.contains("F.COMPAYNY_GOODS_CD = shopprodin.COMPAYNY_GOODS_CD"));
		// Parameters are in placeholder order. The company number appears twice, once for the
		// product rows and once for the folder subquery.
		assertEquals(Arrays.asList("100", "shop0055", "2", "100", "G100", "G200"), params);
	}

	@Test
	void mallRowsInAFolderForAPeriod() {
		options.setFolder("F01");
		options.setDomemall("shop0283");
		options.setStartDate("2026-01-01 00:00:00");
		options.setEndDate("2026-01-31 23:59:59");
		List<Object> params = new ArrayList<>();

		// For node "S" the account number "1" is not used, so no SHOPSEQ condition or parameter
		// appears.
		String sql = new ProductDiscontinueUtil().where(options, "shopprodin", "S", "shop0075", "1", params);

		assertFalse(sql.contains("SHOPSEQ = ?"));
		// Choosing a folder filters by it and drops the NOT_ folder exclusion.
		assertTrue(sql.contains("FOLDER = ?") && !sql.contains("'NOT_%'"));
		// The start and end dates are each bound twice.
		assertEquals(Arrays.asList("100", "shop0075", "shop0283", "100", "F01",
				"2026-01-01 00:00:00", "2026-01-31 23:59:59", "2026-01-01 00:00:00", "2026-01-31 23:59:59"), params);
	}

	@Test
	void allNodeRowsHaveEmptyTextForNullColumnsAndAreFoundByTheirMallProductNumber() throws Exception {
		// Uses a real database company whose rows are removed in finally.
		TestSession.signIn("990104");
		try {
			TestSession.exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS) VALUES ('990104', 'Q1', '상품Q1', '1')");
			TestSession.exec("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, PRODSEQ, SHOPPRODNO, COMPAYNY_GOODS_CD, STATUS)"
					+ " SELECT COMPNO, 'shop0075', 1, PRODSEQ, '888', 'Q1', '1' FROM shopprodinfo WHERE COMPNO = '990104'");
			options.setSearchType("SHOPPRODNO");
			// Padded with spaces, so matching depends on the text being trimmed.
			options.setSearchText(" 888 ");
			options.setSearchBlock(20);

			List<ProductDTO> rows = new ProductDiscontinueUtil().getGridItems(options, "A", "", "", false);

			assertEquals("Q1", rows.get(0).getCompayny_goods_cd());
			// Rows of the "A" node come back with empty text, not null, for the shop and class
			// columns.
			assertEquals("", rows.get(0).getShopcd());
			assertEquals("", rows.get(0).getClass_cd1());
		} finally {
			TestSession.exec("DELETE FROM shopprodin WHERE COMPNO = '990104'");
			TestSession.exec("DELETE FROM shopprodinfo WHERE COMPNO = '990104'");
		}
	}
}
