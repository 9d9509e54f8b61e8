package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "option" block of a Wemarket product as the product API returns it (selectOptionDepth,
 * titles and the value list). Keys not named here are kept and written back unchanged.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WemarketOption {

	@JsonProperty(value = "selectOptionDepth")
	private Integer selectOptionDepth;

	@JsonProperty(value = "selectOptionTitle1")
	private String selectOptionTitle1;

	@JsonProperty(value = "selectOptionTitle2")
	private String selectOptionTitle2;

	/**
	 * This is null when the key is absent, and NON_NULL then leaves it out on write instead of
	 * writing an empty list.
	 */
	@JsonProperty(value = "selectOptionValueList")
	private List<SelectOptionValue> selectOptionValueList;

	/**
	 * The any-setter fills this with every key that has no field here. LinkedHashMap keeps them in
	 * the order they were read, so the any-getter writes them back in that order.
	 */
	private Map<String, Object> others = new LinkedHashMap<>();

	@JsonAnyGetter
	public Map<String, Object> getOthers() {
		// This returns the live map, so anything a caller puts into it goes out with the next
		// write.
		return others;
	}

	@JsonAnySetter
	public void setOther(String key, Object value) {
		others.put(key, value);
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SelectOptionValue {

		@JsonProperty(value = "optionValue1")
		private String optionValue1;

		@JsonProperty(value = "optionValue2")
		private String optionValue2;

		/**
		 * These are Integer rather than int, so an absent stock or price stays null and is not
		 * written back as 0.
		 */
		@JsonProperty(value = "stockCount")
		private Integer stockCount;

		@JsonProperty(value = "optAddPrice")
		private Integer optAddPrice;

		private Map<String, Object> others = new LinkedHashMap<>();

		@JsonAnyGetter
		public Map<String, Object> getOthers() {
			return others;
		}

		@JsonAnySetter
		public void setOther(String key, Object value) {
			others.put(key, value);
		}

		public String getOptionValue1() {
			return optionValue1;
		}

		public void setOptionValue1(String optionValue1) {
			this.optionValue1 = optionValue1;
		}

		public String getOptionValue2() {
			return optionValue2;
		}

		public void setOptionValue2(String optionValue2) {
			this.optionValue2 = optionValue2;
		}

		public Integer getStockCount() {
			return stockCount;
		}

		public void setStockCount(Integer stockCount) {
			this.stockCount = stockCount;
		}

		public Integer getOptAddPrice() {
			return optAddPrice;
		}

		public void setOptAddPrice(Integer optAddPrice) {
			this.optAddPrice = optAddPrice;
		}
	}

	public Integer getSelectOptionDepth() {
		return selectOptionDepth;
	}

	public void setSelectOptionDepth(Integer selectOptionDepth) {
		this.selectOptionDepth = selectOptionDepth;
	}

	public String getSelectOptionTitle1() {
		return selectOptionTitle1;
	}

	public void setSelectOptionTitle1(String selectOptionTitle1) {
		this.selectOptionTitle1 = selectOptionTitle1;
	}

	public String getSelectOptionTitle2() {
		return selectOptionTitle2;
	}

	public void setSelectOptionTitle2(String selectOptionTitle2) {
		this.selectOptionTitle2 = selectOptionTitle2;
	}

	public List<SelectOptionValue> getSelectOptionValueList() {
		return selectOptionValueList;
	}

	public void setSelectOptionValueList(List<SelectOptionValue> selectOptionValueList) {
		this.selectOptionValueList = selectOptionValueList;
	}
}
