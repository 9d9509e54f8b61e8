// Stands in for Nebula's org.eclipse.nebula.widgets.grid.GridEditor (not served by any
// registry): SWT's TableEditor over the stub Grid's Table. The editor control is a child of the
// Grid, which lays out only its Table, so the control stays where the editor puts it.
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.widgets.Control;

public class GridEditor extends TableEditor {

	private final Grid grid;

	public GridEditor(Grid grid) {
		super(grid.getTable());
		this.grid = grid;
	}

	/** Shows control over the cell of item in column. */
	public void setEditor(Control control, GridItem item, int column) {
		control.moveAbove(grid.getTable());
		setEditor(control, item.tableItem, column);
	}
}
