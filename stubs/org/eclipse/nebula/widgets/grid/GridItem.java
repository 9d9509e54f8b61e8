// Stands in for Nebula's org.eclipse.nebula.widgets.grid.GridItem (not served by any registry):
// a row of the stub Grid over a TableItem of its Table. Texts and data are the TableItem's; the
// check state is kept per column and painted by the column's cell renderer.
package org.eclipse.nebula.widgets.grid;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableItem;

/**
 * Disposing a GridItem keeps its TableItem row, unlike Nebula, where dispose removes the row.
 */
public class GridItem extends Item {

	static final String KEY = GridItem.class.getName();

	final TableItem tableItem;
	private final Set<Integer> checkedColumns = new HashSet<>();

	/** A new row at the end of the grid. */
	public GridItem(Grid parent, int style) {
		this(parent, new TableItem(parent.getTable(), style));
	}

	GridItem(Grid parent, TableItem tableItem) {
		super(parent, 0);
		this.tableItem = tableItem;
		tableItem.setData(KEY, this);
	}

	@Override
	protected void checkSubclass() {
	}

	@Override
	public Object getData() {
		return tableItem.getData();
	}

	@Override
	public void setData(Object data) {
		tableItem.setData(data);
	}

	@Override
	public String getText() {
		return tableItem.getText();
	}

	@Override
	public void setText(String string) {
		tableItem.setText(string);
	}

	public String getText(int column) {
		return tableItem.getText(column);
	}

	public void setText(int column, String text) {
		tableItem.setText(column, text);
	}

	/** Bounds of the cell in column, in the grid's coordinates. */
	public Rectangle getBounds(int column) {
		return tableItem.getBounds(column);
	}

	/** The check of column 0. */
	public boolean getChecked() {
		return getChecked(0);
	}

	public void setChecked(boolean checked) {
		setChecked(0, checked);
	}

	public boolean getChecked(int column) {
		return checkedColumns.contains(column);
	}

	public void setChecked(int column, boolean checked) {
		if (checked) {
			checkedColumns.add(column);
		} else {
			checkedColumns.remove(column);
		}
		Rectangle bounds = tableItem.getBounds(column);
		tableItem.getParent().redraw(bounds.x, bounds.y, bounds.width, bounds.height, false);
	}
}
