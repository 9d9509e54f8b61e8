// Stands in for the Coupang Open API SDK's Hmac (not served by any registry): builds the
// "CEA" Authorization header value of the Coupang Open API, signed with HmacSHA256.
package com.coupang.openapi.sdk;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hmac {

	private static final String ALGORITHM = "HmacSHA256";

	/**
	 * uri is the request path with its query ("/v2/...?a=1&b=2"), as the callers build it before
	 * scheme and host are set. The signed text is signed-date + method + path + query (without '?').
	 */
	public static String generate(String method, String uri, String secretKey, String accessKey) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd'T'HHmmss'Z'");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		String datetime = dateFormat.format(new Date());

		int q = uri.indexOf('?');
		String path = q < 0 ? uri : uri.substring(0, q);
		String query = q < 0 ? "" : uri.substring(q + 1);
		String message = datetime + method + path + query;

		try {
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), ALGORITHM));
			byte[] raw = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
			StringBuilder signature = new StringBuilder();
			for (byte b : raw) {
				signature.append(String.format("%02x", b));
			}
			return String.format("CEA algorithm=%s, access-key=%s, signed-date=%s, signature=%s",
					ALGORITHM, accessKey, datetime, signature);
		} catch (Exception e) {
			throw new IllegalStateException("HmacSHA256 signing failed", e);
		}
	}
}
