/*
 * Snapshot returned by FingerActionProperty.getState; thickness may be null.
 */
package com.dalvavel.concepts.core

data class FingerActionState(
    val kind: FingerActionKind,
    val thickness: ToolSliderValue?
)
