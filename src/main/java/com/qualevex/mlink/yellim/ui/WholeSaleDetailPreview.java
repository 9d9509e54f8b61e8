package com.qualevex.mlink.yellim.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상세페이지 미리보기 : 도매상품의 상세설명(HTML)을 브라우저로 보여준다.
 */
public class WholeSaleDetailPreview extends CommandDialog {
	String TITLE = "상세페이지 미리보기";

	String content;

	private Browser browser;

	/**
	 * @param shell
	 * @param content 상세설명 HTML
	 */
	public WholeSaleDetailPreview(Shell shell, String content) {
		super(shell);
		this.content = content;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		browser = new Browser(container, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null description shows an empty page.
		browser.setText(content == null ? "" : content);

		return container;
	}

	/**
	 * OK does nothing here, and the button bar below creates no buttons at all.
	 */
	@Override
	protected void okPressed() {

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Only paints the bar white and adds no OK or Cancel buttons, so the preview is purely for
	 * viewing.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed start size of 900 x 800 pixels, leaving room for the browser view.
	 */
	protected Point getInitialSize() {
		return new Point(900, 800);
	}
}
