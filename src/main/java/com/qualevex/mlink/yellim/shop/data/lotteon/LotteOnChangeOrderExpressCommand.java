package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * 송장수정 . 롯데온은 바뀐 택배사/송장번호로 배송진행상태(출고)를 다시 통보하면 송장이 바뀌므로
 * 발송처리 명령의 통보를 그대로 쓴다 .
 */
public class LotteOnChangeOrderExpressCommand extends IShopLotteOnOrderCommand {

	private static LotteOnChangeOrderExpressCommand instance = new LotteOnChangeOrderExpressCommand();

	public static LotteOnChangeOrderExpressCommand getInstance() {
		return instance;
	}

	private LotteOnChangeOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		// This delegates to the shipping command's singleton, so any change to how shipment is
		// reported also changes invoice edits.
		return LotteOnOrderExpressCommand.getInstance().Completed(orders);
	}
}
