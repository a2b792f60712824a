/*
 * Holds a toolbar's margin and the corner it is anchored to.
 */
package com.dalvavel.concepts.controls

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class ToolBarPosition(
    val margin: Point,
    val gravity: ToolWheelPositioning.Corner
)
