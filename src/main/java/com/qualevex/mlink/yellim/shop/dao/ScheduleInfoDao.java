package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;

/**
 * DB 핸들링 - 예약/빠른수정 작업이 쓰는 쇼핑몰 계정 정보.
 */
public class ScheduleInfoDao {

	/** 쇼핑몰 계정 (shopdtl) 하나의 접속 정보를 주문 행 모양으로. 없으면 null. */
	public ShopOrderMstDto getShopDetailOne(String shopseq, String shopcd) throws Exception {
		// Bound in the order compno, shopcd, shopseq. This differs from the method's argument
		// order (shopseq, shopcd).
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The aliases must match ShopOrderMstDto property names for BeanHandler to fill them.
			// IFNULL turns missing credentials into "".
			String sql = "SELECT SHOPCD AS SHOPID, SHOPSEQ, IFNULL(SHOPPINGID,'') AS SHOP_USERID, IFNULL(PASSWORD,'') AS SHOPPW, \r\n"
					+ "  IFNULL(APIKEY,'') AS APIKEY, IFNULL(AUTHKEY1,'') AS AUTHKEY1, IFNULL(AUTHKEY2,'') AS AUTHKEY2, \r\n"
					+ "  IFNULL(EDITAPIKEY,'') AS EDITAPIKEY, IFNULL(EDITAUTHKEY1,'') AS EDITAUTHKEY1, IFNULL(NICKNM1,'') AS NICKNAME \r\n"
					+ "  FROM shopdtl WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ?";
			return new QueryRunner().query(conn, sql, new BeanHandler<ShopOrderMstDto>(ShopOrderMstDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno(), shopcd, shopseq);
		}
	}
}
