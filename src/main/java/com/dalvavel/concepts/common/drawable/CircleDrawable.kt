package com.dalvavel.concepts.common.drawable

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/** A circle (an oval in non-square bounds) filled with [color], e.g. a colour swatch. */
class CircleDrawable(color: Int) : ShapeDrawable(OvalShape()) {
    init {
        paint.color = color
    }
}
