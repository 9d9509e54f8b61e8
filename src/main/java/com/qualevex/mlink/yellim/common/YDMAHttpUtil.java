package com.qualevex.mlink.yellim.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.swt.program.Program;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * HTTP 요청(11번가 Open API 등)과 브라우저 열기.
 */
public class YDMAHttpUtil {

	/** GET 응답 본문 (응답의 charset, 없으면 UTF-8) */
	public static String get(String url, Hashtable<String, String> headers) throws IOException {
		return request("GET", url, null, headers);
	}

	/** PUT body 후 응답 본문 */
	public static String put(String url, String body, Hashtable<String, String> headers) throws IOException {
		return request("PUT", url, body, headers);
	}

	private static String request(String method, String url, String body, Hashtable<String, String> headers) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(60 * 1000);
		// Headers are set before any body is written, because the body charset is read from them.
		for (Map.Entry<String, String> header : headers.entrySet()) {
			conn.setRequestProperty(header.getKey(), header.getValue());
		}
		// The request body uses the charset from the caller's Content-Type header, for example
		// "application/xml; charset=EUC-KR", and UTF-8 without one.
		Charset charset = charset(conn.getRequestProperty("Content-Type"));
		if (body != null) {
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes(charset));
			}
		}
		// Sends the request and waits for the status.
		int status = conn.getResponseCode();
		// For 4xx and 5xx the body comes from the error stream. That stream can be null when there
		// is no body.
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (in == null) {
			throw new IOException(method + " " + url + " : HTTP " + status);
		}
		try (InputStream stream = in) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			stream.transferTo(buffer);
			// The response is decoded with the charset the server declares, not the request's
			// charset.
			String text = buffer.toString(charset(conn.getContentType()));
			// The error body goes into the exception message.
			if (status >= 400) {
				throw new IOException(method + " " + url + " : HTTP " + status + " " + text);
			}
			return text;
		}
	}

	private static Charset charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String p = part.trim();
				if (p.toLowerCase().startsWith("charset=")) {
					// Skips the 8 characters of "charset=" and drops quotes, so charset="utf-8"
					// gives utf-8. An unknown name throws.
					return Charset.forName(p.substring(8).replace("\"", "").trim());
				}
			}
		}
		return StandardCharsets.UTF_8;
	}

	/** 기본 브라우저로 연다 */
	public static void browser(String url) {
		Program.launch(url);
	}

	/**
	 * 홈 화면 링크를 크롬으로 연다. 이미 띄운 크롬이 살아 있으면 새 탭으로 열고, 없거나 닫혔으면
	 * 새로 띄운다. 쓰는 크롬을 돌려준다 (다음 호출에 넘긴다). idx 는 링크 자리 번호.
	 */
	public static ChromeDriver browserChrome(String url, ChromeDriver driver, int idx) {
		if (driver != null) {
			try {
				((JavascriptExecutor) driver).executeScript("window.open(arguments[0], '_blank');", url);
				return driver;
			} catch (WebDriverException e) {
				YDMAStringUtil.Print("크롬을 다시 띄웁니다 (링크 " + idx + ") : " + e.getMessage());
			}
		}
		ChromeDriver chrome = new ChromeDriver();
		chrome.get(url);
		return chrome;
	}
}
