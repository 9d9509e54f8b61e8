package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 주문 상태 동기화 (1000) . 조회 기간의 전체 주문을 받아 주문번호와 상품번호가 같은 주문의 상태를 상태코드로 바꾼다 .
 * 상태가 바뀐 주문만 결과코드 1 이 된다 .
 */
public class KakaoStoreOrderSearchCommand extends IShopOrderKakaoStoreCommand {

	private static IShopOrderCommand instance = new KakaoStoreOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private KakaoStoreOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// A single fetch of every status over the first row's period, reused for every row.
			JsonArray orders = ((KakaoStoreOrderNewCommand) KakaoStoreOrderNewCommand.getInstance()).searchOrders(param, "");
			for (ShopOrderMstDto dto : param) {
				for (JsonElement e : orders) {
					JsonObject o = e.getAsJsonObject();
					// Both the order id and the product id must match, so a multi-product order
					// updates only this row's product.
					if (!KakaoStoreOrderNewCommand.str(o, "orderId").equals(dto.getOrder_id())
							|| !KakaoStoreOrderNewCommand.str(o, "productId").equals(dto.getMall_product_id())) continue;
					String status = getStatus(KakaoStoreOrderNewCommand.str(o, "orderStatus"));
					// An unknown or unchanged status leaves the row and its result code as they
					// were.
					if (!status.isEmpty() && !status.equals(dto.getOrder_status())) {
						dto.setOrder_status(status);
						dto.setResult_code("1");
					}
				}
				retList.add(dto);
			}
		} catch (Exception e) {
			// Any failure aborts the whole batch with this fixed message.
			throw new Exception("카카오스토어 주문 상태 가져오는 중에 에러가 발생했습니다.");
		}
		return retList;
	}

	/**
	 * 카카오스토어 주문상태 -> 주문 상태코드 . 모르는 상태는 빈 문자열 (변경 없음) .
	 */
	private String getStatus(String orderStatus) {
		switch (orderStatus) {
		case "PAY_COMPLETE": return "100";
		case "SHIPPING_READY": return "201";
		case "SHIPPING": return "403";
		// Both shipping complete and purchase decided map to 410.
		case "SHIPPING_COMPLETE":
		case "PURCHASE_DECIDED": return "410";
		case "CANCEL_COMPLETE": return "C02";
		case "RETURN_COMPLETE": return "R02";
		case "EXCHANGE_COMPLETE": return "E02";
		default: return "";
		}
	}
}
