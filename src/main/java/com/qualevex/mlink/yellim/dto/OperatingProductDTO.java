package com.qualevex.mlink.yellim.dto;

/**
 * Links a product sequence number to a goods code for one company; COMPNO is an int here.
 */
public class OperatingProductDTO {

	private int PRODSEQ;
	
	/**
	 * The field name is spelled COMPAYNY, and the accessor names follow it exactly, so it must
	 * stay that way wherever the name is matched.
	 */
	private String COMPAYNY_GOODS_CD; 
	
	private int COMPNO;

	public int getPRODSEQ() {
		return PRODSEQ;
	}

	public void setPRODSEQ(int pRODSEQ) {
		PRODSEQ = pRODSEQ;
	}

	public String getCOMPAYNY_GOODS_CD() {
		return COMPAYNY_GOODS_CD;
	}

	public void setCOMPAYNY_GOODS_CD(String cOMPAYNY_GOODS_CD) {
		COMPAYNY_GOODS_CD = cOMPAYNY_GOODS_CD;
	}

	public int getCOMPNO() {
		return COMPNO;
	}

	public void setCOMPNO(int cOMPNO) {
		COMPNO = cOMPNO;
	}
	
}
