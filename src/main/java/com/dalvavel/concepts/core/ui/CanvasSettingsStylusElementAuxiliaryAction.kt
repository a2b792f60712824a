/*
 * Describes what a stylus auxiliary button does, with optional slider values.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.AuxiliaryButtonActionKind

/**
 * Thickness, opacity and smoothness default to null when they are not passed.
 */
data class CanvasSettingsStylusElementAuxiliaryAction(
        val kind: AuxiliaryButtonActionKind,
        val thickness: SliderValue? = null,
        val opacity: SliderValue? = null,
        val smoothness: SliderValue? = null
)
