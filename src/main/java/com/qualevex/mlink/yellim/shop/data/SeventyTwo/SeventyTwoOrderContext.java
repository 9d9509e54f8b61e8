package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

public class SeventyTwoOrderContext {
	public static SeventyTwoOrderContext context = new SeventyTwoOrderContext();
	
	public static SeventyTwoOrderContext get() {
		return context;
	}
	IShopOrderCommand ctx = null;

	/**
	 * The resolved command is stored on the shared singleton, so concurrent callers overwrite each
	 * other's ctx.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		IShopOrderCommand selected = getBean(command);
		this.ctx = selected;
		return selected;
	}
	
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;

		try {
			// A null command makes the switch throw NullPointerException. An unknown code throws
			// the invalid-command exception.
			switch (command) {
			case "100": { // 신규주문

				getBean = SeventyTwoOrderNewCommand.getInstance();
				break;
			}

			case "201": { // 주문확인

				getBean = SeventyTwoOrderConfirmCommand.getInstance();
				break;
			}

			case "1000": {
				getBean = SeventyTwoOrderSearchCommand.getInstance();
				break;
			}

			default:
				throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
}
