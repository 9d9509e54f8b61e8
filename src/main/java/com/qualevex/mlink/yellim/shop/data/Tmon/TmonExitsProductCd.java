package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Holds one shared instance reached through get(); the class keeps no per-call state, so
 * concurrent callers do not interfere.
 */
public class TmonExitsProductCd {	
	
	static TmonExitsProductCd instance = new  TmonExitsProductCd ();

	public static TmonExitsProductCd get() {
		return instance;
	}
	
	/**
	 * Returns the first matching dealNo for a keyword search on the company goods code, or "" when
	 * the search has no items.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies)
			throws Exception {
		String shopprodno =  "";
		try {
			String t_url = "https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0 ";
			
			// The code is spliced raw into the JSON text, so a quote or backslash in it breaks the
			// request body.
			String search_url = "{\"page\":1,\"size\":30,\"isPause\":\"N\",\"dealType\":\"om\",\"statusType\":\"LIVE\",\"keyword\":\""+compayny_goods_cd+"\",\"dealNoList\":\"\",\"deliveryType\":\"\",\"dateType\":\"\",\"approvalStatus\":\"\"," + 
					"\"from\":\"\",\"to\":\"\",\"filter\":\"ALL\",\"isOMReject\":\"N\",\"dealFrom\":\"ALL\",\"deliveryFeeSrl\":\"\"," + 
					"\"sortCondition\":0,\"ascendingFlag\":true}";
			
			
			Connection.Response rs = Jsoup.connect(t_url).cookies(cookies).
	                requestBody(search_url).
	                header("Content-Type", "application/json; charset=UTF-8").
	                userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .referrer("https://spc-om.tmon.co.kr")
	                .method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true).execute();
			
			
			String body = rs.body();
		
			YDMAStringUtil.Print(body);
			
			JsonParser jsonparser = new JsonParser();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
			JsonArray jsonArray = (JsonArray) jsonobject1.get("items");
			
			// Only the first of up to 30 hits is taken; a keyword matching several deals yields
			// whichever the site lists first.
			if (jsonArray.size()> 0) {
				
				JsonObject jsonobject2 = (JsonObject) jsonArray.get(0);
				shopprodno = jsonobject2.get("dealNo").getAsString();					
				
				
			}
			
			YDMAStringUtil.Print();

			return shopprodno;
		} catch (Exception e) {
			// Any failure, including a missing "data" or "items" key or a non-JSON body, surfaces
			// as this one wrapped exception.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}

	}

}
