package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick edit for this shop only opens the product edit page; nothing is changed.
 */
public class ShopTmonQuickEdit extends ProductQuickEditService implements IShopQuickEdit 
{

	public ShopTmonQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception 
	{
		// Searching is not supported here and always reports false.
		return false;
	}

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception 
	{
		String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(),"");
	
		ChromeScript.get().get(driver, url);
		
		// Always returns null after navigation, so callers get no updated product.
		return null;
	}
}
