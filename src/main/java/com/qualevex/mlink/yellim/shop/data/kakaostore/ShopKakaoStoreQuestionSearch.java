package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 상품문의 수집 . 스토어 API(앱 키 apikey, 채널 authkey1)로 조회 기간(첫 행의 startDt, endDt)의 상품 Q&A 를 쪽마다 가져온다 .
 * 답변이 있으면 103, 없으면 100 .
 */
public class ShopKakaoStoreQuestionSearch implements IShopQuestion {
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
			// startDt must be at least 8 characters in yyyyMMdd form. Characters 0-3, 4-5 and 6-7
			// are joined with '-' to give yyyy-MM-dd. A shorter value throws
			// StringIndexOutOfBoundsException.
			String start = prodList.get(0).getStartDt().substring(0, 4) + "-" + prodList.get(0).getStartDt().substring(4, 6) + "-" + prodList.get(0).getStartDt().substring(6, 8);
			String end = prodList.get(0).getEndDt().substring(0, 4) + "-" + prodList.get(0).getEndDt().substring(4, 6) + "-" + prodList.get(0).getEndDt().substring(6, 8);

			// This starts at 1 so the first page is always fetched, and each response then
			// overwrites it. Pages are zero-based with 100 rows each, so totalPages 3 fetches
			// pages 0, 1 and 2.
			int totalPages = 1;
			for (int page = 0; page < totalPages; page++) {
				Connection.Response rs = Jsoup.connect("https://kapi.kakao.com/v1/store/qnas?startDate=" + start
						+ "&endDate=" + end + "&page=" + page + "&size=100")
						.header("Authorization", "KakaoAK " + prodList.get(0).getApikey())
						.header("channel-ids", prodList.get(0).getAuthkey1())
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
				// With ignoreHttpErrors, error responses also reach the parser, and a non-JSON
				// body throws here.
				JsonObject body = new JsonParser().parse(rs.body()).getAsJsonObject();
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
					// The answer is read only when answered is true. Unanswered rows keep a null
					// answer and status 100.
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
			e.printStackTrace();
			// Unlike answer enrollment, failures are rethrown, so a partial question list is never
			// returned.
			throw e;
		}
		return dtoArray;
	}
}
