package com.qualevex.mlink.yellim.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class CSelectionAdapter implements SelectionListener {
	public String type = "";
	public String value = "";
	public CSelectionAdapter(String type, String value) {
		this.type = type;
		this.value = value;
	}
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		// Puts "type|value" into the event data, so type "A" with value "1" gives "A|1".
		e.data = String.format("%s|%s", type, value);
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
