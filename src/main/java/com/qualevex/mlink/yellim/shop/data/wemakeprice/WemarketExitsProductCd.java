package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks whether a goods code is already listed on the site and on sale.
 */
public class WemarketExitsProductCd {

	static WemarketExitsProductCd instance = new WemarketExitsProductCd();
	
	public static WemarketExitsProductCd get() {
		return instance;
	}
 
	/**
	 * Returns the site product number. It returns an empty string when nothing matches or when the
	 * first match is not on sale.
	 */
	public String  getisExistsProdNo(String compayny_goods_cd, String apikey) 
													throws Exception{
 
		try {String shopprodno = "";
			 
			 OkHttpClient client = new OkHttpClient().newBuilder()
							.build();
			  Request request = new Request.Builder()
					  .url("http://api.mall-relay.example:8082/"+	String.format( "wemarket/api/v1/getProductListAPI?code=%s", compayny_goods_cd))
					  .method("GET", null)
					  .addHeader("apiKey", apikey)
					  .addHeader("application", "json;charset=UTF-8")
					  .addHeader("Accept", "application/json")
					  .addHeader("Content-Type", "application/json")
					  .build();
					  Response response = client.newCall(request).execute();
					  
				 String data = response.body().string().toString();
				 YDMAStringUtil.Print(data);
				 
				 JsonParser jsonParser = new JsonParser();
			     JsonObject jsonObject = (JsonObject) jsonParser.parse(data);
				 jsonObject.get("resultCode").getAsInt();
				 JsonArray jsonArray   = (JsonArray) jsonObject.get("data");
				 // Only the first match is considered. Its product number drives a second request
				 // that reads the sale status.
				 if(  jsonArray.size() > 0 ) {
					  JsonObject  jsonobject2   =  null;
					  jsonobject2 =    (JsonObject) jsonArray.get(0); 
					  shopprodno = jsonobject2.get("productNo").getAsString();
					  
					  if( !shopprodno.equals("") ) {
						    request = new Request.Builder()
								  .url("http://api.mall-relay.example:8082/"+ String.format("wemarket/api/v1/getProductAPI?productNo=%s", shopprodno))
								  .method("GET", null)
								  .addHeader("apiKey", apikey)
								  .addHeader("application", "json;charset=UTF-8")
								  .addHeader("Accept", "application/json")
								  .addHeader("Content-Type", "application/json")
								  .build();
							response = client.newCall(request).execute();
							data = response.body().string().toString();
							 
							YDMAStringUtil.Print( data  );
							 
							jsonParser = new JsonParser();
				            jsonObject = (JsonObject) jsonParser.parse(data);
							jsonObject.get("resultCode").getAsInt();
							
							JsonObject  json2 = (JsonObject) jsonObject.get("data");
							String status   = json2.get("basic").getAsJsonObject().get("productStatusName").getAsString();
							 // Any status other than "판매중" clears the number, so callers treat the
							 // product as not listed.
							 if(!status.equals("판매중"))  shopprodno = "";
					  }
				 }
				 
			return shopprodno;  
		} catch (Exception e) {
			// The cause is appended to the message so it reaches the user.
			throw new Exception( "사이트에서 상품조회시 오류가 발생하였습니다.\n" +e);
		}
	}

}
