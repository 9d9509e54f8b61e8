package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

/**
 * Product registration is not done for Naver Pay. Both methods return null.
 */
public class NaverPayRegService implements IProduct {

	@Override
	public ShopProductSendDto excute(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	
}
