package com.qualevex.mlink.yellim.shop.data.domeggook;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for level 5. Unlike levels 2 to 4, Completed returns an empty list instead of null,
 * while excute returns null.
 */
class DomeggookCategoryLevel5Command extends IShopCategoryDomeggookCommand implements IShopListener {

	private static IShopCategoryCommand instance = new DomeggookCategoryLevel5Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	private DomeggookCategoryLevel5Command() {
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			// A new empty list is returned on every call, and param is ignored.
			return new ArrayList<>();
		} catch (Exception e) {
			throw e;
		}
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
