package com.qualevex.mlink.yellim;

import com.qualevex.mlink.yellim.ui.MainView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/** The only perspective: the main view alone, filling the window. */
public class Perspective implements IPerspectiveFactory {

	public static final String ID = "com.qualevex.mlink.yellim.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		// Fixed, so the user cannot move or close the view.
		layout.setFixed(true);
		// A ratio of 1.0 gives the whole page to the view, and false hides its title.
		layout.addStandaloneView(MainView.ID, false, IPageLayout.LEFT, 1.0f, layout.getEditorArea());
	}
}
