package com.qualevex.mlink.yellim.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 홈 탭 배너 한 건: 그림 주소, 누르면 열 주소, 자리("L" 왼쪽, 그 밖은 오른쪽).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerDto {
	@JsonProperty("img_url")
	public String img_url;
	@JsonProperty("url")
	public String url;
	@JsonProperty("position")
	public String position;
}
