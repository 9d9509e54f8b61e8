package com.qualevex.mlink.yellim.shop.data.domechanggo;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.Map;

/**
 * 도매창고 카테고리 명령 부모클래스 .
 * 각 레벨 명령은 excute 에서 직접 로그인 쿠키를 받아 카테고리를 가져온다 .
 */
public abstract class IShopCategoryDomechanggoCommand implements IShopCategoryCommand {

	/**
	 * Static, so the last Login from any category level replaces the cookies for all levels.
	 */
	static Map<String, String> loginCookie = null;

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			// Always logs in headless.
			loginCookie = i.loginCookie(loginID, loginPw, shopcd, true, authkey);
		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Always 1.
		return 1;
	}
}
