package com.qualevex.mlink.yellim.data.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbcp2.BasicDataSource;

import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;

/**
 * Connection pool of the main (MySQL dialect, MariaDB) database.
 * The host is the one the sign-in answer put in the session (YDMASessonUtil.setConnectip);
 * port, database name, user, password and pool size come from yellim.properties.
 */
public class DBCPInit {

	/**
	 * Only one pool exists at a time. It is replaced inside the synchronized getInstance whenever
	 * the session host changes.
	 */
	private static DBCPInit instance;

	private final BasicDataSource dataSource;
	private final String host;

	private DBCPInit(String host) throws Exception {
		YDMAProperties prop = YDMAProperties.getInstance();
		this.host = host;
		dataSource = new BasicDataSource();
		dataSource.setDriverClassName("org.mariadb.jdbc.Driver");
		// jdbcCompliantTruncation=false keeps the server's lenient sql_mode: the code binds '' and
		// formatted strings to numeric columns.
		dataSource.setUrl("jdbc:mariadb://" + host + ":" + prop.getAppProperty("yellim.db.port") + "/" + prop.getAppProperty("yellim.db.name")
				+ "?jdbcCompliantTruncation=false");
		dataSource.setUsername(prop.getAppProperty("yellim.db.user"));
		dataSource.setPassword(prop.getAppProperty("yellim.db.password"));
		// yellim.db.pool must be an integer. Otherwise parseInt throws NumberFormatException and
		// construction fails.
		dataSource.setMaxTotal(Integer.parseInt(prop.getAppProperty("yellim.db.pool")));
	}

	/**
	 * Returns the pool of the host in the session; a new sign-in to another host gets a new pool.
	 */
	public static synchronized DBCPInit getInstance() throws Exception {
		String host = YDMASessonUtil.getConnectip();
		// The host is compared on every call, so the first call after a sign-in to another host
		// rebuilds the pool.
		if (instance == null || !instance.host.equals(host)) {
			if (instance != null) {
				// Closing a BasicDataSource closes its idle connections. Connections still
				// borrowed are closed when they are returned.
				instance.dataSource.close();
			}
			instance = new DBCPInit(host);
		}
		return instance;
	}

	public Connection getConnection() throws SQLException {
		return dataSource.getConnection();
	}

	/**
	 * Closes the result set, then the statement, then the connection. Null arguments are skipped.
	 */
	public void freeConnection(Connection conn, PreparedStatement pstmt, ResultSet rs) {
		close(rs);
		close(pstmt);
		close(conn);
	}

	public void freeConnection(Connection conn, List<PreparedStatement> pstmtList, ResultSet rs) {
		close(rs);
		if (pstmtList != null) {
			for (PreparedStatement pstmt : pstmtList) {
				close(pstmt);
			}
		}
		close(conn);
	}

	/**
	 * Package-private so that DBCPInit2 shares it. Failures on close are swallowed, so one failing
	 * close does not stop the closes after it.
	 */
	static void close(AutoCloseable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception e) {
		}
	}
}
