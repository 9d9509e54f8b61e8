/*
 * Exercises AlwayzOrderNewCommand's order mapping: the private setNewOrdersData is called by
 * reflection on one sample order, and the public phone formatter on a ten-digit number.
 */
package com.qualevex.mlink.yellim.shop.data.alwayz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlwayzOrderNewCommandTest {

	/**
	 * One order whose selectedOption maps option index 0 to choice 1; the expected label "0. 색상:
	 * 파랑" combines that index, optionNames[0] and totalOptions[0][1].
	 */
	private static final String ORDER = "[{\"_id\":\"A100\",\"preShippingTimeStamp\":\"2024-01-02T03:04:05.678Z\",\"quantity\":\"1\","
			+ "\"totalPrice\":\"10000\",\"itemInfo\":{\"itemTitle\":\"면 티셔츠\",\"itemId\":\"I1\",\"optionsInfo\":{\"optionNames\":[\"색상\"],"
			+ "\"totalOptions\":[[{\"name\":\"빨강\"},{\"name\":\"파랑\"}]]}},\"selectedOption\":{\"0\":1,\"teamPurchasePrice\":\"10000\"},"
			+ "\"addressInfo\":{\"recipient\":\"홍길동\",\"postcode\":\"04524\",\"postcodeAddress\":\"서울 중구 세종대로 110\",\"detailAddress\":\"1층\","
			+ "\"recipientPhoneNumber\":\"01012345678\",\"receivingMethod\":\"door\",\"frontDoorPassword\":\"\"}}]";

	@SuppressWarnings("unchecked")
	@Test
	void theOptionLabelIsKeptAsTheOrdersOptionName() throws Exception {
		// The mapping runs with a signed-in test company session.
		TestSession.signIn("9990000003");
		ShopOrderMstDto account = new ShopOrderMstDto();
		account.setShopid("shop0000");
		Method set = AlwayzOrderNewCommand.class.getDeclaredMethod("setNewOrdersData", JsonArray.class, List.class, String.class);
		set.setAccessible(true);

		// Arguments are the parsed orders, a single account with shop id shop0000, and the string
		// "100".
		List<ShopOrderMstDto> orders = (List<ShopOrderMstDto>) set.invoke(AlwayzOrderNewCommand.getInstance(),
				JsonParser.parseString(ORDER).getAsJsonArray(), List.of(account), "100");

		// The same option label is expected in both sku_value and p_sku_id.
		assertEquals("0. 색상: 파랑", orders.get(0).getSku_value());
		assertEquals("0. 색상: 파랑", orders.get(0).getP_sku_id());
	}

	@Test
	void aPhoneNumberOfAnotherLengthIsKept() {
		// A number of another length is expected back exactly as given, with no separators added.
		assertEquals("0212345678", AlwayzOrderNewCommand.formatPhoneNumber("0212345678"));
	}
}
