/*
 * Creates a blank ARGB_8888 bitmap of the given size and fills it with one colour, white by
 * default.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

object BitmapX {

    fun empty(width: Int, height: Int, color: Int = Color.WHITE) =
        Bitmap
            .createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .apply { Canvas(this).drawColor(color) }
}
