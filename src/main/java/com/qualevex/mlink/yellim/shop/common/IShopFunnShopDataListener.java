package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Callback that receives product results keyed by string, together with the builder objects passed
 * to the listener and a list-date value.
 */
public interface IShopFunnShopDataListener {	
	public void onDataBind(Map<String,ProductResultDto> map, Object shopBuilder, Map<String, String> idBuilder, String listDateGubun);
}
