package com.qualevex.mlink.yellim.shop.coupang;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Maps an order status code to the singleton command that handles it.
 */
public class CoupangOrderContext {

	
	private static CoupangOrderContext context = new CoupangOrderContext();
	IShopOrderCommand ctx = null;

	private CoupangOrderContext() {
	}
	
	public static CoupangOrderContext  get() {
		return context;
	}
	
	/**
	 * Despite the name, stores nothing; it only delegates to getBean.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}

	
	public IShopOrderCommand getBean(String command) throws Exception {
		IShopOrderCommand getBean = null;
		try {
			switch(command) {
				case "100"  : getBean = CoupangOrderNewCommand.getInstance()                ; break;
				case "201"  : getBean = CoupangOrderConfirmCommand.getInstance()            ; break; 
				case "403"  : getBean = CoupangOrderExpressCommand.getInstance()            ; break;
				case "송장수정" : getBean = CoupangChangeOrderExpressCommand.getInstance()  ; break;
				case "C02"  : getBean = CoupangOrderCancleApprovalCommand.getInstance()     ; break;
				case "E02"  : getBean = CoupangOrderExchangeApprovalCommand.getInstance()   ; break;
				case "R02"  : getBean = CoupangOrderReturnCommand.getInstance()             ; break;
				case "1000" : getBean = CoupangOrderSearchCommand.getInstance()             ; break;
				// An unknown code, including one that differs only in spacing, throws rather than
				// returning null; a null code throws from the string switch.
				default :       throw new Exception("쿠팡에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}		
		}catch(Exception e ) {
			throw e;
		}
		return getBean;
	}

}
