package com.qualevex.mlink.yellim.shop.sellmall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.HttpClientEx;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Eagerly created singleton. Login results and categories are kept in SellmallSessonUtil rather
 * than here.
 */
public class SellmallAPI {
	private static SellmallAPI instance = new SellmallAPI();

	public static SellmallAPI get() {
		return instance;
	}

	public static final String LOGIN_HOST = "http://localhost:8080";	

    /**
     * Shape of the category list reply. list holds categories of every level in one flat array.
     */
    private static final class CategorySellmall {
    	@JsonProperty("code")
    	public String code ;
    	@JsonProperty("success")
    	public boolean success;
    	@JsonProperty("msg")
    	public String msg;
    	@JsonProperty("list")
    	public CategoryItemSellmallDto[] list;
    }

    /**
     * Requires a stored login, because getData dereferences userInfo to build the token header.
     * Call it only after setUserInfo.
     */
    private boolean loadCategory() throws Exception {
    	String response = "";
        String path = "/v1/category/list";
        response = HttpClientEx.get()
        		.addParam("ContentType", "application/x-www-form-urlencoded")
        		.addParam("X-AUTH-TOKEN", SellmallSessonUtil.get().getData())
        		.Get(LOGIN_HOST + path);        	

        // A null reply returns false. Any parsed reply returns true, even one whose code is not
        // "0", and then the stored lists stay as they were.
        if( response == null) {
        	return false;
        }else {
        	ObjectMapper mapper = new ObjectMapper();
        	CategorySellmall Category = null;
        	Category = mapper.readValue(response, CategorySellmall.class);
        	if( Category.code.equals("0")) {
        		// Splits the flat list by deep: "1" to "4" fill the four level lists. Entries with
        		// any other deep value appear only in allCategory.
        		List<CategoryItemSellmallDto> largeCategory = Arrays.asList(Category.list).stream().filter(p->p.deep.equals("1")).collect(Collectors.toList());
        		SellmallSessonUtil.get().setLargeCategory(largeCategory);
           		List<CategoryItemSellmallDto> midCategory = Arrays.asList(Category.list).stream().filter(p->p.deep.equals("2")).collect(Collectors.toList());
        		SellmallSessonUtil.get().setMidCategory(midCategory);
           		List<CategoryItemSellmallDto> smallCategory = Arrays.asList(Category.list).stream().filter(p->p.deep.equals("3")).collect(Collectors.toList());
        		SellmallSessonUtil.get().setSmallCategory(smallCategory);
           		List<CategoryItemSellmallDto> detailCategory = Arrays.asList(Category.list).stream().filter(p->p.deep.equals("4")).collect(Collectors.toList());
        		SellmallSessonUtil.get().setDetailCategory(detailCategory);
        		
        		// allCategory keeps every entry, so the cid lookups in SellmallSessonUtil cover
        		// all levels.
        		SellmallSessonUtil.get().setAllCategory(Arrays.asList(Category.list));
        	}
        }
        return true ;
    }
    
	public boolean Login(String id, String password) throws Exception{
		boolean retVal = false;

        String path = "/v1/login";
        
        String formParams = String.format("id=%s&password=%s&type=M", URLEncoder.encode(id, "UTF-8"), URLEncoder.encode(password, "UTF-8"));
        String response = HttpClientEx.get()
        		.addParam("ContentType", "application/x-www-form-urlencoded")
        		.Post(LOGIN_HOST + path, formParams);
        
        // A null or empty body counts as failure, and the reason goes to ResultLoginText for the
        // caller.
        if( response == null || response.length() <= 0) {
        	retVal = false;
        	SellmallSessonUtil.get().ResultLoginText = "로그인 서버로부터 응답이 없습니다.";
        }else {
        	ObjectMapper mapper = null;
        	LoginResponseDto userInfo = null;
        	try {
            	mapper = new ObjectMapper();
            	userInfo = mapper.readValue(response, LoginResponseDto.class);
            	// Only code "0" counts as success. The user info must be stored before
            	// loadCategory, which reads its token.
            	if( userInfo.code.equals("0")) {
            		retVal = true;
                	SellmallSessonUtil.get().setUserInfo(userInfo);
                	loadCategory();
            	}else {
            		SellmallSessonUtil.get().ResultLoginText = userInfo.msg;
                	retVal = false;
            	}
        	}catch(Exception e) {
            	// Exceptions from loadCategory land here too, so a category load that throws turns
            	// an accepted login into false.
            	retVal = false;
            	SellmallSessonUtil.get().ResultLoginText = e.getMessage();
        	}
        }
        
        
        
        return retVal;
	}
	
}
