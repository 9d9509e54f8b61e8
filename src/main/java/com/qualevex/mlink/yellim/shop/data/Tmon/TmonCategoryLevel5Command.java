package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * Singleton for the fifth category level; unlike the lower levels it performs no lookup.
 */
class TmonCategoryLevel5Command extends IShopCategoryTmonCommand implements IShopListener {
	
	private static IShopCategoryCommand instance = new TmonCategoryLevel5Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    IShopListener listener = null;
    @Override
	public void addEventListner(IShopListener listener) {
    	this.listener = listener;
	}
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}	
	
	private TmonCategoryLevel5Command() {
	}
	public void Login(final String loginID, final String loginPw, final String shopcd, final String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID ,  loginPw ,  shopcd ,  authkey);
	}
	public int Search(final String URL, final String loginID, final String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}	
	/**
	 * Returns the same list it receives, unchanged, so callers get their request back as the
	 * result.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return param;
	}
}
