package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Terminal level of the category chain: no request is made, and Completed always returns a new
 * empty list, whatever param holds.
 */
class Cafe24CategoryLevel5Command extends IShopCategoryCafe24Command implements IShopListener{	
	private static IShopCategoryCommand instance = new Cafe24CategoryLevel5Command();
	public static IShopCategoryCommand getInstance() { return instance; }
	IShopListener listener = null;
	
	private Cafe24CategoryLevel5Command() {}

	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {			
			return new ArrayList<ShopCategoryDto>();
		} catch (Exception e) {throw e;}
	}	
	

	/**
	 * onEvent forwards to the registered listener. It throws if addEventListner was never called,
	 * since listener starts as null.
	 */
	public void addEventListner(IShopListener listener) {this.listener = listener;}
	public void onEvent(String val) {this.listener.onEvent(val);}


	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
