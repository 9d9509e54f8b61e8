package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Browser-driven login for the question screens; subclasses must provide the rest of
 * IShopQuestion.
 */
public abstract class ShopLotteOnQuestionContext implements IShopQuestion {
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	private  Map<String, String> cookie;
	
	/*
	 * 로그인 
	 */
	@Override
	public void login(String loginID,String loginPw,String shopnm,String authkey) throws Exception {
		 try {
				// Opens a visible browser window, not headless, with file download turned off.
				driver = chrome.setFileDown(false).setHeadlessMode(false).getDriver() ;
				String URL = "https://wpartner.wemakeprice.com/login";
				driver.get(URL);
				
				// Fixed one-second wait for the form to render; the absolute XPaths below fail if
				// the page layout changes.
				Thread.sleep(1000);
				
				WebElement elementloginBox = driver.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]"));
				//ID..
				elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[1]/input")).sendKeys(loginID);
				//PW..
				elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/span[2]/input")).sendKeys(loginPw);
				
				elementloginBox.findElement(By.xpath("/html/body/div[3]/div[1]/div/div[1]/button")).click();
				
				Thread.sleep(1000);
				
				ChromeScript.get().waitOtherPageSleep(URL,driver);
				// Cookies are captured only after the wait for navigation away from the login URL,
				// so they reflect the logged-in session.
				cookie =  ChromeScript.get().getCookies(driver);
				 
		} catch (Exception e) {
			// Any failure, including a missing element, is reported as a login failure for the ID,
			// and the original cause is dropped.
			String message = String.format("사용자 아이디 : %s 로그인이  실패했습니다." , loginID );
			throw new Exception(message);
		}
	}

	/*
	 * QnA 수집 
	 */
	@Override
	public boolean search(String URL,String startdt,String enddt) throws Exception {
		 
		// Not implemented; always reports that nothing was collected.
		return false;
	}
 
}
