/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasContextMenuElement: perform(action) keeps the actions the app asked the
 * engine to carry out from the canvas context menu, in order, and hands Paste to the canvas's
 * selection (NativeCanvasSelectionControllerAnswers), which pastes the items it copied; the menu
 * then closes. For the engine a null state means no menu is open, so state() is null until a menu
 * is opened: show(at) opens it offering Paste (a selection-tool tap where nothing is, with copied
 * items kept) or closes it, and tells the listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasContextMenuElement;
import com.dalvavel.concepts.core.ui.CanvasContextMenuElementState;
import com.dalvavel.concepts.core.ui.ContextMenuAction;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class NativeCanvasContextMenuElementAnswers extends NullStateAnswers {
  public final List<Object> performed = new ArrayList<>();
  /** The canvas's items and selection, which Paste adds to (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasSelectionControllerAnswers selection;

  /** Opens the menu at x, y (points) with Paste, or closes it (null), and tells the listeners. */
  public void show(Vector at) {
    put("state", at == null ? null : new CanvasContextMenuElementState(at, EnumSet.of(ContextMenuAction.Paste)));
    for (Object l : new ArrayList<>(listeners)) ((CanvasContextMenuElement.Listener) l).onStateChanged();
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("performImpl")) {
      calls.add(method);
      performed.add(args[0]);
      if (args[0] == ContextMenuAction.Paste && selection != null) selection.paste();
      show(null);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
