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
 * Singleton command that fetches the whole Tmon category tree and returns the middle categories
 * under the large category named in the first request element.
 */
class TmonCategoryLevel2Command extends IShopCategoryTmonCommand implements IShopListener, IShopCommonLogin {
	
	private static IShopCategoryCommand instance = new TmonCategoryLevel2Command();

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
	
	private TmonCategoryLevel2Command() {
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
	 * Only param.get(0) is read, so an empty list throws IndexOutOfBoundsException before any
	 * request is made and that exception goes to the caller.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {
            IShopCommonLogin is = new IShopCommonLogin() {};
            // The cookies from this login are the only credentials sent with the category request,
            // so the request depends on this call succeeding first.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076" , true , param.get(0).getAuthkey());                    
            try{
                // The tree endpoint is always called with an empty catNm, so the full tree is
                // downloaded and filtered locally on every call.
                URL url                          = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");
                HttpURLConnection conn           = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
                conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
                // Cookies are joined as key=value pairs separated by ";" with no space, for
                // example {a=1, b=2} becomes "a=1;b=2".
                conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
                StringBuffer buffer           = new StringBuffer();
                String body;
                // readLine drops line breaks, which is harmless here because the body is parsed as
                // JSON.
                while( (body = bufferedReader.readLine())!=null ) {
                    buffer.append(body);
                };
                bufferedReader.close();                
                Gson gson          = new Gson();
                JsonReader reader  = new JsonReader(new StringReader(buffer.toString())); //스트링                
                // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
                reader.setLenient(true);
                JsonObject object  = gson.fromJson(reader, JsonObject.class);
                // The status is read from the JSON body's httpCode field, not the HTTP response
                // code; any other value leaves the list empty.
                if(object.get("httpCode").getAsString().equals("200")) {
                    JsonObject data  = object.get("data").getAsJsonObject();
                    JsonArray  items = (JsonArray) data.get("items");
                    for(int i = 0; i<items.size(); i++) {                    	
                    	// Matching uses string equality on catNo, so a null or unmatched large
                    	// code yields an empty list.
                    	if(items.get(i).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatlrgcd())) {
                    		JsonObject large    = items.get(i).getAsJsonObject();
                    		JsonArray  middles  = large.get("children").getAsJsonArray();
                    		for(int j = 0; j<middles.size(); j++) {
                    			JsonObject middle   = middles.get(j).getAsJsonObject();
                    			ShopCategoryDto dto = new ShopCategoryDto();
                    			dto.setShopcd   (param.get(0).getShopcd());
                    			dto.setCatmidcd (middle.get("catNo").getAsString());
                    			dto.setCatmidnm (middle.get("catNm").getAsString());
                    			dtolist.add(dto);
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
	 * Iteration order follows the map's key order; values are not encoded, so a value holding ";"
	 * would split into an extra pair.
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
