/*
 * Groups the orientation reset action with the rotates-with-device toggle, and both are required
 * and non-null.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsCanvasElementOrientation(
    val resetAction: CanvasSettingsCanvasElementOrientationResetAction,
    val rotatesWithDeviceToggle: CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggle,
)
