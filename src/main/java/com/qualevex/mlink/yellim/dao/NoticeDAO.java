package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class NoticeDAO {

	private static NoticeDAO instance  = new NoticeDAO();
	
	
	public static NoticeDAO  get()
	{
		return instance;
	}
	
	
	public String selectNoticeNo(String noticeNm)
	{
		String sql = "";
		String ntcCode = "";
		
		
		QueryRunner run = new QueryRunner();
		
		try {
			 // The try-with-resources closes the connection even when the query throws.
			 try (Connection con = DBCPInit.getInstance().getConnection()) {	
				
				 	sql = "";
				
					sql += "SELECT ATTRCD FROM prodattr  \r\n";
					sql += " WHERE ATTRNM LIKE ?  \r\n";
					
					
					
					YDMAStringUtil.Print(sql);
					
					
					// The % wildcards make LIKE match the name anywhere in ATTRNM; for example,
					// "abc" becomes "%abc%".
					Object[]  params = {"%" + noticeNm + "%"};
					// ScalarHandler returns the first column of the first row, or null when no row
					// matches.
					ntcCode =  run.query(con, sql, new ScalarHandler<String>(), params);
					
				}	
			}
		catch (Exception e) {
			e.printStackTrace();
		
		} 
		// This is "" only if an exception was caught; a search that matches nothing returns null.
		return ntcCode;
	}
	
	
	
}
