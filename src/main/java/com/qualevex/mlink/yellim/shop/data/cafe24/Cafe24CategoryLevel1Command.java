package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Loads top-level Cafe24 categories from the admin AJAX endpoint, reusing the session cookies
 * stored by Login.
 */
class Cafe24CategoryLevel1Command extends IShopCategoryCafe24Command implements IShopListener {

	private static IShopCategoryCommand instance = new Cafe24CategoryLevel1Command();
	public static IShopCategoryCommand getInstance() { return instance; }
	
	IShopListener listener = null;
	
	private Cafe24CategoryLevel1Command() {}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	/**
	 * Only the first element of param is read; it must carry the shop user id, password and shop
	 * code.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			Login( param.get(0).getShop_userid(), 
					 param.get(0).getShopPw(), 
					 param.get(0).getShopcd(),
					 "");
	    	
	    	// Login must run first because getHTMLParseManager reads the cookies it stores.
	    	return getHTMLParseManager(param.get(0).getShopcd(), param.get(0).getShop_userid());
		} catch (Exception e) {
			throw e;
		}
	}

	public List<ShopCategoryDto> getHTMLParseManager(String shopcd, String shopid) throws Exception {
		try {
			Map<String, String> cookies = IShopCategoryCafe24Command.getLoginCookie();
			Connection.Response response = Jsoup.connect("https://" + shopid + ".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=1&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=1")
	      	        .cookies(cookies)
	      	        .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
	     	        .referrer("https://" + shopid + ".cafe24.com/disp/admin/shop1/product/productregister")
	     	        .ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
	      	        .method(Connection.Method.GET)
	      	        .execute();
			
			String body = response.body();

			// Response is keyed by depth, then by parent category number
			Map< Object, Map<Object, List<CafeCate>>> map = new HashMap<>();
	        ObjectMapper mapper = new ObjectMapper();
	        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	        map = mapper.readValue(body, new TypeReference< Map< Object, Map<Object, List<CafeCate>>>>(){});
	         
	        // Roots are under depth "1", parent "1"; a missing key gives a NullPointerException,
	        // which surfaces as the generic exception below.
	        List< CafeCate > rootCategorys =  map.get("1").get("1");
	        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
	        for (CafeCate level_1_dto : rootCategorys) {
	        	ShopCategoryDto shopCateDto = new ShopCategoryDto();
	    		// The shop code is fixed, not taken from the shopcd argument.
	    		shopCateDto.setShopcd("shop0110");
	    		shopCateDto.setCatlrgcd(String.valueOf(level_1_dto.getiCategoryNo()));
	    		shopCateDto.setCatlrgnm(level_1_dto.getsCategoryTitle());
	    		dtolist.add(shopCateDto);
	    	}  

	        return dtolist;
		} catch (Exception e) {
			// The original cause is dropped; only this message reaches the caller.
			throw new Exception("옥션 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String cmd) {
		listener.onEvent(cmd);
	}

}
