package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InterParkProductDetailDto {
    /**
     * The only mapped detail field; other keys in the detail object are not mapped here.
     */
    @JsonProperty("optPrirTp")
    private String optPrirTp;

    public String getOptPrirTp() {
        return optPrirTp;
    }

    public void setOptPrirTp(String optPrirTp) {
        this.optPrirTp = optPrirTp;
    }
}
