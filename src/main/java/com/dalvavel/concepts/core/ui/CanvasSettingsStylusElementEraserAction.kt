/*
 * Describes the stylus eraser action, with optional slider values.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.EraserActionKind

/**
 * Thickness, opacity and smoothness default to null when they are not passed.
 */
data class CanvasSettingsStylusElementEraserAction(
        val kind: EraserActionKind,
        val thickness: SliderValue? = null,
        val opacity: SliderValue? = null,
        val smoothness: SliderValue? = null
)
