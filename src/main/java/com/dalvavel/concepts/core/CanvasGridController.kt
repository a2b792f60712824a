/*
 * Controls the canvas grid and its settings: on/off, preset, category, major spacing, division
 * count, weight, alpha, vanishing-line count, rotation, artboard constraint and color. Range and
 * min/max getters give the slider bounds, listeners can be added and removed, and previewImage
 * takes a size and a caller-supplied byte buffer.
 */
package com.dalvavel.concepts.core

interface CanvasGridController {
    fun addListener(listener: CanvasGridListener)
    fun removeListener(listener: CanvasGridListener)

    var isEnabled: Boolean

    var preset: GridPreset

    // Grid spacing
    var majorSpacing: Size

    // Slider bounds
    val majorSpacingRange: MeasurementRange
    val minMaxDivisionCount: MinMaxDivisionCount
    val minMaxWeight: MinMaxWeight
    val minMaxPerspectiveVanishingLineCount: MinMaxPerspectiveVanishingLineCount

    fun canBeRotated(): Boolean
    val isRotated: Boolean
    fun toggleRotated()

    var category: GridCategory
    var perspectiveVanishingLineCount: Int
    var alpha: Float
    fun usesDivisions(): Boolean
    var divisionCount: Int
    var weight: Float
    val isActiveLayer: Boolean
    fun setConstrainToArtboard(value: Boolean)
    fun usesAutomaticColor(): Boolean
    fun setUsesAutomaticColor(value: Boolean)
    fun customColor(): Int

    fun getPresetName(preset: GridPreset): String
    fun getCategoryName(category: GridCategory): String
    fun previewImage(size: Size, buffer: ByteArray): Boolean

    fun getMajorColor(scale: Float): Int
    fun getMinorColor(scale: Float): Int

    fun setCustomColor(value: Int)

    fun constrainToArtboard(): Boolean
    /**
     * Nullable, so a missing layer index comes back as null.
     */
    fun getLayerIndex(): Int?

    val isValid: Boolean
    fun invalidate()
}
