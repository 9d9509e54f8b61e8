package com.qualevex.mlink.yellim.shop.dao;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access, JAXB binds every non-static, non-transient field under its own field name,
 * whatever the getter is called. This includes fields declared after the accessors, so renaming a
 * field changes the XML element name.
 */
@XmlRootElement(name="category")
@XmlAccessorType(XmlAccessType.FIELD)
public class ShopCategoryDto {

	/**
	 * The underscore stays in the element name "shop_userid". The shopPw and key fields below are
	 * also marshalled, since FIELD access covers every field.
	 */
	private String shop_userid;
	private String shopPw;
	
	private String shopcd;
	
	/**
	 * The elements are "catlevel" and "catselect", not "catLevel"/"catSelect", because FIELD
	 * access takes the lower-case field names. Renaming the getters has no effect on the XML.
	 */
	private String catlevel;
	private String catselect;
	private String authkey;
	private String authkey2;
	
	private String editapikey1;
	private String editapikey2;
	private String apikey;

	/**
	 * Five code/name pairs, one pair per level. Levels a caller does not fill stay null and are
	 * left out of the XML.
	 */
	private String cat_esm_level1_cd;
	private String cat_esm_level1_nm;
	private String cat_esm_level2_cd;
	private String cat_esm_level2_nm;
	private String cat_esm_level3_cd;
	private String cat_esm_level3_nm;
	private String cat_esm_level4_cd;
	private String cat_esm_level4_nm;
	private String cat_esm_level5_cd;
	private String cat_esm_level5_nm;
	
	public String getCatdtlcd2() {
		return catdtlcd2;
	}

	public void setCatdtlcd2(String catdtlcd2) {
		this.catdtlcd2 = catdtlcd2;
	}

	public String getCatdtlcd3() {
		return catdtlcd3;
	}

	public void setCatdtlcd3(String catdtlcd3) {
		this.catdtlcd3 = catdtlcd3;
	}


	public String getCatdtlnm2() {
		return catdtlnm2;
	}

	public void setCatdtlnm2(String catdtlnm2) {
		this.catdtlnm2 = catdtlnm2;
	}

	public String getCatdtlnm3() {
		return catdtlnm3;
	}

	public void setCatdtlnm3(String catdtlnm3) {
		this.catdtlnm3 = catdtlnm3;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getEditapikey1() {
		return editapikey1;
	}

	public void setEditapikey1(String editapikey1) {
		this.editapikey1 = editapikey1;
	}

	public String getEditapikey2() {
		return editapikey2;
	}

	public void setEditapikey2(String editapikey2) {
		this.editapikey2 = editapikey2;
	}

	/**
	 * The element is named "isLast" because FIELD access uses the field name, not the
	 * isLast()/setLast() accessor pair. Being a primitive, it is always written, defaulting to
	 * false when never set.
	 */
	private boolean isLast = false;
	public boolean isLast() {
		return isLast;
	}

	public void setLast(boolean isLast) {
		this.isLast = isLast;
	}

	public String getCat_esm_level1_cd() {
		return cat_esm_level1_cd;
	}

	public void setCat_esm_level1_cd(String cat_esm_level1_cd) {
		this.cat_esm_level1_cd = cat_esm_level1_cd;
	}

	public String getCat_esm_level1_nm() {
		return cat_esm_level1_nm;
	}

	public void setCat_esm_level1_nm(String cat_esm_level1_nm) {
		this.cat_esm_level1_nm = cat_esm_level1_nm;
	}

	public String getCat_esm_level2_cd() {
		return cat_esm_level2_cd;
	}

	public void setCat_esm_level2_cd(String cat_esm_level2_cd) {
		this.cat_esm_level2_cd = cat_esm_level2_cd;
	}

	public String getCat_esm_level2_nm() {
		return cat_esm_level2_nm;
	}

	public void setCat_esm_level2_nm(String cat_esm_level2_nm) {
		this.cat_esm_level2_nm = cat_esm_level2_nm;
	}

	public String getCat_esm_level3_cd() {
		return cat_esm_level3_cd;
	}

	public void setCat_esm_level3_cd(String cat_esm_level3_cd) {
		this.cat_esm_level3_cd = cat_esm_level3_cd;
	}

	public String getCat_esm_level3_nm() {
		return cat_esm_level3_nm;
	}

	public void setCat_esm_level3_nm(String cat_esm_level3_nm) {
		this.cat_esm_level3_nm = cat_esm_level3_nm;
	}

	public String getCat_esm_level4_cd() {
		return cat_esm_level4_cd;
	}

	public void setCat_esm_level4_cd(String cat_esm_level4_cd) {
		this.cat_esm_level4_cd = cat_esm_level4_cd;
	}

	public String getCat_esm_level4_nm() {
		return cat_esm_level4_nm;
	}

	public void setCat_esm_level4_nm(String cat_esm_level4_nm) {
		this.cat_esm_level4_nm = cat_esm_level4_nm;
	}

	public String getCat_esm_level5_cd() {
		return cat_esm_level5_cd;
	}

	public void setCat_esm_level5_cd(String cat_esm_level5_cd) {
		this.cat_esm_level5_cd = cat_esm_level5_cd;
	}

	public String getCat_esm_level5_nm() {
		return cat_esm_level5_nm;
	}

	public void setCat_esm_level5_nm(String cat_esm_level5_nm) {
		this.cat_esm_level5_nm = cat_esm_level5_nm;
	}

	public String getShop_userid() {
		return shop_userid;
	}
	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}
	public String getShopPw() {
		return shopPw;
	}
	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}

	public String getCatLevel() {
		return catlevel;
	}
	public void setCatLevel(String catlevel) {
		this.catlevel = catlevel;
	}
	public String getCatSelect() {
		return catselect;
	}
	public void setCatSelect(String catselect) {
		this.catselect = catselect;
	}
	public String getAuthkey() {
		return authkey;
	}
	public void setAuthkey(String authkey) {
		this.authkey = authkey;
	}
	public String getCatlrgcd() {
		return catlrgcd;
	}
	public void setCatlrgcd(String catlrgcd) {
		this.catlrgcd = catlrgcd;
	}
	public String getCatmidcd() {
		return catmidcd;
	}
	public void setCatmidcd(String catmidcd) {
		this.catmidcd = catmidcd;
	}
	public String getCatsmacd() {
		return catsmacd;
	}
	public void setCatsmacd(String catsmacd) {
		this.catsmacd = catsmacd;
	}
	public String getCatdtlcd() {
		return catdtlcd;
	}
	public void setCatdtlcd(String catdtlcd) {
		this.catdtlcd = catdtlcd;
	}
	public String getCatlrgnm() {
		return catlrgnm;
	}
	public void setCatlrgnm(String catlrgnm) {
		this.catlrgnm = catlrgnm;
	}
	public String getCatmidnm() {
		return catmidnm;
	}
	public void setCatmidnm(String catmidnm) {
		this.catmidnm = catmidnm;
	}
	public String getCatsmanm() {
		return catsmanm;
	}
	public void setCatsmanm(String catsmanm) {
		this.catsmanm = catsmanm;
	}
	public String getCatdtlnm() {
		return catdtlnm;
	}
	public void setCatdtlnm(String catdtlnm) {
		this.catdtlnm = catdtlnm;
	}
	/**
	 * These fields are declared after their accessors but are still bound, because binding follows
	 * fields, not declaration position.
	 */
	private String catlrgcd;
	private String catmidcd;
	private String catsmacd;
	private String catdtlcd;
	
	private String catdtlcd2;
	private String catdtlcd3;
	
	private String catlrgnm;
	private String catmidnm;
	private String catsmanm;
	private String catdtlnm;
	
	private String catdtlnm2;
	private String catdtlnm3;
	

	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getUpcode() {
		return upcode;
	}
	public void setUpcode(String upcode) {
		this.upcode = upcode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFullcat() {
		return fullcat;
	}
	public void setFullcat(String fullcat) {
		this.fullcat = fullcat;
	}
	/**
	 * 사이트동기화 사이트 카테고리 코드
	 */
	private String level;
	private String code;
	private String upcode;
	private String name;
	private String fullcat;
	public List<SDCategMatch> getSdcatemath() {
		return sdcatemath;
	}
	public void setSdcatemath(List<SDCategMatch> sdcatemath) {
		this.sdcatemath = sdcatemath;
	}
	/**
	 * Each entry is written as a repeated "sdcatemath" element, with no wrapper element. A null
	 * list and an empty list both produce no elements.
	 */
	private List<SDCategMatch> sdcatemath;
	

	/**
	 * This must stay a static nested class with a no-argument constructor so JAXB can instantiate
	 * it when reading XML. It has no accessor annotation, so its public getter/setter pairs are
	 * bound instead of its fields.
	 */
	public static class SDCategMatch {
		private String siteCategoryLCode;
		private String siteCategoryMCode;
		private String siteCategorySCode;
		private String siteCategoryDCode;
		public String getSiteCategoryLCode() {
			return siteCategoryLCode;
		}
		public void setSiteCategoryLCode(String siteCategoryLCode) {
			this.siteCategoryLCode = siteCategoryLCode;
		}
		public String getSiteCategoryMCode() {
			return siteCategoryMCode;
		}
		public void setSiteCategoryMCode(String siteCategoryMCode) {
			this.siteCategoryMCode = siteCategoryMCode;
		}
		public String getSiteCategorySCode() {
			return siteCategorySCode;
		}
		public void setSiteCategorySCode(String siteCategorySCode) {
			this.siteCategorySCode = siteCategorySCode;
		}
		public String getSiteCategoryDCode() {
			return siteCategoryDCode;
		}
		public void setSiteCategoryDCode(String siteCategoryDCode) {
			this.siteCategoryDCode = siteCategoryDCode;
		}
	}

}
