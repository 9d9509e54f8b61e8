package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.util.URIUtil;

/**
 * Posts answers to product Q&A and urgent alerts on 11st, chosen by each item's stat text.
 */
public class Shop11stQuestionEnrollment extends Shop11stQuestionContext{

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		
		try {
			// The first item's button state sets the mode: "전체" gives "00", text containing "문의"
			// gives "01", anything else gives "02". Every mode sends the same two stat values to
			// the same handlers.
			String listtp = prodList.get(0).getBtnstats().equals("전체")  ? "00"
							: prodList.get(0).getBtnstats().contains("문의") ? "01" : "02";

			// Dates must be yyyyMMdd, e.g. "20240105" becomes "2024-01-05". Shorter input throws,
			// and the catch then returns an empty list.
			String start = prodList.get(0).getStartDt().substring(0, 4) 	+ "-"
						+  prodList.get(0).getStartDt().substring(4, 6) 	+ "-"
						+  prodList.get(0).getStartDt().substring(6, 8);
			
			String end 	= prodList.get(0).getEndDt().substring(0, 4) 	+ "-"
						+ prodList.get(0).getEndDt().substring(4, 6) 	+	"-"
						+ prodList.get(0).getEndDt().substring(6, 8) ;
		
			
			for (QuestListDto dto : prodList) {
				if(listtp.equals("00")) {						
					if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					}else if(dto.getStat().equals("긴급알림")
							||dto.getStat().equals("긴급문의")) {
						Emergencyreminder(dtoArray, dto);
					}	
				}else if(listtp.equals("01")) {					
					if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					}else if(dto.getStat().equals("긴급문의")
							||dto.getStat().equals("긴급알림")) {
						Emergencyreminder(dtoArray, dto);
					}					
				}else if(listtp.equals("02")) {					
					if(dto.getStat().equals("긴급알림")
							||dto.getStat().equals("긴급문의")) {
						Emergencyreminder(dtoArray, dto);
					}else if(dto.getStat().equals("고객문의")) {
						QuestionAnsws(dtoArray, start, end, dto);
					}								
				}
			}			
		} catch (Exception e) {
			// Errors are printed instead of thrown, so items handled before the failure are still
			// returned.
			e.printStackTrace();
		}
		
		return dtoArray;
	}

	private void Emergencyreminder(List<QuestListDto> dtoArray, QuestListDto dto) throws IOException {
		HttpClient httpclient;
		PutMethod put;
		String apikey = dto.getApikey();
		put = new PutMethod();
		// The answer text is path-encoded as UTF-8, and "true" marks the URI as already escaped.
		// String.valueOf turns a null answer into the text "null".
		put.setURI(new URI(String.format("https://api.11st.co.kr/rest/alimi/alimianswer/%s/Y/%s",dto.getQnaseq(),
								URIUtil.encodeWithinPath(String.valueOf(dto.getAnsws()), "UTF-8")), true)); 
		put.setRequestHeader("openapikey",apikey);
		httpclient = new HttpClient();
		try {
			// The body is empty; the answer travels only in the URL.
			RequestEntity  entity = new StringRequestEntity("", "text/xml", "EUC-KR");                            
			put.setRequestEntity(entity);
			httpclient.executeMethod(put);
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());
			if( put.getStatusCode() == 200)	{	
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			}else {
				dto.setCode("400");
				dto.setMessage(put.getResponseBodyAsString());
			}
		} catch (Exception e) {
			throw e;
		}finally {
			// Frees the connection whether the request succeeds or fails.
			put.releaseConnection();
		}
		dtoArray.add(dto);
	}

	private void QuestionAnsws(List<QuestListDto> dtoArray, String start, String end, QuestListDto dto) throws IOException {
		HttpClient httpclient;
		PutMethod put;
		String apikey = dto.getApikey();
		put = new PutMethod(String.format("https://api.11st.co.kr/rest/prodqnaservices/prodqnaanswer/%s/%s",dto.getQnaseq(),dto.getMprodid())
									); 
		put.setRequestHeader("openapikey",apikey);
		httpclient = new HttpClient();
		try {
			// escape the answer text so it cannot break the XML body
			String answerText = String.valueOf(dto.getAnsws()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			String answer = "<ProductQna>\r\n"
					+ "  <answerCont>"+ answerText +"</answerCont>\r\n"
					+ "</ProductQna>";
			
			// Sent as UTF-8 bytes, but no content type or charset header is set on the request.
			InputStream is = new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8));
			put.setRequestBody(is);
			httpclient.executeMethod(put);
			YDMAStringUtil.Print("[MSG] StatusCode : " + put.getStatusCode());
			YDMAStringUtil.Print("[MSG] Result -Xml : " + put.getResponseBodyAsString());
			if( put.getStatusCode() == 200)	{	
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			}else {
				dto.setCode("400");
				dto.setMessage(put.getResponseBodyAsString());
			}
		} catch (Exception e) {
			throw e;
		}finally {
			put.releaseConnection();
		}
		dtoArray.add(dto);
	}
}
