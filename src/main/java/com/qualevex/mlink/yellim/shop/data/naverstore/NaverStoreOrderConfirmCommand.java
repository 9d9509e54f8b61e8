package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 발주확인 (201) . 커머스 API 로 상품주문번호(mall_exp_cd)들을 한번에 발주확인하고,
 * 성공 목록에 든 주문만 결과코드 1, 실패 목록의 주문은 -1 과 사유를 갖는다 .
 */
public class NaverStoreOrderConfirmCommand extends IShopOrderNaverStoreCommand {

	private static IShopOrderCommand instance = new NaverStoreOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverStoreOrderConfirmCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// Every row is sent with the first row's credentials. An empty list fails here and
			// surfaces as the generic error below.
			String accessToken = new NaverStoreGenerateSignature().accessToken(param.get(0).getEDITAUTHKEY1(), param.get(0).getEDITAPIKEY());
			JsonArray ids = new JsonArray();
			// All product order ids go in one request.
			param.forEach(d -> ids.add(d.getMall_exp_cd()));
			JsonObject body = new JsonObject();
			body.add("productOrderIds", ids);

			Request request = new Request.Builder()
					.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/confirm")
					.post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
					.addHeader("Authorization", accessToken)
					.addHeader("content-type", "application/json")
					.build();
			try (Response response = new OkHttpClient().newCall(request).execute()) {
				JsonObject data = new JsonParser().parse(response.body().string()).getAsJsonObject().get("data").getAsJsonObject();
				List<String> success = new ArrayList<>();
				for (JsonElement e : data.get("successProductOrderIds").getAsJsonArray()) success.add(e.getAsString());
				for (ShopOrderMstDto dto : param) {
					// Only ids in the success list become 201. An id missing from both lists still
					// gets -1, and its result_text is left as it was.
					if (success.contains(dto.getMall_exp_cd())) {
						dto.setOrder_status("201");
						dto.setResult_code("1");
					} else {
						dto.setResult_code("-1");
						for (JsonElement e : data.get("failProductOrderInfos").getAsJsonArray()) {
							JsonObject fail = e.getAsJsonObject();
							if (fail.get("productOrderId").getAsString().equals(dto.getMall_exp_cd()))
								dto.setResult_text(fail.get("message").getAsString());
						}
					}
					retList.add(dto);
				}
			}
		} catch (Exception e) {
			// Any failure, including a parse error, is replaced by this generic message. No
			// partial list is returned.
			throw new Exception("네이버 발주확인 처리 중 에러가 발생 했습니다. ");
		}
		return retList;
	}
}
