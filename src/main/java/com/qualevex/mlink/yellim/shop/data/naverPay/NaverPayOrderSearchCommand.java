package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.data.naverstore.IShopOrderNaverStoreCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 주문 상태 동기화 (1000) . 네이버페이 센터의 구매확정 목록을 조회 기간으로 가져온다
 * (조회는 신규주문 명령의 구매확정 조회를 그대로 쓴다) .
 */
public class NaverPayOrderSearchCommand extends IShopOrderNaverStoreCommand {

	private static IShopOrderCommand instance = new NaverPayOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverPayOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		String start = YDMATimeUtil.getTime(param.get(0).getStartDt());
		// Only the first entry's dates are used. The converted start and end, together with the
		// empty retList, are passed to the purchase-confirmed lookup of the new-order command. An
		// empty param list throws IndexOutOfBoundsException.
		String end = YDMATimeUtil.getTime(param.get(0).getEndDt());
		((NaverPayOrderNewCommand) NaverPayOrderNewCommand.getInstance()).getDeliveryCompleted(param, retList, start, end);
		return retList;
	}
}
