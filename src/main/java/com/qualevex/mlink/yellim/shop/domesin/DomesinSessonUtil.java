package com.qualevex.mlink.yellim.shop.domesin;

import com.qualevex.mlink.yellim.dto.CategoryDTO;

import java.util.List;
import java.util.Map;

/**
 * 도매의신 세션: 로그인 쿠키와 카테고리 목록(대/중/소, 전체). 프로그램 하나에 하나이며 로그인 전에는 모두 null.
 */
public class DomesinSessonUtil {
	private static DomesinSessonUtil instance = new DomesinSessonUtil();

	/**
	 * Holds the last login or category load error message. It is not cleared by a later success.
	 */
	public String ResultLoginText;

	/**
	 * Everything stays null until DomesinLogin.Login has run. The category lists are replaced as a
	 * whole on each load.
	 */
	Map<String, String> cookies;
	List<CategoryDTO> largeCategory, midCategory, smallCategory, allCategory;

	private DomesinSessonUtil() {
	}

	public static DomesinSessonUtil get() {
		return instance;
	}

	public Map<String, String> getCookies() {
		return cookies;
	}

	public void setCookies(Map<String, String> cookies) {
		this.cookies = cookies;
	}

	public List<CategoryDTO> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<CategoryDTO> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<CategoryDTO> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<CategoryDTO> midCategory) {
		this.midCategory = midCategory;
	}

	public List<CategoryDTO> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<CategoryDTO> smallCategory) {
		this.smallCategory = smallCategory;
	}

	public List<CategoryDTO> getAllCategory() {
		// The stored list is returned directly, not a copy, so changes made by callers affect
		// every reader.
		return allCategory;
	}

	public void setAllCategory(List<CategoryDTO> allCategory) {
		this.allCategory = allCategory;
	}
}
