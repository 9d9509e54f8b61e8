package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 신규주문 수집 (100) . 조회 기간의 결제완료(PAY_COMPLETE) 주문을 쪽마다 가져와 주문상품 한 건당 한 행을 만든다 .
 */
public class KakaoStoreOrderNewCommand extends IShopOrderKakaoStoreCommand {

	private static IShopOrderCommand instance = new KakaoStoreOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private KakaoStoreOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// Any failure stops the whole collection and returns nothing. The cause's message is
			// appended.
			for (JsonElement e : searchOrders(param, "PAY_COMPLETE")) {
				retList.add(setNewOrder(param, e.getAsJsonObject()));
			}
		} catch (Exception e) {
			throw new Exception("카카오스토어 신규주문 수집 중 에러가 발생 했습니다. " + e.getMessage());
		}
		return retList;
	}

	/**
	 * 조회 기간(첫 행의 startDt, endDt 앞 8자리)의 주문을 마지막 쪽까지 모은다 . status 가 빈 문자열이면 전체 상태 .
	 */
	JsonArray searchOrders(List<ShopOrderMstDto> param, String status) throws Exception {
		// startDt and endDt need at least 8 characters in yyyyMMdd form, which become yyyy-MM-dd.
		// Shorter values throw StringIndexOutOfBoundsException.
		String start = param.get(0).getStartDt().substring(0, 4) + "-" + param.get(0).getStartDt().substring(4, 6) + "-" + param.get(0).getStartDt().substring(6, 8);
		String end = param.get(0).getEndDt().substring(0, 4) + "-" + param.get(0).getEndDt().substring(4, 6) + "-" + param.get(0).getEndDt().substring(6, 8);
		JsonArray all = new JsonArray();
		boolean last = false;
		// At least one page is always requested. Paging stops only when the response marks last as
		// true, and a missing last field throws.
		for (int page = 1; !last; page++) {
			JsonObject body = new JsonParser().parse(call(HOST + "/orders?orderStatus=" + status + "&startDate=" + start
					+ "&endDate=" + end + "&page=" + page + "&size=100", param.get(0), "GET", null)).getAsJsonObject();
			all.addAll(body.get("content").getAsJsonArray());
			last = body.get("last").getAsBoolean();
		}
		return all;
	}

	private ShopOrderMstDto setNewOrder(List<ShopOrderMstDto> param, JsonObject o) {
		// Each order must have a receiver object, or this throws.
		JsonObject receiver = o.get("receiver").getAsJsonObject();
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		dto.setOrder_id(str(o, "orderId"));
		// The T between date and time becomes a space; the rest of the timestamp is kept as
		// received.
		dto.setOrder_date(str(o, "orderedAt").replace("T", " "));
		dto.setOrder_status("100");
		// The order id also serves as the mall reference code.
		dto.setMall_exp_cd(str(o, "orderId"));
		dto.setMall_product_id(str(o, "productId"));
		dto.setP_product_name(str(o, "productName"));
		dto.setProduct_name(str(o, "productName"));
		dto.setP_sku_value(str(o, "optionContent"));
		// The option text fills both the original and the working option columns.
		dto.setSku_value(dto.getP_sku_value());
		dto.setCompayny_goods_cd(str(o, "sellerItemCode"));
		dto.setSale_cnt(str(o, "quantity"));
		dto.setSale_cost(str(o, "salePrice"));
		dto.setTotal_cost(str(o, "paymentAmount"));
		dto.setPay_cost(str(o, "paymentAmount"));
		dto.setDelv_cost(str(o, "deliveryFee"));
		dto.setWon_cost("0");
		dto.setBox_ea("0");
		dto.setUser_name(str(o, "ordererName"));
		dto.setUser_cel(str(o, "ordererPhone"));
		dto.setUser_email("");
		dto.setReceive_name(str(receiver, "name"));
		dto.setReceive_cel(str(receiver, "phone"));
		// The same receiver phone fills both the mobile and landline columns.
		dto.setReceive_tel(str(receiver, "phone"));
		dto.setReceive_zipcode(str(receiver, "zipCode"));
		// Address and detail are joined with a space. A missing detail leaves a trailing space.
		dto.setReceive_addr(str(receiver, "address") + " " + str(receiver, "detailAddress"));
		dto.setReceive_email("");
		dto.setDelv_msg(str(o, "deliveryRequest"));
		// Account fields are copied from the first row so that later commands on these rows can
		// call the API again.
		dto.setShopid(param.get(0).getShopid());
		dto.setShop_userid(param.get(0).getShop_userid());
		dto.setCompno(param.get(0).getCompno());
		dto.setAuthkey1(param.get(0).getAuthkey1());
		dto.setApikey(param.get(0).getApikey());
		dto.setResult_code("1");
		return dto;
	}

	/** 없는 값이나 JSON null 은 빈 문자열 */
	static String str(JsonObject object, String key) {
		// Numeric JSON values come back as their string form.
		return object.get(key) == null || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
	}
}
