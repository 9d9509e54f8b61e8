package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Image set for an option: one representative image plus a list of optional ones. Unset fields
 * serialize as null because no inclusion rule is declared.
 */
public class KakaoStoreOptionImage {

	@JsonProperty(value = "representImage")
    private KakaoStoreRepresentImage representImage;

	@JsonProperty(value = "optionalImages")
    private List<KakaoStoreOptionalImages> optionalImages;

	public KakaoStoreRepresentImage getRepresentImage() {
		return representImage;
	}

	public void setRepresentImage(KakaoStoreRepresentImage representImage) {
		this.representImage = representImage;
	}

	public List<KakaoStoreOptionalImages> getOptionalImages() {
		return optionalImages;
	}

	public void setOptionalImages(List<KakaoStoreOptionalImages> optionalImages) {
		this.optionalImages = optionalImages;
	}

	
}
