/*
 * Persisted layout of the on-screen controls, tagged with a format version. Several parts are
 * nullable, so a snapshot can lack them.
 */
package com.dalvavel.concepts.controls.archive

import com.dalvavel.concepts.toolwheel.ToolMode

data class ControlsPositions(
    val version: Int,
    val toolWheelPosition: ToolWheelPosition,
    val toolBarPosition: ToolBarPosition?,
    val toolMode: ToolMode?,
    val colorPalette: ColorPalette?,
    val mode: ControlsMode,
    val layersPosition: LayersPosition,
    val precisionPosition: PrecisionPosition?
) {
    companion object {
        const val Version = 5
    }
}
