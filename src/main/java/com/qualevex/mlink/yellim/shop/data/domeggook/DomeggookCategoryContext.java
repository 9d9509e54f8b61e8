package com.qualevex.mlink.yellim.shop.data.domeggook;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

public class DomeggookCategoryContext {

	/**
	 * One shared instance is created eagerly. Callers reach it through get() or this public field.
	 */
	public static DomeggookCategoryContext context = new DomeggookCategoryContext();
	IShopCategoryCommand ctx = null;
	
	public static DomeggookCategoryContext get() {
		return context;
	}
	
	/**
	 * ctx lives on the shared instance, so the last setContext call replaces it for every caller.
	 */
	public IShopCategoryCommand setContext(String command) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	public IShopCategoryCommand getBean(String command) throws Exception {
		
		IShopCategoryCommand getBean = null;
		try {
			
			// Only "1" to "5" are accepted; any other value throws. A null command throws
			// NullPointerException from the string switch.
			switch (command) {
			case "1": {
				getBean = DomeggookCategoryLevel1Command.getInstance();
				break;
			}
			case "2": {
				getBean = DomeggookCategoryLevel2Command.getInstance();
				break;
			}
			case "3": {
				getBean = DomeggookCategoryLevel3Command.getInstance();
				break;
			}
			case "4": {
				getBean = DomeggookCategoryLevel4Command.getInstance();
				break;
			}
			case "5": {
				getBean = DomeggookCategoryLevel5Command.getInstance();
				break;
			}
			default:
				throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
}
