package com.qualevex.mlink.yellim.ui;

/**
 * Listener called by a BackJobObserverable; the event is the notifying source.
 */
public interface BackJobObserver {
	public void update(Object event);
	public void updateComplete(Object event);
}
