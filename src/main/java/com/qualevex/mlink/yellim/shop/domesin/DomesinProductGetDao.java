package com.qualevex.mlink.yellim.shop.domesin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopDao;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * <pre>
 *  샾정보 수집 최적화 구현 전체
 * </pre>
 * 
 */
public class DomesinProductGetDao {
	 /**
	  * Counts the batches finished for the current shop. 0 means the category map still has to be
	  * downloaded.
	  */
	 static int categoryIdx =0;
	 String shopcd;
	 /**
	  * One shared instance. shopcd and the static categoryIdx are state shared by every caller of
	  * get().
	  */
	 public static DomesinProductGetDao instance = new DomesinProductGetDao();
	 public  static DomesinProductGetDao get() {
	        return instance;
	 }
	 /**
	  * shopcd starts as "" so the first comparison in getModifyProduct does not fail on null and
	  * any non-empty search code counts as a change.
	  */
	 private DomesinProductGetDao() {
		 this.shopcd="";
	 }
	
	 /**
	  * Returns true at the first mapping entry whose category differs from the item's value for
	  * that shop. Entries for shop codes not listed here are ignored, and null entries are
	  * skipped. Null values on either side compare as "". An entry whose shop code is null throws
	  * NullPointerException from the switch.
	  */
	 public boolean getIsModefiyShopCate(ProductItemDto item,List<MapperShopCateDto> shopCidInfoList) {
		for (MapperShopCateDto mapperShopCateDto : shopCidInfoList) {
			if (mapperShopCateDto == null)
				continue;
			String Ncid = (mapperShopCateDto.getCid() == null ? "" : mapperShopCateDto.getCid());
			switch (mapperShopCateDto.getShopcd()) {
			case "shop00031":
			case "shop0003":
				String Ncid_11st = (item.getEs_11st() == null ? "" : item.getEs_11st());
				if (!Ncid_11st.equals(Ncid)) {
					return true;
				}
				break;
			// Both codes of the pair use the same item field. Here the esm category must match as
			// well as the plain category.
			case "shop00681":
			case "shop0068":
				String mac_Ncid = (mapperShopCateDto.getEsm_gmarket() == null ? "" : mapperShopCateDto.getEsm_gmarket());
				String mac_Icid = (item.getEsm_gmarket() == null ? "" : item.getEsm_gmarket());
				if (!mac_Icid.equals(mac_Ncid)){
					return true;
				}
				String Icid_Gmar = (item.getEs_gmarket() == null ? "" : item.getEs_gmarket());
				if (!Icid_Gmar.equals(Ncid)) {
					return true;
				}
				break;
			case "shop0004":
				String Icid_Interpark = (item.getEs_interpark() == null ? "" : item.getEs_interpark());
				if (!Icid_Interpark.equals(Ncid)) {
					return true;
				}
				break;
			case "shop0055":
				String Icid_Store = (item.getEs_storefarm() == null ? "" : item.getEs_storefarm());
				if (!Icid_Store.equals(Ncid)) {
					return true;
				}
				break;
			case "shop0411":
				String Icid_Ssg = (item.getEs_ssg() == null ? "" : item.getEs_ssg());
				if (!Icid_Ssg.equals(Ncid)) {
					return true;
				}
				break;
			case "shop0273":
				String Icid_Kakao = (item.getEs_kakao() == null ? "" : item.getEs_kakao());
				if (!Icid_Kakao.equals(Ncid)) {
					return true;
				}
				break;
			case "shop0287":
				String Icid_Wemarket = (item.getEs_wemarket() == null ? "" : item.getEs_wemarket());
				if (!Icid_Wemarket.equals(Ncid)) {
					return true;
				}
				break;			
			case "shop0075":
				String Icid_Coupang = (item.getEs_coupang() == null ? "" : item.getEs_coupang());
				if (!Icid_Coupang.equals(Ncid)) {
					return true;
				}
				break;	
			case "shop0076":
				String Icid_Tmon = (item.getEs_tmon() == null ? "" : item.getEs_tmon());
				if (!Icid_Tmon.equals(Ncid)) {
					return true;
				}
				break;
			case "shop00671":
			// As with the gmarket pair, the esm auction category and the plain category must both
			// match.
			case "shop0067":
				String mac_Ncid_auc = (mapperShopCateDto.getEsm_auction() == null ? "" : mapperShopCateDto.getEsm_auction());
				String mac_Icid_auc = (item.getEsm_auction() == null ? "" : item.getEsm_auction());
				if (!mac_Icid_auc.equals(mac_Ncid_auc)) {
					return true;
				}
				String Icid_auc = (item.getEs_auction() == null ? "" : item.getEs_auction());
				if (!Icid_auc.equals(Ncid)) {
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * 수정된 상품정보를 저장하고 연결된 상품정보도 업데이트한다.
	 * @param categoryMapItems
	 * @return
	 * @throws Exception
	 */
	public List<ProductItemDto>  getModifyProduct(List<ProductItemDto>   categoryMapItems, String query,int total_prod_count) throws Exception {
		  try {
			    
			  List<ProductItemDto> items =getIF_ModifyProduct(categoryMapItems,query);
			    
			    IProgressMonitor monitor=null;
			   
			    // An empty result returns null, not an empty list.
			    if(items.size()==0)return null;
			    // shopcd and categoryIdx live on the shared singleton. A batch whose first item
			    // carries a different search code restarts the count, which makes the next
			    // updateCategoryShopApiSetting call download the category map again.
			    if(!shopcd.equals(items.get(0).getSearch())){
			    	shopcd =items.get(0).getSearch();
			    	categoryIdx =0;
			    }
			    String modi ="";
			    // The self-modify number is passed on only when self change is set to "Y";
			    // otherwise every save receives "".
			    PreferencesMallDTO conf = ShopCommonDao.get().getSystemConf();
			    if (conf.getSelfchangeyn().equals("Y")) {
					modi = conf.getSelfmod_no();
				}
			    // No monitor exists here, so these saves always receive null.
			    DomesinShopDao.get().saveShopProdInfo(modi, items, monitor, total_prod_count);
			    DomesinShopDao.get().saveShopOptProdInfo(modi , items, monitor, total_prod_count);

			    // 상품코드는 SQL 문자열 리터럴로 들어가므로 따옴표와 역슬래시를 이스케이프한다.
			    String query2  = items.stream()
		                  .map(p -> String.format("SELECT '%s' AS ICODE  \r\n", String.valueOf(p.getIcode()).replace("\\", "\\\\").replace("'", "''")))
		                  .collect(Collectors.joining(" UNION ALL ","WITH CTE_PRODLIST AS( ",")"));
			    
			    // Reads back what the saves above just stored, so the linked-product update works
			    // on the saved rows.
			    List<ProductDTO> item2 = setIF_ModifyProductIn(query2);
			    DomesinShopDao.get().setShopProductInUpdate(modi, item2);
			    DomesinShopDao.get().saveShopOptProdIn(modi, items);
			    // Reached only when every step above succeeded. A batch that throws leaves the
			    // count unchanged, so its category download is not treated as done.
			    categoryIdx++;
				
				return items;
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}


	
	/**
	 * 
	 * <pre>
	 * 카테고리 매핑정보를 수집하고 변경된 경우 업데이트한다.
	 * </pre>
	 * 
	 * @param categoryMapItems
	 * @throws Exception
	 */
	public  static void updateCategoryShopApiSetting(List<ProductItemDto>   categoryMapItems,IProgressMonitor monitor,int total_prod_count) throws Exception {
		// categoryIdx is 0 only for the first batch after the shop code changes (see
		// getModifyProduct). So the full category map is downloaded once per shop rather than once
		// per batch.
		if(categoryIdx==0) {
			getCategoryMapSetting(monitor,total_prod_count);
			try {
				if (monitor != null) {
					monitor.subTask("[카테고리정보 수집 처리중..] of " + total_prod_count+"...");
					monitor.worked(1);
					// Cancelling only marks the monitor done. The work goes on, and progress
					// errors are printed, not thrown.
					if (monitor.isCanceled()) {
						monitor.done();
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		try{
			String shopcate_json="";
			String cat_ids = "";

			// Items with a blank es only have their shop JSON rebuilt. The value is not stored or
			// compared.
			for (ProductItemDto item : categoryMapItems) {
				if (item.getEs()!=null && !item.getEs().equals("")) {
					cat_ids = item.getEs();
					ShopCateDto cateDto = MLinkShopDao.get().getNewCategorys(cat_ids);	
					String domeJson = "";
					String shopJson = "";
					// When no category id comes back, domeJson and shopJson stay "". Both JSON
					// strings are then rebuilt from the item instead of from the stored mapping.
					if(cateDto.getId()==null || cateDto.getId().equals("")) {
					}else { 
						item.setEs(cateDto.getId());
						domeJson =cateDto.getDomecatg();
						shopJson =cateDto.getShopcate();
					}
					if(shopJson==null || shopJson.equals("")) {				
						shopcate_json = DomesinShopDao.get().getCateJson(item);
					}else { 
						shopcate_json = ShopCommonDao.get().getCategoryShopApiSetting(shopJson,item);
					}
					String domecate_json = "";
					if(domeJson==null || domeJson.equals("")) {
						domecate_json = ShopCommonDao.get().getCateDomeJson(item);
					}
					else {				
						domecate_json = ShopCommonDao.get().getCategoryDomeSetting(domeJson,item.getSearch(),item.getCid());
					}
					ObjectMapper m = new ObjectMapper();
					JsonNode actualObjShop1 = m.readTree(shopcate_json);
					JsonNode actualObjShop2 = m.readTree(shopJson);
					JsonNode actualObjdome1 = m.readTree(domecate_json);
					JsonNode actualObjdome2 = m.readTree(domeJson);

					
					// JsonNode equality compares parsed trees, so whitespace and object key order
					// do not count as a change. The new and API updates always run together.
					if(!actualObjShop1.equals(actualObjShop2) || !actualObjdome1.equals(actualObjdome2) ) {
						ShopCommonDao.get().setNewCategoryMapUpdate(item.getEs(),shopcate_json,domecate_json);
						ShopCommonDao.get().setCategoryMapUpdateApi(item.getEs(),shopcate_json,domecate_json);
					}
					// Example: with es "123" and a category id "456", es and cid both become
					// "456". With a null id, cid becomes "". With an empty id, es is left as it
					// was and cid takes that value.
					item.setCid(cateDto.getId()==null?"":item.getEs());
				}else{
					shopcate_json = DomesinShopDao.get().getCateJson(item);
				}
				try {
					if (monitor != null) {
						monitor.subTask("[카테고리정보 수집 처리중..] of " + total_prod_count+"...");
						monitor.worked(1);
						if (monitor.isCanceled()) {
							monitor.done();
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			  }

		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * 카테고리 매핑정보를 페이지별로 내려받아 저장한다.
	 * @param monitor
	 * @param total_prod_count
	 */
	protected  static void getCategoryMapSetting(IProgressMonitor monitor,int total_prod_count) {
			
			try {
				Map<Integer, ShopCateDto> response  = new HashMap<>();
				// Page 0 also tells how many rows and pages exist. With total_count 0 nothing is
				// stored.
				ShopCateDto dto = ShopCommonDao.get().getCategoryMapAPI(0);
				if(Integer.parseInt(dto.getTotal_count()) > 0) {
					response.put(0, dto);
					if(Integer.parseInt(dto.getTotal_page()) > 1) {
					// Page 0 is fetched before the loop and the loop runs through total_page
					// inclusive. Example: total_page 3 issues requests for pages 0, 1, 2 and 3.
					for(int i=1; i <= Integer.parseInt(dto.getTotal_page());i++ ) {
						ShopCateDto item = ShopCommonDao.get().getCategoryMapAPI(i);
						response.put(i,item);
						try {
							if (monitor != null) {
								monitor.subTask("[카테고리정보 다운로드 처리중..] of " + total_prod_count+"..."+ i);
								monitor.worked(1);
								if (monitor.isCanceled()) {
									monitor.done();
								}
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					}
					List<ShopCateDto.CategoryMapList> catlist = new ArrayList<ShopCateDto.CategoryMapList>();
				    // Pages are merged into one list and written with a single insert-or-update
				    // call.
				    for (int key : response.keySet()) {
				    	ShopCateDto resDto =  response.get(key);
				    	catlist.addAll(resDto.getCategoryMapList());
				    }
				    ShopCommonDao.get().setCategoryMapInsertNUpdate(catlist);
				  
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

	  }


	/**
	 * 수정된 상품리스트를 가져온다.
	 * @param productItems
	 * @param query
	 * @return
	 * @throws Exception
	 */
	public  List<ProductItemDto> getIF_ModifyProduct(List<ProductItemDto> productItems,String query) throws Exception {
		// Rows are limited to the compno of the current session.
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		
		List<ProductItemDto> list = new ArrayList<ProductItemDto>();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {

			connection = DBCPInit.getInstance().getConnection();

			StringBuffer sql = new StringBuffer();
			
			PreferencesMallDTO mallDto = ShopCommonDao.get().getSystemConf();
			String prodcpyyn = mallDto.getPRODSEARCHYN() == null ? "N" : mallDto.getPRODSEARCHYN();

			sql.append(query);
			sql.append("\r\n");
			sql.append("SELECT  \r\n");
			// IFNULL turns database nulls into "" (RETURN_DELV_COST into '0'), so the string
			// comparisons below see values rather than nulls.
			sql.append("IFNULL(PRODSEQ,'')  AS PRODSEQ , \r\n");
			sql.append("IFNULL(COMPNO,'')  AS COMPNO , \r\n");
			sql.append("IFNULL(COMPAYNY_GOODS_CD,'')  AS COMPAYNY_GOODS_CD , \r\n");
			sql.append("IFNULL(GOODS_NM,'')  AS GOODS_NM , \r\n");
			sql.append("IFNULL(CLASS_CD3,'')  AS CLASS_CD3 , \r\n");
			sql.append("IFNULL(SHOP_CID_INFO,'')  AS SHOP_CID_INFO , \r\n");
			sql.append("IFNULL(ORIGIN,'')  AS ORIGIN , \r\n");
			sql.append("IFNULL(MAKER,'')  AS MAKER , \r\n");
			sql.append("IFNULL(BRAND_NM,'')  AS BRAND_NM , \r\n");
			sql.append("IFNULL(TAX_YN,'')  AS TAX_YN , \r\n");
			sql.append("IFNULL(DELV_TYPE,'')  AS DELV_TYPE , \r\n");
			sql.append("IFNULL(DELV_COST,'')  AS DELV_COST , \r\n");
			sql.append("IFNULL(RETURN_DELV_COST,'0')  AS RETURN_DELV_COST , \r\n");
			sql.append("IFNULL(GOODS_SEARCH,'')  AS GOODS_SEARCH , \r\n");
			sql.append("IFNULL(GOODS_PRICE,'')  AS GOODS_PRICE , \r\n");
			sql.append("IFNULL(GOODS_CONSUMER_PRICE,'')  AS GOODS_CONSUMER_PRICE , \r\n");
			sql.append("IFNULL(GOODS_REMARKS,'')  AS GOODS_REMARKS , \r\n");
			sql.append("IFNULL(IMG_PATH,'')  AS IMG_PATH , \r\n");
			sql.append("IFNULL(IMG_PATH1,'')  AS IMG_PATH1 , \r\n");
			sql.append("IFNULL(IMG_PATH2,'') AS IMG_PATH2 , \r\n");
			sql.append("IFNULL(IMG_PATH3,'') AS IMG_PATH3 , \r\n");
			sql.append("IFNULL(IMG_PATH4,'') AS IMG_PATH4 , \r\n");
			sql.append("IFNULL(IMG_PATH5,'') AS IMG_PATH5 , \r\n");
			sql.append("IFNULL(IMG_PATH6,'')  AS IMG_PATH6 , \r\n");
			sql.append("IFNULL(IMG_PATH7,'')  AS IMG_PATH7 , \r\n");
			sql.append("IFNULL(IMG_PATH8,'')  AS IMG_PATH8 , \r\n");
			sql.append("IFNULL(IMG_PATH9,'')  AS IMG_PATH9 , \r\n");
			sql.append("IFNULL(SELECT_OPTION,'')  AS SELECT_OPTION , \r\n");
			sql.append("IFNULL(STATUS,'')  AS STATUS , \r\n");
			sql.append("IFNULL(PROP1_CD,'')  AS PROP1_CD , \r\n");
			sql.append("IFNULL(PROP_VAL1,'')  AS PROP_VAL1 , \r\n");
			sql.append("IFNULL(PROP_VAL2,'')  AS PROP_VAL2 , \r\n");
			sql.append("IFNULL(PROP_VAL3,'')  AS PROP_VAL3 , \r\n");
			sql.append("IFNULL(PROP_VAL4,'')  AS PROP_VAL4 , \r\n");
			sql.append("IFNULL(PROP_VAL5,'')  AS PROP_VAL5 , \r\n");
			sql.append("IFNULL(PROP_VAL6,'')  AS PROP_VAL6 , \r\n");
			sql.append("IFNULL(PROP_VAL7,'')  AS PROP_VAL7 , \r\n");
			sql.append("IFNULL(PROP_VAL8,'')  AS PROP_VAL8 , \r\n");
			sql.append("IFNULL(PROP_VAL9,'')  AS PROP_VAL9 , \r\n");
			sql.append("IFNULL(PROP_VAL10,'')  AS PROP_VAL10 , \r\n");
			sql.append("IFNULL(PROP_VAL11,'')  AS PROP_VAL11 , \r\n");
			sql.append("IFNULL(PROP_VAL12,'')  AS PROP_VAL12 , \r\n");
			sql.append("IFNULL(PROP_VAL13,'')  AS PROP_VAL13 , \r\n");
			sql.append("IFNULL(PROP_VAL14,'')  AS PROP_VAL14 , \r\n");
			sql.append("IFNULL(PROP_VAL15,'')  AS PROP_VAL15 , \r\n");	
			sql.append("IFNULL(PROP_VAL16,'')  AS PROP_VAL16 , \r\n");
			sql.append("IFNULL(PROP_VAL17,'')  AS PROP_VAL17 , \r\n");
			sql.append("IFNULL(PROP_VAL18,'')  AS PROP_VAL18 , \r\n");
			sql.append("IFNULL(PROP_VAL19,'')  AS PROP_VAL19 , \r\n");
			sql.append("IFNULL(PROP_VAL20,'')  AS PROP_VAL20 , \r\n");
			sql.append("IFNULL(PROP_VAL21,'')  AS PROP_VAL21 , \r\n");
			sql.append("IFNULL(PROP_VAL22,'')  AS PROP_VAL22 , \r\n");
			sql.append("IFNULL(ShopSendStatus,'')  AS ShopSendStatus , \r\n");
			sql.append("IFNULL(ShopModifyContent,'')  AS ShopModifyContent , \r\n");
			sql.append("IFNULL(SELFMOD_NO,'')  AS SELFMOD_NO  \r\n");
			sql.append("  FROM  shopprodinfo AS A  \r\n");
			sql.append("   INNER JOIN  CTE_PRODLIST AS B  \r\n");

			// The caller's query must define CTE_PRODLIST with both ICODE and MODIFYID. Only rows
			// whose stored MODIFYID is lower than the incoming one are returned, so products
			// already saved at the same or a newer revision are skipped.
			sql.append("  ON A.COMPAYNY_GOODS_CD = B.ICODE AND A.MODIFYID < B.MODIFYID\r\n");

			sql.append("  WHERE COMPNO=? ");

			
			// The whole statement is upper-cased before it is prepared, including any literals the
			// caller's CTE carries. The compno is bound afterwards, so it keeps its case.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			YDMAStringUtil.Print("[getIF_ModifyProduct]"+pstmt.toString());
			ObjectMapper mapper  = new ObjectMapper();
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			pstmt.setString(1, compno);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				String company_goods_cd = rs.getString("COMPAYNY_GOODS_CD");
				// Result rows whose code is not in the caller's list are skipped. If the list
				// holds the same code twice, any one of those items is used.
				ProductItemDto item =productItems.stream()
			            .filter(p -> p.getIcode().equals(company_goods_cd))
			            .findAny()
			            .orElse(null);
				if (item == null)continue;
				
				boolean isModeShopCate=false;
				String SHOP_CID_INFO = rs.getString("SHOP_CID_INFO");
				// A blank or null SHOP_CID_INFO yields an empty list, so no shop-category change
				// is reported. Unknown JSON properties are ignored because
				// FAIL_ON_UNKNOWN_PROPERTIES is off.
				List<MapperShopCateDto>	shopCidInfoList = (SHOP_CID_INFO == null || SHOP_CID_INFO.trim().isEmpty()) ? new ArrayList<MapperShopCateDto>()
						: mapper.readValue(SHOP_CID_INFO, new TypeReference<List<MapperShopCateDto>>(){});
				
				isModeShopCate=getIsModefiyShopCate(item,shopCidInfoList);
				
				if(isModeShopCate){
					item.setCategoryModify(true);
					item.setBaseInfoModify(true);
				}

				// Changes build on the list already stored for this product, so earlier unsent
				// changes are kept and re-detected fields overwrite their own entries.
				String jsonStr =rs.getString("ShopModifyContent");
				// Each field has its own try block so that a null on either side only skips that
				// field instead of dropping the whole row. The IFNULL columns come back as "", so
				// nulls mostly arise on the item side.
				try{ 
					if(!item.getIname().equals(rs.getString("GOODS_NM"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "상품명", rs.getString("GOODS_NM") , item.getIname());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getCid().equals(rs.getString("CLASS_CD3"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"카테고리", rs.getString("CLASS_CD3") , item.getCid());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getIcountry().equals(rs.getString("ORIGIN"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"원산지", rs.getString("ORIGIN") , item.getIcountry());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getMaker().equals(rs.getString("MAKER"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"메이커", rs.getString("MAKER") , item.getMaker());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getBrand().equals(rs.getString("BRAND_NM"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"브랜드", rs.getString("BRAND_NM") , item.getBrand());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getTax().equals(rs.getString("TAX_YN"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"과세여부", rs.getString("TAX_YN") , item.getTax());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getDelivery_type().equals(rs.getString("DELV_TYPE"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"배송타입", rs.getString("DELV_TYPE") , item.getDelivery_type());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getDelivery_amount().equals( String.valueOf(rs.getString("DELV_COST")))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"배송금액", String.valueOf(rs.getString("DELV_COST")) , item.getDelivery_amount());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getR_delivery_amount().equals(String.valueOf(rs.getString("RETURN_DELV_COST")))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"반품배송금액", String.valueOf(rs.getString("RETURN_DELV_COST")) , item.getR_delivery_amount());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getKeyword().equals(rs.getString("GOODS_SEARCH"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"키워드", rs.getString("GOODS_SEARCH") , item.getKeyword());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(!item.getPrice().equals(String.valueOf(rs.getString("GOODS_PRICE")))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"판매가", String.valueOf(rs.getString("GOODS_PRICE")) , item.getPrice());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					// A blank consumer price on the item is compared as "0". A null appends as the
					// text "null", so it always differs from the column.
					String price_consumer=new StringBuilder().append(item.getPrice_consumer()).toString().equals("")?"0":new StringBuilder().append(item.getPrice_consumer()).toString();
					if(!price_consumer.equals(String.valueOf(new StringBuilder().append(rs.getString("GOODS_CONSUMER_PRICE")).toString()))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"소비자가", String.valueOf(rs.getString("GOODS_CONSUMER_PRICE")) , item.getPrice_consumer());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// Both texts are stripped of every character outside this class before
					// comparing, so differences only in markup or punctuation do not count. The
					// change entry still records the raw texts.
					String match = "[^\uAC00-\uD7A3xfe0-9a-zA-Z\\s]";
					String content  = item.getContent().replaceAll(match,"");
					String goods_remarks = rs.getString("GOODS_REMARKS").replaceAll(match,"");
					if(!content.equals(goods_remarks)) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"상세설명", rs.getString("GOODS_REMARKS") , item.getContent());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				// Only as many image slots as the item has are compared. Example: an item with 3
				// images checks IMG_PATH, IMG_PATH1 and IMG_PATH2 and ignores the rest. An item
				// with a null image array throws here and fails the whole call.
				String[] img = item.getImg();
				int length = img.length;
				try { 
					if(length >= 1) {
						if(!rs.getString("IMG_PATH").equals(item.getImg()[0])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"대표이미지", rs.getString("IMG_PATH") , item.getImg()[0]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 2) {
						if(!rs.getString("IMG_PATH1").equals(item.getImg()[1])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr , "이미지1", rs.getString("IMG_PATH1") , item.getImg()[1]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 3) {
						if(!rs.getString("IMG_PATH2").equals(item.getImg()[2])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr , "이미지2", rs.getString("IMG_PATH2") , item.getImg()[2]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 4) {
						if(!rs.getString("IMG_PATH3").equals(item.getImg()[3])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지3", rs.getString("IMG_PATH3") , item.getImg()[3]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 5) {
						if(!rs.getString("IMG_PATH4").equals(item.getImg()[4])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지4", rs.getString("IMG_PATH4") , item.getImg()[4]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 6) {
						if(!rs.getString("IMG_PATH5").equals(item.getImg()[5])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지5", rs.getString("IMG_PATH5") , item.getImg()[5]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 7) {
						if(!rs.getString("IMG_PATH6").equals(item.getImg()[6])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지6", rs.getString("IMG_PATH6") , item.getImg()[6]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 8) {
						if(!rs.getString("IMG_PATH7").equals(item.getImg()[7])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지7", rs.getString("IMG_PATH7") , item.getImg()[7]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 9) {
						if(!rs.getString("IMG_PATH8").equals(item.getImg()[8])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지8", rs.getString("IMG_PATH8") , item.getImg()[8]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try { 
					if(length >= 10) {
						if(!rs.getString("IMG_PATH9").equals(item.getImg()[9])) {
							item.setBaseInfoModify(true);
							jsonStr =getDomesinProductChange(jsonStr,"이미지9", rs.getString("IMG_PATH9") , item.getImg()[9]);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}

				
				try{ 
					// An option change sets both the option and base-info flags, so both kinds of
					// update pick it up.
					if(!item.getSelect_option().equals(rs.getString("SELECT_OPTION"))) {
						item.setOptionModify(true);
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr,"옵션", rs.getString("SELECT_OPTION") , item.getSelect_option());
					}
					
				}catch (Exception e) {
						e.printStackTrace();
				}
				try{ 
					if(!item.getStatus().equals(rs.getString("STATUS"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "상태값", rs.getString("STATUS") , item.getStatus());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					// A null notice value on the item means "not supplied" and never counts as a
					// change.
					if(item.getGosi1()!=null && !item.getGosi1().equals(rs.getString("PROP_VAL1"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 1", rs.getString("PROP_VAL1") , item.getGosi1());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi2()!=null && !item.getGosi2().equals(rs.getString("PROP_VAL2"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 2", rs.getString("PROP_VAL2") , item.getGosi2());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi3()!=null &&!item.getGosi3().equals(rs.getString("PROP_VAL3"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 3", rs.getString("PROP_VAL3") , item.getGosi3());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi4()!=null && !item.getGosi4().equals(rs.getString("PROP_VAL4"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 4", rs.getString("PROP_VAL4") , item.getGosi4());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi5()!=null && !item.getGosi5().equals(rs.getString("PROP_VAL5"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 5", rs.getString("PROP_VAL5") , item.getGosi5());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi6()!=null && !item.getGosi6().equals(rs.getString("PROP_VAL6"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 6", rs.getString("PROP_VAL6") , item.getGosi6());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi7()!=null && !item.getGosi7().equals(rs.getString("PROP_VAL7"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 7", rs.getString("PROP_VAL7") , item.getGosi7());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi8()!=null && !item.getGosi8().equals(rs.getString("PROP_VAL8"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 8", rs.getString("PROP_VAL8") , item.getGosi8());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi9()!=null && !item.getGosi9().equals(rs.getString("PROP_VAL9"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 9", rs.getString("PROP_VAL9") , item.getGosi9());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi10()!=null && !item.getGosi10().equals(rs.getString("PROP_VAL10"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 10", rs.getString("PROP_VAL10") , item.getGosi10());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi11()!=null && !item.getGosi11().equals(rs.getString("PROP_VAL11"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 11", rs.getString("PROP_VAL11") , item.getGosi11());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi12()!=null && !item.getGosi12().equals(rs.getString("PROP_VAL12"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 12", rs.getString("PROP_VAL12") , item.getGosi12());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi13()!=null && !item.getGosi13().equals(rs.getString("PROP_VAL13"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 13", rs.getString("PROP_VAL13") , item.getGosi13());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi14()!=null && !item.getGosi14().equals(rs.getString("PROP_VAL14"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 14", rs.getString("PROP_VAL14") , item.getGosi14());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi15()!=null && !item.getGosi15().equals(rs.getString("PROP_VAL15"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 15", rs.getString("PROP_VAL15") , item.getGosi15());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi16()!=null && !item.getGosi16().equals(rs.getString("PROP_VAL16"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 16", rs.getString("PROP_VAL16") , item.getGosi16());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}		
				try{ 
					if(item.getGosi17()!=null && !item.getGosi17().equals(rs.getString("PROP_VAL17"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 17", rs.getString("PROP_VAL17") , item.getGosi17());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi18()!=null && !item.getGosi18().equals(rs.getString("PROP_VAL18"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 18", rs.getString("PROP_VAL18") , item.getGosi18());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi19()!=null && !item.getGosi19().equals(rs.getString("PROP_VAL19"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 19", rs.getString("PROP_VAL19") , item.getGosi19());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi20()!=null && !item.getGosi20().equals(rs.getString("PROP_VAL20"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 20", rs.getString("PROP_VAL20") , item.getGosi20());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi21()!=null && !item.getGosi21().equals(rs.getString("PROP_VAL21"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 21", rs.getString("PROP_VAL21") , item.getGosi21());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{ 
					if(item.getGosi22()!=null && !item.getGosi22().equals(rs.getString("PROP_VAL22"))) {
						item.setBaseInfoModify(true);
						jsonStr =getDomesinProductChange(jsonStr, "고시정보 22", rs.getString("PROP_VAL22") , item.getGosi22());
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				// A shop-category mismatch sets the flags but writes no change entry. Such an item
				// is returned only when the stored ShopModifyContent is non-empty or some other
				// field also differed.
				if(jsonStr !=null && jsonStr.length()!=0 && item.isBaseInfoModify()){
					item.setModifyMode(true);
					item.setChange_list(jsonStr);
					list.add(item);
					// The flag is read from PRODSEARCHYN. Copied products share the original code
					// with an underscore, on the left or the right depending on PRODCPY_LOC.
					// Example: code A1 with "left" searches for "_A1". Each match is returned as a
					// clone carrying its own code, right after the original.
					if(prodcpyyn.equals("Y")) {
					 List<ProductDTO> addData = new ArrayList<ProductDTO>();
					 if(mallDto.getPRODCPY_LOC().equals("left")) {
						 addData =ShopProductDao.get().getShopProductInfoList("",""
								 ,"","COMPAYNY_GOODS_CD","_"+item.getIcode(),"","",0,0,"","","",0); 
					 }else {
						 addData =ShopProductDao.get().getShopProductInfoList("",""
								 ,"","COMPAYNY_GOODS_CD",item.getIcode()+"_","","",0,0,"","","",0); 
					 }
					 if(addData.size()>0) {
						 for (ProductDTO d : addData){
							 ProductItemDto clone_dto = item.clone();
							 clone_dto.setIcode(d.getCompayny_goods_cd());
							 list.add(clone_dto);
						 }
					 }
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			// Connection, statement and result set are returned to the pool on every path,
			// including when an exception is thrown.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return list;
		
	}
	/**
	 * One change entry: which item changed, and its stored value before and incoming value after.
	 */
	private static class DomesinProductChange{
		private String item;
		private String before;
		private String after;
		
		public static DomesinProductChange setDomesinProductChange(String item,String before,String after) {
			DomesinProductChange retDto = new DomesinProductChange();
			retDto.item=item;
			retDto.before=before;
			retDto.after=after;
			return retDto;
		}
	}
	/**
	 * Merges one change into the JSON list taken from ShopModifyContent. An entry with the same
	 * item name is replaced in place and keeps its position; otherwise the change is appended.
	 * Example: from [상품명] (a JSON list holding one entry for 상품명), adding 판매가 gives [상품명, 판매가].
	 * Adding 상품명 again then replaces the first entry. Any failure returns "", and the caller
	 * carries that forward as the new base.
	 */
	private String getDomesinProductChange(String modcontents,String itemName,String before,String after) throws JsonParseException, JsonMappingException, IOException {
		ObjectMapper mapper  = new ObjectMapper();
		// NON_NULL drops null before or after values from the written JSON instead of writing them
		// as null.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// DomesinProductChange has only private fields and no getters, so field visibility must be
		// ANY for Jackson to read and write them.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		DomesinProductChange change=null;
		String jsonStr="";;
		try{
			List<DomesinProductChange> changes = new ArrayList<DomesinProductChange>();
			change = DomesinProductChange.setDomesinProductChange(itemName, before, after);
			// A null or empty stored content starts a new list.
			if(modcontents!=null && !modcontents.equals("")) {
				TypeReference<List<DomesinProductChange>> typeReference = new TypeReference<List<DomesinProductChange>>() {};
				List<DomesinProductChange> list = mapper.readValue(modcontents, typeReference);
				changes.addAll(list);
			}
			int idx = IntStream.range(0, changes.size()).filter(i -> Objects.nonNull(changes.get(i)))
					.filter(i->itemName.equals(changes.get(i).item))
					.findFirst().orElse(-1);
		 	if(idx ==-1) {
		 		changes.add(change);
		 	}else {
		 		changes.set(idx, change);
		 	}
	
		    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		    jsonStr =mapper.writeValueAsString(changes);

		  }catch (Exception e) {
			  e.printStackTrace();
		}
		return jsonStr;
	}
	/**
	 * CTE 상품목록에 해당하는 상품정보를 가져온다.
	 * @param query
	 * @return
	 * @throws Exception
	 */
	public  List<ProductDTO>  setIF_ModifyProductIn(String query) throws Exception {
		// Rows are limited to the compno of the current session.
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		List<ProductDTO> dtolist = new ArrayList<ProductDTO>();
		
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {

			connection = DBCPInit.getInstance().getConnection();

			StringBuffer sql = new StringBuffer();

			sql.append(query);
			sql.append("\r\n");
			sql.append("SELECT  \r\n");
			sql.append("PRODSEQ  AS PRODSEQ , \r\n");
			sql.append("COMPNO  AS COMPNO , \r\n");
			sql.append("COMPAYNY_GOODS_CD  AS COMPAYNY_GOODS_CD , \r\n");
			sql.append("GOODS_NM  AS GOODS_NM , \r\n");
			sql.append("CLASS_CD1  AS CLASS_CD1 , \r\n");
			sql.append("CLASS_CD2  AS CLASS_CD2 , \r\n");
			sql.append("CLASS_CD3  AS CLASS_CD3 , \r\n");
			sql.append("SHOP_CID_INFO AS SHOP_CID_INFO ,\r\n");
			sql.append("ORIGIN  AS ORIGIN , \r\n");
			sql.append("MAKER  AS MAKER , \r\n");
			sql.append("BRAND_NM  AS BRAND_NM , \r\n");
			sql.append("MODEL_NM  AS MODEL_NM , \r\n");
			sql.append("TAX_YN  AS TAX_YN , \r\n");
			sql.append("DELV_TYPE  AS DELV_TYPE , \r\n");
			sql.append("DELV_COST  AS DELV_COST , \r\n");
			sql.append("RETURN_DELV_COST  AS RETURN_DELV_COST , \r\n");
			sql.append("GOODS_SEARCH  AS GOODS_SEARCH , \r\n");
			sql.append("GOODS_PRICE  AS GOODS_PRICE , \r\n");
			sql.append("GOODS_CONSUMER_PRICE  AS GOODS_CONSUMER_PRICE , \r\n");
			sql.append("GOODS_REMARKS  AS GOODS_REMARKS , \r\n");
			sql.append("IMG_PATH  AS IMG_PATH , \r\n");
			sql.append("IMG_PATH1  AS IMG_PATH1 , \r\n");
			sql.append("IMG_PATH2 AS IMG_PATH2 , \r\n");
			sql.append("IMG_PATH3 AS IMG_PATH3 , \r\n");
			sql.append("IMG_PATH4 AS IMG_PATH4 , \r\n");
			sql.append("IMG_PATH5 AS IMG_PATH5 , \r\n");
			sql.append("IMG_PATH6  AS IMG_PATH6 , \r\n");
			sql.append("IMG_PATH7  AS IMG_PATH7 , \r\n");
			sql.append("IMG_PATH8  AS IMG_PATH8 , \r\n");
			sql.append("IMG_PATH9  AS IMG_PATH9 , \r\n");
			sql.append("SELECT_OPTION  AS SELECT_OPTION , \r\n");
			sql.append("TEXT_OPTION  AS TEXT_OPTION , \r\n");
			sql.append("GOODS_COST  AS GOODS_COST , \r\n");
			sql.append("ISLIMIT  AS ISLIMIT , \r\n");
			sql.append("LIMIT_PRICE  AS LIMIT_PRICE , \r\n");
			sql.append("IS_OVERSEAS  AS IS_OVERSEAS , \r\n");
			sql.append("ADULT  AS ADULT , \r\n");
			sql.append("ISRETURN  AS ISRETURN , \r\n");
			sql.append("ITYPE  AS ITYPE , \r\n");
			sql.append("CHAR_1_NM  AS CHAR_1_NM , \r\n");
			sql.append("CHAR_2_NM  AS CHAR_2_NM , \r\n");
			sql.append("CHAR_2_VAL  AS CHAR_2_VAL , \r\n");
			sql.append("CERT_TYPE  AS CERT_TYPE , \r\n");
			sql.append("CERT  AS CERT , \r\n");
			sql.append("CERTNO  AS CERTNO , \r\n");
			sql.append("STOCK_USE_YN  AS STOCK_USE_YN , \r\n");
			sql.append("OPT_TYPE  AS OPT_TYPE , \r\n");
			sql.append("PROP_EDIT_YN  AS PROP_EDIT_YN , \r\n");
			
			sql.append("STATUS  AS STATUS , \r\n");
			
			sql.append("PROP1_CD  AS PROP1_CD , \r\n");
			sql.append("PROP_VAL1  AS PROP_VAL1 , \r\n");
			sql.append("PROP_VAL2  AS PROP_VAL2 , \r\n");
			sql.append("PROP_VAL3  AS PROP_VAL3 , \r\n");
			sql.append("PROP_VAL4  AS PROP_VAL4 , \r\n");
			sql.append("PROP_VAL5  AS PROP_VAL5 , \r\n");
			sql.append("PROP_VAL6  AS PROP_VAL6 , \r\n");
			sql.append("PROP_VAL7  AS PROP_VAL7 , \r\n");
			sql.append("PROP_VAL8  AS PROP_VAL8 , \r\n");
			sql.append("PROP_VAL9  AS PROP_VAL9 , \r\n");
			sql.append("PROP_VAL10  AS PROP_VAL10 , \r\n");
			sql.append("PROP_VAL11  AS PROP_VAL11 , \r\n");
			sql.append("PROP_VAL12  AS PROP_VAL12 , \r\n");
			sql.append("PROP_VAL13  AS PROP_VAL13 , \r\n");
			sql.append("PROP_VAL14  AS PROP_VAL14 , \r\n");
			sql.append("PROP_VAL15  AS PROP_VAL15 , \r\n");
			sql.append("PROP_VAL16  AS PROP_VAL16 , \r\n");
			sql.append("PROP_VAL17  AS PROP_VAL17 , \r\n");
			sql.append("PROP_VAL18  AS PROP_VAL18 , \r\n");
			sql.append("PROP_VAL19  AS PROP_VAL19 , \r\n");
			sql.append("PROP_VAL20  AS PROP_VAL20 , \r\n");
			sql.append("PROP_VAL21  AS PROP_VAL21 , \r\n");
			sql.append("PROP_VAL22  AS PROP_VAL22 , \r\n");
			
			
			sql.append("ShopSendStatus  AS ShopSendStatus , \r\n");
			sql.append("ShopModifyContent  AS ShopModifyContent , \r\n");
			sql.append("SELFMOD_NO  AS SELFMOD_NO  \r\n");
			sql.append("  FROM  shopprodinfo AS A  \r\n");
			sql.append("   INNER JOIN  CTE_PRODLIST AS B  \r\n");
			// Unlike getIF_ModifyProduct there is no MODIFYID condition. Every stored row for the
			// listed codes is returned, and a code listed twice returns its rows twice.
			sql.append("  ON A.COMPAYNY_GOODS_CD = B.ICODE \r\n");
			sql.append("  WHERE COMPNO=? ");
			
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			pstmt.setString(1, compno);
			YDMAStringUtil.Print("[getShopProductInList]"+pstmt.toString());
			rs = pstmt.executeQuery();

			

			// No IFNULL is applied in this query, so null columns reach the DTO as null.
			while (rs.next()) {
				

				ProductDTO dto = new ProductDTO();
				
				dto.setCompno(rs.getString("COMPNO"));
				dto.setPRODSEQ(rs.getString("PRODSEQ"));
				dto.setCompayny_goods_cd(rs.getString("COMPAYNY_GOODS_CD"));
				dto.setClass_cd1(rs.getString("CLASS_CD1"));
				dto.setClass_cd2(rs.getString("CLASS_CD2"));
				dto.setClass_cd3(rs.getString("CLASS_CD3"));
				dto.setShop_cid_info(rs.getString("SHOP_CID_INFO"));
				dto.setGoods_nm(rs.getString("GOODS_NM"));
				dto.setGoods_search(rs.getString("GOODS_SEARCH"));
				dto.setModel_nm(rs.getString("MODEL_NM"));
				dto.setBrand_nm(rs.getString("BRAND_NM"));
				dto.setSelect_option(rs.getString("SELECT_OPTION"));
				dto.setText_option(rs.getString("TEXT_OPTION"));
				dto.setGoods_cost(rs.getString("GOODS_COST"));
				dto.setIslimit(rs.getString("ISLIMIT"));
				dto.setLimit_price(rs.getString("LIMIT_PRICE"));
				dto.setIs_overseas(rs.getString("IS_OVERSEAS"));
				dto.setAdult(rs.getString("ADULT"));
				dto.setIsreturn(rs.getString("ISRETURN"));
				dto.setItype(rs.getString("ITYPE"));
				dto.setChar_1_nm(rs.getString("CHAR_1_NM"));
				dto.setChar_2_nm(rs.getString("CHAR_2_NM"));
				dto.setChar_2_val(rs.getString("CHAR_2_VAL"));
				dto.setCert_type(rs.getString("CERT_TYPE"));
				dto.setCert(rs.getString("CERT"));
				dto.setCertno(rs.getString("CERTNO"));
				dto.setStock_use_yn(rs.getString("STOCK_USE_YN"));
				dto.setOpt_type(rs.getString("OPT_TYPE"));
				dto.setProp_edit_yn(rs.getString("PROP_EDIT_YN"));
				
				dto.setMaker(rs.getString("MAKER"));
				dto.setOrigin(rs.getString("ORIGIN"));
				dto.setStatus(rs.getString("STATUS"));
				dto.setTax_yn(rs.getString("TAX_YN"));
				dto.setDelv_type(rs.getString("DELV_TYPE"));
				dto.setDelv_cost(rs.getString("DELV_COST"));
				dto.setDelv_r_cost(rs.getString("RETURN_DELV_COST"));
				dto.setGoods_price(rs.getString("GOODS_PRICE"));
				dto.setGoods_consumer_price(rs.getString("GOODS_CONSUMER_PRICE"));
				dto.setImg_path(rs.getString("IMG_PATH"));
				
				dto.setImg_path1(rs.getString("IMG_PATH1"));
				dto.setImg_path2(rs.getString("IMG_PATH2"));
				dto.setImg_path3(rs.getString("IMG_PATH3"));
				dto.setImg_path4(rs.getString("IMG_PATH4"));
				dto.setImg_path5(rs.getString("IMG_PATH5"));
				dto.setImg_path6(rs.getString("IMG_PATH6"));
				dto.setImg_path7(rs.getString("IMG_PATH7"));
				dto.setImg_path8(rs.getString("IMG_PATH8"));
				dto.setImg_path9(rs.getString("IMG_PATH9"));
				dto.setGoods_remarks(rs.getString("GOODS_REMARKS"));
				dto.setProp1_cd(rs.getString("PROP1_CD"));
				dto.setProp_val1(rs.getString("PROP_VAL1"));
				dto.setProp_val2(rs.getString("PROP_VAL2"));
				dto.setProp_val3(rs.getString("PROP_VAL3"));
				dto.setProp_val4(rs.getString("PROP_VAL4"));
				dto.setProp_val5(rs.getString("PROP_VAL5"));
				dto.setProp_val6(rs.getString("PROP_VAL6"));
				dto.setProp_val7(rs.getString("PROP_VAL7"));
				dto.setProp_val8(rs.getString("PROP_VAL8"));
				dto.setProp_val9(rs.getString("PROP_VAL9"));
				dto.setProp_val10(rs.getString("PROP_VAL10"));
				dto.setProp_val11(rs.getString("PROP_VAL11"));
				dto.setProp_val12(rs.getString("PROP_VAL12"));
				dto.setProp_val13(rs.getString("PROP_VAL13"));
				dto.setProp_val14(rs.getString("PROP_VAL14"));
				dto.setProp_val15(rs.getString("PROP_VAL15"));
				dto.setProp_val16(rs.getString("PROP_VAL16"));
				dto.setProp_val17(rs.getString("PROP_VAL17"));
				dto.setProp_val18(rs.getString("PROP_VAL18"));
				dto.setProp_val19(rs.getString("PROP_VAL19"));
				dto.setProp_val20(rs.getString("PROP_VAL20"));
				dto.setProp_val21(rs.getString("PROP_VAL21"));
				dto.setProp_val22(rs.getString("PROP_VAL22"));
				
				dto.setProp_val22(rs.getString("PROP_VAL22"));
				dto.setShopmodifycontent(rs.getString("SHOPMODIFYCONTENT"));
				dto.setSendstats(rs.getString("SHOPSENDSTATUS"));
				dto.setSelfmod_no(rs.getString("SELFMOD_NO"));
				
				
				dtolist.add(dto);
			}

		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			// Connection, statement and result set are returned to the pool on every path,
			// including when an exception is thrown.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return dtolist;
		
	}

}
