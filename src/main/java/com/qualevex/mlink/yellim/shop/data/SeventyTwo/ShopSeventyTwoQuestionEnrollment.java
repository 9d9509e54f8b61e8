package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopSeventyTwoQuestionEnrollment extends ShopSeventyTwoQuestionContext implements IShopCommonLogin {

	OkHttpClient client;

	{
		client = new OkHttpClient().newBuilder().build();
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		Map<String,String> loginCookie = null;

		// Logs in once with the first entry's shop id and password, so every entry must belong to
		// that shop. An empty list throws here, outside the try.
		loginCookie = loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0233", true, "", "", "");

		try {

			// The first failed post ends the loop with only a printed trace, and the entries
			// handled before it are still returned. Entries whose stat matches neither value are
			// left out of the result.
			for (QuestListDto questListDto : prodList) {
				// getStat() must be non-null, since equals is called on it.
				if (questListDto.getStat().equals("상품문의")) {
					productQnaAns(
							questListDto, prodList, dtoArray, loginCookie);
				}else if(questListDto.getStat().equals("고객문의")){
					customerQnaAns(questListDto, prodList, dtoArray, loginCookie);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return dtoArray;
	}

	private void customerQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> loginCookie) throws Exception {
		Connection.Response response = Jsoup.connect("http://seller.72time.kr/mallinmall/consult/consult_regOk.asp")
				.cookies(loginCookie)
				.data("mode", "REG")
				.data("uid", questListDto.getQnaseq())
				.data("params", questListDto.getStat())
				.data("subject", questListDto.getSubject())
				.data("content", questListDto.getAnsws())
				.data("userID", prodList.get(0).getShopid())
				.postDataCharset("EUC-KR")
				.followRedirects(true)
				.ignoreContentType(true)
				.method(Connection.Method.POST).execute();

		try {
			if (response.statusCode() == 200) {
				// Only a 200 response sets qnastat to "103". Otherwise qnastat keeps its value and
				// only code becomes "400".
				questListDto.setQnastat("103");
				questListDto.setCode("200");

				dtoArray.add(questListDto);
			} else {
				questListDto.setCode("400");

				dtoArray.add(questListDto);
			}

		}catch (Exception e){
			throw new Exception(e);
		}
	}

	private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String,String> loginCookie) throws Exception {

		Connection.Response response = Jsoup.connect("http://seller.72time.kr/mallinmall/goods/qnaOk.asp")
				.cookies(loginCookie)
				.data("mode", "REG")
				.data("uid", questListDto.getQnaseq())
				.data("auid", "0")
				.data("content", questListDto.getAnsws())
				.data("userID", prodList.get(0).getShopid())
				.postDataCharset("EUC-KR")
				.followRedirects(true)
				.ignoreContentType(true)
				.method(Connection.Method.POST).execute();

		try {
			if (response.statusCode() == 200) {
				questListDto.setQnastat("103");
				questListDto.setCode("200");

				dtoArray.add(questListDto);
			} else {
				questListDto.setCode("400");

				dtoArray.add(questListDto);
			}

		}catch (Exception e){
			throw new Exception(e);
		}
	}
}
