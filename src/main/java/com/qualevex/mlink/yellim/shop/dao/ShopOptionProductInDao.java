package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;

import java.sql.Connection;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * DB 핸들링 - 쇼핑몰 전송 상품 (shopprodin) 의 전송 번호.
 */
public class ShopOptionProductInDao {

	/** 상품이 그 쇼핑몰 계정으로 전송된 행의 SENDSEQ. 없으면 "". */
	public String getShopProdInSendseq(ProductDTO dto) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// The cast to CHAR makes ScalarHandler<String> get text whatever the column type of
			// SENDSEQ is.
			String sql = "SELECT CAST(SENDSEQ AS CHAR) FROM shopprodin WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND COMPAYNY_GOODS_CD = ?";
			String sendseq = new QueryRunner().query(conn, sql, new ScalarHandler<String>(), YDMASessonUtil.getCompnoInfo().getCompno(),
					dto.getShopcd(), dto.getShopseq(), dto.getCompayny_goods_cd());
			// No matching row gives null, which is returned as "" so callers can compare without a
			// null check.
			return sendseq == null ? "" : sendseq;
		}
	}
}
