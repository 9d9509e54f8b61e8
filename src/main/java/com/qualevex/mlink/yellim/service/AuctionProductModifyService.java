package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 옥션 (shop0067) and 지마켓 (shop0068) through the signed-in ESM seller session (COOKIES):
 * discontinuing finds the goods by its shop product number and stops its sale on that site.
 */
public class AuctionProductModifyService implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				String message = setProductStop(dto);
				if (message != null) {
					return new ResultProcessDTO(-1, message, dto.getPRODUCT().getSENDSEQ());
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
	 * Returns null when the sale was stopped, else the mall's message.
	 */
	private String setProductStop(ProductModifyProcessDTO dto) throws Exception {
		JsonParser jsonparser = new JsonParser();
		JsonObject query = new JsonObject();
		JsonObject condition = new JsonObject();
		// goodsIds holds the shop product number. Only the first item of the search answer is
		// stopped, and pageSize 500 only bounds how many items come back.
		condition.addProperty("goodsIds", dto.getPRODUCT().getShopprodno());
		condition.addProperty("keyword", "");
		query.add("query", condition);
		query.addProperty("pageIndex", 1);
		query.addProperty("pageSize", 500);

		Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search").cookies(dto.getCOOKIES())
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Content-Type", "application/json;charset=UTF-8")
				.requestBody(query.toString()).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).execute();
		JsonObject search = (JsonObject) jsonparser.parse(rs.body());
		// A missing data or items key throws, and the caller's catch turns that into -1.
		JsonArray items = search.getAsJsonObject("data").getAsJsonArray("items");
		// When nothing matches, the search answer's own message is returned as the failure.
		if (items.size() == 0) {
			return search.get("message").getAsString();
		}
		String goodsNo = items.get(0).getAsJsonObject().get("goodsNo").getAsString();

		// 옥션 is the "iac" site with its seller-id header, 지마켓 the "gmkt" one.
		boolean auction = dto.getSHOPINFO().getSHOPCD().equals("shop0067");
		JsonObject isSell = new JsonObject();
		// Only this site's flag is sent, set to false.
		isSell.addProperty(auction ? "iac" : "gmkt", false);
		JsonObject body = new JsonObject();
		body.add("isSell", isSell);

		// ignoreHttpErrors keeps the body of an error answer, so the result codes inside it decide
		// the outcome.
		rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/" + goodsNo + "/sellStatus").cookies(dto.getCOOKIES())
				.header("Content-Type", "application/json;charset=UTF-8")
				.header(auction ? "x-a-seller-id" : "x-g-seller-id", dto.getSHOPINFO().getSHOPPINGID())
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://item.esmplus.com/goods/list")
				.requestBody(body.toString()).method(Connection.Method.PUT)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
		JsonObject result = (JsonObject) jsonparser.parse(rs.body());
		// The site object is read again for its message on failure. If data lacks it, this throws
		// instead.
		JsonObject site = result.getAsJsonObject("data").getAsJsonObject(auction ? "iac" : "gmkt");
		// Both the overall resultCode and the site's resultCode must be 0 for success.
		if (result.get("resultCode").getAsInt() == 0 && site.get("resultCode").getAsInt() == 0) {
			return null;
		}
		// An item already stopped answers with this text, which counts as done.
		String message = site.get("message").getAsString().isEmpty() ? result.get("message").getAsString() : site.get("message").getAsString();
		return message.equals("동일한 상태로의 변경입니다.") ? null : message;
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return new ResultProcessDTO(-1, "옵션별 품절처리를 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
