package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiCategoryContext;
import com.qualevex.mlink.yellim.shop.data.Tmon.TmonCategoryContext;
import com.qualevex.mlink.yellim.shop.data.alwayz.AlwayzCategoryContext;
import com.qualevex.mlink.yellim.shop.data.auction.AuctionCategoryContext;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24CategoryContext;
import com.qualevex.mlink.yellim.shop.data.domechanggo.DomechanggoCategoryContext;
import com.qualevex.mlink.yellim.shop.data.domeggook.DomeggookCategoryContext;
import com.qualevex.mlink.yellim.shop.data.godomall.GodomallCategoryContext;
import com.qualevex.mlink.yellim.shop.data.interpark.InterParkCategoryContext;
import com.qualevex.mlink.yellim.shop.data.kakaostore.KakaoStoreCategoryContext;
import com.qualevex.mlink.yellim.shop.data.lotteon.LotteOnCategoryContext;
import com.qualevex.mlink.yellim.shop.data.naverstore.NaverStoreCategoryContext;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.SSGCategoryContext;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.WemarketCategoryContext;

/**
 * Maps a shop id, compared in upper case, to its category command; returns null for an unknown id.
 */
public class ShopCategoryContext {
	/**
	 * Every if is checked in turn and no branch returns early, so an id listed twice would keep
	 * the last assignment. A null shopid throws.
	 */
	public static IShopCategoryCommand getContext(String shopid,String command) throws Exception{
		IShopCategoryCommand instance = null;
		
		// 인터파크
		if(shopid.toUpperCase().equals("SHOP0004")) {
			instance = InterParkCategoryContext.get().setContext(command);
		}
		//네이버
		if(shopid.toUpperCase().equals("SHOP0055")) {
			instance = NaverStoreCategoryContext.get().setContext(command);
		}
		
		//옥션
		if(shopid.toUpperCase().equals("SHOP0067")) {
			instance = AuctionCategoryContext.get().setContext(command);
		}
		
		//옥션
		if(shopid.toUpperCase().equals("SHOP00671")) {
			instance = AuctionCategoryContext.get().setContext(command);
		}
		
		if(shopid.toUpperCase().equals("SHOP0068")) {
			instance = AuctionCategoryContext.get().setContext(command);
		}
		
		if(shopid.toUpperCase().equals("SHOP00681")) {
			instance = AuctionCategoryContext.get().setContext(command);
		}
		
		
		//티몬
		if(shopid.toUpperCase().equals("SHOP0076")) {
			instance = TmonCategoryContext.get().setContext(command);
		}
		//멜치
		if(shopid.toUpperCase().equals("SHOP0106")) {
			instance = MelchiCategoryContext.get().setContext(command);
		}
		
		//카페24
		if(shopid.toUpperCase().equals("SHOP0110")) {
			instance = Cafe24CategoryContext.get().setContext(command);
		}
		
		//카카오스토어
		if(shopid.toUpperCase().equals("SHOP0273")) {
			instance = KakaoStoreCategoryContext.get().setContext(command);
		}
		
		//wemakeprice
		if(shopid.toUpperCase().equals("SHOP0287")) {
			instance = WemarketCategoryContext.get().setContext(command);
		}

		//롯데온
		if(shopid.toUpperCase().equals("SHOP0372")) {
			instance = LotteOnCategoryContext.get().setContext(command);
		}	
		
		//SSG
		if(shopid.toUpperCase().equals("SHOP0411")) {
			instance = SSGCategoryContext.get().setContext(command);
		}
		
		if(shopid.toUpperCase().equals("SHOP0319")) {
			instance = DomeggookCategoryContext.get().setContext(command);
		}	
	
		//도매창고
		if(shopid.toUpperCase().equals("SHOP0316")) {
			instance = DomechanggoCategoryContext.get().setContext(command);
		}
		
		//고도몰
		if(shopid.toUpperCase().equals("SHOP0211")) {
			instance = GodomallCategoryContext.get().setContext(command);
		}	
		
		//올웨이즈
		if(shopid.toUpperCase().equals("SHOP9984")) {
			instance = AlwayzCategoryContext.get().setContext(command);
		}
		
		return  instance;
	}
}
