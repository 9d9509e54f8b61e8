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
 * Changes the invoice on orders that are already shipped; the request shape differs from the
 * first-shipment delivery call.
 */
public class InterParkChangeOrderExpressCommand2 extends IShopOrderInterParkCommand {

	private static InterParkChangeOrderExpressCommand2 instance = new InterParkChangeOrderExpressCommand2();
	public static InterParkChangeOrderExpressCommand2 getInstance() {return instance;} 
	
	private InterParkChangeOrderExpressCommand2() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			// Logs in once with the first order's credentials and reuses those cookies for every
			// order, so all orders in param must belong to the same shop account.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			
			for(ShopOrderMstDto dto : param) {
				
				// Values are concatenated without escaping, so a quote in an order id or invoice
				// number breaks the JSON.
				String json = "{\"orders\":[{\"ordclmNo\":\"" + dto.getOrder_id() + "\",\"ordSeq\":\"" + dto.getMall_exp_cd() + "\"}],"
						+"\"updatingInvoiceInfo\":{\"courierNo\":\""+dto.getDelivery_id()+"\",\"invoiceNo\":\""+dto.getInvoice_no()+"\"}}";

				Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/" + dto.getOrder_id() + "/invoice")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();	
				
				String body = rs.body();
				
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject  = (JsonObject) jsonparser.parse(body);	
				
				// Success is read from the Korean "완료" message; a missing message field throws and
				// fails the whole batch.
				if(jsonobject.get("message").getAsString().equals("완료")) {

					// Status stays 403 (shipped), matching the plain delivery command.
					dto.setOrder_status("403");
					dto.setResult_code("1");
				}else {
					dto.setResult_code("-1");
				}
				
				retList.add(dto);		
			}
			
			return retList;
			
		}catch(Exception e) {
			throw new Exception("인터파크 송장 수정 중 에러가 발생했습니다.");
		}
		
	}
	
}
