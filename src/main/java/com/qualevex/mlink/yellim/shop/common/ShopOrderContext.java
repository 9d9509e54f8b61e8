package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * Single shared instance holding one command, so setContext followed by excute must not interleave
 * across threads.
 */
public class ShopOrderContext {
	private static ShopOrderContext instance = new ShopOrderContext();
	private ShopOrderContext() {
		
	}
	//싱글톤 객체 생성 
	public static ShopOrderContext get() {
		return instance; 
	}
	
	IShopOrderCommand command = null;
	
	public ShopOrderContext setContext(IShopOrderCommand command) {
		this.command = command;
		return this;
	}
	
	/**
	 * Only the first element's shop id is read; an empty list throws before the command runs.
	 */
	public List<ShopOrderMstDto> excute(List<ShopOrderMstDto> param) throws Exception {
		param.get(0).getShop_userid(); 
		param.get(0).getShopPw();   
		String shopid = param.get(0).getShopid();   
		param.get(0).getAuthkey1();    
		
		if(shopid.toUpperCase().equals("SHOP0067")) {
		}
		
		if(shopid.toUpperCase().equals("SHOP0068")) {
		}
		if(shopid.toUpperCase().equals("SHOP0004")){
		}
		return command.Completed(param);
		
	}
}
