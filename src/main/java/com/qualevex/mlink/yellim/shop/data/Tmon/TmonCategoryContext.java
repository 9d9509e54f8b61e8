package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Single shared instance that picks a category command by level number.
 */
public class TmonCategoryContext 
{
	public static TmonCategoryContext context = new TmonCategoryContext();
	
	public  static TmonCategoryContext get() { return context;}
	
	IShopCategoryCommand   ctx = null;
		
	/**
	 * Stores the selected command on the shared instance, so concurrent callers replace each
	 * other's choice.
	 */
	public IShopCategoryCommand setContext(String command) throws Exception 
	{
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		
		return selected;
	}
	
	 /**
	  * Accepts "1" to "5" only; any other value, including null via the switch, throws.
	  */
	 public 	IShopCategoryCommand getBean(String command) throws Exception 
	{
		IShopCategoryCommand   getBean = null;
		try {
			
				switch (command) {
					case "1":
						getBean = TmonCategoryLevel1Command.getInstance();
						break;
					case "2":
						getBean = TmonCategoryLevel2Command.getInstance();
						break;
					case "3":
						getBean = TmonCategoryLevel3Command.getInstance();
						break;
					case "4":
						getBean = TmonCategoryLevel4Command.getInstance();
						break;
					case "5":
						getBean = TmonCategoryLevel5Command.getInstance();
						break;
					default: 
						throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
				}
		   		
			return getBean;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

}
