package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Process-wide holder; ctx is shared mutable state, so concurrent callers of setContext overwrite
 * each other's command.
 */
public class AuctionCategoryContext {

	static public AuctionCategoryContext context = new AuctionCategoryContext();
	IShopCategoryCommand ctx = null;
	public static AuctionCategoryContext get() {
		return context;
	}
	
	public IShopCategoryCommand setContext(String command) throws Exception {
		
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	
	/**
	 * Maps "1".."5" to the Auction level commands and "6".."11" to the ESM level commands; each
	 * returns a shared singleton, not a new object.
	 */
	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean  = null;
		try {
			
			// A null command makes the string switch throw NullPointerException before any case is
			// tested.
			switch(command) {
				case "1":				
					getBean = AuctionCategoryLevel1Command.getInstance();
					return getBean;
				case "2":
					getBean = AuctionCategoryLevel2Command.getInstance();
					return getBean;
				case "3":
					getBean = AuctionCategoryLevel3Command.getInstance();
					return getBean;
				case "4":
					getBean = AuctionCategoryLevel4Command.getInstance();
					return getBean;
				case "5":
					getBean = AuctionCategoryLevel5Command.getInstance();
					return getBean;
				case "6":				
					getBean = AuctionESMCategoryLevel1Command.getInstance();
					return getBean;
				case "7":
					getBean = AuctionESMCategoryLevel2Command.getInstance();
					return getBean;
				case "8":
					getBean = AuctionESMCategoryLevel3Command.getInstance();
					return getBean;
				case "9":
					getBean = AuctionESMCategoryLevel4Command.getInstance();
					return getBean;
				case "10":
					getBean = AuctionESMCategoryLevel5Command.getInstance();
					return getBean;
				case "11":
					getBean = AuctionESMCategoryLevel6Command.getInstance();
					return getBean;
				default:
					break;
			}
			
			// Reached for any unlisted code, including "0" or "12".
			throw new Exception("ESM에 잘못된 명령이 있어 객체를 생성 할수 없습니다.");
			
		} catch (Exception e) {
			throw e;
		}
		
	}
	
}
