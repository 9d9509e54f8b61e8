package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.mindrot.jbcrypt.BCrypt;

/**
 * 네이버 커머스 API 인증 . 애플리케이션 ID 와 시크릿(bcrypt salt)으로 전자서명을 만들고,
 * 그 서명으로 발급받은 토큰을 Authorization 헤더 값("Bearer 토큰")으로 돌려준다 .
 */
public class NaverStoreGenerateSignature {

	private static final String TOKEN_URL = "https://api.commerce.naver.com/external/v1/oauth2/token";

	/**
	 * 서명 = Base64( bcrypt( clientId + "_" + timestamp , clientSecret ) )
	 */
	public String generateSignature(String clientId, String clientSecret, Long timestamp) {
		// The timestamp is in epoch milliseconds, e.g. "myId_123". The same value must go into the
		// token form, or the signature will not match.
		String password = clientId + "_" + timestamp;
		// clientSecret is used as the bcrypt salt, so it must be a valid bcrypt salt string, or
		// hashpw throws.
		String hashedPw = BCrypt.hashpw(password, clientSecret);
		return Base64.getEncoder().encodeToString(hashedPw.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * 애플리케이션 ID 와 시크릿으로 내 스토어(SELF) 토큰을 바로 발급받는다 .
	 */
	public String accessToken(String clientId, String clientSecret) throws Exception {
		// One timestamp feeds both the signature and the timestamp form field.
		Long timestamp = System.currentTimeMillis();
		return accessToken(generateSignature(clientId, clientSecret, timestamp), clientId, timestamp, "client_credentials", "SELF");
	}

	/**
	 * type 은 SELF(내 스토어) 또는 SELLER . 발급 실패시 응답 메시지로 예외를 던진다 .
	 */
	public String accessToken(String secretSign, String clientId, Long timestamp, String grantType, String type) throws Exception {
		FormBody body = new FormBody.Builder()
				.add("client_id", clientId)
				.add("timestamp", String.valueOf(timestamp))
				.add("client_secret_sign", secretSign)
				.add("grant_type", grantType)
				.add("type", type)
				.build();
		Request request = new Request.Builder()
				.url(TOKEN_URL)
				.post(body)
				.addHeader("content-type", "application/x-www-form-urlencoded")
				.build();
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			JsonObject object = new JsonParser().parse(response.body().string()).getAsJsonObject();
			// No access_token means the body is an error response. The whole JSON goes into the
			// message.
			if (object.get("access_token") == null) {
				throw new Exception("네이버 커머스 API 토큰 발급에 실패 했습니다. " + object.toString());
			}
			// The result already starts with "Bearer ", so callers put it straight into the
			// Authorization header.
			return "Bearer " + object.get("access_token").getAsString();
		}
	}
}
