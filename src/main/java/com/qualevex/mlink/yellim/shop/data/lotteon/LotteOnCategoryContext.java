package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * 
*    한줄요약
*        LotteOnCategoryContext 
*        context pattern possible == command 패턴 객체 생성 .
 */
public class LotteOnCategoryContext {
	//싱글톤
	public static LotteOnCategoryContext context;
	static {
		context = new LotteOnCategoryContext();
	}
	
	public static LotteOnCategoryContext get() {
		return context;
	};
	
	/**
	 * 커맨드 패턴 객체 
	 */
	IShopCategoryCommand ctx = null;
	
	/**
	 * 
	* 함수명/메소드명: setContext
	* 함수/메소드 설명: 명령에 맞는 커맨드 객체 설정 . 
	*
	* @param command
	* @return
	* @throws Exception
	 */
	public IShopCategoryCommand setContext(String command) throws Exception {
		// Replaces the single shared command; each caller still gets the level it asked for.
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}
	
	/**
	 * 
	* 함수명/메소드명: getBean
	* 함수/메소드 설명: bean객체 생성하기 .
	*
	* @param command
	* @return
	* @throws Exception 
	 */
	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean = null;
		try {
			// A null command throws NullPointerException from the switch before reaching the
			// default branch.
			switch (command) {
			case "1":
				getBean = LotteOnCategoryLevel1Command.getInstance();
				break;
			case "2":
				getBean = LotteOnCategoryLevel2Command.getInstance();
				break;
			case "3":
				getBean = LotteOnCategoryLevel3Command.getInstance();
				break;
			case "4":
				getBean = LotteOnCategoryLevel4Command.getInstance();
				break;
			case "5":
				getBean = LotteOnCategoryLevel5Command.getInstance();
				break;
			default:
				getBean = null;
				// Only the codes "1" to "5" are accepted; any other value, including an empty
				// string, ends up here.
				throw new Exception("LotteOn에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
}
