package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * An option title of a Kakao store product (e.g. "색상") with its values in display order.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KakaoStoreCombinationAttributes {

	/**
	 * Unset fields stay null and are left out when written under NON_NULL; keys other than name
	 * and values are dropped on read.
	 */
	@JsonProperty(value = "name")
	private String name;

	@JsonProperty(value = "values")
	private List<String> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
