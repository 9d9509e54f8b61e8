package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.shop.domesin.DomesinOptionList;

import java.util.ArrayList;
import java.util.List;

/**
 * 옵션 문자열 하나를 푼 결과: 단수와 옵션명은 도매의신 것과 같고, 옵션 줄들은 엠링크 옵션이다.
 */
public class MLinkOptionList extends DomesinOptionList {
	/**
	 * This hides the parent's options field. Code that holds the object as a DomesinOptionList
	 * sees the parent's list, not this one.
	 */
	public List<MLinkOption> options = new ArrayList<>();
}
