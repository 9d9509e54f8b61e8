package com.qualevex.mlink.yellim.shop.common;

import java.util.Map;

/**
 * Callback that receives a map of modified values and the object that sent it.
 */
public interface IShopDosinModifyListener {
	void onDataBind(Map<String, String> datas, Object sender);
}
