package com.qualevex.mlink.yellim.shop.jcef;

import java.util.HashMap;
import java.util.Map;

/**
 * 로그인 팝업이 받은 쿠키(이름 → 값)와 그 쇼핑몰 코드.
 */
public class CookieMapModel {
	private String shopcd;
	/**
	 * Starts as an empty map. setCookies can still replace it with null.
	 */
	private Map<String, String> cookies = new HashMap<>();

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public Map<String, String> getCookies() {
		return cookies;
	}

	public void setCookies(Map<String, String> cookies) {
		// Stores the given map itself, not a copy.
		this.cookies = cookies;
	}
}
