package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Shared singleton mapping status codes to command singletons; ctx holds the last chosen command
 * and is not isolated between callers.
 */
public class AuctionOrderContext {

	public static AuctionOrderContext context = new AuctionOrderContext();
	
	IShopOrderCommand ctx = null;
	
	public static AuctionOrderContext get()
	{
		return context;
	}
	
	public IShopOrderCommand setContext(String command) throws Exception
	{
		IShopOrderCommand selected = getBean(command);
		this.ctx = selected;
		
		return selected;
	}
	
	public IShopOrderCommand getBean(String command) throws Exception
	{
		IShopOrderCommand getBean = null;

		try {
			switch(command)
			{
				case "100": 
					getBean = AuctionOrderNewCommand.getInstance(); 
					break;
					
				case "201": 
					getBean = AuctionOrderConfirmCommand.getInstance(); 
					break;
					
				case "403": 
					getBean = AuctionOrderExpressCommand.getInstance(); 
					break;
					
				case "C00": 
					getBean = AuctionOrderCancleProcessCommand.getInstance(); 
					break;
					
				case "C02": 
					getBean = AuctionOrderCancleApprovalCommand.getInstance(); 
					break;
					
				case "E02": 
					getBean = AuctionOrderExchangeApprovalCommand.getInstance(); 
					break;
					
				case "R02": 
					getBean = AuctionOrderReturnCommand.getInstance(); 
					break;
				
				case "1000": 
					getBean = AuctionOrderSearchCommand.getInstance(); 
					break;
					
				case "송장수정": 
					getBean = AuctionChangeOrderExpressCommand.getInstance(); 
					break;
					
				// Unknown codes, and a null code, throw instead of returning null.
				default: 
					throw new Exception(" 잘못된 명령이 있어 객체를 생성 할수 없습니다. "); 
			}
			
		} catch (Exception e) {
			throw e;
		}
		
		return getBean;
	}
}
