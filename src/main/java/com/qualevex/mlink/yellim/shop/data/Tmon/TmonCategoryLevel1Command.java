package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Level-one category command, a singleton that loads the top-level category list after a cookie
 * login.
 */
class TmonCategoryLevel1Command extends IShopCategoryTmonCommand implements IShopListener,IShopCommonLogin
{
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception 
	{
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception 
	{
		return super.Search(URL, loginID, loginPw);
	}
	private static IShopCategoryCommand instance = new TmonCategoryLevel1Command();
	
	  public static IShopCategoryCommand getInstance() { return instance; }

	IShopListener listener = null;
	
	private TmonCategoryLevel1Command() {}

	/**
	 * Returns null.
	 */
	public  List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception 
	{
		return null;
	}
	@Override
	public void addEventListner(IShopListener listener) { this.listener = listener; }

	/**
	 * Throws if no listener has been added.
	 */
	@Override
	public void onEvent( String val) {
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception 
	{	
		return null;
	}

	/**
	 * Only the first param element is read for credentials and shop code; a login failure is
	 * rethrown, and request or parse errors are printed and rethrown.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception 
	{
		List<ShopCategoryDto> dtolist =new ArrayList<ShopCategoryDto>();
		try {
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String,String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0076",true,param.get(0).getAuthkey());
			try {
				
				URL url = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
		        conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
		        conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
				conn.setRequestMethod("GET");

				conn.setDoOutput(true);
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				StringBuffer content = new StringBuffer();
				String inputLine = "";
				while ((inputLine = reader.readLine()) != null) {
					content.append(inputLine);
				}
				reader.close();
				
				JsonParser parser = new JsonParser();
				JsonObject object = (JsonObject) parser.parse(content.toString());
				
				// Rows are built only when the body's httpCode is "200"; any other value returns
				// an empty list.
				if(object.get("httpCode").getAsString().equals("200")) {
					JsonObject data = object.get("data").getAsJsonObject();
					JsonArray items = (JsonArray) data.get("items");
					
					for(int i =0; i< items.size();i++) {
						JsonObject large = (JsonObject) items.get(i);
						
						ShopCategoryDto dto = new ShopCategoryDto ();
						dto.setShopcd(param.get(0).getShopcd());
						dto.setCatlrgcd(large.get("catNo").getAsString());
						dto.setCatlrgnm(large.get("catNm").getAsString());
						
						dtolist.add(dto);	
					}
				}
			
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			
		} catch (Exception e) {
			throw e;
		}
	
		return dtolist;

	}
	 /**
	  * Joins entries as key=value separated by ";", so {a=1, b=2} gives "a=1;b=2" in map iteration
	  * order, with no encoding.
	  */
	 public static String ConvertDictionaryToParameter(Map<String,String> parameters) {
		 
		 List<String> list = new ArrayList<String>();
		 
		 for (String key : parameters.keySet()) {
			 
	            String value = parameters.get(key);
	            
	            list.add(key + "=" + value);
	        }
		 
		 return list.stream().collect(Collectors.joining(";"));
	}
}
