package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.protocol.InterParkProduct;
import com.qualevex.mlink.yellim.protocol.InterParkProductDetailDto;
import com.qualevex.mlink.yellim.protocol.InterParkProductOptionList;
import com.qualevex.mlink.yellim.protocol.InterParkUpdateOptionRequest;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 인터파크 (shop0004) through the signed-in seller site (COOKIES): discontinuing sets the sale
 * state to 품절 ("02"), and the per-option discontinue sends the product's option list back with
 * the chosen options at stock 0.
 */
public class InterParkProductModifyService implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// Only 판매종료 and 품절 call the mall; every other status reports success without a call.
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				JsonObject param = new JsonObject();
				JsonArray prdNos = new JsonArray();
				prdNos.add(dto.getPRODUCT().getShopprodno());
				param.add("prdNoList", prdNos);
				// Both statuses send the same sale state, and prdNoList holds just this one
				// product.
				param.addProperty("saleStatTp", "02");

				Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/saleStatTp")
						.cookies(dto.getCOOKIES())
						.header("Content-Type", "application/json;charset=UTF-8")
						.method(Connection.Method.PUT)
						.requestBody(param.toString())
						.timeout(20000).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
				// Error answers do not throw, so the status is checked here; the body is not read.
				if (response.statusCode() != 200) {
					return new ResultProcessDTO(-1, response.statusMessage(), dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	/**
	 * Reads the product's options from the seller site and sends them back; the chosen options
	 * (PRODUCT.OPTIONS, matched by SHOPPRODSKU = the option's prdNo) go out with stock 0.
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		String shopprodno = dto.getPRODUCT().getShopprodno();
		try {
			Connection.Response response = Jsoup.connect(MallCode.getInterParkProductOptionSearchURL(shopprodno))
					.cookies(dto.getCOOKIES())
					.header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.GET)
					.timeout(20000).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
			// The update is built from the product's current options, so everything but the stock
			// of the chosen ones goes back as read.
			JsonObject data = (JsonObject) ((JsonObject) new JsonParser().parse(response.body())).get("data");

			InterParkUpdateOptionRequest request = buildOptionRequest((JsonArray) data.get("optionList"), dto.getPRODUCT().getOPTIONS());

			Connection.Response modify = Jsoup.connect(MallCode.getInterParkOptionModifyURL(shopprodno))
					.cookies(dto.getCOOKIES())
					.header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.PUT)
					.requestBody(new ObjectMapper().writeValueAsString(request))
					.timeout(20000).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
			// Results here are keyed by the company goods code, while modifyProcess keys them by
			// SENDSEQ.
			return new ResultProcessDTO(modify.statusCode() == 200 ? 0 : -1, modify.statusMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		}
	}

	/**
	 * One row per option read from the mall, in the order read. An option whose prdNo is among the
	 * sold-out SKUs gets remaining stock "0"; the others keep the value read. An empty
	 * soldoutOptions sends the list back unchanged.
	 */
	static InterParkUpdateOptionRequest buildOptionRequest(JsonArray optionList, List<ProductOptionDTO> soldoutOptions) {
		List<String> soldout = soldoutOptions.stream().map(ProductOptionDTO::getSHOPPRODSKU).collect(Collectors.toList());
		List<InterParkProductOptionList> rows = new ArrayList<>();

		for (int i = 0; i < optionList.size(); i++) {
			JsonObject optionObj = optionList.get(i).getAsJsonObject();
			JsonObject detail = optionObj.get("productDetailDto").getAsJsonObject();
			String prdNo = optionObj.get("prdNo").getAsString();

			InterParkProductOptionList row = new InterParkProductOptionList();
			row.setPrdNo(prdNo);
			row.setOptNo(optionObj.get("optNo").getAsString());
			// An option whose second name is JSON null is single-level (type 1). Otherwise it is
			// two-level (type 2) and also carries its second name and item.
			row.setOptTp(optionObj.get("optNm2").isJsonNull() ? "1" : "2");
			row.setOptNm(optionObj.get("optNm1").getAsString());
			row.setOptItemNm(optionObj.get("opt1").getAsString());
			if (!optionObj.get("optNm2").isJsonNull()) {
				row.setOptNm2(optionObj.get("optNm2").getAsString());
				row.setOptItemNm2(optionObj.get("opt2").getAsString());
			}
			int addPrice = detail.get("addPrice").getAsInt();
			// The price always carries a sign: 500 becomes "+500", 0 becomes "+0", and -500 stays
			// "-500".
			row.setAddPrice((addPrice < 0 ? "" : "+") + addPrice);
			row.setSaleLmtQty(detail.get("saleLmtQty").getAsString());
			row.setSalePossRestQty(soldout.contains(prdNo) ? "0" : detail.get("salePossRestQty").getAsString());
			rows.add(row);
		}

		InterParkProductDetailDto detailDto = new InterParkProductDetailDto();
		// These product fields are the same for every request; only the option rows differ.
		detailDto.setOptPrirTp("01");
		InterParkProduct product = new InterParkProduct();
		product.setProductDetailDto(detailDto);
		product.setOptStkMgtYn("Y");

		InterParkUpdateOptionRequest request = new InterParkUpdateOptionRequest();
		request.setProduct(product);
		request.setProductOptionList(rows);
		return request;
	}
}
