package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 발주확인 (201) . 주문마다 주문확인 요청을 보낸다 . 실패한 주문은 -1 과 응답 내용을 갖고 계속 진행한다 .
 */
public class KakaoStoreOrderConfirmCommand extends IShopOrderKakaoStoreCommand {

	private static IShopOrderCommand instance = new KakaoStoreOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private KakaoStoreOrderConfirmCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		for (ShopOrderMstDto dto : param) {
			try {
				// The first row's keys are used for every order. "{}" is sent because a PUT needs
				// a body.
				call(HOST + "/orders/" + dto.getOrder_id() + "/confirm", param.get(0), "PUT", "{}");
				dto.setOrder_status("201");
				dto.setResult_code("1");
			} catch (Exception e) {
				dto.setResult_code("-1");
				dto.setResult_text(e.getMessage());
			}
			retList.add(dto);
		}
		return retList;
	}
}
