package com.qualevex.mlink.yellim.shop.mlink;

import java.util.HashMap;
import java.util.Map;

public class YellimHelpArticleManager {

	private static final Map<String, String> helpMap = new HashMap<>();
	
	static {
		helpMap.put(key("ApplicationActionBarAdvisor", "Home"), "https://help.example/menus/7?viewType=L");
		helpMap.put(key("ProductOperatingDialog", "ProductAddDialog"), "https://help.example/articles/8");
	}
	/**
	 * A colon inside a name can collide: key("a:b","c") equals key("a","b:c").
	 */
	private static String key(String menu, String shop) {
		return menu + ":" + shop;
	}
	
	/**
	 * Null for any pair not registered above.
	 */
	public static String getUrl(String menu, String shop) {
		return helpMap.get(key(menu, shop));
	}
	
}
