package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 네이버 스마트스토어 상품 수정 화면을 주어진 브라우저로 연다 . 상품 값은 바꾸지 않는다 .
 */
public class ShopNaverStoreQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopNaverStoreQuickEdit(IShopQuickEdit quickedit) {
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
