/*
 * Saved tool bar placement: only a Point margin and the corner it anchors to.
 */
package com.dalvavel.concepts.controls.archive

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

data class ToolBarPosition(val margin: Point, val gravity: ToolWheelPositioning.Corner)
