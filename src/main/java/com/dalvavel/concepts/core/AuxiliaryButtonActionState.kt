/*
 * Holds an auxiliary button's action kind plus nullable thickness, opacity and smoothness slider
 * values.
 */
package com.dalvavel.concepts.core

data class AuxiliaryButtonActionState(
    @JvmField val kind: AuxiliaryButtonActionKind,
    @JvmField val thickness: ToolSliderValue?,
    @JvmField val opacity: ToolSliderValue?,
    @JvmField val smoothness: ToolSliderValue?
)
