package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Fifth category level. Unlike levels 3 and 4, it sends no request to the site.
 */
class WemarketCategoryLevel5Command extends IShopCategoryWemarketCommand implements IShopListener {
	
	private WemarketCategoryLevel5Command() {
		super();
	}

	private static IShopCategoryCommand instance = new WemarketCategoryLevel5Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener=null;
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			param =getHTMLParseManager(param);		
			return param;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Always returns a new empty list, whatever param holds, so Completed yields an empty list
	 * too.
	 */
	public  List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		
		return new ArrayList<ShopCategoryDto>();
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
}
