package com.qualevex.mlink.yellim.shop.common;

/**
 * Subject side of Observer. notifyObservers takes no argument, so implementations supply the data
 * themselves.
 */
public interface Observerable {
  void addObserver(Observer observer);

  void deleteObserver(Observer observer);

  void notifyObservers();
}
