package com.qualevex.mlink.yellim.shop.sellmall;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 셀몰 카테고리 목록 응답의 한 건. deep 은 단계("1" 대분류 ~ "4" 세분류), fullcat 은 전체 이름.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryItemSellmallDto {
	@JsonProperty("cid")
	public String cid;
	@JsonProperty("parent_cid")
	public String parent_cid;
	@JsonProperty("name")
	public String name;
	@JsonProperty("fullcat")
	public String fullcat;
	@JsonProperty("deep")
	public String deep;
}
