package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasStatusBarElement
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.core.ui.StatusBarDimensionPair
import com.dalvavel.concepts.core.ui.StatusBarGroup
import com.dalvavel.concepts.measurement.MeasurementsPopupView

/**
 * Maps the measurements popup's listener calls onto the engine's status bar element: lock and
 * ratio toggles, edits and scrubs of one dimension, and presets.
 */
class EngineMeasurementsPopupBinding(canvasElements: CanvasElements) : MeasurementsPopupView.Listener {

    val statusBarElement: CanvasStatusBarElement = canvasElements.statusBarElement()

    /** Called when the popup's info button is tapped; set by the popup's owner. */
    var onInfoTapped: (() -> Unit)? = null

    // The dimension of the open edit or scrub; null while none is open.
    private var editing: StatusBarDimension? = null

    override fun measurementsRatioToggled(value: Boolean) {
        statusBarElement.setRatioPreserved(StatusBarDimensionPair.Bounds, value)
    }

    override fun rotateLockToggled(value: Boolean) {
        statusBarElement.setLocked(StatusBarDimension.Rotation, value)
    }

    override fun zoomLockToggled(value: Boolean) {
        statusBarElement.setLocked(StatusBarDimension.Zoom, value)
    }

    override fun dimensionChanged(value: String) {
        statusBarElement.updateEdit(value)
    }

    override fun dimensionChangedEnded() {
        editing = null
        statusBarElement.endEdit()
    }

    override fun dimensionChangeStarted(dimension: StatusBarDimension): Boolean =
        statusBarElement.beginEdit(dimension, true).also { began ->
            if (began) editing = dimension
        }

    override fun dimensionScrubUpdated(delta: Float) {
        editing?.let { scrubEdit(statusBarElement, it, delta) }
    }

    override fun dimensionScrubEnded() {
        dimensionChangedEnded()
    }

    override fun activatePreset(group: StatusBarGroup, index: Int, value: String?) {
        statusBarElement.activatePreset(group, index, value)
    }

    override fun infoTapped() {
        onInfoTapped?.invoke()
    }
}
