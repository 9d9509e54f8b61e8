package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class NaverPayOrderCancleApprovalCommand extends IShopOrderNaverPayCommand{
	ChromeExtention  chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

	private static IShopOrderCommand instance = new NaverPayOrderCancleApprovalCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private NaverPayOrderCancleApprovalCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			// The claim page is loaded in the shared browser first so its session cookies can be
			// copied onto the plain HTTP request.
			String URL = "https://admin.pay.naver.com/o/v3/claim/cancel";
			ChromeScript.get().get(driver,URL);
			Map<String, String> cookies =  ChromeScript.get().getCookies(driver);
			for( ShopOrderMstDto dto : param ) {

				String jsonbody = "" ;

	        	Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/cancel/refund")
	        			.header("Content-Type", "application/json")
	        			.header("Accept", "application/json")
	        			.cookies(cookies)
	        			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
	        			.requestBody(jsonbody)
	        			.referrer("https://admin.pay.naver.com/o/v3/claim/cancel")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.timeout(0).execute();

				String body 		=  rs.body();
				YDMAStringUtil.Print(body.toString());
				
			    JsonParser jsonParser = new JsonParser();
			    // The reply must be a JSON object with bSuccess and htReturnValue.results holding
			    // at least one element; any other shape throws and the catch stops processing the
			    // remaining entries.
			    JsonObject jsonObject1  = (JsonObject) jsonParser.parse(body);
			    boolean success 	    = jsonObject1.get("bSuccess").getAsBoolean() ;
			    JsonObject jsonObject2 	= (JsonObject) jsonObject1.get("htReturnValue");
			    JsonArray jsonArray     = (JsonArray)  jsonObject2.get("results");
			    JsonObject data 		= (JsonObject) jsonArray.get(0);

			    // Both branches take the message from the first result, so a multi-result reply
			    // reports only its first message.
			    if(success) {
					dto.setOrder_status("C02") ;
					dto.setResult_code("1") ;
					dto.setResult_text(data.get("message").getAsString()) ;
			    }
			    else {
			    	dto.setResult_code("-1") ;
				    dto.setResult_text(data.get("message").getAsString()) ;
			    }
			}

		}catch( Exception e) {
			e.printStackTrace();
		}
		// Entries are updated in place but never added to retList, so callers read results from
		// param, not from the returned list.
		return  retList;
	}

}
