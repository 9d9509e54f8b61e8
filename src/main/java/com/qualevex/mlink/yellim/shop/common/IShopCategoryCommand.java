package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * A shop's category flow: Login, then Search, then Completed; excute handles a whole list of
 * categories.
 */
public interface IShopCategoryCommand {
	
	void Login(String loginId, String password, String customerId,String webUrl) throws Exception;
	int Search(String shopCategoryId, String customerId,String webUrl)throws Exception;
	List<ShopCategoryDto> Completed(List<ShopCategoryDto> shopCategories)throws Exception;
	List<ShopCategoryDto> excute(List<ShopCategoryDto> categories)throws Exception;

}
