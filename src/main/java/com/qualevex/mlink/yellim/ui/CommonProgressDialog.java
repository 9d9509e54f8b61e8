package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 긴 작업(상품 추가, 품단종, 주문 수집)의 진행 창. 프로그램에 하나이며 start 로 열고 end 로 닫는다.
 * setValue 는 진행 기록 한 줄과 전체 진행값, setValueBack 은 아래쪽(세부 작업) 메시지와 진행값.
 * UI 스레드에서 부르면 바로 그리고 이벤트를 처리해(작업이 UI 스레드를 잡고 있어도 창이 그려지고
 * 취소를 누를 수 있다), 다른 스레드에서 부르면 UI 스레드로 넘긴다. 창이 없으면 콘솔에만 적는다.
 * end 를 부르지 않는 작업도 있어, 작업이 끝나 UI 스레드가 돌아오면 닫기 상자로 닫을 수 있다.
 */
public class CommonProgressDialog {

	/** 취소 단추를 눌렀을 때 */
	public interface OperationCanceledListener {
		void onOperationCanceled();
	}

	/**
	 * One shared window for the whole program: every caller, on any thread, drives the same
	 * widgets and listener.
	 */
	private static final CommonProgressDialog instance = new CommonProgressDialog();

	private Shell shell;
	private ProgressBar bar;
	private Text txt_log;
	private Label lb_back;
	private ProgressBar barBack;
	private Button btn_cancel;
	/**
	 * Cleared only by end, not by start, so a listener set before start survives it.
	 */
	private OperationCanceledListener listener;
	/** UI 스레드의 작업이 이 창을 부르는 중 (그동안은 닫기 상자로 닫지 않는다) */
	private boolean working;

	private CommonProgressDialog() {
	}

	public static CommonProgressDialog get() {
		return instance;
	}

	public void setOperationCanceledListener(OperationCanceledListener listener) {
		this.listener = listener;
	}

	/**
	 * 진행 창을 연다 (열려 있으면 새로 연다).
	 * @param title 창 제목
	 * @param maximum 전체 진행 최댓값
	 * @param maximumBack 세부 진행 최댓값
	 * @param cancelable 취소 단추를 보일지
	 */
	public void start(String title, int maximum, int maximumBack, boolean cancelable) {
		// An open window is thrown away and rebuilt; updates sent while no window is open are only
		// printed.
		exec(() -> {
			if (isOpen()) {
				shell.dispose();
			}
			shell = new Shell(Display.getDefault(), SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.ON_TOP);
			// The close box is refused while a UI-thread caller is inside exec, and allowed once
			// control returns.
			shell.addListener(SWT.Close, e -> e.doit = !working);
			shell.setText(title);
			shell.setLayout(new GridLayout(1, false));

			bar = new ProgressBar(shell, SWT.HORIZONTAL | SWT.SMOOTH);
			bar.setMaximum(maximum);
			bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

			txt_log = new Text(shell, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.WRAP);
			GridData gd_log = new GridData(SWT.FILL, SWT.FILL, true, true);
			gd_log.widthHint = 600;
			gd_log.heightHint = 300;
			txt_log.setLayoutData(gd_log);

			lb_back = new Label(shell, SWT.NONE);
			lb_back.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			barBack = new ProgressBar(shell, SWT.HORIZONTAL | SWT.SMOOTH);
			barBack.setMaximum(maximumBack);
			barBack.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

			if (cancelable) {
				btn_cancel = new Button(shell, SWT.PUSH);
				btn_cancel.setText("취소");
				btn_cancel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
				btn_cancel.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Disabled first so the listener fires once per window; the task itself
						// stops only where it checks for cancel.
						btn_cancel.setEnabled(false);
						txt_log.append("취소를 요청했습니다. 진행 중인 작업이 끝나면 멈춥니다.\r\n");
						if (listener != null) {
							listener.onOperationCanceled();
						}
					}
				});
			}
			shell.pack();
			shell.open();
		});
	}

	/** start 와 같다 (상품 추가 화면에서 쓴다) */
	public void startTest(String title, int maximum, int maximumBack, boolean cancelable) {
		start(title, maximum, maximumBack, cancelable);
	}

	/** 진행 기록에 한 줄을 더하고 전체 진행값을 value 로 */
	public void setValue(String message, int value) {
		// Printed on the calling thread straight away, even when no window is open.
		YDMAStringUtil.Print(message);
		exec(() -> {
			if (isOpen()) {
				txt_log.append(message + "\r\n");
				bar.setSelection(value);
			}
		});
	}

	/** 세부 작업 메시지와 진행값 */
	public void setValueBack(String message, int value) {
		YDMAStringUtil.Print(message);
		exec(() -> {
			if (isOpen()) {
				lb_back.setText(message);
				barBack.setSelection(value);
			}
		});
	}

	public void setmaximumBack(int maximum) {
		exec(() -> {
			if (isOpen()) {
				barBack.setMaximum(maximum);
			}
		});
	}

	/** 창을 닫고 취소 리스너를 지운다 */
	public void end() {
		exec(() -> {
			if (isOpen()) {
				shell.dispose();
			}
			listener = null;
		});
	}

	private boolean isOpen() {
		return shell != null && !shell.isDisposed();
	}

	private void exec(Runnable r) {
		Display display = Display.getDefault();
		// On the UI thread the update runs at once, then pending events are pumped so the window
		// repaints and cancel works while a long task holds the thread.
		if (display.getThread() == Thread.currentThread()) {
			// Saved and restored rather than cleared, because dispatched events can call exec
			// again before this call finishes.
			boolean was = working;
			working = true;
			try {
				r.run();
				// Stops when the queue is empty or the display goes away mid-loop.
				while (!display.isDisposed() && display.readAndDispatch()) {
					// 쌓인 그리기·입력 이벤트를 처리한다
				}
			} finally {
				working = was;
			}
		} else if (!display.isDisposed()) {
			// Other threads only queue the update and return; after the display is disposed the
			// update is dropped.
			display.asyncExec(r);
		}
	}
}
