package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public abstract class ShopGodomallQuestionContext implements IShopQuestion {
	
	/**
	 * driver stays null until login runs, so no other member can use it before then.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception{
		// Starting from the logout address clears any session left in the browser before the
		// redirect to the seller site.
		String URL="https://comm-auth-web.kakao.com/login/logout?redirectUrl=https://store-sell.kakao.com";
		try{
			
			driver= chrome.setFileDown(false).setHeadlessMode(false).getDriver();
			WebDriverWait wait = new WebDriverWait(driver, 10);
			driver.get(URL);
			
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"mArticle\"]/div/div[1]/a[2]"))).click();
			
			WebElement elementloginBox = driver.findElement(By.id("login-form"));
			
			elementloginBox.findElement(By.id("id_email_2")).sendKeys(loginID);
			elementloginBox.findElement(By.id("id_password_3")).sendKeys(loginPw);
			elementloginBox.findElement(By.cssSelector("#login-form > fieldset > div.wrap_btn > button")).click();
			
			// Fixed pauses stand in for wait conditions. Nothing confirms the login succeeded
			// before the Q&A list loads.
			Thread.sleep(2000);
			
			URL="https://store-sell.kakao.com/product/qna/list";
			
			driver.get(URL);
			
			Thread.sleep(1000);
			
		} catch (Exception e){
			// Every failure, including the 10-second wait timing out, becomes this one message,
			// and the original cause is dropped.
			throw new Exception("카카오스토어 로그인싫패");
		}
	}

	@Override
	public boolean search(String URL, String startdt, String enddt)throws Exception {
		return false;
	}
	
	

}
