package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Singleton that obtains Cafe24 admin API access tokens through the OAuth authorization-code flow
 * and caches them for the life of the process.
 */
public class Cafe24AcessToken {
	private static Cafe24AcessToken context = new Cafe24AcessToken();
	IShopOrderCommand ctx = null;
	
	/**
	 * Static and shared by every caller; the key is shop id concatenated with password, so
	 * changing either value forces a fresh token.
	 */
	private static Map<String, String> accessTokenMap = new HashMap<String, String>();
	
	private Cafe24AcessToken() {
		
	}
	
	public static Cafe24AcessToken get() {
		return context;
	}
	
	/**
	 * Returns a cached token if the dashboard call still accepts it; otherwise runs the browser
	 * login again and replaces the entry. The result can be null or empty when login or the token
	 * exchange fails, and that value is cached too.
	 */
	public String getAccessToken(ShoppingmallDTO shoppingMallDetailDto) {
		// Tokens are cached per shop id + password; a cached token is checked against the dashboard API before reuse
		String key = shoppingMallDetailDto.getSHOPPINGID() + shoppingMallDetailDto.getPASSWORD();
		if ( accessTokenMap.get(key) == null ) {
			String code = getAuthorizationCode(shoppingMallDetailDto);
			accessTokenMap.put(key, getClientCredentials(shoppingMallDetailDto, code));
		} else {
			try {
				String dashboardUrl = String.format("https://%s.cafe24api.com/api/v2/admin/dashboard", shoppingMallDetailDto.getSHOPPINGID());
				Connection.Response dashboardResponse = Jsoup.connect(dashboardUrl)
						.header("Authorization", "Bearer " + accessTokenMap.get(key))
					    .header("Content-Type", "application/json")
					    .followRedirects(true)
					    .ignoreContentType(true)
					    .method(Connection.Method.GET)
					    .execute();
				// Any non-200 reply, not only 401, discards the cached token and repeats the whole
				// authorization.
				if ( dashboardResponse.statusCode() != 200 ) {
					String code = getAuthorizationCode(shoppingMallDetailDto);
					accessTokenMap.put(key, getClientCredentials(shoppingMallDetailDto, code));
				}
			} catch (IOException e) {
				// Jsoup throws on HTTP error statuses by default, so an expired token usually
				// arrives here rather than at the status check above.
				e.printStackTrace();
				String code = getAuthorizationCode(shoppingMallDetailDto);
				accessTokenMap.put(key, getClientCredentials(shoppingMallDetailDto, code));
			}
		}
		
		return accessTokenMap.get(key);
	}
	
	/**
	 * Builds the authorize URL; client id and callback URL are appended without URL encoding, so
	 * they must already be URL-safe.
	 */
	public static String getAuthGrantType(String mallId, String clientId, String callbackURL) {
		return getAuthorizeUrl(mallId)
				+ "?response_type=code&client_id="
				+ clientId
				+ "&redirect_uri="
				+ callbackURL
				+ "&scope="
				+ "mall.read_product,mall.write_product,mall.read_category,mall.write_category,mall.read_store";
	}
	
	public static String getAuthorizeUrl(String mallId) {
		return "https://" + mallId + "." + "cafe24api.com/api/v2/oauth/authorize";
	}
	
	public static String getTokenUrl(String mallId) {
		return "https://" + mallId + "." + "cafe24api.com/api/v2/oauth/token";
	}
	
	/**
	 * Drives Chrome through the Cafe24 login and consent pages and returns the code from the
	 * redirect URL, or null on any exception. The same shop id serves as both mall id and login
	 * id, and the XPaths depend on the current page layout.
	 */
	public static String getAuthorizationCode(ShoppingmallDTO shopInfo) {
		String callBackUrl	= shopInfo.getAPIKEY();
		String mallId		= shopInfo.getSHOPPINGID();
		String clientId		= shopInfo.getAUTHKEY1();
		String loginID		= shopInfo.getSHOPPINGID();
		String loginPw		= shopInfo.getPASSWORD();
		String authorizationRedirect = getAuthGrantType(mallId, clientId, callBackUrl);
		
		ChromeDriver driver = null;
		try {
			driver = ChromeExtention.getInstace().getDriver();
			driver.get(authorizationRedirect);
			
			WebElement elementloginBox = driver.findElement(By.xpath("/html/body/div[2]/div/section/div/form/div[1]"));
			elementloginBox.findElement(By.id("mall_id")).sendKeys(loginID);
			elementloginBox.findElement(By.id("userpasswd")).sendKeys(loginPw);

			elementloginBox.findElement(By.xpath("/html/body/div[2]/div[2]/section/div/form/div/div[2]/button")).click();
			
			// Fixed two-second waits give each page time to load before the next lookup;
			// shortening them can make the optional steps below miss their elements.
			Thread.sleep(2000);
			
			// The password-change prompt appears only sometimes, so a missing element is expected
			// and only logged.
			try {
				WebElement login = driver.findElement(By.xpath("/html/body/div[2]/div/div/div[1]/div[4]"));
				login.findElement(By.id("iptBtnEm")).click();
			} catch (Exception e) {
				YDMAStringUtil.Print("비밀번호변경할게 없습니다.");
			}
			
			Thread.sleep(2000);
			
			// The consent page can be skipped when consent was already granted.
			try {
				WebElement btnsubmit = driver.findElement(By.xpath("/html/body/div/div[4]"));
				btnsubmit.findElement(By.className("btnSubmit")).click();
			} catch (Exception e) {
				YDMAStringUtil.Print("동의함이 없습니다.");
			}
			
			Thread.sleep(2000);
			try {
				if ( ExpectedConditions.alertIsPresent().apply(driver) != null ) driver.switchTo().alert().accept();
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
			}
			
			Thread.sleep(2000);
			
			// The authorization code is read from the query string of the redirect target
			String redirectUrl = driver.getCurrentUrl();
			String code = "";
	        // The redirect URL is parsed with the platform default charset. The first parameter
	        // whose name contains "code" wins, so empty is returned if none matches.
	        List <NameValuePair> params = URLEncodedUtils.parse(redirectUrl, Charset.defaultCharset());
	        for (NameValuePair param : params) {
	        	if ( param.getName().contains("code") ) {
	        		code = param.getValue();
	        		break;
	        	}
	        }
	        
	        YDMAStringUtil.Print("code=" + code);
	        
	        return code;
		} catch (Exception e) {
			return null;
		} finally {
			// The finally block runs after the return value is computed, so the browser window
			// closes on both the success and failure paths.
			driver.close();
		} 

	}

	/**
	 * Exchanges the code for a token using HTTP Basic auth, client id and secret joined by ":" and
	 * Base64-encoded; e.g. "id:sec" becomes "aWQ6c2Vj". Returns empty on failure.
	 */
	public static String getClientCredentials(ShoppingmallDTO shopInfo, String code) {
		// The token is pulled out with a regex instead of a JSON parser, so it matches only while
		// access_token is a quoted string.
		Pattern pat = Pattern.compile(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*");
		
		String mallId		= shopInfo.getSHOPPINGID();
		String clientId		= shopInfo.getAUTHKEY1();		
		String clientSecret	= shopInfo.getAUTHKEY2();
		String callBackUrl	= shopInfo.getAPIKEY();
		
		String tokenUrl = getTokenUrl(mallId);
		String auth = clientId + ":" + clientSecret;
		
		String authentication = Base64.getEncoder().encodeToString(auth.getBytes());
		String content = "grant_type=authorization_code&code=" + code + "&redirect_uri=" + callBackUrl;
		
		BufferedReader reader = null;
		HttpsURLConnection connection = null;
		String returnValue = "";
		try {
			URL url = new URL(tokenUrl);
			connection = (HttpsURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Authorization", "Basic " + authentication);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setRequestProperty("Accept", "application/json");

			PrintStream os = new PrintStream(connection.getOutputStream());
			os.print(content);
			os.close();
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			String line = null;
			// The buffer size is only an initial capacity; 2048 is used when the server sends no
			// Content-Length.
			StringWriter out = new StringWriter( connection.getContentLength() > 0 ? connection.getContentLength() : 2048 );
			while ((line = reader.readLine()) != null) {
				out.append(line);
			}
			
			Matcher matcher = pat.matcher(out.toString());
			if (matcher.matches() && matcher.groupCount() > 0) {
				returnValue = matcher.group(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			YDMAStringUtil.Print("Error : " + e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {}
			}
			connection.disconnect();
		}
		
		// The token itself is masked in the log.
		YDMAStringUtil.Print("Access Token=" + (returnValue.isEmpty() ? "" : "****"));
		
		return returnValue;
	}
}
