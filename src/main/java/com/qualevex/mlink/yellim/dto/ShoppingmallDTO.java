package com.qualevex.mlink.yellim.dto;

/**
 * Mutable bean for one shop account row. It overrides neither equals nor hashCode, so two
 * instances holding the same values are still unequal and hash separately.
 */
public class ShoppingmallDTO {
    private int COMPNO;
    private String SHOPCD;
    private String SHOPNM;
    private String SHOPURL;
    private String SHOPPINGID;
    private String NICKNM1;
    private String NICKNM2;
    /**
     * Keys, password and cookies are held as plain Strings and returned unchanged by their
     * getters, so anything that writes out every getter also writes these.
     */
    private String APIKEY;
    private String DEALTREAD;
    private String PASSWORD;
    private String AUTHKEY1;
    private String AUTHKEY2;
    private String EDITAUTHKEY1;
    private String EDITAPIKEY;
    private String VENDORID;
    private int SHOPSEQ;
    private String SUPPSTDITEM;
    /**
     * SUPPSTDRATI is a String, not a number, and nothing here parses it.
     */
    private String SUPPSTDRATI;
    /**
     * SHOPCOMPAR is the only double field. Being binary floating point, exact equality checks on
     * it can fail for values that print the same.
     */
    private double SHOPCOMPAR;
    /**
     * Unset int counters read as 0, which looks the same as a real zero count.
     */
    private int REGCNT;
    private String EXCESSYN;
    private int EXCESSCNT;
    private int SHOPGRP;
    private String COOKIES;
    private int NEWORDER;
    private int SHIPPEDBEFORE;
    private int CANCELLATIONORDER;
    private int REGISTERPRODUCT;
    private int ONSALEPRODUCT;
    private int CLOSESALE;
    private int SHOPNOTICE;
    private int CUSTOMERQNA;
    /**
     * This is the only camelCase field, so its bean property is forbiddenKeywords while the others
     * keep upper-case names. It is a single String, and nothing here splits it.
     */
    private String forbiddenKeywords;

    public String getForbiddenKeywords() {
        return forbiddenKeywords;
    }

    public void setForbiddenKeywords(String forbiddenKeywords) {
        this.forbiddenKeywords = forbiddenKeywords;
    }

    public String getCOOKIES() {
        return COOKIES;
    }

    public void setCOOKIES(String cOOKIES) {
        COOKIES = cOOKIES;
    }

    public int getNEWORDER() {
        return NEWORDER;
    }

    public void setNEWORDER(int nEWORDER) {
        NEWORDER = nEWORDER;
    }

    public int getSHIPPEDBEFORE() {
        return SHIPPEDBEFORE;
    }

    public void setSHIPPEDBEFORE(int sHIPPEDBEFORE) {
        SHIPPEDBEFORE = sHIPPEDBEFORE;
    }

    public int getCANCELLATIONORDER() {
        return CANCELLATIONORDER;
    }

    public void setCANCELLATIONORDER(int cANCELLATIONORDER) {
        CANCELLATIONORDER = cANCELLATIONORDER;
    }

    public int getREGISTERPRODUCT() {
        return REGISTERPRODUCT;
    }

    public void setREGISTERPRODUCT(int rEGISTERPRODUCT) {
        REGISTERPRODUCT = rEGISTERPRODUCT;
    }

    public int getONSALEPRODUCT() {
        return ONSALEPRODUCT;
    }

    public void setONSALEPRODUCT(int oNSALEPRODUCT) {
        ONSALEPRODUCT = oNSALEPRODUCT;
    }

    public int getCLOSESALE() {
        return CLOSESALE;
    }

    public void setCLOSESALE(int cLOSESALE) {
        CLOSESALE = cLOSESALE;
    }

    public int getSHOPNOTICE() {
        return SHOPNOTICE;
    }

    public void setSHOPNOTICE(int sHOPNOTICE) {
        SHOPNOTICE = sHOPNOTICE;
    }

    public int getCUSTOMERQNA() {
        return CUSTOMERQNA;
    }

    public void setCUSTOMERQNA(int cUSTOMERQNA) {
        CUSTOMERQNA = cUSTOMERQNA;
    }

    public String getNICKNM2() {
        return NICKNM2;
    }

    public void setNICKNM2(String nICKNM2) {
        NICKNM2 = nICKNM2;
    }

    public double getSHOPCOMPAR() {
        return SHOPCOMPAR;
    }

    public void setSHOPCOMPAR(double sHOPCOMPAR) {
        SHOPCOMPAR = sHOPCOMPAR;
    }

    public int getREGCNT() {
        return REGCNT;
    }

    public void setREGCNT(int rEGCNT) {
        REGCNT = rEGCNT;
    }

    public String getEXCESSYN() {
        return EXCESSYN;
    }

    public void setEXCESSYN(String eXCESSYN) {
        EXCESSYN = eXCESSYN;
    }

    public int getEXCESSCNT() {
        return EXCESSCNT;
    }

    public void setEXCESSCNT(int eXCESSCNT) {
        EXCESSCNT = eXCESSCNT;
    }

    public int getSHOPGRP() {
        return SHOPGRP;
    }

    public void setSHOPGRP(int sHOPGRP) {
        SHOPGRP = sHOPGRP;
    }

    public int getCOMPNO() {
        return COMPNO;
    }

    public void setCOMPNO(int cOMPNO) {
        COMPNO = cOMPNO;
    }

    public String getSHOPCD() {
        return SHOPCD;
    }

    public void setSHOPCD(String sHOPCD) {
        SHOPCD = sHOPCD;
    }

    public String getSHOPNM() {
        return SHOPNM;
    }

    public void setSHOPNM(String sHOPNM) {
        SHOPNM = sHOPNM;
    }

    public String getSHOPURL() {
        return SHOPURL;
    }

    public void setSHOPURL(String sHOPURL) {
        SHOPURL = sHOPURL;
    }

    public String getSHOPPINGID() {
        return SHOPPINGID;
    }

    public void setSHOPPINGID(String sHOPPINGID) {
        SHOPPINGID = sHOPPINGID;
    }

    public String getNICKNM1() {
        return NICKNM1;
    }

    public void setNICKNM1(String nICKNM1) {
        NICKNM1 = nICKNM1;
    }

    public String getAPIKEY() {
        return APIKEY;
    }

    public void setAPIKEY(String aPIKEY) {
        APIKEY = aPIKEY;
    }

    public String getDEALTREAD() {
        return DEALTREAD;
    }

    public void setDEALTREAD(String dEALTREAD) {
        DEALTREAD = dEALTREAD;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String pASSWORD) {
        PASSWORD = pASSWORD;
    }

    public String getAUTHKEY1() {
        return AUTHKEY1;
    }

    public void setAUTHKEY1(String aUTHKEY1) {
        AUTHKEY1 = aUTHKEY1;
    }

    public String getAUTHKEY2() {
        return AUTHKEY2;
    }

    public void setAUTHKEY2(String aUTHKEY2) {
        AUTHKEY2 = aUTHKEY2;
    }

    public String getEDITAUTHKEY1() {
        return EDITAUTHKEY1;
    }

    public void setEDITAUTHKEY1(String eDITAUTHKEY1) {
        EDITAUTHKEY1 = eDITAUTHKEY1;
    }

    public String getEDITAPIKEY() {
        return EDITAPIKEY;
    }

    public void setEDITAPIKEY(String eDITAPIKEY) {
        EDITAPIKEY = eDITAPIKEY;
    }

    public String getVENDORID() {
        return VENDORID;
    }

    public void setVENDORID(String vENDORID) {
        VENDORID = vENDORID;
    }

    public int getSHOPSEQ() {
        return SHOPSEQ;
    }

    public void setSHOPSEQ(int sHOPSEQ) {
        SHOPSEQ = sHOPSEQ;
    }

    public String getSUPPSTDITEM() {
        return SUPPSTDITEM;
    }

    public void setSUPPSTDITEM(String sUPPSTDITEM) {
        SUPPSTDITEM = sUPPSTDITEM;
    }

    public String getSUPPSTDRATI() {
        return SUPPSTDRATI;
    }

    public void setSUPPSTDRATI(String sUPPSTDRATI) {
        SUPPSTDRATI = sUPPSTDRATI;
    }



}
