/*
 * Immutable set of gesture preferences: the tap-and-hold action, the picker it last used and its
 * delay with an allowed range, the actions for two-, three- and four-finger taps, and flags for
 * drag-and-drop and two-finger zoom and rotate with snapping.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.core.GesturesOption
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.PickerMode
import kotlin.ranges.ClosedRange

/**
 * The delay is stored next to its range, but nothing here keeps longPressDelaySecs inside it.
 */
data class GestureSettings(
    // Tap & Hold action
    val tapAndHoldFingerTapAction: LongPressBehavior,
    val tapAndHoldFingerLastUsed: PickerMode,
    val longPressDelaySecs: Float,
    val longPressDelaySecsRange: ClosedRange<Float>,

    // Two && More
    val twoFingerTapAction: GesturesOption,
    val threeFingerTapAction: GesturesOption,
    val fourFingerTapAction: GesturesOption,

    // Advanced
    val systemDragAndDropEnabled: Boolean,
    val twoFingerZoomEnabled: Boolean,
    val twoFingerRotateEnabled: Boolean,
    val twoFingerZoomSnapEnabled: Boolean,
    val twoFingerRotateSnapEnabled: Boolean,
)
