package com.qualevex.mlink.yellim.shop.zentrade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;

/** 젠트레이드 상품 엑셀 올리기: 시트의 한 행이 이미지와 배송비를 가진 상품이 된다. */
class ZentradeCommonTest {

	@Test
	void aSheetRowBecomesAnItemWithItsImagesAndDeliveryFee() throws Exception {
		// The mapping runs with a company signed in.
		TestSession.signIn("990701");
		HashMap<String, String> row = new HashMap<>();
		row.put("판매자 관리코드", "ZT1001");
		row.put("카테고리 번호*", "50000001");
		row.put("목록 이미지*", "list.jpg");
		row.put("이미지1(대표/기본이미지)*", "main.jpg");
		row.put("배송비", "3000");
		Map<Integer, HashMap<String, String>> sheet = new LinkedHashMap<>();
		// Entry 0 gives no item, so the first item comes from row 1.
		sheet.put(0, new HashMap<>());
		sheet.put(1, row);

		ProductItemDto item = ZentradeCommon.get().getProductUploadMapping(sheet).items.get(0);
		// The main picture is stored at index 1 of getImg().
		assertEquals("main.jpg", item.getImg()[1]);
		assertEquals("3000", item.getDelivery_amount());
	}
}
