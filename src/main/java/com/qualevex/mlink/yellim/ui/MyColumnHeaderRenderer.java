package com.qualevex.mlink.yellim.ui;

import org.eclipse.nebula.widgets.grid.DefaultColumnHeaderRenderer;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Grid 열 머리글 렌더러: 머리글 배경색과 글자색. 열에 지정할 때의 색이 쓰인다.
 */
public class MyColumnHeaderRenderer extends DefaultColumnHeaderRenderer {

	/** 배경색을 RGB 로 지정. */
	public void setRGB(int red, int green, int blue) {
		// Colors come from the SWTResourceManager cache and are shared, so this renderer must not
		// dispose them.
		setBackground(SWTResourceManager.getColor(red, green, blue));
	}

	/** 배경색을 시스템 색(SWT.COLOR_*)으로 지정. */
	public void setBGC(int systemColorID) {
		setBackground(SWTResourceManager.getColor(systemColorID));
	}

	/** 글자색을 시스템 색(SWT.COLOR_*)으로 지정. */
	public void setFGC(int systemColorID) {
		setForeground(SWTResourceManager.getColor(systemColorID));
	}
}
