/*
 * Checks that Cafe24OrderNewCommand.getOrderList, called by reflection, fails the whole collection
 * with its own message when one order's detail page cannot be fetched.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.junit.jupiter.api.Test;

class Cafe24OrderNewCommandTest {

	@Test
	void anOrderWhoseDetailPageFailsToLoadFailsTheCollection() throws Exception {
		// The shop address is built from the user id; nothing answers on this port, so the
		// order's detail page cannot be loaded.
		ShopOrderMstDto account = new ShopOrderMstDto();
		// Loopback port 1 is used so the fetch fails without reaching any real shop.
		account.setShop_userid("127.0.0.1:1/shop");
		// A minimal shipedReadyList table with one row, whose checkbox value is the order number
		// 20240105-0000012.
		Elements rows = Jsoup.parseBodyFragment("<table id=\"shipedReadyList\"><tbody><tr><td>"
				+ "<input class=\"chkbox\" value=\"20240105-0000012\"></td></tr></tbody></table>").select("#shipedReadyList tbody");
		Method list = Cafe24OrderNewCommand.class.getDeclaredMethod("getOrderList", List.class, List.class, Map.class, Elements.class);
		list.setAccessible(true);

		// Method.invoke wraps whatever getOrderList throws in InvocationTargetException, so the
		// message is read from getCause().
		InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
				() -> list.invoke(Cafe24OrderNewCommand.getInstance(), List.of(account), new ArrayList<ShopOrderMstDto>(), new HashMap<String, String>(), rows));

		assertEquals("카페24 주문 신규 수집 중에 에러가 발생했습니다.", thrown.getCause().getMessage());
	}
}
