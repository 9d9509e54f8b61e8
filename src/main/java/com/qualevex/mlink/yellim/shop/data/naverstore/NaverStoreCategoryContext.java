package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * 카테고리 단계 "1" ~ "5" 를 그 단계의 명령(단계마다 하나)으로 바꾼다 .
 */
public class NaverStoreCategoryContext {

	public static NaverStoreCategoryContext context = new NaverStoreCategoryContext();
	/**
	 * Indexed by level minus one. Every caller gets the same command object for a given level.
	 */
	private static final IShopCategoryCommand[] levels = {
			new NaverStoreCategoryCommand(1), new NaverStoreCategoryCommand(2), new NaverStoreCategoryCommand(3),
			new NaverStoreCategoryCommand(4), new NaverStoreCategoryCommand(5) };
	IShopCategoryCommand ctx = null;

	public static NaverStoreCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		switch (command) {
		// Only these five exact strings are accepted, so parseInt never sees bad input. "01" or "
		// 1" reach the exception, and a null command throws NullPointerException.
		case "1": case "2": case "3": case "4": case "5":
			return levels[Integer.parseInt(command) - 1];
		default:
			throw new Exception("네이버에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
		}
	}
}
