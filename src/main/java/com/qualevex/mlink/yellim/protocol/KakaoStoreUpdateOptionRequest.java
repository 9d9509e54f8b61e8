package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps the option block under the "option" key; if it is unset, Jackson sends "option": null.
 */
public class KakaoStoreUpdateOptionRequest {

	@JsonProperty(value = "option")
	private KakaoStoreOption option;

	public KakaoStoreOption getOption() {
		return option;
	}

	public void setOption(KakaoStoreOption option) {
		this.option = option;
	}
}
