/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvas: the stand-in draws nothing, but the input records from InputProxy (not
 * the predicted ones) go to the canvas's items (NativeCanvasSelectionControllerAnswers): a stroke
 * that ends becomes an item and a step in the undo history, as a drawn stroke does in the engine,
 * or, with the selection or text tool, selects items or begins a text edit.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.InputEventKind;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasAnswers extends CoreShadow {

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    Object result = super.answer(method, returnType, args);
    if (method.equals("processInputImpl")) {
      double[] points = (double[]) args[1];
      boolean predicted = z(args[3]);
      if (i(args[2]) > 0 && !predicted) {
        Object items = ((Canvas) self()).getController().getSelectionController();
        ((NativeCanvasSelectionControllerAnswers) Shadow.extract(items)).input((int) points[0], points[4], points[5]);
      }
    }
    return result;
  }
}
