package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.coupang.ShopCoupangQuickEdit;
import com.qualevex.mlink.yellim.shop.data.Melchi.ShopMelchiQuickEdit;
import com.qualevex.mlink.yellim.shop.data.Tmon.ShopTmonQuickEdit;
import com.qualevex.mlink.yellim.shop.data.auction.ShopAuctionQuickEdit;
import com.qualevex.mlink.yellim.shop.data.auction.ShopAuctionQuickEdit2;
import com.qualevex.mlink.yellim.shop.data.cafe24.ShopCafe24QuickEdit;
import com.qualevex.mlink.yellim.shop.data.elevenst.Shop11stQuickEdit;
import com.qualevex.mlink.yellim.shop.data.elevenst.Shop11stQuickEdit2;
import com.qualevex.mlink.yellim.shop.data.godomall.ShopGodomallQuickEdit;
import com.qualevex.mlink.yellim.shop.data.interpark.ShopInterQuickEdit;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopKakaoStoreQuickEdit;
import com.qualevex.mlink.yellim.shop.data.lotteon.ShopLotteOnQuickEdit;
import com.qualevex.mlink.yellim.shop.data.naverstore.ShopNaverStoreQuickEdit;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.ShopSSGQuickEdit;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.ShopWemarketQuickEdit;

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Quick product edit performed through a ChromeDriver session, with the login helpers inherited
 * from IShopCommonLogin.
 */
public interface IShopQuickEdit extends IShopCommonLogin{
	
	public boolean search(String id, String ps, String shopid) throws Exception;
	public ProductDTO excute(ProductDTO dto, ChromeDriver driver) throws Exception;
	
	
	/**
	 * Case-sensitive lookup. A null shopid throws, and an unknown code returns null.
	 */
	public static IShopQuickEdit getSearchBean(String shopid) 
	{
		IShopQuickEdit instance = null;

		switch(shopid)
		{
		case "shop0287": instance = new ShopWemarketQuickEdit(null); break;
		case "shop0076": instance = new ShopTmonQuickEdit(null); break;
		case "shop0411": instance = new ShopSSGQuickEdit(null); break;
		case "shop0273": instance = new ShopKakaoStoreQuickEdit(null); break;
		case "shop0055": instance = new ShopNaverStoreQuickEdit(null); break;
		// The five-digit code "shop00031" selects the second 11st variant, while "shop0003"
		// selects the first. The two are distinct keys, not prefixes of one another.
		case "shop00031": instance = new Shop11stQuickEdit2(null); break;
		case "shop0003": instance = new Shop11stQuickEdit(null); break;
		case "shop0004": instance = new ShopInterQuickEdit(null); break;
		case "shop0106": instance = new ShopMelchiQuickEdit(null); break;
		// "shop00671" and "shop00681" both select the second auction variant. Their four-digit
		// counterparts select the first.
		case "shop00671": instance = new ShopAuctionQuickEdit2(null); break;
		case "shop0067": instance = new ShopAuctionQuickEdit(null); break;
		case "shop00681": instance = new ShopAuctionQuickEdit2(null); break;
		case "shop0068": instance = new ShopAuctionQuickEdit(null); break;
		
		case "shop0110": instance = new ShopCafe24QuickEdit(null); break;                
		case "shop0075": instance = new ShopCoupangQuickEdit(null); break;
		case "shop0211": instance = new ShopGodomallQuickEdit(null); break;
		case "shop0372": instance = new ShopLotteOnQuickEdit(null); break;
		}
		
		return instance;
	}
}
