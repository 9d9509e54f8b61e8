package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Both overrides do nothing: Search always returns 0 and Completed always returns an empty list,
 * ignoring the input.
 */
class GodomallOrderConfirmCommand extends IShopGodomallOrderCommand {

	
	static private IShopOrderCommand instance = new GodomallOrderConfirmCommand();
	/**
	 * Declared but never read in this class.
	 */
	boolean flag = false;
	static public IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderConfirmCommand() {
		
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {	
		
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		return new ArrayList<>();
	}

}
