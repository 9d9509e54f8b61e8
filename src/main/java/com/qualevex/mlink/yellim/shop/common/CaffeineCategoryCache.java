package com.qualevex.mlink.yellim.shop.common;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.qualevex.mlink.yellim.dao.CategoryDAO;

import java.util.concurrent.TimeUnit;

/**
 * 카테고리 이름 캐시. 표준(ES) 카테고리 코드의 전체 이름은 CATEGORY.FULL_NAME, 쇼핑몰 카테고리 코드의 이름은
 * SHOPCATEGORYS.SHOPCATENM 에서 읽어 한 시간 동안 둔다. 없는 코드는 "" 이다.
 */
public class CaffeineCategoryCache {
	private static CaffeineCategoryCache instance = new CaffeineCategoryCache();

	public static CaffeineCategoryCache getInstance() {
		return instance;
	}

	/**
	 * Each cache keeps up to 20000 names and drops an entry one hour after loading it, so DB
	 * changes show up within an hour.
	 */
	private final LoadingCache<String, String> fullNames = Caffeine.newBuilder()
			.maximumSize(20000)
			.expireAfterWrite(1, TimeUnit.HOURS)
			.build(code -> nvl(CategoryDAO.get().selectShoppingMallCategoryFullName(code)));

	private final LoadingCache<String, String> shopNames = Caffeine.newBuilder()
			.maximumSize(20000)
			.expireAfterWrite(1, TimeUnit.HOURS)
			.build(key -> {
				// The key is "shopcd<TAB>code". The limit of 2 keeps any tab inside the code in
				// k[1].
				String[] k = key.split("\t", 2);
				return nvl(CategoryDAO.get().selectShoppingMallCategoryFullName(k[0], k[1]));
			});

	private CaffeineCategoryCache() {
	}

	private static String nvl(com.qualevex.mlink.yellim.dto.CategoryDTO dto) {
		// Missing rows and null names become "" so the loader never returns null, which would
		// leave the entry uncached.
		return (dto == null || dto.getFULL_NAME() == null) ? "" : dto.getFULL_NAME();
	}

	public String getFullCategoryName(String code) {
		return fullNames.get(code);
	}

	public String getCategoryName(String shopcd, String code) {
		return shopNames.get(shopcd + "\t" + code);
	}
}
