package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Maps a category depth "1" to "5" to the singleton command that loads that level.
 */
public class Cafe24CategoryContext {
	public static Cafe24CategoryContext context = new Cafe24CategoryContext();
	
	IShopCategoryCommand ctx = null;
	
	public static Cafe24CategoryContext get() {
		return context;
	}
	
	public IShopCategoryCommand setContext(String command) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	/**
	 * Any other value, including a non-numeric one, throws. A null command throws
	 * NullPointerException from the string switch.
	 */
	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean = null;
		try {
			switch (command) {
			case "1":
				getBean = Cafe24CategoryLevel1Command.getInstance();
				return getBean;
			case "2":
				getBean = Cafe24CategoryLevel2Command.getInstance();
				return getBean;
			case "3":
				getBean = Cafe24CategoryLevel3Command.getInstance();
				return getBean;
			case "4":
				getBean = Cafe24CategoryLevel4Command.getInstance();
				return getBean;
			case "5":
				getBean = Cafe24CategoryLevel5Command.getInstance();
				return getBean;
			default:
				break;
			}
			
			throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		} catch (Exception e) {
			throw e;
		}
			
	}
}
