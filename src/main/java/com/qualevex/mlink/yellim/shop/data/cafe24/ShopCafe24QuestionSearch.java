package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes the Cafe24 admin board list for one shop and fetches each post's front page to fill in
 * product and author details.
 */
public class ShopCafe24QuestionSearch extends ShopCafe24QuestionContext{ 
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList)throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try{
			Map<String,String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			
			if(prodList.get(0).getBtnstats().equals("전체")||prodList.get(0).getBtnstats().equals("문의"));
			{
				
			}
			
			// Dates arrive as yyyyMMdd and are reshaped for the query string, e.g. 20240105
			// becomes 2024-01-05; a value shorter than 8 characters throws.
			String start=prodList.get(0).getStartDt().substring(0,4)+"-"+prodList.get(0).getStartDt().substring(4,6)+"-"+prodList.get(0).getStartDt().substring(6,8);
			String end  =prodList.get(0).getEndDt().substring(0,4)+"-"+prodList.get(0).getEndDt().substring(4,6)+"-"+prodList.get(0).getEndDt().substring(6,8);
			
			// list_limit=100 caps one request at 100 rows; no further pages are fetched.
			Connection.Response rs = Jsoup.connect("https://"+prodList.get(0).getShopid()+
												  ".cafe24.com/admin/php/shop1/b/board_admin_bulletin_l.php?start_date="+start+"&end_date="+end+
					                              "&period="+
												  "&"+
												  "sel_board_no="+
												  "&sel_spam_view=in&search_channel="+
								                  "&list_limit=100"+
												  "&search=subject"+
												  "&search_key="+
												  "&is_reply="+
												  "&is_comment="+
												  "&real_filename="+
												  "&mem_type="+
												  "&board_category="+
												  "&"+
												  "no_member_article=F"+
												  "&navi_hide="+
												  "&searchSort=")
									.cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.referrer("https://"+prodList.get(0).getShopid()+
													  ".cafe24.com/admin/php/shop1/b/board_admin_bulletin_l.php")
									.method(Connection.Method.GET)
									.ignoreContentType(true)
									.followRedirects(true)
									.execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select(".eChkTr");
			// Rows are taken only from tables carrying the eChkTr class.
			Elements data = ele.select("tbody > tr");
			
			for(int i=0; i<data.size(); i++){
				QuestListDto dto = new QuestListDto();
				
				// The post number read here keys the element ids looked up on the following lines.
				dto.setQnaseq(data.get(i).select("input[name=\"no[]\"]").val());
				dto.setInfono(data.get(i).select("#iBoardNo_"+dto.getQnaseq()).val());
				dto.setQnastat(getExcellFileManager(data.get(i).select("#reply_status_msg_"+dto.getQnaseq()).text()));
				// The name is cut just before the first "(", also dropping the character in front
				// of it; a cell without "(" makes indexOf return -1 and substring throw.
				dto.setInsnm(data.get(i).select("td").get(9).text().substring(0,data.get(i).select("td").get(9).text().indexOf("(")-1));			
				dto.setSubject(data.get(i).select(".left > a").text());
				dto.setStat(data.get(i).select("td").get(4).text());
				dto.setQgubun(data.get(i).select("td").get(2).text());
				dto.setInsdm(data.get(i).select("td").get(11).text());
				// The registration time is when this scrape ran, not when the post was written.
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());				
				dto.setShopnm(prodList.get(0).getShopnm());
				
				// The per-post read page is on the shop1 subdomain, with the board
				// number and post number from the list row.
				Connection.Response rs1 = Jsoup.connect("https://shop1."+
														prodList.get(0).getShopid()+
																	".cafe24.com/front/php/b/board_read.php?board_no="+dto.getInfono()+
																	"&no="+dto.getQnaseq()+
																	"&is_pcver=T")
																	.cookies(cookies)
																	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
																	.method(Connection.Method.GET)
																	.ignoreContentType(true)
																	.followRedirects(true)
																	.execute();
				
				Document doc1 = Jsoup.parseBodyFragment(rs1.body());
				
				//상품명,상품번호,작성자,작성자ID
				String no;
				Elements ele1 = doc1.select("#contents > div.xans-element-.xans-board.xans-board-readpackage-4.xans-board-readpackage.xans-board-4");
				// ele1.get(0) throws when the selector finds nothing, and the catch then ends the
				// whole loop.
				dto.setProdnm(ele1.get(0).select(".prdInfo > h3").text());
					no = ele1.get(0).select(".prdInfo > h3 > a").outerHtml();
					if(!no.equals("")){
						// The product id is the text between the last "=" and the character just
						// before the first ">" in the link markup.
						dto.setMprodid(no.substring(no.lastIndexOf("=")+1,no.indexOf(">")-1));
					}

				String insnm = ele1.get(0).select("a[href=\"#none\"]").text();
				// Keeps only the text inside the first pair of parentheses of the author link;
				// missing parentheses throw.
				dto.setInsnm2(insnm.substring(insnm.indexOf("(")+1,insnm.indexOf(")")));
				dto.setQuests(ele1.get(0).select(".detail").text());
				
				dtoArray.add(dto);
			}
			
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		
		return dtoArray;
	
    }
	
	/**
	 * Posts the login form and returns the cookie names and values held by the client afterwards.
	 */
	public static Map<String, String> getCookiesCafe24(String id, String password){
		//https://eclogin.cafe24.com/Shop/?url=Init&login_mode=1&is_multi=F
		//카페24 POST 형식 로그인. 
		Map<String,Map<String,String>> retMap = new HashMap<String,Map<String,String>>();
		Map<String,String> mapCookie = new HashMap<String,String>(); 
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost("https://eclogin.cafe24.com/Shop/?url=Init&login_mode=1&is_multi=F");
		List<NameValuePair> nvps = new ArrayList();
		nvps.add(new BasicNameValuePair("url", "Run"));
		nvps.add(new BasicNameValuePair("IS_DEVSERVER", ""));
		nvps.add(new BasicNameValuePair("login_mode", "1"));
		nvps.add(new BasicNameValuePair("use_second_auth", "F"));
		nvps.add(new BasicNameValuePair("second_auth_method", ""));
		nvps.add(new BasicNameValuePair("caller_id", ""));
		nvps.add(new BasicNameValuePair("userid",id));
		nvps.add(new BasicNameValuePair("mall_id", id));
		nvps.add(new BasicNameValuePair("userpasswd",password));
		nvps.add(new BasicNameValuePair("auth_number", ""));
		nvps.add(new BasicNameValuePair("onnode", ""));
		nvps.add(new BasicNameValuePair("menu", ""));
		nvps.add(new BasicNameValuePair("submenu", ""));
		nvps.add(new BasicNameValuePair("mode", ""));
		nvps.add(new BasicNameValuePair("c_name", ""));
		nvps.add(new BasicNameValuePair("loan_type", ""));
		nvps.add(new BasicNameValuePair("addsvc_suburl", ""));
		nvps.add(new BasicNameValuePair("is_multi", "F"));
		nvps.add(new BasicNameValuePair("appID", ""));
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
			HttpResponse response = httpClient.execute(httpPost);
		    HttpEntity respEntity = response.getEntity();
		    if (respEntity != null) {
		      // Cookies are read only when the response has an entity; otherwise the map comes
		      // back empty.
		      List<Cookie> cookies = httpClient.getCookieStore().getCookies();
		      if (!cookies.isEmpty()) {
		        for (Cookie cookieItem : cookies) {
			        mapCookie.put(cookieItem.getName(),cookieItem.getValue());
		        }
		        retMap.put("Cookie", mapCookie);
		      } else {
		    	  YDMAStringUtil.Print("비어있음");
		      }
		      String content =  EntityUtils.toString(respEntity);
		      YDMAStringUtil.Print(content);
		    }
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The map is returned even when login fails, so an empty map is possible.
		return mapCookie;
	}

	/**
	 * Unmatched statuses return an empty string.
	 */
	public String getExcellFileManager(String status)throws Exception{
		//답변 상태 문구를 상태 코드로 변환, 해당 없으면 빈 값
		String value = "";
			if(status.contains("(")){
				// Text after the first "(" is dropped, together with the character just before it,
				// then trimmed.
				status = status.substring(0,status.indexOf("(")-1).trim();
			}
		try{
			switch(status){
			case "답변전":
			case "처리중":
				value="100";break;
			case "2":
				value ="102";break;					
			case "답변완료":
				value ="103";break;
			case "3":
				value ="104";break;
			}
		}catch(Exception e){
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");		}
		
		return value;
	}

}
