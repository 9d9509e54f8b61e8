package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/*
  올웨이즈 상품상세카테고리 세분류 조회 (level-6)
*/
public class AlwayzCategoryLevel6Command extends IShopCategoryAlwayzCommand implements IShopListener{

	private static IShopCategoryCommand instance = new AlwayzCategoryLevel6Command();
	public static IShopCategoryCommand getInstance(){return instance;}
	
	 IShopListener listener = null;
	 
	 private AlwayzCategoryLevel6Command(){
		 
	 }
	 
	 @Override
	 public  List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try{
			param = getDetailCategory(param); //세부카테 조회

	  	    return param;
		}catch(Exception e) {
			throw e;
		}	 		 
	 }
	 
	public List<ShopCategoryDto> getDetailCategory(List<ShopCategoryDto> param) throws Exception {
		
		/* 1. 상품상세카테고리 대분류 -> 세분류 정보 조회 */
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<>();
		try {
			// Only the first element supplies the parent category code and the access token; other
			// entries in param are ignored, and an empty list throws before any request is made.
			String CateDtlCd2 = param.get(0).getCatdtlcd2();
			String token = param.get(0).getApikey();
	
			/* 1-1. 전제 상품상세카테고리 조회 요청 및 수신 */
			Connection.Response rs=null;
			// HTTP errors are not thrown here, so a failed request only shows up through the
			// status field of the parsed body.
			rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/items/item-category/id?id="+CateDtlCd2)
	    			.header("Connection", "keep-alive")
	    			.header("x-access-token", token)
	    			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
	    			.method(Connection.Method.GET)
	    			.ignoreHttpErrors(true)
	    			.ignoreContentType(true)
	    			.followRedirects(true)
	    			.execute();
	    	
	    	String body = rs.body();



	    	/* 1-2. 수신한 상품상세카테고리 중 세분류 정보 추출 */
	    	JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body); //response data

			int status = jsonObject.get("status").getAsInt();
			
			// Any status other than 200 returns an empty list rather than failing.
			if (status == 200) {
				JsonObject data = jsonObject.getAsJsonObject("data");
				
				
				// A missing or JSON-null children field means the category has no sub-categories,
				// and the result stays empty.
				if(data.has("children")&&data.get("children").isJsonNull()==false){
					JsonArray jsonArray = (JsonArray) data.get("children");
					for (int i = 0; i < jsonArray.size(); i++) {
						JsonObject children = (JsonObject) jsonArray.get(i);
						ShopCategoryDto shopCateDto = new ShopCategoryDto();
						shopCateDto.setShopcd("shop9984");
						shopCateDto.setCatdtlcd3(children.get("_id").getAsString());
						shopCateDto.setCatdtlnm3(children.get("name").getAsString());
						shopCategoryDto.add(shopCateDto);
					}
				}
			}
		}catch(Exception e){
			// Every failure, including parse errors and missing _id or name fields, is replaced by
			// this message and the cause is dropped.
			throw new Exception("올웨이즈 카테고리 세분류를 가져오는 중에 에러가 발생했습니다.");
		}
		return shopCategoryDto;
	}


	@Override
	public void onEvent(String val) {

	}


	@Override
	public void addEventListner(IShopListener listener) {
		
	}
}
