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
 * Connection pool of the wholesale catalogue database (PostgreSQL, schema mlinkdw).
 * The host is the session's (YDMASessonUtil.setConnectip); the rest comes from yellim.properties.
 */
public class DBCPInit2 {

	/**
	 * Kept apart from the DBCPInit pool. Both follow the session host, and each is replaced on its
	 * own next getInstance.
	 */
	private static DBCPInit2 instance;

	private final BasicDataSource dataSource;
	private final String host;

	private DBCPInit2(String host) throws Exception {
		YDMAProperties prop = YDMAProperties.getInstance();
		this.host = host;
		dataSource = new BasicDataSource();
		dataSource.setDriverClassName("org.postgresql.Driver");
		// No URL options are added, unlike the MariaDB URL of DBCPInit.
		dataSource.setUrl("jdbc:postgresql://" + host + ":" + prop.getAppProperty("yellim.dw.port") + "/" + prop.getAppProperty("yellim.dw.name"));
		dataSource.setUsername(prop.getAppProperty("yellim.dw.user"));
		dataSource.setPassword(prop.getAppProperty("yellim.dw.password"));
		// yellim.dw.pool must be an integer, or construction throws NumberFormatException.
		dataSource.setMaxTotal(Integer.parseInt(prop.getAppProperty("yellim.dw.pool")));
	}

	/**
	 * Same rule as DBCPInit.getInstance: a host that differs from the current one closes the old
	 * pool and builds a new one.
	 */
	public static synchronized DBCPInit2 getInstance() throws Exception {
		String host = YDMASessonUtil.getConnectip();
		if (instance == null || !instance.host.equals(host)) {
			if (instance != null) {
				instance.dataSource.close();
			}
			instance = new DBCPInit2(host);
		}
		return instance;
	}

	public Connection getConnection() throws SQLException {
		return dataSource.getConnection();
	}

	/**
	 * Uses the DBCPInit close helper, in the same order: result set, statement, connection. Nulls
	 * are skipped and close errors are ignored.
	 */
	public void freeConnection(Connection conn, PreparedStatement pstmt, ResultSet rs) {
		DBCPInit.close(rs);
		DBCPInit.close(pstmt);
		DBCPInit.close(conn);
	}

	public void freeConnection(Connection conn, List<PreparedStatement> pstmtList, ResultSet rs) {
		DBCPInit.close(rs);
		if (pstmtList != null) {
			for (PreparedStatement pstmt : pstmtList) {
				DBCPInit.close(pstmt);
			}
		}
		DBCPInit.close(conn);
	}
}
