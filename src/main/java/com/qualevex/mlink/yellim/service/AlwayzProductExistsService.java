package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Checks whether a product exists by item code first and then by shop product number, returning
 * "상품 존재" or "".
 */
public class AlwayzProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {

		try {

			// Each check logs in again to get the token used in the x-access-token header.
			Map<String, String> loginInfo = LoginHelper.loginAlwayzInfo(dto.getSHOPINFO().getSHOPPINGID(), 
					                                                    dto.getSHOPINFO().getPASSWORD(), 
					                                                    dto.getSHOPINFO().getSHOPCD());
			
			Info info = new Info();
			
			info.condition.type = "item";
			info.condition.itemCondition.code = dto.getPRODUCT().getCompayny_goods_cd();
			// Sort by createdAt set to -1, newest first; this only affects the order, not the
			// count.
			info.condition.itemSortCondition.createdAt = -1;
			//스키마 적용 및 위의 설정값을 json로 변환.
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(info);
			
			Connection.Response rs = Jsoup
					.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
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
			JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
			
			// A non-zero count on the item code is enough, and the second lookup is skipped.
			if(jsonObject.get("data").getAsInt() > 0)
				return "상품 존재";
			
			//상품 상품번호 검색
			InfoByShopProdno info2 = new InfoByShopProdno();
			info2.condition.type = "item";
			// The shop product number is matched on _id with a one-element $in list.
			info2.condition.itemCondition.id.$in.add(dto.getPRODUCT().getShopprodno());
			
			info2.condition.itemSortCondition.createdAt = -1;
			//스키마 적용 및 위의 설정값을 json로 변환.
			json = mapper.writeValueAsString(info2);
			
			rs = Jsoup
					.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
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
			
			
			jsonObject = (JsonObject)jsonParser.parse(rs.body());
			
			// A zero or negative count means not found.
			if(jsonObject.get("data").getAsInt() <= 0)
				return "";
			else
				return "상품 존재";
			
			
			
		}catch(Exception e) {
			
			// Any failure, including a missing "data" field or a failed login, is passed on to the
			// caller rather than reported as "not found".
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Request body for the code search, serialised to
	 * {"condition":{"type","itemCondition":{"recommendItemCode"},"itemSortCondition":{"createdAt"}}}.
	 */
	private class Info {
		
		@JsonProperty("condition")
		private Condition condition;
		
		public Info() {
			this.condition = new Condition();
		}
		
		private class Condition {
			
			@JsonProperty("type")
			private String type;
			
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			private Condition() {
				this.itemCondition = new ItemCondition();
				this.itemSortCondition = new ItemSortCondition();
			}
		
		}
		
		private class ItemCondition{
			@JsonProperty("recommendItemCode")
			private String code;
		}
		
		private class ItemSortCondition{
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
	
	/**
	 * Request body for the id search; its itemCondition carries {"_id":{"$in":[...]}} in place of
	 * recommendItemCode.
	 */
	private class InfoByShopProdno {
		
		@JsonProperty("condition")
		private Condition condition;
		
		public InfoByShopProdno() {
			this.condition = new Condition();
		}
		
		private class Condition {
			
			@JsonProperty("type")
			private String type;
			
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			private Condition() {
				this.itemCondition = new ItemCondition();
				this.itemSortCondition = new ItemSortCondition();
			}
		
		}
		
		private class ItemCondition {

			@JsonProperty("_id")
			private IdCondition id;
			
			private ItemCondition() {
				
				this.id = new IdCondition();
			}
		}
		
		private class IdCondition {
			@JsonProperty("$in")
			private List<String> $in;
			
			public IdCondition() {
				this.$in = new ArrayList<String>();
			}
		}
		
		private class ItemSortCondition{
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
}
