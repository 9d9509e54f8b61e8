package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Option block of a Kakao store update. It has no NON_NULL rule, so with default Jackson settings
 * any unset field, including either list, is serialized as null instead of being omitted.
 */
public class KakaoStoreOption {

	@JsonProperty(value = "type")
	private String type;

	@JsonProperty(value = "combinations")
    private List<KakaoStoreCombinations> combinations;

	@JsonProperty(value = "combinationAttributes")
    private List<KakaoStoreCombinationAttributes> combinationAttributes;

	@JsonProperty(value = "optionDisplay")
    private KakaoStoreOptionDisplay optionDisplay;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<KakaoStoreCombinations> getCombinations() {
		return combinations;
	}

	/**
	 * The list is kept by reference, not copied; an empty list serializes as [] while null
	 * serializes as null.
	 */
	public void setCombinations(List<KakaoStoreCombinations> combinations) {
		this.combinations = combinations;
	}

	public List<KakaoStoreCombinationAttributes> getCombinationAttributes() {
		return combinationAttributes;
	}

	public void setCombinationAttributes(List<KakaoStoreCombinationAttributes> combinationAttributes) {
		this.combinationAttributes = combinationAttributes;
	}

	public KakaoStoreOptionDisplay getOptionDisplay() {
		return optionDisplay;
	}

	public void setOptionDisplay(KakaoStoreOptionDisplay optionDisplay) {
		this.optionDisplay = optionDisplay;
	}

	
}
