/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasUndoController: it keeps the undo history as counts of steps. A finished
 * stroke (NativeCanvasAnswers) adds an undo step and clears the redo steps; undo moves one step to
 * redo, redo moves it back; getState() reports canUndo/canRedo from them. A step may carry what its
 * undo and redo do to the items the stand-in keeps (a quick clear's: the items before and after).
 * Each change tells the listeners (onUndoStateChanged), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.CanvasUndoListener;
import com.dalvavel.concepts.core.UndoState;
import java.util.ArrayList;

public abstract class NativeCanvasUndoControllerAnswers extends CoreShadow {
  public int undoSteps;
  public int redoSteps;
  /** Each step's undo and redo (null: the step changes only the counts), oldest first. */
  private final java.util.List<Runnable[]> steps = new ArrayList<>();

  /** A stroke was finished on the canvas: one more step to undo, nothing left to redo. */
  public void stepAdded() {
    stepAdded(null, null);
  }

  /** A step whose undo and redo change the kept state. */
  public void stepAdded(Runnable undo, Runnable redo) {
    while (steps.size() > undoSteps) steps.remove(steps.size() - 1);
    steps.add(new Runnable[] {undo, redo});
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
          if (steps.get(undoSteps)[0] != null) steps.get(undoSteps)[0].run();
          tell();
        }
        return null;
      case "redoImpl":
        calls.add(method);
        if (redoSteps > 0) {
          if (steps.get(undoSteps)[1] != null) steps.get(undoSteps)[1].run();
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
