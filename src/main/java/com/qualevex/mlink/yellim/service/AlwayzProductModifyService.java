package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 올웨이즈 (shop9984) through the seller back office, signed in with the account's id and
 * password: discontinuing deletes the item, as the tab then deletes the local rows.
 */
public class AlwayzProductModifyService implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// Only the two stop statuses call the mall. Every other status falls through to the
			// success result without any request.
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				Map<String, String> loginInfo = LoginHelper.loginAlwayzInfo(dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getPASSWORD(), dto.getSHOPINFO().getSHOPCD());

				JsonObject json = new JsonObject();
				JsonArray itemIds = new JsonArray();
				// The delete request takes a list, and only this product's shop number is put in
				// it.
				itemIds.add(dto.getPRODUCT().getShopprodno());
				json.add("itemIds", itemIds);

				// ignoreHttpErrors keeps the body of an error answer, so the status field inside
				// the JSON decides the result.
				Connection.Response rs = Jsoup
						.connect("https://alwayz-seller-back.ilevit.com/sellers/items/delete-request")
						.header("Connection", "keep-alive")
						.header("x-access-token", loginInfo.get("token"))
						.header("Content-Type", "application/json")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						.method(Connection.Method.POST)
						.requestBody(json.toString())
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				// A body that is not a JSON object, or one without status, throws here and ends in
				// the catch as -1 with the exception message.
				JsonObject result = (JsonObject) new JsonParser().parse(rs.body());
				if (result.get("status").getAsInt() != 200) {
					return new ResultProcessDTO(-1, result.toString(), dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// Options cannot be stopped one by one here. The result carries the company goods code
		// instead of the send sequence.
		return new ResultProcessDTO(-1, "옵션별 품절처리를 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
