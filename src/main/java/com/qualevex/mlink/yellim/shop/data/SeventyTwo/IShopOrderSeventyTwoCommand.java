package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * These are no-op defaults. Login does nothing and both searches report 0 results unless a
 * subclass overrides them.
 */
public abstract class IShopOrderSeventyTwoCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

	}
	@Override
	public int Search(String URL , String startdt , String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL , String startdt , String enddt , String searchkeyword) throws Exception {
		return 0;

	}

}
