package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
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
 * 주문 상태 동기화 (1000) . 조회 기간의 배송완료 목록(listDeliveryEnd)을 받아 주문번호와 상품번호가 같은
 * 주문을 배송완료(410)로 바꾼다 . 바뀐 주문만 결과코드 1 이 된다 .
 */
public class SSGOrderSearchCommand extends IShopSSGOrderCommand {

	private static final String Host = "https://eapi.ssgadm.com";
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();

	private static IShopOrderCommand instance = new SSGOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private SSGOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();

		SSGOrderDto.ReqDeliveryCompletionParameter req = new SSGOrderDto.ReqDeliveryCompletionParameter();
		req.requestDeliveryEnd = new SSGOrderDto.ReqDeliveryCompletionParameter.RequestDeliveryEnd();
		req.requestDeliveryEnd.perdType = "01";
		// Only the first 8 characters (yyyyMMdd) of the first row's dates are sent.
		req.requestDeliveryEnd.perdStrDts = param.get(0).getStartDt().substring(0, 8);
		req.requestDeliveryEnd.perdEndDts = param.get(0).getEndDt().substring(0, 8);
		// Sent as empty strings rather than left out of the JSON.
		req.requestDeliveryEnd.commType = "";
		req.requestDeliveryEnd.commValue = "";
		// Lets the mapper write package-private fields directly, so the JSON keys match the field
		// names.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		String json = mapper.writeValueAsString(req);

		Request request = new Request.Builder()
				.url(Host.concat("/api/pd/1/listDeliveryEnd.ssg"))
				.method("POST", RequestBody.create(MediaType.parse(""), json))
				.addHeader("Authorization", param.get(0).getApikey())
				.addHeader("accept", "application/json")
				.addHeader("Content-Type", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			SSGOrderDto.DeliveryCompletionListReponseBody body = new ObjectMapper()
					.readValue(response.body().string(), SSGOrderDto.DeliveryCompletionListReponseBody.class);
			// This message, with its code, is replaced by the generic one in the catch below.
			if (!body.result.resultCode.equals("00")) {
				throw new Exception("SSG 주문 상태 조회 실패: " + body.result.resultCode);
			}
			// A success with no deliveryEnds returns an empty list, not the input rows.
			if (body.result.resultCode.equals("00") && body.result.deliveryEnds != null) {
				for (ShopOrderMstDto dto : param) {
					for (SSGOrderDto.DeliveryCompletionListReponseBody.Result.DeliveryEnd end : body.result.deliveryEnds) {
						// Matches on both order number and item id. A row already at 410 is
						// returned unchanged, keeping its earlier result_code.
						if (end.ordNo.equals(dto.getOrder_id()) && end.itemId.equals(dto.getMall_product_id())
								&& !"410".equals(dto.getOrder_status())) {
							dto.setOrder_status("410");
							dto.setResult_code("1");
						}
					}
					// Every input row is returned, changed or not. Only changed rows carry result
					// code 1.
					retList.add(dto);
				}
			}
		} catch (Exception e) {
			// The cause is dropped, so callers never see the SSG result code.
			throw new Exception("SSG 주문 상태 가져오는 중에 에러가 발생했습니다.");
		}
		return retList;
	}
}
