package com.qualevex.mlink.yellim.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Field access means JAXB reads and writes the private fields directly; the getters and setters
 * below are not used for binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductSearchResponse {
    /**
     * The element name is spelled cuponcheck and must match the reply exactly, or the value stays
     * null.
     */
    @XmlElement(name = "cuponcheck")
    private String cuponcheck;

    @XmlElement(name = "dispCtgrNo")
    private String dispCtgrNo;

    @XmlElement(name = "exchDlvCst")
    private String exchDlvCst;

    @XmlElement(name = "imageKindChk")
    private String imageKindChk;

    @XmlElement(name = "prdNm")
    private String prdNm;

    @XmlElement(name = "prdNo")
    private String prdNo;

    @XmlElement(name = "proxyYn")
    private String proxyYn;

    @XmlElement(name = "rootCtgrNo")
    private String rootCtgrNo;

    @XmlElement(name = "rtngdDlvCst")
    private String rtngdDlvCst;

    /**
     * The price is kept as text, for example 139010, and must be parsed before doing arithmetic.
     */
    @XmlElement(name = "selPrc")
    private String selPrc;

    @XmlElement(name = "selStatCd")
    private String selStatCd;

    @XmlElement(name = "selStatNm")
    private String selStatNm;

    @XmlElement(name = "sellerPrdCd")
    private String sellerPrdCd;

    @XmlElement(name = "validateMsg")
    private String validateMsg;

    @XmlElement(name = "prdWght")
    private String prdWght;

    @XmlElement(name = "gblDlvYn")
    private String gblDlvYn;

    /**
     * This element can come back empty, as in the sample, which gives an empty string rather than
     * null.
     */
    @XmlElement(name = "gblHsCode")
    private String gblHsCode;

    /**
     * The begin and end days are text in yyyyMMdd form; the sample end day 22500804 is passed
     * through without checking.
     */
    @XmlElement(name = "aplBgnDy")
    private String aplBgnDy;

    @XmlElement(name = "aplEndDy")
    private String aplEndDy;

    @XmlElement(name = "stdPrdYn")
    private String stdPrdYn;

    /**
     * The capitalised name matches the capitalised ProductTag element; renaming the field is
     * harmless, but the annotation name must stay as written.
     */
    @XmlElement(name = "ProductTag")
    private String ProductTag;


    public String getCuponcheck() {
        return cuponcheck;
    }

    public void setCuponcheck(String cuponcheck) {
        this.cuponcheck = cuponcheck;
    }

    public String getDispCtgrNo() {
        return dispCtgrNo;
    }

    public void setDispCtgrNo(String dispCtgrNo) {
        this.dispCtgrNo = dispCtgrNo;
    }

    public String getExchDlvCst() {
        return exchDlvCst;
    }

    public void setExchDlvCst(String exchDlvCst) {
        this.exchDlvCst = exchDlvCst;
    }

    public String getImageKindChk() {
        return imageKindChk;
    }

    public void setImageKindChk(String imageKindChk) {
        this.imageKindChk = imageKindChk;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getProxyYn() {
        return proxyYn;
    }

    public void setProxyYn(String proxyYn) {
        this.proxyYn = proxyYn;
    }

    public String getRootCtgrNo() {
        return rootCtgrNo;
    }

    public void setRootCtgrNo(String rootCtgrNo) {
        this.rootCtgrNo = rootCtgrNo;
    }

    public String getRtngdDlvCst() {
        return rtngdDlvCst;
    }

    public void setRtngdDlvCst(String rtngdDlvCst) {
        this.rtngdDlvCst = rtngdDlvCst;
    }

    public String getSelPrc() {
        return selPrc;
    }

    public void setSelPrc(String selPrc) {
        this.selPrc = selPrc;
    }

    public String getSelStatCd() {
        return selStatCd;
    }

    public void setSelStatCd(String selStatCd) {
        this.selStatCd = selStatCd;
    }

    public String getSelStatNm() {
        return selStatNm;
    }

    public void setSelStatNm(String selStatNm) {
        this.selStatNm = selStatNm;
    }

    public String getSellerPrdCd() {
        return sellerPrdCd;
    }

    public void setSellerPrdCd(String sellerPrdCd) {
        this.sellerPrdCd = sellerPrdCd;
    }

    public String getValidateMsg() {
        return validateMsg;
    }

    public void setValidateMsg(String validateMsg) {
        this.validateMsg = validateMsg;
    }

    public String getPrdWght() {
        return prdWght;
    }

    public void setPrdWght(String prdWght) {
        this.prdWght = prdWght;
    }

    public String getGblDlvYn() {
        return gblDlvYn;
    }

    public void setGblDlvYn(String gblDlvYn) {
        this.gblDlvYn = gblDlvYn;
    }

    public String getGblHsCode() {
        return gblHsCode;
    }

    public void setGblHsCode(String gblHsCode) {
        this.gblHsCode = gblHsCode;
    }

    public String getAplBgnDy() {
        return aplBgnDy;
    }

    public void setAplBgnDy(String aplBgnDy) {
        this.aplBgnDy = aplBgnDy;
    }

    public String getAplEndDy() {
        return aplEndDy;
    }

    public void setAplEndDy(String aplEndDy) {
        this.aplEndDy = aplEndDy;
    }

    public String getStdPrdYn() {
        return stdPrdYn;
    }

    public void setStdPrdYn(String stdPrdYn) {
        this.stdPrdYn = stdPrdYn;
    }

    public String getProductTag() {
        return ProductTag;
    }

    public void setProductTag(String productTag) {
        ProductTag = productTag;
    }
}
