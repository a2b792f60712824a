/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsStylusElement: toggle(setting) keeps the stylus settings the app
 * asked the engine to switch (pressure, tilt, artboard drag ...), in order; the stand-in keeps no
 * stylus preferences of its own.
 */
package com.dalvavel.concepts.standin;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasSettingsStylusElementAnswers extends CoreShadow {
  public final List<Object> toggled = new ArrayList<>();

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("toggleImpl")) {
      calls.add(method);
      toggled.add(args[0]);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
