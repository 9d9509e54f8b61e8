package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick-edit step for this shop; it only opens the product edit page in the given browser.
 */
public class ShopSSGQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopSSGQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
		ChromeScript.get().get(driver, url);
		return null;
	}
	
}
