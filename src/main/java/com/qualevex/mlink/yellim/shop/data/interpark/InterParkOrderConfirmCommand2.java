package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Acknowledges orders and sets each one's expected dispatch date.
 */
public class InterParkOrderConfirmCommand2 extends IShopOrderInterParkCommand {

	private static IShopOrderCommand instance = new InterParkOrderConfirmCommand2();
	public static IShopOrderCommand getInstance() {return instance;} 
	
	private InterParkOrderConfirmCommand2() {}
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			// 864,000,000 ms is 10 × 24 × 3,600,000, so the dispatch date is ten days from now.
			long time = System.currentTimeMillis() + 864000000L; //10일 후
			// The date uses the local time zone, but the time sent with it is fixed at 15:00 UTC.
			SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
			String delDt = simpleTime.format(new Date(time));
			for(ShopOrderMstDto dto : param) {
				
				// One order per request; prdNo is required together with the order number.
				String json= "[{\"ordclmNo\":\""+dto.getOrder_id()+"\", \"prdNo\":\""+dto.getMall_product_id()+"\", \"delvwhPreDt\":\""+delDt+"T15:00:00.000Z\"}]";
					
				Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/acknowledge")	
				.cookies(cookies)
				.requestBody(json)
				.header("Content-Type", "application/json")
				.header("Accept", "*/*")
				.header("Connection", "keep-alive")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.execute();	
				
				String body = rs.body();
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);	
				JsonArray arr = jsonobject.get("data").getAsJsonArray();
				// When data is empty, the dto is added without a result code.
				if(arr.size() > 0) {
					jsonobject = arr.get(0).getAsJsonObject();
					if(jsonobject.get("success").getAsString().equals("true")) {
						// A successful acknowledge sets status 201.
						dto.setOrder_status("201");
						dto.setResult_code("1");	
					}else {
						dto.setResult_code("-1");
					}
				}
				
				retList.add(dto);
			}
			return retList;
			
		}catch(Exception e) {
			throw new Exception("인터파크 주문확인 처리 중 에러가 발생했습니다.");
		}
	}
	
}
