package com.qualevex.mlink.yellim.dto;

import java.util.List;
import java.util.Map;

/**
 * Carries the inputs for one product-add run: a date range, product codes, shop info and session
 * cookies.
 */
public class ProductAddProcessDTO {

	private String START_DATE;
	
	private String END_DATE;
	
	/**
	 * The list and the map are stored by reference, so later changes made by the caller show
	 * through here.
	 */
	private List<String> PRODUCT_CODES;
	
	private ShoppingmallDTO SHOPINFO;
	
	private Map<String, String> COOKIES;
	
    /**
     * isSimply is a primitive boolean and defaults to false; its accessors are named getIsSimply
     * and setIsSimply rather than isSimply.
     */
    private boolean isSimply;

	public String getSTART_DATE() {
		return START_DATE;
	}

	public void setSTART_DATE(String sTART_DATE) {
		START_DATE = sTART_DATE;
	}

	public String getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(String eND_DATE) {
		END_DATE = eND_DATE;
	}

	public List<String> getPRODUCT_CODES() {
		return PRODUCT_CODES;
	}

	public void setPRODUCT_CODES(List<String> pRODUCT_CODES) {
		PRODUCT_CODES = pRODUCT_CODES;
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

	public void setIsSimply(boolean isSimply){
        this.isSimply = isSimply;
    }

    public boolean getIsSimply(){
	    return isSimply;
    }
}
