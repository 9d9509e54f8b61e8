package com.qualevex.mlink.yellim.shop.data.naverstore;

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
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 네이버 스마트스토어 상품 등록 . 커머스 API 토큰(EDITAUTHKEY1 애플리케이션 ID, EDITAPIKEY 시크릿)으로
 * 상품 이미지를 먼저 네이버에 올리고, 그 주소로 원상품을 등록한다 . 돌려주는 번호는 원상품번호 .
 */
public class NaverStoreProductRegService extends MallProductRegService {

	private static final String HOST = "https://api.commerce.naver.com/external";
	private final OkHttpClient client = new OkHttpClient();

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		Map<String, String> auth = new HashMap<>();
		// The stored token already begins with "Bearer ".
		auth.put("token", new NaverStoreGenerateSignature().accessToken(shop.getEDITAUTHKEY1(), shop.getEDITAPIKEY()));
		return auth;
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> auth) throws Exception {
		String price = salePrice(dto, dtllist);
		// Images are uploaded before the product. If the upload throws, no product is registered.
		JsonArray uploaded = uploadImages(images(dto), auth.get("token"));

		JsonObject images = new JsonObject();
		// The first uploaded image is the representative one and the rest are optional. The order
		// follows images(dto).
		images.add("representativeImage", uploaded.get(0));
		JsonArray optional = new JsonArray();
		for (int i = 1; i < uploaded.size(); i++) optional.add(uploaded.get(i));
		images.add("optionalImages", optional);

		JsonObject deliveryFee = new JsonObject();
		// Only null or exactly "0" is free. Any other text, even "" or "0.0", is PAID and sent as
		// baseFee.
		boolean free = dto.getDelv_cost() == null || dto.getDelv_cost().equals("0");
		deliveryFee.addProperty("deliveryFeeType", free ? "FREE" : "PAID");
		deliveryFee.addProperty("baseFee", free ? "0" : dto.getDelv_cost());
		JsonObject deliveryInfo = new JsonObject();
		deliveryInfo.addProperty("deliveryType", "DELIVERY");
		deliveryInfo.addProperty("deliveryAttributeType", "NORMAL");
		deliveryInfo.add("deliveryFee", deliveryFee);

		JsonObject sellerCodeInfo = new JsonObject();
		sellerCodeInfo.addProperty("sellerManagementCode", dto.getCompayny_goods_cd());
		JsonObject originAreaInfo = new JsonObject();
		originAreaInfo.addProperty("originAreaCode", "03");
		originAreaInfo.addProperty("content", dto.getOrigin());
		JsonObject detailAttribute = new JsonObject();
		detailAttribute.add("sellerCodeInfo", sellerCodeInfo);
		detailAttribute.add("originAreaInfo", originAreaInfo);
		detailAttribute.addProperty("minorPurchasable", true);

		JsonObject originProduct = new JsonObject();
		originProduct.addProperty("statusType", "SALE");
		originProduct.addProperty("saleType", "NEW");
		originProduct.addProperty("leafCategoryId", category(dto));
		originProduct.addProperty("name", dto.getGoods_nm());
		originProduct.addProperty("detailContent", dto.getGoods_remarks());
		originProduct.add("images", images);
		// price must be plain integer text. "12,000" or "" throws NumberFormatException.
		originProduct.addProperty("salePrice", Long.parseLong(price));
		// A null or empty qty means a stock of 999. The value is sent as a JSON string.
		originProduct.addProperty("stockQuantity", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty());
		originProduct.add("deliveryInfo", deliveryInfo);
		originProduct.add("detailAttribute", detailAttribute);

		JsonObject channel = new JsonObject();
		channel.addProperty("naverShoppingRegistration", true);
		channel.addProperty("channelProductDisplayStatusType", "ON");

		JsonObject body = new JsonObject();
		body.add("originProduct", originProduct);
		body.add("smartstoreChannelProduct", channel);

		Request request = new Request.Builder()
				.url(HOST + "/v2/products")
				.post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
				.addHeader("Authorization", auth.get("token"))
				.addHeader("content-type", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonObject res = new JsonParser().parse(response.body().string()).getAsJsonObject();
			// No originProductNo means an error body. A missing message shows as "null".
			if (res.get("originProductNo") == null) {
				throw new Exception("네이버 상품등록 실패 : " + res.get("message"));
			}
			// This original product number is the value callers keep.
			return res.get("originProductNo").getAsString();
		}
	}

	/**
	 * 이미지 주소마다 내려받아 네이버 상품 이미지로 올린다 . 돌려받은 {url} 목록 (첫째가 대표 이미지) .
	 */
	private JsonArray uploadImages(List<String> urls, String token) throws Exception {
		// representativeImage needs at least one image, so an empty list is rejected before any
		// request.
		if (urls.isEmpty()) throw new Exception("등록할 상품 이미지가 없습니다.");
		MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (int i = 0; i < urls.size(); i++) {
			// Each image is read fully into memory and sent as image/jpeg under the name
			// image0.jpg, image1.jpg and so on, whatever its real format.
			try (Response image = client.newCall(new Request.Builder().url(urls.get(i)).build()).execute()) {
				multipart.addFormDataPart("imageFiles", "image" + i + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), image.body().bytes()));
			}
		}
		Request request = new Request.Builder()
				.url(HOST + "/v1/product-images/upload")
				.post(multipart.build())
				.addHeader("Authorization", token)
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonObject res = new JsonParser().parse(response.body().string()).getAsJsonObject();
			if (res.get("images") == null) {
				throw new Exception("네이버 이미지 등록 실패 : " + res.get("message"));
			}
			// The entries are passed on unchanged as image objects, in upload order.
			return res.get("images").getAsJsonArray();
		}
	}
}
