package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * 카카오스토어 주문 상태코드에 맞는 명령(싱글톤)을 돌려준다 .
 */
public class KakaoStoreOrderContext {

	public static KakaoStoreOrderContext context = new KakaoStoreOrderContext();
	IShopOrderCommand ctx = null;

	public static KakaoStoreOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}

	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		// A null command throws NullPointerException. Each code always returns the same singleton.
		switch (command) {
		case "100"  : getBean = KakaoStoreOrderNewCommand.getInstance(); break;
		case "201"  : getBean = KakaoStoreOrderConfirmCommand.getInstance(); break;
		case "1000" : getBean = KakaoStoreOrderSearchCommand.getInstance(); break;
		default: throw new Exception("카카오스토어에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
		return getBean;
	}
}
