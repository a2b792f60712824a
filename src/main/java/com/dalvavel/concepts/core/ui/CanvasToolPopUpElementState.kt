package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.PickerMode

/**
 * Data class to notify the UI of the current state of the tool pop up window
 *
 * @property [showBackButton] Display back button
 * @property [showSetScaleButton]Display button to set scale
 * @property [showFiltersButton]Display button to filter
 * @property [includePartialItems]Display toggle to pick partial items
 * @property [includeLockedItems]Display toggle to pick locked items
 * @property [includeAllLayers]Display toggle to pick all layers
 * @property [includeEraserStrokes]Display toggle to pick eraser stroke
 * @property [ignoreAlpha]Display toggle to ignore alpha
 *
 * @see [CanvasStatusBarElementState]
 * @see [CanvasToolBarCoreElementState]
 */
data class CanvasToolPopUpElementState(
    val showBackButton: Boolean,
    val rotationMode: ToolPopUpRotationMode? = null,
    val scalingMode: ToolPopUpScalingMode? = null,
    val showSetScaleButton: Boolean,
    val showFiltersButton: Boolean,
    val pickerMode: PickerMode? = null,
    val includePartialItems: Boolean? = null,
    val includeLockedItems: Boolean? = null,
    val includeAllLayers: Boolean? = null,
    val includeEraserStrokes: Boolean? = null,
    val ignoreAlpha: Boolean? = null
)
