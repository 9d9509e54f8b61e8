package com.qualevex.mlink.yellim.shop.sellmall;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson maps the login reply onto these fields. When code is "0", data is later sent as the
 * X-AUTH-TOKEN header.
 */
public class LoginResponseDto {
	@JsonProperty("code")
	public String code; 
	@JsonProperty("success")
	public boolean success; 
	@JsonProperty("msg")
	public String msg; 
	@JsonProperty("data")
	public String data; 

    @Override
    public String toString() {
      return "LoginResponse [code=" + code + 
		", success=" + success + 
		", msg=" + msg + 
		", data=" + data + "]";
    }
}
