package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 엠링크 로그인 응답. code 가 "0" 이면 성공이며 token 을 뒤따르는 요청에 쓴다. enduse 는 사용 종료일.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MLinkLoginResponseDto {
	@JsonProperty("code")
	public String code;
	/**
	 * A missing success field leaves false, so judge the reply by code.
	 */
	@JsonProperty("success")
	public boolean success;
	@JsonProperty("msg")
	public String msg;
	@JsonProperty("userid")
	public String userid;
	@JsonProperty("token")
	public String token;
	@JsonProperty("enduse")
	public String enduse;
}
