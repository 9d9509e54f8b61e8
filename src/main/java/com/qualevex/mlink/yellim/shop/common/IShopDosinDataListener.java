package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Callback that receives product results and the data map that produced them.
 */
public interface IShopDosinDataListener {
	void onDataBind(Map<String, ProductResultDto> products, Object sender, Map<String,String> datas,String customerId);
}
