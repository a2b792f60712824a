/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSelectionMenuElement: perform(action) keeps the actions the app asked the
 * engine to carry out on the selection (cut, duplicate, group, lock, delete ...), in order, and
 * hands them to the canvas's selection (NativeCanvasSelectionControllerAnswers), which carries out
 * those it offers (copy, duplicate, delete, lock, group, flips, transparency, text, pages,
 * attribution). For the engine a null state means nothing is selected, so state() is
 * null until a selection's menu state is set (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasSelectionMenuElementAnswers extends NullStateAnswers {
  public final List<Object> performed = new ArrayList<>();
  /** The canvas's items and selection, which the actions change (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasSelectionControllerAnswers selection;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("performImpl")) {
      calls.add(method);
      performed.add(args[0]);
      if (selection != null) selection.perform(args[0]);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
