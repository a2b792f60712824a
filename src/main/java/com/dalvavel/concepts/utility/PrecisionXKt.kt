/*
 * Maps each shape guide kind to its display string. The when has no else branch, so adding a kind
 * breaks compilation until it is mapped here.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ShapeGuideKind

fun ShapeGuideKind.stringResId() = when (this) {
    ShapeGuideKind.Angle -> R.string.shape_angle
    ShapeGuideKind.Arc -> R.string.shape_arc
    ShapeGuideKind.Ellipse -> R.string.shape_ellipse
    ShapeGuideKind.Rectangle -> R.string.shape_rectangle
    ShapeGuideKind.StraightLine -> R.string.shape_line
}
