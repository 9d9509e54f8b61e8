package com.qualevex.mlink.yellim.data.dao;

/**
 * Every column, including the seq values, is kept as a String with no parsing or checks, so an
 * unset field reads as null and any numeric comparison is left to the caller.
 */
public class NoticeInfoDto {
    private String attrcd;
    private String attrnm;
    /**
     * defaultseq is a separate field; nothing here substitutes it when one of the other seq fields
     * is null.
     */
    private String defaultseq;
    private String funnseq;
    private String wtradingseq;
    private String tobizonseq;
    private String domeggookseq;
    private String ownerclanseq;
    private String hubsellseq;
    private String dosinseq;

    public String getAttrcd() {
        return attrcd;
    }
    public void setAttrcd(String attrcd) {
        this.attrcd = attrcd;
    }
    public String getAttrnm() {
        return attrnm;
    }
    public void setAttrnm(String attrnm) {
        this.attrnm = attrnm;
    }
    public String getDefaultseq() {
        return defaultseq;
    }
    public void setDefaultseq(String defaultseq) {
        this.defaultseq = defaultseq;
    }
    public String getFunnseq() {
        return funnseq;
    }
    public void setFunnseq(String funnseq) {
        this.funnseq = funnseq;
    }
    public String getWtradingseq() {
        return wtradingseq;
    }
    public void setWtradingseq(String wtradingseq) {
        this.wtradingseq = wtradingseq;
    }
    public String getTobizonseq() {
        return tobizonseq;
    }
    public void setTobizonseq(String tobizonseq) {
        this.tobizonseq = tobizonseq;
    }
    public String getDomeggookseq() {
        return domeggookseq;
    }
    public void setDomeggookseq(String domeggookseq) {
        this.domeggookseq = domeggookseq;
    }
    public String getOwnerclanseq() {
        return ownerclanseq;
    }
    public void setOwnerclanseq(String ownerclanseq) {
        this.ownerclanseq = ownerclanseq;
    }
    public String getHubsellseq() {
        return hubsellseq;
    }
    public void setHubsellseq(String hubsellseq) {
        this.hubsellseq = hubsellseq;
    }
    public String getDosinseq() {
        return dosinseq;
    }
    public void setDosinseq(String dosinseq) {
        this.dosinseq = dosinseq;
    }
   
}
