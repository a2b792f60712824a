/*
 * Layers panel placement: a margin offset, the anchoring corner, and whether it is hidden.
 */
package com.dalvavel.concepts.controls

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class LayersPosition(
        val margin: Point,
        val gravity: ToolWheelPositioning.Corner,
        val hidden: Boolean
)
