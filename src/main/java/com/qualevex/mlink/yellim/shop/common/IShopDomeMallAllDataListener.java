package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Callback that receives product results together with the form data behind them.
 */
public interface IShopDomeMallAllDataListener {
	void onDataBind(Map<String, ProductResultDto> products, Object sender, Map<String,String> datas,String customerId);
}
