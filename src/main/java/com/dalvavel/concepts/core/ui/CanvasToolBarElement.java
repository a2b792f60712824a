/*
 * Wraps a CanvasToolBarCoreElement, reached through coreElement, alongside its own isValid and
 * invalidate.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasToolBarElement {

  public boolean isValid();

  void invalidate();

  CanvasToolBarCoreElement coreElement();
}
