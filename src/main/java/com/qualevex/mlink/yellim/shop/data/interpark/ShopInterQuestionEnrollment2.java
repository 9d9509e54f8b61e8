package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionEnrollment2 extends ShopInterQuestionContext{
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		 List<QuestListDto> dtoArray = new ArrayList<>();
		try { 
			IShopCommonLogin commonLogin;
			commonLogin = new IShopCommonLogin() {};
			Map<String, String> cookies = commonLogin.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0004", true, prodList.get(0).getAuthkey1());
			
			// Button label "전체" gives 00 (all). Any label containing "문의" gives 01 (inquiries).
			// Anything else gives 02 (notices).
			String listType = prodList.get(0).getBtnstats().equals("전체")?"00":prodList.get(0).getBtnstats().contains("문의")?"01":"02";//(00)전체 (01)고객문의 (02)알리미
			
			for(QuestListDto dto : prodList) {
				
				//발송 gubun
				if(listType.equals("00")) {
					//전체
					if(dto.getStat().equals("고객문의")) {
						//고객문의
						customAnswer(cookies, dto, dtoArray, cookies);
					}else if(dto.getStat().equals("긴급알리미")||dto.getStat().equals("일반알리미")) {
						//긴급 or 일반 알리미
						urgentAnswer(cookies, dto, dtoArray);
					}
				}if(listType.equals("01")) {
					//고객문의
					if(dto.getStat().equals("고객문의")) {
						// Only "if", not "else if", follows the 00 branch. A 00 run therefore also
						// evaluates the 01 check, which never matches 00, so nothing is sent
						// twice.
						customAnswer(cookies, dto, dtoArray, cookies);
					}
				}else if(listType.equals("02")) {
					//긴급 or 일반 알리미
					if(dto.getStat().equals("긴급알리미")||dto.getStat().equals("일반알리미")) {
						urgentAnswer(cookies, dto, dtoArray);
					}
				}
				
			}//마켓실문답 답변 발송

			return dtoArray;
		}catch (Exception e) {
			if(!dtoArray.isEmpty()) {
				return dtoArray;
			}
			String message = String.format("답변 전송에 실패했습니다.");
			throw new Exception(message, e);
        }
	}
	
	/**
	 * Sends an answer to a notice (listTp 02). The item is always added to dtoArray; senddt and
	 * code are set only when res_code is "200".
	 */
	private void urgentAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray) throws IOException {
		
		// Line breaks become <br> before escaping, so a lone "\r" or "\n" is sent as a JSON escape
		// instead of a tag.
		String json = "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"02\",\"procStat\":\"01\","
				+ "\"title\":\""+escapeJson(dto.getAnswstitle())+"\","
				+ "\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\","
				+ "\"secretYn\":\"\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";

		
		Connection.Response  rs  = Jsoup.connect("https://seller.interpark.com/api/customer/answer")
        		.header("Host", "seller.interpark.com")
        		.header("Accept","application/json")
        		.header("Content-Type","application/json;charset=UTF-8")
        		.cookies(cookies)
            	.requestBody(json)
            	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
            	.referrer("https://seller.interpark.com/views/customer/alimi-qna?scoreNo="+dto.getQnaseq())
            	.method(Connection.Method.POST)
            	.ignoreContentType(true)
            	.followRedirects(true)
            	.execute();
        
	
        String body = rs.body();
        JsonParser jsonParser = new JsonParser();
       	JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
       	if(jsonObject.get("res_code").getAsString().equals("200")) {
       		dto.setSenddt(YDMATimeUtil.getCurrentTime());
       		dto.setCode(jsonObject.get("res_code").getAsString());
       	}
       	dtoArray.add(dto);
	}
	
	/**
	 * Answers a customer inquiry (listTp 01). Cookies come from cookies2, which the caller passes
	 * the same map as cookies. Unlike notices, success is read from "code", not "res_code".
	 */
	private void customAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray, Map<String, String> cookies2) throws Exception  {
		String json	= "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"01\",\"procStat\":\"00\","
				+ "\"title\":\""+escapeJson(dto.getAnswstitle())+"\","
				+ "\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\","
				+ "\"secretYn\":\"N\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";

		
		Connection.Response  rs  = Jsoup.connect("https://seller.interpark.com/api/customer/answer")
        		.header("Host", "seller.interpark.com")
        		.header("Accept","application/json")
        		.header("Content-Type","application/json;charset=UTF-8")
        		.cookies(cookies2)
        		.requestBody(json)
            	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
            	.referrer("https://seller.interpark.com/views/customer/alimi-qna")
            	.method(Connection.Method.POST)
            	.ignoreContentType(true)
            	.followRedirects(true)
            	.execute();
				        
        
	    String body = rs.body();
	    JsonParser jsonParser = new JsonParser();
	   	JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
	   	if(jsonObject.get("code").getAsString().equals("200")) {
       		dto.setSenddt(YDMATimeUtil.getCurrentTime());
       		dto.setCode(jsonObject.get("code").getAsString());
       	}
       	dtoArray.add(dto);
	}

	//JSON 문자열 값 안의 특수문자 이스케이프
	private static String escapeJson(String value) {
		if(value == null) return null;
		return value.replace("\\", "\\\\")
				.replace("\"", "\\\"")
				.replace("\r", "\\r")
				.replace("\n", "\\n")
				.replace("\t", "\\t");
	}
}
