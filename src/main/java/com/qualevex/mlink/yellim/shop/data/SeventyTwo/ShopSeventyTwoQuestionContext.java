package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Login does nothing and search always returns false. The driver stays null until a subclass sets
 * it.
 */
public abstract class ShopSeventyTwoQuestionContext implements IShopQuestion{

	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;
	
	@Override
	public void login(String loginID, String loginPw, String shopnm , String authkey) throws Exception {

	}

	@Override
	public boolean search(String URL , String startdt , String enddt) throws Exception {
		return false;

	}

}
