package com.qualevex.mlink.yellim.shop.coupang;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 쿠팡 문의 처리 부모클래스 . 각 문의 명령이 excute 에서 직접 로그인(쿠키/키)하므로
 * login, search 는 하는 일이 없다 .
 */
public abstract class ShopCoupangQuestionContext implements IShopQuestion {
	/**
	 * One shared ChromeExtention instance for all subclasses. driver starts null and nothing in
	 * this class ever sets it.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
	}

	/**
	 * Always false. Subclasses fetch and send inside excute instead.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
