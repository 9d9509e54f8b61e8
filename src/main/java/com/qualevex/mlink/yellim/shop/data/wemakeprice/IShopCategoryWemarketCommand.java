package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.Map;

public abstract class IShopCategoryWemarketCommand implements IShopCategoryCommand {
	/**
	 * Shared by every subclass and instance; it stays null until a Login call succeeds.
	 */
	private static Map<String, String> loginCookie = null;

	public static Map<String, String> getLoginCookie() throws Exception {

		// Callers must log in first; a null cookie is treated as not logged in or a failed login.
		if (loginCookie == null) {

			throw new Exception("위메프 로그인을 하거나 실패 했습니다. ");

		} else {

			return loginCookie;
		}

	}
	

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		
		IShopCommonLogin is = new IShopCommonLogin() {
			
		};
		loginCookie = is.loginCookie(loginID, loginPw, shopcd, true, authkey);
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Always reports 1 regardless of the arguments.
		return 1;
	}

}
