package com.qualevex.mlink.yellim.shop.common;

/**
 * Listener with two callbacks. Both receive untyped data that the implementation must cast.
 */
public interface Observer {
  void update(Object data);
  void updateComplete(Object data);

}
