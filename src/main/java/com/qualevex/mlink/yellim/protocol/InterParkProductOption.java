package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/*
 * 주요 protocol
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InterParkProductOption {
    @JsonProperty("optItemNm")
    private String optItemNm;

    @JsonProperty("optItemNm2")
    private String optItemNm2;

    public String getOptItemNm() {
        return optItemNm;
    }

    public void setOptItemNm(String optItemNm) {
        this.optItemNm = optItemNm;
    }

    public String getOptItemNm2() {
        return optItemNm2;
    }

    public void setOptItemNm2(String optItemNm2) {
        this.optItemNm2 = optItemNm2;
    }
}
