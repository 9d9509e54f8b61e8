package com.qualevex.mlink.yellim.data.dao;

/**
 * Holds one brand or warehouse row. compno is never set by the BrandsDao queries, so it stays 0.
 */
public class BrandsDto {
	public int compno;
	
	public int brandcd;
	
	public String brandnm;
	
	public int dspseq;

	
	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public int getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(int brandcd) {
		this.brandcd = brandcd;
	}

	public String getBrandnm() {
		return brandnm;
	}

	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}

	public int getDspseq() {
		return dspseq;
	}

	public void setDspseq(int dspseq) {
		this.dspseq = dspseq;
	}
}
