package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**********
 * 다링크 상품 수신 모델 Class
 ************/
@JsonIgnoreProperties(ignoreUnknown=true)
public class ProductDomeResultDto {

	/**
	 * Unknown JSON fields are ignored. The paging counts stay Strings, and items may be null if
	 * absent.
	 */
	public String code;
	public String message;
	public String total_page;
	public String current_page;
	public String total_count;	
	public String mb_point;
	public List<ProductDomeItemDto> items;
	public boolean hasNext;
}
