/*
 * Builds a rounded, translucent control background from either a flat tint or a repeating texture
 * bitmap, rounding every corner by one resource dimension.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import com.dalvavel.concepts.controls.R

class ControlBackground(context: Context, tint: Int, textureBitmap: Bitmap?) : PaintDrawable() {
    companion object {
        private const val backgroundAlpha = 0xDBFFFFFF.toInt()
    }

    init {
        if (textureBitmap == null) {
            // The AND keeps the tint's RGB channels and caps its alpha at the constant's alpha
            // byte.
            paint.color = tint and 0xDBFFFFFF.toInt()
        } else {
            paint.color = backgroundAlpha
            paint.shader = BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

        val dimension = context.resources.getDimension(R.dimen.canvas_properties_background_radius)
        // Eight radii give an x and y pair for each corner.
        val dimensionArray = FloatArray(8, { i -> dimension })
        setCornerRadii(dimensionArray)
    }
}
