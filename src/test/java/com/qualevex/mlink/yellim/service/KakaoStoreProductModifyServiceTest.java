package com.qualevex.mlink.yellim.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.protocol.KakaoStoreUpdateOptionRequest;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * 카카오톡스토어 품절: 저장된 옵션 응답 예시를 읽어 고른 조합만 재고 0으로 되돌려 보낸다.
 */
class KakaoStoreProductModifyServiceTest {

	/**
	 * Two combinations, ids 11 and 12, plus keys such as sellerItemCode and optionDisplay.
	 */
	private static final String SAMPLE = "{\"option\":{\"type\":\"COMBINATION\","
			+ "\"combinationAttributes\":[{\"name\":\"색상\",\"values\":[\"빨강\",\"파랑\"]}],"
			+ "\"combinations\":["
			+ "{\"id\":11,\"values\":[\"빨강\"],\"price\":0,\"stockQuantity\":20,\"sellerItemCode\":\"G100-1\"},"
			+ "{\"id\":12,\"values\":[\"파랑\"],\"price\":500,\"stockQuantity\":15,\"sellerItemCode\":\"G100-2\"}],"
			+ "\"optionDisplay\":{\"type\":\"LIST\"}},\"productId\":900}";

	/**
	 * Unknown keys are ignored when reading, so sample fields the request class does not map do
	 * not stop deserialization.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Test
	void chosenCombinationGoesOutWithStockZeroAndTheRestUnchanged() throws Exception {
		KakaoStoreUpdateOptionRequest request = mapper.readValue(SAMPLE, KakaoStoreUpdateOptionRequest.class);

		// The id is given as a string and is matched against the numeric id 12.
		KakaoStoreProductModifyService.soldOut(request.getOption(), Arrays.asList("12"));

		// Writing the request and reading it back checks what actually goes out as JSON.
		JsonNode sent = mapper.readTree(mapper.writeValueAsString(request));
		JsonNode combinations = sent.get("option").get("combinations");
		assertEquals(20, combinations.get(0).get("stockQuantity").asInt());
		assertEquals(0, combinations.get(1).get("stockQuantity").asInt());
		// keys the protocol does not name are sent back as read
		assertEquals("G100-2", combinations.get(1).get("sellerItemCode").asText());
		assertEquals("LIST", sent.get("option").get("optionDisplay").get("type").asText());
	}

	@Test
	void withoutChosenIdsEveryCombinationIsSoldOut() throws Exception {
		KakaoStoreUpdateOptionRequest request = mapper.readValue(SAMPLE, KakaoStoreUpdateOptionRequest.class);

		// A null list of ids sells out every combination.
		KakaoStoreProductModifyService.soldOut(request.getOption(), null);

		assertTrue(request.getOption().getCombinations().stream().allMatch(c -> c.getStockQuantity() == 0));
	}
}
