package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * 카테고리 한 건 (category 의 ID, 이름, 상위 코드, 쇼핑몰/도매 매핑 JSON) 과
 * 카테고리 매핑 API 의 한 페이지 응답 (total_count, total_page, categoryMapList).
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ShopCateDto {
	/**
	 * One class serves both as a single category and as a page response. Which fields are filled
	 * depends on the source.
	 */
	private String id;
	private String name;
	private String upcode;
	private String shopcate;
	private String domecatg;
	/**
	 * total_count and total_page are strings, and they are filled only for a page response from
	 * the mapping API.
	 */
	private String total_count;
	private String total_page;
	private List<CategoryMapList> categoryMapList;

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
	public String getUpcode() {
		return upcode;
	}
	public void setUpcode(String upcode) {
		this.upcode = upcode;
	}
	public String getShopcate() {
		return shopcate;
	}
	public void setShopcate(String shopcate) {
		this.shopcate = shopcate;
	}
	public String getDomecatg() {
		return domecatg;
	}
	public void setDomecatg(String domecatg) {
		this.domecatg = domecatg;
	}
	public String getTotal_count() {
		return total_count;
	}
	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}
	public String getTotal_page() {
		return total_page;
	}
	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}
	public List<CategoryMapList> getCategoryMapList() {
		return categoryMapList;
	}
	public void setCategoryMapList(List<CategoryMapList> categoryMapList) {
		this.categoryMapList = categoryMapList;
	}
	/** 카테고리 매핑 API 가 내려주는 카테고리 한 건 (category 한 행). */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class CategoryMapList {
		private String id;
		private String name;
		private String full_name;
		private String parent_code;
		private String level;
		private String shopcate;
		private String domecatg;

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
		public String getLevel() {
			return level;
		}
		public void setLevel(String level) {
			this.level = level;
		}
		public String getShopcate() {
			return shopcate;
		}
		public void setShopcate(String shopcate) {
			this.shopcate = shopcate;
		}
		public String getDomecatg() {
			return domecatg;
		}
		public void setDomecatg(String domecatg) {
			this.domecatg = domecatg;
		}
	}

	/** 메뉴 트리의 카테고리 한 건과 그 카테고리의 상품 수. */
	public static class CategoryMapLevelList {
		/**
		 * Filled by getProductInfoCountWithCateg. level arrives as text through CAST, and count is
		 * the COUNT alias, 0 when no products match.
		 */
		private String id;
		private String pid;
		private String name;
		private String level;
		private int count;

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getPid() {
			return pid;
		}
		public void setPid(String pid) {
			this.pid = pid;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getLevel() {
			return level;
		}
		public void setLevel(String level) {
			this.level = level;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
	}

	/** 쇼핑몰 카테고리 (shopcategorys 한 행). */
	public static class MallCategoryList {
		private String shopcd;
		private String code;
		private String shopcatenm;

		public String getShopcd() {
			return shopcd;
		}
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getShopcatenm() {
			return shopcatenm;
		}
		public void setShopcatenm(String shopcatenm) {
			this.shopcatenm = shopcatenm;
		}
	}

}
