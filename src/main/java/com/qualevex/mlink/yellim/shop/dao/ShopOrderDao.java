package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * DB 핸들링 - 쇼핑몰에서 수집한 주문 (shopordermst). 주문 한 줄의 키는 업체, 쇼핑몰 코드(SHOPID), 계정 순번,
 * 주문번호, 쇼핑몰 주문순번, 묶음번호(COPY_IDX), 주문 상태, 상품번호, 옵션코드, 옵션이다 (클레임은 같은 주문의 다른 상태 행으로 남는다).
 * 빈 값은 ''로 저장해서 키가 항상 비교되게 한다. 저장된 주문(ORDSEQ 가 있는 것)은 ORDSEQ 로 고친다.
 */
public class ShopOrderDao {

	public static ShopOrderDao instance = new ShopOrderDao();
	private ShopOrderDao() {}
	public static ShopOrderDao get() {
		return instance;
	}

	/** 주문 행의 열과, 이미 있는 행이 바뀔 때 고치는 열 (상태, 송장, 수령인, 금액). */
	private static final List<String> ORDER_COLS = Arrays.asList("COMPNO", "SHOPID", "SHOPSEQ", "ORDER_ID", "MALL_ORDER_SEQ", "COPY_IDX",
			"MALL_EXP_CD", "SHOP_USERID", "ORDER_DATE", "ORDER_STATUS", "ORDER_GUBUN", "DS_ORDER_STATUS", "DOSINORDER_CODE", "PRODUCT_ID",
			"PRODUCT_NAME", "P_PRODUCT_NAME", "MALL_PRODUCT_ID", "COMPAYNY_GOODS_CD", "SKU_ID", "SKU_VALUE", "P_SKU_ID", "P_SKU_VALUE",
			"SALE_CNT", "SALE_COST", "WON_COST", "MALL_WON_COST", "PAY_COST", "TOTAL_COST", "DELV_COST", "BOX_EA", "USER_ID", "USER_NAME",
			"USER_TEL", "USER_CEL", "USER_EMAIL", "RECEIVE_NAME", "RECEIVE_TEL", "RECEIVE_CEL", "RECEIVE_EMAIL", "RECEIVE_ZIPCODE",
			"RECEIVE_ADDR", "DELV_MSG", "ETC_MSG", "DELIVERY_ID", "INVOICE_NO", "DELIVERY_METHOD_STR", "DELIVERY_METHOD_STR2", "LABEL",
			"EXCHANGEID", "RECEIPTID", "REQUEST_DATE", "GOODS_NM_PR", "SUPPSTDITEM", "SUPPSTDRATI", "INSERTDT", "INSERTID");
	/**
	 * Every name here must also be in ORDER_COLS. Values are looked up with ORDER_COLS.indexOf,
	 * and -1 would throw ArrayIndexOutOfBoundsException.
	 */
	private static final List<String> ORDER_UPDATE_COLS = Arrays.asList("ORDER_STATUS", "DS_ORDER_STATUS", "DOSINORDER_CODE", "RECEIVE_NAME",
			"RECEIVE_TEL", "RECEIVE_CEL", "RECEIVE_ZIPCODE", "RECEIVE_ADDR", "DELV_MSG", "DELIVERY_ID", "INVOICE_NO", "EXCHANGEID",
			"RECEIPTID", "REQUEST_DATE", "SALE_CNT", "PAY_COST", "TOTAL_COST");

	private static String nvl(String s) {
		return s == null ? "" : s;
	}

	/**
	 * One value per ORDER_COLS entry, in the same order (56 of them). Inserts bind this array by
	 * position. Columns wrapped in nvl are stored as '' instead of NULL.
	 */
	private Object[] values(ShopOrderMstDto d, String now) {
		return new Object[] { YDMASessonUtil.getCompnoInfo().getCompno(), nvl(d.getShopid()), nvl(d.getShopseq()), nvl(d.getOrder_id()),
				nvl(d.getMall_order_seq()), nvl(d.getCopy_idx()), nvl(d.getMall_exp_cd()), d.getShop_userid(), d.getOrder_date(),
				d.getOrder_status(), d.getOrder_gubun(), d.getDs_order_status(), d.getDosinOrder_code(), d.getProduct_id(), d.getProduct_name(),
				d.getP_product_name(), nvl(d.getMall_product_id()), d.getCompayny_goods_cd(), d.getSku_id(), d.getSku_value(), nvl(d.getP_sku_id()),
				nvl(d.getP_sku_value()), d.getSale_cnt(), d.getSale_cost(), d.getWon_cost(), d.getMall_won_cost(), d.getPay_cost(), d.getTotal_cost(),
				d.getDelv_cost(), d.getBox_ea(), d.getUser_id(), d.getUser_name(), d.getUser_tel(), d.getUser_cel(), d.getUser_email(),
				d.getReceive_name(), d.getReceive_tel(), d.getReceive_cel(), d.getReceive_email(), d.getReceive_zipcode(), d.getReceive_addr(),
				d.getDelv_msg(), d.getEtc_msg(), d.getDelivery_id(), d.getInvoice_no(), d.getDelivery_method_str(), d.getDelivery_method_str2(),
				d.getLabel(), d.getExchangeid(), d.getReceiptid(), d.getRequest_date(), d.getGoods_nm_pr(), d.getSuppstditem(),
				d.getSuppstdrati(), now, YDMASessonUtil.getCompnoInfo().getUserId() };
	}

	/**
	 * 주문들을 저장한다 (한 트랜잭션). 없는 주문은 넣고, 있는 주문은 update 이면 상태/송장/수령인/금액을 고치고
	 * 아니면 그대로 둔다. update 이고 ORDSEQ 가 있는 주문은 그 행을 고친다. 넣은 주문 수와 (update 이면)
	 * 찾아서 고친 주문 수의 합.
	 */
	public int SaveOrderCreate(List<ShopOrderMstDto> list, boolean update) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmtSeq = null;
		ResultSet rs = null;
		int result = 0;
		// Binds 17 update values, then MODIFYDT, ORDSEQ and COMPNO, for 20 parameters.
		String sqlSeq = "UPDATE shopordermst SET " + ORDER_UPDATE_COLS.stream().map(c -> c + " = ?").collect(Collectors.joining(", "))
				+ ", MODIFYDT = ? WHERE ORDSEQ = ? AND COMPNO = ?";
		// With update there are 56 + 17 + 1 = 74 placeholders; without it there are 56. INSERT
		// IGNORE leaves a row whose unique key already exists untouched. MySQL reports 1 for an
		// insert and 2 for a changed duplicate, so "> 0" counts either once.
		String sql = (update ? "INSERT" : "INSERT IGNORE") + " INTO shopordermst (" + String.join(", ", ORDER_COLS) + ") VALUES ("
				+ String.join(",", Collections.nCopies(ORDER_COLS.size(), "?")) + ")"
				+ (update ? " ON DUPLICATE KEY UPDATE " + ORDER_UPDATE_COLS.stream().map(c -> c + " = ?").collect(Collectors.joining(", "))
						+ ", MODIFYDT = ?" : "");
		try {
			connection = DBCPInit.getInstance().getConnection();
			// The whole list commits or rolls back together.
			connection.setAutoCommit(false);
			pstmt = connection.prepareStatement(sql);
			pstmtSeq = connection.prepareStatement(sqlSeq);
			// One timestamp serves as INSERTDT and MODIFYDT for every row in the batch.
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			for (ShopOrderMstDto d : list) {
				Object[] vals = values(d, now);
				int i = 0;
				// A stored order is updated only by ORDSEQ and company. If no row matches, nothing
				// is inserted and the order is not counted.
				if (update && d.getOrdseq() != null && !d.getOrdseq().equals("")) {
					for (String c : ORDER_UPDATE_COLS) pstmtSeq.setObject(++i, vals[ORDER_COLS.indexOf(c)]);
					pstmtSeq.setString(++i, now);
					pstmtSeq.setString(++i, d.getOrdseq());
					pstmtSeq.setObject(++i, vals[0]);
					result += pstmtSeq.executeUpdate() > 0 ? 1 : 0;
					continue;
				}
				// i carries on past 56, so the ON DUPLICATE KEY values take positions 57 to 74.
				for (Object v : vals) pstmt.setObject(++i, v);
				if (update) {
					for (String c : ORDER_UPDATE_COLS) pstmt.setObject(++i, vals[ORDER_COLS.indexOf(c)]);
					pstmt.setString(++i, now);
				}
				// 0 = 이미 있어서 그대로 둠 (INSERT IGNORE)
				result += pstmt.executeUpdate() > 0 ? 1 : 0;
			}
			connection.commit();
			YDMAStringUtil.Print("[SaveOrderCreate]" + result + "/" + list.size());
		} catch (Exception e) {
			// Undoes every row of the batch. The exception is then rethrown to the caller.
			if (connection != null) connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			// Restores autocommit before the connection goes back to the pool, so the next user
			// does not inherit manual commit.
			if (connection != null) connection.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(connection, Arrays.asList(pstmt, pstmtSeq), rs);
		}
		return result;
	}

	/** 주문들을 넣거나 고친다 (상태 동기화). */
	public int SaveOrUpdate(List<ShopOrderMstDto> list) throws Exception {
		return SaveOrderCreate(list, true);
	}

	/** 업체가 이 주문번호를 이미 수집했으면 true. */
	public boolean isOrdered(String order_id) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// ScalarHandler returns null when no row matches. LIMIT 1 stops at the first match.
			return new QueryRunner().query(conn, "SELECT 1 FROM shopordermst WHERE COMPNO = ? AND ORDER_ID = ? LIMIT 1",
					new ScalarHandler<Object>(), YDMASessonUtil.getCompnoInfo().getCompno(), order_id) != null;
		}
	}

	private static final String SELECT_ORDER = "SELECT ORDSEQ, COMPNO, SHOPID, SHOPSEQ, ORDER_ID, MALL_ORDER_SEQ, COPY_IDX, MALL_EXP_CD, SHOP_USERID, \r\n"
			+ "  ORDER_DATE, ORDER_STATUS, ORDER_GUBUN, DS_ORDER_STATUS, DOSINORDER_CODE, PRODUCT_ID, PRODUCT_NAME, P_PRODUCT_NAME, MALL_PRODUCT_ID, \r\n"
			+ "  COMPAYNY_GOODS_CD, SKU_ID, SKU_VALUE, P_SKU_ID, P_SKU_VALUE, SALE_CNT, SALE_COST, WON_COST, MALL_WON_COST, PAY_COST, TOTAL_COST, \r\n"
			+ "  DELV_COST, BOX_EA, USER_ID, USER_NAME, USER_TEL, USER_CEL, USER_EMAIL, RECEIVE_NAME, RECEIVE_TEL, RECEIVE_CEL, RECEIVE_EMAIL, \r\n"
			+ "  RECEIVE_ZIPCODE, RECEIVE_ADDR, DELV_MSG, ETC_MSG, DELIVERY_ID, INVOICE_NO, DELIVERY_METHOD_STR, DELIVERY_METHOD_STR2, LABEL, \r\n"
			+ "  EXCHANGEID, RECEIPTID, REQUEST_DATE, GOODS_NM_PR, SUPPSTDITEM, SUPPSTDRATI \r\n"
			+ "  FROM shopordermst \r\n";

	/**
	 * 계정(쇼핑몰 코드, 순번, 아이디)의 저장된 주문 중 주문일이 startDt~endDt (yyyyMMddHHmm) 안인 것.
	 */
	public List<ShopOrderMstDto> getShopOrder(String shopid, String shopseq, String shop_userid, String startDt, String endDt) throws Exception {
		// ORDER_DATE is stripped of non-digits and cut to 12 digits, then compared as text, with
		// both ends inclusive. startDt and endDt need 12 digits too. A null ORDER_DATE becomes ''
		// and matches no 12-digit range.
		String sql = SELECT_ORDER
				+ " WHERE COMPNO = ? AND SHOPID = ? AND SHOPSEQ = ? AND SHOP_USERID = ? \r\n"
				+ "   AND LEFT(REGEXP_REPLACE(IFNULL(ORDER_DATE,''), '[^0-9]', ''), 12) BETWEEN ? AND ? \r\n"
				+ " ORDER BY ORDSEQ";
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			List<ShopOrderMstDto> list = new QueryRunner().query(conn, sql, new BeanListHandler<ShopOrderMstDto>(ShopOrderMstDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno(), shopid, shopseq, shop_userid, startDt, endDt);
			// These rows already matched the WHERE clause. Each returned bean gets the caller's
			// exact strings.
			list.forEach(d -> {
				d.setShop_userid(shop_userid);
				d.setShopseq(shopseq);
			});
			return list;
		}
	}

	/**
	 * 쇼핑몰에서 다시 읽은 주문들의 저장된 행. 저장된 상태가 새 상태와 같으면 nonSync 가 "1", 다르면 "0".
	 */
	public List<ShopOrderMstDto> ordDomeStatus(List<ShopOrderMstDto> list) throws Exception {
		List<ShopOrderMstDto> result = new ArrayList<>();
		// Orders with no ORDSEQ are skipped. If none is left, no query runs, which also avoids an
		// invalid "IN ()".
		List<String> ordseqs = list.stream().map(ShopOrderMstDto::getOrdseq).filter(s -> s != null && !s.equals("")).collect(Collectors.toList());
		if (ordseqs.isEmpty()) return result;
		String sql = SELECT_ORDER + " WHERE COMPNO = ? AND ORDSEQ IN (" + String.join(",", Collections.nCopies(ordseqs.size(), "?")) + ")";
		List<Object> params = new ArrayList<>();
		params.add(YDMASessonUtil.getCompnoInfo().getCompno());
		params.addAll(ordseqs);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			result = new QueryRunner().query(conn, sql, new BeanListHandler<ShopOrderMstDto>(ShopOrderMstDto.class), params.toArray());
		}
		// If an ORDSEQ appears twice, the later status wins. A null status is compared as "".
		// Orders with no stored row are left out of the result.
		Map<String, String> newStatus = list.stream().filter(d -> d.getOrdseq() != null)
				.collect(Collectors.toMap(ShopOrderMstDto::getOrdseq, d -> nvl(d.getOrder_status()), (a, b) -> b));
		for (ShopOrderMstDto stored : result) {
			// "1" means the stored status equals the new one, so nothing changed.
			stored.setNonSync(nvl(stored.getOrder_status()).equals(newStatus.get(stored.getOrdseq())) ? "1" : "0");
		}
		return result;
	}

	/** 동기화된 주문의 상태를 이력 (shopordermstlog) 에 남긴다. */
	public int orderBackup(ShopOrderMstDto dto) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "INSERT INTO shopordermstlog (ORDSEQ, COMPNO, SHOPID, ORDER_ID, ORDER_STATUS, INVOICE_NO, INSERTDT, INSERTID) \r\n"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
			// INSERTID comes from the dto's userid, not from the session user.
			return new QueryRunner().update(conn, sql, dto.getOrdseq(), YDMASessonUtil.getCompnoInfo().getCompno(), dto.getShopid(),
					dto.getOrder_id(), dto.getOrder_status(), dto.getInvoice_no(), YDMATimeUtil.getCurrentTimeByYDFormat(), dto.getUserid());
		}
	}
}
