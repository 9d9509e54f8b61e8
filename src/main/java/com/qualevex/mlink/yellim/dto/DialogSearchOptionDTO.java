package com.qualevex.mlink.yellim.dto;

/**
 * Pairs the two option objects used together by a search dialog; either may be null until set.
 */
public class DialogSearchOptionDTO {

	private ProductOperatingOptionDTO PRODUCT_OPER_OPTION;
	
	private ProductAddOptionDTO PRODUCT_ADD_OPTION;

	public ProductOperatingOptionDTO getPRODUCT_OPER_OPTION() {
		return PRODUCT_OPER_OPTION;
	}

	public void setPRODUCT_OPER_OPTION(ProductOperatingOptionDTO pRODUCT_OPER_OPTION) {
		PRODUCT_OPER_OPTION = pRODUCT_OPER_OPTION;
	}

	public ProductAddOptionDTO getPRODUCT_ADD_OPTION() {
		return PRODUCT_ADD_OPTION;
	}

	public void setPRODUCT_ADD_OPTION(ProductAddOptionDTO pRODUCT_ADD_OPTION) {
		PRODUCT_ADD_OPTION = pRODUCT_ADD_OPTION;
	}
	
}
