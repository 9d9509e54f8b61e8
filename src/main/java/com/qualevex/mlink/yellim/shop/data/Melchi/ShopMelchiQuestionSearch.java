package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.data.lotteon.LotteOnProductQnaDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ShopMelchiQuestionSearch extends ShopMelchiQuestionContext implements IShopCommonLogin {

	@Override
	public List <QuestListDto> excute(List <QuestListDto> prodList) throws Exception {
		List <QuestListDto> dtoArray = new ArrayList <QuestListDto> ();
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> loginCookie = null;
		
		// Only the first element supplies the shop id and password, so an empty list throws here
		// before any request is made.
		loginCookie = loginCookie(prodList.get(0).getShopid() , prodList.get(0).getShopPw() , "shop0106" , true , "" , "" , "");
	
		productQnaList(prodList , dtoArray, mapper, loginCookie);
		
		return dtoArray;
	}

	/**
	 * Builds a JSON body with the dates kept as yyyyMMdd and 100 rows per page. On any failure it
	 * returns an empty string.
	 */
	private String setRequestParam1(List <QuestListDto> param) {
		ObjectMapper mapper = new ObjectMapper();
		String json = "";

		try {
			LotteOnProductQnaDto.RequestParameter2 requestParmeter = new LotteOnProductQnaDto.RequestParameter2();
			
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4)+startDate.substring(4,6) + startDate.substring(6 , 8);
			
			String endDate = param.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0,4)+ endDate.substring(4,6) + endDate.substring(6 , 8);			
		
			requestParmeter.scStrtDt = startDate;
			requestParmeter.scEndDt = endDate;
			requestParmeter.rowsPerPage = "100";

			// Field visibility lets the mapper serialize the request object's fields directly.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(requestParmeter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}
	
	private String toInsdm(String text) {
		String s = text.replace("오전 ","").replace("오후 ","").replace("-","").replace(":","").trim();
		int pm = text.indexOf("오후 ");
		if (pm < 0) return s;
		String time = text.substring(pm + 3);
		int colon = time.indexOf(':');
		if (colon <= 0) return s;
		int hour = Integer.parseInt(time.substring(0, colon).trim()) % 12 + 12;
		String prefix = text.substring(0, pm).replace("오전 ","").replace("-","").replace(":","");
		return (prefix + String.format("%02d", hour) + time.substring(colon).replace("-","").replace(":","")).trim();
	}

	//상품 문의 목록 조회
	private void productQnaList(List <QuestListDto> prodList , List <QuestListDto> dtoArray, ObjectMapper mapper, Map<String,String> loginCookie ) {
		try {
			
			// StartDt and EndDt must have at least 8 leading characters in yyyyMMdd form;
			// "20240105..." becomes "2024-01-05" for the query string.
			String startDate = prodList.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4) + "-" + startDate.substring(4,6) + "-" + startDate.substring(6 , 8);
			
			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0,4)+ "-" + endDate.substring(4,6) + "-" + endDate.substring(6 , 8);						

			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/member/board/qna/product/list/00/1?date_type=q.regdate&startDate=" + startDate + "&endDate=" + endDate + "&search_type=mem.memberName&search_keyword=&isReplyed=00&schSecretYn=")
					.cookies(loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://scm.smelchi.com/member/board/qna/product/list")
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.GET)
					.execute();					
	
			Document body = Jsoup.parseBodyFragment(response.body());
			Elements qSeq = body.select("#table_style04 > tbody > tr > td[rowspan=6]"); //질문순번
			Elements qNo = body.select("form[id*='addAnswerFrm'] > input[name='parentSeq']"); //문의번호
			Elements qRegdata = body.select("#table_style04 > tbody > tr > td[rowspan=6]").next(); //등록일
			Elements qProdCd = qRegdata.next().next(); //셀러상품코드
			Elements qTitle = body.select("p.who_info > span[style='float:left;']"); //제목
			Elements qContent = body.select("div.desc_contents > div"); //문의내용		
			Elements prodNm = body.select("td.alLt[title]"); //상품명		
			Elements qnaStat = prodNm.prev(); //문의상태 

			// The parallel Elements lists are matched by index, so each must hold at least
			// qSeq.size() entries or get(i) throws and the catch ends collection.
			if(qSeq.size() > 0) {
				for ( int i=0; i < qSeq.size(); i++ ) {
					QuestListDto dto = new QuestListDto();
					dto.setQnastat(qnaStat.get(i).text().equals("미답변") ? "100":"101");
					dto.setQnaseq(qNo.get(i).val());
					// "2024-01-05 오후 03:10" becomes "202401051510". The morning/afternoon marker
					// is dropped after afternoon hours are shifted by 12.
					dto.setInsdm(toInsdm(qRegdata.get(i).text()));
					dto.setMprodid(qProdCd.get(i).text());
					dto.setAnsno("");
					// Each question takes six table rows. Customer info sits in row (i+1)*6+5, so
					// the first question reads row 11 and the order link reads row 10.
					String cusInfo = body.select("#table_style04 > tbody > tr:nth-child("+((i + 1) * 6 + 5)+") > td:nth-child(2)").text();
					dto.setInsnm(cusInfo);
					dto.setSubject(qTitle.get(i).text().replace("[상품문의] ",""));
					dto.setSenddt("");
					dto.setStat("상품문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(prodNm.get(i).text());
					dto.setQuests(qContent.get(i).text());
					dto.setShopid(prodList.get(0).getShopid());
					
					String odNm = body.select("#table_style04 > tbody > tr:nth-child("+((i + 1) * 6 + 4)+") > td > span > a").text();
					
					dto.setOrdid(odNm);
					dto.setShopnm("shop0106");
					
					dtoArray.add(dto);									
				}
			}
			
		} catch (Exception e) {
			YDMAStringUtil.Print("신규 주문 수집 중 에러 발생 : " + e );
		}
	}	
}
