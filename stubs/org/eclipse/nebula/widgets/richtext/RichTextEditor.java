// Stands in for Nebula's org.eclipse.nebula.widgets.richtext.RichTextEditor (not served by any
// registry): the HTML of the description is edited as plain text in a multi-line Text.
package org.eclipse.nebula.widgets.richtext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RichTextEditor extends Composite {

	private final Text text;

	public RichTextEditor(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		text = new Text(this, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	/** The HTML in the editor. */
	public String getText() {
		return text.getText();
	}
}
