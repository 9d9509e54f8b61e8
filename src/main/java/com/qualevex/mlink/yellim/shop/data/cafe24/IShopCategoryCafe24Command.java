package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopCategoryCafe24Command implements IShopCategoryCommand{
	/**
	 * This is static, so one session is shared by every subclass and replaced by each successful
	 * Login. It stays null until a login succeeds and keeps its old value if a later login fails.
	 */
	private static Map<String, String> loginCookie = null;
	/**
	 * Throws instead of returning null when no login has succeeded yet.
	 */
	public static Map<String, String> getLoginCookie() throws Exception {
		if(loginCookie == null) throw new Exception("네이버 로그인을 하거나 실패 했습니다. ");
		return loginCookie;
	}
	
	@Override
	public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		try {
			String URL = "https://eclogin.cafe24.com/Shop/";
			ChromeScript.get().get(driver,URL);

			WebElement elementloginBox =  ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/div[2]/div/section/div/form/div[1]")));
			elementloginBox.findElement(By.id("mall_id")).sendKeys(loginID);
			elementloginBox.findElement(By.id("userpasswd")).sendKeys(loginPw);
			elementloginBox.findElement(By.xpath("/html/body/div[2]/div[2]/section/div/form/div/div[2]/button")).click();
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			
			// This step is optional. If the element does not appear, the exception is only printed
			// and login continues to the cookie read.
			try {
				WebElement login =  ChromeScript.get().until(driver, () -> driver.findElement(By.xpath("/html/body/div[2]/div/div/div[1]/div[4]")));
				login.findElement(By.id("iptBtnEm")).click();
				ChromeScript.get().waitOtherPageSleep(URL, driver);
			} catch (Exception e) {
				YDMAStringUtil.Print("비밀번호변경할게 없습니다.");
			}

			

			// Cookies are read only after the page-change waits, so they belong to the logged-in
			// page.
			Map<String, String> cookie =  ChromeScript.get().getCookies(driver);
			loginCookie = cookie;
		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID,"****");
			throw new Exception(message);
		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
