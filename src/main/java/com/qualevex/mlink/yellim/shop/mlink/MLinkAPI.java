package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.data.dao.UserDto;
import com.qualevex.mlink.yellim.shop.common.HttpClientEx;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The vendor's sign-in and usage-period server. Login answers the user (UserDto: company, id, password,
 * login type, auto-login choice, paid plan and database host) when the account may use the program now;
 * otherwise null. The host is the setting mlink.loginhost.
 */
public class MLinkAPI {
	private static MLinkAPI instance = new MLinkAPI();

	public static MLinkAPI get() {
		return instance;
	}

	/**
	 * Shape of the sign-in reply: code "0" and the user when the account is permitted.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	private static final class LoginResponse {
		@JsonProperty("code")
		public String code;
		@JsonProperty("msg")
		public String msg;
		@JsonProperty("user")
		public UserDto user;
	}

	public UserDto Login(String compno, String id, String pw) throws Exception {
		String host = YDMAProperties.getInstance().getAppProperty("mlink.loginhost");
		// Each value is URL-encoded so that &, = or spaces in a password do not split the form
		// fields.
		String formParams = String.format("compno=%s&id=%s&pw=%s", URLEncoder.encode(compno, StandardCharsets.UTF_8),
				URLEncoder.encode(id, StandardCharsets.UTF_8), URLEncoder.encode(pw, StandardCharsets.UTF_8));
		String response = HttpClientEx.get()
				.addParam("Content-Type", "application/x-www-form-urlencoded")
				.Post(host + "/api/v1/login", formParams);

		// No answer, or any code but "0", is a refusal.
		if (response == null || response.length() <= 0) {
			return null;
		}
		ObjectMapper mapper = new ObjectMapper();
		// A reply that is not valid JSON throws here instead of returning null.
		LoginResponse answer = mapper.readValue(response, LoginResponse.class);
		if (!"0".equals(answer.code) || answer.user == null) {
			// A refusal leaves the server's message in ResultLoginText. An empty reply returns
			// above and leaves the previous text there.
			MLinkSessonUtil.get().ResultLoginText = answer.msg;
			return null;
		}
		return answer.user;
	}
}
