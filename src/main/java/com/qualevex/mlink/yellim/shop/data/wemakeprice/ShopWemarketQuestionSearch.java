package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopWemarketQuestionSearch extends ShopWemarketQuestionContext {

	Map<String, String> cookie;
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> param) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		// Only the first element of param is read; its start and end values must begin with eight
		// digits in yyyyMMdd form, e.g. "20240105..." becomes "2024-01-05".
		String startDate = param.get(0).getStartDt().substring(0,8);
		startDate = startDate.substring(0,4)+"-"+startDate.substring(4,6)+"-"+startDate.substring(6,8);
		String endDate = param.get(0).getEndDt().substring(0,8);
		endDate = endDate.substring(0,4)+"-"+endDate.substring(4,6)+"-"+endDate.substring(6,8);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		
		Date sdate = formatter.parse(startDate);
		Date edate = formatter.parse(endDate);
		// Integer division truncates, so a span that is not a whole number of days (such as across
		// a daylight-saving change) rounds toward zero.
		long range = (edate.getTime() - sdate.getTime()) / (86400*1000); // 밀리초를 일 단위로 변환

		// 시작일과 종료일을 모두 포함
		range = Math.abs(range) + 1;

	    // cal2 is set but never read; only cal1 advances the query date.
	    Calendar cal1 = Calendar.getInstance();
	    Calendar cal2 = Calendar.getInstance();
	    cal1.setTime(sdate);
	    cal2.setTime(sdate);

		// One API call per day: for 2024-01-05 to 2024-01-07, range is 3 and the days queried are
		// the 5th, 6th and 7th.
		for (int i = 1; i<=((int)range); i++) {

			getQnaAPI(startDate, param, dtoArray);
			cal1.add(Calendar.DATE, 1);
			startDate = formatter.format(cal1.getTime());

		}
		return dtoArray;
	}

	/**
	 * Appends one entry per question returned for queryDate to dtoArray; a body without "qnaSeq"
	 * adds nothing and raises no error.
	 */
	private void getQnaAPI(String queryDate, List<QuestListDto> param, List<QuestListDto> dtoArray) throws IOException{
		
		String openAPIUrl = "http://api.mall-gateway.example:8082/wemarket/api/v2/getQnaAPI?basicDate="+queryDate;
		// HTTP errors are ignored, so an error response is simply a body without "qnaSeq" and is
		// skipped.
		Connection.Response apires = Jsoup.connect(openAPIUrl+"")
								.header("apiKey", param.get(0).getApikey())
								.followRedirects(true)
								.ignoreContentType(true)
								.ignoreHttpErrors(true)
								.method(Connection.Method.GET)
								.execute();
		String body = apires.body();
		if(body.contains("qnaSeq")){
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
			// message 안의 JSON 부분만 추출
			int stridx = jsonObject.get("message").getAsString().indexOf("{");
			int endidx = jsonObject.get("message").getAsString().lastIndexOf("}");
			String result = jsonObject.get("message").getAsString().substring(stridx, endidx+1);
			JsonObject jsonObject2 = (JsonObject)jsonParser.parse(result);
			JsonArray jsonArray = (JsonArray) jsonObject2.get("data");
			if(jsonArray.size() != 0){
				for(int i=0; i<jsonArray.size(); i++){
					JsonObject jsonObject1 = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();
					// question 문자열을 대괄호와 '|' 기준으로 분리
					String[] customerinfo = jsonObject1.get("question").getAsString().split("\\[|[|]|\\]");
					// Every entry from this API gets status "100", the same code
					// getExcellFileManager gives to unanswered questions.
					dto.setQnastat("100");
					dto.setQnaseq(jsonObject1.get("qnaSeq").getAsString());
					dto.setInsdm(jsonObject1.get("questionDate").getAsString());
					dto.setMprodid(jsonObject1.get("productNo").getAsString());
					dto.setInsnm(customerinfo[1]);
					dto.setSenddt("");				
					dto.setStat("고객문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(jsonObject1.get("productName").getAsString());
					dto.setQuests(customerinfo[3].trim());
					dto.setShopid(param.get(0).getShopid());
					dto.setShopnm(param.get(0).getShopnm());
					dtoArray.add(dto);
				}
			}
		}
	}

	@SuppressWarnings("unused")
	private void getCustomerInquiry(List<QuestListDto> param, List<QuestListDto> dtoArray) {
		
		try {
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShopid(), param.get(0).getShopPw(), "shop0287", Boolean.valueOf(true), param.get(0).getAuthkey1());
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4)+"-"+startDate.substring(4,6)+"-"+startDate.substring(6,8);
			String endDate = param.get(0).getEndDt().substring(0,8);
			endDate = endDate.substring(0,4)+"-"+endDate.substring(4,6)+"-"+endDate.substring(6,8);
			Connection.Response rs = Jsoup.connect("https://backoffice-gateway.wemakeprice.com/api/board/v2/wtalk/partner/chats?startDate="+startDate
											+ "&endDate="+endDate
											+ "&answerYn="
											+ "&searchType=PRODUCT_NO&"
											+ "searchValue="
											+ "&size=10"
											+ "&page=0"
											+ "&sort=UPDATED%2CDESC"
											+ "&pageType=OFFSET"
											+ "&displayYn=Y ")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://wpartner.wemakeprice.com/qna/qnaMain")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);

			JsonArray jsonArray = (JsonArray) jsonObject.get("data"); 
			
			if(jsonArray.size() != 0){
				for(int i=0; i<jsonArray.size(); i++){
					JsonObject jsonObject1 = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();		
					// answerYn is mapped to a status code; an unrecognised value gives an empty
					// string.
					dto.setQnastat(getExcellFileManager(jsonObject1.get("answerYn").getAsString()));
					dto.setQnaseq(jsonObject1.get("chatSeq").getAsString());
					dto.setInsdm(jsonObject1.get("registerDateTime").getAsString());
					dto.setMprodid(jsonObject1.get("productNo").getAsString());
					dto.setInsnm(jsonObject1.get("userName").getAsString());
					dto.setSenddt("");				
					dto.setStat("고객문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(jsonObject1.get("productName").getAsString());
					dto.setQuests(jsonObject1.get("comment").getAsString());
					dto.setShopid(param.get(0).getShopid());
					dto.setShopnm(param.get(0).getShopnm());
					dtoArray.add(dto);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unused")
	private void getProductInquiry(List<QuestListDto> param, List<QuestListDto> dtoArray) {
		
		try {
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShopid(), param.get(0).getShopPw(), "shop0287", Boolean.valueOf(true), param.get(0).getAuthkey1());
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4)+"-"+startDate.substring(4,6)+"-"+startDate.substring(6,8);
			String endDate = param.get(0).getEndDt().substring(0,8);
			endDate = endDate.substring(0,4)+"-"+endDate.substring(4,6)+"-"+endDate.substring(6,8);
			Connection.Response rs = Jsoup.connect("https://backoffice-gateway.wemakeprice.com/api/board/partner/inquiries?searchStartDate="
											+ startDate +
											"&searchEndDate="
											+ endDate +
											"&page=0"
											+ "&size=10&"
											+ "pageType=OFFSET"
											+ "&sort=FREQUENCY%2CDESC"
											+ "&sort=CREATED%2CDESC")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://wpartner.wemakeprice.com/qna/qnaMain")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);

			JsonArray jsonArray = (JsonArray) jsonObject.get("data"); 
			
			if(jsonArray.size() != 0){
				for(int i=0; i<jsonArray.size(); i++){
					JsonObject jsonObject1 = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();		
					dto.setQnastat(getExcellFileManager(jsonObject1.get("answerYn").getAsString()));
					dto.setQnaseq(jsonObject1.get("inquirySeq").getAsString());
					dto.setInsdm(jsonObject1.get("registerDateTime").getAsString());
					dto.setMprodid(jsonObject1.get("productNo").getAsString());
					dto.setInsnm(jsonObject1.get("userName").getAsString());
					dto.setSenddt("");				
					dto.setStat("상품문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(jsonObject1.get("productName").getAsString());
					dto.setQuests(jsonObject1.get("comment").getAsString());
					dto.setShopid(param.get(0).getShopid());
					dto.setShopnm(param.get(0).getShopnm());
					dtoArray.add(dto);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a status value to an internal code: "1" gives "101", "2" gives "102", "3" gives "104",
	 * unanswered gives "100", answered gives "103", anything else gives "". A null status throws
	 * inside the switch and is rethrown with this message.
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value = "";
		try {
			switch (status) {
			case "1"	: value = "101";	break;
			case "2"	: value = "102";	break;
			case "3"	: value = "104";	break;
			case "false"	: value = "100";	break;
			case "답변대기"	: value = "100";	break;
			case "true"	: value = "103";	break;
			case "답변완료"	: value = "103";	break;
			}
		} catch (Exception e) {
			throw new Exception("위메프 문의 상태값변경중에 에러가 발생 했습니다.");
		}
		return value;
	}
	

}
