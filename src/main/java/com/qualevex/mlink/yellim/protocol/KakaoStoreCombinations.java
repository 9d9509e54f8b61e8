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
 * One option combination of a Kakao store product. Keys this class does not name are kept in
 * others and written back, so an option read from the store can be sent back changed only where
 * set.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KakaoStoreCombinations {

	/**
	 * Boxed types, so an unset field stays null and is omitted under NON_NULL instead of being
	 * sent as 0.
	 */
	@JsonProperty(value = "id")
	private Long id;

	@JsonProperty(value = "values")
	private List<String> values;

	@JsonProperty(value = "price")
	private Integer price;

	@JsonProperty(value = "stockQuantity")
	private Integer stockQuantity;

	/**
	 * LinkedHashMap writes the unnamed keys back in the order they were read.
	 */
	private Map<String, Object> others = new LinkedHashMap<>();

	@JsonAnyGetter
	public Map<String, Object> getOthers() {
		return others;
	}

	/**
	 * Jackson passes every key without a field here, so ignoreUnknown drops nothing; a key
	 * repeated in the JSON keeps its last value.
	 */
	@JsonAnySetter
	public void setOther(String key, Object value) {
		others.put(key, value);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(Integer stockQuantity) {
		this.stockQuantity = stockQuantity;
	}
}
