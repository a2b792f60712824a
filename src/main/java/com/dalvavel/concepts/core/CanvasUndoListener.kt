package com.dalvavel.concepts.core

/**
 * Receives changes of the undo/redo state; canUndo and canRedo are read back from the controller.
 */
interface CanvasUndoListener {
    fun onUndoStateChanged()
}
