package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Stateless data access for the category tables. Each method borrows its own pooled connection and
 * closes it through try-with-resources, so the single shared instance holds no open connection
 * between calls.
 */
public class CategoryDAO {

	private static CategoryDAO instance = new CategoryDAO();

	/**
	 * The instance is created when the class loads and is never replaced.
	 */
	public static CategoryDAO get() {
		return instance;
	}

	/**
	 * Counts shopprodinfo rows with STATUS '0' for the session's company, one count per category
	 * code, filtered by the given options. The options getters are called without null checks.
	 */
	public List<CategoryDTO> selectCategoryWithProductInfoCount(ProductOperatingOptionDTO options) {
		List<CategoryDTO> result = new ArrayList<>();

		ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<CategoryDTO>(CategoryDTO.class);
		// The company number is read outside the try block, so a failure here propagates to the
		// caller instead of yielding an empty list.
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection connection = DBCPInit.getInstance().getConnection()) {

			// Each clause below adds its values to params in the same order as its ? placeholders
			// in the text, so params.toArray() binds by position. A new clause must append text
			// and values together, or every later value shifts onto the wrong column.
			List<Object> params = new ArrayList<>();
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
			query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
			query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
			query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
			query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
			query.append("  FROM category AS A  \r\n");
			// The LEFT JOIN returns every category row even when no product matches; such rows get
			// COUNTS 0 through IFNULL. GROUP BY 1 yields one count per CLASS_CD3, joined to the
			// category by ID.
			query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
			query.append("                   CLASS_CD3 AS ID  \r\n");
			query.append("                 , COUNT(*)  AS COUNTS  \r\n");
			query.append("               FROM shopprodinfo  \r\n");
			query.append("              WHERE COMPNO = ?  \r\n");
			query.append("                AND STATUS = '0'  \r\n");
			params.add(compno);
			// The value "전체" turns the GOODS_KEYWORD filter off; any other value must match
			// exactly.
			if(!options.getDomemall().equals("전체")) {
				query.append("                AND GOODS_KEYWORD = ?  \r\n");
				params.add(options.getDomemall());
			}
			// With no folder chosen, products sitting in any folder whose name starts with NOT_
			// are left out. With a folder chosen, only products in that exact folder are counted.
			if(options.getFolder().equals("")) {
				query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders as F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
				params.add(compno);
			}
			else {
				query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders as F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
				params.add(compno);
				params.add(options.getFolder());
			}

			if(!options.getCategory().equals("")) {
				query.append("                AND CLASS_CD3 LIKE ?  \r\n");
				// Prefix match, so category "12" also counts products whose CLASS_CD3 is "1234".
				params.add(options.getCategory() + "%");
			}

			if(!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
				// Start and end are bound twice, once for INSERTDT and once for MODIFYDT, so a
				// product counts if it was inserted or modified within the range, both ends
				// inclusive. If either date is empty, no date filter is applied.
				query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
				query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
				params.add(options.getStartDate());
				params.add(options.getEndDate());
				params.add(options.getStartDate());
				params.add(options.getEndDate());
			}
			if(options.getSearchType().equals("IMG_PATH")) {
				// This search type ignores the search text and counts only products with an empty
				// IMG_PATH.
				query.append("\t   AND IMG_PATH = ''  \r\n");
			}else {
				if(!options.getSearchText().equals("")) {
					if(options.getSearchType().equals("GOODS_COST") ||
							options.getSearchType().equals("DESCRITION") ||
							options.getSearchType().equals("DELV_COST") ||
							options.getSearchType().equals("RETURN_DELV_COST")) {
						// No value is added to params here, so whatever fragment
						// buildNumericCondition returns is sent as literal SQL and must contain no
						// ? placeholder.
						query.append(YDMAStringUtil.buildNumericCondition(options.getSearchType(),options.getSearchText()));	// 숫자
					}
					else if(options.getSearchType().equals("GOODS_SEARCH_CNT")) {
						// Commas are counted as the full length minus the length with commas
						// removed. For "a,b,c" that is 5 - 3 = 2, so the row passes only when the
						// search text is greater than 2. The comparison is on commas, not on the
						// number of keywords.
						query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
						params.add(options.getSearchText());
					}
					else if( options.getSearchType().equals("EXISTS_SHOPPING") ) {
						// no extra condition for this search type
					}
					else if(options.getSearchType().equals("SHOPPRODNO")) {
						// Counts products that have at least one shopprodin row whose SHOPPRODNO
						// contains the trimmed text. This branch exists only in the shopprodinfo
						// overloads.
						query.append(" AND EXISTS (SELECT 1 FROM shopprodin AS S WHERE S.PRODSEQ = shopprodinfo.PRODSEQ AND S.SHOPPRODNO LIKE ?)\r\n");
						params.add("%" + options.getSearchText().trim() + "%");
					}
					else {
						query.append(YDMAStringUtil.buildLikeClause(options.getSearchType(),options.getSearchText()));
					}
				}
			}

			query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");
			YDMAStringUtil.Print(query.toString());
			QueryRunner run = new QueryRunner();
			result = run.query(connection, query.toString(), handler, params.toArray());

		} catch (Exception e) {
			// Any failure inside the try block, including a null option field or an unknown column
			// name from a search helper, is printed and leaves the empty list as the result.
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Same query as the ProductOperatingOptionDTO overload, except that it counts STATUS '1', '2'
	 * or '3'.
	 */
	public List<CategoryDTO> selectCategoryWithProductInfoCount(ProductDiscontinueOptionDTO options) {
		List<CategoryDTO> result = new ArrayList<>();

		ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<CategoryDTO>(CategoryDTO.class);
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection connection = DBCPInit.getInstance().getConnection()) {

			List<Object> params = new ArrayList<>();
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
			query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
			query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
			query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
			query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
			query.append("  FROM category AS A  \r\n");
			query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
			query.append("                   CLASS_CD3 AS ID  \r\n");
			query.append("                 , COUNT(*)  AS COUNTS  \r\n");
			query.append("               FROM shopprodinfo  \r\n");
			query.append("              WHERE COMPNO = ?  \r\n");
			query.append("                AND STATUS IN ('1', '2', '3')  \r\n");
			params.add(compno);
			if(!options.getDomemall().equals("전체")) {
				query.append("                AND GOODS_KEYWORD = ?  \r\n");
				params.add(options.getDomemall());
			}
			if(options.getFolder().equals("")) {
				query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
				params.add(compno);
			}
			else {
				query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodinfo.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
				params.add(compno);
				params.add(options.getFolder());
			}

			if(!options.getCategory().equals("")) {
				query.append("                AND CLASS_CD3 LIKE ?  \r\n");
				params.add(options.getCategory() + "%");
			}

			if(!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
				query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
				query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
				params.add(options.getStartDate());
				params.add(options.getEndDate());
				params.add(options.getStartDate());
				params.add(options.getEndDate());
			}
			if(options.getSearchType().equals("IMG_PATH")) {
				query.append("\t   AND IMG_PATH = ''  \r\n");
			}else {
				if(!options.getSearchText().equals("")) {
					if(options.getSearchType().equals("GOODS_COST") ||
							options.getSearchType().equals("DESCRITION") ||
							options.getSearchType().equals("DELV_COST") ||
							options.getSearchType().equals("RETURN_DELV_COST")) {
						query.append(YDMAStringUtil.buildNumericCondition(options.getSearchType(),options.getSearchText()));	// 숫자
					}
					else if(options.getSearchType().equals("GOODS_SEARCH_CNT")) {
						query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
						params.add(options.getSearchText());
					}
					else if( options.getSearchType().equals("EXISTS_SHOPPING") ) {
						// no extra condition for this search type
					}
					else if(options.getSearchType().equals("SHOPPRODNO")) {
						query.append(" AND EXISTS (SELECT 1 FROM shopprodin AS S WHERE S.PRODSEQ = shopprodinfo.PRODSEQ AND S.SHOPPRODNO LIKE ?)\r\n");
						params.add("%" + options.getSearchText().trim() + "%");
					}
					else {
						query.append(YDMAStringUtil.buildLikeClause(options.getSearchType(),options.getSearchText()));
					}
				}
			}

			query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");
			YDMAStringUtil.Print(query.toString());
			QueryRunner run = new QueryRunner();
			result = run.query(connection, query.toString(), handler, params.toArray());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Same filters as the shopprodinfo overloads, but counts rows in shopprodin with STATUS '0',
	 * optionally narrowed by shop. It has no SHOPPRODNO branch, so that search type falls through
	 * to buildLikeClause.
	 */
	public List<CategoryDTO> selectCategoryWithProductInCount(ProductOperatingOptionDTO options, String commandID, String shopcd, String shopseq) {
		List<CategoryDTO> result = new ArrayList<>();

		ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<CategoryDTO>(CategoryDTO.class);
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection connection = DBCPInit.getInstance().getConnection()) {

			List<Object> params = new ArrayList<>();
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
			query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
			query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
			query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
			query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
			query.append("  FROM category AS A  \r\n");
			query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
			query.append("                   CLASS_CD3 AS ID  \r\n");
			query.append("                 , COUNT(*)  AS COUNTS  \r\n");
			query.append("               FROM shopprodin  \r\n");
			query.append("              WHERE COMPNO = ?  \r\n");
			query.append("                AND STATUS = '0'  \r\n");
			params.add(compno);
			// "S" limits the count to one shop code, and "U" to one shop code and sequence. Any
			// other commandID adds no shop filter and counts across all shops.
			if(commandID.equals("S")) {
				query.append("                AND SHOPCD = ?  \r\n");
				params.add(shopcd);
			}
			else if(commandID.equals("U")) {
				query.append("                AND SHOPCD = ?  \r\n");
				query.append("                AND SHOPSEQ = ?  \r\n");
				params.add(shopcd);
				params.add(shopseq);
			}

			if(!options.getDomemall().equals("전체")) {
				query.append("                AND GOODS_KEYWORD = ?  \r\n");
				params.add(options.getDomemall());
			}
			if(options.getFolder().equals("")) {
				query.append("                AND NOT EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
				params.add(compno);
			}
			else {
				query.append("                AND EXISTS (SELECT 1 FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
				params.add(compno);
				params.add(options.getFolder());
			}

			if(!options.getCategory().equals("")) {
				query.append("                AND CLASS_CD3 LIKE ?  \r\n");
				params.add(options.getCategory() + "%");
			}

			if(!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
				query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
				query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
				params.add(options.getStartDate());
				params.add(options.getEndDate());
				params.add(options.getStartDate());
				params.add(options.getEndDate());
			}
			if(options.getSearchType().equals("IMG_PATH")) {
				query.append("\t   AND IMG_PATH = ''  \r\n");
			}else {
				if(!options.getSearchText().equals("")) {
					if(options.getSearchType().equals("GOODS_COST") ||
							options.getSearchType().equals("DESCRITION") ||
							options.getSearchType().equals("DELV_COST") ||
							options.getSearchType().equals("RETURN_DELV_COST")) {
						query.append(YDMAStringUtil.buildNumericCondition(options.getSearchType(),options.getSearchText()));	// 숫자
					}
					else if(options.getSearchType().equals("GOODS_SEARCH_CNT")) {
						query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
						params.add(options.getSearchText());
					}
					else if( options.getSearchType().equals("EXISTS_SHOPPING") ) {
						// no extra condition for this search type
					}
					else {
						query.append(YDMAStringUtil.buildLikeClause(options.getSearchType(),options.getSearchText()));
					}
				}
			}

			query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");
			YDMAStringUtil.Print(query.toString());
			QueryRunner run = new QueryRunner();
			result = run.query(connection, query.toString(), handler, params.toArray());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Counterpart of the STATUS '0' shopprodin overload, counting STATUS '1', '2' or '3'.
	 */
	public List<CategoryDTO> selectCategoryWithProductInCount(ProductDiscontinueOptionDTO options, String commandID, String shopcd, String shopseq) {
		List<CategoryDTO> result = new ArrayList<>();

		ResultSetHandler<List<CategoryDTO>> handler = new BeanListHandler<CategoryDTO>(CategoryDTO.class);
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();

		try (Connection connection = DBCPInit.getInstance().getConnection()) {

			List<Object> params = new ArrayList<>();
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(A.ID, '')          AS CODE  \r\n");
			query.append("    , IFNULL(A.NAME, '')        AS NAME  \r\n");
			query.append("    , IFNULL(A.PARENT_CODE, '') AS PARENT_CODE  \r\n");
			query.append("    , IFNULL(A.LEVEL, 0)        AS LEVEL  \r\n");
			query.append("    , IFNULL(B.COUNTS, 0)       AS COUNTS  \r\n");
			query.append("  FROM category AS A  \r\n");
			query.append("  LEFT JOIN (SELECT DISTINCT  \r\n");
			query.append("                   CLASS_CD3 AS ID  \r\n");
			query.append("                 , COUNT(*)  AS COUNTS  \r\n");
			query.append("               FROM shopprodin  \r\n");
			query.append("              WHERE COMPNO = ?  \r\n");
			query.append("                AND STATUS IN ('1', '2', '3')  \r\n");
			params.add(compno);

			if(commandID.equals("S")) {
				query.append("                AND SHOPCD = ?  \r\n");
				params.add(shopcd);
			}
			else if(commandID.equals("U")) {
				query.append("                AND SHOPCD = ?  \r\n");
				query.append("                AND SHOPSEQ = ?  \r\n");
				params.add(shopcd);
				params.add(shopseq);
			}


			if(!options.getDomemall().equals("전체")) {
				query.append("                AND GOODS_KEYWORD = ?  \r\n");
				params.add(options.getDomemall());
			}
			if(options.getFolder().equals("")) {
				query.append("                AND NOT EXISTS (SELECT COMPAYNY_GOODS_CD FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER LIKE 'NOT_%')  \r\n");
				params.add(compno);
			}
			else {
				query.append("                AND EXISTS (SELECT COMPAYNY_GOODS_CD FROM shopprodfolders  AS F \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t             WHERE COMPNO = ?  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND shopprodin.COMPAYNY_GOODS_CD = F.COMPAYNY_GOODS_CD  \r\n");
				query.append("\t   \t\t\t\t\t\t\t\t               AND FOLDER = ?)  \r\n");
				params.add(compno);
				params.add(options.getFolder());
			}

			if(!options.getCategory().equals("")) {
				query.append("                AND CLASS_CD3 LIKE ?  \r\n");
				params.add(options.getCategory() + "%");
			}

			if(!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
				query.append("                AND ((INSERTDT >= ? AND INSERTDT <= ?)  \r\n");
				query.append("\t               OR (MODIFYDT >= ? AND MODIFYDT <= ?))  \r\n");
				params.add(options.getStartDate());
				params.add(options.getEndDate());
				params.add(options.getStartDate());
				params.add(options.getEndDate());
			}
			if(options.getSearchType().equals("IMG_PATH")) {
				query.append("\t   AND IMG_PATH = ''  \r\n");
			}else {
				if(!options.getSearchText().equals("")) {
					if(options.getSearchType().equals("GOODS_COST") ||
							options.getSearchType().equals("DESCRITION") ||
							options.getSearchType().equals("DELV_COST") ||
							options.getSearchType().equals("RETURN_DELV_COST")) {
						query.append(YDMAStringUtil.buildNumericCondition(options.getSearchType(),options.getSearchText()));	// 숫자
					}
					else if(options.getSearchType().equals("GOODS_SEARCH_CNT")) {
						query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ?\r\n");
						params.add(options.getSearchText());
					}
					else if( options.getSearchType().equals("EXISTS_SHOPPING") ) {
						// no extra condition for this search type
					}
					else {
						query.append(YDMAStringUtil.buildLikeClause(options.getSearchType(),options.getSearchText()));
					}
				}
			}

			query.append("\t   GROUP BY 1) AS B ON A.ID = B.ID");
			YDMAStringUtil.Print(query.toString());
			QueryRunner run = new QueryRunner();
			result = run.query(connection, query.toString(), handler, params.toArray());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}
	

	public CategoryDTO selectCategory(String code) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(ID, '')        AS CODE  \r\n");
			query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
			query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
			query.append("  FROM CATEGORY  \r\n");
			query.append(" WHERE ID = ?  \r\n");

			// Only the SQL text is printed; bound values do not appear in this output.
			YDMAStringUtil.Print(query.toString());
			Object[] params = {code};
			// BeanHandler returns null when no row matches, so callers get null for an unknown
			// code. The pre-built empty DTO is returned only when the query throws.
			result = run.query(connection, query.toString(), handler, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public CategoryDTO selectShoppingMallCategoryJson(String code) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT IFNULL(SHOPCATE, '') AS SHOPCATE_JSON  \r\n");
			query.append("  FROM CATEGORY  \r\n");
			query.append(" WHERE ID = ?  \r\n");

			YDMAStringUtil.Print(query.toString());
			Object[] params = {code};
			result = run.query(connection, query.toString(), handler, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public CategoryDTO selectShoppingMallCategory(String code) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(ID, '')        AS CODE  \r\n");
			query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
			query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
			query.append("  FROM CATEGORY  \r\n");
			// Substring match on the raw SHOPCATE text. Because there is no ORDER BY, the database
			// decides which matching row LIMIT 1 returns. A null code throws on trim and yields
			// the empty DTO.
			query.append(" WHERE SHOPCATE LIKE ?  \r\n");
			query.append(" LIMIT 1  \r\n");

			YDMAStringUtil.Print(query.toString());
			Object[] params = { "%" + code.trim() + "%" };
			result = run.query(connection, query.toString(), handler, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public CategoryDTO selectShoppingMallCategory(String code,String name) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(ID, '')        AS CODE  \r\n");
			query.append("    , IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
			query.append("    , IFNULL(SHOPCATE, '')  AS SHOPCATE_JSON  \r\n");
			query.append("  FROM CATEGORY  \r\n");
			query.append(" WHERE SHOPCATE LIKE ?  \r\n");
			// Both the SHOPCATE text and FULL_NAME must contain their trimmed inputs; as above,
			// the row chosen by LIMIT 1 is not ordered.
			query.append("   AND FULL_NAME LIKE ?  \r\n");
			query.append(" LIMIT 1  \r\n");

			YDMAStringUtil.Print(query.toString());
			Object[] params = { "%" + code.trim() + "%" , "%" + name.trim() + "%"};
			result = run.query(connection, query.toString(), handler, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public CategoryDTO selectShoppingMallCategoryFullName(String code) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT  \r\n");
			query.append("      IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n");
			query.append("  FROM CATEGORY  \r\n");
			query.append(" WHERE ID = ?  \r\n");

			YDMAStringUtil.Print(query.toString());
			// The code is passed as the single vararg parameter. The result is null when no
			// category has this ID.
			result = run.query(connection, query.toString(), handler, code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public CategoryDTO selectShoppingMallCategoryFullName(String shopCode, String code) {
		CategoryDTO result = new CategoryDTO();
		QueryRunner run = new QueryRunner();
		ResultSetHandler<CategoryDTO> handler = new BeanHandler<>(CategoryDTO.class);

		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			// SHOPCATENM is aliased to FULL_NAME so it fills the same DTO field as the
			// single-argument overload.
			query.append("SELECT IFNULL(SHOPCATENM, '') AS FULL_NAME  \r\n");
			query.append("  FROM SHOPCATEGORYS  \r\n");
			query.append(" WHERE SHOPCD = ?  \r\n");
			query.append("   AND CODE = ?  \r\n");

			YDMAStringUtil.Print(query.toString());
			Object[] params = { shopCode.trim(), code.trim() };
			result = run.query(connection, query.toString(), handler, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getNaverCategoryEsCode(String code) {
		String result = "";
		QueryRunner runner = new QueryRunner();

		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT GET_NAVER_ESCODE(?)");

			YDMAStringUtil.Print(query.toString());

			ResultSetHandler<String> handler = new ScalarHandler<>();
			// ScalarHandler returns the first column of the first row, so a NULL from the function
			// comes back as null. An empty string is returned only when the call throws.
			result = runner.query(conn, query.toString(), handler, code);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
