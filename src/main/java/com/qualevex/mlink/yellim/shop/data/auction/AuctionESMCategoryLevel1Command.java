package com.qualevex.mlink.yellim.shop.data.auction;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton command that fetches the top-level ESM category list; logging in happens inside
 * Completed, not in Login.
 */
public class AuctionESMCategoryLevel1Command extends IShopCategoryAuctionCommand implements IShopListener {

	IShopListener listener = null;
	private static AuctionESMCategoryLevel1Command instance = new AuctionESMCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel1Command() {
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			
			IShopCommonLogin i = new IShopCommonLogin(){};
			// The cookie is stored in the inherited loginCookie field, which the level-2 and
			// level-3 commands reuse, so this command must run first.
			this.loginCookie = i.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopcd(),true,"");
			
			
			//최상위 카테고리 리스트를 가져온다 (1차)
			Connection.Response response = 
					Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList")
					.data("parentCode","")
					.data("parentLevel","H")
					.cookies(this.loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = response.body();
			ObjectMapper mapper = new ObjectMapper();
			// Fields of the response that AuctionCates does not declare are ignored instead of
			// failing the parse.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);
			
			for(AuctionCate level_1_dto : auctionCates.auctionCates) {
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(param.get(0).getShopcd());
				// Numeric category codes are kept as strings in the DTO.
				shopCateDto.setCat_esm_level1_cd(String.valueOf(level_1_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level1_nm(level_1_dto.getSDCategoryName());
		
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
		} catch (Exception e) {
			throw e;
		}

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
