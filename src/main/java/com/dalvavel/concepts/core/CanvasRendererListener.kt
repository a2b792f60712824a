package com.dalvavel.concepts.core

/**
 * Receives renderer state changes from the canvas renderer controller.
 */
interface CanvasRendererListener {
    fun onRendererStateChanged()
}
