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
 * Level-2 command: lists the middle categories under the large category code of the first element.
 * Completed reads them from a JSON endpoint, and getHTMLParseManager reads them from the open
 * page's selector.
 */
class MelchiCategoryLevel2Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin {
	
    private static IShopCategoryCommand instance = new MelchiCategoryLevel2Command();
    public static IShopCategoryCommand getInstance(){
        return instance;
    }

    IShopListener listener = null;
    
    private MelchiCategoryLevel2Command(){ 		
    }

	@Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey)  throws Exception {

    	setFileDown(false);
		setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);

	}

	@Override
    public int Search(String URL, String loginID, String loginPw)  throws Exception {

		return super.Search(URL,loginID, loginPw);

	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try{

			Map	<String, String> 				loginCookie 		= null;
			loginCookie= loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), true, "", "", "");

			Thread.sleep(1000);
			Connection.Response respA =
					Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd=" + param.get(0).getCatlrgcd())
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
							.referrer("https://spc-om.tmon.co.kr/")
							.followRedirects(true)
							.ignoreContentType(true)
							.method(Connection.Method.GET)
							.execute();

			String strRespA = respA.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(strRespA);

			// Expects an object with a "productCategory" array. If the key is missing the cast
			// yields null and size() throws NullPointerException.
			JsonArray catelist2 = (JsonArray) jsonObject.get("productCategory");

			for(int i=0; i< catelist2.size(); i++ ){
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				JsonObject catedata = catelist2.get(i).getAsJsonObject();
				// JsonElement.toString keeps JSON form: a numeric cateCd 12 becomes "12" and a
				// string cateCd keeps its quotes. Quotes are stripped only from the name.
				shopCateDto.setCatmidcd(catedata.get("cateCd").toString());
				shopCateDto.setCatmidnm(catedata.get("categoryName").toString().replace("\"", ""));
				dtolist.add(shopCateDto);
			}

		}catch(Exception e) {
			throw e;
		}

		return dtolist;
	}
	

	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {

		// Assumes the page with cat-selector-0 is already open in this driver; otherwise
		// findElement throws NoSuchElementException.
		driver = ChromeExtention.getInstace().getDriver();

		String categ = param.get(0).getCatlrgcd();
		WebElement select = driver.findElement(By.id("cat-selector-0"));
		Select dropDown=new Select(select);

		java.util.List<WebElement> Options = dropDown.getOptions();

		// 대분류 선택 
		for (WebElement option : Options) {
			// If no option matches, nothing is clicked and cat-selector-1 is read as it stands.
			if(option.getAttribute("value").equals(categ)){
				option.click();
				break;
			}
		}
		// Gives the page time to fill cat-selector-1 after the selection.
		Thread.sleep(1000);

		try{
			String script = ""
			+ "let items = document.querySelectorAll('#cat-selector-1 > option');     "
			+ "let ret_items =[]; \r\n"
			+ "\t\t\t \r\n"
			+ "\t\t\t for(let i=0;i<items.length;i++){\r\n"
			+ "\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n"
			+ "\t\t\t }\r\n"
			+ "\t\t\t return JSON.stringify(ret_items);";

			// json data 받기, callback reply
			String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());

			//  Json 파싱 
			ObjectMapper mapper = new ObjectMapper();
			// Jackson maps each {"code","name"} object onto CodeItem by these field names.
			CodeItem[]  dtoArray = mapper.readValue(ret, CodeItem[].class);	
			
			//구분선 제거 
			Boolean first = true;
			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
			for(CodeItem dto: dtoArray) {
				// The first entry is dropped by position, whatever it holds. An empty array gives
				// an empty list.
				if(first) {
					first = false;
				}else {
					ShopCategoryDto dto2 = new ShopCategoryDto();	
					dto2.setCatmidcd(dto.getCode());
					dto2.setCatmidnm(dto.getName());					
					dtolist.add(dto2);
				}
			}
			return dtolist;
					
		}catch(Exception e) {
			// Any reading or parsing failure is replaced by this message. Errors from the
			// selection step above propagate unchanged.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}

	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener= listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless addEventListner was called first.
		this.listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	

}
