package com.qualevex.mlink.yellim.dao;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;

/**
 * The operating-products tab's own reads and writes: the product folders and the status of
 * products sent to the malls.
 */
public class ProductOperatingDAO {

	/**
	 * Built when the class loads. It keeps no state, and every call takes its own pooled
	 * connection.
	 */
	private static ProductOperatingDAO instance = new ProductOperatingDAO();

	public static ProductOperatingDAO get() {
		return instance;
	}

	/**
	 * Every folder entry (folder, own product code) of the session's company.
	 */
	public List<ProductFolderDTO> getProductFolders() throws Exception {
		// The connection goes back to the pool when the try block ends, including when the query
		// throws.
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "SELECT COMPNO, FOLDER, COMPAYNY_GOODS_CD FROM shopprodfolders WHERE COMPNO = ? ORDER BY FOLDER, COMPAYNY_GOODS_CD";
			YDMAStringUtil.Print("[getProductFolders]" + sql);
			// The company number is read from the session at call time, so the list holds only the
			// signed-in company's folders.
			return new QueryRunner().query(conn, sql, new BeanListHandler<ProductFolderDTO>(ProductFolderDTO.class),
					YDMASessonUtil.getCompnoInfo().getCompno());
		}
	}

	/**
	 * Sets the status of the sent products (by SENDSEQ); returns the number of rows changed.
	 */
	public int updateProductInStatus(int status, List<ProductDTO> dtos) throws Exception {
		// An empty list returns 0 without taking a connection.
		if (dtos.isEmpty()) return 0;
		// All rows are built before a connection is taken. The status is bound as text, e.g. 3
		// becomes "3", and the time is read again for each row.
		Object[][] rows = new Object[dtos.size()][];
		for (int i = 0; i < dtos.size(); i++) {
			rows[i] = new Object[] { String.valueOf(status), YDMATimeUtil.getCurrentTimeByYDFormat(),
					YDMASessonUtil.getCompnoInfo().getUserId(), YDMASessonUtil.getCompnoInfo().getCompno(), dtos.get(i).getSENDSEQ() };
		}
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			String sql = "UPDATE shopprodin SET STATUS = ?, MODIFYDT = ?, MODIFYID = ? WHERE COMPNO = ? AND SENDSEQ = ?";
			YDMAStringUtil.Print("[updateProductInStatus]" + sql);
			int count = 0;
			// The batch gives one update count per row. Their sum is the total returned.
			for (int n : new QueryRunner().batch(conn, sql, rows)) count += n;
			return count;
		}
	}
}
