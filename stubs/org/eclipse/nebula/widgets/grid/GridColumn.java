// Stands in for Nebula's org.eclipse.nebula.widgets.grid.GridColumn (not served by any
// registry): a column of the stub Grid over a TableColumn of its Table. Style SWT.CHECK makes a
// check column; SWT.LEFT/CENTER/RIGHT set the alignment.
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Disposing a column keeps its TableColumn and its place in columns, unlike Nebula, where the
 * column leaves the grid.
 */
public class GridColumn extends Item {

	private final Grid grid;
	private final TableColumn tableColumn;
	private DefaultCellRenderer cellRenderer = new DefaultCellRenderer();
	private boolean checkable = true;

	public GridColumn(Grid parent, int style) {
		super(parent, style);
		grid = parent;
		tableColumn = new TableColumn(parent.getTable(), style & (SWT.LEFT | SWT.CENTER | SWT.RIGHT));
		parent.columns.add(this);
		cellRenderer.setAlignment(tableColumn.getAlignment());
	}

	@Override
	protected void checkSubclass() {
	}

	boolean isCheck() {
		return (getStyle() & SWT.CHECK) != 0;
	}

	@Override
	public void setText(String string) {
		super.setText(string);
		tableColumn.setText(string);
	}

	public void setWidth(int width) {
		tableColumn.setWidth(width);
	}

	public int getWidth() {
		return tableColumn.getWidth();
	}

	/** Alignment of the header text and of the cells. */
	public void setAlignment(int alignment) {
		tableColumn.setAlignment(alignment);
		cellRenderer.setAlignment(alignment);
	}

	public void setVerticalAlignment(int alignment) {
		cellRenderer.setVerticalAlignment(alignment);
	}

	public void setWordWrap(boolean wordWrap) {
		cellRenderer.setWordWrap(wordWrap);
	}

	/** The Table header draws its texts on one line. */
	public void setHeaderWordWrap(boolean wordWrap) {
	}

	public String getHeaderTooltip() {
		return tableColumn.getToolTipText();
	}

	/** Whether a click may toggle the boxes of a check column. */
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	public boolean getCheckable() {
		return checkable;
	}

	public DefaultCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setCellRenderer(DefaultCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
		grid.getTable().redraw();
	}

	/** The header colours of the renderer become the Table header's (one header for all columns). */
	public void setHeaderRenderer(DefaultColumnHeaderRenderer headerRenderer) {
		grid.getTable().setHeaderBackground(headerRenderer.getBackground());
		grid.getTable().setHeaderForeground(headerRenderer.getForeground());
	}
}
