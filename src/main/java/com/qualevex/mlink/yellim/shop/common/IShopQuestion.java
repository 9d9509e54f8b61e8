package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.coupang.ShopCoupangQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.coupang.ShopCoupangQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.Melchi.ShopMelchiQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.Melchi.ShopMelchiQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.SeventyTwo.ShopSeventyTwoQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.SeventyTwo.ShopSeventyTwoQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.Tmon.ShopTmonQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.Tmon.ShopTmonQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.auction.ShopAuctionQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.auction.ShopAuctionQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.cafe24.ShopCafe24QuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.cafe24.ShopCafe24QuestionSearch;
import com.qualevex.mlink.yellim.shop.data.elevenst.Shop11stQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.elevenst.Shop11stQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.godomall.ShopGodomallQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.godomall.ShopGodomallQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.interpark.ShopInterQuestionEnrollment2;
import com.qualevex.mlink.yellim.shop.data.interpark.ShopInterQuestionSearch2;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopKakaoStoreQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopKakaoStoreQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.lotteon.ShopLotteOnQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.lotteon.ShopLotteOnQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.naverPay.ShopNaverPayQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.naverPay.ShopNaverPayQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.naverstore.ShopNaverStoreQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.naverstore.ShopNaverStoreQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.ShopSSGQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.ShopSSGQuestionSearch;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.ShopWemarketQuestionEnrollment;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.ShopWemarketQuestionSearch;

import java.util.List;

/**
 * Per-shop question handling, split into search beans and enrollment beans.
 */
public interface IShopQuestion {
	
	public void login(String id, String ps, String shopid, String auth) throws Exception;
	public boolean search(String id, String ps, String shopid) throws Exception;
	public List<QuestListDto> excute(List<QuestListDto> param) throws Exception;
	/**
	 * Case-sensitive switch on the lowercase code. A null shopid throws, and an unknown code
	 * returns null.
	 */
	public static IShopQuestion getSearchBean(String shopid) 
	{
		IShopQuestion instance = null;

		switch(shopid)
		{
		case "shop0287": instance = new ShopWemarketQuestionSearch(); break;
		case "shop0076": instance = new ShopTmonQuestionSearch(); break;
		case "shop0411": instance = new ShopSSGQuestionSearch(); break;
		case "shop0273": instance = new ShopKakaoStoreQuestionSearch(); break;
		case "shop0055": instance = new ShopNaverStoreQuestionSearch(); break;
		case "shop0057": instance = new ShopNaverPayQuestionSearch(); break;
		case "shop0003": instance = new Shop11stQuestionSearch(); break;
		case "shop0110": instance = new ShopCafe24QuestionSearch(); break;
		// shop0067 and shop0068 share the same search implementation.
		case "shop0067": instance = new ShopAuctionQuestionSearch(); break;
		case "shop0068": instance = new ShopAuctionQuestionSearch(); break;
		case "shop0075": instance = new ShopCoupangQuestionSearch(); break;
		case "shop0004": instance = new ShopInterQuestionSearch2(); break;
		case "shop0233": instance = new ShopSeventyTwoQuestionSearch(); break;                
		case "shop0106": instance = new ShopMelchiQuestionSearch(); break;                    
		case "shop0211": instance = new ShopGodomallQuestionSearch(); break;
		case "shop0372": instance = new ShopLotteOnQuestionSearch(); break;
		}
		
		return instance;
	}
	/**
	 * Covers the same shop codes as getSearchBean. Keep the two switches in step when adding a
	 * shop.
	 */
	public static IShopQuestion getEnrollmentBean(String shopid) 
	{
		IShopQuestion instance = null;

		switch(shopid)
		{
		case "shop0287": instance = new ShopWemarketQuestionEnrollment(); break;
		case "shop0076": instance = new ShopTmonQuestionEnrollment(); break;
		case "shop0411": instance = new ShopSSGQuestionEnrollment(); break;
		case "shop0273": instance = new ShopKakaoStoreQuestionEnrollment(); break;
		case "shop0055": instance = new ShopNaverStoreQuestionEnrollment(); break;
		case "shop0057": instance = new ShopNaverPayQuestionEnrollment(); break;
		case "shop0003": instance = new Shop11stQuestionEnrollment(); break;
		case "shop0110": instance = new ShopCafe24QuestionEnrollment(); break;
		case "shop0067": instance = new ShopAuctionQuestionEnrollment(); break;
		case "shop0068": instance = new ShopAuctionQuestionEnrollment(); break;
		case "shop0075": instance = new ShopCoupangQuestionEnrollment(); break;
		case "shop0004": instance = new ShopInterQuestionEnrollment2(); break;
		case "shop0233": instance = new ShopSeventyTwoQuestionEnrollment(); break;   
		case "shop0106": instance = new ShopMelchiQuestionEnrollment(); break;
		case "shop0211": instance = new ShopGodomallQuestionEnrollment(); break;
		case "shop0372": instance = new ShopLotteOnQuestionEnrollment(); break;
		}
		
		return instance;
	}
}
