/*
 * Touch-feedback background for a subsection title: a constant-colour ripple over a
 * SubSectionTitleDrawable, with no mask layer.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.RippleDrawable

class LayersSubsectionBackground(context: Context, tint: Int, textureBitmap: Bitmap?)
    : RippleDrawable(RippleColorStateList.create(context), SubSectionTitleDrawable(context, tint, textureBitmap), null)
