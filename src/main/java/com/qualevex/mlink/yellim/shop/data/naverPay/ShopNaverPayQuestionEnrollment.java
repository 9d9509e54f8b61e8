package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 고객문의 답변 등록 . 조회와 같은 네이버페이 센터 로그인 쿠키로 문의번호(qnaseq)마다 답변을 보낸다 .
 * 응답이 200 인 건만 코드 200 과 전송시각을 갖는다 .
 */
public class ShopNaverPayQuestionEnrollment extends ShopNaverPayQuestionContext {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			IShopCommonLogin login = new IShopCommonLogin() {};
			// The login runs once per batch with the first entry's credentials and the fixed shop
			// code. A login failure is caught below, and the result is then an empty list.
			Map<String, String> cookies = login.loginNaverPayCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0057", true, prodList.get(0).getAuthkey1(), prodList.get(0).getNickname());

			for (QuestListDto dto : prodList) {
				// qnaseq fills the path, the referrer and the inquiryNo form field. HTTP errors do
				// not throw, and redirects are followed, so the status checked is that of the
				// final page.
				Connection.Response rs = Jsoup.connect(String.format("https://admin.pay.naver.com/inquiryResponseDetail/%s/answer", dto.getQnaseq()))
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
						.referrer(String.format("https://admin.pay.naver.com/inquiryResponseDetail/%s", dto.getQnaseq()))
						.data("inquiryNo", dto.getQnaseq())
						.data("answerContent", dto.getAnsws())
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.followRedirects(true)
						.execute();

				if (rs.statusCode() == 200) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			// An exception stops the loop. Entries already sent are returned, and the rest are
			// left out with no error raised.
			e.printStackTrace();
		}
		return dtoArray;
	}
}
