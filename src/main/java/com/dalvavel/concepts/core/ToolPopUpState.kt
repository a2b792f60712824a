/*
 * Immutable value describing what a tool pop-up shows: plain booleans switch buttons on or off,
 * while nullable modes and flags may be left null.
 */
package com.dalvavel.concepts.core

data class ToolPopUpState (
    val showBackButton: Boolean,
    val rotationMode: ToolPopUpRotationMode?,
    val scalingMode: ToolPopUpScalingMode?,
    val showSetScaleButton: Boolean,
    val showFiltersButton: Boolean,
    val pickerMode: PickerMode?,
    val includePartialItems: Boolean?,
    val includeLockedItems: Boolean?,
    val includeAllLayers: Boolean?,
    val includeEraserStrokes: Boolean?,
    val ignoreAlpha: Boolean?
)
