package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DBControlDAO {
	public static DBControlDAO instance = new DBControlDAO();
	private DBControlDAO()
	{
	}
	
	public static DBControlDAO get()
	{
		return instance;
	}
	

	// INSERT DELETE UPDATE
	public int setUpdateTable(String sql) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// This stays 0 whenever any step throws; the exception is printed and then rethrown,
		// so the caller can tell a failed statement from one that changed no rows.
		int count = 0;
		
		try {
			conn = DBCPInit.getInstance().getConnection();
			
			pstmt = conn.prepareStatement(sql);
			
			YDMAStringUtil.Print("[setUpdateTable]" + pstmt.toString());
			
			count = pstmt.executeUpdate();
		
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// This runs on success and on failure. rs is always null here because executeUpdate
			// opens no result set.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);	
		}
		return count;
	}

}
