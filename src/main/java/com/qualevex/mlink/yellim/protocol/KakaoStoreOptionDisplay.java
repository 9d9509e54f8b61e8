package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How the store lists the options to buyers.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KakaoStoreOptionDisplay {

	/**
	 * NON_NULL on the class means a null type is left out of the written JSON instead of being
	 * sent as null.
	 */
	@JsonProperty(value = "type")
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
