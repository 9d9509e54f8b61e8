package com.qualevex.mlink.yellim.shop.data.domechanggo;

/**
 * Category record with up to five levels of codes and names.
 */
public class DomechanggoCate {

	private String no;
	private String id;
	private String itemCnt;
	private String value;
	private String shopcd;
	private String level;
	private String code;
	private String upcode;
	private String name;
	private String fullcat;
	private String class_cd1;
	private String class_cd2;
	private String class_cd3;
	private String class_cd4;
	private String class_cd5;
	private String class_nm1;
	private String class_nm2;
	private String class_nm3;
	private String class_nm4;
	private String class_nm5;
	
	
}
