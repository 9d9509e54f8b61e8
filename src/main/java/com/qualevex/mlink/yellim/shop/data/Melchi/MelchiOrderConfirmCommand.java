package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 발주확인 (201) . 첫 주문의 계정으로 한번 로그인하여 주문(주문코드, 상품코드)마다 판매자 화면에
 * 주문 상세상태를 배송준비(04)로 바꾸는 요청을 보낸다 .
 */
public class MelchiOrderConfirmCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {

	private static IShopOrderCommand instance = new MelchiOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private MelchiOrderConfirmCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		// One login with the first order's account serves the whole list, so all orders must share
		// that account. An empty list throws here, outside the try.
		Map<String, String> loginCookie = loginCookie(orders.get(0).getShop_userid(), orders.get(0).getShopPw(), "shop0106", true, "", "", "");
		try {
			for (ShopOrderMstDto dto : orders) {
				Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/editOrderDetailStatus.json")
						.cookies(loginCookie)
						.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
						.header("X-Timezone", "GMT+09:00")
						.header("Origin", "https://scm.smelchi.com")
						.header("Referer", "https://scm.smelchi.com/order/list/orderList")
						.header("Content-Type", "application/x-www-form-urlencoded")
						.data("orderCd", dto.getOrder_id())
						.data("productCd", dto.getMall_product_id())
						.data("orderDetailStatus", "04")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();

				// HTTP errors are not raised, so an error page reaches the parser. A non-JSON body
				// throws, and the wrapped exception drops every result gathered so far.
				JsonObject result = (JsonObject) new JsonParser().parse(response.body());
				// Only a positive isSuccess sets 201 and result 1. Otherwise the order comes back
				// unchanged apart from the empty text.
				if (result.get("isSuccess").getAsInt() > 0) {
					dto.setOrder_status("201");
					dto.setResult_code("1");
				}
				dto.setResult_text("");
				retList.add(dto);
			}
		} catch (Exception e) {
			throw new Exception("멜치쇼핑 발주확인 처리중 에러가 발생했습니다. ");
		}
		return retList;
	}
}
