package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * DB 핸들링 - 카테고리 및 쇼핑몰 정보 
 *
 */
public class MLinkShopDao {
	
	//singleton
	public static MLinkShopDao instance = new MLinkShopDao();
	/**
	 * get() returns the one shared instance, which the instance methods are reached through.
	 */
	private MLinkShopDao(){}
	public static MLinkShopDao get(){
		return instance;
	}

	/**
	 * 하위 -> 상위 카테고리 코드 설정
	 * @param shopcd
	 * @param level
	 * @param code
	 * @return
	 * @throws Exception 
	 */
	public static String getParentClassCd(String shopcd, String level, String code) throws Exception{
		
		//상위 카테고리 정보 조회.
		List<ShopCateDto> list = new ArrayList<ShopCateDto>();
		
		// Returns the UPCODE of the row at the given level and code. If several rows match, the
		// first one wins. A missing row or a null UPCODE gives "". Callers pass the child's level,
		// so level 4 yields the level-3 parent.
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT   IFNULL(UPCODE,'') AS UPCODE \r\n");
			sql.append(" FROM DOMECATEG  \r\n");
			sql.append(" WHERE SHOPCD= ? \r\n");
			sql.append(" AND LEVEL = ? \r\n");
			sql.append(" AND CODE = ? \r\n");
			
			// The whole statement is uppercased before it is prepared, so any literal text in the
			// SQL would be uppercased too. Values must stay in bind parameters.
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, shopcd);
			pstmt.setString(++columnIndex, level);
			pstmt.setString(++columnIndex, code);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {			
				ShopCateDto dto = new ShopCateDto();
				columnIndex = 0;				
				dto.setUpcode(rs.getString(++columnIndex));				
				list.add(dto);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list.size() == 0 ? "" : list.get(0).getUpcode();
	}

	/**
	 * shopcd, code의 카테고리명 
	 * @param shopcd
	 * @param code
	 * @return
	 * @throws Exception 
	 */
	public static String getCateName(String shopcd, String code) throws Exception{
		
		// NAME comes from the first row that matches the shop and code at any level. Nothing
		// matching gives "".
		List<ShopCateDto> list = new ArrayList<ShopCateDto>();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT   IFNULL(NAME,'') AS NAME \r\n");
			sql.append(" FROM DOMECATEG  \r\n");
			sql.append(" WHERE SHOPCD= ? \r\n");
			sql.append(" AND CODE = ? \r\n");
			
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, shopcd);
			pstmt.setString(++columnIndex, code);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {			
				ShopCateDto dto = new ShopCateDto();
				columnIndex = 0;				
				dto.setName(rs.getString(++columnIndex));				
				list.add(dto);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list.size() == 0 ? "" : list.get(0).getName();
	}
	
	/**
	 * category 정보 조회
	 * @param id
	 * @return
	 * @throws Exception 
	 */
	public static ShopCateDto getNewCategorys(String id) throws Exception{
		
		// The returned DTO is never null. When neither table has the id, its fields stay unset.
		ShopCateDto list = new ShopCateDto();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT ID, ifnull(SHOPCATE,'') as SHOPCATE, ifnull(DOMECATG,'') as DOMECATG\r\n");
			sql.append("\tFROM category");
			sql.append(" WHERE id =?");
			
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, id);
			rs = pstmt.executeQuery();
			
			// If several rows share the id, the last row read wins.
			while (rs.next()) {			
				columnIndex = 0;	
				
				list.setId(rs.getString(++columnIndex));	
				list.setShopcate(rs.getString(++columnIndex));	
				list.setDomecatg(rs.getString(++columnIndex));	
			}
			
			//없으면 이전 카테고리 매핑에서 조회
			if(list.getId()==null || list.getId().equals("")) {
				list = getNewCategoryOld(connection, id);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list;
	}
	
	
	/**
	 * Takes the highest CATEGORY_OLD ID mapped to this old id, then reads that CATEGORY row.
	 */
	public static ShopCateDto getNewCategoryOld(Connection connection,String id) throws Exception{
		
		ShopCateDto list = new ShopCateDto();
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT ID, ifnull(SHOPCATE,'') as SHOPCATE, ifnull(DOMECATG,'') as DOMECATG ");
			sql.append("FROM CATEGORY  WHERE ID = (SELECT max(ID) FROM CATEGORY_OLD WHERE OLD_ID =?)");
			
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, id);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {			
				columnIndex = 0;	
				
				list.setId(rs.getString(++columnIndex));	
				list.setShopcate(rs.getString(++columnIndex));	
				list.setDomecatg(rs.getString(++columnIndex));	
			}
						
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list;
	}
	
	/**
	 * category 정보 조회
	 * @param id
	 * @return
	 * @throws Exception 
	 */
	public static String getNewCategoryFullCateName(String id) throws Exception{
		
		// FULL_NAME has no IFNULL here, so a null column comes back as null. Only a missing row
		// gives "".
		List<ShopCateDto> list = new ArrayList<ShopCateDto>();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT FULL_NAME\r\n");
			sql.append("\tFROM category");
			sql.append(" WHERE id =?");
			
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, id);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {			
				ShopCateDto dto = new ShopCateDto();
				columnIndex = 0;	
				
				dto.setName(rs.getString(++columnIndex));							
				list.add(dto);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list.size() == 0 ? "" : list.get(0).getName();
	}
	
	/**
	 * fullcat의 카테고리명 
	 * @param shopcd
	 * @param code
	 * @return
	 * @throws Exception 
	 */
	public static String getFullCateName(String shopcd, String code) throws Exception{
		
		// FULLCAT travels in the DTO's name field.
		List<ShopCateDto> list = new ArrayList<ShopCateDto>();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT   IFNULL(FULLCAT,'') AS FULLCAT \r\n");
			sql.append(" FROM DOMECATEG  \r\n");
			sql.append(" WHERE SHOPCD= ? \r\n");
			sql.append(" AND CODE = ? \r\n");
			
			pstmt = connection.prepareStatement((sql.toString()).toUpperCase());

			int columnIndex = 0;
			pstmt.setString(++columnIndex, shopcd);
			pstmt.setString(++columnIndex, code);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {			
				ShopCateDto dto = new ShopCateDto();
				columnIndex = 0;	
				
				dto.setName(rs.getString(++columnIndex));							
				list.add(dto);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list.size() == 0 ? "" : list.get(0).getName();
	}
	
	/**
	 * Jackson takes the JSON keys from these getters: shopcd, esm_gmarket, esm_auction and cid.
	 * Renaming them changes the stored SHOP_CID_INFO format.
	 */
	public static class ShopCateItem{
		private String shopcd;
		private String esm_gmarket;
		private String esm_auction;
		private String cid;
		public String getShopcd() {
			return shopcd;
		}
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		public String getEsm_gmarket() {
			return esm_gmarket;
		}
		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}
		public String getEsm_auction() {
			return esm_auction;
		}
		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}
		public String getCid() {
			return cid;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		
		
		
	}
	
	/**
	 * 카테고리 정보 저장
	 * @param list
	 * @param monitor
	 * @param workload
	 * @throws Exception
	 */
	public static void saveCategory(List<ProductItemDto> list, IProgressMonitor monitor, int workload) throws Exception{
		
		// The first item stands for the whole list, so the list must not be empty. Its modify mode
		// picks the filter, and its getSearch() is the shop code for every DOMECATEG lookup and
		// category insert.
		int result = 0;
		int row = 0;
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

		try {		
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			String sql = "INSERT INTO shopcatinf \r\n"
					+"\t(COMPNO, SHOPCD, SHOPCATNO, SHOPCATNM, SHOPCATSITENM, EBAYCATCD, SHOPSMLCATCD, SERVICEPROD, USE_YN, SHOPGENERAL, SHOPID, INSERTDT) \r\n"
					+"\tVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ON  DUPLICATE KEY UPDATE  EBAYCATCD=?,  SHOPSMLCATCD=?  ";
			
			sql = sql.toUpperCase();
			
			pstmt = connection.prepareStatement(sql);
			
			List<ShopCateInfo> shopcateinfos = null;
			
			// In modify mode only items flagged as category changes are written.
			if(list.get(0).isModifyMode()) {
				shopcateinfos = list.stream()
						.filter(p-> p.isCategoryModify())
						.map(p-> new ShopCateInfo(p.getCid(), p.getEs_auction(), p.getEs_gmarket(),p.getEs_11st(),
								p.getEs_interpark(), p.getEs_storefarm(), p.getEsm_auction(), p.getEsm_gmarket(),"",p.getEs_coupang(),p.getCate_depth()))
						.distinct()
						.collect(Collectors.toList());
				
			}else {
				shopcateinfos = list.stream()
						.map(p-> new ShopCateInfo(p.getCid(), p.getEs_auction(), p.getEs_gmarket(),p.getEs_11st(),
								p.getEs_interpark(), p.getEs_storefarm(), p.getEsm_auction(), p.getEsm_gmarket(),"",p.getEs_coupang(),p.getCate_depth()))
						.distinct()
						.collect(Collectors.toList());
			}
			
						
			List<String> shopList = MLinkSessonUtil.ManagerShop;
						
			for(ShopCateInfo shopcateinf : shopcateinfos) {
				
				String class_cd4 = "";
				String class_cd3 = "";
				// Depth 4 means cid is a level-4 code, so its parent becomes class_cd3. Any other
				// depth treats cid itself as class_cd3 and leaves class_cd4 empty.
				if(shopcateinf.cate_dept.equals("4")) {
					class_cd4 = shopcateinf.cid;
					class_cd3 = getParentClassCd(list.get(0).getSearch(), "4", class_cd4);
				}else {
					class_cd3 = shopcateinf.cid ;
				}
				
				// Each lookup climbs one level and takes its own connection from the pool. A
				// missing level returns "", and the next level is then looked up with an empty
				// code.
				String class_cd2 = getParentClassCd(list.get(0).getSearch(), "3", class_cd3);
				String class_cd1 = getParentClassCd(list.get(0).getSearch(), "2", class_cd2);
				
				//카테고리 네임 조회
				String cateName = getCateName(list.get(0).getSearch(), class_cd3);
						
				//FULLCAT
				String full_cateName = getFullCateName(list.get(0).getSearch(), class_cd3);
				
				//대분류저장
				MLinkCateDao.get().categoryLargeInsert(class_cd1, getCateName(list.get(0).getSearch(), class_cd1), "0", "1", "MLink", "", list.get(0).getSearch());
				//중분류저장
				MLinkCateDao.get().categoryMidiumInsert(class_cd1, class_cd2, getCateName(list.get(0).getSearch(), class_cd2), "0", "1", "MLink", "", list.get(0).getSearch());
				//소분류저장
				MLinkCateDao.get().categorySmallInsert(class_cd2, class_cd3, getCateName(list.get(0).getSearch(), class_cd3), "0", "1", "MLink", "", "", list.get(0).getSearch());
				
				// Only depth-4 categories add a detail row under class_cd3.
				if(shopcateinf.cate_dept.equals("4")) {
					//상세분류 저장
					MLinkCateDao.get().categoryDetailInsert(class_cd3, class_cd4, getCateName(list.get(0).getSearch(), class_cd4), "0", "1", "도매의신", "", list.get(0).getSearch());
				}
				
				
				// One shopcatinf row is written per managed shop that has a code for this
				// category. Shops outside the switch keep an empty code and are skipped.
				for (String shopcd : shopList) {	
					String esm_code = "";
					String code = "";
					
					// Each market and its 1-suffixed code read the same category field. Only the
					// auction and gmarket pairs also carry an ESM code, and every other shop
					// stores an empty EBAYCATCD.
					switch(shopcd) {
					case "shop0067":
					case "shop00671":
						code = shopcateinf.es_auction;
						esm_code = shopcateinf.esm_auction;
						break;
					case "shop0068":
					case "shop00681":		
						code = shopcateinf.es_gmarket;
						esm_code = shopcateinf.esm_gmarket;
						break;
					case "shop0003":
					case "shop00031":
						code = shopcateinf.es_11st;
						break;
					case "shop0075":
						code = shopcateinf.es_coupang;
						break;
					case "shop0004":
						code = shopcateinf.es_interpark;
						break;
					case "shop0055":
						code = shopcateinf.es_storefarm;
						break;
					default:
						break;					
					}
										
					if(code.isEmpty()) continue;
					
					String seq = shopcateinf.cid;
					
					//-----------------------------------------------------쇼핑몰별 카테고리 연결 로직-----------------------------------------------------------------//
					
					//마켓별 카테고리를 저장하는 로직
					MLinkCateDao.get().setProductMstShopCategoryUpdate(shopcateinf.cid, shopcd, String.valueOf(seq), "3", list.get(0).getSearch());
					
					//-----------------------------------------------------쇼핑몰별 카테고리 연결 로직-----------------------------------------------------------------//					
					
					
					//임시 카테 분류.
					String catenm = shopcd.concat("_").concat(cateName);
					
					// Binds 13 and 14 repeat binds 6 and 7, so an existing row only gets EBAYCATCD
					// and SHOPSMLCATCD refreshed. SHOPCATNM is the shop code, an underscore and
					// the category name, as in shop0003_X.
					int i = 0;
					pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
					pstmt.setString(++i, shopcd);
					pstmt.setString(++i, seq);
					pstmt.setString(++i, catenm);
					pstmt.setString(++i, full_cateName);
					pstmt.setString(++i, esm_code);
					pstmt.setString(++i, code);
					pstmt.setString(++i, "일반배송상품");
					pstmt.setString(++i, "Y");
					pstmt.setString(++i, "01");
					pstmt.setString(++i, YDMASessonUtil.getUserInfo().getUserId());
					pstmt.setString(++i, YDMATimeUtil.getCurrentTimeByYDFormat());
					pstmt.setString(++i, esm_code);
					pstmt.setString(++i, code);
					
					pstmt.addBatch();
					
					pstmt.clearParameters();
				}	
					
				result++;
				row++;
								
				// 진행율의 메시지를 갱신한다.
				if( workload > 0 ) {
					// Monitor failures are printed and ignored, so they cannot stop the save.
					try {
						monitor.subTask("[카테고리 정보 처리중..] " + result + " of "+ workload + "...");						
						monitor.worked(1); 
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				
				// Flushes after every 1000th category, so 2500 categories flush at 1000 and 2000
				// and leave 500 for the final block. One category can add a batch row for each
				// managed shop, so one flush may carry up to 1000 times that many rows.
				if(result > 1 && result % 1000 == 0) { 
					pstmt.executeBatch();
					// Under JDBC, turning auto-commit back on commits everything sent so far, and
					// turning it off again opens a new transaction. The rollback in the catch
					// block therefore only undoes rows batched after the last flush.
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					
					row = 0;
				}
			}
			
			
			// Writes what is left after the last full chunk and commits it by turning auto-commit
			// back on.
			if(row > 0) {
				pstmt.executeBatch();
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}
			
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally{
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	
	/**
	 * option String으로 OPTION json 추출
	 * @param optionString
	 * @return
	 * @throws JsonProcessingException 
	 */
	public String getOptionJson(String optionString) throws JsonProcessingException {		
		
		// Serializes only the options part of the parsed option string.
		ObjectMapper mapper = new ObjectMapper();

		List<MLinkOption> options = MLinkCommon.get().getOptionList(optionString).options;
		
		return mapper.writeValueAsString(options);
	}
	
	/**
	 * Copies the 22 gosi values unchanged into JSON.
	 */
	public String getGosiInfoJson(ProductItemDto item) throws JsonProcessingException {		
		
		ObjectMapper mapper = new ObjectMapper();
		
		ShopGosiInfo shopGosiInfo = new ShopGosiInfo();
		
		shopGosiInfo.setGosi1(item.getGosi1());
		shopGosiInfo.setGosi2(item.getGosi2());
		shopGosiInfo.setGosi3(item.getGosi3());
		shopGosiInfo.setGosi4(item.getGosi4());
		shopGosiInfo.setGosi5(item.getGosi5());
		shopGosiInfo.setGosi6(item.getGosi6());
		shopGosiInfo.setGosi7(item.getGosi7());
		shopGosiInfo.setGosi8(item.getGosi8());
		shopGosiInfo.setGosi9(item.getGosi9());
		shopGosiInfo.setGosi10(item.getGosi10());
		shopGosiInfo.setGosi11(item.getGosi11());
		shopGosiInfo.setGosi12(item.getGosi12());
		shopGosiInfo.setGosi13(item.getGosi13());
		shopGosiInfo.setGosi14(item.getGosi14());
		shopGosiInfo.setGosi15(item.getGosi15());
		shopGosiInfo.setGosi16(item.getGosi16());
		shopGosiInfo.setGosi17(item.getGosi17());
		shopGosiInfo.setGosi18(item.getGosi18());
		shopGosiInfo.setGosi19(item.getGosi19());
		shopGosiInfo.setGosi20(item.getGosi20());
		shopGosiInfo.setGosi21(item.getGosi21());
		shopGosiInfo.setGosi22(item.getGosi22());

		
		return mapper.writeValueAsString(shopGosiInfo);
	}
	
	/**
	 * Jackson takes the keys gosi1 to gosi22 from these getters.
	 */
	private static class ShopGosiInfo{
		private String gosi1;
		private String gosi2;
		private String gosi3;
		private String gosi4;
		private String gosi5;
		private String gosi6;
		private String gosi7;
		private String gosi8;
		private String gosi9;
		private String gosi10;
		private String gosi11;
		private String gosi12;
		private String gosi13;
		private String gosi14;
		private String gosi15;
		private String gosi16;
		private String gosi17;
		private String gosi18;
		private String gosi19;
		private String gosi20;
		private String gosi21;
		private String gosi22;

		
		public String getGosi1() {
			return gosi1;
		}
		public void setGosi1(String gosi1) {
			this.gosi1 = gosi1;
		}
		public String getGosi2() {
			return gosi2;
		}
		public void setGosi2(String gosi2) {
			this.gosi2 = gosi2;
		}
		public String getGosi3() {
			return gosi3;
		}
		public void setGosi3(String gosi3) {
			this.gosi3 = gosi3;
		}
		public String getGosi4() {
			return gosi4;
		}
		public void setGosi4(String gosi4) {
			this.gosi4 = gosi4;
		}
		public String getGosi5() {
			return gosi5;
		}
		public void setGosi5(String gosi5) {
			this.gosi5 = gosi5;
		}
		public String getGosi6() {
			return gosi6;
		}
		public void setGosi6(String gosi6) {
			this.gosi6 = gosi6;
		}
		public String getGosi7() {
			return gosi7;
		}
		public void setGosi7(String gosi7) {
			this.gosi7 = gosi7;
		}
		public String getGosi8() {
			return gosi8;
		}
		public void setGosi8(String gosi8) {
			this.gosi8 = gosi8;
		}
		public String getGosi9() {
			return gosi9;
		}
		public void setGosi9(String gosi9) {
			this.gosi9 = gosi9;
		}
		public String getGosi10() {
			return gosi10;
		}
		public void setGosi10(String gosi10) {
			this.gosi10 = gosi10;
		}
		public String getGosi11() {
			return gosi11;
		}
		public void setGosi11(String gosi11) {
			this.gosi11 = gosi11;
		}
		public String getGosi12() {
			return gosi12;
		}
		public void setGosi12(String gosi12) {
			this.gosi12 = gosi12;
		}
		public String getGosi13() {
			return gosi13;
		}
		public void setGosi13(String gosi13) {
			this.gosi13 = gosi13;
		}
		public String getGosi14() {
			return gosi14;
		}
		public void setGosi14(String gosi14) {
			this.gosi14 = gosi14;
		}
		public String getGosi15() {
			return gosi15;
		}
		public void setGosi15(String gosi15) {
			this.gosi15 = gosi15;
		}
		public String getGosi16() {
			return gosi16;
		}
		public void setGosi16(String gosi16) {
			this.gosi16 = gosi16;
		}
		public String getGosi17() {
			return gosi17;
		}
		public void setGosi17(String gosi17) {
			this.gosi17 = gosi17;
		}
		public String getGosi18() {
			return gosi18;
		}
		public void setGosi18(String gosi18) {
			this.gosi18 = gosi18;
		}
		public String getGosi19() {
			return gosi19;
		}
		public void setGosi19(String gosi19) {
			this.gosi19 = gosi19;
		}
		public String getGosi20() {
			return gosi20;
		}
		public void setGosi20(String gosi20) {
			this.gosi20 = gosi20;
		}
		public String getGosi21() {
			return gosi21;
		}
		public void setGosi21(String gosi21) {
			this.gosi21 = gosi21;
		}
		public String getGosi22() {
			return gosi22;
		}
		public void setGosi22(String gosi22) {
			this.gosi22 = gosi22;
		}		
		
		
		
	}

	/**
	 * cate json 형식
	 * @param item
	 * @return
	 * @throws JsonProcessingException
	 */
	public static String getCateJson(ProductItemDto item) throws JsonProcessingException {		
		
		ObjectMapper mapper = new ObjectMapper();
						
		List<String> shopList = MLinkSessonUtil.ManagerShop;
		
		// One entry per managed shop, in ManagerShop order. ESM codes are filled only for
		// shop00681 and shop00671, and every other entry gets "". The JSON is stored in
		// SHOP_CID_INFO.
		List<ShopCateItem> cate_list = new ArrayList<ShopCateItem>();
		
		for (String shopcd : shopList) {
			
			ShopCateItem cateItem = new ShopCateItem();
			
			String esm_gmarket = shopcd.equals("shop00681")?item.getEsm_gmarket():"";
			String esm_auction = shopcd.equals("shop00671")?item.getEsm_auction():"";
			
			cateItem.shopcd = shopcd;
			cateItem.esm_gmarket = esm_gmarket;
			cateItem.esm_auction = esm_auction;
			cateItem.cid = getCategoryCd(shopcd, item);
			
			cate_list.add(cateItem);
		}
				
		return mapper.writeValueAsString(cate_list);
	}
	
	/**
	 * 쇼핑몰별 카테고리 코드값 얻기
	 * @param shopcd
	 * @param item
	 * @return
	 */
	public static String getCategoryCd(String shopcd, ProductItemDto item) {
		switch(shopcd) {
		  case "shop0067":
		  case "shop00671":
			  return item.getEs_auction();
		  case "shop0068":
		  case "shop00681":		
			  return item.getEs_gmarket();
		  case "shop0003":
		  case "shop00031":
			  return item.getEs_11st();
		  case "shop0004":
			  return item.getEs_interpark();
		  case "shop0055":
			  return item.getEs_storefarm();
		  // From here each value goes through String.valueOf, so a null field comes back as the
		  // text "null" rather than null.
		  case "shop0076":
			  return String.valueOf(item.getEs_tmon());
		  case "shop0106":
			  return String.valueOf(item.getEs_melchi());
		  case "shop0273":
			  return String.valueOf(item.getEs_kakao());
		  case "shop0287":
			  return String.valueOf(item.getEs_wemarket());
		  case "shop0372":
			  return String.valueOf(item.getEs_lotteon());
		  case "shop0411":
			  return String.valueOf(item.getEs_ssg());
		  case "shop0075":
			  return item.getEs_coupang();
		  default:
			  break;
		}
		
		// Shop codes that are not listed give "".
		return "";
	}
	
	/**
	 * The outer class reads these fields directly. cate_dept holds the item's category depth, and
	 * "4" marks a level-4 cid.
	 */
	private static class ShopCateInfo{
		private String cid;
		public String cate_dept;
		private String es_auction;
		private String es_gmarket;
		private String es_11st;
		private String es_interpark;
		private String es_storefarm;
		private String esm_auction;
		private String esm_gmarket;
		private String es_cafe24;
		private String es_coupang;
		private String es_godomall;
		
		public ShopCateInfo(String cid, String es_auction, String es_gmarket, String es_11st, String es_interpark, String es_storefarm, String esm_auction,
				String esm_gmarket, String es_cafe24, String es_coupang,String cate_depth) {
			this.cid = cid;
			this.es_auction = es_auction;
			this.es_gmarket = es_gmarket;
			this.es_11st = es_11st;
			this.es_interpark = es_interpark;
			this.es_storefarm = es_storefarm;
			this.esm_auction = esm_auction;
			this.esm_gmarket = esm_gmarket;
			this.es_cafe24 = es_cafe24;
			this.es_coupang = es_coupang;
			this.cate_dept = cate_depth;
		}			
	}
	
	/**
	 * 엑셀정보 저장
	 * @param contents
	 * @return
	 * @throws Exception
	 */
	public boolean excelUpdateOrdInfo(List<ProductItemDto> contents) throws Exception {
		boolean ret = false;
		 
	 try {	 
		    // Forks the work off the UI thread and allows cancel. run blocks until the operation
		    // ends.
		    IRunnableWithProgress op = new excelupdateProdThread(contents);
	        new ProgressMonitorDialog(new Shell()).run(true, true, op);
	        
	        // ret becomes true only when run returns. The return in finally replaces any rethrown
	        // exception, so a failure reaches the caller as false.
	        ret = true;
	    } catch(InvocationTargetException ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } catch(InterruptedException ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } catch(Exception ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } finally {	   
	    	// 예외는 출력만 하고 결과값을 반환
	    	return ret;
		}
	}
	
	/**
	 * 엑셀정보 저장
	 *
	 */
	private static class excelupdateProdThread implements IRunnableWithProgress {

		/**
		 * Total work is twice the item count, because both update steps tick once per item.
		 */
		private int workload;
		List<ProductItemDto> contents;
		
		public excelupdateProdThread(List<ProductItemDto> contents) {
			this.workload = contents.size();
			this.contents = contents;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	        monitor.beginTask("데이터 저장중..", workload*2);
	        
	        // Exceptions from either step are printed and passed on to the dialog, so the caller
	        // gets false.
	        try { 
	        	monitor.subTask("info");
	        	MLinkShopDao.get().excelProductInfoUpdate(contents, monitor, workload);
	        	
	        	// A cancel during the first step stops before shopprodin is touched.
	        	if (monitor.isCanceled()) {
		        	monitor.done();
		        	return;
		        }
	        	
	        	monitor.subTask("in");
	        	MLinkShopDao.get().excelProductInUpdate(contents, monitor, workload);
	        	
			} catch (Exception e) {
				e.printStackTrace();
				throw new InvocationTargetException(e);
			}
	        
			monitor.done();
		}
	}

	public boolean saveOrdInfo(List<ProductItemDto> contents) throws Exception {
		boolean ret = false;
		 
	 try {	 
		    IRunnableWithProgress op = new saveProdThread(contents);
	        new ProgressMonitorDialog(new Shell()).run(true, true, op);
	        
	        ret = true;
	    } catch(InvocationTargetException ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } catch(InterruptedException ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } catch(Exception ex) {
	    	ex.printStackTrace();
	    	throw ex;
	    } finally {	   
	    	// 예외는 출력만 하고 결과값을 반환
	    	return ret;
		}
	}

	private static class saveProdThread implements IRunnableWithProgress {

		private int workload;
		List<ProductItemDto> contents;
		
		public saveProdThread(List<ProductItemDto> contents) {
			this.workload = contents.size();
			this.contents = contents;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	        // Three units per item, one for each step, although the option step ticks only for
	        // products with options and the category step ticks per category.
	        monitor.beginTask("데이터 저장중..", workload*3);
	        
	        try { 
	        	monitor.subTask("saveShopProdInfo");
	        	// Product rows go first and are committed, because the option step looks up their
	        	// PRODSEQ by goods code. Categories come last.
	        	MLinkShopDao.saveShopProdInfo(contents, monitor, workload);
	        	
	        	// Cancel is checked only after this first step. Once the option step starts, the
	        	// category step runs as well.
	        	if (monitor.isCanceled()) {
		        	monitor.done();
		        	return;
		        }
	        	
	        	monitor.subTask("saveShopOptProdInfo");
	        	MLinkShopDao.saveShopOptProdInfo(contents, monitor, workload);
	        	
	        	monitor.subTask("saveCategory");
	        	MLinkShopDao.saveCategory(contents, monitor, workload);
	        	
			} catch (Exception e) {
				e.printStackTrace();
				throw new InvocationTargetException(e);
			}
	        
			monitor.done();
		}
	}


	/**
	 * 옵션정보 저장
	 * @param contents
	 * @throws Exception
	 */
	public static void saveShopOptProdInfo(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		
		int result = 0;
		int row = 0;
		
		Connection connection2 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist2 = new ArrayList<PreparedStatement>();
		
		try {
		
			connection2 = DBCPInit.getInstance().getConnection();
			connection2.setAutoCommit(false);

			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("PRODSEQ");
			lstInsert.add("SKUSEQ"); 
			lstInsert.add("COMPNO");
			lstInsert.add("PRODCD");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("LIMIT_PRICE");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			
			List<String> lstUpdate = new ArrayList<String>();

			lstUpdate.add("PRODCD");
			lstUpdate.add("OPTPRODCD");
			lstUpdate.add("OPTPRODNM");
			lstUpdate.add("OPTSPECDES");
			lstUpdate.add("OPTSAFESTOCK");
			lstUpdate.add("OPTVERTSTOCK");
			lstUpdate.add("OPTADDAMT");
			lstUpdate.add("LIMIT_PRICE");
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");
	    	
	    	String sql2 = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodinfo");
	    	sql2 = sql2.toUpperCase();

			pstmt2 = connection2.prepareStatement(sql2);
	    	
	    	statementlist2.add(pstmt2);				
					
			String sql = "SELECT prodseq  " + 
					"FROM shopprodinfo " + 
					"where compno = ? " + 
					"and compayny_goods_cd=? ";
			
			sql = sql.toUpperCase();

			pstmt = connection2.prepareStatement(sql);

			for (ProductItemDto item : contents) {		
				if(item.isModifyMode() && !item.isOptionModify()) continue;
				
				YDMAStringUtil.Print();
				
				//옵션리스트 처리
				String optionString = item.getSelect_option();
				int prodseq = 0;

				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, item.getIcode());

				// prodseq is read from the shopprodinfo row of this goods code, and only the first
				// matching row is used. It stays 0 when no row is found.
				rs = pstmt.executeQuery();
				
				if (rs.next()) {
					prodseq = rs.getInt(1);
				}				
				
				//옵션이 없을경우 다음 row 처리
				if(optionString.isEmpty()) {
					// Products without options skip the insert, and they also skip the count and
					// the progress tick below.
					continue;
				}
				
				YDMAStringUtil.Print();				
				
				List<MLinkOption> options = MLinkCommon.get().getOptionList(optionString).options;
								
				int i = 1;				
				for(MLinkOption option : options) {
	
					int rowIdx2 = 0;

					// Thirteen binds follow lstInsert order. Then ten follow lstUpdate order,
					// starting with PRODCD at the "for modify" block.
					pstmt2.setInt(++rowIdx2, prodseq);
					pstmt2.setInt(++rowIdx2, i);
					pstmt2.setString(++rowIdx2, YDMASessonUtil.getCompnoInfo().getCompno());
					pstmt2.setString(++rowIdx2, item.getIcode());
					
					// SKU numbers restart at 1 for each product and follow the parsed option
					// order. The third option of goods code A100 gives A100-03.
					String optrprodcd = item.getIcode()
							.concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i),2,"0"));
					
					pstmt2.setString(++rowIdx2, optrprodcd);
					
					pstmt2.setString(++rowIdx2, option.getOptionName1());
					// The spec text is name1:name2, or just name1 when name2 is empty, and empty
					// when name1 is empty. Red and L give Red:L.
					pstmt2.setString(++rowIdx2, !option.getOptionName1().equals("")? 
							option.getOptionName1().concat(option.getOptionName2().equals("")?"":":".concat(option.getOptionName2())):"");
					
					// A sold-out value of 0 sets both safe and virtual stock to 999. Any other
					// value sets both to 0.
					int cnt = option.getSoldOut() == 0 ? 999 : 0;
					
					pstmt2.setInt(++rowIdx2, cnt);

					pstmt2.setInt(++rowIdx2, cnt);
										
					// Stored as the difference from the product price. An option at 12000 on a
					// 10000 product stores 2000, and a cheaper option stores a negative amount.
					int price = option.getOptionPrice() - YDMAStringUtil.convertToInt(item.getPrice());					
					pstmt2.setInt(++rowIdx2, price);
					
					pstmt2.setInt(++rowIdx2, option.getCompliancePrice());
					
					pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
					pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId());

					//for modify					
					pstmt2.setString(++rowIdx2, item.getIcode());
					pstmt2.setString(++rowIdx2, optrprodcd);
					pstmt2.setString(++rowIdx2, option.getOptionName1());
					pstmt2.setString(++rowIdx2, !option.getOptionName1().equals("")? 
							option.getOptionName1().concat(option.getOptionName2().equals("")?"":":".concat(option.getOptionName2())):"");
					pstmt2.setInt(++rowIdx2, cnt);

					pstmt2.setInt(++rowIdx2, cnt);
										
					pstmt2.setInt(++rowIdx2, price);
					
					pstmt2.setInt(++rowIdx2, option.getCompliancePrice());
					
					pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
					pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId());					
					
					pstmt2.addBatch();
					
					pstmt2.clearParameters();

					i++;
					row++;
				}

				// count 처리
				result++;				

				// result counts products, not option rows, so one flush can hold more than 1000
				// rows.
				if((result) > 1 && (result) % 1000 == 0) {
					pstmt2.executeBatch();
					connection2.setAutoCommit(true);
					pstmt2.clearBatch();
					connection2.setAutoCommit(false);
					
					row = 0;
				}

				// 진행율의 메시지를 갱신한다.
				if( workload > 0 ) {
					try {
						monitor.subTask("[옵션정보 처리중..] " + " " + result + " of "+ workload + "...");						
						
						monitor.worked(1); 
						
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
				}
			}
						
			// 나머지 rows 처리
			if(row > 0) {
				YDMAStringUtil.Print(pstmt2.toString());
				pstmt2.executeBatch();

				connection2.setAutoCommit(true);
				pstmt2.clearBatch();
			}
								
		} catch (Exception ex) {
			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		} finally{
			DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs);
		}
		
	}
	
	/***
	 * 쿼리 처리용 메소드
	 * @param lstInsert 입력되는 컬럼정보
	 * @param lstUpdate 수정되는 컬럼과 수정데이터 정보
	 * @param tableName 쿼리가 적용될 테이블명
	 * @return insert 또는 update 쿼리문 반환 
	 */
	public static String getInsertOrUpdateQueryMapper(List<String> lstInsert, List<String> lstUpdate, String tableName){
		
		// For inserts [A,B] and updates [B] this builds "INSERT INTO t (A,B)  VALUES (?,?) "
		// followed by "ON DUPLICATE KEY  UPDATE B = ?". That makes three placeholders, bound as A,
		// B, then B again. Table and column names are pasted in as given.
		StringBuilder sb_result = new StringBuilder();
		
		/***
		 * sb_result ==> "INSERT INTO " + tableName 값을 담는것
		 */ 
		sb_result.append(String.format("INSERT INTO %s ", tableName));
		
		/***
		 * head ==> insql문에 붙일 컬럼명을 String값으로 자동 생성해줌.
		 */ 
		String head = lstInsert.stream().collect(Collectors.joining(",", "(", ") "));
		
		/***
		 * bottom ==> insql문을 붙일 VALUES 문을 String형태로 만들어줌.
		 * 컬럼 개수만큼 ?(바인딩변수) 발생
		 */
		String bottom = lstInsert.stream().map(p->"?").collect(Collectors.joining(",", " VALUES (", ") "));
		sb_result.append(head);
		sb_result.append(bottom); 
		
		/***
		 * on duplicate key update
		 * 메소드에 파라미터값으로 2번째 List 값이 있을경우 dupupdate문 작동.
		 */
		if(lstUpdate != null) {
			sb_result.append("\r\n ON DUPLICATE KEY  UPDATE \r\n");
			String str_update = lstUpdate.stream().map(p->p.concat(" = ?")).collect(Collectors.joining(","));
			sb_result.append(str_update);
		}
		
		return sb_result.toString();
	}
	
	/**
	 * 상품정보저장
	 * shopprodinfo 저장
	 * @param contents
	 * @throws Exception
	 */
	public static int saveShopProdInfo(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		
		int result = 0;
		int row = 0;
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

		try {		
			// This company number feeds both the COMPNO column and the chgitems lookup.
			String compno = YDMASessonUtil.getUserInfo().getCompno();
			 
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("COMPNO");
			lstInsert.add("GOODS_NM");
			lstInsert.add("GOODS_KEYWORD");
			lstInsert.add("MODEL_NM");
			lstInsert.add("BRAND_NM");
			lstInsert.add("COMPAYNY_GOODS_CD");
			lstInsert.add("PARTNER_ID");
			
			lstInsert.add("GOODS_SEARCH");
			
			
			lstInsert.add("SHOP_CID_INFO");
			lstInsert.add("SELECT_OPTION");
			lstInsert.add("TEXT_OPTION");
			
			lstInsert.add("CLASS_CD1");
			lstInsert.add("CLASS_CD2");
			lstInsert.add("CLASS_CD3");
			lstInsert.add("CLASS_CD4");
			lstInsert.add("MAKER");
			lstInsert.add("ORIGIN");
			
			lstInsert.add("STATUS");
			lstInsert.add("TAX_YN");
			lstInsert.add("DELV_TYPE");
			lstInsert.add("DELV_COST");
			
			lstInsert.add("GOODS_COST");
			lstInsert.add("GOODS_PRICE");
			lstInsert.add("GOODS_CONSUMER_PRICE");
			
			lstInsert.add("ISLIMIT");
			lstInsert.add("LIMIT_PRICE");		
			lstInsert.add("IS_OVERSEAS");
			lstInsert.add("ADULT");		
			lstInsert.add("ISRETURN");
			lstInsert.add("ITYPE");
			lstInsert.add("CHAR_1_NM");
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
			lstInsert.add("GOODS_REMARKS");
			lstInsert.add("CERT_TYPE");
			lstInsert.add("CERT");
			lstInsert.add("CERTNO");
			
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
			
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			
			lstInsert.add("ShopSendStatus");				
			lstInsert.add("ShopModifyContent");

			lstInsert.add("GMCATEGNM");
			lstInsert.add("DELV_QTY");
			
			List<String> lstUpdate = new ArrayList<String>();
			
			lstUpdate.add("GOODS_NM");
			lstUpdate.add("MODEL_NM");
			lstUpdate.add("GOODS_KEYWORD");
			lstUpdate.add("BRAND_NM");
			lstUpdate.add("COMPAYNY_GOODS_CD");
			
			lstUpdate.add("GOODS_SEARCH");
			lstUpdate.add("SHOP_CID_INFO");
			lstUpdate.add("SELECT_OPTION");
			
			lstUpdate.add("TEXT_OPTION");
			lstUpdate.add("CLASS_CD1");
			lstUpdate.add("CLASS_CD2");
			lstUpdate.add("CLASS_CD3");
			lstUpdate.add("CLASS_CD4");
			lstUpdate.add("MAKER");
			lstUpdate.add("ORIGIN");
			
			lstUpdate.add("STATUS");
			lstUpdate.add("TAX_YN");
			lstUpdate.add("DELV_TYPE");
			lstUpdate.add("DELV_COST");
			
			lstUpdate.add("GOODS_COST");
			lstUpdate.add("GOODS_PRICE");
			lstUpdate.add("GOODS_CONSUMER_PRICE");
			
			lstUpdate.add("ISLIMIT");
			lstUpdate.add("LIMIT_PRICE");
			lstUpdate.add("IS_OVERSEAS");
			lstUpdate.add("ADULT");
			lstUpdate.add("ISRETURN");
			
			lstUpdate.add("ITYPE");
			lstUpdate.add("CHAR_1_NM");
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
			lstUpdate.add("GOODS_REMARKS");
			lstUpdate.add("CERT_TYPE");
			lstUpdate.add("CERT");
			lstUpdate.add("CERTNO");
			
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
			
			// Both branches add one date column and one user column. This keeps the two binds
			// after the gosi values in place. A run with workload 0 updates MODIFYDT and MODIFYID
			// instead of INSERTDT and INSERTID.
			if(workload > 0)
			{
				lstUpdate.add("INSERTDT");
				lstUpdate.add("INSERTID");
			}
			else
			{
				lstUpdate.add("MODIFYDT");
				lstUpdate.add("MODIFYID");
			}
			
			
			lstUpdate.add("ShopSendStatus");				
			lstUpdate.add("ShopModifyContent");
			
			lstUpdate.add("GMCATEGNM");
			lstUpdate.add("DELV_QTY");

	    	String sql = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shopprodinfo");
	    	sql = sql.toUpperCase();

			pstmt = connection.prepareStatement(sql);

			statementlist.add(pstmt);
			
			for (ProductItemDto item : contents) {

				//1. 정보보정은 정보변경/정보수정만 저장
				//2. 전체저장은 모두 저장
				
				int rowIdx = 0;

				//modifymode에서 상품정보를 변경하지 않았을 경우 통과 
				if(item.isModifyMode() && !item.isBaseInfoModify()) continue;
				
				//JSON 정보
				String cate_json = getCateJson(item);
				
				String select_option = item.getSelect_option();
				
				
				String class_cd4 = "";
				String class_cd3 = "";
				// Depth 4 means cid is a level-4 code whose parent becomes CLASS_CD3. Any other
				// depth uses cid as CLASS_CD3 and leaves CLASS_CD4 empty.
				if(item.getCate_depth().equals("4")) {
					class_cd4 = item.getCid();
					class_cd3 = getParentClassCd(item.getSearch(), "4", class_cd4);
				}else {
					class_cd3 = item.getCid() ;
				}
				
				String class_cd2 = getParentClassCd(item.getSearch(), "3", class_cd3);
				String class_cd1 = getParentClassCd(item.getSearch(), "2", class_cd2);
				
				// Every bind in this loop follows lstInsert order first and then lstUpdate order,
				// starting again at GOODS_NM after the chgitems lookup. Adding or moving a column
				// needs a matching bind in both halves, or every later placeholder shifts by one.
				pstmt.setString(++rowIdx, compno);
				pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(item.getIname(),100));
				pstmt.setString(++rowIdx, item.getSearch());
				pstmt.setString(++rowIdx, item.getIcode());
				
				pstmt.setString(++rowIdx, item.getBrand());
				pstmt.setString(++rowIdx, item.getIcode());
				pstmt.setString(++rowIdx, item.getVender_code());
				
				pstmt.setString(++rowIdx, item.getKeyword());
				
				//개별
				pstmt.setString(++rowIdx, cate_json);
				pstmt.setString(++rowIdx, select_option);				
				pstmt.setString(++rowIdx, item.getText_option());				
				
				
				pstmt.setString(++rowIdx, class_cd1);
				pstmt.setString(++rowIdx, class_cd2);
				pstmt.setString(++rowIdx, class_cd3);
				pstmt.setString(++rowIdx, class_cd4);
				pstmt.setString(++rowIdx, item.getMaker());
				pstmt.setString(++rowIdx, item.getIcountry());
				
				pstmt.setString(++rowIdx, item.getStatus());
				pstmt.setString(++rowIdx, item.getTax());
				pstmt.setString(++rowIdx, item.getDelivery_type());
				pstmt.setString(++rowIdx, item.getDelivery_amount());
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice_consumer()));
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIslimit()));//ISLIMIT
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getLimit_price()));//LIMIT_PRICE
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIs_overseas()));//IS_OVERSEAS
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getAdult()));//ADULT
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIsreturn()));//ISRETURN
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getItype()));//ITYPE
				
				MLinkOptionList options = MLinkCommon.get().getOptionList(item.getSelect_option());
				
				// An option string without a first option name is stored as 단품.
				String option = options.getChar_1_nm().isEmpty() ? "단품":options.getChar_1_nm();
				pstmt.setString(++rowIdx, option);
				pstmt.setString(++rowIdx, options.getChar_2_nm());
				pstmt.setString(++rowIdx, options.getChar_2_val());
				
				List<String> imgs = new ArrayList<>();
				
				// IMG_PATH to IMG_PATH9 always take ten binds. An item with three images binds
				// those three paths and then seven empty strings. Images past the tenth are
				// dropped.
				for (int i = 0; i < 10; i++) {
										
					if(i > item.getImg().length-1) {
						imgs.add("");
					}else {
						imgs.add(item.getImg()[i]);
					}
				}
				
				for (String img : imgs) {			
					pstmt.setString(++rowIdx, img);
				}
			    
				// Double quotes become single quotes, then every backslash is removed, so a\"b is
				// stored as a'b.
				String content = item.getContent().replaceAll("\"", "'");
				// The Java literal is the regex \\, which matches one backslash.
				content = content.replaceAll("\\\\","");
				pstmt.setString(++rowIdx, content);

				pstmt.setString(++rowIdx, item.getCert_type());
				pstmt.setString(++rowIdx, item.getCert());
				pstmt.setString(++rowIdx, item.getCert_no());
				
				
				pstmt.setString(++rowIdx, "N");
				pstmt.setString(++rowIdx, "9");
				pstmt.setString(++rowIdx, "Y");
				
				// This only prefixes a zero, so gosi code 5 is stored as 05 and 12 as 012.
				pstmt.setString(++rowIdx, "0" + item.getGosi_code());
				
				pstmt.setString(++rowIdx, item.getGosi1());
				pstmt.setString(++rowIdx, item.getGosi2());
				pstmt.setString(++rowIdx, item.getGosi3());
				pstmt.setString(++rowIdx, item.getGosi4());
				pstmt.setString(++rowIdx, item.getGosi5());
				pstmt.setString(++rowIdx, item.getGosi6());
				pstmt.setString(++rowIdx, item.getGosi7());
				pstmt.setString(++rowIdx, item.getGosi8());
				pstmt.setString(++rowIdx, item.getGosi9());
				pstmt.setString(++rowIdx, item.getGosi10());
				pstmt.setString(++rowIdx, item.getGosi11());
				pstmt.setString(++rowIdx, item.getGosi12());
				pstmt.setString(++rowIdx, item.getGosi13());
				pstmt.setString(++rowIdx, item.getGosi14());
				pstmt.setString(++rowIdx, item.getGosi15());
				pstmt.setString(++rowIdx, item.getGosi16());
				pstmt.setString(++rowIdx, item.getGosi17());
				pstmt.setString(++rowIdx, item.getGosi18());
				pstmt.setString(++rowIdx, item.getGosi19());
				pstmt.setString(++rowIdx, item.getGosi20());
				pstmt.setString(++rowIdx, item.getGosi21());
				pstmt.setString(++rowIdx, item.getGosi22());
				pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
				pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
				pstmt.setInt(++rowIdx, item.getShopSendStatus());
				String modifyContent = item.getChange_list();
				pstmt.setString(++rowIdx, modifyContent);
				
				pstmt.setString(++rowIdx, item.getPa_gmarket());//GMCATEGNM : 지마켓 카테고리
				pstmt.setString(++rowIdx, item.getDelivery_qty());//DELV_QTY
				
				//--------------------여기서 add와 update 분기 구분.................. 이후로 update용 데이터................//				
				String[] chgitems = getShopProductInfoValues(compno, item.getIcode());
				
				//상품명을 직접 수정한 경우 기존 값 유지
				if(chgitems[0] != null && chgitems[0].contains("2"))
				{
					// chgitems[0] holds SELFMOD_NO and chgitems[5] the stored GOODS_NM. Every slot
					// is null when shopprodinfo has no row yet, so new products take the else
					// branches.
					pstmt.setString(++rowIdx, chgitems[5]);
				}else
				{
					pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(item.getIname(),100));
				}
				
				pstmt.setString(++rowIdx, item.getIcode());
				if(chgitems[0] != null && chgitems[0].contains("3"))
				{
					// chgitems[6] is the stored GOODS_KEYWORD.
					pstmt.setString(++rowIdx, chgitems[6]);
				}else
				{
					pstmt.setString(++rowIdx, item.getSearch());
				}
				
				pstmt.setString(++rowIdx, item.getBrand());
				pstmt.setString(++rowIdx, item.getIcode());
				
				pstmt.setString(++rowIdx, item.getKeyword());
				
				//개별
				pstmt.setString(++rowIdx, cate_json);
				pstmt.setString(++rowIdx, select_option);				
				pstmt.setString(++rowIdx, item.getText_option());
								
				
				//카테고리를 직접 수정한 경우 기존 값 유지
				if(chgitems[0] != null && chgitems[0].contains("1"))
				{

					// Slots 1 to 4 are the stored CLASS_CD1 to CLASS_CD4, in that order.
					pstmt.setString(++rowIdx, chgitems[1]);
					pstmt.setString(++rowIdx, chgitems[2]);				
					pstmt.setString(++rowIdx, chgitems[3]);
					pstmt.setString(++rowIdx, chgitems[4]);	
				}else
				{
					pstmt.setString(++rowIdx, class_cd1);
					pstmt.setString(++rowIdx, class_cd2);
					pstmt.setString(++rowIdx, class_cd3);
					pstmt.setString(++rowIdx, class_cd4);
				}
				
				pstmt.setString(++rowIdx, item.getMaker());
				pstmt.setString(++rowIdx, item.getIcountry());
				
				pstmt.setString(++rowIdx, item.getStatus());
				// Only the update half recodes TAX_YN: tax 0 is stored as 1 and anything else as
				// 2. The insert half stores the raw value.
				pstmt.setString(++rowIdx, item.getTax().equals("0")?"1":"2");
				pstmt.setString(++rowIdx, item.getDelivery_type());
				pstmt.setString(++rowIdx, item.getDelivery_amount());
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice_consumer()));
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIslimit()));//ISLIMIT
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getLimit_price()));//LIMIT_PRICE
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIs_overseas()));//IS_OVERSEAS
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getAdult()));//ADULT
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getIsreturn()));//ISRETURN
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getItype()));//ITYPE
				
				pstmt.setString(++rowIdx, option);
				pstmt.setString(++rowIdx, options.getChar_2_nm());
				pstmt.setString(++rowIdx, options.getChar_2_val());
								
				for (String img : imgs) {			
					pstmt.setString(++rowIdx, img);
				}
			    
				pstmt.setString(++rowIdx, content);

				pstmt.setString(++rowIdx, item.getCert_type());
				pstmt.setString(++rowIdx, item.getCert());
				pstmt.setString(++rowIdx, item.getCert_no());
				
				
				pstmt.setString(++rowIdx, "N");
				pstmt.setString(++rowIdx, "9");
				pstmt.setString(++rowIdx, "Y");
				
				pstmt.setString(++rowIdx, "0" + item.getGosi_code());
				
				pstmt.setString(++rowIdx, item.getGosi1());
				pstmt.setString(++rowIdx, item.getGosi2());
				pstmt.setString(++rowIdx, item.getGosi3());
				pstmt.setString(++rowIdx, item.getGosi4());
				pstmt.setString(++rowIdx, item.getGosi5());
				pstmt.setString(++rowIdx, item.getGosi6());
				pstmt.setString(++rowIdx, item.getGosi7());
				pstmt.setString(++rowIdx, item.getGosi8());
				pstmt.setString(++rowIdx, item.getGosi9());
				pstmt.setString(++rowIdx, item.getGosi10());
				pstmt.setString(++rowIdx, item.getGosi11());
				pstmt.setString(++rowIdx, item.getGosi12());
				pstmt.setString(++rowIdx, item.getGosi13());
				pstmt.setString(++rowIdx, item.getGosi14());
				pstmt.setString(++rowIdx, item.getGosi15());
				pstmt.setString(++rowIdx, item.getGosi16());
				pstmt.setString(++rowIdx, item.getGosi17());
				pstmt.setString(++rowIdx, item.getGosi18());
				pstmt.setString(++rowIdx, item.getGosi19());
				pstmt.setString(++rowIdx, item.getGosi20());
				pstmt.setString(++rowIdx, item.getGosi21());
				pstmt.setString(++rowIdx, item.getGosi22());
				pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
				pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
				
				//직접 수정한 항목이 있으면 6100으로 저장
				if(chgitems[0] != null && chgitems[0].length() > 0)
				{
					// Any self-mod flag, not only 1 to 3, forces 6100 in place of the item's own
					// send status. excelProductInfoUpdate writes ":1:2:3:4:5" to SELFMOD_NO, so
					// goods touched by it keep 6100 on every later resave.
					pstmt.setInt(++rowIdx, ProductStatus.자체변경);
				}else
				{
					pstmt.setInt(++rowIdx, item.getShopSendStatus());
				}
				
				pstmt.setString(++rowIdx, modifyContent);
				
				pstmt.setString(++rowIdx, item.getPa_gmarket());//GMCATEGNM : 지마켓 카테고리
				pstmt.setString(++rowIdx, item.getDelivery_qty());//DELV_QTY
				
				// count 처리
				result++;
				row++;
										
				// 진행율의 메시지를 갱신한다.
				if( workload > 0 ) {
					try {
						monitor.subTask("[상품정보 처리중..] "+item.getIcode()+" " + result + " of "+ workload + "...");						
						monitor.worked(1); 
						
						// Cancelling breaks before addBatch, so the current item is not written.
						// Items already batched are still executed by the remainder block after
						// the loop, and the returned count includes the skipped item.
						if (monitor.isCanceled()) {
				        	monitor.done();
				        	break;
				        }
						
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
				}
								
				YDMAStringUtil.Print("[insert shopprodinfo]" + pstmt.toString());				
    			
				pstmt.addBatch();
				pstmt.clearParameters();
    		
				// Flushes every 1000 products, and each flushed chunk is committed by the
				// auto-commit toggle.
				if((result) > 1 && (result) % 1000 == 0) {
					
					pstmt.executeBatch();					
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					
					row = 0;					
				}

			}
						
			// 나머지 rows 처리
			if(row > 0) {

				pstmt.executeBatch();

				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}
		
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
		return result;
	}

	/**
	 * naver delivery code url 반환
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public List<ShopOrderMstDto> getNaverDeliveryCode(List<ShopOrderMstDto> list) throws Exception{
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "select ifnull(URL,'') "
					+ "from expressdeliverys "
					+ "where CODE = ? ";
			sql = sql.toUpperCase();
			
			pstmt = connection.prepareStatement(sql);

			// Only the first element is used: its delvcode is looked up and the URL is set on it.
			// The list must not be empty, and the other elements come back unchanged.
			pstmt.setString(1, list.get(0).getDelvcode());
			
			YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
			rs = pstmt.executeQuery();

			
			// If the code has no row, delvurl keeps its old value.
			while (rs.next()) {
				int columnIndex = 0;
				
				list.get(0).setDelvurl(rs.getString(++columnIndex) );
				
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

		return list;
	}

	/**
	 * 수정된 shopprodin 상품 저장
	 * @param parentList
	 * @throws Exception
	 */
	public void setShopProductInUpdate(List<ProductDTO> parentList) throws Exception {
		int result = 0;
		int row = 0;
		
		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			StringBuilder sql = new StringBuilder();
			
			sql.append(" update shopprodin set \r\n");
			
			sql.append("CLASS_CD1 = ? ,\r\n ");
			sql.append("CLASS_CD2 = ? ,\r\n ");
			sql.append("CLASS_CD3 = ? ,\r\n ");
			sql.append("CLASS_CD4 = ? ,\r\n ");
			sql.append("GOODS_NM = ? ,\r\n ");
			sql.append("GOODS_SEARCH = ? ,\r\n ");
			sql.append("MODEL_NM = ? ,\r\n ");
			sql.append("BRAND_NM = ? ,\r\n ");
			
			sql.append("SELECT_OPTION = ? ,\r\n ");
			sql.append("TEXT_OPTION = ? ,\r\n ");
			
			sql.append("GOODS_COST = ? ,\r\n ");
			
			sql.append("ISLIMIT = ? ,\r\n ");
			sql.append("LIMIT_PRICE = ? ,\r\n ");
			sql.append("IS_OVERSEAS = ? ,\r\n ");
			sql.append("ADULT = ? ,\r\n ");
			sql.append("ISRETURN = ? ,\r\n ");
			sql.append("ITYPE = ? ,\r\n ");
			sql.append("CHAR_1_NM = ? ,\r\n ");
			sql.append("CHAR_2_NM = ? ,\r\n ");
			sql.append("CHAR_2_VAL = ? ,\r\n ");
			sql.append("CERT_TYPE = ? ,\r\n ");
			sql.append("CERT = ? ,\r\n ");
			sql.append("CERTNO = ? ,\r\n ");
			sql.append("STOCK_USE_YN = ? ,\r\n ");
			sql.append("OPT_TYPE = ? ,\r\n ");
			sql.append("PROP_EDIT_YN = ? ,\r\n ");
			sql.append("MAKER = ? ,\r\n ");
			sql.append("ORIGIN = ? ,\r\n ");
			sql.append("STATUS = ? ,\r\n ");
			sql.append("TAX_YN = ? ,\r\n ");
			sql.append("DELV_TYPE = ? ,\r\n ");
			sql.append("DELV_COST = ? ,\r\n ");
			sql.append("GOODS_PRICE = ? ,\r\n ");
			sql.append("GOODS_CONSUMER_PRICE = ? ,\r\n ");
			sql.append("IMG_PATH = ? ,\r\n ");
			sql.append("IMG_PATH1 = ? ,\r\n ");
			sql.append("IMG_PATH2 = ? ,\r\n ");
			sql.append("IMG_PATH3 = ? ,\r\n ");
			sql.append("IMG_PATH4 = ? ,\r\n ");
			sql.append("IMG_PATH5 = ? ,\r\n ");
			sql.append("IMG_PATH6 = ? ,\r\n ");
			sql.append("IMG_PATH7 = ? ,\r\n ");
			sql.append("IMG_PATH8 = ? ,\r\n ");
			sql.append("IMG_PATH9 = ? ,\r\n ");
			sql.append("GOODS_REMARKS = ? ,\r\n ");	
			sql.append("PROP1_CD = ? ,\r\n ");			
			
			sql.append("PROP_VAL1 = ? ,\r\n ");
			sql.append("PROP_VAL2 = ? ,\r\n ");
			sql.append("PROP_VAL3 = ? ,\r\n ");
			sql.append("PROP_VAL4 = ? ,\r\n ");
			sql.append("PROP_VAL5 = ? ,\r\n ");
			sql.append("PROP_VAL6 = ? ,\r\n ");
			sql.append("PROP_VAL7 = ? ,\r\n ");
			sql.append("PROP_VAL8 = ? ,\r\n ");
			sql.append("PROP_VAL9 = ? ,\r\n ");
			sql.append("PROP_VAL10 = ? ,\r\n ");
			sql.append("PROP_VAL11 = ? ,\r\n ");
			sql.append("PROP_VAL12 = ? ,\r\n ");
			sql.append("PROP_VAL13 = ? ,\r\n ");
			sql.append("PROP_VAL14 = ? ,\r\n ");
			sql.append("PROP_VAL15 = ? ,\r\n ");
			sql.append("PROP_VAL16 = ? ,\r\n ");
			sql.append("PROP_VAL17 = ? ,\r\n ");
			sql.append("PROP_VAL18 = ? ,\r\n ");
			sql.append("PROP_VAL19 = ? ,\r\n ");
			sql.append("PROP_VAL20 = ? ,\r\n ");
			sql.append("PROP_VAL21 = ? ,\r\n ");
			sql.append("PROP_VAL22 = ? ,\r\n ");		
			
			sql.append("SHOPMODIFYCONTENT = ? ,\r\n ");
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");			
			
			sql.append("modifydt = ? ,\r\n ");
			sql.append("modifyid = ? \r\n ");
			
			sql.append("where sendseq = ? and compno = ? ");
			
			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			statementlist.add(pstmt);
			
			for (ProductDTO dto : parentList) {
				
				//해당 상품의 shopprodin 목록
				List<ProductDTO> childList = getShopProductInRows(dto.getPRODSEQ());
				
				// Each shopprodin row of the product is updated on its own, matched by SENDSEQ and
				// the session company number.
				for (ProductDTO dtoch : childList) {
					int j = 0;
					
					//1. 카테고리
					if(dtoch.getSelfmod_no().contains("1")) {
						pstmt.setString(++j, dtoch.getClass_cd1());
						pstmt.setString(++j, dtoch.getClass_cd2());
						pstmt.setString(++j, dtoch.getClass_cd3());
						pstmt.setString(++j, dtoch.getClass_cd4());
					}else{
						pstmt.setString(++j, dto.getClass_cd1());
						pstmt.setString(++j, dto.getClass_cd2());
						pstmt.setString(++j, dto.getClass_cd3());
						pstmt.setString(++j, dto.getClass_cd4());
					}
					
					//2. 상품명
					if(dtoch.getSelfmod_no().contains("2")) {
						pstmt.setString(++j, dtoch.getGoods_nm());						
					}else{
						pstmt.setString(++j, dto.getGoods_nm());
					}
					
					//3. 검색어
					if(dtoch.getSelfmod_no().contains("3")) {
						pstmt.setString(++j, dtoch.getGoods_search());
						
					}else{
						pstmt.setString(++j, dto.getGoods_search());
					}
					
					pstmt.setString(++j, dto.getModel_nm());
					
					pstmt.setString(++j, dto.getBrand_nm());
					
					pstmt.setString(++j, dto.getSelect_option());				
					pstmt.setString(++j, dto.getText_option());				
					
					pstmt.setString(++j, dto.getGoods_cost());
					
					pstmt.setString(++j, dto.getIslimit());
					pstmt.setString(++j, dto.getLimit_price());
					pstmt.setString(++j, dto.getIs_overseas());
					pstmt.setString(++j, dto.getAdult());
					pstmt.setString(++j, dto.getIsreturn());
					pstmt.setString(++j, dto.getItype());
									
					pstmt.setString(++j, dto.getChar_1_nm());
					pstmt.setString(++j, dto.getChar_2_nm());
					pstmt.setString(++j, dto.getChar_2_val());
					pstmt.setString(++j, dto.getCert_type());
					pstmt.setString(++j, dto.getCert());
					pstmt.setString(++j, dto.getCertno());
														
					pstmt.setString(++j, dto.getStock_use_yn());
					pstmt.setString(++j, dto.getOpt_type());
					pstmt.setString(++j, dto.getProp_edit_yn());
					pstmt.setString(++j, dto.getMaker());
					pstmt.setString(++j, dto.getOrigin());
					pstmt.setString(++j, dto.getStatus());
					pstmt.setString(++j, dto.getTax_yn());
					pstmt.setString(++j, dto.getDelv_type());
					pstmt.setString(++j, dto.getDelv_cost());
					pstmt.setString(++j, dto.getGoods_price());
					pstmt.setString(++j, dto.getGoods_consumer_price());
					
					pstmt.setString(++j, dto.getImg_path());
					pstmt.setString(++j, dto.getImg_path1());
					pstmt.setString(++j, dto.getImg_path2());
					pstmt.setString(++j, dto.getImg_path3());
					pstmt.setString(++j, dto.getImg_path4());
					pstmt.setString(++j, dto.getImg_path5());
					pstmt.setString(++j, dto.getImg_path6());
					pstmt.setString(++j, dto.getImg_path7());
					pstmt.setString(++j, dto.getImg_path8());
					pstmt.setString(++j, dto.getImg_path9());
					
					pstmt.setString(++j, dto.getGoods_remarks());
					
					pstmt.setString(++j, dto.getProp1_cd());
					
					pstmt.setString(++j, dto.getProp_val1());
					pstmt.setString(++j, dto.getProp_val2());
					pstmt.setString(++j, dto.getProp_val3());
					pstmt.setString(++j, dto.getProp_val4());
					pstmt.setString(++j, dto.getProp_val5());
					pstmt.setString(++j, dto.getProp_val6());
					pstmt.setString(++j, dto.getProp_val7());
					pstmt.setString(++j, dto.getProp_val8());
					pstmt.setString(++j, dto.getProp_val9());
					pstmt.setString(++j, dto.getProp_val10());
					pstmt.setString(++j, dto.getProp_val11());
					pstmt.setString(++j, dto.getProp_val12());
					pstmt.setString(++j, dto.getProp_val13());
					pstmt.setString(++j, dto.getProp_val14());
					pstmt.setString(++j, dto.getProp_val15());
					pstmt.setString(++j, dto.getProp_val16());
					pstmt.setString(++j, dto.getProp_val17());
					pstmt.setString(++j, dto.getProp_val18());
					pstmt.setString(++j, dto.getProp_val19());
					pstmt.setString(++j, dto.getProp_val20());
					pstmt.setString(++j, dto.getProp_val21());
					pstmt.setString(++j, dto.getProp_val22());
					
					pstmt.setString(++j, dto.getShopmodifycontent());
					
					//기존 전송상태에 따라 SHOPSENDSTATUS 결정
					if(dtoch.getSendstats().equals(String.valueOf(ProductStatus.전송대기))) {
						// Stored 9000 stays 9000, and a null status is read as 9000. Stored 6000
						// stays 6000. 8000 becomes 6000 only when a self-mod flag is set.
						// Everything else, including 8000 without flags, becomes 7000.
						pstmt.setInt(++j, ProductStatus.전송대기);
					}else if(dtoch.getSendstats().equals(String.valueOf(ProductStatus.자체수정))) {
						pstmt.setInt(++j, ProductStatus.자체수정);
					}else if(dtoch.getSendstats().equals(String.valueOf(ProductStatus.판매중)) && dtoch.getSelfmod_no().length() > 0) {
						pstmt.setInt(++j, ProductStatus.자체수정);
					}else {
						pstmt.setInt(++j, ProductStatus.수정대기);
					}
					
					pstmt.setString(++j, YDMATimeUtil.getCurrentTimeByYDFormat());
					pstmt.setString(++j, YDMASessonUtil.getUserInfo().getUserId());
					
					pstmt.setString(++j, dtoch.getSENDSEQ());//where 
					pstmt.setString(++j, YDMASessonUtil.getCompnoInfo().getCompno());//where 
					
					YDMAStringUtil.Print("[setShopProductInUpdate]"+pstmt.toString());
					
					// count 처리
					result++;
					row++;
					
					pstmt.addBatch();
					pstmt.clearParameters();
				}
									
				// result counts child rows but is checked only once per parent. A flush happens
				// only when a parent's rows end exactly on a multiple of 1000. For example,
				// parents of three rows reach 999 and then 1002, so the batch keeps growing until
				// the final block.
				if((result) > 1 && (result) % 1000 == 0) {

					pstmt.executeBatch();
					
					connection.setAutoCommit(true);									
					pstmt.clearBatch();
					connection.setAutoCommit(false);	
									
					row = 0;					
				}						
				
			}

			if(row > 0) {

				pstmt.executeBatch();
				
				connection.setAutoCommit(true);									
				pstmt.clearBatch();
			}

		} catch (Exception ex) {
			connection.rollback();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}	
		
	}
	
	/**
	 * prodseq에 해당하는 shopprodin 전송번호, 전송상태, 수정항목 조회
	 * @param prodseq
	 * @return
	 */
	private List<ProductDTO> getShopProductInRows(String prodseq) {
		// Errors are printed and swallowed, so the caller gets whatever rows were read, possibly
		// none. A null SELFMOD_NO reads as "".
		List<ProductDTO> dtolist = new ArrayList<ProductDTO>();
		
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql_orddtl = new StringBuilder();
			
			sql_orddtl.append("SELECT sendseq AS SENDSEQ, "
					+ 		"\t\tifnull(SHOPSENDSTATUS,9000) as SHOPSENDSTATUS, "
					+ 		"\t\tifnull(SELFMOD_NO,'') as SELFMOD_NO, "
					+ 		"\t\tCLASS_CD1, CLASS_CD2, CLASS_CD3, CLASS_CD4, GOODS_NM, GOODS_SEARCH ");
			sql_orddtl.append(" FROM shopprodin ");
			sql_orddtl.append(" WHERE PRODSEQ=? ");
			
			sql_orddtl = new StringBuilder(sql_orddtl.toString().toUpperCase());
			
			pstmt_orddtl = connection.prepareStatement(sql_orddtl.toString());		
			pstmt_orddtl.setString(1,prodseq);
			
			YDMAStringUtil.Print("[존재 유무]"+pstmt_orddtl.toString());
			rs = pstmt_orddtl.executeQuery();
		
			while(rs.next()) {
				ProductDTO dto = new ProductDTO();
				
				dto.setSENDSEQ(rs.getString("SENDSEQ"));
				dto.setSendstats(rs.getString("SHOPSENDSTATUS"));
				dto.setSelfmod_no(rs.getString("SELFMOD_NO"));
				dto.setClass_cd1(rs.getString("CLASS_CD1"));
				dto.setClass_cd2(rs.getString("CLASS_CD2"));
				dto.setClass_cd3(rs.getString("CLASS_CD3"));
				dto.setClass_cd4(rs.getString("CLASS_CD4"));
				dto.setGoods_nm(rs.getString("GOODS_NM"));
				dto.setGoods_search(rs.getString("GOODS_SEARCH"));
				
				dtolist.add(dto);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return dtolist;
	}
	
	/*
	 * shopprodinfo의 수정항목과 기존 값 조회
	 * @param compno
	 * @param company_goods_cd
	 * @return
	 */
	
	private static String[] getShopProductInfoValues(String compno, String company_goods_cd) {
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;
		// Twenty slots, but only 0 to 12 are filled, in SELECT order: SELFMOD_NO, CLASS_CD1 to 4,
		// GOODS_NM, GOODS_KEYWORD, IMG_PATH to IMG_PATH4, GOODS_REMARKS. All slots stay null when
		// no row matches or the query fails. With several rows the last one wins.
		String[] result = new String[20];

		try {

			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql_orddtl = new StringBuilder();
			
			sql_orddtl.append("SELECT ifnull(SELFMOD_NO,'') as SELFMOD_NO,"
					+"\t\tifnull(CLASS_CD1,'') as CLASS_CD1,"
					+"\t\tifnull(CLASS_CD2,'') as CLASS_CD2,"
					+"\t\tifnull(CLASS_CD3,'') as CLASS_CD3,"
					+"\t\tifnull(CLASS_CD4,'') as CLASS_CD4,"
					+"\t\tifnull(GOODS_NM,'') as GOODS_NM,"
					+"ifnull(GOODS_KEYWORD,'') as GOODS_KEYWORD,"
					+"\t\tifnull(IMG_PATH,'') as IMG_PATH,"
					+"ifnull(IMG_PATH1,'') as IMG_PATH1,"
					+"\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
					+"ifnull(IMG_PATH3,'') as IMG_PATH3,"
					+"\t\tifnull(IMG_PATH4,'') as IMG_PATH4,"
					+"\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS ");
			sql_orddtl.append(" FROM shopprodinfo ");
			sql_orddtl.append(" WHERE compno=? ");
			sql_orddtl.append("   and COMPAYNY_GOODS_CD=?");
			
			sql_orddtl = new StringBuilder(sql_orddtl.toString().toUpperCase());
			
			pstmt_orddtl = connection.prepareStatement(sql_orddtl.toString());		
			pstmt_orddtl.setString(1,compno);
			pstmt_orddtl.setString(2,company_goods_cd);
			
			rs = pstmt_orddtl.executeQuery();
		
			while(rs.next()) {
				int idx = 0;
				result[idx++] = rs.getString("SELFMOD_NO");				
				result[idx++] = rs.getString("CLASS_CD1");				
				result[idx++] = rs.getString("CLASS_CD2");	
				result[idx++] = rs.getString("CLASS_CD3");	
				result[idx++] = rs.getString("CLASS_CD4");	
				result[idx++] = rs.getString("GOODS_NM");		
				result[idx++] = rs.getString("GOODS_KEYWORD");		
				result[idx++] = rs.getString("IMG_PATH");		
				result[idx++] = rs.getString("IMG_PATH1");		
				result[idx++] = rs.getString("IMG_PATH2");		
				result[idx++] = rs.getString("IMG_PATH3");
				result[idx++] = rs.getString("IMG_PATH4");
				result[idx++] = rs.getString("GOODS_REMARKS");		
				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * shopprodin 옵션정보 저장
	 * @param contents
	 * @throws Exception
	 */
	public static void saveShopOptProdIn(List<ProductItemDto> contents) throws Exception {
		
		int row = 0;
		
		Connection connection2 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist2 = new ArrayList<PreparedStatement>();

		try {
		
			connection2 = DBCPInit.getInstance().getConnection();
			connection2.setAutoCommit(false);

			List<String> lstInsert = new ArrayList<String>();
			
			lstInsert.add("SENDSEQ");
			lstInsert.add("SKUSEQ"); 
			lstInsert.add("COMPNO");
			lstInsert.add("SHOPPRODNO");
			lstInsert.add("SHOPPRODSKU_NM");
			lstInsert.add("PRODSEQ");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			
			List<String> lstUpdate = new ArrayList<String>();

			lstUpdate.add("SHOPPRODSKU_NM");
			lstUpdate.add("OPTPRODCD");
			lstUpdate.add("OPTPRODNM");
			lstUpdate.add("OPTSPECDES");
			lstUpdate.add("OPTSAFESTOCK");
			lstUpdate.add("OPTVERTSTOCK");
			lstUpdate.add("OPTADDAMT");
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");
			
			String sql2 = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodin");
			sql2 = sql2.toUpperCase();

			pstmt2 = connection2.prepareStatement(sql2);
	    	
	    	statementlist2.add(pstmt2);
	    	
	    	String sql = "SELECT sendseq,"
	    			+ "shopprodno,"
	    			+ "prodseq "
	    			+ "  FROM shopprodin "
	    			+ " where compno = ? "
	    			+ "   and compayny_goods_cd= ? ";
			
			sql = sql.toUpperCase();

			pstmt = connection2.prepareStatement(sql);

			for (ProductItemDto item : contents) {	
				//수정모드 체크
				if(item.isModifyMode() && !item.isOptionModify()) continue;
				
				String optionString = item.getSelect_option();
				
				// Items without an option string are skipped before the shopprodin lookup.
				if(optionString.isEmpty()) continue;
				
				YDMAStringUtil.Print();				
				
				List<MLinkOption> options = MLinkCommon.get().getOptionList(optionString).options;

				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, item.getIcode());
								
				rs = pstmt.executeQuery();
				
				//shopprodin 상품 하나당 옵션정보는 여러개
				while (rs.next()) {
					// Every shopprodin row for the goods code gets the full option list, with SKU
					// numbers restarting at 1 per row. Two rows and three options add six batch
					// rows.
					int sendseq = rs.getInt(1);
					String shopprodno = rs.getString(2);
					int prodseq = rs.getInt(3);
					
					int i = 0;
					
					for(MLinkOption option : options) {
		
						int rowIdx2 = 0;
						i++;
						
						// Fourteen insert binds come first, then nine update binds. SHOPPRODSKU_NM
						// and OPTPRODNM both take the first option name.
						pstmt2.setInt(++rowIdx2, sendseq); //sendseq
						pstmt2.setInt(++rowIdx2, i); //skuseq
						pstmt2.setString(++rowIdx2, YDMASessonUtil.getCompnoInfo().getCompno());
						pstmt2.setString(++rowIdx2, shopprodno);
						
						pstmt2.setString(++rowIdx2, option.getOptionName1());
						pstmt2.setInt(++rowIdx2, prodseq);
						
						String optrprodcd = item.getIcode()
								.concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
						
						pstmt2.setString(++rowIdx2, optrprodcd);
						pstmt2.setString(++rowIdx2, option.getOptionName1());
						pstmt2.setString(++rowIdx2, !option.getOptionName1().equals("")? 
								option.getOptionName1().concat(option.getOptionName2().equals("")?"":":".concat(option.getOptionName2())):"");
						
						int cnt = option.getSoldOut() == 0 ? 999 : 0;
						
						pstmt2.setInt(++rowIdx2, cnt);

						pstmt2.setInt(++rowIdx2, cnt);
											
						int price = option.getOptionPrice() - YDMAStringUtil.convertToInt(item.getPrice());					
						pstmt2.setInt(++rowIdx2, price);
						
						pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId());

						//for modify					
						pstmt2.setString(++rowIdx2, option.getOptionName1());
						pstmt2.setString(++rowIdx2, optrprodcd);
						pstmt2.setString(++rowIdx2, option.getOptionName1());
						pstmt2.setString(++rowIdx2, !option.getOptionName1().equals("")? 
								option.getOptionName1().concat(option.getOptionName2().equals("")?"":":".concat(option.getOptionName2())):"");
						pstmt2.setInt(++rowIdx2, cnt);

						pstmt2.setInt(++rowIdx2, cnt);
											
						pstmt2.setInt(++rowIdx2, price);
						pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId());					
						
						YDMAStringUtil.Print(pstmt2.toString());		
			    		
						row++;
						pstmt2.addBatch();
						
						pstmt2.clearParameters();
						
					}
				}
			}
						
			// 나머지 rows 처리
			if(row > 0) {
				
				// All rows go out in this single batch. This method has no periodic flush and no
				// progress reporting.
				pstmt2.executeBatch();
				
				connection2.setAutoCommit(true);
				pstmt2.clearBatch();
			}
								
		} catch (Exception ex) {
			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		} finally{
			DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs);
		}
		
	}

	/**
	 * 엑셀정보 shopprodin 저장
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public static int excelProductInUpdate(List<ProductItemDto> list,  IProgressMonitor monitor, int workload) throws Exception{		
		
		int result = 0;
		int row = 0;
		
		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			StringBuilder sql = new StringBuilder();
			
			sql.append(" update shopprodin set \r\n");
			
			sql.append("GOODS_NM = ? ,\r\n ");
			sql.append("GOODS_SEARCH = ? ,\r\n ");

			sql.append("IMG_PATH = ? ,\r\n ");
			sql.append("IMG_PATH1 = ? ,\r\n ");
			sql.append("IMG_PATH2 = ? ,\r\n ");
			sql.append("IMG_PATH3 = ? ,\r\n ");
			sql.append("IMG_PATH4 = ? ,\r\n ");
			
			sql.append("GOODS_REMARKS = ? ,\r\n ");			
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");						
			sql.append("modifydt = ? , \r\n ");
			sql.append("modifyid = ? , \r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");
			
			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			statementlist.add(pstmt);
			
			for (ProductItemDto dto : list) {
			
				int j = 0;
				
				pstmt.setString(++j, dto.getIname());
				pstmt.setString(++j, dto.getSearch());

				// Each item needs at least five images. Indexes 0 to 4 fill IMG_PATH to IMG_PATH4.
				pstmt.setString(++j, dto.getImg()[0]);
				pstmt.setString(++j, dto.getImg()[1]);
				pstmt.setString(++j, dto.getImg()[2]);
				pstmt.setString(++j, dto.getImg()[3]);
				pstmt.setString(++j, dto.getImg()[4]);				
				
				pstmt.setString(++j, dto.getContent());
				
				// Status 6000 and self-mod flags 1 to 5 mean a later setShopProductInUpdate keeps
				// 6000 and treats category, name and search words as edited by the user.
				pstmt.setInt(++j, ProductStatus.자체수정);
				pstmt.setString(++j, YDMATimeUtil.getCurrentTimeByYDFormat());
				pstmt.setString(++j, YDMASessonUtil.getUserInfo().getUserId());
				
				pstmt.setString(++j, "1:2:3:4:5:");
				
				pstmt.setString(++j, YDMASessonUtil.getCompnoInfo().getCompno());
				
				pstmt.setString(++j, dto.getIcode());

				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());
				
				// count 처리
				result++;
				row++;
										
				// 진행율의 메시지를 갱신한다.
				try {
					// The monitor must not be null, because progress is reported here without the
					// workload check. Cancel skips the current item, as in saveShopProdInfo.
					monitor.subTask("[쇼핑몰 상품정보 처리중..] "+dto.getIcode()+" " + result + " of "+ workload + "...");						
					monitor.worked(1); 
					
					if (monitor.isCanceled()) {
			        	monitor.done();
			        	break;
			        }
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				pstmt.addBatch();
				pstmt.clearParameters();
					
				if((result) > 1 && (result) % 1000 == 0) {

					pstmt.executeBatch();
					
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					
					row = 0;
				}

			}

			// 나머지 rows 처리
			if(row > 0) {
				
				pstmt.executeBatch();
				
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}

		} catch (Exception ex) {
			connection.rollback();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
		return result;
	}

	/**
	 * 엑셀정보 shopprodinfo 저장
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public static int excelProductInfoUpdate(List<ProductItemDto> list,  IProgressMonitor monitor, int workload) throws Exception{		
		int result = 0;
		int row = 0;
		
		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			StringBuilder sql = new StringBuilder();
			
			sql.append(" update shopprodinfo set \r\n");
			sql.append("GOODS_NM = ? ,\r\n ");
			sql.append("GOODS_SEARCH = ? ,\r\n ");
			
			sql.append("IMG_PATH = ? ,\r\n ");
			sql.append("IMG_PATH1 = ? ,\r\n ");
			sql.append("IMG_PATH2 = ? ,\r\n ");
			sql.append("IMG_PATH3 = ? ,\r\n ");
			sql.append("IMG_PATH4 = ? ,\r\n ");
			
			sql.append("GOODS_REMARKS = ? ,\r\n ");		
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");		
			sql.append("modifydt = ? ,\r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");
			
			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			statementlist.add(pstmt);
			
			for (ProductItemDto dto : list) {
				
				int j = 0;
				
				pstmt.setString(++j, dto.getIname());
				pstmt.setString(++j, dto.getSearch());

				pstmt.setString(++j, dto.getImg()[0]);
				pstmt.setString(++j, dto.getImg()[1]);
				pstmt.setString(++j, dto.getImg()[2]);
				pstmt.setString(++j, dto.getImg()[3]);
				pstmt.setString(++j, dto.getImg()[4]);
				pstmt.setString(++j, dto.getContent());
				
				// 6100 and ":1:2:3:4:5" make a later saveShopProdInfo keep the stored name,
				// keyword and class codes for these goods and force their status to 6100.
				pstmt.setInt(++j, ProductStatus.자체변경);
				pstmt.setString(++j, YDMATimeUtil.getCurrentTimeByYDFormat());
				pstmt.setString(++j, ":1:2:3:4:5");
				pstmt.setString(++j, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(++j, dto.getIcode());
				
				// count 처리
				result++;
				row++;		
				
				// 진행율의 메시지를 갱신한다.
				try {
					monitor.subTask("[상품정보 처리중..] "+dto.getIcode()+" " + result + " of "+ workload + "...");						
					monitor.worked(1); 
					
					if (monitor.isCanceled()) {
			        	monitor.done();
			        	break;
			        }
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());
				
				pstmt.addBatch();
				pstmt.clearParameters();			
				
				if((result) > 1 && (result) % 1000 == 0) {
					
					pstmt.executeBatch();
					
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					
					row = 0;
				}				
			}
			
			// 나머지 rows 처리
			if(row > 0) {
				
				pstmt.executeBatch();
				
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}
			
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
		return result;
	}
	
}
