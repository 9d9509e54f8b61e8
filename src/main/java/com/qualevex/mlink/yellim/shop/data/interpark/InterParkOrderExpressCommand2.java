package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Registers the courier and invoice number for the first shipment of each order.
 */
public class InterParkOrderExpressCommand2 extends IShopOrderInterParkCommand {

	private static InterParkOrderExpressCommand2 instance = new InterParkOrderExpressCommand2();
	public static InterParkOrderExpressCommand2 getInstance() {return instance;} 
	
	private InterParkOrderExpressCommand2() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			// Cookies come from the first order's credentials and are reused for every order.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			
			for(ShopOrderMstDto dto : param) {
				
				// One order per request array; values are inserted unescaped, so quotes inside
				// them break the JSON.
				String json= 
						"[{\"ordclmNo\":\""+dto.getOrder_id()+"\",\"ordSeq\":\""+dto.getMall_exp_cd()+"\",\"delvEntrNo\":\""+dto.getDelivery_id()+"\",\"invoNo\":\""+dto.getInvoice_no()+"\",\"parentClaimRequestYn\":null}]";
					
				Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/delivery")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();	
				
				// No ignoreHttpErrors is set, so an HTTP error status throws and aborts the
				// remaining orders.
				String body = rs.body();
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject  = (JsonObject) jsonparser.parse(body);	
				
				// A "완료" message marks success; any other message marks only this order as failed,
				// and the loop continues.
				if(jsonobject.get("message").getAsString().equals("완료")) {

					dto.setOrder_status("403");
					dto.setResult_code("1");
				}else {
					dto.setResult_code("-1");
				}
				
				retList.add(dto);
			}
			return retList;
			
		}catch(Exception e) {
			throw new Exception("인터파크 배송 처리 중 에러가 발생했습니다. ");
		}
		
	}
	
}
