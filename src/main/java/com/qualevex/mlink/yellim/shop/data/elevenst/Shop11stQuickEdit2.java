package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Same behaviour as the other 11st quick edit: opens the product edit page and changes nothing.
 */
public class Shop11stQuickEdit2 extends ProductQuickEditService implements IShopQuickEdit {

	public Shop11stQuickEdit2(IShopQuickEdit quickedit) {
		super(quickedit);
	}
	
	@Override
	public boolean search(String URL, String startdt, String enddt)
			throws Exception {
		return false;
	}
	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
		ChromeScript.get().get(driver, url);
		return null;
	}
}
