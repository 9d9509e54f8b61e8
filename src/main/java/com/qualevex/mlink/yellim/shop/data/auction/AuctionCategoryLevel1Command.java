package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Level 1 fetches top-level categories over HTTP with the login cookies instead of driving the
 * browser.
 */
class AuctionCategoryLevel1Command extends IShopCategoryAuctionCommand implements IShopListener{

	/**
	 * Single shared instance; the listener field is therefore shared by every caller.
	 */
	private static IShopCategoryCommand instance = new AuctionCategoryLevel1Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener = null;
	private AuctionCategoryLevel1Command() {

	}

	@Override
	public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw,shopcd,authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			// Only the first element of param is used; an empty list throws
			// IndexOutOfBoundsException. The result is stored in the inherited static loginCookie,
			// which the request below reads.
			loginCookie = i.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(),true,param.get(0).getAuthkey());
			String siteId = "";
			// Both shop0067 and shop00671 map to site 1; every other shop code maps to site 2.
			if(param.get(0).getShopcd().equals("shop0067")) {
				siteId = "1";
			}else if(param.get(0).getShopcd().equals("shop00671")) {
				siteId = "1";
			}else {
				siteId = "2";
			}
			return  getHTMLParseManager(siteId, loginCookie);
		}catch(Exception e) {
			 throw e;
		}
	}

	/**
	 * The first parameter carries the site id, not a shop code. An empty code requests the root of
	 * that site's tree.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(String shopcd,Map<String,String> loginCookie) throws Exception{
		Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories")
		.data("siteId",shopcd)
		.data("code", "")
		.cookies(IShopCategoryAuctionCommand.loginCookie)	
		.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
		.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
		.followRedirects(true)
		.ignoreContentType(true)
		.method(Connection.Method.POST)
		.execute();

		String body = response.body();
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		JsonParser jsonparser = new JsonParser();

		// Json String를 최상위 JsonObject로 파싱
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

		// 최상위 객체에서 Result에 해당하는 JsonArray를 파싱
		JsonArray jsonArray = (JsonArray) jsonobject.get("Result");

		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShopCategoryDto dto = new ShopCategoryDto();
			// Each item must have CategoryCode and Name, otherwise get returns null and
			// getAsString throws.
			dto.setCatlrgcd(data.get("CategoryCode").getAsString());
			dto.setCatlrgnm(data.get("Name").getAsString());
			dtolist.add(dto);
		}
		return dtolist;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if addEventListner was never called.
		this.listener.onEvent(val);
	}


	
}
