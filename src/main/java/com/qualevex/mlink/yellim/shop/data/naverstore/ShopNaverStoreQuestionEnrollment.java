package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonObject;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 상품문의 답변 등록 . 조회와 같은 판매자센터 로그인 쿠키로 문의번호(qnaseq)마다 답변을 보낸다 .
 * 응답이 200 인 건만 코드 200 과 전송시각을 갖는다 .
 */
public class ShopNaverStoreQuestionEnrollment extends ShopNaverStoreQuestionSearch {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			// Uses the same seller center login cookies as the search.
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			for (QuestListDto dto : prodList) {
				JsonObject body = new JsonObject();
				body.addProperty("commentContent", dto.getAnsws());
				Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/v3/contents/qnas/" + dto.getQnaseq())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Content-Type", "application/json;charset=UTF-8")
						.referrer("https://sell.smartstore.naver.com/")
						.requestBody(body.toString())
						.method(Connection.Method.PUT)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
				// With ignoreHttpErrors a non-200 does not throw. That row is still returned, but
				// without code and senddt.
				if (rs.statusCode() == 200) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			// An exception ends the loop. Rows already handled are returned and the rest are
			// dropped.
			e.printStackTrace();
		}
		return dtoArray;
	}
}
