package com.qualevex.mlink.yellim.shop.data.interpark;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Holds one shared instance; ctx is an unsynchronized field, so concurrent setContext calls
 * overwrite each other.
 */
public class InterParkCategoryContext {
	public static InterParkCategoryContext context = new InterParkCategoryContext();	
	public static InterParkCategoryContext get() {
		return context;
	}
	
	IShopCategoryCommand ctx = null;
	public IShopCategoryCommand setContext(String command ) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	public IShopCategoryCommand getBean(String command ) throws Exception {
		IShopCategoryCommand getBean = null;
		
		try {
			
			// Accepts only the strings "1" to "5"; a null command makes the switch throw
			// NullPointerException before the default branch is reached.
			switch (command) {
			case "1" : getBean = InterParkCategoryLevel1Command.getInstance();break;
			case "2" : getBean = InterParkCategoryLevel2Command.getInstance();break;
			case "3" : getBean = InterParkCategoryLevel3Command.getInstance();break;
			case "4" : getBean = InterParkCategoryLevel4Command.getInstance(); break;
			case "5" : getBean = InterParkCategoryLevel5Command.getInstance(); break;
			default:
				throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
			
			return getBean;
			
		}  catch (Exception e) {
			throw e;
		}
			
	}
}
