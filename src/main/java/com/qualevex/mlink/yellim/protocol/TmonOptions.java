package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unset fields are omitted only for the object types (Long and String). The int fields are
 * primitives that cannot be null, so they are always serialized, and an unset one goes out as 0.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class TmonOptions {

	@JsonProperty("optionNo")
	private Long optionNo;

	@JsonProperty("dealNo")
	private Long dealNo;

	@JsonProperty("status")
	private String status;
	
	/**
	 * Prices, counts and fees are plain ints. A value above Integer.MAX_VALUE cannot be held, and
	 * an unset field is indistinguishable from a real 0 on the wire.
	 */
	@JsonProperty("listPrice")
	private int listPrice;

	@JsonProperty("discountPrice")
	private int discountPrice;

	@JsonProperty("discountRate")
	private int discountRate;

	@JsonProperty("quantity")
	private int quantity;

	@JsonProperty("buyCount")
	private int buyCount;

	@JsonProperty("remainQuantity")
	private int remainQuantity;

	@JsonProperty("maxBuyableQtyPerPerson")
	private int maxBuyableQtyPerPerson;

	@JsonProperty("totalServiceFee")
	private int totalServiceFee;

	@JsonProperty("depositPrice")
	private int depositPrice;

	@JsonProperty("depth")
	private int depth;

	@JsonProperty("partnerProductCode")
	private String partnerProductCode;

	@JsonProperty("option0")
	private String option0;

	@JsonProperty("option1")
	private String option1;

	@JsonProperty("option2")
	private String option2;

	/**
	 * Stored as an int rather than a boolean, so any integer is accepted and sent unchanged.
	 */
	@JsonProperty("isMainOption")
	private int isMainOption;

	@JsonProperty("dealMaxNo")
	private Long dealMaxNo;

	/**
	 * The display and sold-out flags are Strings, so their allowed values are not checked here and
	 * null omits them from the output.
	 */
	@JsonProperty("isDisplayed")
	private String isDisplayed;

	@JsonProperty("isSoldout")
	private String isSoldout;

	@JsonProperty("uniqueIdForDiff")
	private String uniqueIdForDiff;

	@JsonProperty("optionTitle")
	private String optionTitle;

	@JsonProperty("fullOptionNames")
	private String fullOptionNames;

	public Long getOptionNo() {
		return optionNo;
	}

	/**
	 * The Long ids stay null until set and are then dropped from the JSON, unlike the int fields
	 * beside them.
	 */
	public void setOptionNo(Long optionNo) {
		this.optionNo = optionNo;
	}

	public Long getDealNo() {
		return dealNo;
	}

	public void setDealNo(Long dealNo) {
		this.dealNo = dealNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getListPrice() {
		return listPrice;
	}

	public void setListPrice(int listPrice) {
		this.listPrice = listPrice;
	}

	public int getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(int discountPrice) {
		this.discountPrice = discountPrice;
	}

	public int getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(int discountRate) {
		this.discountRate = discountRate;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public int getRemainQuantity() {
		return remainQuantity;
	}

	public void setRemainQuantity(int remainQuantity) {
		this.remainQuantity = remainQuantity;
	}

	public int getMaxBuyableQtyPerPerson() {
		return maxBuyableQtyPerPerson;
	}

	public void setMaxBuyableQtyPerPerson(int maxBuyableQtyPerPerson) {
		this.maxBuyableQtyPerPerson = maxBuyableQtyPerPerson;
	}

	public int getTotalServiceFee() {
		return totalServiceFee;
	}

	public void setTotalServiceFee(int totalServiceFee) {
		this.totalServiceFee = totalServiceFee;
	}

	public int getDepositPrice() {
		return depositPrice;
	}

	public void setDepositPrice(int depositPrice) {
		this.depositPrice = depositPrice;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getPartnerProductCode() {
		return partnerProductCode;
	}

	public void setPartnerProductCode(String partnerProductCode) {
		this.partnerProductCode = partnerProductCode;
	}

	public String getOption0() {
		return option0;
	}

	public void setOption0(String option0) {
		this.option0 = option0;
	}

	public String getOption1() {
		return option1;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public int getIsMainOption() {
		return isMainOption;
	}

	public void setIsMainOption(int isMainOption) {
		this.isMainOption = isMainOption;
	}

	public Long getDealMaxNo() {
		return dealMaxNo;
	}

	public void setDealMaxNo(Long dealMaxNo) {
		this.dealMaxNo = dealMaxNo;
	}

	public String getIsDisplayed() {
		return isDisplayed;
	}

	public void setIsDisplayed(String isDisplayed) {
		this.isDisplayed = isDisplayed;
	}

	public String getIsSoldout() {
		return isSoldout;
	}

	public void setIsSoldout(String isSoldout) {
		this.isSoldout = isSoldout;
	}

	public String getUniqueIdForDiff() {
		return uniqueIdForDiff;
	}

	public void setUniqueIdForDiff(String uniqueIdForDiff) {
		this.uniqueIdForDiff = uniqueIdForDiff;
	}

	public String getOptionTitle() {
		return optionTitle;
	}

	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}

	public String getFullOptionNames() {
		return fullOptionNames;
	}

	public void setFullOptionNames(String fullOptionNames) {
		this.fullOptionNames = fullOptionNames;
	}
}
