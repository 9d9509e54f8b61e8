package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * 네이버 스마트스토어 주문 상태코드에 맞는 명령(싱글톤)을 돌려준다 .
 */
public class NaverStoreOrderContext {

	public static NaverStoreOrderContext context = new NaverStoreOrderContext();
	IShopOrderCommand ctx = null;

	public static NaverStoreOrderContext get() {
		return context;
	}

	public IShopOrderCommand setContext(String command) throws Exception {
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}

	/**
	 * Maps status codes to shared singleton commands: 100 collects new orders, 201 confirms
	 * orders, 1000 searches. Any other code throws, and a null code throws NullPointerException.
	 */
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		switch (command) {
		case "100"  : getBean = NaverStoreOrderNewCommand.getInstance(); break;
		case "201"  : getBean = NaverStoreOrderConfirmCommand.getInstance(); break;
		case "1000" : getBean = NaverStoreOrderSearchCommand.getInstance(); break;
		default: throw new Exception("네이버에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
		return getBean;
	}
}
