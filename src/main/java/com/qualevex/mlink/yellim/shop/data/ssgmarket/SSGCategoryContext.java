package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

public class SSGCategoryContext {

	/**
	 * A single shared instance; setContext on it replaces ctx for every caller.
	 */
	public static SSGCategoryContext context = new SSGCategoryContext();
	
	public static SSGCategoryContext get() {
		return context;
	}
	

	IShopCategoryCommand ctx = null;
	
	/**
	 *  command 를 이용하여 객체를 생성한다.
	 * @param command
	 * @return
	 * @throws Exception
	 */
	public IShopCategoryCommand setContext(String command) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	
	}

	/**
	 * ssg 카테고리 명령 객체를 생성한다.
	 * @param command
	 * @return
	 * @throws Exception
	 */
	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean = null;
		try {
			// Only "1" to "5" are accepted, and each returns that level's getInstance result. Any
			// other value throws, and a null command throws a NullPointerException.
			switch (command) {
				case "1" : // 1차 카테고리
					getBean = SSGCategoryLevel1Command.getInstance();
					break;

				case "2" : // 2차 카테고리
					getBean = SSGCategoryLevel2Command.getInstance();
					break;

				case "3" : // 3차 카테고리
					getBean = SSGCategoryLevel3Command.getInstance();
					break;

				case "4" : // 4차 카테고리
					getBean = SSGCategoryLevel4Command.getInstance();
					break;
				case "5" : // 5차 카테고리
					getBean = SSGCategoryLevel5Command.getInstance();
					break;

				default:
					throw new Exception("SSG닷컴에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");

			}

		}catch(Exception e) {
			throw e;
		}
		return getBean;
	}
	
	
}
