package com.qualevex.mlink.yellim.service;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.io.InputStreamReader;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 쿠팡 (shop0075) through the Open API, signed with the account's access key (AUTHKEY1) and secret
 * key (AUTHKEY2): discontinuing stops the sale of every vendor item of the seller product and then
 * deletes the seller product, as the tab then deletes the local rows.
 */
public class CoupangProductModifyService implements IProductModifyProcess {
	private static final String PATH = "/v2/providers/seller_api/apis/api/v1/marketplace/";

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				ShoppingmallDTO shopInfo = dto.getSHOPINFO();
				// The seller product is read first to learn its vendor item ids. The sale of each
				// item is stopped before the product is deleted.
				JsonObject product = call(new HttpGet(), PATH + "seller-products/" + dto.getPRODUCT().getShopprodno(), shopInfo);
				// A product answer without data.items throws and ends in the catch as -1.
				JsonArray items = product.getAsJsonObject("data").getAsJsonArray("items");
				for (int i = 0; i < items.size(); i++) {
					String vendorItemId = items.get(i).getAsJsonObject().get("vendorItemId").getAsString();
					JsonObject stop = call(new HttpPut(), PATH + "vendor-items/" + vendorItemId + "/sales/stop", shopInfo);
					// Only the code SUCCESS counts. The first failing stop returns -1, and the
					// product is then not deleted.
					if (!stop.get("code").getAsString().equals("SUCCESS"))
						return new ResultProcessDTO(-1, stop.get("message").getAsString(), dto.getPRODUCT().getSENDSEQ());
				}
				// This is reached only when every item has stopped. A seller product with no items
				// is deleted straight away.
				JsonObject delete = call(new HttpDelete(), PATH + "seller-products/" + dto.getPRODUCT().getShopprodno(), shopInfo);
				if (!delete.get("code").getAsString().equals("SUCCESS"))
					return new ResultProcessDTO(-1, delete.get("message").getAsString(), dto.getPRODUCT().getSENDSEQ());
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	/**
	 * The signature covers the method and the path, so it is made before the host is set.
	 */
	private JsonObject call(HttpRequestBase request, String path, ShoppingmallDTO shopInfo) throws Exception {
		URIBuilder uriBuilder = new URIBuilder().setPath(path);
		String authorization = Hmac.generate(request.getMethod(), uriBuilder.build().toString(), shopInfo.getAUTHKEY2(), shopInfo.getAUTHKEY1());
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		// The scheme, host and port are in the URI that is sent but not in the signed string.
		request.setURI(uriBuilder.build());
		request.addHeader("Authorization", authorization);
		request.addHeader("content-type", "application/json");

		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(request)) {
			// The body is parsed whatever the HTTP status, so failures are read from its code and
			// message fields.
			return (JsonObject) new JsonParser().parse(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return new ResultProcessDTO(-1, "옵션별 품절처리를 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
