/*
 * Models the active canvas picker as a closed set of states (lasso, item picker or color picker),
 * each with a position vector and its own picker-specific data.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.Vector

sealed class CanvasPickerElementState {
    data class Lasso(val position: Vector) : CanvasPickerElementState()
    data class ItemPicker(
        val position: Vector,
        val hasTarget: Boolean,
        val isTargetIncludedInSelection: Boolean,
        val isTargetLocked: Boolean
    ) : CanvasPickerElementState()

    data class ColorPicker(
        val position: Vector,
        val referenceColor: Int,
        val currentColor: Int,
        val targetTool: ToolIdentifier? = null,
        val targetColor: Int? = null,
        val targetThickness: String? = null
    ) : CanvasPickerElementState()

    /**
     * Each getter returns this state as that subtype, or null when it is another kind, so callers
     * avoid explicit casts.
     */
    fun getLasso() = this as? Lasso
    fun getItemPicker() = this as? ItemPicker
    fun getColorPicker() = this as? ColorPicker
}
