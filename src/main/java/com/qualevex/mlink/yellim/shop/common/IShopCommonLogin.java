package com.qualevex.mlink.yellim.shop.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.helper.LoginPopupHelper;

import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 쇼핑몰/도매몰 로그인. 브라우저(ChromeDriver)로 로그인 화면에 아이디와 비밀번호를 넣고, 로그인 뒤의 쿠키를 모아 쓴다.
 *
 * 쿠키는 cokieManager 에 "MAC주소(- 없이)+아이디+비밀번호+쇼핑몰코드" 키로 두고, 같은 키로 shopdtl(COOKIEKEY, COOKIES)
 * 에도 적어 다음 실행의 로그인(LoginDialog)이 다시 읽는다. 둔 쿠키가 아직 살아 있으면(isHealthCheck) 다시 로그인하지 않는다.
 * 카카오(shop0273)는 사람이 확인해야 하는 단계가 있어 화면 팝업(KaKaoLoginPopup)으로 로그인한다.
 */
public interface IShopCommonLogin {

	/** 로그인 쿠키 보관소: 키 → (쿠키 이름 → 값) */
	public static Map<String, Map<String, String>> cokieManager = new ConcurrentHashMap<>();

	/** 쇼핑몰별 로그인 화면. 여기에 없는 쇼핑몰은 브라우저 로그인을 할 수 없다. */
	public static Map<String, String> LOGIN_URL = Collections.unmodifiableMap(new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
			put("shop0003", "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=https://soffice.11st.co.kr");
			put("shop00031", "https://login.11st.co.kr/auth/front/selleroffice/login.tmall?returnURL=https://soffice.11st.co.kr");
			put("shop0004", "https://seller.interpark.com/login/form");
			put("shop0055", "https://nid.naver.com/nidlogin.login?url=https%3A%2F%2Fsell.smartstore.naver.com%2F");
			put("shop0057", "https://nid.naver.com/nidlogin.login?url=https%3A%2F%2Fadmin.pay.naver.com%2F");
			put("shop0067", "https://signin.esmplus.com/login");
			put("shop0068", "https://signin.esmplus.com/login");
			put("shop00671", "https://signin.esmplus.com/login");
			put("shop00681", "https://signin.esmplus.com/login");
			put("shop0075", "https://wing.coupang.com/login?ui_locales=&returnUrl=https%3A%2F%2Fwing.coupang.com%2F");
			put("shop0076", "https://spc.tmon.co.kr/member/login");
			put("shop0106", "https://scm.smelchi.com/login");
			put("shop0110", "https://eclogin.cafe24.com/Shop/");
			put("shop0211", "http://gdadmin.mall-admin.example/base/login.php");
			put("shop0287", "https://wpartner.wemakeprice.com/login");
			put("shop0372", "https://store.lotteon.com/cm/main/login_SO.wsp");
			put("shop0411", "https://po.ssgadm.com/login.ssg");
			put("shop0283", "https://www.domesin.com/shop.html?p=login.html");
			put("shop0284", "https://www.domesin.com/shop.html?p=login.html");
			put("shop0120", "https://ownerclan.com/V2/member/loginform.php");
			put("shop9994", "https://www.3mro.co.kr/shop/member/login.php");
			put("shop9995", "https://www.zentrade.co.kr/shop/member/login.php");
			put("shop9987", "https://onnme.co.kr/member/login.html");
		}
	});

	/** 외부 로그인 브라우저(LoginPopupHelper)가 대본을 가진 쇼핑몰 */
	public static List<String> POPUP_SHOP = java.util.Arrays.asList("shop0003", "shop00031", "shop0075", "shop0372", "shop0411", "shop0287");

	/** 첫 네트워크 장치의 MAC 주소 "AA-BB-CC-DD-EE-FF". 찾지 못하면 "". */
	public static String getLocalMacAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0 || ni.isLoopback()) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mac.length; i++) {
					sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e);
		}
		return "";
	}

	public static String getCookieKey(String id, String pw, String shopcd) {
		return String.format("%s%s%s%s", getLocalMacAddress().replace("-", ""), id, pw, shopcd);
	}

	/** 쿠키를 보관소와 shopdtl 에 둔다. DB 에 적지 못해도 보관소에는 남는다. */
	public static void keepCookies(String key, Map<String, String> cookies, String id, String shopcd) {
		cokieManager.put(key, cookies);
		Connection connection = null;
		PreparedStatement pstmt = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			pstmt = connection.prepareStatement(
					"UPDATE SHOPDTL SET COOKIEKEY = ?, COOKIES = ? WHERE COMPNO = ? AND SHOPCD = ? AND SHOPPINGID = ?");
			pstmt.setString(1, key);
			pstmt.setString(2, new ObjectMapper().writeValueAsString(cookies));
			pstmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(4, shopcd);
			pstmt.setString(5, id);
			pstmt.executeUpdate();
		} catch (Exception e) {
			YDMAStringUtil.Print(e);
		} finally {
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt, null);
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		}
	}

	/**
	 * 둔 쿠키로 쇼핑몰 첫 화면을 열어 로그인 화면으로 돌려보내지 않으면 살아 있는 것으로 본다. 죽은 쿠키는 보관소에서 뺀다.
	 * 카카오는 LOGIN_URL 에 없어 팝업 로그인이 넘어가는 판매자 화면을 연다.
	 */
	public static boolean isHealthCheck(String key, Map<String, String> cookies, String shopid, String userid) {
		boolean alive = false;
		String url = "shop0273".equals(shopid) ? "https://shopping-sell.kakao.com/hub" : LOGIN_URL.get(shopid);
		if (cookies != null && !cookies.isEmpty() && url != null) {
			try {
				String back = java.net.URLDecoder.decode(url, "UTF-8");
				int at = back.indexOf("=http");
				String home = at > 0 ? back.substring(at + 1) : url.substring(0, url.indexOf('/', url.indexOf("//") + 2));
				String landed = Jsoup.connect(home).cookies(cookies).userAgent("Mozilla/5.0").ignoreContentType(true)
						.ignoreHttpErrors(true).followRedirects(true).execute().url().toString();
				alive = !new java.net.URL(landed).getFile().toLowerCase().contains("login");
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		}
		if (!alive) {
			cokieManager.remove(key);
		}
		return alive;
	}

	/**
	 * 브라우저 로그인: 로그인 화면의 아이디 칸(비밀번호 칸 앞의 글 칸)과 비밀번호 칸을 채우고 Enter 로 보낸 뒤, 화면이 넘어가면
	 * 쿠키를 보관소에 둔다. 넘어가지 않으면 브라우저를 닫고 실패로 던진다.
	 */
	public static ChromeDriver browserLogin(String id, String pw, String shopcd, boolean headless, String key) throws Exception {
		String url = LOGIN_URL.get(shopcd);
		if (url == null) {
			throw new Exception("로그인할 수 없는 쇼핑몰입니다 : " + shopcd);
		}
		ChromeDriver driver = ChromeExtention.getInstace().setHeadlessMode(headless).getDriver();
		try {
			ChromeScript.get().get(driver, url);
			WebElement password = ChromeScript.get().until(driver, () -> driver.findElement(By.cssSelector("input[type=password]")));
			WebElement account = password.findElement(By.xpath(
					"preceding::input[(@type='text' or @type='email' or @type='tel' or not(@type)) and not(@disabled)][1]"));
			account.clear();
			account.sendKeys(id);
			password.clear();
			password.sendKeys(pw, Keys.ENTER);
			String before = driver.getCurrentUrl();
			for (int i = 0; i < 60 && driver.getCurrentUrl().equals(before); i++) {
				Thread.sleep(500);
			}
			if (driver.getCurrentUrl().equals(before)) {
				throw new Exception("로그인 화면이 넘어가지 않습니다.");
			}
			keepCookies(key, ChromeScript.get().getCookies(driver), id, shopcd);
			return driver;
		} catch (Exception e) {
			driver.quit();
			throw new Exception(String.format("사용자 아이디 : %s 로그인이 실패했습니다. (%s)", id, e.getMessage()));
		}
	}

	/** 도매몰(오너클랜, 3MRO, 젠트레이드 ...) 로그인 쿠키. 둔 쿠키가 살아 있으면 그것을 준다. */
	public static Map<String, String> DomeloginCookie(String id, String pw, String shopcd) throws Exception {
		String key = getCookieKey(id, pw, shopcd);
		if (cokieManager.get(key) != null && isHealthCheck(key, cokieManager.get(key), shopcd, id)) {
			return cokieManager.get(key);
		}
		browserLogin(id, pw, shopcd, true, key).quit();
		return cokieManager.get(key);
	}

	public static ChromeDriver login3Mro(String id, String pw, String shopcd, boolean headless) throws Exception {
		return browserLogin(id, pw, shopcd, headless, getCookieKey(id, pw, shopcd));
	}

	/** 위메프 로그인. 쿠키는 getCookieKey(id, pw, shopid) 키로 보관소에 남는다. */
	public static ChromeDriver loginWemarket(String id, String pw, boolean headless, String shopid) throws Exception {
		return browserLogin(id, pw, shopid, headless, getCookieKey(id, pw, shopid));
	}

	/**
	 * 올웨이즈 판매자 API 로그인. 응답의 값(token 등)을 이름 그대로 담아 준다. token 이 없으면 실패로 던진다.
	 */
	public static Map<String, String> loginAlwayzInfo(String id, String pw, String shopcd) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("email", id);
		body.addProperty("password", pw);
		String response = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/login")
				.header("Content-Type", "application/json").requestBody(body.toString())
				.userAgent("Mozilla/5.0").ignoreContentType(true).ignoreHttpErrors(true)
				.method(org.jsoup.Connection.Method.POST).execute().body();
		Map<String, String> info = new HashMap<>();
		for (Map.Entry<String, JsonElement> e : JsonParser.parseString(response).getAsJsonObject().entrySet()) {
			if (e.getValue().isJsonPrimitive()) {
				info.put(e.getKey(), e.getValue().getAsString());
			}
		}
		if (info.get("token") == null) {
			throw new Exception("올웨이즈 로그인이 실패했습니다. (" + shopcd + ")");
		}
		return info;
	}

	/**
	 * 브라우저로 로그인해 화면을 넘겨받는다. authkey 와 extra1/2(스마트스토어 2차 인증값)는 로그인 화면이 묻는 곳에서만 쓴다.
	 */
	default ChromeDriver login(String id, String pw, String shopcd, boolean headless, String authkey, String extra1,
			String extra2) throws Exception {
		ChromeDriver driver = browserLogin(id, pw, shopcd, headless, getCookieKey(id, pw, shopcd));
		for (String value : new String[] { authkey, extra1, extra2 }) {
			List<WebElement> ask = driver.findElements(By.cssSelector("input[type=text]:not([disabled]), input[type=tel]:not([disabled])"));
			if (value == null || value.isEmpty() || ask.isEmpty()) {
				break;
			}
			ask.get(0).sendKeys(value, Keys.ENTER);
			Thread.sleep(1000);
		}
		return driver;
	}

	/** 카페24 관리자 로그인. 쿠키는 "아이디+비밀번호+오늘날짜" 키로 보관소에 남는다(하루 동안 다시 쓴다). */
	default ChromeDriver loginCafe24(String id, String pw, boolean headless, String shopcd) throws Exception {
		return browserLogin(id, pw, shopcd, headless, String.format("%s%s%s", id, pw, LocalDate.now()));
	}

	default Map<String, String> loginCookie(String id, String pw, String shopcd, boolean headless, String authkey)
			throws Exception {
		return loginCookie(id, pw, shopcd, headless, authkey, "", "");
	}

	/**
	 * 로그인 쿠키. 둔 쿠키가 살아 있으면 그것을, 아니면 새로 로그인한다. 카카오는 화면 팝업으로, 외부 로그인 브라우저가 대본을 가진
	 * 쇼핑몰은 그것으로 먼저, 나머지(또는 그것이 빈 쿠키를 준 경우)는 브라우저 로그인으로 받는다. 실패하면 빈 맵.
	 */
	default Map<String, String> loginCookie(String id, String pw, String shopcd, boolean headless, String authkey,
			String extra1, String extra2) throws Exception {
		String key = getCookieKey(id, pw, shopcd);
		Map<String, String> cookies = cokieManager.get(key);
		if (cookies != null && isHealthCheck(key, cookies, shopcd, id)) {
			return cookies;
		}
		cookies = new HashMap<>();
		if (shopcd.equals("shop0273")) {
			cookies = LoginPopupHelper.convertToMapCookie(LoginPopupHelper.getCookies(shopcd, id, pw));
		} else if (POPUP_SHOP.contains(shopcd)) {
			cookies = LoginPopupHelper.convertToMapCookie(LoginPopupHelper.getCookies(shopcd, id, pw, authkey));
		}
		if (!cookies.isEmpty()) {
			keepCookies(key, cookies, id, shopcd);
			return cookies;
		}
		try {
			login(id, pw, shopcd, headless, authkey, extra1, extra2).quit();
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return new HashMap<>();
		}
		return cokieManager.getOrDefault(key, new HashMap<>());
	}

	/**
	 * 네이버페이 센터 쿠키. 네이버 로그인 뒤 payCenterId 센터의 관리 화면을 열어 그 센터의 쿠키를 받는다.
	 */
	default Map<String, String> loginNaverPayCookie(String id, String pw, String shopcd, boolean headless, String authkey,
			String payCenterId) throws Exception {
		String key = getCookieKey(id, pw, shopcd) + payCenterId;
		Map<String, String> cookies = cokieManager.get(key);
		if (cookies != null && isHealthCheck(key, cookies, shopcd, id)) {
			return cookies;
		}
		ChromeDriver driver = login(id, pw, shopcd, headless, authkey, "", "");
		try {
			ChromeScript.get().get(driver, "https://admin.pay.naver.com/o/v3/home?merchantNo=" + payCenterId);
			cookies = ChromeScript.get().getCookies(driver);
			keepCookies(key, cookies, id, shopcd);
			return cookies;
		} finally {
			driver.quit();
		}
	}
}
