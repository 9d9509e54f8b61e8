package com.qualevex.mlink.yellim.data.dao;

/**
 * One category of the common category tree (category table); level 1 to 4.
 */
public class CategoryClassDto {
	/**
	 * Filled by CategoryDao through BeanListHandler and BeanHandler. Each property name matches a
	 * column alias of SELECT_CATEGORY; for example, setFull_name matches FULL_NAME. Renaming one
	 * leaves that field unset.
	 */
	private String id;
	private String name;
	private String full_name;
	private String parent_code;
	/**
	 * Never null when read by CategoryDao. IFNULL turns a missing LEVEL into 0, and 0 then forms
	 * its own group.
	 */
	private int level;
	private String shopcate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getParent_code() {
		return parent_code;
	}

	public void setParent_code(String parent_code) {
		this.parent_code = parent_code;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getShopcate() {
		return shopcate;
	}

	public void setShopcate(String shopcate) {
		this.shopcate = shopcate;
	}
}
