package com.qualevex.mlink.yellim.dto;

import java.util.Map;

/**
 * Same bundle as the exists check, plus PROCESS_STATUS, which tracks request progress for this
 * product.
 */
public class ProductModifyProcessDTO {

	private ProductDTO PRODUCT;
	
	private ShoppingmallDTO SHOPINFO;
	
	private Map<String, String> COOKIES;
	
	/**
	 * A new instance starts at 0, the default; callers set 1 while the request is in progress and
	 * -1 when it fails.
	 */
	private int PROCESS_STATUS;	// 1 : 요청중, 0 : 기본값, -1 : 요청실패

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

	public int getPROCESS_STATUS() {
		return PROCESS_STATUS;
	}

	public void setPROCESS_STATUS(int pROCESS_STATUS) {
		PROCESS_STATUS = pROCESS_STATUS;
	}
	
}
