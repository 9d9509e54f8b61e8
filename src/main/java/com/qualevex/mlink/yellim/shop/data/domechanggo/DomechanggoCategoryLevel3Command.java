package com.qualevex.mlink.yellim.shop.data.domechanggo;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * Level 3 category command, kept as a single shared instance.
 */
class DomechanggoCategoryLevel3Command extends IShopCategoryDomechanggoCommand implements IShopListener{
	private static IShopCategoryCommand instance = new DomechanggoCategoryLevel3Command();
	
	public static IShopCategoryCommand getInstance(){
		return instance;
	}
	
	IShopListener listener =null;
	private DomechanggoCategoryLevel3Command(){}
	
	public List<ShopCategoryDto> Completed (List<ShopCategoryDto> param)throws Exception{
		try{
			// Completed passes through whatever getHTMLParseManager returns, which is currently
			// null.
			param=getHTMLParseManager(param);
			return param;
		}catch(Exception e){
			throw e;
		}
		
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param)throws Exception{
	return null;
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
