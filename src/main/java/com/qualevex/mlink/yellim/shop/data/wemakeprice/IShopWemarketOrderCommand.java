package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * Every operation here is a placeholder: login does nothing, both searches report zero, and
 * Completed returns null instead of a list.
 */
public class IShopWemarketOrderCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		
		
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {

		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		return null;
	}

}
