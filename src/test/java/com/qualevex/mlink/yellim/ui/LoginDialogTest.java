package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.equinox.internal.security.auth.AuthPlugin;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.osgi.framework.BundleContext;
import org.junit.jupiter.api.Test;

/** The login window's answers: a missing id, and the sign-in server's refusal (nothing on this machine grants one). */
class LoginDialogTest {

	private Display display;
	private LoginDialog dialog;

	/** The secure storage the dialog reads is activated by OSGi in the program; here with an empty context. */
	@BeforeAll
	static void secureStorage() throws Exception {
		// A proxy BundleContext: methods returning boolean answer false, and all others answer
		// null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(LoginDialogTest.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
		// Starting AuthPlugin by hand makes secure storage readable without OSGi.
		new AuthPlugin().start(context);
	}

	@BeforeEach
	void open() {
		display = Display.getDefault();
		dialog = new LoginDialog(new Shell(display), new Application());
		// Non-blocking open, so the test keeps running on this thread.
		dialog.setBlockOnOpen(false);
		dialog.open();
	}

	@AfterEach
	void close() {
		dialog.close();
	}

	@Test
	void emptyIdAsksForTheId() throws Exception {
		List<String> shown = new ArrayList<>();
		// the message box runs its own loop: read and close it from there
		display.timerExec(500, () -> {
			for (Shell s : display.getShells()) {
				// The box is found by its title "로그인", skipping the login dialog itself.
				if (s != dialog.getShell() && "로그인".equals(s.getText())) {
					labels(s, shown);
					s.close();
				}
			}
		});
		dialog.okPressed();
		assertTrue(shown.contains("아이디를 입력하세요"), shown.toString());
	}

	@Test
	void signInRefusedWithoutALicenceServer() throws Exception {
		// These fields are reached by reflection, so renaming them in LoginDialog breaks the test.
		text("txt_compno").setText("4");
		text("txt_id").setText("seller");
		text("txt_pw").setText("secret");
		dialog.okPressed();
		// With no licence server reachable, the refusal is shown in lb_message.
		assertEquals("사용가능 서버인증 불가 또는 사용기간을 초과 했습니다.", ((Label) field("lb_message")).getText());
	}

	private Text text(String name) throws Exception {
		return (Text) field(name);
	}

	private Object field(String name) throws Exception {
		Field f = LoginDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(dialog);
	}

	/**
	 * Walks nested composites, so labels at any depth are collected.
	 */
	private static void labels(Composite c, List<String> out) {
		for (Control child : c.getChildren()) {
			if (child instanceof Label) {
				out.add(((Label) child).getText());
			} else if (child instanceof Composite) {
				labels((Composite) child, out);
			}
		}
	}
}
