package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 신규주문 수집 (100) . 커머스 API 로 조회 시작일 이후 결제완료(PAYED)로 바뀐 상품주문을 찾아
 * 상세를 조회하고 상품주문 한 건당 한 행을 만든다 . mall_exp_cd 에는 상품주문번호를 넣는다 .
 */
public class NaverStoreOrderNewCommand extends IShopOrderNaverStoreCommand {

	private static final String HOST = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders";
	private static IShopOrderCommand instance = new NaverStoreOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverStoreOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			OkHttpClient client = new OkHttpClient();
			// The credentials and the start date come from the first row only. An empty list ends
			// in the generic error below.
			String accessToken = new NaverStoreGenerateSignature().accessToken(param.get(0).getEDITAUTHKEY1(), param.get(0).getEDITAPIKEY());
			// Only the first 8 characters (yyyyMMdd) of startDt are used, so the time is dropped.
			// yyyyMMdd becomes yyyy-MM-ddT00:00:00.000%2B09:00, i.e. midnight at +09:00, with the
			// plus URL-encoded so it is not read as a space.
			String from = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
					.format(new SimpleDateFormat("yyyyMMdd").parse(param.get(0).getStartDt().substring(0, 8))) + "%2B09:00";

			Request request = new Request.Builder()
					.url(HOST + "/last-changed-statuses?lastChangedFrom=" + from + "&lastChangedType=PAYED")
					.get()
					.addHeader("Authorization", accessToken)
					.build();
			JsonArray ids = new JsonArray();
			try (Response response = client.newCall(request).execute()) {
				JsonObject object = new JsonParser().parse(response.body().string()).getAsJsonObject();
				// A response without data is treated as no changed orders, not as an error.
				if (object.get("data") != null) {
					for (JsonElement e : object.get("data").getAsJsonObject().get("lastChangeStatuses").getAsJsonArray()) {
						ids.add(e.getAsJsonObject().get("productOrderId").getAsString());
					}
				}
			}
			// Nothing changed, so the detail query is skipped and an empty list is returned.
			if (ids.size() == 0) return retList;

			JsonObject query = new JsonObject();
			query.add("productOrderIds", ids);
			request = new Request.Builder()
					.url(HOST + "/query")
					.post(RequestBody.create(MediaType.parse("application/json"), query.toString()))
					.addHeader("Authorization", accessToken)
					.addHeader("content-type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonArray datas = new JsonParser().parse(response.body().string()).getAsJsonObject().get("data").getAsJsonArray();
				for (JsonElement e : datas) {
					JsonObject order = e.getAsJsonObject().get("order").getAsJsonObject();
					JsonObject productOrder = e.getAsJsonObject().get("productOrder").getAsJsonObject();
					// An order may have moved past PAYED between the two calls. Only orders still
					// PAYED become rows.
					if (!productOrder.get("productOrderStatus").getAsString().equals("PAYED")) continue;
					retList.add(setNewOrder(param, order, productOrder));
				}
			}
		} catch (Exception e) {
			// The cause is dropped. Callers only see this message, never partial results.
			throw new Exception("네이버 신규주문 수집 중 에러가 발생 했습니다. ");
		}
		return retList;
	}

	private ShopOrderMstDto setNewOrder(List<ShopOrderMstDto> param, JsonObject order, JsonObject productOrder) {
		JsonObject address = productOrder.get("shippingAddress").getAsJsonObject();
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		dto.setOrder_id(str(order, "orderId"));
		// "yyyy-MM-ddTHH:mm:ss.SSS+09:00" becomes "yyyy-MM-dd HH:mm:ss". A missing orderDate gives
		// "", and substring then throws.
		dto.setOrder_date(str(order, "orderDate").replace("T", " ").substring(0, 19));
		dto.setOrder_status("100");
		dto.setMall_exp_cd(str(productOrder, "productOrderId"));
		dto.setMall_product_id(str(productOrder, "productId"));
		dto.setP_product_name(str(productOrder, "productName"));
		dto.setProduct_name(str(productOrder, "productName"));
		dto.setP_sku_value(str(productOrder, "productOption"));
		// The option text fills both the mall and local option fields.
		dto.setSku_value(dto.getP_sku_value());
		dto.setP_sku_id(str(productOrder, "optionCode"));
		dto.setCompayny_goods_cd(str(productOrder, "sellerProductCode"));
		dto.setSale_cnt(str(productOrder, "quantity"));
		dto.setSale_cost(str(productOrder, "unitPrice"));
		// total_cost and pay_cost both take totalPaymentAmount.
		dto.setTotal_cost(str(productOrder, "totalPaymentAmount"));
		dto.setDelv_cost(str(productOrder, "deliveryFeeAmount"));
		dto.setPay_cost(str(productOrder, "totalPaymentAmount"));
		dto.setMall_won_cost(str(productOrder, "expectedSettlementAmount"));
		dto.setWon_cost("0");
		dto.setBox_ea("0");
		dto.setUser_name(str(order, "ordererName"));
		dto.setUser_id(str(order, "ordererId"));
		dto.setUser_tel(str(order, "ordererTel"));
		dto.setUser_cel(str(order, "ordererTel"));
		dto.setUser_email("");
		dto.setReceive_name(str(address, "name"));
		// tel2 goes to receive_tel and tel1 to receive_cel.
		dto.setReceive_tel(str(address, "tel2"));
		dto.setReceive_cel(str(address, "tel1"));
		dto.setReceive_zipcode(str(address, "zipCode"));
		// Missing parts become "", so the address can end in a trailing space.
		dto.setReceive_addr(str(address, "baseAddress") + " " + str(address, "detailedAddress"));
		dto.setReceive_email("");
		dto.setDelv_msg(str(productOrder, "shippingMemo"));
		// The shop identity fields are copied from the first request row, not from the API.
		dto.setShopid(param.get(0).getShopid());
		dto.setShop_userid(param.get(0).getShop_userid());
		dto.setCompno(param.get(0).getCompno());
		dto.setAuthkey1(param.get(0).getAuthkey1());
		dto.setResult_code("1");
		return dto;
	}

	/** 없는 값이나 JSON null 은 빈 문자열 */
	private String str(JsonObject object, String key) {
		return object.get(key) == null || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
	}
}
