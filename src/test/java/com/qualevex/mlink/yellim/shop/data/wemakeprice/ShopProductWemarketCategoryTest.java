/*
 * Checks ShopProductWemarketCategory's fallback when the category list cannot be fetched.
 */
package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

class ShopProductWemarketCategoryTest {

	/** 카테고리 목록을 받지 못하면(중계 서버가 없다) 맞는 카테고리가 없을 때처럼 기본 카테고리를 돌려준다. */
	@Test
	void aFailedCategoryFetchGivesTheDefaultCategory() throws Exception {
		ProductDTO dto = new ProductDTO();
		dto.setShopcd("shop0287");
		dto.setClass_nm1("가구>침대");
		dto.setClass_cd1("001");
		ShoppingmallDTO shop = new ShoppingmallDTO();
		shop.setAPIKEY("key");
		// Constructed with null and given the API key "key", the fetch fails and excute returns
		// the default category 4105238.
		assertEquals("4105238", new ShopProductWemarketCategory(null).excute(dto, null, shop));
	}
}
