package com.qualevex.mlink.yellim.shop.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IShopCommonLoginTest {

	@Test
	void cookieKeyIsTheOneOrderCommandsLookUp() {
		// WemarketOrderNewCommand builds its key as mac(without '-') + id + pw + shop
		String mac = IShopCommonLogin.getLocalMacAddress().replace("-", "");
		// The key is the MAC address without dashes, then id, password and shop code joined with
		// no separator: with "id", "pw" and "shop0287" it is mac + "idpwshop0287".
		assertEquals(mac + "idpwshop0287", IShopCommonLogin.getCookieKey("id", "pw", "shop0287"));
	}

	@Test
	void deadOrUnknownSessionsAreDropped() {
		String key = IShopCommonLogin.getCookieKey("id", "pw", "shop0287");
		// An empty cookie map counts as a dead session. The check answers false and also removes
		// the entry from cokieManager.
		IShopCommonLogin.cokieManager.put(key, new HashMap<>());
		assertFalse(IShopCommonLogin.isHealthCheck(key, IShopCommonLogin.cokieManager.get(key), "shop0287", "id"));
		assertNull(IShopCommonLogin.cokieManager.get(key));

		Map<String, String> cookies = new HashMap<>();
		cookies.put("JSESSIONID", "x");
		IShopCommonLogin.cokieManager.put("k", cookies);
		// Cookies are present, but the shop code is unknown, so the check still fails and drops
		// the entry.
		assertFalse(IShopCommonLogin.isHealthCheck("k", cookies, "no-such-shop", "id"));
		assertNull(IShopCommonLogin.cokieManager.get("k"));
	}
}
