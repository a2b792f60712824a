/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasTextEditElement: a tap with the text tool (NativeCanvasSelectionControllerAnswers)
 * begins a text edit there, and the listeners hear onEditBegan with no text yet, as the engine tells
 * the app. The selection menu's EditText (one text item selected) begins an edit of that item at its
 * place, and the listeners hear onEditBegan with the item's text. updateEdit keeps the edit's text;
 * perform(Confirm) makes the kept text an item of the canvas, or for an item's edit replaces the item's
 * text with it (NativeCanvasSelectionControllerAnswers.textChanged: an undo step; nothing when the text
 * is empty or unchanged); perform(Cancel) drops it and leaves the item as it was; either ends the edit
 * (onEditEnded).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasTextEditElement;
import com.dalvavel.concepts.core.ui.TextEditAction;
import java.util.ArrayList;

public abstract class NativeCanvasTextEditElementAnswers extends CoreShadow {
  /** The text of the edit under way, or null when none is. */
  public String text;
  private float x, y;
  /** The text item the edit under way changes, or null for a new text. */
  private NativeCanvasSelectionControllerAnswers.Item editing;
  /** The canvas's items (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasSelectionControllerAnswers items;

  private java.util.List<CanvasTextEditElement.Listener> listeners() {
    java.util.List<CanvasTextEditElement.Listener> out = new ArrayList<>();
    for (Object l : listeners) out.add((CanvasTextEditElement.Listener) l);
    return out;
  }

  /** A text edit begins at x, y (points). */
  public void begin(float x, float y) {
    begin(x, y, null, "");
  }

  /** A text edit of ITEM begins at its place, with its text. */
  public void edit(NativeCanvasSelectionControllerAnswers.Item item) {
    begin(item.left, item.top, item, item.text);
  }

  private void begin(float x, float y, NativeCanvasSelectionControllerAnswers.Item editing, String text) {
    this.x = x;
    this.y = y;
    this.editing = editing;
    this.text = text;
    for (CanvasTextEditElement.Listener l : listeners()) l.onEditBegan(text, new Vector(x, y));
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "updateEditImpl":
        calls.add(method);
        if (text != null) text = String.valueOf(args[0]);
        return null;
      case "performImpl": {
        calls.add(method);
        if (text == null) return null;
        if (args[0] == TextEditAction.Confirm || args[0] == TextEditAction.Cancel) {
          if (args[0] == TextEditAction.Confirm && !text.isEmpty() && items != null) {
            if (editing == null) items.textAdded(text, x, y);
            else if (!text.equals(editing.text)) items.textChanged(editing, text);
          }
          text = null;
          editing = null;
          for (CanvasTextEditElement.Listener l : listeners()) l.onEditEnded();
        }
        return null;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
