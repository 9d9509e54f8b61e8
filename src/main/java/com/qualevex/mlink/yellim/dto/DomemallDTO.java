package com.qualevex.mlink.yellim.dto;

/**
 * Holds one shop's settings and credentials as plain strings; getters return them as stored, so
 * callers decide how they are handled.
 */
public class DomemallDTO {

	private int COMPNO;
	
	private String SHOPCD;
	
	private String SHOPNM;
	
	private String SHOPURL;
	
	private String SHOPPINGID;
	
	private String NICKNM1;
	
	private String NICKNM2;
	
	private String APIKEY;
	
	private String DEALTREAD;
	
	private String PASSWORD;
	
	private String AUTHKEY1;
	
	private String AUTHKEY2;
	
	private String EDITAUTHKEY1;
	
	private String EDITAPIKEY;
	private String VENDORID;

	/**
	 * The numeric fields here are primitives and default to 0 or 0.0 when never set, so a zero
	 * cannot be told apart from a missing value.
	 */
	private int SHOPSEQ;
	private String SUPPSTDITEM;
	private String SUPPSTDRATI;
	/**
	 * SHOPCOMPAR is the only double field in this class; the other numeric fields are ints.
	 */
	private double SHOPCOMPAR;
	private int REGCNT;
	/**
	 * EXCESSYN is a string flag and EXCESSCNT a separate count; the setters never keep the two
	 * consistent with each other.
	 */
	private String EXCESSYN;
	private int EXCESSCNT;
	private int SHOPGRP;
	private String CODE_DIVISION;
	/**
	 * Accessors are not in field order; each one simply reads or writes its own field.
	 */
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
	public String getCODE_DIVISION() {
		return CODE_DIVISION;
	}
	public void setCODE_DIVISION(String cODE_DIVISION) {
		CODE_DIVISION = cODE_DIVISION;
	}
}
