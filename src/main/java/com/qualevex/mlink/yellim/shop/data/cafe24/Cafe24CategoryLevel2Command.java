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
 * Loads second-level categories under one large category, using cookies from an earlier Level 1
 * Login call.
 */
class Cafe24CategoryLevel2Command extends IShopCategoryCafe24Command implements IShopListener {

	private static IShopCategoryCommand instance = new Cafe24CategoryLevel2Command();
	public static IShopCategoryCommand getInstance() { return instance; }
	
	IShopListener listener = null;
	
	private Cafe24CategoryLevel2Command() {}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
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
	 * Only the first element is read; its Catlrgcd picks the parent category and must match the
	 * parent key in the response.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			String shopid = param.get(0).getShop_userid();
			String largecd = param.get(0).getCatlrgcd();
			
			String URL = "https://" + shopid + ".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=2&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=" + largecd;
			Map<String, String> cookies = IShopCategoryCafe24Command.getLoginCookie();
			
			// Unlike level 1, HTTP errors are not ignored here, so an error status throws and is
			// reported with the generic message.
			Connection.Response response = Jsoup.connect(URL)
	      	        .cookies(cookies)
	      	        .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
	     	        .referrer("https://" + shopid + ".cafe24.com/disp/admin/shop1/product/productregister")
	     	        .ignoreContentType(true).method(Connection.Method.GET)
	      	        .execute();
			
			String body = response.body();
			// A near-empty body means the large category has no sub categories
			if ( 3 > body.length() ) return dtolist;

			Map< Object, Map<Object, List<CafeCate>>> map = new HashMap<>();
	        ObjectMapper mapper = new ObjectMapper();
	        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	        map = mapper.readValue(body, new TypeReference< Map< Object, Map<Object, List<CafeCate>>>>(){});
	         
	        // The parent lookup uses the string largecd; a missing key throws and is reported as
	        // the generic error.
	        List< CafeCate > rootCategorys =  map.get("2").get(largecd);        
	        for (CafeCate level_dto : rootCategorys) {
	        	ShopCategoryDto shopCateDto = new ShopCategoryDto();
	    		// The shop code is fixed to the same value as level 1.
	    		shopCateDto.setShopcd("shop0110");
	    		shopCateDto.setCatmidcd(String.valueOf(level_dto.getiCategoryNo()));
	    		shopCateDto.setCatmidnm(level_dto.getsCategoryTitle());
	    		dtolist.add(shopCateDto);
	    	} 

	        return dtolist;
		} catch (Exception e) {
	    	throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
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
