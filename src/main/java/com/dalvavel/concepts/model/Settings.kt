/*
 * Holds one immutable snapshot of canvas, grid, artboard, measurement-unit and input-gesture
 * preferences, with no behaviour of its own. As a data class it gets generated equals, hashCode,
 * toString, componentN and copy, so a changed value is made with copy and compared by field
 * values.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.core.ArtboardDimensions
import com.dalvavel.concepts.core.FingerAction
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.core.MeasurementSource
import com.dalvavel.concepts.dialog.MainDialog
import com.dalvavel.concepts.settings.MultiFingerTapAction

/**
 * Nothing here checks the ranges: it does not enforce longPressDelaySecs between its min and max,
 * or pressureMin not above pressureMax. Only uiSettings may be null.
 */
data class Settings(
        val background: CanvasBackground,
        val backgroundTint: Int,
        val gridPreset: GridPreset,
        val artboardDimensions: ArtboardDimensions,
        val unitsType: MeasurementSource,
        val fingerAction: FingerAction,
        val stylusPressureEnabled: Boolean,
        val stylusTiltEnabled: Boolean,
        val stylusTapAndHoldEnabled: Boolean,
        val artboardDragEnabled: Boolean,
        val twoFingerZoomEnabled: Boolean,
        val twoFingerRotateEnabled: Boolean,
        val twoFingerZoomSnapEnabled: Boolean,
        val twoFingerRotateSnapEnabled: Boolean,
        val longPressDelaySecs: Float,
        val minLongPressDelaySecs: Float,
        val maxLongPressDelaySecs: Float,
        val pressureMin: Float,
        val pressureMax: Float,
        val twoFingerTapAction: MultiFingerTapAction,
        val threeFingerTapAction: MultiFingerTapAction,
        val uiSettings: MainDialog.UISettings?,
        val isLowLatencyModeSettingEnabled: Boolean,
        val isLowLatencyModeEnabled: Boolean
)
