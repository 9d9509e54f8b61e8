package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of the Wemarket product list (getProductList). Only the fields the add service reads
 * are mapped; the rest of each row is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WemarketProductResponse {

	@JsonProperty(value = "productNo")
	private Long productNo;

	@JsonProperty(value = "productName")
	private String productName;

	/**
	 * This starts as "", so a row without the key reads as an empty string. A JSON null sent
	 * explicitly still goes through the setter and gives null.
	 */
	@JsonProperty(value = "saleStartDate")
	private String saleStartDate = "";

	@JsonProperty(value = "saleEndDate")
	private String saleEndDate = "";

	/**
	 * This is an Integer, so a row without a price gives null. Unboxing that into an int throws
	 * NullPointerException.
	 */
	@JsonProperty(value = "salePrice")
	private Integer salePrice;

	@JsonProperty(value = "productStatusName")
	private String productStatusName;

	public Long getProductNo() {
		return productNo;
	}

	public void setProductNo(Long productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSaleStartDate() {
		return saleStartDate;
	}

	public void setSaleStartDate(String saleStartDate) {
		this.saleStartDate = saleStartDate;
	}

	public String getSaleEndDate() {
		return saleEndDate;
	}

	public void setSaleEndDate(String saleEndDate) {
		this.saleEndDate = saleEndDate;
	}

	public Integer getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Integer salePrice) {
		this.salePrice = salePrice;
	}

	public String getProductStatusName() {
		return productStatusName;
	}

	public void setProductStatusName(String productStatusName) {
		this.productStatusName = productStatusName;
	}
}
