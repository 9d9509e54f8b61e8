package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;

/**
 * 쇼핑몰 전송 작업 설정.
 */
public class ShopWorkDao {

	/**
	 * Single shared instance. The constructor is private, so get() is the only way in.
	 */
	public static ShopWorkDao instance = new ShopWorkDao();
	private ShopWorkDao() {}
	public static ShopWorkDao get() {
		return instance;
	}

	/** 동시에 돌릴 전송 작업 수: 시스템 설정의 처리 개수(PROCCNT). 설정이 없으면 1. */
	public int getMultiThreadCnt() throws Exception {
		PreferencesMallDTO conf = ShopCommonDao.get().getSystemConf();
		// A zero or negative PROCCNT also falls back to 1, so callers always get at least one
		// worker.
		return conf == null || conf.getPROCCNT() < 1 ? 1 : conf.getPROCCNT();
	}
}
