package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Shared 11st seller-office login for question handlers. Subclasses reuse the logged-in driver
 * field.
 */
public abstract class Shop11stQuestionContext implements IShopQuestion {
	ChromeExtention chrome =ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		String URL = "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=http://soffice.11st.co.kr";

		try {
			// The browser runs headless with downloads off, since the session only navigates
			// pages.
			driver = chrome.setFileDown(false).setHeadlessMode(true).getDriver();
			driver.get(URL);

			ChromeScript.get().waitOtherPageSleep(URL, driver);

			// credentials are passed as script arguments, not spliced into the script text
			driver.executeScript("$('#user-id').val(arguments[0]);", loginID);
			driver.executeScript("$('#passWord').val(arguments[0]);", loginPw);

			driver.executeScript("$('button[type=submit]').trigger('click');", "");
			ChromeScript.get().waitOtherPageSleep(URL, driver);

			URL = "http://soffice.11st.co.kr/view/8011";
			driver.get(URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);

		} catch (Exception e) {
			// Any step's failure is replaced by one message, and the original cause is lost.
			throw new Exception("11번가 로그인 실패입니다.");
		}

	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception{
		return false;
	}
}
