package com.dalvavel.concepts.core

/**
 * Receives changes of the canvas background; color and type are read back from the controller.
 */
interface CanvasBackgroundListener {
    fun onBackgroundChanged()
}
