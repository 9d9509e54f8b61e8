package com.qualevex.mlink.yellim.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Combo;

/**
 * 브랜드(회사) 콤보: 줄마다 브랜드코드(int)를 짝지어 둔다. 콤보에 미리 있던 줄(예: "회사선택")은
 * 코드 0 으로 본다.
 */
public class BrandCombo {

	private final Combo combo;
	private final List<Integer> codes = new ArrayList<Integer>();

	public BrandCombo(Combo combo) {
		this.combo = combo;
		// codes runs parallel to the combo lines. Lines added straight to the combo, not through
		// this class, would shift every code after them.
		for (int i = 0; i < combo.getItemCount(); i++) {
			codes.add(0);
		}
	}

	/** index 자리에 넣는다 (줄 수보다 크면 끝에) */
	public void add(String text, int code, int index) {
		// A negative index, or one equal to or above the line count, appends at the end.
		if (index < 0 || index >= codes.size()) {
			combo.add(text);
			codes.add(code);
		} else {
			combo.add(text, index);
			codes.add(index, code);
		}
	}

	public void selectIdex(int index) {
		combo.select(index);
	}

	/** 코드가 같은 첫 줄을 고른다. 없으면 선택이 바뀌지 않는다 */
	public void selectValue(int code) {
		// Code 0 matches the first line that was in the combo before this class took it.
		int index = codes.indexOf(code);
		if (index >= 0) {
			combo.select(index);
		}
	}

	/** 고른 줄의 코드, 고른 줄이 없으면 0 */
	public int getSelectionValue() {
		int index = combo.getSelectionIndex();
		return index < 0 ? 0 : codes.get(index);
	}
}
