package com.qualevex.mlink.yellim.dto;

import java.util.Map;

/**
 * Bundles a single product with its shop info and cookies for an existence check; every field
 * starts as null.
 */
public class ProductExistsProcessDTO {

	private ProductDTO PRODUCT;
	
	private ShoppingmallDTO SHOPINFO;
	
	private Map<String, String> COOKIES;

	public ProductDTO getPRODUCT() {
		return PRODUCT;
	}

	public void setPRODUCT(ProductDTO pRODUCT) {
		PRODUCT = pRODUCT;
	}

	public ShoppingmallDTO getSHOPINFO() {
		return SHOPINFO;
	}

	public void setSHOPINFO(ShoppingmallDTO sHOPINFO) {
		SHOPINFO = sHOPINFO;
	}

	public Map<String, String> getCOOKIES() {
		return COOKIES;
	}

	public void setCOOKIES(Map<String, String> cOOKIES) {
		COOKIES = cOOKIES;
	}
	
}
