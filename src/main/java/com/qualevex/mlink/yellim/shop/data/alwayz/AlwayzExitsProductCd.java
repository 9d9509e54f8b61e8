package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Stateless apart from the shared instance, so concurrent calls do not share request data.
 */
public class AlwayzExitsProductCd {
	static AlwayzExitsProductCd instance = new AlwayzExitsProductCd();
	public static AlwayzExitsProductCd get() {
		return instance;
	}
	
	private class Info {
		@JsonProperty("condition")
		private Condition condition = new Condition();
		
		public Info() {}
		
		private class Condition {
			@JsonProperty("type")
			private String type; //"item"하나만 사용
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			private Condition() {
				itemCondition = new ItemCondition();
				itemSortCondition = new ItemSortCondition();
			}
		}
		private class ItemCondition {
			/**
			 * The dotted name is serialized literally as one key, which the server reads as a
			 * nested field path.
			 */
			@JsonProperty("optionsInfo.optionPrices.optionCode")
			private String code;
		}
		private class ItemSortCondition {
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
	
	//올웨이즈 등록된 상품여부 확인
	public String getIsExistProdNo(String company_goods_cd,String loginID, String password,String shopcd) throws Exception {
		try {
			/* 1. 로그인 */
			Map<String, String> loginInfo = IShopCommonLogin.loginAlwayzInfo(loginID, password,shopcd);

			/* 2. json -> optionPrices.optionCode로 검색 */
			Info info = new Info();
			info.condition.type = "item";
			info.condition.itemCondition.code = company_goods_cd;
			// -1 sorts newest first; only the count is read back, so the order does not change the
			// result.
			info.condition.itemSortCondition.createdAt = -1; //최신등록순
			
			String json;
			ObjectMapper mapper = new ObjectMapper();
			// Jackson is used to build this body, while Gson parses the responses.
			json = mapper.writeValueAsString(info);
			
			
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
					.header("Connection", "keep-alive")
					.header("x-access-token", loginInfo.get("token"))
					.header("Content-Type", "application/json")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
	    			.method(Connection.Method.POST)
	    			.requestBody(json)
	    			.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body()); //response data
			
			/* 3. 검색 카운트 되는지 여부 확인, 없으면 code_1로 다시 확인 */
			if(jsonObject.get("data").getAsInt()!=0) {
				return "상품 존재";
			}else {
				info = new Info();
				info.condition.type = "item";
				// Retries with the code plus "_1", e.g. "A100" is checked again as "A100_1".
				info.condition.itemCondition.code = company_goods_cd+"_1";
				info.condition.itemSortCondition.createdAt = -1;
				
				json = mapper.writeValueAsString(info);
	    		
				rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
						.header("Connection", "keep-alive")
						.header("x-access-token", loginInfo.get("token"))
						.header("Content-Type", "application/json")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
		    			.method(Connection.Method.POST)
		    			.requestBody(json)
		    			.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				
				jsonObject = (JsonObject) jsonParser.parse(rs.body()); //response data
				
				if(jsonObject.get("data").getAsInt()!=0) {
					return "상품 존재";
				}else {
					return ""; //미등록 상태
				}
			}
		}catch(Exception e) {
			// Login, network and parse failures are thrown, so they are not taken as not
			// registered.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}
	
}
