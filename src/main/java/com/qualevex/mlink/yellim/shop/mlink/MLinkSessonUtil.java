package com.qualevex.mlink.yellim.shop.mlink;

import java.util.Arrays;
import java.util.List;

/**
 * One holder per JVM for the login response and category lists; every field is null until its
 * setter runs.
 */
public class MLinkSessonUtil {
    /**
     * Fixed-size list, so add or remove throws. It holds the same ids as
     * OwnerClanSessonUtil.ManagerShop, but the two are separate copies.
     */
    public static List<String> ManagerShop=Arrays.asList("shop0075","shop0004","shop0068",
                                                         "shop0067","shop0003","shop0055",
                                                         "shop00031","shop00681","shop00671",
                                                         "shop0287","shop0076","shop0273","shop0411");

	private static MLinkSessonUtil instance = new MLinkSessonUtil();

	MLinkLoginResponseDto userInfo;
	List<CategoryItemMLinkDto> largeCategory, midCategory, smallCategory, allCategory;
	
	public String ResultLoginText;

	private MLinkSessonUtil()
	{
	}

	public static MLinkSessonUtil get()
	{
		return instance;
	}

	public MLinkLoginResponseDto getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(MLinkLoginResponseDto userInfo) {
		this.userInfo=userInfo;
	}

	/**
	 * Throws NullPointerException if called before setUserInfo.
	 */
	public String getUserId()
	{
		return userInfo.userid;
	}

	public String getToken()
	{
		return userInfo.token;
	}


	public String getEnduse()
	{
		return userInfo.enduse;
	}

	public List<CategoryItemMLinkDto> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<CategoryItemMLinkDto> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<CategoryItemMLinkDto> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<CategoryItemMLinkDto> midCategory) {
		this.midCategory = midCategory;
	}

	public List<CategoryItemMLinkDto> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<CategoryItemMLinkDto> smallCategory) {
		this.smallCategory = smallCategory;
	}

	public List<CategoryItemMLinkDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<CategoryItemMLinkDto> allCategory) {
		this.allCategory = allCategory;
	}
}
