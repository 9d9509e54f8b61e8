package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Searches the 스마트스토어 seller center (signed-in session) for a product on sale whose seller
 * code is the company goods code; returns its originProductNo, or "" when none is found.
 */
public class NaverStoreProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		try {
			// Registered within the last ten years (3650 days), the longest period the product import offers.
			JsonArray content = search(dto.getCOOKIES(), "SELLER_CODE", dto.getPRODUCT().getCompayny_goods_cd(),
					YDMATimeUtil.getSaleEndDt("-3650"), YDMATimeUtil.getCurrentDateScheduler(), 0);
			if (content.size() > 0)
				return content.get(0).getAsJsonObject().get("originProductNo").getAsString();
			return "";
		} catch (Exception e) {
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * One page (100) of the seller center's product search, products on sale registered between
	 * the two days (yyyy-MM-dd).
	 */
	static JsonArray search(Map<String, String> cookies, String keywordType, String keyword, String fromDate, String toDate, int page) throws Exception {
		JsonObject json = new JsonObject();
		json.addProperty("searchKeywordType", keywordType);
		json.addProperty("searchKeyword", keyword);
		json.addProperty("searchPeriodType", "PROD_REG_DAY");
		json.addProperty("fromDate", fromDate + "T00:00:00.000+09:00");
		json.addProperty("toDate", toDate + "T23:59:59.999+09:00");
		JsonArray statuses = new JsonArray();
		statuses.add("SALE");
		json.add("productStatusTypes", statuses);
		json.addProperty("searchOrderType", "REG_DATE");
		json.addProperty("page", page);
		json.addProperty("size", 100);

		Connection.Response response = Jsoup
				.connect("https://sell.smartstore.naver.com/api/products/list/search")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Content-Type", "application/json;charset=UTF-8")
				.header("Origin", "https://sell.smartstore.naver.com")
				.referrer("https://sell.smartstore.naver.com/")
				.requestBody(json.toString())
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		return (JsonArray) ((JsonObject) new JsonParser().parse(response.body())).get("content");
	}
}
