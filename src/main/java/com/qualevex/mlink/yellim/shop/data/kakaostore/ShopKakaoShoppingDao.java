package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 카카오스토어 API 사용자 등록 . 쇼핑몰 계정을 저장하기 전에 판매자의 API 인증키를 카카오 쪽에 등록한다 .
 */
public class ShopKakaoShoppingDao {

	/**
	 * Created once at class load; get() always returns this same instance, and no fields are kept
	 * between calls.
	 */
	private static ShopKakaoShoppingDao instance = new ShopKakaoShoppingDao();

	public static ShopKakaoShoppingDao get() {
		return instance;
	}

	private ShopKakaoShoppingDao() {
	}

	/**
	 * API 인증키로 사용자 등록을 요청한다 . 2xx 응답이면 true, 아니면 응답을 출력하고 false (저장하지 않음) .
	 */
	public boolean setRegisterUser(String apikey) throws Exception {
		Request request = new Request.Builder()
				.url("https://kapi.kakao.com/v1/store/seller/register")
				.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}"))
				.addHeader("Authorization", "KakaoAK " + apikey)
				.addHeader("Accept", "application/json")
				.build();
		// A new OkHttpClient is built per call. try-with-resources closes the response on both the
		// true and false paths, and network errors are thrown rather than returned as false.
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			if (!response.isSuccessful()) {
				YDMAStringUtil.Print("카카오스토어 사용자 등록 실패 (" + response.code() + ") " + response.body().string());
				return false;
			}
			return true;
		}
	}
}
