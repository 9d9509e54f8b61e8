package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**********
 * 도매몰 상품 수신 결과 Class (ProductItemDto 목록과 페이지 정보)
 ************/
@JsonIgnoreProperties(ignoreUnknown=true)
public class ProductResultDto {

	/**
	 * All page and count values are kept as strings, as received. items is null when the key is
	 * absent.
	 */
	public String code;
	public String message;
	public String total_page;
	public String current_page;
	public String total_count;
	public List<ProductItemDto> items;
}
