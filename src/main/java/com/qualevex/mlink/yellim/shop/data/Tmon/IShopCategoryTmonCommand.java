package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Abstract base for category commands. Login drives Chrome, while Search always reports 1 and
 * Completed returns null unless a subclass overrides them.
 */
public abstract class IShopCategoryTmonCommand implements IShopCategoryCommand {
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver=null;
	public ChromeDriver getDriver() {
		return driver;
	}

	WebDriverWait wait=null;
	boolean isFileDown=false;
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

	boolean isHeadlessMode=false;

	@Override
	public void Login(String loginID, String loginPw,String shopcd, String authkey) throws Exception {
		try {

			String URL = "https://spc.tmon.co.kr/member/login?return_url=%2F";
			// The driver is fetched again on every call and replaces any value the field held
			// before.
			driver = ChromeExtention.getInstace().getDriver();
			new WebDriverWait(driver,10);
			driver.get(URL);

			// A fixed half-second pause lets any redirect finish before the URL is compared.
			Thread.sleep(500);

			// already logged in: the login page redirected to the main page
			if (driver.getCurrentUrl().equals("https://spc-www.tmon.co.kr/")) {
				return;
			}

			// Fields are filled through the page's own jQuery and submitLogin function. The method
			// returns right after submitting, without waiting for the result.
			driver.executeScript("$('#form_id').val(arguments[0]);",loginID);
			driver.executeScript("$('[name=\"form_password\"]').val(arguments[0]);",loginPw);
			driver.executeScript("submitLogin();","");

		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s 로그인이  실패했습니다.", loginID);
			throw new Exception(message);

		}
	}

	@Override
	public int Search(String URL, String startdt,  String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;

	}


}
