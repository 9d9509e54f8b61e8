package com.qualevex.mlink.yellim.shop.data.auction;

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
 * 옥션(shop0067) / 지마켓(shop0068) 상품 등록 . ESM PLUS 로그인 쿠키로 사이트 카테고리에 상품 한 건을 등록하고
 * 응답의 상품번호(GoodsNo)를 받는다 . 사이트 번호는 옥션 1, 지마켓 2 .
 */
public class AuctionProductRegService extends MallProductRegService {

	/** 상품 저장 주소 */
	protected String saveUrl() {
		return "https://www.esmplus.com/Sell/SYI/SaveGoods";
	}

	/** 카테고리 값의 이름 (사이트 카테고리) */
	protected String categoryField() {
		return "SiteCategoryCode";
	}

	@Override
	protected Map<String, String> login(ShoppingmallDTO shop) throws Exception {
		Map<String, String> cookies = loginCookie(shop.getSHOPPINGID(), shop.getPASSWORD(), shop.getSHOPCD(), true, shop.getAUTHKEY1());
		// An empty cookie map means the login failed even though no exception was thrown.
		if (cookies.size() == 0) throw new Exception("로그인을 실패하셨습니다.");
		return cookies;
	}

	@Override
	protected String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> cookies) throws Exception {
		// Price runs first, so the product's prices are set even if the image check below fails.
		String price = salePrice(dto, dtllist);
		List<String> images = images(dto);
		if (images.isEmpty()) throw new Exception("등록할 상품 이미지가 없습니다.");
		// Prefix test: shop0067 and shop00671 give 1, while shop0068 and shop00681 give 2.
		String siteId = shop.getSHOPCD().startsWith("shop0067") ? "1" : "2";

		// Only the first image is sent. An empty quantity becomes 999, and tax flag "0" is sent as
		// Y.
		Connection.Response response = Jsoup.connect(saveUrl())
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.data("SiteId", siteId)
				.data("SellerId", shop.getSHOPPINGID())
				.data(categoryField(), category(dto))
				.data("GoodsName", dto.getGoods_nm())
				.data("SellerCustCode", dto.getCompayny_goods_cd())
				.data("SellPrice", price)
				.data("StockQty", dto.getQty() == null || dto.getQty().isEmpty() ? "999" : dto.getQty())
				.data("BrandName", dto.getBrand_nm() == null ? "" : dto.getBrand_nm())
				.data("MakerName", dto.getMaker() == null ? "" : dto.getMaker())
				.data("Origin", dto.getOrigin() == null ? "" : dto.getOrigin())
				.data("TaxYn", "0".equals(dto.getTax_yn()) ? "Y" : "N")
				.data("DeliveryFee", dto.getDelv_cost() == null ? "0" : dto.getDelv_cost())
				.data("ImageUrl", images.get(0))
				.data("DetailHtml", dto.getGoods_remarks() == null ? "" : dto.getGoods_remarks())
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.followRedirects(true)
				.execute();
		// HTTP errors are not raised, so the body is parsed whatever the status. A body that is
		// not a JSON object throws.
		JsonObject res = new JsonParser().parse(response.body()).getAsJsonObject();
		// A missing, null or empty GoodsNo is a failure. The message shows the response's Message,
		// or null when it is absent.
		if (res.get("GoodsNo") == null || res.get("GoodsNo").isJsonNull() || res.get("GoodsNo").getAsString().isEmpty()) {
			throw new Exception("ESM 상품등록 실패 : " + res.get("Message"));
		}
		return res.get("GoodsNo").getAsString();
	}
}
