package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Pulls the seller's product list from InterPark page by page and maps each row into a ProductDTO;
 * complate also writes new and changed products to the local tables.
 */
public class ProductAddInterPark implements IProductAddService{
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<>();
		boolean flag = true;
		int page = 0;
		try {
			while(flag){
				page++;
				Connection.Response  rs  = Jsoup.connect("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=list&_style=grid&newGrid=Y&_style=ipssPro&_search=false&nd=&rows=300&page="+page+"&sidx=&sord=asc&total=-1&sc.pageTp=list&sc.stdClsNo=&prdNos=&otherPrdNos=&excelPrdNo=&prdDispNos=&sc.dateTp=&sc.strDts=&sc.endDts=&tani=&sc.storeNo=&sc.searchTp=PRDNAME&sc.searchWd=&sc.excelStatTp=EXPRDNO&sc.excelStat=&sc.saleStatTp=&sc.premiumWMYn=&sc.intfreeinstYn=&sc.freeDelvYn=&sc.otherYn=&sc.spsaleYn=&sc.choiceUpYn=&sc.pointYn=&sc.lmtQty=&sc.saleEnd=&sc.sort=12&sc.okPrdNo=&sc.errPrdNo=")
	            		.cookies(cookies)
	                	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                	.referrer("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=pd1")
	                	.method(Connection.Method.GET)
			            .followRedirects(true)
			            .ignoreHttpErrors(true)
			            .followRedirects(true)
			            .execute();
			
			    String body = rs.body();
			    
	           	JsonParser jsonParser = new JsonParser();
	           	JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
	           
	           	// The loop ends when a page returns no rows.
	           	int total = jsonObject.getAsJsonArray("rows").size();
	
	           	if(total>0) { 
	           		JsonArray products = new JsonArray();
	           		// Wraps "rows" in a one-element array and reads it back, so product holds the
	           		// rows array itself.
	           		products.add(jsonObject.get("rows"));
	           		JsonArray product = (JsonArray)products.get(0);
	           	
	           		 monitor.beginTask("데이터 가지고 오는중입니다.",product.size());
	           		 for(int i=0;i<product.size();i++) {
	           			 JsonObject object = (JsonObject)product.get(i);
	           			 
	           			 ProductDTO syncDto = new ProductDTO();
	           			 syncDto.setGoods_nm(object.get("prdNm").getAsString());
	           			 syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
	           			 // An empty start date is replaced by the current scheduler date before
	           			 // conversion, so insertdt is never built from an empty string.
	           			 syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(object.get("saleStrDtsTxt").getAsString().equals("")?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDtsTxt").getAsString()));
	           			 syncDto.setSaleenddt(object.get("saleEndDtsTxt").getAsString());
	           			 syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString()); 
	           		
	           			 syncList.add(syncDto);
	           			 
	           			 // Always true inside the loop, because the loop only runs while
	           			 // product.size() is above zero.
	           			 if(product.size() > 0) {
	 		        			try {
	 		        				monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of "+product.size()+"...");
	 		        				monitor.worked(1);
	 		        				if(monitor.isCanceled()) {
	 		        					monitor.done();
	 		        					// Cancel leaves the row loop and stops the outer while.
	 		        					flag = false;
	 		        					break;
	 		        				}
	 		        			}catch(Exception ex) {
	 		        				ex.printStackTrace();
	 		        			}
	 		        		 }
	           		 }
	           	}else {
	           		flag = false;
	           	}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
        }	
		
		return syncList;
	}
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<>();
		List<ProductDTO> totlaSyncList = new ArrayList<>();
		boolean flag = true;
		int page = 0;
		int saveTotal = 0;
		int applycnt  = 0;
		try {
			while(flag){
				page++;
				YDMAStringUtil.Print("page = "+page);
				String param = "{\"page\":\""+page+"\",\"rows\":300,\"searchOrderBy\":\"01\",\"searchPrdNo\":\"\",\"searchPrdNm\":\"\",\"searchHdelvMafcEntrNm\":\"\","
						+ "\"searchPrdModel\":\"\",\"searchBrandNm\":\"\",\"searchSaleStatTp\":\"01,09\",\"searchDispNo\":\"\",\"searchDateTp\":\"01\","
						+ "\"searchStrDts\":\""+searchOption.getSTART_DATE().replaceAll("-", "")+"\","
						+ "\"searchEndDts\":\""+searchOption.getEND_DATE().replaceAll("-", "")+"\""
						+ "}";

				Connection.Response  rs  = Jsoup.connect("https://seller.interpark.com/api/products/search/list")
	            		.cookies(cookies)
	                	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                	.referrer("https://seller.interpark.com/views/products/search")
	                	.header("Host", "seller.interpark.com")
	                	.header("Content-Type","application/json;charset=UTF-8")
	                	.method(Connection.Method.POST)
	                	.requestBody(param)
			            .followRedirects(true)
			            .ignoreHttpErrors(true)
			            .followRedirects(true)
			            .ignoreContentType(true)
			            .execute();
			
			    String body = rs.body();
			    JsonParser jsonParser = new JsonParser();
	           	JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
	           	// The code value is read but never checked, so an error response fails later at
	           	// data or productList and ends the loop through the outer catch.
	           	if(jsonObject.get("code")!=null) {
	           		jsonObject.get("code").getAsInt();
	           	}
	           	
	           	JsonObject data = (JsonObject)jsonObject.get("data");
	           	JsonArray productList = (JsonArray)data.get("productList");
	           	int dataCnt = productList.size();
	           	if(dataCnt>0) {
	           		// Reset for each page so that only this page's rows are saved below.
	           		syncList     = new ArrayList<>();
	           		JsonArray products = new JsonArray();

	           		 monitor.beginTask("데이터 가지고 오는중입니다.",productList.size());
	           		 for(int i=0;i<productList.size();i++) {
	           			 JsonObject object = (JsonObject)productList.get(i);
	           			 
	           			 ProductDTO syncDto = new ProductDTO();
	           			 syncDto.setGoods_nm(object.get("prdNm").getAsString());
	           			 syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
	           			 syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(object.get("saleStrDts").getAsString().equals("")?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDts").getAsString()));
	           			 syncDto.setSaleenddt(object.get("saleEndDts").getAsString());
	           			 syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
	           			 syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString()); 
	           			 syncDto.setSaleStatusCd(object.get("saleStatTp").getAsString());
	           			 syncList.add(syncDto);
	           			 
	           			 if(productList.size() > 0) {
	 		        			try {
	 		        				monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of "+productList.size()+"...");
	 		        				monitor.worked(1);
	 		        				if(monitor.isCanceled()) {
	 		        					monitor.done();
	 		        					break;
	 		        				}
	 		        			}catch(Exception ex) {
	 		        				ex.printStackTrace();
	 		        			}
	 		        		 }
	           		 }
	           		 // Products that already exist and are updated in this page. The code is
	           		 // matched against this list so each code is updated only once per page.
	           		 List<ProductDTO> total = new ArrayList<>();
	           		 saveTotal += syncList.size();
	           		 try {
   	    				monitor.subTask("[상품정보 저장중입니다...]");
   	    				// Counts one unit more than beginTask announced for this page.
   	    				monitor.worked(1);
   	    				if(monitor.isCanceled()) {
   	    					monitor.done();
   	    					break;
   	    				}
	   	    		 }catch(Exception ex) {
	    				ex.printStackTrace();
	    			 }
	           		
	           		 List<ProductItemDto> infoTotal = new ArrayList<>();
	           		 List<ProductDTO> inTotal = new ArrayList<>();
	           		 for(ProductDTO sync : syncList) { 
	           			// The lookup is by COMPAYNY_GOODS_CD alone, so products from different
	           			// shops that share a code map to the same local record.
	           			ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
	           			if(infoDto==null) {
	           				//등록
	           				if(!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) continue;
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
	     	        		
	     	        		//상품을 들어내자...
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
	     	        		// Image slots are set to empty strings, not left null, because the
	     	        		// array is handed on as it is to saveInfoReverse.
	     	        		String image[] = new String[24];
		            		for(int i=0; i<image.length; i++) {
		                		image[i] = "";
		                	}
	     	        		newInfoDto.setImg(image);
	     	        		newInfoDto.setDelivery_amount("0");
	     	        		infoTotal.add(newInfoDto);
	     	        		inTotal.add(inDto);
	           			}else {
	           				//present list search...
	           				ProductDTO find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
	           				if(find ==null) {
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
	     	        			// Existing products take the mapped status, which is an empty
	     	        			// string for unknown codes, while new ones always get 8000.
	     	        			infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
	     	        			
	     	        			total.add(infoDto);
	           				}
	           			}
	           			
	           			if(monitor.isCanceled()) {
	        				monitor.done();
	        				break;
	        			}
	           		 }
	           		 
	           		 // Cancelling during the save loop ends the whole run, so this page's pending
	           		 // updates and inserts are dropped.
	           		 if(monitor.isCanceled()) {
	   						monitor.done();
	   						break;
	   				 }
	           		 
	           		 if(total.size()>0) {
	           			 applycnt += total.size();
	           			 ShopProductDao.get().setProductInfoInsertNUpdate(total);
	           		 }
	           		 // Order matters here. saveInfoReverse must create the item rows first, so
	           		 // that the lookup below can find a row for each new code.
	           		 if(infoTotal !=null && infoTotal.size()>0) {
		        		 //도매신의 거래처별 상품 테이블에 상품정보 저장
		        		 DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
		        		 
		        		 List<ProductDTO> ItemList = new ArrayList<>();
		        		 for(ProductDTO inList : inTotal) { 
		        			// This expects saveInfoReverse to have created the row; if it did not,
		        			// the setter throws and the outer catch ends the sync.
		        			ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());
		        			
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
		        			
		        			ItemList.add(infoDto);
		        		 }
		        		 //actual register info save...
		        		 ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
	           		 }
	           	}else {
	           		flag = false;
	           	}
			}

		}catch (Exception e) {
			e.printStackTrace();
			throw e;
        }
		YDMAStringUtil.Print("target = "+saveTotal+"apply = "+applycnt);
		return totlaSyncList;
	}
	
	/**
	 * Maps InterPark sale-state codes, and two Korean labels, to the local sendstats values.
	 * Unknown codes give an empty string.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
		case "00":
			value = String.valueOf(ProductStatus.전송대기);
			break;
		case "01":
			value = String.valueOf(ProductStatus.판매중);
			break;
		case "02":
			value = String.valueOf(ProductStatus.품절);
			break;
		case "03":
			value = String.valueOf(ProductStatus.판매종료);
			break;
		case "05":
			value = String.valueOf(ProductStatus.전송대기);
			break;
		case "10":
			value = String.valueOf(ProductStatus.판매종료);
			break;
		case "판매금지(TNS)":
			value = String.valueOf(ProductStatus.판매종료);
			break;
		case "예약판매":
			value = String.valueOf(ProductStatus.전송대기);
			break;
		default:
			break;
		}
		return value;
	}
}
