package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.google.gson.JsonObject;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 상품문의 답변 등록 . 조회와 같은 스토어 API(앱 키 apikey, 채널 authkey1)로 문의번호(qnaseq)마다 답변을 보낸다 .
 * 응답이 200 인 건만 코드 200 과 전송시각을 갖는다 .
 */
public class ShopKakaoStoreQuestionEnrollment extends ShopKakaoStoreQuestionSearch {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			for (QuestListDto dto : prodList) {
				JsonObject body = new JsonObject();
				body.addProperty("commentContent", dto.getAnsws());
				// The key and channel headers come from the first entry for every answer, so all
				// entries must belong to one shop. HTTP errors do not throw, and a non-200 entry
				// is still returned, without code or send time.
				Connection.Response rs = Jsoup.connect("https://kapi.kakao.com/v1/store/qnas/" + dto.getQnaseq() + "/answer")
						.header("Authorization", "KakaoAK " + prodList.get(0).getApikey())
						.header("channel-ids", prodList.get(0).getAuthkey1())
						.header("Content-Type", "application/json;charset=UTF-8")
						.requestBody(body.toString())
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
				if (rs.statusCode() == 200) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			// An exception stops the loop and the partial list is returned. Entries already sent
			// keep their code, and entries not yet reached are left out with no error raised.
			e.printStackTrace();
		}
		return dtoArray;
	}
}
