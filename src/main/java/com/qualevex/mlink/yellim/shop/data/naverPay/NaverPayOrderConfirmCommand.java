package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverPayOrderConfirmCommand extends IShopOrderNaverPayCommand {
	private static IShopOrderCommand instance = new NaverPayOrderConfirmCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}

	@Override
	public int Search(String URL,String startDate, String endDate) throws Exception {

		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			IShopCommonLogin login = new IShopCommonLogin(){};
			Map<String, String> cookies = new HashMap<>();

		    // As with other commands, the first entry's account and nickname log in once for the
		    // whole batch; an empty param throws and yields an empty list.
		    String payCenterId = param.get(0).getNickname();
	        cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true, param.get(0).getAuthkey1(),payCenterId);

			for( ShopOrderMstDto saveDto : param ) { 
				// The order id is inserted unescaped, so a value containing a quote would produce
				// invalid JSON.
				String json = new StringBuilder()
			            .append("{\"productOrderIds\":\"")
			            .append(saveDto.getMall_exp_cd())
			            .append("\",\"onlyValidation\":true,\"patch\":\"placeOrder\",\"validationSuccess\":true}") 
			            .toString();

				Connection.Response rs =
						Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/delivery/placeOrder")
			            	.header("Host", "admin.pay.naver.com")
			            	.header("Sec-Fetch-Site", "same-origin")
			            	.header("Sec-Fetch-Mode", "cors")
			            	.header("Sec-Fetch-Dest", "empty")
							.header("Origin", "https://admin.pay.naver.com")
						.header("Connection", "keep-alive")
							.header("Content-Type", "application/json")
							.header("Accept", "application/json")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
							.requestBody(json)
							.referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery?summaryInfoType=NEW_ORDERS")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();
				String body  = rs.body();
			    JsonParser jsonParser = new JsonParser();
			    JsonObject jsonObject  = (JsonObject) jsonParser.parse(body);

			    boolean success = jsonObject.get("bSuccess").getAsBoolean() ;
			    // A single failed entry throws out of the loop, leaving that entry and all later
			    // ones without a result while earlier ones keep status 100.
			    if(!success) throw new Exception("수집중에 오류가 발생했습니다.");

				saveDto.setOrder_status("100");
		    	saveDto.setResult_code("1");
		    	saveDto.setResult_text("정상 처리되었습니다.");
			}
			// retList is never filled here; results live on the entries of param.
			return retList;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
}
