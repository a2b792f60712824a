package com.dalvavel.concepts.core

/**
 * Receives input events from the canvas input controller.
 */
interface CanvasInputListener {
    fun onCanvasTouched()
    fun onDragPositionChanged()
    /**
     * The new mode is read back from the controller's currentInteractionMode.
     */
    fun onInteractionModeChanged()
}
