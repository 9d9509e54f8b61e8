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
*        LotteOnCategoryLevel4Command 세분류 .
 */
class LotteOnCategoryLevel4Command extends IShopCategoryLotteOnCommand implements IShopListener {
	/**
	 * A single instance is returned by getInstance, so the listener set through addEventListner is
	 * shared by all callers.
	 */
	private static IShopCategoryCommand instance = new LotteOnCategoryLevel4Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	private LotteOnCategoryLevel4Command() {}
	IShopListener listener = null;
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// Login and Search only pass through to the base class. This level adds no login or search
		// step of its own.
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
			// The input list is replaced with the fetched level-4 categories, so the caller's first
			// entry is not part of the result.
			param = getHTMLParseManager(param);

			return param;
		} catch (Exception e) {
			// Rethrown unchanged, so callers receive the single message built in
			// getHTMLParseManager.
			throw e;
		}
	}
	
	/**
	 * 
	 * 함수명/메소드명: getHTMLParseManager
	 * 함수/메소드 설명: 소분류 코드로 롯데온 표준카테고리 세분류 목록 가져오기. 
	 *
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception  {
		// The parent category code comes from the first entry only; a null code is appended
		// as the text "null".
		String categ = param.get(0).getCatsmacd();
		JsonParser parser = new JsonParser();
		// A new client is built for every fetch, and nothing is reused between calls.
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		// The level is chosen by filter_3=4, and filter_2 carries the parent small-category code.
		// The token is the first entry's apikey with a Bearer prefix.
		Request request = new Request.Builder()
		  .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_3=4&filter_2="+categ)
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
			// The body is read once as text. A non-JSON or non-object body makes the parse or the
			// cast throw, and the catch below rewraps that.
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			// A response without itemList gives null here, and size() then throws. An empty array
			// gives an empty list, not an error.
			JsonArray itemList = (JsonArray) result.get("itemList");
			for(int i=0;i<itemList.size();i++) {
				JsonObject item = (JsonObject)itemList.get(i);
				JsonObject data = (JsonObject)item.get("data");
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				// Only the shop code and the level-4 category fields are set; the parent codes are
				// not copied onto each row.
				shopCateDto.setShopcd("shop0372");
				// The codes go into the catdtl fields. The level-5 command reads its parent code
				// back from getCatdtlcd on its first entry.
				shopCateDto.setCatdtlcd(data.get("std_cat_id").getAsString()); //cat_id;
				shopCateDto.setCatdtlnm(data.get("std_cat_nm").getAsString()); //cat_nm;
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
		}catch (Exception e) {
			// Any failure, whether network, parse or a missing field, becomes this one message and
			// the cause is lost.
			throw new Exception("롯데온 카테고리 세분류 가져오기 중에 에러가 발생 했습니다.");
		}
	}
}
