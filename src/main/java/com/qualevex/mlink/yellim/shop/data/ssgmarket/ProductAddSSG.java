package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProductAddSSG implements IProductAddService {	
	private final static String Host =  "https://eapi.ssgadm.com";
	
	/**
	 * item 이 배열 또는 단일 객체로 내려오는 경우를 모두 처리한다.
	 */
	public static class SSGInpItemDeserializer extends JsonDeserializer<List<SSGCategoryDto.ItemList.Result.Items>> {
		@Override
		public List<SSGCategoryDto.ItemList.Result.Items> deserialize(JsonParser p, DeserializationContext ctxt)
				throws IOException, JsonProcessingException {
			List<SSGCategoryDto.ItemList.Result.Items> items = new ArrayList<>();
			if (p.getCurrentToken() == JsonToken.START_ARRAY) {
				// An array whose first element is a string is treated as carrying no items and
				// yields an empty list.
				if (p.nextToken() == JsonToken.VALUE_STRING) {
					return new ArrayList<>();
				}
				// Reads the first array element as a map and re-parses it with Gson, so any later
				// elements of the outer array are never read.
				HashMap datas = p.readValueAs(HashMap.class);
				Gson gson = new Gson();
				String json = gson.toJson(datas);
				SSGCategoryDto.ItemList.Result.Items itemsDto = new SSGCategoryDto.ItemList.Result.Items();
				List<SSGCategoryDto.ItemList.Result.Items.Item> itemList = new ArrayList<>();
				ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				try {
					JsonArray jsonArray = (JsonArray) jsonObject.get("item");
					for (int i = 0; i < jsonArray.size(); i++) {
						try {
							// An item that fails to map is logged and skipped, so the rest of the
							// array is still collected.
							SSGCategoryDto.ItemList.Result.Items.Item item = mapper.readValue(jsonArray.get(i).toString(), SSGCategoryDto.ItemList.Result.Items.Item.class);
							itemList.add(item);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					// item 이 배열이 아닌 단일 객체인 경우
					JsonObject itemObject = (JsonObject) jsonObject.get("item");
					try {
						SSGCategoryDto.ItemList.Result.Items.Item item = mapper.readValue(itemObject.toString(), SSGCategoryDto.ItemList.Result.Items.Item.class);
						itemList.add(item);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				itemsDto.setItem(itemList);
				// A non-array token leaves the list empty.
				items.add(itemsDto);
			}
			return items;
		}
	}
	
	/**
	 * One pool is shared by every client built in this class, so connections are reused across
	 * pages and option lookups.
	 */
	ConnectionPool connectionPool = new ConnectionPool();
	OkHttpClient client = new OkHttpClient.Builder()	
			  .connectTimeout(30000, TimeUnit.MILLISECONDS)
			  .writeTimeout(30000, TimeUnit.MILLISECONDS)
			  .readTimeout(30000, TimeUnit.MILLISECONDS)
			  .connectionPool(connectionPool)
			  .build();

	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,Map<String, String> cookies, 
			List<String> prodlist,IProgressMonitor monitor) throws Exception {	
		return null;
	}

	/**
	 * Pages through the item list 100 at a time from START_DATE 00:00:00 to END_DATE 23:59:59,
	 * fetches options for each item and saves new or updated products. It always returns an empty
	 * list, since totalSyncList is never filled.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,Map<String, String> cookies, 
			List<String> prodlist,IProgressMonitor monitor) throws Exception {
		List<ProductDTO> totalSyncList  = new ArrayList<>();
		List<ProductDTO> list = new ArrayList<>() ;
		try {
			ObjectMapper mapper = new ObjectMapper();
		    boolean isNextPage = true;
		    int  page = 1  ;
		    int progress = 0 ;
		    // Dates are converted from dashes to slashes, for example 2020-01-05 becomes
		    // 2020/01/05 00:00:00.
		    String regStrtDt  = searchOption.getSTART_DATE().replaceAll("-", "/") + " 00:00:00"; 
		    String regDtsEnd  =  searchOption.getEND_DATE().replaceAll("-", "/") +" 23:59:59"; 
		    
			while (isNextPage) {				
				String  path = "/item/om/itemmng/itemList/getOmItemList.ssg?regStrtDt="+regStrtDt+"&regDtsEnd="+regDtsEnd+"&page="+page+"&pageSize=100";
			    OkHttpClient client = new OkHttpClient.Builder()	
						  .connectTimeout(30000, TimeUnit.MILLISECONDS)
						  .writeTimeout(30000, TimeUnit.MILLISECONDS)
						  .readTimeout(60000, TimeUnit.MILLISECONDS)
						  .connectionPool(connectionPool)
						  .build();
			    Request request = new Request.Builder()
	                    .url(Host.concat(path))
	                    .method("GET", null)					  
						.addHeader("Authorization", shopInfo.getAPIKEY())					  
						.addHeader("accept", "application/json")					  
						.addHeader("Content-Type", "application/json")
	                    .build();			    
			    
			    try (Response response = client.newCall(request).execute()){			    	
			    	SSGCategoryDto.ItemList itemList = mapper.readValue(response.body().string().toString(), SSGCategoryDto.ItemList.class);				
					// When the result code is not "00", paging stops with an error.
					if (itemList.getResult().getResultCode().equals("00")) {						
						if (itemList.getResult().getItems().size() > 0) {
							for (SSGCategoryDto.ItemList.Result.Items items : itemList.getResult().getItems()) {
								// An empty item group ends paging after this page is processed.
								if (items.getItem().size() > 0) {																		
									progress = progress + items.getItem().size();
									monitor.beginTask("데이터 가지고 오는중입니다.", items.getItem().size());	
									// Each group overwrites list, so with several groups only the
									// last one is saved.
									list = setDataBind(shopInfo,mapper,items,monitor,progress);									
								} else
									isNextPage = false;
							}
						}else {
							isNextPage = false;
						}							
					} else {
						throw new Exception("상품 조회시 오류가 발생하였습니다. " + itemList.getResult().getResultCode());
					}
					//수집한 상품을 DB에 넣는다.
					List<ProductDTO> syncList = new ArrayList<>();
					if (list.size() > 0) {
						ProductDTO infoDto;
						try {
							monitor.subTask("[상품정보 저장중입니다...]");
							monitor.worked(1);
							if (monitor.isCanceled()) {
								monitor.done();
								  // Cancelling here stops before this page's items are stored.
								  return totalSyncList;  }	
						}catch ( Exception  ex) {
							ex.printStackTrace() ;
						}
					
						List<ProductItemDto> infoTotal = new ArrayList<>();   //역 라이밍이 필요한 상품 정보 
						
						List<ProductDTO> inTotal = new ArrayList<>();
						
						for (ProductDTO sync : list) {
							infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());						
							// A goods code not yet in the store is first saved through the reverse
							// item path, then re-read and updated below.
							if (infoDto == null) {
								ProductDTO inDto = new ProductDTO();
								inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());								
								inDto.setGoods_nm(sync.getGoods_nm());
								inDto.setGoods_price(sync.getGoods_price());
								// Cost and market price are both set from the selling price, since
								// no other price is collected.
								inDto.setGoods_cost(sync.getGoods_price());
								inDto.setMarket_price(sync.getGoods_price());
								inDto.setShopprodno(sync.getShopprodno());
								inDto.setInsertdt(sync.getInsertdt());
								inDto.setSaleenddt(sync.getSaleenddt());
								inDto.setShopcd(shopInfo.getSHOPCD());
								inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
								inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
								inDto.setSendstats(Integer.toString(ProductStatus.삭제));																		
								inDto.setStatus("1");
								inDto.setClass_cd3("999999999");
								
								ProductItemDto newInfoDto = new ProductItemDto();
								newInfoDto.setIcode(sync.getCompayny_goods_cd());
								newInfoDto.setIname(sync.getGoods_nm());
								newInfoDto.setPrice(sync.getGoods_price());
								newInfoDto.setPrice_consumer(sync.getGoods_price());
								
								newInfoDto.setStatus("3");
								newInfoDto.setClass_cd3("999999999");
								newInfoDto.setDelivery_qty("0");
								newInfoDto.setIslimit("0");
								newInfoDto.setCate_depth("3");
								newInfoDto.setCert_type("0");
								newInfoDto.setSearch("shop0000");								
								// Holds 24 empty image slots, filled with empty strings rather
								// than nulls.
								String[] image = new String[24];
								for (int i = 0; i < image.length ; i++) {							
									image[i] = ""; 
								}
								
								newInfoDto.setImg(image);	
								newInfoDto.setDelivery_amount("0");								
								infoTotal.add(newInfoDto);								
								inTotal.add(inDto);
								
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
								// Unknown sale status codes become an empty string.
								infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));								
								syncList.add(infoDto); 
								if (monitor.isCanceled()) {
									monitor.done();
									break;  
								}
							}		
						}						
						if (syncList.size() > 0) {
							ShopProductDao.get().setProductInfoInsertNUpdate(syncList);							
						}
						
						if (infoTotal != null && infoTotal.size() > 0) {
							DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);
							List<ProductDTO> ItemList = new ArrayList<>();
							for(ProductDTO inList : inTotal) {
								// Relies on saveInfoReverse having created the row; a null here
								// throws and stops paging.
								infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());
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
								infoDto.setSendstats(Integer.toString(ProductStatus.삭제));																		
								infoDto.setStatus("1");										
								ItemList.add(infoDto);
							}
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
						}
						
					}
			    	page ++ ;
			    }catch (Exception e) {
			    	isNextPage = false;
			    	// Any failure ends paging; the outer catch logs it and passes it on to the
			    	// caller.
			    	throw new Exception(e);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return totalSyncList;
	}
	
	/**
	 *  수집 DATA 매칭  
	 * @param shopInfo
	 * @param mapper
	 * @param items
	 * @param monitor
	 * @param progress
	 * @return
	 * @throws Exception
	 */
	 private List<ProductDTO> setDataBind( ShoppingmallDTO shopInfo,ObjectMapper mapper, SSGCategoryDto.ItemList.Result.Items  items,IProgressMonitor monitor,int progress) throws Exception {
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		List<ProductDTO> list = new ArrayList<>();				
	         
       for (SSGCategoryDto.ItemList.Result.Items.Item item : items.getItem()) {
    	   try {
			    monitor.subTask("["+progress+"] 건의 상품을 수집중입니다...");
	    	    monitor.worked(1);         
	    	    if(monitor.isCanceled()) 
	    	    {   
	    		    monitor.done();            
	    		    return list; 
	    	    } 		
		     }catch(Exception ex){
	    	    ex.printStackTrace();
	    }
	     ProductDTO syncDto = new ProductDTO(); 
	     syncDto.setGoods_nm(ShopCommon.getNullAsEmptyString(item.getItemNm()));
	     syncDto.setShopprodno(ShopCommon.getNullAsEmptyString(item.getItemId()));
	     syncDto.setSaleStatusCd(ShopCommon.getNullAsEmptyString(item.getSellStatCd())); 	        	    
	     // No sale end date is collected, so a far-future date is used.
	     syncDto.setSaleenddt("2999-12-31");
	     // An empty registration date falls back to the current time.
	     syncDto.setInsertdt(ShopCommon.getNullAsEmptyString(item.getRegDt()).equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : item.getRegDt());        	     	     
	     
	     try {  	
			// Replaces the shared client field with one that has default timeouts, not the long
			// ones set at construction.
			client = new OkHttpClient().newBuilder().connectionPool(connectionPool).build();
			Request request = new Request.Builder()
			  .url(Host.concat("/item/om/itemedit/option/0.1/getOption.ssg?itemId=").concat(syncDto.getShopprodno()))
			  .method("GET", null)
			  .addHeader("Authorization", shopInfo.getAPIKEY())
			  .addHeader("accept", "application/json")
			  .addHeader("Content-Type", "application/json")
			  .build();
			
			try (Response response1 = client.newCall(request).execute()) {				
				SSGProductRegService.ResponseOption responseOption = mapper.readValue(response1.body().string().toString(), SSGProductRegService.ResponseOption.class);
				// This is checked before the null check below, so a missing result throws a
				// NullPointerException that is wrapped and rethrown.
				if (!responseOption.getResult().getResultCode().equals("00")) {							
					throw new Exception("상품 등록시 오류가 발생하였습니다.\n"+responseOption.getResult().getResultDesc());
				} 							
				if (responseOption.getResult() != null) { 					
					
					syncDto.setCompayny_goods_cd(ShopCommon.getNullAsEmptyString(responseOption.getResult().getOption().getSplVenItemId()));
					// Quantity is a fixed 999 because stock is not read from the option response.
					syncDto.setQty("999");
					syncDto.setMarket_price( ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));
					syncDto.setGoods_price(ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));
					syncDto.setGoods_consumer_price(ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));					
				    list.add(syncDto);  					
				}
			}catch(Exception e){
				throw new Exception(e); 
			}
   	     } catch (Exception e) { 
		    throw new Exception(e);	 
	   }
	}
	return list;
}
	 
    /**
     * Maps a sale status code to a send status: 05 becomes 9000, 20 becomes 8000, and 80, 85 and
     * 90 become 3000. Any other code gives an empty string, and a null code throws.
     */
    private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
		case "05":
			value = String.valueOf(ProductStatus.전송대기);
			break;
		case "20":
			value =	String.valueOf(ProductStatus.판매중);
			break;
		case "90" :
		case "80" :
		case "85" :
			value = String.valueOf(ProductStatus.판매종료);
			break;
		}
		return value ;
	}
}
