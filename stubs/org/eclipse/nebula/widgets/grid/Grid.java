// Stands in for Nebula's org.eclipse.nebula.widgets.grid.Grid (not served by any registry): a
// Composite wrapping SWT's own Table, which draws the rows. Cells are painted by the columns'
// cell renderers (owner draw), check columns included. Listeners added to the Grid hear the
// Table's mouse, key and selection events, with the Grid as widget and a GridItem as item.
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

public class Grid extends Composite {

	private static final int[] TABLE_EVENTS = { SWT.MouseDown, SWT.MouseUp, SWT.MouseDoubleClick, SWT.MouseMove,
			SWT.KeyDown, SWT.KeyUp, SWT.Selection, SWT.DefaultSelection, SWT.MenuDetect };

	private final Table table;
	final List<GridColumn> columns = new ArrayList<>();
	private int itemHeight;
	private boolean autoHeight;
	private Color lineColor;
	private boolean cellSelectionEnabled;
	private int anchorColumn = -1;
	private int focusColumn = -1;

	public Grid(Composite parent, int style) {
		super(parent, SWT.NONE);
		table = new Table(this, style | SWT.FULL_SELECTION);
		// Only the table fills the grid; other children (GridEditor controls) keep their bounds.
		super.setLayout(new Layout() {
			@Override
			protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
				return table.computeSize(wHint, hHint, flushCache);
			}

			@Override
			protected void layout(Composite composite, boolean flushCache) {
				table.setBounds(getClientArea());
			}
		});
		table.addListener(SWT.MeasureItem, this::measureCell);
		table.addListener(SWT.EraseItem, e -> e.detail &= ~SWT.FOREGROUND);
		table.addListener(SWT.PaintItem, this::paintCell);
		table.addListener(SWT.MouseDown, this::onMouseDown);
	}

	/** The SWT Table that shows the grid. */
	public Table getTable() {
		return table;
	}

	/** The GridItem of a row of the table, made on first use. */
	GridItem item(TableItem tableItem) {
		GridItem item = (GridItem) tableItem.getData(GridItem.KEY);
		return item != null ? item : new GridItem(this, tableItem);
	}

	private GridItem[] items(TableItem[] tableItems) {
		GridItem[] items = new GridItem[tableItems.length];
		for (int i = 0; i < tableItems.length; i++) {
			items[i] = item(tableItems[i]);
		}
		return items;
	}

	private void measureCell(Event e) {
		if (autoHeight) {
			GridColumn column = columns.get(e.index);
			int height = column.getCellRenderer().computeSize(e.gc, item((TableItem) e.item), e.index, column.getWidth()).y;
			e.height = Math.max(e.height, Math.max(height, itemHeight));
		} else if (itemHeight > 0) {
			e.height = itemHeight;
		}
	}

	private void paintCell(Event e) {
		TableItem tableItem = (TableItem) e.item;
		Rectangle bounds = tableItem.getBounds(e.index);
		columns.get(e.index).getCellRenderer().paint(e.gc, item(tableItem), e.index, bounds);
		if (lineColor != null && table.getLinesVisible()) {
			e.gc.setForeground(lineColor);
			e.gc.drawLine(bounds.x, bounds.y + bounds.height - 1, bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);
			e.gc.drawLine(bounds.x + bounds.width - 1, bounds.y, bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);
		}
	}

	/**
	 * A click on the box of a checkable check column toggles it and sends Selection with detail
	 * CHECK. With cell selection on, the click also sets the selected columns (a range with Shift).
	 */
	private void onMouseDown(Event e) {
		Point point = new Point(e.x, e.y);
		GridColumn column = getColumn(point);
		TableItem tableItem = table.getItem(point);
		if (column == null || tableItem == null) {
			return;
		}
		int index = columns.indexOf(column);
		if (cellSelectionEnabled) {
			if ((e.stateMask & SWT.SHIFT) == 0 || anchorColumn < 0) {
				anchorColumn = index;
			}
			focusColumn = index;
		}
		if (column.isCheck() && column.getCheckable()
				&& column.getCellRenderer().getCheckBounds(tableItem.getBounds(index)).contains(point)) {
			GridItem item = item(tableItem);
			item.setChecked(index, !item.getChecked(index));
			Event check = new Event();
			check.item = tableItem;
			check.detail = SWT.CHECK;
			table.notifyListeners(SWT.Selection, check);
		}
	}

	@Override
	public void addListener(int eventType, Listener listener) {
		for (int type : TABLE_EVENTS) {
			if (type == eventType) {
				table.addListener(eventType, e -> {
					Widget widget = e.widget;
					Widget item = e.item;
					e.widget = this;
					if (item instanceof TableItem) {
						e.item = item((TableItem) item);
					}
					listener.handleEvent(e);
					e.widget = widget;
					e.item = item;
				});
				return;
			}
		}
		super.addListener(eventType, listener);
	}

	@Override
	public void addMouseListener(MouseListener listener) {
		addListener(SWT.MouseDown, e -> listener.mouseDown(new MouseEvent(e)));
		addListener(SWT.MouseUp, e -> listener.mouseUp(new MouseEvent(e)));
		addListener(SWT.MouseDoubleClick, e -> listener.mouseDoubleClick(new MouseEvent(e)));
	}

	@Override
	public void addKeyListener(KeyListener listener) {
		addListener(SWT.KeyDown, e -> listener.keyPressed(new KeyEvent(e)));
		addListener(SWT.KeyUp, e -> listener.keyReleased(new KeyEvent(e)));
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		table.setFont(font);
	}

	public void setHeaderVisible(boolean show) {
		table.setHeaderVisible(show);
	}

	public int getHeaderHeight() {
		return table.getHeaderHeight();
	}

	public void setLinesVisible(boolean show) {
		table.setLinesVisible(show);
	}

	/** Colour of the lines drawn around each cell while lines are visible. */
	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
		table.redraw();
	}

	/** Fixed row height; with auto height, the least row height. */
	public void setItemHeight(int height) {
		this.itemHeight = height;
		table.redraw();
	}

	/** Rows as high as their cells' (wrapped) contents. */
	public void setAutoHeight(boolean autoHeight) {
		this.autoHeight = autoHeight;
		table.redraw();
	}

	/** The Table header draws its own one-line texts: no wrapping there. */
	public void setWordWrapHeader(boolean wordWrapHeader) {
	}

	/** The Table header draws its own colours: no highlight for a selected cell's column. */
	public void setCellHeaderSelectionBackground(Color color) {
	}

	/** The Table has no row header. */
	public void setRowHeaderVisible(boolean show) {
	}

	/** Column widths stay as set. */
	public void setVisibleLinesColumnPack(boolean visibleLinesColumnPack) {
	}

	/** Touch scrolling is the Table's own. */
	public void setTouchEnabled(boolean enabled) {
	}

	/** Lets clicks pick columns too, reported by getCellSelection. */
	public void setCellSelectionEnabled(boolean cellSelection) {
		this.cellSelectionEnabled = cellSelection;
		anchorColumn = focusColumn = -1;
	}

	/** The selected cells as (column, row index): the clicked column range on each selected row. */
	public Point[] getCellSelection() {
		List<Point> cells = new ArrayList<>();
		if (cellSelectionEnabled && anchorColumn >= 0) {
			for (int row : table.getSelectionIndices()) {
				for (int col = Math.min(anchorColumn, focusColumn); col <= Math.max(anchorColumn, focusColumn); col++) {
					cells.add(new Point(col, row));
				}
			}
		}
		return cells.toArray(new Point[0]);
	}

	public int getColumnCount() {
		return table.getColumnCount();
	}

	/** The column under point (x only counts); null right of the last column. */
	public GridColumn getColumn(Point point) {
		int x = table.getHorizontalBar() == null ? 0 : -table.getHorizontalBar().getSelection();
		for (int index : table.getColumnOrder()) {
			GridColumn column = columns.get(index);
			x += column.getWidth();
			if (point.x < x) {
				return column;
			}
		}
		return null;
	}

	public int getItemCount() {
		return table.getItemCount();
	}

	public GridItem getItem(int index) {
		return item(table.getItem(index));
	}

	/** The row under point, or null. */
	public GridItem getItem(Point point) {
		TableItem tableItem = table.getItem(point);
		return tableItem == null ? null : item(tableItem);
	}

	public GridItem[] getItems() {
		return items(table.getItems());
	}

	/** Removes all rows. */
	public void clearItems() {
		table.removeAll();
	}

	/** Repaints the rows from their items. */
	public void refreshData() {
		table.redraw();
	}

	public GridItem[] getSelection() {
		return items(table.getSelection());
	}

	public int getSelectionCount() {
		return table.getSelectionCount();
	}

	public int getSelectionIndex() {
		return table.getSelectionIndex();
	}

	public int[] getSelectionIndices() {
		return table.getSelectionIndices();
	}

	public void setSelection(int index) {
		table.setSelection(index);
	}

	public void selectAll() {
		table.selectAll();
	}
}
