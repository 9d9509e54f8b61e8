package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Collects buyer inquiries and customer-centre inquiries for one shop account and maps both into
 * QuestListDto rows.
 */
public class ShopTmonQuestionSearch extends ShopTmonQuestionContext 
{
	/**
	 * Only the first element of prodList is read; it carries login, date range and filter for the
	 * whole run, so an empty list fails at get(0) and yields an empty result.
	 */
	@Override
	public List<QuestListDto>  excute(List<QuestListDto> prodList) throws Exception 
	{
		List<QuestListDto>  dtoArray = new ArrayList<QuestListDto> ();
		try 
		{
			
			// Every failure below is caught and printed, so a login or network error returns
			// whatever rows were collected up to that point rather than throwing.
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String,String> cookies = is.loginCookie(prodList.get(0).getShopid(),prodList.get(0).getShopPw(),"shop0076",true,prodList.get(0).getAuthkey1());
			// Any button state other than "전체" or "문의" selects the customer-centre source only.
			String listtp = prodList.get(0).getBtnstats().equals("전체")? "00" :  prodList.get(0).getBtnstats().equals("문의") ? "01" : "02"   ; 
			// Start and end dates must be at least eight characters in yyyyMMdd form; "20240105"
			// becomes "2024.01.05" for the inquiry list query.
			String start = new StringBuilder(String.valueOf(prodList.get(0).getStartDt().substring(0,4))).append(".").append(prodList.get(0).getStartDt().substring(4,6)).append(".").append(prodList.get(0).getStartDt().substring(6,8)).toString();
			String end = new StringBuilder(String.valueOf(prodList.get(0).getEndDt().substring(0,4))).append(".").append(prodList.get(0).getEndDt().substring(4,6)).append(".").append(prodList.get(0).getEndDt().substring(6,8)).toString();
			// Produces a whole number from 1 to 1000 that is sent as the seed parameter on every
			// page request of one run.
			String seed = String.format("%.0f", Math.floor(Math.random() * 1000) + 1);
			
			if(listtp.equals("00")) { // 전체 
				CustomerInquiry(prodList, dtoArray, cookies, start, end, seed);
				ContactCustomerCenter(prodList, dtoArray, cookies);
			} else if(listtp.equals("01")) {
				CustomerInquiry(prodList, dtoArray, cookies, start, end, seed);	
			} else {
				ContactCustomerCenter(prodList, dtoArray, cookies);
			}
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dtoArray;
	}

	/**
	 * Pages through customer-centre inquiries ten at a time until the reported count is reached or
	 * a page comes back empty.
	 */
	private void ContactCustomerCenter(List<QuestListDto> prodList, List<QuestListDto> dtoArray,Map<String, String> cookies) throws IOException, Exception {
		// The customer-centre API takes dashed dates, so "20240105" becomes "2024-01-05" here.
		String start1 = new StringBuilder(String.valueOf(prodList.get(0).getStartDt().substring(0,4))).append("-").append(prodList.get(0).getStartDt().substring(4,6)).append("-").append(prodList.get(0).getStartDt().substring(6,8)).toString();
		String end1 = new StringBuilder(String.valueOf(prodList.get(0).getEndDt().substring(0,4))).append("-").append(prodList.get(0).getEndDt().substring(4,6)).append("-").append(prodList.get(0).getEndDt().substring(6,8)).toString();
		int startidx= 0;
		boolean flag=true;
		int pageno = 0;
		int idx = 0;
		while(flag) 
		{
			++pageno;
			Connection.Response rs = Jsoup.connect(new StringBuilder("https://spc-cs.tmon.co.kr/api/cs-inquiry/count?delayType=NONE&emergencyYn=&fromDate=").append(start1).append("+00:00:00&").append("heavyClaimYn=&page=").append(pageno).append("&pagePerCount=10&toDate=").append(end1).append("+23:59:59").toString())
    				  .cookies(cookies)
    				  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
    				  .referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
    				  .method(Connection.Method.GET)
    				  .ignoreContentType(true)
    				  .followRedirects(true)
    				  .ignoreHttpErrors(true)
    				  .execute();
			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			// The count call reports the total for the whole range; a missing or zero count ends
			// the method before any list request.
			idx = jsonobject.get("data")==null?0:jsonobject.get("data").getAsInt();
			if(idx == 0) 
			{
				return;
			}
			rs = Jsoup.connect(new StringBuilder("https://spc-cs.tmon.co.kr/api/cs-inquiry/list?delayType=NONE&emergencyYn=&fromDate=").append(start1).append("+00:00:00&").append("heavyClaimYn=&page=").append(pageno).append("&pagePerCount=10&toDate=").append(end1).append("+23:59:59").toString())
    				  .cookies(cookies)
    				  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
    				  .referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
    				  .method(Connection.Method.GET)
    				  .ignoreContentType(true)
    				  .followRedirects(true)
    				  .ignoreHttpErrors(true)
    				  .execute();
			  
			body = rs.body();
			YDMAStringUtil.Print(body);
					
			jsonparser = new JsonParser();
			jsonobject = (JsonObject) jsonparser.parse(body);
				  
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// An empty page stops the loop after this iteration even if fewer than idx rows were
			// collected.
			if(jsonArray.size()==0) {
				flag=false;
			}
			for (int i = 0;i < jsonArray.size(); i++) 
			{
					
				QuestListDto 	dto = new QuestListDto ();
				JsonObject object = (JsonObject) jsonArray.get(i);
				dto.setQnaseq(object.get("csInquirySeqNo").getAsString());
				dto.setMprodid(object.get("dealNo").getAsString());
				dto.setProdnm(object.get("dealName").getAsString());
				dto.setStat("고객센터문의");
				dto.setQgubun(object.get("csInquiryCategoryName").getAsString());
				dto.setQnastat(getExcellFileManager1(object.get("statusCode").getAsString()));
				dto.setInsdm(object.get("createDate").getAsString());
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setOrdid(ShopCommon.jsonElementNullStr(object.get("orderNo")));
				dto.setInfono(object.get("csInquiryMessageGroupSeqNo").getAsString());
					
				rs = Jsoup.connect(new StringBuilder("https://spc-cs.tmon.co.kr/api/cs-inquiry?csInquirySeqNo=").append(dto.getQnaseq()).toString())
						  .cookies(cookies)
						  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						  .referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
						  .method(Connection.Method.GET)
						  .ignoreContentType(true)
						  .followRedirects(true)
						  .ignoreHttpErrors(true)
						  .execute();
						  
				String body1 = rs.body();
				YDMAStringUtil.Print(body1);
				
				JsonParser jsonparser1 = new JsonParser();
				JsonObject jsonobject1 = (JsonObject) jsonparser1.parse(body1);
				jsonobject1 = (JsonObject) jsonobject1.get("data");
				JsonArray jsonArray1 = (JsonArray) jsonobject1.get("csInquiryMessageGroupInfoList");
						
				// Each message group overwrites quests, so only the last group's text is kept; an
				// empty counselor message falls back to the customer message.
				for (int k = 0; k < jsonArray1.size(); k++) 
				{
					JsonObject dataobj	= (JsonObject) jsonArray1.get(k);
					
					JsonObject obj = (JsonObject) dataobj.get("counselorMessage");
					
					if (obj.get("content").getAsString().equals("")) {
						dto.setQuests(dataobj.get("customerMessage").getAsString());
					} else {
						dto.setQuests(obj.get("content").getAsString());
					}
				}
						  
						
				// The empty check runs before the null check, so a null order number throws rather
				// than being skipped.
				if (!(dto.getOrdid().equals("")||dto.getOrdid()==null)) {
						
					rs = Jsoup.connect(new StringBuilder("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=").append(dto.getOrdid()).toString())
							  .cookies(cookies)
							  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							  .referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
							  .method(Connection.Method.GET)
							  .ignoreContentType(true)
							  .followRedirects(true)
							  .ignoreHttpErrors(true)
							  .execute();
					Document body2 = Jsoup.parseBodyFragment(rs.body());
					Elements ele = body2.select(".tal");
					// The buyer name is read from the third ".tal" cell of the order popup; fewer
					// than three cells throws.
					dto.setInsnm(ele.get(2).text());
				}
							
				// Like the question text, answer text and send date keep only the last group that
				// has a partner answer.
				for (int k = 0; k < jsonArray1.size(); k++) 
				{
					JsonObject dataobj	= (JsonObject) jsonArray1.get(k);
					try {
						JsonObject obj = (JsonObject) dataobj.get("partnerAnswerMessage");
						dto.setAnsws(obj.get("content").getAsString());
						dto.setSenddt(obj.get("created_at").getAsString());
						
					} catch (Exception e) {
						// message groups without a partner answer are skipped
					}
				}
						
				dtoArray.add(dto);
				// Stops paging once the running row count equals the server total, so with 25
				// inquiries the loop ends after row 25 on page 3.
				if(idx == ++startidx) 
				{
					flag =false;
					
				}
				
			}
		}
	}

	/**
	 * Pages through buyer inquiries using dotted dates and the shared seed, ending on a zero
	 * total, an empty page or when the row count meets total_record.
	 */
	private void CustomerInquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray,Map<String, String> cookies, String start, String end, String seed) throws IOException,Exception {
		int startidx=0;
		boolean flag=true;
		int pageno = 0;
		int idx = 0;
		while(flag) 
		{
			++pageno;
			Connection.Response rs = Jsoup.connect(new StringBuilder("https://spc.tmon.co.kr/inquiry/InquiryDetailList?&main_deal_srl=A&page=").append(pageno).append("&answer_type=ALL&answer_delay_type=ALL&start_date=").append(start).append("&end_date=").append(end).append("&search_word=&seed=").append(seed).toString())
					  .cookies(cookies)
					  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.102 Safari/537.36")
					  .referrer("https://spc.tmon.co.kr/inquiry")
					  .method(Connection.Method.GET)
					  .ignoreContentType(true)
					  .followRedirects(true)
					  .ignoreHttpErrors(true)
					  .execute();
			
			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray) jsonobject.get("inquiry_list");
			 idx = jsonobject.get("total_record")==null?0:jsonobject.get("total_record").getAsInt();
			if(idx == 0) 
			{
				return;
			}
			if(jsonArray.size()==0) {
				flag=false;
			}
			
			for (int i = 0;i < jsonArray.size(); i++) 
			{
				QuestListDto dto = new QuestListDto();
				JsonObject object = (JsonObject) jsonArray.get(i);
				dto.setQnaseq(object.get("a_srl").getAsString());
				dto.setMprodid(object.get("deal_srl").getAsString());
				dto.setQuests(object.get("content").getAsString());
				dto.setProdnm(object.get("title").getAsString());
				dto.setSubject(object.get("title").getAsString());
				dto.setInsdm(object.get("created_at").getAsString());
				dto.setQnastat(getExcellFileManager(object.get("answer_yn").getAsString()));
				dto.setStat("고객문의");
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setInfono(object.get("m_no").getAsString());
				
				// Buyer id and order number are fetched only when the inquiry is linked to a
				// purchase; otherwise both stay unset.
				if(object.get("deal_buy_yn").getAsString().equals("Y")) {
					rs = Jsoup.connect(new StringBuilder("https://spc.tmon.co.kr/inquiry/orderList?memberNo=").append(dto.getInfono()).append("&mainDealNo=").append(dto.getMprodid()).toString())
							  .cookies(cookies)
							  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							  .referrer("https://spc.tmon.co.kr/inquiry")
							  .method(Connection.Method.GET)
							  .ignoreContentType(true)
							  .followRedirects(true)
							  .ignoreHttpErrors(true)
							  .execute();
							  
					String body1 = rs.body();
					YDMAStringUtil.Print(body1);
						
					JsonParser jsonparser1 = new JsonParser();
					JsonObject jsonobject1 = (JsonObject) jsonparser1.parse(body1);
					dto.setInsnm(jsonobject1.get("maskedBuyerId").getAsString());
					dto.setOrdid(jsonobject1.get("mainBuyNo").getAsString());
					
				}
				if (jsonobject.get("reply_list") != null && !jsonobject.get("reply_list").equals("[]") ) 
				 {
					
					
					if (object.get("answer_yn").getAsString().equals("Y"))
					{
						
						// Replies are looked up as top-level keys of the page response named after
						// the inquiry's a_srl.
						for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) 
						{
							
							if(obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array = (JsonArray) obj.getValue();
								for (int k = 0; k < array.size(); k++) 
								{
									JsonObject data = (JsonObject) array.get(k);
									
									dto.setAnsws(data.get("content").getAsString());
									dto.setSenddt(data.get("created_at").getAsString());
								}
							}
						}
					}
					
					 // For unanswered inquiries, entries with m_no "0" are skipped and the last
					 // remaining entry replaces the question text and date.
					 if (object.get("answer_yn").getAsString().equals("N")) {
						 
						 for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) 
						 {
								
								if(obj.getKey().equals(dto.getQnaseq())) {
									JsonArray array = (JsonArray) obj.getValue();
									for (int k = 0; k < array.size(); k++) 
									{
										JsonObject data = (JsonObject) array.get(k);
										if(data.get("m_no").getAsString().equals("0")) {
											
										}else {
											dto.setQuests(data.get("content").getAsString());
											dto.setInsdm(data.get("created_at").getAsString());
										}
									}
								}
							}
					} 
				}
				dtoArray.add(dto);
				if(idx == ++startidx) 
				{
					flag =false;
					
				}
			}
		}
	}
	
    public String jsonElementNullStr(JsonElement val) {
		if(val.isJsonNull()) {	return "";	}
			
		return val.getAsString();
	}
    /**
     * Maps customer-centre status codes to internal codes: REGISTER to 100 and any completed or
     * in-progress state to 103; unknown codes give "".
     */
    public String getExcellFileManager1(String status) throws Exception 
    {
    	String value = "";
    	try {
    		switch (status) 
    		{
			case "REGISTER":
				value = "100"; // 답변요청
				break;
				
			case "PROGRESS":
				value = "103"; // 답변완료
				break;
			case "COMPLETE":
				value = "103"; // 답변완료
				break;
			case "CS COMPLETE":
				value = "103"; // 답변완료
				break;
			default:
				break;
			}
    		
		} catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
    	return value;
	}
    /**
     * Maps answer_yn to internal codes: N to 100, Y to 103, anything else to "".
     */
    public String getExcellFileManager(String status) throws Exception 
    {
    	String value = "";
    	try {
    		switch (status) 
    		{
			case "N":
				value = "100"; // 답변요청
				break;
			case "Y":
				value = "103"; // 답변완료
				break;
			default:
				break;
			}
    		
		} catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
    	
    	return value;
	}

}
