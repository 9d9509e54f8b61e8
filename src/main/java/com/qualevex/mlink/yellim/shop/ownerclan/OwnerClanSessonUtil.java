package com.qualevex.mlink.yellim.shop.ownerclan;

import java.util.Arrays;
import java.util.List;

/**
 * One holder per JVM for the category lists, each null until its setter runs.
 */
public class OwnerClanSessonUtil {
    /**
     * Fixed-size list with the same ids as MLinkSessonUtil.ManagerShop. Editing one leaves the
     * other unchanged, and add or remove throws.
     */
    public static List<String> ManagerShop=Arrays.asList("shop0075","shop0004","shop0068",
                                                         "shop0067","shop0003","shop0055",
                                                         "shop00031","shop00681","shop00671",
                                                         "shop0287","shop0076","shop0273","shop0411");

	private static OwnerClanSessonUtil instance = new OwnerClanSessonUtil();
	
	public String ResultLoginText;

	List<CategoryItemOwnerClanDto> largeCategory, midCategory, smallCategory, allCategory;

	private OwnerClanSessonUtil() {
	}

	public static OwnerClanSessonUtil get() {
		return instance;
	}

	public List<CategoryItemOwnerClanDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<CategoryItemOwnerClanDto> allCategory) {
		this.allCategory = allCategory;
	}

	public List<CategoryItemOwnerClanDto> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<CategoryItemOwnerClanDto> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<CategoryItemOwnerClanDto> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<CategoryItemOwnerClanDto> midCategory) {
		this.midCategory = midCategory;
	}

	public List<CategoryItemOwnerClanDto> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<CategoryItemOwnerClanDto> smallCategory) {
		this.smallCategory = smallCategory;
	}

}
