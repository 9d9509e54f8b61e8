package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton level-5 command; Completed always returns a new empty list, so no level exists below 4
 * for InterPark here.
 */
class InterParkCategoryLevel5Command extends IShopCategoryInterParkCommand implements IShopListener {
	
	private static IShopCategoryCommand instance = new InterParkCategoryLevel5Command();
	public static IShopCategoryCommand getInstance() {return instance;}
	
	IShopListener listener = null;
	
	private InterParkCategoryLevel5Command() {}
	
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			
			return new ArrayList<ShopCategoryDto>();
			
		}catch(Exception e) {throw e;} 
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;	
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if no listener has been registered.
		listener.onEvent(val);
		
	}

	@Override	
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}
	
}
