/*
 * Logs into a seller site once, then fetches two HTML inquiry lists (customer and product
 * questions) for the date range of the first input record and turns each table row into a
 * QuestListDto. excute obtains the login cookies and passes them, with the shared result list, to
 * the two list methods in turn, and each method appends its rows to that list. Customer rows are
 * gathered first, and a failure there is rethrown, so the product list is never fetched. A failure
 * in the product list is only logged, and whatever was already collected is returned.
 */
package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Results are tagged with the fixed shop name "shop0233" and a stat label telling customer
 * questions apart from product questions.
 */
public class ShopSeventyTwoQuestionSearch extends ShopSeventyTwoQuestionContext implements IShopCommonLogin {
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		ObjectMapper mapper = new ObjectMapper();
		Map<String,String> loginCookie = null;

		loginCookie = loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0233", true, "", "", "");

		customerQnaList(prodList, dtoArray, mapper, loginCookie);

		productQnaList(prodList, dtoArray, mapper, loginCookie);

		return dtoArray;
	}

	private void customerQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper, Map<String, String> loginCookie) throws Exception {

		try{

			// The first eight characters of a yyyyMMdd-prefixed value are reformatted as
			// yyyy-MM-dd for the query string.
			String startDate = prodList.get(0).getStartDt().substring(0, 8);
			startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);

			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

			URL url = new URL("http://seller.72time.kr/mallinmall/consult/consult_list.asp?ssdate=" + startDate + "&sedate=" + endDate);

			HttpURLConnection con = (HttpURLConnection)url.openConnection();

			// Each timeout is 5000 ms; a timeout exception reaches the catch below.
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);

			con.addRequestProperty("Cookie", cookieHeader(loginCookie));
			con.setRequestMethod("GET");
			con.setDoOutput(false);

			StringBuilder sb = new StringBuilder();

			// On a non-200 status sb stays empty, the parse finds no rows, and nothing is added.
			if (con.getResponseCode() == 200) {
				// The page is decoded as EUC-KR; another charset would garble the Korean status
				// and title text compared below.
				BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "euc-kr"));
				// 요청한 URL의 마지막까지 데이터를 읽는다.
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line).append("\n");
				}
				br.close();
				YDMAStringUtil.Print(sb + "");

			} else {
				YDMAStringUtil.Print(con.getResponseMessage());
			}

			Document body = Jsoup.parse(sb.toString());
			Elements form = body.select("form[name='Frm']");
			// Each selector yields one cell per white row, and the loop reads them by the same
			// index, so all lists must line up with qCnt; a shorter list throws inside the loop.
			Elements qStat = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(2)");
			Elements qTitle = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(3)");
			Elements quserNM = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(4)");
			Elements qRegdata = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(5)");
			Elements qnaStat = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(6)");

			Elements qCnt = form.select("tr[bgcolor='#FFFFFF']");

			if(qCnt.size()>0){
				for (int i=0; i<qCnt.size(); i++) {
					QuestListDto dto = new QuestListDto();

					// Only the exact text "미답변" maps to "100"; any other status text maps to
					// "101".
					dto.setQnastat(qnaStat.get(i).text().equals("미답변")?"100":"101");
					// Keeps only the digits of the link target, e.g. "view('4567')" gives "4567".
					String seq = qTitle.get(i).select("a").attr("href").replaceAll("[^0-9]","");

					dto.setQnaseq(seq);
					// "yyyy-MM-dd HH:mm" becomes "yyyyMMdd HHmm": the inner space stays, and trim
					// removes only outer whitespace.
					dto.setInsdm(qRegdata.get(i).text().replace("-","").replace(":","").trim());
					dto.setInsnm(quserNM.get(i).text());
					dto.setSubject(qTitle.get(i).text().replace("(비밀글)",""));
					dto.setSenddt("");
					dto.setStat("고객문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm("shop0233");
					dtoArray.add(dto);
				}
			}

		}catch (Exception e){
			// Any failure, including a row index error, is rethrown as a new Exception carrying
			// only this fixed message.
			throw new Exception("칠이타임 문의연동 중에 에러가 발생했습니다.");
		}
	}

	private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper, Map<String, String> loginCookie) {
		try{

			String startDate = prodList.get(0).getStartDt().substring(0, 8);
			startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);

			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

			URL url = new URL("http://seller.72time.kr/mallinmall/goods/qna_list.asp?ssdate=" + startDate + "&sedate=" + endDate);

			HttpURLConnection con = (HttpURLConnection)url.openConnection();

			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);

			con.addRequestProperty("Cookie", cookieHeader(loginCookie));
			con.setRequestMethod("GET");
			con.setDoOutput(false);

			StringBuilder sb = new StringBuilder();

			if (con.getResponseCode() == 200) {
				BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "euc-kr"));
				// 요청한 URL의 마지막까지 데이터를 읽는다.
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line).append("\n");
				}
				br.close();
				YDMAStringUtil.Print(sb + "");

			} else {
				YDMAStringUtil.Print(con.getResponseMessage());
			}

			Document body = Jsoup.parse(sb.toString());
			Elements form = body.select("form[name='Frm']");
			Elements qTitle = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(2)");
			Elements quserNM = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(3)");
			Elements qRegdata = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(4)");
			// Each question spans several rows: the product link is in the row after the header
			// row, the content in the second, and the answer state in the fourth.
			Elements prodNm = form.select("tr[bgcolor='#F8F8F8']").next().select("a");
			Elements qContent = form.select("tr[bgcolor='#F8F8F8']").next().next().select("td");
			Elements qnaStat = form.select("tr[bgcolor='#F8F8F8']").next().next().next().next();

			Elements qCnt = form.select("tr[bgcolor='#F8F8F8']");

			if(qCnt.size()>0){
				for (int i=0; i<qCnt.size(); i++) {
					QuestListDto dto = new QuestListDto();

					String seq ="";

					// An empty fourth row counts as unanswered ("100"); any text there counts as
					// answered ("101").
					dto.setQnastat(qnaStat.get(i).text().length()==0?"100":"101");

					if(dto.getQnastat().equals("100")){
						seq = qnaStat.get(i).select("tr > td > img:nth-child(1)").attr("onclick").replaceAll("[^0-9]","");
						dto.setQnaseq(seq);
					}else {
						// Only the first five digits of the onclick value are kept; fewer than
						// five digits throws, which ends the loop but keeps rows added earlier.
						seq = qnaStat.get(i).select("tr > td > div:nth-child(2) > img:nth-child(1)").attr("onclick").replaceAll("[^0-9]","").substring(0,5);
						dto.setQnaseq(seq);
					}

					dto.setQnaseq(seq);
					dto.setInsdm(qRegdata.get(i).text().replace("-","").replace(":","").trim());
					dto.setInsnm(quserNM.get(i).text());
					dto.setSubject(qTitle.get(i).text().replace("(비밀글)",""));
					dto.setSenddt("");
					dto.setStat("상품문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(prodNm.get(i).text());
					dto.setQuests(qContent.get(i).text());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm("shop0233");
					dtoArray.add(dto);
				}
			}

		} catch (Exception e) {
			// The exception is logged and swallowed, so excute still returns the customer rows.
			YDMAStringUtil.Print("신규 주문 수집 중 에러 발생 : " + e);
		}
	}

	/**
	 * Joins the entries as "k1=v1; k2=v2" in the map's iteration order, and a null or empty map
	 * gives an empty header value.
	 */
	private static String cookieHeader(Map<String, String> cookies) {
		StringBuilder sb = new StringBuilder();
		if (cookies != null) {
			for (Map.Entry<String, String> e : cookies.entrySet()) {
				if (sb.length() > 0) sb.append("; ");
				sb.append(e.getKey()).append("=").append(e.getValue());
			}
		}
		return sb.toString();
	}
}
