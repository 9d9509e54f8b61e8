package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;

/**
 * 쇼핑몰 계정 상세 (shopdtl 한 행). 계정 열은 ShopDetailDto 에서 받고,
 * 저장된 로그인 쿠키(COOKIEKEY, COOKIES)를 더한다.
 */
public class ShoppingMallDetailDto extends ShopDetailDto {
	/**
	 * Both cookie fields stay null until set. Nothing here parses or checks them.
	 */
	private String cookiekey;
	private String cookies;

	public String getCookiekey() {
		return cookiekey;
	}
	public void setCookiekey(String cookiekey) {
		this.cookiekey = cookiekey;
	}
	public String getCookies() {
		return cookies;
	}
	public void setCookies(String cookies) {
		this.cookies = cookies;
	}
}
