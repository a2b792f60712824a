/*
 * Tap-and-hold settings: long-press behavior, remembered picker mode, an activation-time slider
 * and two selection flags, all required with no defaults.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.PickerMode

data class CanvasSettingsTouchInputElementTapAndHold(
    val behavior: LongPressBehavior,
    val lastUsedPickerMode: PickerMode,
    val activationTime: SliderValue,
    val highlightSelection: Boolean,
    val dragAndDropSelections: Boolean,
)
