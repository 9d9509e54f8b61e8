package com.qualevex.mlink.yellim.shop.dao;

import java.util.List;

/**
 * 작업 마스터 (workmgrmaster 한 행)와 그 상세 목록.
 */
public class WorkMngDto {
	private String compno;
	private String work_dlapsed;
	/**
	 * Raised by the same integer step for every product as registration runs.
	 */
	private int progress_rate;
	private String shop_user_id;
	private String shopcd;
	private String shopseq;
	/**
	 * A login failure is written to the first entry, so this list must not be empty. Each product
	 * needs its own entry.
	 */
	private List<WorkMngDetailDto> work_detail;
	private String work_startdate;
	/**
	 * W02 means cancelled, W06 started or finished, W08 sending a product, and -1 any failure.
	 */
	private String work_status;
	private String workcd;
	private String workgrp;
	private String work_enddate;
	private String work_userid;

	public String getCompno() {
		return compno;
	}
	public void setCompno(String compno) {
		this.compno = compno;
	}
	public int getProgress_rate() {
		return progress_rate;
	}
	public void setProgress_rate(int progress_rate) {
		this.progress_rate = progress_rate;
	}
	public String getShop_user_id() {
		return shop_user_id;
	}
	public void setShop_user_id(String shop_user_id) {
		this.shop_user_id = shop_user_id;
	}
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public String getShopseq() {
		return shopseq;
	}
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	public List<WorkMngDetailDto> getWork_detail() {
		return work_detail;
	}
	public void setWork_detail(List<WorkMngDetailDto> work_detail) {
		this.work_detail = work_detail;
	}
	public String getWork_dlapsed() {
		return work_dlapsed;
	}
	public void setWorkdlapsed(String work_dlapsed) {
		this.work_dlapsed = work_dlapsed;
	}
	public String getWork_startdate() {
		return work_startdate;
	}
	public void setWork_startdate(String work_startdate) {
		this.work_startdate = work_startdate;
	}
	public String getWork_status() {
		return work_status;
	}
	public void setWork_status(String work_status) {
		this.work_status = work_status;
	}
	public String getWorkcd() {
		return workcd;
	}
	public void setWorkcd(String workcd) {
		this.workcd = workcd;
	}
	public String getWorkgrp() {
		return workgrp;
	}
	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}
	public String getWork_enddate() {
		return work_enddate;
	}
	public void setWork_enddate(String work_enddate) {
		this.work_enddate = work_enddate;
	}
	public String getWork_userid() {
		return work_userid;
	}
	public void setWork_userid(String work_userid) {
		this.work_userid = work_userid;
	}
}
