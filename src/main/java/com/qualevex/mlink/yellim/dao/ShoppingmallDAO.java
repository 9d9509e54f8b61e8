package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.AutoStopSearchSetDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Stateless data access object for the shop tables and auto_stop_search_set. Every method opens
 * its own pooled connection and closes it through try-with-resources. Every method also catches
 * all exceptions and returns a fallback value instead of throwing. Shop queries are scoped to the
 * company number held in the current session.
 */
public class ShoppingmallDAO {



	// 싱글톤 인스턴스 생성
	// 고유한 하나의 인스턴스를 생성
	private static ShoppingmallDAO instance = new ShoppingmallDAO();

	// 인스턴스 호출
	public static ShoppingmallDAO get()
	{
		return instance;
	}


	// ==============================================================================================
	// shopinfo테이블과 shopmst테이블에서 현재 거래중인 쇼핑몰의 정보를 조회해온다.
	// ==============================================================================================
	public List<ShoppingmallDTO> selectShoppingmallInfos()
	{
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		// BeanListHandler maps columns to bean properties by name, so each AS alias below must
		// match a ShoppingmallDTO property.
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			// Any failure, including the connection or the session lookup, falls through to the
			// catch and leaves result as the empty list created above.
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.COMPNO, '') 		 AS COMPNO  \r\n");
				query.append("    , IFNULL(A.SHOPCD,'')  		 AS SHOPCD  \r\n");
				query.append("    , IFNULL(C.SHOPNM,'')  		 AS SHOPNM  \r\n");
				query.append("    , IFNULL(C.SHOPURL,'') 		 AS SHOPURL  \r\n");
				query.append("    , IFNULL(B.SHOPPINGID,'') 	 AS SHOPPINGID  \r\n");
				// NICKNM1 falls back to NICKNM2 when it is NULL. NICKNM2 is also returned a second
				// time under the VENDORID alias.
				query.append("    , IFNULL(B.NICKNM1, B.NICKNM2) AS NICKNM1  \r\n");
				query.append("    , IFNULL(B.APIKEY,'') 		 AS APIKEY  \r\n");
				query.append("    , IFNULL(B.DEALTREAD,'') 	     AS DEALTREAD  \r\n");
				query.append("    , IFNULL(B.PASSWORD, '') 	     AS PASSWORD  \r\n");
				query.append("    , IFNULL(B.AUTHKEY1, '') 	     AS AUTHKEY1  \r\n");
				query.append("    , IFNULL(B.AUTHKEY2, '') 	     AS AUTHKEY2  \r\n");
				query.append("    , IFNULL(B.EDITAUTHKEY1, '')   AS EDITAUTHKEY1  \r\n");
				query.append("    , IFNULL(B.EDITAPIKEY, '') 	 AS EDITAPIKEY  \r\n");
				query.append("    , IFNULL(B.NICKNM2, '') 	     AS VENDORID  \r\n");
				query.append("    , IFNULL(B.SHOPSEQ, '') 	     AS SHOPSEQ  \r\n");
				query.append("    , IFNULL(B.SUPPSTDITEM, '')    AS SUPPSTDITEM  \r\n");
				query.append("    , IFNULL(B.SUPPSTDRATI, '')    AS SUPPSTDRATI  \r\n");
				query.append("  FROM shopmst AS A  \r\n");
				query.append("  LEFT JOIN shopdtl AS B ON A.COMPNO = B.COMPNO AND A.SHOPCD = B.SHOPCD  \r\n");
				query.append("  JOIN shopinfo AS C ON A.shopcd = C.shopcd  \r\n");
				query.append(" WHERE A.COMPNO = ?  \r\n");
				// Only rows whose shopdtl status is exactly '사용중' are returned. Rows cleared by
				// updateShoppingMallDealtreadNo hold '' and are excluded.
				query.append("   AND B.DEALTREAD = '사용중'  \r\n");
				// Groups the accounts of one shop together, ordered by sequence.
				query.append(" ORDER BY A.SHOPCD, B.SHOPSEQ  \r\n");




				// Prints the SQL text before it runs; the bound values are not included.
				YDMAStringUtil.Print(query.toString());

				// This method binds compno as a String, while the methods below parse it to an int
				// first. Here a non-numeric compno reaches the database instead of failing in
				// Java.
				Object[] params = {compno};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}



	// ==============================================================================================
	// 검색조건에 따라 쇼핑몰의 정보를 조회한다.
	// ==============================================================================================
	public List<ShoppingmallDTO> selectSearchPreferencesShoppingmallInfos(int optionIdx, String searchText)
	{
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				String optionQuery = "";
				if(optionIdx == 1)
				{
					optionQuery = "AND B.SHOPNM LIKE ?";
				}
				else
				{
					optionQuery = "AND A.SHOPCD LIKE ?";
				}


				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.SHOPSEQ, '')      AS SHOPSEQ  \r\n");
				query.append("    , IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("    , IFNULL(A.SHOPPINGID, '')   AS SHOPPINGID  \r\n");
				query.append("    , IFNULL(A.PASSWORD, '')     AS PASSWORD  \r\n");
				query.append("    , IFNULL(A.NICKNM2, '')      AS NICKNM2  \r\n");
				query.append("    , IFNULL(A.NICKNM1, '')      AS NICKNM1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY1, '')     AS AUTHKEY1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY2, '')     AS AUTHKEY2  \r\n");
				query.append("    , IFNULL(A.APIKEY, '')       AS APIKEY  \r\n");
				query.append("    , IFNULL(A.SUPPSTDITEM, '0') AS SUPPSTDITEM  \r\n");
				query.append("    , IFNULL(A.SUPPSTDRATI, '')  AS SUPPSTDRATI  \r\n");
				query.append("    , IFNULL(A.SHOPCOMPAR, '')   AS SHOPCOMPAR  \r\n");
				query.append("    , IFNULL(A.EDITAUTHKEY1, '') AS EDITAUTHKEY1  \r\n");
				query.append("    , IFNULL(A.EDITAPIKEY, '')   AS EDITAPIKEY  \r\n");
				query.append("    , IFNULL(A.REGCNT, '')       AS REGCNT  \r\n");
				query.append("    , IFNULL(A.EXCESSYN, '')     AS EXCESSYN  \r\n");
				query.append("    , IFNULL(A.EXCESSCNT, '')    AS EXCESSCNT  \r\n");
				query.append("    , IFNULL(A.SHOPGRP, '')      AS SHOPGRP  \r\n");
				query.append("    , IFNULL(A.DEALTREAD, '')    AS DEALTREAD  \r\n");
				query.append("  FROM shopdtl AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.COMPNO = ?  \r\n");
				// Only the column name is concatenated into the SQL; the search text itself is
				// always bound as a parameter.
				query.append("   " + optionQuery + "  \r\n");


				YDMAStringUtil.Print(query.toString());

				// The search text is wrapped as a contains match: "abc" becomes "%abc%". Any % or
				// _ typed by the user also acts as a wildcard, and a null searchText becomes
				// "%null%". If compno is not numeric, parseInt throws, the catch runs, and the
				// empty list is returned.
				Object[] params = {Integer.parseInt(compno), "%" + searchText + "%"};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}



	// ==============================================================================================
	// shopdtl테이블에서 쇼핑몰 정보를 반환한다
	// ==============================================================================================
	public ShoppingmallDTO selectShoppingmallInfo(String shopCode, String shopSeq)
	{
		ShoppingmallDTO result = new ShoppingmallDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<ShoppingmallDTO> handler = new BeanHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.SHOPSEQ, '')      AS SHOPSEQ  \r\n");
				query.append("    , IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("    , IFNULL(A.SHOPPINGID, '')   AS SHOPPINGID  \r\n");
				query.append("    , IFNULL(A.PASSWORD, '')     AS PASSWORD  \r\n");
				query.append("    , IFNULL(A.NICKNM2, '')      AS NICKNM2  \r\n");
				query.append("    , IFNULL(A.NICKNM1, '')      AS NICKNM1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY1, '')     AS AUTHKEY1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY2, '')     AS AUTHKEY2  \r\n");
				query.append("    , IFNULL(A.APIKEY, '')       AS APIKEY  \r\n");
				query.append("    , IFNULL(A.SUPPSTDITEM, '0') AS SUPPSTDITEM  \r\n");
				query.append("    , IFNULL(A.SUPPSTDRATI, '')  AS SUPPSTDRATI  \r\n");
				query.append("    , IFNULL(A.SHOPCOMPAR, '')   AS SHOPCOMPAR  \r\n");
				query.append("    , IFNULL(A.EDITAUTHKEY1, '') AS EDITAUTHKEY1  \r\n");
				query.append("    , IFNULL(A.EDITAPIKEY, '')   AS EDITAPIKEY  \r\n");
				query.append("    , IFNULL(A.REGCNT, '')       AS REGCNT  \r\n");
				query.append("    , IFNULL(A.EXCESSYN, '')     AS EXCESSYN  \r\n");
				query.append("    , IFNULL(A.EXCESSCNT, '')    AS EXCESSCNT  \r\n");
				query.append("    , IFNULL(A.SHOPGRP, '')      AS SHOPGRP  \r\n");
				query.append("    , IFNULL(A.DEALTREAD, '')    AS DEALTREAD  \r\n");
				query.append("  FROM shopdtl AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.COMPNO = ?  \r\n");
				query.append("   AND A.SHOPCD = ?  \r\n");
				query.append("   AND A.SHOPSEQ = ?  \r\n");

				YDMAStringUtil.Print(query.toString());

				Object[] params = {Integer.parseInt(compno), shopCode, shopSeq};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}


	// ==============================================================================================
	// 해당 쇼핑몰을 조회한다.
	// ==============================================================================================
	public List<ShoppingmallDTO> selectShoppingmallInfos(String commandID, String shopCode, String shopSeq)
	{
		/*
		 * commandID
		 * A: 모두
		 * S: 쇼핑몰코드
		 * U: 쇼핑몰구분자
		 */

		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.SHOPSEQ, '')      AS SHOPSEQ  \r\n");
				query.append("    , IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("    , IFNULL(A.SHOPPINGID, '')   AS SHOPPINGID  \r\n");
				query.append("    , IFNULL(A.PASSWORD, '')     AS PASSWORD  \r\n");
				query.append("    , IFNULL(A.NICKNM2, '')      AS NICKNM2  \r\n");
				query.append("    , IFNULL(A.NICKNM1, '')      AS NICKNM1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY1, '')     AS AUTHKEY1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY2, '')     AS AUTHKEY2  \r\n");
				query.append("    , IFNULL(A.APIKEY, '')       AS APIKEY  \r\n");
				query.append("    , IFNULL(A.SUPPSTDITEM, '0') AS SUPPSTDITEM  \r\n");
				query.append("    , IFNULL(A.SUPPSTDRATI, '')  AS SUPPSTDRATI  \r\n");
				query.append("    , IFNULL(A.SHOPCOMPAR, '')   AS SHOPCOMPAR  \r\n");
				query.append("    , IFNULL(A.EDITAUTHKEY1, '') AS EDITAUTHKEY1  \r\n");
				query.append("    , IFNULL(A.EDITAPIKEY, '')   AS EDITAPIKEY  \r\n");
				query.append("    , IFNULL(A.REGCNT, '')       AS REGCNT  \r\n");
				query.append("    , IFNULL(A.EXCESSYN, '')     AS EXCESSYN  \r\n");
				query.append("    , IFNULL(A.EXCESSCNT, '')    AS EXCESSCNT  \r\n");
				query.append("    , IFNULL(A.SHOPGRP, '')      AS SHOPGRP  \r\n");
				query.append("    , IFNULL(A.DEALTREAD, '')    AS DEALTREAD  \r\n");
				query.append("  FROM shopdtl AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.COMPNO = ?  \r\n");
				Object[] params = null;

				// Comparing against the constant would tolerate a null commandID; as written, a
				// null throws and the catch returns the empty list.
				if(commandID.equals("A"))
				{
					params = new Object[]{Integer.parseInt(compno)};
				}
				else if(commandID.equals("S"))
				{
					query.append("   AND A.SHOPCD = ?  \r\n");

					params = new Object[]{Integer.parseInt(compno), shopCode};
				}
				else if(commandID.equals("U"))
				{
					query.append("   AND A.SHOPCD = ?  \r\n");
					query.append("   AND A.SHOPSEQ = ?  \r\n");

					params = new Object[]{Integer.parseInt(compno), shopCode, shopSeq};
				}

				YDMAStringUtil.Print(query.toString());

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}



	// ==============================================================================================
	// shopinfo테이블과 shopmst테이블에서 현재 거래중인 쇼핑몰의 간단한 정보를 조회해온다.
	// ==============================================================================================
	public List<ShoppingmallDTO> selectTradingShoppingMallQuickInfo()
	{
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.COMPNO, '') AS COMPNO  \r\n");
				query.append("    , IFNULL(A.SHOPCD,'')  AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM,'')  AS SHOPNM  \r\n");
				query.append("    , IFNULL(B.SHOPURL,'') AS SHOPURL  \r\n");
				query.append("  FROM shopmst AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.COMPNO = ?  \r\n");
				query.append("   AND A.DEALTRADE = '거래중'  \r\n");
				query.append(" ORDER BY A.SHOPCD  \r\n");



				YDMAStringUtil.Print(query.toString());

				Object[] params = {Integer.parseInt(compno)};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}


	// ==============================================================================================
	// 현시점에서 사용중인 매장의 모든 데이터 정보를 조회
	// ==============================================================================================
	public List<ShoppingmallDTO> selectTradingShoppingMallAllData()
	{
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				// DISTINCT collapses exact duplicate rows that the join to shopinfo could produce.
				query.append("SELECT DISTINCT  \r\n");
				query.append("      IFNULL(A.COMPNO, 0)        AS COMPNO  \r\n");
				query.append("    , IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(A.SHOPSEQ, 0)       AS SHOPSEQ  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("    , IFNULL(A.SHOPPINGID, '')   AS SHOPPINGID  \r\n");
				query.append("    , IFNULL(A.PASSWORD, '')     AS PASSWORD  \r\n");
				query.append("    , IFNULL(A.NICKNM2, '')      AS NICKNM2  \r\n");
				query.append("    , IFNULL(A.NICKNM1, '')      AS NICKNM1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY1, '')     AS AUTHKEY1  \r\n");
				query.append("    , IFNULL(A.AUTHKEY2, '')     AS AUTHKEY2  \r\n");
				query.append("    , IFNULL(A.ORDEREXCEL1, '')  AS ORDEREXCEL1  \r\n");
				query.append("    , IFNULL(A.ORDEREXCEL2, '')  AS ORDEREXCEL2  \r\n");
				query.append("    , IFNULL(A.ORDEREXCEL3, '')  AS ORDEREXCEL3  \r\n");
				query.append("    , IFNULL(A.APIKEY, '')       AS APIKEY  \r\n");
				query.append("    , IFNULL(A.SUPPSTDITEM, '')  AS SUPPSTDITEM  \r\n");
				query.append("    , IFNULL(A.SUPPSTDRATI, 0)   AS SUPPSTDRATI  \r\n");
				query.append("    , IFNULL(A.DEALTREAD, '')    AS DEALTREAD  \r\n");
				query.append("    , IFNULL(A.SHOPCOMPAR, 0)    AS SHOPCOMPAR  \r\n");
				query.append("    , IFNULL(A.EDITAUTHKEY1, '') AS EDITAUTHKEY1  \r\n");
				query.append("    , IFNULL(A.EDITAPIKEY, '')   AS EDITAPIKEY  \r\n");
				query.append("    , IFNULL(A.REGCNT, 0)   	   AS REGCNT  \r\n");
				query.append("    , IFNULL(A.EXCESSYN, '')     AS EXCESSYN  \r\n");
				query.append("    , IFNULL(A.EXCESSCNT, 0)     AS EXCESSCNT  \r\n");
				query.append("    , IFNULL(A.SHOPGRP, 0)       AS SHOPGRP  \r\n");
				query.append("    , IFNULL(A.COOKIEKEY, '')    AS COOKIEKEY  \r\n");
				query.append("    , IFNULL(A.COOKIES, '')      AS COOKIES  \r\n");
				query.append("  FROM shopdtl AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.DEALTREAD = '사용중'  \r\n");
				query.append("   AND A.COMPNO = ?  \r\n");


				YDMAStringUtil.Print(query.toString());

				Object[] params = {Integer.parseInt(compno)};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	// ==============================================================================================
	// 현시점에서 사용중인 매장의 정보 조회
	// ==============================================================================================
	public List<ShoppingmallDTO> selectTradingShoppingMallInfo()
	{
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<ShoppingmallDTO>> handler = new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT DISTINCT  \r\n");
				query.append("      IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("  FROM shopdtl AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.DEALTREAD = '사용중'  \r\n");
				query.append("   AND A.COMPNO = ?  \r\n");


				YDMAStringUtil.Print(query.toString());

				Object[] params = {Integer.parseInt(compno)};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}



	// ==============================================================================================
	// 선택된 쇼핑몰의 거래상태를 사용중으로 바꾼다.
	// ==============================================================================================
	public int updateShoppingMallDealtreadYes(String shopCode, String shopSeq, String shoppingID)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("UPDATE shopdtl  \r\n");
		query.append("   SET DEALTREAD = '사용중'  \r\n");
		query.append(" WHERE COMPNO = ?  \r\n");
		query.append("   AND SHOPCD = ?  \r\n");
		query.append("   AND SHOPSEQ = ?  \r\n");
		query.append("   AND SHOPPINGID = ?  \r\n");


		YDMAStringUtil.Print(query.toString());


		String compno = YDMASessonUtil.getCompnoInfo().getCompno();



		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {Integer.parseInt(compno), shopCode, shopSeq, shoppingID};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}


	// ==============================================================================================
	// 선택된 쇼핑몰의 거래상태를 사용중이 아닌 상태로 바꾼다.
	// ==============================================================================================
	public int updateShoppingMallDealtreadNo(String shopCode, String shopSeq, String shoppingID)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("UPDATE shopdtl  \r\n");
		query.append("   SET DEALTREAD = ''  \r\n");
		query.append(" WHERE COMPNO = ?  \r\n");
		query.append("   AND SHOPCD = ?  \r\n");
		query.append("   AND SHOPSEQ = ?  \r\n");
		query.append("   AND SHOPPINGID = ?  \r\n");


		YDMAStringUtil.Print(query.toString());


		String compno = YDMASessonUtil.getCompnoInfo().getCompno();



		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {Integer.parseInt(compno), shopCode, shopSeq, shoppingID};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}


	// ==============================================================================================
	// shopdtl테이블에서 Delete
	// ==============================================================================================
	public int deleteShoppingMall(String shopCode, int shopSeq, String shoppingID)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("DELETE FROM shopdtl  \r\n");
		query.append(" WHERE COMPNO = ?  \r\n");
		query.append("   AND SHOPCD = ?  \r\n");
		query.append("   AND SHOPSEQ = ?  \r\n");
		query.append("   AND SHOPPINGID = ?  \r\n");


		YDMAStringUtil.Print(query.toString());


		String compno = YDMASessonUtil.getCompnoInfo().getCompno();



		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {Integer.parseInt(compno), shopCode, shopSeq, shoppingID};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}



	// ==============================================================================================
	// shopinfo테이블과 shopmst테이블의 정보값을 조회해온다.
	// ==============================================================================================
	public ShoppingmallDTO selectShoppingMallMasterInfo(String shopCode)
	{
		ShoppingmallDTO result = new ShoppingmallDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<ShoppingmallDTO> handler = new BeanHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT  \r\n");
				query.append("      IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
				query.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
				query.append("    , IFNULL(B.CUSTNM, '')       AS CUSTNM  \r\n");
				query.append("    , IFNULL(B.PRODREGIS, '')    AS PRODREGIS  \r\n");
				query.append("    , IFNULL(B.PRODMODIFY, '')   AS PRODMODIFY  \r\n");
				query.append("    , IFNULL(B.PRODSOLDOUT, '')  AS PRODSOLDOUT  \r\n");
				query.append("    , IFNULL(B.STOCKSEND, '')    AS STOCKSEND  \r\n");
				query.append("    , IFNULL(B.ORDERCOLLECT, '') AS ORDERCOLLECT  \r\n");
				query.append("    , IFNULL(B.INVOICSEND, '')   AS INVOICSEND  \r\n");
				query.append("    , IFNULL(B.CLAIMCOLLECT, '') AS CLAIMCOLLECT  \r\n");
				query.append("    , IFNULL(B.QUESTION, '')     AS QUESTION  \r\n");
				query.append("    , IFNULL(B.MARKETCATEG, '')  AS MARKETCATEG  \r\n");
				query.append("    , IFNULL(A.IDNUM, '0')       AS IDNUM  \r\n");
				query.append("    , IFNULL(A.DEALTRADE, '')    AS DEALTRADE  \r\n");
				query.append("  FROM shopmst AS A  \r\n");
				query.append("  JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n");
				query.append(" WHERE A.SHOPCD = ?  \r\n");
				query.append("   AND A.COMPNO = ?  \r\n");


				YDMAStringUtil.Print(query.toString());



				Object[] params = {shopCode, Integer.parseInt(compno)};

				result = run.query(conn, query.toString(), handler, params);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}


	// ==============================================================================================
	// shopdtl테이블에서 쇼핑몰의 최대 SEQ번호를 반환한다.
	// ==============================================================================================
	public int selectShoppingMallMaxSeq(String shopCode)
	{
		int result = 0;

		// 데이터 접근 개체

		QueryRunner runner = new QueryRunner();
		// MAX over an integer column arrives as a Long from the driver. A different column type
		// would fail the cast and produce -1.
		ResultSetHandler<Long> handler = new ScalarHandler<Long>();
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			StringBuilder query = new StringBuilder();

			query.append("SELECT IFNULL(MAX(SHOPSEQ), 0)  \r\n");
			query.append("  FROM shopdtl  \r\n");
			query.append(" WHERE COMPNO = ?  \r\n");
			query.append("   AND SHOPCD = ?  \r\n");


			YDMAStringUtil.Print(query.toString());

			Object[] params = {Integer.parseInt(compno), shopCode};

			Long maxSeq = runner.query(conn, query.toString(), handler, params);
			result = maxSeq.intValue();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// -1 distinguishes failure from the valid "no rows yet" answer of 0.
			result = -1;
		}

		return result;
	}


	// ==============================================================================================
	// shopmst테이블의 IDNUM 업데이트 처리 및 거래중 업데이트 처리
	// ==============================================================================================
	public int updateShoppingMallMasterTradingInfo(String num, String shopCode)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("UPDATE shopmst  \r\n");
		query.append("   SET IDNUM = ?  \r\n");
		query.append("     , DEALTRADE = '거래중'  \r\n");
		query.append(" WHERE SHOPCD = ?  \r\n");
		query.append("   AND COMPNO = ?  \r\n");

		YDMAStringUtil.Print(query.toString());


		String compno = YDMASessonUtil.getCompnoInfo().getCompno();



		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {num, shopCode, Integer.parseInt(compno)};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}



	// ==============================================================================================
	// shopdtl테이블에서 등록하려고 하는 아이디가 시스템에 등록되어있는지 확인한다.
	// ==============================================================================================
	public boolean isExistsUserID(String shoppingID, String shopCode)
	{
		ShoppingmallDTO dto = new ShoppingmallDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<ShoppingmallDTO> handler = new BeanHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT IFNULL(SHOPPINGID, '') AS SHOPPINGID  \r\n");
				query.append("  FROM shopdtl  \r\n");
				query.append(" WHERE SHOPPINGID = ?  \r\n");
				query.append("   AND COMPNO = ?  \r\n");
				query.append("   AND SHOPCD = ?  \r\n");



				YDMAStringUtil.Print(query.toString());

				Object[] params = {shoppingID, Integer.parseInt(compno), shopCode};

				// BeanHandler reads only the first row, so duplicate matching rows still give a
				// single answer.
				dto = run.query(conn, query.toString(), handler, params);


				// BeanHandler yields null when no row matched.
				if(dto == null)
				{
					return false;
				}
				if(dto.getSHOPPINGID().equals(""))
				{
					return false;
				}

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

		return true;

	}


	// ==============================================================================================
	// shopdtl테이블에서 아이디 중복을 조사한다
	// ==============================================================================================
	public boolean isExistsUserID(String shoppingID, String shopCode, int shopSeq)
	{
		ShoppingmallDTO dto = new ShoppingmallDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<ShoppingmallDTO> handler = new BeanHandler<ShoppingmallDTO>(ShoppingmallDTO.class);

		try {
			try ( Connection conn = DBCPInit.getInstance().getConnection())
			{
				String compno = YDMASessonUtil.getCompnoInfo().getCompno();

				StringBuilder query = new StringBuilder();

				query.append("SELECT IFNULL(SHOPPINGID, '') AS SHOPPINGID  \r\n");
				query.append("  FROM shopdtl  \r\n");
				query.append(" WHERE SHOPPINGID = ?  \r\n");
				query.append("   AND COMPNO = ?  \r\n");
				query.append("   AND SHOPCD = ?  \r\n");
				query.append("   AND SHOPSEQ <> ?  \r\n");




				YDMAStringUtil.Print(query.toString());

				Object[] params = {shoppingID, Integer.parseInt(compno), shopCode, shopSeq};

				dto = run.query(conn, query.toString(), handler, params);


				if(dto == null)
				{
					return false;
				}
				if(dto.getSHOPPINGID().equals(""))
				{
					return false;
				}

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

		return true;

	}



	// ==============================================================================================
	// shopdtl테이블에 쇼핑몰정보를 입력한다
	// ==============================================================================================
	public int insertShoppingMallDetailInfo(ShoppingmallDTO dto)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("INSERT INTO shopdtl (  \r\n");
		query.append("      COMPNO  \r\n");
		query.append("    , SHOPCD  \r\n");
		query.append("    , SHOPSEQ  \r\n");
		query.append("    , SHOPPINGID  \r\n");
		query.append("    , PASSWORD  \r\n");
		query.append("    , NICKNM2  \r\n");
		query.append("    , NICKNM1  \r\n");
		query.append("    , AUTHKEY1  \r\n");
		query.append("    , AUTHKEY2  \r\n");
		query.append("    , APIKEY  \r\n");
		query.append("    , SUPPSTDITEM  \r\n");
		query.append("    , SUPPSTDRATI  \r\n");
		query.append("    , DEALTREAD  \r\n");
		query.append("    , SHOPCOMPAR  \r\n");
		query.append("    , EDITAUTHKEY1  \r\n");
		query.append("    , EDITAPIKEY  \r\n");
		query.append("    , REGCNT  \r\n");
		query.append("    , EXCESSYN  \r\n");
		query.append("    , EXCESSCNT  \r\n");
		query.append("    , SHOPGRP  \r\n");
		query.append(")  \r\n");
		query.append("VALUES (  \r\n");
		// The order of the ? placeholders must match the params array below: 15 placeholders for
		// 15 values. The literal columns take no parameter.
		query.append("      ?  \r\n");		// COMPNO
		query.append("    , ?  \r\n");		// SHOPCD
		query.append("    , ?  \r\n");		// SHOPSEQ
		query.append("    , ?  \r\n");		// SHOPPINGID
		query.append("    , ?  \r\n");		// PASSWORD
		query.append("    , ?  \r\n");		// NICKNM2
		query.append("    , ?  \r\n");		// NICKNM1
		query.append("    , ?  \r\n");		// AUTHKEY1
		query.append("    , ?  \r\n");		// AUTHKEY2
		query.append("    , ?  \r\n");		// APIKEY
		query.append("    , ?  \r\n");		// SUPPSTDITEM
		query.append("    , 0  \r\n");		// SUPPSTDRATI
		query.append("    , ?  \r\n");		// DEALTREAD
		query.append("    , '0'  \r\n");	// SHOPCOMPAR
		query.append("    , ?  \r\n");		// EDITAUTHKEY1
		query.append("    , ?  \r\n");		// EDITAPIKEY
		query.append("    , 0  \r\n");		// REGCNT
		query.append("    , 'N'  \r\n");	// EXCESSYN
		query.append("    , 0  \r\n");		// EXCESSCNT
		query.append("    , ?  \r\n");		// SHOPGRP
		query.append(")  \r\n");




		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			QueryRunner runner = new QueryRunner();

			// Values follow the placeholder order exactly. Adding a column means updating the
			// column list, the VALUES list and this array together.
			Object[] params = {Integer.parseInt(compno), dto.getSHOPCD(), dto.getSHOPSEQ(),
					dto.getSHOPPINGID(), dto.getPASSWORD(), dto.getNICKNM2(), dto.getNICKNM1(),
					dto.getAUTHKEY1(), dto.getAUTHKEY2(), dto.getAPIKEY(),
					dto.getSUPPSTDITEM(), dto.getDEALTREAD(),
					dto.getEDITAUTHKEY1(), dto.getEDITAPIKEY(), dto.getSHOPGRP()};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}


	// ==============================================================================================
	// shopdtl테이블의 쇼핑몰정보를 수정한다.
	// ==============================================================================================
	public int updateShoppingMallDetailInfo(ShoppingmallDTO dto)
	{
		int result = 0;



		StringBuilder query = new StringBuilder();

		query.append("UPDATE shopdtl  \r\n");
		query.append("   SET SHOPPINGID = ?  \r\n");
		query.append("     , PASSWORD = ?  \r\n");
		query.append("     , NICKNM2 = ?  \r\n");
		query.append("     , NICKNM1 = ?  \r\n");
		query.append("     , AUTHKEY1 = ?  \r\n");
		query.append("     , AUTHKEY2 = ?  \r\n");
		query.append("     , APIKEY = ?  \r\n");
		query.append("     , SUPPSTDITEM = ?  \r\n");
		query.append("     , SUPPSTDRATI = 0  \r\n");
		query.append("     , DEALTREAD = ?  \r\n");
		query.append("     , SHOPCOMPAR = '0'  \r\n");
		query.append("     , EDITAUTHKEY1 = ?  \r\n");
		query.append("     , EDITAPIKEY = ?  \r\n");
		query.append("     , REGCNT = 0  \r\n");
		query.append("     , EXCESSYN = 'N'  \r\n");
		query.append("     , EXCESSCNT = 0  \r\n");
		query.append("     , SHOPGRP = ?  \r\n");
		query.append(" WHERE COMPNO = ?  \r\n");
		query.append("   AND SHOPCD = ?  \r\n");
		query.append("   AND SHOPSEQ = ?  \r\n");



		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			// The first twelve values fill the SET clause in order; the last three fill the WHERE
			// keys.
			Object[] params = {dto.getSHOPPINGID(), dto.getPASSWORD(), dto.getNICKNM2(), dto.getNICKNM1(), dto.getAUTHKEY1(), dto.getAUTHKEY2(),
					dto.getAPIKEY(), dto.getSUPPSTDITEM(), dto.getDEALTREAD(), dto.getEDITAUTHKEY1(), dto.getEDITAPIKEY(), dto.getSHOPGRP(),
					Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()), dto.getSHOPCD(), dto.getSHOPSEQ()};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return result;
	}



	// ==============================================================================================
	// 쇼핑몰코드와 아이디로 매장의 시퀀스정보를 찾는다
	// ==============================================================================================
	public int FindShopSeqByShopCDandShoppingID(String shopCD, String shoppingID)
	{
		int result = 0;

		// 데이터 접근 개체

		QueryRunner runner = new QueryRunner();
		ResultSetHandler<Long> handler = new ScalarHandler<Long>();
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			StringBuilder query = new StringBuilder();

			query.append("SELECT IFNULL(SHOPSEQ, 0)  \r\n");
			query.append("  FROM shopdtl  \r\n");
			query.append(" WHERE COMPNO = ?  \r\n");
			query.append("   AND SHOPCD = ?  \r\n");
			query.append("   AND SHOPPINGID = ?  \r\n");


			YDMAStringUtil.Print(query.toString());

			Object[] params = {Integer.parseInt(compno), shopCD, shoppingID};

			Long shopSeq = runner.query(conn, query.toString(), handler, params);
			result = shopSeq.intValue();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = -1;
		}

		return result;
	}







	// auto_stop_search_set
	public List<AutoStopSearchSetDTO> searchAutoStop()
	{
		QueryRunner runner = new QueryRunner();
		ResultSetHandler<List<AutoStopSearchSetDTO>> handler =
				new BeanListHandler<AutoStopSearchSetDTO>(AutoStopSearchSetDTO.class);

		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			StringBuilder query = new StringBuilder();

			query.append("select * \r\n");
			query.append("  from auto_stop_search_set \r\n");
			query.append(" order by seq");

			return runner.query(conn, query.toString(), handler);
		}
		catch (Exception e)
		{
			// The exception is discarded without being printed.
			return null;
		}
	}


	// auto_stop_search_set
	public AutoStopSearchSetDTO searchAutoStopOne(String name)
	{
		QueryRunner runner = new QueryRunner();
		ResultSetHandler<AutoStopSearchSetDTO> handler =
				new BeanHandler<AutoStopSearchSetDTO>(AutoStopSearchSetDTO.class);

		try (Connection conn = DBCPInit.getInstance().getConnection())
		{
			StringBuilder query = new StringBuilder();

			query.append("select * \r\n");
			query.append("  from auto_stop_search_set \r\n");
			query.append(" where name = ? \r\n");
			query.append(" order by seq");

			Object param[] = {name};


			return runner.query(conn, query.toString(), handler, param);
		}
		catch (Exception e)
		{
			return null;
		}
	}





	// auto_stop_search_set
	// insert
	public int insertAutoStopSet(AutoStopSearchSetDTO dto)
	{
		int result = 0;

		StringBuilder query = new StringBuilder();

		query.append("INSERT INTO auto_stop_search_set (  \r\n");
		query.append("      name  \r\n");
		query.append("    , content  \r\n");
		query.append(")  \r\n");
		query.append("VALUES (  \r\n");
		query.append("      ?  \r\n");		// name
		query.append("    , ?  \r\n");		// content
		query.append(")  \r\n");

		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {dto.getName(), dto.getContent()};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
		}


		return result;
	}



	// auto_stop_search_set
	// 세팅 수정
	public int updateAutoStopSet(AutoStopSearchSetDTO dto)
	{
		int result = 0;

		StringBuilder query = new StringBuilder();

		query.append("UPDATE auto_stop_search_set \r\n ");
		query.append("   SET content = ? \r\n");
		query.append(" WHERE name = ? ");

		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {dto.getContent(), dto.getName()};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
		}


		return result;
	}


	// auto_stop_search_set
	// 세팅 삭제
	public int deleteAutoStopSet(String name)
	{
		int result = 0;

		StringBuilder query = new StringBuilder();

		query.append("DELETE \r\n");
		query.append("  FROM auto_stop_search_set \r\n");
		query.append(" WHERE name = ?");

		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			Object[] params = {name};

			result = runner.update(conn, query.toString(), params);
		}
		catch (Exception e)
		{
		}


		return result;
	}



	// 세팅 이름 목록 조회
	public List<String> getAutoStopSearchSetName()
	{
		List<String> nameList = new ArrayList<String>();
		StringBuilder query = new StringBuilder();

		query.append("select name \r\n");
		query.append("  from auto_stop_search_set \r\n");
		query.append(" order by seq");

		try ( Connection conn = DBCPInit.getInstance().getConnection())
		{
			QueryRunner runner = new QueryRunner();

			List<String> result = runner.query(conn, query.toString(), new ColumnListHandler<String>("name"));

			for(Object str : result)
			{
				// String.valueOf turns a NULL name into the text "null" instead of a null element.
				nameList.add(String.valueOf(str));
			}
		}
		catch (Exception e)
		{
		}


		return nameList;
	}
}
