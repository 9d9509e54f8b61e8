package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Maps a command code to the matching order command singleton.
 */
public class WemarketOrderContext {
	public static WemarketOrderContext context = new WemarketOrderContext();
	IShopOrderCommand ctx = null;
	
	public static WemarketOrderContext get() {
		return context;
	}
	
	/**
	 * The selected command is stored even when it is null.
	 */
	public IShopOrderCommand setContext(String command) throws Exception {
		 IShopOrderCommand selected = getBean(command);
		 ctx = selected;
		return selected;
	}

	private  IShopOrderCommand getBean(String command){		
		IShopOrderCommand getBean = null;		
		try{
			 // Any code not listed here, including null, is caught below and yields null instead
			 // of an exception.
			 switch (command) {
	            case "1000" :
	        		getBean =  WemarketOrderSearchCommand.getInstance();
	                break;
	            case "100" :
	                getBean =  WemarketOrderNewCommand.getIstance();
	                break;
	            case "201" :
	            	getBean =  WemarketOrderConfirmCommand.getInstance();
	                break;
	            case "403" :
	            	getBean =  WemarketOrderExpressCommand.getInstance();
	                break;
	            case "송장수정" :
	                getBean =  WemarketChangeOrderExpressCommand.getInstance();
	                break;
	            default:
	            	throw  new Exception("잘못된 명령이 있어 객체를 생성 할 수 없습니다.");             
			 }	
		} catch (Exception e) {	}			
		return getBean;		
	}
}
