package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DBControlDao {

    public static DBControlDao instance = new DBControlDao();
    private DBControlDao() {}
    public static DBControlDao get() {
        return instance;
    }

    /**
     * Runs the given SQL as one update and returns the affected row count. Any exception is
     * printed and rethrown, so a failed statement is not mistaken for an update that
     * matched no rows.
     */
    public int setUpdateTable(String _sql) throws Exception{
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int ret = 0;

        try {
            conn = DBCPInit.getInstance().getConnection();
            pstmt = conn.prepareStatement(_sql);
            YDMAStringUtil.Print("[setUpdateTable]" + pstmt.toString());
            ret = pstmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and failure alike so the pooled connection is always handed back.
            DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
        }
        return ret;
    }
}
