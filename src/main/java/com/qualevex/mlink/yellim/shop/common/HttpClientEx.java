package com.qualevex.mlink.yellim.shop.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 헤더를 쌓아 두고 GET/POST 한 번을 보내는 작은 HTTP 도우미. get() 은 요청마다 새 객체를 준다.
 * addParam 의 "ContentType" 은 Content-Type 헤더로 보낸다. 응답 본문을 UTF-8 문자열로 돌려주고, 2xx 가 아니면 null 이다.
 */
public class HttpClientEx {
	/**
	 * Headers go out in the order they were added. Adding the same name again replaces its value.
	 */
	private final Map<String, String> headers = new LinkedHashMap<>();

	public static HttpClientEx get() {
		return new HttpClientEx();
	}

	public HttpClientEx addParam(String name, String value) {
		headers.put(name.equals("ContentType") ? "Content-Type" : name, value);
		return this;
	}

	public String Get(String url) throws IOException {
		return execute(new HttpGet(url));
	}

	public String Post(String url, String body) throws IOException {
		HttpPost post = new HttpPost(url);
		// With no Content-Type added through addParam, the entity's own text/plain UTF-8 type is
		// sent.
		post.setEntity(new StringEntity(body, StandardCharsets.UTF_8));
		return execute(post);
	}

	private String execute(HttpRequestBase request) throws IOException {
		headers.forEach(request::addHeader);
		// A new client is made for each request and closed with the response, so no connection
		// outlives a call.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(request)) {
			int status = response.getStatusLine().getStatusCode();
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			// On a non-2xx status the body is dropped and the caller only sees null.
			return (status >= 200 && status < 300) ? body : null;
		}
	}
}
