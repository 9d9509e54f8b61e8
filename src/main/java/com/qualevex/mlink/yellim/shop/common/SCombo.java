package com.qualevex.mlink.yellim.shop.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Combo;

/**
 * Keeps combo row index to item, so rows added without an item (such as a default text row) have
 * no entry here.
 */
public class SCombo<R> {
	Map<Integer, SCodeItem> data = new HashMap<Integer, SCodeItem>();
	Combo combo = null;
	public SCombo(Combo combo) {
		this.combo = combo;
	}
	
	public SCodeItem firstValue() {
		SCodeItem ret = null;
		try {
			ret = data.entrySet().stream().map(p-> p.getValue()).findFirst().orElseGet(()->null);
			return ret;
		}catch(Exception e) {
			return ret;
		}
	}
	/**
	 * Returns null when nothing is selected, when the selected row has no entry (the default text
	 * row) or when its item is null.
	 */
	public R getSelectionValue() {
		Integer sel = combo.getSelectionIndex(); 
		if (sel == -1) 
			return null;
		if (data.isEmpty())
			return null; 
		if (data.get(sel) == null || data.get(sel).getItem() == null)
			return null;
		return (R)data.get(sel).getItem();
		
	}
	
	
	/**
	 * Returns the whole SCodeItem at that row, not its getItem() value as the no-argument overload
	 * does.
	 */
	public R getSelectionValue(int index) {
		Object  ret = null;
		try {
			if (index == -1)
				return (R)ret; 
			ret = data.get(index);
			return (R)ret;
			
		}catch(Exception e) {
			return (R)ret;
		}
	}
	/**
	 * Falls back to row 0 when no text matches; a null name throws on the first entry.
	 */
	public void selectValue(String name) {
		int ret = -1;
		for(Integer key : data.keySet()) {
			SCodeItem item = data.get(key);
			if (item.getText().equals(name)) {
				ret = key;
				break;
			}
		}
		
		if (ret >-1)
			combo.select(ret);
		else
			combo.select(0);
		
	}
	public void add(String text,SCodeItem item,int index) {
		data.put(index, item);
		combo.add(text,index);
	}
	public void setDataSource(List<SCodeItem> list,String defaultText) {
		int i = 0;
		data.clear();
		combo.removeAll();
		// A non-empty default text takes row 0 and shifts every list item to start at row 1.
		if (!defaultText.isEmpty() ) {
			combo.add(defaultText,i);			
			i++;
		}
		
		for(SCodeItem item:list) {
			data.put(i, item);
			combo.add(item.getText(),i);
			i++;
		}
		combo.select(0);
	}
	
	/**
	 * Selects the last item whose value equals selectValue; without a match row 0 is selected. A
	 * null item value throws.
	 */
	public void setDataSource(List<SCodeItem> list,String defaultText,R selectValue) {
		int i = 0;
		int selectIndex = 0;
		data.clear();
		combo.removeAll();
		if (!defaultText.isEmpty()) {
			combo.add(defaultText,i);			
			i++;
		}
		
		for(SCodeItem item:list) {
			R item1 = (R)item.getItem();
			if (item1.equals(selectValue)) {
				selectIndex = i;
			}
			data.put(i, item);
			combo.add(item.getText(),i);
			i++;
		}
		combo.select(selectIndex);
	}
}
