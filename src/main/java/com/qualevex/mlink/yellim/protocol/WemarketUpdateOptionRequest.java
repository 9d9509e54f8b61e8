package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Update request keyed by product number. The number is a Long, so when unset it is sent as null
 * rather than 0, and the option object is likewise null until set.
 */
public class WemarketUpdateOptionRequest {

	@JsonProperty(value ="productNo")
    private Long productNo;
	
	@JsonProperty(value ="option")
    private WemarketOption option;

	public Long getProductNo() {
		return productNo;
	}

	public void setProductNo(Long productNo) {
		this.productNo = productNo;
	}

	public WemarketOption getOption() {
		return option;
	}

	public void setOption(WemarketOption option) {
		this.option = option;
	}
	
}
