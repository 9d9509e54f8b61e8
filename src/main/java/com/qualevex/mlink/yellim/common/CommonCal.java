package com.qualevex.mlink.yellim.common;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 날짜 입력칸 아래에 달력을 띄워 고른 날짜(yyyy-MM-dd)를 칸에 적는다.
 * 칸에 날짜가 있으면 그 날이, 없으면 오늘이 먼저 골라져 있다. 두 번 누르거나 "확인"으로 적는다.
 */
public class CommonCal {

	protected final Text text;
	private final DateTimeFormatter format;

	public CommonCal(Text text) {
		this(text, "yyyy-MM-dd");
	}

	protected CommonCal(Text text, String pattern) {
		this.text = text;
		this.format = DateTimeFormatter.ofPattern(pattern);
	}

	public void open() {
		// Modal, but open() returns at once. The date is written later, from the listeners.
		Shell shell = new Shell(text.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText("날짜 선택");
		shell.setLayout(new GridLayout(1, false));

		DateTime calendar = new DateTime(shell, SWT.CALENDAR | SWT.BORDER);
		LocalDate date = current();
		// DateTime months start at 0 and LocalDate months at 1, so January is 0 here.
		calendar.setDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

		Button ok = new Button(shell, SWT.PUSH);
		ok.setText("확인");
		ok.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));

		ok.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> write(calendar, shell)));
		// Default selection is a double-click or Enter on the calendar.
		calendar.addSelectionListener(SelectionListener.widgetDefaultSelectedAdapter(e -> write(calendar, shell)));
		shell.setDefaultButton(ok);

		shell.pack();
		// Display coordinates just below the bottom edge of the text field.
		Point at = text.toDisplay(0, text.getSize().y);
		shell.setLocation(at);
		shell.open();
	}

	private void write(DateTime calendar, Shell shell) {
		// Turns the 0-based month back into a 1-based one.
		text.setText(LocalDate.of(calendar.getYear(), calendar.getMonth() + 1, calendar.getDay()).format(format));
		shell.dispose();
	}

	private LocalDate current() {
		try {
			// Empty text, or text not in this pattern, gives today. Under yyyyMMdd, "2024-01-05"
			// does not parse.
			return LocalDate.parse(text.getText().trim(), format);
		} catch (DateTimeParseException e) {
			return LocalDate.now();
		}
	}
}
