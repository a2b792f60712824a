/*
 * Declares an in-canvas text edit: listeners get the initial text and center when editing begins,
 * text flows back through updateEdit, and TextEditAction values go through perform.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Vector;

public interface CanvasTextEditElement {

  void updateEdit(String text);

  void perform(TextEditAction action);

  void addListener(CanvasTextEditElement.Listener listener);

  void removeListener(CanvasTextEditElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onEditBegan(String initialText, Vector center);

    public void onEditEnded();
  }
}
