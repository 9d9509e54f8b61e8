package com.qualevex.mlink.yellim.shop.data.naverPay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class NaverPayOrderNewCommandTest {

	/**
	 * A fixed order whose productOrderNo is orderNo + "1". Amounts and quantity are sent as
	 * strings.
	 */
	private static JsonObject order(String orderNo, String productName) {
		JsonObject o = new JsonObject();
		o.addProperty("orderNo", orderNo);
		o.addProperty("productOrderNo", orderNo + "1");
		o.addProperty("productOrderStatus", "NEW_ORDER");
		o.addProperty("productName", productName);
		o.addProperty("productNo", "555");
		// The order time is ISO-8601 with a +09:00 offset.
		o.addProperty("orderDateTime", "2024-03-01T10:15:30.000+09:00");
		o.addProperty("orderQuantity", "2");
		o.addProperty("orderMemberName", "홍길동");
		o.addProperty("orderMemberId", "hong");
		o.addProperty("orderMemberTelNo", "010-1111-2222");
		o.addProperty("receiverName", "홍길동");
		o.addProperty("receiverTelNo1", "010-1111-2222");
		o.addProperty("receiverTelNo2", "");
		o.addProperty("receiverZipCode", "04524");
		o.addProperty("receiverAddress", "서울 중구 세종대로 110");
		o.addProperty("productOptionContents", "색상: 빨강");
		o.addProperty("productOrderMemo", "");
		o.addProperty("deliveryFeeAmt", "3000");
		o.addProperty("deliveryFeeRatingClass", "FREE");
		o.addProperty("productPayAmt", "20000");
		o.addProperty("settlementExpectAmt", "19000");
		o.addProperty("generalPayAmt", "20000");
		o.addProperty("productUnitPrice", "10000");
		return o;
	}

	@Test
	void aNameWithoutBracketedCodeKeepsTheWholeBatch() throws Exception {
		ShopOrderMstDto account = new ShopOrderMstDto();
		// Only the shop id is set on the account row.
		account.setShopid("shop0057");
		JsonArray answer = new JsonArray();
		// The first name starts with a bracketed code, and the second has none.
		answer.add(order("2024030110001", "[A-100] 면 티셔츠"));
		answer.add(order("2024030110002", "면 티셔츠"));

		List<ShopOrderMstDto> orders = ((NaverPayOrderNewCommand) NaverPayOrderNewCommand.getInstance())
				.setData(List.of(account), answer, new HashMap<>());

		// A name without a code must not drop the batch: both orders come back, in answer order.
		assertEquals(2, orders.size());
		// The code inside the brackets becomes the goods code without its brackets. A missing code
		// gives "", not null.
		assertEquals("A-100", orders.get(0).getCompayny_goods_cd());
		assertEquals("", orders.get(1).getCompayny_goods_cd());
	}
}
