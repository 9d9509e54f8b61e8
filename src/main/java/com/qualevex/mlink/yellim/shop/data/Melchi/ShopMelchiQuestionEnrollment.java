package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts answers to product inquiries on the Melchi seller console using a session cookie from the
 * shared login.
 */
public class ShopMelchiQuestionEnrollment extends  ShopMelchiQuestionContext implements IShopCommonLogin 
{

	OkHttpClient client = new OkHttpClient().newBuilder().build();

	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception 
	{
		
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		Map<String,String> loginCookie = null;

	    
	    // Uses the first entry's credentials for all answers; an empty list throws before the try
	    // block.
	    loginCookie = loginCookie(prodList.get(0).getShopid(),prodList.get(0).getShopPw(),"shop0106",true,"","","");
	 
		try {

			for( QuestListDto questListDto: prodList) 
			{
				if(questListDto.getStat().equals("상품문의")){
					productQnaAns(questListDto, prodList, dtoArray, loginCookie); 
				  }
			
			}
 
	        
		} catch (Exception e) {
			// A failure on one answer is printed and stops the remaining ones, but the answers
			// already sent are still returned.
			e.printStackTrace();
		} 
		
		return dtoArray;
	}
	
	private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray,Map<String, String> loginCookie)
			throws Exception {
		
		try {
			
			// The answer text is URL encoded into the form body, so characters such as '&' or '='
			// stay part of it.
			String json ="parentSeq=" + questListDto.getQnaseq()+"&api_id=&api_seq=&contents=" + URLEncoder.encode(questListDto.getAnsws(), "UTF-8");
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			/* 쿠키 헤더 형식(name=value; name=value)으로 변환 */
			StringBuilder cookieHeader = new StringBuilder();
			// Joins the login cookies into one header, for example {a=1, b=2} becomes "a=1; b=2".
			for (Map.Entry<String, String> cookie : loginCookie.entrySet()) {
				if (cookieHeader.length() > 0) {
					cookieHeader.append("; ");
				}
				cookieHeader.append(cookie.getKey()).append('=').append(cookie.getValue());
			}
			Request request = new Request.Builder()
			  .url("https://scm.smelchi.com/member/board/qna/product/add/answer.json")
			  .method("POST", body)
			  .addHeader("Cookie", cookieHeader.toString())
			  .addHeader("Accept", "application/json, text/javascript, */*; q=0.01")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Content-Type", "application/x-www-form-urlencoded")
			  .addHeader("Referer", "https://scm.smelchi.com/member/board/qna/product/list")
			  .addHeader("Host", "scm.smelchi.com")
			  .build();
			
			try (Response response = client.newCall(request).execute()) {	
				
			    JsonParser parser = new JsonParser();
				// The body must parse as a JSON object even though only the status code decides
				// the result; non-JSON content throws.
				JsonObject object = (JsonObject) parser.parse( response.body().string() );  
				
				// Only HTTP 200 marks the inquiry as answered with status 103; other codes return
				// it with code 400 and its status unchanged.
				if(response.code()==200){

					questListDto.setQnastat("103");
		    		questListDto.setCode("200");
		    		dtoArray.add(questListDto);

				}else{
					questListDto.setCode("400");
	   	    		dtoArray.add(questListDto);
				}
				
			} catch (Exception e) {
				throw new Exception(e);
			}
			
		} catch (Exception e) {
			throw e;
		} 
	}


	
	
	
}
