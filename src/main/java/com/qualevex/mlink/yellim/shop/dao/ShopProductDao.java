package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInDto;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopProdInDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * DB 핸들링 - 상품정보 (shopprodinfo), 쇼핑몰 전송 상품 (shopprodin), 상품정보제공고시, 카테고리.
 * 모든 조회와 변경은 세션의 업체번호(COMPNO) 범위에서 한다.
 */
public class ShopProductDao {

	/**
	 * One shared instance is created at class load, and get() always returns it. The class keeps
	 * no per-call state in fields, so every method works only with its arguments and the session
	 * company number.
	 */
	public static ShopProductDao instance = new ShopProductDao();
	private ShopProductDao() {}
	public static ShopProductDao get() {
		return instance;
	}

	/**
	 * SHOP_CID_INFO / SHOPCATE JSON 배열의 한 항목. 키(shopcd, esm_gmarket, esm_auction, cid)는
	 * MLinkShopDao 가 저장할 때 쓰는 항목과 같다.
	 */
	public static class ShopCateItem extends MLinkShopDao.ShopCateItem {
	}

	/**
	 * Read from the session on every call. Each statement is scoped to whichever company the
	 * current session belongs to at that moment.
	 */
	private String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	// ------------------------------------------------------------------ 검색 조건

	private void appendDome(StringBuilder sql, List<Object> params, String dome, String alias) {
		// An empty value or "전체" adds no condition, so every keyword matches.
		if (dome != null && !dome.equals("") && !dome.equals("전체")) {
			sql.append("   AND " + alias + "GOODS_KEYWORD = ? \r\n");
			params.add(dome);
		}
	}

	/**
	 * 폴더, 카테고리 코드 앞부분, 검색 구분 열의 값(쉼표로 여러 값을 주거나 상품코드/상태 열이면 일치, 그 밖에는
	 * 포함), 등록일 기간. 검색 구분은 열 이름이어야 한다.
	 */
	private void appendSearch(StringBuilder sql, List<Object> params, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String alias) {
		// EXISTS rather than JOIN, so a product filed in the folder still yields exactly one row.
		if (folder != null && !folder.equals("")) {
			sql.append("   AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = " + alias + "COMPNO \r\n");
			sql.append("                 AND F.COMPAYNY_GOODS_CD = " + alias + "COMPAYNY_GOODS_CD AND F.FOLDER = ?) \r\n");
			params.add(folder);
		}
		if (categ != null && !categ.equals("")) {
			// Prefix match on CLASS_CD3. Categ "0101" also matches "010101".
			sql.append("   AND " + alias + "CLASS_CD3 LIKE ? \r\n");
			params.add(categ + "%");
		}
		// searchgubun is pasted into the SQL as a column name, so only identifier characters are
		// accepted. Anything else silently drops the text search. The search text itself is always
		// a bound parameter.
		if (searchtxt != null && !searchtxt.equals("") && searchgubun != null && searchgubun.matches("[A-Za-z0-9_]+")) {
			// A comma list, or one of these exact-value columns, becomes an IN list. For example,
			// "A1,B2" gives IN (?,?) with two bound values.
			if (searchtxt.contains(",") || Arrays.asList("COMPAYNY_GOODS_CD", "STATUS", "SHOPSENDSTATUS").contains(searchgubun.toUpperCase())) {
				List<String> values = Arrays.asList(searchtxt.split(","));
				sql.append("   AND " + alias + searchgubun + " IN (" + String.join(",", Collections.nCopies(values.size(), "?")) + ") \r\n");
				params.addAll(values);
			} else {
				sql.append("   AND " + alias + searchgubun + " LIKE ? \r\n");
				// Other columns use a contains match, so "abc" matches "xabcx".
				params.add("%" + searchtxt + "%");
			}
		}
		// Both ends are required, and one end alone adds no condition. BETWEEN includes both ends.
		if (prodFrom != null && !prodFrom.equals("") && prodTo != null && !prodTo.equals("")) {
			sql.append("   AND " + alias + "INSERTDT BETWEEN ? AND ? \r\n");
			params.add(prodFrom);
			params.add(prodTo);
		}
	}

	private <T> List<T> queryList(String sql, Class<T> type, List<Object> params) throws Exception {
		// Logs the SQL with its ? placeholders, not the bound values.
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanListHandler<T>(type), params.toArray());
		}
	}

	/**
	 * Each call gets its own pooled connection and commits on its own. Several update() calls in a
	 * row share no transaction.
	 */
	private int update(String sql, Object... params) throws Exception {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().update(conn, sql, params);
		}
	}

	// ------------------------------------------------------------------ 쇼핑몰 전송 상품 (shopprodin)

	/**
	 * 계정의 전송 상품 한 페이지 (page 는 1 부터, pageSize 개). sendstatus 가 0 이 아니면 그 전송 상태만,
	 * soldout 이면 상품정보(shopprodinfo)가 품절/단종(STATUS 1,2,3)인 것만.
	 */
	public List<ProductDTO> getShopProductInList_V2(int pageSize, int page, String shopcd, String shopseq, int sendstatus, boolean soldout) throws Exception {
		List<Object> params = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// The SENDSTATS alias also fills ProductDTO's sendstats property, so callers can read
		// either name.
		sql.append("SELECT A.*, A.SHOPSENDSTATUS AS SENDSTATS \r\n");
		sql.append("  FROM shopprodin AS A \r\n");
		sql.append(" WHERE A.COMPNO = ? AND A.SHOPCD = ? AND A.SHOPSEQ = ? \r\n");
		params.add(compno());
		params.add(shopcd);
		params.add(shopseq);
		// sendstatus 0 means every send status.
		if (sendstatus != 0) {
			sql.append("   AND A.SHOPSENDSTATUS = ? \r\n");
			params.add(sendstatus);
		}
		if (soldout) {
			sql.append("   AND EXISTS (SELECT 1 FROM shopprodinfo AS B WHERE B.COMPNO = A.COMPNO \r\n");
			sql.append("                 AND B.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND B.STATUS IN ('1','2','3')) \r\n");
		}
		// Ordering by SENDSEQ keeps pages stable. page is 1-based, so page 3 with pageSize 50
		// gives OFFSET 100.
		sql.append(" ORDER BY A.SENDSEQ LIMIT ? OFFSET ?");
		params.add(pageSize);
		params.add((page - 1) * pageSize);
		return queryList(sql.toString(), ProductDTO.class, params);
	}

	/**
	 * 계정(shopcd, shopseq; 빈 값/0 이면 전체)의 전송 상태별 상품 수 (키: SHOPSENDSTATUS).
	 * infoSearch 이면 검색 구분 열을 상품정보(shopprodinfo)에서 찾는다 (예: STATUS 1,2,3 품절/단종).
	 * 전송 상태(SHOPSENDSTATUS)는 언제나 shopprodin 에서 찾는다.
	 */
	public Map<String, String> getShopProductInTabShopUserCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String shopcd, Integer shopseq, boolean infoSearch) throws Exception {
		List<Object> params = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// The cast makes each map key text such as "8000".
		sql.append("SELECT CAST(A.SHOPSENDSTATUS AS CHAR) AS STATUS, COUNT(*) AS COUNTS \r\n");
		sql.append("  FROM shopprodin AS A \r\n");
		// Inner join: a shopprodin row without a matching shopprodinfo row is never counted.
		sql.append("  JOIN shopprodinfo AS B ON B.COMPNO = A.COMPNO AND B.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD \r\n");
		sql.append(" WHERE A.COMPNO = ? \r\n");
		params.add(compno());
		if (shopcd != null && !shopcd.equals("")) {
			sql.append("   AND A.SHOPCD = ? \r\n");
			params.add(shopcd);
		}
		// shopseq null or 0 counts every account of the mall.
		if (shopseq != null && shopseq > 0) {
			sql.append("   AND A.SHOPSEQ = ? \r\n");
			params.add(shopseq);
		}
		appendDome(sql, params, dome, "A.");
		// With infoSearch, the folder, category, keyword and date conditions all apply to
		// shopprodinfo (B.). SHOPSENDSTATUS exists only in shopprodin, so it always stays on A.
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo,
				infoSearch && !"SHOPSENDSTATUS".equalsIgnoreCase(searchgubun) ? "B." : "A.");
		// A status with no products is absent from the map, not present as "0".
		sql.append(" GROUP BY A.SHOPSENDSTATUS");
		Map<String, String> result = new HashMap<>();
		YDMAStringUtil.Print(sql.toString());
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			for (Map<String, Object> row : new QueryRunner().query(conn, sql.toString(), new MapListHandler(), params.toArray())) {
				result.put(String.valueOf(row.get("STATUS")), String.valueOf(row.get("COUNTS")));
			}
		}
		return result;
	}

	/**
	 * 판매 종료일(SALEENDDT)이 오늘부터 enddate 일 안에 드는 판매중(8000) 상품 수. 키 "5000" 하나.
	 */
	public Map<String, String> getShopProductInEndTabShopUserCount(String dome, String folder, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String shopcd, String shopseq, int enddate) throws Exception {
		List<Object> params = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT COUNT(*) FROM shopprodin AS A \r\n");
		sql.append(" WHERE A.COMPNO = ? AND A.SHOPSENDSTATUS = 8000 \r\n");
		// No lower bound. enddate 7 counts every selling product whose SALEENDDT is on or before
		// 23:59:59 seven days from now, including ones already past. IFNULL skips rows with no end
		// date.
		sql.append("   AND IFNULL(A.SALEENDDT,'') <> '' AND A.SALEENDDT <= DATE_FORMAT(DATE_ADD(NOW(), INTERVAL ? DAY), '%Y-%m-%d 23:59:59') \r\n");
		params.add(compno());
		// Parameters must follow placeholder order: compno, then enddate, then the optional
		// filters.
		params.add(enddate);
		if (shopcd != null && !shopcd.equals("")) {
			sql.append("   AND A.SHOPCD = ? \r\n");
			params.add(shopcd);
		}
		// shopseq as text: empty or "0" means every account.
		if (shopseq != null && !shopseq.equals("") && !shopseq.equals("0")) {
			sql.append("   AND A.SHOPSEQ = ? \r\n");
			params.add(shopseq);
		}
		appendDome(sql, params, dome, "A.");
		// Category is passed as "", so this count never filters by category.
		appendSearch(sql, params, folder, "", searchgubun, searchtxt, prodFrom, prodTo, "A.");
		Map<String, String> result = new HashMap<>();
		YDMAStringUtil.Print(sql.toString());
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Number cnt = new QueryRunner().query(conn, sql.toString(), new ScalarHandler<Number>(), params.toArray());
			result.put("5000", String.valueOf(cnt == null ? 0 : cnt.longValue()));
		}
		return result;
	}

	/** 검색 조건에 맞는 상품정보(shopprodinfo) 수. */
	public int getShopProductTabAllCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM shopprodinfo AS A WHERE A.COMPNO = ? \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		YDMAStringUtil.Print(sql.toString());
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Number cnt = new QueryRunner().query(conn, sql.toString(), new ScalarHandler<Number>(), params.toArray());
			return cnt == null ? 0 : cnt.intValue();
		}
	}

	/** 동기화 대상: 검색 조건에 맞는 상품정보와 그 상품이 등록된 쇼핑몰(shopCd 가 있으면 그 쇼핑몰만). 미등록이면 SHOPCD '0'. */
	public List<ShopProductShortDto> getShopProdShortList(String dome, String searchgubun, String searchtxt, String prodFrom, String prodTo,
			String shopCd) throws Exception {
		List<Object> params = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// Products sent to no mall come back with SHOPCD '0'. A product sent to several malls
		// gives one row per mall.
		sql.append("SELECT IFNULL(B.SHOPCD,'0') AS SHOPCD \r\n");
		sql.append("  FROM shopprodinfo AS A \r\n");
		sql.append("  LEFT JOIN shopprodin AS B ON B.COMPNO = A.COMPNO AND B.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD \r\n");
		if (shopCd != null && !shopCd.equals("")) {
			// This condition belongs in ON, not WHERE. In WHERE it would drop the unsent products
			// that the LEFT JOIN keeps. Its parameter is added before compno because its
			// placeholder comes first.
			sql.append("        AND B.SHOPCD = ? \r\n");
			params.add(shopCd);
		}
		sql.append(" WHERE A.COMPNO = ? \r\n");
		params.add(compno());
		appendDome(sql, params, dome, "A.");
		// Folder and category are not used for this list.
		appendSearch(sql, params, "", "", searchgubun, searchtxt, prodFrom, prodTo, "A.");
		return queryList(sql.toString(), ShopProductShortDto.class, params);
	}

	/** 검색 조건에 맞는 판매중 상품 (shopprodin) 목록. 삭제 대상 확인용. */
	public List<ProductDTO> setProductInConditionDelete(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sql = new StringBuilder("SELECT A.* FROM shopprodin AS A WHERE A.COMPNO = ? \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		return queryList(sql.toString(), ProductDTO.class, params);
	}

	/** 검색 조건에 맞는 상품정보 (shopprodinfo) 목록. 삭제 대상 확인용. */
	public List<ProductDTO> setProductInfoConditionDelete(String dome, String searchgubun, String searchtxt, String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sql = new StringBuilder("SELECT A.* FROM shopprodinfo AS A WHERE A.COMPNO = ? \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, "", "", searchgubun, searchtxt, prodFrom, prodTo, "A.");
		return queryList(sql.toString(), ProductDTO.class, params);
	}

	/**
	 * 상품정보 목록 (shopprodinfo). limit 이 0 이면 전부, 아니면 start 부터 limit 개.
	 * shopcd 가 있으면 그 쇼핑몰(shopseq 가 있으면 그 계정)에 sendstats 상태로 전송된 상품만, status 가 0 이 아니면 그 상태만.
	 */
	public List<ProductDTO> getShopProductInfoList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int start, int limit, String shopcd, String shopseq, String sendstats, int status) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sql = new StringBuilder("SELECT A.* FROM shopprodinfo AS A WHERE A.COMPNO = ? \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		if (shopcd != null && !shopcd.equals("")) {
			// EXISTS keeps one row per product however many shopprodin rows match.
			sql.append("   AND EXISTS (SELECT 1 FROM shopprodin AS B WHERE B.COMPNO = A.COMPNO AND B.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD \r\n");
			sql.append("                 AND B.SHOPCD = ? \r\n");
			params.add(shopcd);
			if (shopseq != null && !shopseq.equals("")) {
				sql.append("                 AND B.SHOPSEQ = ? \r\n");
				params.add(shopseq);
			}
			if (sendstats != null && !sendstats.equals("")) {
				sql.append("                 AND B.SHOPSENDSTATUS = ? \r\n");
				params.add(sendstats);
			}
			sql.append("              ) \r\n");
		}
		if (status != 0) {
			sql.append("   AND A.STATUS = ? \r\n");
			// STATUS is bound as text, for example status 2 binds "2".
			params.add(String.valueOf(status));
		}
		sql.append(" ORDER BY A.PRODSEQ");
		// start is a row offset (0-based), not a page number as in getShopProductInList_V2.
		if (limit > 0) {
			sql.append(" LIMIT ? OFFSET ?");
			params.add(limit);
			params.add(start);
		}
		return queryList(sql.toString(), ProductDTO.class, params);
	}

	/** 검색 조건에 맞는 판매중(8000) 상품을 수정대기(7000)로 바꾼다. 바뀐 행 수. */
	public int setProductInConditionMove(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		// Only rows in status 8000 change. Rows in any other status are left as they are.
		StringBuilder sql = new StringBuilder("UPDATE shopprodin AS A SET A.SHOPSENDSTATUS = 7000 WHERE A.COMPNO = ? AND A.SHOPSENDSTATUS = 8000 \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		return update(sql.toString(), params.toArray());
	}

	/** 전송 상품과 그 옵션을 SENDSEQ 로 지운다 (쇼핑몰에서는 지우지 않는다). 지운 상품 수. */
	public int setProductInDelete(List<ProductDTO> list) throws Exception {
		int result = 0;
		for (ProductDTO dto : list) {
			// Options go first, then the product row. Only product rows are counted, and each
			// delete commits on its own.
			update("DELETE FROM shop_optprodin WHERE SENDSEQ = ? AND COMPNO = ?", dto.getSENDSEQ(), compno());
			result += update("DELETE FROM shopprodin WHERE SENDSEQ = ? AND COMPNO = ?", dto.getSENDSEQ(), compno());
		}
		return result;
	}

	/** 업체의 전송 상품과 옵션을 모두 지운다. 지운 상품 수. */
	public int setProductInAllDelete() throws Exception {
		update("DELETE FROM shop_optprodin WHERE COMPNO = ?", compno());
		return update("DELETE FROM shopprodin WHERE COMPNO = ?", compno());
	}

	/** 상품정보, 옵션, 폴더를 상품코드로 지운다. 지운 상품 수. */
	public int setProductInfoDelete(List<ProductDTO> list) throws Exception {
		int result = 0;
		for (ProductDTO dto : list) {
			// Counts shopprodinfo rows. Option and folder rows removed along the way are not
			// counted.
			result += setProductDelete(dto.getCompayny_goods_cd());
		}
		return result;
	}

	/** 업체의 상품정보, 옵션, 폴더를 모두 지운다. 끝나면 1. */
	public int setProductInfoAllDelete() throws Exception {
		// Options and folders go before product rows. The return is 1 whatever number of rows was
		// removed.
		update("DELETE FROM shop_optprodinfo WHERE COMPNO = ?", compno());
		update("DELETE FROM shopprodfolders WHERE COMPNO = ?", compno());
		update("DELETE FROM shopprodinfo WHERE COMPNO = ?", compno());
		return 1;
	}

	/** 상품코드의 상품정보와 옵션, 폴더를 지운다. 지운 상품정보 행 수. */
	public int setProductDelete(String compayny_goods_cd) throws Exception {
		update("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND PRODCD = ?", compno(), compayny_goods_cd);
		update("DELETE FROM shopprodfolders WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?", compno(), compayny_goods_cd);
		return update("DELETE FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?", compno(), compayny_goods_cd);
	}

	/** 상품의 옵션 정보를 지운다. 상품코드(PRODCD)나 상품번호(PRODSEQ)로 부른다. */
	public int deleteOptionInfo(String prodcd) throws Exception {
		// Casting PRODSEQ lets one string argument match either column. "123" matches PRODCD "123"
		// or PRODSEQ 123.
		return update("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND (PRODCD = ? OR CAST(PRODSEQ AS CHAR) = ?)", compno(), prodcd, prodcd);
	}

	/** 상품의 추가구성 상품 정보를 지운다 (ProductDomeAllItemDao 와 같은 표). */
	public int deleteShopaddprodinfo(String prodseq) throws Exception {
		return ProductDomeAllItemDao.get().deleteShopaddprodinfo(YDMAStringUtil.convertToInt(prodseq));
	}

	/** 상품의 전송 기록 (shopprodinlog) 을 지운다. */
	public int deleteShopprodinremarks(int prodseq) throws Exception {
		return update("DELETE FROM shopprodinlog WHERE COMPNO = ? AND PRODNO IN (SELECT COMPAYNY_GOODS_CD FROM shopprodinfo WHERE PRODSEQ = ?)",
				compno(), prodseq);
	}

	/** 쇼핑몰 상품번호의 옵션 전송 행을 지운다. */
	public int deleteOptProdIn(String sendseq, String compno, String shopprodno) throws Exception {
		// Scoped by the compno argument, not by the session company.
		return update("DELETE FROM shop_optprodin WHERE SENDSEQ = ? AND COMPNO = ? AND SHOPPRODNO = ?", sendseq, compno, shopprodno);
	}

	/** 상품코드가 쇼핑몰에 전송(판매)된 건수. */
	public long getProdInExistYn(String compayny_goods_cd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Number cnt = new QueryRunner().query(conn, "SELECT COUNT(*) FROM shopprodin WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?",
					new ScalarHandler<Number>(), compno(), compayny_goods_cd);
			return cnt == null ? 0 : cnt.longValue();
		}
	}

	/** 전송 상품이 하나라도 있으면 true (어느 사용자의 것이든: 첫 로그인 전에 불린다). */
	public boolean isShopProductJustOne() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// Runs without a session, so it cannot and does not filter by COMPNO.
			return new QueryRunner().query(conn, "SELECT 1 FROM shopprodin LIMIT 1", new ScalarHandler<Object>()) != null;
		}
	}

	/** 상품의 쇼핑몰 판매 정보 (SENDSEQ 등). 없으면 null. */
	public ShopProdInDto getShopSaleProductInfo(String compayny_goods_cd, String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT SENDSEQ, PRODSEQ, COMPNO, SHOPCD, SHOPPRODNO, COMPAYNY_GOODS_CD FROM shopprodin \r\n"
					+ " WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ? AND SHOPCD = ? ORDER BY SENDSEQ DESC LIMIT 1";
			return new QueryRunner().query(conn, sql, new BeanHandler<ShopProdInDto>(ShopProdInDto.class), compno(), compayny_goods_cd, shopcd);
		}
	}

	/** 쇼핑몰 추가구성 상품 전송 행을 넣는다. 넣은 행 수. */
	public int insertAddProdIn(List<ShopAddProdInDto> list) throws Exception {
		int result = 0;
		// An existing key updates the product number, code, values, amount and count. SENDSEQ,
		// SKUSEQ, COMPNO, PRODSEQ, USER_CODE and the insert stamp keep their first values.
		String sql = "INSERT INTO shopaddprodin (SENDSEQ, SKUSEQ, COMPNO, PRODSEQ, SHOPPRODNO, SHOP_PROD_CODE, USER_CODE, PROD_VAL1, PROD_VAL2, \r\n"
				+ "  PROD_AMT, PROD_CNT, INSERTDT, INSERTID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?) \r\n"
				+ "ON DUPLICATE KEY UPDATE SHOPPRODNO = ?, SHOP_PROD_CODE = ?, PROD_VAL1 = ?, PROD_VAL2 = ?, PROD_AMT = ?, PROD_CNT = ?";
		for (ShopAddProdInDto d : list) {
			// The 19 arguments follow placeholder order: 13 for VALUES, then 6 for the UPDATE
			// part. MySQL reports 1 for an insert and 2 for an update, so the count is collapsed
			// to 1 per row.
			result += update(sql, d.getSendseq(), d.getSkuseq(), d.getCompno(), d.getProdseq(), d.getShopprodno(), d.getShop_prod_code(),
					d.getUser_code(), d.getProd_val1(), d.getProd_val2(), d.getProd_amt(), d.getProd_cnt(), d.getInsertdt(), d.getInsertid(),
					d.getShopprodno(), d.getShop_prod_code(), d.getProd_val1(), d.getProd_val2(), d.getProd_amt(), d.getProd_cnt()) > 0 ? 1 : 0;
		}
		return result;
	}

	/** 상품의 추가구성 상품 목록 (ProductDomeAllItemDao 와 같은 표). */
	public List<ShopAddProdInfoDto> getAddProdInfo(String prodseq) throws Exception {
		return ProductDomeAllItemDao.get().getAddProdInfo(YDMAStringUtil.convertToInt(prodseq));
	}

	/** 상품에 적용된 쇼핑몰 추가정보의 이름. 없으면 "". */
	public String addinforname(ProductDTO dto) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT IFNULL(B.TITLE,'') FROM shopprodin AS A \r\n"
					+ "  JOIN shopaddinfo AS B ON B.COMPNO = A.COMPNO AND B.SHOPCD = A.SHOPCD AND B.SEQ = A.SEQ \r\n"
					+ " WHERE A.COMPNO = ? AND A.SENDSEQ = ?";
			String title = new QueryRunner().query(conn, sql, new ScalarHandler<String>(), compno(), dto.getSENDSEQ());
			// No matching row gives null from the handler, which is returned as "".
			return title == null ? "" : title;
		}
	}

	// ------------------------------------------------------------------ 상품정보 (shopprodinfo)

	/** 상품정보 한 건: column 열의 값이 value 인 것. 없으면 null. column 은 열 이름이어야 한다. */
	public ProductDTO getShopInfOne(String column, String value) throws Exception {
		// column is pasted into the SQL, so anything other than identifier characters is refused
		// with an exception before the query runs.
		if (!column.matches("[A-Za-z0-9_]+")) throw new Exception("잘못된 열 이름: " + column);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT * FROM shopprodinfo WHERE COMPNO = ? AND " + column + " = ? LIMIT 1";
			return new QueryRunner().query(conn, sql, new BeanHandler<ProductDTO>(ProductDTO.class), compno(), value);
		}
	}

	/**
	 * This order is a contract. The vals array in setProductInfoInsertNUpdate must list its values
	 * in exactly this column order, because the update part is bound by index into it.
	 */
	private static final List<String> PRODINFO_COLS = Arrays.asList(
			"COMPNO", "GOODS_NM", "GOODS_KEYWORD", "MODEL_NM", "BRAND_NM", "COMPAYNY_GOODS_CD", "GOODS_SEARCH", "GOODS_GUBUN",
			"SHOP_CID_INFO", "SELECT_OPTION", "TEXT_OPTION", "CLASS_CD1", "CLASS_CD2", "CLASS_CD3", "CLASS_CD4", "PARTNER_ID",
			"DPARTNER_ID", "MAKER", "ORIGIN", "MAKE_YEAR", "MAKE_DM", "GOODS_SEASON", "SEX", "STATUS",
			"DELIV_ABLE_REGION", "TAX_YN", "DELV_TYPE", "DELV_COST", "BANPUM_AREA", "GOODS_COST", "GOODS_PRICE", "MARKET_PRICE",
			"GOODS_CONSUMER_PRICE", "ISLIMIT", "LIMIT_PRICE", "IS_OVERSEAS", "ADULT", "ISRETURN", "ITYPE", "CHAR_1_NM",
			"CHAR_1_VAL", "CHAR_2_NM", "CHAR_2_VAL", "IMG_PATH", "IMG_PATH1", "IMG_PATH2", "IMG_PATH3", "IMG_PATH4",
			"IMG_PATH5", "IMG_PATH6", "IMG_PATH7", "IMG_PATH8", "IMG_PATH9", "IMG_PATH10", "IMG_PATH11", "IMG_PATH12",
			"IMG_PATH13", "IMG_PATH14", "IMG_PATH15", "IMG_PATH16", "IMG_PATH17", "IMG_PATH18", "IMG_PATH19", "IMG_PATH20",
			"IMG_PATH21", "IMG_PATH22", "IMG_PATH23", "IMG_PATH24", "GOODS_REMARKS", "CERT_TYPE", "CERT", "CERTNO",
			"AVLST_DM", "AVLED_DM", "ISSUEDATE", "CERTDATE", "CERT_AGENCY", "CERTFIELD", "MATERIAL", "STOCK_USE_YN",
			"OPT_TYPE", "PROP_EDIT_YN", "PROP1_CD", "PROP_VAL1", "PROP_VAL2", "PROP_VAL3", "PROP_VAL4", "PROP_VAL5",
			"PROP_VAL6", "PROP_VAL7", "PROP_VAL8", "PROP_VAL9", "PROP_VAL10", "PROP_VAL11", "PROP_VAL12", "PROP_VAL13",
			"PROP_VAL14", "PROP_VAL15", "PROP_VAL16", "PROP_VAL17", "PROP_VAL18", "PROP_VAL19", "PROP_VAL20", "PROP_VAL21",
			"PROP_VAL22", "PROP_VAL23", "PROP_VAL24", "PROP_VAL25", "PROP_VAL26", "PROP_VAL27", "PROP_VAL28", "PACK_CODE_STR",
			"GOODS_NM_EN", "GOODS_NM_PR", "GOODS_REMARKS2", "GOODS_REMARKS3", "GOODS_REMARKS4", "IMPORTNO", "GOODS_COST2", "ORIGIN2",
			"EXPIRE_DM", "SUPPLY_SAVE_YN", "DESCRITION", "INSERTDT", "MODIFYDT", "MODIFYID", "GMCATEGNM", "SHOPMODIFYCONTENT", "SELFMOD_NO");

	/**
	 * 쇼핑몰에서 가져온 상품정보를 넣거나(상품코드가 없으면) 고친다. 기존 행은 업체번호, 상품코드, 등록일, MODIFYID(도매몰 수정일시, 새 행은 빈 값)를 그대로 둔다.
	 * 한 트랜잭션. 몰코드(shopcd)가 있는 상품은 그 계정의 전송 상품(shopprodin)도 넣거나, 있으면 몰상품코드, 몰아이디, 판매종료일,
	 * 전송 상태를 고친다. 처리한 상품 수.
	 */
	public int setProductInfoInsertNUpdate(List<ProductDTO> list) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		// These four columns are inserted but never overwritten. The company, product code, insert
		// date and MODIFYID of an existing row survive.
		List<String> lstUpdate = PRODINFO_COLS.stream().filter(c -> !Arrays.asList("COMPNO", "COMPAYNY_GOODS_CD", "INSERTDT", "MODIFYID").contains(c))
				.collect(Collectors.toList());
		try {
			connection = DBCPInit.getInstance().getConnection();
			// Auto-commit is off, so the whole batch commits or rolls back together.
			connection.setAutoCommit(false);
			// The binding below assumes the statement has one placeholder per PRODINFO_COLS column
			// first, then one per lstUpdate column in the same order.
			pstmt = connection.prepareStatement(ProductDomeAllItemDao.getInsertOrUpdateQueryMapper(PRODINFO_COLS, lstUpdate, "shopprodinfo"));
			// One timestamp serves as INSERTDT and MODIFYDT for every row in this batch.
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			for (ProductDTO dto : list) {
				Object[] vals = {
						compno(), dto.getGoods_nm(), dto.getGoods_keyword(), dto.getModel_nm(),
						dto.getBrand_nm(), dto.getCompayny_goods_cd(), dto.getGoods_search(), dto.getGoods_gubun(),
						dto.getShop_cid_info() == null ? "[]" : dto.getShop_cid_info(), dto.getSelect_option(), dto.getText_option(), dto.getClass_cd1(),
						dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4(), dto.getPartner_id(),
						dto.getDpartner_id(), dto.getMaker(), dto.getOrigin(), dto.getMake_year(),
						dto.getMake_dm(), dto.getGoods_season(), dto.getSex(), dto.getStatus(),
						dto.getDeliv_able_region(), dto.getTax_yn(), dto.getDelv_type(), dto.getDelv_cost(),
						dto.getBanpum_area(), dto.getGoods_cost(), dto.getGoods_price(), dto.getMarket_price(),
						dto.getGoods_consumer_price(), dto.getIslimit(), dto.getLimit_price(), dto.getIs_overseas(),
						dto.getAdult(), dto.getIsreturn(), dto.getItype(), dto.getChar_1_nm(),
						dto.getChar_1_val(), dto.getChar_2_nm(), dto.getChar_2_val(), dto.getImg_path(),
						dto.getImg_path1(), dto.getImg_path2(), dto.getImg_path3(), dto.getImg_path4(),
						dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(), dto.getImg_path8(),
						dto.getImg_path9(), dto.getImg_path10(), dto.getImg_path11(), dto.getImg_path12(),
						dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(), dto.getImg_path16(),
						dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(), dto.getImg_path20(),
						dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(), dto.getImg_path24(),
						dto.getGoods_remarks(), dto.getCert_type(), dto.getCert(), dto.getCertno(),
						dto.getAvlst_dm(), dto.getAvled_dm(), dto.getIssuedate(), dto.getCertdate(),
						dto.getCert_agency(), dto.getCertfield(), dto.getMaterial(), dto.getStock_use_yn(),
						dto.getOpt_type(), dto.getProp_edit_yn(), dto.getProp1_cd(), dto.getProp_val1(),
						dto.getProp_val2(), dto.getProp_val3(), dto.getProp_val4(), dto.getProp_val5(),
						dto.getProp_val6(), dto.getProp_val7(), dto.getProp_val8(), dto.getProp_val9(),
						dto.getProp_val10(), dto.getProp_val11(), dto.getProp_val12(), dto.getProp_val13(),
						dto.getProp_val14(), dto.getProp_val15(), dto.getProp_val16(), dto.getProp_val17(),
						dto.getProp_val18(), dto.getProp_val19(), dto.getProp_val20(), dto.getProp_val21(),
						dto.getProp_val22(), dto.getProp_val23(), dto.getProp_val24(), dto.getProp_val25(),
						dto.getProp_val26(), dto.getProp_val27(), dto.getProp_val28(), dto.getPack_code_str(),
						dto.getGoods_nm_en(), dto.getGoods_nm_pr(), dto.getGoods_remarks2(), dto.getGoods_remarks3(),
						dto.getGoods_remarks4(), dto.getImportno(), dto.getGoods_cost2(), dto.getOrigin2(),
						dto.getExpire_dm(), dto.getSupply_save_yn(), dto.getDescrition(), now, now,
						"", dto.getGmcategnm(), dto.getShopmodifycontent(), dto.getSelfmod_no()
				};
				int i = 0;
				// The first pass fills the insert values. The second pass repeats the values of
				// the updatable columns, found by their position in PRODINFO_COLS.
				for (Object v : vals) pstmt.setObject(++i, v);
				for (int c = 0; c < PRODINFO_COLS.size(); c++) {
					if (lstUpdate.contains(PRODINFO_COLS.get(c))) pstmt.setObject(++i, vals[c]);
				}
				pstmt.addBatch();
				// Counts rows added to the batch, not rows the database reports as changed.
				result++;
			}
			pstmt.executeBatch();
			// Committed before the loop below. New rows get their PRODSEQ from the database, and
			// ProductDAO reads it on its own connection, which only sees committed rows. A failure
			// in that loop is rethrown but cannot undo the product rows already committed.
			connection.commit();
			for (ProductDTO dto : list) {
				// Products without a mall code only update shopprodinfo.
				if (dto.getShopcd() == null || dto.getShopcd().equals("")) continue;
				dto.setPRODSEQ(ProductDAO.get().selectProductInfo(dto.getCompayny_goods_cd()).getPRODSEQ());
				ProductDTO in = ProductDAO.get().selectProductIn(Arrays.asList(dto.getPRODSEQ()), dto.getShopcd(), dto.getShopseq()).stream().findFirst().orElse(null);
				if (in == null) {
					ProductDAO.get().insertProductIn(dto);
					continue;
				}
				// Only these four fields are copied onto the existing send row. All its other
				// columns keep their stored values.
				in.setShopprodno(dto.getShopprodno());
				in.setSHOP_USERID(dto.getSHOP_USERID());
				in.setSaleenddt(dto.getSaleenddt());
				in.setSendstats(dto.getSendstats());
				ProductDAO.get().updateProductIn(in);
			}
		} catch (Exception e) {
			if (connection != null) connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			// Auto-commit is restored before the connection goes back to the pool, so the next
			// user of it commits normally.
			if (connection != null) connection.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	// ------------------------------------------------------------------ 카테고리

	/** 카테고리의 쇼핑몰 매핑 JSON (category.SHOPCATE). 없으면 "". */
	public String getCategoryInfo(String id) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String json = new QueryRunner().query(conn, "SELECT IFNULL(SHOPCATE,'') FROM category WHERE ID = ?", new ScalarHandler<String>(), id);
			return json == null ? "" : json;
		}
	}

	/** 쇼핑몰 카테고리 코드의 카테고리 (shopcategorys). 없으면 null. */
	public ShopCateDto.MallCategoryList getFindShopCategory(String shopcd, String code) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT SHOPCD, CODE, IFNULL(SHOPCATENM,'') AS SHOPCATENM FROM shopcategorys WHERE SHOPCD = ? AND CODE = ?";
			return new QueryRunner().query(conn, sql, new BeanHandler<ShopCateDto.MallCategoryList>(ShopCateDto.MallCategoryList.class), shopcd, code);
		}
	}

	/** 카테고리 매핑 JSON 에서 쇼핑몰 shopcd 의 항목. 없으면 null. */
	public ShopCateItem getCateJson(String shopcateJson, String shopcd) throws Exception {
		if (shopcateJson == null || shopcateJson.trim().equals("")) return null;
		ObjectMapper mapper = new ObjectMapper();
		// Keys beyond the ShopCateItem fields are ignored instead of failing the parse.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		List<ShopCateItem> items = mapper.readValue(shopcateJson, new TypeReference<List<ShopCateItem>>() {});
		// The first entry for the mall wins. Only shopcd is compared.
		return items.stream().filter(p -> shopcd.equals(p.getShopcd())).findFirst().orElse(null);
	}

	/**
	 * 쇼핑몰에 만든(찾은) 카테고리를 저장한다: 카테고리 이름 경로별 쇼핑몰 카테고리 (shopcatinf) 를 넣거나 고치고,
	 * 상품의 SHOP_CID_INFO 에 쇼핑몰 카테고리 번호를 넣는다. class_nm 은 이름 경로의 단계들 (없으면 null).
	 */
	public int Category(ShopCatInfDto cateDto, ProductDTO dto, List<String> class_nm, String goods_keyword) throws Exception {
		// Path steps are joined with ">", so ["A","B","C"] gives "A>B>C". Without steps, the site
		// name already in cateDto is used.
		String sitenm = class_nm == null ? cateDto.getShopcatsitenm() : String.join(">", class_nm);
		String sql = "INSERT INTO shopcatinf (COMPNO, SHOPCD, SHOPID, SHOPCATNO, SHOPCATNM, SHOPCATSITENM, SHOPLAGCATCD, SHOPMIDCATCD, \r\n"
				+ "  SHOPSMLCATCD, SHOPDETCATCD, SHOPGENERAL, USE_YN, INSERTDT) VALUES (?,?,?,?,?,?,?,?,?,?,?,'Y',?) \r\n"
				+ "ON DUPLICATE KEY UPDATE SHOPCATNM = ?, SHOPCATSITENM = ?, SHOPLAGCATCD = ?, SHOPMIDCATCD = ?, SHOPSMLCATCD = ?, SHOPDETCATCD = ?";
		// The product's shopcd goes into SHOPID and goods_keyword into SHOPGENERAL. On a duplicate
		// key, only the name, path and four level codes change. USE_YN and INSERTDT keep their
		// first values.
		int result = update(sql, compno(), cateDto.getShopcd(), dto.getShopcd(), cateDto.getShopcatno(), cateDto.getShopcatnm(), sitenm,
				cateDto.getShoplagcatcd(), cateDto.getShopmidcatcd(), cateDto.getShopsmlcatcd(), cateDto.getShopdetcatcd(), goods_keyword,
				YDMATimeUtil.getCurrentTimeByYDFormat(),
				cateDto.getShopcatnm(), sitenm, cateDto.getShoplagcatcd(), cateDto.getShopmidcatcd(), cateDto.getShopsmlcatcd(), cateDto.getShopdetcatcd());
		String json = ShopCommonDao.get().getCategorySetting(dto.getShop_cid_info(), cateDto.getShopcd(), cateDto.getShopcatno());
		// The DTO gets the new JSON too, so the caller sees the same value as the table.
		dto.setShop_cid_info(json);
		update("UPDATE shopprodinfo SET SHOP_CID_INFO = ? WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?", json, compno(), dto.getCompayny_goods_cd());
		return result;
	}

	// ------------------------------------------------------------------ 상품정보제공고시

	/** 상품정보제공고시 항목 목록 (prodattr). */
	public List<NoticeInfoDto> getNoticeInfo() throws SQLException {
		try {
			return queryList("SELECT ATTRCD, ATTRNM FROM prodattr ORDER BY ATTRCD", NoticeInfoDto.class, new ArrayList<>());
		} catch (SQLException e) {
			// SQL errors pass through unchanged. Any other failure is wrapped so the method can
			// keep declaring only SQLException.
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	/** 고시 항목 code 의 도매몰별 항목 순번 (ProductDomeAllItemDao 와 같은 표). */
	public List<NoticeInfoDto> getDomeNoticeInfo(String code, String domeSeq) throws Exception {
		return ProductDomeAllItemDao.get().getDomeNoticeInfo(code, domeSeq);
	}

	/** 쇼핑몰의 고시 항목 (shopprodattrnm): 고시 분류 prop1_cd 에 대한 쇼핑몰 코드와 항목들. */
	private List<ShopProdAttrnmDto> getShopNotice(String prop1_cd, String shopcd) throws Exception {
		String sql = "SELECT ATTRCD, ATTRNM, ATTRVL, CAST(COLSEQ AS CHAR) AS COLSEQ, NOTICETYPE, ITEMCODE FROM shopprodattrnm \r\n"
				+ " WHERE SHOPCD = ? AND PROP1_CD = ? ORDER BY COLSEQ";
		return queryList(sql, ShopProdAttrnmDto.class, new ArrayList<>(Arrays.asList(shopcd, prop1_cd)));
	}

	public List<ShopProdAttrnmDto> getProductLotteOnNotice(String prop1_cd, String shopcd) throws Exception {
		return getShopNotice(prop1_cd, shopcd);
	}

	public List<ShopProdAttrnmDto> getProductMelchiNotice(String prop1_cd, String shopcd) throws Exception {
		return getShopNotice(prop1_cd, shopcd);
	}

	/** 티몬의 고시 분류 번호. 없으면 "". */
	public String getTmonGosiNum(String prop1_cd) throws Exception {
		List<ShopProdAttrnmDto> list = getShopNotice(prop1_cd, "shop0076");
		// Takes ATTRCD from the lowest-COLSEQ row for that mall code.
		return list.isEmpty() ? "" : list.get(0).getAttrcd();
	}

	/**
	 * 상품의 고시 항목을 attrs 에 채운다: 고시 분류(prop1_cd)의 항목 이름과 순번(공통, SHOPCD ''), 상품 쇼핑몰의
	 * 고시 유형/항목 코드, 순번에 맞는 상품의 고시 값 (prop_val1..28).
	 */
	public void setNotice(ProductDTO dto, List<ShopProdAttrnmDto> attrs) throws Exception {
		// The common rows (SHOPCD '') decide which items exist and their order. The mall's own row
		// for the same COLSEQ is optional, and if it is missing its codes come back as ''.
		String sql = "SELECT A.ATTRNM AS ATTRNM, CAST(A.COLSEQ AS CHAR) AS COLSEQ, IFNULL(B.ATTRCD,'') AS ATTRCD, IFNULL(B.ATTRVL,'') AS ATTRVL \r\n"
				+ "     , IFNULL(B.NOTICETYPE,'') AS NOTICETYPE, IFNULL(B.ITEMCODE,'') AS ITEMCODE \r\n"
				+ "  FROM shopprodattrnm AS A \r\n"
				+ "  LEFT JOIN shopprodattrnm AS B ON B.PROP1_CD = A.PROP1_CD AND B.COLSEQ = A.COLSEQ AND B.SHOPCD = ? \r\n"
				+ " WHERE A.SHOPCD = '' AND A.PROP1_CD = ? \r\n"
				+ " ORDER BY A.COLSEQ";
		List<ShopProdAttrnmDto> rows = queryList(sql, ShopProdAttrnmDto.class, new ArrayList<>(Arrays.asList(dto.getShopcd(), dto.getProp1_cd())));
		String[] vals = { dto.getProp_val1(), dto.getProp_val2(), dto.getProp_val3(), dto.getProp_val4(), dto.getProp_val5(), dto.getProp_val6(),
				dto.getProp_val7(), dto.getProp_val8(), dto.getProp_val9(), dto.getProp_val10(), dto.getProp_val11(), dto.getProp_val12(),
				dto.getProp_val13(), dto.getProp_val14(), dto.getProp_val15(), dto.getProp_val16(), dto.getProp_val17(), dto.getProp_val18(),
				dto.getProp_val19(), dto.getProp_val20(), dto.getProp_val21(), dto.getProp_val22(), dto.getProp_val23(), dto.getProp_val24(),
				dto.getProp_val25(), dto.getProp_val26(), dto.getProp_val27(), dto.getProp_val28() };
		for (ShopProdAttrnmDto row : rows) {
			int seq = YDMAStringUtil.convertToInt(row.getColseq());
			// COLSEQ 1 to 28 picks prop_val1 to prop_val28, so COLSEQ "3" takes prop_val3. Any
			// COLSEQ outside that range, and any null value, becomes "".
			String val = seq >= 1 && seq <= vals.length ? vals[seq - 1] : null;
			row.setProp_val(val == null ? "" : val);
		}
		// The caller's list is emptied and refilled in place. Its earlier entries are dropped, and
		// the caller keeps its own reference.
		attrs.clear();
		attrs.addAll(rows);
	}
}
