package com.qualevex.mlink.yellim.dto;

/**
 * Unlike OperatingProductDTO, COMPNO is a String here, so converting between the two needs an
 * explicit parse.
 */
public class ProductFolderDTO {

	private String COMPNO;
	
	private String FOLDER;
	
	private String COMPAYNY_GOODS_CD; 

	public String getCOMPNO() {
		return COMPNO;
	}

	public void setCOMPNO(String cOMPNO) {
		COMPNO = cOMPNO;
	}

	public String getFOLDER() {
		return FOLDER;
	}

	public void setFOLDER(String fOLDER) {
		FOLDER = fOLDER;
	}

	public String getCOMPAYNY_GOODS_CD() {
		return COMPAYNY_GOODS_CD;
	}

	public void setCOMPAYNY_GOODS_CD(String cOMPAYNY_GOODS_CD) {
		COMPAYNY_GOODS_CD = cOMPAYNY_GOODS_CD;
	}
	
	
}
