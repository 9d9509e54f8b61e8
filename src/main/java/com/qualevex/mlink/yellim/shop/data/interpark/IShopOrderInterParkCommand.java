package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * Every method here is a placeholder: Login does nothing, Search and Search_conf return 0 and
 * Completed returns null.
 */
public abstract class IShopOrderInterParkCommand implements IShopOrderCommand {
	
	@Override
	public void Login(String loginID, String loginPw, String gubun ) throws Exception {
		
	};
	

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		
		return 0;
	};
	
	@Override
	public int Search_conf(String URL, String startdt, String enddt,  String searchkeyword) throws Exception {
		
		return 0;
	};
	

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)
			throws Exception {

		return null;
	};

}
