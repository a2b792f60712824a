/*
 * Touch-feedback background for a section title: a constant-colour ripple drawn over a
 * SectionTitleDrawable, with no separate mask layer.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.RippleDrawable

class LayersBackground(context: Context, side: Boolean, tint: Int, textureBitmap: Bitmap?)
    : RippleDrawable(RippleColorStateList.create(context), SectionTitleDrawable(context, side, tint, textureBitmap), null)
