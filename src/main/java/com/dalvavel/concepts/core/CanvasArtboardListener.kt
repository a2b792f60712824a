package com.dalvavel.concepts.core

/**
 * Receives changes of the artboard; the new state is read back from the artboard controller.
 */
interface CanvasArtboardListener {
    fun onStateChanged()
}
