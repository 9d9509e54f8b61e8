package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.Map;

/**
 * Shares one static login cookie map across every category command subclass, so one login serves
 * all levels until the process ends.
 */
public abstract class IShopCategoryInterParkCommand implements IShopCategoryCommand{

	private static Map<String, String> loginCookie = null;
	
	public IShopCategoryInterParkCommand() {
	}
	
	public static Map<String, String> getLoginCookie() throws Exception{
		
		// Null here means Login has not run yet or its result was null; callers get an exception
		// rather than an empty cookie map.
		if ( loginCookie == null ) {
			throw new Exception("인터파크 로그인을 하거나 실패 했습니다. ");
		}
		
		return loginCookie;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {

		// Once a cookie map is held, later calls return at once, even with different credentials.
		if ( loginCookie != null) return;
		
		IShopCommonLogin commonLogin = new IShopCommonLogin() {
		};
		
		loginCookie = commonLogin.loginCookie( loginID, loginPw, shopcd, true, authkey);
		
	};
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;

	}
	
}
