package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick edit for 11st only opens the product edit page in the given browser; no field is changed.
 */
public class Shop11stQuickEdit extends  ProductQuickEditService implements IShopQuickEdit {

	public Shop11stQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	@Override
	public ProductDTO excute(ProductDTO dto ,ChromeDriver driver) throws Exception {
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
		ChromeScript.get().get(driver, url);
		return null;
	}

}
