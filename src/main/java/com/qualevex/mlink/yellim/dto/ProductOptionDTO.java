package com.qualevex.mlink.yellim.dto;

/**
 * Mutable bean for one option row. Each field is set on its own through its setter, and nothing
 * checks that the fields agree with each other. Accessor names copy the field spelling exactly, so
 * renaming a field or an accessor changes the property name that any getter-based reader sees.
 */
public class ProductOptionDTO {
    /**
     * The int fields start at 0 and can never be null, so an unset value reads the same as a real
     * 0.
     */
    private int ROWNO;
    private String SHOPCD;
    private int SHOPSEQ;
    private String SHOPPINGID;
    private String COMPAYNY_GOODS_CD;
    private int SENDSEQ;
    private int PRODSEQ;
    private int SKUSEQ;
    private int COMPNO;
    private String SHOPPRODNO;
    private String SHOPPRODSKU;
    private String SHOPPRODSKU_NM;
    private String PRODCD;
    private String OPTPRODCD;
    private String OPTPRODNM;
    private String OPTSPECDES;
    private int OPTEA;
    private int OPTSAFESTOCK;
    private int OPTVERTSTOCK;
    private int OPTADDAMT;
    /**
     * Insert and modify times are kept as plain Strings. Nothing here parses them or checks their
     * format.
     */
    private String INSERTDT;
    private String INSERTID;
    private String MODIFYDT;
    private String MODIFYID;
    /**
     * STATUS is a String while SENDSTATUS is an int, so the two are stored and compared in
     * different ways.
     */
    private String STATUS;
    private int COUNTS;
    private int SENDSTATUS;

    /**
     * Link back to the owning product. Only the reference is stored, so changes made through the
     * parent object show up here. The field stays null until setPARENT runs.
     */
    private ProductDTO PARENT;


    public int getROWNO() {
        return ROWNO;
    }

    public void setROWNO(int rOWNO) {
        ROWNO = rOWNO;
    }

    public String getSHOPCD() {
        return SHOPCD;
    }

    public void setSHOPCD(String sHOPCD) {
        SHOPCD = sHOPCD;
    }

    public int getSHOPSEQ() {
        return SHOPSEQ;
    }

    public void setSHOPSEQ(int sHOPSEQ) {
        SHOPSEQ = sHOPSEQ;
    }

    public String getSHOPPINGID() {
        return SHOPPINGID;
    }

    public void setSHOPPINGID(String sHOPPINGID) {
        SHOPPINGID = sHOPPINGID;
    }

    public String getCOMPAYNY_GOODS_CD() {
        return COMPAYNY_GOODS_CD;
    }

    public void setCOMPAYNY_GOODS_CD(String cOMPAYNY_GOODS_CD) {
        COMPAYNY_GOODS_CD = cOMPAYNY_GOODS_CD;
    }

    public int getSENDSEQ() {
        return SENDSEQ;
    }

    public void setSENDSEQ(int sENDSEQ) {
        SENDSEQ = sENDSEQ;
    }

    public int getPRODSEQ() {
        return PRODSEQ;
    }

    public void setPRODSEQ(int pRODSEQ) {
        PRODSEQ = pRODSEQ;
    }

    public int getSKUSEQ() {
        return SKUSEQ;
    }

    public void setSKUSEQ(int sKUSEQ) {
        SKUSEQ = sKUSEQ;
    }

    public int getCOMPNO() {
        return COMPNO;
    }

    public void setCOMPNO(int cOMPNO) {
        COMPNO = cOMPNO;
    }

    public String getSHOPPRODNO() {
        return SHOPPRODNO;
    }

    public void setSHOPPRODNO(String sHOPPRODNO) {
        SHOPPRODNO = sHOPPRODNO;
    }

    public String getSHOPPRODSKU() {
        return SHOPPRODSKU;
    }

    public void setSHOPPRODSKU(String sHOPPRODSKU) {
        SHOPPRODSKU = sHOPPRODSKU;
    }

    public String getSHOPPRODSKU_NM() {
        return SHOPPRODSKU_NM;
    }

    public void setSHOPPRODSKU_NM(String sHOPPRODSKU_NM) {
        SHOPPRODSKU_NM = sHOPPRODSKU_NM;
    }

    public String getPRODCD() {
        return PRODCD;
    }

    public void setPRODCD(String pRODCD) {
        PRODCD = pRODCD;
    }

    public String getOPTPRODCD() {
        return OPTPRODCD;
    }

    public void setOPTPRODCD(String oPTPRODCD) {
        OPTPRODCD = oPTPRODCD;
    }

    public String getOPTPRODNM() {
        return OPTPRODNM;
    }

    public void setOPTPRODNM(String oPTPRODNM) {
        OPTPRODNM = oPTPRODNM;
    }

    public String getOPTSPECDES() {
        return OPTSPECDES;
    }

    public void setOPTSPECDES(String oPTSPECDES) {
        OPTSPECDES = oPTSPECDES;
    }

    public int getOPTEA() {
        return OPTEA;
    }

    public void setOPTEA(int oPTEA) {
        OPTEA = oPTEA;
    }

    public int getOPTSAFESTOCK() {
        return OPTSAFESTOCK;
    }

    public void setOPTSAFESTOCK(int oPTSAFESTOCK) {
        OPTSAFESTOCK = oPTSAFESTOCK;
    }

    public int getOPTVERTSTOCK() {
        return OPTVERTSTOCK;
    }

    public void setOPTVERTSTOCK(int oPTVERTSTOCK) {
        OPTVERTSTOCK = oPTVERTSTOCK;
    }

    public int getOPTADDAMT() {
        return OPTADDAMT;
    }

    public void setOPTADDAMT(int oPTADDAMT) {
        OPTADDAMT = oPTADDAMT;
    }

    public String getINSERTDT() {
        return INSERTDT;
    }

    public void setINSERTDT(String iNSERTDT) {
        INSERTDT = iNSERTDT;
    }

    public String getINSERTID() {
        return INSERTID;
    }

    public void setINSERTID(String iNSERTID) {
        INSERTID = iNSERTID;
    }

    public String getMODIFYDT() {
        return MODIFYDT;
    }

    public void setMODIFYDT(String mODIFYDT) {
        MODIFYDT = mODIFYDT;
    }

    public String getMODIFYID() {
        return MODIFYID;
    }

    public void setMODIFYID(String mODIFYID) {
        MODIFYID = mODIFYID;
    }

    public ProductDTO getPARENT() {
        return PARENT;
    }

    public void setPARENT(ProductDTO pARENT) {
        PARENT = pARENT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int cOUNTS) {
        COUNTS = cOUNTS;
    }

    public int getSENDSTATUS() {
        return SENDSTATUS;
    }

    public void setSENDSTATUS(int sENDSTATUS) {
        SENDSTATUS = sENDSTATUS;
    }

}
