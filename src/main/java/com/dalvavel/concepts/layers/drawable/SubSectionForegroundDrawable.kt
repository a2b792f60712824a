/*
 * Builds the subsection title foreground: a rounded rectangle filled with a repeating texture
 * bitmap, or with the tint when there is no bitmap. All four corners share one radius from
 * resources.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable

import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.common.R as CommonR

internal class SubSectionForegroundDrawable(
    context: Context,
    tint: Int,
    textureBitmap: Bitmap?
) : PaintDrawable() {
    init {
            textureBitmap?.let {
                // Opaque white keeps the shader at full alpha, so the tint has no effect when a
                // bitmap is given.
                paint.color = 0xFFFFFFFF.toInt()
                paint.shader = BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            } ?: run {
                paint.color = tint
            }

        // An empty Rect sets zero padding on every edge, unlike the section foreground.
        val padding = Rect()
        setPadding(padding)
        val radius = context.resources.getDimension(CommonR.dimen.subsection_title_background_radius)
        setCornerRadius(radius)
    }
}
