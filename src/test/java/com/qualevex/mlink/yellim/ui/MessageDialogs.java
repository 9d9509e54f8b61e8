package com.qualevex.mlink.yellim.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/** The dialog tests' reading of the MessageDialogs an action opens. */
final class MessageDialogs {

	private MessageDialogs() {
	}

	// action 중에 열린 MessageDialog의 문구를 모으고 닫는다.
	static List<String> messagesOf(Runnable action) {
		List<String> messages = new ArrayList<String>();
		Runnable closer = new Runnable() {
			@Override
			public void run() {
				for (Shell s : Display.getDefault().getShells()) {
					if (s.getData() instanceof MessageDialog) {
						collectLabels(s, messages);
						((MessageDialog) s.getData()).close();
					}
				}
				Display.getDefault().timerExec(50, this);
			}
		};
		Display.getDefault().timerExec(50, closer);
		action.run();
		Display.getDefault().timerExec(-1, closer);
		return messages;
	}

	private static void collectLabels(Control control, List<String> texts) {
		if (control instanceof Label && !((Label) control).getText().isEmpty()) {
			texts.add(((Label) control).getText());
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collectLabels(child, texts);
			}
		}
	}
}
