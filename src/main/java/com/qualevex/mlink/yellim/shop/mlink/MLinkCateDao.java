package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;

import org.apache.commons.dbutils.QueryRunner;

/**
 * DB 핸들링 - 도매몰(shopcd)에서 받은 카테고리를 업체의 카테고리 트리 (mlinkcateg: 대/중/소/상세, 단계 1~4)에
 * 저장하고, 카테고리에 쇼핑몰별 카테고리를 잇는다 (mlinkcateg_shop). 같은 코드가 다시 오면 이름만 고친다.
 */
public class MLinkCateDao {

	public static MLinkCateDao instance = new MLinkCateDao();
	private MLinkCateDao() {}
	public static MLinkCateDao get() {
		return instance;
	}

	private int categoryInsert(String level, String upcode, String code, String name, String sortseq, String useyn, String insertid,
			String remark, String remark2, String shopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// On a duplicate key only NAME and UPCODE change. SORTSEQ, USEYN, REMARK, REMARK2 and
			// INSERTDT keep the values from the first insert.
			String sql = "INSERT INTO mlinkcateg (COMPNO, SHOPCD, CODE, LEVEL, UPCODE, NAME, SORTSEQ, USEYN, INSERTID, REMARK, REMARK2, INSERTDT) \r\n"
					+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE NAME = ?, UPCODE = ?";
			// The last two arguments repeat name and upcode for the UPDATE part, so this list must
			// line up with all 14 placeholders. COMPNO is the session's company. With MySQL the
			// count is 1 for an insert and 2 for an update that changed the row.
			return new QueryRunner().update(conn, sql, YDMASessonUtil.getCompnoInfo().getCompno(), shopcd, code, level, upcode, name, sortseq,
					useyn, insertid, remark, remark2, YDMATimeUtil.getCurrentTimeByYDFormat(), name, upcode);
		}
	}

	// 대분류 저장
	public int categoryLargeInsert(String code, String name, String sortseq, String useyn, String insertid, String remark, String shopcd) throws Exception {
		// The top level has no parent, so upcode is passed empty.
		return categoryInsert("1", "", code, name, sortseq, useyn, insertid, remark, "", shopcd);
	}

	// 중분류 저장
	public int categoryMidiumInsert(String upcode, String code, String name, String sortseq, String useyn, String insertid, String remark,
			String shopcd) throws Exception {
		return categoryInsert("2", upcode, code, name, sortseq, useyn, insertid, remark, "", shopcd);
	}

	// 소분류 저장
	public int categorySmallInsert(String upcode, String code, String name, String sortseq, String useyn, String insertid, String remark,
			String remark2, String shopcd) throws Exception {
		// Only the small level carries remark2. The other levels pass it empty.
		return categoryInsert("3", upcode, code, name, sortseq, useyn, insertid, remark, remark2, shopcd);
	}

	// 상세분류 저장
	public int categoryDetailInsert(String upcode, String code, String name, String sortseq, String useyn, String insertid, String remark,
			String shopcd) throws Exception {
		return categoryInsert("4", upcode, code, name, sortseq, useyn, insertid, remark, "", shopcd);
	}

	/** 도매몰(domeShopcd) 카테고리 code (단계 level) 에 쇼핑몰 shopcd 의 카테고리 seq 를 잇는다. */
	public int setProductMstShopCategoryUpdate(String code, String shopcd, String seq, String level, String domeShopcd) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// Linking the same pair again updates SEQ and LEVEL in place rather than adding a row.
			// INSERTDT keeps the first time.
			String sql = "INSERT INTO mlinkcateg_shop (COMPNO, DOMESHOPCD, CODE, SHOPCD, SEQ, LEVEL, INSERTDT) VALUES (?,?,?,?,?,?,?) \r\n"
					+ " ON DUPLICATE KEY UPDATE SEQ = ?, LEVEL = ?";
			return new QueryRunner().update(conn, sql, YDMASessonUtil.getCompnoInfo().getCompno(), domeShopcd, code, shopcd, seq, level,
					YDMATimeUtil.getCurrentTimeByYDFormat(), seq, level);
		}
	}
}
