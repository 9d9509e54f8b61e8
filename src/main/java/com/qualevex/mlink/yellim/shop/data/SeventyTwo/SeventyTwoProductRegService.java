package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.util.HashMap;

public class SeventyTwoProductRegService implements IProduct  {

	@Override
	public ShopProductSendDto excute(ShopProductSendDto prodList) throws Exception {
		// The existence lookup result is discarded, and the method always returns null.
		SeventyTwoExitsProductCd.get().getisExistsProdNo("", new HashMap <String,String>());
		return null;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}
}
