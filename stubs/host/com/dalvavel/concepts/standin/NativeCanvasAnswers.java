/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvas: the stand-in draws nothing, but a stroke that ends (a PointerReleased
 * record from InputProxy, not a predicted one) becomes a step in the canvas's undo history
 * (NativeCanvasUndoControllerAnswers), as a drawn stroke does in the engine. As the engine does, a
 * finished stroke (its points, without times) also goes to the handwriting model the app set: a
 * new ML stroke, added to the open document's ML context (NativeCanvasDocumentControllerAnswers).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.InputEventKind;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasAnswers extends CoreShadow {
  /** The points of the stroke being drawn: x, y pairs. */
  private final java.util.List<float[]> stroke = new java.util.ArrayList<>();

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    Object result = super.answer(method, returnType, args);
    if (method.equals("processInputImpl")) {
      double[] points = (double[]) args[1];
      boolean predicted = z(args[3]);
      int kind = (int) points[0];
      if (!predicted && kind == InputEventKind.PointerPressed.getValue()) stroke.clear();
      if (!predicted && kind <= InputEventKind.PointerReleased.getValue()) {
        for (int at = 2; at + 3 < i(args[2]); at += 9) stroke.add(new float[] {(float) points[at + 2], (float) points[at + 3]});
      }
      if (!predicted && kind == InputEventKind.PointerReleased.getValue() && !stroke.isEmpty()) {
        Object document = ((Canvas) self()).getController().getDocumentController();
        ((NativeCanvasDocumentControllerAnswers) Shadow.extract(document)).strokeDrawn(stroke);
        stroke.clear();
      }
      if (i(args[2]) > 0 && (int) points[0] == InputEventKind.PointerReleased.getValue() && !predicted) {
        Object undo = ((Canvas) self()).getController().getUndoController();
        ((NativeCanvasUndoControllerAnswers) Shadow.extract(undo)).stepAdded();
      }
    }
    if (method.equals("disposeImpl")) {
      Object document = ((Canvas) self()).getController().getDocumentController();
      ((NativeCanvasDocumentControllerAnswers) Shadow.extract(document)).mlClose();
    }
    return result;
  }
}
