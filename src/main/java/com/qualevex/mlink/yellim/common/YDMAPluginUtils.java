package com.qualevex.mlink.yellim.common;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 워크벤치 창의 셸과 뷰를 찾는다.
 */
public class YDMAPluginUtils {

	/**
	 * Still finds the main window while a dialog has focus.
	 */
	public static Shell getShell() {
		return getWindow().getShell();
	}

	/** 열린 뷰, 없으면 null */
	public static IViewPart getView(String id) {
		return getWindow().getActivePage().findView(id);
	}

	private static IWorkbenchWindow getWindow() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			// 다른 창(대화상자)이 앞에 있을 때
			window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
		}
		return window;
	}
}
