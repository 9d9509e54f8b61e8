package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

public class AlwayzOrderContext {
	private static AlwayzOrderContext context = new AlwayzOrderContext();
	
	private AlwayzOrderContext() {}
	public static AlwayzOrderContext get() {
		return context;
	};

	/**
	 * Shared by every caller of the singleton, so concurrent setContext calls overwrite each
	 * other's command.
	 */
	IShopOrderCommand ctx = null;;
	
	
	public IShopOrderCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}	
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			// A null command throws NullPointerException from the switch instead of the message
			// below.
			switch(command) {
			case "1000":
				getBean = AlwayzOrderSearchCommand.getInstance();
				break;
			case "100":
				getBean = AlwayzOrderNewCommand.getInstance();
				break;
			case "201":
				getBean = AlwayzOrderConfirmCommand.getInstance();
				break;
			case "403":
				getBean = AlwayzOrderExpressCommand.getInstance();
				break;
				
			// Invoice changes are selected by this literal Korean key, not a numeric status code.
			case "송장수정":
				getBean = AlwayzChangeOrderExpressCommand.getInstance();
				break;
			default:
				throw new Exception("올웨이즈에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
			}
		}catch(Exception e) {
			throw e;
		}
		return getBean;
	}
}
