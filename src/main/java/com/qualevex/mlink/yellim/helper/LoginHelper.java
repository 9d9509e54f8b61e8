package com.qualevex.mlink.yellim.helper;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 쇼핑몰 판매자 로그인. 브라우저 로그인과 쿠키 보관은 IShopCommonLogin 이 하고, 여기서는 쇼핑몰
 * 계정(ShoppingmallDTO)으로 부르거나, API 로 로그인하는 쇼핑몰(올웨이즈, 토스쇼핑)의 요청을 만든다.
 */
public class LoginHelper {

	private static final String ALWAYZ_LOGIN_URL = "https://alwayz-seller-back.ilevit.com/sellers/login";
	private static final String TOSS_MY_INFO_URL = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info";

	/**
	 * Empty anonymous subclass, so all logins run the interface's own default methods.
	 */
	private static final IShopCommonLogin commonLogin = new IShopCommonLogin() {
	};

	/**
	 * 계정 화면의 로그인 확인. 쇼핑몰코드·아이디·비밀번호로 로그인해 쿠키를 받아 둔다(다음 작업이 다시 쓴다).
	 * @param chanelNo 다중매장의 채널(매장) 번호, 없으면 ""
	 * @param extra 로그인 중 더 묻는 값, 없으면 ""
	 * @param headless 브라우저를 숨길지
	 * @return 로그인 쿠키, 실패하면 빈 맵
	 */
	public static Map<String, String> login(ShoppingmallDTO shopInfo, String chanelNo, String extra, boolean headless) throws Exception {
		return commonLogin.loginCookie(shopInfo.getSHOPPINGID(), shopInfo.getPASSWORD(), shopInfo.getSHOPCD(), headless,
				shopInfo.getAUTHKEY1(), chanelNo, extra);
	}

	/** 상품 작업 전에 받는 쇼핑몰 로그인 쿠키 (브라우저는 숨긴다). 실패하면 빈 맵 */
	public static Map<String, String> loginCookie(ShoppingmallDTO shopInfo) throws Exception {
		// Always headless, and called without a channel number or extra value.
		return commonLogin.loginCookie(shopInfo.getSHOPPINGID(), shopInfo.getPASSWORD(), shopInfo.getSHOPCD(), true,
				shopInfo.getAUTHKEY1());
	}

	/**
	 * 올웨이즈 판매자 로그인. 응답의 토큰과 판매자 번호를 "token", "sellerId" 로 돌려준다.
	 * 로그인이 거절되면 두 값이 없는 맵.
	 */
	public static Map<String, String> loginAlwayzInfo(String id, String pw, String shopcd) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("id", id);
		body.addProperty("password", pw);
		// ignoreHttpErrors keeps a rejected login from throwing, so the status in the JSON body
		// decides.
		Connection.Response rs = Jsoup.connect(ALWAYZ_LOGIN_URL)
				.header("Content-Type", "application/json")
				.requestBody(body.toString())
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.execute();

		Map<String, String> loginInfo = new HashMap<>();
		// A body that is not a JSON object throws here rather than returning an empty map.
		JsonObject json = JsonParser.parseString(rs.body()).getAsJsonObject();
		// A missing status counts as success; only a status other than 200 returns early.
		if (json.has("status") && json.get("status").getAsInt() != 200) {
			YDMAStringUtil.Print(String.format("[%s] 올웨이즈 로그인 실패 : %s", shopcd, rs.body()));
			return loginInfo;
		}
		// Fields may sit under "data" or at the top level; both shapes are read.
		JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
		if (data.has("token")) {
			loginInfo.put("token", data.get("token").getAsString());
		}
		// sellerId is used over _id when both are present.
		if (data.has("sellerId")) {
			loginInfo.put("sellerId", data.get("sellerId").getAsString());
		} else if (data.has("_id")) {
			loginInfo.put("sellerId", data.get("_id").getAsString());
		}
		return loginInfo;
	}

	/** 토스쇼핑 판매자센터 로그인 쿠키, 받지 못하면 null */
	public static Map<String, String> getTossCookies(String id, String pw) {
		try {
			Map<String, String> cookies = commonLogin.loginCookie(id, pw, MallCode.토스쇼핑, true, "");
			// An empty cookie map becomes null, the same result as a thrown login.
			return cookies.isEmpty() ? null : cookies;
		} catch (Exception e) {
			YDMAStringUtil.Print("토스쇼핑 로그인 실패 : " + e.getMessage());
			return null;
		}
	}

	/**
	 * 토스쇼핑 가맹점 번호 (my-info 의 merchantMappingInfo). authkey1 은 1부터 세는 가맹점 순번이고
	 * 0 이면 첫 번째. 가져오지 못하면 -99.
	 */
	public static int getTossMerchantID(Map<String, String> cookies, String authkey1) {
		try {
			JsonObject json = getTossMyInfo(cookies);
			// A missing resultType throws inside the try and also gives -99.
			if (!json.get("resultType").getAsString().equals("SUCCESS")) {
				return -99;
			}
			JsonArray merchants = json.getAsJsonObject("success").getAsJsonArray("merchantMappingInfo");
			// authkey1 "3" picks index 2; "0" and "1" both pick index 0. A value that is not a
			// number, or is past the list, gives -99.
			int order = Integer.parseInt(authkey1.trim());
			return merchants.get(order == 0 ? 0 : order - 1).getAsJsonObject().get("merchantId").getAsInt();
		} catch (Exception e) {
			YDMAStringUtil.Print("토스쇼핑 가맹점 번호 조회 실패 : " + e.getMessage());
			return -99;
		}
	}

	/** 쿠키로 my-info 가 성공하면 true */
	public static boolean tossHealthCheck(Map<String, String> cookies) {
		try {
			// Any failure, network or parsing, returns false.
			return getTossMyInfo(cookies).get("resultType").getAsString().equals("SUCCESS");
		} catch (Exception e) {
			return false;
		}
	}

	private static JsonObject getTossMyInfo(Map<String, String> cookies) throws Exception {
		// HTTP errors do not throw here; a body that is not JSON throws to the caller, which
		// catches it.
		Connection.Response rs = Jsoup.connect(TOSS_MY_INFO_URL)
				.cookies(cookies)
				.method(Connection.Method.GET)
				.ignoreHttpErrors(true)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		return JsonParser.parseString(rs.body()).getAsJsonObject();
	}
}
