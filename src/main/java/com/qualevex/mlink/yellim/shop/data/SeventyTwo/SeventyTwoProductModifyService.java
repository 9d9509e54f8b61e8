package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.util.Map;

/**
 * Every operation reports false, so deletion, status change and existence checks never succeed for
 * this shop.
 */
public class SeventyTwoProductModifyService extends IProductModifyStatusApi {

	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
			Map<String, String> loginCookies) throws Exception {
		return false;
	}

	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto,Map<String, String> loginCookie) throws Exception {
		return false;
	}

}
