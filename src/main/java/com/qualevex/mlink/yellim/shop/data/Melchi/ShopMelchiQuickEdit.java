package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;

import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopMelchiQuickEdit extends ProductQuickEditService implements IShopQuickEdit {
  
    public ShopMelchiQuickEdit(IShopQuickEdit quickedit) {
    	super(quickedit);
    }

    @Override
	public boolean search(String URL, String startdt , String enddt) throws Exception {       
        return false;
    }

	@Override
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {
		Thread.sleep(1000);
		//대시보드에서 제품리스트 이동
		driver.executeScript("document.querySelector(\"#nav > div.scroll_nav > div > ul > li:nth-child(1) > div > ul:nth-child(4) > li:nth-child(1) > a\").click();","");
		Thread.sleep(1000);
		//상품번호 입력
		driver.findElement(By.cssSelector("#searchOptionalValue")).sendKeys(dto.getShopprodno());
		driver.executeScript("document.querySelector(\"#btn_search\").click();","");
		//상품 상세 클릭
		
		ChromeScript.get()
		.waitTiem(2000)
		.addScript(String.format("document.querySelector(\"#PRODUCT_%s_NAME\").click();" , dto.getShopprodno().replaceFirst("^0+(?!$)", "")))
		.executeScripter(driver)	;
		
		// Always returns null after navigating, so callers get no updated DTO.
		return null;
	}

}
