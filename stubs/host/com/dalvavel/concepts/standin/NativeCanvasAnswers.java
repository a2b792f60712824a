/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvas: the stand-in draws nothing, but a stroke that ends (a PointerReleased
 * record from InputProxy, not a predicted one) becomes a step in the canvas's undo history
 * (NativeCanvasUndoControllerAnswers), as a drawn stroke does in the engine.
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
      if (i(args[2]) > 0 && (int) points[0] == InputEventKind.PointerReleased.getValue() && !predicted) {
        Object undo = ((Canvas) self()).getController().getUndoController();
        ((NativeCanvasUndoControllerAnswers) Shadow.extract(undo)).stepAdded();
      }
    }
    return result;
  }
}
