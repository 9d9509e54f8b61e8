package com.qualevex.mlink.yellim.shop.mlink;

/**
 * 엠링크 상품 옵션 한 줄(이름 1~3단, 옵션가, 준수가, 소비자가, 품절 여부 1/0).
 */
public class MLinkOption {
	private String optionType;
	private String optionName1 = "";
	private String optionName2 = "";
	private String optionName3 = "";
	private int optionPrice;
	private int compliancePrice;
	private int retailPrice;
	private int soldOut;

	public String getOptionType() {
		return optionType;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public String getOptionName1() {
		return optionName1;
	}

	public void setOptionName1(String optionName1) {
		this.optionName1 = optionName1;
	}

	public String getOptionName2() {
		return optionName2;
	}

	public void setOptionName2(String optionName2) {
		this.optionName2 = optionName2;
	}

	public String getOptionName3() {
		return optionName3;
	}

	public void setOptionName3(String optionName3) {
		this.optionName3 = optionName3;
	}

	public int getOptionPrice() {
		return optionPrice;
	}

	public void setOptionPrice(int optionPrice) {
		this.optionPrice = optionPrice;
	}

	public int getCompliancePrice() {
		return compliancePrice;
	}

	public void setCompliancePrice(int compliancePrice) {
		this.compliancePrice = compliancePrice;
	}

	public int getRetailPrice() {
		return retailPrice;
	}

	public void setRetailPrice(int retailPrice) {
		this.retailPrice = retailPrice;
	}

	public int getSoldOut() {
		return soldOut;
	}

	public void setSoldOut(int soldOut) {
		this.soldOut = soldOut;
	}
}
