package com.landavik.kankan.interfaces;

public interface OpenBoxListener {
  /**
   * Signals that an open-box attempt finished; it carries no result data.
   */
  void onOpenBoxResult();
}
