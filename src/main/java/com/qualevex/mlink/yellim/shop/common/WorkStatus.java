package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDtoList;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds the shared status and job codes and a cached mapping from each shop's own order-status
 * codes to internal codes. The mapping is loaded from the shopordstatus table.
 */
public class WorkStatus {
	public final static String WEB_DRIVER_ID = "webdriver.chrome.driver";
	public final static String WEB_DRIVER_PATH = YDMASessonUtil.getAppPath() + "\\YDwmsData\\chromedriver.exe";
	
	public final static String 대기 = "W01";
	public final static String 취소 = "W02";
	public final static String 진행중 = "W03";
	public final static String 오류 = "W04";
	public final static String 실패 = "W05";
	public final static String 완료 = "W06";
	public final static String 전체 = "W07";
	public final static String 처리중 = "W08";
	
	public final static String 상품등록 = "100";
	public final static String 상품수정 = "200";
	public final static String 주문수집 = "300";
	public final static String 문의수집 = "400";
	public final static String 상품품절 = "500";
	public final static String 상품삭제 = "600";
	
	public final static String 조회 = "1000";
	public final static String 저장 = "2000";
	public final static String 업데이트 = "3000";
	
	public final static String 데이타없음 = "0";
	public final static String 에러발생 = "-1";
	public final static String 정상처리 = "1";
	
	

	
	String result = "";
	private WorkStatus() {
	}
	private static WorkStatus instance = new WorkStatus();
	
	public static WorkStatus getInstance() {
		// Loads lazily on first use. If the table is empty or the load failed, the list stays
		// empty and every later call runs the query again.
		if( instance.items.size() == 0) instance.bind();
		
		return instance;
	}
	
	
	public Color workfindColor(String code) {
		//대기 : FFFBEA
		//취소 : FFF8BF
		//진행중 : FFFF00
		//오류 : FFB1B1
		//실패 : FF0404
		//완료 : F6F6F6
		//전체 : FFFFFF
		
	    Color bgColor = null;
	    // A null code throws NullPointerException here. 처리중 and any unknown code fall to the
	    // default, which is the same yellow as 진행중.
	    switch (code){
	    case 대기:
	    	bgColor = SWTResourceManager.getColor(255, 251, 234);
	    	break;
	    case 취소:
	    	bgColor = SWTResourceManager.getColor(255, 248, 191);
	    	break;
	    case 진행중:
	    	bgColor = SWTResourceManager.getColor(255, 255, 0);
	    	break;
	    case 오류:
	    	bgColor = SWTResourceManager.getColor(255, 177, 177);
	    	break;
	    case 실패:
	    	bgColor = SWTResourceManager.getColor(255, 4, 4);
	    	break;
	    case 완료:
	    	bgColor = SWTResourceManager.getColor(246, 246, 246);
	    	break;
	    case 전체:
	    	bgColor = SWTResourceManager.getColor(255, 255, 255);
	    	break;
	    default:
	    	bgColor = SWTResourceManager.getColor(255, 255, 0);
	    }
	    return bgColor;
	}
	
	
	/**
	 * Gives an empty string for 전체 and for any unknown code. A null code throws
	 * NullPointerException.
	 */
	public String findCode(String code) {
	    String result = "";
	    switch (code)
	    {
	    case 대기:
	    	result = "대기";
	    	break;
	    case 취소:
	    	result = "취소";
	    	break;
	    case 진행중:
	    	result = "진행중";
	    	break;
	    case 오류:
	    	result = "오류";
	    	break;
	    case 실패:
	    	result = "실패";
	    	break;
	    case 완료:
	    	result = "완료";
	    	break;
	    case 처리중:
	    	result = "처리중";
	    	break;
	    case 상품등록:
	    	result = "상품등록";
	    	break;
	    case 상품수정:
	    	result = "상품수정";
	    	break;
	    case 주문수집:
	    	result = "주문수집";
	    	break;
	    case 문의수집:
	    	result = "문의수집";
	    	break;
	    case 상품품절:
	    	result = "상품품절";
	    	break;
	    case 상품삭제:
	    	result = "상품삭제";
	    	break;
	    }
	    
	    return result;
	}
	
	public CodeItem findCode(String shopcd, String mall_code) {
		CodeItem item = new CodeItem();
	    // Throws IndexOutOfBoundsException when no row matches. Unlike findCodeString, the stored
	    // mall_code is not trimmed before comparison.
	    OrderCodeMapperDto dto = items.stream()
	    	     .filter(p -> p.getShopid().equals(shopcd) && p.mall_code.equals(mall_code))
	    	     .collect(Collectors.toList()).get(0);
	    
	    item.setCode(dto.code);
	    item.setName(dto.getName());
	    return item;
	}
	
	public String findCodeString(String shopcd, String mall_code) {
	    String result = "";
	    for(OrderCodeMapperDto dto : items) {
	    	// The stored mall_code is trimmed, but the argument is not. The argument must already
	    	// be free of surrounding spaces to match.
	    	if( dto.getShopid().equals(shopcd) &&  dto.getMall_code().trim().equals(mall_code)) {
	    			result = dto.getCode();
	    			break;
	    	}
	    }
	    
	    // When no mapping row exists, the shop's own code is passed through unchanged.
	    if( result == "") result = mall_code;
	    
	    return result;
	}
	
	public void setStatusShopMst(String code, ShopOrderMstDtoList list) {
		for( ShopOrderMstDto dto : list.getList()) {
			dto.setOrder_status(code);
		}
	}
	
	/**
	 * Rewrites order_status in place. Statuses with no mapping keep their shop value.
	 */
	public void setMappingStatusShopMst(String shopID, ShopOrderMstDtoList list) {
		for( ShopOrderMstDto dto : list.getList()) {
		    String code = findCodeString(shopID, dto.getOrder_status());
			dto.setOrder_status(code);
		}
	}
	
	class OrderCodeMapperDto {
		private String shopid;
		private String code;
		private String name;
		private String mall_code;
		public String getShopid() {
			return shopid;
		}
		public void setShopid(String shopid) {
			this.shopid = shopid;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getMall_code() {
			return mall_code;
		}
		public void setMall_code(String mall_code) {
			this.mall_code = mall_code;
		}
		public WorkStatus getInstance() {
			return instance;
		}
		
	}
	
	private List<OrderCodeMapperDto> items = new ArrayList<>();
	
	public WorkStatus bind() {
//		shopordstatus shopid, code, mall_code, name
		items.clear();
		setCodeMapper();
		return this;
	}
	
	public void setCodeMapper() {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();           	
    		StringBuffer sql = new StringBuffer();
    		sql.append(" SELECT \r\n");
    		// IFNULL keeps every loaded field non-null, so the equals calls in the lookups never
    		// see a null stored value.
    		sql.append("IFNULL(SHOPID,  '' ) AS SHOPID,  \r\n");
    		sql.append("IFNULL(CODE,  '' ) AS CODE,  \r\n");  	
    		sql.append("IFNULL(MALL_CODE,  '' ) AS MALL_CODE,  \r\n");
    		sql.append("IFNULL(NAME,  '' ) AS NAME  \r\n");
    		sql.append(" FROM shopordstatus  \r\n");
    		
    		// The whole statement is upper-cased, so the table is queried as SHOPORDSTATUS.
    		pstmt = connection.prepareStatement(sql.toString().toUpperCase());
    		YDMAStringUtil.Print(new StringBuilder("[ShopOrderStatus]").append( pstmt.toString()).toString());
    		
			rs = pstmt.executeQuery();			
			
			while(rs.next())
			{
				OrderCodeMapperDto dto = new OrderCodeMapperDto();
				dto.setShopid(rs.getString("SHOPID"));
				dto.setCode(rs.getString("CODE"));
				dto.setMall_code(rs.getString("MALL_CODE"));
				dto.setName(rs.getString("NAME"));
				

				items.add(dto);
			}
			
		}
		catch(Exception ex) {
			// Errors are only printed. The items loaded so far stay in place, and an empty list
			// makes getInstance retry.
			ex.printStackTrace();
		}
		finally {
			
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}			
		}
	}
}
