package com.qualevex.mlink.yellim.shop.dao;

/**
 * 작업 상세 (workmgrdetail 한 행): 작업 그룹 안의 상품 한 건의 상태와 메시지.
 */
public class WorkMngDetailDto {
	private String message;
	/**
	 * During registration this is matched against the product's company goods code to find its
	 * detail.
	 */
	private String prodseq;
	private String seq;
	/**
	 * W06 marks a product already sent, and a later run skips it. -1 means failed, W02 means
	 * cancelled.
	 */
	private String status;
	private String workgrp;

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getProdseq() {
		return prodseq;
	}
	public void setProdseq(String prodseq) {
		this.prodseq = prodseq;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getWorkgrp() {
		return workgrp;
	}
	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}
}
