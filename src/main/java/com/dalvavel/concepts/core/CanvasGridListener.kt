package com.dalvavel.concepts.core

/**
 * Receives grid changes from the canvas grid controller.
 */
interface CanvasGridListener {
    fun onGridLayerActiveChanged()
    fun onGridHorizonChanged()
    fun onGridSettingsChanged()
}
