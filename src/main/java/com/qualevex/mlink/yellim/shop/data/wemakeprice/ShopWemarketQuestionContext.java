package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for question handlers. It logs in through a browser and keeps that session's cookies.
 */
public abstract class ShopWemarketQuestionContext implements IShopQuestion {

    ChromeExtention chrome = ChromeExtention.getInstace();
    ChromeDriver driver = null;

    private Map<String, String> cookie;

    @Override
    public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
        try {

            // The browser is visible, not headless, and file download is off.
            driver = chrome.setFileDown(false).setHeadlessMode(false).getDriver();
            String URL = "https://wpartner.wemakeprice.com/login";
            driver.get(  URL );
            // The fixed pauses and absolute XPaths depend on the login page's timing and exact
            // layout.
            Thread.sleep(1000);

            WebElement elementloginBox = driver.findElement(By.xpath( "/html/body/div[3]/div[1]/div/div[1]"	));
            elementloginBox.findElement(By.xpath( "/html/body/div[3]/div[1]/div/div[1]/span[1]/input"	)).sendKeys(loginID);
            elementloginBox.findElement(By.xpath( "/html/body/div[3]/div[1]/div/div[1]/span[2]/input"	)).sendKeys(loginPw);

            elementloginBox.findElement(By.xpath( "/html/body/div[3]/div[1]/div/div[1]/button"	)).click();

            Thread.sleep(1000);
            // Cookies are read only after this wait returns.
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            cookie = ChromeScript.get().getCookies(driver);


        } catch (Exception e) {

            // The password is masked in the message, and the underlying exception is dropped.
            String message = String.format( "사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
            throw new Exception(message);
        }
    };



    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    };



}
