package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import com.google.gson.JsonParser;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 스마트스토어 (shop0055) through the signed-in seller center (COOKIES): discontinuing deletes the
 * origin product, as the tab then deletes the local rows. A failure leaves its message on the product's
 * result_text.
 */
public class NaverStoreProductModifyService implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// Every other status makes no call and reports success.
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				Connection.Response response = Jsoup
						.connect("https://sell.smartstore.naver.com/api/products/" + dto.getPRODUCT().getShopprodno())
						.cookies(dto.getCOOKIES())
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://sell.smartstore.naver.com/")
						.method(Connection.Method.DELETE)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();
				// result_text gets the mall's message, while the result carries the raw body.
				if (response.statusCode() != 200) {
					dto.getPRODUCT().setResult_text(message(response.body()));
					return new ResultProcessDTO(-1, response.body(), dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			// After an exception, result_text gets the same fixed text that message() gives for an
			// unreadable answer.
			dto.getPRODUCT().setResult_text("메세지 확인 실패.");
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	/** 실패 답의 message; 읽을 수 없으면 "메세지 확인 실패." (탭이 상품이 지워졌는지 다시 확인한다). */
	private static String message(String body) {
		try {
			return new JsonParser().parse(body).getAsJsonObject().get("message").getAsString();
		} catch (Exception e) {
			return "메세지 확인 실패.";
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// Always fails, and no call is made.
		return new ResultProcessDTO(-1, "옵션별 품절처리를 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
