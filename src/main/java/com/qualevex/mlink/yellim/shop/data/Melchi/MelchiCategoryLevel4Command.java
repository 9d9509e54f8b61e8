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
 * Fourth-level category command. Same flow as level 3, one level down, and it also reports the
 * service fee through onEvent.
 */
class MelchiCategoryLevel4Command  extends IShopCategoryMelchiCommand implements IShopListener , IShopCommonLogin   {
	

	
	
	
	/**
	 * Eager singleton; the private constructor leaves getInstance as the only access.
	 */
	private static IShopCategoryCommand instance =  new MelchiCategoryLevel4Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	
	private MelchiCategoryLevel4Command() {}
	
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// Settings are applied before delegating so the base login runs headless without file
		// download.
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
			
			 Map<String , String> loginCookie =null ; 
			 // Only param.get(0) is used; an empty list throws IndexOutOfBoundsException.
			 loginCookie  = loginCookie( param.get(0).getShop_userid() ,param.get(0).getShopPw(),param.get(0).getShopcd(), true, "", "", "" );
			 
			 Thread.sleep(1000);
			 // The parent here is the small-category code (getCatsmacd), not the mid code used at
			 // level 3.
			 Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd="+param.get(0).getCatsmacd())
					 .cookies(loginCookie)
					 .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					 .referrer("https://spc-om.tmon.co.kr/")
					 .followRedirects(true)
					 .ignoreContentType(true)
					 .method(Connection.Method.GET)
					 .execute();
			 
			 
			 String body = response.body();
			 
			 ObjectMapper objectMapper = new ObjectMapper();
			 
			 
			 JsonParser jsonParser = new JsonParser();
			 JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			 
			 // A missing "productCategory" key leads to NullPointerException on size().
			 JsonArray catelist4 = (JsonArray) jsonObject.get("productCategory");
			 
			 for( int i=0; i<catelist4.size() ; i++) {
				 ShopCategoryDto shopCateDto = new ShopCategoryDto();
				 JsonObject catedata = catelist4.get(i).getAsJsonObject();
				 
				 // The code keeps its JSON quotes from toString; only the name is stripped of
				 // them.
				 shopCateDto.setCatdtlcd(catedata.get("cateCd").toString() );
				 shopCateDto.setCatdtlnm(catedata.get("categoryName").toString().replace("\"", ""));
				 
				 dtolist.add(shopCateDto);

			 }
			 			 
			 
			
		}catch(Exception e) {
			throw e;
		}
		
		return dtolist;		
		
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		driver = ChromeExtention.getInstace().getDriver();		
		String categ =  param.get(0).getCatsmacd();				
		
		// Choosing the level-2 option fills cat-selector-3. With no match, no click happens.
		WebElement select =  driver.findElement(By.id("cat-selector-2"));									
		Select dropDown = new Select(select);	
		
		List<WebElement> Options  = dropDown.getOptions(); // getting all the options
		
		for ( WebElement option : Options) {
			if( option.getAttribute("value").equals(categ) ) { // 일치하는 값이 있는지 확인
				option.click();
				break;
			}						
		}
		
		// Waits one second for cat-selector-3 to load.
		Thread.sleep(1000);
		
		
		try {
		String script =	"let items = document.querySelectorAll('#cat-selector-3 > option');"
				+ "     let ret_items =[]; \r\n" +  
				"			 \r\n" + 
				"			 for(let i=0;i<items.length;i++){\r\n" + 
				"			    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n" + 
				"			 }\r\n" + 
				"			 return JSON.stringify(ret_items);";
		
		String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver() );
			
		ObjectMapper mapper = new ObjectMapper();
		CodeItem[] dtoArray =  mapper.readValue(ret, CodeItem[].class);
		
		
		
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		// Unlike level 3, every option is kept, including the first.
		for(CodeItem dto : dtoArray ) {
				ShopCategoryDto dto2 = new ShopCategoryDto();
				dto2.setCatdtlcd(dto.getCode());
				dto2.setCatdtlnm(dto.getName());
				dtolist.add(dto2);			
		}
		
		// 수수료를 숫자만 남겨 전달
		String comm = ChromeScript.get().returnCallbackScripter("return  $(\"#service-fee-result\").text();", ChromeExtention.getInstace().getDriver() );
		// The script result can come back as the text "null", which is treated like empty and sent
		// as "".
		if( comm.equals("null") || comm.isEmpty() ) {
			this.onEvent("");
		}else {
			// All characters except digits and the decimal point are removed, so "12.5%" is sent as "12.5".
			comm = comm.replaceAll("[^0-9.]", "");
			this.onEvent(comm);
		}
		
		return dtolist;
		}catch(Exception e) {
			// Any failure here, including in the fee lookup, becomes this fixed message.
			throw  new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");		
		}
	}



	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener; 
	};
	
	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless a listener was set.
		listener.onEvent(val);
	};

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
