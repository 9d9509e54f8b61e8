package com.qualevex.mlink.yellim.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * ESM 표준(SD) 카테고리 목록 응답 . 응답은 카테고리 배열이거나 카테고리 배열 하나를 담은 객체이므로
 * 배열 자체 또는 객체 안의 첫 배열을 AuctionCate 목록으로 읽는다 .
 */
public class AuctionCates {

	List<AuctionCate> auctionCates = new ArrayList<>();

	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	public AuctionCates(JsonNode node) {
		// An array is used as it is. Otherwise the first array-valued field is taken. With no
		// array at all, the list stays empty.
		JsonNode list = node.isArray() ? node : null;
		Iterator<JsonNode> it = node.elements();
		while (list == null && it.hasNext()) {
			JsonNode n = it.next();
			if (n.isArray()) list = n;
		}
		if (list != null) {
			auctionCates.addAll(Arrays.asList(new ObjectMapper().convertValue(list, AuctionCate[].class)));
		}
	}

	public List<AuctionCate> getAuctionCates() {
		return auctionCates;
	}
}
