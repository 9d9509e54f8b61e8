package com.qualevex.mlink.yellim.shop.data.auction;

/**
 * 옥션(shop00671) / 지마켓(shop00681) ESM 2.0 단일상품 등록 . 등록 흐름은 AuctionProductRegService 와 같고,
 * 단일상품 저장 주소로 ESM 표준카테고리(SD) 코드를 보낸다 .
 */
public class AuctionProductReg2Service extends AuctionProductRegService {

	/**
	 * Same flow as the parent. Only the save address and the category field name differ.
	 */
	@Override
	protected String saveUrl() {
		return "https://www.esmplus.com/Sell/SingleGoods/SaveGoods";
	}

	@Override
	protected String categoryField() {
		return "SDCategoryCode";
	}
}
