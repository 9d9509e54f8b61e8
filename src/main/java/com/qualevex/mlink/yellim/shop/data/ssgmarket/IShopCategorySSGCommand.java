package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.Map;

public abstract class IShopCategorySSGCommand  implements IShopCategoryCommand{
	/**
	 * The cookie map is static, so every instance of every subclass shares the last successful
	 * Login result.
	 */
	private static Map<String, String> loginCookie = null;

	/**
	 * 해당 로그인의 키를 가지고 온다. 
	 * @return
	 * @throws Exception
	 */
	public static Map<String, String> getLoginCookie() throws Exception{
		// Stays null until Login has run, so callers must log in before asking for the cookie.
		if (loginCookie  == null) throw new Exception("위메프 로그인을 하거나 실패 했습니다. ");
		return loginCookie;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd,String authkey) throws Exception {
		IShopCommonLogin is = new IShopCommonLogin() {};
		loginCookie = is.loginCookie(loginID, loginPw, shopcd, true,authkey);		
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}
}
