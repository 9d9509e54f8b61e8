package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Pulls the seller's product list, page by page, from the open API and creates or updates local
 * shop product records.
 */
public class ProductAddLotteOn implements IProductAddService {

	/**
	 * One pool shared by every client this object builds, so the per-product clients in
	 * setDataBind reuse connections.
	 */
	ConnectionPool connectionPool = new ConnectionPool();
	OkHttpClient client = new OkHttpClient().newBuilder().connectionPool(connectionPool).build();
	
	private final static String Host = "https://openapi.lotteon.com";
	
 
	
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		// Not implemented; callers receive null rather than an empty list.
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
		List<ProductDTO> totalSyncList = new ArrayList<ProductDTO>();
		int progressCount = 0;
		int pageCount = 1;
		
		boolean isContinue = true;
		// Turns "2024-01-05" into "20240105000000", and the end date into "...235959", so both
		// whole days are covered.
		String regStrtDt = (searchOption.getSTART_DATE().replaceAll("-", "")) + "000000";
		String regEndDt = (searchOption.getEND_DATE().replaceAll("-", "")) + "235959";

		String cusNo = shopInfo.getAUTHKEY1(); /* 고객업체번호 */
		while(isContinue){
						
				// Requests 100 rows per page; a page that comes back empty ends the loop.
				String jsonStringInfo = "{\"trGrpCd\":\"SR\", \"pageNo\" : " + pageCount + ", \"rowsPerPage\" : 100, \"trNo\":\"" + cusNo + "\", \"regStrtDttm\":\"" + regStrtDt + "\", \"regEndDttm\":\"" + regEndDt + "\"}";
				MediaType mediaType = MediaType.parse("application/json");
				okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, jsonStringInfo); // Package : okhttp3
				
				Request request = new Request.Builder().url(Host.concat("/v1/openapi/product/v1/product/list")) // https://openapi.lotteon.com/v1/openapi/product/v1/product/list
						.method("POST", body)
						.addHeader("Content-Type", "application/json;")
						.addHeader("Accept", "application/json")
						.addHeader("X-Timezone", "GMT+09:00")
						.addHeader("Accept-Language", "ko")
						.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
						.addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
						.build();			
				
				try (okhttp3.Response response = client.newCall(request).execute()) 
				{					
					JsonParser jParser = new JsonParser();
					JsonObject jsonObjectInfo = (JsonObject) jParser.parse(response.body().string());
					
					// Any returnCode other than "0000" stops paging without an error, even on the
					// first page.
					if(!jsonObjectInfo.get("returnCode").getAsString().equals("0000")) {
						isContinue = false;
						break;
					}
					
					JsonArray array = (JsonArray) jsonObjectInfo.get("data");

					if(array.size() > 0) {
						
						progressCount += array.size();
						monitor.beginTask("데이터 가지고 오는중입니다.", array.size());
						
						// Replaces the previous page's list each time; results are not accumulated
						// across pages.
						ItemList = setDataBind(shopInfo, array, monitor, progressCount);

						List<ProductDTO> syncList = new ArrayList<ProductDTO>();
						if(ItemList.size() > 0) {
						
							try {
								monitor.subTask("[상품정보 저장중입니다...]");
								monitor.worked(1);

								/* Monitor Work */
								if (monitor.isCanceled()) {
									monitor.done();
									// On cancel this break leaves the page loop, skipping the
									// saves below and the page increment.
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
							List<ProductDTO> inTotal = new ArrayList<ProductDTO>();

							for (ProductDTO sync : ItemList) {
								
								ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",sync.getCompayny_goods_cd());
								
								/* 신규 Data 일때 */
								if(infoDto == null) {
									
									// A product not yet stored locally is created only when its
									// sale status maps to 8000 (SALE); every other status, or an
									// unknown code, is skipped.
									if (!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) continue;

									/* ShopProduct Model */
									ProductDTO inDto = new ProductDTO();
									inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
									inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
									inDto.setGoods_nm(sync.getGoods_nm());
									inDto.setGoods_price(sync.getGoods_price());
									inDto.setGoods_cost(sync.getGoods_price());
									inDto.setMarket_price(sync.getGoods_price());
									inDto.setShopprodno(sync.getShopprodno());
									inDto.setInsertdt(sync.getInsertdt());
									inDto.setSaleenddt(sync.getSaleenddt());
									inDto.setShopcd(shopInfo.getSHOPCD());
									inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
									inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
									inDto.setSendstats(Integer.toString(ProductStatus.판매중));
									inDto.setStatus("0");
									inDto.setClass_cd3("999999999");
									
									
									/* Data Info Model */
									ProductItemDto newInfoDto = new ProductItemDto();
									newInfoDto.setIcode(sync.getCompayny_goods_cd());
									newInfoDto.setIname(sync.getGoods_nm());
									newInfoDto.setPrice(sync.getGoods_price());
									newInfoDto.setPrice_consumer(sync.getGoods_price());
									newInfoDto.setStatus("0");
									newInfoDto.setClass_cd3("999999999");
									newInfoDto.setDelivery_qty("0");
									newInfoDto.setIslimit("0");
									newInfoDto.setCate_depth("3");
									newInfoDto.setCert_type("0");
									newInfoDto.setSearch("shop0000");
									// Twenty-four image slots, all set to empty strings rather
									// than left null.
									String imgs[] = new String[24];

									for(int i=0; i<imgs.length; i++) {
										imgs[i] = "";
									}
									
									newInfoDto.setImg(imgs);
									newInfoDto.setDelivery_amount("0");

									infoTotal.add(newInfoDto);
									inTotal.add(inDto);
									continue;

								}else {

									infoDto.setGoods_nm(sync.getGoods_nm());
									infoDto.setGoods_price(sync.getGoods_price());
									infoDto.setMarket_price(sync.getGoods_price());
									infoDto.setGoods_consumer_price(sync.getGoods_price());
	
									infoDto.setShopprodno(sync.getShopprodno());
									infoDto.setInsertdt(sync.getInsertdt());
									infoDto.setSaleenddt(sync.getSaleenddt());
									infoDto.setShopcd(shopInfo.getSHOPCD());
									infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
									infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
									infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
									syncList.add(infoDto);
									
								}
								
								/* Monitor Work */
								if (monitor.isCanceled()) {
									monitor.done();
									// Leaves only the item loop; rows gathered so far are still
									// saved and paging goes on.
									break;
								}	
							}
							
							if(syncList.size() > 0) ShopProductDao.get().setProductInfoInsertNUpdate(syncList); /* 쇼핑몰 Data Update */
							// New item info rows must be saved before the lookup below, which
							// reads back the shop product for each new code.
							if(infoTotal != null && infoTotal.size() > 0) DomesinShopDao.get().saveInfoReverse(infoTotal, monitor); /* 상품정보 Insert */

							
							if(inTotal != null && inTotal.size() > 0) {
								
								List<ProductDTO> ItemList1 = new ArrayList<ProductDTO>();
								for (ProductDTO inList : inTotal) {

									// Assumes saveInfoReverse created the row; if the lookup still
									// returns null, the next line throws and the outer catch ends
									// paging.
									ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",inList.getCompayny_goods_cd());
									
									/* ShopProduct Model */
									infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
									infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
									infoDto.setGoods_nm(inList.getGoods_nm());
									infoDto.setGoods_price(inList.getGoods_price());
									infoDto.setGoods_cost(inList.getGoods_price());
									infoDto.setMarket_price(inList.getGoods_price());
									infoDto.setShopprodno(inList.getShopprodno());
									infoDto.setInsertdt(inList.getInsertdt());
									infoDto.setSaleenddt(inList.getSaleenddt());
									infoDto.setShopcd(shopInfo.getSHOPCD());
									infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
									infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
									infoDto.setSendstats(Integer.toString(ProductStatus.판매중));
									infoDto.setStatus("0");
									ItemList1.add(infoDto);
								}

								ShopProductDao.get().setProductInfoInsertNUpdate(ItemList1);
							}
						}
						 
					}else {
						isContinue = false;						
						break;
					}
					
					pageCount++;
				}catch (Exception e) {
					isContinue = false;
					if(pageCount > 1) e.printStackTrace();
					else throw new Exception(e);
					continue;
				}
		}
		return totalSyncList;
	}
	
	
	@SuppressWarnings("deprecation")
	private List<ProductDTO> setDataBind(ShoppingmallDTO shopInfo, JsonArray array, IProgressMonitor monitor, int progressCount) throws Exception {
		
		List<ProductDTO> list = new ArrayList<ProductDTO>();  /* Save Object Data */
		JsonObject resultInfoObject = null; 
		JsonParser jParser = new JsonParser();
		
		JsonObject returnData;
		
		for (int i = 0; i < array.size(); i++) {
			returnData = (JsonObject) array.get(i); // 배열 형태

			ProductDTO syncDto = new ProductDTO();
			syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(returnData.get("spdNm"))); /* 상품명 */

			syncDto.setShopprodno(ShopCommon.jsonElementNullStr(returnData.get("spdNo"))); /* 상품코드 */
			syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(returnData.get("epdNo"))); /* 거래처자상품번호 */

			syncDto.setInsertdt(ShopCommon.jsonElementNullStr(returnData.get("slStrtDttm"))); /* 판매시작일자 */
			syncDto.setSaleenddt(ShopCommon.jsonElementNullStr(returnData.get("slEndDttm"))); /* 판매종료일자 */
			syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(returnData.get("slStatCd"))); /* 판매상태코드 */
			
			// Overwrites the sale start date set above, so insertdt ends up holding the
			// registration timestamp.
			syncDto.setInsertdt(ShopCommon.jsonElementNullStr(returnData.get("regDttm"))); /* 등록일자 */

			String jsonStringInfo = "{\"trGrpCd\":\"SR\", \"trNo\":\"" + shopInfo.getAUTHKEY1() + "\", \"spdNo\" : \"" + syncDto.getShopprodno() + "\"}";
			
			try {
				monitor.subTask("[".concat(Integer.toString(progressCount)).concat("] 건의 상품을 수집중입니다..."));
				monitor.worked(1);

				/* Monitor Work */
				if (monitor.isCanceled()) {
					monitor.done();
					// A cancel stops collecting, and the products gathered so far are still
					// returned.
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// Builds a fresh client per product, still sharing the one connection pool.
				client = new OkHttpClient().newBuilder().connectionPool(connectionPool).build();
				MediaType mediaType = MediaType.parse("application/json");
				okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, jsonStringInfo); // Package : okhttp3
				Request request = new Request.Builder().url(Host.concat("/v1/openapi/product/v1/product/detail")) // https://openapi.lotteon.com/v1/openapi/product/v1/product/detail
						.method("POST", body)
						.addHeader("Content-Type", "application/json;")
						.addHeader("Accept", "application/json")
						.addHeader("X-Timezone", "GMT+09:00")
						.addHeader("Accept-Language", "ko")
						.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
						.addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
						.build();

				try (okhttp3.Response response = client.newCall(request).execute()) {
					resultInfoObject = null;
					resultInfoObject = (JsonObject) jParser.parse(response.body().string());
					
					// A failed detail call throws, which aborts the whole page through the
					// caller's catch.
					if(!resultInfoObject.get("returnCode").getAsString().equals("0000")) throw new Exception("상품 등록시 오류가 발생하였습니다.".concat("\n"));

					// When dataCount is zero, the product is left out of the returned list.
					if (Integer.parseInt(resultInfoObject.get("dataCount").getAsString()) > 0) {
						
						JsonObject GetData = resultInfoObject.get("data").getAsJsonObject(); // 배열 형태 아님

						JsonArray optionArray = (JsonArray) GetData.get("itmLst"); // 옵션정보
						for (int l = 0; l < optionArray.size(); l++) {
							JsonObject optionObject = (JsonObject) optionArray.get(l);
							// Each option overwrites the price on the same DTO, so the last
							// option's price wins.
							syncDto.setMarket_price(ShopCommon.jsonElementNullInt(optionObject.get("slPrc")));
							syncDto.setGoods_price(ShopCommon.jsonElementNullInt(optionObject.get("slPrc")));
						}
						
						// The DTO is added once per product, however many options it has.
						if (optionArray.size() > 0) list.add(syncDto);
						
					}
				}catch (Exception e) {
					throw new Exception(e);
				}
			}catch (Exception e) {
				throw new Exception(e);
			}
		}
		return list;
	}
	
	
	/**
	 * Maps API sale codes to local send status; STP and END both become 3000. An unknown code
	 * gives "", and a null code makes the switch throw.
	 */
	private String getStatusCd(String SendStatus) {
		
		String result = "";
		
		switch (SendStatus) {
		case "SALE":	result = String.valueOf(ProductStatus.판매중); break; /* 판매중 */
		case "STP":		result = String.valueOf(ProductStatus.판매종료); break; /* 판매종료 */
		case "SOUT":	result = String.valueOf(ProductStatus.품절); break; /* 일시중시 */
		case "END":		result = String.valueOf(ProductStatus.판매종료); break; /* 판매종료 */
		}
		return result;
	}
}
