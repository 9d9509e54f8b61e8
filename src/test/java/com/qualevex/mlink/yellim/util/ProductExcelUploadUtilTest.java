package com.qualevex.mlink.yellim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.dto.ProductDTO;

/**
 * 엑셀 업로드 양식: 프로그램이 쓴 양식을 다시 읽어 업로드 매핑을 거친다 (로컬 DB 필요).
 */
class ProductExcelUploadUtilTest {

	@TempDir
	Path dir;

	@BeforeEach
	void setUp() throws Exception {
		// Signs in as a new company on each test so that earlier uploads do not interfere.
		TestSession.signIn("X" + System.nanoTime(), "tester", System.getProperty("yellim.test.dbhost", "localhost"));
		// 상품분류가 빈 행은 기타 카테고리(350119000)로 올라간다.
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement(
						"INSERT IGNORE INTO category (ID, FULL_NAME, SHOPCATE) VALUES ('350119000', '기타', '{}')")) {
			// INSERT IGNORE, because the category row is shared and stays after the test.
			ps.executeUpdate();
		}
	}

	private static ProductDTO product(String rowno, String shopprodno, String goodsCd) {
		ProductDTO dto = new ProductDTO();
		dto.setRowno(rowno);
		dto.setShopprodno(shopprodno);
		dto.setGoods_keyword(MallCode.오너클랜);
		dto.setCompayny_goods_cd(goodsCd);
		dto.setShopcd("shop0055");
		dto.setSHOP_USERID("seller1");
		dto.setGoods_nm("상품 " + rowno);
		// Empty class codes send the row to the 기타 category, which is checked as getGmcategnm
		// below.
		dto.setClass_cd1("");
		dto.setClass_cd2("");
		dto.setClass_cd3("");
		dto.setClass_cd4("");
		dto.setStatus("1");
		dto.setGoods_price("10000");
		dto.setGoods_cost("8000");
		dto.setInsertdt("2026-01-02 03:04:05");
		dto.setModifydt("");
		return dto;
	}

	@Test
	void uploadTemplateRowsWithoutOwnCodeAreLeftOut() throws Exception {
		String path = dir.resolve("upload.xlsx").toString();
		// The third product has no own code and should be dropped on upload.
		ProductOperatingUtil.exportDataToExcel(path,
				Arrays.asList(product("1", "P-1", "W100"), product("2", "P-2", "W200"), product("3", "P-3", "")));

		MyExcelManager manager = MyDataManagerFactory.createExcelManager(path);
		manager.loadData();
		List<List<String>> rows = manager.getSheetUploadContents(0, 2);
		List<ProductDTO> products = new ProductExcelUploadUtil().getProductUploadMapping(rows);

		// All three rows are read from the sheet, but only the two with an own code are mapped.
		assertEquals(3, rows.size());
		assertEquals(2, products.size());
		ProductDTO first = products.get(0);
		assertEquals(Arrays.asList("P-1", "W100", MallCode.오너클랜, "shop0055", "seller1", "1", "10000", "9000", "기타"),
				Arrays.asList(first.getShopprodno(), first.getCompayny_goods_cd(), first.getGoods_keyword(),
						first.getShopcd(), first.getSHOP_USERID(), first.getStatus(), first.getGoods_price(),
						first.getSendstats(), first.getGmcategnm()));
		assertEquals("W200", products.get(1).getCompayny_goods_cd());
	}

}
