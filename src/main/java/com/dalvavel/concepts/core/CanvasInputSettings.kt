/*
 * Bundles the canvas input options into one immutable value: feature toggles, a pressure range,
 * long-press settings, and a gesture option for each of the two-, three- and four-finger taps.
 */
package com.dalvavel.concepts.core

/**
 * As a data class, equal fields mean equal instances, and copy() changes one option while keeping
 * the rest; nothing here checks that longPressDelay lies between the min and max delays.
 */
data class CanvasInputSettings(
    val isPressureEnabled: Boolean,
    val isTiltEnabled: Boolean,
    val isStylusLongPressEnabled: Boolean,
    val isArtboardDragEnabled: Boolean,
    val isSystemDragAndDropEnabled: Boolean,
    val isZoomEnabled: Boolean,
    val isRotationEnabled: Boolean,
    val isZoomSnapEnabled: Boolean,
    val isRotationSnapEnabled: Boolean,
    val pressureRange: FloatRange,
    val longPressBehavior: LongPressBehavior,
    val longPressLastUsedPickerMode: PickerMode,
    val longPressDelay: Double,
    val minLongPressDelay: Double,
    val maxLongPressDelay: Double,
    val twoFingerTapOption: GesturesOption,
    val threeFingerTapOption: GesturesOption,
    val fourFingerTapOption: GesturesOption
)
