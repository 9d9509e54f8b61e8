package com.qualevex.mlink.yellim.data.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

/**
 * The first sign-in of LoginDialog.loginAuthentication on the local MariaDB: no user row yet, no
 * orders and no sent products in the database, so the user is inserted and read back.
 */
class UserDaoTest {

	/**
	 * The company number is used only here. Every userinfo row of it is deleted before and after
	 * each test.
	 */
	private static final String COMPNO = "990101";

	@BeforeEach
	void session() throws Exception {
		// The session is built by hand to carry a password, which TestSession.signIn does not set.
		UserDto user = new UserDto();
		user.setCompno(COMPNO);
		user.setUserId("first");
		user.setUserpwd("pw");
		user.setConnectip("127.0.0.1");
		YDMASessonUtil.setConnectip(user);
		YDMASessonUtil.setUserInfo(user);
		YDMASessonUtil.setCompnoInfo(user);
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("DELETE FROM userinfo WHERE COMPNO = ?")) {
			ps.setString(1, COMPNO);
			ps.executeUpdate();
		}
	}

	/**
	 * This counts rows of every company, not only this test's.
	 */
	private static boolean anyRow(String table) throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + table);
				java.sql.ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getInt(1) > 0;
		}
	}

	@Test
	void firstSignInInsertsTheUser() throws Exception {
		UserDao dao = new UserDao();
		// as in LoginDialog: only the database host is known before these checks
		YDMASessonUtil.setUserInfo(null);
		YDMASessonUtil.setCompnoInfo(null);
		// No user row exists yet, so the lookup gives null.
		assertNull(dao.getUserInfoLogin(COMPNO, "first", "pw"));
		// orders or sent products of any user already in the database refuse a new id; other tests may have left some
		assertEquals(anyRow("shopordermst"), ShopOrderDao.get().isOrderedJustOne());
		assertEquals(anyRow("shopprodin"), ShopProductDao.get().isShopProductJustOne());

		// The use flag is passed as "", and it stays "" until updateUseyn sets it.
		assertEquals(1, dao.insertUser("", "first", "pw", "", "", COMPNO, "2", -1));
		UserDto dto = dao.getUserInfoLogin(COMPNO, "first", "pw");
		assertEquals("first", dto.getUserId());
		assertEquals("2", dto.getProgcd());
		assertEquals("", dto.getUseyn());

		assertEquals(1, dao.updateUseyn(COMPNO, "first", "pw", "Y"));
		assertEquals("Y", dao.getUserInfoLogin(COMPNO, "first", "pw").getUseyn());
		// The password is part of the lookup, so a wrong one gives null.
		assertNull(dao.getUserInfoLogin(COMPNO, "first", "wrong"));
	}

	@Test
	void userManagementFindsUpdatesAndDeletes() throws Exception {
		UserDao dao = new UserDao();
		dao.insertUser("홍길동", "hong", "pw1", "h@x.kr", "Y", COMPNO, "0", 3);
		assertTrue(dao.checkExistUser("hong"));
		assertFalse(dao.checkExistUser("nobody"));
		// The name is matched in part: "길동" finds "홍길동".
		assertEquals(1, dao.getUserListByName("길동").size());

		assertEquals(1, dao.updateUser("홍길순", "hong", "pw2", "s@x.kr", "N", COMPNO, 4));
		UserDto dto = dao.getUserInfoById("hong");
		assertEquals("홍길순", dto.getUsernam());
		// The code is given as an int and read back as a string.
		assertEquals("4", dto.getBrandcd());

		assertEquals(1, dao.deleteUser("hong"));
		assertTrue(dao.getUserListByName("").isEmpty());
	}
}
