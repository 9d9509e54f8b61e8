package com.qualevex.mlink.yellim.dao;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

import com.qualevex.mlink.yellim.code.DBCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.DataHelper;

/**
 * Products of the session's company: shopprodinfo (the company's products, PRODSEQ) and
 * shopprodin (the same products sent to a mall account, SENDSEQ), with their options
 * (shop_optprodinfo, shop_optprodin) and folders (shopprodfolders).
 * STATUS: "0" on sale, "1" sold out, "2" sale ended, "3" and up discontinued.
 * A failing statement is printed and reads as nothing found / 0 rows, as in CategoryDAO.
 */
public class ProductDAO {

	private static ProductDAO instance = new ProductDAO();

	public static ProductDAO get() {
		return instance;
	}

	/** DTO property names by column name, for columns named otherwise in the DTO */
	private static final Map<String, String> PROPERTY_OF_COLUMN = new HashMap<>();
	static {
		// Keys are upper-case column names as batch looks them up; batch upper-cases the values
		// too, so their case does not matter.
		PROPERTY_OF_COLUMN.put("SHOPCATNO", "catno");
		PROPERTY_OF_COLUMN.put("DELV_QTY", "delivery_qty");
		PROPERTY_OF_COLUMN.put("RETURN_DELV_COST", "delv_r_cost");
		PROPERTY_OF_COLUMN.put("SHOPSENDSTATUS", "sendstats");
	}

	/**
	 * Nullable columns go through IFNULL so the beans get '' or 0 rather than null. Aliases such
	 * as SHOPPINGID and SENDSTATUS are the bean property names. Callers append conditions that
	 * start with AND, after the compno mark.
	 */
	private static final String OPT_IN_SELECT =
			  "SELECT O.SENDSEQ, O.SKUSEQ, O.COMPNO, IFNULL(O.SHOPPRODNO, '') AS SHOPPRODNO, IFNULL(O.SHOPPRODSKU, '') AS SHOPPRODSKU  \r\n"
			+ "     , IFNULL(O.SHOPPRODSKU_NM, '') AS SHOPPRODSKU_NM, IFNULL(O.PRODSEQ, 0) AS PRODSEQ, IFNULL(O.PRODCD, '') AS PRODCD  \r\n"
			+ "     , IFNULL(O.OPTPRODCD, '') AS OPTPRODCD, IFNULL(O.OPTPRODNM, '') AS OPTPRODNM, IFNULL(O.OPTSPECDES, '') AS OPTSPECDES  \r\n"
			+ "     , IFNULL(O.OPTEA, 0) AS OPTEA, IFNULL(O.OPTSAFESTOCK, 0) AS OPTSAFESTOCK, IFNULL(O.OPTVERTSTOCK, 0) AS OPTVERTSTOCK  \r\n"
			+ "     , IFNULL(O.OPTADDAMT, 0) AS OPTADDAMT, IFNULL(O.STATUS, '') AS STATUS, IFNULL(O.INSERTDT, '') AS INSERTDT  \r\n"
			+ "     , IFNULL(O.INSERTID, '') AS INSERTID, IFNULL(O.MODIFYDT, '') AS MODIFYDT, IFNULL(O.MODIFYID, '') AS MODIFYID  \r\n"
			+ "     , IFNULL(P.SHOPCD, '') AS SHOPCD, IFNULL(P.SHOPSEQ, 0) AS SHOPSEQ, IFNULL(P.SHOP_USERID, '') AS SHOPPINGID  \r\n"
			+ "     , IFNULL(P.COMPAYNY_GOODS_CD, '') AS COMPAYNY_GOODS_CD, IFNULL(P.SHOPSENDSTATUS, 0) AS SENDSTATUS  \r\n"
			+ "  FROM shop_optprodin AS O  \r\n"
			+ "  JOIN shopprodin AS P ON O.SENDSEQ = P.SENDSEQ  \r\n"
			+ " WHERE O.COMPNO = ?  \r\n";

	/**
	 * Same shape as OPT_IN_SELECT so the same bean maps both; SHOPCD and SHOPPINGID come back
	 * empty here.
	 */
	private static final String OPT_INFO_SELECT =
			  "SELECT O.PRODSEQ, O.SKUSEQ, O.COMPNO, IFNULL(O.PRODCD, '') AS PRODCD  \r\n"
			+ "     , IFNULL(O.OPTPRODCD, '') AS OPTPRODCD, IFNULL(O.OPTPRODNM, '') AS OPTPRODNM, IFNULL(O.OPTSPECDES, '') AS OPTSPECDES  \r\n"
			+ "     , IFNULL(O.OPTEA, 0) AS OPTEA, IFNULL(O.OPTSAFESTOCK, 0) AS OPTSAFESTOCK, IFNULL(O.OPTVERTSTOCK, 0) AS OPTVERTSTOCK  \r\n"
			+ "     , IFNULL(O.OPTADDAMT, 0) AS OPTADDAMT, IFNULL(O.STATUS, '') AS STATUS, IFNULL(O.INSERTDT, '') AS INSERTDT  \r\n"
			+ "     , IFNULL(O.INSERTID, '') AS INSERTID, IFNULL(O.MODIFYDT, '') AS MODIFYDT, IFNULL(O.MODIFYID, '') AS MODIFYID  \r\n"
			+ "     , IFNULL(P.COMPAYNY_GOODS_CD, '') AS COMPAYNY_GOODS_CD, '' AS SHOPCD, '' AS SHOPPINGID  \r\n"
			+ "  FROM shop_optprodinfo AS O  \r\n"
			+ "  JOIN shopprodinfo AS P ON O.PRODSEQ = P.PRODSEQ  \r\n"
			+ " WHERE O.COMPNO = ?  \r\n";

	/** columns an option search may name */
	private static final List<String> OPTION_SEARCH_COLUMNS = List.of("COMPAYNY_GOODS_CD", "SHOPPRODNO", "GOODS_NM");

	// ---------------------------------------------------------------- products (shopprodinfo)

	/**
	 * The company's product with this own product code, or null.
	 */
	public ProductDTO selectProductInfo(String compaynyGoodsCd) {
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODINFO.tableName)
				+ " WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?";
		// first gives null both when nothing matches and when the query fails.
		return first(query(ProductDTO.class, sql, compno(), compaynyGoodsCd));
	}

	public int insertProductInfo(ProductDTO dto) {
		return insertProductInfo(Collections.singletonList(dto));
	}

	/**
	 * Inserts the products; returns the number of rows inserted.
	 */
	public int insertProductInfo(List<ProductDTO> dtos) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODINFO.tableName);
		// No key and no time column; batch leaves MODIFYID empty on a new shopprodinfo row.
		return batch(sql, dtos, DBCode.SHOPPRODINFO.insert_columns, null, null);
	}

	/**
	 * Writes every column of the product but MODIFYID, found by PRODSEQ. A product's MODIFYID is the
	 * wholesaler's change time (DomesinShopDao), which the collection of wholesaler changes compares.
	 */
	public int updateProductInfo(ProductDTO dto) {
		// Example: columns A, MODIFYID, B give "UPDATE shopprodinfo SET A = ?, B = ? WHERE PRODSEQ
		// = ?", bound as A, B, then PRODSEQ. A MODIFYDT column gets the current time.
		String[] columns = Arrays.stream(DBCode.SHOPPRODINFO.insert_columns).filter(c -> !c.equals("MODIFYID")).toArray(String[]::new);
		String sql = "UPDATE shopprodinfo SET " + String.join(" = ?, ", columns) + " = ? WHERE PRODSEQ = ?";
		return batch(sql, Collections.singletonList(dto), columns, "PRODSEQ", "MODIFYDT");
	}

	public int updateProductInfoByExcelUpload(ProductDTO dto) {
		// MODIFYID is left alone here as well.
		return update("UPDATE shopprodinfo SET GOODS_KEYWORD = ?, STATUS = ?, MODIFYDT = ? WHERE PRODSEQ = ?",
				dto.getGoods_keyword(), dto.getStatus(), now(), dto.getPRODSEQ());
	}

	/**
	 * A product stored earlier under its mall product number (Alwayz, Toss) gets its own product
	 * code and the uploaded values.
	 */
	public int updateProductInfoByAlwayzAndToss(ProductDTO dto) {
		// The row is found by the mall product number stored in COMPAYNY_GOODS_CD, which the own
		// code then replaces. MODIFYID is not written.
		return update("UPDATE shopprodinfo SET COMPAYNY_GOODS_CD = ?, GOODS_NM = ?, GOODS_KEYWORD = ?, STATUS = ?, "
				+ "MODIFYDT = ? WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?",
				dto.getCompayny_goods_cd(), dto.getGoods_nm(), dto.getGoods_keyword(), dto.getStatus(), now(),
				compno(), dto.getShopprodno());
	}

	/**
	 * Deletes the product stored under the mall product number (Alwayz, Toss).
	 */
	public int deleteProductInfoByAlwayzAndToss(ProductDTO dto) {
		return update("DELETE FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?", compno(), dto.getShopprodno());
	}

	public int updateProductInfoStatus(List<String> compaynyGoodsCds, String status) {
		// An empty list would give "IN ()", which is not valid SQL, so nothing is run.
		if (compaynyGoodsCds.isEmpty()) return 0;
		return update("UPDATE shopprodinfo SET STATUS = ?, MODIFYDT = ? WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN ("
				+ marks(compaynyGoodsCds) + ")", params(compaynyGoodsCds, status, now(), compno()));
	}

	/**
	 * Deletes the products and their options; returns the number of products deleted.
	 */
	public int deleteProductInfo(List<String> prodseqs) {
		if (prodseqs.isEmpty()) return 0;
		// Options go first, by the same PRODSEQ list. The returned count is the product delete's
		// only.
		update("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND PRODSEQ IN (" + marks(prodseqs) + ")", params(prodseqs, compno()));
		return update("DELETE FROM shopprodinfo WHERE COMPNO = ? AND PRODSEQ IN (" + marks(prodseqs) + ")", params(prodseqs, compno()));
	}

	// ---------------------------------------------------------------- options (shop_optprodinfo)

	public ProductOptionDTO selectOptProductInfo(String prodseq, int skuseq) {
		return first(query(ProductOptionDTO.class, OPT_INFO_SELECT + " AND O.PRODSEQ = ? AND O.SKUSEQ = ?", compno(), prodseq, skuseq));
	}

	public List<ProductOptionDTO> selectAllOptProductInfoByProdSeq(List<String> prodseqs) {
		if (prodseqs.isEmpty()) return new ArrayList<>();
		// An empty list returns at once for the same reason as marks explains.
		return query(ProductOptionDTO.class, OPT_INFO_SELECT + " AND O.PRODSEQ IN (" + marks(prodseqs) + ") ORDER BY O.PRODSEQ, O.SKUSEQ",
				params(prodseqs, compno()));
	}

	public int insertOptProductInfo(ProductOptionDTO dto) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOP_OPTPRODINFO.tableName);
		return batch(sql, Collections.singletonList(dto), DBCode.SHOP_OPTPRODINFO.insert_columns, null, null);
	}

	public int updateOptProductInfo(ProductOptionDTO dto) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOP_OPTPRODINFO.tableName) + " WHERE PRODSEQ = ? AND SKUSEQ = ?";
		// "PRODSEQ,SKUSEQ" is split by batch and bound after update_columns, in that order, to the
		// two WHERE marks.
		return batch(sql, Collections.singletonList(dto), DBCode.SHOP_OPTPRODINFO.update_columns, "PRODSEQ,SKUSEQ", "MODIFYDT");
	}

	/**
	 * Sets the status of every option of the products with these own product codes.
	 */
	public int updateOptProductInfoStatus(List<String> compaynyGoodsCds, String status) {
		if (compaynyGoodsCds.isEmpty()) return 0;
		// Options are reached through their product's own code. Bound order: STATUS, MODIFYDT,
		// MODIFYID, COMPNO, then the codes, which is the order of the marks.
		return update("UPDATE shop_optprodinfo SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE PRODSEQ IN "
				+ "(SELECT PRODSEQ FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN (" + marks(compaynyGoodsCds) + "))",
				params(compaynyGoodsCds, status, now(), userId(), compno()));
	}

	public int updateOptProductInfoStatus(int prodseq, int skuseq, String status) {
		return update("UPDATE shop_optprodinfo SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE PRODSEQ = ? AND SKUSEQ = ?",
				status, now(), userId(), prodseq, skuseq);
	}

	// ---------------------------------------------------------------- sent products (shopprodin)

	/**
	 * The product sent to this mall account, or null.
	 */
	public ProductDTO selectProductIn(ShoppingmallDTO shopInfo, String prodseq) {
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND PRODSEQ = ?";
		return first(query(ProductDTO.class, sql, compno(), shopInfo.getSHOPCD(), shopInfo.getSHOPSEQ(), prodseq));
	}

	/**
	 * The products (by PRODSEQ) sent to this mall account.
	 */
	public List<ProductDTO> selectProductIn(List<String> prodseqs, String shopcd, String shopseq) {
		if (prodseqs.isEmpty()) return new ArrayList<>();
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND PRODSEQ IN (" + marks(prodseqs) + ")";
		return query(ProductDTO.class, sql, params(prodseqs, compno(), shopcd, shopseq));
	}

	public List<ProductDTO> selectProductsIn(List<String> sendseqs) {
		if (sendseqs.isEmpty()) return new ArrayList<>();
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SENDSEQ IN (" + marks(sendseqs) + ")";
		return query(ProductDTO.class, sql, params(sendseqs, compno()));
	}

	public int insertProductIn(ProductDTO dto) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODIN.tableName);
		return batch(sql, Collections.singletonList(dto), DBCode.SHOPPRODIN.insert_columns, null, null);
	}

	/**
	 * Writes every column of the sent product, found by SENDSEQ.
	 */
	public int updateProductIn(ProductDTO dto) {
		// Binds insert_columns in order, then SENDSEQ. Any INSERTID or MODIFYID column takes the
		// session user.
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOPPRODIN.tableName) + " WHERE SENDSEQ = ?";
		return batch(sql, Collections.singletonList(dto), DBCode.SHOPPRODIN.insert_columns, "SENDSEQ", "MODIFYDT");
	}

	public int updateProductInByExcelUpload(ProductDTO dto) {
		return update("UPDATE shopprodin SET STATUS = ?, GOODS_KEYWORD = ?, MODIFYDT = ?, MODIFYID = ? WHERE SENDSEQ = ?",
				dto.getStatus(), dto.getGoods_keyword(), now(), userId(), dto.getSENDSEQ());
	}

	/**
	 * The account's product with this mall product number gets the uploaded own product code,
	 * status and wholesale mall.
	 */
	public int updateProductInByAlwayzAndToss(ProductDTO dto, int shopseq) {
		// Matched by SHOPPRODNO within one account: the mall code comes from dto, the account
		// number from shopseq.
		return update("UPDATE shopprodin SET COMPAYNY_GOODS_CD = ?, STATUS = ?, GOODS_KEYWORD = ?, MODIFYDT = ?, MODIFYID = ? "
				+ "WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND SHOPPRODNO = ?",
				dto.getCompayny_goods_cd(), dto.getStatus(), dto.getGoods_keyword(), now(), userId(),
				compno(), dto.getShopcd(), shopseq, dto.getShopprodno());
	}

	/**
	 * The account's product that belonged to the product oldProdseq moves to the product dto
	 * names (PRODSEQ, own product code).
	 */
	public int updateProductInByAlwayzAndToss(ProductDTO dto, String oldProdseq, int shopseq) {
		// The WHERE PRODSEQ is oldProdseq and the SET PRODSEQ is dto's, so the row moves from the
		// old product to the new one.
		return update("UPDATE shopprodin SET PRODSEQ = ?, COMPAYNY_GOODS_CD = ?, STATUS = ?, GOODS_KEYWORD = ?, MODIFYDT = ?, MODIFYID = ? "
				+ "WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND PRODSEQ = ?",
				dto.getPRODSEQ(), dto.getCompayny_goods_cd(), dto.getStatus(), dto.getGoods_keyword(), now(), userId(),
				compno(), dto.getShopcd(), shopseq, oldProdseq);
	}

	/**
	 * True when the account (mall user id) has this product without a mall product number, as a
	 * failed Toss sync leaves it.
	 */
	public boolean checkTossErrorSyncShopprodno(String shopUserid, String compaynyGoodsCd) {
		// IFNULL treats a null and an empty mall product number alike. A failing query counts 0,
		// so the answer is then false.
		Number count = scalar("SELECT COUNT(*) FROM shopprodin WHERE COMPNO = ? AND SHOP_USERID = ? AND COMPAYNY_GOODS_CD = ? "
				+ "AND IFNULL(SHOPPRODNO, '') = ''", compno(), shopUserid, compaynyGoodsCd);
		return count.intValue() > 0;
	}

	public int updateProductTossErrorSyncShoppodno(String shopUserid, String compaynyGoodsCd, String shopprodno) {
		// Only rows still without a number are written, so a second call does not replace the
		// number the first one set.
		return update("UPDATE shopprodin SET SHOPPRODNO = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND SHOP_USERID = ? "
				+ "AND COMPAYNY_GOODS_CD = ? AND IFNULL(SHOPPRODNO, '') = ''",
				shopprodno, now(), userId(), compno(), shopUserid, compaynyGoodsCd);
	}

	/**
	 * Sets the status of each product on its own mall account.
	 */
	public int updateProductInStatus(List<ProductDTO> dtos, String status) {
		int count = 0;
		for (ProductDTO dto : dtos) {
			// One statement per product, because each may be on a different account. The result is
			// the sum of rows written.
			count += update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? "
					+ "WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND COMPAYNY_GOODS_CD = ?",
					status, now(), userId(), compno(), dto.getShopcd(), dto.getShopseq(), dto.getCompayny_goods_cd());
		}
		return count;
	}

	/**
	 * Sets the status and the send status (SHOPSENDSTATUS) of the sent products.
	 */
	public int updateProductInStatus(List<String> sendseqs, String status, int sendStatus) {
		if (sendseqs.isEmpty()) return 0;
		return update("UPDATE shopprodin SET STATUS = ?, SHOPSENDSTATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND SENDSEQ IN ("
				+ marks(sendseqs) + ")", params(sendseqs, status, sendStatus, now(), userId(), compno()));
	}

	/**
	 * Sets the status of the sent products by SENDSEQ.
	 */
	public int updateProductInStatusInSEQ(List<ProductDTO> dtos, String status) {
		List<String> sendseqs = new ArrayList<>();
		for (ProductDTO dto : dtos) sendseqs.add(dto.getSENDSEQ());
		// Covers an empty dtos list, which would otherwise give "IN ()".
		if (sendseqs.isEmpty()) return 0;
		return update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND SENDSEQ IN ("
				+ marks(sendseqs) + ")", params(sendseqs, status, now(), userId(), compno()));
	}

	/**
	 * Sets the status of the products on every mall account they were sent to.
	 */
	public int updateAllProductInStatus(List<ProductDTO> dtos, String status) {
		List<String> codes = goodsCds(dtos);
		if (codes.isEmpty()) return 0;
		return update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN ("
				+ marks(codes) + ")", params(codes, status, now(), userId(), compno()));
	}

	/**
	 * Deletes the sent products and their options; returns the number of products deleted.
	 */
	public int deleteProductIn(List<String> sendseqs) {
		if (sendseqs.isEmpty()) return 0;
		// Options are deleted first, by the same SENDSEQ list.
		deleteOptProductIn(sendseqs);
		return update("DELETE FROM shopprodin WHERE COMPNO = ? AND SENDSEQ IN (" + marks(sendseqs) + ")", params(sendseqs, compno()));
	}

	public int deleteProductIn(String sendseq) {
		// Removes only the product row; its options stay unless deleteOptProductIn(String) is also
		// called.
		return update("DELETE FROM shopprodin WHERE COMPNO = ? AND SENDSEQ = ?", compno(), sendseq);
	}

	// ---------------------------------------------------------------- sent options (shop_optprodin)

	public ProductOptionDTO selectOptProductIn(String sendseq, int skuseq) {
		return first(query(ProductOptionDTO.class, OPT_IN_SELECT + " AND O.SENDSEQ = ? AND O.SKUSEQ = ?", compno(), sendseq, skuseq));
	}

	public List<ProductOptionDTO> selectAllOptProductInBySendSeq(List<String> sendseqs) {
		if (sendseqs.isEmpty()) return new ArrayList<>();
		return query(ProductOptionDTO.class, OPT_IN_SELECT + " AND O.SENDSEQ IN (" + marks(sendseqs) + ") ORDER BY O.SENDSEQ, O.SKUSEQ",
				params(sendseqs, compno()));
	}

	public int insertOptProductIn(ProductOptionDTO dto) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOP_OPTPRODIN.tableName);
		return batch(sql, Collections.singletonList(dto), DBCode.SHOP_OPTPRODIN.insert_columns, null, null);
	}

	public int updateOptProductIn(ProductOptionDTO dto) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOP_OPTPRODIN.tableName) + " WHERE SENDSEQ = ? AND SKUSEQ = ?";
		return batch(sql, Collections.singletonList(dto), DBCode.SHOP_OPTPRODIN.update_columns, "SENDSEQ,SKUSEQ", "MODIFYDT");
	}

	public int updateOptProductInStatus(List<String> sendseqs, String status) {
		if (sendseqs.isEmpty()) return 0;
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND SENDSEQ IN ("
				+ marks(sendseqs) + ")", params(sendseqs, status, now(), userId(), compno()));
	}

	/**
	 * Sets the status of the sent options with this option code, on every account.
	 */
	public int updateOptProductInStatus(String optprodcd, String status) {
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND OPTPRODCD = ?",
				status, now(), userId(), compno(), optprodcd);
	}

	public int updateOptProductInStatus(int sendseq, int skuseq, String status) {
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE SENDSEQ = ? AND SKUSEQ = ?",
				status, now(), userId(), sendseq, skuseq);
	}

	/**
	 * Marks every option of the sent products sold out ("1").
	 */
	public int updateOptProductInSoldout(List<String> sendseqs) {
		return updateOptProductInStatus(sendseqs, "1");
	}

	/**
	 * Sets the status of the options of the products on every mall account.
	 */
	public int updateAllOptProductInStatus(List<ProductDTO> dtos, String status) {
		List<String> codes = goodsCds(dtos);
		if (codes.isEmpty()) return 0;
		// Reached through shopprodin by own product code, so every account's copy of each product
		// changes.
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE SENDSEQ IN "
				+ "(SELECT SENDSEQ FROM shopprodin WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN (" + marks(codes) + "))",
				params(codes, status, now(), userId(), compno()));
	}

	public int deleteOptProductIn(List<String> sendseqs) {
		if (sendseqs.isEmpty()) return 0;
		return update("DELETE FROM shop_optprodin WHERE COMPNO = ? AND SENDSEQ IN (" + marks(sendseqs) + ")", params(sendseqs, compno()));
	}

	public int deleteOptProductIn(String sendseq) {
		return update("DELETE FROM shop_optprodin WHERE COMPNO = ? AND SENDSEQ = ?", compno(), sendseq);
	}

	/**
	 * Options on sale ("0") of every account.
	 */
	public List<ProductOptionDTO> selectSaleProductOption() {
		// Sorted by account first, so each account's options come together.
		return query(ProductOptionDTO.class, OPT_IN_SELECT + " AND O.STATUS = '0' ORDER BY P.SHOPCD, P.SHOPSEQ, O.SENDSEQ, O.SKUSEQ", compno());
	}

	/**
	 * Options on sale ("0") of one account.
	 */
	public List<ProductOptionDTO> selectSaleProductOption(String shopcd, int shopseq) {
		return query(ProductOptionDTO.class, OPT_IN_SELECT + " AND O.STATUS = '0' AND P.SHOPCD = ? AND P.SHOPSEQ = ? "
				+ "ORDER BY O.SENDSEQ, O.SKUSEQ", compno(), shopcd, shopseq);
	}

	/**
	 * Number of options on sale per account (SHOPCD, SHOPSEQ, COUNTS) whose column (own product
	 * code, mall product number or product name) contains the text.
	 */
	public List<ProductOptionDTO> selectOptProductInCount(String text, String column) {
		// searchColumn runs while the arguments are built, before query, so an unknown column
		// throws IllegalArgumentException to the caller rather than giving an empty list. % and _
		// in the text act as LIKE wildcards.
		return query(ProductOptionDTO.class,
				"SELECT P.SHOPCD, P.SHOPSEQ, IFNULL(P.SHOP_USERID, '') AS SHOPPINGID, COUNT(*) AS COUNTS  \r\n"
				+ "  FROM shop_optprodin AS O JOIN shopprodin AS P ON O.SENDSEQ = P.SENDSEQ  \r\n"
				+ " WHERE O.COMPNO = ? AND O.STATUS = '0' AND P." + searchColumn(column) + " LIKE ?  \r\n"
				+ " GROUP BY P.SHOPCD, P.SHOPSEQ, P.SHOP_USERID", compno(), "%" + text + "%");
	}

	public List<ProductOptionDTO> selectAllOptProductInBySellerProdCode(String text) {
		// Integer.MAX_VALUE as the row count returns every match.
		return searchOptions("COMPAYNY_GOODS_CD", text, 0, Integer.MAX_VALUE);
	}

	public List<ProductOptionDTO> selectOptProductInBySellerProdCode(String text, int max) {
		return searchOptions("COMPAYNY_GOODS_CD", text, 0, max);
	}

	public List<ProductOptionDTO> selectOptProductInBySellerProdCode(String text, int start, int max) {
		return searchOptions("COMPAYNY_GOODS_CD", text, start, max);
	}

	public List<ProductOptionDTO> selectOptProductInByShopProdCode(String text, int max) {
		return searchOptions("SHOPPRODNO", text, 0, max);
	}

	public List<ProductOptionDTO> selectOptProductInByShopProdCode(String text, int start, int max) {
		return searchOptions("SHOPPRODNO", text, start, max);
	}

	public List<ProductOptionDTO> selectOptProductInByProdName(String text, int max) {
		return searchOptions("GOODS_NM", text, 0, max);
	}

	public List<ProductOptionDTO> selectOptProductInByProdName(String text, int start, int max) {
		return searchOptions("GOODS_NM", text, start, max);
	}

	/**
	 * Options on sale whose product's column contains the text, rows start .. start + max - 1.
	 */
	private List<ProductOptionDTO> searchOptions(String column, String text, int start, int max) {
		// column is put into the SQL text, so only the three fixed names passed by the methods
		// above reach it. Example: start 20, max 10 returns rows 21 to 30.
		return query(ProductOptionDTO.class, OPT_IN_SELECT + " AND O.STATUS = '0' AND P." + column + " LIKE ? "
				+ "ORDER BY O.SENDSEQ, O.SKUSEQ LIMIT ?, ?", compno(), "%" + text + "%", start, max);
	}

	// ---------------------------------------------------------------- operating-products tab

	/**
	 * One page (searchPage from 0, searchBlock rows) of the company's products on sale matching
	 * the search, newest first.
	 */
	public List<ProductDTO> getOperatingProducts(ProductOperatingOptionDTO dto) {
		List<Object> params = new ArrayList<>();
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODINFO.tableName)
				+ operatingCondition(DBCode.SHOPPRODINFO.tableName, dto, params)
				+ " ORDER BY PRODSEQ DESC LIMIT ?, ?";
		// Offset is page times rows per page: page 2 with 50 rows skips 100 and returns rows 101
		// to 150.
		params.add(dto.getSearchPage() * dto.getSearchBlock());
		params.add(dto.getSearchBlock());
		return query(ProductDTO.class, sql, params.toArray());
	}

	public int getOperatingProductAllCount(ProductOperatingOptionDTO dto) {
		List<Object> params = new ArrayList<>();
		// Same condition as getOperatingProducts but without paging, so the total matches the
		// pages.
		String sql = "SELECT COUNT(*) FROM shopprodinfo  \r\n" + operatingCondition(DBCode.SHOPPRODINFO.tableName, dto, params);
		return scalar(sql, params.toArray()).intValue();
	}

	/**
	 * One page of the products on sale sent to the malls: commandID "S" one mall (shopCode), "U"
	 * one account (shopCode, shopSeq). next only tells that the page is a following one; the
	 * page itself is dto's searchPage.
	 */
	public List<ProductDTO> getOperatingProductsIn(ProductOperatingOptionDTO dto, String commandID, String shopCode,
			String shopSeq, boolean next) {
		List<Object> params = new ArrayList<>();
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ operatingCondition(DBCode.SHOPPRODIN.tableName, dto, params)
				+ shopCondition(commandID, shopCode, shopSeq, params)
				+ " ORDER BY SENDSEQ DESC LIMIT ?, ?";
		// params already holds the search values and then the shop values, in mark order; the two
		// LIMIT values go last.
		params.add(dto.getSearchPage() * dto.getSearchBlock());
		params.add(dto.getSearchBlock());
		return query(ProductDTO.class, sql, params.toArray());
	}

	public int getOperatingProductInAllCount(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq) {
		List<Object> params = new ArrayList<>();
		String sql = "SELECT COUNT(*) FROM shopprodin  \r\n" + operatingCondition(DBCode.SHOPPRODIN.tableName, dto, params)
				+ shopCondition(commandID, shopCode, shopSeq, params);
		return scalar(sql, params.toArray()).intValue();
	}

	/**
	 * Number of products on sale per mall account (shopcd, shopseq, COUNTS), for the mall tree.
	 */
	public List<ProductDTO> getOperatingProductInDistinctItem() {
		// Only products on sale ("0") are counted.
		return query(ProductDTO.class, "SELECT SHOPCD AS SHOPCD, CAST(SHOPSEQ AS CHAR) AS SHOPSEQ, COUNT(*) AS COUNTS  \r\n"
				+ "  FROM shopprodin WHERE COMPNO = ? AND STATUS = '0' GROUP BY SHOPCD, SHOPSEQ", compno());
	}

	/**
	 * The same per account, of the products matching the search.
	 */
	public List<ProductDTO> getOperatingProductInDistinctItem(ProductOperatingOptionDTO dto) {
		List<Object> params = new ArrayList<>();
		String sql = "SELECT SHOPCD AS SHOPCD, CAST(SHOPSEQ AS CHAR) AS SHOPSEQ, COUNT(*) AS COUNTS FROM shopprodin  \r\n"
				+ operatingCondition(DBCode.SHOPPRODIN.tableName, dto, params) + " GROUP BY SHOPCD, SHOPSEQ";
		return query(ProductDTO.class, sql, params.toArray());
	}

	/**
	 * The search of the operating-products tab (as CategoryDAO counts it): products on sale of the
	 * company, of the wholesale mall ("전체" all), in the folder (none: not in a hidden 'NOT_'
	 * folder), of the category, inserted or modified in the dates, and the search type and text.
	 */
	private String operatingCondition(String table, ProductOperatingOptionDTO options, List<Object> params) {
		StringBuilder query = new StringBuilder();
		// params must follow the marks in order, so every branch adds its values right after
		// appending its text.
		query.append(" WHERE COMPNO = ?  \r\n");
		query.append("   AND STATUS = '0'  \r\n");
		params.add(compno());
		// "전체" means no wholesale-mall filter. getDomemall, getFolder, getCategory, the dates and
		// the search type must not be null.
		if (!options.getDomemall().equals("전체")) {
			query.append("   AND GOODS_KEYWORD = ?  \r\n");
			params.add(options.getDomemall());
		}
		// The outer table name qualifies COMPAYNY_GOODS_CD so the subquery refers to the current
		// row of either table.
		if (options.getFolder().equals("")) {
			query.append("   AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = ? AND ").append(table)
					.append(".COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD AND F.FOLDER LIKE 'NOT_%')  \r\n");
			params.add(compno());
		} else {
			query.append("   AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = ? AND ").append(table)
					.append(".COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD AND F.FOLDER = ?)  \r\n");
			params.add(compno());
			params.add(options.getFolder());
		}
		if (!options.getCategory().equals("")) {
			query.append("   AND CLASS_CD3 LIKE ?  \r\n");
			// Prefix match: category "A01" keeps every CLASS_CD3 starting with A01.
			params.add(options.getCategory() + "%");
		}
		// Both dates are needed; with either one empty there is no date filter. Each date is bound
		// twice, once for INSERTDT and once for MODIFYDT.
		if (!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
			query.append("   AND ((INSERTDT >= ? AND INSERTDT <= ?) OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
			params.add(options.getStartDate());
			params.add(options.getEndDate());
			params.add(options.getStartDate());
			params.add(options.getEndDate());
		}
		// IMG_PATH ignores the search text and keeps products with an empty image path.
		if (options.getSearchType().equals("IMG_PATH")) {
			query.append("   AND IMG_PATH = ''  \r\n");
		} else if (!options.getSearchText().equals("")) {
			String type = options.getSearchType();
			if (type.equals("GOODS_COST") || type.equals("DESCRITION") || type.equals("DELV_COST") || type.equals("RETURN_DELV_COST")) {
				query.append(YDMAStringUtil.buildNumericCondition(type, options.getSearchText()));
			} else if (type.equals("GOODS_SEARCH_CNT")) {
				// Counts commas: "a,b,c" has 2, so a search text of 3 keeps products with at most
				// 3 comma-separated terms.
				query.append("   AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?  \r\n");
				params.add(options.getSearchText());
			} else if (type.equals("SHOPPRODNO") && table.equals(DBCode.SHOPPRODINFO.tableName)) {
				// On shopprodinfo the mall product number is in shopprodin, so any sent copy of
				// the product can match. On shopprodin the LIKE clause below handles it.
				query.append("   AND EXISTS (SELECT 1 FROM shopprodin AS S WHERE S.PRODSEQ = shopprodinfo.PRODSEQ AND S.SHOPPRODNO LIKE ?)  \r\n");
				params.add("%" + options.getSearchText().trim() + "%");
			} else if (!type.equals("EXISTS_SHOPPING")) {
				query.append(YDMAStringUtil.buildLikeClause(type, options.getSearchText()));
			}
		}
		return query.toString();
	}

	private String shopCondition(String commandID, String shopCode, String shopSeq, List<Object> params) {
		// Any other commandID adds no mall filter.
		if (commandID.equals("S")) {
			params.add(shopCode);
			return "   AND SHOPCD = ?  \r\n";
		}
		if (commandID.equals("U")) {
			params.add(shopCode);
			params.add(shopSeq);
			return "   AND SHOPCD = ? AND SHOPSEQ = ?  \r\n";
		}
		return "";
	}

	// ---------------------------------------------------------------- folders (shopprodfolders)

	/**
	 * Deletes every folder entry of the company; returns the number deleted.
	 */
	public int deleteClearProductFolders() {
		return update("DELETE FROM shopprodfolders WHERE COMPNO = ?", compno());
	}

	public int insertProductFolders(List<ProductFolderDTO> dtos) {
		int count = 0;
		for (ProductFolderDTO dto : dtos) {
			// INSERT IGNORE (MySQL) skips a row that duplicates a key, and that row counts 0.
			count += update("INSERT IGNORE INTO shopprodfolders (COMPNO, FOLDER, COMPAYNY_GOODS_CD) VALUES (?, ?, ?)",
					dto.getCOMPNO(), dto.getFOLDER(), dto.getCOMPAYNY_GOODS_CD());
		}
		return count;
	}

	// ---------------------------------------------------------------- helpers

	private String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	private String userId() {
		return YDMASessonUtil.getCompnoInfo().getUserId();
	}

	private String now() {
		return YDMATimeUtil.getCurrentTimeByYDFormat();
	}

	private static String searchColumn(String column) {
		// Column names cannot be bound as parameters, so only the listed ones may reach the SQL
		// text.
		if (!OPTION_SEARCH_COLUMNS.contains(column)) {
			throw new IllegalArgumentException(column);
		}
		return column;
	}

	private static List<String> goodsCds(List<ProductDTO> dtos) {
		List<String> codes = new ArrayList<>();
		for (ProductDTO dto : dtos) codes.add(dto.getCompayny_goods_cd());
		return codes;
	}

	/** "?, ?, ?" for the values of an IN list */
	private static String marks(List<?> values) {
		// Three values give "?, ?, ?". An empty list gives "", which is why callers return early
		// on empty lists.
		return String.join(", ", Collections.nCopies(values.size(), "?"));
	}

	/** the leading values, then the IN list values */
	private static Object[] params(List<?> inValues, Object... leading) {
		// Leading values come first because every statement puts its IN list last.
		List<Object> params = new ArrayList<>(List.of(leading));
		params.addAll(inValues);
		return params.toArray();
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	private <T> List<T> query(Class<T> type, String sql, Object... params) {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			YDMAStringUtil.Print(sql);
			// A failure prints the stack trace and returns an empty list, the same as no rows.
			return new QueryRunner().query(conn, sql, new BeanListHandler<T>(type), params);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	private Number scalar(String sql, Object... params) {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			YDMAStringUtil.Print(sql);
			// COUNT(*) always returns one row; a failure returns 0.
			return new QueryRunner().query(conn, sql, new ScalarHandler<Number>(), params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private int update(String sql, Object... params) {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			YDMAStringUtil.Print(sql);
			return new QueryRunner().update(conn, sql, params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Runs sql once per bean, binding the columns from the bean's properties of the same name
	 * (COMPNO, INSERTID and MODIFYID from the session, but a new product's MODIFYID empty: there it is
	 * the wholesaler's change time; the time column now), then the key
	 * properties (comma separated) of an UPDATE. Returns the number of rows written.
	 */
	private int batch(String sql, List<?> beans, String[] columns, String keys, String timeColumn) {
		// With no beans nothing runs and 0 is returned.
		if (beans.isEmpty()) return 0;
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Map<String, PropertyDescriptor> props = new HashMap<>();
			// Keys are upper-cased so column names match property names regardless of case. Every
			// bean must share the first bean's class.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(beans.get(0).getClass()).getPropertyDescriptors()) {
				props.put(pd.getName().toUpperCase(), pd);
			}
			List<String> names = new ArrayList<>(List.of(columns));
			// Key columns follow the written columns, matching the WHERE marks at the end of an
			// UPDATE.
			if (keys != null) names.addAll(List.of(keys.split(",")));
			Object[][] rows = new Object[beans.size()][];
			for (int i = 0; i < beans.size(); i++) {
				Object[] row = new Object[names.size()];
				for (int j = 0; j < names.size(); j++) {
					String column = names.get(j);
					// The order of the checks matters: a new shopprodinfo row's MODIFYID must be
					// caught before the session user is given to every MODIFYID. Only SQL starting
					// with "INSERT INTO shopprodinfo " counts as such an insert.
					if (column.equals("COMPNO")) row[j] = compno();
					else if (column.equals("MODIFYID") && sql.startsWith("INSERT INTO " + DBCode.SHOPPRODINFO.tableName + " ")) row[j] = "";
					else if (column.equals("INSERTID") || column.equals("MODIFYID")) row[j] = userId();
					else if (column.equals(timeColumn)) row[j] = now();
					else {
						String property = PROPERTY_OF_COLUMN.getOrDefault(column, column).toUpperCase();
						// A column with no matching property throws here. The exception is caught
						// below, so nothing is written and 0 is returned.
						row[j] = props.get(property).getReadMethod().invoke(beans.get(i));
					}
				}
				rows[i] = row;
			}
			YDMAStringUtil.Print(sql);
			int count = 0;
			// QueryRunner.batch returns one count per bean; their sum is the number of rows
			// written.
			for (int n : new QueryRunner().batch(conn, sql, rows)) count += n;
			return count;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
