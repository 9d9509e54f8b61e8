package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto.SDCategMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 옥션/지마켓 카테고리 명령 부모클래스 .
 * 로그인 쿠키는 static 으로 모든 레벨 명령이 공유하며, 1차 명령에서 받은 쿠키를 하위 레벨이 다시 쓴다 .
 */
public abstract class IShopCategoryAuctionCommand implements IShopCategoryCommand {

	/**
	 * Shared by every subclass and level: a Login on any instance replaces it for all of them, and
	 * both fetch methods send whatever was stored last. It stays null until a Login succeeds.
	 */
	static Map<String, String> loginCookie = null;
	ChromeDriver driver = null;

	boolean isFileDown = false;
	boolean isHeadlessMode = false;

	public boolean isFileDown() {
		return isFileDown;
	}

	public void setFileDown(boolean isFileDown) {
		this.isFileDown = isFileDown;
	}

	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}

	public void setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			// isHeadlessMode is read here, so it must be set before Login is called.
			loginCookie = i.loginCookie(loginID, loginPw, shopcd, isHeadlessMode, authkey);
		} catch (Exception e) {
			// The password is always masked, so it never appears in the message.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Always 1. These commands fetch categories through their own methods, not through Search.
		return 1;
	}

	/**
	 * 사이트(옥션 1, 지마켓 2) 카테고리 code 의 하위 목록 . depth 2 중분류, 3 소분류, 4 세분류 칸에 담는다 .
	 * 표준카테고리 매칭 목록(sdcatemath)이 있으면 매칭된 사이트 카테고리만 남긴다 .
	 */
	public List<ShopCategoryDto> GetChildSiteCategories(String code, String siteId, int depth, List<SDCategMatch> sdcatemath) throws Exception {
		Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories")
				.data("siteId", siteId)
				.data("code", code)
				.cookies(loginCookie)
				.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.followRedirects(true)
				.ignoreContentType(true)
				.method(Connection.Method.POST)
				.execute();

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		// The body must be a JSON object with a Result array. A missing Result or a non-object
		// body throws, and the exception reaches the caller.
		JsonArray jsonArray = (JsonArray) ((JsonObject) new JsonParser().parse(response.body())).get("Result");
		for (JsonElement e : jsonArray) {
			JsonObject data = e.getAsJsonObject();
			String childCode = data.get("CategoryCode").getAsString();
			// The filter applies only when the match list is non-empty; null or empty keeps every
			// child. Depth 2 compares against the M code, depth 3 against the S code, and any
			// other depth against the D code. For example, at depth 3 a child is kept only if some
			// match has that child's code as its S code.
			if (sdcatemath != null && !sdcatemath.isEmpty() && sdcatemath.stream().noneMatch(m -> childCode.equals(
					depth == 2 ? m.getSiteCategoryMCode() : depth == 3 ? m.getSiteCategorySCode() : m.getSiteCategoryDCode())))
				continue;
			ShopCategoryDto dto = new ShopCategoryDto();
			String name = data.get("Name").getAsString();
			switch (depth) {
			case 2: dto.setCatmidcd(childCode); dto.setCatmidnm(name); break;
			case 3: dto.setCatsmacd(childCode); dto.setCatsmanm(name); break;
			// Any depth other than 2 or 3, not just 4, fills the detail columns.
			default: dto.setCatdtlcd(childCode); dto.setCatdtlnm(name); break;
			}
			dtolist.add(dto);
		}
		return dtolist;
	}

	/**
	 * ESM 표준카테고리(sdCategoryCode)에 매칭된 쇼핑몰(옥션 shop0067/shop00671 는 1, 그 외 2) 카테고리 목록 .
	 * 대분류 칸(catlrgcd, catlrgnm)에 매칭된 사이트 카테고리 코드와 이름을 담는다 .
	 */
	public List<ShopCategoryDto> getSDCategoryMatchingList(String sdCategoryCode, String shopcd) throws Exception {
		// shopcd must not be null. Any code other than the two listed maps to site 2.
		String siteId = shopcd.equals("shop0067") || shopcd.equals("shop00671") ? "1" : "2";
		Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryMatchingList")
				.data("sdCategoryCode", sdCategoryCode)
				.data("siteId", siteId)
				.cookies(loginCookie)
				.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
				.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
				.followRedirects(true)
				.ignoreContentType(true)
				.method(Connection.Method.POST)
				.execute();

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		JsonArray jsonArray = (JsonArray) ((JsonObject) new JsonParser().parse(response.body())).get("Result");
		for (JsonElement e : jsonArray) {
			JsonObject data = e.getAsJsonObject();
			ShopCategoryDto dto = new ShopCategoryDto();
			// Each row carries only the shop code and the large-category code and name.
			dto.setShopcd(shopcd);
			dto.setCatlrgcd(data.get("SiteCategoryCode").getAsString());
			dto.setCatlrgnm(data.get("SiteCategoryName").getAsString());
			dtolist.add(dto);
		}
		return dtolist;
	}
}
