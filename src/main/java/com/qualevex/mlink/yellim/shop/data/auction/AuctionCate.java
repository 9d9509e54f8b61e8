package com.qualevex.mlink.yellim.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson binding target for one category record; ignoreUnknown lets extra fields in the payload
 * pass without failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class AuctionCate {

	/**
	 * Annotations pin the JSON keys to the capitalized names, so renaming a field does not change
	 * what is read.
	 */
	@JsonProperty("SDCategoryCode")
	String SDCategoryCode;

	@JsonProperty("SDCategoryName")
	String SDCategoryName;

	@JsonProperty("UpperCategoryName1")
	String UpperCategoryName1;

	@JsonProperty("UpperCategoryName2")
	String UpperCategoryName2;

	@JsonProperty("UpperCategoryName3")
	String UpperCategoryName3;

	@JsonProperty("UpperCategoryName4")
	String UpperCategoryName4;

	@JsonProperty("UpperCategoryName5")
	String UpperCategoryName5;

	/**
	 * Kept as the raw string from the payload; no flag conversion happens here.
	 */
	@JsonProperty("LeafYn")
	String LeafYn;

	/**
	 * Boxed so an absent LevelCnt stays null instead of becoming 0.
	 */
	@JsonProperty("LevelCnt")
	Integer LevelCnt;

	public String getSDCategoryCode() {
		return SDCategoryCode;
	}

	public void setSDCategoryCode(String sDCategoryCode) {
		SDCategoryCode = sDCategoryCode;
	}

	public String getSDCategoryName() {
		return SDCategoryName;
	}

	public void setSDCategoryName(String sDCategoryName) {
		SDCategoryName = sDCategoryName;
	}

	public String getUpperCategoryName1() {
		return UpperCategoryName1;
	}

	public void setUpperCategoryName1(String upperCategoryName1) {
		UpperCategoryName1 = upperCategoryName1;
	}

	public String getUpperCategoryName2() {
		return UpperCategoryName2;
	}

	public void setUpperCategoryName2(String upperCategoryName2) {
		UpperCategoryName2 = upperCategoryName2;
	}

	public String getUpperCategoryName3() {
		return UpperCategoryName3;
	}

	public void setUpperCategoryName3(String upperCategoryName3) {
		UpperCategoryName3 = upperCategoryName3;
	}

	public String getUpperCategoryName4() {
		return UpperCategoryName4;
	}

	public void setUpperCategoryName4(String upperCategoryName4) {
		UpperCategoryName4 = upperCategoryName4;
	}

	public String getUpperCategoryName5() {
		return UpperCategoryName5;
	}

	public void setUpperCategoryName5(String upperCategoryName5) {
		UpperCategoryName5 = upperCategoryName5;
	}

	public String getLeafYn() {
		return LeafYn;
	}

	public void setLeafYn(String leafYn) {
		LeafYn = leafYn;
	}

	public Integer getLevelCnt() {
		return LevelCnt;
	}

	public void setLevelCnt(Integer levelCnt) {
		LevelCnt = levelCnt;
	}

	@Override
	public String toString() {
		return "AuctionCate [SDCategoryCode=" + SDCategoryCode + ", SDCategoryName=" + SDCategoryName
				+ ", UpperCategoryName1=" + UpperCategoryName1 + ", UpperCategoryName2=" + UpperCategoryName2
				+ ", UpperCategoryName3=" + UpperCategoryName3 + ", UpperCategoryName4=" + UpperCategoryName4
				+ ", UpperCategoryName5=" + UpperCategoryName5 + ", LeafYn=" + LeafYn + ", LevelCnt=" + LevelCnt
				+ "]";
	}
	
	
}
