package com.qualevex.mlink.yellim.shop.common;

import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.coupang.CoupangOrderContext;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiOrderContext;
import com.qualevex.mlink.yellim.shop.data.SeventyTwo.SeventyTwoOrderContext;
import com.qualevex.mlink.yellim.shop.data.Tmon.TmonOrderContext;
import com.qualevex.mlink.yellim.shop.data.auction.AuctionOrderContext;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24OrderContext;
import com.qualevex.mlink.yellim.shop.data.elevenst.ElevenstOrderContext;
import com.qualevex.mlink.yellim.shop.data.godomall.GodomallOrderContext;
import com.qualevex.mlink.yellim.shop.data.interpark.InterParkOrderContext;
import com.qualevex.mlink.yellim.shop.data.kakaostore.KakaoStoreOrderContext;
import com.qualevex.mlink.yellim.shop.data.lotteon.LotteOnOrderContext;
import com.qualevex.mlink.yellim.shop.data.naverPay.NaverPayOrderContext;
import com.qualevex.mlink.yellim.shop.data.naverstore.NaverStoreOrderContext;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.SSGOrderContext;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.WemarketOrderContext;
import com.qualevex.mlink.yellim.shop.data.whoisstore.WhoisStoreOrderContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public interface IShopOrderCommand {
	/**
	 * Builds login cookies from the first entry of the list only. An empty list throws, and a null
	 * shop id throws at the equals check.
	 */
	public default Map<String, String> getLoginCookie(List<ShopOrderMstDto> param) throws Exception
	{		
		String id = param.get(0).getShop_userid();
		String pw = param.get(0).getShopPw(); 
		String shopid = param.get(0).getShopid();
		String authKey = param.get(0).getAuthkey1();
		
		IShopCommonLogin l = new IShopCommonLogin() {};
		// The comparison is case-sensitive, so only lowercase "shop0055" takes the api-key path.
		// Other casings fall through to the plain login.
		if(shopid.equals("shop0055"))
		{
			// The api key is split on commas, so "a,b" passes "a" and "b" as two extra login
			// arguments. A null api key throws here.
			List<String> list = Arrays.asList(param.get(0).getApikey().split(","));
			
			// The list from Arrays.asList is never null, so only the size check matters. A key
			// with no comma uses the shorter login call.
			if(list != null && list.size() > 1)
			{
				return l.loginCookie(id, pw, shopid, true, authKey, list.get(0), list.get(1));
			}
			else
				return l.loginCookie(id, pw, shopid, true, authKey);
		}
		else
			return l.loginCookie(id, pw, shopid, true, authKey);
	}
	/**
	 * Same as getLoginCookie but for question rows. Here the user id comes from getShopid and the
	 * shop code from getShopnm, so the fields map differently than in order rows.
	 */
	static Map<String, String> getLoginCookieQ(List<QuestListDto> param) throws Exception
	{
		String id = param.get(0).getShopid();
		String pw = param.get(0).getShopPw();
		String shopid = param.get(0).getShopnm();
		String authKey = param.get(0).getAuthkey1();
		
		IShopCommonLogin l = new IShopCommonLogin() {};

		// Also case-sensitive. Only lowercase "shop0055" reads the comma-split api key.
		if(shopid.equals("shop0055"))
		{
			List<String> list = Arrays.asList(param.get(0).getApikey().split(","));
			
			if(list != null && list.size() > 1)
			{
				return l.loginCookie(id, pw, shopid, true, authKey, list.get(0), list.get(1));
			}
			else
				return l.loginCookie(id, pw, shopid, true, authKey);
		}
		else
			return l.loginCookie(id, pw, shopid, true, authKey);
	}
	public void Login(String id, String auth, String pw) throws Exception;
	public int Search(String id, String shopId, String authKey) throws Exception;
	public int Search_conf(String id, String shopId, String authKey, String conf_ordercode) throws Exception;
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> map) throws Exception;
	
	
	/**
	 * Returns an empty string for a JSON null. A Java null argument still throws.
	 */
	public default String jsonElementNullStr(JsonElement val)
	{
		if(val.isJsonNull()){
			return "";
		}else{
			return val.getAsString();
		}
	}
	/**
	 * Maps a shop code to its order context, ignoring case. An unmatched code returns null, so
	 * callers must check the result.
	 */
	static IShopOrderCommand getContext(String shopid,String command) throws Exception {
		IShopOrderCommand instance = null;		
		
		//사용자 함수 필요시 추가  
		if(shopid.toUpperCase().equals("SHOP0067") || shopid.toUpperCase().equals("SHOP0068"))
			instance = AuctionOrderContext.get().setContext(command);
		
		// The checks are independent ifs rather than else-ifs. At most one matches, because each
		// compares against a distinct code.
		if(shopid.toUpperCase().equals("SHOP0003"))
			instance = ElevenstOrderContext.get().setContext(command);

		if(shopid.toUpperCase().equals("SHOP0004"))
			instance = InterParkOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0055"))
			instance = NaverStoreOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0057"))
			instance = NaverPayOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0075"))
			instance = CoupangOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0076"))
			instance = TmonOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0273"))
			instance = KakaoStoreOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP9999"))
			instance = WhoisStoreOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0110"))
			instance = Cafe24OrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0287"))
			instance = WemarketOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0411"))
			instance = SSGOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0372"))
			instance = LotteOnOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0106"))
			instance = MelchiOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0233"))
			instance = SeventyTwoOrderContext.get().setContext(command);
		
		if(shopid.toUpperCase().equals("SHOP0211"))
			instance = GodomallOrderContext.get().setContext(command);

		return instance;
	}
}
