package com.qualevex.mlink.yellim.shop.zentrade;

import java.util.Arrays;
import java.util.List;

public class ZentradeSessonUtil {

	/**
	 * Arrays.asList gives a fixed-size list. set works, but add or remove throws
	 * UnsupportedOperationException.
	 */
	public static List<String> ManagerShop = Arrays.asList("shop0075", "shop0004", "shop0068", "shop0067", "shop0003", "shop0055", "shop00031", "shop00681", "shop00671", "shop0287", "shop0076", "shop0273", "shop0411");
	/**
	 * Created eagerly at class load; get always returns this one instance.
	 */
	private static ZentradeSessonUtil instance = new ZentradeSessonUtil();
	
	public String ResultLoginText; 
	List<ProductItemZentradeDto> largeCategory;	// 대분류 값
	List<ProductItemZentradeDto> midCategory;	// 중분류 값
	List<ProductItemZentradeDto> smallCategory;	// 소분류 값
	
	/**
	 * Filled only by its own setter. Nothing here derives it from the three level lists or keeps
	 * them in step.
	 */
	List<ProductItemZentradeDto> allCategory;
	
	
	private ZentradeSessonUtil(){}
	public static ZentradeSessonUtil get() {
		return instance;
	}
	
	
	
	
	public List<ProductItemZentradeDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<ProductItemZentradeDto> allCategory) {
		this.allCategory = allCategory;
	}

	public List<ProductItemZentradeDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<ProductItemZentradeDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<ProductItemZentradeDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<ProductItemZentradeDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<ProductItemZentradeDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<ProductItemZentradeDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	
	
	
	
	
}
