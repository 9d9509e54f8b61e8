package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.util.List;

public interface IShopProductListener{
	public void onReturnProduct(List<ProductDTO> list, ShopProductAdditionDto addDto, ShoppingMallDetailDto detailDto);
}
