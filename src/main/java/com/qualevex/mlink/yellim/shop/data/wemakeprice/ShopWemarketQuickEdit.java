package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick edit only opens the product edit page in the browser.
 */
public class ShopWemarketQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopWemarketQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);

	}

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {

		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");

		ChromeScript.get().get(driver, url);

		// Always returns null, so callers get no updated product back.
		return null;
	}

	@Override
	public boolean search(String URL, String loginID, String loginPw) throws Exception {
	
		// Always reports false without performing a search.
		return false;
	}

}
