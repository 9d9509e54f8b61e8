package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopCategoryGodomallCommand implements IShopCategoryCommand {
	
	/**
	 * This is filled only by a successful Login and is shared by every instance. It stays null
	 * until the first login works.
	 */
	private static Map<String, String> loginCookie = null;
	/**
	 * This fails with a login error until Login has stored cookies, so callers must log in first.
	 */
	public static Map<String, String> getLoginCookie() throws Exception {
		if(loginCookie == null) {
			throw new Exception("고도몰 로그인에 실패 했습니다. ");
		}
		
		return loginCookie;
	}
	
    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		
    	ChromeDriver driver = ChromeExtention.getInstace().getDriver(true);
		try {
			String URL = "http://gdadmin.mall-admin.example/base/login.php";
			ChromeScript.get().get(driver, URL);
			driver.manage().window().maximize(); 
		
			WebElement elementloginBox = ChromeScript.get().until(driver, ()-> driver.findElement(By.className("login-form")));
			elementloginBox.findElement(By.name("managerId")).sendKeys(loginID);
			elementloginBox.findElement(By.name("managerPw")).sendKeys(loginPw);
			elementloginBox.findElement(By.xpath("/html/body/div[1]/div/form[1]/table/tbody/tr/td/div/div[1]/div[2]/input")).click();
			
			// The cookies are read only after the browser has moved off the login URL. Reading
			// them sooner would miss the session.
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			
			// 로그인 후 쿠키 보관
			loginCookie = ChromeScript.get().getCookies(driver);
			
		}catch(Exception e) {
			String message = String.format("사용자 아이디 : %s 로그인이  실패했습니다.", loginID);
			// Any failure, such as a timeout or a missing element, is replaced by this message.
			// The original cause is lost, and loginCookie keeps its last value.
			throw new Exception(message);
			
		}finally {
			// The browser is always closed and quit, whether the login worked or failed.
			if(driver != null)
			{
				driver.close();
				driver.quit();
			}
		}
		
	}	

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// This always returns 1 without searching.
		return 1;
	}
}
