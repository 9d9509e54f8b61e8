package com.qualevex.mlink.yellim.shop.common;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 등록 작업들이 나눠 쓰는 ChromeDriver 한 대. 처음 요청할 때 띄우고, 닫혔으면 새로 띄운다.
 */
public class DriverPool {
	private ChromeDriver driver;

	public synchronized ChromeDriver getChromeDriver() {
		// After quit() the session id is null, so a closed browser is replaced with a new one.
		if (driver == null || driver.getSessionId() == null) {
			driver = ChromeExtention.getInstace().getDriver();
		}
		return driver;
	}
}
