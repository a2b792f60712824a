/*
 * Saved layout of the drawing controls, tagged with a schema version that Migrations raises to
 * Version; flipped mirrors the layout for handedness.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorPalette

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

    /**
     * Only the gravities and the wheel corner change and margins stay; toolBarPosition and
     * precisionPosition must be non-null, or the !! throws.
     */
    fun flipped(isLeftHanded: Boolean) = copy(
            toolWheelPosition = toolWheelPosition.copy(
                    gravity = toolWheelPosition.gravity.flipped(isLeftHanded),
                    corner = toolWheelPosition.corner.flipped(isLeftHanded)
            ),
            toolBarPosition = toolBarPosition!!.copy(
                    gravity = toolBarPosition.gravity.flipped(isLeftHanded)
            ),
            layersPosition = layersPosition.copy(
                    gravity = layersPosition.gravity.flipped(isLeftHanded)
            ),
            precisionPosition = precisionPosition!!.copy(
                    gravity = precisionPosition.gravity.flipped(isLeftHanded)
            )
    )

    companion object {
        // Migrations keys its last two steps to Version - 2 and Version - 1, so with Version at 5
        // they handle versions 3 and 4.
        const val Version = 5
    }
}
