package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Singleton factory that maps an order-status or action code to the matching 11st command
 * singleton.
 */
public class ElevenstOrderContext {
	private static ElevenstOrderContext context = new ElevenstOrderContext();
	
	IShopOrderCommand 	ctx = null;
	
	private ElevenstOrderContext() {
		
	}
	
	public static ElevenstOrderContext get() {
		return context;
	}
	
	public IShopOrderCommand setContext(String command) throws Exception {
		return getBean(command);
	}
	
	/**
	 * Codes are matched exactly and are case-sensitive; a null code throws NullPointerException
	 * from the switch, and an unknown code throws.
	 */
	public IShopOrderCommand getBean(String command) throws Exception{
		IShopOrderCommand 	getBean = null;
	
		try {
			switch( command ) {
			case "1000" : getBean = ElevenstOrderSearchCommand.getInstance(); break; //주문조회
			case "201"	: getBean = ElevenstOrderConfirmCommand.getInstance(); break; //주문확인(진행중)
			case "100"	: getBean = ElevenstOrderNewCommand.getInstance(); break; //신규 주문등록
			case "403"	: getBean = ElevenstOrderExpressCommand.getInstance(); break; //송장번호 전송
			case "E02"	: getBean = ElevenstOrderExchangeApprovalCommand.getInstance(); break; //교환승인
			case "R02"	: getBean = ElevenstOrderReturnCommand.getInstance(); break; //반품승인
			case "C02"	: getBean = ElevenstOrderCancleApprovalCommand.getInstance(); break; //취소승인
			// The Korean label is used as the key itself, so callers must pass that exact string.
			case "송장수정" : getBean = ElevenstChangeOrderExpressCommand.getInstance(); break; //송장수정
			
			default: throw new Exception("11번가 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch( Exception e) {
			throw e;
		}
		return getBean;
		
	}
	
}
