package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Singleton that lists the top-level categories; it only handles one shop code, "shop0004".
 */
class InterParkCategoryLevel1Command extends IShopCategoryInterParkCommand implements IShopListener{

	private static IShopCategoryCommand instance = new InterParkCategoryLevel1Command();
	public static IShopCategoryCommand getInstance() { 
		return instance;	
	}
	
	IShopListener listener = null;
	private InterParkCategoryLevel1Command() {
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			
			// Only the first element's credentials are used; an empty list throws
			// IndexOutOfBoundsException before any login.
			Login( param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), param.get(0).getAuthkey() ); 
			
			return getHTMLParseManager();
			
		} catch (Exception e) {
			throw e;
		}
		
		
	}
	
	/**
	 * Older variant that reads options from a form page using caller-supplied cookies; Completed
	 * calls the no-argument overload instead.
	 */
	public List<ShopCategoryDto> getHTMLParseManager( Map<String, String> cookies ) throws Exception {
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		try {
			String URL = "http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro&sc.shopNo=0000100000&sc.dispKindTop=01&sc.dispKind=01";
			
			Connection.Response response =  Jsoup.connect(URL)
		            .cookies(cookies)
		            .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
		            .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=initial&_style=ipssPro")
			        .ignoreContentType(true)
			        .method(Connection.Method.GET)
			        .execute();
			
			Document doc = response.parse();
			
			Elements options = doc.select("[name='sc.dispNo1']  > option");
			String text = "";
			String value = "";

			for(Element option : options){
				
				text = option.text(); value = option.attr("value");
				
				// Skips the option whose value is "001" so it never becomes a category row.
				if ( value.equals("001")) continue;
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0004");
				shopCateDto.setCatlrgcd(value);
				shopCateDto.setCatlrgnm(text);
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
			
		} catch (Exception e) {
			// The original cause is dropped; only this fixed message reaches the caller.
			throw new Exception("인터파크 카테고리 대분류 가져오기 중에 에러가 발생 했습니다." );
		}
		
	}
	
	public List<ShopCategoryDto> getHTMLParseManager() throws Exception {
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		try {
			
			// Throws if no login has succeeded yet, so Completed must log in first.
			Map<String, String> cookies = getLoginCookie();
			
			Document doc = Jsoup.connect("https://seller.interpark.com/views/products/regist")
	                .cookies(cookies)
	                .method(Connection.Method.GET)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
	                .referrer("https://seller.interpark.com/views/products/regist")
	                .header("Host", "seller.interpark.com")
	                .ignoreContentType(true)
	                .get();
			
			Elements	cateLrNmList		= doc.select("#categoryList1 > ul > li");

			String text = "";
			String value = "";
			
			for(Element cateLrNm : cateLrNmList){
				
				// Assumes each list item's second child node holds the name as its first child; a
				// different markup raises an index error, which becomes the generic message below.
				text = cateLrNm.childNodes().get(1).childNodes().get(0).toString();
				
				String str = cateLrNm.childNodes().get(1).parentNode().childNodes().get(1).attributes().toString();
				
				// the six-character category code follows the first 'c' that is followed by six digits
				Matcher codeMatcher = Pattern.compile("c\\d{6}").matcher(str);
				int cIndex = codeMatcher.find() ? codeMatcher.start() : -1;
				// For an attribute text like "onclick=...c123456..." this yields "123456"; no
				// such match gives index -1 and reads from position 0.
				value = str.substring(cIndex+1, cIndex+7);
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0004");
				shopCateDto.setCatlrgcd(value);
				shopCateDto.setCatlrgnm(text);
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
			
		} catch (Exception e) {
			throw new Exception("인터파크 카테고리 대분류 가져오기 중에 에러가 발생 했습니다." );
		}
				
	}
	

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if no listener was added first.
		listener.onEvent(val);		
	}

}
