package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 네이버 스마트스토어 카테고리 한 단계(1 대분류 ~ 5) . 판매자센터 로그인 쿠키로 상위 카테고리의 하위 목록을
 * 가져와 그 단계의 코드/이름 칸에 담는다 . 상위 코드는 입력 첫 행의 바로 윗 단계 코드이다 .
 */
public class NaverStoreCategoryCommand implements IShopCategoryCommand, IShopListener {

	private final int level;
	private Map<String, String> loginCookie;
	IShopListener listener = null;

	/**
	 * The level is fixed per instance. Any value other than 1 to 4 is treated as level 5, both for
	 * the parent code and for the target fields.
	 */
	NaverStoreCategoryCommand(int level) {
		this.level = level;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		try {
			IShopCommonLogin i = new IShopCommonLogin() {};
			loginCookie = i.loginCookie(loginID, loginPw, shopcd, true, authkey);
		} catch (Exception e) {
			// The password is masked in the message, and the original cause is discarded.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// excute and Completed run the same path, and each call logs in again before fetching.
		return Completed(param);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		ShopCategoryDto in = param.get(0);
		// Login runs outside the try, so a login failure keeps its own message instead of the
		// category-fetch message.
		Login(in.getShop_userid(), in.getShopPw(), in.getShopcd(), in.getAuthkey());
		// The parent is the code one level up. Level 3 sends catmidcd, and level 1 sends an empty
		// parentCategoryId to list the top categories.
		String parent = level == 1 ? "" : level == 2 ? in.getCatlrgcd() : level == 3 ? in.getCatmidcd()
				: level == 4 ? in.getCatsmacd() : in.getCatdtlcd();
		try {
			Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/api/categories?parentCategoryId=" + parent)
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.execute();
			// The body must be a JSON array. A non-array body or a missing id or name becomes the
			// single message below, and the cause is lost.
			JsonArray list = new JsonParser().parse(response.body()).getAsJsonArray();
			List<ShopCategoryDto> dtolist = new ArrayList<>();
			for (JsonElement e : list) {
				JsonObject data = e.getAsJsonObject();
				ShopCategoryDto dto = new ShopCategoryDto();
				dto.setShopcd("shop0055");
				String id = data.get("id").getAsString();
				String name = data.get("name").getAsString();
				switch (level) {
				case 1: dto.setCatlrgcd(id); dto.setCatlrgnm(name); break;
				case 2: dto.setCatmidcd(id); dto.setCatmidnm(name); break;
				case 3: dto.setCatsmacd(id); dto.setCatsmanm(name); break;
				case 4: dto.setCatdtlcd(id); dto.setCatdtlnm(name); break;
				default: dto.setCatdtlcd2(id); dto.setCatdtlnm2(name); break;
				}
				dtolist.add(dto);
			}
			return dtolist;
		} catch (Exception e) {
			throw new Exception("네이버 카테고리 가져오기 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// This forwards to the listener set by addEventListner, which is null until that call.
		listener.onEvent(val);
	}
}
