package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton command that loads the top-level (depth 1) categories.
 */
class WemarketCategoryLevel1Command extends IShopCategoryWemarketCommand implements IShopListener {

	private static IShopCategoryCommand instance = new WemarketCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() { 
		return instance; 
	}
	IShopListener listener = null;
	private WemarketCategoryLevel1Command() {}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			
			Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), param.get(0).getAuthkey());
			return getHTMLParseManager(param.get(0).getShopcd());
			
		} catch (Exception e) {
			throw e;
		}
	}

	public List<ShopCategoryDto> getHTMLParseManager(String shopcd) throws Exception {

		try {
			
			// The cookies come from the preceding Login call; calling this method without one
			// first sends no session.
			Map<String, String> cookies = getLoginCookie();
			
			Connection.Response response = 
				    Jsoup.connect("https://wpartner.wemakeprice.com/common/category/getCategoryForSelectBox.json?depth=1&parentCateCd=&_=")
				            .cookies(cookies)
				            .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
				            .referrer("https://wpartner.wemakeprice.com/product/prodSet?setType=set")
				            .ignoreContentType(true)
				            .method(Connection.Method.GET)
				            .execute();
			
			String body = response.body();
			ObjectMapper mapper = new ObjectMapper();
			// The body must be a JSON array of category objects; a non-array response, such as a
			// login page, ends in the generic exception below.
			WeMarketCate[] dtoArray = mapper.readValue(body, WeMarketCate[].class);
			List<ShopCategoryDto> dtolist = new ArrayList<>();
			for (WeMarketCate level_1_dto : dtoArray) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				// The shop code is fixed here; the shopcd argument is not used.
				shopCateDto.setShopcd("shop0287");
				shopCateDto.setCatlrgcd(level_1_dto.getCateCd());
				shopCateDto.setCatlrgnm(level_1_dto.getCateNm());
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
			
		} catch (Exception e) {
			// The original cause is dropped; only this message reaches the caller.
			throw new Exception("위메프 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if no listener was added through addEventListner.
		this.listener.onEvent(val);
	}

}
