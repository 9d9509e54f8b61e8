package com.qualevex.mlink.yellim.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

/**
 * A product stored and sent through ProductDAO, then discontinued and deleted as the
 * operating-products tab does it, on the local MariaDB.
 */
class ProductDAOTest {

	/**
	 * The company number is used only here. Setup and teardown delete its rows.
	 */
	private static final String COMPNO = "990103";

	private final ProductDAO dao = ProductDAO.get();

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		// Cleaning before each test as well keeps rows left by an aborted run out of the counts.
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		// The option and sent-copy tables are emptied before the product tables.
		TestSession.deleteRows(COMPNO, "shop_optprodin", "shopprodin", "shop_optprodinfo", "shopprodinfo");
	}

	@Test
	void statusChangeAndDeleteOfAProductSentToAnAccount() throws Exception {
		ProductDTO product = new ProductDTO();
		product.setCompayny_goods_cd("D1");
		product.setGoods_nm("상품D1");
		product.setStatus("0");
		product.setDelv_r_cost("3000");
		product.setInsertdt("2026-01-01 10:00:00");
		assertEquals(1, dao.insertProductInfo(product));
		ProductDTO stored = dao.selectProductInfo("D1");
		assertEquals("3000", stored.getDelv_r_cost());
		// An unset model name is read back as "", not null.
		assertEquals("", stored.getModel_nm());

		ProductOptionDTO option = new ProductOptionDTO();
		// PRODSEQ is assigned on insert and is a string in ProductDTO but an int in the option.
		option.setPRODSEQ(Integer.parseInt(stored.getPRODSEQ()));
		option.setSKUSEQ(1);
		option.setOPTPRODCD("D1-01");
		option.setSTATUS("0");
		assertEquals(1, dao.insertOptProductInfo(option));

		ShoppingmallDTO shop = new ShoppingmallDTO();
		shop.setSHOPCD("shop0075");
		shop.setSHOPSEQ(1);
		// The same DTO is reused as the copy sent to account shop0075/1, tied to the stored
		// PRODSEQ.
		product.setPRODSEQ(stored.getPRODSEQ());
		product.setShopcd("shop0075");
		product.setShopseq("1");
		product.setShopprodno("555");
		assertEquals(1, dao.insertProductIn(product));
		// The SENDSEQ assigned by insertProductIn links the option to this sent copy.
		ProductDTO sent = dao.selectProductIn(shop, stored.getPRODSEQ());
		option.setSENDSEQ(Integer.parseInt(sent.getSENDSEQ()));
		option.setSHOPPRODNO("555");
		assertEquals(1, dao.insertOptProductIn(option));

		// 품절: the product, its options and its sent copies; the product keeps MODIFYID, the wholesaler's change time
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement set = con.prepareStatement("UPDATE shopprodinfo SET MODIFYID = '2026-12-11 10:00:00' WHERE PRODSEQ = ?");
				PreparedStatement get = con.prepareStatement("SELECT MODIFYID FROM shopprodinfo WHERE PRODSEQ = ?")) {
			// A fixed MODIFYID is written before the status change so the check below can see it
			// unchanged.
			set.setString(1, stored.getPRODSEQ());
			set.executeUpdate();
			// One product code changes one row.
			assertEquals(1, dao.updateProductInfoStatus(List.of("D1"), "1"));
			get.setString(1, stored.getPRODSEQ());
			ResultSet rs = get.executeQuery();
			assertTrue(rs.next());
			assertEquals("2026-12-11 10:00:00", rs.getString(1));
		}
		assertEquals(1, dao.updateOptProductInfoStatus(List.of("D1"), "1"));
		assertEquals(1, dao.updateProductInStatusInSEQ(List.of(sent), "1"));
		// The sent options are addressed by SENDSEQ, the product options by product code.
		assertEquals(1, dao.updateOptProductInStatus(List.of(sent.getSENDSEQ()), "1"));
		assertEquals("1", dao.selectProductInfo("D1").getStatus());
		assertEquals("1", dao.selectProductIn(shop, stored.getPRODSEQ()).getStatus());
		assertEquals("1", dao.selectOptProductIn(sent.getSENDSEQ(), 1).getSTATUS());
		assertTrue(!dao.selectProductInfo("D1").getModifydt().isEmpty());

		// 삭제: the sent copy with its options, then the product with its options
		assertEquals(1, dao.deleteProductIn(List.of(sent.getSENDSEQ())));
		// Deleting by SENDSEQ also removes that copy's options, as the next check shows.
		assertNull(dao.selectProductIn(shop, stored.getPRODSEQ()));
		assertTrue(dao.selectAllOptProductInBySendSeq(List.of(sent.getSENDSEQ())).isEmpty());
		// Deleting by PRODSEQ also removes the product's options.
		assertEquals(1, dao.deleteProductInfo(List.of(stored.getPRODSEQ())));
		assertNull(dao.selectProductInfo("D1"));
		assertTrue(dao.selectAllOptProductInfoByProdSeq(List.of(stored.getPRODSEQ())).isEmpty());
	}
}
