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
 * Singleton command that loads the ESM category children of a level-4 code as level-5 entries; it
 * matches the level-4 command except for the parent field, the "D" parent level and the level-5
 * setters.
 */
public class AuctionESMCategoryLevel5Command extends IShopCategoryAuctionCommand implements IShopListener {
	IShopListener listener = null;
	private static AuctionESMCategoryLevel5Command instance = new AuctionESMCategoryLevel5Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel5Command() {

	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {  
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			String shopcd = param.get(0).getShopcd();

			String parentcd = param.get(0).getCat_esm_level4_cd();

			// parentLevel "D" matches a level-4 parent; keep it paired with getCat_esm_level4_cd,
			// or the server returns children of the wrong level.
			Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList")
					.data("parentCode", parentcd).data("parentLevel", "D").cookies(loginCookie).userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395").followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();

			ObjectMapper mapper = new ObjectMapper();
			// Unknown properties are ignored so fields added to the reply do not fail the mapping.
			mapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);

			for (AuctionCate level_dto : auctionCates.auctionCates) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(shopcd);
				shopCateDto.setCat_esm_level5_cd(String.valueOf(level_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level5_nm(level_dto.getSDCategoryName());
				dtolist.add(shopCateDto);
			} 
			// An empty child list falls back to the matching list for the level-4 parent instead
			// of returning an empty result.
			if (auctionCates.getAuctionCates().size() == 0) {// 해당하는 카테고리가 없으면 소분류의 매칭정리된 카테고리목록으로 그대로 사용
				return getSDCategoryMatchingList(parentcd, shopcd);
			} else
				return dtolist;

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
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Needs addEventListner to have been called first, or listener is null.
		listener.onEvent(val);
	}
}
