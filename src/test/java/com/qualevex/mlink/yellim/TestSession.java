package com.qualevex.mlink.yellim;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.UserDto;

/**
 * The tests' sign-in (the session lines LoginDialog writes) and their SQL on the local MariaDB.
 */
public final class TestSession {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private TestSession() {
	}

	/** Signs in as userId of compno; host is the database host the sign-in answer names. */
	public static UserDto signIn(String compno, String userId, String host) {
		UserDto user = new UserDto();
		user.setCompno(compno);
		user.setUserId(userId);
		user.setConnectip(host);
		YDMASessonUtil.setConnectip(user);
		YDMASessonUtil.setUserInfo(user);
		YDMASessonUtil.setCompnoInfo(user);
		return user;
	}

	/**
	 * Signs in as "tester" with the database on 127.0.0.1.
	 */
	public static void signIn(String compno) {
		signIn(compno, "tester", "127.0.0.1");
	}

	public static void exec(String sql, Object... params) throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			// JDBC parameter indices start at 1, so params[0] binds the first ?.
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
		}
	}

	/** The first column of the first row, or null when there is none. */
	public static String scalar(String sql, Object... params) throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** Deletes the company's rows of each table. */
	public static void deleteRows(String compno, String... tables) throws Exception {
		// The table name goes into the SQL text as written; only the company number is bound.
		// Tables are emptied in the order given.
		for (String table : tables) exec("DELETE FROM " + table + " WHERE COMPNO = ?", compno);
	}
}
