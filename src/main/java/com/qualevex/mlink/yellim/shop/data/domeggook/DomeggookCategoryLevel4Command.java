package com.qualevex.mlink.yellim.shop.data.domeggook;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * Singleton for level 4. excute and getHTMLParseManager return null here, so Completed also
 * returns null.
 */
class DomeggookCategoryLevel4Command extends IShopCategoryDomeggookCommand implements IShopListener {

	private static IShopCategoryCommand instance = new DomeggookCategoryLevel4Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	private DomeggookCategoryLevel4Command() {
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			// Completed passes straight through to getHTMLParseManager and returns its result,
			// currently null.
			param = getHTMLParseManager(param);
		} catch (Exception e) {
			throw e;
		}
		return param;
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if no listener was registered first.
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
