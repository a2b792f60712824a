/*
 * Drag gesture states: none, begun, active at x/y, and ended at a final x/y.
 */
package com.dalvavel.concepts.gallery.model

sealed class DragState {
    data object None : DragState()
    data object Begin : DragState()
    data class Active(val x: Int, val y: Int) : DragState()
    data class Ended(val x: Int, val y: Int) : DragState()
}
