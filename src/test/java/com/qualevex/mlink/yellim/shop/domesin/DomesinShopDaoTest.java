package com.qualevex.mlink.yellim.shop.domesin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;

/**
 * 엠링크 저장 (WholeSaleInformationPortalUser.save): 고른 상품들이 옵션과 함께 로컬 MariaDB에 저장되는지.
 */
class DomesinShopDaoTest {

	private static final String COMPNO = "990501";

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		TestSession.deleteRows(COMPNO, "shopprodinfo", "shop_optprodinfo", "shopprodin");
	}

	private ProductItemDto product(String icode) {
		ProductItemDto item = new ProductItemDto();
		item.setIcode(icode);
		item.setIname("상품 " + icode);
		item.setPrice("10000");
		// Options: 10000 and 11000 against the product price of 10000 become added amounts 0 and
		// 1000. A last field of 0 stores safe stock 999, and 1 stores 0.
		item.setSelect_option("[색상]\n검정===10000=0=0=0\n흰색===11000=0=0=1\n");
		return item;
	}

	@Test
	void twoProductsAreSavedWithTheirOptions() throws Exception {
		// saveOrdInfo answers true once both products and their options are stored.
		assertTrue(DomesinShopDao.get().saveOrdInfo(Arrays.asList(product("OM1001"), product("OM1002"))));

		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT PRODCD, OPTPRODCD, OPTADDAMT, OPTSAFESTOCK FROM shop_optprodinfo "
						+ "WHERE COMPNO = ? ORDER BY OPTPRODCD")) {
			ps.setString(1, COMPNO);
			ResultSet rs = ps.executeQuery();
			StringBuilder rows = new StringBuilder();
			while (rs.next()) {
				rows.append(rs.getString(1)).append(" ").append(rs.getString(2)).append(" ").append(rs.getInt(3)).append(" ").append(rs.getInt(4)).append("\n");
			}
			// Option codes are the product code, a dash and a two-digit index from 01, ordered by
			// that code.
			assertEquals("OM1001 OM1001-01 0 999\nOM1001 OM1001-02 1000 0\nOM1002 OM1002-01 0 999\nOM1002 OM1002-02 1000 0\n", rows.toString());
		}
	}

	/** 수정사항 수집(DomesinProductGetDao)은 MODIFYID 보다 늦게 바뀐 상품만 고치므로, 저장은 도매몰 수정일시를 적는다. */
	@Test
	void theSaveWritesTheWholesalersChangeTimeToModifyid() throws Exception {
		ProductItemDto item = product("OM1003");
		// This wholesaler change time must be stored in MODIFYID as written.
		item.setUp_datetime("2026-12-11 10:00:00");
		DomesinShopDao.get().saveShopProdInfo("", Arrays.asList(item), null, 1);

		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT MODIFYID FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?")) {
			ps.setString(1, COMPNO);
			ps.setString(2, "OM1003");
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("2026-12-11 10:00:00", rs.getString(1));
		}
	}

	/** 도매몰 수정사항을 받은 상품의 판매중 전송 행은 수정대기(7000)가 되어 수정 전송을 탄다 (2000 은 삭제다). */
	@Test
	void aWholesalerChangePutsOnSaleRowsInModifyWaiting() throws Exception {
		ProductDTO changed = new ProductDTO();
		changed.setCompayny_goods_cd("OM1004");
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement insert = con.prepareStatement("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, COMPAYNY_GOODS_CD, SHOPSENDSTATUS) VALUES (?, 'shop0003', 1, 'OM1004', 8000)");
				PreparedStatement select = con.prepareStatement("SELECT SHOPSENDSTATUS FROM shopprodin WHERE COMPNO = ?")) {
			insert.setString(1, COMPNO);
			insert.executeUpdate();
			DomesinShopDao.get().setShopProductInUpdate("1", Arrays.asList(changed));
			select.setString(1, COMPNO);
			ResultSet rs = select.executeQuery();
			assertTrue(rs.next());
			// After the wholesaler change, the 8000 row must hold ProductStatus.수정대기.
			assertEquals(ProductStatus.수정대기, rs.getInt(1));
		}
	}
}
