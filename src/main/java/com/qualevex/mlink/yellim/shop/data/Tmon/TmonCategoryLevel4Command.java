package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Singleton command that returns the detail categories under the large, middle and small codes in
 * the first request element.
 */
class TmonCategoryLevel4Command extends IShopCategoryTmonCommand implements IShopListener, IShopCommonLogin {
	
	private static IShopCategoryCommand instance = new TmonCategoryLevel4Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    IShopListener listener = null;
    @Override
	public void addEventListner(IShopListener listener) {
    	this.listener = listener;
	}
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}	
	
	private TmonCategoryLevel4Command() {
	}
	public void Login(final String loginID, final String loginPw, final String shopcd, final String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID ,  loginPw ,  shopcd ,  authkey);
	}
	public int Search(final String URL, final String loginID, final String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}	
	/**
	 * Only the first element supplies login data and category codes; an empty list throws before
	 * any request and reaches the caller.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {
            IShopCommonLogin is = new IShopCommonLogin() {};
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076" , true , param.get(0).getAuthkey());                    
            try{
                URL url                          = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");
                HttpURLConnection conn           = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
                conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
                conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
                StringBuffer buffer           = new StringBuffer();
                String body;
                while( (body = bufferedReader.readLine())!=null ) {
                    buffer.append(body);
                };
                bufferedReader.close();                
                Gson gson          = new Gson();
                JsonReader reader  = new JsonReader(new StringReader(buffer.toString())); //스트링                
                reader.setLenient(true);
                JsonObject object  = gson.fromJson(reader, JsonObject.class);
                // The httpCode field in the JSON body decides success; a different value yields an
                // empty list.
                if(object.get("httpCode").getAsString().equals("200")) {
                    JsonObject data  = object.get("data").getAsJsonObject();
                    JsonArray  items = (JsonArray) data.get("items");
                    for(int i = 0; i<items.size(); i++) {                    	
                    	if(items.get(i).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatlrgcd())) {
                    		JsonObject large    = items.get(i).getAsJsonObject();
                    		JsonArray  middles  = large.get("children").getAsJsonArray();
                    		for(int j = 0; j<middles.size(); j++) {
                    			if(middles.get(j).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatmidcd())) {
                        			JsonObject middle  = middles.get(j).getAsJsonObject();
                        			JsonArray  smalls  = middle.get("children").getAsJsonArray();
                        			for(int k = 0; k<smalls.size(); k++) {
                        				// The path is narrowed level by level: large by catlrgcd,
                        				// middle by catmidcd, small by catsmacd, all compared as
                        				// strings.
                        				if(smalls.get(k).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatsmacd())) {
                                			JsonObject small = smalls.get(k).getAsJsonObject();
                                			
                                			// A small category with an empty children array adds
                                			// nothing, so the result is empty when no detail level
                                			// exists. A missing children key throws and reaches
                                			// the caller.
                                			if(small.get("children").getAsJsonArray().size()!=0) {
                                    			JsonArray details = small.get("children").getAsJsonArray();
                                    			for(int h = 0; h<details.size(); h++) {
                                    				JsonObject detail = details.get(h).getAsJsonObject();
                                        			ShopCategoryDto dto = new ShopCategoryDto();
                                        			// Only shop code and detail code and name are set on
                                        			// each result; the parent codes are not copied.
                                        			dto.setShopcd   (param.get(0).getShopcd());
                                        			dto.setCatdtlcd (detail.get("catNo").getAsString());
                                        			dto.setCatdtlnm (detail.get("catNm").getAsString());
                                        			dtolist.add(dto);
                                    			}
                                			}
                        				}
                        			}
                    			}
                    		}
                    	}
                    }
                }
            } catch (Exception e) {
            	e.printStackTrace();
            	throw e;
            }
		}catch (Exception e) {
			throw e;
		}
        return dtolist;
	}
	
	/**
	 * Joins cookies as "k=v" pairs with ";", so {a=1, b=2} becomes "a=1;b=2"; keys and values are
	 * sent unencoded.
	 */
	public static String ConvertDictionaryToParameter(Map<String, String> parameters) {
        List<String> list = new ArrayList<String>();
        for(String key : parameters.keySet()) {
            String value = parameters.get(key);
            list.add(key + "=" + value);
        }
        return list.stream().collect(Collectors.joining(";"));
	}
}
