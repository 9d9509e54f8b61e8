package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Singleton that maps a command code to the InterPark order command that handles it.
 */
public class InterParkOrderContext {

	private static InterParkOrderContext context = new InterParkOrderContext(); 
	public static InterParkOrderContext get() {return context;} private InterParkOrderContext(){}
	/**
	 * A shared field with no synchronization, so concurrent setContext calls overwrite each other.
	 */
	IShopOrderCommand ctx = null;
	
	public IShopOrderCommand setContext(String command) throws Exception{
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	/**
	 * 명령 코드에 맞는 주문 처리 객체를 돌려준다.
	 */
	public IShopOrderCommand getBean(String command) throws Exception{
		IShopOrderCommand getBean = null;
		
		try {
			
			// A null command throws NullPointerException from the switch before any case is
			// checked.
			switch(command) {
				
				// 신규 주문
				case "100": 
					getBean = InterParkOrderNewCommand2.getInstance();
					break;
				
				// 주문 확인
				case "201":
					getBean = InterParkOrderConfirmCommand2.getInstance();
					break;
					
				// 배송 처리
				case "403":
					getBean = InterParkOrderExpressCommand2.getInstance();
					break;
					
				// 주문정보 조회
				case "1000":
					getBean = InterParkOrderSearchCommand2.getInstance();
					break;		
				
				// 송장번호 수정 
				case "송장수정":
					getBean = InterParkChangeOrderExpressCommand2.getInstance();
					break;	
				// Unknown codes fail here instead of returning null.
				default: 
					throw new Exception("인터파크 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		
			return getBean;
		}catch(Exception e) {
			throw e;
		}	
	}
}
