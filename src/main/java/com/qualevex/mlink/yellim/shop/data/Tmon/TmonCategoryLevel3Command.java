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
 * Singleton command that returns the small categories under the large and middle codes given in
 * the first request element.
 */
class TmonCategoryLevel3Command extends IShopCategoryTmonCommand implements IShopListener, IShopCommonLogin {
	
	private static IShopCategoryCommand instance = new TmonCategoryLevel3Command();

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
	
	private TmonCategoryLevel3Command() {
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
	 * Reads only param.get(0); an empty list throws before login and that exception reaches the
	 * caller.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {
            IShopCommonLogin is = new IShopCommonLogin() {};
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076" , true , param.get(0).getAuthkey());                    
            try{
                // The full tree is fetched on each call and walked down to the requested middle
                // category.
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
                // A body httpCode other than "200" produces an empty list with no error.
                if(object.get("httpCode").getAsString().equals("200")) {
                    JsonObject data  = object.get("data").getAsJsonObject();
                    JsonArray  items = (JsonArray) data.get("items");
                    for(int i = 0; i<items.size(); i++) {                    	
                    	// Both the large and the middle code must match by string equality; if
                    	// either misses, nothing is added.
                    	if(items.get(i).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatlrgcd())) {
                    		JsonObject large    = items.get(i).getAsJsonObject();
                    		JsonArray  middles  = large.get("children").getAsJsonArray();
                    		for(int j = 0; j<middles.size(); j++) {
                    			if(middles.get(j).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatmidcd())) {
                        			JsonObject middle  = middles.get(j).getAsJsonObject();
                        			// The matched middle category must have a "children" array,
                        			// otherwise getAsJsonArray fails and the error reaches the
                        			// caller.
                        			JsonArray  smalls  = middle.get("children").getAsJsonArray();
                        			for(int k = 0; k<smalls.size(); k++) {
                        				JsonObject small = smalls.get(k).getAsJsonObject();
                            			ShopCategoryDto dto = new ShopCategoryDto();
                            			dto.setShopcd   (param.get(0).getShopcd());
                            			dto.setCatsmacd (small.get("catNo").getAsString());
                            			dto.setCatsmanm (small.get("catNm").getAsString());
                            			dtolist.add(dto);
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
	 * Builds the Cookie header value, for example {a=1, b=2} gives "a=1;b=2"; values are not
	 * escaped.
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
