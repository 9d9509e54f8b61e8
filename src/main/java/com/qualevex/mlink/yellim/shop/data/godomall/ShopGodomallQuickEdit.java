package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopGodomallQuickEdit extends ProductQuickEditService implements IShopQuickEdit{
	public ShopGodomallQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception{
		// The edit page URL is built from the shop code and product number with an empty third
		// argument.
		String redirct = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(), "");
				
		ChromeScript.get().get(driver, redirct);

		// This only navigates the browser to the edit page and always returns null, so callers
		// receive no updated DTO.
		return null;
	}
}
