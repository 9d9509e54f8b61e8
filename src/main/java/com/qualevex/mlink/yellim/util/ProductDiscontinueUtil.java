package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.helper.DataHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Data of the 품단종상품 tab. It is the 운영상품 util (combo items, folders, mall links, Excel export
 * are the same) for the discontinued products: rows whose STATUS is 1 (품절), 2 (단종) or 3
 * (판매종료) instead of 0, read with the same search conditions as the category counts.
 */
public class ProductDiscontinueUtil extends ProductOperatingUtil {

	/**
	 * Statuses 1, 2 and 3 are shown here; status 0 rows belong to the 운영상품 tab.
	 */
	private static final String STATUS_DISCONTINUED = " AND STATUS IN ('1', '2', '3') \r\n";

	/**
	 * "A" reads the products (shopprodinfo, options by PRODSEQ); "U" (one account) and "S" (one
	 * mall) read the mall rows (shopprodin, options by SENDSEQ). Other codes, or a failure, give
	 * null.
	 */
	public List<ProductDTO> getGridItems(ProductDiscontinueOptionDTO dto, String commandID, String shopCode, String shopSeq, boolean next) {
		try {
			List<Object> params = new ArrayList<>();
			boolean all = commandID.equals("A");
			// Any other code returns null before a connection is opened.
			if (!all && !commandID.equals("U") && !commandID.equals("S")) return null;

			String table = all ? "shopprodinfo" : "shopprodin";
			String query = DataHelper.getQuerySelectColumns(table)
					+ where(dto, table, commandID, shopCode, shopSeq, params)
					+ " ORDER BY " + (all ? "PRODSEQ" : "SENDSEQ") + " DESC LIMIT ?, ?";
			// The page number is zero-based. Example: page 2 with block 50 gives LIMIT 100, 50.
			// These two values go after the where() parameters to match the placeholder order.
			params.add(dto.getSearchPage() * dto.getSearchBlock());
			params.add(dto.getSearchBlock());

			List<ProductDTO> result;
			try (Connection connection = DBCPInit.getInstance().getConnection()) {
				result = new QueryRunner().query(connection, query, new BeanListHandler<ProductDTO>(ProductDTO.class), params.toArray());
			}

			// Kept index-aligned with result; each sequence must parse as an int below.
			List<String> seqs = result.stream().map(p -> all ? p.getPRODSEQ() : p.getSENDSEQ()).collect(Collectors.toList());
			// Options for the whole page come from one query and are split back per product in the
			// loop.
			List<ProductOptionDTO> options = seqs.isEmpty() ? Collections.emptyList()
					: all ? ProductDAO.get().selectAllOptProductInfoByProdSeq(seqs) : ProductDAO.get().selectAllOptProductInBySendSeq(seqs);

			for (int i = 0; i < result.size(); ++i) {
				ProductDTO product = result.get(i);
				// Row numbers restart at 1 on every page, and option ROWNO restarts at 1 for every
				// product.
				product.setRowno(String.valueOf(i + 1));
				int seq = Integer.parseInt(seqs.get(i));
				List<ProductOptionDTO> option = options.stream().filter(p -> (all ? p.getPRODSEQ() : p.getSENDSEQ()) == seq).collect(Collectors.toList());
				for (int j = 0; j < option.size(); ++j) {
					option.get(j).setROWNO(j + 1);
					if (all) {
						option.get(j).setSHOPPRODSKU_NM(product.getGoods_nm());
					} else {
						option.get(j).setSHOPCD(product.getShopcd());
						option.get(j).setSHOPPINGID(product.getSHOP_USERID());
					}
				}
				product.setOPTIONS(option);
			}
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Total rows and pages (rows / block, rounded up) of the same search.
	 */
	public ResultSearchDTO getProductTotalPage(ProductDiscontinueOptionDTO dto, String commandID, String shopCode, String shopSeq) {
		ResultSearchDTO result = new ResultSearchDTO();
		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			List<Object> params = new ArrayList<>();
			// Any code other than "A" counts shopprodin; unlike getGridItems, no code returns null
			// here.
			String table = commandID.equals("A") ? "shopprodinfo" : "shopprodin";
			String query = "SELECT COUNT(*) FROM " + table + " \r\n"
					+ where(dto, table, commandID, shopCode, shopSeq, params);
			int cnt = ((Number) new QueryRunner().query(connection, query, new ScalarHandler<Object>(), params.toArray())).intValue();

			result.setTOTAL_CNT(cnt);
			// Pages are rounded up. Example: 101 rows with block 50 gives 3 pages, and 0 rows
			// gives 0. A block of 0 throws and leaves the result empty.
			result.setTOTAL_PAGE(cnt / dto.getSearchBlock() + (cnt % dto.getSearchBlock() > 0 ? 1 : 0));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Discontinued mall rows counted per mall account (SHOPCD, SHOPSEQ, COUNTS) for the mall tree.
	 */
	public List<ProductDTO> getShoppingMallTreeItems(ProductDiscontinueOptionDTO dto) {
		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			List<Object> params = new ArrayList<>();
			// Passing "A" with empty shop codes adds no SHOPCD or SHOPSEQ filter.
			String query = "SELECT SHOPCD, SHOPSEQ, COUNT(*) AS COUNTS FROM shopprodin \r\n"
					+ where(dto, "shopprodin", "A", "", "", params)
					+ " GROUP BY SHOPCD, SHOPSEQ";
			return new QueryRunner().query(connection, query, new BeanListHandler<ProductDTO>(ProductDTO.class), params.toArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The WHERE clause for the company's discontinued rows with the dialog's conditions; values go
	 * into params in order. The search type names a column of the product tables (the dialog's
	 * combo codes); several company goods codes come comma-separated.
	 */
	String where(ProductDiscontinueOptionDTO options, String table, String commandID, String shopcd, String shopseq, List<Object> params) {
		// Values are added to params in the same order as their placeholders appear.
		StringBuilder query = new StringBuilder(" WHERE COMPNO = ? \r\n").append(STATUS_DISCONTINUED);
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		params.add(compno);

		if (commandID.equals("S") || commandID.equals("U")) {
			query.append(" AND SHOPCD = ? \r\n");
			params.add(shopcd);
		}
		if (commandID.equals("U")) {
			query.append(" AND SHOPSEQ = ? \r\n");
			params.add(shopseq);
		}
		if (!options.getDomemall().equals("전체")) {
			query.append(" AND GOODS_KEYWORD = ? \r\n");
			params.add(options.getDomemall());
		}
		// With no folder chosen, products filed in a folder matching 'NOT_%' are excluded; with a
		// folder chosen, only products filed in exactly that folder are kept.
		query.append(options.getFolder().equals("") ? " AND NOT EXISTS " : " AND EXISTS ");
		query.append("(SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = ? AND F.COMPAYNY_GOODS_CD = ").append(table).append(".COMPAYNY_GOODS_CD");
		params.add(compno);
		if (options.getFolder().equals("")) {
			query.append(" AND F.FOLDER LIKE 'NOT_%') \r\n");
		} else {
			query.append(" AND F.FOLDER = ?) \r\n");
			params.add(options.getFolder());
		}
		if (!options.getCategory().equals("")) {
			query.append(" AND CLASS_CD3 LIKE ? \r\n");
			// Prefix match, so a parent category also matches all of its subcategories.
			params.add(options.getCategory() + "%");
		}
		// Both dates are required; a row matches if it was inserted or modified within the
		// inclusive range.
		if (!options.getStartDate().equals("") && !options.getEndDate().equals("")) {
			query.append(" AND ((INSERTDT >= ? AND INSERTDT <= ?) OR (MODIFYDT >= ? AND MODIFYDT <= ?)) \r\n");
			params.addAll(Arrays.asList(options.getStartDate(), options.getEndDate(), options.getStartDate(), options.getEndDate()));
		}
		// The IMG_PATH type ignores the search text and finds rows with an empty image path.
		if (options.getSearchType().equals("IMG_PATH")) {
			query.append(" AND IMG_PATH = '' \r\n");
		} else if (!options.getSearchText().equals("") && !options.getSearchType().equals("EXISTS_SHOPPING")) {
			// Only letters, digits and underscores of the search type reach the SQL as a column
			// name.
			String column = options.getSearchType().replaceAll("[^A-Za-z0-9_]", "");
			if (column.equals("GOODS_SEARCH_CNT")) {
				// Counts commas in GOODS_SEARCH. Example: "a,b,c" has 2 commas, so a search text
				// of 3 matches it.
				query.append(" AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ? \r\n");
				params.add(options.getSearchText());
			} else if (column.equals("COMPAYNY_GOODS_CD")) {
				// Example: "A1, B2" becomes IN (?,?) with the values A1 and B2.
				List<String> codes = Arrays.stream(options.getSearchText().split(",")).map(String::trim).collect(Collectors.toList());
				query.append(" AND COMPAYNY_GOODS_CD IN (").append(String.join(",", Collections.nCopies(codes.size(), "?"))).append(") \r\n");
				params.addAll(codes);
			} else if (column.equals("SHOPPRODNO") && table.equals("shopprodinfo")) {
				query.append(" AND EXISTS (SELECT 1 FROM shopprodin AS S WHERE S.PRODSEQ = shopprodinfo.PRODSEQ AND S.SHOPPRODNO LIKE ?) \r\n");
				params.add("%" + options.getSearchText().trim() + "%");
			} else if (column.equals("GOODS_COST") || column.equals("DESCRITION") || column.equals("DELV_COST") || column.equals("RETURN_DELV_COST")) {
				query.append(" AND ").append(column).append(" = ? \r\n");
				params.add(options.getSearchText());
			} else {
				query.append(" AND ").append(column).append(" LIKE ? \r\n");
				params.add("%" + options.getSearchText().trim() + "%");
			}
		}
		YDMAStringUtil.Print(query.toString());
		return query.toString();
	}
}
