/*
 * Snapshot returned by EraserActionProperty.getState; any of the three slider values may be null.
 */
package com.dalvavel.concepts.core

data class EraserActionState(
    val kind: EraserActionKind,
    val thickness: ToolSliderValue?,
    val opacity: ToolSliderValue?,
    val smoothness: ToolSliderValue?
)
