package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

public class ProductQuickEditService {
	IShopQuickEdit quickedit;
	public ProductQuickEditService(IShopQuickEdit quickedit) {
		this.quickedit = quickedit;
	}

	/**
	 * Layout of selData: 0 authkey (null becomes ""), 1 login id, 2 password, 3 shop id. For
	 * shop0055 only, items 4 and 5 are also passed when the list has more than five items. Other
	 * shops get empty strings.
	 */
	public ProductDTO excute(ProductDTO dto, List<String> selData) throws Exception {
		ChromeDriver driver = null;
		String loginId = selData.get(1);					//loginid
		String password = selData.get(2);					//pw
		String shopid = selData.get(3);					//shopid
		String authkey = selData.get(0) == null ? "" : selData.get(0);					//authkey
		if (shopid.equals("shop0055")) {
			if (selData.size() > 5) {
				driver = quickedit.login(loginId, password, shopid, false, authkey, selData.get(4), selData.get(5));
			} else {
				driver = quickedit.login(loginId, password, shopid, false, authkey, "", "");
			}
		} else {
			driver = quickedit.login(loginId, password, shopid, false, authkey, "", "");
		}
		return quickedit.excute(dto, driver);
	}
}
