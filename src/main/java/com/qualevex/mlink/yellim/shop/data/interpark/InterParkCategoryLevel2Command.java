package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Singleton that lists the mid-level categories under the large category code in the first element
 * of the parameter list.
 */
class InterParkCategoryLevel2Command extends IShopCategoryInterParkCommand implements IShopListener{

	private static IShopCategoryCommand instance = new InterParkCategoryLevel2Command();
	public static IShopCategoryCommand getInstance() { 
		return instance;	
	}
	
	IShopListener listener = null;
	private InterParkCategoryLevel2Command() {
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			
			// The caller's list is replaced by the fetched children, so the input rows are not
			// returned.
			param = getHTMLParseManager(param);
			
			return param;
			
		} catch (Exception e) {
			throw e;
		}
		
		
	}
	
	/**
	 * Older variant that posts form fields with cookies taken from a browser session, leaving the
	 * lower levels at -1.
	 */
	public List<ShopCategoryDto> getHTMLParseManager( String largecd, ChromeDriver driver ) throws Exception {

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {
			
			String categ = largecd;
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			
			Connection.Response response =  Jsoup.connect("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro ")
					.cookies(cookies)
		            .data("sc.dispNo", categ)
		            .data("sc.shopNo", "0000100000")
		            .data("sc.dispKindTop", "01")
		            .data("sc.dispKind", "01")
		            .data("sc.dispNo1", largecd)
		            .data("sc.dispNo2", "-1")
		            .data("sc.dispNo3", "-1")
		            .data("sc.dispNo4", "-1")            
		            .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
		            .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
			        .ignoreContentType(true)
			        .method(Connection.Method.POST)
			        .execute();
			
			// Prints the whole response body on every call.
			YDMAStringUtil.Print(response.body());
			
			Document doc = response.parse();
			
			Elements options = doc.select("[name='sc.dispNo2']  > option");
			String text = "";
			String value = "";

			for(Element option : options){
				
				text = option.text(); value = option.attr("value");
				
				// A value of -1 is the form's empty choice, not a category.
				if ( value.equals("-1")) continue;
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0004");
				shopCateDto.setCatmidcd(value);
				shopCateDto.setCatmidnm(text);
				dtolist.add(shopCateDto);
			}
			
			
			return dtolist;
			
		} catch (Exception e) {

			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다." );
		}
		
	}
	
	public List<ShopCategoryDto> getHTMLParseManager( List<ShopCategoryDto> param ) throws Exception {

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {
			
			Map<String, String> cookies = getLoginCookie();
			// Only the first element is read; an empty list throws and becomes the generic error
			// message.
			String categ = param.get(0).getCatlrgcd();
			
			JsonParser jsonparser = new JsonParser();
						
			StringBuilder URL = new StringBuilder();
			URL.append("https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo=");
			URL.append(categ);
			
			Connection.Response response =  Jsoup.connect(URL.toString() )
					.cookies(cookies)
		            .method(Connection.Method.GET)
		            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
		            .referrer("https://seller.interpark.com/views/products/regist")
		            .header("Host", "seller.interpark.com")
			        .ignoreContentType(true)
			        .execute();
			
			String body = response.body();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			// toString of a JSON number gives 200 but of a JSON string gives "200" with quotes, so
			// only a numeric code passes; any other code returns an empty list without error.
			if ( jsonobject.get("code").toString().equals("200")) {

				JsonArray jsonArray = (JsonArray) jsonobject.get("data");

				for( int idx = 0; idx < jsonArray.size(); idx++) {
					
					JsonObject object = (JsonObject) jsonArray.get(idx);
					
					// Assumes each item has dispNo and dispNm; a missing key throws
					// NullPointerException, reported as the generic error.
					String value =  object.get("dispNo").getAsString( );
					String text =  object.get("dispNm").getAsString( );
					
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0004");
					shopCateDto.setCatmidcd(value);
					shopCateDto.setCatmidnm(text);
					dtolist.add(shopCateDto);
				}
			}
			
			return dtolist;
			
		} catch (Exception e) {

			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다." );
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
