/*
 * Reports whether an undo and a redo are currently available.
 */
package com.dalvavel.concepts.core

data class UndoState(
    val canUndo: Boolean,
    val canRedo: Boolean
)
