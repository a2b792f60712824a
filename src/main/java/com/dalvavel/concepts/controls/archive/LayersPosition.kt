/*
 * Saved placement: a Point margin taken against a ToolWheelPositioning corner, plus separate
 * hidden and gone flags.
 */
package com.dalvavel.concepts.controls.archive

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class LayersPosition(
    val margin: Point,
    val gravity: ToolWheelPositioning.Corner,
    val hidden: Boolean,
    val gone: Boolean
)
