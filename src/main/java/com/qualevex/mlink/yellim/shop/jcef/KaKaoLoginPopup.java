package com.qualevex.mlink.yellim.shop.jcef;

import com.google.gson.Gson;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 카카오 계정 로그인 창(SWT Browser). 로그인 화면에 아이디와 비밀번호를 채워 두고, 사람이 확인 단계를 마쳐 판매자 센터
 * 화면으로 넘어가면 그 화면의 쿠키("이름=값; ...")를 listener 에 ActionCommand 로 넘긴다. 로그인 없이 창을 닫으면 "" 를
 * 넘긴다. UI 스레드에서 setVisible(true) 를 부르면 창이 닫힐 때까지 그 자리에서 이벤트를 돌린다.
 */
public class KaKaoLoginPopup {
	/**
	 * The login page is opened with the seller hub as its continue target, so a finished login
	 * lands on SUCCESS_URL.
	 */
	static final String LOGIN_URL = "https://accounts.kakao.com/login/?continue=https%253A%252F%252Fshopping-sell.kakao.com%252Fhub#login";
	static final String SUCCESS_URL = "https://shopping-sell.kakao.com/hub";

	/**
	 * Only the popup built last is kept. Each getInstance call with arguments replaces it, and
	 * getInstance() returns null before the first such call.
	 */
	private static KaKaoLoginPopup instance;

	private final String shopcd;
	private final String id;
	private final String pw;
	private final ActionListener listener;
	private int width = 400;
	private int height = 600;
	private Shell shell;
	/**
	 * Makes the listener hear exactly once. Both a successful login and the later dispose call
	 * answer, and only the first call gets through.
	 */
	private boolean answered = false;

	private KaKaoLoginPopup(String shopcd, String id, String pw, ActionListener listener) {
		this.shopcd = shopcd;
		this.id = id;
		this.pw = pw;
		this.listener = listener;
	}

	public static KaKaoLoginPopup getInstance(String shopcd, String id, String pw, ActionListener listener) {
		instance = new KaKaoLoginPopup(shopcd, id, pw, listener);
		return instance;
	}

	public static KaKaoLoginPopup getInstance() {
		return instance;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setVisible(boolean visible) {
		if (!visible) {
			close();
			return;
		}
		Display display = Display.getDefault();
		// On the UI thread this runs the event loop here, so the call blocks until the window
		// closes. From another thread it opens the window through syncExec and returns without
		// waiting for the login.
		if (Display.getCurrent() == display) {
			open(display);
			while (!shell.isDisposed()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
		} else {
			display.syncExec(() -> open(display));
		}
	}

	public void close() {
		// asyncExec lets close be called from any thread. The dispose then fires answer(""), which
		// does nothing if cookies were already sent.
		Display.getDefault().asyncExec(() -> {
			if (shell != null && !shell.isDisposed()) {
				shell.dispose();
			}
		});
	}

	private void open(Display display) {
		shell = new Shell(display, SWT.DIALOG_TRIM | SWT.ON_TOP);
		shell.setText("카카오 로그인 (" + shopcd + ")");
		shell.setLayout(new FillLayout());
		shell.setSize(width, height);
		Browser browser = new Browser(shell, SWT.NONE);
		browser.addProgressListener(ProgressListener.completedAdapter(e -> pageLoaded(browser)));
		// Any way of closing the window runs this, including the dispose after a success.
		shell.addListener(SWT.Dispose, e -> answer(""));
		browser.setUrl(LOGIN_URL);
		shell.open();
	}

	private void pageLoaded(Browser browser) {
		String url = browser.getUrl();
		// Cookies are read only once the browser reaches the seller hub, that is, after the person
		// has finished the login steps.
		if (url.startsWith(SUCCESS_URL)) {
			// If evaluate returns null, String.valueOf passes the text "null", not "".
			answer(String.valueOf(browser.evaluate("return document.cookie;")));
		} else if (url.startsWith("https://accounts.kakao.com/login")) {
			Gson gson = new Gson();
			// Gson.toJson turns id and pw into JS string literals, so quotes or backslashes in
			// them stay inside the string. Setting the value through the prototype setter and
			// firing a bubbling input event lets script-driven forms see the change. The script
			// stops if the page has no password field yet.
			browser.execute("(function(id, pw){"
					+ "var p = document.querySelector('input[type=password]'); if(!p) return;"
					+ "var a = document.querySelector('input[name=loginId], input[type=email], input[type=text]');"
					+ "var set = function(el, v){ var s = Object.getOwnPropertyDescriptor(HTMLInputElement.prototype, 'value').set;"
					+ " s.call(el, v); el.dispatchEvent(new Event('input', {bubbles:true})); };"
					+ "if(a) set(a, id); set(p, pw);"
					+ "})(" + gson.toJson(id) + "," + gson.toJson(pw) + ");");
		}
	}

	private void answer(String cookies) {
		if (answered) {
			return;
		}
		answered = true;
		listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, cookies));
	}
}
