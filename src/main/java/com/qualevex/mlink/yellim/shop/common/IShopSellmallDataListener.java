package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

/**
 * Unlike the other data listeners, this one takes the id builder as Map<String, Object>.
 */
public interface IShopSellmallDataListener {	
	public void onDataBind(Map<String,ProductResultDto> map, Object shopBuilder, Map<String, Object> idBuilder, String listDateGubun);
}
