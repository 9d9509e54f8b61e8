package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.protocol.KakaoStoreCombinations;
import com.qualevex.mlink.yellim.protocol.KakaoStoreOption;
import com.qualevex.mlink.yellim.protocol.KakaoStoreUpdateOptionRequest;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 카카오톡스토어 (shop0273) through the store API with the account's API key (APIKEY) and channel
 * number (AUTHKEY1). Discontinuing makes the product sold out by setting every option
 * combination's stock to 0 (the tab then only changes the local status); the per-option
 * discontinue does so for the chosen combinations (SHOPPRODSKU = combination id).
 */
public class KakaoStoreProductModifyService implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// Every other status makes no call and reports success.
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				// A null id list sets every combination to stock 0.
				soldOut(dto, null);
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
			// Each chosen option's SHOPPRODSKU is matched against a combination id. If none match,
			// the block is still sent back with its stock as read.
			soldOut(dto, dto.getPRODUCT().getOPTIONS().stream().map(ProductOptionDTO::getSHOPPRODSKU).collect(Collectors.toList()));
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getCompayny_goods_cd());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		}
	}

	/**
	 * Reads the product's option block, sets the stock of the given combinations (all when ids is
	 * null) to 0 and sends the block back.
	 */
	private void soldOut(ProductModifyProcessDTO dto, List<String> ids) throws Exception {
		String shopprodno = dto.getPRODUCT().getShopprodno();
		// The GET answer may hold fields the request type does not map. They are dropped instead
		// of failing the read, so they are not sent back.
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		KakaoStoreUpdateOptionRequest request = mapper.readValue(call(MallCode.getKakaoProductOptionSearchURL(shopprodno), dto.getSHOPINFO(), "GET", null), KakaoStoreUpdateOptionRequest.class);
		// Without combinations there is nothing to zero, so this fails before any write.
		if (request.getOption() == null || request.getOption().getCombinations() == null) {
			throw new Exception("카카오톡스토어 상품의 옵션 정보가 없습니다.");
		}
		soldOut(request.getOption(), ids);

		String option = mapper.writeValueAsString(request.getOption());
		// The option block, after the stock change, is passed URL-encoded with a leading "=" to
		// the modify URL and is also sent inside the JSON body, so both carry the same values.
		call(MallCode.getKakaoStoreOptionModifyURL(shopprodno, "=" + URLEncoder.encode(option, "UTF-8")), dto.getSHOPINFO(), "PUT", mapper.writeValueAsString(request));
	}

	static KakaoStoreOption soldOut(KakaoStoreOption option, List<String> ids) {
		for (KakaoStoreCombinations combination : option.getCombinations()) {
			// Ids are compared as text, so the numeric combination id is turned into its decimal
			// string.
			if (ids == null || ids.contains(String.valueOf(combination.getId())))
				combination.setStockQuantity(0);
		}
		return option;
	}

	/**
	 * One store API call; any answer other than 2xx is thrown with its body.
	 */
	static String call(String url, ShoppingmallDTO shopInfo, String method, String json) throws Exception {
		// A null json sends no body, as for GET. Every call carries the account's APIKEY and
		// AUTHKEY1.
		Request request = new Request.Builder()
				.url(url)
				.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
				.addHeader("Authorization", "KakaoAK " + shopInfo.getAPIKEY())
				.addHeader("channel-ids", shopInfo.getAUTHKEY1())
				.addHeader("Accept", "application/json")
				.build();
		// The response is closed by try-with-resources, and the body is read before the status
		// check so that the error can quote it.
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			String body = response.body().string();
			if (!response.isSuccessful())
				throw new Exception("카카오톡스토어 요청 실패 (" + response.code() + ") " + body);
			return body;
		}
	}
}
