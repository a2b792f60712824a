/*
 * Stores the tool wheel's margin, its anchoring gravity, a separate corner value and a zoom level,
 * and turns them into the wheel's center point on screen.
 */
package com.dalvavel.concepts.controls

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class ToolWheelPosition(
    val margin: Point,
    val gravity: ToolWheelPositioning.Corner,
    val corner: ToolWheelPositioning.Corner,
    val zoomLevel: Float
) {
    /**
     * Moves in from the anchored edges by margin plus radius. For example, right gravity, width
     * 1080, margin.x 20 and radius 100 give x 960.
     */
    fun toScreen(width: Int, height: Int, radius: Int): Point {
        val x = if (gravity.isLeft()) {
            margin.x + radius
        } else {
            width - margin.x - radius
        }

        val y = if (gravity.isTop()) {
            margin.y + radius
        } else {
           height - margin.y - radius
        }

        return Point(x, y)
    }
}
