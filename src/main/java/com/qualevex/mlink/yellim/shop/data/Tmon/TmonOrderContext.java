package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Maps a command code to its singleton Tmon order command; the chosen one is also kept in ctx.
 */
public class TmonOrderContext {
	
	public static TmonOrderContext context = new TmonOrderContext();
	IShopOrderCommand ctx = null;
	
	public static TmonOrderContext get() {
    	
    	return context;
    }
	
	/**
	 * ctx is replaced on every call and the context is shared, so concurrent callers can overwrite
	 * each other's choice.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		
		IShopOrderCommand selected = getBean(command);
		this.ctx = selected;
		return selected;
	}

	public IShopOrderCommand getBean(String command) throws Exception {
		
		IShopOrderCommand getBean = null;
		
		try {
		
			// A null command throws NullPointerException from the string switch rather than the
			// message below.
			switch (command) {
			case "100": //-- 전체주문수집 -- 받은주문과 주문조회를 다르게 구분을 함
				getBean = TmonOrderNewCommand.getInstance();
				break;
				
			case "201": //-- 주문확인
				getBean = TmonOrderConfirmCommand.getInstance();
				break;
			 	
			 case "403":
				 getBean = TmonOrderExpressCommand.getInstance();
				 break;
				 
			case "1000":
				getBean = TmonOrderSearchCommand.getInstance();
				break;
				
			case "송장수정": //-- 송장번호 수정
				getBean =  TmonChangeOrderExpressCommand.getInstance();
				break;
			
			default:
				throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		
		return getBean;
	
	}

}
