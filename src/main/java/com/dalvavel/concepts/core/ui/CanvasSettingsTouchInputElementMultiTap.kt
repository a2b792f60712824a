/*
 * Groups the options for two-, three- and four-finger taps, all three of the same option type.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsTouchInputElementMultiTap(
    val twoFingerTap: CanvasSettingsTouchInputElementMultiTapOption,
    val threeFingerTap: CanvasSettingsTouchInputElementMultiTapOption,
    val fourFingerTap: CanvasSettingsTouchInputElementMultiTapOption,
)
