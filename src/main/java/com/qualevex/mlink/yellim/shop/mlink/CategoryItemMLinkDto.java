package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 엠링크 카테고리 한 건. deep 은 단계("1" 대분류 ~ "4" 세분류), fullcat 은 "대>중>소" 전체 이름.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryItemMLinkDto {
	@JsonProperty("cid")
	public String cid;
	@JsonProperty("parent_cid")
	public String parent_cid;
	@JsonProperty("name")
	public String name;
	@JsonProperty("fullcat")
	public String fullcat;
	/**
	 * All fields are strings as received, so compare deep with "1", not 1.
	 */
	@JsonProperty("deep")
	public String deep;
}
