package com.qualevex.mlink.yellim.shop.common;

/**
 * Listener that can register other listeners and receive events identified by a string type.
 */
public interface IShopListener {

	public void addEventListner(IShopListener listener);
	
	/**
	 * The event type arrives as a plain string, so senders and receivers must agree on the exact
	 * spelling.
	 */
	public void onEvent(String eventType);
}
