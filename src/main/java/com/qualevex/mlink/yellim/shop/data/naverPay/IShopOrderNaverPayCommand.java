package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * 부모클래스 : 주문수집 및 판매자 처리 (주문상태 변경)
 *
 * @Method
 * Search : 주문수집
 * Completed : 판매자 처리 (주문상태 변경)
 *
 */

public abstract class IShopOrderNaverPayCommand implements IShopOrderCommand {
	/**
	 * These default bodies do nothing and Search variants return 0, so a subclass only overrides
	 * the steps its command uses.
	 */
	public void Login(String loginID, String loginPw, String gubun) throws Exception	{};
	public int Search(String URL, String startDate, String endDate) throws Exception	{return 0;};
	public int Search_conf(String URL, String startDate, String endDate, String searchkeyword)throws Exception {return 0;};
	public void ExcelDown(String script) throws Exception	{};

}
