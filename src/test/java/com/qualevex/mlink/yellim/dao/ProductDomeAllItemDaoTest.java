package com.qualevex.mlink.yellim.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import com.qualevex.mlink.yellim.data.dao.DBCPInit2;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

/**
 * The wholesale catalogue search on the local PostgreSQL (mlinkdw.shopprodinfo_all) and the
 * download of a found product into the user's table on MariaDB (shopprodinfo_user).
 */
class ProductDomeAllItemDaoTest {

	/**
	 * Dome code 990 marks this test's rows in the shared catalogue, and clean deletes by it.
	 */
	private static final String DOME = "990";
	private static final String USER = "dome-tester";
	/**
	 * A second user is used to check that one user's copy does not touch the other's.
	 */
	private static final String OTHER = "dome-tester2";

	@BeforeEach
	void seed() throws Exception {
		// The session user decides whose rows in shopprodinfo_user a download writes.
		TestSession.signIn("990104", USER, "127.0.0.1");
		// Cleaning first drops rows an aborted run left behind, including the category row, whose
		// ID would otherwise repeat.
		clean();
		// The category lives on MariaDB and the catalogue on PostgreSQL. ES990 gives both seeded
		// items the full name checked as categ_nm.
		exec(DBCPInit.getInstance().getConnection(), "INSERT INTO category (ID, NAME, FULL_NAME, LEVEL) VALUES ('ES990', '양말', '패션>잡화>양말', 3)");
		String sql = "INSERT INTO mlinkdw.shopprodinfo_all (dome_code, icode, iname, es_code, cid, price, delivery_amount, delivery_type,"
				+ " status, reg_datetime, up_datetime, select_option, text_option, keyword, notice, vender_code, limit_price, img, content)"
				+ " VALUES (?, ?, ?, 'ES990', 'C1', ?, 3000, '1', ?, ?, ?, '', '', '', '', '', 0, '//img/a.jpg', '<p>상세</p>')";
		// A1: price 1000, status "0", registered a day after A2. A2: price 5000, status "1".
		// Searches list A1 first.
		exec(DBCPInit2.getInstance().getConnection(), sql, DOME, "A1", "면양말", 1000, "0", "2026-01-02 10:00:00", "2026-01-03 10:00:00");
		exec(DBCPInit2.getInstance().getConnection(), sql, DOME, "A2", "울양말", 5000, "1", "2026-01-01 10:00:00", "2026-01-01 10:00:00");
	}

	@AfterEach
	void clean() throws Exception {
		exec(DBCPInit2.getInstance().getConnection(), "DELETE FROM mlinkdw.shopprodinfo_all WHERE dome_code = ?", DOME);
		exec(DBCPInit.getInstance().getConnection(), "DELETE FROM shopprodinfo_user WHERE userid IN (?, ?)", USER, OTHER);
		exec(DBCPInit.getInstance().getConnection(), "DELETE FROM category WHERE ID = 'ES990'");
	}

	/**
	 * The try-with-resources also closes the passed connection, so each call takes its own
	 * connection from the pool.
	 */
	private static void exec(Connection con, String sql, Object... params) throws Exception {
		try (con; PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
		}
	}

	/**
	 * Only the low price, product status and search text vary. The far date and price limits cut
	 * nothing. productStat 1 returns both seeded rows, and 2 returns only the one with status "0".
	 */
	private static List<ProductDomeAllItemDto> search(int lowPrice, int productStat, String searchText) throws Exception {
		return ProductDomeAllItemDao.get().getProductAll(List.of(DOME), "", "2099-12-31 23:59:59", lowPrice, 999999999,
				1, 1, 2, 1, productStat, "", "부분일치", searchText, 1, 1, 0, 1, 1, 1);
	}

	@Test
	void lowercaseSearchTextFindsLowercaseNames() throws Exception {
		// A3 has only a few columns and no category, and its name is lowercase.
		exec(DBCPInit2.getInstance().getConnection(), "INSERT INTO mlinkdw.shopprodinfo_all (dome_code, icode, iname, price, reg_datetime)"
				+ " VALUES (?, 'A3', 'cotton socks', 2000, '2026-01-04 10:00:00')", DOME);
		// Neither seeded Korean name contains "cotton", so A3 must be the only hit.
		assertEquals(List.of("A3"), search(0, 1, "cotton").stream().map(ProductDomeAllItemDto::getIcode).toList());
	}

	@Test
	void textOptionUpdateLeavesOtherUsersCopyAlone() throws Exception {
		// This is A1, the first result.
		ProductDomeAllItemDto item = search(0, 1, "").get(0);
		ProductDomeAllItemDao.get().insertProductToUser(item);
		// Switching the session makes the second download land in OTHER's rows.
		TestSession.signIn("990104", OTHER, "127.0.0.1");
		ProductDomeAllItemDao.get().insertProductToUser(item);
		// This update runs as OTHER, so USER's copy must keep an empty text option. IFNULL makes a
		// null read as "".
		ProductDomeAllItemDao.get().updateUserTextOpiton("추가문구", DOME, item.getIcode());
		assertEquals("", TestSession.scalar("SELECT IFNULL(TEXT_OPTION, '') FROM shopprodinfo_user WHERE userid = ? AND icode = ?",
				USER, item.getIcode()));
	}

	@Test
	void catalogueSearchAndDownloadIntoTheUsersTable() throws Exception {
		List<ProductDomeAllItemDto> all = search(0, 1, "");
		assertEquals(List.of("A1", "A2"), all.stream().map(ProductDomeAllItemDto::getIcode).toList());
		assertEquals("패션>잡화>양말", all.get(0).getCateg_nm());
		// A low price of 2000 leaves out A1 at 1000.
		assertEquals(List.of("A2"), search(2000, 1, "").stream().map(ProductDomeAllItemDto::getIcode).toList());
		assertEquals(List.of("A1"), search(0, 2, "").stream().map(ProductDomeAllItemDto::getIcode).toList());
		// "울" is part of A2's name only.
		assertEquals(List.of("A2"), search(0, 1, "울").stream().map(ProductDomeAllItemDto::getIcode).toList());

		ProductDomeAllItemDto item = all.get(0);
		ProductDomeAllItemDao.get().insertProductToUser(item);
		// findId fills the item's id from its row in the user's table.
		ProductDomeAllItemDao.get().findId(item);
		assertTrue(item.getId() > 0);
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT INAME, PRICE, IMG, CID FROM shopprodinfo_user WHERE ID = ?")) {
			ps.setInt(1, item.getId());
			try (ResultSet rs = ps.executeQuery()) {
				assertTrue(rs.next());
				assertEquals("면양말", rs.getString(1));
				assertEquals(1000, rs.getInt(2));
				assertEquals("C1", rs.getString(4));
			}
		}

		// a second download of the same product updates the row
		item.setIname("면양말 2켤레");
		// Downloading again with the same item updates the row, so the user's table still holds
		// exactly one row.
		ProductDomeAllItemDao.get().insertProductToUser(item);
		ProductDomeAllItemDao.get().findId(item);
		assertEquals(1, ProductDomeAllItemDao.get().getProductUser(List.of(DOME), "", "2099-12-31 23:59:59", 0, 999999999,
				1, 1, 2, 1, 1, "", "부분일치", "", 1, 1, 0, 1, 1, 1).size());
	}
}
