package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Single shared context; get() always returns the one instance built at class load.
 */
public class GodomallOrderContext {
	public static GodomallOrderContext context = new GodomallOrderContext();
	
	IShopOrderCommand ctx = null;
	
	public static GodomallOrderContext get(){
		return context;
	}
	
	/**
	 * Stores the command chosen by getBean, so a failed lookup leaves the previous command in
	 * place.
	 */
	public IShopOrderCommand setContext(String command) throws Exception{
		IShopOrderCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	public IShopOrderCommand getBean(String command) throws Exception{
		IShopOrderCommand getBean = null;
		try{
			// Command codes are matched exactly and case-sensitively; any other code, such as
			// "200", throws.
			switch(command){
				case "1000":
					getBean = GodomallOrderSearchCommand.getInstance();
					break;
				case "100":
					getBean = GodomallOrderNewCommand.getInstance();
					break;
				case "201":
					getBean = GodomallOrderConfirmCommand.getInstance();
					break;
				case "403":
					getBean = GodomallOrderExpressCommand.getInstance();
					break;
				case "C02":
					getBean = GodomallOrderCancleApprovalCommand.getInstance();
					break;
				case "R02":
					getBean = GodomallOrderReturnCommand.getInstance();
					break;
				case "E02":
					getBean = GodomallOrderExchangeApprovalCommand.getInstance();
					break;
				default:
					throw new Exception("잘못된 명령이 있어 객체를 생성할 수 없습니다.");
			}
			return getBean;
		}catch(Exception e){
			throw e;
		}
	}
	
}
