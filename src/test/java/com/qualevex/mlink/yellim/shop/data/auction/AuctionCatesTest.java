package com.qualevex.mlink.yellim.shop.data.auction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class AuctionCatesTest {

	/**
	 * Without this, fields the model does not declare, such as Total and Extra, would fail the
	 * read.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Test
	void readsTheListInsideAnObjectAnswer() throws Exception {
		// Object form: the list sits under SDCategoryList. LevelCnt is read as a number and may be
		// absent.
		AuctionCates cates = mapper.readValue("{\"Total\":2,\"SDCategoryList\":[{\"SDCategoryCode\":\"100\",\"SDCategoryName\":\"의류\",\"LevelCnt\":1},"
				+ "{\"SDCategoryCode\":\"200\",\"SDCategoryName\":\"식품\",\"Extra\":\"x\"}]}", AuctionCates.class);
		assertEquals(2, cates.getAuctionCates().size());
		assertEquals("100", cates.getAuctionCates().get(0).getSDCategoryCode());
		assertEquals("식품", cates.getAuctionCates().get(1).getSDCategoryName());
		assertEquals(1, cates.getAuctionCates().get(0).getLevelCnt());
	}

	@Test
	void readsAPlainArrayAnswer() throws Exception {
		// A bare array is accepted as the whole list.
		AuctionCates cates = mapper.readValue("[{\"SDCategoryCode\":\"300\",\"SDCategoryName\":\"가구\"}]", AuctionCates.class);
		assertEquals("300", cates.getAuctionCates().get(0).getSDCategoryCode());
	}

	@Test
	void anAnswerWithoutAListGivesNoCategories() throws Exception {
		// An answer without a list, such as an error message, gives an empty list rather than
		// null.
		assertTrue(mapper.readValue("{\"Message\":\"로그인 필요\"}", AuctionCates.class).getAuctionCates().isEmpty());
	}
}
