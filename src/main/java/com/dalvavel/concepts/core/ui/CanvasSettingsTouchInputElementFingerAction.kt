/*
 * Pairs a finger action kind with an optional thickness slider, defaulting to null.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.FingerActionKind

data class CanvasSettingsTouchInputElementFingerAction(
    val kind: FingerActionKind,
    val thickness: SliderValue? = null,
)
