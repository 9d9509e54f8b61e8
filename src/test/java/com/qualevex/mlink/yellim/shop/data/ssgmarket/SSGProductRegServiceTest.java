package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

/** SSG 상품 속성 대상 목록 응답: 배열로 온 속성들을 읽는다. */
class SSGProductRegServiceTest {

	@Test
	void theAttributeArrayIsRead() throws Exception {
		// Each array element wraps its attribute under itemAppeProp, so it is one level deeper
		// than the list.
		String json = "{\"result\":{\"resultCode\":\"00\",\"itemAppeProps\":["
				+ "{\"itemAppeProp\":{\"itemAppePropId\":\"1001\",\"itemAppePropNm\":\"색상\",\"mndtyYn\":\"Y\"}},"
				+ "{\"itemAppeProp\":{\"itemAppePropId\":\"1002\",\"itemAppePropNm\":\"크기\",\"mndtyYn\":\"N\"}}]}}";
		// A default ObjectMapper fails on unknown fields, so the model must declare every field in
		// this answer.
		SSGProductApiModel.ProductAppePropTgtList list = new ObjectMapper().readValue(json, SSGProductApiModel.ProductAppePropTgtList.class);
		assertEquals(2, list.getResult().getItemAppeProps().size());
		assertEquals("크기", list.getResult().getItemAppeProps().get(1).getItemAppeProp().getItemAppePropNm());
	}
}
