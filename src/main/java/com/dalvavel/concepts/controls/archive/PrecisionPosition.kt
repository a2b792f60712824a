/*
 * Same shape as LayersPosition: a margin, an anchoring corner, and hidden and gone flags.
 */
package com.dalvavel.concepts.controls.archive

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class PrecisionPosition(
    val margin: Point,
    val gravity: ToolWheelPositioning.Corner,
    val hidden: Boolean,
    val gone: Boolean
)
