package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * 부모클래스 : 올웨이즈 주문수집 및 판매자 처리 (주문상태 변경)
 * 올웨이즈는 API 로 처리하므로 로그인, 조회는 하는 일이 없고 각 명령이 Completed 만 구현한다 .
 */
public abstract class IShopOrderAlwayzCommand implements IShopOrderCommand {

	/**
	 * Login does nothing, and both searches report 0 found.
	 */
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
}
