package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Maps the level "1" to "5" to that level's single shared command. setContext only changes which
 * one ctx points at.
 */
public class MelchiCategoryContext {

    /**
     * One eager instance, so every caller of get() shares the same ctx.
     */
    public static MelchiCategoryContext 	context	 	= new MelchiCategoryContext();
    
    IShopCategoryCommand					ctx 				= null;

	public static MelchiCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		IShopCategoryCommand selected = getBean(command);
		ctx = selected;
		return selected;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean = null;
		try {
			
			// A null command throws NullPointerException from this switch. Any other unlisted
			// value throws the generic Exception.
			switch(command) {
		        case "1" :
		        	getBean = MelchiCategoryLevel1Command.getInstance();
					break;
		        case "2" :
		        	getBean = MelchiCategoryLevel2Command.getInstance();
		            break;
		        case "3" :
		        	getBean = MelchiCategoryLevel3Command.getInstance();
		            break;
		        case "4" :
		        	getBean = MelchiCategoryLevel4Command.getInstance();
		            break;
		        case "5" :
		        	getBean = MelchiCategoryLevel5Command.getInstance();
		            break;
		        default :
		            throw new Exception("잘못된 명령이 있어 객체를 생성할 수 없습니다. ");            
			}
			
		}catch(Exception e) {
			throw e;
		}
		
		return getBean;
	}

}
