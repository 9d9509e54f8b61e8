package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * Final level: it asks for no further children and always returns the matching list for the
 * level-5 code.
 */
public class AuctionESMCategoryLevel6Command extends IShopCategoryAuctionCommand implements IShopListener {
	
	private static AuctionESMCategoryLevel6Command instance = new AuctionESMCategoryLevel6Command();
	IShopListener listener = null;
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel6Command(){
		 
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		 
		try {
			String shopcd = param.get(0).getShopcd();

			// Only param.get(0) is used; its level-5 code is the parent for the matching lookup.
			String parentcd = param.get(0).getCat_esm_level5_cd();

			return getSDCategoryMatchingList( parentcd,  shopcd);
			 
		} catch (Exception e) {

			throw e;
		}

	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception { 
		return null;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener =listener; 
	}

	@Override
	public void onEvent(String val) {
		listener.onEvent(val); 
	}
}
