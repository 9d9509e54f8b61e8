package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Base for Melchi inquiry handling; the search and login are empty defaults that do nothing and
 * report false.
 */
public abstract class ShopMelchiQuestionContext implements IShopQuestion {

	ChromeExtention chrome = ChromeExtention.getInstace();
	ChromeDriver driver = null;

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception 
	{
		return false;
	}

	@Override
	public void login(String loginID, String loginPw, String shopnm, String authkey) throws Exception {
		
	}


}
