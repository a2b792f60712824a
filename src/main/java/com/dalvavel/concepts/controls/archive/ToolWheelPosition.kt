/*
 * Holds where a tool wheel sits as one value: a margin point, gravity and corner settings, and a
 * zoom level.
 */
package com.dalvavel.concepts.controls.archive

import android.graphics.Point

import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class ToolWheelPosition(
        val margin: Point,
        val gravity: ToolWheelPositioning.Corner,
        val corner: ToolWheelPositioning.Corner,
        val zoomLevel: Float
)
