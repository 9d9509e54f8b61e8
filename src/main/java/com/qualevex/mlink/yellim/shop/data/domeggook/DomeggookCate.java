package com.qualevex.mlink.yellim.shop.data.domeggook;

/**
 * Every field is a String, so numeric-looking values such as level and itemCnt are kept as text,
 * not numbers.
 */
public class DomeggookCate {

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
