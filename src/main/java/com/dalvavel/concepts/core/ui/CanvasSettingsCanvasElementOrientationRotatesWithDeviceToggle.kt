/*
 * Wraps a single ToggleStatus for the rotates-with-device toggle.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggle(
    val status: ToggleStatus,
)
