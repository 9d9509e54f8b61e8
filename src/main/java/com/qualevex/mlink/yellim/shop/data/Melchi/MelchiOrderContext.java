package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Picks the order command for a command code and keeps the last choice in one shared instance.
 */
public class MelchiOrderContext {
	
	
	public static MelchiOrderContext  context =  new MelchiOrderContext();
	public static MelchiOrderContext  get() {
		return context;
	}
	
	IShopOrderCommand ctx = null;
	
	/**
	 * The field is shared through the singleton, so the field keeps the last call's command.
	 */
	public IShopOrderCommand setContext(String command) throws Exception{
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	/**
	 * A null command makes the switch throw NullPointerException; an unknown code throws with a
	 * message.
	 */
	public IShopOrderCommand getBean(String command) throws Exception {
		
		IShopOrderCommand getBean = null;
		
		try {
		
						
			 switch (command) {
			 case "100"	 : getBean = MelchiOrderNewCommand.getInstance(); break;
			 case "201"    : getBean = MelchiOrderConfirmCommand.getInstance(); break;
			 case "1000" :getBean = MelchiOrderSearchCommand.getInstance(); break; 
			 
			 // The text code and "403" map to the same express command.
			 case "송장수정" : getBean = MelchiOrderExpressCommand.getInstance(); break; 			 			 
			 case "403"      : getBean = MelchiOrderExpressCommand.getInstance(); break;
			 default                    : 	throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			 }
		 		 
			 return getBean;
		
	
		}catch(Exception e) {
			throw e;
		}
		
		
	}

}
