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
 * Singleton command that lists the depth-3 categories under one depth-2 category of a Cafe24 shop
 * admin, producing ShopCategoryDto rows.
 */
class Cafe24CategoryLevel3Command extends IShopCategoryCafe24Command implements IShopListener{	
	private static IShopCategoryCommand instance = new Cafe24CategoryLevel3Command();
	public static IShopCategoryCommand getInstance() { return instance; }
	IShopListener listener = null;
	
	private Cafe24CategoryLevel3Command() {}

	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			return getHTMLParseManager(param);
		} catch (Exception e) {throw e;}
	}	

	/**
	 * Only the first element of param is read, for the shop id and parent code. An empty list
	 * throws, which is rewrapped as a generic Exception below.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		
		String shopid = "";
		String midcd = "";
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			shopid = param.get(0).getShop_userid();
			midcd = param.get(0).getCatmidcd();			
			// The query string is already percent-encoded (%5B, %5D stand for [ and ]). midcd is
			// appended as is, so it must be URL-safe.
			String URL = new StringBuilder("https://").append(shopid).append(".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=3&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=").append(midcd).toString();
			Map<String, String> cookies = IShopCategoryCafe24Command.getLoginCookie();
			Connection.Response response = Jsoup.connect(URL)
					.cookies(cookies)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer(new StringBuilder("http://").append(shopid).append(".cafe24.com/disp/admin/shop1/product/productregister").toString())
					.ignoreContentType(true)
					.method(Connection.Method.GET)					
					.execute();
			
			String body = response.body();
			// A body shorter than 3 characters is treated as "no children" and yields an empty
			// list instead of a parse error.
			if(3>body.length()) return dtolist;

			Map<Object, Map<Object, List<CafeCate>>> map = new HashMap<Object, Map<Object,List<CafeCate>>>();
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			// The expected shape is {depth: {parentNo: [CafeCate...]}}. Unknown fields in each
			// entry are ignored because of the setting above.
			map = mapper.readValue(body, new TypeReference<Map<Object, Map<Object, List<CafeCate>>>>() {});
			
			//midcd 기준 소카테고리(depth 3) 불러오기
			List<CafeCate> rootCategorys = map.get("3").get(midcd);
			
			// If the response has no "3" key or no entry for midcd, the get above returns null and
			// this loop throws, which surfaces as the generic error.
			for(CafeCate level_dto : rootCategorys) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0110");
				shopCateDto.setCatsmacd(String.valueOf(level_dto.getiCategoryNo()));
				shopCateDto.setCatsmanm(level_dto.getsCategoryTitle());
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
		} catch (Exception e) {
			// The original cause is dropped. Every failure (network, JSON, missing key) reaches
			// the caller as this one message.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}
	

	public void addEventListner(IShopListener listener) {this.listener = listener;}
	public void onEvent(String val) {this.listener.onEvent(val);}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}	
}
