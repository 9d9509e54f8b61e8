package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopQuestion;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Shared base for inquiry handlers. It supplies a browser helper and stubbed search and login for
 * subclasses that work over HTTP instead.
 */
public abstract class ShopTmonQuestionContext implements IShopQuestion {
    ChromeExtention chrome = ChromeExtention.getInstace();
    ChromeDriver driver = null;

    @Override
    public boolean search(String str, String startdt, String enddt) throws Exception {
        return false;
    }

    /**
     * Intentionally does nothing here. Subclasses log in through their own cookie flow.
     */
    @Override
    public void login(String userId, String userPw, String shopnm, String authkey) throws Exception {

    }

}
