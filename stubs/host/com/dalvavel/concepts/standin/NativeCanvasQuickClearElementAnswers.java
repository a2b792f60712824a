/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasQuickClearElement: perform(action) clears the kind of content the action
 * names from the canvas's items, as one undo step (NativeCanvasSelectionControllerAnswers.clear).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.QuickClearAction;

public abstract class NativeCanvasQuickClearElementAnswers extends CoreShadow {
  /** The same canvas's items (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasSelectionControllerAnswers items;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    Object result = super.answer(method, returnType, args);
    if (method.equals("performImpl") && items != null) items.clear((QuickClearAction) args[0]);
    return result;
  }
}
