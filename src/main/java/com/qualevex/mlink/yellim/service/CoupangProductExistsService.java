package com.qualevex.mlink.yellim.service;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import java.io.InputStreamReader;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Looks up the 쿠팡 seller product id by the company goods code (external vendor SKU code) through
 * the Open API, signed with the account's access and secret keys; "" when nothing matches.
 */
public class CoupangProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// The signed path and the URI actually sent come from the same builder, so any encoding of
		// the code is identical in both.
		String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/external-vendor-sku-codes/" + dto.getPRODUCT().getCompayny_goods_cd();

		// The signature covers the path only, so it is made before the host is set.
		URIBuilder uriBuilder = new URIBuilder().setPath(URL);
		// Hmac.generate takes the secret key (AUTHKEY2) before the access key (AUTHKEY1).
		String authorization = Hmac.generate("GET", uriBuilder.build().toString(), dto.getSHOPINFO().getAUTHKEY2(), dto.getSHOPINFO().getAUTHKEY1());
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

		HttpGet get = new HttpGet(uriBuilder.build().toString());
		get.addHeader("Authorization", authorization);
		get.addHeader("content-type", "application/json");

		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get)) {
			// Any status but 200 fails. The catch below rewraps it with the lookup failure text.
			if (response.getStatusLine().getStatusCode() != 200)
				throw new Exception("상태 코드: " + response.getStatusLine().getStatusCode());

			JsonObject resObject = (JsonObject) new JsonParser().parse(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
			JsonArray datas = (JsonArray) resObject.get("data");
			// When several products carry the code, the first id is returned.
			if (datas.size() > 0)
				return datas.get(0).getAsJsonObject().get("sellerProductId").getAsString();
			return "";
		} catch (Exception e) {
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}
}
