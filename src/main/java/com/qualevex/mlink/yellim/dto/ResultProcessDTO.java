package com.qualevex.mlink.yellim.dto;

/**
 * MESSAGE is the second argument in one constructor, but PRODUCT_CODE is second in the count ones.
 * Passing a literal null as the third argument to a three-argument constructor does not compile,
 * because both the String and the Integer overloads fit.
 */
public class ResultProcessDTO {
	private int RESULT_CODE;
	private String MESSAGE;
	private String PRODUCT_CODE;
	/**
	 * Counts start at 0, but the setters and constructors accept null. Unboxing a null count into
	 * an int throws NullPointerException.
	 */
	private Integer SUCCESS_CNT = 0;
	private Integer SUCCESS_CNT2 = 0;
	
	public ResultProcessDTO() {
	
	}
	public ResultProcessDTO(int RESULT_CODE, String MESSAGE, String PRODUCT_CODE) {
		this.RESULT_CODE = RESULT_CODE;
		this.MESSAGE = MESSAGE;
		this.PRODUCT_CODE = PRODUCT_CODE;
	}
	
	public ResultProcessDTO(int RESULT_CODE, String PRODUCT_CODE, Integer SUCCESS_CNT) {
		this.RESULT_CODE = RESULT_CODE;
		this.PRODUCT_CODE = PRODUCT_CODE;
		this.SUCCESS_CNT = SUCCESS_CNT;
	}
	
	public ResultProcessDTO(int RESULT_CODE, String PRODUCT_CODE, Integer SUCCESS_CNT, Integer SUCCESS_CNT2) {
		this.RESULT_CODE = RESULT_CODE;
		this.PRODUCT_CODE = PRODUCT_CODE;
		this.SUCCESS_CNT = SUCCESS_CNT;
		this.SUCCESS_CNT2 = SUCCESS_CNT2;
	}
	public int getRESULT_CODE() {
		return RESULT_CODE;
	}
	public void setRESULT_CODE(int rESULT_CODE) {
		RESULT_CODE = rESULT_CODE;
	}
	public String getMESSAGE() {
		return MESSAGE;
	}
	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}
	public String getPRODUCT_CODE() {
		return PRODUCT_CODE;
	}
	public void setPRODUCT_CODE(String pRODUCT_CODE) {
		PRODUCT_CODE = pRODUCT_CODE;
	}
	
	public Integer getSUCCESS_CNT() {
		return SUCCESS_CNT;
	}
	public void setSUCCESS_CNT(Integer sUCCESS_CNT) {
		SUCCESS_CNT = sUCCESS_CNT;
	}
	
	public Integer getSUCCESS_CNT2() {
		return SUCCESS_CNT2;
	}
	public void setSUCCESS_CNT2(Integer sUCCESS_CNT2) {
		SUCCESS_CNT2 = sUCCESS_CNT2;
	}
	
	

	
	
}
