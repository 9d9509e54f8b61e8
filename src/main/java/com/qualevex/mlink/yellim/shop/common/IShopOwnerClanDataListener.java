package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;

import java.util.Map;

public interface IShopOwnerClanDataListener {	
	public void onDataBind(Map<String,ProductResultDto> map, Object shopBuilder, Map<String, String> idBuilder, String listDateGubun);
}
