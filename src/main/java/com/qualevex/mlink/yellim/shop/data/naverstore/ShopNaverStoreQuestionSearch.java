package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 상품문의 수집 . 판매자센터 로그인 쿠키로 조회 기간(첫 행의 startDt, endDt)의 상품 Q&A 를 쪽마다 가져온다 .
 * 답변이 있으면 103, 없으면 100 .
 */
public class ShopNaverStoreQuestionSearch implements IShopQuestion {
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			// startDt and endDt must begin with yyyyMMdd, which becomes yyyy-MM-dd. Shorter text
			// throws, and the catch returns an empty list.
			String start = prodList.get(0).getStartDt().substring(0, 4) + "-" + prodList.get(0).getStartDt().substring(4, 6) + "-" + prodList.get(0).getStartDt().substring(6, 8);
			String end = prodList.get(0).getEndDt().substring(0, 4) + "-" + prodList.get(0).getEndDt().substring(4, 6) + "-" + prodList.get(0).getEndDt().substring(6, 8);

			// Starting at 1 makes the first page always run. Each response then sets the real
			// count, and pages are zero-based.
			int totalPages = 1;
			for (int page = 0; page < totalPages; page++) {
				// Covers whole days from 00:00 to 23:59:59.999 at +09:00 (plus URL-encoded), 100
				// per page.
				Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/v3/contents/qnas?fromDate=" + start
						+ "T00:00:00.000%2B09:00&toDate=" + end + "T23:59:59.999%2B09:00&page=" + page + "&size=100")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://sell.smartstore.naver.com/")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
				JsonObject body = new JsonParser().parse(rs.body()).getAsJsonObject();
				// A totalPages of 0 or 1 stops after this page.
				totalPages = body.get("totalPages").getAsInt();
				for (JsonElement e : body.get("contents").getAsJsonArray()) {
					JsonObject q = e.getAsJsonObject();
					QuestListDto dto = new QuestListDto();
					dto.setQnaseq(q.get("questionId").getAsString());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setMprodid(q.get("productId").getAsString());
					dto.setProdnm(q.get("productName").getAsString());
					dto.setSubject(q.get("productName").getAsString());
					dto.setQuests(q.get("question").getAsString());
					dto.setInsdm(q.get("createDate").getAsString());
					dto.setInsnm(q.get("maskedWriterId").getAsString());
					dto.setStat("상품문의");
					// An answered question must carry an answer field, or getAsString throws and
					// ends the collection.
					if (q.get("answered").getAsBoolean()) {
						dto.setAnsws(q.get("answer").getAsString());
						dto.setQnastat("103");
					} else {
						dto.setQnastat("100");
					}
					dtoArray.add(dto);
				}
			}
		} catch (Exception e) {
			// On error the rows gathered from earlier pages are still returned.
			e.printStackTrace();
		}
		return dtoArray;
	}
}
