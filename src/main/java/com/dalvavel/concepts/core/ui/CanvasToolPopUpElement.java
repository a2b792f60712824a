/*
 * Declares a tool pop-up: its state is read as a snapshot, ToolPopUpOption entries are fired
 * through triggerOption, and listeners hear of changes.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasToolPopUpElement {

  public CanvasToolPopUpElementState state();

  void triggerOption(ToolPopUpOption option);

  void addListener(CanvasToolPopUpElement.Listener listener);

  void removeListener(CanvasToolPopUpElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
