package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Process-wide holder that maps a level code to one of the five Godomall category command
 * singletons.
 */
public class GodomallCategoryContext 
{
	/**
	 * Shared by every caller, so ctx is also shared and the last setContext call wins.
	 */
	public static GodomallCategoryContext context = new GodomallCategoryContext();
	IShopCategoryCommand ctx = null;
	
	public static GodomallCategoryContext get() { return context; }
	
	/**
	 * Stores the chosen command in ctx and returns it; on an unknown code ctx keeps its previous
	 * value because the throw comes before the assignment.
	 */
	public IShopCategoryCommand setContext(String command) throws Exception
	{
		IShopCategoryCommand selected = this.getBean(command) ;
		ctx = selected;
		return selected; 
	}
	
	public IShopCategoryCommand getBean(String command) throws Exception 
	{
		IShopCategoryCommand getBean = null ;
	
		try
		{
			 // Only the strings "1" to "5" are accepted; a null command makes the switch throw
			 // NullPointerException.
			 switch(command)
			 {
			 	 case "1" : getBean = GodomallCategoryLevel1Command.getInstance() ; break ;
			 	 case "2" : getBean = GodomallCategoryLevel2Command.getInstance() ; break ;
			 	 case "3" : getBean = GodomallCategoryLevel3Command.getInstance() ; break ;		
			 	 case "4" : getBean = GodomallCategoryLevel4Command.getInstance() ; break ;			 
			 	 case "5" : getBean = GodomallCategoryLevel5Command.getInstance() ; break ;		
			 	
			 	 default : throw new Exception("고도몰에 잘못된 명령이 있어 객체를 생성할 수 없습니다.") ;
			 }
		}
		catch(Exception e)
		{
			throw e;
		}
		return getBean;
	}
	
}
