package com.qualevex.mlink.yellim.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 그리드 열 목록. 열은 그리드 열 번호로 넣는다 (체크 열이 0 이면 데이터 열은 1 부터).
 * getColumns / getFields 는 번호 순서다.
 */
public class YDMAGridColumnList {

	/**
	 * TreeMap keeps the column numbers in ascending order whatever the insertion order. Adding a
	 * number again replaces its column.
	 */
	private final Map<Integer, YDMAGridColumn> columns = new TreeMap<Integer, YDMAGridColumn>();

	public void add(int index, String fieldName, String text, int width) {
		columns.put(index, new YDMAGridColumn(fieldName, text, width));
	}

	public List<YDMAGridColumn> getColumns() {
		// Returns a new list, so a caller changing it does not touch the columns.
		return new ArrayList<YDMAGridColumn>(columns.values());
	}

	public List<String> getFields() {
		List<String> fields = new ArrayList<String>();
		for (YDMAGridColumn column : columns.values()) {
			fields.add(column.getFiledName());
		}
		return fields;
	}

	/** 그리드 열 번호의 필드명, 데이터 열이 아니면 null */
	public String getFieldName(int index) {
		YDMAGridColumn column = columns.get(index);
		return column == null ? null : column.getFiledName();
	}

	/** dto 의 get필드() 값을 글로 (필드가 없거나 값이 null 이면 "") */
	public String getFieldValue(Object dto, String fieldName) {
		if (fieldName == null) {
			return "";
		}
		for (Method method : dto.getClass().getMethods()) {
			// The name is matched ignoring case, so "goodsNm" finds getGoodsNm() or getGOODSNM().
			// The first public no-argument match wins.
			if (method.getParameterCount() == 0 && method.getName().equalsIgnoreCase("get" + fieldName)) {
				try {
					Object value = method.invoke(dto);
					return value == null ? "" : String.valueOf(value);
				} catch (ReflectiveOperationException e) {
					return "";
				}
			}
		}
		return "";
	}
}
