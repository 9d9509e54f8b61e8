package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * DB 핸들링 - 쇼핑몰에 전송된 상품의 옵션 (shop_optprodin).
 */
public class ShopOptionProductInfoDao {

	public static ShopOptionProductInfoDao instance = new ShopOptionProductInfoDao();
	public static ShopOptionProductInfoDao get() {
		return instance;
	}

	/** 전송 상품(SENDSEQ)의 옵션 행들 (SKUSEQ 순). */
	public List<ShopProductOptionDto> getProdOption(ProductDTO dto) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// IFNULL gives every nullable column a default of '' or 0, so the bean never gets null
			// there. OPTSAFESTOCK and OPTVERTSTOCK come back as text.
			String sql = "SELECT SENDSEQ, SKUSEQ, COMPNO, IFNULL(SHOPPRODNO,'') AS SHOPPRODNO, IFNULL(SHOPPRODSKU,'') AS SHOPPRODSKU, \r\n"
					+ "  IFNULL(SHOPPRODSKU_NM,'') AS SHOPPRODSKU_NM, PRODSEQ, IFNULL(PRODCD,'') AS PRODCD, IFNULL(OPTPRODCD,'') AS OPTPRODCD, \r\n"
					+ "  IFNULL(OPTPRODNM,'') AS OPTPRODNM, IFNULL(OPTSPECDES,'') AS OPTSPECDES, IFNULL(OPTEA,0) AS OPTEA, \r\n"
					+ "  IFNULL(OPTSALE,'') AS OPTSALE, IFNULL(OPTSALEOUT,'') AS OPTSALEOUT, IFNULL(OPTNOTUSE,'') AS OPTNOTUSE, \r\n"
					+ "  CAST(IFNULL(OPTSAFESTOCK,0) AS CHAR) AS OPTSAFESTOCK, CAST(IFNULL(OPTVERTSTOCK,0) AS CHAR) AS OPTVERTSTOCK, \r\n"
					+ "  IFNULL(OPTADDAMT,0) AS OPTADDAMT, IFNULL(OPTDELYN,'') AS OPTDELYN, IFNULL(BARCODE,'') AS BARCODE \r\n"
					+ "  FROM shop_optprodin \r\n"
					+ " WHERE SENDSEQ = ? AND COMPNO = ? \r\n"
					+ " ORDER BY SKUSEQ";
			// BeanListHandler fills ShopProductOptionDto by matching column aliases to property
			// names. An alias with no matching property is ignored. COMPNO from the session limits
			// rows to the current company.
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShopProductOptionDto>(ShopProductOptionDto.class),
					dto.getSENDSEQ(), YDMASessonUtil.getCompnoInfo().getCompno());
		}
	}
}
