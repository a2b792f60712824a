/*
 * Declares a selection menu element: callers read a state snapshot, run SelectionMenuAction values
 * through perform, and register listeners that are told when that state changes.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasSelectionMenuElement {

  public CanvasSelectionMenuElementState state();

  void perform(SelectionMenuAction action);

  void addListener(CanvasSelectionMenuElement.Listener listener);

  void removeListener(CanvasSelectionMenuElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onSelectionMenuStateChanged();
  }
}
