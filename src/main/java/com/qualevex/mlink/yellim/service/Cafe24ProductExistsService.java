package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24AcessToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches the Cafe24 admin API of the account's mall by custom product code (the company goods
 * code) and returns the first product_no, or "" when none is found.
 */
public class Cafe24ProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		try {
			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/products?custom_product_code=%s", dto.getSHOPINFO().getSHOPPINGID(), dto.getPRODUCT().getCompayny_goods_cd()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(dto.getSHOPINFO()))
					.addHeader("Content-Type", "application/json").get().build();

			try (Response response = new OkHttpClient().newCall(request).execute()) {
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(response.body().string());
				JsonArray products = (JsonArray) jsonobject.get("products");
				if (products.size() > 0)
					return products.get(0).getAsJsonObject().get("product_no").getAsString();
				return "";
			}
		} catch (Exception e) {
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}
}
