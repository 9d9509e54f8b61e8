package com.qualevex.mlink.yellim.shop.sellmall;

import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

public class SellmallLogin {

	public static SellmallLogin instance = new SellmallLogin();
	
	private SellmallLogin() {}
	
	public static SellmallLogin get() {	return instance; }	

	/**
	 * Logs in with the stored account for shop code "shop7777". Exceptions do not propagate, so
	 * the outcome is visible only through SellmallSessonUtil.
	 */
	public void Login() {
		try {
        	ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop7777");
        	LoginAPI(dto.getShoppingid(), dto.getPassword());	
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Turns a false result into an exception carrying ResultLoginText. It never returns false.
	 */
	private boolean LoginAPI(String id, String pw) throws Exception {		
		boolean ret = true;
		try {
			if( !SellmallAPI.get().Login(id, pw)) {
				throw new Exception(SellmallSessonUtil.get().ResultLoginText);
			}
		}catch(Exception e){
			ret = false;
			throw new Exception(e.getMessage());
		}
		
		return ret;
	}
	
	
}
