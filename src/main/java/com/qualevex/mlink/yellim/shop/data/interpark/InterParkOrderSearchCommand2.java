package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 주문 상태 동기화 (1000) . 첫 주문의 계정으로 로그인하여 주문마다 주문번호로 판매자 주문 목록을 조회하고,
 * 같은 상품의 주문상태 코드를 주문 상태코드로 바꾼다 . 상태가 바뀐 주문만 결과코드 1 이 된다 .
 */
public class InterParkOrderSearchCommand2 extends IShopOrderInterParkCommand {

	/**
	 * Eager singleton. Every caller shares this instance.
	 */
	private static IShopOrderCommand instance = new InterParkOrderSearchCommand2();
	public static IShopOrderCommand getInstance() {return instance;}

	private InterParkOrderSearchCommand2() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			// The search period comes from the first row only and applies to every order.
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);

			IShopCommonLogin is = new IShopCommonLogin() {};
			// One login for the whole batch, using the first row's account.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());

			for (ShopOrderMstDto dto : param) {
				// Only the first page of up to 100 results is read for each order number.
				Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders?detailedSearchType=ordclmNo&detailedSearchValue=" + dto.getOrder_id()
						+ "&searchPeriodType=orderDate&startDate=" + startdt + "T15%3A00%3A00Z&endDate=" + enddt + "T14%3A59%3A00Z&page=1&size=100")
						.cookies(cookies)
						.header("Host", "seller.interpark.com")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.followRedirects(true)
						.execute();

				JsonObject jsonobject = (JsonObject) new JsonParser().parse(rs.body());
				JsonArray orders = jsonobject.get("data").getAsJsonObject().get("orders").getAsJsonArray();
				for (int i = 0; i < orders.size(); i++) {
					JsonObject order = orders.get(i).getAsJsonObject();
					// The product id must match as well, so a multi-product order updates only
					// this row's product.
					if (!order.get("prdNo").getAsString().equals(dto.getMall_product_id())) continue;
					String status = getStatus(order.get("orderStatus").getAsString());
					// An unknown status or an unchanged status leaves the row as it is, including
					// its result code.
					if (!status.isEmpty() && !status.equals(dto.getOrder_status())) {
						dto.setOrder_status(status);
						dto.setResult_code("1");
					}
				}
				// Every input row is returned, whether or not its status changed.
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			// Any failure in the login, a request or the parsing aborts the whole batch, and the
			// cause is replaced by this fixed message.
			throw new Exception("인터파크 주문 상태 가져오는 중에 에러가 발생했습니다.");
		}
	}

	/**
	 * 인터파크 주문상태 코드 -> 주문 상태코드 . 40 결제완료, 50 주문확인, 60 배송중, 70 배송완료, 80 구매확정,
	 * 취소/반품/교환 완료는 C02/R02/E02 . 모르는 코드는 빈 문자열 (변경 없음) .
	 */
	private String getStatus(String orderStatus) {
		switch (orderStatus) {
			case "40": return "100";
			case "50": return "201";
			case "60": return "403";
			// Both 70 and 80 map to 410.
			case "70":
			case "80": return "410";
			case "CANCEL_COMPLETED": return "C02";
			case "RETURN_COMPLETED": return "R02";
			case "EXCHANGE_COMPLETED": return "E02";
			default: return "";
		}
	}
}
