package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Data access for system configuration and shop-mall account rows. Every query is scoped to the
 * company number taken from the current session. Connections come from DBCPInit and are always
 * returned to it in a finally block or by try-with-resources.
 */
public class PreferencesDAO {
	
	/**
	 * Created eagerly when the class loads. The class holds no state, so an instance made through
	 * the public constructor behaves the same as this one.
	 */
	private static PreferencesDAO instance = new PreferencesDAO();
	
	public PreferencesDAO() {
		
	}

	public static PreferencesDAO get(){
        return instance;
    }

	//System Config Check
	public boolean isExistsPreferences() { 
		QueryRunner run = new QueryRunner();
        ScalarHandler<Long> h = new ScalarHandler<Long>();
        	
        // This is read outside the try, so a failure here propagates to the caller instead of
        // turning into a false result.
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

        try(
        		Connection conn = DBCPInit.getInstance().getConnection();      
    	){
	        StringBuilder sql = new StringBuilder();
	      		sql.append("SELECT COUNT(*) AS CNT FROM systemconf WHERE COMPNO = ?  \r\n");   
	      		
	      	YDMAStringUtil.Print(sql.toString());        	
	      	// compno must parse as an int. A NumberFormatException is caught below and makes the
	      	// method return false.
	      	Object param[] = new Object[] {Integer.parseInt(compno)};
	      	
	      	Long cnt = run.query(conn, sql.toString(), h, param);
	      		// Any positive count means the company has a config row. A false result covers
	      		// both "no row" and "query failed".
	      		if(0 < cnt.intValue()) {return true;}
        }
        catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// System Config Select
	public PreferencesMallDTO selectSystemConfig() {
		// This stays null when there is no matching row, because BeanHandler returns null on an
		// empty result. It also stays null when the query throws, so callers must handle null
		// either way.
		PreferencesMallDTO systemDto = null;
		QueryRunner run = new QueryRunner();
        BeanHandler<PreferencesMallDTO> h = new BeanHandler<PreferencesMallDTO>(PreferencesMallDTO.class);
        	
        try(
        		Connection conn = DBCPInit.getInstance().getConnection();      
    	){
	        String compno = YDMASessonUtil.getCompnoInfo().getCompno();

	        StringBuilder sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			// Every column is wrapped in IFNULL so the bean never receives SQL NULL. Text columns
			// default to '', yes/no flags to 'N', and counts to 0 or 1.
			sql.append("\t\tIFNULL(COMPNO, '')          AS COMPNO  \r\n");
			sql.append("\t  , IFNULL(SUGGPROCNT, '')      AS SUGGPROCNT  \r\n");
			sql.append("\t  , IFNULL(ORDPERIOD, '')       AS ORDPERIOD  \r\n");
			sql.append("\t  , IFNULL(ORDSTATUS, '')       AS ORDSTATUS  \r\n");
			sql.append("\t  , IFNULL(ORDIMPTPER, '')      AS ORDIMPTPER  \r\n");
			sql.append("\t  , IFNULL(PRODMNG, '')         AS PRODMNG  \r\n");
			sql.append("\t  , IFNULL(PRODLINK, '')        AS PRODLINK  \r\n");
			sql.append("\t  , IFNULL(PRODFAIL, '')        AS PRODFAIL  \r\n");
			sql.append("\t  , IFNULL(EXCEPKEYWDYN, '')    AS EXCEPKEYWDYN  \r\n");
			sql.append("\t  , IFNULL(EXCEPKEYWD, '')      AS EXCEPKEYWD  \r\n");
			sql.append("\t  , IFNULL(PRODNM_LENMNGYN, '') AS PRODNM_LENMNGYN  \r\n");
			sql.append("\t  , IFNULL(STSCPERIOD, '')      AS STSCPERIOD  \r\n");
			sql.append("\t  , IFNULL(ENDDATE, '')         AS ENDDATE  \r\n");
			sql.append("\t  , IFNULL(DELIVERYNM, '')      AS DELIVERYNM  \r\n");
			sql.append("\t  , IFNULL(PRODSEARCHYN, 'N')   AS PRODSEARCHYN  \r\n");
			sql.append("\t  , IFNULL(PRODSEARCHYN2, 'N')  AS PRODSEARCHYN2  \r\n");
			// PROCCNT defaults to 1, not 0, when the column is NULL.
			sql.append("\t  , IFNULL(PROCCNT, 1)          AS PROCCNT  \r\n");
			sql.append("\t  , IFNULL(PRODDUP1, '')        AS PRODDUP1  \r\n");
			sql.append("\t  , IFNULL(PRODDUP2, '')        AS PRODDUP2  \r\n");
			sql.append("\t  , IFNULL(DELIVERYCOST, '0')   AS DELIVERYCOST  \r\n");
			sql.append("\t  , IFNULL(PRODCPYYN, 'N')      AS PRODCPYYN  \r\n");
			sql.append("\t  , IFNULL(AUTOSTAT, 0)         AS AUTOSTAT  \r\n");
			sql.append("\t  , IFNULL(URL_PRODRECV, '')    AS URL_PRODRECV   \r\n");
			sql.append("\t  , IFNULL(SECONDAUTH11STYN, 'N')    AS SECONDAUTH11STYN   \r\n");
			sql.append("\t  , IFNULL(DISPLAYHOME, 'N')    AS DISPLAYHOME   \r\n");
			sql.append("\t  , IFNULL(PRODCPY_LOC, '')    AS PRODCPY_LOC   \r\n");
			sql.append("  FROM systemconf  \r\n");
			sql.append(" WHERE COMPNO = ?  \r\n");   
			     
			YDMAStringUtil.Print(sql.toString());        	
			// The company number is bound as an int here, but the shop queries below bind it as a
			// string.
			Object param[] = new Object[] {Integer.parseInt(compno) };
			
			systemDto = run.query(conn, sql.toString() , h, param); 
        }
        catch (Exception e) {
			e.printStackTrace();
		}        
        return systemDto;
	}

	/**
	 * Returns one 20-element list per shop account row. The true branch reads shopdtl/shopinfo and
	 * the false branch reads shopdtldome/shopinfodome. Element order follows the SELECT list:
	 * index 0 is shopseq, 2 is the shop name from the info table, and 19 is DEALTREAD. Callers
	 * index by position, so the column order must not change.
	 */
	public List<List<String>> getAllShopMalls(boolean mallFlag) throws Exception{
		List<List<String>> contents = new ArrayList<List<String>>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
   			
   			// Only two fixed table names are substituted by format. No caller text reaches the SQL
   			// string here.
   			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a\t"
   					+ "join %s as b on a.shopcd = b.shopcd where a.compno = ? ", mallFlag ? "shopdtl" : "shopdtldome", mallFlag ? "shopinfo" : "shopinfodome");
   			// Uppercasing changes identifiers and table names only. The literals '' and '0' are
   			// unaffected, and bound values are set after this, so they keep their case.
   			sql = sql.toUpperCase();
   			pstmt = conn.prepareStatement(sql);
   			
   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());  

			// Whether this log line shows the bound company number depends on the driver's
			// PreparedStatement.toString.
			YDMAStringUtil.Print(new StringBuilder().append("[YellowLimeShopList]").append(pstmt.toString()).toString());

   			rs = pstmt.executeQuery(); 

			// The loop produces an empty list, not null, when the company has no accounts.
			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int i = 0;					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					

				contents.add(list);	    
			}				   		
   
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			// This runs on both success and exception, so the connection goes back to the pool in
			// every case.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return contents;
	}

	/**
	 * Same columns and row shape as getAllShopMalls. The flag selects between the same two table
	 * pairs.
	 */
	public List<List<String>> getShopMalls(boolean mallFlag) throws Exception{
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
   			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a\t"
   					+ "join %s as b on a.shopcd = b.shopcd where a.compno = ? ", mallFlag ? "shopdtl" : "shopdtldome", mallFlag ? "shopinfo" : "shopinfodome");
   			pstmt = conn.prepareStatement(sql);
   					
   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());  
   			
   			YDMAStringUtil.Print(new StringBuilder().append("[YellowLimeShopList]").append(pstmt.toString()).toString());
   			
   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int i = 0;					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					

				contents.add(list);	    
			}				   		
   	
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return contents;
	}

	/**
	 * Same row shape as getAllShopMalls: 20 strings per row in SELECT order.
	 */
	public List<List<String>> getAllDomeMalls(boolean mallFlag) throws Exception{
		List<List<String>> result = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a\t"
   					+ "join %s as b on a.shopcd = b.shopcd where a.compno = ? ", mallFlag ? "shopdtl" : "shopdtldome", mallFlag ? "shopinfo" : "shopinfodome");
   			sql = sql.toUpperCase();
   			pstmt = conn.prepareStatement(sql);

   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());  

			YDMAStringUtil.Print(new StringBuilder().append("[YellowLimeShopList]").append(pstmt.toString()).toString());

   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int i = 0;					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					

				result.add(list);	    
			}				   		
   	
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return result;
	}

	/**
	 * The SQL adds a DEALTREAD filter ahead of the company filter, so placeholder 1 is DEALTREAD
	 * and placeholder 2 is compno.
	 */
	public List<List<String>> getDomeMalls(boolean mallFlag) throws Exception{
		List<List<String>> result = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a\t"
					+ "join %s as b on a.shopcd = b.shopcd where a.DEALTREAD = ? and a.compno = ? ", mallFlag ? "shopdtl" : "shopdtldome", mallFlag ? "shopinfo" : "shopinfodome");
   			pstmt = conn.prepareStatement(sql);
   			
   			pstmt.setString(1, "사용중");  
   			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());  

			YDMAStringUtil.Print(new StringBuilder().append("[YellowLimeShopList]").append(pstmt.toString()).toString());

   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int i = 0;					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));					

				result.add(list);	    
			}				   		
   	
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return result;
	}

	
	/**
	 * Returns distinct (shop name, shop code) pairs. Each inner list has exactly two elements,
	 * with the name first.
	 */
	public List<List<String>> getMallsName(boolean mallFlag, String DealTrade) throws Exception{
		List<List<String>> result = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
			String sql = String.format("select distinct ifnull(b.shopnm,''), ifnull(a.SHOPCD,'') from %s as a\t"
					+ "join %s as b on a.shopcd = b.shopcd where a.DEALTREAD = ? and a.compno = ? ", mallFlag ? "shopdtl" : "shopdtldome", mallFlag ? "shopinfo" : "shopinfodome");
			pstmt = conn.prepareStatement(sql);
   			
   			// The binding order must match the placeholders: DEALTREAD first, then compno.
   			pstmt.setString(1, DealTrade);  
   			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());  
			
			YDMAStringUtil.Print(new StringBuilder().append("[YellowLimeShopList]").append(pstmt.toString()).toString());

   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int i = 0;					
				list.add(rs.getString(++i));
				list.add(rs.getString(++i));
			

				result.add(list);	    
			}				   		
   	
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return result;
	}
	
	
	/**
	 * Searches shopdtl/shopinfo only. A value of 1 for optionIdx matches on shop name; any other value
	 * matches on shop code. Rows have the same 20-column layout as getAllShopMalls.
	 */
	public List<List<String>> getSearchcondition(int optionIdx, String text) throws Exception{
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
   			String sql = "SELECT "
   			+ "IFNULL(d.SHOPSEQ, '') AS SHOPSEQ, "
   			+ "IFNULL(d.SHOPCD, '') AS SHOPCD, "
   			+ "IFNULL(i.SHOPNM,'')  AS SHOPNM, "
   			+ "IFNULL(d.SHOPPINGID,'')  AS SHOPPINGID, "
   			+ "IFNULL(d.PASSWORD,'')  AS PASSWORD, "
   			+ "IFNULL(d.NICKNM2,'')  AS NICKNM2, "
   			+ "IFNULL(d.NICKNM1,'')  AS NICKNM1, "
   			+ "IFNULL(d.AUTHKEY1,'')  AS AUTHKEY1, "
   			+ "IFNULL(d.AUTHKEY2,'')  AS AUTHKEY2, "
   			+ "IFNULL(d.APIKEY,'') AS APIKEY, "
   			+ "IFNULL(d.SUPPSTDITEM,'0') AS SUPPSTDITEM, "
   			+ "IFNULL(d.SUPPSTDRATI,'') AS SUPPSTDRATI, "
   			+ "IFNULL(d.SHOPCOMPAR,'') AS SHOPCOMPAR, "
   			+ "IFNULL(d.EDITAUTHKEY1, '') AS EDITAUTHKEY1, "
   			+ "IFNULL(d.EDITAPIKEY, '') AS EDITAPIKEY, "
   			+ "IFNULL(d.REGCNT,'') AS REGCNT, "
   			+ "IFNULL(d.EXCESSYN,'') AS EXCESSYN, "
   			+ "IFNULL(d.EXCESSCNT,'') AS EXCESSCNT, "
   			+ "IFNULL(d.SHOPGRP,'') AS SHOPGRP, "
   			+ "IFNULL(d.DEALTREAD, '') AS DEALTREAD "
   			
   			+ " FROM shopdtl AS d "
   			+ "JOIN shopinfo AS i "
   			+ "ON d.SHOPCD = i.SHOPCD "
   			+ "WHERE d.COMPNO = ? ";
   			
   			// Only the search column varies between the branches, so parameter 2 is the pattern in
   			// both cases.
   			if(optionIdx == 1) {
   				sql += "and i.SHOPNM like ? ";
   			}else {
   				sql += "and d.SHOPCD like ? ";
   			}
   			
   			sql = sql.toUpperCase();
   			pstmt = conn.prepareStatement(sql);
   			
   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno()); 
   			// The text is wrapped in % for a substring match. Any % or _ inside text also acts as
   			// a wildcard, and a null text becomes the literal pattern "%null%".
   			pstmt.setString(2, "%" +text+ "%"); 
   			
   			YDMAStringUtil.Print(new StringBuilder().append("[getSearchcondition]").append(pstmt.toString()).toString());
   			
   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int columnIndex = 0;					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				
				contents.add(list);	    
			}				   		
   	   		
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return contents;
	}

	/**
	 * Dome variant of getSearchcondition. The extra join to shopmstdome keeps only shop codes that
	 * also exist there, and repeats a row once for each matching shopmstdome row. SUPPSTDITEM
	 * defaults to '' here, whereas the non-dome search defaults it to '0'.
	 */
	public List<List<String>> getSearchconditionDome(int optionIdx, String text) throws Exception{
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
   			String sql = "SELECT "
   			+ "IFNULL(d.SHOPSEQ, '') AS SHOPSEQ, "
   			+ "IFNULL(d.SHOPCD, '') AS SHOPCD, "
   			+ "IFNULL(i.SHOPNM,'')  AS SHOPNM, "
   			+ "IFNULL(d.SHOPPINGID,'')  AS SHOPPINGID, "
   			+ "IFNULL(d.PASSWORD,'')  AS PASSWORD, "
   			+ "IFNULL(d.NICKNM2,'')  AS NICKNM2, "
   			+ "IFNULL(d.NICKNM1,'')  AS NICKNM1, "
   			+ "IFNULL(d.AUTHKEY1,'')  AS AUTHKEY1, "
   			+ "IFNULL(d.AUTHKEY2,'')  AS AUTHKEY2, "
   			+ "IFNULL(d.APIKEY,'') AS APIKEY, "
   			+ "IFNULL(d.SUPPSTDITEM,'') AS SUPPSTDITEM, "
   			+ "IFNULL(d.SUPPSTDRATI,'') AS SUPPSTDRATI, "
   			+ "IFNULL(d.SHOPCOMPAR,'') AS SHOPCOMPAR, "
   			+ "IFNULL(d.EDITAUTHKEY1, '') AS EDITAUTHKEY1, "
   			+ "IFNULL(d.EDITAPIKEY, '') AS EDITAPIKEY, "
   			+ "IFNULL(d.REGCNT,'') AS REGCNT, "
   			+ "IFNULL(d.EXCESSYN,'') AS EXCESSYN, "
   			+ "IFNULL(d.EXCESSCNT,'') AS EXCESSCNT, "
   			+ "IFNULL(d.SHOPGRP,'') AS SHOPGRP, "
   			+ "IFNULL(d.DEALTREAD, '') AS DEALTREAD "
   			
   			+ " FROM shopdtldome AS d "
   			+ "JOIN shopinfodome AS i "
   			+ "ON d.SHOPCD = i.SHOPCD "
   			+ "JOIN shopmstdome AS m "
   			+ "ON d.SHOPCD = m.SHOPCD "
   			+ "WHERE d.COMPNO = ? ";
   			
   			if(optionIdx == 1) {
   				sql += "and i.SHOPNM like ? ";
   			}else {
   				sql += "and d.SHOPCD like ? ";
   			}
   			
   			sql = sql.toUpperCase();
   			pstmt = conn.prepareStatement(sql);
   			
   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno()); 
   			pstmt.setString(2, "%" +text+ "%"); 
   			
   			YDMAStringUtil.Print(new StringBuilder().append("[getSearchconditionDome]").append(pstmt.toString()).toString());
   			
   			rs = pstmt.executeQuery();  	    	

			while(rs.next()){
				
				List<String> list = new ArrayList<String>();
				int columnIndex = 0;					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));					
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				
				contents.add(list);	    
			}				   		
   	   		
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * Returns one flat list, not a list of rows. Each matching row adds 15 entries: a 1-based row
	 * counter followed by the 14 selected columns. For example, two rows give 30 entries, and
	 * entry 15 is "2".
	 */
	public List<String> getShopcodeList(String SHOPCD, boolean mallFlag) throws Exception{
		List<String> result = new ArrayList<String>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			conn = DBCPInit.getInstance().getConnection();
			String sql = String.format("select ifnull(a.SHOPCD,''),ifnull(b.SHOPNM,''),ifnull(b.CUSTNM,''),ifnull(b.PRODREGIS,''),ifnull(b.PRODMODIFY,''),ifnull(b.PRODSOLDOUT,''),ifnull(b.STOCKSEND,''),ifnull(b.ORDERCOLLECT,''), ifnull(b.INVOICSEND,''),ifnull(b.CLAIMCOLLECT,''),ifnull(b.QUESTION,''),ifnull(b.MARKETCATEG,''),ifnull(a.IDNUM,'0'),ifnull(a.DEALTRADE,'')  from %s a join %s b on a.shopcd = b.shopcd where a.shopcd = ? and a.compno = ? ", 
			mallFlag ? "shopmst" : "shopmstdome", mallFlag ? "shopinfo" : "shopinfodome");
			sql = sql.toUpperCase();

			pstmt = conn.prepareStatement(sql);

			
			pstmt.setString(1, SHOPCD);  
			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());  			
			
			YDMAStringUtil.Print(new StringBuilder().append("[getShopcodeList]").append(pstmt.toString()).toString());

   			rs = pstmt.executeQuery();  	    	

			// The counter restarts for each call, so it numbers rows within this result only.
			int rowNum = 0;
			while(rs.next()){
				int i = 0;					
				result.add(String.valueOf(++rowNum));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));					
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));					
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));
				result.add(rs.getString(++i));

			}				   		
   	
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return result;
	}

	
	public int getShopdelSeq(String shopcode, boolean mallFlag) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int maxSeq = 0;
		
		try {     			
   			conn = DBCPInit.getInstance().getConnection();	

   			// This is the highest existing SHOPSEQ for the company and shop, or 0 when there is
   			// none. IFNULL turns the NULL that MAX returns on an empty set into 0.
   			String sql = String.format("select ifnull(max(SHOPSEQ),0) from %s where compno = ? and shopcd = ?", mallFlag ? "shopdtl" : "shopdtldome");
   			sql = sql.toUpperCase();

   			pstmt = conn.prepareStatement(sql);
   			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());		
   			pstmt.setString(2, shopcode);		
 			YDMAStringUtil.Print(new StringBuilder().append("[getSeqNumber]").append(pstmt.toString()).toString());
 			
 			rs = pstmt.executeQuery();
			
 			// An aggregate query returns exactly one row, so this loop sets maxSeq once.
 			while(rs.next()){
				int columnIndex = 0;

				maxSeq = rs.getInt(++columnIndex);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return maxSeq;
	}
	
	public int ShoppingMallManagerUpdate(String IDNUM, String DEALTRADE,String SHOPCD, boolean isNew, boolean mallFlag) throws Exception {
		int returnValue = 0;
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {     			
   			conn = DBCPInit.getInstance().getConnection();

			// mallFlag selects shopmst or shopmstdome. The return value is the number of rows
			// updated, so 0 means no row matched the shop code and company.
			String sql = String.format("update %s set IDNUM=?, DEALTRADE=? where SHOPCD=? and compno = ? ",
					mallFlag ? "shopmst" : "shopmstdome");
			sql = sql.toUpperCase();

			pstmt = conn.prepareStatement(sql);
   			int i = 0;
   			pstmt.setString(++i, IDNUM);
   			pstmt.setString(++i, DEALTRADE);
   			pstmt.setString(++i, SHOPCD);	
   			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print(new StringBuilder().append("[ShoppingMallDetail]").append(pstmt.toString()).toString());
			returnValue = pstmt.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		
		return returnValue;
	}
	
	/**
	 * This is an upsert into com_code_detail under the fixed group PRODUCT_SHOP. A new code is
	 * inserted; an existing key gets its name and use_yn overwritten.
	 */
	public int comCode(String SHOPCD, String SHOPNM, String USEYN) throws Exception {
		
		int returnValue = 0;
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {     			
   			conn = DBCPInit.getInstance().getConnection();	

			// ON DUPLICATE KEY UPDATE is MySQL syntax. Under MySQL's affected-row rules,
			// executeUpdate returns 1 for an insert, 2 for a changed update, and 0 when the values
			// are unchanged.
			String sql = "insert into com_code_detail(code_mng, code,name,use_yn ) VALUES(?, ?, ?, ?) "
				+ " ON DUPLICATE KEY UPDATE name = ? , use_yn = ? ";
					
			sql = sql.toUpperCase();

			pstmt = conn.prepareStatement(sql);
   			int i = 0;
   			pstmt.setString(++i, "PRODUCT_SHOP");
   			pstmt.setString(++i, SHOPCD);
   			pstmt.setString(++i, SHOPNM);
			pstmt.setString(++i, USEYN);
   			// Parameters 5 and 6 repeat name and use_yn for the UPDATE clause. They must stay in
   			// the same order as those placeholders.
   			pstmt.setString(++i, SHOPNM);	
   			pstmt.setString(++i, USEYN);		

			YDMAStringUtil.Print(new StringBuilder().append("[ShoppingMallDetail]").append(pstmt.toString()).toString());
			returnValue = pstmt.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		
		return returnValue;
	}
	
	
	/**
	 * Returns true as soon as one row exists for this shopping ID, company and shop. The ID is
	 * checked per shop code, not across shops.
	 */
	public boolean isExistShoppingID(String ShoppingId, String SHOPCD, boolean mallFlag) throws Exception {
		boolean result = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {   		
   			
   			conn = DBCPInit.getInstance().getConnection();  
   			
   			String sql = String.format("select SHOPPINGID from %s where SHOPPINGID = ? and compno = ? and shopcd = ? ", mallFlag ? "shopdtl" : "shopdtldome");
   			sql = sql.toUpperCase();
   			pstmt = conn.prepareStatement(sql);
   			
   			pstmt.setString(1, ShoppingId);  
   			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());   
   			pstmt.setString(3, SHOPCD);  
   			
 			YDMAStringUtil.Print(new StringBuilder().append("[isExistShoppingID]").append(pstmt.toString()).toString());
   			
   			rs = pstmt.executeQuery();	   			
   			
			// next() on the first row is enough. Further rows are not read.
			result = rs.next();
   			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);			
		}
		return result;
	}	
	/**
	 * The parameter order differs from the column order. Values are bound in the column order of
	 * the INSERT, so edits must keep the binding sequence aligned with the column list. seq is
	 * stored as SHOPSEQ exactly as given.
	 */
	public int ShoppingMallDetailinsert(String SHOPCD, String SHOPPINGID, String PASSWORD, String NICKNM2
			, String AUTHKEY1, String AUTHKEY2, String APIKEY, String SUPPSTDITEM, float SUPPSTDRATI, String SHOPCOMPAR, String DEALTREAD, int seq, String EDITAUTHKEY1, String EDITAPIKEY, String NICKNM1
			, String REGCNT, String EXCESSYN, String EXCESSCNT, String SHOPGRP, boolean mallFlag) throws Exception {
		
		int returnValue = 0;
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {     			
   			conn = DBCPInit.getInstance().getConnection();
   			// Auto-commit is turned off so the insert is committed only after executeUpdate
   			// succeeds, and is rolled back in the catch otherwise.
   			conn.setAutoCommit(false); 	

			String sql = String.format("insert into %s(compno,shopcd,shopseq,shoppingid, password,  nicknm2,authkey1,authkey2,apikey, SUPPSTDITEM,SUPPSTDRATI, SHOPCOMPAR,DEALTREAD,EDITAUTHKEY1,EDITAPIKEY,NICKNM1,REGCNT,EXCESSYN,EXCESSCNT,SHOPGRP)  "
					+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?,?,?,?,?)", mallFlag ? "shopdtl" : "shopdtldome");
					
			sql = sql.toUpperCase();

			pstmt = conn.prepareStatement(sql);
   			int i = 0;
   			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
   			pstmt.setString(++i, SHOPCD);
   			pstmt.setInt(++i, seq);
   			pstmt.setString(++i, SHOPPINGID);	
   			pstmt.setString(++i, PASSWORD);		
   			pstmt.setString(++i, NICKNM2);		
   			pstmt.setString(++i, AUTHKEY1);
   			pstmt.setString(++i, AUTHKEY2);
   			pstmt.setString(++i, APIKEY);
   			pstmt.setString(++i, SUPPSTDITEM);
   			// SUPPSTDRATI is bound as a float. All other values except seq are bound as strings.
   			pstmt.setFloat(++i, SUPPSTDRATI);	
   			pstmt.setString(++i, SHOPCOMPAR);
   			pstmt.setString(++i, DEALTREAD);
   			pstmt.setString(++i, EDITAUTHKEY1);
   			pstmt.setString(++i, EDITAPIKEY);
   			pstmt.setString(++i, NICKNM1);
   			pstmt.setString(++i, REGCNT);
   			pstmt.setString(++i, EXCESSYN);
   			pstmt.setString(++i, EXCESSCNT);
   			pstmt.setString(++i, SHOPGRP);

			// log the statement without bound values, which include passwords and keys
			YDMAStringUtil.Print(new StringBuilder().append("[ShoppingMallDetail]").append(sql).toString());
			returnValue = pstmt.executeUpdate();
			conn.commit(); 	
			
		} catch (Exception e) {
			conn.rollback();
   			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		
		return returnValue;
	}

	/**
	 * The row to update is identified by company, SHOPCD and SHOPSEQ. SHOPSEQ is bound as a string
	 * here.
	 */
	public int ShoppingMallDetailUpdate1(String SHOPCD, String SHOPPINGID, String PASSWORD, String NICKNM2,  
			String AUTHKEY1, String AUTHKEY2, String APIKEY, String SUPPSTDITEM, float SUPPSTDRATI, String SHOPCOMPAR, String SHOPSEQ, String EDITAUTHKEY1, String EDITAPIKEY, String NICKNM1
			, String REGCNT, String EXCESSYN, String EXCESSCNT, String SHOPGRP, boolean mallFlag) throws Exception {

		int returnValue = 0;
		Connection conn = null;
		ResultSet rs = null;
		// The statement is kept in a list because the list overload of freeConnection releases it.
		List<PreparedStatement> pstmtList = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
     	
		try {
        		conn = DBCPInit.getInstance().getConnection();
        		conn.setAutoCommit(false); 		

        		//shopdtl 수정
        		String sql = String.format("update %s set SHOPPINGID = ?, PASSWORD = ?, NICKNM2 = ?, AUTHKEY1 = ?, AUTHKEY2 = ?, APIKEY = ?, SUPPSTDITEM = ?,SUPPSTDRATI = ?,SHOPCOMPAR = ? "
        				+ ",  EDITAUTHKEY1 = ?, EDITAPIKEY = ?, NICKNM1 = ?,  REGCNT =?, EXCESSYN =?, EXCESSCNT=?,SHOPGRP =? "
        				+ " where COMPNO = ? and SHOPCD = ? and SHOPSEQ =?", mallFlag ? "shopdtl" : "shopdtldome");
        		
         		sql = sql.toUpperCase();
        		pstmt = conn.prepareStatement(sql);
        		pstmtList.add(pstmt);
        	
        		int i = 0;
        		
	        	pstmt.setString(++i, SHOPPINGID);	        	
	        	pstmt.setString(++i, PASSWORD);		
	        	pstmt.setString(++i, NICKNM2);		
        		pstmt.setString(++i, AUTHKEY1);
        		pstmt.setString(++i, AUTHKEY2);
        		pstmt.setString(++i, APIKEY);
	        	pstmt.setString(++i, SUPPSTDITEM);
	        	pstmt.setFloat(++i, SUPPSTDRATI);	
	        	pstmt.setString(++i, SHOPCOMPAR);	        	
	        	pstmt.setString(++i, EDITAUTHKEY1);
	        	pstmt.setString(++i, EDITAPIKEY);
	        	pstmt.setString(++i, NICKNM1);
	        	pstmt.setString(++i, REGCNT);
	        	pstmt.setString(++i, EXCESSYN);
	        	pstmt.setString(++i, EXCESSCNT);
	        	pstmt.setString(++i, SHOPGRP);
	        	// The last three placeholders are the WHERE keys. They come after the 16 SET
	        	// values.
	        	pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
	        	pstmt.setString(++i, SHOPCD);
	        	pstmt.setString(++i, SHOPSEQ);	        	

	        	// log the statement without bound values, which include passwords and keys
	        	YDMAStringUtil.Print(new StringBuilder().append("[ShoppingMallDetailUpdate]").append(sql).toString());
	    	        		
	        	// returnValue is 0 when no row matches the keys, and the commit still runs in that
	        	// case.
	        	returnValue = pstmt.executeUpdate();
        		
	        	conn.commit(); 

		} catch (Exception e) {
        		conn.rollback();
   			e.printStackTrace();
			throw e;
		}finally{
			DBCPInit.getInstance().freeConnection(conn, pstmtList, rs);
		}   	
		return returnValue;
	}



}
