package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Same flow as the first quick edit, but on tab TDM396 with another search field and grid id.
 */
public class ShopAuctionQuickEdit2 extends ProductQuickEditService implements IShopQuickEdit {

	public ShopAuctionQuickEdit2(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {
		// 상품목록 접속
		Thread.sleep(1000);
		driver.executeScript("addTabReload('TDM396')", new Object[]{""});
		Thread.sleep(1000);
		
		// Elements can only be found after switching into the tab's iframe.
		driver.switchTo().frame(driver.findElement(By.id("ifm_TDM396")));
		Thread.sleep(1000);

		driver.findElement(By.cssSelector("#txtGoodsId")).sendKeys(dto.getShopprodno());
		driver.executeScript("document.querySelector(\"#imgItemsSearch\").click();", new Object[]{""});
		
		ChromeScript.get()
					.waitTiem(2000)
					.addScript("document.querySelector(\"#gridview-1012 > table > tbody > tr.x-grid-row.user_modify > td.x-grid-cell.x-grid-cell-modifyGoods > div > a > img\").click();")
					.executeScripter(driver);
		
		// The result is always null, so callers must not rely on a returned product.
		return null;
	}

}
