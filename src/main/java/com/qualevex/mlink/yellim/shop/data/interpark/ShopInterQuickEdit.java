package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

public class ShopInterQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopInterQuickEdit(IShopQuickEdit quickedit) {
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
