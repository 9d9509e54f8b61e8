package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.DomemallDTO;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Stateless data access for the domestic mall link tables (shopmstdome, shopdtldome, shopinfodome,
 * com_code_detail). Every query is scoped to the company number from the current session. Errors
 * are printed and never rethrown, so callers see only an empty or default result.
 */
public class DomemallDAO {

	/**
	 * Eager singleton. The class holds no fields besides this one, so sharing it across threads
	 * adds no state.
	 */
	private static DomemallDAO instance = new DomemallDAO();

	public static DomemallDAO get() {
		return instance;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 판매처 조회
	* 2. 처리내용 : 사용중 판매처 정보 조회
	* </pre>
	* @Method 설명 : selectDomemallInfos
	* @return List<DomemallDTO>
	 **********************************************************************
	*/
	public List<DomemallDTO> selectDomemallInfos() {

		// Stays as the empty list if the connection, the session lookup or the query throws.
		// Callers cannot tell "no rows" from "failed".
		List<DomemallDTO> result = new ArrayList<DomemallDTO>();

		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<DomemallDTO>> rsh = new BeanListHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			// The company number is bound here as the raw session string. Most other methods parse
			// it to int first, so a non-numeric value only fails in those.
			String compno = YDMASessonUtil.getCompnoInfo().getCompno();
			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT  \r\n");
			sbs.append("      IFNULL(A.COMPNO, '') \t\t AS COMPNO  \r\n");
			sbs.append("    , IFNULL(A.SHOPCD,'')  \t\t AS SHOPCD  \r\n");
			sbs.append("    , IFNULL(C.SHOPNM,'')  \t\t AS SHOPNM  \r\n");
			sbs.append("    , IFNULL(C.SHOPURL,'') \t\t AS SHOPURL  \r\n");
			sbs.append("    , IFNULL(B.SHOPPINGID,'') \t AS SHOPPINGID  \r\n");
			// When NICKNM1 is null this falls back to NICKNM2, which is also returned separately
			// as VENDORID. If both are null the result stays null, unlike the other columns, which
			// default to ''.
			sbs.append("    , IFNULL(B.NICKNM1, B.NICKNM2) AS NICKNM1  \r\n");
			sbs.append("    , IFNULL(B.APIKEY,'') \t\t AS APIKEY  \r\n");
			sbs.append("    , IFNULL(B.DEALTREAD,'') \t     AS DEALTREAD  \r\n");
			sbs.append("    , IFNULL(B.PASSWORD, '') \t     AS PASSWORD  \r\n");
			sbs.append("    , IFNULL(B.AUTHKEY1, '') \t     AS AUTHKEY1  \r\n");
			sbs.append("    , IFNULL(B.AUTHKEY2, '') \t     AS AUTHKEY2  \r\n");
			sbs.append("    , IFNULL(B.EDITAUTHKEY1, '')   AS EDITAUTHKEY1  \r\n");
			sbs.append("    , IFNULL(B.EDITAPIKEY, '') \t AS EDITAPIKEY  \r\n");
			sbs.append("    , IFNULL(B.NICKNM2, '') \t     AS VENDORID  \r\n");
			sbs.append("    , IFNULL(B.SHOPSEQ, '') \t     AS SHOPSEQ  \r\n");
			sbs.append("    , IFNULL(B.SUPPSTDITEM, '')    AS SUPPSTDITEM  \r\n");
			sbs.append("    , IFNULL(B.SUPPSTDRATI, '')    AS SUPPSTDRATI  \r\n");
			sbs.append("    , IFNULL(B.CODE_DIVISION, '')  AS CODE_DIVISION  \r\n");
			sbs.append("  FROM shopmstdome AS A  \r\n");
			// This is written as a LEFT JOIN, but the B.DEALTREAD filter below discards rows with
			// no matching detail. In effect only masters that have at least one detail account
			// marked '사용중' are returned.
			sbs.append("  LEFT JOIN shopdtldome AS B ON A.COMPNO = B.COMPNO AND A.SHOPCD = B.SHOPCD  \r\n");
			// An inner join, so a shop code missing from shopinfodome is silently left out.
			sbs.append("  JOIN shopinfodome AS C ON A.shopcd = C.shopcd  \r\n");
			sbs.append(" WHERE A.COMPNO = ?  \r\n");
			sbs.append("   AND B.DEALTREAD = '사용중'  \r\n");
			// One row per detail account. A shop with three active accounts appears three times,
			// ordered by SHOPSEQ inside each shop code.
			sbs.append(" ORDER BY A.SHOPCD, B.SHOPSEQ  \r\n");

			// Logs the SQL text only. Bound values, including PASSWORD and key columns, are not
			// part of this string.
			YDMAStringUtil.Print(sbs.toString());

			result = run.query(con, sbs.toString(), rsh, compno);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 판매처 간략 조회
	* 2. 처리내용 : 판매처명, 계정명, 판매처코드, 순번 조회
	* </pre>
	* @Method 설명 : selectDomemallQuickInfo
	* @return List<DomemallDTO>
	 **********************************************************************
	*/
	public List<DomemallDTO> selectDomemallQuickInfo() {
		// Empty on any error, as in every list query of this class.
		List<DomemallDTO> result = new ArrayList<DomemallDTO>();

		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<DomemallDTO>> rsh = new BeanListHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT  \r\n");
			// SHOPNM, SHOPCD and SHOPSEQ have no IFNULL here, so null columns reach the DTO as
			// null rather than ''.
			sbs.append("      B.SHOPNM  \r\n");
			sbs.append("    , IFNULL(A.NICKNM1,'') AS NICKNM1  \r\n");
			sbs.append("    , A.SHOPCD  \r\n");
			sbs.append("    , A.SHOPSEQ  \r\n");
			sbs.append("  FROM shopdtldome AS A  \r\n");
			sbs.append("  JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD  \r\n");
			// No status filter, so every detail account of the company is listed, whether active
			// or not.
			sbs.append("  WHERE A.COMPNO = ?  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			result = run.query(con, sbs.toString(), rsh, compno);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 거래중 판매처 조회
	* 2. 처리내용 : 거래중인 판매처 조회
	* </pre>
	* @Method 설명 : selectTradingDomeMallQuickInfo
	* @return List<DomemallDTO>
	 **********************************************************************
	*/
	public List<DomemallDTO> selectTradingDomeMallQuickInfo() {

		// Lists master rows whose trade state is '거래중'. It does not look at the detail accounts.
		List<DomemallDTO> result = new ArrayList<DomemallDTO>();

		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<DomemallDTO>> rsh = new BeanListHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT  \r\n");
			sbs.append("      IFNULL(A.COMPNO, '') AS COMPNO  \r\n");
			sbs.append("    , IFNULL(A.SHOPCD,'')  AS SHOPCD  \r\n");
			sbs.append("    , IFNULL(B.SHOPNM,'')  AS SHOPNM  \r\n");
			sbs.append("    , IFNULL(B.SHOPURL,'') AS SHOPURL  \r\n");
			sbs.append("  FROM shopmstdome AS A  \r\n");
			sbs.append("  JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD  \r\n");
			sbs.append(" WHERE A.COMPNO = ?  \r\n");
			// This filters on the master column DEALTRADE. The detail status lives in DEALTREAD, a
			// different column.
			sbs.append("   AND A.DEALTRADE = '거래중'  \r\n");
			sbs.append(" ORDER BY A.SHOPCD  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			// Integer.parseInt throws NumberFormatException on a null or non-numeric company
			// number. The catch below then leaves the list empty.
			Object[] params = {Integer.parseInt(compno)};

			result = run.query(con, sbs.toString(), rsh, params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 사용중 판매처 조회
	* 2. 처리내용 : 사용중 판매처 조회
	* </pre>
	* @Method 설명 : selectTradingDomeMallInfo
	* @return List<DomemallDTO>
	 **********************************************************************
	*/
	public List<DomemallDTO> selectTradingDomeMallInfo() {
		// One row per shop code that has at least one active detail account.
		List<DomemallDTO> result = new ArrayList<DomemallDTO>();

		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<DomemallDTO>> rsh = new BeanListHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			// DISTINCT collapses multiple active accounts of the same shop into one row.
			sbs.append("SELECT DISTINCT  \r\n");
			sbs.append("      IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
			sbs.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
			sbs.append("  FROM shopdtldome AS A  \r\n");
			sbs.append("  JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD  \r\n");
			// Only the literal '사용중' counts as active. The stop method writes '' instead.
			sbs.append(" WHERE A.DEALTREAD = '사용중'  \r\n");
			sbs.append("   AND A.COMPNO = ?  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			Object[] params = {Integer.parseInt(compno)};

			result = run.query(con, sbs.toString(), rsh, params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 국내몰 계정정보 검색
	* 2. 처리내용 : 판매처명 또는 판매처코드로 국내몰연동 정보 조회
	* </pre>
	* @Method 설명 : selectSearchPreferencesDomeMallInfos
	* @return List<DomemallDTO>
	 **********************************************************************
	*/
	public List<DomemallDTO> selectSearchPreferencesDomeMallInfos(int int_search_option_state, String str_search_word) {

		// int_search_option_state 1 searches by shop name. Any other value searches by shop code.
		List<DomemallDTO> result = new ArrayList<DomemallDTO>();

		QueryRunner run = new QueryRunner();
		ResultSetHandler<List<DomemallDTO>> rsh = new BeanListHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();
			// Only one of two fixed fragments is appended, and the search word itself is always
			// bound as a parameter.
			String searchOptionQuery = "";

			if( 1 == int_search_option_state) {
				searchOptionQuery = "AND B.SHOPNM LIKE ?";
			} else {
				searchOptionQuery = "AND A.SHOPCD LIKE ?";
			}

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT  \r\n");
			sbs.append("      IFNULL(A.SHOPSEQ, '')       AS SHOPSEQ  \r\n");
			sbs.append("    , IFNULL(A.SHOPCD, '')        AS SHOPCD  \r\n");
			sbs.append("    , IFNULL(B.SHOPNM, '')        AS SHOPNM  \r\n");
			sbs.append("    , IFNULL(A.SHOPPINGID, '')    AS SHOPPINGID  \r\n");
			sbs.append("    , IFNULL(A.PASSWORD, '')      AS PASSWORD  \r\n");
			sbs.append("    , IFNULL(A.NICKNM2, '')       AS NICKNM2  \r\n");
			sbs.append("    , IFNULL(A.NICKNM1, '')       AS NICKNM1  \r\n");
			sbs.append("    , IFNULL(A.AUTHKEY1, '')      AS AUTHKEY1  \r\n");
			sbs.append("    , IFNULL(A.AUTHKEY2, '')      AS AUTHKEY2  \r\n");
			sbs.append("    , IFNULL(A.APIKEY, '')        AS APIKEY  \r\n");
			// SUPPSTDITEM defaults to '0' rather than '' here, unlike the first query.
			sbs.append("    , IFNULL(A.SUPPSTDITEM, '0')  AS SUPPSTDITEM  \r\n");
			sbs.append("    , IFNULL(A.SUPPSTDRATI, '')   AS SUPPSTDRATI  \r\n");
			sbs.append("    , IFNULL(A.SHOPCOMPAR, '')    AS SHOPCOMPAR  \r\n");
			sbs.append("    , IFNULL(A.EDITAUTHKEY1, '')  AS EDITAUTHKEY1  \r\n");
			sbs.append("    , IFNULL(A.EDITAPIKEY, '')    AS EDITAPIKEY  \r\n");
			sbs.append("    , IFNULL(A.REGCNT, '')        AS REGCNT  \r\n");
			sbs.append("    , IFNULL(A.EXCESSYN, '')      AS EXCESSYN  \r\n");
			sbs.append("    , IFNULL(A.EXCESSCNT, '')     AS EXCESSCNT  \r\n");
			sbs.append("    , IFNULL(A.SHOPGRP, '')       AS SHOPGRP  \r\n");
			sbs.append("    , IFNULL(A.DEALTREAD, '')     AS DEALTREAD  \r\n");
			sbs.append("    , IFNULL(A.CODE_DIVISION, '') AS CODE_DIVISION  \r\n");
			sbs.append("  FROM shopdtldome AS A  \r\n");
			sbs.append("  JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD  \r\n");


			sbs.append(" WHERE A.COMPNO = ?  \r\n");
			sbs.append("   "+searchOptionQuery +"  \r\n");
			YDMAStringUtil.Print(sbs.toString());

			// The search word is wrapped for a contains-match, for example "abc" becomes "%abc%".
			// A null word becomes "%null%". An empty word matches every row of the company. % and
			// _ typed by the user act as wildcards.
			Object[] params = {
							  Integer.parseInt(compno)
							, "%" + str_search_word + "%"
							};

			result = run.query(con, sbs.toString(), rsh,params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 거래시작
	* 2. 처리내용 : 국내몰연동 거래시작
	* </pre>
	* @Method 설명 : updateDomeMallDealtreadYes
	* @return int
	 **********************************************************************
	*/
	public int updateDomeMallDealtreadYes(String str_shopcd,String str_shopseq,String str_shoppingid) {
		// Returns the number of rows updated. It is 0 both when no row matched and when an error
		// occurred.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("UPDATE shopdtldome  \r\n");
		sbs.append("   SET DEALTREAD = '사용중'  \r\n");
		sbs.append(" WHERE COMPNO = ?  \r\n");
		sbs.append("   AND SHOPCD = ?  \r\n");
		sbs.append("   AND SHOPSEQ = ?  \r\n");
		// All four keys must match, so a changed SHOPPINGID since loading makes this a no-op that
		// returns 0.
		sbs.append("   AND SHOPPINGID = ?  \r\n");

		YDMAStringUtil.Print(sbs.toString());

		String str_compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection con = DBCPInit.getInstance().getConnection()){

			QueryRunner runner = new QueryRunner();

			// Parameter order must follow the placeholders above: company, shop code, sequence,
			// shopping id.
			Object[] params = {
							   Integer.parseInt(str_compno)
							  ,str_shopcd
							  ,str_shopseq
							  ,str_shoppingid
						       };

			result = runner.update(con, sbs.toString(), params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 거래중단
	* 2. 처리내용 : 국내몰연동 거래중단
	* </pre>
	* @Method 설명 : updateDomeMallDealtreadNo
	* @return int
	 **********************************************************************
	*/
	public int updateDomeMallDealtreadNo(String str_shopcd,String str_shopseq,String str_shoppingid) {
		// Stopping writes an empty string rather than null. Queries that test for '사용중' treat both
		// the same.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("UPDATE shopdtldome  \r\n");
		sbs.append("   SET DEALTREAD = ''  \r\n");
		sbs.append(" WHERE COMPNO = ?  \r\n");
		sbs.append("   AND SHOPCD = ?  \r\n");
		sbs.append("   AND SHOPSEQ = ?  \r\n");
		sbs.append("   AND SHOPPINGID = ?  \r\n");

		YDMAStringUtil.Print(sbs.toString());

		String str_compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection con = DBCPInit.getInstance().getConnection()){

			QueryRunner runner = new QueryRunner();

			Object[] params = {
							   Integer.parseInt(str_compno)
							  ,str_shopcd
							  ,str_shopseq
							  ,str_shoppingid
						       };

			result = runner.update(con, sbs.toString(), params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 국내몰 삭제
	* 2. 처리내용 : 국내몰연동 국내몰 삭제
	* </pre>
	* @Method 설명 : deleteDomeMall
	* @return int
	 **********************************************************************
	*/
	public int deleteDomeMall(String str_shopcd, int int_shopseq, String str_shoppingid) {
		// Removes one detail account only. The master row and its IDNUM count are left unchanged
		// here.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("DELETE FROM shopdtldome  \r\n");
		sbs.append(" WHERE COMPNO = ?  \r\n");
		sbs.append("   AND SHOPCD = ?  \r\n");
		sbs.append("   AND SHOPSEQ = ?  \r\n");
		sbs.append("   AND SHOPPINGID = ?  \r\n");

		YDMAStringUtil.Print(sbs.toString());

		String str_compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection con = DBCPInit.getInstance().getConnection()){

			QueryRunner runner = new QueryRunner();

			// Unlike the two update methods, the sequence is bound as an int here.
			Object[]  params = { Integer.parseInt(str_compno)
								,str_shopcd
								,int_shopseq
								,str_shoppingid
							   };

			result = runner.update(con, sbs.toString(), params);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 판매처 마스터 정보 조회
	* 2. 처리내용 : 판매처코드, 판매처명, 지원기능, 등록개수, 거래상태 조회
	* </pre>
	* @Method 설명 : selectDomeMallMasterInfo
	* @return DomemallDTO
	 **********************************************************************
	*/
	public DomemallDTO selectDomeMallMasterInfo(String str_shopcd) {
		// BeanHandler yields null when no row matches. The pre-built DTO is then replaced by null,
		// so callers must handle null as well as a blank DTO on error.
		DomemallDTO result = new DomemallDTO();

		QueryRunner run = new QueryRunner();
		BeanHandler<DomemallDTO> bh = new BeanHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()) {

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT  \r\n");
			sbs.append("      IFNULL(A.SHOPCD, '')       AS SHOPCD  \r\n");
			sbs.append("    , IFNULL(B.SHOPNM, '')       AS SHOPNM  \r\n");
			sbs.append("    , IFNULL(B.CUSTNM, '')       AS CUSTNM  \r\n");
			sbs.append("    , IFNULL(B.PRODREGIS, '')    AS PRODREGIS  \r\n");
			sbs.append("    , IFNULL(B.PRODMODIFY, '')   AS PRODMODIFY  \r\n");
			sbs.append("    , IFNULL(B.PRODSOLDOUT, '')  AS PRODSOLDOUT  \r\n");
			sbs.append("    , IFNULL(B.STOCKSEND, '')    AS STOCKSEND  \r\n");
			sbs.append("    , IFNULL(B.ORDERCOLLECT, '') AS ORDERCOLLECT  \r\n");
			sbs.append("    , IFNULL(B.INVOICSEND, '')   AS INVOICSEND  \r\n");
			sbs.append("    , IFNULL(B.CLAIMCOLLECT, '') AS CLAIMCOLLECT  \r\n");
			sbs.append("    , IFNULL(B.QUESTION, '')     AS QUESTION  \r\n");
			sbs.append("    , IFNULL(B.MARKETCATEG, '')  AS MARKETCATEG  \r\n");
			// IDNUM defaults to '0' so a master without a count reads as zero.
			sbs.append("    , IFNULL(A.IDNUM, '0')       AS IDNUM  \r\n");
			sbs.append("    , IFNULL(A.DEALTRADE, '')    AS DEALTRADE  \r\n");
			sbs.append("  FROM shopmstdome AS A  \r\n");
			sbs.append("  JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD  \r\n");

			// The shop code is bound first and the company second, matching the parms order below.
			sbs.append(" WHERE A.SHOPCD = ?  \r\n");
			sbs.append("   AND A.COMPNO = ?  \r\n");
			YDMAStringUtil.Print(sbs.toString());

			Object[] parms = {
							   str_shopcd
							  ,Integer.parseInt(compno)
							};

			result = run.query(con, sbs.toString(), bh, parms);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 해당 판매처에 등록된 국내몰 계정 조회
	* 2. 처리내용 : 등록된 계정의 최대 순번 (오류시 -1)
	* </pre>
	* @Method 설명 : selectDomeMallDetailQty
	* @return int
	 **********************************************************************
	*/
	public int selectDomeMallDetailQty(String str_shopcd) {

		QueryRunner run = new QueryRunner();

		// MAX over the sequence column is read as a Long.
		ScalarHandler<Long> sh = new ScalarHandler<>();

		// Read outside the try, so a failing session lookup propagates to the caller instead of
		// yielding -1.
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection con = DBCPInit.getInstance().getConnection()) {

			StringBuilder sbs = new StringBuilder();

			// The highest sequence used, not a count. For sequences 1, 2 and 5 this returns 5.
			// With no rows, IFNULL turns the null MAX into 0.
			sbs.append("SELECT IFNULL(MAX(SHOPSEQ), 0)  \r\n");
			sbs.append("  FROM shopdtldome  \r\n");
			sbs.append(" WHERE COMPNO = ?  \r\n");
			sbs.append("   AND SHOPCD = ?  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			Object[] parms = {Integer.parseInt(compno)
							  ,str_shopcd};

			Long result = run.query(con, sbs.toString(), sh, parms);

			return result.intValue();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only on error. -1 lets callers tell failure apart from the 0 of "no accounts".
		return -1;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 판매처 거래시작
	* 2. 처리내용 : 국내몰 등록개수, 거래상태 업데이트
	* </pre>
	* @Method 설명 : updateDomeMallMasterTradingInfo
	* @return int
	 **********************************************************************
	*/
	public int updateDomeMallMasterTradingInfo(String str_idnum, String str_shopcd) {
		// Sets the account count and marks the master as trading in one statement. Returns rows
		// changed, or 0 on error or no match.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("UPDATE shopmstdome  \r\n");
		sbs.append("   SET IDNUM = ?  \r\n");
		sbs.append("     , DEALTRADE = '거래중'  \r\n");
		sbs.append(" WHERE SHOPCD = ?  \r\n");
		sbs.append("   AND COMPNO = ?  \r\n");

		YDMAStringUtil.Print(sbs.toString());

		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection con = DBCPInit.getInstance().getConnection()) {

			QueryRunner runner = new QueryRunner();

			Object[] parms = {
							   str_idnum
							  ,str_shopcd
							  ,Integer.parseInt(compno)
							 };

			result = runner.update(con, sbs.toString(), parms);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 판매처를 공통코드(PRODUCT_SHOP)에 insert
	* 2. 처리내용 : 공통코드 insert, 이미 있으면 판매처명 update
	* </pre>
	* @Method 설명 : mergeMallUsingData
	* @return int
	 **********************************************************************
	*/
	public int mergeMallUsingData(String str_code_mng, String str_name) {
		// Upsert into the common code table under the fixed group 'PRODUCT_SHOP'. use_yn is forced
		// to 'N' on both insert and update.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("INSERT INTO com_code_detail (code_mng, code, name, use_yn)  \r\n");
		sbs.append("VALUES ('PRODUCT_SHOP', ?, ?, 'N')  \r\n");
		// Relies on a unique or primary key covering code_mng and code. Without it, a new row is
		// inserted on every call.
		sbs.append("ON DUPLICATE KEY  \r\n");
		sbs.append("UPDATE name = ?, use_yn = 'N'  \r\n");

		try (Connection con = DBCPInit.getInstance().getConnection()) {

			QueryRunner runner = new QueryRunner();

			// str_name is bound twice, once for the insert values and once for the duplicate-key
			// update.
			Object[] parms = {
							   str_code_mng
							  ,str_name
							  ,str_name
							};

			// With MySQL's ON DUPLICATE KEY the count is 1 for an insert and 2 for a changed
			// existing row.
			result = runner.update(con, sbs.toString(), parms);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동  해당 판매처에 사용자 아이디가 있는지 조회
	* 2. 처리내용 : 동일한 판매처에 등록된 동일한 아이디가 있는지 조회
	* </pre>
	* @Method 설명 : isExistsUserID
	* @return boolean
	 **********************************************************************
	*/
	public boolean isExistsUserID(String str_key_user, String str_shopcd) {

		// Checks whether this shopping id is already registered for the shop in the current
		// company.
		DomemallDTO dto = new DomemallDTO();

		QueryRunner run = new QueryRunner();
		BeanHandler<DomemallDTO> bh = new BeanHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT IFNULL(SHOPPINGID, '') AS SHOPPINGID  \r\n");
			sbs.append("  FROM shopdtldome  \r\n");
			sbs.append(" WHERE SHOPPINGID = ?  \r\n");
			sbs.append("   AND COMPNO = ?  \r\n");
			sbs.append("   AND SHOPCD = ?  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			Object[] parms = {
							   str_key_user
							  ,Integer.parseInt(compno)
							  ,str_shopcd
							 };

			// Several matching rows are fine, since BeanHandler reads only the first one.
			dto = run.query(con, sbs.toString(), bh, parms);

			if(dto == null) {
				return false;
			} else {
				// An empty id after IFNULL counts as "not existing".
				if (dto.getSHOPPINGID().equals("")) {
					return false;
				} else {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception reports the id as existing, so a failed check blocks registration instead
		// of allowing a possible duplicate.
		return true;
	}


	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 해당 판매처에 사용자 아이디가 있는지 조회
	* 2. 처리내용 : 동일한 판매처에 등록된 동일한 아이디가 있는지 조회 ( 자기자신의 SHOPSEQ는 제외 )
	* </pre>
	* @Method 설명 : isExistsUserID
	* @return boolean
	 **********************************************************************
	*/
	public boolean isExistsUserID(String str_key_user, String str_shopcd, int int_shopseq) {

		// Same check as above, but skips the account's own sequence so that editing without
		// changing the id is not flagged.
		DomemallDTO dto = new DomemallDTO();

		QueryRunner run = new QueryRunner();
		BeanHandler<DomemallDTO> bh = new BeanHandler<DomemallDTO>(DomemallDTO.class);

		try (Connection con = DBCPInit.getInstance().getConnection()){

			String compno = YDMASessonUtil.getCompnoInfo().getCompno();

			StringBuilder sbs = new StringBuilder();

			sbs.append("SELECT IFNULL(SHOPPINGID, '') AS SHOPPINGID  \r\n");
			sbs.append("  FROM shopdtldome  \r\n");
			sbs.append(" WHERE SHOPPINGID = ?  \r\n");
			sbs.append("   AND COMPNO = ?  \r\n");
			sbs.append("   AND SHOPCD = ?  \r\n");
			sbs.append("   AND SHOPSEQ <> ?  \r\n");

			YDMAStringUtil.Print(sbs.toString());

			Object[] parms = {
							   str_key_user
							  ,Integer.parseInt(compno)
							  ,str_shopcd
							  ,int_shopseq
							 };

			dto = run.query(con, sbs.toString(), bh, parms);

			if(dto == null) {
				return false;
			} else {
				if (dto.getSHOPPINGID().equals("")) {
					return false;
				} else {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// As above, an error answers true.
		return true;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 국내몰 계정정보 입력
	* 2. 처리내용 : 국내몰 계정정보 입력
	* </pre>
	* @Method 설명 : insertDomeMallDetailInfo
	* @return int
	 **********************************************************************
	*/
	public int insertDomeMallDetailInfo(DomemallDTO domemallDTO) {
		// SUPPSTDRATI, SHOPCOMPAR, REGCNT, EXCESSYN and EXCESSCNT get fixed initial values and
		// have no parameter. The parms array below must stay in step with the remaining 16
		// placeholders.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("INSERT INTO shopdtldome (  \r\n");
		sbs.append("      COMPNO  \r\n");
		sbs.append("    , SHOPCD  \r\n");
		sbs.append("    , SHOPSEQ  \r\n");
		sbs.append("    , SHOPPINGID  \r\n");
		sbs.append("    , PASSWORD  \r\n");
		sbs.append("    , NICKNM2  \r\n");
		sbs.append("    , NICKNM1  \r\n");
		sbs.append("    , AUTHKEY1  \r\n");
		sbs.append("    , AUTHKEY2  \r\n");
		sbs.append("    , APIKEY  \r\n");
		sbs.append("    , SUPPSTDITEM  \r\n");
		sbs.append("    , SUPPSTDRATI  \r\n");
		sbs.append("    , DEALTREAD  \r\n");
		sbs.append("    , SHOPCOMPAR  \r\n");
		sbs.append("    , EDITAUTHKEY1  \r\n");
		sbs.append("    , EDITAPIKEY  \r\n");
		sbs.append("    , REGCNT  \r\n");
		sbs.append("    , EXCESSYN  \r\n");
		sbs.append("    , EXCESSCNT  \r\n");
		sbs.append("    , SHOPGRP  \r\n");
		sbs.append("    , CODE_DIVISION  \r\n");
		sbs.append(")  \r\n");
		sbs.append("VALUES (  \r\n");
		sbs.append("      ?  \r\n"); //COMPNO
		sbs.append("    , ?  \r\n"); //SHOPCD
		sbs.append("    , ?  \r\n"); //SHOPSEQ
		sbs.append("    , ?  \r\n"); //SHOPPINGID
		sbs.append("    , ?  \r\n"); //PASSWORD
		sbs.append("    , ?  \r\n"); //NICKNM2
		sbs.append("    , ?  \r\n"); //NICKNM1
		sbs.append("    , ?  \r\n"); //AUTHKEY1
		sbs.append("    , ?  \r\n"); //AUTHKEY2
		sbs.append("    , ?  \r\n"); //APIKEY
		sbs.append("    , ?  \r\n"); //SUPPSTDITEM
		sbs.append("    , 0  \r\n"); //SUPPSTDRATI
		sbs.append("    , ?  \r\n"); //DEALTREAD
		sbs.append("    , '0'  \r\n"); //SHOPCOMPAR
		sbs.append("    , ?  \r\n"); //EDITAUTHKEY1
		sbs.append("    , ?  \r\n"); //EDITAPIKEY
		sbs.append("    , 0  \r\n"); //REGCNT
		sbs.append("    , 'N'  \r\n"); //EXCESSYN
		sbs.append("    , 0  \r\n"); //EXCESSCNT
		sbs.append("    , ?  \r\n"); //SHOPGRP
		sbs.append("    , ?  \r\n"); //CODE_DIVISION
		sbs.append(")  \r\n");

		try (Connection con = DBCPInit.getInstance().getConnection()) {
			QueryRunner runner = new QueryRunner();

			// The company number comes from the session, never from the DTO. A null session
			// company makes parseInt throw, and the insert returns 0.
			Object[] parms = {
					 		  Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno())
							 ,domemallDTO.getSHOPCD()
							 ,domemallDTO.getSHOPSEQ()
							 ,domemallDTO.getSHOPPINGID()
							 ,domemallDTO.getPASSWORD()
							 ,domemallDTO.getNICKNM2()
							 ,domemallDTO.getNICKNM1()
							 ,domemallDTO.getAUTHKEY1()
							 ,domemallDTO.getAUTHKEY2()
							 ,domemallDTO.getAPIKEY()
							 ,domemallDTO.getSUPPSTDITEM()
							 ,domemallDTO.getDEALTREAD()
							 ,domemallDTO.getEDITAUTHKEY1()
							 ,domemallDTO.getEDITAPIKEY()
							 ,domemallDTO.getSHOPGRP()
							 ,domemallDTO.getCODE_DIVISION()
							 };

			result = runner.update(con, sbs.toString(), parms);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 **********************************************************************
	* <pre>
	* 1. 개  요 : 국내몰연동 국내몰 계정정보 업데이트
	* 2. 처리내용 : 국내몰 계정정보 업데이트
	* </pre>
	* @Method 설명 : updateDomeMallDetailInfo
	* @return int
	 **********************************************************************
	*/
	public int updateDomeMallDetailInfo(DomemallDTO domemallDTO) {
		// Rewrites every editable column of one account, and also resets the ratio, compare flag
		// and counters to the same fixed values the insert uses.
		int result = 0;

		StringBuilder sbs = new StringBuilder();

		sbs.append("UPDATE shopdtldome  \r\n");
		sbs.append("   SET SHOPPINGID = ?  \r\n");
		sbs.append("     , PASSWORD = ?  \r\n");
		sbs.append("     , NICKNM2 = ?  \r\n");
		sbs.append("     , NICKNM1 = ?  \r\n");
		sbs.append("     , AUTHKEY1 = ?  \r\n");
		sbs.append("     , AUTHKEY2 = ?  \r\n");
		sbs.append("     , APIKEY = ?  \r\n");
		sbs.append("     , SUPPSTDITEM = ?  \r\n");
		sbs.append("     , SUPPSTDRATI = 0  \r\n");
		sbs.append("     , DEALTREAD = ?  \r\n");
		sbs.append("     , SHOPCOMPAR = '0'  \r\n");
		sbs.append("     , EDITAUTHKEY1 = ?  \r\n");
		sbs.append("     , EDITAPIKEY = ?  \r\n");
		sbs.append("     , REGCNT = 0  \r\n");
		sbs.append("     , EXCESSYN = 'N'  \r\n");
		sbs.append("     , EXCESSCNT = 0  \r\n");
		sbs.append("     , SHOPGRP = ?  \r\n");
		sbs.append("     , CODE_DIVISION = ?  \r\n");
		// The key columns come last, so their values sit at the end of parms after the 13 SET
		// values.
		sbs.append(" WHERE COMPNO = ?  \r\n");
		sbs.append("   AND SHOPCD = ?  \r\n");
		sbs.append("   AND SHOPSEQ = ?  \r\n");

		try (Connection con = DBCPInit.getInstance().getConnection()) {

			QueryRunner runner = new QueryRunner();

			Object[] parms = {
					  		   domemallDTO.getSHOPPINGID()
							  ,domemallDTO.getPASSWORD()
							  ,domemallDTO.getNICKNM2()
							  ,domemallDTO.getNICKNM1()
							  ,domemallDTO.getAUTHKEY1()
							  ,domemallDTO.getAUTHKEY2()
							  ,domemallDTO.getAPIKEY()
							  ,domemallDTO.getSUPPSTDITEM()
							  ,domemallDTO.getDEALTREAD()
							  ,domemallDTO.getEDITAUTHKEY1()
							  ,domemallDTO.getEDITAPIKEY()
							  ,domemallDTO.getSHOPGRP()
							  ,domemallDTO.getCODE_DIVISION()

							  ,Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno())
							  ,domemallDTO.getSHOPCD()
							  ,domemallDTO.getSHOPSEQ()
						      };

			result = runner.update(con, sbs.toString(), parms);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
