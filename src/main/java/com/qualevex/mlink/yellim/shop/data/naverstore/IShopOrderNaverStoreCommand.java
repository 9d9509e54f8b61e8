package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * 부모클래스 : 네이버 스마트스토어 주문수집 및 판매자 처리 (주문상태 변경)
 *
 * @Method
 * Search : 주문수집
 * Completed : 판매자 처리 (주문상태 변경)
 *
 * 로그인은 각 명령의 Completed 에서 쿠키/토큰으로 하므로 여기 기본 구현은 하는 일이 없다 .
 */
public abstract class IShopOrderNaverStoreCommand implements IShopOrderCommand {

	/**
	 * These are no-op defaults. A subclass that does not override Search or Search_conf always
	 * reports 0.
	 */
	public void Login(String loginID, String loginPw, String gubun) throws Exception	{};
	public int Search(String URL, String startDate, String endDate) throws Exception	{return 0;};
	public int Search_conf(String URL, String startDate, String endDate, String searchkeyword)throws Exception {return 0;};

}
