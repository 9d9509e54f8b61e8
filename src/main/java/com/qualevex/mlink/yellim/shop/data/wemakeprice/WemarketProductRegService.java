package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.data.MallProductRegService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 위메프 상품 등록 . 조회/수정과 같은 위메프 API(apiKey 헤더, APIKEY)로 상품 한 건을 등록하고
 * 응답의 상품번호(productNo)를 받는다 .
 */
public class WemarketProductRegService extends MallProductRegService {

	private static final String HOST = "http://api.vendor.example:8082/";

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		// Authentication is only the apiKey header sent on every request. Login therefore only
		// checks that the key is present and returns an empty map.
		if (shop.getAPIKEY() == null || shop.getAPIKEY().isEmpty()) {
			throw new Exception("위메프 API 키를 확인하시기 바랍니다.");
		}
		return new HashMap<>();
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> auth) throws Exception {
		String price = salePrice(dto, dtllist);
		List<String> images = images(dto);

		JsonObject basic = new JsonObject();
		basic.addProperty("productName", dto.getGoods_nm());
		basic.addProperty("dcateCode", category(dto));
		basic.addProperty("sellerProdCode", dto.getCompayny_goods_cd());
		basic.addProperty("brandName", dto.getBrand_nm());
		basic.addProperty("manufacturer", dto.getMaker());
		basic.addProperty("origin", dto.getOrigin());
		// taxYn is "Y" only when tax_yn is exactly "0". Any other value, null included, gives "N".
		basic.addProperty("taxYn", "0".equals(dto.getTax_yn()) ? "Y" : "N");

		JsonObject sale = new JsonObject();
		// The sale price must be all digits. An empty or non-numeric value throws
		// NumberFormatException before anything is sent.
		sale.addProperty("salePrice", Long.parseLong(price));
		// A null or empty quantity is sent as stock "999". Note that this value is a string, while
		// the price is a number.
		sale.addProperty("stockCount", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty());

		JsonObject delivery = new JsonObject();
		// Only null becomes "0". An empty string is sent as it is.
		delivery.addProperty("deliveryFee", dto.getDelv_cost() == null ? "0" : dto.getDelv_cost());

		JsonArray imageArray = new JsonArray();
		images.forEach(imageArray::add);

		JsonObject body = new JsonObject();
		body.add("basic", basic);
		body.add("sale", sale);
		body.add("delivery", delivery);
		body.add("images", imageArray);
		body.addProperty("detail", dto.getGoods_remarks());

		Request request = new Request.Builder()
				.url(HOST.concat("wemarket/api/v1/setProductAPI"))
				.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString()))
				.addHeader("apiKey", shop.getAPIKEY())
				.addHeader("Accept", "application/json")
				.addHeader("Content-Type", "application/json")
				.build();
		// try-with-resources closes the response after its body has been read.
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			JsonObject res = new JsonParser().parse(response.body().string()).getAsJsonObject();
			// The call counts as success only when data is an object holding productNo. Otherwise
			// the API's error field goes into the exception message.
			if (res.get("data") == null || !res.get("data").isJsonObject() || res.get("data").getAsJsonObject().get("productNo") == null) {
				throw new Exception("위메프 상품등록 실패 : " + res.get("error"));
			}
			return res.get("data").getAsJsonObject().get("productNo").getAsString();
		}
	}
}
