package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 부모클래스 : 카카오스토어 주문수집 및 판매자 처리 . 스토어 API(앱 키 apikey, 채널 authkey1)로 처리하므로
 * 로그인과 조회는 하는 일이 없다 .
 */
public abstract class IShopOrderKakaoStoreCommand implements IShopOrderCommand {

	/**
	 * Base URL for every order call.
	 */
	static final String HOST = "https://kapi.kakao.com/v1/store";

	/**
	 * Does nothing: calls authenticate with the keys in the row.
	 */
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Always 0.
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		// Always 0.
		return 0;
	}

	/**
	 * 스토어 API 한번 호출 . 2xx 가 아닌 응답은 본문과 함께 예외로 던진다 .
	 */
	String call(String url, ShopOrderMstDto account, String method, String json) throws Exception {
		Request request = new Request.Builder()
				.url(url)
				.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
				.addHeader("Authorization", "KakaoAK " + account.getApikey())
				.addHeader("channel-ids", account.getAuthkey1())
				.addHeader("Accept", "application/json")
				.build();
		// try-with-resources closes the response even when an exception is thrown.
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			// The body is read before the status check so that a failure message includes it.
			String body = response.body().string();
			if (!response.isSuccessful())
				throw new Exception("카카오스토어 요청 실패 (" + response.code() + ") " + body);
			return body;
		}
	}
}
