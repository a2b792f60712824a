/*
 * Declares status bar control: a lock and reset for each dimension, ratio preservation for
 * dimension pairs, presets, and an edit session opened by beginEdit, fed by updateEdit and closed
 * by endEdit or cancelEdit.
 */
package com.dalvavel.concepts.core

interface CanvasStatusBarController {
    val state: StatusBarState
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasStatusBarListener)
    fun removeListener(listener: CanvasStatusBarListener)
    fun showScale(): Boolean
    fun setShowScale(showScale: Boolean)
    fun setLocked(dimension: StatusBarDimension, locked: Boolean)
    fun setRatioPreserved(dimensionPair: StatusBarDimensionPair, ratioPreserved: Boolean)
    fun reset(dimension: StatusBarDimension): Boolean
    fun beginEdit(dimension: StatusBarDimension, isInlineEdit: Boolean): Boolean
    fun updateEdit(value: String): Boolean
    fun endEdit()
    fun cancelEdit()
    /**
     * newValue may be null, so a preset can be activated without supplying a value.
     */
    fun activatePreset(group: StatusBarGroup, presetIndex: Int, newValue: String?): Boolean
    fun toString(value: StatusBarValue, isInline: Boolean): String
}
