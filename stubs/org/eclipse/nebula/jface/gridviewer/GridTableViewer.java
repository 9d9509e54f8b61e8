// Stands in for Nebula's org.eclipse.nebula.jface.gridviewer.GridTableViewer (not served by any
// registry): JFace's own TableViewer over the Table inside a stub Grid, so content providers,
// table label providers (texts, images, colours), input, refresh, selection and double click
// work as with any TableViewer.
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

/**
 * getControl() gives the Table here, where Nebula's GridTableViewer gives the Grid.
 */
public class GridTableViewer extends TableViewer {

	/** Creates the Grid (with style) in parent, and the viewer on it. */
	public GridTableViewer(Composite parent, int style) {
		super(new Grid(parent, style).getTable());
	}

	public Grid getGrid() {
		return (Grid) getTable().getParent();
	}
}
