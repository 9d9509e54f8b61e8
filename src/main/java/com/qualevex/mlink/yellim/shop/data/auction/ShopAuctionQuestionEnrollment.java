package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopAuctionQuestionEnrollment extends ShopAuctionQuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		// Every entry uses the same login cookies, and the list type, date range and market all
		// come from the first entry. An empty list throws and returns the empty result.
		Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
		
		try {
			
			// "AL" answers every entry. "AF" answers only board and note entries. "AH" also
			// answers urgent messages.
			String listtp = prodList.get(0).getBtnstats().equals("전체")? "AL"
				: prodList.get(0).getBtnstats().equals("문의")? "AF" : "AH";
		
			// The start and end dates are turned from "yyyyMMdd" into "yyyy-MM-dd". They are not
			// used again in this method.
			String startDt = new StringBuilder().append(prodList.get(0).getStartDt().substring(0,4)).append("-").append(prodList.get(0).getStartDt().substring(4,6)).append("-").append(prodList.get(0).getStartDt().substring(6,8)).toString();
			String endDt = 	 new StringBuilder().append(prodList.get(0).getEndDt().substring(0,4)).append("-").append(prodList.get(0).getEndDt().substring(4,6)).append("-").append(prodList.get(0).getEndDt().substring(6,8)).toString();
			String market = "";
			
			// shop0068 selects the "G" path. Any other shop name selects "A", the IAC answer
			// endpoint.
			if (prodList.get(0).getShopnm().equals("shop0068")) market = "G"; else market = "A";
			
			// Entries are returned whether or not they were answered. The result is recorded on
			// each entry's code and message.
			for (QuestListDto dto : prodList) {
				try {
				if (listtp.equals("AL")) {
					QuestionAnsws(cookies, market, dto);
				} else if (listtp.equals("AF")) {
					if (dto.getStat().equals("게시판") || dto.getStat().equals("쪽지")) {
						QuestionAnsws(cookies, market, dto);
					}
				} else if (listtp.equals("AH")) {
					if (dto.getStat().equals("긴급메시지")) {
						QuestionAnsws(cookies, market, dto);
					} else if (dto.getStat().equals("게시판") || dto.getStat().equals("쪽지")) {
						QuestionAnsws(cookies, market, dto);
					}
				}
				
				} catch (Exception e) {
					e.printStackTrace();
					dto.setMessage(e.getMessage());
				}
				dtoArray.add(dto);
			}
			
			return dtoArray;
			
		}catch (Exception e) {
			e.printStackTrace();
		}		
		
		return dtoArray;
	}
	
	/**
	 * Posts one answer and records the result on dto. Code "200" plus a send time means the site
	 * replied with the completion message. Any other reply copies the site's error code and
	 * message.
	 */
	private void QuestionAnsws(Map<String, String> cookies, String market, QuestListDto dto) throws IOException {
				
		if (market.equals("A")) {
			
			// The IAC endpoint is sent a fixed title, not the entry's subject.
			String title = "문의 주신 내용에 답변드립니다.";
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/AddAnswerInquiryIac")
				.cookies(cookies)
				.header("Content-Type", "application/x-www-form-urlencoded")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("SeqNo", dto.getQnaseq())
				.data("Token", dto.getInfono())
				.data("Title", title)
				.data("Answer", dto.getAnsws())
				.data("ResType", "")
				.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
			
			
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			if (jsonobject.get("ErrMessage").getAsString().equals("처리완료")) {				
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			} else {
				dto.setCode(jsonobject.get("ErrorCode").getAsString());
				dto.setMessage(jsonobject.get("ErrMessage").getAsString());
			}
			
		} else {
		
						
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/AddAnswerInquiry")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("SeqNo", dto.getQnaseq())
				.data("Token", dto.getInfono())
				.data("Title", dto.getSubject())
				.data("Answer", dto.getAnsws())
				.data("ResType", "Bulletin")
				.data("rSeqNo", "0")
				.data("Method", dto.getStat())
				.data("ResStatus", "Answerd")
				.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
			
			
			String body = rs.body();
			
			
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			if (jsonobject.get("ErrMessage").getAsString().equals("처리완료")) {				
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			} else {
				dto.setCode(jsonobject.get("ErrorCode").getAsString());
				dto.setMessage(jsonobject.get("ErrMessage").getAsString());
			}
		}
	}	
}
