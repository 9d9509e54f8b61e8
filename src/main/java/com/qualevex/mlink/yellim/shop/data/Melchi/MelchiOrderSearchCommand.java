package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 주문 상태 동기화 (1000) . 주문마다 판매자 화면의 주문 상세를 열어 주문상태 글을 읽고
 * 상태코드로 바꾼다 . 상태가 바뀐 주문만 결과코드 1 이 된다 .
 */
public class MelchiOrderSearchCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {

	private static IShopOrderCommand instance = new MelchiOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private MelchiOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		// One login with the first order's account serves every order. An empty list throws before
		// the try.
		Map<String, String> loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0106", true, "", "", "");
		try {
			for (ShopOrderMstDto dto : param) {
				Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
						.cookies(loginCookie)
						.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
						.header("X-Timezone", "GMT+09:00")
						.header("Origin", "https://scm.smelchi.com")
						.header("Referer", "https://scm.smelchi.com/order/list/orderList")
						.header("Content-Type", "application/x-www-form-urlencoded")
						.data("orderCd", dto.getOrder_id())
						.data("productCd", dto.getMall_product_id())
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();

				Document body = Jsoup.parseBodyFragment(response.body());
				// Reads the cell after the header containing the order-status label. No such
				// header gives empty text and no change.
				String status = getStatus(body.select("th:contains(주문 상태)").next().text());
				if (!status.isEmpty() && !status.equals(dto.getOrder_status())) {
					dto.setOrder_status(status);
					dto.setResult_code("1");
				}
				retList.add(dto);
			}
		} catch (Exception e) {
			// Any failure drops the results gathered so far, along with the original cause.
			throw new Exception("멜치쇼핑 주문 상태 가져오는 중에 에러가 발생했습니다.");
		}
		return retList;
	}

	/**
	 * 화면의 주문상태 글을 주문 상태코드로 바꾼다 . 모르는 글은 빈 문자열 (변경 없음) .
	 */
	private String getStatus(String text) {
		// Check order decides mixed text, e.g. text holding both the cancel and the return word
		// gives C02.
		if (text.contains("취소")) return "C02";
		if (text.contains("반품")) return "R02";
		if (text.contains("교환")) return "E02";
		if (text.contains("구매확정") || text.contains("배송완료")) return "410";
		if (text.contains("배송중")) return "403";
		return "";
	}
}
