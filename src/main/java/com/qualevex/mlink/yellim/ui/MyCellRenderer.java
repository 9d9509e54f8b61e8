package com.qualevex.mlink.yellim.ui;

import org.eclipse.nebula.widgets.grid.DefaultCellRenderer;

/**
 * Grid 셀 렌더러: 열마다 정렬과 줄바꿈(setWordWrap)을 정해 셀을 그린다.
 */
public class MyCellRenderer extends DefaultCellRenderer {

	/** 셀 내용의 가로 정렬 (SWT.LEFT, SWT.CENTER, SWT.RIGHT). */
	public void setColumnAlign(int align) {
		// Affects every cell that this renderer instance draws.
		setAlignment(align);
	}
}
