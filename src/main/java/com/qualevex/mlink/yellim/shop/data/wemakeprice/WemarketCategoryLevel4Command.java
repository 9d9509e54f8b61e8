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
 * Fetches the fourth-level (detail) categories under the small-category code of the first entry in
 * the list.
 */
class WemarketCategoryLevel4Command extends IShopCategoryWemarketCommand implements IShopListener {
	
	private WemarketCategoryLevel4Command() {
		super();
	}

	private static IShopCategoryCommand instance = new WemarketCategoryLevel4Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener=null;
	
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
			param =getHTMLParseManager(param);
			return param;
		} catch (Exception e) {
			throw e;
		}
	}

	public  List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) 
			throws Exception {
		try {
			Map<String, String> cookies = getLoginCookie();
			// This is normalized the same way as in level 3, so "0012" is sent as "12". A blank or
			// non-numeric code fails before any request is made.
			String categ = String.valueOf(Integer.parseInt(param.get(0).getCatsmacd()));		
			Connection.Response response = Jsoup.connect("https://wpartner.wemakeprice.com/common/category/getCategoryForSelectBox.json?depth=4&parentCateCd="
					+ categ + "&_=")		
					.cookies(cookies)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://wpartner.wemakeprice.com/product/prodSet?setType=set")
					.ignoreContentType(true)
					.method(Connection.Method.GET) 
					.execute();
			String body  = response.body(); 
			ObjectMapper mapper = new ObjectMapper();
			WeMarketCate  dtoArray[] = mapper.readValue(body, WeMarketCate[].class); 		
			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
			// Each returned entry becomes a DTO holding only shopcd and the detail code and name.
			// The other category fields stay unset, and an empty array gives an empty list.
			for(WeMarketCate level_1_dto : dtoArray){
				ShopCategoryDto  shopCateDto = new ShopCategoryDto();
							    shopCateDto.setShopcd("shop0287");
							    shopCateDto.setCatdtlcd(level_1_dto.getCateCd());
							    shopCateDto.setCatdtlnm(level_1_dto.getCateNm());
				dtolist.add( shopCateDto );
			}	
			return dtolist;	
		} catch (Exception e) {
			// The original exception is discarded, so every failure reads the same.
			throw new Exception("위메프 카테고리 세분류 가져오기 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
}
