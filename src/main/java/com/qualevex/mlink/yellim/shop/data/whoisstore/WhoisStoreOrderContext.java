package com.qualevex.mlink.yellim.shop.data.whoisstore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Process-wide singleton that maps an order status code to a shared command instance.
 */
public class WhoisStoreOrderContext {
	 
	public static WhoisStoreOrderContext context=new WhoisStoreOrderContext();
	IShopOrderCommand ctx = null;
	
	public static WhoisStoreOrderContext get() {
		return context;
	}
	
	/**
	 * Stores the chosen command in the single shared instance, so concurrent callers overwrite
	 * each other's ctx.
	 */
	public  IShopOrderCommand  setContext(String command) throws Exception{
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	public  IShopOrderCommand getBean(String command) throws Exception{
		IShopOrderCommand getBean=null;
		try {
			
		
		// Only "100" yields the new-order command; every other listed code yields the search
		// command, and an unlisted code throws.
		switch (command) {
	 
		case "100":
			 getBean=WhoisStoreOrderNewCommand.getInstance();
			 break;
		case "201":
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		case "403": // 배송중
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		case "C02":	// 취소 완료
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		case "R02":	// 반품완료
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		case "1000" :
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		case "E02" : // 교환완료
			getBean=WhoisStoreOrderSearchCommand.getInstance();
			break;
		
		default:
			throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
		}catch(Exception e) {
			throw e;
		}
	 
		
		return getBean;
	}
	
}
