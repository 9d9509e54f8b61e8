package com.qualevex.mlink.yellim.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * 도매 상품의 복사본: 고시정보(gosi_info)가 없는 상품을 복사해도 "null" 글자가 되지 않는다.
 */
class ProductDomeAllItemDtoTest {

	@Test
	void copyOfAnItemWithoutNoticeInfoKeepsItEmpty() {
		ProductDomeAllItemDto copy = new ProductDomeAllItemDto(new ProductDomeAllItemDto());

		assertNull(copy.getGosi_info());
		// a copy of the copy still reads it as no notice information
		assertEquals("상세페이지참조", new ProductDomeAllItemDto(copy).getGosi1());
	}
}
