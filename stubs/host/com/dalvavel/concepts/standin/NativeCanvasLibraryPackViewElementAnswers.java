/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLibraryPackViewElement: closing the opened view of a market pack
 * (NativeCanvasLibraryElementAnswers) leaves the library with no opened pack; its report is kept
 * (report) and goes to the cloud server, as the engine sends it. Other pack views keep the generic answers.
 */
package com.dalvavel.concepts.standin;

public abstract class NativeCanvasLibraryPackViewElementAnswers extends CoreShadow {
  /** The library whose market pack this view shows; null for a view the library did not make. */
  NativeCanvasLibraryElementAnswers library;
  com.dalvavel.concepts.core.ui.library.PackId id;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("closeImpl") && library != null) {
      calls.add(method);
      if (library.get("openedPack") == self()) library.open(null);
      return null;
    }
    if (method.equals("reportImpl") && library != null) {
      calls.add(method);
      put("report", args[0]);
      library.report(id, (com.dalvavel.concepts.core.Report) args[0]);
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
