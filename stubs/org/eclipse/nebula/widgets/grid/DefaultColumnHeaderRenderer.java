// Stands in for Nebula's org.eclipse.nebula.widgets.grid.internal.DefaultColumnHeaderRenderer
// (not served by any registry). The stub Grid's header is its Table's own header, which draws
// itself: a header renderer gives it colours (null keeps the system's).
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.graphics.Color;

public class DefaultColumnHeaderRenderer {

	private Color background;
	private Color foreground;

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}
}
