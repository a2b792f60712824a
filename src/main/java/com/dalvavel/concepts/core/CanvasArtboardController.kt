/*
 * Controls the canvas artboard size and how it is shown: listeners can be added and removed,
 * setters pick the screen size, a built-in or custom preset, a flipped orientation or one axis
 * dimension, and name getters return text for display.
 */
package com.dalvavel.concepts.core

interface CanvasArtboardController {
    fun addListener(listener: CanvasArtboardListener)
    fun removeListener(listener: CanvasArtboardListener)

    val state: ArtboardState

    // Methods for changing the artboard size
    fun setToScreenSize()
    fun setToPreset(preset: ArtboardPreset)
    fun setToCustomPreset(index: Int)
    fun flipOrientation()
    fun setDimension(axis: MeasurementAxis, value: String, save: Boolean): Boolean

    // Functions to display the artboard size
    val screenName: String
    fun getDimensionString(axis: MeasurementAxis): String?
    fun getPresetName(preset: ArtboardPreset): String?
    val activeName: String
    fun getCustomPresetName(index: Int): String?

    val isValid: Boolean
    fun invalidate()
}
