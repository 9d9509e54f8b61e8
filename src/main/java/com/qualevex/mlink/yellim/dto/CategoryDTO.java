package com.qualevex.mlink.yellim.dto;

/**
 * Plain holder for one category row; fields and accessors map one to one, with no checks on any
 * value.
 */
public class CategoryDTO {

	private String CODE;
	
	private String NAME;
	
	private String PARENT_CODE;
	
	private String FULL_NAME;
	
	/**
	 * LEVEL and COUNTS are primitive ints, so an unset value reads as 0 rather than null.
	 */
	private int LEVEL;
	
	/**
	 * Both JSON fields hold raw text; nothing here parses or validates it.
	 */
	private String SHOPCATE_JSON;
	
	private String DOMECATE_JSON;
	
	private int COUNTS;

	public String getCODE() {
		return CODE;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getPARENT_CODE() {
		return PARENT_CODE;
	}

	public void setPARENT_CODE(String pARENT_CODE) {
		PARENT_CODE = pARENT_CODE;
	}

	public String getFULL_NAME() {
		return FULL_NAME;
	}

	public void setFULL_NAME(String fULL_NAME) {
		FULL_NAME = fULL_NAME;
	}

	public int getLEVEL() {
		return LEVEL;
	}

	public void setLEVEL(int lEVEL) {
		LEVEL = lEVEL;
	}

	public String getSHOPCATE_JSON() {
		return SHOPCATE_JSON;
	}

	public void setSHOPCATE_JSON(String sHOPCATE_JSON) {
		SHOPCATE_JSON = sHOPCATE_JSON;
	}

	public String getDOMECATE_JSON() {
		return DOMECATE_JSON;
	}

	public void setDOMECATE_JSON(String dOMECATE_JSON) {
		DOMECATE_JSON = dOMECATE_JSON;
	}

	public int getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(int cOUNTS) {
		COUNTS = cOUNTS;
	}
	
}
