/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasBackgroundController: a background type's name is the type's own name
 * ("Blueprint"); the type and custom colour the app sets are kept and read back as CoreShadow keeps
 * any setting.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.BackgroundType;

public abstract class NativeCanvasBackgroundControllerAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("nameImpl")) {
      calls.add(method);
      return ((BackgroundType) args[0]).name();
    }
    return super.answer(method, returnType, args);
  }
}
