package com.qualevex.mlink.yellim.shop.ownerclan;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.domesin.NoticesDto;
import com.qualevex.mlink.yellim.shop.domesin.PersonalNoticesDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Reads the supplier board for the account stored under shop0120. Each request first logs in with
 * that account's saved id and password.
 */
public class OwnerClanHomePageDao {
	static OwnerClanHomePageDao instance = new OwnerClanHomePageDao();

	public static OwnerClanHomePageDao get() {
		return instance;
	}


	/**
	 * Covers inquiries from the last 7 days. Any Exception, from login to parsing, ends
	 * collection, and the entries added so far are returned. The list may be empty but is never
	 * null.
	 */
	public List<PersonalNoticesDto> personalNoticesOwnerClan() {
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		
		try {
			
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
			
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),dto.getShopcd());
	      
	        /* 1:1문의 */
	        /* 7일동안의 값 가져오기 */
	      
	        Map<String, String> datas = new HashMap<>();
	        // nowPage 1 with listNum 15 caps the result at 15 rows; older inquiries in the window
	        // are not fetched.
	        datas.put("outputType","json");        
	        datas.put("nowPage","1");
	        datas.put("listNum","15");
	        datas.put("boardCode","qna");
	        datas.put("startDate",YDMATimeUtil.getSaleStartDt("7"));
	        datas.put("finishDate",YDMATimeUtil.getCurrentDateScheduler());
	        datas.put("searchType","all");
	        datas.put("searchKeyword","");
	        datas.put("sortField","num");
	        datas.put("sortType","desc");
	        datas.put("email","");
	        datas.put("password","");
	        datas.put("mType","");
	        
	        // With ignoreHttpErrors an error status does not throw here. Its body goes to the JSON
	        // parser, which throws on non-JSON text, and the catch below handles that.
	        Connection.Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getBoardList.php")
	                .cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .header("Origin","https://ownerclan.com")
	                .data(datas)
	                .referrer("https://ownerclan.com/V2/service/qnaList.php")
	                .method(Connection.Method.POST)
	                .ignoreContentType(true)
	                .followRedirects(true)		    	
			    	.ignoreHttpErrors(true)
	                .execute();
	      
	        String body = rs.body();
	        JsonParser jsonparser = new JsonParser();
	        
	        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
	        // Without a boardList key, get returns null, size() throws, and the empty list is
	        // returned.
	        JsonArray boardList = (JsonArray) jsonobject.get("boardList");
	        
	        if (boardList.size() > 0) {
	      
	            for (int idx = 0; idx < boardList.size(); idx++) {
	      
	                JsonObject data = (JsonObject) boardList.get(idx);
	                PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
	      
	                // Keeps the text before the first space and turns slashes into dashes, so
	                // "Y/M/D hh:mm" becomes "Y-M-D".
	                persNoticeInfo.setQ_datetime(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0].replaceAll("/","-"));
	                persNoticeInfo.setMtype("보낸메세지");
	                persNoticeInfo.setOrder_dname("");
	                persNoticeInfo.setOrder_code("");                
	                persNoticeInfo.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
	                persNoticeInfo.setWriter(ShopCommon.jsonElementNullStr(data.get("name")));       	                
	                persNoticeInfo.setA_datetime(ShopCommon.jsonElementNullStr(data.get("answerDate")));	                
	                // Only answerType "complete" counts as answered; any other value shows 확인필요.
	                persNoticeInfo.setStatus( ShopCommon.jsonElementNullStr(data.get("answerType")).equals("complete") ? "답변완료" : "확인필요");
	                persNoticeInfo.setUrl("https://ownerclan.com/V2/service/qnaList.php");
	                persNoticeInfo.setUserid(dto.getShoppingid());
	                persNoticeInfo.setUserpw(dto.getPassword());
	                persNoticeInfo.setShopcd("shop0120");

	                list.add(persNoticeInfo);
	            }
	      
	            return list;
	        }
	      
		} catch (Exception e) {
			e.getStackTrace();
		}

		return list;
	}
	
	/**
	 * Site notices from the last 30 days, at most 15 regular rows, newest first by date.
	 * Exceptions are handled as in personalNoticesOwnerClan.
	 */
	public List<NoticesDto> NoticesOwnerClan(){
		List<NoticesDto> list = new ArrayList<NoticesDto>();
		
		try {
			
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
			
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),dto.getShopcd());
		      
		   
	        Map<String, String> datas = new HashMap<>();
	        datas.put("outputType","json");  
	        datas.put("qnatype","ALL");
	        datas.put("nowPage","1");
	        datas.put("listNum","15");
	        datas.put("loc","seller");
	        datas.put("boardCode","notice");
	        datas.put("startDate",YDMATimeUtil.getSaleStartDt("30"));
	        datas.put("finishDate",YDMATimeUtil.getCurrentDateScheduler());
	        datas.put("searchType","all");
	        datas.put("searchKeyword","");
	        datas.put("sortField","date");
	        datas.put("sortType","desc");
	       
	        
	        Connection.Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getNoticeList.php")
	                .cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .header("Origin","https://ownerclan.com")
	                .data(datas)
	                .referrer("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL")
	                .method(Connection.Method.POST)
	                .ignoreContentType(true)
	                .followRedirects(true)		    	
			    	.ignoreHttpErrors(true)
	                .execute();
	      
	        String body = rs.body();
	        JsonParser jsonparser = new JsonParser();
	        
	        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
	        // A missing fixedList makes the size() check below throw, so nothing is returned.
	        JsonArray fixedList = (JsonArray) jsonobject.get("fixedList");
	        JsonArray boardList = (JsonArray) jsonobject.get("boardList");
	        
	        // Pinned notices are added first, so they lead the list.
	        if (fixedList.size() > 0) {
	            for (int idx = 0; idx < fixedList.size(); idx++) {
	      
	                JsonObject data = (JsonObject) fixedList.get(idx);
	                NoticesDto noticeDto = new NoticesDto();
	      
	                noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));                              
	                noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
	                // Unlike q_datetime in the inquiry list, no slash-to-dash conversion is done.
	                noticeDto.setW_date(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
	                noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
	                noticeDto.setUserid(dto.getShoppingid());
	                noticeDto.setUserpw(dto.getPassword());
	                noticeDto.setShopcd("shop0120");
	      
	                list.add(noticeDto);
	            
	        	}
	        }
	        

	        // If boardList is absent, size() throws here and the pinned entries already added are
	        // still returned through the catch.
	        if (boardList.size() > 0) {
	            for (int idx = 0; idx < boardList.size(); idx++) {
	      
	                JsonObject data = (JsonObject) boardList.get(idx);
	                NoticesDto noticeDto = new NoticesDto();
	      
	                noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));                              
	                noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
	                noticeDto.setW_date(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
	                noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
	                noticeDto.setUserid(dto.getShoppingid());
	                noticeDto.setUserpw(dto.getPassword());
	                noticeDto.setShopcd("shop0120");
	      
	                list.add(noticeDto);
	            
	        	}
	            return list;
	        }
	      
		} catch (Exception e) {
			e.getStackTrace();
		}

		return list;
	}

}
