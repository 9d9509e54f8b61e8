package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 카카오스토어 카테고리 한 단계(1 대분류 ~ 5) . 스토어 API(앱 키 apikey, 채널 authkey)로 상위 카테고리의 하위 목록을
 * 가져와 그 단계의 코드/이름 칸에 담는다 . 상위 코드는 입력 첫 행의 바로 윗 단계 코드이다 .
 */
public class KakaoStoreCategoryCommand implements IShopCategoryCommand, IShopListener {

	/**
	 * Fixed per instance, from 1 to 5.
	 */
	private final int level;
	IShopListener listener = null;

	KakaoStoreCategoryCommand(int level) {
		this.level = level;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 1;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return Completed(param);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		ShopCategoryDto in = param.get(0);
		// The parent always comes from the first row, one level up. Level 1 sends an empty
		// parentId, meaning top-level categories. Level 5 and any higher level use the detail
		// code.
		String parent = level == 1 ? "" : level == 2 ? in.getCatlrgcd() : level == 3 ? in.getCatmidcd()
				: level == 4 ? in.getCatsmacd() : in.getCatdtlcd();
		try {
			Connection.Response response = Jsoup.connect("https://kapi.kakao.com/v1/store/categories?parentId=" + parent)
					.header("Authorization", "KakaoAK " + in.getApikey())
					.header("channel-ids", in.getAuthkey())
					.header("Accept", "application/json")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.execute();
			// HTTP errors are not thrown, so an error body that is not an array fails here and
			// ends in the generic exception.
			JsonArray list = new JsonParser().parse(response.body()).getAsJsonArray();
			List<ShopCategoryDto> dtolist = new ArrayList<>();
			for (JsonElement e : list) {
				JsonObject data = e.getAsJsonObject();
				ShopCategoryDto dto = new ShopCategoryDto();
				// Every row gets this fixed shop code.
				dto.setShopcd("shop0273");
				String id = data.get("id").getAsString();
				String name = data.get("name").getAsString();
				switch (level) {
				case 1: dto.setCatlrgcd(id); dto.setCatlrgnm(name); break;
				case 2: dto.setCatmidcd(id); dto.setCatmidnm(name); break;
				case 3: dto.setCatsmacd(id); dto.setCatsmanm(name); break;
				case 4: dto.setCatdtlcd(id); dto.setCatdtlnm(name); break;
				// Level 5 and any higher level fill the second detail columns.
				default: dto.setCatdtlcd2(id); dto.setCatdtlnm2(name); break;
				}
				dtolist.add(dto);
			}
			return dtolist;
		} catch (Exception e) {
			throw new Exception("카카오스토어 카테고리 가져오기 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// addEventListner must be called first; with no listener this throws NullPointerException.
		listener.onEvent(val);
	}
}
