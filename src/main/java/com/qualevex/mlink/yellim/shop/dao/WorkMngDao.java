package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.QueryStringUtils;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class WorkMngDao {
	/**
	 * Created once when the class loads, and get() returns this same object. The methods keep all
	 * their state in locals, so callers share nothing through it.
	 */
	static WorkMngDao instance = new WorkMngDao();
	
	// INSERT INTO 테이블 (열1,열2) VALUES (?,?) 형태의 쿼리 생성
	public String getInsertQueryMapper(List<String> lstInsert,String tableName)
	{
		StringBuilder sb_result = new StringBuilder();
		sb_result.append(String.format("INSERT INTO %s ",tableName));
		
		String head = lstInsert.stream().collect(Collectors.joining(",","(",") "));
		String bottom =  lstInsert.stream().map(p->"?").collect(Collectors.joining(",", " VALUES (", ") ")); 
		
		sb_result.append(head);
		sb_result.append(bottom);
		
		return sb_result.toString();
	}

	// UPDATE 테이블 SET 열1 = ?,열2 = ? 형태의 쿼리 생성
	public String getUpdateQueryMapper(List<String> lstUpdate,String tableName)
	{
		StringBuilder sb_result = new StringBuilder();
		sb_result.append(String.format("UPDATE  %s  SET ",tableName));
		
		String str_update = lstUpdate.stream()
				.map(p->p.concat(" = ?"))
				.collect(Collectors.joining(","));
		
		sb_result.append(str_update);
		
		return sb_result.toString();
	}		
	
	// 싱글턴 인스턴스
	public static WorkMngDao get(){
		return instance;
	}		
	
	// 현재 업체의 작업 마스터 목록 조회
	public List<WorkMngDto> getMaster() throws Exception {
		List<WorkMngDto> list = new ArrayList<WorkMngDto>();
		Connection         connection  	= null;
		PreparedStatement  pstmt       	= null;
		ResultSet          rs          		= null;

		try {
			
			connection = DBCPInit.getInstance().getConnection();
			String sql = "\tSELECT \r\n"
			+ "\t\tWORKGRP AS WORKGRP, \r\n"
			+ "\t\tSHOPCD AS SHOPCD,\r\n"
			+ "\t\tSHOPSEQ AS SHOPSEQ,\r\n"
			+ "\t\tCOMPNO  AS COMPNO, \r\n"
			+ "\t\tWORKCD  AS WORKCD, \r\n"
			+ "\t\tWORK_STATUS  AS WORK_STATUS, \r\n"
			+ "\t\tSHOP_USER_ID  AS SHOP_USER_ID, \r\n"
			+ "\t\tWORK_USERID  AS WORK_USERID, \r\n"
			+ "\t\tWORK_STARTDATE  AS WORK_STARTDATE, \r\n"
			+ "\t\tWORK_ENDDATE  AS WORK_ENDDATE, \r\n"
			+ "\t\tWORK_DLAPSED  AS WORK_DLAPSED, \r\n"
			+ "\t\tPROGRESS_RATE  AS PROGRESS_RATE\r\n"
			+ "\t FROM workmgrmaster\r\n"
			+ " where compno = ?"
			+ "\tORDER BY WORKGRP DESC"
			;
			

			// The whole SQL text is upper-cased before preparing; the company number is bound
			// afterwards, so its value is not affected.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			pstmt.setString( 1, YDMASessonUtil.getCompnoInfo().getCompno() );
			
			YDMAStringUtil.Print("[getMaster]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			while(rs.next()) {
				WorkMngDto dto;
				
				dto = new WorkMngDto();
				dto.setWorkgrp(rs.getString("WORKGRP"));
				dto.setShopcd(rs.getString("SHOPCD"));
				dto.setShopseq(rs.getString("SHOPSEQ"));
				dto.setCompno(rs.getString("COMPNO"));
				dto.setWorkcd(rs.getString("WORKCD"));
				dto.setWork_status(rs.getString("WORK_STATUS"));
				dto.setShop_user_id(rs.getString("SHOP_USER_ID"));
				dto.setWork_userid(rs.getString("WORK_USERID"));
				dto.setWork_startdate(rs.getString("WORK_STARTDATE"));
				dto.setWork_enddate(rs.getString("WORK_ENDDATE"));
				dto.setWorkdlapsed(rs.getString("WORK_DLAPSED"));
				dto.setProgress_rate(rs.getInt("PROGRESS_RATE"));
				
				list.add(dto);
			}

		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return list;
	}	
	
	
	// 작업 상세 목록 조회
	public List<WorkMngDetailDto> getChild() throws Exception {
		List<WorkMngDetailDto> list = new ArrayList<WorkMngDetailDto>();
		Connection         connection  	= null;
		PreparedStatement  pstmt       	= null;
		ResultSet          rs          		= null;

		try {
			
			connection = DBCPInit.getInstance().getConnection();
			// The inner join drops details with no master row. WORKGRP <> '' excludes both empty
			// and NULL group ids. There is no company filter here; search narrows the result.
			// Upper-casing leaves the '' literal unchanged.
			String sql = "\tSELECT \r\n"
			+ "\t\ta.WORKGRP AS WORKGRP, \r\n"
			+ "\t\tb.SEQ  AS  SEQ, \r\n"
			+ "\t\tb.PRODSEQ  AS PRODSEQ, \r\n"
			+ "\t\tb.STATUS AS STATUS, \r\n"
		    + "\t\tb.MESSAGE  AS MESSAGE\r\n"
		    + "   FROM WORKMGRMASTER AS a JOIN WORKMGRDETAIL AS b ON a.WORKGRP=b.WORKGRP \r\n"
			+ "  where a.WORKGRP <> '' \r\n"
			+ "\t ORDER BY a.WORKGRP DESC"
			;
			

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			YDMAStringUtil.Print("[workmgrdetail]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			while(rs.next()) {
				WorkMngDetailDto dto;
				
				dto = new WorkMngDetailDto();
				dto.setWorkgrp(rs.getString("WORKGRP"));
				dto.setSeq(rs.getString("SEQ"));
				dto.setProdseq(rs.getString("PRODSEQ"));
				dto.setStatus(rs.getString("STATUS"));
				dto.setMessage(rs.getString("MESSAGE"));
				
				list.add(dto);
			}

		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return list;
	}
	
	// 마스터 목록에 작업 그룹별 상세 목록을 붙여서 반환
	public List<WorkMngDto> search() throws Exception{
		List<WorkMngDto> masters = getMaster();
		List<WorkMngDetailDto> childs = getChild();
		
		for(WorkMngDto master : masters) {
			List<WorkMngDetailDto> child_list = childs.stream().filter(p->p.getWorkgrp().equals(master.getWorkgrp())).collect(Collectors.toList());
			master.setWork_detail(child_list);
			
		}
		
		return masters;
	}
	
	/**
	 * Deletes the group's master row, then its detail rows, each with its own statement. The
	 * return value is the detail-row count from the second delete, because the master count is
	 * overwritten. Failures are printed and rethrown.
	 */
	public int deleteWorkMng(String uuid) throws Exception {
		int               result      	= 0;
		Connection         connection  	= null;
		PreparedStatement  pstmt      	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			String sql = "delete from workmgrmaster where WORKGRP = ?";
			sql = sql.toUpperCase();
			pstmt      = connection.prepareStatement(sql);
			pstmt.setString( 1, uuid );
			result = pstmt.executeUpdate();
			
			YDMAStringUtil.Print("[deleteWorkMngMaster]"+pstmt.toString());
			
			
			//상세정보 삭제
			String sql2 = "delete from workmgrdetail where WORKGRP = ?";
			sql2 = sql2.toUpperCase();
			pstmt      = connection.prepareStatement(sql2);
			pstmt.setString( 1, uuid );
			result = pstmt.executeUpdate();
			
			YDMAStringUtil.Print("[deleteWorkMngDetail]"+pstmt.toString());
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}

		return result;
	}	
	
	/**
	 * Upserts one workmgrmaster row keyed by WORKGRP uuid: 12 insert values, then PROGRESS_RATE
	 * again for the update half, 13 placeholders. When the row already exists only PROGRESS_RATE
	 * changes. WORK_USERID is the session user and WORK_ENDDATE is the save time, not DTO fields.
	 * Returns 0 on success and -1 on any exception, which is not rethrown.
	 */
	public int saveMst(String uuid, WorkMngDto workMngDto) throws Exception{
		int cnt      			= 0;
		Connection         connection  	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			String sql = "";
			
			List<String> lstInsert = new ArrayList<String>();
			
			lstInsert.add("WORKGRP");
			lstInsert.add("SHOPCD");
			lstInsert.add("SHOPSEQ");
			lstInsert.add("COMPNO");
			lstInsert.add("WORKCD");
			lstInsert.add("WORK_STATUS");
			lstInsert.add("SHOP_USER_ID");
			lstInsert.add("WORK_USERID");
			lstInsert.add("WORK_STARTDATE");
			lstInsert.add("WORK_ENDDATE");
			lstInsert.add("WORK_DLAPSED");
			lstInsert.add("PROGRESS_RATE");
			
			List<String> lstUpdate = new ArrayList<String>();
			lstUpdate.add("PROGRESS_RATE");
			
			PreparedStatement pstmt;
			int rowIdx = 0;
			sql = DomesinShopDao.get().getInsertOrUpdateQueryMapper(lstInsert,lstUpdate,"workmgrmaster");
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			rowIdx = 0;
					
			//insert col
			rowIdx++;pstmt.setString( rowIdx, uuid			);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getShopcd()			);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getShopseq()			);
			// COMPNO is bound as an int, converted from the DTO's string.
			rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(workMngDto.getCompno()			)); 
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getWorkcd()			);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getWork_status()			);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getShop_user_id()			);
			rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getUserId()			);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getWork_startdate()		);
			rowIdx++;pstmt.setString( rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat() 	);
			rowIdx++;pstmt.setString( rowIdx, workMngDto.getWork_dlapsed()	);
			rowIdx++;pstmt.setInt( rowIdx, workMngDto.getProgress_rate()	);
			
			
			//update col
			rowIdx++;pstmt.setInt( rowIdx, workMngDto.getProgress_rate()	);
			
			pstmt.addBatch();
			
			pstmt.clearParameters();
			pstmt.executeBatch();	
		
			pstmt.clearParameters();
			YDMAStringUtil.Print("[workmgrmaster]"+pstmt.toString());
		
			pstmt.executeBatch();	
			pstmt.clearParameters();				
			
		} catch (Exception e) {
			cnt = -1;
			e.printStackTrace();
			return cnt;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return cnt;
	}
	
	/**
	 * Upserts one workmgrdetail row keyed by WORKGRP uuid: 5 insert values, then STATUS and
	 * MESSAGE again for the update half, 7 placeholders. cnt is set to 1 before the batch runs,
	 * and a failing batch turns it into -1. Exceptions are not rethrown.
	 */
	public int saveDtl(String uuid,WorkMngDetailDto workMngDetailDto) throws Exception{
		int cnt      			= 0;
		Connection         connection  	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "";
			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("WORKGRP");
			lstInsert.add("SEQ");
			lstInsert.add("PRODSEQ");
			lstInsert.add("STATUS");
			lstInsert.add("MESSAGE");	
			
			
			List<String> lstUpdate = new ArrayList<String>();
			lstUpdate.add("STATUS");
			lstUpdate.add("MESSAGE");	
			
					PreparedStatement pstmt;
					int rowIdx = 0;
					sql = DomesinShopDao.get().getInsertOrUpdateQueryMapper(lstInsert,lstUpdate,"workmgrdetail");
					pstmt = connection.prepareStatement(sql);
					statementlist.add(pstmt);
					rowIdx = 0;
							
					//insert col
					rowIdx++;pstmt.setString( rowIdx, uuid			);
					// SEQ is bound as an int, converted from the DTO's string.
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(workMngDetailDto.getSeq())); 
					rowIdx++;pstmt.setString( rowIdx, workMngDetailDto.getProdseq()	);
					rowIdx++;pstmt.setString( rowIdx , workMngDetailDto.getStatus()	);
					rowIdx++;pstmt.setString( rowIdx , workMngDetailDto.getMessage()	);
					
					
					//update col 
					rowIdx++;pstmt.setString( rowIdx , workMngDetailDto.getStatus()	);
					rowIdx++;pstmt.setString( rowIdx , workMngDetailDto.getMessage()	);
					
					pstmt.addBatch();
					
					pstmt.clearParameters();
					
					cnt++;
					
				
					YDMAStringUtil.Print("[setworkmgrdetail]" +pstmt.toString() );
				
					pstmt.executeBatch();	
					pstmt.clearParameters();	
			
		} catch(Exception e) {
			cnt = -1;
			e.printStackTrace();
			return cnt;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return cnt;
	}	
	
	/**
	 * Removes the option rows of one SENDSEQ whose SKUSEQ is above skuseq. Example: skuseq 3 keeps
	 * SKUSEQ 1 to 3 and removes 4, 5 and up. It returns 1 whenever it completes, and failures are
	 * printed and rethrown.
	 */
	public int deleteOptProductIn(String sendseq,int skuseq) throws Exception {
		Connection         connection  	= null;
		PreparedStatement  pstmt       	= null;
		ResultSet          rs          		= null;

		try {
		
			connection = DBCPInit.getInstance().getConnection();
			String sql = ""
					+ "delete \t from shop_optprodin "
					+ " where sendseq = ?   and skuseq > ?"
			;
			// Upper-casing changes only the SQL text; sendseq and skuseq are bound, so their
			// values are not affected.
			sql = sql.toUpperCase();
			pstmt      = connection.prepareStatement(sql);
			pstmt.setString( 1, sendseq );
			pstmt.setInt( 2, skuseq );
			pstmt.executeUpdate();
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	
		return 1;
	}
	
	public int saveOptProductIn(ProductDTO prodto,List<ShopOptionDto> optdto,List<ShopProductOptionDto> ItemList) throws Exception {
		int result = 0;
		Connection         connection  	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();

				PreparedStatement pstmt;
				int rowIdx = 0;
				
				String sql = "";
				List<String> lstInsert = new ArrayList<String>();
				lstInsert.add("SENDSEQ");
				lstInsert.add("SKUSEQ");
				lstInsert.add("COMPNO");
				lstInsert.add("SHOPPRODNO");
				lstInsert.add("SHOPPRODSKU");
				lstInsert.add("OPTSPECDES");
				lstInsert.add("OPTVERTSTOCK");
				lstInsert.add("OPTSAFESTOCK");
				lstInsert.add("OPTADDAMT");
				
				lstInsert.add("SHOPPRODSKU_NM");
				lstInsert.add("PRODSEQ");
				lstInsert.add("OPTPRODCD");
				lstInsert.add("OPTPRODNM");
				lstInsert.add("OPTEA");		
				lstInsert.add("OPTSALE");
				lstInsert.add("OPTSALEOUT");
				lstInsert.add("OPTNOTUSE");
				lstInsert.add("OPTDELYN");

				lstInsert.add("BARCODE");				
				
				
				lstInsert.add("INSERTDT");
				lstInsert.add("INSERTID");	
				
				List<String> lstUpdate = new ArrayList<String>();
				lstUpdate.add("COMPNO");
				lstUpdate.add("SHOPPRODNO");
				lstUpdate.add("SHOPPRODSKU");
				lstUpdate.add("OPTSPECDES");
				lstUpdate.add("OPTVERTSTOCK");
				lstUpdate.add("OPTSAFESTOCK");
				lstUpdate.add("OPTADDAMT");
				lstUpdate.add("SHOPPRODSKU_NM");
				lstUpdate.add("PRODSEQ");
				lstUpdate.add("OPTPRODCD");
				lstUpdate.add("OPTPRODNM");
				lstUpdate.add("OPTEA");
				lstUpdate.add("OPTSALE");
				lstUpdate.add("OPTSALEOUT");
				lstUpdate.add("OPTNOTUSE");
				lstUpdate.add("OPTDELYN");
				lstUpdate.add("BARCODE");
				lstUpdate.add("INSERTDT");
				lstUpdate.add("INSERTID");	
				
					// Upsert on shop_optprodin with 21 insert columns then 19 update columns,
					// which are the insert list without SENDSEQ and SKUSEQ. That makes 40
					// placeholders per option. The update half below repeats the insert values in
					// lstUpdate order, so both halves must change together.
					sql = DomesinShopDao.get().getInsertOrUpdateQueryMapper(lstInsert,lstUpdate,"shop_optprodin");
					sql = sql.toUpperCase();
					pstmt = connection.prepareStatement(sql);
					statementlist.add(pstmt);
					
					ShopOptionProductInDao dao = new ShopOptionProductInDao(); 
					// One SENDSEQ is looked up per call. It is shared by every option row and by
					// the trailing delete.
					String sendseq = dao.getShopProdInSendseq(prodto);
					
					for(ShopOptionDto dto : optdto) {
						rowIdx = 0;
								
						rowIdx++;pstmt.setString( rowIdx, sendseq			); //SENDSEQ 
						rowIdx++;pstmt.setString( rowIdx, dto.getSkuseq()			);//SKUSEQ 
						rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getCompno()			);//COMPNO 
						rowIdx++;pstmt.setString( rowIdx, prodto.getShopprodno()			); // SHOPPRODNO
						
						// 옵션 구분자(:)를 " - ", " ", " / " 로 바꿔 쇼핑몰 옵션명과 비교
						String optionName = Arrays.asList(dto.getOptspecdes().split(":")).stream().collect(Collectors.joining(" - "));
						// Example: "Red:L" becomes "Red - L", "Red L" and "Red / L". The
						// separators are tried in that priority, and the first one with a match
						// supplies every shop-item value below. Matching is a substring test on
						// the shop item's description, so a short option name can match a longer
						// description that contains it. When several items match, findAny may
						// return any of them.
						String optionName2 = Arrays.asList(dto.getOptspecdes().split(":")).stream().collect(Collectors.joining(" "));
						String optionName3 = Arrays.asList(dto.getOptspecdes().split(":")).stream().collect(Collectors.joining(" / "));
						
					    ShopProductOptionDto venderItem = ItemList.stream().filter(p->p.getOptspecdes().contains(optionName)).findAny().orElse(null);
					    ShopProductOptionDto venderItem2 = ItemList.stream().filter(p->p.getOptspecdes().contains(optionName2)).findAny().orElse(null);
					    ShopProductOptionDto venderItem3 = ItemList.stream().filter(p->p.getOptspecdes().contains(optionName3)).findAny().orElse(null);
					   
					    // With no match the row is still saved with a blank SKU and description
					    // and zero stock and amount. OPTVERTSTOCK always comes from the option
					    // DTO's count, while the other four values come from the matched shop
					    // item. The barcode block and both update blocks test the three items in
					    // the same order, so they pick the same item as this one.
					    if(venderItem != null) {
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem.getOptaddamt()	); //OPTADDAMT  
					    } else if (venderItem2 != null){
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem2.getOptaddamt()	); //OPTADDAMT    
					    } else if(venderItem3 != null) {
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem3.getOptaddamt()	); //OPTADDAMT   					    	
					    } else {
					    	rowIdx++;pstmt.setString( rowIdx , ""	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , "" ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , "0"	); //OPTVERTSTOCK  
					    	rowIdx++;pstmt.setString( rowIdx , "0"	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , 0	); //OPTADDAMT    					    	
					    }
					    
					    
						// SHOPPRODSKU_NM gets the product name, the same for every option of the
						// product.
						rowIdx++;pstmt.setString( rowIdx , prodto.getGoods_nm()	); //SHOPPRODSKU_NM
						rowIdx++;pstmt.setString( rowIdx, prodto.getPRODSEQ()	); //PRODSEQ 
						// "코드없음" marks an option without its own code. In that case the product's
						// company goods code is stored as the option code.
						rowIdx++;pstmt.setString( rowIdx , "코드없음".equals(dto.getOptcompanycd()) ? prodto.getCompayny_goods_cd() : dto.getOptcompanycd()	); //optprodcd
						rowIdx++;pstmt.setString( rowIdx , dto.getName()	); //optprodnm -> 옵션명 
						rowIdx++;pstmt.setString( rowIdx , "0"	); //OPTEA (기본:0)
						
						rowIdx++;pstmt.setString( rowIdx , ""	); //optsale
						rowIdx++;pstmt.setString( rowIdx , ""	); //optsaleout
						rowIdx++;pstmt.setString( rowIdx , ""	); //optnotuse
						rowIdx++;pstmt.setString( rowIdx , ""	); //optdelyn

						//옵션별 바코드
						if(venderItem != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem.getBarcode()); //barcode
						} else if(venderItem2 != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem2.getBarcode()	); //barcode
						} else if(venderItem3 != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem3.getBarcode()); //barcode
						} else {
							rowIdx++;pstmt.setString( rowIdx , ""	); //barcode
						}
						
						rowIdx++;pstmt.setString( rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat()	);
						rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getUserId()	);
						
						
						//update
						rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getCompno()	);
						rowIdx++;pstmt.setString( rowIdx, prodto.getShopprodno()	);
					
						if(venderItem != null) {
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem.getOptaddamt()	); //OPTADDAMT
					    } else if (venderItem2 != null){
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem2.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem2.getOptaddamt()	); //OPTADDAMT     
					    } else if (venderItem3 != null) {
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getShopprodsku()	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getOptspecdes() ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , dto.getCnt()	); //OPTVERTSTOCK 
					    	rowIdx++;pstmt.setString( rowIdx , venderItem3.getOptsafestock()	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , venderItem3.getOptaddamt()	); //OPTADDAMT     					    	
					    } else {
					    	rowIdx++;pstmt.setString( rowIdx , ""	); //SHOPPRODSKU 
					    	rowIdx++;pstmt.setString( rowIdx , "" ); //OPTSPECDES
					    	rowIdx++;pstmt.setString( rowIdx , "0"	); //OPTVERTSTOCK  
					    	rowIdx++;pstmt.setString( rowIdx , "0"	); //OPTSAFESTOCK
					    	rowIdx++;pstmt.setInt( rowIdx , 0	); //OPTADDAMT  	    					    	
					    }					
						
						rowIdx++;pstmt.setString( rowIdx, prodto.getGoods_nm()	);
						rowIdx++;pstmt.setString( rowIdx, prodto.getPRODSEQ()	);
						rowIdx++;pstmt.setString( rowIdx , "코드없음".equals(dto.getOptcompanycd()) ? prodto.getCompayny_goods_cd() : dto.getOptcompanycd());
						rowIdx++;pstmt.setString( rowIdx , dto.getName()	);
						rowIdx++;pstmt.setString( rowIdx , "0"	);
						
						rowIdx++;pstmt.setString( rowIdx , ""	);
						rowIdx++;pstmt.setString( rowIdx , ""	);
						rowIdx++;pstmt.setString( rowIdx , ""	);
						rowIdx++;pstmt.setString( rowIdx , ""	);
						
						//옵션별 바코드
						if(venderItem != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem.getBarcode()	); //barcode
						} else if(venderItem2 != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem2.getBarcode()	); //barcode
						} else if(venderItem3 != null) {
							rowIdx++;pstmt.setString( rowIdx , venderItem3.getBarcode()	); //barcode
						} else {
							rowIdx++;pstmt.setString( rowIdx , ""	); //barcode
						}
						
						// INSERTDT and INSERTID are in lstUpdate too, so an existing option row
						// has its insert time and user replaced on each save.
						rowIdx++;pstmt.setString( rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat()	);
						rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getUserId()	);						
						
						
						// result counts queued options. After the batch it is replaced by the
						// delete's return value, so a completed call returns 1. A caught exception
						// is printed and rethrown.
						result++;
						pstmt.addBatch();
						pstmt.clearParameters();	
					}
					
					//입고목록 저장 
					pstmt.executeBatch();	
					// The batch runs before the delete, so an option whose own SKUSEQ exceeds
					// optdto.size() is written and then removed again.
					pstmt.clearParameters();	
					
					//입고 옵션 삭제
					//skuseq 순서가 늘어질수도있기 떄문에  skuseq가 넘어온 arr size보다 큰녀석들을 삭제한다.
					result = deleteOptProductIn(sendseq,optdto.size());
				
		} catch (Exception e) {
			e.printStackTrace(); 
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return result;
	}	
	public int saveProductIn(ShopProductSendDto dtos) throws Exception {
		int result = 0;
		Connection         connection  	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();

				PreparedStatement pstmt;
				int rowIdx = 0;
				
				String sql = "";
				List<String> lstInsert = new ArrayList<String>();
				lstInsert.add("COMPNO");
				lstInsert.add("SHOPCD");
				lstInsert.add("SHOPSEQ");
				lstInsert.add("PRODSEQ");
				lstInsert.add("SHOPPRODNO");
				lstInsert.add("SEQ");
				lstInsert.add("SHOPCATNO");
				lstInsert.add("SHOP_USERID");
				lstInsert.add("GOODS_NM");
				lstInsert.add("GOODS_KEYWORD");
				lstInsert.add("MODEL_NM");
				lstInsert.add("BRAND_NM");
				lstInsert.add("COMPAYNY_GOODS_CD");
				lstInsert.add("GOODS_SEARCH");
				lstInsert.add("GOODS_GUBUN");
				lstInsert.add("SHOP_CID_INFO");
				lstInsert.add("SELECT_OPTION");
				lstInsert.add("TEXT_OPTION");
				lstInsert.add("CLASS_CD1");
				lstInsert.add("CLASS_CD2");
				lstInsert.add("CLASS_CD3");
				lstInsert.add("CLASS_CD4");
				lstInsert.add("PARTNER_ID");
				lstInsert.add("DPARTNER_ID");		
				lstInsert.add("MAKER");
				lstInsert.add("ORIGIN");
				lstInsert.add("MAKE_YEAR");
				lstInsert.add("MAKE_DM");
				lstInsert.add("GOODS_SEASON");
				lstInsert.add("SEX");
				lstInsert.add("STATUS");
				lstInsert.add("DELIV_ABLE_REGION");
				lstInsert.add("TAX_YN");
				lstInsert.add("DELV_TYPE");		
				lstInsert.add("DELV_COST");
				lstInsert.add("RETURN_DELV_COST");
				lstInsert.add("DELV_QTY");
				lstInsert.add("BANPUM_AREA");
				lstInsert.add("GOODS_COST");
				lstInsert.add("GOODS_PRICE");		
				lstInsert.add("MARKET_PRICE");
				lstInsert.add("GOODS_CONSUMER_PRICE");
				lstInsert.add("ISLIMIT");
				lstInsert.add("LIMIT_PRICE");
				lstInsert.add("IS_OVERSEAS");
				lstInsert.add("ADULT");
				lstInsert.add("ISRETURN");
				lstInsert.add("ITYPE");
				lstInsert.add("CHAR_1_NM");
				lstInsert.add("CHAR_1_VAL");
				lstInsert.add("CHAR_2_NM");		
				lstInsert.add("CHAR_2_VAL");
				lstInsert.add("IMG_PATH");
				lstInsert.add("IMG_PATH1");
				lstInsert.add("IMG_PATH2");
				lstInsert.add("IMG_PATH3");
				lstInsert.add("IMG_PATH4");				
				lstInsert.add("IMG_PATH5");
				lstInsert.add("IMG_PATH6");
				lstInsert.add("IMG_PATH7");
				lstInsert.add("IMG_PATH8");
				lstInsert.add("IMG_PATH9");
				lstInsert.add("IMG_PATH10");		
				lstInsert.add("IMG_PATH11");
				lstInsert.add("IMG_PATH12");
				lstInsert.add("IMG_PATH13");
				lstInsert.add("IMG_PATH14");
				lstInsert.add("IMG_PATH15");
				lstInsert.add("IMG_PATH16");		
				lstInsert.add("IMG_PATH17");
				lstInsert.add("IMG_PATH18");
				lstInsert.add("IMG_PATH19");
				lstInsert.add("IMG_PATH20");				
				lstInsert.add("IMG_PATH21");
				lstInsert.add("IMG_PATH22");
				lstInsert.add("IMG_PATH23");
				lstInsert.add("IMG_PATH24");
				lstInsert.add("GOODS_REMARKS");
				lstInsert.add("CERT_TYPE");

				lstInsert.add("CERT");
				lstInsert.add("CERTNO");
				lstInsert.add("AVLST_DM");
				lstInsert.add("AVLED_DM");
				lstInsert.add("ISSUEDATE");
				lstInsert.add("CERTDATE");

				lstInsert.add("CERT_AGENCY");
				lstInsert.add("CERTFIELD");
				lstInsert.add("MATERIAL");
				lstInsert.add("STOCK_USE_YN");
				lstInsert.add("OPT_TYPE");
				lstInsert.add("PROP_EDIT_YN");

				lstInsert.add("PROP1_CD");
				lstInsert.add("PROP_VAL1");
				lstInsert.add("PROP_VAL2");
				lstInsert.add("PROP_VAL3");
				lstInsert.add("PROP_VAL4");
				lstInsert.add("PROP_VAL5");

				lstInsert.add("PROP_VAL6");
				lstInsert.add("PROP_VAL7");
				lstInsert.add("PROP_VAL8");
				lstInsert.add("PROP_VAL9");
				lstInsert.add("PROP_VAL10");
				lstInsert.add("PROP_VAL11");

				lstInsert.add("PROP_VAL12");
				lstInsert.add("PROP_VAL13");
				lstInsert.add("PROP_VAL14");
				lstInsert.add("PROP_VAL15");
				lstInsert.add("PROP_VAL16");
				lstInsert.add("PROP_VAL17");

				lstInsert.add("PROP_VAL18");
				lstInsert.add("PROP_VAL19");
				lstInsert.add("PROP_VAL20");
				lstInsert.add("PROP_VAL21");
				lstInsert.add("PROP_VAL22");
				lstInsert.add("PROP_VAL23");

				lstInsert.add("PROP_VAL24");
				lstInsert.add("PROP_VAL25");

				lstInsert.add("PROP_VAL26");
				lstInsert.add("PROP_VAL27");
				lstInsert.add("PROP_VAL28");

				
				lstInsert.add("PACK_CODE_STR");
				lstInsert.add("GOODS_NM_EN");
				lstInsert.add("GOODS_NM_PR");
				lstInsert.add("GOODS_REMARKS2");
				lstInsert.add("GOODS_REMARKS3");
				lstInsert.add("GOODS_REMARKS4");
				
				lstInsert.add("IMPORTNO");
				lstInsert.add("GOODS_COST2");
				lstInsert.add("ORIGIN2");
				lstInsert.add("EXPIRE_DM");
				lstInsert.add("SUPPLY_SAVE_YN");
				lstInsert.add("DESCRITION");
				lstInsert.add("INSERTDT");
				lstInsert.add("INSERTID");
				lstInsert.add("MODIFYDT");
				lstInsert.add("MODIFYID");
				lstInsert.add("SALEENDDT");
				lstInsert.add("SHOPSENDSTATUS");
				lstInsert.add("GMCATEGNM");
				lstInsert.add("SHOPMODIFYCONTENT");
				lstInsert.add("SELFMOD_NO");
				
				List<String> lstUpdate = new ArrayList<String>();
				lstUpdate.add("SHOPPRODNO");
				lstUpdate.add("SEQ");
				lstUpdate.add("SHOPCATNO");
				lstUpdate.add("GOODS_NM");
				lstUpdate.add("GOODS_KEYWORD");
				lstUpdate.add("MODEL_NM");
				lstUpdate.add("BRAND_NM");
				lstUpdate.add("COMPAYNY_GOODS_CD");
				lstUpdate.add("GOODS_SEARCH");
				lstUpdate.add("GOODS_GUBUN");
				lstUpdate.add("SHOP_CID_INFO");
				lstUpdate.add("SELECT_OPTION");
				lstUpdate.add("TEXT_OPTION");
				lstUpdate.add("CLASS_CD1");
				lstUpdate.add("CLASS_CD2");
				lstUpdate.add("CLASS_CD3");
				lstUpdate.add("CLASS_CD4");
				lstUpdate.add("PARTNER_ID");
				lstUpdate.add("DPARTNER_ID");	
				lstUpdate.add("MAKER");
				lstUpdate.add("ORIGIN");
				lstUpdate.add("MAKE_YEAR");
				lstUpdate.add("MAKE_DM");
				lstUpdate.add("GOODS_SEASON");
				lstUpdate.add("SEX");
				lstUpdate.add("STATUS");
				lstUpdate.add("DELIV_ABLE_REGION");
				lstUpdate.add("TAX_YN");
				lstUpdate.add("DELV_TYPE");		
				lstUpdate.add("DELV_COST");
				lstUpdate.add("RETURN_DELV_COST");
				lstUpdate.add("DELV_QTY");
				lstUpdate.add("BANPUM_AREA");
				lstUpdate.add("GOODS_COST");
				lstUpdate.add("GOODS_PRICE");		
				lstUpdate.add("MARKET_PRICE");
				lstUpdate.add("GOODS_CONSUMER_PRICE");
				lstUpdate.add("ISLIMIT");
				lstUpdate.add("LIMIT_PRICE");
				lstUpdate.add("IS_OVERSEAS");
				lstUpdate.add("ADULT");
				lstUpdate.add("ISRETURN");
				lstUpdate.add("ITYPE");
				lstUpdate.add("CHAR_1_NM");
				lstUpdate.add("CHAR_1_VAL");
				lstUpdate.add("CHAR_2_NM");		
				lstUpdate.add("CHAR_2_VAL");
				lstUpdate.add("IMG_PATH");
				lstUpdate.add("IMG_PATH1");
				lstUpdate.add("IMG_PATH2");
				lstUpdate.add("IMG_PATH3");
				lstUpdate.add("IMG_PATH4");
				lstUpdate.add("IMG_PATH5");
				lstUpdate.add("IMG_PATH6");
				lstUpdate.add("IMG_PATH7");
				lstUpdate.add("IMG_PATH8");
				lstUpdate.add("IMG_PATH9");
				lstUpdate.add("IMG_PATH10");		
				lstUpdate.add("IMG_PATH11");
				lstUpdate.add("IMG_PATH12");
				lstUpdate.add("IMG_PATH13");
				lstUpdate.add("IMG_PATH14");
				lstUpdate.add("IMG_PATH15");
				lstUpdate.add("IMG_PATH16");		
				lstUpdate.add("IMG_PATH17");
				lstUpdate.add("IMG_PATH18");
				lstUpdate.add("IMG_PATH19");
				lstUpdate.add("IMG_PATH20");				
				lstUpdate.add("IMG_PATH21");
				lstUpdate.add("IMG_PATH22");
				lstUpdate.add("IMG_PATH23");
				lstUpdate.add("IMG_PATH24");
				lstUpdate.add("GOODS_REMARKS");
				lstUpdate.add("CERT_TYPE");

				lstUpdate.add("CERT");
				lstUpdate.add("CERTNO");
				lstUpdate.add("AVLST_DM");
				lstUpdate.add("AVLED_DM");
				lstUpdate.add("ISSUEDATE");
				lstUpdate.add("CERTDATE");

				lstUpdate.add("CERT_AGENCY");
				lstUpdate.add("CERTFIELD");
				lstUpdate.add("MATERIAL");
				lstUpdate.add("STOCK_USE_YN");
				lstUpdate.add("OPT_TYPE");
				lstUpdate.add("PROP_EDIT_YN");

				lstUpdate.add("PROP1_CD");
				lstUpdate.add("PROP_VAL1");
				lstUpdate.add("PROP_VAL2");
				lstUpdate.add("PROP_VAL3");
				lstUpdate.add("PROP_VAL4");
				lstUpdate.add("PROP_VAL5");

				lstUpdate.add("PROP_VAL6");
				lstUpdate.add("PROP_VAL7");
				lstUpdate.add("PROP_VAL8");
				lstUpdate.add("PROP_VAL9");
				lstUpdate.add("PROP_VAL10");
				lstUpdate.add("PROP_VAL11");

				lstUpdate.add("PROP_VAL12");
				lstUpdate.add("PROP_VAL13");
				lstUpdate.add("PROP_VAL14");
				lstUpdate.add("PROP_VAL15");
				lstUpdate.add("PROP_VAL16");
				lstUpdate.add("PROP_VAL17");

				lstUpdate.add("PROP_VAL18");
				lstUpdate.add("PROP_VAL19");
				lstUpdate.add("PROP_VAL20");
				lstUpdate.add("PROP_VAL21");
				lstUpdate.add("PROP_VAL22");
				lstUpdate.add("PROP_VAL23");

				lstUpdate.add("PROP_VAL24");
				lstUpdate.add("PROP_VAL25");

				lstUpdate.add("PROP_VAL26");
				lstUpdate.add("PROP_VAL27");
				lstUpdate.add("PROP_VAL28");

				
				lstUpdate.add("PACK_CODE_STR");
				lstUpdate.add("GOODS_NM_EN");
				lstUpdate.add("GOODS_NM_PR");
				lstUpdate.add("GOODS_REMARKS2");
				lstUpdate.add("GOODS_REMARKS3");
				lstUpdate.add("GOODS_REMARKS4");				
				lstUpdate.add("IMPORTNO");
				lstUpdate.add("GOODS_COST2");
				lstUpdate.add("ORIGIN2");
				lstUpdate.add("EXPIRE_DM");
				lstUpdate.add("SUPPLY_SAVE_YN");
				lstUpdate.add("DESCRITION");	
				lstUpdate.add("INSERTDT");
				lstUpdate.add("INSERTID");
				lstUpdate.add("MODIFYDT");
				lstUpdate.add("MODIFYID");
				lstUpdate.add("SALEENDDT");
				lstUpdate.add("SHOPSENDSTATUS");
				lstUpdate.add("GMCATEGNM");
				lstUpdate.add("SHOPMODIFYCONTENT");	
				lstUpdate.add("SELFMOD_NO");	
				

				// Upsert on shopprodin with 141 insert columns followed by 136 update columns, so
				// each row binds 277 placeholders. lstUpdate is lstInsert without COMPNO, SHOPCD,
				// SHOPSEQ, PRODSEQ and SHOP_USERID, so those keep their stored values when the row
				// already exists. The setters below must follow both lists in exactly this order.
				// A new column needs an entry in each list and a setter at the matching position
				// in each half.
				sql = DomesinShopDao.get().getInsertOrUpdateQueryMapper(lstInsert,lstUpdate,"shopprodin");
				sql = sql.toUpperCase();
				pstmt = connection.prepareStatement(sql);
				statementlist.add(pstmt);
			
				List<ProductDTO> prodList =  dtos.getShopProductDto();
				ShopProductAdditionDto shopProductAdditionDto = dtos.getProductAdditionDto();
				ShoppingmallDTO shopInfo = dtos.getShoppingmallDTO();
				
					// All products share one prepared statement and go out as a single batch after
					// the loop. No product row reaches the table unless every product binds
					// without error. An empty list sends an empty batch and returns 0.
					for(ProductDTO dto : prodList) {
						rowIdx = 0;

					//insert col
					rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getUserInfo().getCompno() 	); // ,COMPNO
					rowIdx++;pstmt.setString( rowIdx , dto.getShopcd()); // ,SHOPCD
					// SHOPSEQ comes from the shop info of the request, not from the product, so
					// every row in the batch gets the same value.
					rowIdx++;pstmt.setInt( rowIdx , shopInfo.getSHOPSEQ()			); // ,SHOPSEQ
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(dto.getPRODSEQ())); // ,PRODSEQ 
					rowIdx++;pstmt.setString( rowIdx , dto.getShopprodno()); //, SHOPPRODNO 
					// SEQ falls back to "0" when the request carries no addition DTO. The same
					// value is bound again in the update half.
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(shopProductAdditionDto == null ? "0" : shopProductAdditionDto.getSeq())		); // ,SEQ
					YDMAStringUtil.Print("test:빈값" + dto.getShopcatno());
					rowIdx++;pstmt.setString( rowIdx , dto.getCatno() ); // ,SHOPCATNO 
					rowIdx++;pstmt.setString( rowIdx , dto.getSHOP_USERID() ); // ,SHOP_USERID 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm() ); // ,GOODS_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_keyword() ); // ,GOODS_KEYWORD 
					rowIdx++;pstmt.setString( rowIdx , dto.getModel_nm() ); // ,MODEL_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getBrand_nm() ); // ,BRAND_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getCompayny_goods_cd() ); // ,COMPAYNY_GOODS_CD 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_search() ); // ,GOODS_SEARCH 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_gubun() ); // ,GOODS_GUBUN 
					
					// An empty SHOP_CID_INFO is stored as SQL NULL, since type 0 is
					// java.sql.Types.NULL. equals is called on the getter's result, so a null
					// value throws instead of being stored as NULL.
					if(dto.getShop_cid_info().equals("") ) { 
						rowIdx++;pstmt.setNull( rowIdx ,0 ); 
					}else {
						rowIdx++;pstmt.setString( rowIdx , dto.getShop_cid_info() ); // ,SHOP_CID_INFO 
					}
										
					rowIdx++;pstmt.setString( rowIdx , dto.getSelect_option() ); // ,SELECT_OPTION 
					rowIdx++;pstmt.setString( rowIdx , dto.getText_option() ); // ,TEXT_OPTION 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd1() ); // ,CLASS_CD1 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd2() ); // ,CLASS_CD2 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd3() ); // ,CLASS_CD3 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd4() ); // ,CLASS_CD4 
					rowIdx++;pstmt.setString( rowIdx , dto.getPartner_id() ); // ,PARTNER_ID 
					rowIdx++;pstmt.setString( rowIdx , dto.getDpartner_id() ); // ,DPARTNER_ID 
					rowIdx++;pstmt.setString( rowIdx , dto.getMaker() ); // ,MAKER 
					rowIdx++;pstmt.setString( rowIdx , dto.getOrigin() ); // ,ORIGIN 
					rowIdx++;pstmt.setString( rowIdx , dto.getMake_year() ); // ,MAKE_YEAR 
					rowIdx++;pstmt.setString( rowIdx , dto.getMake_dm() ); // ,MAKE_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_season() ); // ,GOODS_SEASON 
					rowIdx++;pstmt.setString( rowIdx , dto.getSex() ); // ,SEX 
					rowIdx++;pstmt.setString( rowIdx , dto.getStatus() ); // ,STATUS 
					rowIdx++;pstmt.setString( rowIdx , dto.getDeliv_able_region() ); // ,DELIV_ABLE_REGION 
					rowIdx++;pstmt.setString( rowIdx , dto.getTax_yn() ); // ,TAX_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getDelv_type() ); // ,DELV_TYPE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelv_cost()) ); // ,DELV_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelv_r_cost()) ); // ,RETURN_DELV_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelivery_qty()) ); // ,DELV_QTY 
					rowIdx++;pstmt.setString( rowIdx , dto.getBanpum_area() ); // ,BANPUM_AREA 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_cost()) ); // ,GOODS_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_price()) ); // ,GOODS_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getMarket_price()) ); // ,MARKET_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_consumer_price()) ); // ,GOODS_CONSUMER_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getIslimit()) ); // ,ISLIMIT 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getLimit_price()) ); // ,LIMIT_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getIs_overseas()) ); // ,IS_OVERSEAS 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getAdult()) ); // ,ADULT 
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(dto.getIsreturn()) ); // ,ISRETURN 
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(dto.getItype()) ); // ,ITYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_1_nm() ); // ,CHAR_1_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_1_val() ); // ,CHAR_1_VAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_2_nm() ); // ,CHAR_2_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_2_val() ); // ,CHAR_2_VAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path() ); // ,IMG_PATH 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path1() ); // ,IMG_PATH1 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path2() ); // ,IMG_PATH2 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path3() ); // ,IMG_PATH3 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path4() ); // ,IMG_PATH4 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path5() ); // ,IMG_PATH5 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path6() ); // ,IMG_PATH6 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path7() ); // ,IMG_PATH7 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path8() ); // ,IMG_PATH8 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path9() ); // ,IMG_PATH9 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path10() ); // ,IMG_PATH10 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path11() ); // ,IMG_PATH11 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path12() ); // ,IMG_PATH12 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path13() ); // ,IMG_PATH13 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path14() ); // ,IMG_PATH14 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path15() ); // ,IMG_PATH15 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path16() ); // ,IMG_PATH16 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path17() ); // ,IMG_PATH17 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path18() ); // ,IMG_PATH18 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path19() ); // ,IMG_PATH19 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path20() ); // ,IMG_PATH20 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path21() ); // ,IMG_PATH21 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path22() ); // ,IMG_PATH22 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path23() ); // ,IMG_PATH23 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path24() ); // ,IMG_PATH24 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks() ); // ,GOODS_REMARKS 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getCert_type()) ); // ,CERT_TYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCert() ); // ,CERT 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertno() ); // ,CERTNO 
					rowIdx++;pstmt.setString( rowIdx , dto.getAvlst_dm() ); // ,AVLST_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getAvled_dm() ); // ,AVLED_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getIssuedate() ); // ,ISSUEDATE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertdate() ); // ,CERTDATE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCert_agency() ); // ,CERT_AGENCY 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertfield() ); // ,CERTFIELD 
					rowIdx++;pstmt.setString( rowIdx , dto.getMaterial() ); // ,MATERIAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getStock_use_yn() ); // ,STOCK_USE_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getOpt_type() ); // ,OPT_TYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_edit_yn() ); // ,PROP_EDIT_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp1_cd() ); // ,PROP1_CD 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val1() ); // ,PROP_VAL1
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val2() ); // ,PROP_VAL2
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val3() ); // ,PROP_VAL3
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val4() ); // ,PROP_VAL4
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val5() ); // ,PROP_VAL5
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val6() ); // ,PROP_VAL6
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val7() ); // ,PROP_VAL7
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val8() ); // ,PROP_VAL8
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val9() ); // ,PROP_VAL9
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val10() ); // ,PROP_VAL10
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val11() ); // ,PROP_VAL11
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val12() ); // ,PROP_VAL12
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val13() ); // ,PROP_VAL13
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val14() ); // ,PROP_VAL14
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val15() ); // ,PROP_VAL15
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val16() ); // ,PROP_VAL16
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val17() ); // ,PROP_VAL17
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val18() ); // ,PROP_VAL18
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val19() ); // ,PROP_VAL19
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val20() ); // ,PROP_VAL20
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val21() ); // ,PROP_VAL21
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val22() ); // ,PROP_VAL22
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val23() ); // ,PROP_VAL23
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val24() ); // ,PROP_VAL24
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val25() ); // ,PROP_VAL25
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val26() ); // ,PROP_VAL26
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val27() ); // ,PROP_VAL27
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val28() ); // ,PROP_VAL28
					
					rowIdx++;pstmt.setString( rowIdx , dto.getPack_code_str() ); // ,PACK_CODE_STR
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm_en() ); // ,GOODS_NM_EN
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm_pr() ); // ,GOODS_NM_PR
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks2() ); // ,GOODS_REMARKS2
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks3() ); // ,GOODS_REMARKS3
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks4() ); // ,GOODS_REMARKS4
					rowIdx++;pstmt.setString( rowIdx, dto.getImportno() ); // ,IMPORTNO
					rowIdx++;pstmt.setString( rowIdx, dto.getGoods_cost2() ); // ,GOODS_COST2
					rowIdx++;pstmt.setString( rowIdx, dto.getOrigin2() ); // ,ORIGIN2
					rowIdx++;pstmt.setString( rowIdx, dto.getExpire_dm() ); // ,EXPIRE_DM
					rowIdx++;pstmt.setString( rowIdx, dto.getSupply_save_yn() ); // ,SUPPLY_SAVE_YN
					rowIdx++;pstmt.setString( rowIdx, dto.getDescrition() ); // ,DESCRITION
					rowIdx++;pstmt.setString( rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat()	); // ,INSERTDT
					rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getCompnoInfo().getUserId()); // ,INSERTID
					rowIdx++;pstmt.setString( rowIdx, "" ); // ,MODIFYDT
					rowIdx++;pstmt.setString( rowIdx, "" ); // ,MODIFYID
					rowIdx++;pstmt.setString( rowIdx , dto.getSaleenddt() ); // ,SALEENDDT
					
					//SHOPSENDSTATUS : 6000, 6100, 7000, 9000 은 8000 으로 저장
					int val = Integer.valueOf(dto.getSendstats());
					
					// val is parsed once from getSendstats() and reused by the update half below,
					// so both halves store the same status. A null or non-numeric value throws
					// here before this row is queued. The catch then rethrows it and no batch is
					// sent.
					switch (val) {
					case ProductStatus.자체수정: case ProductStatus.자체변경: case ProductStatus.수정대기: case ProductStatus.전송대기:
							rowIdx++;pstmt.setInt( rowIdx , ProductStatus.판매중 ); 
							break;
					default:
							rowIdx++;pstmt.setInt( rowIdx , val );
					}
					
					rowIdx++;pstmt.setString( rowIdx , dto.getGmcategnm()); // ,GMCATEGNM
					rowIdx++;pstmt.setString( rowIdx , dto.getShopmodifycontent()); // ,SHOPMODIFYCONTENT
					rowIdx++;pstmt.setString( rowIdx , dto.getSelfmod_no()); // ,SELFMOD_NO
					
					//on duplicate key update
					rowIdx++;pstmt.setString( rowIdx , dto.getShopprodno()			); // SHOPPRODNO 

					// From here the values follow lstUpdate, which starts at SHOPPRODNO (bound
					// just above). COMPNO, SHOPCD, SHOPSEQ and PRODSEQ have no counterpart in this
					// half.
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(shopProductAdditionDto == null ? "0" : shopProductAdditionDto.getSeq())		); // ,SEQ
					rowIdx++;pstmt.setString( rowIdx , dto.getCatno() ); // ,SHOPCATNO 
					// SHOP_USERID is skipped here because it is not in lstUpdate. GOODS_NM follows
					// SHOPCATNO directly.
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm() ); // ,GOODS_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_keyword() ); // ,GOODS_KEYWORD 
					rowIdx++;pstmt.setString( rowIdx , dto.getModel_nm() ); // ,MODEL_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getBrand_nm() ); // ,BRAND_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getCompayny_goods_cd() ); // ,COMPAYNY_GOODS_CD 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_search() ); // ,GOODS_SEARCH 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_gubun() ); // ,GOODS_GUBUN 
					
					// This must mirror the insert-side check so that the update half also writes
					// NULL for an empty value.
					if(dto.getShop_cid_info().equals("") ) { 
						rowIdx++;pstmt.setNull( rowIdx ,0 ); 
					}else {
						rowIdx++;pstmt.setString( rowIdx , dto.getShop_cid_info() ); // ,SHOP_CID_INFO 
					}
					
					rowIdx++;pstmt.setString( rowIdx , dto.getSelect_option() ); // ,SELECT_OPTION 
					rowIdx++;pstmt.setString( rowIdx , dto.getText_option() ); // ,TEXT_OPTION 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd1() ); // ,CLASS_CD1 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd2() ); // ,CLASS_CD2 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd3() ); // ,CLASS_CD3 
					rowIdx++;pstmt.setString( rowIdx , dto.getClass_cd4() ); // ,CLASS_CD4 
					rowIdx++;pstmt.setString( rowIdx , dto.getPartner_id() ); // ,PARTNER_ID 
					rowIdx++;pstmt.setString( rowIdx , dto.getDpartner_id() ); // ,DPARTNER_ID 	
					rowIdx++;pstmt.setString( rowIdx , dto.getMaker() ); // ,MAKER 
					rowIdx++;pstmt.setString( rowIdx , dto.getOrigin() ); // ,ORIGIN 
					rowIdx++;pstmt.setString( rowIdx , dto.getMake_year() ); // ,MAKE_YEAR 
					rowIdx++;pstmt.setString( rowIdx , dto.getMake_dm() ); // ,MAKE_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_season() ); // ,GOODS_SEASON 
					rowIdx++;pstmt.setString( rowIdx , dto.getSex() ); // ,SEX 
					rowIdx++;pstmt.setString( rowIdx , dto.getStatus() ); // ,STATUS 
					rowIdx++;pstmt.setString( rowIdx , dto.getDeliv_able_region() ); // ,DELIV_ABLE_REGION 
					rowIdx++;pstmt.setString( rowIdx , dto.getTax_yn() ); // ,TAX_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getDelv_type() ); // ,DELV_TYPE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelv_cost()) ); // ,DELV_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelv_r_cost()) ); // ,RETURN_DELV_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getDelivery_qty()) ); // ,DELV_QTY 
					rowIdx++;pstmt.setString( rowIdx , dto.getBanpum_area() ); // ,BANPUM_AREA 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_cost()) ); // ,GOODS_COST 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_price()) ); // ,GOODS_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getMarket_price()) ); // ,MARKET_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getGoods_consumer_price()) ); // ,GOODS_CONSUMER_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getIslimit()) ); // ,ISLIMIT 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getLimit_price()) ); // ,LIMIT_PRICE 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getIs_overseas()) ); // ,IS_OVERSEAS 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getAdult()) ); // ,ADULT 
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(dto.getIsreturn()) ); // ,ISRETURN 
					rowIdx++;pstmt.setInt( rowIdx , YDMAStringUtil.convertToInt(dto.getItype()) ); // ,ITYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_1_nm() ); // ,CHAR_1_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_1_val() ); // ,CHAR_1_VAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_2_nm() ); // ,CHAR_2_NM 
					rowIdx++;pstmt.setString( rowIdx , dto.getChar_2_val() ); // ,CHAR_2_VAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path() ); // ,IMG_PATH 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path1() ); // ,IMG_PATH1 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path2() ); // ,IMG_PATH2 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path3() ); // ,IMG_PATH3 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path4() ); // ,IMG_PATH4 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path5() ); // ,IMG_PATH5 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path6() ); // ,IMG_PATH6 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path7() ); // ,IMG_PATH7 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path8() ); // ,IMG_PATH8 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path9() ); // ,IMG_PATH9 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path10() ); // ,IMG_PATH10 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path11() ); // ,IMG_PATH11 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path12() ); // ,IMG_PATH12 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path13() ); // ,IMG_PATH13 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path14() ); // ,IMG_PATH14 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path15() ); // ,IMG_PATH15 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path16() ); // ,IMG_PATH16 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path17() ); // ,IMG_PATH17 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path18() ); // ,IMG_PATH18 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path19() ); // ,IMG_PATH19 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path20() ); // ,IMG_PATH20 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path21() ); // ,IMG_PATH21 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path22() ); // ,IMG_PATH22 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path23() ); // ,IMG_PATH23 
					rowIdx++;pstmt.setString( rowIdx , dto.getImg_path24() ); // ,IMG_PATH24 
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks() ); // ,GOODS_REMARKS 
					rowIdx++;pstmt.setInt( rowIdx  , YDMAStringUtil.convertToInt(dto.getCert_type()) ); // ,CERT_TYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCert() ); // ,CERT 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertno() ); // ,CERTNO 
					rowIdx++;pstmt.setString( rowIdx , dto.getAvlst_dm() ); // ,AVLST_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getAvled_dm() ); // ,AVLED_DM 
					rowIdx++;pstmt.setString( rowIdx , dto.getIssuedate() ); // ,ISSUEDATE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertdate() ); // ,CERTDATE 
					rowIdx++;pstmt.setString( rowIdx , dto.getCert_agency() ); // ,CERT_AGENCY 
					rowIdx++;pstmt.setString( rowIdx , dto.getCertfield() ); // ,CERTFIELD 
					rowIdx++;pstmt.setString( rowIdx , dto.getMaterial() ); // ,MATERIAL 
					rowIdx++;pstmt.setString( rowIdx , dto.getStock_use_yn() ); // ,STOCK_USE_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getOpt_type() ); // ,OPT_TYPE 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_edit_yn() ); // ,PROP_EDIT_YN 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp1_cd() ); // ,PROP1_CD 
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val1() ); // ,PROP_VAL1
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val2() ); // ,PROP_VAL2
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val3() ); // ,PROP_VAL3
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val4() ); // ,PROP_VAL4
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val5() ); // ,PROP_VAL5
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val6() ); // ,PROP_VAL6
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val7() ); // ,PROP_VAL7
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val8() ); // ,PROP_VAL8
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val9() ); // ,PROP_VAL9
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val10() ); // ,PROP_VAL10
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val11() ); // ,PROP_VAL11
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val12() ); // ,PROP_VAL12
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val13() ); // ,PROP_VAL13
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val14() ); // ,PROP_VAL14
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val15() ); // ,PROP_VAL15
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val16() ); // ,PROP_VAL16
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val17() ); // ,PROP_VAL17
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val18() ); // ,PROP_VAL18
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val19() ); // ,PROP_VAL19
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val20() ); // ,PROP_VAL20
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val21() ); // ,PROP_VAL21
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val22() ); // ,PROP_VAL22
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val23() ); // ,PROP_VAL23
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val24() ); // ,PROP_VAL24
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val25() ); // ,PROP_VAL25
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val26() ); // ,PROP_VAL26
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val27() ); // ,PROP_VAL27
					rowIdx++;pstmt.setString( rowIdx , dto.getProp_val28() ); // ,PROP_VAL28
					
					rowIdx++;pstmt.setString( rowIdx , dto.getPack_code_str() ); // ,PACK_CODE_STR
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm_en() ); // ,GOODS_NM_EN
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_nm_pr() ); // ,GOODS_NM_PR
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks2() ); // ,GOODS_REMARKS2
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks3() ); // ,GOODS_REMARKS3
					rowIdx++;pstmt.setString( rowIdx , dto.getGoods_remarks4() ); // ,GOODS_REMARKS4
					rowIdx++;pstmt.setString( rowIdx, dto.getImportno() ); // ,IMPORTNO
					rowIdx++;pstmt.setString( rowIdx, dto.getGoods_cost2() ); // ,GOODS_COST2
					rowIdx++;pstmt.setString( rowIdx, dto.getOrigin2() ); // ,ORIGIN2
					rowIdx++;pstmt.setString( rowIdx, dto.getExpire_dm() ); // ,EXPIRE_DM
					rowIdx++;pstmt.setString( rowIdx, dto.getSupply_save_yn() ); // ,SUPPLY_SAVE_YN
					rowIdx++;pstmt.setString( rowIdx, dto.getDescrition() ); // ,DESCRITION
					
					// INSERTDT and INSERTID are also in lstUpdate, so an existing row gets the
					// current time and user again. MODIFYDT and MODIFYID are reset to empty
					// strings on every save.
					rowIdx++;pstmt.setString( rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat()	); // ,INSERTDT
					rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getCompnoInfo().getUserId()); // ,INSERTID
					rowIdx++;pstmt.setString( rowIdx , "" ); // ,MODIFYDT 
					rowIdx++;pstmt.setString( rowIdx , "" ); // ,MODIFYID
					rowIdx++;pstmt.setString( rowIdx , dto.getSaleenddt() ); // ,SALEENDDT
					
					switch (val) {
					case ProductStatus.자체수정: case ProductStatus.자체변경: case ProductStatus.수정대기: case ProductStatus.전송대기:
							rowIdx++;pstmt.setInt( rowIdx , ProductStatus.판매중 ); 
							break;
					default:
							rowIdx++;pstmt.setInt( rowIdx , val );
					}					
					
					rowIdx++;pstmt.setString( rowIdx , dto.getGmcategnm()); // ,GMCATEGNM
					rowIdx++;pstmt.setString( rowIdx , dto.getShopmodifycontent()); // ,SHOPMODIFYCONTENT
					rowIdx++;pstmt.setString( rowIdx , dto.getSelfmod_no()); // ,SELFMOD_NO
						
					// result counts rows queued, not rows written. A failed executeBatch is
					// printed and rethrown by the catch.
					result++;
					pstmt.addBatch();
					pstmt.clearParameters();	
				}
				
					YDMAStringUtil.Print("[setShopProductInInsert]" + pstmt.toString());

					//입고목록 저장 
					pstmt.executeBatch();
					pstmt.clearParameters();	
		} catch (Exception e) {
			e.printStackTrace(); 
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return result;
	}
	
	
	/**
	 * Writes one log row holding the given json text. The PRODNO column receives the company goods
	 * code. SENDSEQ comes from the same lookup saveOptProductIn uses. Returns 0 on success or -1
	 * on failure; exceptions are not rethrown.
	 */
	public int saveProdLog(ProductDTO dto,String json) throws Exception {
		int               cnt      			= 0;
		Connection         connection  	= null;
		List<PreparedStatement>  statementlist      	= new ArrayList<PreparedStatement>();
		ResultSet          rs          		= null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			String sql = "insert into shopprodinlog (sendseq,compno,shopcd,shopprodno,prodno,json)"
					+"values (?,?,?,?,?,?)";  
				
			PreparedStatement pstmt;
			
			ShopOptionProductInDao dao = new ShopOptionProductInDao();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			int rowIdx = 0;
			
			String sendseq = dao.getShopProdInSendseq(dto);
			
			rowIdx++;pstmt.setString( rowIdx, sendseq			); //SENDSEQ
			rowIdx++;pstmt.setString( rowIdx, YDMASessonUtil.getCompnoInfo().getCompno()			); //COMPNO
			rowIdx++;pstmt.setString( rowIdx, dto.getShopcd()			);
			rowIdx++;pstmt.setString( rowIdx, dto.getShopprodno()			);
			rowIdx++;pstmt.setString( rowIdx, dto.getCompayny_goods_cd()			);			
			rowIdx++;pstmt.setString( rowIdx, json			);
			pstmt.addBatch();
			
			pstmt.clearParameters();
			pstmt.executeBatch();
			pstmt.clearParameters();
		
			YDMAStringUtil.Print("[saveProdLog]" +pstmt.toString() );
		
			pstmt.executeBatch();
			pstmt.clearParameters();
		} catch (Exception e) {
			cnt = -1;
			e.printStackTrace();
			return cnt;			
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return cnt;
	}	
	
	//입고 상품 옵션 Insert (전부 성공해야 commit)
	public int insertOptprodin(List<ShopProductOptionDto> options) throws Exception {
		int result = 0;
		Connection connection = null;
		connection = DBCPInit.getInstance().getConnection();
		// Auto-commit is off so that the whole list commits or none of it does. Success means the
		// summed update counts equal options.size(); a mismatch is thrown into the catch and
		// rolled back. An empty list commits nothing and returns 0.
		connection.setAutoCommit(false);
		PreparedStatement pstmt = null;

		try{
			List<String> fileds = new ArrayList<String>();
			fileds.add("SENDSEQ");
			fileds.add("SKUSEQ");
			fileds.add("COMPNO");
			fileds.add("SHOPPRODNO");
			fileds.add("SHOPPRODSKU");
			fileds.add("SHOPPRODSKU_NM");
			fileds.add("PRODSEQ");
			fileds.add("OPTPRODCD");
			fileds.add("OPTPRODNM");
			fileds.add("OPTSPECDES");
			fileds.add("OPTSAFESTOCK");
			fileds.add("OPTVERTSTOCK");
			fileds.add("OPTADDAMT");
			fileds.add("INSERTDT");
			fileds.add("INSERTID");

			for (ShopProductOptionDto option : options) {

				// Values are bound in fileds order, 15 per option, with one statement prepared per
				// option.
				pstmt = connection.prepareStatement(QueryStringUtils.queryStringInsert(fileds,"shop_optprodin")); 

				int i = 0;
                i++; pstmt.setInt(i,option.getSendseq());
                i++; pstmt.setInt(i, option.getSkuseq());
                // COMPNO is held as an int in the DTO and bound as its decimal text.
                i++; pstmt.setString(i, Integer.toString(option.getCompno()));
                i++; pstmt.setString(i,option.getShopprodno());
                i++; pstmt.setString(i,option.getShopprodsku());
                i++; pstmt.setString(i,option.getShopprodsku_nm());
                i++; pstmt.setInt(i,option.getProdseq());
                i++; pstmt.setString(i,option.getOptprodcd());
                i++; pstmt.setString(i,option.getOptprodnm());
                i++; pstmt.setString(i,option.getOptspecdes());
                // Integer.parseInt throws on a null or non-numeric stock string, which rolls back
                // every option in the list.
                i++; pstmt.setInt(i, Integer.parseInt(option.getOptsafestock()));
                i++; pstmt.setInt(i, Integer.parseInt(option.getOptvertstock()));
                i++; pstmt.setInt(i, option.getOptaddamt());
                i++; pstmt.setString(i, option.getInsertdt());
                i++; pstmt.setString(i, option.getInsertid());
                result += pstmt.executeUpdate();
			}

			// On rollback the partial count is still returned and the exception is not rethrown,
			// so callers must compare the result with the list size.
			if(result == options.size()) connection.commit();
			else throw new Exception();
			
		}catch(Exception e){
			connection.rollback();
			e.printStackTrace();
		}finally {
			connection.close();
        }
		return result;
	}

	//입고 상품 옵션 Update (전부 성공해야 commit)
	public int updateOptprodin(List<ShopProductOptionDto> options) throws Exception {
		int result = 0;
		Connection connection = null;
		connection = DBCPInit.getInstance().getConnection();
		connection.setAutoCommit(false);
		PreparedStatement pstmt = null;

		try{

			List<String> fileds = new ArrayList<String>();
			fileds.add("SHOPPRODNO");
			fileds.add("SHOPPRODSKU");
			fileds.add("SHOPPRODSKU_NM");
			fileds.add("OPTPRODCD");
			fileds.add("OPTPRODNM");
			fileds.add("OPTSPECDES");
			fileds.add("OPTSAFESTOCK");
			fileds.add("OPTVERTSTOCK");
			fileds.add("OPTADDAMT");
			fileds.add("MODIFYDT");
			fileds.add("MODIFYID");

			for (ShopProductOptionDto option : options) {

				// The statement is rebuilt for each option because its WHERE clause carries that
				// option's keys.
				StringBuilder sql = new StringBuilder();
				sql.append(QueryStringUtils.queryStringUpdate(fileds,"shop_optprodin"));
				// SENDSEQ, SKUSEQ and COMPNO are written into the SQL text. Only the 11 SET values
				// and SHOPPRODNO are bound, 12 placeholders in all, with SHOPPRODNO appearing both
				// as a SET value and in WHERE.
				sql.append(" WHERE SENDSEQ="+option.getSendseq());
				sql.append(" AND SKUSEQ="+option.getSkuseq());
				sql.append(" AND COMPNO='"+option.getCompno()+"'");
				sql.append(" AND SHOPPRODNO=?");

				pstmt = connection.prepareStatement(sql.toString());

				int i = 0;
                i++; pstmt.setString(i, option.getShopprodno());
                i++; pstmt.setString(i, option.getShopprodsku());
                i++; pstmt.setString(i, option.getShopprodsku_nm());
                i++; pstmt.setString(i, option.getOptprodcd());
                i++; pstmt.setString(i, option.getOptprodnm());
                i++; pstmt.setString(i, option.getOptspecdes());
                i++; pstmt.setInt(i, Integer.parseInt(option.getOptsafestock()));
                i++; pstmt.setInt(i, Integer.parseInt(option.getOptvertstock()));
                i++; pstmt.setInt(i, option.getOptaddamt());
                i++; pstmt.setString(i, option.getModifydt());
                i++; pstmt.setString(i, option.getModifyid());
                // WHERE SHOPPRODNO
                i++; pstmt.setString(i, option.getShopprodno());
                result += pstmt.executeUpdate();
			}

			// Each option is expected to match exactly one row. An option that matches no row
			// lowers the total, and the whole list is rolled back.
			if(result == options.size()) connection.commit();
			else throw new Exception();

		}catch(Exception e){
			connection.rollback();
			e.printStackTrace();
		}finally {
			connection.close();
        }
		return result;
	}
	
}
