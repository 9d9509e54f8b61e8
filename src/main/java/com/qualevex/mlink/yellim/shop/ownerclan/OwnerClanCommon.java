package com.qualevex.mlink.yellim.shop.ownerclan;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 오너클랜 판매자 API. 계정을 등록하면 인증 토큰을 받아 두고 카테고리를 OwnerClanSessonUtil 에 읽어 둔다.
 */
public class OwnerClanCommon {
	private static OwnerClanCommon instance = new OwnerClanCommon();

	public static OwnerClanCommon get() {
		return instance;
	}

	static final String AUTH_URL = "https://auth.ownerclan.com/auth";
	static final String API_URL = "https://api.ownerclan.com/v1/graphql";

	/**
	 * This token is shared through the singleton. It stays null until the first success, and a
	 * failed attempt leaves the previous token in place.
	 */
	private String token;

	private OwnerClanCommon() {
	}

	public String getToken() {
		return token;
	}

	/**
	 * 오너클랜 계정 확인. 인증이 안 되면 그 까닭을 OwnerClanSessonUtil.ResultLoginText 에 남기고 던진다.
	 */
	public void setRegisterUser(String id, String pw) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("service", "ownerclan");
		body.addProperty("userType", "seller");
		body.addProperty("username", id);
		body.addProperty("password", pw);
		// ignoreHttpErrors makes a non-2xx reply return instead of throwing, so its status and
		// body can go into the message.
		Connection.Response rs = Jsoup.connect(AUTH_URL).header("Content-Type", "application/json")
				.requestBody(body.toString()).ignoreContentType(true).ignoreHttpErrors(true)
				.method(Connection.Method.POST).execute();
		// Only status 200 with a non-blank body counts. The whole trimmed body is taken as the
		// token.
		if (rs.statusCode() != 200 || rs.body().trim().isEmpty()) {
			OwnerClanSessonUtil.get().ResultLoginText = "오너클랜 인증에 실패했습니다. (" + rs.statusCode() + ") " + rs.body();
			throw new Exception(OwnerClanSessonUtil.get().ResultLoginText);
		}
		token = rs.body().trim();
		// If category loading throws, the new token is already stored but the category lists are
		// not updated.
		loadCategory();
	}

	private void loadCategory() throws Exception {
		JsonObject query = new JsonObject();
		query.addProperty("query", "query { allCategories { edges { node { key name fullName parent { key } } } } }");
		// Unlike the auth call, an HTTP error here throws from execute.
		String response = Jsoup.connect(API_URL).header("Content-Type", "application/json")
				.header("Authorization", "Bearer " + token).requestBody(query.toString()).ignoreContentType(true)
				.method(Connection.Method.POST).execute().body();
		List<CategoryItemOwnerClanDto> all = getCategoryMapping(response);
		// deep "1" to "3" fill the large, mid and small lists. Deeper entries appear only in the
		// full list.
		OwnerClanSessonUtil.get().setLargeCategory(all.stream().filter(p -> p.deep.equals("1")).collect(Collectors.toList()));
		OwnerClanSessonUtil.get().setMidCategory(all.stream().filter(p -> p.deep.equals("2")).collect(Collectors.toList()));
		OwnerClanSessonUtil.get().setSmallCategory(all.stream().filter(p -> p.deep.equals("3")).collect(Collectors.toList()));
		OwnerClanSessonUtil.get().setAllCategory(all);
	}

	/**
	 * 카테고리 응답(data.allCategories.edges[].node)을 옮긴다. 단계는 전체 이름의 ">" 수로 정한다.
	 */
	private List<CategoryItemOwnerClanDto> getCategoryMapping(String response) {
		List<CategoryItemOwnerClanDto> list = new ArrayList<>();
		// If the reply has no data object, data is null and the next line throws.
		JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
		for (JsonElement edge : data.getAsJsonObject("allCategories").getAsJsonArray("edges")) {
			JsonObject node = edge.getAsJsonObject().getAsJsonObject("node");
			CategoryItemOwnerClanDto dto = new CategoryItemOwnerClanDto();
			dto.cid = ShopCommon.jsonElementNullStr(node.get("key"));
			dto.name = ShopCommon.jsonElementNullStr(node.get("name"));
			dto.fullcat = ShopCommon.jsonElementNullStr(node.get("fullName"));
			JsonElement parent = node.get("parent");
			dto.parent_cid = (parent == null || parent.isJsonNull()) ? "" : ShopCommon.jsonElementNullStr(parent.getAsJsonObject().get("key"));
			// The depth is the number of pieces fullcat splits into on ">". For example, "A > B >
			// C" gives "3", and a name without ">", or an empty one, gives "1".
			dto.deep = String.valueOf(dto.fullcat.split(">").length);
			list.add(dto);
		}
		return list;
	}
}
