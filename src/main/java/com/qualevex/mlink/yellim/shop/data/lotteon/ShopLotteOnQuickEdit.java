package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Drives the Lotte ON seller page through Chrome to open a product by its shop product number.
 */
public class ShopLotteOnQuickEdit extends ProductQuickEditService implements IShopQuickEdit {

	public ShopLotteOnQuickEdit(IShopQuickEdit quickedit) {
		super(quickedit);
	}

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception{
		// Search is not performed here and always reports false.
		return false;
	}

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {

		// Fixed one-second pauses give the page time to render before each menu and field is used.
		Thread.sleep(1000); //상품관리

		driver.
				executeScript("document.querySelector(\"#mf_tac_lnb_contents_content9_body_gen_1stMenu_0_gen_2ndMenu_1_btn_2ndMenu\").click();",""); //상품 목록

		Thread.sleep(1000);

		// The element ids are tied to the page layout; a layout change breaks each lookup.
		driver.findElement(By.cssSelector("#mf_tac_layout_contents_ML000000055_body_tbx_SelectPdCnts")).sendKeys(dto.getShopprodno()); //상품번호

		driver.
				executeScript("document.querySelector(\"#mf_tac_layout_contents_ML000000055_body_btn_trigger7\").click();",""); //검색

		// Waits two seconds for the result grid, then opens the first row, which is assumed to be
		// the product searched.
		ChromeScript.get()
				.waitTiem(2000)
				.addScript("document.querySelector(\"#mf_tac_layout_contents_ML000000055_body_grd_PdList_cell_0_2 > button\").click();") // 조회
				.executeScripter(driver);


		// Always returns null, so callers get no updated product back.
		return null;
	}

}
