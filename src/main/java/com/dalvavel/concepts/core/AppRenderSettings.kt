/*
 * Holds whether low-latency mode is enabled in settings and whether it is enabled now.
 */
package com.dalvavel.concepts.core

data class AppRenderSettings(
	val isLowLatencyModeSettingEnabled: Boolean,
	val isLowLatencyModeEnabled: Boolean
)
