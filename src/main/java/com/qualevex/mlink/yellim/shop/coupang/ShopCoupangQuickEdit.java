package com.qualevex.mlink.yellim.shop.coupang;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopQuickEdit;
import com.qualevex.mlink.yellim.shop.common.ProductQuickEditService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Opens the product edit page in the supplied browser; no field of the product is changed.
 */
public class ShopCoupangQuickEdit extends ProductQuickEditService implements IShopQuickEdit {


    public ShopCoupangQuickEdit(IShopQuickEdit quickedit) {
        super(quickedit);
    }

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    @Override
    public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception {

        String url = ShopCommon.ProductEditUrl(dto.getShopcd(), dto.getShopprodno(),"");

        // Navigation is the only effect. The method returns null rather than the edited product.
        ChromeScript.get().get(driver, url);


        return null;
    }
}
