package com.qualevex.mlink.yellim.controls;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.swt.widgets.Combo;

/**
 * Combo 의 각 줄에 값(ComboItem)을 짝지어 둔다. selectValue / getSelectionValue 는 보이는 글이
 * 아니라 값으로 다룬다.
 */
public class CustomCombo {

	private final Combo combo;
	private final List<ComboItem> items = new ArrayList<ComboItem>();

	public CustomCombo(Combo combo) {
		this.combo = combo;
	}

	/** index 자리에 넣는다 (줄 수보다 크면 끝에) */
	public void add(String text, String value, int index) {
		ComboItem item = new ComboItem(text, value);
		// combo and items must keep the same order, because a selection index from the Combo is
		// looked up in items. A negative index also appends.
		if (index < 0 || index >= items.size()) {
			combo.add(text);
			items.add(item);
		} else {
			combo.add(text, index);
			items.add(index, item);
		}
	}

	public void clear() {
		combo.removeAll();
		items.clear();
	}

	/** 목록을 items 로 바꾸고 첫 줄을 고른다 */
	public void setDataSource(List<ComboItem> source) {
		clear();
		for (ComboItem item : source) {
			combo.add(item.getName());
			items.add(item);
		}
		// On an empty list index 0 is out of range, so nothing is selected.
		combo.select(0);
	}

	/** 맨 앞에 "전체"(값 "전체")와 "신규"(값 "")를 두고 items 를 잇는다 */
	public void setDataSourceTotalAndNew(List<ComboItem> source) {
		List<ComboItem> all = new ArrayList<ComboItem>();
		all.add(new ComboItem("전체", "전체"));
		all.add(new ComboItem("신규", ""));
		all.addAll(source);
		setDataSource(all);
	}

	/** 범위 밖이면 선택이 바뀌지 않는다 */
	public void select(int index) {
		combo.select(index);
	}

	/** 값이 같은 첫 줄을 고른다. 없으면 선택이 바뀌지 않는다 */
	public void selectValue(String value) {
		for (int i = 0; i < items.size(); i++) {
			// Objects.equals lets a null value match an item whose code is null.
			if (Objects.equals(items.get(i).getCode(), value)) {
				combo.select(i);
				return;
			}
		}
	}

	/** 고른 줄의 값, 고른 줄이 없으면 "" */
	public String getSelectionValue() {
		ComboItem item = getSelectionItem();
		return item == null ? "" : item.getCode();
	}

	/** 고른 줄이 없으면 null */
	public ComboItem getSelectionItem() {
		int index = combo.getSelectionIndex();
		// A Combo line with no matching entry in items yields null instead of an index error.
		return index < 0 || index >= items.size() ? null : items.get(index);
	}

	/** 고른 줄의 순번, 없으면 -1 */
	public int getSelectionValueIndex() {
		// Same index as getSelectionItem uses; -1 when nothing is selected.
		return combo.getSelectionIndex();
	}

	/** 순번 → 항목 */
	public Map<Integer, ComboItem> getDataAll() {
		Map<Integer, ComboItem> all = new LinkedHashMap<Integer, ComboItem>();
		for (int i = 0; i < items.size(); i++) {
			all.put(i, items.get(i));
		}
		return all;
	}
}
