package com.qualevex.mlink.yellim.shop.sellmall;

import java.util.List;

/**
 * Process-wide session holder. SellmallAPI replaces the user info and category lists wholesale
 * after a login.
 */
public class SellmallSessonUtil {

	LoginResponseDto userInfo;
	public String ResultLoginText;

	List<CategoryItemSellmallDto> largeCategory;
	List<CategoryItemSellmallDto> midCategory;
	List<CategoryItemSellmallDto> smallCategory;
	List<CategoryItemSellmallDto> detailCategory;
	List<CategoryItemSellmallDto> allCategory;

	private static SellmallSessonUtil instance = new SellmallSessonUtil();

	private SellmallSessonUtil() {}

	public static SellmallSessonUtil get() { return instance; }

	
	public List<CategoryItemSellmallDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<CategoryItemSellmallDto> allCategory) {
		this.allCategory = allCategory;
	}

	public LoginResponseDto getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(LoginResponseDto userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * These four getters read userInfo and throw NullPointerException until a login has stored it.
	 */
	public String getCode() {
		return userInfo.code;
	}

	public boolean isSuccess() {
		return userInfo.success;
	}

	public String getMsg() {
		return userInfo.msg;
	}

	public String getData() { 
		return userInfo.data;
	}

	public List<CategoryItemSellmallDto> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<CategoryItemSellmallDto> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<CategoryItemSellmallDto> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<CategoryItemSellmallDto> midCategory) {
		this.midCategory = midCategory;
	}

	public List<CategoryItemSellmallDto> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<CategoryItemSellmallDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	
	
	public List<CategoryItemSellmallDto> getDetailCategory() {
		return detailCategory;
	}

	public void setDetailCategory(List<CategoryItemSellmallDto> detailCategory) {
		this.detailCategory = detailCategory;
	}

	/**
	 * These lookups return "" when categories are not loaded or the cid is absent. With duplicate
	 * cids, findAny may return any of the matches.
	 */
	public String getParentClassCd(String cid) {
		return ( allCategory == null ) ? "" : allCategory.stream().filter(p->p.cid.equals(cid)).map(p->p.parent_cid).findAny().orElse("");
	}
	public String getCateName(String cid) {
		return ( allCategory == null ) ? "" : allCategory.stream().filter(p->p.cid.equals(cid)).map(p->p.name).findAny().orElse("");
	}
	public String getFullCateName(String cid) {
		return ( allCategory == null ) ? "" : allCategory.stream().filter(p->p.cid.equals(cid)).map(p->p.fullcat).findAny().orElse("");
	}
	

}
