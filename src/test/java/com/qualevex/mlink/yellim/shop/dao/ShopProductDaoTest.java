package com.qualevex.mlink.yellim.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.UserDto;

/**
 * The automatic run's counts (ShopMallStatusUpdate) on the local MariaDB.
 */
class ShopProductDaoTest {

	private static final String COMPNO = "990301";

	@BeforeEach
	void session() throws Exception {
		UserDto user = new UserDto();
		user.setCompno(COMPNO);
		user.setUserId("tester");
		user.setConnectip("127.0.0.1");
		YDMASessonUtil.setConnectip(user);
		YDMASessonUtil.setUserInfo(user);
		YDMASessonUtil.setCompnoInfo(user);
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		sql("DELETE FROM shopprodin WHERE COMPNO = ?", COMPNO);
		sql("DELETE FROM shopprodinfo WHERE COMPNO = ?", COMPNO);
	}

	private void sql(String sql, String... values) throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	@Test
	void sendStatusIsCountedFromTheSentProduct() throws Exception {
		sql("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, STATUS) VALUES (?, 'M1', '0')", COMPNO);
		sql("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, COMPAYNY_GOODS_CD, SHOPSENDSTATUS) VALUES (?, 'shop0003', 1, 'M1', '7000')", COMPNO);

		ShopProductDao dao = ShopProductDao.get();
		assertEquals("1", dao.getShopProductInTabShopUserCount("", "", "", "SHOPSENDSTATUS", "7000", "", "", "shop0003", 1, true).get("7000"));
		assertEquals(0, dao.getShopProductInTabShopUserCount("", "", "", "STATUS", "1,2,3", "", "", "shop0003", 1, true).size());
	}
}
