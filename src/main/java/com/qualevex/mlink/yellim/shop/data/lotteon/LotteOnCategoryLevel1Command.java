package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 
*    한줄요약
*        LotteOnCategoryLevel1Command - 대분류 가져오기 .  
 */
class LotteOnCategoryLevel1Command extends IShopCategoryLotteOnCommand implements IShopListener {
	/**
	 * Created eagerly, and getInstance always returns this same object, so the listener field is
	 * shared by all callers.
	 */
	private static IShopCategoryCommand instance = new LotteOnCategoryLevel1Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	private LotteOnCategoryLevel1Command() {}
	IShopListener listener = null;
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		super.Login(loginID, loginPw, shopcd, authkey);
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// This level does its work in Completed; excute always returns null.
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if addEventListner has not been called first.
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			return getHTMLParseManager(param);
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 
	 * 함수명/메소드명: getHTMLParseManager
	 * 함수/메소드 설명: 롯데온 표준카테고리 대분류 목록 가져오기. 
	 *
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception  {
		JsonParser parser = new JsonParser();
		// A new client is built on every call, with okhttp default timeouts.
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		// Only the first element of param is read, and only for its API key, so param must hold at
		// least one entry.
		Request request = new Request.Builder()
		  .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_3=1")
		  .method("GET", null)
		  .addHeader("Content-Type", "application/json")
		  .addHeader("Accept", "application/json")
		  .addHeader("Accept-Language", "ko")
		  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
		  .addHeader("X-Timezone", "GMT+09:00")
		  .addHeader("Authorization", "Bearer "+param.get(0).getApikey())
		  .build();
		// try-with-resources closes the response body even when parsing fails partway.
		try (Response response = client.newCall(request).execute()) {
			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
			// The cast requires a JSON object at the top level; an array or error text throws
			// ClassCastException, which is reported below.
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			// A response without "itemList" yields null here, and the size call then fails inside
			// the try.
			JsonArray itemList = (JsonArray) result.get("itemList");
			for(int i=0;i<itemList.size();i++) {
				JsonObject item = (JsonObject)itemList.get(i);
				JsonObject data = (JsonObject)item.get("data");
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				// Every row gets the same fixed shop code; only the large-category code and name
				// are filled.
				shopCateDto.setShopcd("shop0372");
				shopCateDto.setCatlrgcd(data.get("std_cat_id").getAsString()); //cat_id;
				shopCateDto.setCatlrgnm(data.get("std_cat_nm").getAsString()); //cat_nm;
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
		}catch (Exception e) {
			// Any failure, whether network, parse or a missing field, becomes this one message and
			// the cause is lost.
			throw new Exception("롯데온 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
		}
	}
}
