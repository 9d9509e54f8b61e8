package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fetches buyer inquiries for the shop and period in the first list entry. Every value (dates,
 * shop, account, filter) is read from prodList.get(0), so an empty list throws.
 */
public class ShopAuctionQuestionSearch extends ShopAuctionQuestionContext{

	@SuppressWarnings("unchecked")
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			Map<String,String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			int startidx = 0; boolean flag = true; int pageno = 0; JsonArray  jsonArray = null;
			int idx; String listtp=""; Connection.Response rs;
			
			// Start and end dates must be at least 8 characters as yyyyMMdd; e.g. "20240105"
			// becomes "2024-01-05" for the request body.
			String start = prodList.get(0).getStartDt().substring(0,4)+"-"+prodList.get(0).getStartDt().substring(4,6)+"-"+prodList.get(0).getStartDt().substring(6,8);
			String end = prodList.get(0).getEndDt().substring(0,4)+"-"+prodList.get(0).getEndDt().substring(4,6)+"-"+prodList.get(0).getEndDt().substring(6,8);
			
			String market = ""; 
			// "shop0068" selects site "G" with filter codes AL/GL/GM; any other shop uses site "A"
			// with AL/AF/AH. A filter other than "전체" or "문의" falls through to the last code.
			if(prodList.get(0).getShopnm().equals("shop0068")) {
				market = "G"; listtp = (prodList.get(0).getBtnstats().equals("전체") ? "AL" : (prodList.get(0).getBtnstats().equals("문의") ? "GL" : "GM"));
			}else {
				market = "A"; listtp = (prodList.get(0).getBtnstats().equals("전체") ? "AL" : prodList.get(0).getBtnstats().equals("문의") ? "AF" : "AH");
			}
			// Pages of 100 are requested until startidx reaches the reported total or a page comes
			// back empty.
			while(flag) {
				pageno++;
				rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquryList")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.data("page",String.valueOf(pageno)) 
							.data("limit","100")  
							.data("SortFeild","InsDate")  
							.data("SortType","Desc") 
							.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
							.method(Connection.Method.POST)
							.data("paramsData"
							   , "{\"Site\":\""+market+"\",\"Account\":\""+prodList.get(0).getShopid()+"\",\"DateType\":\"DA\",\"StartDate\":\""+start+"\","
							   + "\"EndDate\":\""+end+"\",\"InquryType\":\""+listtp+"\",\"QueryType\":\"AL\",\"ReplyType\":\"AL\",\"KeywordType\":\"KA\",\"Keyword\":\"\",\"OrderType\":\"0\",\"PageSize\":100,"
							   + "\"CurrentPage\":"+pageno+",\"TotalCount\":0}")
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();	

				String body = rs.body(); 
				JsonParser jsonparser = new JsonParser(); 
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body); 
				 jsonArray = (JsonArray) jsonobject.get("data");
				 idx = (jsonobject.get("total")==null?0:jsonobject.get("total").getAsInt());
				 // A missing or zero "total" returns at once, including rows gathered before; in
				 // the second loop this also returns the first loop's rows.
				 if(idx == 0) {
					 return dtoArray;
				 }
				 
				 if(jsonArray.size() == 0) {
					 flag = false;
				 }
				 
				 for(int i = 0; i< jsonArray.size(); i++) {
					QuestListDto dto  = new QuestListDto();
					JsonObject object = (JsonObject)jsonArray.get(i); 
					
					dto.setQnastat(getExcellFileManager(object.get("ReplyType").getAsString()));
					dto.setInsnm(object.get("BuyerName").getAsString());
					dto.setInsnm2(object.get("BuyerID").getAsString());
					dto.setQgubun(object.get("QueryType").getAsString());
					dto.setInsdm(object.get("InsDate").getAsString());
					dto.setOrdid(object.get("OrderNo").getAsString());
					dto.setQuests(object.get("Content").getAsString());
					// ItemNo is "-" when no item is attached; otherwise it must contain " <a", or
					// substring throws with index -1.
					if(!object.get("ItemNo").getAsString().equals("-")) {
						dto.setMprodid(object.get("ItemNo").getAsString().substring(0,object.get("ItemNo").getAsString().lastIndexOf(" <a")));
					}
					dto.setSubject(object.get("Title").getAsString());
					
					dto.setStat(object.get("InquryType").getAsString());
					dto.setQnaseq(object.get("SeqNo").getAsString());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					dto.setInfono(object.get("Token").getAsString());
					
					// Only answered inquiries need the detail call for the reply text and send
					// date.
					if(object.get("ReplyType").getAsString().equals("처리완료")) {
						 rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquiryDetail")
								 .cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.data("SeqNo",dto.getQnaseq()) 
									.data("Token",dto.getInfono())
									.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
									.method(Connection.Method.POST)
									.ignoreContentType(true)
									.followRedirects(true)
									.execute();	
						 
						 Document body1 = Jsoup.parseBodyFragment(rs.body());
						 Elements ele = body1.select(".cs_answer_area>ul>span");
						 String message = "", senddt = "";
						 // Two page layouts are handled. The span list needs at least two entries
						 // (message, date); the fallback takes the date between the first ':' and
						 // the first ']'.
						 if(ele.size()>0) {
							 message = ele.get(0).childNode(0).toString();
							 senddt = ele.get(1).childNode(0).toString();
						 }else {
							 ele = body1.select(".txt_contents");
							 message = ele.select(".txt").text();
							 senddt = ele.select(".date").text();
							 senddt = senddt.substring(senddt.indexOf(":")+1,senddt.indexOf("]"));
						 }
						 
						 dto.setAnsws(message);
						 dto.setSenddt(senddt);
					}
					dtoArray.add(dto);
					// startidx counts rows across pages; reaching the reported total stops paging
					// even if the page has more rows.
					if(idx == (++startidx)) {
						flag = false;
					}
				 }
			}
			// The "AF" filter also pulls the "AG" inquiry list in a second pass; counters are
			// reset so the total check applies to that list alone.
			if(listtp.equals("AF")) {
				startidx = 0; flag = true; pageno = 0;
				while(flag) {
					pageno++;
					rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquryList")
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.data("page",String.valueOf(pageno)) 
								.data("limit","100")  
								.data("SortFeild","InsDate")  
								.data("SortType","Desc") 
								.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
								.method(Connection.Method.POST)
								.data("paramsData"
								   , "{\"Site\":\""+market+"\",\"Account\":\""+prodList.get(0).getShopid()+"\",\"DateType\":\"DA\",\"StartDate\":\""+start+"\","
								   + "\"EndDate\":\""+end+"\",\"InquryType\":\"AG\",\"QueryType\":\"AL\",\"ReplyType\":\"AL\",\"KeywordType\":\"KA\",\"Keyword\":\"\",\"OrderType\":\"0\",\"PageSize\":100,"
								   + "\"CurrentPage\":"+pageno+",\"TotalCount\":0}")
								.ignoreContentType(true)
								.followRedirects(true)
								.execute();	
	
					String body = rs.body(); 
					JsonParser jsonparser = new JsonParser(); 
					JsonObject jsonobject = (JsonObject) jsonparser.parse(body); 
					 jsonArray = (JsonArray) jsonobject.get("data");
					 idx = (jsonobject.get("total")==null?0:jsonobject.get("total").getAsInt());
					 if(idx == 0) {
						 return dtoArray;
					 }
					 if(jsonArray.size() == 0) {
						 flag = false;
					 }
					 
					 for(int i = 0; i< jsonArray.size(); i++) {
						QuestListDto dto  = new QuestListDto();
						JsonObject object = (JsonObject)jsonArray.get(i);
						
						dto.setQnastat(getExcellFileManager(object.get("ReplyType").getAsString()));
						dto.setInsnm(object.get("BuyerName").getAsString());
						dto.setInsnm2(object.get("BuyerID").getAsString());
						dto.setQgubun(object.get("QueryType").getAsString());
						dto.setInsdm(object.get("InsDate").getAsString());
						dto.setOrdid(object.get("OrderNo").getAsString());
						dto.setQuests(object.get("Content").getAsString());
						// Unlike the first pass, there is no "-" check here, so every ItemNo must
						// contain " <a".
						dto.setMprodid(object.get("ItemNo").getAsString().substring(0,object.get("ItemNo").getAsString().lastIndexOf(" <a")));
						dto.setSubject(object.get("Title").getAsString());
						
						dto.setStat(object.get("InquryType").getAsString());
						dto.setQnaseq(object.get("SeqNo").getAsString());
						dto.setRegdm(YDMATimeUtil.getCurrentTime());
						
						dto.setShopid(prodList.get(0).getShopid());
						dto.setShopnm(prodList.get(0).getShopnm());
						
						String token = object.get("Token").getAsString();
						
						 // Every row in this pass gets a detail call, answered or not; the item
						 // number is sent with it.
						 rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquiryDetailIac")
									.cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.data("SeqNo",dto.getQnaseq()) 
									.data("Token",token)
									.data("ItemNo",dto.getMprodid())
									.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
									.method(Connection.Method.POST)
									.ignoreContentType(true)
									.followRedirects(true)
									.execute();	
						body = rs.body(); 
						JsonParser jsonparser1 = new JsonParser();
						JsonObject jsonobject1 = (JsonObject) jsonparser1.parse(body); 
						JsonArray  jsonArray1 = (JsonArray) jsonobject1.get("data"); 
						
						dto.setProdnm(jsonobject1.get("goodsName").getAsString());
						 // With two or more entries, the second to last is read as the reply and
						 // the last as the question, and they replace the list-level subject,
						 // question and date.
						 if(jsonArray1.size()>=2) {
							JsonObject object1 = (JsonObject)jsonArray1.get(jsonArray1.size()-2); 
							dto.setAnsws(object1.get("Content").getAsString());
							dto.setSenddt(jsonElementNullStr(object1.get("InsDate")));
							dto.setSubject(jsonElementNullStr(object1.get("Title")));
							
							JsonObject object2= (JsonObject )jsonArray1.get(jsonArray1.size()-1); 
							dto.setQuests(object2.get("Content").getAsString());
							dto.setInsdm(jsonElementNullStr(object2.get("InsDate")));
						}else if(jsonArray1.size()==1) {
							JsonObject object1 = (JsonObject)jsonArray1.get(0); 
							dto.setQuests(object1.get("Content").getAsString());
							dto.setInsdm(jsonElementNullStr(object1.get("InsDate")));
						}
						 
						 dtoArray.add(dto);
						 if(idx == (++startidx)) {
							flag = false;
						 }
					}
				}
			}
			
			return dtoArray;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * null을 ""로 변환 하고 문자열로 변환
	 */
	public String jsonElementNullStr(JsonElement val) {
		if(val.isJsonNull()) {
			return "";
		}else {
			return val.getAsString();
		}
	}

	
	/**
	 * Maps a reply status, in code or label form, to an internal status code; "처리중" and "미처리"
	 * share "100". Unknown values give "".
	 */
	public String getExcellFileManager(String status) throws Exception{
		String value = "";
		try {
			
			switch (status) {
				case "2":
					value = "102";
					break;
				case "처리중":
					value = "100";
					break;
				case "미처리":
					value = "100";
					break;
				case "처리완료":
					value = "103";
					break;
				case "3":
					value = "104"; 
					break;
				default:
					break;
			}
			return value;
		}catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}

}
