package com.qualevex.mlink.yellim.dto;

/**
 * Nothing here derives TOTAL_PAGE from TOTAL_CNT, so whoever sets one must keep the other
 * consistent.
 */
public class ResultSearchDTO {
    private int TOTAL_CNT;
    private int TOTAL_PAGE;

    public int getTOTAL_CNT() {
        return TOTAL_CNT;
    }

    public void setTOTAL_CNT(int tOTAL_CNT) {
        TOTAL_CNT = tOTAL_CNT;
    }

    public int getTOTAL_PAGE() {
        return TOTAL_PAGE;
    }

    public void setTOTAL_PAGE(int tOTAL_PAGE) {
        TOTAL_PAGE = tOTAL_PAGE;
    }
}
