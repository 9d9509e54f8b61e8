package com.qualevex.mlink.yellim.controls;

import com.qualevex.mlink.yellim.shop.common.IShopProgress;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * 작업하는 동안 부모 창 가운데에 "처리 중" 창을 띄우고 모래시계 커서를 보인다.
 * try-with-resources 로 쓰며, close 에서 창을 닫고 커서를 되돌린다. UI 스레드에서 만든다.
 */
public class LoadingBar implements IShopProgress {

	private final Shell parent;
	private final Shell shell;

	public LoadingBar(Shell parent) {
		this.parent = parent;
		// A borderless window that stays above the others.
		shell = new Shell(parent, SWT.NO_TRIM | SWT.ON_TOP);
		shell.setLayout(new GridLayout(1, false));
		Label label = new Label(shell, SWT.CENTER);
		label.setText("처리 중입니다. 잠시만 기다려 주세요...");
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		ProgressBar bar = new ProgressBar(shell, SWT.HORIZONTAL | SWT.INDETERMINATE);
		bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		shell.pack();

		// without a parent (MainView passes none) it is centred on the screen
		Rectangle area = parent != null ? parent.getBounds() : shell.getDisplay().getPrimaryMonitor().getBounds();
		Point size = shell.getSize();
		// Centres the packed window: a 1000-wide area at x 0 with a 300-wide window gives x 350.
		shell.setLocation(area.x + (area.width - size.x) / 2, area.y + (area.height - size.y) / 2);
		if (parent != null) {
			parent.setCursor(parent.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		}
		shell.open();
		// 이어지는 작업이 UI 스레드를 잡고 있어도 창이 그려지도록
		shell.update();
	}

	@Override
	public void close() {
		// The disposal checks let close run twice, or after the parent is gone, without an SWT
		// error.
		if (!shell.isDisposed()) {
			shell.dispose();
		}
		if (parent != null && !parent.isDisposed()) {
			// null gives the parent back its default cursor.
			parent.setCursor(null);
		}
	}
}
