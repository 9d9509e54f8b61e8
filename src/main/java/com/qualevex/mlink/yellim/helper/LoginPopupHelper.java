package com.qualevex.mlink.yellim.helper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.jcef.CookieMapModel;
import com.qualevex.mlink.yellim.shop.jcef.KaKaoLoginPopup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LoginPopupHelper {
	/**
	 * Builds a BrowserConfig for one shop code. An unknown code leaves the URLs and script null,
	 * and a null code makes the switches throw NullPointerException.
	 */
	private static class ShopConfig  {

		BrowserConfig config;

		/**
		 * "shop0003" and "shop00031" map to the same URLs and script.
		 */
		public static ShopConfig builder(String shopcd, String id, String pw, String authKey, boolean isClose) {

			BrowserConfig config = new BrowserConfig();
			config.setShopcd(shopcd);
			config.setLoginid(id);
			config.setPasswd(pw);
			config.setAuthkey(authKey);
			config.setClose(isClose);

			return new ShopConfig(config);
		}

		public ShopConfig(BrowserConfig config) {
			this.config = config;
			this.setDefaultUrl(config.shopcd);
			this.setSuccesUrl(config.shopcd);
			this.setScript(config.shopcd);
		}

		public BrowserConfig build() {
			return this.config;
		}

		public void setDefaultUrl(String shopcd) {
			switch (shopcd) {
			case "shop00031":
			case "shop0003":
				config.setDefaultUrl("https://login.11st.co.kr/auth/front/selleroffice/login.tmall" + //
						"?returnURL=https://soffice.11st.co.kr");
				break;
			case "shop0273":
				config.setDefaultUrl("https://accounts.kakao.com/login/?" + //
						"continue=https%253A%252F%252Fshopping-sell.kakao.com%252Fhub#login");
				break;
			case "shop0075":
				config.setDefaultUrl("https://wing.coupang.com/login?ui_locales=&returnUrl=https%3A%2F%2Fwing.coupang.com%2F");
				break;
			case "shop0372":
				config.setDefaultUrl("https://store.lotteon.com/cm/main/login_SO.wsp");
				break;
			case "shop0411":
				config.setDefaultUrl("https://po.ssgadm.com");
				break;
			case "shop0287":
				config.setDefaultUrl("https://wpartner.wemakeprice.com");
				break;
			}

		}

		public void setSuccesUrl(String shopcd) {
			switch (shopcd) {
			case "shop00031":
			case "shop0003":
				config.setLoginSuccesUrl("https://soffice.11st.co.kr/view/main");
				break;
			case "shop0273":
				config.setLoginSuccesUrl("https://shopping-sell.kakao.com/hub");
				break;
			case "shop0075":
				config.setLoginSuccesUrl("https://wing.coupang.com/");
				break;
			case "shop0372":
				config.setLoginSuccesUrl("https://store.lotteon.com/cm/main/index_SO.wsp");
				break;
			case "shop0411":
				config.setLoginSuccesUrl("https://po.ssgadm.com/main.ssg");
				break;
			case "shop0287":
				config.setLoginSuccesUrl("https://wpartner.wemakeprice.com/main");
				break;
			}
		}

		public void setScript(String shopcd) {
			switch (shopcd) {
			case "shop00031":
			case "shop0003":
				config.setScript(get11stBrowserScript().toString());
				break;
			case "shop0273":
				config.setScript(getKakaoBrowserScript().toString());
				break;
			case "shop0075":
				config.setScript(getCoupangBrowserScript().toString());
				break;
			case "shop0372":
				config.setScript(getLotteOnBrowserScript().toString());
				break;
			case "shop0411":
				config.setScript(getSSGBrowserScript().toString());
				break;
			case "shop0287":
				config.setScript(getWemarketBrowserScript().toString());
				break;
			default:
				break;
			}
		}

		private StringBuilder get11stBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();

			String idxPath = "//*[@id=\"loginName\"]"; // document.getElementById("loginName");
			String pwxPath = "//*[@id=\"passWord\"]"; // document.getElementById("passWord");
			String btxPath = "//*[@id=\"loginbutton\"]"; // document.getElementById("loginbutton");
			// Each field is found by XPath; if an id is absent, singleNodeValue is null and the
			// assignments below throw in the page.
			stringBuilder.append(String.format("var _id = document.evaluate('%s', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue; \r\n", idxPath));
			stringBuilder.append(String.format("var _pw = document.evaluate('%s', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue; \r\n", pwxPath));
			stringBuilder.append(String.format("var _btn = document.evaluate('%s', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue; \r\n", btxPath));
			stringBuilder.append(String.format(" _id.value = '%s'; \r\n", "kdj.id"));
			stringBuilder.append(String.format(" _pw.value = '%s'; \r\n", "kdj.pw"));
			stringBuilder.append(" $(\'button.c-button.c-button--submit\').trigger(\'click\'); ");
			return stringBuilder;
		}

		/**
		 * Retries every 500 ms until both inputs exist, then fills them and focuses the captcha
		 * box so the user finishes by hand.
		 */
		private StringBuilder getWemarketBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("var setIdAndPw = function(){ ");
			stringBuilder.append("\t\tvar _loginId = document.querySelector('input[name=loginid]'); ");
			stringBuilder.append("\t\tvar _loginPw = document.querySelector('input[name=loginpassword]'); ");
			stringBuilder.append("\t\tvar _captchaInput = document.getElementById('_captchaWord'); ");
			stringBuilder.append("\t\tif (_loginId && _loginPw) { ");
			stringBuilder.append("\t\t_loginId.value = 'kdj.id'; ");
			stringBuilder.append("\t\t_loginPw.value = 'kdj.pw'; ");
			stringBuilder.append("\t\t\tdocument.querySelector('body > .wrap').style.minWidth = 'unset'; ");
			stringBuilder.append("\t\t\t_captchaInput.focus(); ");
			stringBuilder.append("\t\t} else { ");
			stringBuilder.append("\t\t\tsetTimeout(setIdAndPw, 500); ");
			stringBuilder.append("\t\t} ");
			stringBuilder.append("\t}; ");
			stringBuilder.append("\tsetIdAndPw(); ");

			return stringBuilder;
		}

		private StringBuilder getLotteOnBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();

			// The 1000 ms delay gives the login page time to render its inputs before they are
			// filled.
			stringBuilder.append(" let lotteLogin = new Promise((resolve, reject) => { \r\n");
			stringBuilder.append("    setTimeout(()=> { \r\n");
			stringBuilder.append(" $(\'#mf_loginUserId\').val(\'kdj.id\');   \r\n");
			stringBuilder.append(" $(\'#mf_sct_passwd\').val(\'kdj.pw\');  \r\n");
			stringBuilder.append("  resolve(true);   \r\n");
			stringBuilder.append("   resolve(true); \r\n");
			stringBuilder.append(" }, 1000) \r\n");
			stringBuilder.append(" });  \r\n");
			stringBuilder.append("lotteLogin.then((successMessage) => { \r\n");
			stringBuilder.append("          $(\'#mf_btn_login\').get(0).click(); \r\n");
			stringBuilder.append("  }); \r\n");

			return stringBuilder;
		}

		private static StringBuilder getSSGBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();
			// Waits only 100 ms before filling, shorter than the other shops.
			stringBuilder.append(" let ssGLogin = new Promise((resolve, reject) => { \r\n");
			stringBuilder.append("    setTimeout(()=> { \r\n");
			stringBuilder.append("    $(\'#userId\').val(\'kdj.id\'); \r\n");
			stringBuilder.append("$('#userPwd').val('kdj.pw'); \r\n");
			stringBuilder.append("resolve(true); \r\n");
			stringBuilder.append("}, 100); \r\n");
			stringBuilder.append("}); \r\n");
			stringBuilder.append(" ssGLogin.then((successMessage) => { \r\n");
			stringBuilder.append(" $(\'.set_btn > a\').get(0).click(); \r\n");
			stringBuilder.append("}); \r\n");

			return stringBuilder;
		}

		/**
		 * Focus followed by insertText enters the values as edited text in the focused field,
		 * rather than setting the value property directly.
		 */
		private StringBuilder getKakaoBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("  let kakaoLogin = new Promise((resolve, reject) => {   \r\n");
			stringBuilder.append("\t\tsetTimeout(()=> {   \r\n");
			stringBuilder.append("\t\tdocument.querySelector('#loginId--1').focus()  \r\n");
			stringBuilder.append("\t\tdocument.execCommand('insertText', false, 'kdj.id');  \r\n");
			stringBuilder.append("\t\tdocument.querySelector('#password--2').focus()  \r\n");
			stringBuilder.append("\t\tdocument.execCommand('insertText', false, 'kdj.pw');  \r\n");
			stringBuilder.append("\t\tresolve(true);     \r\n");
			stringBuilder.append("\t}, 1000)   \r\n");
			stringBuilder.append("\t});    \r\n");
			stringBuilder.append("\tkakaoLogin.then((successMessage) => {   \r\n");
			stringBuilder.append(
					"\t\tdocument.querySelector('#mainContent > div > div > form > div.confirm_btn > button.btn_g.highlight.submit').click();  \r\n");
			stringBuilder.append("\t});   \r\n");

			return stringBuilder;
		}

		/**
		 * Fills both fields after 1000 ms, then clicks the submit button once the promise
		 * resolves.
		 */
		private StringBuilder getCoupangBrowserScript() {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("  let coupangLogin = new Promise((resolve, reject) => {   \r\n");
			stringBuilder.append("\t\tsetTimeout(()=> {   \r\n");
			stringBuilder.append("\t\tdocument.querySelector('#username').value = 'kdj.id'  \r\n");
			stringBuilder.append("\t\tdocument.querySelector('#password').value = 'kdj.pw'  \r\n");
			stringBuilder.append("\t\tresolve(true);     \r\n");
			stringBuilder.append("\t}, 1000)   \r\n");
			stringBuilder.append("\t});    \r\n");
			stringBuilder.append("\tcoupangLogin.then((successMessage) => {   \r\n");
			stringBuilder.append("\t\tdocument.querySelector('#kc-login').click();  \r\n");
			stringBuilder.append("\t});   \r\n");

			return stringBuilder;
		}
	}

	/**
	 * Plain bean serialised by Jackson through its getters; the JSON it produces is what login
	 * passes to the browser jar.
	 */
	private static class BrowserConfig {
		private String shopcd;
		private String loginid;
		private String passwd;
		private String authkey;
		private String defaultUrl;
		private String loginSuccesUrl;
		private String script;
		private boolean isClose;

		public boolean isClose() {
			return isClose;
		}

		public void setClose(boolean isClose) {
			this.isClose = isClose;
		}

		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getLoginid() {
			return loginid;
		}

		public void setLoginid(String loginid) {
			this.loginid = loginid;
		}

		public String getPasswd() {
			return passwd;
		}

		public void setPasswd(String passwd) {
			this.passwd = passwd;
		}

		public String getAuthkey() {
			return authkey;
		}

		public void setAuthkey(String authkey) {
			this.authkey = authkey;
		}

		public String getDefaultUrl() {
			return defaultUrl;
		}

		public void setDefaultUrl(String defaultUrl) {
			this.defaultUrl = defaultUrl;
		}

		public String getLoginSuccesUrl() {
			return loginSuccesUrl;
		}

		public void setLoginSuccesUrl(String loginSuccesUrl) {
			this.loginSuccesUrl = loginSuccesUrl;
		}

		public String getScript() {
			return script;
		}

		public void setScript(String script) {
			this.script = script;
		}
	}

	/**
	 * Reads a stream line by line and prints each line; it ends at end of stream or on the first
	 * IO error.
	 */
	private static class StreamGobbler extends Thread {
		InputStream is;
		String value = "";

		public StreamGobbler(InputStream is) {
			this.is = is;
		}

		@Override
		public void run() {
			try {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String line = null;
				while ((line = br.readLine()) != null) {
					YDMAStringUtil.Print(line);
				}
			} catch (IOException ioe) {
				YDMAStringUtil.Print(ioe);
			}
		}
	}

	/**
	 * Joins the three parts with "_" and adds ".txt"; an empty part becomes "blank", e.g.
	 * ("shop0003", "", "k1") gives "shop0003_blank_k1.txt". A null part throws
	 * NullPointerException.
	 */
	private static String getCookieFileName(String shopcd, String loginid, String authKey) {
		return Arrays.asList(shopcd, loginid, authKey)
				.stream()
				.map(p -> p.isEmpty() ? "blank" : p)
				.collect(Collectors.joining("_", "", ".txt"));
	}

	/**
	 * Returns "" when the file is missing. The file is deleted after reading, so a second call for
	 * the same path returns "".
	 */
	public static String readFileLines(String filePath) throws IOException {

		// 파일 존재 여부 확인 (없으면 빈 문자열 반환)
		File file = new File(filePath);
		if (!file.exists()) {
			return "";
		}

		// 파일의 모든 줄을 읽어옴 (UTF-8 인코딩 지정)
		List<String> lines = Files.readAllLines(Paths.get(filePath), StandardCharsets.UTF_8);
		// Lines are joined with no separator, so line breaks in the file are lost.
		StringBuffer sb = new StringBuffer();
		for (String line : lines) {
			sb.append(line);
		}
		if(file.delete()) { 
	      YDMAStringUtil.Print("File deleted successfully");
	    } 
	    else { 
	    	YDMAStringUtil.Print("Failed to delete the file"); 
	    }
		return sb.toString();
	}
	
	/**
	 * Returns "" if JSON serialisation fails. Base64 output has no spaces, so it stays one
	 * argument when login splits the command on whitespace.
	 */
	private static String getLoginEncoder(String shopcd, String id, String pw, String authKey, boolean isClose) {
		String ret = "";
		
		ObjectMapper mapper = new ObjectMapper();
		
		BrowserConfig browserConfig = ShopConfig.builder(shopcd, id, pw, authKey, isClose).build();
		
		try {
			String json = mapper.writeValueAsString(browserConfig);
		    // getBytes() uses the platform default charset, not a fixed one.
		    ret = Base64.getEncoder().encodeToString(json.getBytes());
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	    
	    return ret;
	}
	
	public static String getCookies(String shopcd, String id, String pw, String authKey) {
		return getCookies(shopcd, id, pw, authKey, true);
	}

	/**
	 * Runs the browser process and then reads the cookie file named from shopcd, id and authKey.
	 * The password is not part of the name. Returns "" on any IO or interrupt failure.
	 */
	public static String getCookies(String shopcd, String id, String pw, String authKey, boolean isClose) {
		try {
			String param = LoginPopupHelper.getLoginEncoder(shopcd, id, pw, authKey, isClose);
			
			LoginPopupHelper.login(param);
			
			return LoginPopupHelper.readFileLines(getCookieFileName(shopcd, id, authKey));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Blocks until the child process's output and error streams are fully read and the process has
	 * ended.
	 */
	public static void login(String param) throws IOException, InterruptedException {
		Path currentPath = Paths.get("");
		String curruntFolder = currentPath.toAbsolutePath().toString();

		// The jar path is relative, so it resolves against the JVM's working directory.
		String cmd = String.format("java -jar mlinkBroswer.jar %s ", param);

		Runtime run = Runtime.getRuntime();

		Process p = null;
		
		try {
			p = run.exec(cmd);
			// Both streams are drained on their own threads, so the child cannot stall on a full
			// pipe buffer.
			StreamGobbler gb1 = new StreamGobbler(p.getInputStream());
			StreamGobbler gb2 = new StreamGobbler(p.getErrorStream());
			gb1.start();
			gb2.start();

			// Busy-waits with no sleep until both readers hit end of stream, which keeps one core
			// busy for the whole run.
			while (true) {
				if (gb1.isAlive() == false && gb2.isAlive() == false) {
					break;
				}
			}
			YDMAStringUtil.Print("Thread gb1 Status : " + gb1.getState());
			YDMAStringUtil.Print("Thread gb2 Status : " + gb2.getState());
			p.waitFor();
		} catch (Exception e) {
			YDMAStringUtil.Print(e.toString());
		} finally {
			// The process is destroyed even after a normal exit, and also when an exception
			// occurred.
			if(p != null) p.destroy();
			
		}
		YDMAStringUtil.Print(" test------");
	}

	static boolean isNotHasCookie = true;
	static String val = "";
	static CookieMapModel model = null;

	/**
	 * Keeps only pieces that split into exactly two parts. "a=1; b=2" gives {"a":"1", " b":"2"}
	 * with the key's leading space kept; "c=" and "d=x=y" are dropped.
	 */
	public static Map<String, String> convertToMapCookie(String val) {
		Map<String, String> mapRet = new HashMap<>();
		for (String s : Arrays.asList(val.split(";"))) {
			String[] item = s.split("=");
			if (item.length == 2) {
				mapRet.put(item[0], item[1]);
			}
		}

		return mapRet;
	}

	/**
	 * Shows the popup and polls a static flag every 50 ms until the listener supplies the cookie
	 * string. The flag and result are static fields shared by every caller.
	 */
	public static String getCookies(String shopcd, String id, String pw) {
		KaKaoLoginPopup.getInstance(shopcd, id, pw, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				isNotHasCookie = false;
				val = e.getActionCommand();
				YDMAStringUtil.Print("============================");
				YDMAStringUtil.Print("쿠키" + val);
				YDMAStringUtil.Print("============================");
			}
		});
		KaKaoLoginPopup.getInstance().setSize(400, 600);
		KaKaoLoginPopup.getInstance().setVisible(true);

		while (isNotHasCookie) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}

		if (!isNotHasCookie) {
			// The flag is reset so the next call waits again instead of returning the old value at
			// once.
			isNotHasCookie = true;
			KaKaoLoginPopup.getInstance().close();
		}

		return val;
	}
}
