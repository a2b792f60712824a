/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of an element whose null state tells the app that nothing is there (no menu, no pop-up,
 * no developer mode, nothing to accept): state() is null until a state is set (put("state", ...)).
 */
package com.dalvavel.concepts.standin;

public abstract class NullStateAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("stateImpl") && !state.containsKey("state")) {
      calls.add(method);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
