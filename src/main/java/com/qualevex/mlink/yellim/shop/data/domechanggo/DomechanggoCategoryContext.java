package com.qualevex.mlink.yellim.shop.data.domechanggo;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

public class DomechanggoCategoryContext {
	/**
	 * Shared single instance; ctx is one field on it and holds the last command that was set.
	 */
	public static DomechanggoCategoryContext context = new DomechanggoCategoryContext();
	
	public static DomechanggoCategoryContext get(){
		return context;
	}
	
	
	IShopCategoryCommand ctx = null;

	public IShopCategoryCommand setContext (String command)throws Exception{
		IShopCategoryCommand selected = getBean(command);
		this.ctx = selected;
		return selected;
	}
	
	/**
	 * Maps the level strings "1" through "5" to their singleton commands; any other string throws.
	 */
	public IShopCategoryCommand getBean(String command)throws Exception{
		IShopCategoryCommand getBean = null;
		
		try{
			
			switch (command){
				case "1":
					getBean=DomechanggoCategoryLevel1Command.getInstance();
					return getBean;	
				case "2":
					getBean=DomechanggoCategoryLevel2Command.getInstance();
					return getBean;			
				case "3":
					getBean=DomechanggoCategoryLevel3Command.getInstance();
					return getBean;
				case "4":
					getBean=DomechanggoCategoryLevel4Command.getInstance();
					return getBean;
				case "5":
					getBean=DomechanggoCategoryLevel5Command.getInstance();
					return getBean;
			}
			
			throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}catch(Exception e){
			throw e;
		}
	}
}
