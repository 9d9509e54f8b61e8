package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * DB 핸들링 - 시스템 설정, 쇼핑몰 계정, 카테고리 매핑, 택배사 코드 등 쇼핑몰 공통 정보.
 * 모든 조회는 세션의 업체번호(COMPNO) 범위에서 한다.
 */
public class ShopCommonDao {

	/**
	 * Shared instance. The class keeps no per-call state, and each method opens and closes its own
	 * pooled connection.
	 */
	public static ShopCommonDao instance = new ShopCommonDao();
	private ShopCommonDao() {}
	public static ShopCommonDao get() {
		return instance;
	}

	/**
	 * Read from the session on every call, so each query is scoped to the company of the current
	 * session.
	 */
	private String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	// ------------------------------------------------------------------ 시스템 설정 (systemconf)

	/** 업체의 시스템 설정 한 행. 행이 없으면 null. */
	public PreferencesMallDTO getSystemConf() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// PROCCNT defaults to 1 and the flags default to 'N'. PROCCNT, SELFCHANGEYN,
			// SELFMOD_NO and Y_STARTMENU are read here but are not in SYSTEMCONF_COLS, so
			// systemConfInsert and systemConfUpdate never write them.
			String sql = "SELECT COMPNO, SUGGPROCNT, ORDPERIOD, IFNULL(ORDSTATUS,'') AS ORDSTATUS, ORDIMPTPER, PRODMNG, PRODLINK, PRODFAIL \r\n"
					+ "     , IFNULL(EXCEPKEYWDYN,'') AS EXCEPKEYWDYN, IFNULL(EXCEPKEYWD,'') AS EXCEPKEYWD, IFNULL(PRODNM_LENMNGYN,'') AS PRODNM_LENMNGYN \r\n"
					+ "     , STSCPERIOD, ENDDATE, IFNULL(DELIVERYNM,'') AS DELIVERYNM, IFNULL(PRODSEARCHYN,'N') AS PRODSEARCHYN \r\n"
					+ "     , IFNULL(PRODSEARCHYN2,'N') AS PRODSEARCHYN2, IFNULL(PROCCNT,1) AS PROCCNT, IFNULL(PRODDUP1,'') AS PRODDUP1 \r\n"
					+ "     , IFNULL(PRODDUP2,'') AS PRODDUP2, IFNULL(DELIVERYCOST,0) AS DELIVERYCOST, IFNULL(PRODCPYYN,'N') AS PRODCPYYN \r\n"
					+ "     , IFNULL(AUTOSTAT,0) AS AUTOSTAT, IFNULL(URL_PRODRECV,'') AS URL_PRODRECV, IFNULL(SECONDAUTH11STYN,'N') AS SECONDAUTH11STYN \r\n"
					+ "     , IFNULL(DISPLAYHOME,'N') AS DISPLAYHOME, IFNULL(PRODCPY_LOC,'') AS PRODCPY_LOC \r\n"
					+ "     , IFNULL(SELFCHANGEYN,'N') AS SELFCHANGEYN, IFNULL(SELFMOD_NO,'') AS SELFMOD_NO, IFNULL(Y_STARTMENU,'N') AS Y_STARTMENU \r\n"
					+ "  FROM systemconf \r\n"
					+ " WHERE COMPNO = ?";
			YDMAStringUtil.Print("[getSystemConf]" + sql);
			return new QueryRunner().query(conn, sql, new BeanHandler<PreferencesMallDTO>(PreferencesMallDTO.class), compno());
		}
	}

	/**
	 * 24 columns, in the same order as systemConfValues. Changing one list means changing the
	 * other.
	 */
	private static final String SYSTEMCONF_COLS = "SUGGPROCNT, ORDPERIOD, ORDSTATUS, ORDIMPTPER, PRODMNG, PRODLINK, PRODFAIL, EXCEPKEYWDYN, EXCEPKEYWD, "
			+ "PRODNM_LENMNGYN, STSCPERIOD, ENDDATE, DELIVERYNM, PRODSEARCHYN, PRODSEARCHYN2, PRODDUP1, PRODDUP2, DELIVERYCOST, "
			+ "PRODCPYYN, AUTOSTAT, URL_PRODRECV, SECONDAUTH11STYN, DISPLAYHOME, PRODCPY_LOC";

	private Object[] systemConfValues(PreferencesMallDTO dto) {
		return new Object[] { dto.getSUGGPROCNT(), dto.getORDPERIOD(), dto.getORDSTATUS(), dto.getORDIMPTPER(), dto.getPRODMNG(),
				dto.getPRODLINK(), dto.getPRODFAIL(), dto.getEXCEPKEYWDYN(), dto.getEXCEPKEYWD(), dto.getPRODNM_LENMNGYN(),
				dto.getSTSCPERIOD(), dto.getENDDATE(), dto.getDELIVERYNM(), dto.getPRODSEARCHYN(), dto.getPRODSEARCHYN2(),
				dto.getPRODDUP1(), dto.getPRODDUP2(), dto.getDELIVERYCOST(), dto.getPRODCPYYN(), dto.getAUTOSTAT(),
				dto.getURL_PRODRECV(), dto.getSecondAuth11styn(), dto.getDisplayHome(), dto.getPRODCPY_LOC() };
	}

	/** 환경설정 화면의 값으로 업체의 설정 행을 만든다. 반영된 행 수를 돌려준다. */
	public int systemConfInsert(PreferencesMallDTO dto) throws Exception {
		List<Object> params = new ArrayList<>(Arrays.asList(systemConfValues(dto)));
		// COMPNO is the first insert column, so compno goes at index 0, making 25 values and 25
		// markers.
		params.add(0, compno());
		String marks = String.join(",", java.util.Collections.nCopies(params.size(), "?"));
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "INSERT INTO systemconf (COMPNO, " + SYSTEMCONF_COLS + ") VALUES (" + marks + ")";
			YDMAStringUtil.Print("[systemConfInsert]" + sql);
			return new QueryRunner().update(conn, sql, params.toArray());
		}
	}

	/** 환경설정 화면의 값으로 업체의 설정 행을 고친다. 반영된 행 수를 돌려준다. */
	public int systemConfUpdate(PreferencesMallDTO dto) throws Exception {
		List<Object> params = new ArrayList<>(Arrays.asList(systemConfValues(dto)));
		params.add(compno());
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// For example, "SUGGPROCNT, ORDPERIOD" becomes "SUGGPROCNT = ?, ORDPERIOD = ? WHERE
			// COMPNO = ?". compno is appended last to match the WHERE clause.
			String sql = "UPDATE systemconf SET " + SYSTEMCONF_COLS.replace(",", " = ?,") + " = ? WHERE COMPNO = ?";
			YDMAStringUtil.Print("[systemConfUpdate]" + sql);
			return new QueryRunner().update(conn, sql, params.toArray());
		}
	}

	/** 공통코드 (com_code_detail) 중 사용하는 것: CODE_MNG, CODE, NAME 열의 목록. */
	public List<Map<String, Object>> getCommonCode() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT CODE_MNG, CODE, NAME FROM com_code_detail WHERE USE_YN = 'Y' ORDER BY CODE_MNG, CODE";
			return new QueryRunner().query(conn, sql, new MapListHandler());
		}
	}

	// ------------------------------------------------------------------ 쇼핑몰 계정 (shopdtl, shopdtldome)

	private static final String SHOPDTL_COLS = "A.SHOPCD AS SHOPCD, A.SHOPSEQ AS SHOPSEQ, IFNULL(B.SHOPNM,'') AS SHOPNM \r\n"
			+ "     , IFNULL(A.SHOPPINGID,'') AS SHOPPINGID, IFNULL(A.PASSWORD,'') AS PASSWORD, IFNULL(A.NICKNM1,'') AS NICKNM1 \r\n"
			+ "     , IFNULL(A.APIKEY,'') AS APIKEY, IFNULL(A.AUTHKEY1,'') AS AUTHKEY1, IFNULL(A.AUTHKEY2,'') AS AUTHKEY2 \r\n";

	/** 도매몰 계정 중 주어진 도매몰 코드의 (순번이 가장 작은) 계정 하나. 없으면 null. */
	public ShoppingMallDetailDto getShopDtlOneIdWithDome(String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The LEFT JOIN keeps an account that has no shopinfodome row, with SHOPNM "".
			String sql = "SELECT " + SHOPDTL_COLS
					+ "  FROM shopdtldome AS A LEFT JOIN shopinfodome AS B ON A.SHOPCD = B.SHOPCD \r\n"
					+ " WHERE A.COMPNO = ? AND A.SHOPCD = ? \r\n"
					+ " ORDER BY A.SHOPSEQ LIMIT 1";
			return new QueryRunner().query(conn, sql, new BeanHandler<ShoppingMallDetailDto>(ShoppingMallDetailDto.class), compno(), shopcd);
		}
	}

	/** 업체의 쇼핑몰 계정 전체 (쇼핑몰 코드, 순번 순). */
	public List<ShoppingMallDetailDto> ShoppingMallDetailList() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT " + SHOPDTL_COLS
					+ "  FROM shopdtl AS A LEFT JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD \r\n"
					+ " WHERE A.COMPNO = ? \r\n"
					+ " ORDER BY A.SHOPCD, A.SHOPSEQ";
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShoppingMallDetailDto>(ShoppingMallDetailDto.class), compno());
		}
	}

	/** 저장된 로그인 쿠키가 있는 계정을 포함한 업체의 계정 목록 (COOKIEKEY, COOKIES 는 없으면 ''). */
	public List<ShoppingMallDetailDto> getShopCookies() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT A.SHOPCD AS SHOPCD, A.SHOPSEQ AS SHOPSEQ, IFNULL(A.SHOPPINGID,'') AS SHOPPINGID \r\n"
					+ "     , IFNULL(A.COOKIEKEY,'') AS COOKIEKEY, IFNULL(A.COOKIES,'') AS COOKIES \r\n"
					+ "  FROM shopdtl AS A \r\n"
					+ " WHERE A.COMPNO = ?";
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShoppingMallDetailDto>(ShoppingMallDetailDto.class), compno());
		}
	}

	// ------------------------------------------------------------------ 택배사 (shopdelivery)

	/** 쇼핑몰의 택배사 코드 목록. */
	public List<ShopDeliveryDto> getExpress(String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT DLVID, DS_CODE, DIVNM FROM shopdelivery WHERE SHOPCD = ? ORDER BY DLVID";
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShopDeliveryDto>(ShopDeliveryDto.class), shopcd);
		}
	}

	/** 주문의 쇼핑몰(shopid)과 택배사 코드(delivery_id)에 맞는 쇼핑몰 택배사 정보. 없으면 null. */
	public ShopDeliveryDto getShippingInfo(ShopOrderMstDto dto) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT DLVID, DS_CODE, DIVNM FROM shopdelivery WHERE SHOPCD = ? AND DLVID = ?";
			// The order's shopid is used as the SHOPCD.
			return new QueryRunner().query(conn, sql, new BeanHandler<ShopDeliveryDto>(ShopDeliveryDto.class), dto.getShopid(), dto.getDelivery_id());
		}
	}

	/** 쇼핑몰의 택배사 코드에 해당하는 택배사 이름. 없으면 "". */
	public String getDeliveryName(String shopcd, String dlvid) throws Exception {
		// Builds a temporary order only to reuse the lookup in getShippingInfo.
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setShopid(shopcd);
		dto.setDelivery_id(dlvid);
		ShopDeliveryDto delivery = getShippingInfo(dto);
		return delivery == null ? "" : delivery.getDivNM();
	}

	// ------------------------------------------------------------------ 상품

	/** 쇼핑몰 상품번호로 연결된 자사 상품코드. 없으면 "". */
	public String getCompanyGoodsCd(String shopprodno, String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT COMPAYNY_GOODS_CD FROM shopprodin WHERE COMPNO = ? AND SHOPCD = ? AND SHOPPRODNO = ? LIMIT 1";
			List<Map<String, Object>> rows = new QueryRunner().query(conn, sql, new MapListHandler(), compno(), shopcd, shopprodno);
			// With LIMIT 1 and no ORDER BY, the database picks the row when several match. A NULL
			// column comes back as the text "null".
			return rows.isEmpty() ? "" : String.valueOf(rows.get(0).get("COMPAYNY_GOODS_CD"));
		}
	}

	/** 업체의 상품 폴더 (shopprodfolders) 전체. */
	public List<ProductFolderDTO> getShopProdFolders() throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT COMPNO, FOLDER, COMPAYNY_GOODS_CD FROM shopprodfolders WHERE COMPNO = ? ORDER BY FOLDER";
			return new QueryRunner().query(conn, sql, new BeanListHandler<ProductFolderDTO>(ProductFolderDTO.class), compno());
		}
	}

	/**
	 * 쇼핑몰(계정)별 전송 상품 수: SHOPCD, SHOPSEQ, COUNTS. dome 이 "" 나 "전체" 가 아니면 그 도매몰
	 * (GOODS_KEYWORD) 상품만 센다.
	 */
	public List<ProductDTO> getProductInCountSum(String dome) throws Exception {
		List<Object> params = new ArrayList<>();
		// Values are bound in append order: compno first, then whatever appendDome adds.
		params.add(compno());
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT SHOPCD, SHOPSEQ, COUNT(*) AS COUNTS \r\n");
		sql.append("  FROM shopprodin \r\n");
		sql.append(" WHERE COMPNO = ? \r\n");
		appendDome(sql, params, dome, "");
		sql.append(" GROUP BY SHOPCD, SHOPSEQ");
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql.toString(), new BeanListHandler<ProductDTO>(ProductDTO.class), params.toArray());
		}
	}

	/** getProductInCountSum 과 같으나 폴더, 카테고리, 검색어, 등록일 조건을 더한다. */
	public List<ProductDTO> getProductInCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT A.SHOPCD AS SHOPCD, A.SHOPSEQ AS SHOPSEQ, COUNT(*) AS COUNTS \r\n");
		sql.append("  FROM shopprodin AS A \r\n");
		sql.append(" WHERE A.COMPNO = ? \r\n");
		appendDome(sql, params, dome, "A.");
		appendSearch(sql, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		sql.append(" GROUP BY A.SHOPCD, A.SHOPSEQ");
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql.toString(), new BeanListHandler<ProductDTO>(ProductDTO.class), params.toArray());
		}
	}

	/**
	 * 메뉴 트리용 카테고리 목록과 카테고리별 상품 (shopprodinfo) 수. 상위 합산은 호출자가 한다.
	 */
	public List<ShopCateDto.CategoryMapLevelList> getProductInfoCountWithCateg(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo) throws Exception {
		List<Object> params = new ArrayList<>();
		params.add(compno());
		StringBuilder sub = new StringBuilder();
		// Only this subquery has markers, so params belongs to it entirely. Counts are grouped by
		// CLASS_CD3 alone.
		sub.append("SELECT A.CLASS_CD3 AS ID, COUNT(*) AS COUNTS FROM shopprodinfo AS A WHERE A.COMPNO = ? \r\n");
		appendDome(sub, params, dome, "A.");
		appendSearch(sub, params, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, "A.");
		sub.append(" GROUP BY A.CLASS_CD3");
		// The LEFT JOIN keeps every category, and IFNULL gives 0 to those without products.
		String sql = "SELECT C.ID AS ID, IFNULL(C.PARENT_CODE,'') AS PID, IFNULL(C.NAME,'') AS NAME, CAST(C.LEVEL AS CHAR) AS LEVEL \r\n"
				+ "     , IFNULL(P.COUNTS,0) AS COUNT \r\n"
				+ "  FROM category AS C LEFT JOIN (" + sub + ") AS P ON C.ID = P.ID \r\n"
				+ " ORDER BY C.LEVEL, C.ID";
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShopCateDto.CategoryMapLevelList>(ShopCateDto.CategoryMapLevelList.class), params.toArray());
		}
	}

	private void appendDome(StringBuilder sql, List<Object> params, String dome, String alias) {
		// Both "" and "전체" mean no filter on the wholesale mall.
		if (dome != null && !dome.equals("") && !dome.equals("전체")) {
			sql.append("   AND " + alias + "GOODS_KEYWORD = ? \r\n");
			params.add(dome);
		}
	}

	// 검색 조건: 폴더, 카테고리(대/중/소), 검색 구분 열의 값(상품코드는 쉼표로 여러 개), 등록일 기간
	private void appendSearch(StringBuilder sql, List<Object> params, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String alias) {
		if (folder != null && !folder.equals("")) {
			// Correlated on COMPNO and product code, so a product appears once even if it sits in
			// several folders.
			sql.append("   AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = " + alias + "COMPNO \r\n");
			sql.append("                 AND F.COMPAYNY_GOODS_CD = " + alias + "COMPAYNY_GOODS_CD AND F.FOLDER = ?) \r\n");
			params.add(folder);
		}
		if (categ != null && !categ.equals("")) {
			// A category code may match at any of the three levels, so the same value is bound
			// three times.
			sql.append("   AND (" + alias + "CLASS_CD1 = ? OR " + alias + "CLASS_CD2 = ? OR " + alias + "CLASS_CD3 = ?) \r\n");
			params.add(categ);
			params.add(categ);
			params.add(categ);
		}
		// searchgubun is placed into the SQL as a column name. If it does not match the pattern,
		// the text condition is dropped entirely.
		if (searchtxt != null && !searchtxt.equals("") && searchgubun != null && searchgubun.matches("[A-Za-z0-9_]+")) {
			if (searchgubun.equals("COMPAYNY_GOODS_CD")) {
				// Split on commas with no trimming. For "A1,B2,C3" this gives IN (?,?,?), while
				// "A1, B2" binds " B2" with its leading space.
				List<String> codes = Arrays.asList(searchtxt.split(","));
				sql.append("   AND " + alias + "COMPAYNY_GOODS_CD IN (" + String.join(",", java.util.Collections.nCopies(codes.size(), "?")) + ") \r\n");
				params.addAll(codes);
			} else {
				sql.append("   AND " + alias + searchgubun + " LIKE ? \r\n");
				// Wrapped in % on both sides. Any % or _ typed in searchtxt also act as wildcards.
				params.add("%" + searchtxt + "%");
			}
		}
		// Both ends are required. A one-sided range is ignored, and BETWEEN includes both ends.
		if (prodFrom != null && !prodFrom.equals("") && prodTo != null && !prodTo.equals("")) {
			sql.append("   AND " + alias + "INSERTDT BETWEEN ? AND ? \r\n");
			params.add(prodFrom);
			params.add(prodTo);
		}
	}

	// ------------------------------------------------------------------ 카테고리 (category, shopcatinf)

	/** 카테고리 이름 경로(class_nm1)에 연결된 쇼핑몰 카테고리 번호. 없으면 "". */
	public String getCategoryMatch(String class_nm1, String shopcd) throws Exception {
		ShopCatInfDto dto = getShopCateInfName(class_nm1, shopcd);
		// The fallback from getShopCateInfName leaves shopcatno null, which this turns into "".
		return dto == null || dto.getShopcatno() == null ? "" : dto.getShopcatno();
	}

	/** 카테고리 이름 경로(class_nm1)에 연결된 쇼핑몰 카테고리의 이름 경로 ('>' 로 구분). 없으면 "". */
	public String getCategoryMatchName(String class_nm1, String shopcd) throws Exception {
		ShopCatInfDto dto = getShopCateInfName(class_nm1, shopcd);
		if (dto == null) return "";
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// For the fallback, shopcatno is null. CODE = NULL matches no row, so the result is
			// "".
			String sql = "SELECT SHOPCATENM FROM shopcategorys WHERE SHOPCD = ? AND CODE = ?";
			List<Map<String, Object>> rows = new QueryRunner().query(conn, sql, new MapListHandler(), shopcd, dto.getShopcatno());
			return rows.isEmpty() ? "" : String.valueOf(rows.get(0).get("SHOPCATENM"));
		}
	}

	/**
	 * 카테고리 이름 경로(class_nm1, SHOPCATSITENM)로 저장된 쇼핑몰 카테고리 정보 (shopcatinf).
	 * 없으면 쇼핑몰 코드만 채운 빈 정보.
	 */
	public ShopCatInfDto getShopCateInfName(String class_nm1, String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT COMPNO, SHOPCD, IFNULL(SHOPCATNO,'') AS SHOPCATNO, IFNULL(SHOPCATNM,'') AS SHOPCATNM \r\n"
					+ "     , IFNULL(SHOPCATSITENM,'') AS SHOPCATSITENM, IFNULL(SHOPLAGCATCD,'') AS SHOPLAGCATCD \r\n"
					+ "     , IFNULL(SHOPMIDCATCD,'') AS SHOPMIDCATCD, IFNULL(SHOPSMLCATCD,'') AS SHOPSMLCATCD \r\n"
					+ "     , IFNULL(SHOPDETCATCD,'') AS SHOPDETCATCD \r\n"
					+ "  FROM shopcatinf \r\n"
					+ " WHERE COMPNO = ? AND SHOPCD = ? AND SHOPCATSITENM = ? \r\n"
					+ " ORDER BY INSERTDT DESC LIMIT 1";
			ShopCatInfDto dto = new QueryRunner().query(conn, sql, new BeanHandler<ShopCatInfDto>(ShopCatInfDto.class), compno(), shopcd, class_nm1);
			// The fallback carries compno, shopcd and the name path so callers can store it as a
			// new row.
			if (dto == null) {
				dto = new ShopCatInfDto();
				dto.setCompno(compno());
				dto.setShopcd(shopcd);
				dto.setShopcatsitenm(class_nm1);
				dto.setShoplagcatcd("");
				dto.setShopmidcatcd("");
				dto.setShopsmlcatcd("");
				dto.setShopdetcatcd("");
			}
			return dto;
		}
	}

	private List<ShopProductDao.ShopCateItem> readCateJson(String json) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Null or blank JSON gives an empty list, not an error.
		if (json == null || json.trim().equals("")) return new ArrayList<>();
		// Copied into an ArrayList because callers add entries to the result.
		return new ArrayList<>(mapper.readValue(json, new TypeReference<List<ShopProductDao.ShopCateItem>>() {}));
	}

	private ShopProductDao.ShopCateItem cateItem(String shopcd, String cid, String esm_gmarket, String esm_auction) {
		ShopProductDao.ShopCateItem item = new ShopProductDao.ShopCateItem();
		item.setShopcd(shopcd);
		item.setCid(cid);
		item.setEsm_gmarket(esm_gmarket);
		item.setEsm_auction(esm_auction);
		return item;
	}

	/**
	 * 카테고리 매핑 JSON(SHOP_CID_INFO 형식)에서 shopcd 의 카테고리 번호를 code 로 바꾼 JSON. 항목이 없으면 더한다.
	 */
	public String getCategorySetting(String shop_cid_info, String shopcd, String code) throws Exception {
		List<ShopProductDao.ShopCateItem> items = readCateJson(shop_cid_info);
		// Only the first entry for shopcd is changed, and any later duplicates stay as they were.
		// A null shopcd throws here.
		ShopProductDao.ShopCateItem found = items.stream().filter(p -> shopcd.equals(p.getShopcd())).findFirst().orElse(null);
		if (found == null) {
			items.add(cateItem(shopcd, code, "", ""));
		} else {
			found.setCid(code);
		}
		return new ObjectMapper().writeValueAsString(items);
	}

	/**
	 * 카테고리의 쇼핑몰 매핑 JSON(shopJson)에 수신 상품의 쇼핑몰별 카테고리 코드를 반영한 JSON.
	 * 상품에 코드가 있는 관리 쇼핑몰만 바뀌고 나머지 항목은 그대로 둔다.
	 */
	public String getCategoryShopApiSetting(String shopJson, ProductItemDto item) throws Exception {
		List<ShopProductDao.ShopCateItem> items = readCateJson(shopJson);
		for (String shopcd : MLinkSessonUtil.ManagerShop) {
			String code = MLinkShopDao.getCategoryCd(shopcd, item);
			// Skips shops with no code, including a code that is the text "null".
			if (code == null || code.equals("") || code.equals("null")) continue;
			// Only shop00681 keeps esm_gmarket and only shop00671 keeps esm_auction. For any other
			// shop, both are written as "".
			String esm_gmarket = shopcd.equals("shop00681") ? item.getEsm_gmarket() : "";
			String esm_auction = shopcd.equals("shop00671") ? item.getEsm_auction() : "";
			ShopProductDao.ShopCateItem found = items.stream().filter(p -> shopcd.equals(p.getShopcd())).findFirst().orElse(null);
			if (found == null) {
				items.add(cateItem(shopcd, code, esm_gmarket, esm_auction));
			} else {
				found.setCid(code);
				found.setEsm_gmarket(esm_gmarket);
				found.setEsm_auction(esm_auction);
			}
		}
		return new ObjectMapper().writeValueAsString(items);
	}

	/** 도매몰 카테고리 매핑 JSON (DOMECATG): 수신 상품의 도매몰(search)과 도매몰 카테고리(cid) 한 항목. */
	public String getCateDomeJson(ProductItemDto item) throws Exception {
		// Starts from "", so the result holds exactly one entry.
		return getCategoryDomeSetting("", item.getSearch(), item.getCid());
	}

	/** 도매몰 카테고리 매핑 JSON(domeJson)에서 도매몰 search 의 카테고리를 cid 로 바꾼 JSON. 없으면 더한다. */
	public String getCategoryDomeSetting(String domeJson, String search, String cid) throws Exception {
		return getCategorySetting(domeJson, search, cid);
	}

	/** 카테고리의 쇼핑몰/도매몰 매핑 JSON 을 고친다. */
	public int setNewCategoryMapUpdate(String id, String shopcate_json, String domecate_json) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "UPDATE category SET SHOPCATE = ?, DOMECATG = ? WHERE ID = ?";
			// Matched by ID alone, with no company condition.
			return new QueryRunner().update(conn, sql, shopcate_json, domecate_json, id);
		}
	}

	/** 카테고리 매핑 API 주소 (설정 mlink.api.url). */
	private String apiUrl(String path) throws Exception {
		// The property is read on every call. The path is appended as given, so the configured
		// value must not end with "/".
		return YDMAProperties.getInstance().getAppProperty("mlink.api.url") + path;
	}

	/** 고친 카테고리 매핑을 카테고리 매핑 API 에 보낸다. 응답 본문을 돌려준다. */
	public String setCategoryMapUpdateApi(String id, String shopcate_json, String domecate_json) throws Exception {
		OkHttpClient client = new OkHttpClient();
		FormBody body = new FormBody.Builder()
				.add("compno", compno())
				.add("id", id)
				.add("shopcate", shopcate_json)
				.add("domecatg", domecate_json)
				.build();
		Request request = new Request.Builder().url(apiUrl("/category/map/update")).post(body).build();
		try (Response response = client.newCall(request).execute()) {
			// The status is only printed, not checked. An error response body is returned like a
			// normal one.
			String result = response.body() == null ? "" : response.body().string();
			YDMAStringUtil.Print("[setCategoryMapUpdateApi]" + response.code() + " " + result);
			return result;
		}
	}

	/** 카테고리 매핑 API 의 page 번째 페이지 (total_count, total_page, categoryMapList). */
	public ShopCateDto getCategoryMapAPI(int page) throws Exception {
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(apiUrl("/category/map?page=" + page)).get().build();
		try (Response response = client.newCall(request).execute()) {
			// Throws on a non-2xx status or a missing body, so callers never get a partly filled
			// page.
			if (!response.isSuccessful() || response.body() == null) {
				throw new Exception("카테고리 매핑 정보를 가져오지 못했습니다. (" + response.code() + ")");
			}
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			return mapper.readValue(response.body().string(), ShopCateDto.class);
		}
	}

	/** 카테고리 매핑 API 에서 받은 카테고리를 category 에 넣거나 고친다 (한 트랜잭션). */
	public int setCategoryMapInsertNUpdate(List<ShopCateDto.CategoryMapList> list) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		try {
			connection = DBCPInit.getInstance().getConnection();
			// Autocommit is off so the whole batch commits or rolls back as one.
			connection.setAutoCommit(false);
			// 13 markers: ID, then the six other values for the insert, then the same six again
			// for the update.
			String sql = "INSERT INTO category (ID, NAME, FULL_NAME, PARENT_CODE, LEVEL, SHOPCATE, DOMECATG) VALUES (?,?,?,?,?,?,?) "
					+ "ON DUPLICATE KEY UPDATE NAME = ?, FULL_NAME = ?, PARENT_CODE = ?, LEVEL = ?, SHOPCATE = ?, DOMECATG = ?";
			pstmt = connection.prepareStatement(sql);
			for (ShopCateDto.CategoryMapList dto : list) {
				// i runs from 1 to 13: ID at 1, the insert values at 2–7, the update values at
				// 8–13.
				int i = 0;
				pstmt.setString(++i, dto.getId());
				for (int n = 0; n < 2; n++) {
					pstmt.setString(++i, dto.getName());
					pstmt.setString(++i, dto.getFull_name());
					pstmt.setString(++i, dto.getParent_code());
					pstmt.setInt(++i, YDMAStringUtil.convertToInt(dto.getLevel()));
					pstmt.setString(++i, dto.getShopcate());
					pstmt.setString(++i, dto.getDomecatg());
				}
				pstmt.addBatch();
				// Counts entries queued in the batch, not the affected-row counts from
				// executeBatch. An empty list commits nothing and returns 0.
				result++;
			}
			pstmt.executeBatch();
			connection.commit();
		} catch (Exception e) {
			// Rolls back and then rethrows, so the caller still sees the failure.
			if (connection != null) connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			// Autocommit is restored before the connection goes back through freeConnection.
			if (connection != null) connection.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
}
