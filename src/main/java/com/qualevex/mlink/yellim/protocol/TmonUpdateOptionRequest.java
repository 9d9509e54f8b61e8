package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Option update body: header names, the option rows and a sort setting. With no inclusion rule
 * declared, unset fields serialize as null.
 */
public class TmonUpdateOptionRequest {
	
	@JsonProperty("optionHeaders")
	private List<String> optionHeaders;
	
	@JsonProperty("options")
	private List<TmonOptions> options;
	
	@JsonProperty("sortType")
	private String sortType;

	public List<String> getOptionHeaders() {
		return optionHeaders;
	}

	/**
	 * The header list is held by reference; its order is serialized exactly as the caller built
	 * it.
	 */
	public void setOptionHeaders(List<String> optionHeaders) {
		this.optionHeaders = optionHeaders;
	}

	public List<TmonOptions> getOptions() {
		return options;
	}

	public void setOptions(List<TmonOptions> options) {
		this.options = options;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
}
