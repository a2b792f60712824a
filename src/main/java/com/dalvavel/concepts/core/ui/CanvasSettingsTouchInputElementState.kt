/*
 * Gathers the five touch-input setting groups into one immutable value; as a data class, copy()
 * swaps out one group and equals compares all five.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsTouchInputElementState(
    val fingerAction: CanvasSettingsTouchInputElementFingerAction,
    val twoFingers: CanvasSettingsTouchInputElementTwoFingers,
    val tapAndHold: CanvasSettingsTouchInputElementTapAndHold,
    val drawAndHold: CanvasSettingsTouchInputElementDrawAndHold,
    val multiTap: CanvasSettingsTouchInputElementMultiTap,
)
