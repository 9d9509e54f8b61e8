package com.qualevex.mlink.yellim.data.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class BrandsDao {
	
	public static BrandsDao instance = new BrandsDao();
	private BrandsDao()
	{
	}
	
	public static BrandsDao get()
	{
		return instance;
	}
	
	
	
	/**
	 * Returns this session's company's brands ordered by dspseq. If an exception is caught, the
	 * list holds only the rows read before it.
	 */
	public List<BrandsDto> getBrandsByAll() throws Exception{
		List<BrandsDto>	 list = new ArrayList<BrandsDto>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = DBCPInit.getInstance().getConnection();
			
			String sql = 
					  " select brandcd,brandnm,dspseq " + 
					  "  from brands" + 
					  " where compno = ? " + 
					  " order by dspseq ";
			
			// Upper-cases the whole statement; it has no string literals, so only keywords and
			// names change.
			sql = sql.toUpperCase();
			
			pstmt = conn.prepareStatement(sql);
		
			// The only bind value is the company number taken from the session.
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			
			YDMAStringUtil.Print("[getBrandsByAll]" + pstmt.toString()  );
			
			rs = pstmt.executeQuery();
			int index = 0; 
			while (rs.next()) {
				// Column indexes restart at 1 for every row, and the order of the ++index reads
				// must match the SELECT list.
				index = 0; 
				BrandsDto dto = new BrandsDto();
				
				dto.setBrandcd(rs.getInt(++index));
				dto.setBrandnm(rs.getString(++index));
				dto.setDspseq(rs.getInt(++index));
				
				list.add(dto);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);	
		}
		return list;
	}
	
	
	
	
	/**
	 * Warehouses reuse BrandsDto: warecd goes into brandcd and warenm into brandnm.
	 */
	public List<BrandsDto> getWaresByAll() throws Exception{
		List<BrandsDto>	 list = new ArrayList<BrandsDto>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = DBCPInit.getInstance().getConnection();
			
			String sql = 
					  " select warecd,warenm,dspseq " + 
					  "  from warehouse" + 
					  " where compno = ? " + 
					  " order by dspseq ";
			
			sql = sql.toUpperCase();
			
			pstmt = conn.prepareStatement(sql);
		
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			
			YDMAStringUtil.Print("[getWaresByAll]" + pstmt.toString()  );
			
			rs = pstmt.executeQuery();
			int index = 0; 
			while (rs.next()) {
				index = 0; 
				BrandsDto dto = new BrandsDto();
				dto.setBrandcd(rs.getInt(++index));
				dto.setBrandnm(rs.getString(++index));
				dto.setDspseq(rs.getInt(++index));
				
				list.add(dto);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);	
		}
		return list;
	}
	
	
}
