package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.data.MallProductRegService;

import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 인터파크 상품 등록 . 판매자 사이트 로그인 쿠키로 상품 한 건을 등록하고 응답의 상품번호(prdNo)를 받는다 .
 */
public class InterParkProductRegService extends MallProductRegService {

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		Map<String, String> cookies = loginCookie(shop.getSHOPPINGID(), shop.getPASSWORD(), shop.getSHOPCD(), true, shop.getAUTHKEY1());
		// An empty cookie map counts as a failed login.
		if (cookies.size() == 0) throw new Exception("로그인을 실패하셨습니다.");
		return cookies;
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> cookies) throws Exception {
		String price = salePrice(dto, dtllist);
		List<String> images = images(dto);
		// At least one image is required. The first becomes the main image.
		if (images.isEmpty()) throw new Exception("등록할 상품 이미지가 없습니다.");

		JsonArray addImages = new JsonArray();
		// The remaining images go to addImgUrls in the same order.
		images.stream().skip(1).forEach(addImages::add);

		JsonObject body = new JsonObject();
		body.addProperty("prdNm", dto.getGoods_nm());
		body.addProperty("dispNo", category(dto));
		body.addProperty("entrPrdNo", dto.getCompayny_goods_cd());
		// The price must be an integer string. A decimal or empty value throws
		// NumberFormatException.
		body.addProperty("saleUnitcost", Long.parseLong(price));
		// A missing quantity is sent as 999, and the quantity is sent as a string.
		body.addProperty("stockQty", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty());
		// Only "0" gives 01; anything else, including null, gives 02.
		body.addProperty("taxTp", "0".equals(dto.getTax_yn()) ? "01" : "02");
		body.addProperty("brandNm", dto.getBrand_nm());
		body.addProperty("makerNm", dto.getMaker());
		body.addProperty("originNm", dto.getOrigin());
		// Only null becomes "0"; an empty string is sent as is.
		body.addProperty("delvAmt", dto.getDelv_cost() == null ? "0" : dto.getDelv_cost());
		body.addProperty("imgUrl", images.get(0));
		body.add("addImgUrls", addImages);
		body.addProperty("prdDtlCtnt", dto.getGoods_remarks());

		Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products")
				.cookies(cookies)
				.header("Content-Type", "application/json;charset=UTF-8")
				.requestBody(body.toString())
				.method(Connection.Method.POST)
				.timeout(20000).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
		// HTTP errors are not thrown, so an error body is parsed too. A non-JSON body throws here.
		JsonObject res = new JsonParser().parse(response.body()).getAsJsonObject();
		// Success requires status 200 and a data object. Otherwise the server's message goes into
		// the exception.
		if (response.statusCode() != 200 || res.get("data") == null || !res.get("data").isJsonObject()) {
			throw new Exception("인터파크 상품등록 실패 : " + res.get("message"));
		}
		return res.get("data").getAsJsonObject().get("prdNo").getAsString();
	}
}
