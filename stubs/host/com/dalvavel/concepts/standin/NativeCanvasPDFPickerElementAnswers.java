/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPDFPickerElement, the canvas's PDF picker that an imported PDF activates
 * (NativeCanvasResourcesControllerAnswers gives it the PDF's handle): inserting pages places them on the
 * canvas (the stand-in keeps the page numbers placed, in order, as "placedPages"; it draws nothing); all
 * pages are every page of the handle. dismiss drops the handle and tells the
 * listeners (onDismissed), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement;
import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasPDFPickerElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "insertPageImpl":
        calls.add(method);
        place(new int[] {(Integer) args[0]});
        return null;
      case "insertPagesImpl":
        calls.add(method);
        place((int[]) args[0]);
        return null;
      case "insertAllPagesImpl": {
        calls.add(method);
        PDFHandle handle = (PDFHandle) state.get("handle");
        int[] all = new int[handle == null ? 0 : handle.pageCount()];
        for (int i = 0; i < all.length; i++) all[i] = i;
        place(all);
        return null;
      }
      case "dismissImpl":
        calls.add(method);
        state.remove("handle");
        for (Object l : new ArrayList<>(listeners)) {
          ((CanvasPDFPickerElement.Listener) l).onDismissed();
        }
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }

  @SuppressWarnings("unchecked")
  private void place(int[] pages) {
    List<Integer> placed = (List<Integer>) state.computeIfAbsent("placedPages", k -> new ArrayList<Integer>());
    for (int page : pages) placed.add(page);
  }
}
