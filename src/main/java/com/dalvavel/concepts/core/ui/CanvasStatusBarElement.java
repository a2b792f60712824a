/*
 * Declares the status bar contract: a StatusBarDimension can be locked or reset, a
 * StatusBarDimensionPair kept in ratio, and a group preset applied from a slot with text. One
 * dimension is edited through beginEdit, updateEdit, then cancelEdit or endEdit, and listeners
 * hear of state changes and of each edit's start and end.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasStatusBarElement {

  public CanvasStatusBarElementState state();

  String asString(StatusBarValue value, boolean forEditing);

  void setLocked(StatusBarDimension dimension, boolean locked);

  void setRatioPreserved(StatusBarDimensionPair dimensions, boolean ratioPreserved);

  boolean activatePreset(StatusBarGroup group, int slot, String dimensionString);

  boolean beginEdit(StatusBarDimension dimension, boolean focus);

  boolean updateEdit(String valueString);

  void cancelEdit();

  void endEdit();

  boolean reset(StatusBarDimension dimension);

  void addListener(CanvasStatusBarElement.Listener listener);

  void removeListener(CanvasStatusBarElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();

    public void onEditBegan(StatusBarDimension dimension, boolean focus);

    public void onEditEnded(StatusBarDimension dimension, boolean committed);
  }
}
