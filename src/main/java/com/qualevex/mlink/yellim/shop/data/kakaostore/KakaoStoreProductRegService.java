package com.qualevex.mlink.yellim.shop.data.kakaostore;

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
 * 카카오스토어 상품 등록 . 스토어 API(앱 키 APIKEY, 채널 AUTHKEY1)로 상품 한 건을 등록하고 상품번호를 받는다 .
 */
public class KakaoStoreProductRegService extends MallProductRegService {

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		// There is no session here; only the presence of the key and the channel is checked. The
		// empty map returned is not used for authentication.
		if (shop.getAPIKEY() == null || shop.getAPIKEY().isEmpty() || shop.getAUTHKEY1() == null || shop.getAUTHKEY1().isEmpty()) {
			throw new Exception("카카오스토어 API 인증키와 채널번호를 확인하시기 바랍니다.");
		}
		return new HashMap<>();
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> auth) throws Exception {
		String price = salePrice(dto, dtllist);
		List<String> images = images(dto);
		// At least one image is required. The first becomes the representative image.
		if (images.isEmpty()) throw new Exception("등록할 상품 이미지가 없습니다.");

		JsonObject representImage = new JsonObject();
		representImage.addProperty("url", images.get(0));
		JsonArray optionalImages = new JsonArray();
		// The remaining images become optional images, each an object with a url, in the same
		// order.
		for (int i = 1; i < images.size(); i++) {
			JsonObject image = new JsonObject();
			image.addProperty("url", images.get(i));
			optionalImages.add(image);
		}

		JsonObject body = new JsonObject();
		body.addProperty("name", dto.getGoods_nm());
		body.addProperty("categoryId", category(dto));
		// The price must be an integer string, or NumberFormatException is thrown.
		body.addProperty("salePrice", Long.parseLong(price));
		// A missing quantity is sent as 999, and the quantity is sent as a string.
		body.addProperty("stockQuantity", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty());
		body.addProperty("sellerItemCode", dto.getCompayny_goods_cd());
		// Only "0" gives TAX; anything else, including null, gives DUTYFREE.
		body.addProperty("taxType", "0".equals(dto.getTax_yn()) ? "TAX" : "DUTYFREE");
		// Only null becomes "0"; an empty string is sent as is.
		body.addProperty("deliveryFee", dto.getDelv_cost() == null ? "0" : dto.getDelv_cost());
		body.addProperty("brand", dto.getBrand_nm());
		body.addProperty("manufacturer", dto.getMaker());
		body.addProperty("origin", dto.getOrigin());
		body.addProperty("detailContent", dto.getGoods_remarks());
		body.add("representImage", representImage);
		body.add("optionalImages", optionalImages);

		Request request = new Request.Builder()
				.url("https://kapi.kakao.com/v1/store/product")
				.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString()))
				.addHeader("Authorization", "KakaoAK " + shop.getAPIKEY())
				.addHeader("channel-ids", shop.getAUTHKEY1())
				.addHeader("Accept", "application/json")
				.build();
		// try-with-resources closes the response on both success and failure.
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			String res = response.body().string();
			if (!response.isSuccessful()) {
				throw new Exception("카카오스토어 상품등록 실패 (" + response.code() + ") " + res);
			}
			// A success body without productId throws here.
			return new JsonParser().parse(res).getAsJsonObject().get("productId").getAsString();
		}
	}
}
