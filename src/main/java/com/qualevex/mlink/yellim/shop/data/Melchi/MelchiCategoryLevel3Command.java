package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.CodeItem;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Third-level category command. Completed loads the sub-categories from the site's JSON endpoint,
 * while getHTMLParseManager reads them from the open browser page after choosing the parent
 * option.
 */
class MelchiCategoryLevel3Command  extends IShopCategoryMelchiCommand implements IShopListener , IShopCommonLogin  {
	
	
	
	/**
	 * Eager singleton built at class load. The constructor is private, so getInstance is the only
	 * way to reach it.
	 */
	private static IShopCategoryCommand instance =  new MelchiCategoryLevel3Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	
	private MelchiCategoryLevel3Command() {}
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// File download is turned off and headless mode on before delegating, so the base login
		// always runs with these settings.
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd ,authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}
		
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();		
		
		try {
			
			//SM_CD와 CATE_NM 저장
			
			 Map<String , String> loginCookie =null ; 
			 // Only the first element of param is read, so an empty list throws
			 // IndexOutOfBoundsException here.
			 loginCookie  = loginCookie( param.get(0).getShop_userid() ,param.get(0).getShopPw(),param.get(0).getShopcd(), true, "", "", "" );
			 
			 // One-second pause between login and the category request.
			 Thread.sleep(1000);
			 // refCateCd is the mid-category code of the first entry, appended to the URL without
			 // encoding.
			 Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd="+param.get(0).getCatmidcd())
					 .cookies(loginCookie)
					 .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					 .referrer("https://spc-om.tmon.co.kr/")
					 .followRedirects(true)
					 .ignoreContentType(true)
					 .method(Connection.Method.GET)
					 .execute()
					 ;
			 
			 
			 String body = response.body();
			 
			 JsonParser jsonParser = new JsonParser();
			 // The cast throws ClassCastException if the body is not a JSON object.
			 JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			 
			 // A missing "productCategory" key gives null, and size() below then throws
			 // NullPointerException.
			 JsonArray catelist3 = (JsonArray) jsonObject.get("productCategory");
			 
			 for( int i=0; i<catelist3.size() ; i++) {
				 ShopCategoryDto shopCateDto = new ShopCategoryDto();
				 JsonObject catedata = catelist3.get(i).getAsJsonObject();
				 
				 // toString on a JsonElement keeps the JSON quotes, so the code is stored as raw
				 // JSON text; only the name has its quotes removed, e.g. "\"Bag\"" becomes Bag.
				 shopCateDto.setCatsmacd( catedata.get("cateCd").toString() );
				 shopCateDto.setCatsmanm(catedata.get("categoryName").toString().replace("\"", ""));
				 
				 dtolist.add(shopCateDto);
			 }
			 
			
		}catch(Exception e) {
			throw e;
		}
		
		return dtolist;		
		
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		
		driver = ChromeExtention.getInstace().getDriver();		
		String categ =  param.get(0).getCatmidcd();				
		
		// Clicking the level-1 option that matches the mid code makes the page fill
		// cat-selector-2; if nothing matches, no click happens and the list is read as it stands.
		WebElement select =  driver.findElement(By.id("cat-selector-1"));									
		Select dropDown = new Select(select);	
		
		List<WebElement> Options  = dropDown.getOptions(); // getting all the options
		
		for ( WebElement option : Options) {
			if( option.getAttribute("value").equals(categ) ) { // 일치하는 값이 있는지 확인
				option.click();
				break;
			}						
		}
		
		// Gives the dependent dropdown a second to load before it is read.
		Thread.sleep(1000);
		
		
		try {
		// Collects the value and visible text of every cat-selector-2 option as a JSON array of
		// code/name pairs for CodeItem.
		String script =	"let items = document.querySelectorAll('#cat-selector-2 > option');"
				+ "     let ret_items =[]; \r\n" +  
				"			 \r\n" + 
				"			 for(let i=0;i<items.length;i++){\r\n" + 
				"			    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n" + 
				"			 }\r\n" + 
				"			 return JSON.stringify(ret_items);";
		
		String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver() );
			
		ObjectMapper mapper = new ObjectMapper();
		CodeItem[] dtoArray =  mapper.readValue(ret, CodeItem[].class);
		
		
		
		// 첫 번째 옵션은 건너뜀
		Boolean first = true;
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		for(CodeItem dto : dtoArray ) {
			
			// The first option is skipped, so 5 options yield 4 categories.
			if(first) {
				first = false;
			}else {
				
					ShopCategoryDto dto2 = new ShopCategoryDto();
					dto2.setCatsmacd(dto.getCode());
					dto2.setCatsmanm(dto.getName());
					dtolist.add(dto2);			
			}
		}
		
		
		
		return dtolist;
		}catch(Exception e) {
			// Any failure is replaced with a fixed message and the original cause is not kept.
			throw  new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");		
		}
		
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// 카테고리는 HTML에서 가져오므로 사용하지 않음
		return null;
				
	}	
	
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener; 
	};
	
	@Override
	public void onEvent(String val) {
		// addEventListner must be called first; with no listener this throws NullPointerException.
		listener.onEvent(val);
	};
}
