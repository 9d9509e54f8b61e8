package com.qualevex.mlink.yellim.data.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * The common category tree (category) and the malls' categories (shopcategorys).
 */
public class CategoryDao {

	private static CategoryDao instance = new CategoryDao();

	public static CategoryDao get() {
		return instance;
	}

	/**
	 * IFNULL gives the beans "" or 0 instead of null. Each text ends in whitespace because WHERE
	 * and ORDER BY clauses are appended to it.
	 */
	private static final String SELECT_CATEGORY =
			  "SELECT IFNULL(ID, '') AS ID, IFNULL(NAME, '') AS NAME, IFNULL(FULL_NAME, '') AS FULL_NAME  \r\n"
			+ "     , IFNULL(PARENT_CODE, '') AS PARENT_CODE, IFNULL(LEVEL, 0) AS LEVEL, IFNULL(SHOPCATE, '') AS SHOPCATE  \r\n"
			+ "  FROM category  \r\n";

	/**
	 * SHOPCD and CODE are not wrapped, so a NULL in either stays null in the bean.
	 */
	private static final String SELECT_SHOP_CATEGORY =
			  "SELECT SHOPCD, CODE, IFNULL(SHOPCATENM, '') AS SHOPCATENM, IFNULL(ESMCODE, '') AS ESMCODE  \r\n"
			+ "     , IFNULL(ESMSHOPCATENM, '') AS ESMSHOPCATENM  \r\n"
			+ "  FROM shopcategorys  \r\n";

	/**
	 * Every category, by level (1 large .. 4 detail), each level in name order.
	 */
	public Map<Integer, List<CategoryClassDto>> getCategoryClass() throws SQLException {
		// LEVEL is ordered first so the groups below come out in level order. Within a level, rows
		// are in name order.
		List<CategoryClassDto> list = query(SELECT_CATEGORY + " ORDER BY LEVEL, NAME", new BeanListHandler<CategoryClassDto>(CategoryClassDto.class));
		// LinkedHashMap keeps the keys in first-seen order, which is level order here. A level
		// with no categories has no key, and get returns null for it.
		return list.stream().collect(Collectors.groupingBy(CategoryClassDto::getLevel, LinkedHashMap::new, Collectors.toList()));
	}

	/**
	 * The category with this full name ("a>b>c"), or null.
	 */
	public CategoryClassDto getCategoryInfo(String fullName) throws SQLException {
		// BeanHandler returns null when no row matches. If several rows share the full name, which
		// one comes back is not fixed, because there is no ORDER BY.
		return query(SELECT_CATEGORY + " WHERE FULL_NAME = ? LIMIT 1", new BeanHandler<CategoryClassDto>(CategoryClassDto.class), fullName);
	}

	/**
	 * Every category of the mall.
	 */
	public List<ShoppingMallCategoryDto> getShopCategoryInfo(String shopcd) throws SQLException {
		return query(SELECT_SHOP_CATEGORY + " WHERE SHOPCD = ? ORDER BY SHOPCATENM",
				new BeanListHandler<ShoppingMallCategoryDto>(ShoppingMallCategoryDto.class), shopcd);
	}

	/**
	 * The mall's category with this code, or null.
	 */
	public ShoppingMallCategoryDto getShopCategoryInfo2(String shopcd, String code) throws SQLException {
		return query(SELECT_SHOP_CATEGORY + " WHERE SHOPCD = ? AND CODE = ?",
				new BeanHandler<ShoppingMallCategoryDto>(ShoppingMallCategoryDto.class), shopcd, code);
	}

	/**
	 * getInstance declares Exception. Its failures are rethrown as SQLException so the public
	 * methods declare only SQLException, and an SQLException passes through unchanged.
	 */
	private <T> T query(String sql, org.apache.commons.dbutils.ResultSetHandler<T> handler, Object... params) throws SQLException {
		DBCPInit pool;
		try {
			pool = DBCPInit.getInstance();
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		}
		try (Connection conn = pool.getConnection()) {
			YDMAStringUtil.Print(sql);
			return new QueryRunner().query(conn, sql, handler, params);
		}
	}
}
