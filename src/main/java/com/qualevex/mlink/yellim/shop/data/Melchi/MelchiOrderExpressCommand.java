package com.qualevex.mlink.yellim.shop.data.Melchi;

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
 * Singleton command that marks Melchi orders as shipped by posting each invoice to the seller
 * console with one shared login session.
 */
public class MelchiOrderExpressCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {
	
	private static MelchiOrderExpressCommand instance = new MelchiOrderExpressCommand();	

	   
	public static MelchiOrderExpressCommand getInstance() {
		return instance;
	}
	
	private MelchiOrderExpressCommand() {
	}
	
	/**
	 * Logs in once with the first order's credentials, so every order in the list must belong to
	 * the same shop account; an empty list fails with an index error before any request.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		Map<String,String> loginCookie = null;
		
		loginCookie = loginCookie(orders.get(0).getShop_userid(),orders.get(0).getShopPw(),"shop0106",true,"","","");
		try {
			for( ShopOrderMstDto dto: orders) 
			{
				try 
				{
					// HTTP errors are ignored here, so a non-JSON error page only surfaces as a
					// parse failure below, which is recorded on that order alone.
					Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/editShippingMethod.json")
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
							.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
							.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
							.header("X-Timezone", "GMT+09:00")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
							.header("Origin", "https://scm.smelchi.com")
							.header("Referer", "https://scm.smelchi.com/order/list/orderList")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.data("orderCd", dto.getOrder_id())
							.data("productCd", dto.getMall_product_id())   
							.data("shippingMethod","01")
							.data("shippingPersonTel", "")
							.data("deliComCd", dto.getDelivery_id())
							.data("shippingNo", dto.getInvoice_no())
							.data("deliComName", dto.getDelivery_id())
							.data("sendSmsYN", "Y")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();	
		
					JsonParser parser = new JsonParser();
					JsonObject result = (JsonObject) parser.parse(response.body());   
					// The order counts as shipped only when isSuccess parses as a number above
					// zero; a boolean or missing field throws instead.
					int datacnt = result.get("isSuccess").getAsInt();	
					if(datacnt > 0) {
						// Status 403 and result code 1 are set only on success; failed orders are
						// still returned, with an empty result text and their status unchanged.
						dto.setOrder_status("403");
						dto.setResult_code("1");
					dto.setResult_text("");
					}
					else 
					{
						dto.setResult_text("");
					}
					retList.add(dto);
					
				} catch (Exception e) {
					// A failure on one order is recorded on that order, and the orders already
					// processed stay in the returned list.
					dto.setResult_text("멜치쇼핑 발송처리중 에러가 발생했습니다. " + e.getMessage());
					retList.add(dto);
				}
	
			}	
			
		} catch (Exception e) {
			throw new Exception("멜치쇼핑 발송처리중 에러가 발생했습니다. ");
		} 

		return retList;
	}

}
