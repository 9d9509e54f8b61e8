package com.qualevex.mlink.yellim.shop.data.whoisstore;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.util.Map;

import org.openqa.selenium.Cookie;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * 부모클래스 : 후이즈스토어 주문수집 및 판매자 처리 .
 * 판매자 화면을 크롬으로 열어 스크립트로 조회하며, 드라이버는 명령 객체가 만들어질 때 받는다 .
 */
public abstract class IShopOrderWhoisStoreCommand implements IShopOrderCommand {

	/**
	 * The driver comes from the shared Chrome instance when the command object is created. All
	 * commands use that same browser.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = chrome.getDriver();
	WebDriverWait wait = new WebDriverWait(driver, 10);

	public ChromeDriver getDriver() {
		return driver;
	}

	/**
	 * gubun 은 쇼핑몰 코드 . 로그인 쿠키를 받아 드라이버에 넣는다 .
	 */
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			Map<String, String> cookies = i.loginCookie(loginID, loginPw, gubun, true, "");

			String URL = "https://sell.smartstore.naver.com/";
			// The browser must be on the site's domain before cookies can be added, because
			// Selenium rejects cookies for any other domain.
			ChromeScript.get().get(driver, URL);
			for (Map.Entry<String, String> c : cookies.entrySet()) {
				driver.manage().addCookie(new Cookie(c.getKey(), c.getValue()));
			}
			// This reload sends the cookies that were just added, so the page opens logged in.
			ChromeScript.get().get(driver, URL);
		} catch (Exception e) {
			// The password is masked in the message. The cause is dropped, so only this text
			// reaches the caller.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}
	}

	/**
	 * URL 의 목록을 기간으로 조회하고 그리드의 행 수를 돌려준다 .
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		String countText = "";
		try {
			ChromeScript.get().get(driver, URL);
			// This pause gives the page time to load before the date fields are filled in by
			// script.
			Thread.sleep(1000);

			ChromeScript.get()
			.addScript(String.format("document.querySelector(\"[name='dateRange.fromDate']\").value='%s'", startdt))
			.addScript(String.format("document.querySelector(\"[name='dateRange.toDate']\").value='%s'", enddt))
			.executeScripter(driver);

			// An alert left open would block every script call that follows, so it is accepted
			// here.
			if (ExpectedConditions.alertIsPresent().apply(driver) != null) driver.switchTo().alert().accept();

			ChromeScript.get().returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
			// The search fills the grid asynchronously. The rows are counted only after this
			// pause.
			Thread.sleep(2000);
			countText = ChromeScript.get()
					.returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();", driver);
		} catch (Exception e) {
			throw new Exception("후이즈 조회 스트립트에서 에러가 발생 했습니다. ");
		}
		// The grid row count arrives as text. If the search throws, the method throws instead of
		// returning a count.
		return YDMAStringUtil.convertToInt(countText);
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
}
