package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class SeventyTwoOrderConfirmCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin{
	/**
	 * The single shared instance is created eagerly. The private constructor forces callers to use
	 * getInstance.
	 */
	private static IShopOrderCommand instance = new SeventyTwoOrderConfirmCommand(); 

	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	OkHttpClient client = new OkHttpClient().newBuilder()
			  .build();

	
	
	private SeventyTwoOrderConfirmCommand() {

	}
	

	@Override
	public int Search(String URL , String startdt , String enddt) throws Exception {
		
		return super.Search(URL, startdt, enddt);
	}
	
	/**
	 * Confirmation does no work here and always returns an empty list.
	 */
	@Override									
	public List <ShopOrderMstDto> Completed(List <ShopOrderMstDto> param) throws Exception {
		
		return new ArrayList<ShopOrderMstDto>();
	}

	
}
