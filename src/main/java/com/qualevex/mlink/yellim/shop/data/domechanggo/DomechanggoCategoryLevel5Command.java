package com.qualevex.mlink.yellim.shop.data.domechanggo;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Level 5 category command, kept as a single shared instance.
 */
class DomechanggoCategoryLevel5Command extends IShopCategoryDomechanggoCommand implements IShopListener{
	private static IShopCategoryCommand instance = new DomechanggoCategoryLevel5Command();
	
	public static IShopCategoryCommand getInstance(){
		return instance;
	}
	
	IShopListener listener =null;
	private DomechanggoCategoryLevel5Command(){}
	
	public List<ShopCategoryDto> Completed (List<ShopCategoryDto> param)throws Exception{
		try{
			// Completed always returns a new empty list, unlike levels 2 to 4.
			return new ArrayList<ShopCategoryDto>();
		}catch(Exception e){
			throw e;
		}
		
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if no listener was added.
		this.listener.onEvent(val);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param)throws Exception{
		return null;
	}
}
