/*
 * Calls InterParkOrderNewCommand2's private setNewOrdersData by reflection with one sample order
 * and checks where its option text lands on the mapped order.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class InterParkOrderNewCommand2Test {

	/**
	 * One order with optFnm "색상:파랑"; delvMsg and externalParentPrdNo are JSON null, so mapping
	 * must get past null fields. totalPrice and totalFee are numbers while the other amounts are
	 * strings.
	 */
	private static final String ORDER = "[{\"ordclmNo\":\"20240102030405001\",\"prdNm\":\"면 티셔츠\",\"optFnm\":\"색상:파랑\",\"ordCnt\":\"1\","
			+ "\"ordNm\":\"홍길동\",\"ordId\":\"hong\",\"rcvrNm\":\"홍길동\",\"delvAmtPayTpNm\":\"선불\",\"totalPrice\":10000,\"totalFee\":500,"
			+ "\"expectedSettlementAmt\":\"9500\",\"delvAmt\":\"2500\",\"saleUnitcost\":\"10000\",\"prdNo\":\"P1\",\"optParentSeq\":\"7\","
			+ "\"zipCode\":\"04524\",\"address\":\"서울 중구 세종대로 110\",\"ordTelno\":\"010-1111-2222\",\"ordMpno\":\"010-1111-2222\","
			+ "\"rcvrTelno\":\"010-1111-2222\",\"rcvrMpno\":\"010-1111-2222\",\"delvMsg\":null,\"externalParentPrdNo\":null}]";

	@SuppressWarnings("unchecked")
	@Test
	void theOptionTextIsKeptAsTheOrdersOptionName() throws Exception {
		ShopOrderMstDto account = new ShopOrderMstDto();
		account.setShopid("shop0004");
		// Parameter order differs from the Alwayz command: accounts, the "100" string, the orders,
		// then a string map.
		Method set = InterParkOrderNewCommand2.class.getDeclaredMethod("setNewOrdersData", List.class, String.class, JsonArray.class, Map.class);
		set.setAccessible(true);

		List<ShopOrderMstDto> orders = (List<ShopOrderMstDto>) set.invoke(InterParkOrderNewCommand2.getInstance(),
				List.of(account), "100", JsonParser.parseString(ORDER).getAsJsonArray(), new HashMap<String, String>());

		// The option text is copied unchanged into both sku_value and p_sku_id.
		assertEquals("색상:파랑", orders.get(0).getSku_value());
		assertEquals("색상:파랑", orders.get(0).getP_sku_id());
	}
}
