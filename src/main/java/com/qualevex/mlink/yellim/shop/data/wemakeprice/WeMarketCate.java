package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 위메프 파트너 카테고리 선택 목록(getCategoryForSelectBox.json)의 한 항목 .
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeMarketCate {

	/**
	 * Both fields map by name to keys of the category list JSON. Other keys in each item are
	 * ignored.
	 */
	String cateCd;
	String cateNm;

	public String getCateCd() {
		return cateCd;
	}

	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}

	public String getCateNm() {
		return cateNm;
	}

	public void setCateNm(String cateNm) {
		this.cateNm = cateNm;
	}
}
