/*
 * A fully transparent rectangle that adds only vertical padding, used as the bottom layer of both
 * title drawables.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.common.R as CommonR

class TransparentRectangleDrawable(context: Context) : ShapeDrawable(RectShape()) {
    init {
        paint.color = context.getColor(android.R.color.transparent)
        val paddingVert = context.resources.getDimensionPixelSize(CommonR.dimen.section_title_background_padding_vert)
        // Left and right padding are zero, so only top and bottom get the inset.
        val padding = Rect(0, paddingVert, 0, paddingVert)
        setPadding(padding)
    }
}
