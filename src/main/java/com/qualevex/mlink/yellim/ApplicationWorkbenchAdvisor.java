package com.qualevex.mlink.yellim;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/** Opens one window on the perspective that shows the main view. */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	/**
	 * This is the same Application the login dialog filled in. It is passed on so the window can
	 * read the automatic-run choice.
	 */
	private final Application application;

	public ApplicationWorkbenchAdvisor(Application application) {
		this.application = application;
	}

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer, application);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		// Has to equal the ID that the Perspective layout factory declares.
		return Perspective.ID;
	}
}
