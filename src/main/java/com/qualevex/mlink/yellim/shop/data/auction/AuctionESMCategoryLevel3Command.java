package com.qualevex.mlink.yellim.shop.data.auction;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton command that fetches the third-level ESM categories under the level-2 code in param.
 */
public class AuctionESMCategoryLevel3Command extends IShopCategoryAuctionCommand implements IShopListener {

	IShopListener listener = null;
	private static AuctionESMCategoryLevel3Command instance = new AuctionESMCategoryLevel3Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	private AuctionESMCategoryLevel3Command() {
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
			String shopcd = param.get(0).getShopcd();
			String parentcd = param.get(0).getCat_esm_level2_cd();
			//2차 카테고리의 Sub 리스트를 가져온다 (3차)
			Connection.Response response = 
					Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList")
					.data("parentCode",parentcd)
					.data("parentLevel","M")
					.cookies(this.loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = response.body();
			ObjectMapper mapper = new ObjectMapper();
			// Unknown fields in the response are ignored.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);
			
			for(AuctionCate level_dto : auctionCates.auctionCates) {
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(shopcd);
				shopCateDto.setCat_esm_level3_cd(String.valueOf(level_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level3_nm(level_dto.getSDCategoryName());
		
				dtolist.add(shopCateDto);			
			}
			
			// 하위 카테고리가 없으면 매칭 리스트를 돌려준다
			if(auctionCates.getAuctionCates().size()==0)
				return getSDCategoryMatchingList(parentcd,shopcd);
			else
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
