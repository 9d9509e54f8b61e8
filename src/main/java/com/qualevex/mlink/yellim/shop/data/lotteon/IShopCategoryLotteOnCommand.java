package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopCategoryLotteOnCommand implements IShopCategoryCommand {
	/**
	 * Shared by every level command through the class, so one successful login serves all of them
	 * until a later login overwrites it.
	 */
	private static Map<String,String> loginCookie = null ;
	
	/**
     * 함수명/메소드명: getLoginCookie
     * 함수/메소드 설명: 로그인 쿠키 가져오기 .
     *
	* @return the loginCookie
	* @throws Exception 
	*/
	public static Map<String, String> getLoginCookie() throws Exception {
		// Null means no login has succeeded in this process yet; callers get an exception instead
		// of an empty map.
		if(loginCookie==null) {
			throw new Exception("롯데온 로그인을 하거나 실패 했습니다. ");
		}

		return loginCookie;
	}
	
	@Override
	public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true);
		// The driver is closed in finally on both success and failure, so cookies must be read
		// before leaving the try block.
		try{
			//롯데온 셀러 로그인 페이지 .
			String URL="https://store.lotteon.com/cm/main/login_SO.wsp";
			// The same URL is passed to the wait below, which returns once the browser has left
			// this login page.
			ChromeScript.get().get(driver, URL);
			//화면 확대 해주기 .
			driver.manage().window().maximize();  
			
			//로그인 박스 아이디 및 패스워드 입력.
			WebElement elementloginBox = ChromeScript.get().until(driver,()->{
				return driver.findElement(By.id("mf_wq_uuid_19"));
			});
			elementloginBox.findElement(By.id("mf_loginUserId")).sendKeys(loginID);
			elementloginBox.findElement(By.id("mf_sct_passwd")).sendKeys(loginPw);
			
			//로그인 버튼 클릭 .
			elementloginBox.findElement(By.xpath("/html/body/div[1]/div/div[1]/ul/li[4]/a")).click();;
			
			//로그인 후 다른 페이지로 넘어갈 때까지 대기 .
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			
			//로그인 쿠키 저장 .
			loginCookie = ChromeScript.get().getCookies(driver);
			
		}catch(Exception e) {
			// The password is masked in the message, and the original exception is dropped here,
			// so its cause is not passed on.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.",loginID,"****");
			throw new Exception(message);
		}finally{
			if(driver!=null) {
				driver.close();	
				driver.quit();
			}			
		}	
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Category commands fetch over HTTP and do no page search, so this always reports 1.
		return 1;
	}
}
