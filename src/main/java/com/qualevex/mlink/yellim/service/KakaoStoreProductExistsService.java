package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

/**
 * Pages through the 카카오톡스토어 product list (100 a page) for a product on sale whose seller
 * product code is the company goods code; returns its id, or "" when none is found.
 */
public class KakaoStoreProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		try {
			int page = 0;
			while (true) {
				JsonObject body = (JsonObject) new JsonParser().parse(KakaoStoreProductModifyService.call(MallCode.getKakaoProductsSearchURL(String.valueOf(page)), dto.getSHOPINFO(), "GET", null));
				JsonArray contents = (JsonArray) body.get("contents");
				for (int i = 0; i < contents.size(); i++) {
					JsonObject product = contents.get(i).getAsJsonObject();
					// A matching code whose product is not ON_SALE is passed over, and the search
					// goes on.
					if (product.get("sellerProductCode").getAsString().equals(dto.getPRODUCT().getCompayny_goods_cd())
							&& product.get("status").getAsString().equals("ON_SALE"))
						return product.get("id").getAsString();
				}
				// Reaching a short page without a match means not found. An exact multiple of 100
				// costs one more, empty page.
				if (contents.size() < 100)
					return "";
				page++;
			}
		} catch (Exception e) {
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}
}
