package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.ui.CanvasStatusBarElement
import com.dalvavel.concepts.core.ui.CanvasStatusBarElementState
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.core.ui.StatusBarValue

/**
 * Maps the measurements status bar's field callbacks (MeasurementsStatusBarView.FieldListener)
 * onto the engine's status bar element: an edit is begun on one dimension, typed or scrubbed
 * values update it, and releasing ends it.
 */
class EngineMeasurementsStatusBarBinding(private val statusBarElement: CanvasStatusBarElement) {

    /**
     * The dimension the current edit was begun on; scrubs add their delta to its value. Null while
     * no edit is open.
     */
    private var editing: StatusBarDimension? = null

    fun onRequestEdit(dimension: StatusBarDimension?): Boolean {
        if (dimension == null) return false
        return statusBarElement.beginEdit(dimension, true).also { began ->
            if (began) editing = dimension
        }
    }

    fun onRequestReset(dimension: StatusBarDimension): Boolean = statusBarElement.reset(dimension)

    fun onValueChanged(text: String) {
        statusBarElement.updateEdit(text)
    }

    fun onValueScrubbed(delta: Float) {
        editing?.let { scrubEdit(statusBarElement, it, delta) }
    }

    fun onEditingEnded() {
        editing = null
        statusBarElement.endEdit()
    }
}

/**
 * The value the engine shows for [dimension], from the inline state first and then from the popup
 * groups; null when the engine shows none.
 */
internal fun CanvasStatusBarElementState.valueOf(dimension: StatusBarDimension): StatusBarValue? {
    val measurements = popupState.measurementsGroup
    return when (dimension) {
        StatusBarDimension.Length -> (inlineState.length ?: measurements?.length)?.value
        StatusBarDimension.Area -> measurements?.area?.value
        StatusBarDimension.Width -> (inlineState.bounds ?: measurements?.bounds)?.firstValue
        StatusBarDimension.Height -> (inlineState.bounds ?: measurements?.bounds)?.secondValue
        StatusBarDimension.Angle -> measurements?.angle?.value
        StatusBarDimension.OffsetX -> popupState.offsetGroup?.offset?.firstValue
        StatusBarDimension.OffsetY -> popupState.offsetGroup?.offset?.secondValue
        StatusBarDimension.Zoom -> (inlineState.zoom ?: popupState.zoomGroup?.zoom)?.value
        StatusBarDimension.Rotation -> (inlineState.rotation ?: popupState.rotationGroup?.rotation)?.value
    }
}

/**
 * Moves the edited value of [dimension] by [delta] in its own unit and hands the result to the
 * open edit as text, the form typed values take.
 */
internal fun scrubEdit(statusBarElement: CanvasStatusBarElement, dimension: StatusBarDimension, delta: Float) {
    val current = statusBarElement.state().valueOf(dimension) ?: return
    statusBarElement.updateEdit(statusBarElement.asString(current.copy(value = current.value + delta), true))
}
