package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductAddProcess;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 카카오톡스토어 collection ("collect and match"): pages through the account's product list and
 * saves each product (or only the given product codes) into the product tables.
 */
public class KakaoStoreProductAddService implements IProductAddProcess {

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData) throws Exception {
		return addProcess2(addProdData, null, null, addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData, List<String> list) throws Exception {
		// Without a code list, every product read is saved.
		return addProcess2(addProdData, list, null, addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO addProdData, List<String> list, IProgressMonitor monitor, ShoppingmallDTO shopInfo) throws Exception {
		List<ProductDTO> products = new ArrayList<>();
		int page = 0;
		while (true) {
			// Pages start at 0. Each page is one GET through the shared store call, which throws
			// on any non-2xx answer.
			JsonObject body = (JsonObject) new JsonParser().parse(KakaoStoreProductModifyService.call(MallCode.getKakaoProductsSearchURL(String.valueOf(page)), shopInfo, "GET", null));
			JsonArray contents = (JsonArray) body.get("contents");
			for (int i = 0; i < contents.size(); i++) {
				ProductDTO product = toProduct(contents.get(i).getAsJsonObject());
				// All pages are read even when a list is given; the list only filters which
				// products are kept.
				if (list == null || list.contains(product.getCompayny_goods_cd()))
					products.add(product);
			}
			// A page shorter than 100 is the last one. A total that is an exact multiple of 100
			// costs one more, empty page.
			if (contents.size() < 100) break;
			page++;
		}
		// Products that are not on sale are passed in too; saveProducts skips those not yet known
		// locally.
		return ProductAddService.saveProducts(shopInfo, products);
	}

	/**
	 * ON_SALE maps to status 0 / 8000, SOLD_OUT to 1 / 4000, anything else to 3 / 3000.
	 */
	static ProductDTO toProduct(JsonObject item) {
		ProductDTO product = new ProductDTO();
		product.setShopprodno(item.get("id").getAsString());
		product.setGoods_nm(item.get("name").getAsString());
		product.setCompayny_goods_cd(item.get("sellerProductCode").getAsString());
		// The answer gives a single price, which is used as market, sale and consumer price.
		product.setMarket_price(item.get("salePrice").getAsString());
		product.setGoods_price(item.get("salePrice").getAsString());
		product.setGoods_consumer_price(item.get("salePrice").getAsString());
		product.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
		String status = item.get("status").getAsString();
		product.setStatus(status.equals("ON_SALE") ? "0" : status.equals("SOLD_OUT") ? "1" : "3");
		product.setSendstats(status.equals("ON_SALE") ? "8000" : status.equals("SOLD_OUT") ? "4000" : "3000");
		// saleStatusCd always equals sendstats.
		product.setSaleStatusCd(product.getSendstats());
		return product;
	}
}
