package com.qualevex.mlink.yellim.shop.domesin;

import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;

/**
 * 도매의신 상품 자료 도우미: 카테고리 윗단계 찾기, 옵션 문자열 풀기.
 */
public class DomesinCommon {
	private static DomesinCommon instance = new DomesinCommon();

	public static DomesinCommon get() {
		return instance;
	}

	private DomesinCommon() {
	}

	/**
	 * 카테고리 코드의 윗단계 코드. 카테고리를 아직 읽지 않았거나 없는 코드면 "".
	 */
	public String getParentClassCd(String cid) {
		// CODE is IFNULL'd to '' when it is loaded, so equals never sees null. If a code appears
		// twice, any one of its parents may be returned.
		return DomesinSessonUtil.get().getAllCategory() == null ? ""
				: DomesinSessonUtil.get().getAllCategory().stream().filter(p -> p.getCODE().equals(cid))
						.map(p -> p.getPARENT_CODE()).findAny().orElse("");
	}

	/**
	 * 옵션 문자열(첫 줄 "[이름1=이름2]", 다음 줄부터 "값1=값2=..=옵션가=준수가=소비자가=품절")을 푼다.
	 */
	public DomesinOptionList getOptionList(String option) {
		return ProductDomeAllItemDao.getOptionList(option);
	}
}
