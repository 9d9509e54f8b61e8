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
 * Singleton command that loads the ESM category children of a level-3 code as level-4 entries; the
 * constructor is private, so getInstance is the only way to reach it.
 */
public class AuctionESMCategoryLevel4Command extends IShopCategoryAuctionCommand implements IShopListener {
	IShopListener listener = null;
	private static AuctionESMCategoryLevel4Command instance = new AuctionESMCategoryLevel4Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel4Command() {

	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try { 
			String shopcd = param.get(0).getShopcd(); 
			String parentcd = param.get(0).getCat_esm_level3_cd();

			// parentLevel "S" marks the parent as a level-3 code here; the level-5 command sends
			// "D" for a level-4 parent. The request relies on loginCookie already holding a
			// logged-in session.
			Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList")
					.data("parentCode", parentcd).data("parentLevel", "S").cookies(loginCookie).userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395").followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();

			ObjectMapper mapper = new ObjectMapper();
			// Unknown JSON fields are ignored so extra fields in the reply do not break parsing
			// into AuctionCates.
			mapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);

			for (AuctionCate level_dto : auctionCates.auctionCates) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(shopcd);
				shopCateDto.setCat_esm_level4_cd(String.valueOf(level_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level4_nm(level_dto.getSDCategoryName());
				dtolist.add(shopCateDto);
			}
			// When the reply has no children, the matching list for parentcd is returned instead,
			// so the category tree ends at this level.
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
		// Throws a NullPointerException if addEventListner was never called.
		listener.onEvent(val);
	}
}
