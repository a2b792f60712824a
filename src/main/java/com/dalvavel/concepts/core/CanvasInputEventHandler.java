/*
 * Declares drag-and-drop callbacks: one receives a handler to run when a selection is dropped, the
 * other signals a system drag start.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CanvasInputEventHandler {
    void onSelectionDropped(Function0<Unit> handler);
    void onSystemDragAndDropInitiated();
}
