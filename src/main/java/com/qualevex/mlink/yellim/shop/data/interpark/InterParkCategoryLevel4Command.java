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
 * Singleton command that builds level-4 InterPark category entries for the level-3 code taken from
 * the first element of the input list.
 */
class InterParkCategoryLevel4Command extends IShopCategoryInterParkCommand implements IShopListener {
	
	private static IShopCategoryCommand instance = new InterParkCategoryLevel4Command();
	public static IShopCategoryCommand getInstance() {return instance;}
	
	IShopListener listener = null;
	
	private InterParkCategoryLevel4Command() {}
	
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			
			// The list returned here holds only new level-4 entries; the input entries are not
			// carried over.
			param = getHTMLParseManager(param);
			return param;
			
		}catch(Exception e) {throw e;} 
	}
	
	/*
	 * 선택한 분류의 하위(4단계) 카테고리를 옵션 목록에서 가져온다.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(String largeCd,  String midcd, String categ, ChromeDriver driver) throws Exception{
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
					
			// Posts the level-1 to level-3 codes with sc.dispNo4 set to -1, so the returned page
			// lists the level-4 options under categ.
			Connection.Response response = Jsoup.connect("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro ")
			.cookies(cookies)
								.data("sc.dispNo", categ)
								.data("sc.shopNo", "0000100000")
								.data("sc.dispKindTop", "01")
								.data("sc.dispKind", "01")
								.data("sc.dispNo1", largeCd)
								.data("sc.dispNo2", midcd)
								.data("sc.dispNo3", categ)
								.data("sc.dispNo4", "-1")
								.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
								.referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
								.ignoreContentType(true).method(Connection.Method.POST).execute();

			YDMAStringUtil.Print(response.body());

			Document doc = response.parse();	
	
			// Each option under the sc.dispNo4 select becomes one category entry; an empty select
			// yields an empty list.
			Elements options = doc.select("[name='sc.dispNo4']  > option");
			String value = "";
			for (Element option : options) {
				
				String text = option.text(); 
				value = option.attr("value");
				// The "&##&13" marker is stripped before the value is stored or compared with
				// "-1".
				value = value.replace("&##&13", "");
				
				// The "-1" option is the placeholder entry, not a real category.
				if ( value.equals("-1")) continue;
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				
				shopCateDto.setShopcd("shop0004");
				shopCateDto.setCatdtlcd(value);
				shopCateDto.setCatdtlnm(text);
				
				dtolist.add(shopCateDto);
			}
			return dtolist;	
		}catch(Exception e) {throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");}
		
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		try {
			
			// Uses the shared login cookies rather than a browser session, so no driver is needed
			// on this path.
			Map<String, String> cookies = IShopCategoryInterParkCommand.getLoginCookie();
			
			// Only the first element's level-3 code is used; an empty list throws and ends up as
			// the generic error below.
			String smCd = param.get(0).getCatsmacd();
			
			JsonParser jsonparser = new JsonParser();
			Connection.Response response = Jsoup.connect("https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo="+smCd)
								.cookies(cookies)
								.method(Connection.Method.GET)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
								.referrer("https://seller.interpark.com/views/products/regist")
								.header("Host", "seller.interpark.com")
								.ignoreContentType(true).execute();
			
			String body = response.body();
			
			JsonObject jsonobject  = (JsonObject) jsonparser.parse(body);
			
			// The code is compared as its JSON text, so a numeric 200 matches but a quoted "200"
			// would not; any other code returns an empty list.
			if( jsonobject.get("code").toString().equals("200")) {
				
				JsonArray jsonArray = (JsonArray) jsonobject.get("data");
								
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					
					String value =  object.get("dispNo").getAsString();
					String text = object.get("dispNm").getAsString();
					
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					
					shopCateDto.setShopcd("shop0004");
					shopCateDto.setCatdtlcd(value);
					shopCateDto.setCatdtlnm(text);
					
					dtolist.add(shopCateDto);
				
				}
				
				return dtolist;	
			}
			return dtolist;
		}catch(Exception e) {
			// The cause is dropped, and only this fixed message reaches the caller.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;	
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if addEventListner was never called.
		listener.onEvent(val);
		
	}

	@Override	
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
	
}
