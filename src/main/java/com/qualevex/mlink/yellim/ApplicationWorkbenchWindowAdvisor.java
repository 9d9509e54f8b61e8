package com.qualevex.mlink.yellim;

import com.qualevex.mlink.yellim.ui.ProductAutoDiscontinueSelectDialog;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/** The main window: menu bar (plugin.xml), status line, and the automatic run the user chose at login. */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	private final Application application;

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer, Application application) {
		super(configurer);
		this.application = application;
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		// Adds no actions of its own.
		return new ActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// No toolbar. The status line stays on.
		configurer.setShowCoolBar(false);
		configurer.setShowStatusLine(true);
		configurer.setTitle("Yellim");
	}

	@Override
	public void postWindowOpen() {
		// The dialog runs only after the main window is open, so it gets that window's shell as
		// its parent. autoFlag is always true when it is passed here.
		if (application.autoFlag) {
			new ProductAutoDiscontinueSelectDialog(getWindowConfigurer().getWindow().getShell(), application.autoFlag, application.setName).open();
		}
	}
}
