package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

/*
 * 주요 protocol
 */
public class InterParkProduct {
    /**
     * The nested detail object binds through the productDetailDto key; it stays null when that key
     * is absent from the JSON.
     */
    @JsonProperty("productDetailDto")
    private InterParkProductDetailDto productDetailDto;

    /**
     * Kept as raw text and not checked against any set of allowed values.
     */
    @JsonProperty("optStkMgtYn")
    private String optStkMgtYn;

    public InterParkProductDetailDto getProductDetailDto() {
        return productDetailDto;
    }

    public void setProductDetailDto(InterParkProductDetailDto productDetailDto) {
        this.productDetailDto = productDetailDto;
    }

    public String getOptStkMgtYn() {
        return optStkMgtYn;
    }

    public void setOptStkMgtYn(String optStkMgtYn) {
        this.optStkMgtYn = optStkMgtYn;
    }
}
