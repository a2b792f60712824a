/*
 * Immutable value grouping workspace options: background and tint, an optional grid preset and
 * overlay UI settings, artboard state, drawing scale and display flags. As a data class it
 * compares by value, and copy() changes single options while keeping the rest.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.core.ArtboardState
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.GridCategory
import com.dalvavel.concepts.core.MeasurementScale
import com.dalvavel.concepts.dialog.SettingsOverlayView

data class WorkspaceSettings(
	val background: BackgroundType,
	val backgroundTint: Int,
	val gridPreset: GridCategory?,
	val uiSettings: SettingsOverlayView.UISettings?,
	val artboardState: ArtboardState,
	val drawingScale: MeasurementScale,
	val isLowLatencyModeSettingEnabled: Boolean,
	val isLowLatencyModeEnabled: Boolean,
	val useScaleInStatusBar: Boolean,
	val swapMeasurementDirection: Boolean
)
