/*
 * Declares the tool bar core: tools are added or swapped by ToolIdentifier, and slots and
 * bookmarks are activated. A ToolDimension is edited between beginEdit and cancelEdit or endEdit,
 * values are rendered by asString, and listeners are told of state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.core.Vector;

public interface CanvasToolBarCoreElement {

  CanvasToolBarCoreElementState state();

  void addTool(ToolIdentifier identifier);

  void replaceTool(ToolIdentifier identifier);

  boolean canAddNewSlot();

  boolean canEditActiveSlot();

  void activateSlot(int slot);

  boolean activateBookmark(ToolDimension dimension, int bookmark, String valueString);

  boolean beginEdit(ToolDimension dimension);

  /**
   * Neither setter names a dimension, so both address the edit that beginEdit opened.
   */
  void setEditSliderPosition(float position);

  void setEditColor(int color);

  void setPreviewCenter(Vector center);

  String asString(ToolValue value, boolean forEditing);

  void cancelEdit();

  void endEdit();

  void addListener(CanvasToolBarCoreElement.Listener listener);

  void removeListener(CanvasToolBarCoreElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
