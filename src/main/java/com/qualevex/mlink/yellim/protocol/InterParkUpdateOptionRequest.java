package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Request body that groups one product with its option rows. Unlike the option row class it has no
 * NON_NULL rule, so with default Jackson settings an unset product or list is written as a JSON
 * null.
 */
public class InterParkUpdateOptionRequest {

	@JsonProperty("product")
	private InterParkProduct product;
	@JsonProperty("productOption")
	private List<InterParkProductOption> productOption;

	@JsonProperty("productOptionList")
	private List<InterParkProductOptionList> productOptionList;

	public InterParkProduct getProduct() {
		return product;
	}

	public void setProduct(InterParkProduct product) {
		this.product = product;
	}

	public List<InterParkProductOption> getProductOption() {
		return productOption;
	}

	public void setProductOption(List<InterParkProductOption> productOption) {
		this.productOption = productOption;
	}

	public List<InterParkProductOptionList> getProductOptionList() {
		return productOptionList;
	}

	/**
	 * The list is stored by reference, so changes made by the caller afterwards show up when the
	 * request is serialized.
	 */
	public void setProductOptionList(List<InterParkProductOptionList> productOptionList) {
		this.productOptionList = productOptionList;
	}
	
	
}
