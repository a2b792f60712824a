/*
 * Stacks a transparent padded rectangle beneath the side-rounded section foreground, so the
 * foreground sits within the transparent layer's vertical padding.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable

class SectionTitleDrawable(context: Context, side: Boolean, tint: Int, textureBitmap: Bitmap?)
    : LayerDrawable(arrayOf(TransparentRectangleDrawable(context),
        LayerForegroundDrawable(context, side, tint, textureBitmap)))
