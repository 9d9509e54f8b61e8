package com.qualevex.mlink.yellim.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/** The dialog tests' reading of the MessageDialogs an action opens. */
final class MessageDialogs {

	private MessageDialogs() {
	}

	// action 중에 열린 MessageDialog의 문구를 모으고 닫는다.
	static List<String> messagesOf(Runnable action) {
		return messagesOf(action, false);
	}

	// yes면 닫는 대신 0번 단추(예, 확인)를 누른다.
	static List<String> messagesOf(Runnable action, boolean yes) {
		List<String> messages = new ArrayList<String>();
		// The closer re-arms itself every 50 ms while the action runs, so it catches dialogs
		// opened at any point, one after another.
		Runnable closer = new Runnable() {
			@Override
			public void run() {
				for (Shell s : Display.getDefault().getShells()) {
					// MessageDialog shells are recognised by the dialog stored as their data.
					if (s.getData() instanceof MessageDialog) {
						List<Button> buttons = new ArrayList<Button>();
						collectLabels(s, messages, buttons);
						// The data on each button is its index. If no button carries 0, get()
						// throws.
						if (yes) buttons.stream().filter(b -> Integer.valueOf(0).equals(b.getData())).findFirst().get().notifyListeners(SWT.Selection, new Event());
						else ((MessageDialog) s.getData()).close();
					}
				}
				Display.getDefault().timerExec(50, this);
			}
		};
		// The timer is armed before the action, because a dialog opened by the action blocks until
		// closed.
		Display.getDefault().timerExec(50, closer);
		action.run();
		// A delay of -1 cancels the pending closer, so it stops after the action returns.
		Display.getDefault().timerExec(-1, closer);
		return messages;
	}

	private static void collectLabels(Control control, List<String> texts, List<Button> buttons) {
		// Empty labels are skipped, so the list holds only visible text.
		if (control instanceof Label && !((Label) control).getText().isEmpty()) {
			texts.add(((Label) control).getText());
		}
		if (control instanceof Button) {
			buttons.add((Button) control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collectLabels(child, texts, buttons);
			}
		}
	}
}
