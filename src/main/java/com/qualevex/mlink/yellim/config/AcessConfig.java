package com.qualevex.mlink.yellim.config;

import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24AcessToken;

/**
 * 카페24 API 접근 토큰. 토큰은 Cafe24AcessToken 이 얻고 확인하며, 여기서는 요청 헤더에 쓸
 * 현재 토큰을 ACCESSTOKEN 에 둔다.
 */
public class AcessConfig {

	/**
	 * Holds the last token obtained; other classes read it directly when building request headers.
	 */
	public static String ACCESSTOKEN = "";

	private static final AcessConfig instance = new AcessConfig();

	private AcessConfig() {
	}

	public static AcessConfig get() {
		return instance;
	}

	/** 쓸 수 있는 토큰을 ACCESSTOKEN 에 두면 true, 얻지 못하면 false */
	public boolean checkCafe24Accesstoken(ShoppingmallDTO shopInfo) {
		String token = Cafe24AcessToken.get().getAccessToken(shopInfo);
		if (token == null || token.isEmpty()) {
			return false;
		}
		// On a null or empty token the previous value stays, so a false return does not clear
		// ACCESSTOKEN.
		ACCESSTOKEN = token;
		return true;
	}
}
