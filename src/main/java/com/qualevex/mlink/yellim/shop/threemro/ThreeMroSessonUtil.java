package com.qualevex.mlink.yellim.shop.threemro;

import java.util.Arrays;
import java.util.List;

public class ThreeMroSessonUtil {

	
	/**
	 * Fixed list of shop codes, kept as given. Arrays.asList gives a fixed-size list: add or
	 * remove throws, while set still works.
	 */
	public static List<String> ManagerShop = Arrays.asList(
			"shop0075"
			,"shop0004"
			,"shop0068"
			,"shop0067"
			,"shop0003"
			,"shop0055"
			,"shop00031"
			,"shop00681"
			,"shop00671"
			,"shop0287"
			,"shop0076"
			,"shop0273"
			,"shop0411"
	);

	private static ThreeMroSessonUtil instance = new ThreeMroSessonUtil();

	private ThreeMroSessonUtil() {}

	public static ThreeMroSessonUtil get() { return instance; }

	public String ResultLoginText;

	/**
	 * These fields hold whole feed documents rather than single items. They change only through
	 * the setters below.
	 */
	List<ProductItem3MroDto> largeCategory;
	List<ProductItem3MroDto> midCategory;
	List<ProductItem3MroDto> smallCategory;
	List<ProductItem3MroDto> allCategory;

	public List<ProductItem3MroDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<ProductItem3MroDto> allCategory) {
		this.allCategory = allCategory;
	}

	public List<ProductItem3MroDto> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<ProductItem3MroDto> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<ProductItem3MroDto> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<ProductItem3MroDto> midCategory) {
		this.midCategory = midCategory;
	}

	public List<ProductItem3MroDto> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<ProductItem3MroDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
}
