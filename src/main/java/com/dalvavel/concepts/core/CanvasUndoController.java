/*
 * Controller exposing undo state, undo and redo actions, and listener registration, plus validity
 * checking and invalidation.
 */
package com.dalvavel.concepts.core;

public interface CanvasUndoController {
    boolean isValid();
    void invalidate();

    UndoState getState();

    void undo();
    void redo();

    void addListener(CanvasUndoListener listener);
    void removeListener(CanvasUndoListener listener);
}
