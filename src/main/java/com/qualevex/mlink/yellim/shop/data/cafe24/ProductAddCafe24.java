package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Pages through products created in the date range using the Cafe24 admin API. Each product is
 * merged into the local record with the same custom product code, and on-sale records are saved.
 */
public class ProductAddCafe24 implements IProductAddService {

	// API 명세서 json 포맷 
	private static final String content_type = "application/json";

	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception {
		return null;
	}

	
	/**
	 * Returns every merged local record across all pages, including ones that are not saved.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int start = 0;
		// The offset step must equal limit=100 in the URL, otherwise pages overlap or get skipped.
		// Offsets run 0, 100, 200 and so on.
		int end = 100;
		
		try {

			// The loop ends on an empty products page, on cancel, or on an exception. An exception
			// is printed and the pages gathered so far are returned.
			while (flag)
			{
				Response response = null;
				syncList =  new ArrayList<ProductDTO>();
				try {
					Request request = new Request.Builder()
							.url(String.format("https://%s.cafe24api.com/api/v2/admin/products?offset=%s&limit=100&created_start_date=%s&created_end_date=%s",
									shopInfo.getSHOPPINGID(),start,searchOption.getSTART_DATE(),searchOption.getEND_DATE()))
							.addHeader("Authorization", "Bearer "+Cafe24AcessToken.get().getAccessToken(shopInfo))
							.addHeader("Content-Type", content_type)
							.get()
							.build();

					OkHttpClient client = new OkHttpClient();
					response = client.newCall(request).execute();

					String data = response.body().string().toString();
					
					JsonParser jsonparser = new JsonParser();
					JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
					JsonArray products = (JsonArray) jsonobject.get("products");
					
					monitor.beginTask("데이터 가지고 오는중입니다.", products.size());
					if(products.size() > 0)
					{
						for (int i = 0; i < products.size(); i++) {
							JsonObject product = (JsonObject) products.get(i);
							ProductDTO syncDto = new ProductDTO();
							syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(product.get("product_name")));
							syncDto.setShopprodno(ShopCommon.jsonElementNullStr(product.get("product_no")));
							// Keeps the first 10 characters, the date part of a longer timestamp.
							// A value of 10 characters or fewer falls back to the current date.
							syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(
									 ShopCommon.jsonElementNullStr(product.get("created_date")).length() > 10 ? 
											 ShopCommon.jsonElementNullStr(product.get("created_date")).substring(0, 10)
											:YDMATimeUtil.getCurrentDateScheduler() ));
							/* 판매중지 세팅 */ 
							syncDto.setSaleenddt(ShopCommon.jsonElementNullStr(product.get("created_end_date")).length() > 10 ?
								 ShopCommon.jsonElementNullStr(product.get("created_end_date")).substring(0, 10) : "");
							/* 상품 가격 세팅  */ 
							int price = (int) product.get("supply_price").getAsDouble();
							syncDto.setMarket_price(String.valueOf(price));
							syncDto.setGoods_price(String.valueOf(price));
							syncDto.setGoods_consumer_price(String.valueOf(price));
							
							/* 상품 번호 세팅  */ 
							syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(product.get("custom_product_code")));
							syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(product.get("selling")));
							syncList.add(syncDto);
							
							if(products.size() > 0)
							{
								try {
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd()+ " " +  (i + 1)+ " of "+products.size()+"...");
									monitor.worked(1); 
									if (monitor.isCanceled()) {
										monitor.done();
										// This break leaves only the per-product loop. The cancel
										// check below then returns the list.
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}else {
						flag = false;
					}
					
					
					monitor.worked(1);
					if (monitor.isCanceled()) {monitor.done();return totlaSyncList;}		

					
					List<ProductDTO> total = new ArrayList<ProductDTO>();
					try {
						monitor.subTask("[상품정보 저장중입니다...]");
						monitor.worked(1); 
						if (monitor.isCanceled()) {monitor.done();return totlaSyncList;}		
					} catch (Exception e) {
						e.printStackTrace();
					}

					for (ProductDTO sync : syncList) {
						// Products with no local record for their code are skipped. The total list
						// keeps only the first product per code within a page.
						ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
						if(infoDto == null) continue;
						ProductDTO find = total.stream().filter(d->d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
						if(find == null )
						{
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
							/* 상품상태 저장 */
							infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
						
							total.add(infoDto);
							totlaSyncList.add(infoDto);
						}
						
						if (monitor.isCanceled()) { monitor.done();break; }				
					}
										
					if (monitor.isCanceled()) { monitor.done(); return totlaSyncList; }
					
					start +=end;
					// Only status 8000 (selling "T") is saved. Records with 3000 or an empty
					// status still appear in the returned list.
					total = total.stream().filter(d->d.getSendstats().equals(String.valueOf(ProductStatus.판매중))).collect(Collectors.toList());
					if(total.size() > 0)
					{
						ShopProductDao.get().setProductInfoInsertNUpdate(total);
					}
					
				} catch (Exception e) {
					YDMAStringUtil.Print("Error : " + e.getMessage());
					flag = false;
				}
				
			}
		} catch (Exception e) {
			throw e;
		}
		return totlaSyncList;
	}

	
	/**
	 * "T" maps to "8000" and "F" to "3000". Any other value gives an empty string.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
		case "T":
			value = String.valueOf(ProductStatus.판매중) ;
			break;
		case "F":
			value = String.valueOf(ProductStatus.판매종료) ;			
			break;
		default:
			break;
		}
		return value;
	}



	

}
