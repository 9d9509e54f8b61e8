package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the payload are ignored, so extra fields in a category response do not make
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CafeCate {

	/**
	 * All numeric fields are boxed. A key missing from the JSON leaves the field null rather than
	 * 0, so check for null before unboxing.
	 */
	@JsonProperty("display_order")
	private Integer display_order;
	
	@JsonProperty("depth")
	private Integer depth;
	
	@JsonProperty("parent_cate_no")
	private Integer parent_cate_no;
	
	@JsonProperty("iCategoryNo")
	private Integer iCategoryNo;
	
	@JsonProperty("sCategoryTitle")
	private String sCategoryTitle;
	
	@JsonProperty("key")
	private Integer key;

	public Integer getDisplay_order() {
		return display_order;
	}

	public void setDisplay_order(Integer display_order) {
		this.display_order = display_order;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public Integer getParent_cate_no() {
		return parent_cate_no;
	}

	public void setParent_cate_no(Integer parent_cate_no) {
		this.parent_cate_no = parent_cate_no;
	}

	public Integer getiCategoryNo() {
		return iCategoryNo;
	}

	public void setiCategoryNo(Integer iCategoryNo) {
		this.iCategoryNo = iCategoryNo;
	}

	public String getsCategoryTitle() {
		return sCategoryTitle;
	}

	public void setsCategoryTitle(String sCategoryTitle) {
		this.sCategoryTitle = sCategoryTitle;
	}

	public Integer getKey() {
		return key;
	}

	public void setKey(Integer key) {
		this.key = key;
	}
	
	
	
}
