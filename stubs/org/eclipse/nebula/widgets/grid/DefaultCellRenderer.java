// Stands in for Nebula's org.eclipse.nebula.widgets.grid.internal.DefaultCellRenderer and its
// GridCellRenderer base (not served by any registry): paints one cell of the stub Grid (image,
// check box of a check column, text aligned and optionally wrapped) and measures it for rows of
// automatic height. Subclasses change its settings or override paint/computeSize.
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class DefaultCellRenderer {

	private static final int MARGIN = 3;
	private static final int CHECK_SIZE = 13;

	private int alignment = SWT.LEFT;
	private int verticalAlignment = SWT.CENTER;
	private boolean wordWrap;

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public boolean isWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	private boolean isCheck(GridItem item, int column) {
		return ((Grid) item.tableItem.getParent().getParent()).columns.get(column).isCheck();
	}

	/** Where the check box of a check column's cell is drawn. */
	public Rectangle getCheckBounds(Rectangle cell) {
		int x = alignment == SWT.LEFT ? cell.x + MARGIN
				: alignment == SWT.RIGHT ? cell.x + cell.width - MARGIN - CHECK_SIZE
				: cell.x + (cell.width - CHECK_SIZE) / 2;
		return new Rectangle(x, cell.y + (cell.height - CHECK_SIZE) / 2, CHECK_SIZE, CHECK_SIZE);
	}

	public void paint(GC gc, GridItem item, int column, Rectangle bounds) {
		Rectangle area = new Rectangle(bounds.x + MARGIN, bounds.y, bounds.width - 2 * MARGIN, bounds.height);
		if (isCheck(item, column)) {
			Rectangle box = getCheckBounds(bounds);
			gc.drawRectangle(box.x, box.y, box.width - 1, box.height - 1);
			if (item.getChecked(column)) {
				gc.drawPolyline(new int[] { box.x + 3, box.y + 6, box.x + 5, box.y + 9, box.x + 10, box.y + 3 });
			}
			area.x = box.x + box.width + MARGIN;
			area.width = bounds.x + bounds.width - area.x;
		}
		Image image = item.tableItem.getImage(column);
		if (image != null) {
			Rectangle ib = image.getBounds();
			gc.drawImage(image, area.x, area.y + (area.height - ib.height) / 2);
			area.x += ib.width + MARGIN;
			area.width -= ib.width + MARGIN;
		}
		List<String> lines = lines(gc, item.getText(column), area.width);
		int lineHeight = gc.getFontMetrics().getHeight();
		int textHeight = lines.size() * lineHeight;
		int y = verticalAlignment == SWT.TOP ? area.y + MARGIN
				: verticalAlignment == SWT.BOTTOM ? area.y + area.height - MARGIN - textHeight
				: area.y + (area.height - textHeight) / 2;
		Rectangle oldClip = gc.getClipping();
		gc.setClipping(bounds.intersection(oldClip));
		for (String line : lines) {
			int width = gc.textExtent(line).x;
			int x = alignment == SWT.CENTER ? area.x + (area.width - width) / 2
					: alignment == SWT.RIGHT ? area.x + area.width - width : area.x;
			gc.drawText(line, x, y, true);
			y += lineHeight;
		}
		gc.setClipping(oldClip);
	}

	/** Size of the cell's contents when the column is width wide. */
	public Point computeSize(GC gc, GridItem item, int column, int width) {
		Image image = item.tableItem.getImage(column);
		int imageWidth = image == null ? 0 : image.getBounds().width + MARGIN;
		int imageHeight = image == null ? 0 : image.getBounds().height;
		List<String> lines = lines(gc, item.getText(column), width - 2 * MARGIN - imageWidth);
		int textHeight = lines.size() * gc.getFontMetrics().getHeight();
		return new Point(width, Math.max(textHeight, imageHeight) + 2 * MARGIN);
	}

	/** The text's lines: split at line breaks and, with word wrap, at the width (by character). */
	private List<String> lines(GC gc, String text, int width) {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\r?\n", -1)) {
			if (!wordWrap) {
				lines.add(paragraph);
				continue;
			}
			StringBuilder line = new StringBuilder();
			for (char c : paragraph.toCharArray()) {
				// Wrapping breaks at any character once the width is passed, where Nebula's
				// renderer breaks between words.
				if (line.length() > 0 && gc.textExtent(line.toString() + c).x > width) {
					lines.add(line.toString());
					line.setLength(0);
				}
				line.append(c);
			}
			lines.add(line.toString());
		}
		return lines;
	}
}
