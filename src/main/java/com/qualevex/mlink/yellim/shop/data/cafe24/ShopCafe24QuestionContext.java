package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Login stores the shared Chrome driver in the driver field for subclasses to use.
 */
public abstract class ShopCafe24QuestionContext implements IShopQuestion{
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw,String shopnm,String authkey) throws Exception {
		try {
			driver = ChromeExtention.getInstace().getDriver();

			String URL = "https://eclogin.cafe24.com/Shop/";
			ChromeScript.get().get(driver, URL); // 메인 
			// This wait only confirms the page has loaded. The fields are then looked up inside
			// the element with id "tabAdmin".
			WebElement elementloginBox =  ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/div[5]/div[1]/div[1]/form/div/div")));

			elementloginBox = driver.findElement(By.id("tabAdmin"));
			elementloginBox .findElement(By.id("mall_id")).sendKeys(loginID);
			elementloginBox.findElement(By.id("userpasswd")).sendKeys(loginPw);
			elementloginBox.findElement(By.className("btnSubmit")).click();

			// Fixed 3-second pause after submitting, before waiting for the URL to change.
			Thread.sleep(3000L);
			ChromeScript.get().waitOtherPageSleep(URL, driver);

		} catch (Exception e) {
			// The password is masked as asterisks in the message.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID,"****");
			throw new Exception(message);
		}
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
}
