package com.qualevex.mlink.yellim.dao;

import java.sql.Connection;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

/**
 * Orders kept in the database (shopordermst), as the sign-in sees them.
 */
public class ShopOrderDao {

	private static ShopOrderDao instance = new ShopOrderDao();

	public static ShopOrderDao get() {
		return instance;
	}

	/**
	 * True when the database already holds at least one collected order, of any user.
	 */
	public boolean isOrderedJustOne() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The inner LIMIT 1 stops at the first row, so the count is only 0 or 1 and the table
			// is never fully counted.
			String sql = "SELECT COUNT(*) FROM (SELECT 1 FROM shopordermst LIMIT 1) AS A";
			YDMAStringUtil.Print("[isOrderedJustOne]" + sql);
			// The count is read as Number, so the exact numeric type the driver returns does not
			// matter.
			Number count = new QueryRunner().query(conn, sql, new ScalarHandler<Number>());
			return count.intValue() > 0;
		}
	}
}
