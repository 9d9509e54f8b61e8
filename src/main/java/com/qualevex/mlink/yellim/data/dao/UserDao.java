package com.qualevex.mlink.yellim.data.dao;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;

/**
 * Users of the program (userinfo), per company.
 */
public class UserDao {

	/**
	 * Every column goes through IFNULL, so missing values arrive as '' rather than null. Callers
	 * append their WHERE clause after the trailing line break.
	 */
	private static final String SELECT_USER =
			  "SELECT IFNULL(ROWNO, '') AS ROWNO, IFNULL(COMPNO, '') AS COMPNO, IFNULL(USERID, '') AS USERID  \r\n"
			+ "     , IFNULL(USERPWD, '') AS USERPWD, IFNULL(USERNAM, '') AS USERNAM, IFNULL(EMAIL, '') AS EMAIL  \r\n"
			+ "     , IFNULL(PROGCD, '') AS PROGCD, IFNULL(USEYN, '') AS USEYN, IFNULL(BRANDCD, '') AS BRANDCD  \r\n"
			+ "  FROM userinfo  \r\n";

	/**
	 * Returns the user of the company with this id and password, or null when there is none.
	 */
	public UserDto getUserInfoLogin(String compno, String id, String pw) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The id and password must match the stored values exactly. Several matching rows
			// still yield only the first one.
			String sql = SELECT_USER + " WHERE COMPNO = ? AND USERID = ? AND USERPWD = ?";
			YDMAStringUtil.Print("[getUserInfoLogin]" + sql);
			return new QueryRunner().query(conn, sql, new BeanHandler<UserDto>(UserDto.class), compno, id, pw);
		}
	}

	/**
	 * Returns the session company's user with this id, or null.
	 */
	public UserDto getUserInfoById(String id) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = SELECT_USER + " WHERE COMPNO = ? AND USERID = ?";
			return new QueryRunner().query(conn, sql, new BeanHandler<UserDto>(UserDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno(), id);
		}
	}

	/**
	 * Lists the session company's users whose name contains the text (all of them for "").
	 */
	public List<UserDto> getUserListByName(String name) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// IFNULL keeps users without a name in the list for an empty search. % and _ in name
			// are not escaped, so they act as wildcards.
			String sql = SELECT_USER + " WHERE COMPNO = ? AND IFNULL(USERNAM, '') LIKE ? ORDER BY ROWNO";
			return new QueryRunner().query(conn, sql, new BeanListHandler<UserDto>(UserDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno(), "%" + name + "%");
		}
	}

	/**
	 * True when the session company already has a user with this id.
	 */
	public boolean checkExistUser(String id) throws Exception {
		// Only the session company is checked, so the same id may exist under another company.
		return getUserInfoById(id) != null;
	}

	/**
	 * Unlike the lookups, compno is a parameter here and does not come from the session. Returns
	 * the number of inserted rows.
	 */
	public int insertUser(String usernam, String userid, String pwd, String email, String useyn, String compno,
			String progcd, int brandcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "INSERT INTO userinfo (USERNAM, USERID, USERPWD, EMAIL, USEYN, COMPNO, PROGCD, BRANDCD, INSERTDT) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
			return new QueryRunner().update(conn, sql, usernam, userid, pwd, email, useyn, compno, progcd, brandcd,
					YDMATimeUtil.getCurrentTimeByYDFormat());
		}
	}

	public int updateUser(String usernam, String userid, String pwd, String email, String useyn, String compno,
			int brandcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// COMPNO and USERID only select the row; PROGCD and INSERTDT keep their stored values.
			// Returns 0 when no row matches.
			String sql = "UPDATE userinfo SET USERNAM = ?, USERPWD = ?, EMAIL = ?, USEYN = ?, BRANDCD = ? "
					+ "WHERE COMPNO = ? AND USERID = ?";
			return new QueryRunner().update(conn, sql, usernam, pwd, email, useyn, brandcd, compno, userid);
		}
	}

	/**
	 * Stores the auto-login choice (Y/N) of the user.
	 */
	public int updateUseyn(String compno, String id, String pw, String useyn) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The password must match too, so a wrong password changes nothing and returns 0.
			String sql = "UPDATE userinfo SET USEYN = ? WHERE COMPNO = ? AND USERID = ? AND USERPWD = ?";
			return new QueryRunner().update(conn, sql, useyn, compno, id, pw);
		}
	}

	public int deleteUser(String id) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// Deletes only within the session company.
			String sql = "DELETE FROM userinfo WHERE COMPNO = ? AND USERID = ?";
			return new QueryRunner().update(conn, sql, YDMASessonUtil.getCompnoInfo().getCompno(), id);
		}
	}
}
