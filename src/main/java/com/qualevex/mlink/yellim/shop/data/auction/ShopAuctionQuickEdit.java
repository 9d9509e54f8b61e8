package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Opens product edit for one item through the seller screens; the fixed sleeps give each tab and
 * frame time to load.
 */
public class ShopAuctionQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopAuctionQuickEdit(IShopQuickEdit quickedit) {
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
		// The product list is opened in tab TDM100, and its iframe must be entered before
		// searching by id.
		driver.executeScript("addTabReload('TDM100')", new Object[]{""});
		Thread.sleep(1000);
		
		driver.switchTo().frame(driver.findElement(By.id("ifm_TDM100")));
		Thread.sleep(1000);

		driver.findElement(By.cssSelector("#txtGoodsIds")).sendKeys(dto.getShopprodno());
		driver.executeScript("document.querySelector(\"#imgItemsSearch\").click();", new Object[]{""});
		
		// The grid id in this selector is fixed, so the edit icon is clicked only when the grid
		// keeps that id.
		ChromeScript.get()
					.waitTiem(2000)
					.addScript("document.querySelector(\"#gridview-1057 > table > tbody > tr.x-grid-row.user_modify > td.x-grid-cell.x-grid-cell-modifyGoods > div > a > img\").click();")
					.executeScripter(driver);
		
		return null;
	}

}
