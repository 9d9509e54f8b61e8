package com.qualevex.mlink.yellim;

import com.qualevex.mlink.yellim.ui.LoginDialog;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * The program's start: the login window first (which may sign in by itself from saved data), then
 * the workbench with the main view. LoginDialog writes the automatic-run choice into the public fields.
 */
public class Application implements IApplication {

	public boolean autoFlag = false;	// 자동 품절/단종 실행 선택
	public boolean autoStart = false;	// 저장된 정보로 자동 로그인됨
	public String setName = "";			// 자동 실행 세트명

	@Override
	public Object start(IApplicationContext context) throws Exception {
		// The display has to exist before the login dialog is built, and the finally block
		// disposes it however start() ends.
		Display display = PlatformUI.createDisplay();
		try {
			LoginDialog login = new LoginDialog(null, this);
			login.create();
			// Runs before open(). On success it closes the dialog, so getShell() returns null and
			// the workbench starts without showing the dialog.
			login.performAutoLogin();
			// a successful sign-in closes the dialog; otherwise it is shown
			if (login.getShell() != null && login.open() != LoginDialog.OK) {
				return IApplication.EXIT_OK;
			}
			int code = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor(this));
			// Passes a restart request from the workbench on to the launcher.
			return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	@Override
	public void stop() {
		// stop() can be called when the workbench never started, for example after the login was
		// cancelled.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// stop() may be called off the UI thread, so the window is closed on the display thread,
		// and only while the display is not disposed.
		display.syncExec(() -> {
			if (!display.isDisposed()) {
				workbench.close();
			}
		});
	}
}
