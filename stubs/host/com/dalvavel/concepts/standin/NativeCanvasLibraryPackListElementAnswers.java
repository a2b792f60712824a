/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLibraryPackListElement: a market pack that the library read from the cloud
 * server (NativeCanvasLibraryElementAnswers) opens its pack view as the library's opened pack; its report
 * is kept (report) and goes to the cloud server, as the engine sends it. Other packs keep the generic answers.
 */
package com.dalvavel.concepts.standin;

public abstract class NativeCanvasLibraryPackListElementAnswers extends CoreShadow {
  /** The library that listed this pack, and the pack's view; null for a pack the library did not read. */
  NativeCanvasLibraryElementAnswers library;
  Object view;
  com.dalvavel.concepts.core.ui.library.PackId id;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("openImpl") && library != null) {
      calls.add(method);
      library.open(view);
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
