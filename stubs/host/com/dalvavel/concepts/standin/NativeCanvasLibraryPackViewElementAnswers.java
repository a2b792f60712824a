/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLibraryPackViewElement: closing the opened view of a market pack
 * (NativeCanvasLibraryElementAnswers) leaves the library with no opened pack. Other pack views keep
 * the generic answers.
 */
package com.dalvavel.concepts.standin;

public abstract class NativeCanvasLibraryPackViewElementAnswers extends CoreShadow {
  /** The library whose market pack this view shows; null for a view the library did not make. */
  NativeCanvasLibraryElementAnswers library;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("closeImpl") && library != null) {
      calls.add(method);
      if (library.get("openedPack") == self()) library.open(null);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
