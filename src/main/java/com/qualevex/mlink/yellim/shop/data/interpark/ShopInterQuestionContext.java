package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for the InterPark question handlers. login and search do nothing unless a subclass
 * overrides them.
 */
public abstract class ShopInterQuestionContext implements IShopQuestion{
	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception{}
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception { return false; }
}
