package com.qualevex.mlink.yellim.shop.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * 검색 조건 한 줄의 라디오 버튼들을 가로로 담는 영역.
 */
public class ShopRadioButton extends Composite {

	public ShopRadioButton(Composite parent, int style) {
		super(parent, style);
		// Child buttons sit in one horizontal row. RowLayout wraps them to a new row when the
		// width runs out.
		setLayout(new RowLayout(SWT.HORIZONTAL));
	}
}
