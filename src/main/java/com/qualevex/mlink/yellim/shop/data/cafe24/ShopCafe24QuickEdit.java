package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick edit handler for Cafe24 that drives a ChromeDriver.
 */
public class ShopCafe24QuickEdit extends ProductQuickEditService implements IShopQuickEdit{
	
	public ShopCafe24QuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt)  throws Exception{
		// Search always reports false here.
		return false;
	}
	
	@Override
	public ProductDTO excute(ProductDTO dto,ChromeDriver driver) throws Exception {
		String url  =ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(),dto.getSHOP_USERID());
		
		//상품 수정 페이지를 크롬으로 연다
		ChromeScript.get().get(driver , url);
		
		// Always returns null after the page is opened.
		return null;
	}
}
