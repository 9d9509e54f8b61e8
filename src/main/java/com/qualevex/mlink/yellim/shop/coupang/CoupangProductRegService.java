package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.data.MallProductRegService;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 쿠팡 상품 등록 . 쿠팡 오픈API(판매자 상품 생성)로 상품 한 건을 단품 하나로 보낸다 .
 * 키: AUTHKEY1 access key, AUTHKEY2 secret key, VENDORID 업체코드, SHOPPINGID 윙 아이디 .
 */
public class CoupangProductRegService extends MallProductRegService {

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		// Only checks that the keys are present. The keys are first really used by the register
		// call. The returned map is empty and register does not read it.
		if (shop.getAUTHKEY1() == null || shop.getAUTHKEY1().isEmpty() || shop.getAUTHKEY2() == null || shop.getAUTHKEY2().isEmpty()
				|| shop.getVENDORID() == null || shop.getVENDORID().isEmpty()) {
			throw new Exception("쿠팡 API 키(access key, secret key, 업체코드)를 확인하시기 바랍니다.");
		}
		return new HashMap<>();
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> auth) throws Exception {
		// The same price is sent as both originalPrice and salePrice. It must be a whole-number
		// string, or parseLong throws.
		String price = salePrice(dto, dtllist);
		List<String> images = images(dto);

		JsonArray imageArray = new JsonArray();
		for (int i = 0; i < images.size(); i++) {
			JsonObject image = new JsonObject();
			image.addProperty("imageOrder", i);
			// The first image is the representative one and the rest are detail images. No images
			// sends an empty array.
			image.addProperty("imageType", i == 0 ? "REPRESENTATION" : "DETAIL");
			image.addProperty("vendorPath", images.get(i));
			imageArray.add(image);
		}
		JsonObject detail = new JsonObject();
		detail.addProperty("content", dto.getGoods_remarks());
		detail.addProperty("detailType", "TEXT");
		JsonArray details = new JsonArray();
		details.add(detail);
		JsonObject content = new JsonObject();
		content.addProperty("contentsType", "HTML");
		content.add("contentDetails", details);
		JsonArray contents = new JsonArray();
		contents.add(content);

		JsonObject item = new JsonObject();
		item.addProperty("itemName", dto.getGoods_nm());
		item.addProperty("originalPrice", Long.parseLong(price));
		item.addProperty("salePrice", Long.parseLong(price));
		// A blank or null Qty is sent as "999".
		item.addProperty("maximumBuyCount", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty());
		item.addProperty("maximumBuyForPerson", 0);
		item.addProperty("maximumBuyForPersonPeriod", 1);
		item.addProperty("outboundShippingTimeDay", 2);
		// Only Tax_yn "0" maps to TAX; any other value, including null, maps to FREE.
		item.addProperty("taxType", "0".equals(dto.getTax_yn()) ? "TAX" : "FREE");
		item.addProperty("adultOnly", "EVERYONE");
		item.addProperty("externalVendorSku", dto.getCompayny_goods_cd());
		item.add("images", imageArray);
		item.add("contents", contents);
		JsonArray items = new JsonArray();
		items.add(item);

		JsonObject body = new JsonObject();
		// The category must be numeric, or parseLong throws.
		body.addProperty("displayCategoryCode", Long.parseLong(category(dto)));
		body.addProperty("sellerProductName", dto.getGoods_nm());
		body.addProperty("vendorId", shop.getVENDORID());
		body.addProperty("saleStartedAt", "2000-01-01T00:00:00");
		body.addProperty("saleEndedAt", "2099-01-01T23:59:59");
		body.addProperty("brand", dto.getBrand_nm());
		body.addProperty("manufacture", dto.getMaker());
		body.addProperty("deliveryMethod", "SEQUENCIAL");
		// A null or "0" delivery cost is FREE. Any other value, including "", is NOT_FREE.
		body.addProperty("deliveryChargeType", "0".equals(dto.getDelv_cost()) || dto.getDelv_cost() == null ? "FREE" : "NOT_FREE");
		body.addProperty("deliveryCharge", dto.getDelv_cost() == null ? "0" : dto.getDelv_cost());
		body.addProperty("vendorUserId", shop.getSHOPPINGID());
		body.addProperty("requested", true);
		body.add("items", items);

		URIBuilder uriBuilder = new URIBuilder().setPath("/v2/providers/seller_api/apis/api/v1/marketplace/seller-products");
		// Only the path is signed, before the scheme and host are added.
		String authorization = Hmac.generate("POST", uriBuilder.build().toString(), shop.getAUTHKEY2(), shop.getAUTHKEY1());
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

		HttpPost post = new HttpPost(uriBuilder.build().toString());
		post.addHeader("Authorization", authorization);
		post.addHeader("content-type", "application/json");
		post.setEntity(new StringEntity(body.toString(), "UTF-8"));

		// The HTTP status is not read. Success is decided only by the body's code being "SUCCESS".
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(post)) {
			JsonObject res = (JsonObject) new JsonParser().parse(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
			if (!"SUCCESS".equals(res.get("code").getAsString())) {
				throw new Exception("쿠팡 상품등록 실패 : " + res.get("message").getAsString());
			}
			// Returns the body's data value as text.
			return res.get("data").getAsString();
		}
	}
}
