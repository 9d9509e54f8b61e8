package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.protocol.WemarketOption;
import com.qualevex.mlink.yellim.protocol.WemarketUpdateOptionRequest;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 위메프 (shop0287) through the product API with the account's API key: discontinuing sets the
 * product to 판매중지 (4000) or 판매종료 (3000), and the per-option discontinue sends the product's
 * option block back with the chosen options at stock 0.
 */
public class WemarketProductModifyService implements IProductModifyProcess {
	private final static String Host = "http://api.vendor.example:8082/";

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// Only 판매종료 and 품절 send a status change. Any other status skips the API and still
			// returns the success result.
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				JsonObject json = new JsonObject();
				// shopprodno must be a numeric string. Otherwise parseLong throws, and the catch
				// turns that into a -1 result.
				json.addProperty("productNo", Long.parseLong(dto.getPRODUCT().getShopprodno()));
				// 판매종료 is sent as "판매종료", and 품절 is sent as "판매중지".
				json.addProperty("productStatusName", dto.getPROCESS_STATUS() == ProductStatus.판매종료 ? "판매종료" : "판매중지");

				JsonObject result = call(Host.concat("wemarket/api/v1/setProductStatusAPI"), dto.getSHOPINFO().getAPIKEY(), json.toString());
				// A resultCode other than 200 returns -1 with the API's resultMessage. A response
				// with no resultCode throws and ends in the catch.
				if (result.get("resultCode").getAsInt() != 200) {
					return new ResultProcessDTO(-1, result.get("resultMessage").getAsString(), dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// The current option block is read first so it can be sent back whole, with only stock
			// counts changed.
			JsonObject product = call(Host.concat("wemarket/api/v1/getProductAPI?productNo=" + dto.getPRODUCT().getShopprodno()), dto.getSHOPINFO().getAPIKEY(), null);
			JsonNode optionNode = mapper.readTree(product.get("data").getAsJsonObject().get("option").toString());

			WemarketUpdateOptionRequest request = new WemarketUpdateOptionRequest();
			request.setProductNo(Long.parseLong(dto.getPRODUCT().getShopprodno()));
			request.setOption(soldOut(mapper.treeToValue(optionNode, WemarketOption.class), dto.getPRODUCT().getOPTIONS()));

			JsonObject result = call(MallCode.getWemarketOptionModifyURL(), dto.getSHOPINFO().getAPIKEY(), mapper.writeValueAsString(request));
			int code = result.get("resultCode").getAsInt() == 200 ? 0 : -1;
			// This result is keyed by the company goods code, while modifyProcess uses SENDSEQ.
			return new ResultProcessDTO(code, result.get("resultMessage").getAsString(), dto.getPRODUCT().getCompayny_goods_cd());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		}
	}

	/**
	 * The collected options carry their place in selectOptionValueList as SKUSEQ (1-based), so
	 * that place picks the value whose stock goes to 0.
	 */
	static WemarketOption soldOut(WemarketOption option, List<ProductOptionDTO> soldoutOptions) {
		List<Integer> soldout = soldoutOptions.stream().map(ProductOptionDTO::getSKUSEQ).collect(Collectors.toList());
		// For example, SKUSEQ values 1 and 3 zero the stock of list entries 0 and 2. SKUSEQ values
		// past the list size match nothing.
		for (int i = 0; i < option.getSelectOptionValueList().size(); i++) {
			if (soldout.contains(i + 1))
				option.getSelectOptionValueList().get(i).setStockCount(0);
		}
		return option;
	}

	private JsonObject call(String url, String apiKey, String json) throws Exception {
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder()
				.url(url)
				.method(json == null ? "GET" : "POST", json == null ? null : RequestBody.create(MediaType.parse("application/json"), json))
				.addHeader("apiKey", apiKey)
				.addHeader("application", "json;charset=UTF-8")
				.addHeader("Accept", "application/json")
				.addHeader("Content-Type", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			// The response body must be a JSON object, or the parse or the cast throws.
			return (JsonObject) new JsonParser().parse(response.body().string());
		}
	}
}
