/*
 * Draw-and-hold gesture settings: an optional enabled flag, defaulting to null, plus a required
 * activation-time slider.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsTouchInputElementDrawAndHold(
    val enabled: Boolean? = null,
    val activationTime: SliderValue,
)
