package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Every method here is a no-op. Both searches always return 0, and Login stores no session.
 */
public abstract class IShopGodomallOrderCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}
	
	public void ExcelDown(String script) throws Exception
	{
		
	}
}
