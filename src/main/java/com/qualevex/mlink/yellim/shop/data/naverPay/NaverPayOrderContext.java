package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

public class NaverPayOrderContext {
	public static NaverPayOrderContext context = new NaverPayOrderContext();
	IShopOrderCommand ctx = null ;

	public static NaverPayOrderContext get() {
		return context;
	}

	/**
	 * Stores the chosen command on the shared instance as well as returning it, so concurrent
	 * callers overwrite each other's ctx.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected ;
	}

	public   IShopOrderCommand  getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			// Keys mix status codes with a Korean label; an unknown key or null command throws
			// instead of returning null.
			switch (command) {
			case "1000" : getBean = NaverPayOrderSearchCommand.getInstance(); break ;
			case "100"  : getBean = NaverPayOrderNewCommand.getInstance() ; break ;
			case "201"  : getBean = NaverPayOrderConfirmCommand.getInstance(); break ;
			case "송장수정" : getBean = NaverPayChangeOrderExpressCommand.getInstance(); break ;
			case "R02"  : getBean = NaverPayOrderReturnCommand.getInstance(); break ;
			case "E02"  : getBean = NaverPayOrderExchangeApprovalCommand.getInstance(); break ;
			case "C02"  : getBean = NaverPayOrderCancleApprovalCommand.getInstance(); break ;
			case "403"  : getBean = NaverPayOrderExpressCommand.getInstance(); break ;
			default: throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
}
