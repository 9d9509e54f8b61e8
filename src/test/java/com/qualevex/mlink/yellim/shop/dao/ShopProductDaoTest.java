package com.qualevex.mlink.yellim.shop.dao;

import static com.qualevex.mlink.yellim.TestSession.exec;
import static com.qualevex.mlink.yellim.TestSession.scalar;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.dto.ProductDTO;

/**
 * The automatic run's counts (ShopMallStatusUpdate) and the mall import's product rows on the local MariaDB.
 */
class ShopProductDaoTest {

	/**
	 * This class has its own COMPNO, and its rows are removed before and after every test.
	 */
	private static final String COMPNO = "990301";

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		TestSession.deleteRows(COMPNO, "shopprodin", "shopprodinfo");
	}

	@Test
	void sendStatusIsCountedFromTheSentProduct() throws Exception {
		// The product info row has STATUS '0', and its send row has SHOPSENDSTATUS 7000.
		exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, STATUS) VALUES (?, 'M1', '0')", COMPNO);
		exec("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, COMPAYNY_GOODS_CD, SHOPSENDSTATUS) VALUES (?, 'shop0003', 1, 'M1', '7000')", COMPNO);

		ShopProductDao dao = ShopProductDao.get();
		// Counts come back keyed by status value, as strings: one 7000 send row gives "1".
		assertEquals("1", dao.getShopProductInTabShopUserCount("", "", "", "SHOPSENDSTATUS", "7000", "", "", "shop0003", 1, true).get("7000"));
		// Filtering STATUS by "1,2,3" misses the '0' row and gives an empty map.
		assertEquals(0, dao.getShopProductInTabShopUserCount("", "", "", "STATUS", "1,2,3", "", "", "shop0003", 1, true).size());
	}

	/** 수정사항 수집은 MODIFYID 가 도매몰 수정일시보다 이른 행만 고치고 SHOP_CID_INFO 를 JSON 으로 읽으므로, 쇼핑몰에서 가져온 새 행은 빈 MODIFYID(다시 가져와도 그대로)와 빈 목록. */
	@Test
	void importedProductsTakeLaterWholesalerChanges() throws Exception {
		ProductDTO dto = new ProductDTO();
		dto.setCompayny_goods_cd("M2");
		dto.setGoods_nm("가져온 상품");
		// No shop code is set, so only a shopprodinfo row is written.
		ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(dto));
		// MariaDB CONCAT yields NULL if any part is NULL. "|[]" therefore proves MODIFYID is ""
		// and SHOP_CID_INFO is an empty JSON list.
		assertEquals("|[]", modifyidAndCategories());

		exec("UPDATE shopprodinfo SET MODIFYID = '2026-12-11 10:00:00' WHERE COMPNO = ?", COMPNO);
		// Importing again must keep a MODIFYID set in the meantime.
		ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(dto));
		assertEquals("2026-12-11 10:00:00|[]", modifyidAndCategories());
	}

	/** 11번가, 옥션/G마켓 수집이 몰코드를 채운 상품은 그 계정의 전송 상품 한 행에 몰상품코드, 몰아이디, 판매종료일, 상태가 남고, 다시 가져오면 그 행을 고친다. */
	@Test
	void collectedProductsAreLinkedToTheirAccount() throws Exception {
		ProductDTO dto = new ProductDTO();
		dto.setCompayny_goods_cd("M3");
		dto.setShopcd("shop0003");
		dto.setShopseq("1");
		dto.setShopprodno("P3");
		dto.setSHOP_USERID("seller");
		dto.setSaleenddt("20991231");
		dto.setSendstats("8000");
		// With a shop code set, the product gets one shopprodin row linked through PRODSEQ.
		ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(dto));
		// COUNT plus MAX lets one scalar check both that there is a single row and what it holds.
		String sql = "SELECT CONCAT(COUNT(*), '|', MAX(I.SHOPPRODNO), '|', MAX(I.SHOP_USERID), '|', MAX(I.SALEENDDT), '|', MAX(I.SHOPSENDSTATUS)) "
				+ "FROM shopprodin I JOIN shopprodinfo P ON P.PRODSEQ = I.PRODSEQ WHERE I.COMPNO = ? AND I.SHOPCD = 'shop0003' AND I.SHOPSEQ = 1";
		assertEquals("1|P3|seller|20991231|8000", scalar(sql, COMPNO));

		dto.setSendstats("9000");
		// A re-import updates that row: the count stays 1 and the status becomes 9000.
		ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(dto));
		assertEquals("1|P3|seller|20991231|9000", scalar(sql, COMPNO));
	}

	private String modifyidAndCategories() throws Exception {
		return scalar("SELECT CONCAT(MODIFYID, '|', SHOP_CID_INFO) FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = 'M2'", COMPNO);
	}
}
