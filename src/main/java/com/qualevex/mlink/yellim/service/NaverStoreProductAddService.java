package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
 * 스마트스토어 collection ("collect and match"): pages through the products on sale registered in
 * the chosen period (signed-in seller center, COOKIES), or looks up the given product codes, and
 * saves them into the product tables.
 */
public class NaverStoreProductAddService implements IProductAddProcess {

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData) throws Exception {
		return addProcess2(addProdData, null, null, addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData, List<String> list) throws Exception {
		return addProcess2(addProdData, list, null, addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO addProdData, List<String> list, IProgressMonitor monitor, ShoppingmallDTO shopInfo) throws Exception {
		List<ProductDTO> products = new ArrayList<>();
		// Without a code list, every product on sale registered in the chosen period is read page
		// by page. With one, each code gets its own search.
		if (list == null) {
			int page = 0;
			while (true) {
				JsonArray content = NaverStoreProductExistsService.search(addProdData.getCOOKIES(), "SELLER_CODE", "", addProdData.getSTART_DATE(), addProdData.getEND_DATE(), page);
				for (int i = 0; i < content.size(); i++) {
					JsonObject item = content.get(i).getAsJsonObject();
					// A product without a seller management code has no product code to be saved
					// under, so it is skipped.
					if (item.has("sellerManagementCode") && !item.get("sellerManagementCode").isJsonNull())
						products.add(toProduct(item));
				}
				// A page under 100 ends the loop. A total that is an exact multiple of 100 costs
				// one more, empty page.
				if (content.size() < 100) break;
				page++;
			}
		} else {
			for (String code : list) {
				// Only page 0 is read for each code.
				JsonArray content = NaverStoreProductExistsService.search(addProdData.getCOOKIES(), "SELLER_CODE", code, addProdData.getSTART_DATE(), addProdData.getEND_DATE(), 0);
				// Only the first hit is saved. A code with no product on sale registered in the
				// period is skipped.
				if (content.size() > 0)
					products.add(toProduct(content.get(0).getAsJsonObject()));
			}
		}
		return ProductAddService.saveProducts(shopInfo, products);
	}

	/**
	 * The search covers products on sale only, so each is saved as on sale (0 / 8000).
	 */
	private ProductDTO toProduct(JsonObject item) {
		ProductDTO product = new ProductDTO();
		product.setShopprodno(item.get("originProductNo").getAsString());
		product.setGoods_nm(item.get("name").getAsString());
		product.setCompayny_goods_cd(item.get("sellerManagementCode").getAsString());
		product.setMarket_price(item.get("salePrice").getAsString());
		product.setGoods_price(item.get("salePrice").getAsString());
		product.setGoods_consumer_price(item.get("salePrice").getAsString());
		product.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
		product.setStatus("0");
		product.setSendstats("8000");
		product.setSaleStatusCd("8000");
		return product;
	}
}
