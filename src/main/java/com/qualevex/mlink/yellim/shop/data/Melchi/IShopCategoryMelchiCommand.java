package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base for the category commands. Holds the driver used by login and the file-download and
 * headless flags that subclasses set before calling Login.
 */
public abstract class IShopCategoryMelchiCommand implements IShopCategoryCommand {

	ChromeExtention 		chrome 		= ChromeExtention.getInstace();
	ChromeDriver			driver		= null;
	public ChromeDriver getDriver() {
		return driver;
	}
	WebDriverWait 			wait 		= null;

	boolean 				isFileDown 	= false;

	public boolean isFileDown() {
		return isFileDown;
	}
	public void setFileDown(boolean isFileDown) {
		this.isFileDown = isFileDown;
	}

	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}
	public void setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
	}


	boolean 				isHeadlessMode 	= false;

	@Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey)  throws Exception {
		
		try {
			String URL = "https://scm.smelchi.com/login";
			driver = ChromeExtention.getInstace().getDriver();
			new WebDriverWait(driver, 10);
			
			driver.get(URL);
			
			// Short pause so that a redirect has happened before the URL check below.
			Thread.sleep(500);
			
			// 이미 로그인된 상태가 아니면 로그인 폼 제출
			if(!driver.getCurrentUrl().equals("https://scm.smelchi.com/")){
				// Values go in as script arguments, not as script text, so quotes in the ID or
				// password cannot end the string.
				driver.executeScript("$('#j_username').val(arguments[0]);", loginID);
				driver.executeScript("$('#j_password').val(arguments[0]);", loginPw);
				driver.executeScript("document.loginForm.submit()","");
			}
		}catch(Exception e) {
            String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다." , loginID,"****");
			throw new Exception(message);
		}
    }

	@Override
    public int Search(String URL, String startdt, String enddt)  throws Exception {

		// Returns 1 without searching; a subclass that needs a real count must override this.
		return 1;
	}

}
