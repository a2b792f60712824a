/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasUndoController: it keeps the undo history as counts of steps. A finished
 * stroke (NativeCanvasAnswers) adds an undo step and clears the redo steps; undo moves one step to
 * redo, redo moves it back; getState() reports canUndo/canRedo from them. Each change tells the
 * listeners (onUndoStateChanged), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.CanvasUndoListener;
import com.dalvavel.concepts.core.UndoState;
import java.util.ArrayList;

public abstract class NativeCanvasUndoControllerAnswers extends CoreShadow {
  public int undoSteps;
  public int redoSteps;

  /** A stroke was finished on the canvas: one more step to undo, nothing left to redo. */
  public void stepAdded() {
    undoSteps++;
    redoSteps = 0;
    tell();
  }

  private void tell() {
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasUndoListener) l).onUndoStateChanged();
    }
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "getStateImpl":
        calls.add(method);
        return new UndoState(undoSteps > 0, redoSteps > 0);
      case "undoImpl":
        calls.add(method);
        if (undoSteps > 0) {
          undoSteps--;
          redoSteps++;
          tell();
        }
        return null;
      case "redoImpl":
        calls.add(method);
        if (redoSteps > 0) {
          redoSteps--;
          undoSteps++;
          tell();
        }
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
