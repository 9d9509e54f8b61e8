package com.qualevex.mlink.yellim.ui;

/**
 * Source that keeps a list of observers and calls them on change.
 */
public interface BackJobObserverable {
	public void addObserver(BackJobObserver o);
	public void deleteObserver(BackJobObserver o);
	public void notifyObservers();
}
