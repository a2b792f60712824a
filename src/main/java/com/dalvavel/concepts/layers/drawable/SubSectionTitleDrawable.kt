package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable

class SubSectionTitleDrawable(context: Context, tint: Int, textureBitmap: Bitmap?)
    : LayerDrawable(arrayOf(TransparentRectangleDrawable(context),
        SubSectionForegroundDrawable(context, tint, textureBitmap)))
