package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Searches the 인터파크 seller site (signed-in session) for a product on sale whose seller product
 * code is the company goods code, and returns its prdNo, or "" when none is found.
 */
public class InterParkProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		try {
			JsonObject param = new JsonObject();
			param.addProperty("page", "1");
			param.addProperty("rows", 30);
			param.addProperty("searchOrderBy", "01");
			// Searches by seller product code, but reads only the first page of 30 rows, so a
			// match beyond it reads as not found.
			param.addProperty("searchExternalPrdNo", dto.getPRODUCT().getCompayny_goods_cd());
			param.addProperty("searchSaleStatTp", "01");

			Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list")
					.cookies(dto.getCOOKIES())
					.header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.POST)
					.timeout(20000).requestBody(param.toString()).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();

			// Error answers do not throw here, so the body is parsed whatever the status; a body
			// that is not JSON fails at this point.
			JsonObject jsonObject = (JsonObject) new JsonParser().parse(response.body());
			JsonArray productList = (JsonArray) ((JsonObject) jsonObject.get("data")).get("productList");
			for (int i = 0; i < productList.size(); i++) {
				JsonObject product = productList.get(i).getAsJsonObject();
				// Only an exact match of externalPrdNo counts; any other row in the result is
				// passed over.
				if (product.get("externalPrdNo").getAsString().equals(dto.getPRODUCT().getCompayny_goods_cd()))
					return Long.toString(product.get("prdNo").getAsLong());
			}
			return "";
		} catch (Exception e) {
			// Any failure, including an answer without data or productList, becomes one lookup
			// error; an empty result is "" and is not an error.
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}
}
