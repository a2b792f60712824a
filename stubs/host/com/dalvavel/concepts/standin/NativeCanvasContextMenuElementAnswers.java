/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasContextMenuElement: perform(action) keeps the actions the app asked the
 * engine to carry out from the canvas context menu (paste), in order; the stand-in has no
 * clipboard of its own. For the engine a null state means no menu is open, so state() is null
 * until a menu is opened (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasContextMenuElementAnswers extends NullStateAnswers {
  public final List<Object> performed = new ArrayList<>();

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("performImpl")) {
      calls.add(method);
      performed.add(args[0]);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
