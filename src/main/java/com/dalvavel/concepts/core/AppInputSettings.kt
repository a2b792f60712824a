/*
 * Immutable snapshot of input preferences: pressure, tilt and artboard-drag switches, pressure
 * range, long-press behavior and delay bounds, and finger and tap gesture options.
 */
package com.dalvavel.concepts.core

data class AppInputSettings(
    val isPressureEnabled: Boolean,
    val isTiltEnabled: Boolean,
    val isArtboardDragEnabled: Boolean,
    val pressureRange: FloatRange,
    val longPressBehavior: LongPressBehavior,
    val longPressDelay: Double,
    val minLongPressDelay: Double,
    val maxLongPressDelay: Double,
    val fingerAction: FingerAction,
    val twoFingerTapOption: GesturesOption,
    val threeFingerTapOption: GesturesOption,
    val fourFingerTapOption: GesturesOption
)
