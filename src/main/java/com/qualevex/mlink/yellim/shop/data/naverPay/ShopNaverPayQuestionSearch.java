package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Collects customer inquiries from the Naver Pay admin for the first element's shop and period.
 */
public class ShopNaverPayQuestionSearch extends ShopNaverPayQuestionContext {

	ChromeExtention chrome = ChromeExtention.getInstace();

	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();


        try
        {
			
			IShopCommonLogin login = new IShopCommonLogin() {
			};

			Map<String, String> cookies = new HashMap();
			
			String payCenterId=prodList.get(0).getNickname();

			cookies = login.loginNaverPayCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(),"shop0057" , true,prodList.get(0).getAuthkey1(),payCenterId);
			
			// 전체 maps to 00 and 문의 maps to 01. Any other value maps to 02, which skips collection
			// and returns an empty list.
			String list = prodList.get(0).getBtnstats().equals("전체")?"00":(prodList.get(0).getBtnstats().equals("문의") ? "01" : "02");

            // 조회기간 설정
		    String start = new StringBuilder(prodList.get(0).getStartDt().substring(0, 4)).append("-")
			.append(prodList.get(0).getStartDt().substring(4, 6)).append("-")
			.append(prodList.get(0).getStartDt().substring(6, 8)).toString();

            // 조회기간 끝 설정
            String end = new StringBuilder(prodList.get(0).getEndDt().substring(0, 4)).append("-")
			.append(prodList.get(0).getEndDt().substring(4, 6)).append("-")
			.append(prodList.get(0).getEndDt().substring(6, 8)).toString();
			
		    // 전체 , 문의 검색 
    	    if (!(list.equals("02"))) {
			    // 수집 로직
			    dtoArray = CustomerResponse(prodList,start,end,cookies);
	        }

        }
		
		catch (Exception e) {
			// A failed login or request is passed on to the caller rather than giving an empty list.
			e.printStackTrace();
			throw e;
		}



		return dtoArray;
	}
	
	/**
	 * The column lists are read by the same index, so every row must have all the cells. Rows are
	 * counted from the non-empty 6th column, and that count limits the loop.
	 */
	private List<QuestListDto> CustomerResponse(List<QuestListDto> prodList,String start,String end,Map<String, String> cookies) throws IOException, Exception{

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();

		// 고객 응대조회 화면 검색
		Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/inquiryResponse")
		.cookies(cookies)
		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
		.header("Host", "admin.pay.naver.com")
		.referrer("https://admin.pay.naver.com/inquiryResponse")
		.method(Connection.Method.GET)
		.ignoreContentType(true)
		.followRedirects(true)
		.execute();
 		    
		Document doc = Jsoup.parseBodyFragment(rs.body());
						
		Elements detail= doc.select(".tb_qna");
			
		Elements td1 = doc.select(".tb_qna > tbody > tr > td.thm:nth-child(1)");
		Elements td2 = doc.select(".tb_qna > tbody > tr > td.thm:nth-child(5)");
		Elements td3 = doc.select(".tb_qna > tbody > tr > td>pre");
		Elements td4 = doc.select(".tb_qna > tbody > tr > td.subject");
		
		int idx=td4.size();
		
		if(idx==0)
		{
			return dtoArray;
		}
		Elements td5 = doc.select(".tb_qna > tbody > tr > td.id > span.thm");
		Elements td6 = doc.select(".tb_qna > tbody > tr > td.id");
		
		List<String> td7 = doc.select(".tb_qna > tbody > tr > td:nth-child(6)").stream().filter(p->!p.text().equals("")).map(p -> p.text().toString())
														.collect(Collectors.toList());
				
			int i=0;

		for( i=0; i<td7.size();i++ )
			{

				 String questNo =td1.get(i).text();
				 String qusetDt =td2.get(i).text();
				 String questType =td3.get(i).text();
				 String qusetSubject =td4.get(i).text();
				 String customerId =td5.get(i).text();
				 // Child node 2 of the id cell holds the author name text next to the span.
				 String questNm =td6.get(i).childNode(2).toString();
				 String questYn ="";
				 String ansrDt ="";


				 // 미답변 marks an unanswered inquiry. Any other value is taken as the answer date.
				 if(td7.get(i).equals("미답변"))
                 {
					 questYn=td7.get(i);
                 }
				 else
                 {
                   ansrDt=td7.get(i);
                 }

				 QuestListDto dto= new QuestListDto();

				 dto.setInsdm(qusetDt.toString());
				 dto.setQgubun(questType.toString());
				 dto.setSubject(qusetSubject.toString());
				 dto.setStat("고객문의");
				 dto.setQnaseq(questNo.toString());
				 dto.setShopid(prodList.get(0).getShopid());
				 dto.setShopnm(prodList.get(0).getShopnm());
				 dto.setInsnm(questNm);
				 dto.setRegdm(YDMATimeUtil.getCurrentTime());
				 dto.setSenddt(ansrDt.toString());
				 dto.setQnastat(getExcellFileManager(questYn.equals("미답변")?"미답변":"답변완료"));


			


				// One detail request is made per inquiry to fill in the order, product and
				// question text.
				rs = Jsoup.connect(String.format("https://admin.pay.naver.com/inquiryResponseDetail/%s",dto.getQnaseq()))
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
				.referrer("https://admin.pay.naver.com/inquiryResponse")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
				
				doc= Jsoup.parseBodyFragment(rs.body());
				
				detail= doc.select(".fl, .none");
					
				Elements dl1 = doc.select(".fl > li:nth-child(1) > dl > dd > a");
				Elements dl2 = doc.select(".fl > li:nth-child(2) > dl > dd > a");
				Elements dl3= doc.select(".fl > li:nth-child(3) > dl > dd");
				Elements dl4= doc.select(".none > DL > DT");
				Elements dl5= doc.select(".none > DL > DD");
				
				int cnt=0;

				// Only the first match of each detail selector is used. A missing block gives an
				// empty value.
				String ordNo=dl1.eq(cnt).text();
				String prodNo=dl2.eq(cnt).text();
				String prodNm=dl3.eq(cnt).text();
				String questContent=dl4.eq(cnt).text();
				String ansrContent=(dl5.eq(cnt).text()).equals("")?"":dl5.eq(cnt).text();


				dto.setOrdid(ordNo.toString());
				dto.setMprodid(prodNo.toString());
				dto.setProdnm(prodNm.toString());
				dto.setQuests(questContent.toString());
				dto.setAnsws(ansrContent.toString());

				dtoArray.add(dto);

			 }
		
		return dtoArray;	
	}

	/**
	 * Maps a status label to a code. Unknown labels give an empty string.
	 */
	private String getExcellFileManager(String status) throws Exception {

		String value = "";

		try {
			
			switch (status) {
			case "미답변":
				value = "100";
				break;
			case "답변완료":
				value = "103";
				break;
			case "1":
				value = "101";
				break;
			case "2":
				value = "102";
				break;
			case "3":
				value = "104";
				break;

			}

			return value;

		}
		catch (Exception e) {
			throw new Exception("네이버 엑셀파일 상태 값을 변경하는 중 에러가 발생했습니다.");
		}

	}

}
