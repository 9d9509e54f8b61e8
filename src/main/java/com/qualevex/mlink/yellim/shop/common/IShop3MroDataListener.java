package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Callback that receives product results keyed by string, along with the request arguments.
 */
public interface IShop3MroDataListener {
	void onDataBind(Map<String, ProductResultDto> pds, Object sender, Map<String, String> args,String customerId);
}
